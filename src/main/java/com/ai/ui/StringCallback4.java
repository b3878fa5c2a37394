package com.ai.ui;

public interface StringCallback4 {
    void onSuccess(String body);

    void onError(String errorMsg);

    void onCancel(String msg);
}
