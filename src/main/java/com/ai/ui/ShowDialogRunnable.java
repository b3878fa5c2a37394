package com.ai.ui;

import android.content.Context;

public class ShowDialogRunnable implements Runnable {
    public final Context context;
    public final int flags;
    public final DialogButtonListener listener;
    public final CharSequence message;
    public final int iconRes;
    public final CharSequence title;
    public final int buttonType;

    public ShowDialogRunnable(Context context, CharSequence title, CharSequence message, int iconRes, DialogButtonListener dialogButtonListener, int buttonType, int flags) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.listener = dialogButtonListener;
        this.buttonType = buttonType;
        this.flags = flags;
    }

    @Override
    public void run() {
        DialogHelper.showDialog(context, "", title, message, iconRes, listener, buttonType, flags);
    }
}
