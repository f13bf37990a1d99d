// Stand-in for the camera kit SDK's log switch (in-house SDK, not served): holds the level and the sink.
package camerakit.base.log.core;

public class CameraKitLog {
    private static int sLogLevel;
    private static CameraKitLogger sLogger;

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void setLogger(CameraKitLogger logger) {
        sLogger = logger;
    }
}
