package app.pririra;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririra.util.PririRaLog;

public class UrlOverrideClient extends WebViewClient {

    public final WebOverlayClient host;

    private boolean handleUrl(String url) {
        WebView webView = WebOverlayClient.getWebView(this.host);
        if (webView == null) {
            return false;
        }
        PririRaLog.d(DateHelper.xorDecode(""), StringResolver.decode("") + url);
        WebOverlayClient.getWebView(this.host).loadUrl(url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }

    public UrlOverrideClient(WebOverlayClient host) {
        this.host = host;
    }
}
