// Stand-in for AESticker of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard.filter;

public class AESticker {
    public enum STICKER_TYPE {
        NORMAL_STICKER,
        SEGMENT_STICKER
    }

    // The sticker's pre- and post-transform render passes.
    public interface TransFilter {
        com.tencent.aekit.openrender.internal.Frame render(com.tencent.aekit.openrender.internal.Frame frame);
    }

    public AESticker(com.tencent.ttpic.openapi.model.VideoMaterial a0, java.lang.Object faceDetector) { }
    protected AESticker() { }
    public void apply() {}
    public void clear() {}
    public TransFilter getAfterTransFilter() { return null; }
    public TransFilter getBeforeTransFilter() { return null; }
    public void setAIAttr(app.detect.model.ResultHolder aiAttr) {}
    public boolean checkStickerType(STICKER_TYPE type) { return false; }
    public void setFaceAttr(com.tencent.ttpic.openapi.PTFaceAttr a0) {}
    public void setMuteState(boolean a0) {}
    public void setRatio(float a0) {}
    public void setSegAttr(com.tencent.ttpic.openapi.PTSegAttr a0) {}
    public void updateVideoSize(java.lang.Object a0, java.lang.Object a1, int a2) {}
}
