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
        LoanAdapter adapter = this.owner;
        LoanAdapter.openWebPage(adapter, LoanAdapter.getItems(adapter).get(position).unusedField);
    }
}
