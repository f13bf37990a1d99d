// Stand-in for VideoFrameEncoder of the camera SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.camerasdk.kit.writer;

public class VideoFrameEncoder {
    public void collectScrapFrames(java.util.List a0, boolean a1) {}
    public boolean encodeFrame(com.tencent.aekit.openrender.internal.Frame a0, long a1) { return false; }
    public void init(int a0, int a1) {}
    public void release() {}
    public void setBitmapListener(com.tencent.camerasdk.kit.writer.VideoWriter a0) {}
    public void setCallback(com.tencent.camerasdk.kit.writer.VideoWriter.Callback a0) {}
    public void start(java.lang.Object a0) {}
    public void stop() {}
    public static interface BitmapListener {
        void beforeCodecRender(android.graphics.Bitmap bitmap);
    }
}
