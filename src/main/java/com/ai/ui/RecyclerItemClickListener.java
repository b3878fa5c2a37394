package com.ai.ui;

import android.view.View;

public class RecyclerItemClickListener implements View.OnClickListener {
    public final CardViewHolder holder;

    public RecyclerItemClickListener(CardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (holder.listener != null) {
            holder.listener.onItemClick(holder, v, position);
            CardViewHolder.startWebPage(holder, UrlEncoder.decode(((CardItem) CardViewHolder.getCards(holder).get(position)).getMsg2()));
        }
    }
}
