/*
 * Configures a reusable player: it decides which layers the player's hierarchy is built from and
 * which event managers handle its events, and it customises loading and pausing.
 * initPlayerHierarchy and registerEventMgr both read the PlayerContext passed to them, while
 * loadVideo and pause act through the inherited mPlayerContext and mMediaPlayerApi. Loading first
 * detaches the previous display view, then records the new video in the context, then starts the
 * media player. Each method first checks PatchRedirectCenter under class id 7789 and, when a
 * redirector exists, delegates to it instead of running the local body.
 */
package com.tencent.videolite.android.component.player.momentliveplayer;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.view.TVKPlayerVideoView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.AccountEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.ControllerUIEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.DialogEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.EventFilterMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.GravityControlMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.HeadsetEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerScreenStyleEventMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.momentliveplayer.hierarchy.DranoZoLayerFactory;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

public class DranoZoPlayerImpl extends AbsReusablePlayer {

    /**
     * The value that the ControllerUIEventMgr created in registerEventMgr receives as its
     * auto-hide time.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 8000;

    public DranoZoPlayerImpl(PlayerBuilder builder) {
        // super(builder) must run first, as Java requires, so the redirector check follows it and
        // cannot replace the base construction.
        super(builder);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7789, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, builder);
        }
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7789, (short) 2);
        if (redirector != null) {
            return (PlayerHierarchy) redirector.redirect((short) 2, this, builder, playerContext);
        }
        // Starts from the layer factory bound to the context's video view wrapper and the
        // context's inflater, passes on whether this is a rebuild, then adds a fixed list of
        // built-in layer types in this order.
        PlayerHierarchyBuilder builder1 = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new DranoZoLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())
                .addLayer(LayerType.PLAYER)
                .addLayer(LayerType.ERROR)
                .addLayer(LayerType.CHANGE_CAMERA)
                .addLayer(LayerType.VIP)
                .addLayer(LayerType.CONTROLLER)
                .addLayer(LayerType.TIPS)
                .addLayer(LayerType.CARRIER)
                .addLayer(LayerType.DLNA)
                .addLayer(LayerType.OVERLAY_DEFINITION)
                .addLayer(LayerType.OVERLAY_DEFINITION_INTRODUCE)
                .addLayer(LayerType.OVERLAY_SHARE_MORE)
                .addLayer(LayerType.OVERLAY_SPEED_PLAY)
                .addLayer(LayerType.OVERLAY_MORE);

        // Layers supplied by the builder's injectors are appended after the built-in ones; a null
        // injector list adds nothing, and an injector's factory is registered only when it is
        // non-null, while its layer types are added either way.
        if (builder.getLayerInjectors() != null) {
            for (LayerInjector layerInjector : builder.getLayerInjectors()) {
                java.util.List<LayerType> layerTypes = layerInjector.getInjectLayerTypes();
                for (LayerType layerType : layerTypes) {
                    builder1.addLayer(layerType);
                }
                if (layerInjector.getInjectLayerFactory() != null) {
                    builder1.addInjectLayerFactory(layerInjector.getInjectLayerFactory());
                }
            }
        }
        return builder1.build();
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7789, (short) 3);
        if (redirector != null) {
            return (GlobalEventMgr) redirector.redirect((short) 3, this, playerContext);
        }
        // Eleven managers are added to one GlobalEventMgr in a fixed order, all sharing the same
        // PlayerContext; only the controller UI manager also gets the auto-hide time.
        GlobalEventMgr eventMgr = new GlobalEventMgr();
        eventMgr.addEventMgr(new EventFilterMgr(playerContext));
        eventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        eventMgr.addEventMgr(new GravityControlMgr(playerContext));
        eventMgr.addEventMgr(new ControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
        eventMgr.addEventMgr(new LayerEventMgr(playerContext));
        eventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        eventMgr.addEventMgr(new HeadsetEventMgr(playerContext));
        eventMgr.addEventMgr(new MediaEventMgr(playerContext));
        eventMgr.addEventMgr(new AccountEventMgr(playerContext));
        eventMgr.addEventMgr(new DialogEventMgr(playerContext));
        eventMgr.addEventMgr(new CastVideoEventMgr(playerContext));
        return eventMgr;
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7789, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, videoInfo);
            return;
        }
        // The previous display view is removed before the new video is recorded, and the context
        // is updated before mMediaPlayerApi.loadVideo so the context already names the new video
        // when loading begins.
        removeLastDisplayView();
        mPlayerContext.setVideoInfo(videoInfo);
        mMediaPlayerApi.loadVideo(videoInfo);
    }

    @Override
    public void pause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7789, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Once the player is in an end state, a pause request is only logged and ignored, so the
        // state is not changed to a paused one.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause in play end");
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause");
        // Marks the pause as user-initiated through PAUSING_BY_USER.
        mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_USER);
    }

    private void removeLastDisplayView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7789, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Only a TVKPlayerVideoView has its display view removed; any other real view type,
        // including null, makes this a no-op.
        if (!(mPlayerContext.getVideoViewWrapper().getRealVideoView() instanceof TVKPlayerVideoView)) {
            return;
        }
        ((TVKPlayerVideoView) mPlayerContext.getVideoViewWrapper().getRealVideoView()).removeDisplayView();
    }
}
