package org.alvivik.mobile.ui.componenet;

/**
 * UI 컴포넌트의 이벤트를 전달받는 리스너
 */
public interface UIEventListener {
    void onUIEvent(int eventCode, Object anyObject);
}
