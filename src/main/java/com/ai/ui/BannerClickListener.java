package com.ai.ui;

import android.view.View;

public class BannerClickListener implements View.OnClickListener {

    public final IbliBannerHolder holder;
    public final String url;

    public BannerClickListener(IbliBannerHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ImageLoader2.load(v.getContext(), url);
    }
}
