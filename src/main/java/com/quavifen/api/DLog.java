package com.quavifen.api;

import android.util.Log;

public final class DLog {
    private DLog() {
    }

    public static void d(String message) {
        Log.d("Quavifen", message);
    }
}
