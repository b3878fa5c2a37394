/*
 * One-method callback interface: onCloseAdapter, with no arguments and no result.
 */
package com.ai.ui;

public interface AdapterCloseListener {
    void onCloseAdapter();
}
