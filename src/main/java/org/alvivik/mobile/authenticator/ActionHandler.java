package org.alvivik.mobile.authenticator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 패턴 화면에서 보낸 action 메시지를 NewPatternManager 로 전달하는 Handler
 */
class ActionHandler extends Handler {
    private final NewPatternManager manager;

    ActionHandler(NewPatternManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        manager.handleMessage(msg);
    }
}
