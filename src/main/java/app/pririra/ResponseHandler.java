package app.pririra;

import com.pririra.network.dto.ResponseModelData;

/**
 * Answer to a token request; a re-registration clears the old registration once answered
 */
public class ResponseHandler implements ResponseListener {
    private final FallbackLauncher launcher;
    private final boolean reregister;

    public ResponseHandler(FallbackLauncher launcher, boolean reregister) {
        this.launcher = launcher;
        this.reregister = reregister;
    }

    @Override
    public void onResponseReceived(ResponseModelData responseModelData, String resultCode) {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchTokenReply(launcher, responseModelData, resultCode));
        if (reregister) FallbackLauncher.resetState(launcher);
        FallbackLauncher.onDone(launcher);
    }

    @Override
    public void onNoResponse() {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchTokenReply(launcher, null, null));
        FallbackLauncher.onDone(launcher);
    }
}
