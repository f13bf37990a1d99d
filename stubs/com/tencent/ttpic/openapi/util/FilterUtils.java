// Stand-in for FilterUtils of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.util;

public class FilterUtils {
    public static boolean checkLibraryInit(boolean a0) { return false; }
}
