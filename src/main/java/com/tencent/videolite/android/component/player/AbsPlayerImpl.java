/*
 * Base player that builds, in a fixed order, a media player wrapper, video view, layer hierarchy,
 * host binding and event manager around one shared PlayerContext, then serves playback calls by
 * passing them to MediaPlayerApi. Subclasses supply the wrapper, hierarchy and event manager
 * through abstract factory methods that buildPlayer calls. Each instance subscribes on the default
 * EventBus to react when other players start and to timer events, and posts its own events on the
 * player event bus taken from the injector. The picture-in-picture listener and the app-lifecycle
 * observer are registered during the build. release removes them, then tears down the event
 * manager, hierarchy, media player, context and video view in that order.
 */
package com.tencent.videolite.android.component.player;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.EnterPictureInPictureModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerPlayEvent;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerDialogManager;
import com.tencent.videolite.android.component.player.event.GlobalEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.PlayerHierarchy;
import com.tencent.videolite.android.component.player.hierarchy.base.DefaultLayerInflater;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.host.FragmentHost;
import com.tencent.videolite.android.component.player.host.Host;
import com.tencent.videolite.android.component.player.host.HostFactory;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;
import com.tencent.videolite.android.component.player.wrapper.MediaPlayerWrapper;
import com.tencent.videolite.android.component.player.wrapper.PlayerCoreHelper;
import com.tencent.videolite.android.component.player.wrapper.VideoViewWrapper;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.concurrent.atomic.AtomicInteger;

import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提供播放器通用API
 */
public abstract class AbsPlayerImpl<T extends MediaPlayerWrapper> implements Player {

    /**
     * Counter shared by all instances in the process; buildPlayer increments it only once the
     * wrapper reports enabled, so each fully built player gets a distinct increasing mSeqId
     * starting at 1.
     */
    public static AtomicInteger sCounter = new AtomicInteger(0);
    /**
     * Player event bus from initEventBus; host events, PiP change events and seek-back requests go
     * here, while this object itself listens on EventBus.getDefault().
     */
    public EventBus mEventBus;
    /**
     * Stays 0 when buildPlayer returns early.
     */
    public int mSeqId;
    public PlayerInfo mPlayerInfo;
    public PlayerContext mPlayerContext;
    /**
     * Built in the constructor before buildPlayer runs. It is registered with
     * PictureInPictureModeObserver only for styles accepted by needRegisterPipObserver, and
     * release unregisters it.
     */
    public PictureInPictureModeObserver.IOnPictureInPictureListener mOnPipModeChangedListener;
    /**
     * Copied from mPlayerContext during the build; release sets it to null, and most playback
     * methods check it for null before use.
     */
    public MediaPlayerApi mMediaPlayerApi;
    public T mMediaPlayerWrapper;
    public GlobalEventMgr mGlobalEventMgr;
    public LayerInflater mLayerInflater;
    public PlayerHierarchy mPlayerHierarchy;
    public VideoViewWrapper mVideoView;
    /**
     * setActive keeps this in step with PlayerInfo's active flag.
     */
    public boolean mIsActive;
    /**
     * Host that HostFactory creates from the player style and the builder's host; timer handling
     * compares its activity with the top activity.
     */
    public Host curHost;
    // 因定时停止而暂停了播放，定时结束时恢复播放
    public boolean isPausedByTimerStop;
    /**
     * Reports PiP playback on both foreground and background transitions; registered at the end of
     * buildPlayer.
     */
    public AppLifecycleNotifier.AppLifecycleObserver appLifeCycle = new AppLifecycleNotifier.AppLifecycleObserver() {
        @Override
        public void onAppForeground(Activity activity) {
            PipReportHelper.reportPipPlay(mPlayerContext);
        }

        @Override
        public void onAppBackground(Activity activity) {
            PipReportHelper.reportPipPlay(mPlayerContext);
        }
    };

