package com.ai.ui;

import android.content.Context;
import android.view.View;

public class EmptyBindableViewHolder extends BindableViewHolder {

    private final View view;
    private Context context;

    public EmptyBindableViewHolder(View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void bindData(int position, Context context) {
    }
}
