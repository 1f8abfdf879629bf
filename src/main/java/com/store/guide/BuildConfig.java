package com.store.guide;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.store.guide";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "HuaWei";
  public static final int VERSION_CODE = 20181227;
  public static final String VERSION_NAME = "1.2.0";
}
