package com.zenvatra.saib.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds KWJSSmartAIBCore's native methods, under Robolectric, to the scraping engine stand-in in stubs/. */
@Implements(value = KWJSSmartAIBCore.class, isInAndroidSdk = false)
public class ShadowKWJSSmartAIBCore {
    @Implementation
    protected static long nativeInit(String config) {
        return SmartAIBCoreLibrary.init(config);
    }

    @Implementation
    protected static void nativeFini(long core, boolean freeMemory) {
        SmartAIBCoreLibrary.fini(core, freeMemory);
    }

    @Implementation
    protected static void nativeRun(long core, String input, String inputType, int refCount, KWJSEventCallback callback)
            throws KWJSException {
        SmartAIBCoreLibrary.run(core, input, inputType, callback);
    }

    @Implementation
    protected static void setenv(String key, String value) {
        SmartAIBCoreLibrary.setenv(key, value);
    }

    @Implementation
    protected static String version() {
        return SmartAIBCoreLibrary.version();
    }

    @Implementation
    protected static byte[] AESWrap(byte[] data) {
        return SmartAIBCoreLibrary.aesWrap(data);
    }

    @Implementation
    protected static String getCertificateInfo(String certPath) {
        return SmartAIBCoreLibrary.certificateInfo(certPath);
    }
}
