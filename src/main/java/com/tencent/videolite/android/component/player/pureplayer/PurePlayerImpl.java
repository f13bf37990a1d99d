/*
 * A reusable player with a minimal view hierarchy and event handling: a player layer, a controller
 * layer and any layers supplied by the builder's injectors, plus only a network event manager.
 * loadVideo avoids reloading when the same valid video is already set: it leaves ongoing playback
 * alone, resumes a paused one, or reloads the stored info in any other state. A different or
 * invalid video is stored in the player context and then loaded. pause does nothing once playback
 * has reached an end state.
 */
package com.tencent.videolite.android.component.player.pureplayer;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PureNetworkEventMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.pureplayer.hierarchy.PureVideoLayerFactory;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

public class PurePlayerImpl extends AbsReusablePlayer {
    public PurePlayerImpl(PlayerBuilder builder) {
        super(builder);
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext playerContext) {
        PlayerHierarchyBuilder playerHierarchyBuilder = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new PureVideoLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())
                .addLayer(LayerType.PLAYER)
                .addLayer(LayerType.CONTROLLER)
                ;
        // Injectors are optional; each one's layer types are added after the two built-in layers,
        // and its factory is registered only when it is non-null.
        if (builder.getLayerInjectors() != null) {
            for (LayerInjector injector : builder.getLayerInjectors()) {
                for (LayerType injectLayerType : injector.getInjectLayerTypes()) {
                    playerHierarchyBuilder.addLayer(injectLayerType);
                }
                if (injector.getInjectLayerFactory() != null) {
                    playerHierarchyBuilder.addInjectLayerFactory(injector.getInjectLayerFactory());
                }
            }
        }
        return playerHierarchyBuilder
                .build();
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        // The same-video shortcut needs both a valid new VideoInfo and equality with the stored
        // one; an invalid VideoInfo always takes the full load path below, even if it equals the
        // stored one.
        if (videoInfo.isValid() && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().equals(videoInfo)) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", videoInfo.getVid(), "PurePlayer is playing same vid");
            PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
            if (PlayerState.isPlayingState(playerState)) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", videoInfo.getVid(), videoInfo.getVid() + " is playing, ignore this load request");
                // do nothing
            } else if (PlayerState.isPausingState(playerState)) {
                // A paused player with the same video resumes from where it stopped instead of
                // restarting.
                mPlayerContext.getMediaPlayerApi().startPlay();
            } else {
                // Neither playing nor paused (for example stopped or errored), so the stored
                // VideoInfo, which equals the new one, is loaded again.
                mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
            }
            return;
        }
        // The context records the new video before the media player is asked to load it.
        mPlayerContext.setVideoInfo(videoInfo);
        mMediaPlayerApi.loadVideo(videoInfo);
    }

    @Override
    public void pause() {
        PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
        // Pausing after playback has ended is skipped and only logged.
        if (PlayerState.isEndState(playerState)) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause in play end");
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause");
        // The pause is marked as user-initiated through PAUSING_BY_USER.
        mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_USER);
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        // Only network events are handled; no other event managers are registered for this player.
        GlobalEventMgr eventMgr = new GlobalEventMgr();
        eventMgr.addEventMgr(new PureNetworkEventMgr(playerContext));
        return eventMgr;
    }

}
