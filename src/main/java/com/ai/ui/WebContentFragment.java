package com.ai.ui;

import android.os.Bundle;

import kr.co.bratavex.omb.util.DeviceUtil2;

/**
 * Fragment that hosts the main WebView and loads the default URL on creation.
 * Provides pending URL support so that links can be loaded before the WebView is ready.
 */
public class WebContentFragment extends BaseWebActivity {

    public static String defaultUrl = "about:blank";
    public static String BASE_URL = AppGlobals.serverUrl + AppGlobals.mainPagePath;

    /** Set before the WebView is initialized; applied in onActivityCreated. */
    public String pendingLoadUrl = null;

    /** URL used by loadUrl when it is called with null. */
    public static String pendingUrl = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (pendingLoadUrl != null) {
            loadUrl(pendingLoadUrl);
            pendingLoadUrl = null;
        } else {
            loadUrl(defaultUrl);
        }
    }

    /** Loads the given URL, falling back to the pending or base URL when null. */
    public void loadUrl(String url) {
        String resolvedUrl = url != null ? url
                : (pendingUrl == null ? BASE_URL : DeviceUtil2.toWebUrl(pendingUrl));

        if (binding != null && binding.webview != null) {
            binding.webview.loadUrl(resolvedUrl);
        } else {
            pendingLoadUrl = resolvedUrl;
        }
    }

    /** Stores a URL to load once the WebView becomes available. */
    public static void setPendingUrl(String pendingUrl) {
        WebContentFragment.pendingUrl = pendingUrl;
    }
}
