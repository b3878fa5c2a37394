package kr.co.bratavex.omb.view.login.fingerprint;

import com.ai.obf.AuthSessionManager;
import com.ai.ui.ResultCallback;

import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/**
 * The app-integrity answer after the fingerprint was read: when the app may go on, the signed
 * challenge goes to the server to sign in; when it is refused, the refusal is shown and the app's
 * screens close.
 */
public class ServerCallback implements ResultCallback {
    public final FingerprintLoginActivity activity;

    public ServerCallback(FingerprintLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AuthSessionManager.getInstance().requestAuth(activity, AuthSessionManager.MSG_BIO_LOGIN, activity.tokenResult);
    }

    @Override
    public void onCompleteMessage(String message) {
        activity.closeProgressDialog();
        AlertDialogHelper.show(activity, message, 0, (which, dialog) -> {
            if (which == 0) {
                dialog.dismiss();
                activity.finishActivityAll();
            }
        });
        activity.viewModel.msg.postValue("");
    }
}
