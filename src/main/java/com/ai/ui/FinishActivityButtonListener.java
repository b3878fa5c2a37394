/*
 * Dialog button handler that dismisses the dialog and finishes the owner's activity, ignoring
 * which button id was pressed.
 */
package com.ai.ui;

import android.app.Dialog;

public class FinishActivityButtonListener implements DialogListener {
    public final ActivityOwner owner;

    public FinishActivityButtonListener(ActivityOwner o) {
        this.owner = o;
    }

    @Override
    public void onPressButton(int id, Dialog dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
