/*
 * Configures a reusable player for live content in a portrait feed by choosing its view layers,
 * its event managers and how loading and pausing reach the media player. The builder goes to
 * AbsReusablePlayer, and the overridden hooks initPlayerHierarchy and registerEventMgr supply the
 * layer tree and the GlobalEventMgr for the shared PlayerContext. loadVideo writes the VideoInfo
 * into mPlayerContext before passing it to mMediaPlayerApi. pause turns into a user pause unless
 * playback has reached an end state. Each overridden method, and the constructor after super(),
 * first asks PatchRedirectCenter for a redirector under id 8767 and hands it the call if one
 * exists.
 */
package com.tencent.videolite.android.component.player.portraitplayer;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.ControllerUIEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.EventFilterMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.HeadsetEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerTaskControlMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.hierarchy.PortraitLiveFeedLayerFactory;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

public class PortraitFeedLivePlayerImpl extends AbsReusablePlayer {

    public static final String TAG = "PortraitFeedLivePlayerImpl";

    /**
     * The base constructor runs before the redirect check, so base setup happens even when a
     * redirector takes this call.
     */
    public PortraitFeedLivePlayerImpl(PlayerBuilder playerBuilder) {
        super(playerBuilder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerBuilder);
        }
    }

    /**
     * Builds the layer tree from a PortraitLiveFeedLayerFactory over the context's video view
     * wrapper, using the context's layer inflater. The PLAYER, ERROR, VIP and CONTROLLER layers
     * are added in that order. rebuild(isRebuild()) passes on whether this player is being
     * rebuilt.
     */
    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder playerBuilder, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 2);
        if (redirector != null) {
            return (PlayerHierarchy) redirector.redirect((short) 2, this, playerBuilder, playerContext);
        }
        return PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new PortraitLiveFeedLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())
                .addLayer(LayerType.PLAYER)
                .addLayer(LayerType.ERROR)
                .addLayer(LayerType.VIP)
                .addLayer(LayerType.CONTROLLER)
                .build();
    }

    /**
     * Assembles nine event managers into one GlobalEventMgr in a fixed order, starting with
     * EventFilterMgr. The gravity controller manager comes from
     * AESplitPlayers.buildGravityControllerMgr rather than a constructor here. Each of the others
     * is built with the same playerContext.
     */
    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 3);
        if (redirector != null) {
            return (GlobalEventMgr) redirector.redirect((short) 3, this, playerContext);
        }
        GlobalEventMgr result = new GlobalEventMgr();
        result.addEventMgr(new EventFilterMgr(playerContext));
        result.addEventMgr(AESplitPlayers.buildGravityControllerMgr(playerContext));
        result.addEventMgr(new ControllerUIEventMgr(playerContext, 5000));
        result.addEventMgr(new LayerEventMgr(playerContext));
        result.addEventMgr(new NetworkEventMgr(playerContext));
        result.addEventMgr(new HeadsetEventMgr(playerContext));
        result.addEventMgr(new MediaEventMgr(playerContext));
        result.addEventMgr(new PlayerTaskControlMgr(playerContext));
        result.addEventMgr(new CastVideoEventMgr(playerContext));
        return result;
    }

    /**
     * Stores the new video in the context, then starts loading it through the media player API.
     * The method aborts early if either of the two is missing.
     */
    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, videoInfo);
            return;
        }
        // The log records only whether mPlayerContext and mMediaPlayerApi exist, and guards each
        // getPlayerInfo() read with a null check, so this line cannot throw before the abort
        // check. A null videoInfo prints as "null" through string concatenation.
        LogTools.i(TAG, "loadVideo: videoInfo=" + videoInfo + " playerContext=" + (mPlayerContext != null) + " mediaPlayerApi=" + (mMediaPlayerApi != null) + " isActive=" + (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null ? mPlayerContext.getPlayerInfo().isActive() : "null") + " state=" + (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null ? mPlayerContext.getPlayerInfo().getState() : "null") + " vid=" + (videoInfo != null ? videoInfo.getVid() : "null") + " pid=" + (videoInfo != null ? videoInfo.getPid() : "null"));
        // Without both the context and the media player API the load cannot proceed. It logs at F
        // level and returns without touching any state.
        if (mPlayerContext == null || mMediaPlayerApi == null) {
            LogTools.F(TAG, "loadVideo: ABORT - playerContext or mediaPlayerApi is null");
            return;
        }
        // The context receives the new VideoInfo before loading starts, so code that reads the
        // context during mMediaPlayerApi.loadVideo sees the new video rather than the previous
        // one.
        mPlayerContext.setVideoInfo(videoInfo);
        mMediaPlayerApi.loadVideo(videoInfo);
        // Logs the state read right after loadVideo returns, showing whether that call changed it
        // synchronously.
        LogTools.i(TAG, "loadVideo: mMediaPlayerApi.loadVideo called, state after=" + mPlayerContext.getPlayerInfo().getState());
    }

    /**
     * Requests a user pause from the media player, unless there is no media player API or playback
     * is already in an end state.
     */
    @Override
    public void pause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // A missing media player API makes pause a no-op.
        if (mMediaPlayerApi == null) {
            return;
        }
        // In an end state the pause is skipped and only traced to the SimpleTracer channel with
        // the current vid, so a finished video is not moved into a paused state.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause in play end");
            return;
        }
        // PAUSING_BY_USER marks this pause to the media player as one requested by the user.
        mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_USER);
    }

    /**
     * Adds only the redirect check; otherwise release does exactly what the base release() does.
     */
    @Override
    public void release(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8767, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.release();
    }
}
