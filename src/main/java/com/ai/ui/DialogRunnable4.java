package com.ai.ui;

import android.content.Context;

public class DialogRunnable4 implements Runnable {
    public final Context context;
    public final CharSequence message;
    public final DialogListener listener;
    public final boolean cancelable;

    public DialogRunnable4(Context context, CharSequence message, DialogListener listener, boolean cancelable) {
        this.context = context;
        this.message = message;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        DialogUtil.show(this.context, String.valueOf(this.message), this.listener, this.cancelable);
    }
}
