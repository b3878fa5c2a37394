package app.pririra;

import android.webkit.JavascriptInterface;

import com.pririra.service.callquest.visualLink.VLWebView;

/** What the visual link page's script may ask of the screen: close it, or let back close it. */
public class JsBridge {
    private final VLWebView activity;

    public JsBridge(VLWebView activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(() -> VLWebView.closeActivity(activity));
    }

    @JavascriptInterface
    public void setBackEnabled(boolean enabled) {
        VLWebView.setBackEnabled(activity, enabled);
    }
}
