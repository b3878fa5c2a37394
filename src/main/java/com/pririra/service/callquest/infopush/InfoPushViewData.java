/*
 * Holds one process-wide InfoPushView behind static synchronized accessors; init stops any view
 * already held and then clears the slot.
 */
package com.pririra.service.callquest.infopush;

public class InfoPushViewData {

    private static InfoPushView bannerWebView;

    synchronized public static InfoPushView getBannerWebView() {
        return bannerWebView;
    }

    synchronized public static void init() {
        // Stopping happens before clearing, so the old view is shut down.
        InfoPushView bannerWebView = getBannerWebView();
        if (bannerWebView != null) {
            bannerWebView.stop();
        }

        setBannerWebView(null);
    }

    synchronized public static void setBannerWebView(InfoPushView bannerWebView) {
        InfoPushViewData.bannerWebView = bannerWebView;
    }
}
