package kr.co.bratavex.omb.base;

import android.content.Context;

import com.ai.ui.AppLogger;
import com.ai.ui.PasswordCallbackListener;

import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

public class AppironAuthCallback implements PasswordCallbackListener {

    public final BaseActivity activity;
    public final Context context;

    public AppironAuthCallback(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onComplete() {
        activity.serviceChangeAutoLogin(context);
    }

    @Override
    public void onCompleteMessage(String message) {
        AppLogger.logTrace(new StringBuilder().insert(0, ErrorMessageKeys.decodeString("")).append(message).toString());
        activity.closeProgressDialog();

        AlertDialogHelper.show(context, "", message, AlertDialogHelper.DIALOG_TYPE.CONFIRM.value, new MessageDialogListener(this, message));
    }
}
