/*
 * Feed-list video player built on AbsReusablePlayer. It marks its PlayerContext as the Feed page
 * environment, builds a fixed stack of layers plus any layers injected through the PlayerBuilder,
 * and registers a set of event managers on the context's global EventBus. loadVideo is the main
 * entry: a request for the video already in the context resumes, ignores or reloads it after a
 * mobile-network check in handleByCarrier. A new video is stored, may trigger a portrait UI event,
 * and is then either loaded or held back for a pre-roll ad. State is shared through
 * mPlayerContext, mMediaPlayerApi and the static flags of AdDataCenter.
 */
package com.tencent.videolite.android.component.player.zalrezo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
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
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PipControllerMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.PlayerScreenStyleEventMgr;
import com.tencent.videolite.android.component.player.common.event.eventmanagers.WelsaRenMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.mgr.AdDataCenter;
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
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.component.player.reuse.AbsReusablePlayer;

import app.net.util.NetworkUtil;

/**
 * 视频列表Feed的播放器实现类
 *
 */
public class ZalreZoImpl extends AbsReusablePlayer {

    /**
     * Passed to FeedControllerUIEventMgr in registerEventMgr as its controller auto-hide time.
     */
    public static final int CONTROLLER_AUTO_HIDE_TIME = 8000;

    public ZalreZoImpl(PlayerBuilder builder) {
        super(builder);
    }

    /**
     * The old host must be unbound before curHost is reassigned, since after reassignment the old
     * reference is gone and its lifecycle would stay bound to this player.
     */
    public void changeHost(Object hostSource) {
        // 改变前解绑之前的Host
        curHost.unbindLifeCycle(this);
        // 根据不同的hostSource生成不同的host
        curHost = HostFactory.createHost(mPlayerContext.getPlayerStyle(), hostSource);
        // 设置新的Host到PlayerContext
        mPlayerContext.setHost(curHost);
        // 然后绑定Host的生命周期
        bindHostLifeCycle(curHost);
    }

    /**
     * 修改HostEventDispatcher
     */
    public void changeHostEventDispatcher(HostEventDispatcher hostEventDispatcher) {
        // Only the context reference is swapped here; the previous dispatcher is neither released
        // nor its listeners copied.
        mPlayerContext.setHostEventDispatcher(hostEventDispatcher);
    }

    @Override
    public PlayerContext initPlayerContext(PlayerBuilder builder) {
        // The parent builds the context first; this subclass then tags it as the Feed environment.
        PlayerContext playerContext = super.initPlayerContext(builder);
        playerContext.getPlayerInfo().updateSmoothPageEnvType(SmoothPageEnvType.Feed);
        return playerContext;
    }

