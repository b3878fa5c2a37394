package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.view.set.pattern.PatternSetActivity;

public class PatternSetDialogListener implements DialogListener {
    public final PatternSetHost owner;
    public PatternSetDialogListener(PatternSetHost owner) {
        this.owner = owner;
    }
    @Override
    public void onPressButton(int index, Dialog dialog) {
        if (index == 0) {
            PatternSetActivity.open(owner.activity, 0);
        }
    }
}
