package com.solrelia.smartmedic.core;

import android.content.Context;

import com.solrelia.smartmedic.SmartMedic;

public final class CoreUtil {
    private CoreUtil() {
    }

    /** The engine's licence is in place (SmartMedic.hasLicense). */
    public static boolean isEnabled(Context context) {
        return SmartMedic.hasLicense(context);
    }
}
