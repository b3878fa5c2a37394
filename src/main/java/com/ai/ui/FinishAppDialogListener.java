/*
 * Dialog listener that closes screens; each constructor sets exactly one of owner and activity and
 * leaves the other null.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishAppDialogListener implements DialogButtonListener {
    public final ServerResponseCallback owner;
    public final BaseActivity activity;

    public FinishAppDialogListener(ServerResponseCallback owner) {
        this.owner = owner;
        this.activity = null;
    }

    public FinishAppDialogListener(BaseActivity activity) {
        this.owner = null;
        this.activity = activity;
    }

    @Override
    public void onPressButton(int id, Dialog dialog) {
        // With an owner, any button dismisses and finishes the owner's context activity; with only
        // an activity, just id 0 dismisses and calls finishActivityAll, and other ids are ignored.
        if (owner != null) {
            dialog.dismiss();
            ((BaseActivity) owner.context).finish();
        } else if (id == 0) {
            dialog.dismiss();
            activity.finishActivityAll();
        }
    }
}
