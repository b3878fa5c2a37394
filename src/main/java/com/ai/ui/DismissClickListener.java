package com.ai.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final ScanDialog dialog;

    public DismissClickListener(ScanDialog scanDialog) {
        this.dialog = scanDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
