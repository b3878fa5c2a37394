/*
 * Captures a context, a message and a listener so that a dialog with a single confirm button can
 * be shown later, for example by posting this runnable to a handler.
 */
package com.ai.ui;

import android.content.Context;

import kr.or.alvivik.fdid.api.R;

/** Runnable that shows an informational dialog with a single confirm button. */
public class ConfirmDialogRunnable implements Runnable {

    public final Context context;
    public final CharSequence message;
    public final DialogListener callback;

    public ConfirmDialogRunnable(Context context, CharSequence message, DialogListener callback) {
        this.context = context;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only the context, message and listener vary between instances; every other argument is a
        // fixed constant.
        DialogUtil.showDialog(context, null, message, null, 0, callback, R.string.confirm, -1, false);
    }
}
