package app.pririra;

import com.velderia.cellfie.entry.data.ResponseCode;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * Shows the card reader's response on the TapPay page
 */
public class ResponseStepTask implements Runnable {
    public final PaymentEntryCallback owner;
    public final ResponseCode code;

    public ResponseStepTask(PaymentEntryCallback owner, ResponseCode code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        TapPayActivity.getWebView(owner.activity).loadUrl(KeyStrings.getString("") + code);
    }
}
