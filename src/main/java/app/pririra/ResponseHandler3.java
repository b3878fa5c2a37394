package app.pririra;

import com.pririra.network.dto.ResponseModelData;

/**
 * Answer to the first registration, which stores the registered number with the result
 */
public class ResponseHandler3 implements ResponseListener2 {
    private final FallbackLauncher launcher;
    private final String number;

    public ResponseHandler3(FallbackLauncher launcher, String number) {
        this.launcher = launcher;
        this.number = number;
    }

    @Override
    public void onResponse(ResponseModelData model, String resultCode, Object custom) {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchResponse(launcher, model, resultCode, number));
        FallbackLauncher.onDone(launcher);
    }

    @Override
    public void onDone() {
        FallbackLauncher.reportStatus(launcher, FallbackLauncher.dispatchResponse(launcher, null, null, number));
        FallbackLauncher.onDone(launcher);
    }
}
