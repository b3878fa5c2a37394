/*
 * Dialog button handler that, for any button index, dismisses the dialog and then finishes every
 * activity through the stored context cast to BaseActivity.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

public class ContextDialogListener implements DialogButtonListener {
    public final AuthStateHolder owner;
    public final Context context;

    public ContextDialogListener(AuthStateHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        // No button index is checked, and a context that is not a BaseActivity makes the cast
        // throw ClassCastException.
        dialog.dismiss();
        ((BaseActivity) context).finishActivityAll();
    }
}
