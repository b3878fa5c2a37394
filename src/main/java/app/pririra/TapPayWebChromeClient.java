package app.pririra;

import android.webkit.WebChromeClient;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The stand-alone TapPay page's chrome client
 */
public class TapPayWebChromeClient extends WebChromeClient {
    public final TapPayStandAloneActivity activity;

    public TapPayWebChromeClient(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }
}
