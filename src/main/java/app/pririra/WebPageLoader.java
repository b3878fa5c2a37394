package app.pririra;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The stand-alone page calls its script
 */
public class WebPageLoader implements Runnable {
    public final TapPayStandAloneActivity activity;

    public WebPageLoader(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TapPayStandAloneActivity.getWebView(activity).loadUrl(KeyStrings.getString("") + TapPayStandAloneActivity.getJsCallback(activity) + KeyStrings.getString(""));
    }
}
