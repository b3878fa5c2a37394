package com.melmemex.wbsvc;

/**
 * Class for managing access to secure environment.
 * This class loads the secure native library and initializes the secure environment.
 */
public class SecureEnvironment {
    /**
     * The library loads in a static block, so it is present before Init or any other native call
     * runs.
     */
    static
    {
        // load the jni
        System.loadLibrary("wbnative");
    }

    public static boolean bLoad = false;

    private static final String VERSION = "1.0";
    private static final String NAN_STRING = "";

    private SecureEnvironment() throws IllegalAccessException {
        throw new IllegalAccessException("This object can be instantiated");
    }

    private static native String Init(String secureDataPath, String nonSecureDataPath);

    public static String initialize(String secureDataPath, String nonSecureDataPath) {
        // bLoad is set before the native call, so it stays true even if Init fails or throws.
        bLoad = true;

        return Init(secureDataPath, nonSecureDataPath);
    }

    /**
     * get the version of the secure environment
     * @return the version string
     */
    public static String getVersion() {
        return VERSION;
    }
}
