// Stand-in for FileUtils of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.baseutils.io;

public class FileUtils {
    public static java.lang.Object load(java.lang.Object a0, java.lang.String a1) { return null; }
}
