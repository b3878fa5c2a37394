/*
 * On click, opens the URL-decoded limitWithUrl of the loan item at the stored position through
 * LoanAdapter.openWebPage. The position is fixed at construction.
 */
package com.ai.ui;

import android.view.View;

public class CardDetailClickListener implements View.OnClickListener {
    public final LoanAdapter owner;
    public final int position;

    public CardDetailClickListener(LoanAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LoanAdapter.openWebPage(owner, AppUtils.urlDecode(LoanAdapter.getItems(owner).get(position).limitWithUrl));
    }
}
