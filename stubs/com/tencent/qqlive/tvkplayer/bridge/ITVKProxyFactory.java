// Stand-in for ITVKProxyFactory of the player SDK, which is not served: makes the stand-in player and video view; other SDK parts are absent (null).
package com.tencent.qqlive.tvkplayer.bridge;

public class ITVKProxyFactory {
    public com.tencent.qqlive.tvkplayer.api.ITVKCacheMgr createCacheMgr() { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKUrlMgr createUrlGetter() { return new com.tencent.qqlive.tvkplayer.api.ITVKUrlMgr(); }
    public com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer createMediaPlayer(android.content.Context a0, com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase a1) { return new com.tencent.qqlive.tvkplayer.api.TVKMediaPlayerStandIn(a0, a1); }
    public com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer createMediaPlayer(android.content.Context a0, com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase a1, android.os.Looper a2) { return createMediaPlayer(a0, a1); }
    public static com.tencent.qqlive.tvkplayer.api.ITVKOfflineUrlMgr createOfflineGetter(android.content.Context a0) { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture createVideoFrameCapture(android.content.Context a0) { return null; }
    public static com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx createVideoFx(java.lang.Object a0) { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase createVideoView(android.content.Context a0) { return new com.tencent.qqlive.tvkplayer.api.TVKVideoViewStandIn(a0); }
    public com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase createVideoView_Scroll(android.content.Context a0) { return new com.tencent.qqlive.tvkplayer.api.TVKVideoViewStandIn(a0); }
    public com.tencent.qqlive.tvkplayer.api.ITVKPlayerCapability getPlayerCapability() { return com.tencent.qqlive.tvkplayer.capability.TVKPlayerCapabilityImpl.getInstance(); }
}
