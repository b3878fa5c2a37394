/*
 * Wraps Glide image loading. One lazily created instance comes from a holder class, which the JVM
 * initializes on first use. The static loadImage fetches a full URL with no caching. The instance
 * methods prepend AppConfig2.imageBaseUrl to an endpoint and load into custom targets that deliver
 * the result to a view or to a callback.
 */
package com.ai.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kr.co.bratavex.omb.R;

public class ImageLoader3 {
    private String tag = getClass().getSimpleName();
    private ImageLoader3() {}
    private static class InstanceHolder {
        static ImageLoader3 instance = new ImageLoader3();
    }
    public static ImageLoader3 getInstance() {
        return InstanceHolder.instance;
    }

    public static void loadImage(Context context, String url, ImageView imageView, int errorRes) {
        // An empty or null URL sets the error image directly without starting a Glide request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorRes);
        } else {
            // Memory and disk caches are both skipped, so every call fetches again. A 100×100
            // request of the same URL is shown until the full image arrives.
            Glide.with(context)
                    .load(url)
                    .thumbnail(Glide.with(context).load(url).override(100, 100))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(errorRes)
                    .into(imageView);
        }
    }

    /**
     * Loads the image at the given endpoint into a target that reports to the callback.
     */
    public void loadImageWithCallback(Context context, String endpoint, int maxSize,
                                      int targetSize, final BitmapCallback callback) {
        // Errors fall back to the default bank icon. The sizes and callback are passed to the
        // target.
        String url = AppConfig2.imageBaseUrl + endpoint;
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .error(R.drawable.ic_bank_default);
        builder.into(new ScaledBitmapTarget2(this, maxSize, context, targetSize, callback));
    }

    public void loadImageWithLog(Context context, ImageView imageView, String endpoint) {
        String prefix = ErrorMessages.decode("");
        String url = AppConfig2.imageBaseUrl + endpoint;
        // The URL is logged before the empty check, so it is logged even when nothing is loaded.
        AppLogger.logDebug(tag, prefix + url);

        if (TextUtils.isEmpty(endpoint)) {
            // An empty endpoint returns without touching the ImageView.
            return;
        }

        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .error(R.drawable.ic_bank_default);
        builder.into(new ScaledBitmapTarget(this, imageView));
    }

    /**
     * Returns null when the URL has no extension or the extension has no known MIME type.
     */
    public static String getMimeType(String url) {
        final String[] mimeType = new String[1];
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        if (extension != null) {
            mimeType[0] = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType[0];
    }

}
