package com.ai.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import kr.co.bratavex.omb.view.textview.WBTextView;

/** A loading text view stops showing as loading once it gets its text. */
public class LoadingTextWatcher implements TextWatcher {
    public final WBTextView view;

    public LoadingTextWatcher(WBTextView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (WBTextView.getLoading(view) && !TextUtils.isEmpty(s)) {
            WBTextView.setLoading(view, false);
            view.setBackgroundResource(0);
        }
    }
}
