package ocs;

import com.pririra.network.LauncherFeedbackHandler;
import com.pririra.network.MultiUrlConnection;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

/** Logs the answer to a feedback that LauncherFeedbackHandler sent. */
public final class ExceptionFeedbackListener implements MultiUrlConnection.OnHttpConnectionListener {
    private final LauncherFeedbackHandler handler;

    public ExceptionFeedbackListener(LauncherFeedbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConnectionResult(ResponseModelData responseModel, String resultCode, Object lock) {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + resultCode);
    }

    @Override
    public void onCanceled() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onConnectionFail() {
        PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
