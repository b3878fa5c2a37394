/*
 * Action callback that dismisses MainActivity's static permission dialog, allowing state loss so
 * it still works after state is saved.
 */
package com.ai.ui;

import kr.co.bratavex.omb.main.MainActivity;

public class MainDialogCallback implements ActionCallback2 {
    public final MainActivity activity;

    public MainDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        MainActivity.permissionDialog.dismissAllowingStateLoss();
    }
}