    /**
     * The listener must exist before buildPlayer, which may register it. Registration on the
     * default EventBus comes after buildPlayer, even when the build stopped early, so release is
     * still needed to unregister.
     */
    public AbsPlayerImpl(PlayerBuilder builder) {
        mOnPipModeChangedListener = new PictureInPictureModeObserver.IOnPictureInPictureListener() {
            @Override
            public void onPipModeChanged(boolean isInPictureInPictureMode, Activity activity) {
                // Changes for activities that needEnterPipMode rejects are ignored, so PlayerInfo
                // and the events track only the relevant activity.
                if (!PipControllerUtils.needEnterPipMode(getPlayerContext(), activity)) {
                    return;
                }
                String msg = "onPipModeChanged: isTopActivity = " + PipControllerUtils.isTopActivity(mPlayerContext, activity);
                // PlayerInfo is updated before the events are posted, so handlers that query
                // isInPip see the new mode.
                mPlayerInfo.setInPip(isInPictureInPictureMode);
                // 发送分发画中画事件
                mEventBus.post(new PictureInPictureModeChangeEvent(isInPictureInPictureMode));
                // 画中画模式变化时，尝试关闭弹窗
                EventBus.getDefault().post(new EnterPipCloseDialogEvent(isInPictureInPictureMode));
            }

            @Override
            public void onUserLeaveHint(Activity activity) {
                // Only asks for PiP by posting an event; subscribers to
                // EnterPictureInPictureModeEvent do the actual switch.
                if (PipControllerUtils.needEnterPipModeOnLeave(mPlayerContext, activity)) {
                    // 发送事件进行画中画播放
                    mEventBus.post(new EnterPictureInPictureModeEvent(true));
                }
            }

            @Override
            public void pausePipPlay() {
                // 正在画中画播放时暂停
                if (PipControllerUtils.isInPip(mPlayerContext)) {
                    // Goes through pause(), which records PAUSING_BY_USER.
                    pause();
                }
            }
        };
        buildPlayer(builder);
        EventBus.getDefault().register(this);
    }

    /**
     * True only when the host is a FragmentHost whose fragment is a PortraitLiveFragment; timer
     * handling uses it to skip these players.
     */
    private boolean isPortraitLiveVideo() {
        return mPlayerContext != null
                && mPlayerContext.getHost() instanceof FragmentHost
                && ((FragmentHost) mPlayerContext.getHost()).getFragment() instanceof PortraitLiveFragment;
    }

    @Override
    @UiThread
    public void recycleToPool() {

    }

    @Override
    @UiThread
    public void release() {
        // Observers and the default-bus subscription are removed before the context check, so a
        // player whose build stopped at the video view still stops receiving callbacks.
        PictureInPictureModeObserver.unRegister(mOnPipModeChangedListener);
        AppLifecycleNotifier.getInstance().unregisterObserver(appLifeCycle);
        EventBus.getDefault().unregister(this);
        if (mPlayerContext == null) {
            return;
        }
        // Each teardown step is bracketed by a metric before it and an event after it with the
        // same step name, so the tracer can time every step.
        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Main_Release", mPlayerContext.getVid(), "AbsPlayerImpl release");

        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Release_EventMgr", mPlayerContext.getVid(), "release");
        // Teardown order is event manager, then hierarchy, then media player, then context, then
        // video view.
        if (mGlobalEventMgr != null) {
            mGlobalEventMgr.release();
        }
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Release_EventMgr", mPlayerContext.getVid(), "release");

        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Release_Hierarchy", mPlayerContext.getVid(), "release");
        if (mPlayerHierarchy != null) {
            mPlayerHierarchy.release();
        }
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Release_Hierarchy", mPlayerContext.getVid(), "release");

        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Release_MediaPlayer", mPlayerContext.getVid(), "release");
        if (mMediaPlayerApi != null) {
            mMediaPlayerApi.release();
        }
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Release_MediaPlayer", mPlayerContext.getVid(), "release");

        LogTools.dispatchMetric("PlayerTracer", "PlayerTrace_Release_PlayerContext", mPlayerContext.getVid(), "release");
        if (mPlayerContext != null) {
            mPlayerContext.release(this);
        }
        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Release_PlayerContext", mPlayerContext.getVid(), "release");

        LogTools.dispatchEventWithId("SimpleTracer", "PlayerTrace_Main_Release", mPlayerContext.getVid(), "AbsPlayerImpl release");
        // After this, methods that guard on mMediaPlayerApi (isPlaying, loadAudio, both loadVideo
        // overloads, pause, stop) skip the media player.
        mMediaPlayerApi = null;
        if (mVideoView != null) {
            mVideoView.destroy();
        }
        mVideoView = null;
    }

