// Stand-in for the camera kit SDK's log sink type (in-house SDK, not served).
package camerakit.base.log.core;

public interface CameraKitLogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

    void w(String tag, String msg);
}
