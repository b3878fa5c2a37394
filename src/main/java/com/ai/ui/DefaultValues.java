/*
 * Two public compile-time string constants, named for a default value and a default key.
 */
package com.ai.ui;

public class DefaultValues {
    public static final String DEFAULT_VALUE = "";
    public static final String DEFAULT_KEY = "";
}