    public T getMediaPlayerWrapper() {
        return mMediaPlayerWrapper;
    }

    /**
     * Order matters: the bus, video view and info must exist before the context that stores them.
     * The wrapper is set on the context before the inflater, host and hierarchy are created, and
     * the hierarchy is stored before inflate-finish is dispatched. A null video view leaves the
     * context null and mSeqId 0. A disabled wrapper also leaves the host, hierarchy and event
     * manager unset, and the PiP and lifecycle observers unregistered.
     */
    public void buildPlayer(PlayerBuilder builder) {
        LogTools.dispatchNamedEvent("PlayerTracer", "PlayerTrace_Main_CreatePlayer");
        // The player core is initialised before any component is created.
        PlayerModule.initPlayerCore();
        LogTools.dispatchNamedEvent("PlayerTracer", "PlayerTrace_CreatePlayer_EventBus");
        mEventBus = initEventBus();
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_CreatePlayer_EventBus");
        LogTools.dispatchNamedEvent("PlayerTracer", "PlayerTrace_CreatePlayer_VideoView");
        mVideoView = initVideoView(builder);
        // With no video view the context is never created, so isPlayerEnable returns false and
        // release returns right after unregistering.
        if (mVideoView == null) {
            return;
        }
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_CreatePlayer_VideoView");
        mPlayerInfo = initPlayerInfo(builder);
        mPlayerContext = initPlayerContext(builder);
        mMediaPlayerApi = mPlayerContext.getMediaPlayerApi();
        LogTools.dispatchNamedEvent("PlayerTracer", "PlayerTrace_CreatePlayer_MediaPlayer");
        mMediaPlayerWrapper = initMediaPlayerWrapper(mPlayerContext);
        // A disabled wrapper ends the build before a sequence id is taken.
        if (!mMediaPlayerWrapper.isEnable()) {
            return;
        }
        mSeqId = sCounter.incrementAndGet();
        mPlayerContext.setVideoMediaPlayer(mMediaPlayerWrapper);
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_CreatePlayer_MediaPlayer");
        mLayerInflater = initLayerInflater(builder.useCache());
        mPlayerContext.setLayerInflater(mLayerInflater);
        LogTools.dispatchNamedEvent("PlayerTracer", "PlayerTrace_CreatePlayer_HostLifecycleMgr");
        // HostFactory chooses the host wrapper from the player style.
        curHost = HostFactory.createHost(mPlayerContext.getPlayerStyle(), builder.getHost());
        mPlayerContext.setHost(curHost);
        bindHostLifeCycle(curHost);
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_CreatePlayer_HostLifecycleMgr");
        LogTools.dispatchNamedEvent("PlayerTracer", "PlayerTrace_CreatePlayer_Hierarchy");
        mPlayerHierarchy = initPlayerHierarchy(builder, mPlayerContext);
        mPlayerContext.setPlayerHierarchy(mPlayerHierarchy);
        // Dispatched only after the context holds the hierarchy, so observers can reach it through
        // PlayerContext.
        mPlayerContext.getHierarchyObserver().dispatchInflateFinish();
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_CreatePlayer_Hierarchy");
        LogTools.dispatchNamedEvent("PlayerTracer", "PlayerTrace_CreatePlayer_EventMgr");
        // Created last, when the context already holds the media player, layer inflater, host and
        // hierarchy.
        mGlobalEventMgr = registerEventMgr(mPlayerContext);
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_CreatePlayer_EventMgr");
        LogTools.dispatchEventWithId("PlayerTracer", "PlayerTrace_Main_CreatePlayer", "", "seqId=" + mSeqId);
        // Only LONG_VIDEO, LIVE_VIDEO, FEED_VIDEO, PORTRAIT_LIVE_VIDEO and PORTRAIT_VIDEO players
        // listen for PiP changes.
        if (needRegisterPipObserver()) {
            // 画中画发送给播放器的事件
            PictureInPictureModeObserver.register(mOnPipModeChangedListener);
        }
        AppLifecycleNotifier.getInstance().registerObserver(appLifeCycle);
    }

