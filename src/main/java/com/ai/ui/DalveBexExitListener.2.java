package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;

public class DalveBexExitListener implements DialogButtonListener {
    public final DalveBexResultActivity activity;

    public DalveBexExitListener(DalveBexResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int value, Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
