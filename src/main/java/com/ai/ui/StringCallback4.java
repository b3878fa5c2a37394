package com.ai.ui;

public interface StringCallback4 {
    void onSuccess(String body);

    void onError(String errorMsg);

    void onCancel(String msg);

    /** The bridge hands a login's next URL on under this name too. */
    default void onResult(String msg) {
        onCancel(msg);
    }
}
