package com.ai.obf;

/** Where a caller of the fingerprint signing screen waits for its result. */
public class SignCallbackHolder {
    public interface Listener {
        void onSignResult(String transactionId, String sessionId, int result, int requestType, String signData);
    }

    private static final SignCallbackHolder instance = new SignCallbackHolder();
    public Listener listener;

    public static SignCallbackHolder getInstance() {
        return instance;
    }
}
