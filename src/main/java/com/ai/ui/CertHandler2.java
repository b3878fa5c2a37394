package com.ai.ui;

import android.os.Handler;
import android.os.Message;

import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;

public class CertHandler2 extends Handler {
    public final CertListActivity activity;

    public CertHandler2(CertListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            activity.showMessageDialog("", activity.errorMessage, 0, 12289, new LoginResultDialogListener(this));
        }
    }
}
