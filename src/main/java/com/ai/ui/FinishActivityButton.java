package com.ai.ui;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishActivityButton implements DialogButtonListener {

    public final SelfCertHelper tracker;
    public final Context context;

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();

        ((BaseActivity) context).finishActivityAll();
    }

    public FinishActivityButton(SelfCertHelper tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
    }

}
