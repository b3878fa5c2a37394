/*
 * Runnable that shows a message dialog with no title through DialogHelper, using the captured
 * listener and dialog type. It then attaches the captured cancel listener to the dialog it got
 * back.
 */
package com.ai.ui;

import android.content.Context;
import android.content.DialogInterface;

public class DialogShowTask implements Runnable {
    public final Context context;
    public final CharSequence message;
    public final DialogListener callback;
    public final DialogInterface.OnCancelListener cancelListener;
    public final int dialogType;

    public DialogShowTask(Context ctx, CharSequence msg, DialogListener cb,
                          DialogInterface.OnCancelListener lis, int type) {
        context = ctx;
        message = msg;
        callback = cb;
        cancelListener = lis;
        dialogType = type;
    }

    @Override
    public void run() {
        // A null message becomes the text "null" through String.valueOf. The fixed arguments 0, -1
        // and true go to DialogHelper unchanged.
        MessageDialog dialog = DialogHelper.show(context, "", String.valueOf(message), "", 0, callback,
                dialogType, -1, true);
        // DialogHelper.show can return null, and in that case no cancel listener is attached.
        if (dialog != null) {
            dialog.setOnCancelListener(cancelListener);
        }
    }
}
