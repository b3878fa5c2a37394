package app.pririra;

import com.velderia.cellfie.entry.callback.CellfieEntryCallback;
import com.velderia.cellfie.entry.data.ResponseCode;
import com.velderia.cellfie.entry.data.ReturnData;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * The card reader's answer to the stand-alone screen: its result shows on the page, success goes to the page's
 * script, failure ends the payment
 */
public class NfcReaderCallback implements CellfieEntryCallback {
    public final TapPayStandAloneActivity activity;
    public final ReturnData data;

    public NfcReaderCallback(TapPayStandAloneActivity activity, ReturnData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void execute() {
        activity.runOnUiThread(() -> {
            if (TapPayStandAloneActivity.getWebView(activity) != null) {
                TapPayStandAloneActivity.getWebView(activity).post(new PaymentResultTask(this, ResponseCode.valueOfCode(data.getOutResponseCode())));
            }
        });
    }

    @Override
    public void success() {
        TapPayStandAloneActivity.evaluateJsFrom(activity, KeyStrings.getString("") + data.getOutResponseCode());
    }

    @Override
    public void fail() {
        activity.onCallbackFailed(data.getOutResponseCode(), null);
    }
}
