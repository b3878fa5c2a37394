package com.solrelia.smartmedic.core;

import android.content.Context;

public final class RootChecker {
    private RootChecker() {
    }

    /** An su binary or a root-manager app is on the phone. */
    public static boolean isRooted(Context context) {
        return !"0".equals(RootingManager.scanner(context).checkRooting(false, new String[1]));
    }
}
