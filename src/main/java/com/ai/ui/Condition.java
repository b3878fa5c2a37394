/*
 * Single-method predicate: check reports whether a condition currently holds.
 */
package com.ai.ui;

public interface Condition {
    boolean check();
}
