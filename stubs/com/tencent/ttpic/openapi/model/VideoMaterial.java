// Stand-in for VideoMaterial of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.model;

public class VideoMaterial {
    public java.lang.String getId() { return null; }
    public java.lang.String getTipsText() { return null; }
    public boolean needFaceInfo() { return false; }
}
