package com.ai.ui;

public interface StringCallback3 {
    void onResult(String result);
}
