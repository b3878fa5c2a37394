package com.ai.ui;

/** Interface for a one-shot action with no parameters. */
public interface ActionCallback {

    void onAction();
}
