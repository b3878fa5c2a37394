package kr.co.bratavex.omb.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/** Hears the auto-login's answer: the main screen opens after it, a failure shows the server's message. */
public class AutoLoginHandler extends Handler {
    public final BaseActivity activity;

    public AutoLoginHandler(BaseActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.closeProgressDialog();
        if (msg.arg1 == AuthStateHolder.RESULT_OK) {
            activity.startMainActivityFromAutoLogin();
            return;
        }
        String text = msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)
                ? (String) msg.obj : activity.getString(R.string.common_error_self_cert);
        AlertDialogHelper.show(activity, text, 0, (which, dialog) -> dialog.dismiss());
    }
}
