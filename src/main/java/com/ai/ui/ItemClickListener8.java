package com.ai.ui;

import android.view.View;

public class ItemClickListener8 implements View.OnClickListener {
    public final PhotoAdapter presenter;
    public final PhotoViewHolder item;
    public final int position;

    public ItemClickListener8(PhotoAdapter presenter, PhotoViewHolder item, int position) {
        this.presenter = presenter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (PhotoAdapter.getItemClickListener(presenter) != null) {
            PhotoAdapter.getItemClickListener(presenter).onItemClick(item, position);
        }
    }
}
