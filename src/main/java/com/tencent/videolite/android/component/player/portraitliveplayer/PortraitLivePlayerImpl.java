/*
 * Portrait live player on the reusable-player base that sets up its layer hierarchy and event
 * managers and changes how videos load and pause. initPlayerHierarchy adds a fixed list of layers,
 * then any layers and factories that the builder's injectors supply. registerEventMgr builds the
 * global manager set, with an 8000 auto-hide value for the controller and a picture-in-picture
 * manager only on Oreo or later. loadVideo clears the previous display view and stores the video
 * info in the shared context, but hands the video to the media player only when the portrait-live
 * helper says it is not idle without an ad. pause does nothing once playback has reached an end
 * state.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.view.TVKPlayerVideoView;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.AccountEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.ControllerUIEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.DialogEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.EventFilterMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.KeyDownEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PipControllerMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerScreenStyleEventMgr;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitliveplayer.hierarchy.PortraitLiveLayerFactory;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

import app.live.comment.portrait.PortraitLiveHelper;

public class PortraitLivePlayerImpl extends AbsReusablePlayer {

    /**
     * 8 * 1000 = 8000, given to ControllerUIEventMgr as its auto-hide time.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 8 * 1000;

    public PortraitLivePlayerImpl(PlayerBuilder builder) {
        super(builder);
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext playerContext) {

        // The layer factory gets the context's video view wrapper, and the rebuild flag comes from
        // isRebuild.
        PlayerHierarchyBuilder playerHierarchyBuilder = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new PortraitLiveLayerFactory(playerContext.getVideoViewWrapper()))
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
                .addLayer(LayerType.PIP)
                .addLayer(LayerType.OVERLAY_DEFINITION)
                .addLayer(LayerType.OVERLAY_DEFINITION_INTRODUCE)

                .addLayer(LayerType.OVERLAY_SHARE_MORE)
                .addLayer(LayerType.OVERLAY_JOIN_LOTTERY)
                .addLayer(LayerType.OVERLAY_SPEED_PLAY)
                .addLayer(LayerType.OVERLAY_MUL_TAB)
                .addLayer(LayerType.OVERLAY_MORE)
                .addLayer(LayerType.OVERLAY_H5);

        // A null injector list skips injection. Each injector's layer types are added after the
        // built-in layers. An injector's factory is optional and is added only when it is
        // non-null.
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
        return playerHierarchyBuilder.build();
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        // Managers are added in this order. The picture-in-picture one, when present, comes last.
        GlobalEventMgr globalEventMgr = new GlobalEventMgr();
        // 注册对应的EventMgr
        globalEventMgr.addEventMgr(new EventFilterMgr(playerContext));
        globalEventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        globalEventMgr.addEventMgr(AESplitPlayers.buildGravityControllerMgr(playerContext));
        globalEventMgr.addEventMgr(new ControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
        globalEventMgr.addEventMgr(new LayerEventMgr(playerContext));
        globalEventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        globalEventMgr.addEventMgr(new MediaEventMgr(playerContext));
        globalEventMgr.addEventMgr(new AccountEventMgr(playerContext));
        globalEventMgr.addEventMgr(new DialogEventMgr(playerContext));
        globalEventMgr.addEventMgr(new CastVideoEventMgr(playerContext));
        globalEventMgr.addEventMgr(new KeyDownEventMgr(playerContext));

        // The picture-in-picture manager is registered only when AndroidUtils.hasOreo() returns
        // true.
        if (AndroidUtils.hasOreo()) {
            globalEventMgr.addEventMgr(new PipControllerMgr(playerContext));
        }

        return globalEventMgr;
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        // Clears the old display view before the new video info replaces the old one in the
        // context.
        removeLastDisplayView();
        // Stored before the check, because the helper is given the context and can see the new
        // info.
        mPlayerContext.setVideoInfo(videoInfo);
        // When the helper reports idle without an ad, the info is kept but nothing is loaded into
        // the media player.
        if (!PortraitLiveHelper.isIdleWithoutAd(mPlayerContext)) {
            mMediaPlayerApi.loadVideo(videoInfo);
        }
    }

    @Override
    public void pause() {
        // In an end state it only logs and returns, so no pause call reaches the media player.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl",
                    mPlayerContext.getVid(), "pause in play end");
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl",
                mPlayerContext.getVid(), "pause");
        // Tags the pause as user-initiated through PAUSING_BY_USER.
        mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_USER);
    }

    private void removeLastDisplayView() {
        // removeDisplayView exists only on TVKPlayerVideoView, so any other real view type is left
        // as it is.
        if (!(mPlayerContext.getVideoViewWrapper().getRealVideoView() instanceof TVKPlayerVideoView)) {
            return;
        }
        ((TVKPlayerVideoView) mPlayerContext.getVideoViewWrapper().getRealVideoView()).removeDisplayView();
    }
}
