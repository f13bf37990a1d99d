/*
 * Declares fixed constants for one module's release build: build type, package and version
 * identifiers, source revision, build time, and boolean switches for debug, redirect, strict mode,
 * tracing and beta.
 */
package app.config.commonres;

public final class CommonResBuildConfig {

    public static final String BUILD_TYPE = "release";

    /**
     * Null rather than a string, so readers must handle a missing flavor.
     */
    public static final String FLAVOR = null;

    public static final String PACKAGE_NAME = "com.tencent.videolite.android.commonres";

    public static final int VERSION_CODE = 301090;

    public static final String VERSION_NAME = "3.1.9.25908";

    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";

    public static final String BUILD_TIME = "2025-09-08,10:00:00";

    public static final boolean DEBUG = false;

    public static final boolean ENABLE_REDIRECT = true;

    public static final boolean ENABLE_STRICT_MODE = false;

    public static final boolean ENABLE_TRACE = false;

    public static final boolean ENABLE_BETA = false;
}
