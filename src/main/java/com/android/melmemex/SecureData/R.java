package com.android.melmemex.SecureData;

public final class R {
    private R() {
    }
}
