package com.ai.ui;

import android.view.WindowInsets;
import android.widget.RelativeLayout;

public class StatusBarInsetUpdater implements Runnable {
    public final StatusBarController owner;

    public StatusBarInsetUpdater(StatusBarController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int topPadding;
        WindowInsets rootInsets = StatusBarController.rootViewOf(owner).getRootWindowInsets();

        // Without attached insets, fall back to the computed status bar height
        if (rootInsets != null) {
            topPadding = rootInsets.getSystemWindowInsetTop();
        } else {
            topPadding = TextUtil.getStatusBarHeight(StatusBarController.rootViewOf(owner).getContext());
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) StatusBarController.bindingOf(owner).statusBar.getLayoutParams();
        params.height = topPadding;
        StatusBarController.bindingOf(owner).statusBar.setLayoutParams(params);
    }
}
