package app.pririra;

import com.pririra.network.dto.ResponseModelData;

/**
 * Hands the answer of one registration request to FallbackLauncher and reports its status
 */
public class TaskCallback implements ResponseListener2 {
    private final FallbackLauncher launcher;

    public TaskCallback(FallbackLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onResponse(ResponseModelData model, String resultCode, Object custom) {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchClientReply(launcher, model, resultCode));
        FallbackLauncher.onDone(launcher);
    }

    @Override
    public void onDone() {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchClientReply(launcher, null, null));
        FallbackLauncher.onDone(launcher);
    }
}
