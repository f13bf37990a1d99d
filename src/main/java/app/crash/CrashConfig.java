/*
 * Holds compile-time build metadata for the crash component as constants: identifiers, version
 * numbers, build type and feature switches.
 */
package app.crash;

public final class CrashConfig {

    public static final String PACKAGE_NAME = "com.tencent.videolite.android.component.crash";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String COMMIT_ID = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_REPORT = true;
    public static final boolean ENABLE_TRACE = false;
    public static final boolean ENABLE_DEBUG_MODE = false;
    public static final boolean ENABLE_STRICT_MODE = false;
    /**
     * This is null, so any code reading it must handle a missing channel.
     */
    public static final String CHANNEL = null;
}
