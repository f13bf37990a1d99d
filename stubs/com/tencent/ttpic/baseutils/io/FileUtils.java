// Stand-in for FileUtils of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.baseutils.io;

public class FileUtils {
    public static java.lang.String readTextFileFromRaw(android.content.Context context, int resId) {
        try (java.util.Scanner scanner = new java.util.Scanner(context.getResources().openRawResource(resId), "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
    public static java.lang.String load(java.lang.Object a0, java.lang.String a1) { return null; }
}
