package com.melmemex.wbsvc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds SecureEnvironment's native Init, under Robolectric, to the white-box stand-in in stubs/. */
@Implements(SecureEnvironment.class)
public class ShadowSecureEnvironment {
    @Implementation
    protected static String Init(String secureDataPath, String nonSecureDataPath) {
        return WBNativeLibrary.init(secureDataPath, nonSecureDataPath);
    }
}
