package com.ai.obf;

/** Where a caller of the PIN signing screen waits for its result. */
public class CallbackRegistry {
    public interface Listener {
        void onResult(String callback, String signData, String result);
    }

    private static final CallbackRegistry instance = new CallbackRegistry();
    public Listener listener;

    public static CallbackRegistry getInstance() {
        return instance;
    }
}
