package app.pririra;

import android.webkit.WebViewClient;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * The TapPay page's web client
 */
public class TapPayWebViewClient extends WebViewClient {
    public final TapPayActivity activity;

    public TapPayWebViewClient(TapPayActivity activity) {
        this.activity = activity;
    }
}
