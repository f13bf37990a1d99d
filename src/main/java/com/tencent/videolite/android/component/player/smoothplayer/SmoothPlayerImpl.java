/*
 * Builds a reusable feed-style player. It assembles the layer hierarchy, registers the event
 * managers and decides how each load request is served. Every method first asks
 * PatchRedirectCenter for a redirector keyed by 8049 and its own index; when one is returned, the
 * call goes there and the local body is skipped. loadVideo compares the request with the video
 * already held in the shared PlayerContext, so a repeat of that video resumes, restarts or is
 * ignored rather than being loaded again, and handleByCarrier may hold it back on a mobile
 * network. changeHost moves the player's lifecycle binding to a new container.
 */
package com.tencent.videolite.android.component.player.smoothplayer;

import androidx.annotation.NonNull;

import app.net.util.NetworkUtil;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.AccountEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.CastVideoEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.DialogEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.EventFilterMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.HeadsetEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.KeyDownEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.LayerEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.MediaEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.NetworkEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerScreenStyleEventMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.common.mobilecard.FreeCarrierHelper;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.event.HostEventDispatcher;
import com.tencent.videolite.android.component.player.zalrezo.event.FeedControllerUIEventMgr;
import com.tencent.videolite.android.component.player.zalrezo.hierarchy.FeedVideoLayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchyBuilder;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInjector;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.host.HostFactory;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

public class SmoothPlayerImpl extends AbsReusablePlayer {

