package kr.co.bratavex.omb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads the images of the server's addresses into views, through Glide. */
public class ImageLoader {

    /** Gets the loaded image. */
    public interface OnBitmapLoaded {
        void onLoaded(Bitmap bitmap);
    }

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, ImageView view, String url) {
        Glide.with(context).load(DeviceUtil2.toWebUrl(url)).into(view);
    }

    public void load(Context context, String url, int width, int height, OnBitmapLoaded callback) {
        Glide.with(context).asBitmap().load(DeviceUtil2.toWebUrl(url)).override(width, height)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onLoaded(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }
}
