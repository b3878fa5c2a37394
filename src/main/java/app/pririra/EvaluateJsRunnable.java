package app.pririra;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * Runs a script on the stand-alone page
 */
public class EvaluateJsRunnable implements Runnable {
    public final TapPayStandAloneActivity activity;
    public final String script;

    public EvaluateJsRunnable(TapPayStandAloneActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        TapPayStandAloneActivity.getWebView(activity).evaluateJavascript(script, null);
    }
}
