// Stand-in for CameraProxy of the camera SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqcamerakit.capture;

public class CameraProxy {
    public CameraProxy(android.content.Context context, Object listener, boolean useCamera2) {}
    public void p(int cameraId) {}
    public void w(boolean a0) {}
    public void A(app.render.capture.PreviewSize size, int fps) {}
    public void G(android.graphics.SurfaceTexture texture, Object a1) {}
    public void H(boolean a0) {}
    public void c(boolean a0) {}
    public void L(boolean a0) {}
    public void F(int a0) {}
}
