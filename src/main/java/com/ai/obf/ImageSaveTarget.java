package com.ai.obf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A web page's image, loaded: it is saved to the phone's album and the page's callback gets the
 * saved image's address ("" when it could not be saved). The bank book's save and share use it too.
 */
public class ImageSaveTarget extends CustomTarget<Bitmap> {
    private final SignHost host;
    private final String dataType;
    private final String callbackFunction;
    private final boolean share;

    public ImageSaveTarget(SignHost host, String dataType, String callbackFunction) {
        this(host, dataType, callbackFunction, false);
    }

    ImageSaveTarget(SignHost host, String dataType, String callbackFunction, boolean share) {
        this.host = host;
        this.dataType = dataType;
        this.callbackFunction = callbackFunction;
        this.share = share;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Context context = host.webView.getContext();
        String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), resource, dataType, dataType);
        if (share && saved != null) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
            context.startActivity(Intent.createChooser(send, null));
        }
        if (callbackFunction != null) {
            host.callJs(callbackFunction, saved == null ? "" : saved);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
