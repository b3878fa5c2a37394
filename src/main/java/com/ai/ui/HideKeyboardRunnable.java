/*
 * Runnable that hides the soft keyboard for one EditText, so the hiding can be posted to run
 * later.
 */
package com.ai.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kr.co.bratavex.omb.data.bridge.CheckCustomerCode;

/**
 * 입력창의 키패드를 닫는 작업을 수행함.
 */
public class HideKeyboardRunnable implements Runnable {

    private final Context context;
    private final EditText input;

    public HideKeyboardRunnable(Context context, EditText input) {
        this.context = context;
        this.input = input;
    }

    @Override
    public void run() {
        // The service is looked up by a decoded name and cast to InputMethodManager; hiding uses
        // the input's window token with no flags.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                CheckCustomerCode.decodeXorString(""));
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
}
