/*
 * Result callback for an ID step. On success, it restarts the ID scan on the SignHost presenter.
 * On a message, it logs the message and shows it in an alert whose listener gets this callback and
 * that message.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

public class AuthRetryCallback implements ResultCallback {

    public final SignHost presenter;

    public AuthRetryCallback(SignHost activity) {
        this.presenter = activity;
    }

    @Override
    public void onComplete() {
        presenter.startIdScan(true);
    }

    @Override
    public void onCompleteMessage(String message) {
        AppLogger.logInfo(StringDecoder.decodeXor((Object)"") + message);

        DialogHelper.showDialog(presenter.webView.getContext(), "",
                message,
                DialogHelper.DIALOG_TYPE.ALERT.value,
                new MessageDialogListener(this, message));
    }

}
