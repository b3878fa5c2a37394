package ocs;

import com.pririra.service.visualars.webview.WVClientManager;

/** Holds the one shared WVClientManager. */
public final class WVClientManagerHolder {
    private static final WVClientManager INSTANCE = new WVClientManager();

    private WVClientManagerHolder() {
    }

    public static WVClientManager getInstance() {
        return INSTANCE;
    }
}
