package com.ai.ui;

/**
 * Single-method callback that delivers a result as an untyped Object, so implementers must cast it
 * to the type they expect.
 */
public interface ResultCallback4 {
    void onResult(Object result);
}
