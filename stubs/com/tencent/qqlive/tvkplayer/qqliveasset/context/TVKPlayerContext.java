// Stand-in for TVKPlayerContext of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.context;

public class TVKPlayerContext {
    public com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener getAssetPlayerListener() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher getAudioTrackSwitchDispatcher() { return null; }
    public java.lang.Object getFeatureGroup() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam getInputParam() { return null; }
    public java.lang.Object getPlayer() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKPlayerAndDecoderChooser getPlayerAndDecoderChooser() { return null; }
    public java.lang.Object getPlayerSharedOperator() { return null; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam getRuntimeParam() { return null; }
    public com.tencent.qqlive.tvkplayer.context.PlayerContext2 getTVKContext() { return null; }
}
