/*
 * Marks the clicked row as the adapter's selection after first notifying its listener, then
 * redraws the list and scrolls to that row.
 */
package com.ai.ui;

import android.view.View;

public class SelectionClickListener implements View.OnClickListener {
    public final CertListHolder holder;

    public SelectionClickListener(CertListHolder certListHolder) {
        this.holder = certListHolder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onAction();
        }

        // getLayoutPosition is -1 when the row has no position. That value is stored anyway, but
        // no refresh or scroll follows.
        holder.adapter.selectedPosition = holder.getLayoutPosition();
        if (holder.adapter.selectedPosition != -1) {
            holder.adapter.notifyDataSetChanged();
            holder.adapter.recyclerView.smoothScrollToPosition(holder.adapter.selectedPosition);
        }
    }
}
