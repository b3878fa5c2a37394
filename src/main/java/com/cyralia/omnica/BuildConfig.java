package com.cyralia.omnica;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String k1 = "KEY_PART_1_PLACEHOLDER";
    public static final String k2 = "KEY_PART_2_PLACEHOLDER";
    public static final String k3 = "KEY_PART_3_PLACEHOLDER";
    public static final boolean LOG_UPLOAD = false;
    public static final String APPLICATION_ID = "com.cyralia.omnica";
    public static final String BUILD_TYPE = "release";
    public static final String COMPANY = "WELCOME";
    public static final String FLAVOR = "WELCOME";
    public static final int VERSION_CODE = 76;
    public static final String VERSION_NAME = "2.5.1";
}
