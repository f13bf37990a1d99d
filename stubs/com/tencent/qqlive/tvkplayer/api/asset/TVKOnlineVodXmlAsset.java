// Stand-in for TVKOnlineVodXmlAsset of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.asset;

public class TVKOnlineVodXmlAsset extends com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset {
    public java.lang.Object getCid() { return null; }
    public java.lang.Object getVid() { return null; }
}
