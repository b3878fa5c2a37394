/*
 * Forwards each phone call state change to the wrapped TapPayActivity through its static
 * applyStepFromActivity, after PhoneStateListener's own handling runs; the number reaches only the
 * superclass.
 */
package app.pririra;

import android.telephony.PhoneStateListener;

import com.pririra.service.tappay.view.TapPayActivity;

public class TapPayCallStateListener extends PhoneStateListener {

    public final TapPayActivity activity;

    public TapPayCallStateListener(TapPayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCallStateChanged(int state, String num) {
        super.onCallStateChanged(state, num);
        TapPayActivity.applyStepFromActivity(activity, state);
    }

}
