package com.ai.ui;

/** Callback interface with a single no-argument notification. */
public interface ReadyCallback {

    void onReady();
}
