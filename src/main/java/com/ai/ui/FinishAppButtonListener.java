/*
 * Dialog button handler that dismisses the dialog and finishes the owner's activity, whichever
 * button was pressed. Its body matches FinishActivityButtonListener.
 */
package com.ai.ui;

import android.app.Dialog;

public class FinishAppButtonListener implements DialogListener {
    public final ActivityOwner owner;

    public FinishAppButtonListener(ActivityOwner o) {
        this.owner = o;
    }

    @Override
    public void onPressButton(int id, Dialog dialog) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
