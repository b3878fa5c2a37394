package app.pririra;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * Runs a script on the TapPay page
 */
public class ScriptRunnable implements Runnable {
    public final TapPayActivity activity;
    public final String script;

    public ScriptRunnable(TapPayActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        TapPayActivity.getWebView(activity).loadUrl(KeyStrings.getString("") + script);
    }
}
