package org.alvivik.mobile.ui.viewmodel;

import android.os.Message;

/**
 * 화면에 전달되는 ViewModel의 기본 클래스. 화면 갱신 뒤 보낼 action 을 하나 담을 수 있다.
 */
public abstract class ViewModel {
    private Message pendingAction;

    public void appendAction(Message action) {
        pendingAction = action;
    }

    public boolean hasPendingAction() {
        return pendingAction != null;
    }

    public Message getPendingAction() {
        return pendingAction;
    }
}
