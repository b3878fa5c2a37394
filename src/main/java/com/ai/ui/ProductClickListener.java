package com.ai.ui;

import android.view.View;

public class ProductClickListener implements View.OnClickListener {
    public final CardViewHolder holder;
    public final CardItem item;

    public ProductClickListener(CardViewHolder cardViewHolder, CardItem cardItem) {
        this.holder = cardViewHolder;
        this.item = cardItem;
    }

    @Override
    public void onClick(View v) {
        CardViewHolder.startWebPage(holder, item.cardUrl);
    }
}
