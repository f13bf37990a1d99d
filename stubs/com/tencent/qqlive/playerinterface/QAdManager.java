// Stand-in for QAdManager of the player interface SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.playerinterface;

public class QAdManager {
    public static void setQAdMediaPlayerCreator(com.tencent.qqlive.tvkplayer.ad.logic.AdMediaPlayerCreator a0) {}
    public static void setQAdPlayerCapabilityCreator(com.tencent.qqlive.tvkplayer.ad.logic.AdPlayerCapabilityCreator a0) {}
}
