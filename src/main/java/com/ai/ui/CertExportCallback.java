package com.ai.ui;

import kr.co.bratavex.omb.view.cert.certexport.CertExportActivity;

public class CertExportCallback implements ResultCallback {
    public final CertExportActivity activity;

    public CertExportCallback(CertExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleteMessage(String errorMessage) {
        activity.closeProgressDialog();
        DialogHelper.showTypedDialog(activity, "", errorMessage, DialogHelper.DIALOG_TYPE.ALERT.value, new CertExportErrorDialogListener(this, errorMessage));
    }

    @Override
    public void onComplete() {
        CertExportActivity.onExportCompleted(this.activity);
    }
}
