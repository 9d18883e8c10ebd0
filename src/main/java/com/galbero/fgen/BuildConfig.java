package com.galbero.fgen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TIME = "2026-01-21";

  public static final String LAST_COMMIT_ID = "ea6bcd6c";

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.galbero.fgen";
}
