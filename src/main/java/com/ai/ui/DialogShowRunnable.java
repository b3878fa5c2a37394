/*
 * Runnable that captures every argument of a DialogHelper.show call so the dialog can be shown
 * later, for example when posted to a UI-thread handler.
 */
package com.ai.ui;

import android.content.Context;

public class DialogShowRunnable implements Runnable {
    public final Context context;
    public final CharSequence message;
    public final int kind;
    public final DialogButtonListener callback;
    public final int styleId;
    public final int flags;

    public DialogShowRunnable(Context context, CharSequence message, int kind, DialogButtonListener callback, int styleId, int flags) {
        this.context = context;
        this.message = message;
        this.kind = kind;
        this.callback = callback;
        this.styleId = styleId;
        this.flags = flags;
    }

    @Override
    public void run() {
        // The title is passed as an empty string, and String.valueOf turns a null message into the
        // text "null".
        DialogHelper.show(context, "", String.valueOf(message), kind, callback, styleId, flags);
    }
}
