/*
 * Base RecyclerView holder whose subclasses fill their views in bindData from the item position
 * and a Context.
 */
package com.ai.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(int position, Context context);

}
