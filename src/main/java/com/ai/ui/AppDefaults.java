/*
 * Holds one shared CertViewModel, created once at class load by passing null to its constructor;
 * the private constructor prevents AppDefaults instances.
 */
package com.ai.ui;

public class AppDefaults {
    public static final CertViewModel defaults;

    private AppDefaults(){ }

    static {
        CertViewModel initialValue = null;
        defaults = new CertViewModel(initialValue);
    }
}
