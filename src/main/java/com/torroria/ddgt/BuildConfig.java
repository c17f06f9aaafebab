package com.torroria.ddgt;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torroria.ddgt";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "product";

  public static final int VERSION_CODE = 11;

  public static final String VERSION_NAME = "v2.0.4";
}
