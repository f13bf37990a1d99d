/*
 * Holds fixed build metadata as compile-time constants that are read at runtime for
 * identification, build type, version and environment switches.
 */
package app.raldania.album;

/**
 * BuildInfo
 * 构建信息
 *
 * 用途：
 * - 在运行时访问构建元数据（应用 ID、构建类型、版本和提交）
 *
 * 特性：
 * - 只读常量
 */
public final class BuildInfo {
    public BuildInfo() {}

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pelvania.yangshipin.app.androidp.gpai";
    public static final String BUILD_TYPE = "release";
    /**
     * FLAVOR is null rather than a string, so any code that reads it must handle null.
     */
    public static final String FLAVOR = null;
    public static final int VERSION_CODE = 301090;
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String BUILD_TIME = "2025-09-08,10:00:00";
    public static final boolean ENABLE_OKHTTP_LOGGING = true;
    public static final boolean USE_TEST_ENV = false;
    public static final boolean USE_PROD_ENV = false;
    public static final boolean IS_DEMO = false;
}
