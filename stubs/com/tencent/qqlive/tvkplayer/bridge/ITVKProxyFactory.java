// Stand-in for ITVKProxyFactory of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.bridge;

public class ITVKProxyFactory {
    public com.tencent.qqlive.tvkplayer.api.ITVKCacheMgr createCacheMgr() { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer createMediaPlayer(android.content.Context a0, com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase a1) { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer createMediaPlayer(com.tencent.videolite.android.ui.DemoAlphaBlendActivity a0, com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase a1) { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer createMediaPlayer(com.tencent.videolite.android.ui.DemoDolbyAudioActivity a0, com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase a1) { return null; }
    public static com.tencent.qqlive.tvkplayer.api.ITVKOfflineUrlMgr createOfflineGetter(android.content.Context a0) { return null; }
    public static com.tencent.qqlive.tvkplayer.api.ITVKVideoFrameCapture createVideoFrameCapture(android.content.Context a0) { return null; }
    public static com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx createVideoFx(java.lang.Object a0) { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase createVideoView(android.content.Context a0) { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase createVideoView(com.tencent.videolite.android.ui.DemoAlphaBlendActivity a0) { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase createVideoView(com.tencent.videolite.android.ui.DemoDolbyAudioActivity a0) { return null; }
    public com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase createVideoView_Scroll(android.content.Context a0) { return null; }
    public java.lang.Object getPlayerCapability() { return null; }
}
