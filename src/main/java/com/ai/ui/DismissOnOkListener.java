package com.ai.ui;

import android.app.Dialog;

public class DismissOnOkListener implements DialogListener {
    public final NoticeHost owner;

    public DismissOnOkListener(NoticeHost noticeHost) {
        this.owner = noticeHost;
    }

    @Override
    public void onPressButton(int i, Dialog dialog) {
        if (i == 0) {
            dialog.dismiss();
        }
    }
}
