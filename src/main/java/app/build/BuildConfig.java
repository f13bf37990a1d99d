package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.pushsdk";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.9.0.20230329_1419";
}
