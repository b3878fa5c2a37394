package app.pririra;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * Back from the NFC settings: the TapPay page loads the address that waited for them
 */
public class ResultRunnable implements Runnable {
    public final TapPayActivity activity;

    public ResultRunnable(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TapPayActivity.getWebView(activity).loadUrl(TapPayActivity.getPendingUrl(activity));
    }
}
