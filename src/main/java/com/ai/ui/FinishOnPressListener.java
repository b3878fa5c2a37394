/*
 * On any button, dismisses the dialog and finishes the activity that owns the bridge's WebView.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.base.BaseActivity;

/**
 * 다이얼로그 버튼을 누르면 다이얼로그를 닫고 뷰가 속한 BaseActivity를 종료한다.
 */
public class FinishOnPressListener implements DialogButtonListener {
    public final AutoLoginCallback2 host;

    public FinishOnPressListener(AutoLoginCallback2 ref) {
        host = ref;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        dialog.dismiss();

        // The cast requires the WebView to have been created with a BaseActivity context; any
        // other context type throws ClassCastException.
        BaseActivity activity = (BaseActivity) host.bridge.webView.getContext();
        activity.finish();
    }
}
