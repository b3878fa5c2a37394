package kr.co.bratavex.omb.base;

import android.app.Dialog;

import com.ai.ui.DialogListener;


public class ListenerDialogListener implements DialogListener {
    public final BaseActivity activity;
    public final DialogListener next;
    public final int code;

    public ListenerDialogListener(BaseActivity baseActivity, DialogListener onDialogDismiss, int i) {
        this.activity = baseActivity;
        this.next = onDialogDismiss;
        this.code = i;
    }

    @Override
    public void onPressButton(int i, Dialog dialog) {
        if (this.next != null) {
            this.next.onPressButton(i, dialog);
        }
        if (i == 0) {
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
