package com.ai.ui;

import com.ai.obf.SignHost;

import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;

/**
 * Relays a pattern-authentication result to the host screen. A success value is logged and then
 * passed to the screen's callback under the stored key. An error only logs a fixed message and
 * shows the error text, so the key is not used on that path.
 */
public class PatternAuthCallback implements StringCallback2 {

    public final SignHost screen;
    public final String key;

    public PatternAuthCallback(SignHost screen, String key) {
        this.screen = screen;
        this.key = key;
    }

    @Override
    public void onSuccess(String str) {
        AppLogger.logWarning(SignHost.getLogTag(screen), new StringBuilder()
                .insert(0, PatternAuthResponse.decodeXorString("")).append(str).toString()
        );

        screen.sendCallback(key, str);
    }

    @Override
    public void onError(String str) {
        AppLogger.logWarning(SignHost.getLogTag(screen), FloorBannerMap.unmaskString(""));

        SignHost.invokeShowMessage(screen, str);
    }
}
