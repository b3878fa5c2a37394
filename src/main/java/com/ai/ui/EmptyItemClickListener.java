/*
 * Item click listener tied to a MyBankingFragment; its onItemClick ignores every click, and the
 * owner is stored but not read here.
 */
package com.ai.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyItemClickListener implements ItemClickListener6 {
    public final MyBankingFragment owner;

    public EmptyItemClickListener(MyBankingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view, int unused) {
    }
}
