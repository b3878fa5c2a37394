package app.pririra;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * Back from the NFC settings: the stand-alone page calls its script
 */
public class ActivityResultRunnable implements Runnable {
    public final TapPayStandAloneActivity activity;

    public ActivityResultRunnable(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TapPayStandAloneActivity.getWebView(activity).loadUrl(KeyStrings.getString("") + TapPayStandAloneActivity.getJsCallback(activity) + KeyStrings.getString(""));
    }
}
