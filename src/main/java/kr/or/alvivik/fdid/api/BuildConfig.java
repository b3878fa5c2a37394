package kr.or.alvivik.fdid.api;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final boolean FDID_DEBUG = true;

  public static final String FDID_SERVER = "https://auth-test.example:5445/";

  public static final String BUILD_TYPE = "debug";
  public static final String LIBRARY_PACKAGE_NAME = "";
}
