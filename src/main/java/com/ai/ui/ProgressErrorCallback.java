package com.ai.ui;

import com.ai.obf.SignHost;

import android.content.Context;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.selfcert.OpenBankingBalArrResponse;

public class ProgressErrorCallback implements ResultCallback {
    public final SignHost owner;
    public final Context context;
    public final String message;

    public ProgressErrorCallback(SignHost owner, Context context, String message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }

    @Override
    public void onComplete() {
        SignHost.invokeAutoLogin(owner, context, message);
    }

    @Override
    public void onCompleteMessage(String errorMessage) {
        AppLogger.logTrace(OpenBankingBalArrResponse.decodeString("") + errorMessage);
        ((BaseActivity) owner.webView.getContext()).closeProgressDialog();
        DialogUtil.showDialog(context, "", errorMessage, DialogUtil.DIALOG_TYPE.ALERT.value, new ErrorDialogListener(this, errorMessage));
    }
}
