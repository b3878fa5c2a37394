/*
 * Handles a click on a loan account row. It passes the item's withUrl through AppUtils.urlDecode
 * at click time and opens the result through LoanAccountViewHolder.openUrl.
 */
package com.ai.ui;

import android.view.View;

public class ItemClickListener10 implements View.OnClickListener {
    public final LoanAccountViewHolder owner;
    public final LoanAccountItem item;

    public ItemClickListener10(LoanAccountViewHolder owner, LoanAccountItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String withUrl = AppUtils.urlDecode(item.withUrl);
        LoanAccountViewHolder.openUrl(owner, withUrl);
    }
}
