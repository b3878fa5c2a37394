/*
 * Dialog button listener that dismisses the dialog and then finishes the activity held as the
 * callback's context, for any button id.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

public class DialogFinishBaseActivityListener implements DialogListener {
    public final ServerResponseCallback host;

    public DialogFinishBaseActivityListener(final ServerResponseCallback host) {
        this.host = host;
    }

    @Override
    public void onPressButton(int buttonId, Dialog dialog) {
        // The activity is found by casting host.context, which throws ClassCastException if that
        // context is not a BaseActivity.
        dialog.dismiss();

        ((BaseActivity) host.context).finish();
    }
}
