package com.teltevio.swidchauthsdk;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds NDKInterface, under Robolectric, to the native library stand-in in stubs/. */
@Implements(NDKInterface.class)
public class ShadowNDKInterface {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected boolean checkLicense(Context context, String license) {
        return SwidchAuthNativeLibrary.checkLicense(context, license);
    }
}
