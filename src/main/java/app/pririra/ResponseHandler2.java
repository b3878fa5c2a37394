package app.pririra;

import com.pririra.network.dto.ResponseModelData;

/**
 * Hands the answer of one registration request to FallbackLauncher and reports its status
 */
public class ResponseHandler2 implements ResponseListener {
    private final FallbackLauncher launcher;

    public ResponseHandler2(FallbackLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onResponseReceived(ResponseModelData responseModelData, String resultCode) {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchCodeReply(launcher, responseModelData, resultCode));
        FallbackLauncher.onDone(launcher);
    }

    @Override
    public void onNoResponse() {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchCodeReply(launcher, null, null));
        FallbackLauncher.onDone(launcher);
    }
}
