// Stand-in for CameraCaptureView of the camera SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqcamerakit.preview;

public class CameraCaptureView {
    public CameraCaptureView(android.content.Context a0) { }
    public CameraCaptureView(android.content.Context a0, android.util.AttributeSet a1) { }
    protected CameraCaptureView() { }
    public void doOnPause() {}
    public void doOnResume() {}
    public void notify(int a0, int a1, java.lang.String a2, java.lang.Object[] a3) {}
    public void onPictureToken(java.lang.String a0) {}
}
