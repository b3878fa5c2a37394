package kr.co.bratavex.omb.view.cert.certexport;

import com.ai.ui.ResultCallback;

import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/**
 * The app-integrity answer before the certificate copy: when the app may go on, the relay's
 * address is read; when it is refused, the refusal is shown and the screen closes.
 */
public class CertRequestCallback implements ResultCallback {
    public final CertExportActivity activity;

    public CertRequestCallback(CertExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.fetchSubUrl();
    }

    @Override
    public void onCompleteMessage(String message) {
        activity.closeProgressDialog();
        AlertDialogHelper.show(activity, message, 0, (which, dialog) -> {
            dialog.dismiss();
            activity.finish();
        });
    }
}
