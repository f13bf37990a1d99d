// Stand-in for CipherUtil of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class CipherUtil {
    public static byte[] decrypt(byte[] a0) { return null; }
}
