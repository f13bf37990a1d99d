// Stand-in for PlayerItem of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.player;

public class PlayerItem {
    public PlayerItem(com.tencent.tav.asset.Asset a0) { }
    protected PlayerItem() { }
    public void setAudioMix(java.lang.Object a0) {}
    public void setVideoComposition(java.lang.Object a0) {}
}
