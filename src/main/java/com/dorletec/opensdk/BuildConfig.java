package com.dorletec.opensdk;

import com.dorletec.konasdk.MaskKeySource;
import com.dorletec.konasdk.SaltKeySource;
import com.dorletec.konasdk.SeedKeySource;
import com.dorletec.konasdk.ShiftKeySource;
import com.dorletec.konasdk.StringDecoder;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME;
    public static final boolean DEBUG = false;
    public static int checkModulus = 2;
    public static int checkState = 1;
    public static int sdkCheckCounter = 50;
    public static int checkRemainder;
    public static final String SDK_VERSION;

    public static final boolean SDK_DEBUG = false;
    public static final boolean SDK_SIMPLE_LOG = false;

    public static final String BUILD_TYPE;

    static {
        // Decodes the build strings; the check counters are updated along the way.
        int seed = SeedKeySource.seedKey() ^ 0x52f19225;
        int key = getCheckKey();
        if (key * (checkState + key) % checkModulus != 0) {
            checkState = getCheckKey();
        }
        LIBRARY_PACKAGE_NAME = StringDecoder.decodeWithTwoKeys("",
                (char) seed,
                (char) (ShiftKeySource.shiftKey() ^ 0x2d92ccb3));

        char typeKey = (char) (SaltKeySource.saltKey() ^ 0x79c09925);
        if (sdkCheckCounter * (checkState + sdkCheckCounter) % checkModulus != 0) {
            sdkCheckCounter = 53;
            checkRemainder = getCheckKey();
        }
        BUILD_TYPE = StringDecoder.decodeWithThreeKeys("",
                typeKey,
                (char) (MaskKeySource.maskKey() ^ 0x99b38ef2),
                (char) (MaskKeySource.maskKey() ^ 0x99b38e72));

        char versionKey1 = (char) (SeedKeySource.seedKey() ^ 0x52f19241);
        char versionKey2 = (char) (SeedKeySource.seedKey() ^ 0x52f192e5);
        if ((checkState + sdkCheckCounter) * sdkCheckCounter % checkModulus != checkRemainder) {
            sdkCheckCounter = 58;
            checkRemainder = 70;
        }
        SDK_VERSION = StringDecoder.decodeWithThreeKeys("",
                versionKey1,
                versionKey2,
                (char) (ShiftKeySource.shiftKey() ^ 0x2d92ccb0));
    }

    public static int getCheckKey(){
        return 79;
    }

}
