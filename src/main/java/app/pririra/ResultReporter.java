package app.pririra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pririra.network.LauncherNfcFeedbackHandler;
import com.pririra.service.visualars.webview.WVPayloadData;

/**
 * Sends a TapPay step's feedback (the NFC feedback log) for the payment the screen was started with
 */
public class ResultReporter {
    private final LauncherNfcFeedbackHandler handler;

    public ResultReporter(Context context, Intent payIntent) {
        this.handler = new LauncherNfcFeedbackHandler(context, payloadOf(payIntent));
    }

    /** The visual ARS payload that came with the payment request, or an empty one. */
    private static WVPayloadData payloadOf(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof WVPayloadData) return (WVPayloadData) value;
            }
        }
        return new WVPayloadData();
    }

    public void report(String mentCode, String syncCode, String seqNo, String innerStatus, String outerStatus,
                       String resCode, String resMessage, String traceId) {
        handler.setNfcFeedbackData(mentCode, syncCode, seqNo, innerStatus, outerStatus, resCode, resMessage, traceId);
    }

    public void send() {
        handler.sendNfcFeedback();
    }
}
