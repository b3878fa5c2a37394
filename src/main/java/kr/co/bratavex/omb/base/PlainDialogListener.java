package kr.co.bratavex.omb.base;

import android.app.Dialog;

import com.ai.ui.DialogListener;


public class PlainDialogListener implements DialogListener {
    public final BaseActivity activity;
    public final int errorCode;

    public PlainDialogListener(BaseActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (which == 0) {
            if (errorCode == 12289) {
                dialog.dismiss();
            } else if (errorCode == 12290) {
                dialog.dismiss();
                activity.finish();
            } else if (errorCode == 12291) {
                dialog.dismiss();
                activity.finishActivityAll();
            }
        }
    }

}
