package app.pririra;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * Answer to the pending-result request of FallbackLauncher, or to the stand-alone TapPay screen's
 * payment key request (the page hears the answer; no answer ends the payment)
 */
public class RequestCallback implements ResponseListener {
    private final FallbackLauncher launcher;
    private final TapPayStandAloneActivity activity;

    public RequestCallback(FallbackLauncher launcher) {
        this.launcher = launcher;
        this.activity = null;
    }

    public RequestCallback(TapPayStandAloneActivity activity, byte[] data, String payload) {
        this.launcher = null;
        this.activity = activity;
    }

    @Override
    public void onResponseReceived(ResponseModelData responseModelData, String resultCode) {
        if (activity != null) {
            TapPayStandAloneActivity.evaluateJsFrom(activity, resultCode);
            return;
        }
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchFinalReply(launcher, responseModelData, resultCode));
        FallbackLauncher.onDone(launcher);
    }

    @Override
    public void onNoResponse() {
        if (activity != null) {
            activity.onCallbackError(null);
            return;
        }
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchFinalReply(launcher, null, null));
        FallbackLauncher.onDone(launcher);
    }
}
