/*
 * Holds a context, a message and a listener, and shows a two-button dialog only when run() is
 * called. The title and fourth argument are passed as null, and the button labels come from the
 * confirm and cancel string resources.
 */
package com.ai.ui;

import android.content.Context;

import kr.or.alvivik.fdid.api.R;

public class DialogShowTask2 implements Runnable {
    public final Context context;
    public final CharSequence message;
    public final DialogListener listener;

    @Override
    public void run() {
        DialogUtil.show(
                context,
                null,
                message,
                null,
                2,
                listener,
                R.string.confirm,
                R.string.cancel);
    }

    public DialogShowTask2(Context context, CharSequence message, DialogListener listener) {
        this.context = context;
        this.message = message;
        this.listener = listener;
    }
}
