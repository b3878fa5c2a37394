package kr.co.bratavex.omb.view.intro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import kr.co.bratavex.omb.view.dialog.DialogClickListener;

import kr.co.bratavex.omb.data.main.home.ext.TotAsetList;

/** The intro's USB debugging message: the first button opens the settings to turn it off, the other closes the app. */
public class EnableUsbDebugListener implements DialogClickListener {
    public final IntroActivity introActivity;

    public EnableUsbDebugListener(IntroActivity introActivity) {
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
