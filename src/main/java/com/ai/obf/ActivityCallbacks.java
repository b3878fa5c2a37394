package com.ai.obf;

/** What a main screen hears from its pages: a message, the end of the sign-in, a refresh. */
public interface ActivityCallbacks {
    void onMessage(String message);

    void onAuthCleared();

    void onRefresh();
}
