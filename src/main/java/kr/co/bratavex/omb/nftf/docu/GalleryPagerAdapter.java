package kr.co.bratavex.omb.nftf.docu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import kr.co.bratavex.omb.nftf.storage.ResultRecog;

/** Pages through the chosen document photos, one picture a page. */
public class GalleryPagerAdapter extends PagerAdapter {
    private final GalleryResultActivity activity;

    public GalleryPagerAdapter(GalleryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return ResultRecog.imageGalleryBitmap.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(ResultRecog.imageGalleryBitmap.get(position));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