    /**
     * Overridable; the default takes the bus from the player injector.
     */
    public EventBus initEventBus() {
        return PlayerModule.getPlayerInjector().getPlayerEventBus();
    }

    /**
     * Subclass hook called once near the end of buildPlayer; the returned manager is stored and
     * released in release.
     */
    public abstract GlobalEventMgr registerEventMgr(PlayerContext playerContext);

    /**
     * The cache flag comes from builder.useCache(); subclasses may supply another inflater.
     */
    public LayerInflater initLayerInflater(boolean useCache) {
        return new DefaultLayerInflater(useCache);
    }

    public abstract PlayerHierarchy initPlayerHierarchy(PlayerBuilder builder, PlayerContext playerContext);

    /**
     * Needs mPlayerInfo, mVideoView and mEventBus already set, which buildPlayer ensures by
     * calling it after them.
     */
    public PlayerContext initPlayerContext(PlayerBuilder builder) {
        PlayerContext playerContext = new PlayerContext(mPlayerInfo, mVideoView);
        playerContext.setGlobalEventBus(mEventBus);
        playerContext.setPlayerContainerView(builder.getPlayerContainer());
        playerContext.setCompetitionView(builder.getCompetitionView());
        playerContext.setHostEventDispatcher(builder.getHostEventDispatcher());
        playerContext.setPlayerStyle(builder.getPlayerStyle());
        return playerContext;
    }

    /**
     * Copies style, layer type, click animation time and screen style from the builder.
     */
    public PlayerInfo initPlayerInfo(PlayerBuilder builder) {
        PlayerInfo playerInfo = new PlayerInfo();
        playerInfo.setPlayerStyle(builder.getPlayerStyle());
        playerInfo.setPlayerLayerType(builder.getPlayerLayerType());
        playerInfo.setStatusIn(2);
        playerInfo.setClickAnimTime(builder.getClickAnimTime());
        playerInfo.setPlayerScreenStyle(builder.getPlayerScreenStyle());
        // Every style except PORTRAIT_VIDEO is forced to the original aspect ratio; portrait video
        // keeps PlayerInfo's default scale type.
        if (playerInfo.getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
            playerInfo.setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
        }
        return playerInfo;
    }

    public abstract T initMediaPlayerWrapper(PlayerContext playerContext);

    /**
     * The view type follows the builder's layer type; a null result stops buildPlayer.
     */
    public VideoViewWrapper initVideoView(PlayerBuilder builder) {
        return PlayerCoreHelper.createVideoView(builder.getPlayerLayerType());
    }

    @Override
    public PlayerContext getPlayerContext() {
        return mPlayerContext;
    }

    @Override
    public int getSeqId() {
        return mSeqId;
    }

