package com.ai.ui;

public interface ThreeStringListener {
    void onResult(String resCode, String resMsg, String resData);
}
