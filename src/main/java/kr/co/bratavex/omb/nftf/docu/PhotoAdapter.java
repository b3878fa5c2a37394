package kr.co.bratavex.omb.nftf.docu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.ui.ItemClickListener8;
import com.ai.ui.PhotoViewHolder;
import com.ai.ui.PositionListener;
import com.ai.ui.SettingsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid of photos: a thumbnail of each (a quarter of the screen's width at most)
 * with the chosen mark shown on the chosen ones; a tap is handed to the select listener.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
    private final Activity activity;
    private final Context context;
    private final List<SettingsItem> items;
    private final int layoutId;
    private PositionListener selectListener;

    public PhotoAdapter(Activity activity, Context context, List<? extends SettingsItem> items, int layoutId) {
        this.activity = activity;
        this.context = context;
        this.items = new ArrayList<>(items);
        this.layoutId = layoutId;
    }

    public static List<SettingsItem> getItems(PhotoAdapter adapter) {
        return adapter.items;
    }

    public static PositionListener getItemClickListener(PhotoAdapter adapter) {
        return adapter.selectListener;
    }

    public void setSelectListener(PositionListener selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new PhotoViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        SettingsItem item = items.get(position);
        holder.photo.setImageBitmap(thumbnail(item.getName()));
        holder.selectLayout.setVisibility(item.isEnabled() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ItemClickListener8(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private Bitmap thumbnail(String path) {
        int size = activity.getResources().getDisplayMetrics().widthPixels / 4;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = BitmapSizer.calculateInSampleSize(options, size, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
