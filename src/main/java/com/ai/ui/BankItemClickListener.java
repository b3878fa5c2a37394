/*
 * Opens the link of a savings title item in a web page. The position is fixed when the listener is
 * built, and the item is read from the owner's list at that index on each click.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

public class BankItemClickListener implements View.OnClickListener {
    public final SavingsTitleViewHolder owner;
    public final Context context;
    public final int position;

    public BankItemClickListener(SavingsTitleViewHolder owner, Context context, int position) {
        this.owner = owner;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String linkUrl = owner.items.get(position).linkUrl;
        AppUtils2.openWebPageDefault(this.context, linkUrl);
    }
}
