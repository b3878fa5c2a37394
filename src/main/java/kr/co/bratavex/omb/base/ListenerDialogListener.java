package kr.co.bratavex.omb.base;

import android.app.Dialog;

import com.ai.ui.DialogListener;


public class ListenerDialogListener implements DialogListener {
    public final BaseActivity activity;
    public final DialogListener next;
    public final int code;

    public ListenerDialogListener(BaseActivity baseActivity, DialogListener onDialogDismiss, int code) {
        this.activity = baseActivity;
        this.next = onDialogDismiss;
        this.code = code;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        if (this.next != null) {
            this.next.onPressButton(which, dialog);
        }
        if (which == 0) {
            if (this.code == 12289) {
                dialog.dismiss();
            } else if (this.code == 12290) {
                dialog.dismiss();
                this.activity.finish();
            } else if (this.code == 12291) {
                dialog.dismiss();
                this.activity.finishActivityAll();
            }
        }
    }
}
