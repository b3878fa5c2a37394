package com.samsung.android.sdk;

/** Stand-in for the Samsung Pass SDK's exception for a device without the SDK's support. */
public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
