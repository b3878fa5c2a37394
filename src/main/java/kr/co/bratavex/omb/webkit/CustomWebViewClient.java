package kr.co.bratavex.omb.webkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ai.ui.TextCallback;

/**
 * The web screens' page client: tells the screen's listener that a page starts (onResult) and
 * ends (onCancel), and hands it each link that leaves the page (onError), which the screen opens.
 */
public class CustomWebViewClient extends WebViewClient {
    private final Context context;
    private final TextCallback listener;

    public CustomWebViewClient(Context context, TextCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        listener.onResult(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.onCancel(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        listener.onError(request.getUrl().toString());
        return true;
    }
}
