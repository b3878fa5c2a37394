/*
 * Dialog button listener that dismisses the dialog only for button index 0; other indices leave it
 * open, and the owner is only stored.
 */
package com.ai.ui;

import android.app.Dialog;

/**
 * 첫 번째 버튼(0) 클릭 시 다이얼로그를 닫는다.
 */
public class DialogButtonListener2 implements DialogListener {

    public final DialogHost owner;

    public DialogButtonListener2(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            dialog.dismiss();
        }
    }
}
