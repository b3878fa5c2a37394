package com.ai.ui;

public class ImageLoaderHolder {
    public static final ImageLoader3 INSTANCE = ImageLoader3.getInstance();

    private ImageLoaderHolder() {
    }
}
