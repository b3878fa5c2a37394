/*
 * Click handler for an account card's secondary action. When the holder has an item listener, it
 * reports the click with the adapter position, opens the card's secondary URL and hides the
 * long-press transfer view.
 */
package com.ai.ui;

import android.view.View;

public class ItemActionClickListener implements View.OnClickListener {
    public final AccountViewHolder owner;
    public final AccountCard item;

    public ItemActionClickListener(AccountViewHolder o, AccountCard i) {
        this.owner = o;
        this.item = i;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not at bind time. It can be RecyclerView.NO_POSITION
        // (-1) while the layout is changing.
        int pos = owner.getAdapterPosition();
        // Without a listener the click does nothing: no URL is opened and the transfer view stays
        // as it was.
        if (owner.listener != null) {
            owner.listener.onItemClick(owner, v, pos);
            AppUtils2.openWebPageDefault(owner.itemView.getContext(), item.getSecondaryActUrl());
            AccountViewHolder.getBinding(owner)
                    .icLongPressTransfer.longPressTransferItem.setVisibility(View.INVISIBLE);
        }
    }
}
