/*
 * Callback with two methods: one for a confirm outcome and one for a cancel outcome.
 */
package com.ai.ui;

public interface SimpleCallback {
    void onConfirm();
    void onCancel();
}
