/*
 * Dialog button handler that, for any button, dismisses the dialog and finishes all activities
 * through BaseActivity.finishActivityAll; the context must be a BaseActivity or the cast throws
 * ClassCastException.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishActivityButton implements DialogButtonListener {

    public final AuthStateHolder tracker;
    public final Context context;

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();

        ((BaseActivity) context).finishActivityAll();
    }

    public FinishActivityButton(AuthStateHolder tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

}
