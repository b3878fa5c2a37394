package com.ai.ui;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The app's bottom sheets; the close listener hears when a sheet closes. */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    private ActionCallback2 closeListener;

    public void setBottomSheetCloseListener(ActionCallback2 listener) {
        closeListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (closeListener != null) {
            closeListener.onAction();
        }
    }
}
