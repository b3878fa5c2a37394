/*
 * Dialog button listener that dismisses the dialog and then finishes the host's activity, whatever
 * button id was pressed.
 */
package com.ai.ui;

import android.app.Dialog;

public class DialogFinishActivityListener implements DialogListener {
    public final ActivityHost host;

    public DialogFinishActivityListener(final ActivityHost host) {
        this.host = host;
    }

    @Override
    public void onPressButton(int buttonId, Dialog dialog) {
        dialog.dismiss();


        host.activity.finish();
    }
}
