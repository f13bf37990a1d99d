// Stand-in for PlayerItem of the video editing SDK, which is not served: the asset a player plays.
package com.tencent.tav.player;

public class PlayerItem {
    private com.tencent.tav.asset.Asset asset;
    public PlayerItem(com.tencent.tav.asset.Asset a0) { asset = a0; }
    protected PlayerItem() { }
    public com.tencent.tav.asset.Asset getAsset() { return asset; }
    public void setAudioMix(java.lang.Object a0) {}
    public void setVideoComposition(java.lang.Object a0) {}
}
