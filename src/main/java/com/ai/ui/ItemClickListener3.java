/*
 * Click handler that takes the adapter item at the stored position, URL-decodes its withUrl value
 * and opens it through LoanAdapter.openWebPage.
 */
package com.ai.ui;

import android.view.View;

public class ItemClickListener3 implements View.OnClickListener {

    public final LoanAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        LoanAdapter.openWebPage(adapter, AppUtils.urlDecode(LoanAdapter.getItems(adapter).get(position).withUrl));
    }

    public ItemClickListener3(LoanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
