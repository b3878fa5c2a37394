package app.pririra;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * Loads an address in the TapPay page
 */
public class LoadUrlTask implements Runnable {
    public final TapPayActivity activity;
    public final String url;

    public LoadUrlTask(TapPayActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        TapPayActivity.getWebView(activity).loadUrl(url);
    }
}
