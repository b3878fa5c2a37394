package app.pririra;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * Shows the TapPay page's failure page
 */
public class ActivityUrlLoader implements Runnable {
    public final PaymentEntryCallback owner;

    public ActivityUrlLoader(PaymentEntryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TapPayActivity.getWebView(owner.activity).loadUrl(KeyStrings.getString(""));
    }
}
