/*
 * Gives MyBankingFragment an ItemClickListener6 whose callback ignores the holder, view and
 * position it receives.
 */
package com.ai.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderListener implements ItemClickListener6 {
    public final MyBankingFragment owner;

    public ViewHolderListener(MyBankingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
        // Item clicks need no handling here.
    }
}
