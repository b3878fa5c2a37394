/*
 * When run, sets the held view to GONE so it stops taking layout space; it must run on the UI
 * thread.
 */
package com.ai.ui;

import android.view.View;

public class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
