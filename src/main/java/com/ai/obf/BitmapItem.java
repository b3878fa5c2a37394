package com.ai.obf;

import android.graphics.Bitmap;

/** A photo handed to the document image rows (ResizeImageView). */
public class BitmapItem {
    private final Bitmap bitmap;

    public BitmapItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
