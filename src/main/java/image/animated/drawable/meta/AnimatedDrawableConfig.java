/*
 * Release build constants for the animated drawable module. They include a package id, kept under
 * two names, and default flavor and version code values.
 */
package image.animated.drawable.meta;

public final class AnimatedDrawableConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.facebook.animated.drawable";
  /**
   * Holds the same value as APPLICATION_ID and is marked deprecated.
   */
  @Deprecated public static final String LEGACY_APPLICATION_ID = "com.facebook.animated.drawable";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_FLAVOR = "";
  public static final int DEFAULT_VERSION_CODE = -1;
  public static final String DEFAULT_FLAVOR_DIMENSION = "";
}
