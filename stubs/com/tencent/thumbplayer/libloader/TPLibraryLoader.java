// Stand-in for TPLibraryLoader of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.libloader;

public class TPLibraryLoader {
    public static boolean isAllLibrariesSuccessfullyLoaded() { return false; }
}
