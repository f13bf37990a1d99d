// Stand-in for CKeyGenerator of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.params;

public class CKeyGenerator {
    public static java.lang.String generateCKey(com.tencent.qqlive.tvkplayer.vinfo.params.CKeyParams a0, com.tencent.qqlive.tvkplayer.tools.log.TVKLogger a1) { return null; }
    public static java.lang.String getEncryptVer() { return null; }
    public static java.lang.String getEstId(android.content.Context a0) { return null; }
}
