package com.ai.obf;

import kr.co.bratavex.omb.data.AppGlobalData;

/** Starts the app's session over: cookies, login state and scraping data. */
public class SessionReset {

    private static final SessionReset INSTANCE = new SessionReset();

    public static SessionReset getInstance() {
        return INSTANCE;
    }

    public void reset() {
        AppGlobalData.getInstance().initCookie();
    }
}
