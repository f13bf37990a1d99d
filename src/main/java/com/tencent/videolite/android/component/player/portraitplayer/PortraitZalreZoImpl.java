/*
 * Portrait feed player that wires a fixed set of event managers and UI layers into the reusable
 * player base, and decides whether a video is loaded based on casting state. The base class is
 * expected to call registerEventMgr and initPlayerHierarchy with the shared PlayerContext.
 * loadVideo stores the VideoInfo in that context before deciding whether to hand it to the media
 * player. The instance subscribes itself to the player event bus on construction so it receives
 * GetVideoSizeEvent, which can switch playback into picture-in-picture once, and it unsubscribes
 * in release after the base teardown.
 */
package com.tencent.videolite.android.component.player.portraitplayer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.AccountEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.ControllerUIEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.DialogEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.EventFilterMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.HeadsetEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.KeyDownEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PipControllerMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerScreenStyleEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerTaskControlMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoSizeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.hierarchy.PortraitVideoFeedLayerFactory;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

import org.greenrobot.eventbus.Subscribe;

import videodetail.portrait.player.PortraitPlayerManager;
import portrait.player.PortraitPlayerHelper;

public class PortraitZalreZoImpl extends AbsReusablePlayer {

    /**
     * Passed to ControllerUIEventMgr as its auto-hide time for the playback controls.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 5000;

    public PortraitZalreZoImpl(PlayerBuilder builder) {
        super(builder);
        // Registers this object so its @Subscribe handler below receives player events; release
        // undoes this.
        registerPlayerEventBus(this);
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        // Builds the event managers in a fixed order, each bound to the same playerContext, and
        // returns them as one GlobalEventMgr.
        GlobalEventMgr eventMgr = new GlobalEventMgr();
        eventMgr.addEventMgr(new EventFilterMgr(playerContext));
        eventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        eventMgr.addEventMgr(AESplitPlayers.buildGravityControllerMgr(playerContext));
        eventMgr.addEventMgr(new ControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
        eventMgr.addEventMgr(new LayerEventMgr(playerContext));
        eventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        eventMgr.addEventMgr(new HeadsetEventMgr(playerContext));
        eventMgr.addEventMgr(new MediaEventMgr(playerContext));
        eventMgr.addEventMgr(new AccountEventMgr(playerContext));
        eventMgr.addEventMgr(new DialogEventMgr(playerContext));
        eventMgr.addEventMgr(new CastVideoEventMgr(playerContext));
        eventMgr.addEventMgr(new KeyDownEventMgr(playerContext));

        // Picture-in-picture support is only added on Oreo and later, where the platform PiP API
        // starts; older devices get no PipControllerMgr.
        if (AndroidUtils.hasOreo()) {
            eventMgr.addEventMgr(new PipControllerMgr(playerContext));
        }

        eventMgr.addEventMgr(new PlayerTaskControlMgr(playerContext));
        return eventMgr;
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext playerContext) {
        // Starts from the portrait feed layer factory and the context's inflater, then adds each
        // built-in layer type; isRebuild() tells the builder whether a reused player is being
        // rebuilt.
        PlayerHierarchyBuilder playerHierarchyBuilder = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new PortraitVideoFeedLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())
                .addLayer(LayerType.PLAYER)
                .addLayer(LayerType.PIP)
                .addLayer(LayerType.ERROR)
                .addLayer(LayerType.VIP)
                .addLayer(LayerType.TIPS)
                .addLayer(LayerType.DLNA)
                .addLayer(LayerType.CONTROLLER)
                .addLayer(LayerType.CARRIER)
                .addLayer(LayerType.CUT_VIDEO)
                .addLayer(LayerType.CUT_IMAGE)
                .addLayer(LayerType.OVERLAY_DEFINITION)
                .addLayer(LayerType.OVERLAY_DEFINITION_INTRODUCE)
                .addLayer(LayerType.OVERLAY_SHARE_MORE)
                .addLayer(LayerType.OVERLAY_SPEED_PLAY)
                .addLayer(LayerType.OVERLAY_MORE)
                .addLayer(LayerType.OVERLAY_LOGIN);
        // Layer injectors are optional. When present, each injector's layer types are appended
        // after the built-in ones in iteration order, and its factory, if any, is registered so
        // those types can be created.
        if (builder.getLayerInjectors() != null) {
            for (LayerInjector injector : builder.getLayerInjectors()) {
                for (LayerType type : injector.getInjectLayerTypes()) {
                    playerHierarchyBuilder.addLayer(type);
                }
                if (injector.getInjectLayerFactory() != null) {
                    playerHierarchyBuilder.addInjectLayerFactory(injector.getInjectLayerFactory());
                }
            }
        }
        PlayerHierarchy playerHierarchy = playerHierarchyBuilder.build();
        return playerHierarchy;
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        if (mPlayerContext != null && mMediaPlayerApi != null) {
            // The video info is stored before any early return, so the context holds the requested
            // video even when casting stops the actual load.
            mPlayerContext.setVideoInfo(videoInfo);

            // 检测投屏
            if (mPlayerContext.getHost() != null && mPlayerContext.getHost().getFragment() instanceof Fragment) {
                Fragment fragment = (Fragment) mPlayerContext.getHost().getFragment();
                if (PortraitPlayerManager.getInstance().isCastingFlagged(fragment) && PlayerScreenStyleObserver.isPortraitScreen()) {
                    PortraitPlayerManager.getInstance().quitCasting(fragment);
                    mPlayerContext.getGlobalEventBus().post(new StartCastVideoEvent(1));
                    return;
                }
            }

            // 拦截播放
            if (PortraitPlayerHelper.isCastingVid(videoInfo.getVid())) {
                return;
            }

            // Only reached when both the context and the media player exist and neither casting
            // check returned.
            mMediaPlayerApi.loadVideo(videoInfo);
        }
    }

    @Subscribe
    public void onGetVideoSizeEventEvent(GetVideoSizeEvent event) {
        if (mPlayerContext != null && mMediaPlayerApi != null) {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo != null && videoInfo.isNeedInPip()) {
                videoInfo.setNeedInPip(false);
                // 首页不进入画中画
                if (mPlayerContext.getActivity() != null && "HomeActivity".equals(mPlayerContext.getActivity().getClass().getSimpleName())) {
                    return;
                }
                mPlayerContext.getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
                mMediaPlayerApi.startPlay();
            }
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayerApi == null) {
            return;
        }

        // Pausing a player already in an end state is only logged and ignored.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause in play end");
            return;
        }

        LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause");
        mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_USER);
    }

    @Override
    public void release() {
        // Base release runs first, then the event bus subscription made in the constructor is
        // removed.
        super.release();
        unregisterPlayerEventBus(this);
    }
}
