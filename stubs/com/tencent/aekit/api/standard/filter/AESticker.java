// Stand-in for AESticker of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard.filter;

public class AESticker {
    public static final int STICKER_TYPE = 23001;
    public AESticker(com.tencent.ttpic.openapi.model.VideoMaterial a0, boolean a1) { }
    protected AESticker() { }
    public void apply() {}
    public void clear() {}
    public java.lang.Object getAfterTransFilter() { return null; }
    public java.lang.Object getBeforeTransFilter() { return null; }
    public void setFaceAttr(com.tencent.ttpic.openapi.PTFaceAttr a0) {}
    public void setMuteState(boolean a0) {}
    public void setRatio(float a0) {}
    public void setSegAttr(com.tencent.ttpic.openapi.PTSegAttr a0) {}
    public void updateVideoSize(java.lang.Object a0, java.lang.Object a1, int a2) {}
}
