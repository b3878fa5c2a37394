/*
 * Dialog handler that ignores which button was pressed. It dismisses the dialog and finishes the
 * host's context, which the cast requires to be a BaseActivity.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishDialogListener2 implements DialogListener {
    public final ServerResponseCallback host;

    public FinishDialogListener2(ServerResponseCallback host) {
        this.host = host;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity) host.context).finish();
    }
}
