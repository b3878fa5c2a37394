package com.secuchart.android.sdk.base.model;

/** Stand-in (fake-app finder SDK): how a check ended. */
public enum FinderResultCode {
    SUCCESS, LICENSE_FAIL
}
