/*
 * Callbacks for a reset, a progress total, a message, a change of the enabled flag and a change of
 * index.
 */
package com.ai.ui;

public interface StateListener {

    void onReset();

    void onProgress(int total);

    void onMessage(String msg);

    void onEnabledChanged(boolean enabled);

    void onIndexChanged(int position);

}
