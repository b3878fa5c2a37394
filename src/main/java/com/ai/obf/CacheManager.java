package com.ai.obf;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

/** Drops what the web screens kept of the signed-in session: cookies and web storage. */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public void clear() {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
    }
}
