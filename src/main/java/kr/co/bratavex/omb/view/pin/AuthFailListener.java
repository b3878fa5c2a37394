package kr.co.bratavex.omb.view.pin;

import android.app.Activity;
import android.app.Dialog;

import kr.co.bratavex.omb.view.dialog.DialogButtonListener;

/** After too many wrong PINs: the screen closes without a PIN. */
public class AuthFailListener implements DialogButtonListener {
    public final PinRegActivity activity;

    public AuthFailListener(PinRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressButton(int which, Dialog dialog) {
        dialog.dismiss();
        activity.finishWithResult(Activity.RESULT_CANCELED);
    }
}
