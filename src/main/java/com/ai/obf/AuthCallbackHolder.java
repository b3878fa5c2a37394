package com.ai.obf;

/** Where a caller of the fingerprint registration screen waits for its result. */
public class AuthCallbackHolder {
    public interface Listener {
        void onResult(String sessionId, String requestId, int result, int resultCode, String data);
    }

    private static final AuthCallbackHolder instance = new AuthCallbackHolder();
    public Listener listener;

    public static AuthCallbackHolder getInstance() {
        return instance;
    }
}
