package com.quatatra.etamine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quatatra.etamine";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yousha";
  public static final int VERSION_CODE = 20201030;
  public static final String VERSION_NAME = "1.9.0";
  public static final String APP_DOMAIN = "https://qa-open.service.example";
  public static final String DOAMIN_ENV = "master";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
  public static final String Flavor = "yousha";
}
