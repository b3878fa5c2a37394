/*
 * Glide target that scales a loaded image to a fixed size and passes the new bitmap to a callback.
 */
package com.ai.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ScaledBitmapTarget2 extends CustomTarget<Drawable> {
    public final ImageLoader3 holder;
    public final int widthDp;
    public final Context context;
    public final int heightDp;
    public final BitmapCallback callback;

    public ScaledBitmapTarget2(ImageLoader3 imageLoader3, int widthDp, Context context, int heightDp, BitmapCallback callback) {
        this.holder = imageLoader3;
        this.widthDp = widthDp;
        this.context = context;
        this.heightDp = heightDp;
        this.callback = callback;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }


    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Both sizes go through AppUtils.dimensionToPixels with the current resources, and
        // filtering is on. The cast means only BitmapDrawable results work; other drawables throw.
        // The scaled copy is made even when no callback is set.
        Bitmap orgBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) resource).getBitmap(), AppUtils.dimensionToPixels(widthDp, context.getResources()), AppUtils.dimensionToPixels(heightDp, context.getResources()), true);
        if (callback != null)
            callback.onBitmapLoaded(orgBitmap);
    }
}
