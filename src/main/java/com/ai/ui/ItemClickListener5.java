package com.ai.ui;

import android.view.View;

/**
 * Click handler for an account row. When the holder has an item click listener, it reports the
 * click with the row's adapter position and then opens the card's secondary action URL as a web
 * page. Without a listener, nothing happens.
 */
public class ItemClickListener5 implements View.OnClickListener {
    public final AccountViewHolder2 holder;
    public final AccountCard item;

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it reflects moves since binding. It can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        int adapterPosition = holder.getAdapterPosition();
        if (AccountViewHolder2.getClickListener(holder) != null) {
            AccountViewHolder2.getClickListener(holder).onItemClick(holder, view, adapterPosition);
            String trnfStopYn = item.getTrnfStopYn2();
            String secondaryActUrl = item.getSecondaryActUrl();
            AppUtils2.openWebPage(holder.itemView.getContext(), secondaryActUrl, "".equals(trnfStopYn));
        }
    }

    public ItemClickListener5(AccountViewHolder2 holder, AccountCard item) {
        this.holder = holder;
        this.item = item;
    }
}