    @Override
    public PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext playerContext) {
        // Built-in layer types are added in this fixed order, before any injected ones.
        PlayerHierarchyBuilder playerHierarchyBuilder = PlayerHierarchyBuilder.newBuilder(playerContext)
                .layerFactory(new FeedVideoLayerFactory(playerContext.getVideoViewWrapper()))
                .layerInflater(playerContext.getLayerInflater())
                .rebuild(isRebuild())//是否为复用的播放器
                .addLayer(LayerType.PLAYER) // 视频容器
                .addLayer(LayerType.CONTROLLER) // 视频控制
                .addLayer(LayerType.TIPS) // 交互提示
                .addLayer(LayerType.AD) // 广告
                .addLayer(LayerType.CARRIER) // 流量提示
                .addLayer(LayerType.SKIP_VIDEO) // 跳过片头尾
                .addLayer(LayerType.DLNA) // DLNA
                .addLayer(LayerType.TV_PROGRAM) // 直播
                .addLayer(LayerType.PIP) //画中画
                .addLayer(LayerType.ERROR)// 播放错误提示
                .addLayer(LayerType.CUT_VIDEO)// 视频预览片段
                .addLayer(LayerType.CUT_IMAGE)// 封面预览片段
                .addLayer(LayerType.VIP)// 展示VIP试看结束控制层
                .addLayer(LayerType.OVERLAY_DEFINITION) // 清晰度列表
                .addLayer(LayerType.OVERLAY_DEFINITION_INTRODUCE) // 清晰度功能介绍
                .addLayer(LayerType.OVERLAY_SPEED_PLAY) // 倍速
                .addLayer(LayerType.OVERLAY_SHARE_MORE) // 分享+更多
                .addLayer(LayerType.OVERLAY_LOGIN) // 登录
                .addLayer(LayerType.OVERLAY_MORE);// 跳出浮层【更多】浮层

        //注入上层注入了额外的LayerInjectors
        if (builder.getLayerInjectors() != null) {
            // Injected layer types are appended after the built-in list; an injector with a null
            // factory still contributes its types.
            for (LayerInjector injector : builder.getLayerInjectors()) {
                for (LayerType injectLayerType : injector.getInjectLayerTypes()) {
                    playerHierarchyBuilder.addLayer(injectLayerType);
                }
                if (null != injector.getInjectLayerFactory()) {//注入Layer
                    playerHierarchyBuilder.addInjectLayerFactory(injector.getInjectLayerFactory());
                }
            }
        }

        return playerHierarchyBuilder.build();
    }

    /**
     * Returns true only when it has shown the carrier prompt and paused or intercepted playback,
     * telling loadVideo to stop. It returns false when the free-carrier helper handles the load,
     * when not on mobile or mobile is allowed app-wide, when auto-play on mobile is allowed, or
     * for a UGC small-screen card.
     */
    private boolean handleByCarrier() {
        // If the free-carrier helper handles the load, no further network gating is done.
        if(FreeCarrierHelper.handleFreeCarrierWhenLoadVideo(mPlayerContext)){
            return false;
        }
        boolean isMobile = NetworkUtil.isMobileNetworkType(mPlayerContext.getContext());
        // 是否允许整个 APP 在移动网络下播放视频
        boolean isAllowMobile = PlayerConfigMgr.INSTANCE.isAllowMobile();
        // For example, on a non-mobile network isMobile is false and the load goes ahead.
        if (!isMobile || isAllowMobile) {
            return false;
        }

        //不允许移动网络下自动播放时，展示 MobileCarrierLayer
        if (!PlayerConfigMgr.INSTANCE.isAllowAutoPlayInMobile()) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", mPlayerContext.getVid(), "ZalreZo handleByCarrier show CarrierLayer");
            // The current state selects the pause reason: playing and pausing states both use
            // PAUSING_BY_CARRIER, and any other state uses INTERCEPT_BY_CARRIER.
            PlayerState curState = this.mPlayerContext.getPlayerInfo().getState();

            if (PlayerState.isPlayingState(curState)) {
                // A UGC card on a small screen is exempt and lets the load go ahead; the same
                // check repeats in each state branch.
                if (!isUGCSw()) {
                    this.mPlayerContext.getGlobalEventBus().post(new ShowUseMobileCarrierEvent(true));
                    mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_CARRIER);
                } else {
                    return false;
                }
            } else if (PlayerState.isPausingState(curState)) {
                if (!isUGCSw()) {
                    this.mPlayerContext.getGlobalEventBus().post(new ShowUseMobileCarrierEvent(true));
                    mMediaPlayerApi.pausePlay(PlayerState.PAUSING_BY_CARRIER);
                } else {
                    return false;
                }
            } else {
                if (!isUGCSw()) {
                    this.mPlayerContext.getGlobalEventBus().post(new ShowUseMobileCarrierEvent(true));
                    mMediaPlayerApi.pausePlay(PlayerState.INTERCEPT_BY_CARRIER);
                } else {
                    return false;
                }
            }
            return true;
        } else {
            // The flag is cleared after the toast is shown, so later loads skip it unless the flag
            // is set true again.
            if(PlayerConfigMgr.INSTANCE.needShow4GPlayToast()){
                LogTools.logDebug2("handleByCarrier", "您正在使用移动流量播放");
                ToastHelper.showShortToast(mPlayerContext.getContext(), "您正在使用移动流量播放");
                PlayerConfigMgr.INSTANCE.setNeedShow4GPlayToast(false);
            }
        }
        return false;
    }

    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        // Without a context or media player API the request is ignored silently.
        if (mPlayerContext == null || mPlayerContext.getMediaPlayerApi() == null || mMediaPlayerApi == null) {
            return;
        }
        if (videoInfo == null) {
            return;
        } else if (videoInfo.isValid()
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().equals(videoInfo)) {
            // Only this same-video path runs the carrier check here; a different video goes on to
            // setVideoInfo without it.
            if (handleByCarrier()) {
                return;
            }

            // The stored VideoInfo is kept and the request object dropped, so only the new
            // watch-record start is copied over.
            mPlayerContext.getVideoInfo().setWatchRecordStart(videoInfo.getWatchRecordStart());

            PlayerState curState = mPlayerContext.getPlayerInfo().getState();

            // Playing: nothing is done. Paused: playback resumes. Any other state: the stored info
            // is loaded again.
            if (PlayerState.isPlayingState(curState)) {
                LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", videoInfo.getVid(), videoInfo.getVid() + " is playing, ignore this load request");
            } else if (PlayerState.isPausingState(curState)) {
                mPlayerContext.getMediaPlayerApi().startPlay();
            } else {
                mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
            }
            return;
        } else {
            // The new video replaces the context's info before the portrait and ad checks below
            // read it.
            mPlayerContext.setVideoInfo(videoInfo);
        }
        // A portrait UI event is posted when the stream is not landscape, when the poster action
        // URL starts with the fixed prefix in the code, or when the card type is 3, the same value
        // isUGCSw tests.
        if (!videoInfo.isLandscapeStreamRatio() || (videoInfo.getPosterInfo() != null && !TextUtils.isEmpty(videoInfo.getPosterInfo().action.url) &&
                videoInfo.getPosterInfo().action.url.startsWith("zalnetia://pelvania.com/PortraitDetailActivity")) || videoInfo.getPlayableCardType() == 3) {
            // Marked to hide the poster and as coming from the feed.
            UpdatePortraitUIEvent updatePortraitUIEvent = new UpdatePortraitUIEvent(videoInfo);
            updatePortraitUIEvent.hidePoster = true;
            updatePortraitUIEvent.isFromFeed = true;
            mPlayerContext.getGlobalEventBus().post(updatePortraitUIEvent);
        }
        // Without ad item info the video loads directly and the AdDataCenter flags are left
        // untouched.
        if (videoInfo == null || videoInfo.getAdItemInfo() == null) {
            mMediaPlayerApi.loadVideo(videoInfo);
            return;
        }
        // A pre-roll is needed only when neither the play-service nor the PiP flag is set and
        // needPlayAd approves the last ad show time. Then only PRE_AD_PREPARING is posted and
        // nothing is loaded here, and both flags stay as they are.
        if (!AdDataCenter.IS_FROM_PLAY_SERVICE && !AdDataCenter.IS_FROM_PLAY_PIP && videoInfo.getAdItemInfo().needPlayAd((Long) AdDataCenter.KV_LAST_AD_SHOW_TIME.get())) {
            LogTools.logDebug2("TV_AD_LOAD_PROCESS", "不是听音频并且起播时需要播放广告");
            mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(PlayerState.PRE_AD_PREPARING));
            return;
        }
        // The play-service flag is cleared at once, while the PiP flag is cleared only after a
        // 1500 delay, so it still applies to loads made before then.
        AdDataCenter.IS_FROM_PLAY_SERVICE = false;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdDataCenter.IS_FROM_PLAY_PIP = false;
            }
        }, 1500);
        // The logged value is always false here, because the flag was cleared just above.
        LogTools.logDebug2("TV_AD_LOAD_PROCESS", "是否来自听音频" + AdDataCenter.IS_FROM_PLAY_SERVICE);
        mMediaPlayerApi.loadVideo(videoInfo);
    }

    @Override
    public GlobalEventMgr registerEventMgr(PlayerContext playerContext) {
        // Each manager registers itself on the global bus in its BaseEventMgr constructor unless
        // it opts out, and GlobalEventMgr.release later releases them in this order.
        GlobalEventMgr globalEventMgr = new GlobalEventMgr();
        globalEventMgr.addEventMgr(new PlayerScreenStyleEventMgr(playerContext));
        globalEventMgr.addEventMgr(AESplitPlayers.buildGravityControllerMgr(playerContext));
        globalEventMgr.addEventMgr(new WelsaRenMgr(playerContext));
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
        // The PiP controller manager is added only when AndroidUtils.hasOreo() is true.
        if (AndroidUtils.hasOreo()) {
            globalEventMgr.addEventMgr(new PipControllerMgr(playerContext));
        }
        return globalEventMgr;
    }


    /**
     * True only for a card of type 3 shown on a small screen. It is false when the context, its
     * video info or the player screen style is null.
     */
    public boolean isUGCSw() {
        if (mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != null) {
            return mPlayerContext.getVideoInfo().getPlayableCardType() == 3
                    && mPlayerContext.getPlayerInfo().isSmallScreen();
        }
        return false;
    }

    @Override
    public void release() {
        // Only delegates to the parent release.
        super.release();
    }
}
