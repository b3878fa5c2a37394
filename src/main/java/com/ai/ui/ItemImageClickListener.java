package com.ai.ui;

import android.view.View;

public class ItemImageClickListener implements View.OnClickListener {

    public final ItemImageViewHolder holder;
    public final String url;

    public ItemImageClickListener(ItemImageViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        ImageLoader2.load(v.getContext(), url);
    }
}
