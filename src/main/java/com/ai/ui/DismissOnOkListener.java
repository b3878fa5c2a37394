package com.ai.ui;

import android.app.Dialog;

public class DismissOnOkListener implements DialogListener {
    public final NoticeHost owner;

    public DismissOnOkListener(NoticeHost noticeHost) {
        this.owner = noticeHost;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
        }
    }
}
