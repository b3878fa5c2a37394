/*
 * Dialog listener that, on button 0, dismisses the dialog and loads a javascript: URL in the
 * owner's web view, built from the callback name plus a decoded suffix; other buttons do nothing.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;

/**
 * 확인 시 웹뷰에서 자바스크립트 콜백을 실행하는 다이얼로그 리스너.
 */
public class ScriptDialogListener implements DialogListener {

    private final WebBridgeCallback2 host;

    public ScriptDialogListener(WebBridgeCallback2 host) {
        this.host = host;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        if (buttonIndex == 0) {
            dialog.dismiss();
            ActivityAccessor.getWebView(host.host.owner).loadUrl(
                    "javascript:" + 
                    ActivityAccessor.getCallbackName(host.host.owner) + 
                    PersonMsgDataList.xorDecode(""));
        }
    }
}
