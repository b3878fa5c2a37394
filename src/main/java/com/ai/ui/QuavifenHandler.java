package com.ai.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.quavifen.api.ContinueData;
import com.quavifen.api.Quavifen;

/**
 * Shows the waiting-room dialog's state on the main thread: while the queue server says wait
 * (Continue, ContinueInterval) the dialog shows the people ahead and the seconds left; any other
 * answer ends the wait and closes the dialog.
 */
public class QuavifenHandler extends Handler {
    public final QuavifenDialog dialog;

    public QuavifenHandler(QuavifenDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == Quavifen.EvnetCode.Continue.value() || msg.what == Quavifen.EvnetCode.ContinueInterval.value()) {
            ContinueData data = ((Quavifen) msg.obj).getContinueData();
            QuavifenDialog.getMainLayout(dialog).setVisibility(View.VISIBLE);
            QuavifenDialog.getWaitCountView(dialog).setText(String.valueOf(data.getCurrentWaitCount()));
            QuavifenDialog.getWaitTimeView(dialog).setText(String.valueOf(data.getCurrentWaitTimeSecond()));
        } else {
            QuavifenDialog.dismissDialog(dialog);
        }
    }
}
