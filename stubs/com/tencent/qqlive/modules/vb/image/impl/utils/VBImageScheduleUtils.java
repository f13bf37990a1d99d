// Stand-in for VBImageScheduleUtils of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.utils;

public class VBImageScheduleUtils {
    public static com.facebook.imagepipeline.request.ImageRequest.RequestLevel convertRequestLevelToExternal(java.lang.Object a0) { return null; }
}
