package com.solrelia.smartmedic.core;

import android.content.Context;

/** Versions of the installed engine and patterns. */
public final class CoreEngine {
    private static CoreEngine instance;
    private final SmartMedicUpdaterImpl updater;

    private CoreEngine(Context context) {
        updater = new SmartMedicUpdaterImpl(context);
    }

    public static synchronized CoreEngine getInstance(Context context) {
        if (instance == null) {
            instance = new CoreEngine(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return instance;
    }

    public String engineVersion() {
        return updater.L();
    }

    public String patternVersion() {
        return updater.M();
    }

    /** File patterns are part of the same pattern set. */
    public String filePatternVersion() {
        return updater.M();
    }

    public String dualEngineDate() {
        return updater.A();
    }
}
