/*
 * Callback receiving a string value together with a StringCallback3.
 */
package com.ai.ui;

public interface StringCallback5 {
    void onResult(String value, StringCallback3 callback);
}
