/*
 * Two-action callback: one method for the primary choice and one for the secondary.
 */
package com.ai.ui;

public interface SimpleCallback2 {
    void onPrimary();
    void onSecondary();
}
