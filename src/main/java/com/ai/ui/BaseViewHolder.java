package com.ai.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public boolean selected;
    public void setSelected(boolean s) { this.selected = s; }
    public boolean isSelected() { return selected; }

    public abstract void bind(int position, Context ctx);
    public abstract void bindList(List<AccountCard> items);

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
