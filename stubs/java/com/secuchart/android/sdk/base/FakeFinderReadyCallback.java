package com.secuchart.android.sdk.base;

/** Stand-in (fake-app finder SDK, not served by any registry): told whether the finder could start. */
public interface FakeFinderReadyCallback {
    void onFakeFinderReady();

    void onFakeFinderReadyFail(int resultCode);
}
