package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;

/**
 * 첫 번째 버튼을 눌렀을 때 자바스크립트 콜백을 호출하는 리스너.
 */
public class RetryDialogListener implements DialogListener {

    private final ResultMessageHandler host;

    public RetryDialogListener(ResultMessageHandler host) {
        this.host = host;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        if (buttonIndex == 0) {
            host.owner.callJs(
                    SignHost.lookupCallback(host.owner, TextDecoder.decode((Object) "")),
                    "", "");
        }
    }
}
