package app.pririra;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * Shows a payment step on the TapPay page
 */
public class StepRunnable implements Runnable {
    public final TapPayActivity activity;
    public final int step;

    public StepRunnable(TapPayActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        TapPayActivity.getWebView(activity).loadUrl(KeyStrings.getString("") + step + KeyStrings.getString(""));
    }
}
