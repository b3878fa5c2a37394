package com.quarira.transkey;

import android.app.Dialog;
import android.view.View;

/** Told when the dialog keypad has made its views, with its top layout. */
public interface KeypadLayoutListener {
    void onDialogCreated(Dialog dialog, View layout);
}
