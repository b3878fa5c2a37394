package com.ai.ui;

import android.view.View;

public class CertItemClickListener implements View.OnClickListener {
    public final LoanViewHolder holder;
    public final LoanAdapter owner;

    public CertItemClickListener(LoanViewHolder loanAccountHolder, LoanAdapter loanAdapter) {
        this.holder = loanAccountHolder;
        this.owner = loanAdapter;
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = holder.getAdapterPosition();
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onItemClick(holder, view, adapterPosition);
            LoanAdapter.openWebPage(holder.adapter, AppUtils.urlDecode(LoanAdapter.getItems(holder.adapter).get(adapterPosition).actUrl));
        }
    }
}
