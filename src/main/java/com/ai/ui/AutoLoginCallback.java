package com.ai.ui;

import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;

public class AutoLoginCallback implements PasswordCallbackListener {

    public final BaseActivity activity;
    public final Context context;

    public AutoLoginCallback(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onComplete() {
        activity.serviceChangeAutoLogin(context);
    }

    @Override
    public void onCompleteMessage(String message) {
        AppLogger.logTrace(new StringBuilder().insert(0, ErrorMessages.decodeString("")).append(message).toString());
        activity.closeProgressDialog();

        DialogUtil.showMessage(context, "", message, DialogUtil.DIALOG_TYPE.CONFIRM.value, new MessageDialogListener(this, message));
    }
}