    /**
     * Enabled needs the bus, the video view, the context and its Android context. Each flag is
     * logged on failure: with no video view the report reads "viewView : false".
     */
    @Override
    public boolean isPlayerEnable() {
        // 播放器必要的成员变量任一为空时，播放器不可用
        boolean enable = mEventBus != null && mVideoView != null && (mPlayerContext != null && mPlayerContext.getContext() != null);
        if (!enable) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_PlayerImpl", "", "player not enable, eventBus : " + (mEventBus != null) + ", viewView : " + (mVideoView != null) + ", context : " + (mPlayerContext != null && mPlayerContext.getContext() != null));
        }
        return enable;
    }

    /**
     * Logs with mPlayerContext.getVid(), so it expects a built context.
     */
    @Override
    public void registerPlayerEventBus(Object object) {
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "registerPlayerEventBus : " + object);
        mEventBus.register(object);
    }

    @Override
    public void unregisterPlayerEventBus(Object object) {
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "unregisterPlayerEventBus : " + object);
        mEventBus.unregister(object);
    }

    /**
     * Does nothing when there is no bus; posts on the player bus, not the default one.
     */
    @Override
    public void sendHostEvent(Object object) {
        if (mEventBus == null) {
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "sendHostEvent : " + object);
        mEventBus.post(object);
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayerApi != null ? mMediaPlayerApi.isPlaying() : false;
    }

    @Override
    public void loadAudio(String objectId, long offset) {
        if (mMediaPlayerApi != null) {
            mMediaPlayerApi.loadAudio(objectId, offset);
        }
    }

    @Override
    public void loadVideo(String vid) {
        if (mMediaPlayerApi != null) {
            mMediaPlayerApi.loadVideo(vid);
        }
    }

    /**
     * A valid VideoInfo equal to the current one only merges its fields into the current object
     * and skips the reload. For example, loading the same video again with new fields updates it
     * in place without restarting. Otherwise the context's info is replaced and the media player
     * loads it.
     */
    @Override
    public void loadVideo(@NonNull VideoInfo videoInfo) {
        if (videoInfo.isValid() && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().equals(videoInfo)) {
            mPlayerContext.getVideoInfo().updateVideoInfo(videoInfo);
            LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", videoInfo.getVid(), videoInfo.getVid() + " is playing, ignore this load request");
            return;
        }
        mPlayerContext.setVideoInfo(videoInfo);
        if (mMediaPlayerApi != null) {
            mMediaPlayerApi.loadVideo(videoInfo);
        }
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase view) {
        if (mMediaPlayerApi != null) {
            mMediaPlayerApi.updatePlayerVideoView(view);
        }
    }

    @Override
    public void updateReportParam(String key, String value) {
        if (mMediaPlayerApi != null) {
            mMediaPlayerApi.updateReportParam(key, value);
        }
    }

    /**
     * Defaults to PAUSING_BY_USER; pauses forced by another player use PAUSING_BY_HOST through
     * onStartPlayEvent.
     */
    @Override
    public void pause() {
        pause(PlayerState.PAUSING_BY_USER);
    }

    @Override
    public void pause(PlayerState state) {

        if (mPlayerContext == null)
            return;
        // A player already in an end state is not paused again.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause in play end");
            return;
        }
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "pause");
        if (mMediaPlayerApi != null) {
            mMediaPlayerApi.pausePlay(state);
        }
        // In full screen the pause ad is shown in the AD layer's view; nothing is shown if that
        // layer is missing.
        if (mPlayerContext.getPlayerInfo().isFullScreen()) {
            Layer v = mPlayerContext.getPlayerHierarchy().getLayer(LayerType.AD);
            if (v != null) {
                mPlayerContext.getMediaPlayerApi().showPauseAd((ViewGroup) v.getLayerView());
            }
        }
    }

    @Override
    public boolean isActive() {
        return mIsActive;
    }

    /**
     * Expects mPlayerContext to be non-null.
     */
    @Override
    public void setActive(boolean isActive) {
        mIsActive = isActive;
        if (mPlayerContext.getPlayerInfo() != null) {
            mPlayerContext.getPlayerInfo().setActive(isActive);
        }
    }

    /**
     * Picks a path by state. A pausing or VIDEO_PREPARED state starts the stream again, with live
     * streams getting special handling. PLAY_COMPLETION reloads the current VideoInfo, so a
     * finished on-demand video plays from the start. Any other state does nothing.
     */
    @Override
    public void resume() {
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "resume");
        PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
        // Without video info there is nothing to resume.
        if (mPlayerContext.getVideoInfo() == null) {
            return;
        }
        if (PlayerState.isPausingState(playerState) || playerState == PlayerState.VIDEO_PREPARED) {
            if (mPlayerContext.getVideoInfo().isLive()) {
                // Seek-back takes precedence over the live progress bar; either case asks
                // subscribers for a position with CONTINUOUS_PLAY instead of calling restartPlay.
                if (mPlayerContext.isSeekBackStatus()) {
                    // 从seek回看状态开始播放
                    mEventBus.post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                } else if (mPlayerContext.isLiveProgressBarStatus()) {
                    // 处于直播回看状态
                    mEventBus.post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                } else {
                    mPlayerContext.getMediaPlayerApi().restartPlay();
                }
            } else {
                mPlayerContext.getMediaPlayerApi().startPlay();
            }
        } else if (playerState == PlayerState.PLAY_COMPLETION) {
            //重新加载点播视频
            if (mPlayerContext.getVideoInfo() != null) {
                mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
            }
        }
    }

    /**
     * Logs the current state, then stops only when the media player is still present.
     */
    @Override
    public void stop() {
        LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_PlayerImpl", mPlayerContext.getVid(), "stop state = " + mPlayerContext.getPlayerInfo().getState());

        if (mMediaPlayerApi != null) {
            mMediaPlayerApi.stopPlay();
        }
    }

    /**
     * Arrives on the default bus. It ignores events from its own context and stays playing while
     * casting unless WelsaRenPlayerMgr has a player API. Otherwise it pauses as PAUSING_BY_HOST
     * when needToPause agrees.
     */
    @Subscribe
    public void onStartPlayEvent(StartPlayEvent event) {
        if (event.getPlayerContext() == mPlayerContext) {
            // 不处理自己发的事件
            return;
        }
        if (mPlayerContext != null && mPlayerContext.isCasting() && !WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            // 手机推送状态暂时不暂停
            return;
        }
        // 其它播放器开始播放时，按需暂停当前播放器
        if (needToPause(event)) {
            pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    /**
     * True when the starting player is ARTICLE_READ, when the app is in PiP mode, or when
     * WelsaRenPlayerMgr has a player API; in all other cases both players keep playing.
     */
    private boolean needToPause(StartPlayEvent event) {
        return (event.getPlayerContext() != null && event.getPlayerContext().getPlayerStyle() == PlayerStyle.ARTICLE_READ)
                || PictureInPictureModeObserver.isInPictureInPictureMode()
                || WelsaRenPlayerMgr.getInstance().hasPlayerApi();
    }

    /**
     * Requires a context; accepts exactly five player styles.
     */
    private boolean needRegisterPipObserver() {
        return mPlayerContext != null
                && (mPlayerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO
                || mPlayerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO
                || mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO
                || mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO
                || mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO);
    }

    /**
     * ARTICLE_READ players go to handleArticleRead. Others need context, video info, player info
     * and media API, and portrait live players are skipped. Type 1 while playing pauses; type 2
     * resumes only after a timer pause while still in a pausing state.
     */
    @Subscribe
    public void onTimerPlayEvent(TimerPlayEvent event) {
        PlayerInfo playerInfo = mPlayerInfo;
        if (playerInfo != null && playerInfo.getPlayerStyle() == PlayerStyle.ARTICLE_READ) {
            handleArticleRead(event);
            return;
        }
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null || mPlayerContext.getPlayerInfo() == null || mPlayerContext.getMediaPlayerApi() == null) {
            return;
        }
        if (isPortraitLiveVideo()) {
            return;
        }
        // 播放中收到定时停止事件时暂停播放
        PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
        if (PlayerState.isPlayingState(playerState) && (1 == event.type)) {
            // 如果文章正在播放，则直接返回
            if (ArticlePlayerMgr.isPlaying()) {
                return;
            }
            mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
            //如果是全屏状态，显示广告
            if (mPlayerContext.getPlayerInfo().isFullScreen()) {
                Layer v = mPlayerContext.getPlayerHierarchy().getLayer(LayerType.AD);
                if (v != null) {
                    mPlayerContext.getMediaPlayerApi().showPauseAd((ViewGroup) v.getLayerView());
                }
            }

            // When the app is in the background, a notification event is posted to reflect the
            // pause.
            if (!ActivityMonitor.isAppInForeground()) {
                EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayerContext, false, true, 3));
            }
            // Lets a later type 2 event resume this player.
            isPausedByTimerStop = true;
            // 当前页面位于顶部时，标记顶部页面正在播放
            if (curHost != null) {
                Activity _activity = curHost.getActivity();
                Activity _topActivity = ActivityMonitor.getTopActivity();
                // Compares activity class simple names, so any instance of the same activity class
                // on top counts as a match.
                if (_activity != null && null != _topActivity
                        && TextUtils.equals(_activity.getClass().getSimpleName(), _topActivity.getClass().getSimpleName())) {
                    AudioTimerDialogManager.getInstance().setTopActivityPlaying(true);
                }
            }
        }
        // 之前因定时结束停止了播放，目前可以开始播放
        if (isPausedByTimerStop && PlayerState.isPausingState(playerState) && (2 == event.type)) {
            // Same live logic as resume(), plus time-shift videos, which call restartPlay instead
            // of startPlay.
            if (mPlayerContext.getVideoInfo().isLive()) {
                if (mPlayerContext.isSeekBackStatus()) {
                    // 从seek回看状态开始播放
                    mEventBus.post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                } else if (mPlayerContext.isLiveProgressBarStatus()) {
                    // 处于直播回看状态
                    mEventBus.post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                } else {
                    mPlayerContext.getMediaPlayerApi().restartPlay();
                }
            } else if (mPlayerContext.getVideoInfo().isTimeShift()) {
                //时移视频重新开始播放，否则直接播放
                mPlayerContext.getMediaPlayerApi().restartPlay();
            } else {
                mPlayerContext.getMediaPlayerApi().startPlay();
            }

            if (!ActivityMonitor.isAppInForeground()) {
                EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayerContext, true, true, 3));
            }
            // Cleared so a repeated type 2 event does not start playback again.
            isPausedByTimerStop = false;
        }
    }

    /**
     * 处理定时停止音频的事件
     */
    private void handleArticleRead(TimerPlayEvent event) {
        // Articles pause on type 3 rather than type 1 and resume on type 2; the top-activity flag
        // is set without any host comparison.
        if (ArticlePlayerMgr.isPlaying() && (3 == event.type)) {
            ArticlePlayerMgr.getInstance().pause();
            if (!ActivityMonitor.isAppInForeground()) {
                EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayerContext, false, true, 5, ArticlePlayerMgr.getInstance().getArticleReadBean()));
            }
            isPausedByTimerStop = true;
            AudioTimerDialogManager.getInstance().setTopActivityPlaying(true);
        }
        if (isPausedByTimerStop && (2 == event.type)) {
            ArticlePlayerMgr.getInstance().play(true);
            if (!ActivityMonitor.isAppInForeground()) {
                EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayerContext, true, true, 5, ArticlePlayerMgr.getInstance().getArticleReadBean()));
            }
            isPausedByTimerStop = false;
        }
    }

    /**
     * A null host is skipped; otherwise the host's lifecycle is bound to this player.
     */
    public void bindHostLifeCycle(Host host) {
        if (host == null) {
            return;
        }
        host.bindLifeCycle(this);
    }
}
