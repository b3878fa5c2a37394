package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.view.pin.PinSignActivity;

/**
 * PIN 서명 화면의 다이얼로그에서 index가 0인 버튼을 누르면 액티비티에 처리를 넘긴다.
 */
public class PinSignDialogListener implements DialogButtonListener {
    public final PinSignActivity activity;

    public PinSignDialogListener(PinSignActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        if (index == 0) {
            PinSignActivity.handleAction(activity, 0x4020, true);
        }
    }
}
