/*
 * Holds build metadata and feature switches as compile-time constants; nothing here changes at
 * runtime.
 */
package app.belmevo.ws;

/**
 * Build metadata of the instant message module.
 */
public final class BuildInfo {

    public static final String applicationId = "com.tencent.videolite.android.business.belmevo";
    public static final String buildType = "release";
    public static final int versionCode = 301090;
    public static final String versionName = "3.1.9.25908";
    public static final String gitCommitHash = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";
    public static final String buildTime = "2025-09-08,10:00:00";

    /**
     * Each switch is a static final boolean literal, so code that branches on it is fixed for this
     * build.
     */
    public static final boolean isDebugBuild = false;
    public static final boolean enableWsReconnect = true;
    public static final boolean enableTrace = false;
    public static final boolean enableMetrics = false;
    public static final boolean enableStrictMode = false;

    /**
     * This value is null, so any reader must handle null before using it.
     */
    public static final String buildTag = null;

    public BuildInfo() {}
}
