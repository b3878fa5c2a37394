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
        LoanAdapter adapter = this.owner;
        LoanAdapter.openWebPage(adapter, AppUtils.urlDecode(LoanAdapter.getItems(adapter).get(position).limitWithUrl));
    }
}
