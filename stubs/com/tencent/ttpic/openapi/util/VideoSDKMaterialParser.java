// Stand-in for VideoSDKMaterialParser of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.util;

public class VideoSDKMaterialParser {
    public static com.tencent.ttpic.openapi.model.VideoMaterial parseVideoMaterial(java.lang.String a0, java.lang.String a1) { return null; }
}
