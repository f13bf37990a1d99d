package com.tencent.qqlive.modules.vb.camera;

/**
 * APK构建情况标记
 */
public final class BuildConfig {
 
    // 生成此APK的构建类型
    public static final String BUILD_TYPE = "release";
    
    // 生成此APK的所用的CODE处于的CommitId
    public static final String APK_BASE_ON_COMMIT_ID = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    
    // 库的包名
    public static final String LIBRARY_PACKAGE_NAME = "com.tencent.qqlive.modules.vb.camera";
    
    // 是否是此APK连着开发服务器，可在代码中直接使用 if(BuildConfig.THIS_IS_CONNECT_TO_DEBUG_SERVER)，
    // 则此if表达式中的代码段就不会编译到APK包中，这样就不需要代码中到处都用else进行分支
    public static final boolean THIS_APK_IS_GO_TO_ONLINE = true;
    public static final boolean THIS_IS_CONNECT_TO_DEBUG_SERVER = !THIS_APK_IS_GO_TO_ONLINE;
    
    // 是否为灰度包、预装包
    public static final boolean THIS_IS_GRAY_APK = false;
    public static final boolean THIS_IS_PRE_INSTALL_APK = false;

    // 是否是debug版本
    public static final boolean DEBUG = false;

    // 构建时间点,用于区分apk版本
    public static final String BUILD_TIMESTAMP = "2025-09-08,10:00:00";

    // 版本号
    public static final int VERSION_CODE = 301090;

    // 版本名称
    public static final String VERSION_NAME = "3.1.9.25908";

    // 灰度的具体版本号
    public static final String GRAY_APK_VERSION = null;
}
