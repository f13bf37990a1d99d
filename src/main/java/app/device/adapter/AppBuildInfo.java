/*
 * Fixed build metadata (identity, version, source revision, build time) and boolean switches. The
 * fields set from literals are compile-time constants that javac copies into calling code, so
 * callers must be recompiled after a change. EXTRA_INFO, being null, is not a constant and is read
 * at run time.
 */
package app.device.adapter;

public final class AppBuildInfo {
    /**
     * APP
     */
    public static final String APPLICATION_ID = "com.zalnetia.ysp";

    /**
     * BUILD TYPE
     */
    public static final String BUILD_TYPE = "release";

    /**
     * VERSION CODE
     */
    public static final int VERSION_CODE = 301090;

    /**
     * VERSION NAME
     */
    public static final String VERSION_NAME = "3.1.9.25908";

    /**
     * GIT HASH
     */
    public static final String GIT_HASH = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";

    /**
     * BUILD TIME
     */
    public static final String BUILD_TIME = "2025-09-08,10:00:00";

    /**
     * 是否是打开debug
     */
    public static final boolean DEBUG = false;

    public static final boolean FEATURE_ENABLED = true;
    public static final boolean FEATURE_DISABLED = false;

    public static final boolean RESERVED_FLAG = false;
    public static final boolean SPARE_FLAG = false;

    /**
     * EXTRA INFO
     */
    public static final String EXTRA_INFO = null;
}
