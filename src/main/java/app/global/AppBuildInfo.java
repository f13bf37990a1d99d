/*
 * Fixed build metadata and feature switches. The primitive and string constants are compile-time
 * constants that the compiler inlines into callers, so changing one means those callers must be
 * recompiled.
 */
package app.global;

public final class AppBuildInfo {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.tencent.videolite.android.component.simperadapter";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String COMMIT_ID = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";

    public static final boolean ENABLED = true;

    public static final boolean TRACE_ENABLED = false;
    public static final boolean LOG_ENABLED = false;
    public static final boolean STRICT_MODE = false;
    /**
     * A null initializer is not a compile-time constant, so this value is read at run time rather
     * than inlined.
     */
    public static final String DEFAULT_TAG = null;
}
