/*
 * Runnable that holds the arguments of one DialogHelper.show call, so the dialog can be shown
 * later on whichever thread runs it.
 */
package com.ai.ui;

import android.content.Context;

public class DialogRunnable implements Runnable {

    public final Context context;
    public final String text;
    public final CharSequence message;
    public final int iconId;
    public final DialogButtonListener listener;
    public final int flags;

    @Override
    public void run() {
        // String.valueOf turns the CharSequence into a String, so a null message becomes the text
        // "null".
        DialogHelper.show(context, text, String.valueOf(message), iconId, listener, flags);
    }

    public DialogRunnable(Context context, String text, CharSequence message, int iconId, DialogButtonListener listener, int flags) {
        this.context = context;
        this.text = text;
        this.message = message;
        this.iconId = iconId;
        this.listener = listener;
        this.flags = flags;
    }
}
