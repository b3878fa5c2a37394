package com.ai.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;
import kr.co.bratavex.omb.view.intro.IntroActivity;

/**
 * Dialog button listener for IntroActivity.
 */
public class IntroDialogListener implements DialogButtonListener {
    public final IntroActivity introActivity;

    public IntroDialogListener(IntroActivity introActivity) {
        this.introActivity = introActivity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            // First button - start the screen and wait for its result
            Activity activity = (Activity)introActivity.mContext;
            activity.startActivityForResult(new Intent(TotAsetList.decodeString("")), 4163);
        } else {
            // Other button - finish all activities
            introActivity.finishActivityAll();
        }
    }
}
