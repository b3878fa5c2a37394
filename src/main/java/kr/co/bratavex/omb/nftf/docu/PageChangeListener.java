package kr.co.bratavex.omb.nftf.docu;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.R;

/** Marks the shown photo's dot in the page indicator. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final GalleryResultActivity activity;

    public PageChangeListener(GalleryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.indicatorLayout.getChildCount(); i++) {
            ((ImageView) activity.indicatorLayout.getChildAt(i)).setImageResource(
                    i == position ? R.drawable.circle_dot_eb467c : R.drawable.circle_dot_7c8c8b);
        }
    }
}
