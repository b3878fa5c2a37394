/*
 * Handles the buttons of a dialog raised by an OpenUrlTask and dismisses the dialog after any
 * press.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import kr.co.bratavex.omb.data.main.home.ext.NowYyIntAmtMap;
import kr.co.bratavex.omb.view.mtranskey.KeypadData;

/**
 * 다이얼로그 결과에 따라 취소 콜백을 호출하거나 URI로 앱을 실행하는 리스너.
 */
public class DialogUriListener implements DialogListener {

    private final OpenUrlTask host;
    private final Intent intent;

    public DialogUriListener(OpenUrlTask host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        // Button 1 runs the JavaScript callback registered under key 4200 with an empty argument.
        if (buttonIndex == 1) {
            String canCb = SignHost.lookupCallback(host.host, String.valueOf(4200));
            host.host.callJs(canCb, "");
        }
        // Button 0 launches the intent held here. Its data URI comes from the task's label, or
        // from a fixed decoded URI when the label is empty or null.
        if (buttonIndex == 0) {
            AppLogger.logDebug(SignHost.getLogTag(host.host), NowYyIntAmtMap.unmaskString("") + host.url);
            if ("".equals(host.label) || host.label == null) {
                intent.setData(Uri.parse(KeypadData.decodeString("")));
            } else {
                intent.setData(Uri.parse(host.label));
            }
            host.host.webView.getContext().startActivity(intent);
        }
        dialog.dismiss();
    }
}
