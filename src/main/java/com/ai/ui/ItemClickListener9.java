/*
 * Click handler bound to one loan-list position. On click it reads that position from the
 * adapter's current list, URL-decodes the item's electronic-contract URL and opens it through the
 * adapter.
 */
package com.ai.ui;

import android.view.View;

public class ItemClickListener9 implements View.OnClickListener {
    public final LoanAdapter adapter;
    public final int position;

    public ItemClickListener9(LoanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed at construction, so the list must still hold an item there when
        // the click happens, or get throws IndexOutOfBoundsException.
        LoanAccountItem item = LoanAdapter.getItems(adapter).get(position);
        String url = AppUtils.urlDecode(item.elecContUrl);
        LoanAdapter.openWebPage(adapter, url);
    }
}
