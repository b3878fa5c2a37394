package com.ai.ui;

import android.view.View;

public class BannerClickListener implements View.OnClickListener {

    /** The home banner row (IbliBannerHolder or FloorBannerViewHolder) whose link this opens. */
    public final BindableViewHolder holder;
    public final String url;

    public BannerClickListener(IbliBannerHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    public BannerClickListener(FloorBannerViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (holder instanceof FloorBannerViewHolder) {
            ImageLoader2.open(v.getContext(), url);
        } else {
            ImageLoader2.load(v.getContext(), url);
        }
    }
}
