/*
 * Configures a reusable player for article audio by filling in the hooks of AbsReusablePlayer. The
 * two overrides that take a PlayerContext build collaborators from it: a layer hierarchy driven by
 * ArticleReadLayerFactory and a global event manager holding a single network event manager.
 * loadAudio and pause act through the inherited mMediaPlayerApi, and pause first reads the state
 * held in the inherited mPlayerContext.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PureNetworkEventMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

public class ArticlePlayerImpl extends AbsReusablePlayer {
    public ArticlePlayerImpl(PlayerBuilder playerBuilder) {
        super(playerBuilder);
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder playerBuilder, PlayerContext playerContext) {
        return PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new ArticleReadLayerFactory())
                .layerInflater(playerContext.getLayerInflater())
                .build();
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        GlobalEventMgr globalEventMgr = new GlobalEventMgr();
        // Only network events are routed for this player; no other event manager is added.
        globalEventMgr.addEventMgr(new PureNetworkEventMgr(playerContext));
        return globalEventMgr;
    }

    @Override
    public void loadAudio(String url, long startPosition) {
        // The URL and start position go to the media player unchanged.
        mMediaPlayerApi.loadAudio(url, startPosition);
    }

    @Override
    public void pause() {
        // When the current state counts as an end state, nothing is paused and only a trace is
        // logged, so a finished playback is not moved into a paused state.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl",
                    mPlayerContext.getVid(), "pause in play end");
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl",
                mPlayerContext.getVid(), "pause");
        // The pause is tagged as user-initiated through PAUSING_BY_USER.
        mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_USER);
    }

}
