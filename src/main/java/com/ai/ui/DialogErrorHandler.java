package com.ai.ui;

import com.ai.obf.SignHost;

import com.ai.obf.AuthStateHolder;

import kr.co.bratavex.omb.base.BaseActivity;

public class DialogErrorHandler implements ResultCallback {

    public final SignHost owner;

    public DialogErrorHandler(SignHost owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleteMessage(String msg) {

        AppLogger.logTrace(TimeStampUtil.decodeString("") + msg);

        ((BaseActivity)owner.webView.getContext()).closeProgressDialog();

        DialogHelper.showDialog(owner.webView.getContext(), "", msg,
                DialogHelper.DIALOG_TYPE.ALERT.value,
                new ExternalLinkDialogListener(this, msg));

    }

    @Override
    public void onComplete() {
        AuthStateHolder.getInstance().setBioHandler(owner.mainHandler);
        AuthStateHolder.getInstance().requestAutoLogin(owner.webView.getContext());
    }

}
