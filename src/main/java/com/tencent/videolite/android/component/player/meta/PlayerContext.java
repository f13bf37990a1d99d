/*
 * Holds the shared per-player state that other player components read and write: player and video
 * info, view wrappers, host binding, event buses, the media player facade, the layer hierarchy
 * observer and an optional VR render effect. Nearly every method first asks PatchRedirectCenter
 * for a redirector keyed by 7771 and a per-method short index; when one is returned, the call goes
 * to it and the local body is skipped. State changes such as player state, screen style, smooth
 * page environment and host lifecycle are first written into PlayerInfo or a field and then
 * broadcast on the global EventBus, so setGlobalEventBus must have run before any of them.
 * setVideoFlag attaches or detaches the VR effect that setVrDualVision, doRotate and
 * setGyroSensorEnable then drive, and release() drops host and view references so the context can
 * be reused.
 */
package com.tencent.videolite.android.component.player.meta;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVRFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.MediaPlayerImpl;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.host_events.HostLifecycleEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.event.HostEventDispatcher;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.HierarchyObserver;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.host.Host;
import com.tencent.videolite.android.component.player.wrapper.CoreNetVideoInfoWrapper;
import com.tencent.videolite.android.component.player.wrapper.MediaPlayerWrapper;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import app.config.flags.AppContextHolder;
import app.threading.ThreadDispatcher;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.impression.report.PlayerReporter2;
import app.live.comment.portrait.PortraitLiveLayoutUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Built with a non-null PlayerInfo and VideoViewWrapper; most other references start null and are
 * injected later through setters. Fields are public, so callers can also write them directly,
 * which bypasses setter side effects such as the VideoInfo sync in setLiveProgressBarStatus.
 */
public final class PlayerContext {

    /**
     * Last dual-vision flag accepted by setVrDualVision; it is stored even when no VR effect is
     * attached, but not when isVrAvailable() is false.
     */
    public boolean isVrDualVision;
    /**
     * Starts at 0; isVrMode treats any non-zero value as VR, while setVideoFlag attaches the VR
     * effect only for exactly 1.
     */
    public int videoFlag; // 默认非VR
    /**
     * Assigned once in the constructor; postPlayerState, postPlayerScreenStyle and
     * postSmoothPageEnvType write into it before posting their events.
     */
    @NonNull
    public PlayerInfo mPlayerInfo;
    /**
     * Kept in step with the current VideoInfo only when changed through setLiveProgressBarStatus.
     */
    public boolean isLiveProgressBarStatus;
    public boolean isShowChangeCamera;
    //region host绑定

    public Host mHost;



    //endregion

    //region 视图相关数据

    @NonNull
    //视频视图
    public VideoViewWrapper mVideoViewWrapper;

    public ViewGroup mPlayerRootView; //竖屏信息流播放器竖屏时使用的根控件

    /**
     * Only its visibility is read, by isAdShowing; a null view counts as no ad showing.
     */
    public ViewGroup mAdView; //广告层用作判断广告状态

    //由player注入的视图
    public ViewGroup mPlayerContainerView;
    /**
     * Cleared by release(), together with the container view.
     */
    public ViewGroup mCompetitionView;
    /**
     * Not cleared by release(), so the same inflater survives reuse of this context.
     */
    public LayerInflater mLayerInflater;

    //与播放相关的逻辑数据
    public HostEventDispatcher mHostEventDispatcher;
    /**
     * Created in the constructor and never reassigned in this class; isCasting, isVipLayer,
     * isErrorLayer, isLoopback and setLoopback dereference it without a null check.
     */
    public MediaPlayerImpl mediaPlayerApi;
    public PlayerHierarchy mPlayerHierarchy;
    /**
     * Dereferenced without a null check by setHostLifeCycleState, postSmoothPageEnvType,
     * postPlayerScreenStyle and the posted state runnable, so it must be set before any of them
     * runs.
     */
    public EventBus mGlobalEventBus;
    /**
     * Null until setVideoInfo is called; while null, the id getters return "" and the type
     * predicates return false.
     */
    public VideoInfo mVideoInfo;

