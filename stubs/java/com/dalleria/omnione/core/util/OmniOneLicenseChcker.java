/*
 * Stand-in for the OmniOne DID SDK's licence check, which can't be had. Like every licence
 * stand-in here it always refuses: KFTCFDidManager then stops with -3401 before it opens any DID
 * or wallet store.
 */
package com.dalleria.omnione.core.util;

import android.content.Context;

public final class OmniOneLicenseChcker {
    private OmniOneLicenseChcker() {
    }

    public static boolean check(Context context) {
        return false;
    }
}
