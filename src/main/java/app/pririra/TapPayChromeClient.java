package app.pririra;

import android.content.Intent;
import android.webkit.WebChromeClient;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * The TapPay page's chrome client
 */
public class TapPayChromeClient extends WebChromeClient {
    public final TapPayActivity activity;
    public final Intent payIntent;

    public TapPayChromeClient(TapPayActivity activity, Intent payIntent) {
        this.activity = activity;
        this.payIntent = payIntent;
    }
}
