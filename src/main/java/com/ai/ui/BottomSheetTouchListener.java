/*
 * Touch listener that, on a finger-down event, asks the sheet's BottomSheetBehavior to change
 * state if a behavior is set.
 */
package com.ai.ui;

import android.view.MotionEvent;
import android.view.View;

public class BottomSheetTouchListener implements View.OnTouchListener {
    public final LogTagA sheet;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN and state 5 is BottomSheetBehavior.STATE_HIDDEN;
        // returning false leaves the event for other handlers.
        if (motionEvent.getAction() == 0 && (this.sheet.bottomSheetBehavior) != null) {
            this.sheet.bottomSheetBehavior.setState(5);
        }
        return false;
    }

    public BottomSheetTouchListener(LogTagA sheet) {
        this.sheet = sheet;
    }
}
