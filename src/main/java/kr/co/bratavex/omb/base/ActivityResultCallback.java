package kr.co.bratavex.omb.base;

import android.app.Dialog;

import com.ai.ui.DialogListener;

/** The smart login's PIN went through: the user confirms the notice and the main screen shows again. */
public class ActivityResultCallback implements DialogListener {
    public final BaseMainActivity activity;

    public ActivityResultCallback(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
    }
}
