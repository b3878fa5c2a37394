package app.pririra;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

/** Logs the answer to a simple feedback of FeedbackSender. */
public class ResponseLogCallback implements ResponseListener {
    public final FeedbackSender sender;

    public ResponseLogCallback(FeedbackSender sender) {
        this.sender = sender;
    }

    @Override
    public void onResponseReceived(ResponseModelData responseModelData, String resultCode) {
        PririRaLog.i(ValueHolder.unscramble(""), ValueHolder.unscramble("") + resultCode);
    }

    @Override
    public void onNoResponse() {
        PririRaLog.i(ValueHolder.unscramble(""), ValueHolder.unscramble(""));
    }
}
