/*
 * Implements ResponseListener by writing one info log line both when a response arrives and when
 * none arrives. The response data, the string argument and the stored FeedbackSender are never
 * read here.
 */
package app.pririra;

import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

public class LoggingResultListener implements ResponseListener {

    public final FeedbackSender delegate;

    public LoggingResultListener(FeedbackSender sender) {
        this.delegate = sender;
    }

    @Override
    public void onResponseReceived(ResponseModelData responseModelData, String str) {
        PririRaLog.i(PhoneStateMonitor.decodeXorString(""), BaseTimer.unscramble(""));
    }

    @Override
    public void onNoResponse() {
        PririRaLog.i(PhoneStateMonitor.decodeXorString(""), BaseTimer.unscramble(""));
    }

}
