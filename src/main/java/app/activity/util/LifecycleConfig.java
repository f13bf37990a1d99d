/*
 * Holds compile-time build constants for the lifecycle component: identity strings, a version code
 * and name, and feature switches.
 */
package app.activity.util;

/**
 * 生命周期组件构建配置类
 */
public final class LifecycleConfig {

    public LifecycleConfig() {
    }

    /**
     * 是否启用 DEBUG 模式
     */
    public static final boolean DEBUG = false;

    /**
     * 库包名
     */
    public static final String LIBRARY_PACKAGE = "com.tencent.videolite.android.component.lifecycle";

    /**
     * 构建变体
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 301090;

    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "3.1.9.25908";

    /**
     * Git提交哈希
     */
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";

    /**
     * 构建时间
     */
    public static final String BUILD_TIME = "2025-09-08,10:00:00";

    /**
     * javac inlines primitive and String constants initialized with literals into the classes that
     * read them, so a changed value needs those classes recompiled.
     */
    public static final boolean ENABLE_LOGGING = true;

    public static final boolean ENABLE_TRACE = false;

    public static final boolean ENABLE_STRICT_MODE = false;

    public static final boolean ENABLE_CRASH_REPORT = false;

    /**
     * Null is not a constant expression, so this field is read at run time and readers must handle
     * null.
     */
    public static final String EXTRA_INFO = null;

}
