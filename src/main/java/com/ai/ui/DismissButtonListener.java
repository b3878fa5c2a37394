/*
 * Dialog button handler that only dismisses the dialog, for any button. It does not use the stored
 * DialogOwner.
 */
package com.ai.ui;

import android.app.Dialog;

public class DismissButtonListener implements DialogListener {
    public final DialogOwner owner;
    public DismissButtonListener(DialogOwner o) { this.owner = o; }
    @Override
    public void onPressButton(int button, Dialog dialog) { dialog.dismiss(); }
}
