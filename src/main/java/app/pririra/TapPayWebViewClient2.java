package app.pririra;

import android.webkit.WebViewClient;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The stand-alone TapPay page's web client
 */
public class TapPayWebViewClient2 extends WebViewClient {
    public final TapPayStandAloneActivity activity;

    public TapPayWebViewClient2(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }
}
