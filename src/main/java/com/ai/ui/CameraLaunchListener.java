/*
 * Handles a dialog button press by closing the dialog and starting LiveImageCameraActivity for
 * result from the web view's activity. The new intent carries the host's message text and last
 * URL, both taken from SignHost. It also carries a string extra copied from the intent given at
 * construction. The result comes back through the host's result callback under request code 4212.
 */
package com.ai.ui;

import com.ai.obf.SignHost;

import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.welboard.IntReductionInfo;
import kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity;

/**
 * 다이얼로그 버튼을 누르면 라이브 이미지 촬영 화면을 실행하는 리스너.
 */
public class CameraLaunchListener implements DialogListener {

    private final ActivityResultHandler host;
    private final Intent intent;

    public CameraLaunchListener(ActivityResultHandler host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(host.host.webView.getContext(),
                LiveImageCameraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(ErrorMessages.decodeString(""),
                SignHost.getMessageText(host.host));
        intent.putExtra(IntReductionInfo.xorDecodeString(""),
                SignHost.getLastUrl(host.host));
        intent.putExtra(ErrorMessages.decodeString(""),
                this.intent.getStringExtra(IntReductionInfo.xorDecodeString("")).toString());
        ((BaseActivity) host.host.webView.getContext()).startActivityForResult(
                intent, 4212, host.host.resultCallback, true);
    }
}
