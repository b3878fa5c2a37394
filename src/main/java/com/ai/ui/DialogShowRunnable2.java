/*
 * Runnable that shows a dialog through DialogUtil.show with an empty title, the message text and
 * the given listener.
 */
package com.ai.ui;

import android.content.Context;

public class DialogShowRunnable2 implements Runnable {

    public final Context context;
    public final CharSequence message;
    public final DialogListener listener;

    public DialogShowRunnable2(Context context, CharSequence message, DialogListener listener) {
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void run() {
        // String.valueOf turns a null message into the text "null" rather than failing.
        DialogUtil.show(context, "", String.valueOf(message),
                0, listener);
    }
}
