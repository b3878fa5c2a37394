package com.dalvebex.reader.callback;

import com.dalvebex.reader.RecognizerCode;
import com.dalvebex.reader.vRecognizerResult;

/** What a vRecognizer reports, on the main thread. */
public interface RecognizerCallback {
    /** A guidance message for the user while scanning. */
    void onMessage(RecognizerCode.MessageCode code);

    /** The card was read; complete is false for a result given up at the time-out. */
    void onResult(vRecognizerResult result);
}
