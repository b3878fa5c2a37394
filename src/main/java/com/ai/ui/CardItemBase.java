/*
 * Abstract base for card view holders. Subclasses supply binding and the checked, active, enabled
 * and visible state, and the base adds shared image helpers. applyState ties two of those flags
 * together, so an active card is disabled and an inactive card is enabled. loadCircleImage fetches
 * a remote image with Glide and falls back to a default circle image when the URL is empty or the
 * load fails.
 */
package com.ai.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kr.co.bratavex.omb.R;

public abstract class CardItemBase extends BaseViewHolder {
    public abstract View getContentView();

    public CardItemBase(View itemView) {
        super(itemView);
    }

    public abstract void bindData(String cardId, String cardData, int position);

    public abstract boolean isChecked();

    public abstract boolean isActive();

    public abstract void setChecked(boolean checked);

    public abstract void setActive(boolean active);

    public abstract void setEnabledFlag(boolean enabled);

    public abstract void setVisibleFlag(boolean visible);

    public void applyState(boolean active) {
        setEnabledFlag(!active);
        setActive(active);
    }

    /**
     * Ignores the context and always sets the same bundled bank icon.
     */
    public void setDefaultBankImage(Context context, ImageView iconImage) {
        iconImage.setImageResource(R.drawable.mybank_bank_066);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            // The thumbnail loads the same URL resized to 100 by 100, so a small image can appear
            // while the full one loads.
            RequestBuilder<Drawable> thumbnailRequest = (RequestBuilder) Glide.with(context).load(url).override(100, 100);
            // Memory and disk caching are both off, so every bind fetches the URL again.
            Glide.with(context).load(url).thumbnail(thumbnailRequest).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.circle_bank_img_default).into(imageView);
            return;
        }
        imageView.setImageResource(R.drawable.circle_bank_img_default);
    }

    /**
     * Returns FALSE only when the icon URL is exactly empty and the footer has text; a null icon
     * URL counts as valid.
     */
    public Boolean isValidPair(String iconUrl, String footer) {
        if ("".equals(iconUrl) && !TextUtils.isEmpty(footer)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Applies the same test as isValidPair.
     */
    public Boolean isValidPairStrict(String iconUrl, String footer) {
        if ("".equals(iconUrl) && !TextUtils.isEmpty(footer)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
