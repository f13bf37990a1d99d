/*
 * Compile-time constants for a release build: package name, version name and code, debug and
 * feature flags both off, and a default timeout of 9 with no unit stated.
 */
package app.garlaria;

public final class GarlaRiaBuildConfig {
    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.tencent.rdelivery";

    
    public static final String VERSION_NAME = "1.3.26";

    public static final boolean DEBUG_ENABLED = false;

    public static final int VERSION_CODE = 0;

    public static final boolean FEATURE_FLAG = false;

    public static final long DEFAULT_TIMEOUT = 9L;
}
