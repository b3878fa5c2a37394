package kr.co.bratavex.omb.base;

import android.app.Dialog;

import com.ai.ui.DialogListener;


public class UnsafeEnvironmentListener implements DialogListener {
    public final BaseActivity activity;

    public UnsafeEnvironmentListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int buttonIndex, Dialog dialog) {
        dialog.dismiss();
        activity.finishActivityAll();
    }
}
