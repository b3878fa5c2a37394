package app.pririra;

import com.pririra.network.dto.ResponseModelData;

/**
 * Answer to the unregistration request: reports it and clears the registration
 */
public class ReportCallback implements ResponseListener {
    private final FallbackLauncher launcher;

    public ReportCallback(FallbackLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onResponseReceived(ResponseModelData responseModelData, String resultCode) {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchNoticeReply(launcher, responseModelData, resultCode));
        FallbackLauncher.resetState(launcher);
    }

    @Override
    public void onNoResponse() {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchNoticeReply(launcher, null, null));
    }
}
