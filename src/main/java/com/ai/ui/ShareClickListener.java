package com.ai.ui;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final CreditCardViewHolder adapter;
    public final String url;

    public ShareClickListener(CreditCardViewHolder adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        ImageLoader2.openLink(view.getContext(), url);
    }
}
