// Stand-in for AEDetector of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard.ai;

public class AEDetector {
    public void clear() {}
    public void init() {}
    public com.tencent.ttpic.openapi.PTFaceDetector getFaceDetector() { return null; }
    public int getRotation() { return 0; }
    public int detectFrame(int textureId, app.detect.model.ResultHolder holder, app.detect.model.DetectConfig config, com.tencent.ttpic.openapi.plugin.AICtrl aiCtrl) { return textureId; }
    public app.sticker.trigger.TextureSize getOutTextureSize() { return null; }
}
