package com.ai.ui;

import android.app.Dialog;

public class FinishOnPressListener2 implements DialogListener {
    public final ActivityHolder host;

    public FinishOnPressListener2(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public void onPressButton(int button, Dialog dialog) {
        dialog.dismiss();
        host.activity.finish();
    }
}
