package app.pririra;

import com.pririra.network.dto.ResponseModelData;

/**
 * Answer to the pending-result request of FallbackLauncher
 */
public class RequestCallback implements ResponseListener {
    private final FallbackLauncher launcher;

    public RequestCallback(FallbackLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onResponseReceived(ResponseModelData responseModelData, String resultCode) {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchFinalReply(launcher, responseModelData, resultCode));
        FallbackLauncher.onDone(launcher);
    }

    @Override
    public void onNoResponse() {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchFinalReply(launcher, null, null));
        FallbackLauncher.onDone(launcher);
    }
}
