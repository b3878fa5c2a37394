package com.solrelia.smartmedic.core;

import android.content.Context;

/** Holds the scanner that the rooting checks use, until released. */
public final class RootingManager {
    private static SmartMedicScannerImpl scanner;

    private RootingManager() {
    }

    static synchronized SmartMedicScannerImpl scanner(Context context) {
        if (scanner == null) {
            scanner = new SmartMedicScannerImpl(context);
        }
        return scanner;
    }

    public static synchronized void release(Context context) {
        if (scanner != null) {
            scanner.release();
            scanner = null;
        }
    }
}
