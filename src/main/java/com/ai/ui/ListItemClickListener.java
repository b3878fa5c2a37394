/*
 * On click, opens the editUrl of the loan item at the position fixed at construction, through
 * LoanAdapter.openWebPage. Unlike the detail listener, this URL is passed on without URL-decoding.
 */
package com.ai.ui;

import android.view.View;

public class ListItemClickListener implements View.OnClickListener {
    public final LoanAdapter owner;
    public final int position;

    public ListItemClickListener(LoanAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LoanAdapter.openWebPage(owner, LoanAdapter.getItems(owner).get(position).editUrl);
    }
}
