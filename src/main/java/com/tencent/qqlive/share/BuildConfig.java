package com.tencent.qqlive.share;

public final class BuildConfig {

	public final static String BUILD_TYPE = "release";
	public final static String APK_BASE_ON_COMMIT_ID = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
	public final static String BUILD_TIMESTAMP = "2025-09-08,10:00:00";

	public final static boolean DEBUG = false;
	public final static String LIBRARY_PACKAGE_NAME = "com.tencent.qqlive.share";
	public final static boolean THIS_APK_IS_GO_TO_ONLINE = true;
	public final static boolean THIS_IS_GRAY_APK = false;
	public final static String GRAY_APK_VERSION = null;
	public final static boolean THIS_IS_PRE_INSTALL_APK = false;
	public final static boolean THIS_IS_CONNECT_TO_DEBUG_SERVER = false;
	public final static int VERSION_CODE = 301090;
	public final static String VERSION_NAME = "3.1.9.25908";
}
