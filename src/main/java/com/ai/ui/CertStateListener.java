package com.ai.ui;

public interface CertStateListener {
    void setCallback(ResultCallback2 callback);
    void initCert();
    void startWithDelay();
}
