package com.ai.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.quavifen.api.Quavifen;

/** The wait dialog's UI thread side: a waiting answer shows the dialog with its retry count, any other closes it. */
public class QuavifenHandler extends Handler {

    public final QuavifenDialog dialog;

    public QuavifenHandler(QuavifenDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == Quavifen.EvnetCode.Continue.value() || msg.what == Quavifen.EvnetCode.ContinueInterval.value()) {
            QuavifenDialog.getMainLayout(dialog).setVisibility(View.VISIBLE);
            if (msg.obj instanceof Quavifen) {
                QuavifenDialog.getWaitCountView(dialog).setText(String.valueOf(((Quavifen) msg.obj).retry_acount));
            }
        } else {
            QuavifenDialog.dismissDialog(dialog);
        }
    }
}
