/*
 * Global layout listener that asks KeyboardResizer to adjust for the stored activity on every
 * layout pass of the observed view tree.
 */
package com.ai.ui;

import android.app.Activity;
import android.view.ViewTreeObserver;

public class ScreenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardResizer controller;
    public final Activity activity;

    public ScreenLayoutListener(KeyboardResizer controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // This runs on every global layout, which can happen many times, so the work in adjustFor
        // is repeated each time.
        KeyboardResizer.adjustFor(controller, activity);
    }
}
