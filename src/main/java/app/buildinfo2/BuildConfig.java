package app.buildinfo2;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pelvania.yangshipin.app.androidp.framework";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 301090;

  public static final String VERSION_NAME = "3.1.9.25908";

  public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";

  public static final String BUILD_TIME = "2025-09-08,10:00:00";

  public static final boolean ENABLED = true;

  public static final boolean OPTION_J = false;

  public static final boolean OPTION_K = false;

  public static final boolean OPTION_L = false;

  public static final String EMPTY = null;
}
