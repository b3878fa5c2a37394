/*
 * Stand-in for libswidchauthsdk_android, the SDK's native library behind NDKInterface, which
 * can't be had. Only its licence check is reached (SwidchAuthSDK.getInstance), and like every
 * licence stand-in here it always refuses, so no SDK instance is ever handed out. The host binds
 * NDKInterface's native methods to it (under Robolectric, ShadowNDKInterface in the tests).
 */
package com.teltevio.swidchauthsdk;

import android.content.Context;

public final class SwidchAuthNativeLibrary {
    private SwidchAuthNativeLibrary() {
    }

    public static boolean checkLicense(Context context, String license) {
        return false;
    }
}
