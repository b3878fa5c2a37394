package kr.co.bratavex.omb.view.pin;

import com.ai.obf.SecureHelper;

/** The secure PIN service refused the change: its message is shown and the input starts over. */
public class ChangeErrorCallback implements SecureHelper.ErrorListener {
    public final PinRegActivity activity;

    public ChangeErrorCallback(PinRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.storeBuffers(0, "", "", "");
        activity.storeBuffers(1, "", "", "");
        activity.updateDots(0);
        activity.viewModel.errMsg.postValue(message);
    }
}
