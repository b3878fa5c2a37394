package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.nftf.docu.PhotoAdapter;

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
            PhotoAdapter.getItemClickListener(presenter).onSelected(item, position);
        }
    }
}
