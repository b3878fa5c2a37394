package kr.co.bratavex.omb.view.set.fingerprint;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ai.obf.AuthSessionManager;

/**
 * The fingerprint registration screen's answer from the session's registration step: on success
 * the request is kept and the finger is read; else the screen closes.
 */
public class FingerprintSetHandler extends Handler {
    public final FingerprintSetActivity activity;

    public FingerprintSetHandler(FingerprintSetActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != AuthSessionManager.MSG_REGISTER) {
            return;
        }
        activity.closeProgressDialog();
        if (msg.arg1 == 0) {
            activity.requestId = (String) msg.obj;
            activity.authenticate();
        } else {
            activity.finishWithResult(Activity.RESULT_CANCELED);
        }
    }
}
