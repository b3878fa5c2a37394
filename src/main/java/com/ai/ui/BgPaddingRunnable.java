/*
 * Runnable that zeroes the left, top and right padding of the host's bgLayout and sets its bottom
 * padding to 60, converted to pixels by IntentReader.dimensionToPixels with the root view's
 * resources.
 */
package com.ai.ui;

public class BgPaddingRunnable implements Runnable {
    public final StatusBarController host;

    public BgPaddingRunnable(StatusBarController host) {
        this.host = host;
    }

    @Override
    public void run() {
        UrlEncoder.getStatusBarHeight(StatusBarController.getRootView(this.host).getContext());

        int y = IntentReader.dimensionToPixels(60, StatusBarController.getRootView(this.host).getResources());

        StatusBarController.getBinding(this.host).bgLayout.setPadding(0, 0, 0, y);
    }
}
