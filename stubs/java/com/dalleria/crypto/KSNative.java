package com.dalleria.crypto;

/**
 * Stand-in for the JNI binding of the RSKSW core library (libRSKSW_Android_Core.so), which can't
 * be had. RSKSWLibrary only creates it once its licence has passed.
 */
public class KSNative {
    private static KSNative instance;

    private KSNative() {
    }

    public static synchronized KSNative getInstance() {
        if (instance == null) {
            instance = new KSNative();
        }
        return instance;
    }
}
