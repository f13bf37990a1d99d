// Stand-in for VBImageFileUtils of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.utils;

public class VBImageFileUtils {
    public static boolean isValidUri(android.net.Uri a0) { return false; }
}
