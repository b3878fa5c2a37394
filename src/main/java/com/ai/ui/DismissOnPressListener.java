/*
 * Dialog listener that dismisses the dialog when the button result is 0 and ignores every other
 * result.
 */
package com.ai.ui;

import android.app.Dialog;

public class DismissOnPressListener implements DialogListener {
    public final PatternLoginHandler owner;

    @Override
    public void onPressButton(int result, Dialog dialog) {
        if (result == 0) {
            dialog.dismiss();
            return;
        }
    }

    public DismissOnPressListener(PatternLoginHandler owner) {
        this.owner = owner;
    }
}
