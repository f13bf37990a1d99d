// Stand-in for AEFaceTransform of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard.filter;

public class AEFaceTransform {
    public void apply() {}
    public void clear() {}
    public com.tencent.aekit.openrender.internal.Frame render(com.tencent.aekit.openrender.internal.Frame a0) { return null; }
    public void setFaceStatus(java.lang.Object a0, java.lang.Object a1, int a2, java.lang.Object a3) {}
    public void setFaceTransformLevel(com.tencent.ttpic.openapi.config.BeautyRealConfig.TYPE a0, int a1) {}
    public void setFaceTransformLevel(com.tencent.ttpic.openapi.config.BeautyRealConfig.TYPE a0, java.lang.Integer a1) {}
    public void setRenderMode(int a0) {}
    public void setVideoSize(int width, int height, float detectScale) {}
}
