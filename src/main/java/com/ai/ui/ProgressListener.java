/*
 * Receives progress updates, either as a current value alone or with a maximum.
 */
package com.ai.ui;

public interface ProgressListener {
    void onProgress(int current);

    void onProgress(int current, int max);
}
