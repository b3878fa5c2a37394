/*
 * Contract pairing a refresh step with indexed text lookup through textAt.
 */
package com.ai.ui;

public interface KeyDerivation {
    void refresh();

    String textAt(int index);
}
