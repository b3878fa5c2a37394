package kr.co.bratavex.omb;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kr.co.bratavex.omb";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 515;
  public static final String VERSION_NAME = "3.5.0";
  public static final boolean IS_REAL = true;
}
