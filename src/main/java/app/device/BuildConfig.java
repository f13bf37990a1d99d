package app.device;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.tencent.est";
    public static final String BUILD_TYPE = "release";
}
