/*
 * Dialog listener that, on button index 0, finishes the owner's pattern-setting activity with
 * result 0. Other buttons do nothing.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.view.set.pattern.PatternSetActivity;

public class PatternSetDialogListener implements DialogListener {
    public final PatternSetHandler owner;
    public PatternSetDialogListener(PatternSetHandler owner) {
        this.owner = owner;
    }
    @Override
    public void onPressButton(int index, Dialog dialog) {
        if (index == 0) {
            PatternSetActivity.finishWithResult(owner.activity, 0);
        }
    }
}
