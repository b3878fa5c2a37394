package com.ai.obf;

/** Where a caller of the fingerprint sign-in screen waits for its result. */
public class AuthResultHolder {
    public interface Listener {
        void onResult(String callbackName, String challenge, int result, int authType, String token);
    }

    private static final AuthResultHolder instance = new AuthResultHolder();
    public Listener listener;

    public static AuthResultHolder getInstance() {
        return instance;
    }
}