    /**
     * Value passed to FeedControllerUIEventMgr when the event managers are registered; changing it
     * affects only that manager.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 8000;

    public SmoothPlayerImpl(PlayerBuilder playerBuilder) {
        super(playerBuilder);
        // This redirect does not return early, because super(playerBuilder) has already run and
        // there is no further body to skip.
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8049, (short) 1);
        if (redirect != null) {
            redirect.redirect((short) 1, this, playerBuilder);
        }
    }

    /**
     * The order of the addLayer calls is the stacking order, bottom, middle and top, as the inline
     * notes mark. The builder also gets a FeedVideoLayerFactory over the context's video view
     * wrapper and is told whether this is a rebuild of a reused player.
     */
    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder playerBuilder, PlayerContext playerContext) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8049, (short) 2);
        if (redirect != null) {
            return (PlayerHierarchy) redirect.redirect((short) 2, this, playerBuilder, playerContext);
        }
        PlayerHierarchyBuilder playerHierarchyBuilder = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new FeedVideoLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())
                // 1 添加底层
                .addLayer(LayerType.PLAYER)
                // 2 添加中层
                .addLayer(LayerType.TIPS)
                .addLayer(LayerType.CONTROLLER)
                .addLayer(LayerType.AD)
                .addLayer(LayerType.CARRIER)

                .addLayer(LayerType.ERROR)
                // 3 添加顶层
                .addLayer(LayerType.OVERLAY_DEFINITION)
                .addLayer(LayerType.OVERLAY_DEFINITION_INTRODUCE)
                .addLayer(LayerType.OVERLAY_SPEED_PLAY)
                .addLayer(LayerType.OVERLAY_SHARE_MORE)
                .addLayer(LayerType.OVERLAY_MORE);

        // Injected layer types are appended after the fixed top layers, so they come last. A null
        // injector list skips this step, and an injector without a factory still adds its types.
        if (playerBuilder.getLayerInjectors() != null) {
            for (LayerInjector layerInjector : playerBuilder.getLayerInjectors()) {
                for (LayerType layerType : layerInjector.getInjectLayerTypes()) {
                    playerHierarchyBuilder.addLayer(layerType);
                }
                if (layerInjector.getInjectLayerFactory() != null) {
                    playerHierarchyBuilder.addInjectLayerFactory(layerInjector.getInjectLayerFactory());
                }
            }
        }

        // The hierarchy is built once here and returned to the caller; nothing in this class keeps
        // a reference to the builder.
        return playerHierarchyBuilder.build();
    }

    /**
     * All managers go into one GlobalEventMgr in the sequence written: ten general managers, then
     * EventFilterMgr, then the feed controller UI manager with CONTROLLER_AUTO_HIDE_TIME.
     */
    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8049, (short) 3);
        if (redirect != null) {
            return (GlobalEventMgr) redirect.redirect((short) 3, this, playerContext);
        }
        GlobalEventMgr globalEventMgr = new GlobalEventMgr();
        globalEventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        // The gravity manager is built by AESplitPlayers rather than constructed directly like the
        // others.
        globalEventMgr.addEventMgr(AESplitPlayers.buildGravityControllerMgr(playerContext));
        globalEventMgr.addEventMgr(new LayerEventMgr(playerContext));
        globalEventMgr.addEventMgr(new NetworkEventMgr(playerContext));
        globalEventMgr.addEventMgr(new HeadsetEventMgr(playerContext));
        globalEventMgr.addEventMgr(new MediaEventMgr(playerContext));
        globalEventMgr.addEventMgr(new AccountEventMgr(playerContext));
        globalEventMgr.addEventMgr(new DialogEventMgr(playerContext));
        globalEventMgr.addEventMgr(new CastVideoEventMgr(playerContext));
        globalEventMgr.addEventMgr(new KeyDownEventMgr(playerContext));

        globalEventMgr.addEventMgr(new EventFilterMgr(playerContext));

        globalEventMgr.addEventMgr(new FeedControllerUIEventMgr(playerContext, CONTROLLER_AUTO_HIDE_TIME));
        return globalEventMgr;
    }

    /**
     * A request for the video already in the context never reloads from scratch unless the player
     * is neither playing nor paused; any other request replaces the context's video and loads it.
     */
    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8049, (short) 4);
        if (redirect != null) {
            redirect.redirect((short) 4, this, videoInfo);
            return;
        }
        // A repeat is detected only when the new info is valid and equals the stored info. For
        // example, loading the same video twice while it is paused takes this branch and just
        // resumes playback.
        if (videoInfo.isValid() && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().equals(videoInfo)) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", videoInfo.getVid(), "ZalreZo is playing same vid");
            // On a mobile network without permission to use it, handleByCarrier pauses or
            // intercepts playback and the repeat request ends here.
            if (handleByCarrier()) {
                return;
            }
            PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
            if (PlayerState.isPlayingState(playerState)) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_PlayerImpl", videoInfo.getVid(), videoInfo.getVid() + " is playing, ignore this load request");
            } else if (PlayerState.isPausingState(playerState)) {
                mPlayerContext.getMediaPlayerApi().startPlay();
            } else { // 其他状态，如播放结束后重播
                // Any other state, such as the end of playback, reloads the stored info, which
                // equals the requested one, so the same video starts again.
                mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
            }
            return;
        }

        // The context is updated before the load, so a later call with the same info takes the
        // repeat path above.
        mPlayerContext.setVideoInfo(videoInfo);
        mMediaPlayerApi.loadVideo(videoInfo);
    }

    /**
     * Returns true only after it has posted the mobile-data prompt event and paused playback;
     * false tells loadVideo to carry on.
     */
    private boolean handleByCarrier() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8049, (short) 5);
        if (redirect != null) {
            return (Boolean) redirect.redirect((short) 5, this);
        }
        // When FreeCarrierHelper handles the load, no prompt is shown and false is returned.
        if (FreeCarrierHelper.handleFreeCarrierWhenLoadVideo(mPlayerContext)) {
            return false;
        }
        // Only a mobile connection without the allow-mobile setting goes on to the prompt. Wi-Fi,
        // or an allowed mobile connection, returns false.
        boolean isMobileNetworkType = NetworkUtil.isMobileNetworkType(mPlayerContext.getContext());
        boolean allowMobile = PlayerConfigMgr.INSTANCE.isAllowMobile();
        // 不需要显示流量弹窗的场景
        if (!isMobileNetworkType || allowMobile) {
            return false;
        }

        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", mPlayerContext.getVid(), "ZalreZo handleByCarrier show CarrierLayer");
        PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
        // Playing and paused states both pause with PAUSING_BY_CARRIER, while any other state uses
        // INTERCEPT_BY_CARRIER. In every branch, ShowUseMobileCarrierEvent(true) is posted before
        // the pause.
        if (PlayerState.isPlayingState(playerState)) { // 播放状态
            mPlayerContext.getGlobalEventBus().post(new ShowUseMobileCarrierEvent(true));
            mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_CARRIER);
        } else if (PlayerState.isPausingState(playerState)) { // 暂停状态
            mPlayerContext.getGlobalEventBus().post(new ShowUseMobileCarrierEvent(true));
            mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_CARRIER);
        } else { // 其他状态
            mPlayerContext.getGlobalEventBus().post(new ShowUseMobileCarrierEvent(true));
            mMediaPlayerApi.pausePlay(PlayerState.INTERCEPT_BY_CARRIER);
        }
        return true;
    }

    /**
     * The old host's lifecycle binding is dropped before the new host is created, so the player is
     * not left bound to both. The new host is stored in curHost and in the context alike. curHost
     * is dereferenced without a check, so it must be non-null here.
     */
    public void changeHost(Object container) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8049, (short) 6);
        if (redirect != null) {
            redirect.redirect((short) 6, this, container);
            return;
        }
        curHost.unbindLifeCycle(this);

        curHost = HostFactory.createHost(mPlayerContext.getPlayerStyle(), container);
        mPlayerContext.setHost(curHost);
        bindHostLifeCycle(curHost);
    }

    /**
     * Only the dispatcher stored in the context is swapped; the host and its lifecycle binding
     * stay as they are.
     */
    public void changeHostEventDispatcher(HostEventDispatcher hostEventDispatcher) {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8049, (short) 7);
        if (redirect != null) {
            redirect.redirect((short) 7, this, hostEventDispatcher);
            return;
        }
        mPlayerContext.setHostEventDispatcher(hostEventDispatcher);
    }

    /**
     * Adds nothing beyond the redirect check before the parent's release.
     */
    @Override
    public void release() {
        IPatchRedirector redirect = PatchRedirectCenter.getRedirector(8049, (short) 8);
        if (redirect != null) {
            redirect.redirect((short) 8, this);
            return;
        }
        super.release();
    }
}
