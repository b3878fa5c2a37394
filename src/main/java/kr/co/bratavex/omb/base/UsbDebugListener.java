package kr.co.bratavex.omb.base;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.ai.ui.DialogListener;

/** USB debugging is on: the first button opens the developer options to turn it off, the other closes the app. */
public class UsbDebugListener implements DialogListener {
    public final BaseActivity activity;

    public UsbDebugListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        if (which == 0) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } else {
            activity.finishActivityAll();
        }
    }
}
