package app.pririra;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririra.service.callquest.visualLink.VLWebView;
import com.pririra.util.PririRaLog;

/** Web client of the visual link page: shows the progress bar while loading, hands other schemes to their apps. */
public class PageClient extends WebViewClient {
    private final VLWebView activity;

    public PageClient(VLWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        VLWebView.setProgressVisible(activity, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        VLWebView.setProgressVisible(activity, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
        return true;
    }
}
