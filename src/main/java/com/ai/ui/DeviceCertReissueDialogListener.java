package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.view.dialog.DialogButtonListener;

/**
 * 디바이스 인증서 검증 실패 안내 팝업: 확인하면 디바이스 인증서를 다시 발급받는다.
 */
public class DeviceCertReissueDialogListener implements DialogButtonListener {

    public final MainActivity activity;

    public DeviceCertReissueDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        dialog.dismiss();
        activity.reissuanceCert();
    }
}
