/*
 * Sets up a small reusable player for feed pages and decides how a repeated load request for the
 * same video is handled. The base player calls these overrides. The context override tags player
 * info with the Feed environment. The hierarchy override stacks the player, controller and tips
 * layers, then any layers the builder injects. The event override registers six event managers.
 * Each method first asks PatchRedirectCenter for a redirector under key 8355 and its own index.
 * When one is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.zalrezo;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.AccountEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.EventFilterMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PureNetworkEventMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.FeedSmallLiveLayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

public class FeedSmallPlayerImpl extends AbsReusablePlayer {

    public FeedSmallPlayerImpl(PlayerBuilder playerBuilder) {
        super(playerBuilder);
        // The redirector check runs only after super has finished, so base construction happens
        // whether or not a redirector is present.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8355, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) playerBuilder);
        }
    }

    @Override
    public PlayerContext initPlayerContext(PlayerBuilder playerBuilder) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8355, (short) 6);
        if (iPatchRedirector != null) {
            return (PlayerContext) iPatchRedirector.redirect((short) 6, (Object) this, (Object) playerBuilder);
        }
        // The base class builds the context. Only the environment type is changed here, so
        // anything reading player info later sees the Feed environment.
        PlayerContext context = super.initPlayerContext(playerBuilder);
        context.getPlayerInfo().updateSmoothPageEnvType(SmoothPageEnvType.Feed);
        return context;
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder playerBuilder, PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8355, (short) 2);
        if (iPatchRedirector != null) {
            return (PlayerHierarchy) iPatchRedirector.redirect((short) 2, (Object) this, (Object) playerBuilder, (Object) playerContext);
        }
        // The base layers are always added first and in this order: PLAYER, CONTROLLER, TIPS.
        // Their views come from a FeedSmallLiveLayerFactory built on the context's video view
        // wrapper.
        PlayerHierarchyBuilder builder = PlayerHierarchyBuilder.newBuilder(playerContext).layerFactory(new FeedSmallLiveLayerFactory(playerContext.getVideoViewWrapper())).layerInflater(playerContext.getLayerInflater()).addLayer(LayerType.PLAYER).addLayer(LayerType.CONTROLLER).addLayer(LayerType.TIPS);
        // With a null injector list the hierarchy holds just the three base layers.
        if (playerBuilder.getLayerInjectors() != null) {
            for (LayerInjector layerInjector : playerBuilder.getLayerInjectors()) {
                for (LayerType layerType : layerInjector.getInjectLayerTypes()) {
                    builder.addLayer(layerType);
                }
                // An injector without a factory still gets its layer types added, but no extra
                // factory is registered for them.
                if (layerInjector.getInjectLayerFactory() != null) {
                    builder.addInjectLayerFactory(layerInjector.getInjectLayerFactory());
                }
            }
        }
        return builder.build();
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8355, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) videoInfo);
        } else if (this.mPlayerContext != null && this.mMediaPlayerApi != null) {
            // A fresh load happens when the request is invalid, nothing is loaded yet, or the
            // stored info is not equal to the request. Example: A is stored and B is requested, so
            // B replaces A and is loaded.
            if (!videoInfo.isValid() || this.mPlayerContext.getVideoInfo() == null || !this.mPlayerContext.getVideoInfo().equals(videoInfo)) {
                this.mPlayerContext.setVideoInfo(videoInfo);
                this.mMediaPlayerApi.loadVideo(videoInfo);
                return;
            }
            // Same video requested again: resume or reload instead of starting over
            this.mPlayerContext.getVideoInfo().setWatchRecordStart(videoInfo.getWatchRecordStart());
            PlayerState state = this.mPlayerContext.getPlayerInfo().getState();
            // Three outcomes: a video already playing is left alone and only logged, a paused one
            // is resumed, and any other state reloads the stored info.
            if (PlayerState.isPlayingState(state)) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", videoInfo.getVid(), videoInfo.getVid() + " is playing, ignore this load request");
            } else if (PlayerState.isPausingState(state)) {
                this.mPlayerContext.getMediaPlayerApi().startPlay();
            } else {
                this.mPlayerContext.getMediaPlayerApi().loadVideo(this.mPlayerContext.getVideoInfo());
            }
        }
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8355, (short) 3);
        if (iPatchRedirector != null) {
            return (GlobalEventMgr) iPatchRedirector.redirect((short) 3, (Object) this, (Object) playerContext);
        }
        // Six managers are registered in this fixed order, and the filled manager is returned to
        // the caller.
        GlobalEventMgr globalEventMgr = new GlobalEventMgr();
        globalEventMgr.addEventMgr(new PureNetworkEventMgr(playerContext));
        globalEventMgr.addEventMgr(new LayerEventMgr(playerContext));
        globalEventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        globalEventMgr.addEventMgr(new MediaEventMgr(playerContext));
        globalEventMgr.addEventMgr(new AccountEventMgr(playerContext));
        globalEventMgr.addEventMgr(new EventFilterMgr(playerContext));
        return globalEventMgr;
    }

    @Override
    public void release() {
        // Unless redirected, release is left entirely to the base class.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8355, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
        } else {
            super.release();
        }
    }
}
