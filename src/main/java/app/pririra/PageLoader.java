package app.pririra;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * Shows the card reading page while the card is read
 */
public class PageLoader implements Runnable {
    public final TapPayActivity activity;

    public PageLoader(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TapPayActivity.getWebView(activity).loadUrl(KeyStrings.getString(""));
    }
}
