package kr.co.bratavex.omb.view.pin;

import com.ai.obf.SecureHelper;

/** The secure PIN service refused the PIN: one more failure is counted and its message shown. */
public class AuthErrorCallback implements SecureHelper.ErrorListener {
    public final PinRegActivity activity;

    public AuthErrorCallback(PinRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.updateDots(0);
        activity.viewModel.errMsg.postValue(message);
        activity.viewModel.tryAuthCount.postValue(activity.viewModel.tryAuthCount.getValue() + 1);
    }
}
