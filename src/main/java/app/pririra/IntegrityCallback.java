package app.pririra;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * The card company's key update ended: on success the TapPay screen reads the card, else the payment fails
 */
public class IntegrityCallback implements CellfieEntryCallback {
    public final TapPayActivity activity;

    public IntegrityCallback(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        activity.approvePayment();
    }

    @Override
    public void fail() {
        activity.onPaymentError();
    }
}
