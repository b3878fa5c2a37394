/*
 * Dialog button listener that dismisses the dialog for any button type pressed, and holds a
 * SignHost reference.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;

public class DialogDismissListener2 implements DialogButtonListener {
    public final SignHost host;

    @Override
    public void onPressButton(int btnType, Dialog dialog) {
        dialog.dismiss();
    }

    public DialogDismissListener2(SignHost host) {
        this.host = host;
    }
}
