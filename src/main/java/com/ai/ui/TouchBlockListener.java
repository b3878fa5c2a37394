/*
 * Touch listener that always returns false, so it never consumes a touch and the view's normal
 * handling, such as clicks, still runs.
 */
package com.ai.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchBlockListener implements View.OnTouchListener {
    public final AccountListAdapter owner;

    public TouchBlockListener(AccountListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
