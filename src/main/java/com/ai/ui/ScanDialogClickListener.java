package com.ai.ui;

import android.view.View;

public class ScanDialogClickListener implements View.OnClickListener {

    public final ScanDialog dialog;

    public ScanDialogClickListener(ScanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ScanDialog.deliverSelection(dialog, dialog.selectedItem);
        dialog.dismiss();
    }
}
