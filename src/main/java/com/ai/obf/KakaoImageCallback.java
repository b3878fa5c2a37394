package com.ai.obf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** The feed image of a Kakao share, loaded: the feed is shared with it (SignHost.doNKakaoTalk). */
public class KakaoImageCallback extends CustomTarget<Bitmap> {
    private final SignHost host;
    private final String buttonTitle;
    private final String link;
    private final String imageUrl;
    private final String description;
    private final String title;

    public KakaoImageCallback(SignHost host, String buttonTitle, String link, String imageUrl, String description, String title) {
        this.host = host;
        this.buttonTitle = buttonTitle;
        this.link = link;
        this.imageUrl = imageUrl;
        this.description = description;
        this.title = title;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        host.shareKakaoFeed(resource, buttonTitle, link, imageUrl, description, title);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
