/*
 * Dialog listener that, for any button, returns RESULT_CANCELED with a boolean extra set to true
 * under a decoded key, then finishes the DalveBexResultActivity; buttonIndex is not consulted, so
 * every button has the same effect.
 */
package com.ai.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.api.dalvebex.DalveBexResultActivity;
import kr.co.bratavex.omb.data.welboard.DebtInfo;

public class DalveBexResultDialogListener implements DialogListener {
    public final DalveBexResultActivity activity;

    public DalveBexResultDialogListener(DalveBexResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        Intent intent = new Intent();
        intent.putExtra(DebtInfo.xorDecodeString(""), true);
        this.activity.setResult(Activity.RESULT_CANCELED, intent);
        this.activity.finish();
    }
}
