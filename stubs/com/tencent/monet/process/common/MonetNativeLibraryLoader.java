// Stand-in for MonetNativeLibraryLoader of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.process.common;

public class MonetNativeLibraryLoader {
    public static boolean loadExternalLib() { return false; }
}
