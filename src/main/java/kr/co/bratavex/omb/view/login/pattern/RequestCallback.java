package kr.co.bratavex.omb.view.login.pattern;

import com.ai.obf.AuthStateHolder;
import com.ai.ui.ResultCallback;

import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/**
 * The app-integrity answer after a pattern was drawn: when the app may go on, the pattern goes
 * to the server to sign in; when it is refused, the refusal is shown and the app's screens close.
 */
public class RequestCallback implements ResultCallback {
    public final PatternLoginActivity activity;

    public RequestCallback(PatternLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AuthStateHolder.getInstance().requestPatternLogin(activity, activity.patternViewModel.password.getValue());
        activity.binding.patternView.clearPattern();
    }

    @Override
    public void onCompleteMessage(String message) {
        activity.loginViewModel.isShowLoading.postValue(false);
        AlertDialogHelper.show(activity, message, 0, (which, dialog) -> {
            if (which == 0) {
                dialog.dismiss();
                activity.finishActivityAll();
            }
        });
    }
}
