package kr.co.bratavex.omb.base;

import android.app.Dialog;

import com.ai.ui.DialogListener;

/** The notice that the device's system is too old to be safe: the user has read it. */
public class UpdateNoticeListener implements DialogListener {
    public final BaseActivity activity;

    public UpdateNoticeListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
    }
}
