package app.pririra;

import com.pririra.service.tappay.view.TapPayActivity;

public class TapPayStatusListener implements CallStateReceiver {

    public final TapPayActivity activity;

    @Override
    public void onStatus(int status) {
        TapPayActivity.applyStepFromActivity(this.activity, status);
    }

    public TapPayStatusListener(TapPayActivity activity) {
        this.activity = activity;
    }
}
