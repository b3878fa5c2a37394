package com.ai.ui;

import android.view.View;

public class ItemSelectClickListener implements View.OnClickListener {
    public final LoanMenuViewHolder adapter;
    public final int position;

    public ItemSelectClickListener(LoanMenuViewHolder adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LoanMenuViewHolder.openWebPageFrom(adapter, ((LoanMenuItem) LoanMenuViewHolder.getItems(adapter).get(position)).linkUrl);
    }
}
