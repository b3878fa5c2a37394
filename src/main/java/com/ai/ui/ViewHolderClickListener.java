/*
 * Handles a click on an account card row by forwarding it to the holder's item listener and then
 * opening the item's secondary URL.
 */
package com.ai.ui;

import android.view.View;

public class ViewHolderClickListener implements View.OnClickListener {
    public final AccountCardViewHolder holder;
    public final AccountCard item;

    public ViewHolderClickListener(AccountCardViewHolder accountCardViewHolder, AccountCard accountCard) {
        this.holder = accountCardViewHolder;
        this.item = accountCard;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // Nothing happens, not even the web page, when no listener is set. The position is read at
        // click time, and the flag for openWebPage comes from comparing trnfStopYn2 with a fixed
        // string.
        if (AccountCardViewHolder.getItemClickListener(holder) != null) {
            AccountCardViewHolder.getItemClickListener(holder).onItemClick(holder, v, position);
            String trnfStopYn = item.getTrnfStopYn2();
            String secondaryActUrl = item.getSecondaryActUrl();

            AppUtils2.openWebPage(holder.itemView.getContext(),
                    secondaryActUrl, "".equals(trnfStopYn));
        }
    }
}
