package com.ai.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.view.dialog.DialogClickListener;

/**
 * Dialog listener that, when AppConfig2 reports a logged-in state, finishes the owning activity
 * with RESULT_CANCELED and an empty intent. When not logged in, the press does nothing, and the
 * dialog is not dismissed here.
 */
public class LoginResultDialogListener implements DialogClickListener {
    public final CertHandler2 owner;

    public LoginResultDialogListener(CertHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        if (AppConfig2.isLoggedIn()) {
            Intent intent = new Intent();
            this.owner.activity.setResult(Activity.RESULT_CANCELED, intent);
            this.owner.activity.finish();
        }
    }
}
