/*
 * When the row is clicked, opens the web page at the card item's URL through the owner holder; the
 * item is bound at construction, so each row needs its own listener.
 */
package com.ai.ui;

import android.view.View;

public class SelectItemClickListener implements View.OnClickListener {

    public final CardViewHolder owner;
    public final CardItem item;

    public SelectItemClickListener(CardViewHolder owner, CardItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CardViewHolder.startWebPage(owner, item.cardUrl);
    }
}
