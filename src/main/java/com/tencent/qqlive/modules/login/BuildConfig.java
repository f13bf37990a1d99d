package com.tencent.qqlive.modules.login;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.tencent.qqlive.modules.login";
    public static final String BUILD_TYPE = "release";
    public static final String APK_BASE_ON_COMMIT_ID = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";

    public static final boolean THIS_IS_GRAY_APK = false;
    public static final String GRAY_APK_VERSION = null;
    public static final boolean THIS_IS_PRE_INSTALL_APK = false;

    public static final boolean THIS_IS_CONNECT_TO_DEBUG_SERVER = false;
    public static final boolean THIS_APK_IS_GO_TO_ONLINE = true;

    public static final String BUILD_TIMESTAMP = "2025-09-08,10:00:00";
    public static final String VERSION_NAME = "3.1.9.25908";
    public static final int VERSION_CODE = 301090;
}
