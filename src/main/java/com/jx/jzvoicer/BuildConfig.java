package com.jx.jzvoicer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jx.jzvoicer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "103";
  public static final int VERSION_CODE = 213;
  public static final String VERSION_NAME = "213";
}
