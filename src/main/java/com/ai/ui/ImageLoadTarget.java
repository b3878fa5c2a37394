/*
 * Glide target that takes a bitmap at its original size and passes it to
 * UrlEncoder.shareImageFeed, together with the file and album settings given at construction. A
 * failed load still calls shareImageFeed, with a null bitmap, so sharing goes ahead either way.
 * Exceptions thrown inside shareImageFeed become short toasts instead of propagating. The
 * remaining lifecycle callbacks only log under the IMUtil tag.
 */
package com.ai.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import kr.co.bratavex.omb.api.retrofit.ScTanentRetrofit;
import kr.co.bratavex.omb.data.welboard.MdsCopnInfo;

public class ImageLoadTarget implements Target<Bitmap> {
    /**
     * Used both for the share call and for the error toasts, so it has to stay valid until Glide
     * delivers a result.
     */
    public final Context context;
    /**
     * File name, folders, tag and album name are stored unchanged and forwarded in this order to
     * both shareImageFeed calls.
     */
    public final String fileName;
    public final String directory;
    public final String subDirectory;
    public final String fileTag;

    public final String albumName;

    public ImageLoadTarget(Context context, String fileName, String directory, String subDirectory, String fileTag, String albumName) {
        this.context = context;
        this.fileName = fileName;
        this.directory = directory;
        this.subDirectory = subDirectory;
        this.fileTag = fileTag;
        this.albumName = albumName;
    }


    @Override
    public void onStart() {
        AppLogger.d("IMUtil", ScTanentRetrofit.decodeText(""));

    }

    @Override
    public void onStop() {
        AppLogger.d("IMUtil", MdsCopnInfo.decodeText(""));
    }

    @Override
    public void onDestroy() {
        AppLogger.d("IMUtil", ScTanentRetrofit.decodeText(""));
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        AppLogger.d("IMUtil", MdsCopnInfo.decodeText(""));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        AppLogger.d("IMUtil", ScTanentRetrofit.decodeText(""));
        // IllegalStateException is a RuntimeException, so it must be caught first; Java rejects
        // the reverse order. Each case gets its own toast text.
        try {
            // The bitmap is null here, so shareImageFeed runs even when nothing was downloaded.
            UrlEncoder.shareImageFeed(context, null, fileName, directory, subDirectory, fileTag, albumName);
        } catch (IllegalStateException e) {
            Toast.makeText(context, MdsCopnInfo.decodeText(""), Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            Toast.makeText(context, ScTanentRetrofit.decodeText(""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        AppLogger.d("IMUtil", MdsCopnInfo.decodeText(""));
        try {
            UrlEncoder.shareImageFeed(context, resource, fileName, directory, subDirectory, fileTag, albumName);
        } catch (IllegalStateException e) {
            Toast.makeText(context, ScTanentRetrofit.decodeText(""), Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            Toast.makeText(context, MdsCopnInfo.decodeText(""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        AppLogger.d("IMUtil", ScTanentRetrofit.decodeText(""));
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        AppLogger.d("IMUtil", MdsCopnInfo.decodeText(""));
        // SIZE_ORIGINAL asks Glide to decode at the source's full dimensions. The callback is
        // answered at once, so loading never waits for a layout pass.
        int width = Target.SIZE_ORIGINAL;
        int height = Target.SIZE_ORIGINAL;
        cb.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        AppLogger.d("IMUtil", ScTanentRetrofit.decodeText(""));

    }

    /**
     * setRequest only logs and getRequest always returns null, so this target keeps no reference
     * to the request that is loading into it.
     */
    @Override
    public void setRequest(Request request) {
        AppLogger.d("IMUtil", MdsCopnInfo.decodeText(""));

    }

    @Override
    public Request getRequest() {
        return null;
    }
}
