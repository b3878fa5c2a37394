package com.ai.ui;

import android.view.View;

public class DialogButtonClickListener implements View.OnClickListener {
    public final DialogListener listener;

    public DialogButtonClickListener(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onPressButton(0, DialogHelper.getDialog());
        }
    }
}
