package com.ai.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Counts a MessageDialog's time down once a second on its timer view, and closes it at zero. */
public class CountdownHandler extends Handler {

    public final MessageDialog dialog;

    public CountdownHandler(MessageDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        int left = MessageDialog.getTimeoutSeconds(dialog);
        MessageDialog.getTimerView(dialog).setText(String.valueOf(left));
        if (left <= 0) {
            MessageDialog.dismissFromOuter(dialog, 0);
            return;
        }
        MessageDialog.decrementTimeout(dialog);
        sendEmptyMessageDelayed(0, 1000);
    }
}
