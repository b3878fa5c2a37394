package kr.co.bratavex.omb.view.pattern;

import android.app.Activity;

import com.ai.obf.AuthSessionManager;
import com.ai.ui.ResultCallback;

import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/**
 * The app-integrity answer after a signing pattern was drawn: when the app may go on, the
 * pattern goes to the server to be checked; when it is refused, the refusal is shown and the
 * screen closes unsigned.
 */
public class ServerPatternCallback implements ResultCallback {
    public final PatternSignActivity activity;

    public ServerPatternCallback(PatternSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AuthSessionManager.getInstance().requestAuth(activity, AuthSessionManager.MSG_PATTERN_CHECK,
                activity.patternViewModel.password.getValue());
    }

    @Override
    public void onCompleteMessage(String message) {
        activity.loginViewModel.isShowLoading.postValue(false);
        AlertDialogHelper.show(activity, message, 0, (which, dialog) -> {
            dialog.dismiss();
            activity.finishWithResult(Activity.RESULT_CANCELED);
        });
    }
}
