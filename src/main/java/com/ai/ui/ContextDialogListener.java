package com.ai.ui;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

public class ContextDialogListener implements DialogButtonListener {
    public final SelfCertHelper owner;
    public final Context context;

    public ContextDialogListener(SelfCertHelper owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        dialog.dismiss();
        ((BaseActivity) context).finishActivityAll();
    }
}
