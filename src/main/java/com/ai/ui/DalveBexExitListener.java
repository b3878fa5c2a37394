/*
 * Dialog button listener that, for any button index, dismisses the dialog and then finishes the
 * result activity it holds.
 */
package com.ai.ui;

import android.app.Dialog;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;

/**
 * 누른 버튼과 관계없이 다이얼로그를 닫고 DalveBexResultActivity를 종료한다.
 */
public class DalveBexExitListener implements DialogButtonListener {
    public final DalveBexResultActivity activity;

    public DalveBexExitListener(DalveBexResultActivity ref) {
        activity = ref;
    }

    @Override
    public void onPressButton(int index, Dialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
