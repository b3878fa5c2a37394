package com.ai.ui;

public class ImageLoaderHolder {
    public static final ImageLoader3 INSTANCE = new ImageLoader3(null);

    private ImageLoaderHolder() {
    }
}
