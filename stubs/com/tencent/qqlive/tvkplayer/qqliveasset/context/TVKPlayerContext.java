// Stand-in for TVKPlayerContext of the player SDK, which is not served: holds what a playing asset shares; no engine behind it.
package com.tencent.qqlive.tvkplayer.qqliveasset.context;

import com.tencent.qqlive.tvkplayer.qqliveasset.feature.TVKPlayerFeatureGroup;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.ITVKPlayerSharedOperator;
import com.tencent.qqlive.tvkplayer.qqliveasset.player.ITVKTPPlayer;
import com.tencent.qqlive.tvkplayer.qqliveasset.state.TVKPlayerState;

public class TVKPlayerContext {
    private final TVKPlayerInputParam mInputParam = new TVKPlayerInputParam();
    private final TVKPlayerRuntimeParam mRuntimeParam = new TVKPlayerRuntimeParam();
    private final TVKPlayerState mState = new TVKPlayerState();
    private com.tencent.qqlive.tvkplayer.context.PlayerContext2 mTVKContext;
    private com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener mAssetPlayerListener;
    private ITVKTPPlayer mPlayer;
    private ITVKPlayerSharedOperator mPlayerSharedOperator;
    private TVKPlayerFeatureGroup mFeatureGroup;
    private com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher mAudioTrackSwitchDispatcher;

    public com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener getAssetPlayerListener() { return mAssetPlayerListener; }
    public void setAssetPlayerListener(com.tencent.qqlive.tvkplayer.qqliveasset.api.ITVKQQLiveAssetPlayer.ITVKQQLiveAssetPlayerListener a0) { mAssetPlayerListener = a0; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher getAudioTrackSwitchDispatcher() { return mAudioTrackSwitchDispatcher; }
    public void setAudioTrackSwitchDispatcher(com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKSwitchDispatcher a0) { mAudioTrackSwitchDispatcher = a0; }
    public TVKPlayerFeatureGroup getFeatureGroup() { return mFeatureGroup; }
    public void setFeatureGroup(TVKPlayerFeatureGroup a0) { mFeatureGroup = a0; }
    public TVKPlayerInputParam getInputParam() { return mInputParam; }
    public ITVKTPPlayer getPlayer() { return mPlayer; }
    public void setPlayer(ITVKTPPlayer a0) { mPlayer = a0; }
    public com.tencent.qqlive.tvkplayer.qqliveasset.strategy.ITVKPlayerAndDecoderChooser getPlayerAndDecoderChooser() { return null; }
    public ITVKPlayerSharedOperator getPlayerSharedOperator() { return mPlayerSharedOperator; }
    public void setPlayerSharedOperator(ITVKPlayerSharedOperator a0) { mPlayerSharedOperator = a0; }
    public TVKPlayerRuntimeParam getRuntimeParam() { return mRuntimeParam; }
    public TVKPlayerState getState() { return mState; }
    public com.tencent.qqlive.tvkplayer.context.PlayerContext2 getTVKContext() { return mTVKContext; }
    public void setTVKContext(com.tencent.qqlive.tvkplayer.context.PlayerContext2 a0) { mTVKContext = a0; }
}
