/*
 * Holds dialog arguments so a dialog can be shown later, for example after posting to the UI
 * thread. The first constructor keeps an icon, button type and flags for DialogHelper. The second
 * keeps a style for DialogUtil and sets the icon to 0 and the button type and flags to -1.
 */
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
    public final int style;
    /**
     * Selects the helper in run; only the second constructor sets it to true.
     */
    private final boolean styled;

    public ShowDialogRunnable(Context context, CharSequence title, CharSequence message, int iconRes, DialogButtonListener dialogButtonListener, int buttonType, int flags) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.listener = dialogButtonListener;
        this.buttonType = buttonType;
        this.flags = flags;
        this.style = 0;
        this.styled = false;
    }

    public ShowDialogRunnable(Context context, String title, CharSequence message, int style, DialogButtonListener listener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.style = style;
        this.listener = listener;
        this.iconRes = 0;
        this.buttonType = -1;
        this.flags = -1;
        this.styled = true;
    }

    @Override
    public void run() {
        if (styled) {
            // The cast holds because the styled constructor accepts the title only as a String.
            DialogUtil.showDialog(this.context, (String) this.title, this.message, this.style, this.listener, -1, -1);
        } else {
            DialogHelper.showDialog(context, "", title, message, iconRes, listener, buttonType, flags);
        }
    }
}
