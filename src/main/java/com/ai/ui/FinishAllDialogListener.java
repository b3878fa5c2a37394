package com.ai.ui;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

public class FinishAllDialogListener implements DialogButtonListener {
    public final ResultMessageHandler host;

    public FinishAllDialogListener(ResultMessageHandler resultMessageHandler) {
        this.host = resultMessageHandler;
    }

    @Override
    public void onPressButton(int i, Dialog dialog) {
        if (i == 0) {
            dialog.dismiss();
            Context context = host.owner.view.getContext();
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).finishActivityAll();
            }
        }
    }
}
