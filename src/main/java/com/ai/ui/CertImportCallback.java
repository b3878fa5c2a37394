/*
 * Import result callback for CertImportActivity. Completion calls finishImport. A message closes
 * the progress dialog and shows the message in an alert whose listener receives the same text.
 */
package com.ai.ui;

import kr.co.bratavex.omb.view.cert.certimport.CertImportActivity;

public class CertImportCallback implements ResultCallback {
    public final CertImportActivity activity;

    public CertImportCallback(CertImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        CertImportActivity.finishImport(activity);
    }

    @Override
    public void onCompleteMessage(String message) {
        activity.closeProgressDialog();

        DialogHelper.showDialog(activity, "", message, DialogHelper.DIALOG_TYPE.ALERT.value,
                new CertImportDialogListener(this, message));
    }
}
