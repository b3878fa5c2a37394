package kr.co.bratavex.omb.view.login.fingerprint;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.ai.obf.AuthSessionManager;

/**
 * The fingerprint sign-in screen's answers from the session's server steps: the challenge to
 * sign (the fingerprint is then asked for) and the sign-in itself.
 */
public class CallbackHandler extends Handler {
    public final FingerprintLoginActivity activity;

    public CallbackHandler(FingerprintLoginActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String result = (String) msg.obj;
        if (msg.what == AuthSessionManager.MSG_CHALLENGE) {
            if (msg.arg1 == 0) {
                activity.encodedChallenge = Base64.encodeToString(result.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
                activity.authenticate();
            } else {
                activity.viewModel.errMsg.postValue(result);
            }
        } else if (msg.what == AuthSessionManager.MSG_BIO_LOGIN) {
            activity.closeProgressDialog();
            if (msg.arg1 == 0) {
                activity.processAfterLogin();
            } else {
                activity.viewModel.errMsg.postValue(result);
            }
        }
    }
}
