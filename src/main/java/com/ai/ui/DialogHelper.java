package com.ai.ui;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/** The app's message dialogs under the name these classes use: AlertDialogHelper's, with the forms they call. */
public class DialogHelper extends AlertDialogHelper {

    private DialogHelper() {
    }

    public static Dialog getCurrentDialog() {
        return getShownDialog();
    }

    public static Dialog getDialog() {
        return getShownDialog();
    }

    public static void dismiss() {
        dismissDialog();
    }

    public static Dialog showDialog(Context context, String message, DialogListener listener) {
        return show(context, message, 0, listener);
    }

    public static Dialog showDialog(Context context, String message, int buttonType, DialogListener listener) {
        return show(context, message, buttonType, listener);
    }

    public static Dialog showTypedDialog(Context context, String title, String message, int buttonType, DialogListener listener) {
        return show(context, title, message, buttonType, listener);
    }

    public static Dialog showAlertDialog(Context context, String message, DialogListener listener) {
        return show(context, message, 0, listener);
    }

    public static Dialog showChoiceDialog(Context context, String message, int buttonType, DialogListener listener) {
        return show(context, message, buttonType, listener);
    }

    public static Dialog showConfirmDialog(Context context, String message, DialogListener listener) {
        return show(context, message, 2, listener);
    }
}
