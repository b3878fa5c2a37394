/*
 * Supplies Drawables to Html.fromHtml for img tags by comparing the tag's source name against
 * decoded names in order. The first match decides which bundled emoji is returned. Each match has
 * two artwork variants. When sizeMode is above 1, a larger emoji is bounded to the 20 by 28 size
 * in pixels; otherwise a home-screen emoji is bounded to a 20 by 20 square.
 */
package com.ai.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import kr.co.bratavex.omb.R;

/**
 * Html.fromHtml()이 img 태그를 만나면 src 값에 맞는 이모지 Drawable을 돌려준다.
 * sizeMode가 1보다 크면 세로로 더 긴 크기로, 아니면 정사각형 크기로 맞춘다.
 */
public class EmojiImageGetter implements Html.ImageGetter {
    public final EmojiHost host;
    public final View view;
    public final int sizeMode;

    public EmojiImageGetter(EmojiHost home, View targetView, int mode) {
        host = home;
        view = targetView;
        sizeMode = mode;
    }

    @Override
    public Drawable getDrawable(String name) {
        // Both sizes are converted to pixels by DimensionUtils on every call, using the target
        // view's current resources.
        final int small = DimensionUtils.dimensionToPixels(20f, view.getContext().getResources());
        final int large = DimensionUtils.dimensionToPixels(28f, view.getContext().getResources());

        // equals is called on name, so a null source name would throw here.
        if (name.equals(ResourceUtils.decodeText((Object) ""))) {
            if (sizeMode > 1) {
                Drawable icon = ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.emoji_smile, null);
                // Html draws each image at its bounds, so width small and height large gives a
                // rectangle taller than it is wide.
                icon.setBounds(0, 0, small, large);
                return icon;
            } else {
                Drawable icon = ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.home_emoji_default, null);
                // Only the small size is used here, which makes the compact variant square.
                icon.setBounds(0, 0, small, small);
                return icon;
            }
        } else if (name.equals(XorDecoder.decodeXor((Object) ""))) {
            if (sizeMode > 1) {
                Drawable icon = ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.emoji_bore, null);
                icon.setBounds(0, 0, small, large);
                return icon;
            } else {
                Drawable icon = ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.home_emoji_message02, null);
                icon.setBounds(0, 0, small, small);
                return icon;
            }
        } else if (name.equals(ResourceUtils.decodeText((Object) ""))) {
            if (sizeMode > 1) {
                Drawable icon = ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.emoji_heart, null);
                icon.setBounds(0, 0, small, large);
                return icon;
            } else {
                Drawable icon = ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.home_emoji_message03, null);
                icon.setBounds(0, 0, small, small);
                return icon;
            }
        }
        // Names that match no branch get no drawable from this getter.
        return null;
    }
}
