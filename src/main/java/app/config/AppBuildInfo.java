/*
 * Compile-time build facts and feature switches, held only as static final constants in a final
 * class. Primitive and String constants like these are inlined into the code that reads them, so
 * changing them requires recompiling that code.
 */
package app.config;

/**
 * 构建信息配置类
 */
public final class AppBuildInfo {
    public static final String PROTOCOL_PACKAGE = "com.tencent.videolite.android.business.protocol";
    
    // 构建信息
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    /**
     * BUILD_TAG is null, so any caller that concatenates it or calls a method on it must handle
     * null.
     */
    public static final String BUILD_TAG = null;
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_STABLE = true;
    
    // 功能开关
    public static final boolean ENABLE_LOGGING = false;
    public static final boolean ENABLE_DEBUG_MENU = false;
    public static final boolean ENABLE_TESTING = false;
}
