package com.ai.ui;

import android.view.View;

public class BannerClickListener implements View.OnClickListener {
    public final FloorBannerViewHolder holder;
    public final String url;

    public BannerClickListener(FloorBannerViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ImageLoader2.open(v.getContext(), url);
    }
}
