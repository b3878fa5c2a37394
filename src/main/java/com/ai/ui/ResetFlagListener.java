/*
 * Clears the owner's exporting flag when button 0 is pressed; other buttons leave the flag as it
 * is, and the dialog is not dismissed here.
 */
package com.ai.ui;

import android.app.Dialog;

/**
 * index가 0인 버튼을 누르면 owner.exporting 플래그를 false로 되돌린다.
 */
public class ResetFlagListener implements DialogButtonListener {
    public final CertExportActivity2 owner;

    public ResetFlagListener(CertExportActivity2 instance) {
        owner = instance;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        if (index == 0) {
            owner.exporting = false;
        }
    }
}
