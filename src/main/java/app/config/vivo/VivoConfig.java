/*
 * Release build constants for one module: debug flag, package id, build type, version name.
 */
package app.config.vivo;

public final class VivoConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.vivo";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.9.0.20230329_1419";
}
