package kr.co.bratavex.omb.view.login.pay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ai.obf.AuthSessionManager;

/** The pay sign-in screen's answer from the biometric sign-in: in on success, else the certificate sheet. */
public class PayLoginHandler extends Handler {
    public final PayLoginActivity activity;

    public PayLoginHandler(PayLoginActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != AuthSessionManager.MSG_BIO_LOGIN) {
            return;
        }
        activity.closeProgressDialog();
        if (msg.arg1 == 0) {
            activity.moveNextAfterLogin();
        } else {
            activity.showSelfCertDialog();
        }
    }
}
