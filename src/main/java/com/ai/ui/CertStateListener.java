package com.ai.ui;

public interface CertStateListener {
    void onComplete();
    void onReady(ResultCallback2 callback);
    void onCancel();
}
