package app.pririra;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pririra.service.callquest.visualLink.VLWebView;

/** Chrome client of the visual link page: moves the progress bar. */
public class VisualLinkChromeClient extends WebChromeClient {
    private final VLWebView activity;

    public VisualLinkChromeClient(VLWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        VLWebView.setProgress(activity, newProgress);
    }
}
