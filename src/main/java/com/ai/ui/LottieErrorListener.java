/*
 * Lottie failure listener that logs a fixed prefix string followed by the throwable's message, and
 * takes no other action.
 */
package com.ai.ui;

import com.airbnb.lottie.LottieListener;

public class LottieErrorListener implements LottieListener<Throwable> {
    public final LottieOwner owner;

    public LottieErrorListener(LottieOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Throwable t) {
        String logStr1 = StringDecoder.decodeXor((Object) "");
        AppLogger.logInfo(new StringBuilder().insert(0, logStr1).append(t.getMessage()).toString());
    }
}
