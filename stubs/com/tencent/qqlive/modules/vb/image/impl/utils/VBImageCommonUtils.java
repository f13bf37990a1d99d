// Stand-in for VBImageCommonUtils of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.utils;

public class VBImageCommonUtils {
    public static int dip2px(android.content.Context a0, int a1) { return 0; }
}
