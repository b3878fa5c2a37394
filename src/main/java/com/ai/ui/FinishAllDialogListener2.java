package com.ai.ui;

import android.app.Dialog;

/**
 * 첫 번째 버튼을 누르면 다이얼로그를 닫고 전체 액티비티를 종료하는 리스너.
 */
public class FinishAllDialogListener2 implements DialogListener {

    private final DeviceCertHandler host;

    public FinishAllDialogListener2(DeviceCertHandler host) {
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
