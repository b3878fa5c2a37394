package com.ai.ui;

import android.content.Context;
import android.widget.ImageView;

import com.ai.obf.LinkHelper;
import com.bumptech.glide.Glide;

/** Banner images and their links: loads an image from the server and opens a banner's address in the app's web screen. */
public class ImageLoader2 {

    /** A server image path as the address part it stands for (URL-decoded). */
    public static String toImagePath(String path) {
        return IntentReader.urlDecode(path);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void openLink(Context context, String url) {
        LinkHelper.openLink(context, url);
    }

    public static void openUrl(Context context, String url) {
        LinkHelper.openLink(context, url);
    }

    public static void open(Context context, String url) {
        LinkHelper.openLink(context, url);
    }

    public static void load(Context context, String url) {
        LinkHelper.openLink(context, url);
    }
}
