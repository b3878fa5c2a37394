/*
 * Opens the link of the tapped savings item in a web page, reading the item from the holder's list
 * at the holder's current adapter position on every click.
 */
package com.ai.ui;

import android.view.View;

public class AdapterItemClickListener implements View.OnClickListener {

    public final SavingsViewHolder holder;

    public AdapterItemClickListener (SavingsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = this.holder.getAdapterPosition();
        String url = this.holder.items.get(position).getLinkUrl();
        AppUtils2.openWebPageDefault(this.holder.itemView.getContext(), url);
    }
}
