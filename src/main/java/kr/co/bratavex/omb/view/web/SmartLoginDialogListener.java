/*
 * Dismisses the WebActivity alert dialog only when button 0 is pressed; any other index leaves the
 * dialog showing.
 */
package kr.co.bratavex.omb.view.web;

import android.app.Dialog;

import com.ai.ui.DialogButtonListener;

/**
 * WebActivity의 알림 다이얼로그에서 index가 0인 버튼을 누르면 다이얼로그를 닫는다.
 */
public class SmartLoginDialogListener implements DialogButtonListener {
    public final WebActivity activity;

    public SmartLoginDialogListener(WebActivity ref) {
        activity = ref;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        if (index == 0) {
            dialog.dismiss();
        }
    }
}
