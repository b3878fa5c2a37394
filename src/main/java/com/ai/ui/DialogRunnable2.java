/*
 * Runnable that shows a DialogHelper dialog with the captured title, message, button text, type
 * and listener when it is run, for example after being posted to a handler.
 */
package com.ai.ui;

import android.content.Context;

import java.util.Objects;

public class DialogRunnable2 implements Runnable {
    public final Context context; public final String title; public final DialogListener callback; public final CharSequence buttonText; public final CharSequence message; public final int dialogType;

    public DialogRunnable2(Context ctx, String ttl, CharSequence msg, CharSequence btn, int type, DialogListener cb) {
        context = ctx;
        title = ttl;
        message = msg;
        buttonText = btn;
        dialogType = type;
        callback = cb;
    }

    @Override
    public void run() {
        // String.valueOf turns a null message into the text "null", while Objects.toString passes
        // a null button text on as null.
        DialogHelper.show(context, title, String.valueOf(message), Objects.toString(buttonText, null), dialogType, callback);
    }
}
