package com.ai.ui;

import android.content.Context;

public class DialogRunnable3 implements Runnable {
    public final Context context;
    public final CharSequence text;
    public final int style;
    public final DialogListener listener;

    public DialogRunnable3(Context context, CharSequence text, int style, DialogListener listener) {
        this.context = context;
        this.text = text;
        this.style = style;
        this.listener = listener;
    }

    @Override
    public void run() {
        DialogUtil.show(context, "", String.valueOf(text), style, listener);
    }
}