    /**
     * Created in the constructor; release() calls release() on it but keeps the same instance, so
     * getHierarchyObserver never returns null afterwards.
     */
    @NonNull
    public HierarchyObserver mHierarchyObserver;

    // 播放器样式
    @NonNull
    public PlayerStyle mPlayerStyle;

    //播放器生命周期状态
    public PlayerHostLifeCycleState hostLifeCycleState;
    /**
     * Created lazily by getPlayerReporter on first use and then reused.
     */
    public PlayerReporter2 mPlayerReporter;
    public boolean isHandleLogin;
    public boolean isSeekBackStatus;

    /**
     * Picks the VR view pattern from dual and the page kind. Example: VR mode, dual=true, not a
     * portrait live page gives pattern 2; dual=false gives 1; a portrait stream inside a portrait
     * live activity gives 5 whatever dual is, and also forces the both-fullscreen scale type. The
     * flag is stored even when no effect is attached.
     */
    public void setVrDualVision(boolean dual) {
        // Same forwarding check as in every redirected method: a non-null redirector for this
        // index handles the call and nothing below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, dual);
            return;
        }
        // Returning here leaves isVrDualVision at its old value, not the requested one.
        if (!isVrAvailable()) return;
        if (mVrRenderFx != null && isVrMode()) {
            int pattern = 1;
            boolean dualAndVr = dual && isVrMode();
            if (dualAndVr) pattern = 2;
            // The portrait-live check overrides the 1/2 choice made above.
            if (PortraitLiveLayoutUtils.isPortraitStream(PlayerContext.this)
                    && PortraitLiveLayoutUtils.isPortraitLiveActivity(PlayerContext.this)) {
                pattern = 5;
                getVideoViewWrapper().setScaleType(VideoViewScaleType.PLAYER_SCALE_BOTH_FULLSCREEN);
            }
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", getVid(), "setVrDualVision(dual=" + dual + ") pattern=" + pattern + " dualAndVr=" + dualAndVr + " this=" + this);
            mVrRenderFx.setVrViewPattern(pattern);
        }
        this.isVrDualVision = dual;
    }

    public boolean isVrDualVision() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        return isVrDualVision;
    }

    /**
     * Any non-zero flag counts, so this does not prove that mVrRenderFx exists; callers still
     * check it for null.
     */
    public boolean isVrMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this);
        }
        return videoFlag != 0;
    }

    /**
     * Only stores the style; no event is posted, so layers that already read the old style are not
     * told of the change.
     */
    public void setPlayerStyle(@NonNull PlayerStyle style) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, style);
            return;
        }
        this.mPlayerStyle = style;//如需动态设置 可以在这里下发通知层级 style变化了
    }

    public PlayerStyle getPlayerStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 14);
        if (redirector != null) {
            return (PlayerStyle) redirector.redirect((short) 14, this);
        }
        return mPlayerStyle;
    }

    /**
     * False when no VideoInfo is set; otherwise the VideoInfo decides.
     */
    public boolean isLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        return mVideoInfo != null && mVideoInfo.isLive();
    }

    /**
     * Returns "" rather than null when no VideoInfo is set, so log calls such as those in
     * release() and the VR methods always get a non-null id; getStreamId and getPid below follow
     * the same rule.
     */
    public String getVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 56);
        if (redirector != null) {
            return (String) redirector.redirect((short) 56, this);
        }
        return mVideoInfo != null ? mVideoInfo.getVid() : "";
    }

    public String getStreamId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 58);
        if (redirector != null) {
            return (String) redirector.redirect((short) 58, this);
        }
        return mVideoInfo != null ? mVideoInfo.getStreamId() : "";
    }

    public String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 57);
        if (redirector != null) {
            return (String) redirector.redirect((short) 57, this);
        }
        return mVideoInfo != null ? mVideoInfo.getPid() : "";
    }

    /**
     * Unlike the string getters, this returns null when no VideoInfo is set.
     */
    public Action getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 59);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 59, this);
        }
        return mVideoInfo != null ? mVideoInfo.getAction() : null;
    }

    /**
     * 是否tv直播
     */
    public boolean isTvLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        }
        return mVideoInfo != null && mVideoInfo.isTvLive();
    }

    /**
     * 是否从搜索页跳转的tv直播
     */
    public boolean isSearchTvLive() {
        // Needs both a VideoInfo and an activity; the activity comes from the host or, without
        // one, the top activity.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        if (mVideoInfo == null || getActivity() == null) {
            return false;
        }
        // Matches the activity by simple class name only, then still requires the video to be TV
        // live.
        if ("SearchTVActivity".equals(getActivity().getClass().getSimpleName())) {
            return isTvLive();
        }
        return false;
    }

    /**
     * 是否tv信息流直播
     */
    public boolean isTvFeedLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        return mVideoInfo != null && mVideoInfo.isTvFeedLive();
    }

    /**
     * Decided only by a non-empty stream id, independently of VideoInfo.isLive(); a null or empty
     * id gives false.
     */
    public boolean isLiveStream() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, this);
        }
        return mVideoInfo != null && !TextUtils.isEmpty(mVideoInfo.getStreamId());
    }

    public boolean isVod() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        return mVideoInfo != null && mVideoInfo.isVod();
    }

    /**
     * Example: a live video that is neither TV live nor TV feed live gives true; a TV live video
     * gives false even though isLive() is true.
     */
    public boolean isMobileLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this);
        }
        return isLive() && !isTvLive() && !isTvFeedLive();
    }

    /**
     * Both must hold: the player style is FEED_VIDEO and PlayerInfo reports the Detail smooth page
     * environment.
     */
    public boolean isDetailSmoothType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 24);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 24, this);
        }
        return getPlayerStyle() == PlayerStyle.FEED_VIDEO && getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail;
    }

    //region ====================播放控制====================
    @Nullable
    public APN getCurrentAPN() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 26);
        if (redirector != null) {
            return (APN) redirector.redirect((short) 26, this);
        }
        return currentAPN;
    }

    public void setCurrentAPN(APN currentAPN) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this, currentAPN);
            return;
        }
        this.currentAPN = currentAPN;
    }

    @Nullable
    public Object getCallerTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 28);
        if (redirector != null) {
            return redirector.redirect((short) 28, this);
        }
        return mCallerTag;
    }

    public void setCallerTag(Object callerTag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, callerTag);
            return;
        }
        this.mCallerTag = callerTag;
    }

    public APN currentAPN;

    @NonNull
    public Context getContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 30);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 30, this);
        }
        return AppContextHolder.getAppContext();
    }

    @Nullable
    public Activity getActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 31);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 31, this);
        }
        if (mHost != null) {
            return mHost.getActivity();
        } else {
            return CommonLifeCycle.getTopActivity();
        }
    }

    public Host getHost() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 33);
        if (redirector != null) {
            return (Host) redirector.redirect((short) 33, this);
        }
        return mHost;
    }

    /**
     * Only stores the reference; release() is where the host's lifecycle binding to the player is
     * undone.
     */
    public void setHost(Host host) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this, host);
            return;
        }
        this.mHost = host;
    }

    @NonNull
    public EventBus getGlobalEventBus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 34);
        if (redirector != null) {
            return (EventBus) redirector.redirect((short) 34, this);
        }
        return mGlobalEventBus;
    }

    public void setGlobalEventBus(EventBus globalEventBus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, globalEventBus);
            return;
        }
        this.mGlobalEventBus = globalEventBus;
    }

    @Nullable
    public ViewGroup getPlayerContainerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 36);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 36, this);
        }
        return mPlayerContainerView;
    }

    public void setPlayerContainerView(ViewGroup playerContainerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, playerContainerView);
            return;
        }
        this.mPlayerContainerView = playerContainerView;
    }

    @Nullable
    public ViewGroup getCompetitionView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 38);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 38, this);
        }
        return mCompetitionView;
    }

    public void setCompetitionView(ViewGroup supportView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, supportView);
            return;
        }
        this.mCompetitionView = supportView;
    }

    @Nullable
    public HostEventDispatcher getHostEventDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 40);
        if (redirector != null) {
            return (HostEventDispatcher) redirector.redirect((short) 40, this);
        }
        return mHostEventDispatcher;
    }

    public void setHostEventDispatcher(HostEventDispatcher hostEventDispatcher) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, hostEventDispatcher);
            return;
        }
        this.mHostEventDispatcher = hostEventDispatcher;
    }

    @NonNull
    public PlayerHierarchy getPlayerHierarchy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 42);
        if (redirector != null) {
            return (PlayerHierarchy) redirector.redirect((short) 42, this);
        }
        return mPlayerHierarchy;
    }

    public void setPlayerHierarchy(PlayerHierarchy playerHierarchy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, playerHierarchy);
            return;
        }
        this.mPlayerHierarchy = playerHierarchy;
    }

    @Nullable
    public VideoInfo getVideoInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 44);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 44, this);
        }
        return mVideoInfo;
    }

    /**
     * Replacing the VideoInfo does not copy isLiveProgressBarStatus into it; only later calls to
     * setLiveProgressBarStatus sync the new object.
     */
    public void setVideoInfo(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, videoInfo);
            return;
        }
        this.mVideoInfo = videoInfo;
    }

    /**
     * Returns the same field as getVideoView; only the nullness annotations differ.
     */
    @NonNull
    public VideoViewWrapper getVideoViewWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 46);
        if (redirector != null) {
            return (VideoViewWrapper) redirector.redirect((short) 46, this);
        }
        return mVideoViewWrapper;
    }

    @NonNull
    public MediaPlayerImpl getMediaPlayerApi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 47);
        if (redirector != null) {
            return (MediaPlayerImpl) redirector.redirect((short) 47, this);
        }
        return mediaPlayerApi;
    }

    /**
     * Hands the wrapper to the MediaPlayerImpl facade; this context keeps no reference of its own.
     */
    public void setVideoMediaPlayer(MediaPlayerWrapper videoMediaPlayer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 48);
        if (redirector != null) {
            redirector.redirect((short) 48, this, videoMediaPlayer);
            return;
        }
        mediaPlayerApi.setVideoMediaPlayer(videoMediaPlayer);
    }

    /**
     * True when the facade's current player is the DLNA one; getCurrentDefinition uses this to
     * choose which definition to report.
     */
    public boolean isCasting() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 49);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 49, this);
        }
        return mediaPlayerApi.isDlnaMediaPlayer();
    }

    /**
     * Has no redirector lookup, so this body always runs.
     */
    public boolean isFreeViewPlayer() {
        return mediaPlayerApi.isFreeViewMediaPlayer();
    }

    /**
     * Reads state through the facade's player context rather than this object, and needs a
     * VideoInfo there plus a TRY_PLAY_TIMEOUT state.
     */
    public boolean isVipLayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 50);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 50, this);
        }
        return mediaPlayerApi.getPlayerContext() != null && mediaPlayerApi.getPlayerContext().getVideoInfo() != null && mediaPlayerApi.getPlayerContext().getPlayerInfo().getState() == PlayerState.TRY_PLAY_TIMEOUT;
    }

    /**
     * Delegates the state test to PlayerState.isErrorState and returns false when the facade has
     * no context or PlayerInfo.
     */
    public boolean isErrorLayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 51);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 51, this);
        }
        if (mediaPlayerApi.getPlayerContext() != null && mediaPlayerApi.getPlayerContext().getPlayerInfo() != null) {
            return PlayerState.isErrorState(mediaPlayerApi.getPlayerContext().getPlayerInfo().getState());
        }
        return false;
    }

    /**
     * Only stores the device; this does not switch the facade to casting, which isCasting reads
     * from the facade.
     */
    public void setCastDevice(AbsDlnaDevice dlnaDevice) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 52);
        if (redirector != null) {
            redirector.redirect((short) 52, this, dlnaDevice);
            return;
        }
        dlnaDeviceWrapper = dlnaDevice;
    }

    public AbsDlnaDevice getCastDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 53);
        if (redirector != null) {
            return (AbsDlnaDevice) redirector.redirect((short) 53, this);
        }
        return dlnaDeviceWrapper;
    }

    public void setCoreNetVideoInfoWrapper(CoreNetVideoInfoWrapper coreNetVideoInfoWrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 55);
        if (redirector != null) {
            redirector.redirect((short) 55, this, coreNetVideoInfoWrapper);
            return;
        }
        this.mCoreNetVideoInfoWrapper = coreNetVideoInfoWrapper;
    }

    @Nullable
    public CoreNetVideoInfoWrapper getCoreNetVideoInfoWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 54);
        if (redirector != null) {
            return (CoreNetVideoInfoWrapper) redirector.redirect((short) 54, this);
        }
        return mCoreNetVideoInfoWrapper;
    }

    /**
     * Cleared by release(); the two fields below are kept.
     */
    public Object mCallerTag;
    public CoreNetVideoInfoWrapper mCoreNetVideoInfoWrapper;
    public AbsDlnaDevice dlnaDeviceWrapper;

    //endregion


    @NonNull
    public LayerInflater getLayerInflater() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 61);
        if (redirector != null) {
            return (LayerInflater) redirector.redirect((short) 61, this);
        }
        return mLayerInflater;
    }

    public void setLayerInflater(LayerInflater layerInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 62);
        if (redirector != null) {
            redirector.redirect((short) 62, this, layerInflater);
            return;
        }
        this.mLayerInflater = layerInflater;
    }

    /**
     * Unbinds and clears the references tied to one host so the context can follow a reused
     * player. Not cleared here: mVideoInfo, mediaPlayerApi, mGlobalEventBus, mPlayerHierarchy,
     * mLayerInflater, mAdView, mPlayerRootView and mVrRenderFx.
     */
    public void release(Player player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 63);
        if (redirector != null) {
            redirector.redirect((short) 63, this, player);
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "PlayerTrace_Main_Release", getVid(), "PlayerContext release");
        //该对象与player绑定，player复用，因此需要手动解绑释放引用
        if (mHost != null) {
            // Unbinding needs the host, so it must happen before mHost is set to null on the next
            // line.
            mHost.unbindLifeCycle(player);
            mHost = null;
        }
        mPlayerContainerView = null;
        mCompetitionView = null;
        mHostEventDispatcher = null;
        mCallerTag = null;
        // Releases the observer's own state while keeping the same instance for the next use.
        mHierarchyObserver.release();
    }

    @NonNull
    public HierarchyObserver getHierarchyObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 60);
        if (redirector != null) {
            return (HierarchyObserver) redirector.redirect((short) 60, this);
        }
        return mHierarchyObserver;
    }

    public boolean isLiveProgressBarStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 64);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 64, this);
        }
        return isLiveProgressBarStatus;
    }

    /**
     * Writes the flag here and into the current VideoInfo if there is one, so both agree until the
     * VideoInfo is replaced.
     */
    public void setLiveProgressBarStatus(boolean liveProgressBarStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 65);
        if (redirector != null) {
            redirector.redirect((short) 65, this, liveProgressBarStatus);
            return;
        }
        isLiveProgressBarStatus = liveProgressBarStatus;
        if (getVideoInfo() != null) {
            getVideoInfo().setLiveProgressBarStatus(liveProgressBarStatus);
        }
    }

    public boolean isShowChangeCamera() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 66);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 66, this);
        }
        return isShowChangeCamera;
    }

    public void setShowChangeCamera(boolean isShowChangeCamera) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 67);
        if (redirector != null) {
            redirector.redirect((short) 67, this, isShowChangeCamera);
            return;
        }
        this.isShowChangeCamera = isShowChangeCamera;
    }

    public boolean isHandleLogin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 68);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 68, this);
        }
        return isHandleLogin;
    }

    public void setHandleLogin(boolean handleLogin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, this, handleLogin);
            return;
        }
        isHandleLogin = handleLogin;
    }

    public boolean isSeekBackStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 70);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 70, this);
        }
        return isSeekBackStatus;
    }

    public void setSeekBackStatus(boolean seekBackStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 71);
        if (redirector != null) {
            redirector.redirect((short) 71, this, seekBackStatus);
            return;
        }
        isSeekBackStatus = seekBackStatus;
    }

    /**
     * Only VISIBLE counts; INVISIBLE, GONE or no ad view all give false.
     */
    public boolean isAdShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 77);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 77, this);
        }
        return mAdView != null && mAdView.getVisibility() == View.VISIBLE;
    }

    /**
     * Only a MediaPlayerWrapper current player knows about looping; any other player, for example
     * one used while casting, reports false.
     */
    public boolean isLoopback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        if (mediaPlayerApi.getCurMediaPlayerApi() instanceof MediaPlayerWrapper) {
            return ((MediaPlayerWrapper) mediaPlayerApi.getCurMediaPlayerApi()).isLoopback();
        }
        return false;
    }

    /**
     * Ignored when the current player is not a MediaPlayerWrapper, so the setting does not carry
     * over to a player set later.
     */
    public void setLoopback(boolean isLoopback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, isLoopback);
            return;
        }
        if (mediaPlayerApi.getCurMediaPlayerApi() instanceof MediaPlayerWrapper) {
            ((MediaPlayerWrapper) mediaPlayerApi.getCurMediaPlayerApi()).setLoopback(isLoopback);
        }
    }

    public void setAdView(ViewGroup adView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 75);
        if (redirector != null) {
            redirector.redirect((short) 75, this, adView);
            return;
        }
        this.mAdView = adView;
    }

    public ViewGroup getAdView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 76);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 76, this);
        }
        return this.mAdView;
    }

    public void setPlayerRootView(ViewGroup playerRootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 73);
        if (redirector != null) {
            redirector.redirect((short) 73, this, playerRootView);
            return;
        }
        this.mPlayerRootView = playerRootView;
    }

    public ViewGroup getPlayerRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 74);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 74, this);
        }
        return this.mPlayerRootView;
    }

    /**
     * Null without a VideoInfo; while casting it returns the DLNA definition, otherwise the normal
     * one.
     */
    public DefinitionBean getCurrentDefinition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 80);
        if (redirector != null) {
            return (DefinitionBean) redirector.redirect((short) 80, this);
        }
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo == null) {
            return null;
        }
        if (isCasting()) {
            return videoInfo.getCurrentDlnaDefinition();
        } else {
            return videoInfo.getCurrentDefinition();
        }
    }

    /**
     * First call builds a PlayerReporter2 bound to this context; later calls return that same
     * instance.
     */
    @NonNull
    public PlayerReporter2 getPlayerReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 79);
        if (redirector != null) {
            return (PlayerReporter2) redirector.redirect((short) 79, this);
        }
        if (mPlayerReporter == null) {
            mPlayerReporter = new PlayerReporter2(this);
        }
        return mPlayerReporter;
    }

    /**
     * Acts only on a real change: the old type is read before the update so the event carries
     * both. Example: changing from type A to Detail posts (A, Detail); posting Detail again does
     * nothing.
     */
    public void postSmoothPageEnvType(SmoothPageEnvType smoothPageEnvType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 72);
        if (redirector != null) {
            redirector.redirect((short) 72, this, smoothPageEnvType);
            return;
        }
        if (mPlayerInfo.getSmoothPageEnvType() != smoothPageEnvType) {
            SmoothPageEnvType preType = mPlayerInfo.getSmoothPageEnvType();
            mPlayerInfo.updateSmoothPageEnvType(smoothPageEnvType);
            mGlobalEventBus.post(new SmoothPageEnvChangedEvent(preType, smoothPageEnvType));
        }
    }

    /**
     * When a redirector handles construction, none of the field setup below runs, including
     * creation of mediaPlayerApi and mHierarchyObserver.
     */
    public PlayerContext(@NonNull PlayerInfo playerInfo, @NonNull VideoViewWrapper videoViewWrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerInfo, videoViewWrapper);
            return;
        }
        videoFlag = 0;
        isLiveProgressBarStatus = false;
        isShowChangeCamera = false;
        mediaPlayerApi = new MediaPlayerImpl();
        // The host lifecycle starts at ON_CREATE; setHostLifeCycleState moves it on and announces
        // each change.
        hostLifeCycleState = PlayerHostLifeCycleState.ON_CREATE;
        isHandleLogin = false;
        mPlayerInfo = playerInfo;
        mVideoViewWrapper = videoViewWrapper;
        mHierarchyObserver = new HierarchyObserver();
    }

    public PlayerHostLifeCycleState getHostLifeCycleState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 9);
        if (redirector != null) {
            return (PlayerHostLifeCycleState) redirector.redirect((short) 9, this);
        }
        return hostLifeCycleState;
    }

    /**
     * Stores first and then posts, so subscribers reading getHostLifeCycleState see the new value;
     * an unchanged state is posted again.
     */
    public void setHostLifeCycleState(PlayerHostLifeCycleState lifeCycleState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, lifeCycleState);
            return;
        }
        this.hostLifeCycleState = lifeCycleState;
        mGlobalEventBus.post(new HostLifecycleEvent(lifeCycleState));
    }

    /**
     * Applies a new screen style and adjusts the video view's scale type for it; nothing happens
     * when the style equals the current one.
     */
    public void postPlayerScreenStyle(PlayerScreenStyle style) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, style);
            return;
        }
        if (mPlayerInfo.getPlayerScreenStyle() != style) {
            PlayerScreenStyle preStyle = mPlayerInfo.getPlayerScreenStyle();
            mPlayerInfo.setPlayerScreenStyle(style);
            // The change event is posted before the observer notifications and scale changes below
            // run.
            mGlobalEventBus.post(new PlayerScreenStyleChangedEvent(preStyle, style));
            if (style == PlayerScreenStyle.PORTRAIT_SW) {
                PlayerScreenStyleObserver.getInstance().notifyPortraitSw(getActivity());
                getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
            } else if (style == PlayerScreenStyle.PORTRAIT_LW) {
                PlayerScreenStyleObserver.getInstance().notifyPortraitLw(getActivity());
                // Reset every time the style becomes PORTRAIT_LW, before the scale type is chosen.
                KvConfig.scratchFlagThree = false;
                // 流的宽高比低于配置阈值时铺满显示
                float stretchThreshold = RemoteConfig.getFloat("portrait_stretch_threshold", "ratio", 0.5F);
                // Example: threshold 0.5 and stream ratio 0.4 gives ORIGINAL_FULLSCREEN; ratio
                // 0.6, or no VideoInfo, gives ORIGINAL_RATIO.
                if (stretchThreshold != 0.0F && getVideoInfo() != null && getVideoInfo().getStreamRatio() < stretchThreshold && getVideoView() != null) {
                    getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
                } else {
                    getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
                }
                // Resumes playback only when moving from PORTRAIT_SW to PORTRAIT_LW while the
                // player is active, not playing and not paused by the user.
                if (getMediaPlayerApi() != null && !getMediaPlayerApi().isPlaying() && getPlayerInfo() != null
                        && getPlayerInfo().isActive() && preStyle == PlayerScreenStyle.PORTRAIT_SW
                        && getPlayerInfo().getState() != PlayerState.PAUSING_BY_USER) {
                    if (getMediaPlayerApi().getPlayerContext().getPlayerInfo() != null) {
                        getMediaPlayerApi().getPlayerContext().getPlayerInfo().setStatusIn(2);
                    }
                    // A carrier-intercepted video is loaded again before startPlay.
                    if (getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER) {
                        getMediaPlayerApi().loadVideo(mVideoInfo);
                    }
                    getMediaPlayerApi().startPlay();
                }
            } else if (style == PlayerScreenStyle.LANDSCAPE_LW) {
                PlayerScreenStyleObserver.getInstance().notifyLandscapeLw(getActivity());
                // Portrait-video players keep their current scale type; other styles get the scale
                // type stored in PlayerInfo.
                if (getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
                    getVideoView().setScaleType(mPlayerInfo.getScaleType());
                }
            }
        }
    }

    /**
     * The state change runs later on the main thread, so reading getPlayerInfo().getState() right
     * after this call may still return the old state.
     */
    public void postPlayerState(PlayerState newPlayerState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, newPlayerState);
            return;
        }
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7770, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PlayerContext.this, newPlayerState);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7770, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Returning here drops the update without posting any event.
                if (mPlayerInfo == null) {
                    return;
                }
                // Carrier pause in a non-small-screen player whose style is not CUT_VIDEO first
                // posts a back click, before the new state is stored.
                if (newPlayerState == PlayerState.PAUSING_BY_CARRIER
                        && !getPlayerInfo().isSmallScreen()
                        && getPlayerStyle() != PlayerStyle.CUT_VIDEO) {
                    mGlobalEventBus.post(new BackClickEvent());
                }
                // State is stored before both posts, so subscribers on the player's bus and on the
                // default EventBus read the new state.
                mPlayerInfo.setState(newPlayerState);
                mGlobalEventBus.post(new UpdatePlayerStateEvent(newPlayerState));
                EventBus.getDefault().post(new PlayerStateEvent(newPlayerState));
            }
        });
    }

    @Nullable
    public VideoViewWrapper getVideoView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 25);
        if (redirector != null) {
            return (VideoViewWrapper) redirector.redirect((short) 25, this);
        }
        return mVideoViewWrapper;
    }

    @NonNull
    public PlayerInfo getPlayerInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 4);
        if (redirector != null) {
            return (PlayerInfo) redirector.redirect((short) 4, this);
        }
        return mPlayerInfo;
    }

    /**
     * A flag of exactly 1 creates the VR effect once, adds it to the processor and connects the
     * processor; any other value removes and disconnects an existing effect and clears it.
     * Example: setVideoFlag(1) then setVideoFlag(0) attaches the effect and then detaches it.
     */
    public void setVideoFlag(int vrFlag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, vrFlag);
            return;
        }
        // This return and the null-processor return below both leave videoFlag unchanged.
        if (!isVrAvailable()) return;
        if (mediaPlayerApi != null) {
            ITVKVideoFxProcessor vrProcessor = mediaPlayerApi.getVideoFxProcessor();
            if (vrProcessor == null) {
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", getVid(), "vr processor is null.");
                return;
            }
            if (vrFlag == 1) { //vr
                if (mVrRenderFx == null) {
                    mVrRenderFx = (ITVKVRFx) TVKSDKMgr.getProxyFactory().createVideoFx(TVKVideoFxType.EFFECT_VR);
                }
                vrProcessor.addFxModel(mVrRenderFx);
                mediaPlayerApi.connectPostProcessor(vrProcessor);
            } else {
                if (mVrRenderFx != null) {
                    vrProcessor.removeFx(mVrRenderFx);
                    mediaPlayerApi.disconnectPostProcessor(vrProcessor);
                }
                mVrRenderFx = null;
            }
        }
        this.videoFlag = vrFlag;
    }

    /**
     * Reused across repeated setVideoFlag(1) calls and set to null by any other flag; read by
     * setVrDualVision, doRotate and setGyroSensorEnable.
     */
    public ITVKVRFx mVrRenderFx;

    /**
     * Every VR method checks this first: the platform must pass AndroidUtils.hasIceCreamSandwich()
     * and the wrapper must already hold a real video view.
     */
    private boolean isVrAvailable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 78);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 78, this);
        }
        return AndroidUtils.hasIceCreamSandwich() && mVideoViewWrapper.getRealVideoView() != null;
    }

    /**
     * Does nothing unless VR is available, the flag marks VR mode and an effect is attached; the
     * two angles are forwarded with 0 as the third value.
     */
    public void doRotate(float degree1, float degree2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, Float.valueOf(degree1), Float.valueOf(degree2));
            return;
        }
        if (!isVrAvailable()) return;
        if (isVrMode()) {
            if (mVrRenderFx != null) {
                mVrRenderFx.doRotate(degree1, degree2, 0);
            }
        }
    }

    /**
     * Has the same three guards as doRotate; with no attached effect the request is not kept for
     * later.
     */
    public void setGyroSensorEnable(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7771, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, enabled);
            return;
        }
        if (!isVrAvailable()) return;
        if (isVrMode()) {
            if (mVrRenderFx != null) {
                mVrRenderFx.setGyroSensorEnable(enabled);
            }
        }
    }
}
