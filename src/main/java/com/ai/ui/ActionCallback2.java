/*
 * Callback with a single no-argument method, invoked when an action happens.
 */
package com.ai.ui;

public interface ActionCallback2 {
    void onAction();
}
