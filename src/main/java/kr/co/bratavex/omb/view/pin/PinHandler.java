package kr.co.bratavex.omb.view.pin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ai.obf.AuthSessionManager;

/**
 * PIN signing's answers from the session's server steps: the count of earlier failures, the PIN
 * check and the signature. (Registration's answers go to com.ai.ui.PinRegHandler.)
 */
public class PinHandler extends Handler {
    public final PinSignActivity signActivity;

    public PinHandler(PinSignActivity activity) {
        super(Looper.getMainLooper());
        this.signActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = (String) msg.obj;
        boolean ok = msg.arg1 == 0;
        PinViewModel vm = signActivity.viewModel;
        if (msg.what == AuthSessionManager.MSG_PIN_ERROR_INFO) {
            try {
                vm.tryAuthCount.postValue(ok ? Integer.parseInt(result) : 0);
            } catch (NumberFormatException e) {
                vm.tryAuthCount.postValue(0);
            }
        } else if (msg.what == AuthSessionManager.MSG_PIN_AUTH || msg.what == AuthSessionManager.MSG_PIN_SIGN) {
            signActivity.closeProgressDialog();
            if (ok) {
                signActivity.signData = result;
                signActivity.finishWithResult(Activity.RESULT_OK);
            } else {
                vm.errMsg.postValue(result);
                vm.tryAuthCount.postValue(vm.tryAuthCount.getValue() + 1);
            }
        }
    }
}
