// Stand-in for AESmooth of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard.filter;

public class AESmooth {
    public void apply() {}
    public void clear() {}
    public void enableDenoise(boolean a0) {}
    public com.tencent.aekit.openrender.internal.Frame render(com.tencent.aekit.openrender.internal.Frame a0) { return null; }
    public void setRenderMode(int a0) {}
    public void setSharpenSize(java.lang.Object a0, java.lang.Object a1) {}
    public void setSmoothLevel(int a0) {}
    public void setFaceStatus(java.lang.Object facePoints, int faceWidth, int faceHeight, int rotation) {}
}
