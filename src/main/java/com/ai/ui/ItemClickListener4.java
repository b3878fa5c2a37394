/*
 * Click handler for a list row. If the holder has a click listener, it reports the row's adapter
 * position, then stores that item's URL-decoded actUrl on the holder as the selected URL.
 */
package com.ai.ui;

import android.view.View;

public class ItemClickListener4 implements View.OnClickListener {
    public final ListItemHolder holder;

    public ItemClickListener4(ListItemHolder h) {
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        if (holder.itemClickListener != null) {
            holder.itemClickListener.onItemClick(holder, v, pos);
            // The adapter position is used directly as the index into the holder's item list.
            ListItemHolder.setSelectedUrl(holder,
                    AppUtils.urlDecode(ListItemHolder.getItems(holder).get(pos).actUrl));
        }
    }
}
