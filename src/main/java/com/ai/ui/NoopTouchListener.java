/*
 * Touch listener that never consumes an event: onTouch returns false, so the view's normal touch
 * handling still runs, and the owner adapter is only stored.
 */
package com.ai.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 항상 false 반환 (소비하지 않음)
 */
public class NoopTouchListener implements View.OnTouchListener {

    public final AccountListAdapter owner;

    public NoopTouchListener(AccountListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
