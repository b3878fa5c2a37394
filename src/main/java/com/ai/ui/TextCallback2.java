package com.ai.ui;

public interface TextCallback2 {
    void onText(String text);
    /**
     * 문자열 데이터를 받는 콜백 메서드. <br>
     */
    void onTextWithData(String key, StringCallback3 callback);
}
