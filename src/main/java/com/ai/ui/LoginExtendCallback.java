/*
 * Ends a session-extension attempt. Success and failure run the same two steps: reset the session
 * timer, then clear the extending flag. A failed extension therefore still restarts the timer.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.retrofit.LoginExtendRetrofit;

/**
 * Callback invoked after a login session extension request completes.
 */
public class LoginExtendCallback implements LoginExtendRetrofit.OnLoginExtendListener {

    @Override
    public void onSuccess() {
        AppGlobals.resetSessionTimer();
        AppGlobals.setLoginExtending(false);
    }

    @Override
    public void onFail() {
        AppGlobals.resetSessionTimer();
        AppGlobals.setLoginExtending(false);
    }
}
