/*
 * Dialog listener for a DeviceCertHandler: button 0 dismisses the dialog and finishes every
 * activity, while other buttons leave the dialog open.
 */
package com.ai.ui;

import android.app.Dialog;

/**
 * 사용자가 '확인'을 눌렀을 때 전체 액티비티를 종료하는 리스너.
 */
public class FinishAllConfirmListener implements DialogListener {

    private final DeviceCertHandler host;

    public FinishAllConfirmListener(DeviceCertHandler host) {
        this.host = host;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        if (buttonIndex == 0) {
            dialog.dismiss();
            host.activity.finishActivityAll();
        }
    }
}
