/*
 * On button 0, clears the owner's dialogShown flag without dismissing the dialog; any other button
 * changes nothing.
 */
package com.ai.ui;

import android.app.Dialog;

public class FlagResetDialogListener implements DialogListener {

    public final PermissionToggleOwner owner;

    public FlagResetDialogListener(PermissionToggleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) owner.dialogShown = false;
    }
}
