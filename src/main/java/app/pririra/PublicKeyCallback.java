package app.pririra;

import com.pririra.network.dto.ResponseModelData;

import com.pririra.service.tappay.view.TapPayActivity;

/**
 * The payment key server's answer for the TapPay screen: the page hears it, no answer fails the payment
 */
public class PublicKeyCallback implements ResponseListener {
    public final TapPayActivity activity;
    public final byte[] data;
    public final String payload;

    public PublicKeyCallback(TapPayActivity activity, byte[] data, String payload) {
        this.activity = activity;
        this.data = data;
        this.payload = payload;
    }

    @Override
    public void onResponseReceived(ResponseModelData responseModelData, String resultCode) {
        TapPayActivity.loadPageFrom(activity, resultCode);
    }

    @Override
    public void onNoResponse() {
        activity.onPaymentError();
    }
}
