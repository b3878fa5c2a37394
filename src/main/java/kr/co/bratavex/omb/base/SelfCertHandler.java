package kr.co.bratavex.omb.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/**
 * Hears the certificate server's answers for a screen's simple login (what: the step, arg1: 0 for
 * success, obj: the result or the server's message): a login goes on after the login, a failure
 * shows the server's message.
 */
public class SelfCertHandler extends Handler {
    public final BaseActivity activity;

    public SelfCertHandler(BaseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.closeProgressDialog();
        if (msg.arg1 == AuthStateHolder.RESULT_OK) {
            if (msg.what == AuthStateHolder.MSG_LOGIN) {
                activity.processAfterLogin();
            }
            return;
        }
        String text = msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)
                ? (String) msg.obj : activity.getString(R.string.common_error_self_cert);
        AlertDialogHelper.show(activity, text, 0, (which, dialog) -> dialog.dismiss());
    }
}
