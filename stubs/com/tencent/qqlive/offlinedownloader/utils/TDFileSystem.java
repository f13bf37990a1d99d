// Stand-in for TDFileSystem of the offline download SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.offlinedownloader.utils;

public class TDFileSystem {
    public static java.io.File getExternalDirectory(android.content.Context a0, java.lang.String a1) { return null; }
    public static java.io.File getInternalDirectory(android.content.Context a0, java.lang.String a1) { return null; }
    public static java.io.File getProperCacheDirectory(android.content.Context a0, java.lang.String a1) { return null; }
}
