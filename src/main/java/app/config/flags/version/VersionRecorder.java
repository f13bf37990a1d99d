package app.config.flags.version;

/**
 * Holds the version code the running app reported when the upgrade module started.
 */
public class VersionRecorder {
    public static long versionCode;

    public static void setVersionCode(long code) {
        versionCode = code;
    }
}
