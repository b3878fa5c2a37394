package kr.co.bratavex.omb.base;

import android.app.Dialog;

import com.ai.ui.DialogListener;

/** The auto-login could not pass the app check: the app closes. */
public class AutoLoginFailListener implements DialogListener {
    public final BaseActivity activity;

    public AutoLoginFailListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        activity.finishActivityAll();
    }
}
