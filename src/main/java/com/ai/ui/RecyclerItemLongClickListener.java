package com.ai.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemLongClickListener implements View.OnLongClickListener {
    public final AccountListAdapter adapter;
    public final String type;
    public final String name;
    public final RecyclerView.ViewHolder viewHolder;

    public RecyclerItemLongClickListener(AccountListAdapter adapter, String type, String name, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.type = type;
        this.name = name;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        if ("".equalsIgnoreCase(type)) {
            if (!"".equalsIgnoreCase(name)) {
                AccountListAdapter.getDragListener(adapter).startDrag(viewHolder);
            }
        }
        return false;
    }
}
