/*
 * Portrait-mode player built on AbsReusablePlayer. It assembles a fixed stack of layers, plus any
 * layers that the builder's injectors add, and a list of event managers that react to player
 * events. Loading a video first goes through casting checks, so a video that is being cast is not
 * also played locally. The player subscribes to the player event bus in its constructor and
 * unsubscribes in release. While subscribed, a video-size event can switch it into
 * picture-in-picture once, when the current VideoInfo asks for it.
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
import com.tencent.videolite.android.component.player.portraitplayer.hierarchy.PortraitVideoLayerFactory;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

import java.util.List;

import videodetail.portrait.player.PortraitPlayerManager;
import portrait.player.PortraitPlayerHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * 竖屏播放器
 */
public class PortraitPlayerImpl extends AbsReusablePlayer {

    /**
     * Auto-hide delay handed to ControllerUIEventMgr when the event managers are registered.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 5000;

    public PortraitPlayerImpl(PlayerBuilder playerBuilder) {
        super(playerBuilder);
        // Registering here lets the @Subscribe handler onGetVideoSizeEventEvent receive bus
        // events; release undoes it, so each instance registers once and unregisters once.
        registerPlayerEventBus(this);
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext context) {
        // The built-in layer types are added first, so any injected types below land after
        // OVERLAY_LOGIN in the builder's list.
        PlayerHierarchyBuilder playerHierarchyBuilder = PlayerHierarchyBuilder.newBuilder(context)
                .layerFactory(new PortraitVideoLayerFactory(context.getVideoViewWrapper()))
                .layerInflater(context.getLayerInflater())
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

        //注入layer
        if (builder.getLayerInjectors() != null) {
            // Each injector can contribute several layer types and one optional factory; its types
            // are added even when its factory is null, and a factory is added only when present.
            for (LayerInjector layerInjector : builder.getLayerInjectors()) {
                List<LayerType> injectLayerTypes = layerInjector.getInjectLayerTypes();
                for (LayerType layerType : injectLayerTypes) {
                    playerHierarchyBuilder.addLayer(layerType);
                }

                if (layerInjector.getInjectLayerFactory() != null) {
                    playerHierarchyBuilder.addInjectLayerFactory(layerInjector.getInjectLayerFactory());
                }
            }
        }

        // The result reflects isRebuild(), so the same layer list serves both a first build and a
        // rebuild.
        return playerHierarchyBuilder.build();
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        // Managers are added in a fixed order; the gravity manager comes from AESplitPlayers
        // rather than being constructed here.
        GlobalEventMgr globalEventMgr = new GlobalEventMgr();
        globalEventMgr.addEventMgr(new EventFilterMgr(playerContext));
        globalEventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        //重力感应功能
        globalEventMgr.addEventMgr(AESplitPlayers.buildGravityControllerMgr(playerContext));
        globalEventMgr.addEventMgr(new ControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
        globalEventMgr.addEventMgr(new LayerEventMgr(playerContext));
        globalEventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        globalEventMgr.addEventMgr(new HeadsetEventMgr(playerContext));
        globalEventMgr.addEventMgr(new MediaEventMgr(playerContext));
        globalEventMgr.addEventMgr(new AccountEventMgr(playerContext));
        globalEventMgr.addEventMgr(new DialogEventMgr(playerContext));
        globalEventMgr.addEventMgr(new CastVideoEventMgr(playerContext));
        globalEventMgr.addEventMgr(new KeyDownEventMgr(playerContext));
        //引入pip模式管理
        if (AndroidUtils.hasOreo()) {
            // PipControllerMgr is registered only when AndroidUtils.hasOreo() is true, so on other
            // devices no picture-in-picture controller manager exists.
            globalEventMgr.addEventMgr(new PipControllerMgr(playerContext));
        }

        return globalEventMgr;
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        // Without a context or media API the call does nothing. Otherwise the new VideoInfo is
        // stored before any casting check, so the context holds it even when local playback is
        // skipped below.
        if (mPlayerContext != null && mMediaPlayerApi != null) {
            mPlayerContext.setVideoInfo(videoInfo);
            // The host's fragment must be an androidx Fragment, because PortraitPlayerManager keys
            // its casting state by that fragment.
            if (null != mPlayerContext.getHost()
                    && null != mPlayerContext.getHost().getFragment()
                    && mPlayerContext.getHost().getFragment() instanceof Fragment) {
                Fragment fragment = (Fragment) mPlayerContext.getHost().getFragment();
                //竖屏下投屏已生效时，重置投屏并重新发起投屏
                if (PortraitPlayerManager.getInstance().isCastingFlagged(fragment)
                        && PlayerScreenStyleObserver.isPortrait()) {
                    // If casting is flagged for this fragment while the screen is portrait,
                    // casting is quit and a new StartCastVideoEvent is posted; the method then
                    // returns without loading locally.
                    PortraitPlayerManager.getInstance().quitCasting(fragment);
                    mPlayerContext.getGlobalEventBus().post(new StartCastVideoEvent(1));
                    return;
                }
            }
            //如果正在投屏，则不执行普通播放
            if (PortraitPlayerHelper.isCastingVid(videoInfo.getVid())) {
                return;
            }
            // This is reached only when neither casting branch returned.
            mMediaPlayerApi.loadVideo(videoInfo);
        }
    }

    @Subscribe
    public void onGetVideoSizeEventEvent(GetVideoSizeEvent event) {
        // The pip flag is cleared before the activity check. A single request therefore triggers
        // at most one attempt, and the request is dropped even when the home activity suppresses
        // it.
        if (mPlayerContext != null && mMediaPlayerApi != null) {
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo != null) {
                if (videoInfo.isNeedInPip()) {
                    videoInfo.setNeedInPip(false);
                    //只针对非大首页的情况，拉起pip模式
                    if (mPlayerContext.getActivity() == null || !"HomeActivity".equals(mPlayerContext.getActivity().getClass().getSimpleName())) {
                        // The pip event is posted first and playback is then started, so the video
                        // keeps playing after the switch.
                        mPlayerContext.getGlobalEventBus().post(new EnterPictureInPictureModeEvent());
                        mMediaPlayerApi.startPlay();
                    }
                }
            }
        }
    }

    @Override
    public void pause() {
        // A player without a media API has nothing to pause.
        if (mMediaPlayerApi == null) {
            return;
        }
        // In an end state the call is only logged and then ignored, so a finished video is never
        // moved into a paused state.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause in play end");
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause");

        // Pauses with PAUSING_BY_USER as the reason, and every pause through this method carries
        // that reason.
        mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_USER);
    }

    @Override
    public void release() {
        // The base class is released first, and the event-bus subscription is removed after it.
        super.release();
        unregisterPlayerEventBus(this);
    }
}
