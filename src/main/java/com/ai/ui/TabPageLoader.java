package com.ai.ui;

/**
 * 문자열 결과를 전달받기 위한 콜백 인터페이스.
 */
public interface TabPageLoader {
    /**
     * 결과 전달.
     * 
     * @param tab 전달된 문자열
     */
    void onValue(String tab);
}
