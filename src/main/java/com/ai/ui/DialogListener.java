package com.ai.ui;

import android.app.Dialog;

public interface DialogListener {
    void onPressButton(int which, Dialog dialog);
}
