package com.ai.ui;

/** A dialog's button listener, under the name the sign-in screens' dialogs use; one type for both dialog helpers. */
public interface DialogButtonListener extends DialogListener, kr.co.bratavex.omb.view.dialog.DialogButtonListener {
}
