/*
 * Build metadata constants for this module, laid out like the basic API build info: package name,
 * build type, version values, source and time stamps, and flags.
 */
package app.jalteria;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.qapmapi";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String COMMIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_TEST_BUILD = false;
    public static final boolean IS_BETA = false;
    public static final boolean IS_PROFILING = false;

    /**
     * EXTRA_INFO holds null rather than text, so readers need a null check.
     */
    public static final String EXTRA_INFO = null;

    public static final boolean IS_ENABLED = true;
}
