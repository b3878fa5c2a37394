package kr.co.bratavex.omb.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ai.ui.DialogListener;
import com.ai.ui.MessageDialog;

import kr.co.bratavex.omb.R;

/**
 * Shows the app's message dialogs (com.ai.ui.MessageDialog), one at a time. The button type is
 * MessageDialog's style: 0, 1 and 5 have one button, 2, 3 and 6 a confirm and a cancel button.
 * The listener gets 0 for the confirm button and 1 for the cancel button.
 */
public class AlertDialogHelper {

    /** Button types of the message dialog. */
    public enum DIALOG_TYPE {
        DEFAULT(0),
        ALERT(0),
        SINGLE_BUTTON(0),
        CONFIRM(2);

        public final int value;
        public final int code;
        public final int label;

        DIALOG_TYPE(int value) {
            this.value = value;
            this.code = value;
            this.label = value;
        }
    }

    private static MessageDialog current;

    protected AlertDialogHelper() {
    }

    /** The dialog shown now, or null. */
    public static MessageDialog getShownDialog() {
        return isDialogShowing() ? current : null;
    }

    public static boolean isDialogShowing() {
        return current != null && current.isShowing();
    }

    public static boolean isShowing() {
        return isDialogShowing();
    }

    public static void dismissDialog() {
        if (isDialogShowing()) {
            current.dismiss();
        }
        current = null;
    }

    public static MessageDialog show(Context context, String message, int buttonType, DialogListener listener) {
        return show(context, "", message, "", buttonType, listener, R.string.common_confirm, R.string.common_cancel, true);
    }

    public static MessageDialog show(Context context, String message, DialogListener listener) {
        return show(context, message, 0, listener);
    }

    public static MessageDialog show(Context context, String message, DialogListener listener, boolean cancelable) {
        return show(context, "", message, "", 0, listener, R.string.common_confirm, R.string.common_cancel, cancelable);
    }

    public static MessageDialog show(Context context, String title, String message, int buttonType, DialogListener listener) {
        return show(context, title, message, "", buttonType, listener, R.string.common_confirm, R.string.common_cancel, true);
    }

    /** The same dialog under the name the bridge's listeners call. */
    public static MessageDialog showDialog(Context context, String title, String message, int buttonType, DialogListener listener) {
        return show(context, title, message, buttonType, listener);
    }

    public static MessageDialog show(Context context, String title, String message, String extraMessage, int buttonType, DialogListener listener) {
        return show(context, title, message, extraMessage, buttonType, listener, R.string.common_confirm, R.string.common_cancel, true);
    }

    public static MessageDialog show(Context context, String message, int buttonType, DialogListener listener, int confirmText, int cancelText) {
        return show(context, "", message, "", buttonType, listener, confirmText, cancelText, true);
    }

    public static MessageDialog show(Context context, String title, String message, int buttonType, DialogListener listener, int confirmText, int cancelText) {
        return show(context, title, message, "", buttonType, listener, confirmText, cancelText, true);
    }

    public static MessageDialog show(Context context, String title, String message, int buttonType, DialogListener listener, int confirmText) {
        return show(context, title, message, "", buttonType, listener, confirmText, R.string.common_cancel, true);
    }

    /** A dialog with a confirm button only. */
    public static MessageDialog showConfirm(Context context, String message, DialogListener listener) {
        return show(context, message, 0, listener);
    }

    /** A confirm dialog with a cancel button; the confirm button says confirmText. */
    public static MessageDialog showConfirm(Context context, String message, DialogListener listener, int confirmText, boolean cancelable) {
        return show(context, "", message, "", 2, listener, confirmText, R.string.common_cancel, cancelable);
    }

    public static MessageDialog showAlert(Context context, String message, DialogListener listener) {
        return show(context, message, 0, listener);
    }

    public static MessageDialog showAlert(Context context, CharSequence message, DialogListener listener) {
        return showAlert(context, String.valueOf(message), listener);
    }

    /**
     * Shows the dialog, over the one shown before (which is closed). Nothing shows when the
     * activity is finishing.
     */
    public static MessageDialog show(Context context, String title, String message, String extraMessage, int buttonType,
                                     DialogListener listener, int confirmText, int cancelText, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        dismissDialog();
        MessageDialog dialog = new MessageDialog(context, buttonType);
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (!TextUtils.isEmpty(extraMessage)) {
            dialog.setSecondaryMessage(extraMessage);
        }
        dialog.setConfirmButton(confirmText, v -> {
            if (listener != null) listener.onPressButton(0, dialog);
        });
        boolean twoButtons = buttonType == 2 || buttonType == 3 || buttonType == 6;
        dialog.setCancelButton(twoButtons ? cancelText : -1, v -> {
            if (listener != null) listener.onPressButton(1, dialog);
        });
        dialog.setCancelable(cancelable);
        current = dialog;
        dialog.show();
        return dialog;
    }
}
