/*
 * Adapts an ITVKMediaPlayer to the MediaPlayerApi used by the rest of the player. Load and control
 * calls arrive here and become TVK requests, and the core player's callbacks flow back as
 * PlayerState changes and events on the PlayerContext's global bus and the default EventBus. The
 * PlayerContext is the shared state: its PlayerInfo holds the state machine, sizes, speeds and
 * errors, and its VideoInfo is filled from network video info as it arrives. Many callbacks hop to
 * mUiHandler before touching that state, and stopPlay, release and the live error retry run the
 * core stop on an IO thread. A one-second tick drives progress events between start and pause or
 * stop, and after release() the hasRelease flag makes loads and starts return early and stopPlay
 * throw.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.thumbplayer.common.log.TPLogUtil;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterSeriesFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailSeriesFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayerController;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.PlaySpeedRatioScene;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.PlayerExtraInfoBean;
import com.tencent.videolite.android.component.player.PlayerUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.CheckLoginStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoSizeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MediaPlayerSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlaySpeedRatioChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchDefinitionEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoInfoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchHDRDefEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickSecondEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.GlobalSetTopicPlayerEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetTopicPlayerEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.more.PortraitPlayerLastVideoInfoEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlaySelectedEvent;
import com.tencent.videolite.android.component.player.common.mgr.IntervalImgPreviewBean;
import com.tencent.videolite.android.component.player.common.mobilecard.FreeCarrierHelper;
import com.tencent.videolite.android.component.player.common.mobilecard.MobileCardMgr;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.CheckPayStateEvent;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.utils.AutoPlayUtils;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PipReportHelper;
import com.tencent.videolite.android.component.player.utils.PlayerObserver;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.AccountManager;
import app.activity.util.ActivityMonitor;
import app.activity.util.AppLifecycleNotifier;
import ads.toast.FreeAdsManager;
import app.cloudconfig.CloudConfig;
import app.common.AppHolder;
import app.common.ObserverHub;
import app.net.util.NetworkUtil;
import app.threading.ThreadDispatcher;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;
import app.ui.util.HashUtils;
import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import videodetail.portrait.player.PlayerSpeedCache;
import videodetail.portrait.player.PortraitPlayerManager;
import app.feed.model2.ItemSpec;
import app.live.comment.portrait.PortraitLiveLayoutUtils;

public class MediaPlayerWrapper implements MediaPlayerApi {
    /**
     * Tick period in seconds; startTick schedules mTickCallback at this rate with no initial
     * delay.
     */
    public static final int VIDEO_TICK_PERIOD = 1;
    public String TAG = "MediaPlayerWrapper";
    /**
     * Shared player state for this wrapper: PlayerInfo carries the state machine, sizes and
     * errors, VideoInfo carries the current media, and the callbacks below read and write both.
     */
    public PlayerContext mPlayerContext;
    /**
     * Core player, created in the constructor and left null when there is no video view or
     * creation fails; isEnable() reports that, and calls such as getDuration() or startPlay()
     * dereference it without a check.
     */
    public ITVKMediaPlayer mMediaPlayer;
    /**
     * Scheduler for mTickCallback; stopTick pauses it and release() stops it for good.
     */
    public TickScheduler mVideoTick;
    public AudioFocusChangeManager mAudioFocusChangeManager;
    /**
     * Handler on the main looper: callbacks from the core player post UI-state work here, and
     * release() removes every pending runnable with removeCallbacksAndMessages(null).
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper());
    public ITVKVideoViewBase mTVKVideoView;
    /**
     * Focus value last acted on while the player was playing; onAudioFocusChange returns early
     * when a new change equals it, so repeated identical callbacks do nothing.
     */
    public int mLastAudioFocusChange = AudioManager.AUDIOFOCUS_GAIN;
    /**
     * Report properties taken from the TVKPlayerVideoInfo built in openVideo; null until the first
     * openVideo, which makes updateReportParam a no-op until then.
     */
    public TVKProperties mPlayerReportParams;

    private void debugLog(String msg) {
        if (AppContextHolder.isDebug() && mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            String videoDesc = mPlayerContext.getVideoInfo().getTitle()
                    + "  " + mPlayerContext.getVideoInfo().getVid();
        }
    }

    /**
     * Runs once per tick period while the tick is scheduled, broadcasting the current state on the
     * player bus and, together with the VideoInfo, on the default EventBus.
     */
    public TickTask mTickCallback = new TickTask() {

        @Override
        public void onTick() {
            mPlayerContext.getGlobalEventBus().post(new VideoTickEvent(mPlayerContext.getPlayerInfo().getState()));
            org.greenrobot.eventbus.EventBus.getDefault().post(new VideoTickSecondEvent(mPlayerContext.getPlayerInfo().getState(),
                    mPlayerContext.getVideoInfo()));
            // Live feed cards of card type 2 carry an end time; once the wall clock passes it, the
            // tick ends playback as if the stream had completed.
            if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.FEED_VIDEO
                    && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isLive()) {
                if (mPlayerContext.getVideoInfo().getPlayableCardType() == 2) {
                    String liveEndTime = mPlayerContext.getVideoInfo().getLiveEndTime();
                    if (!TextUtils.isEmpty(liveEndTime)) {
                        // liveEndTime is compared as seconds with currentTimeMillis()/1000: an end
                        // of 1000 triggers once the clock reads 1,001,000 ms. onPlayCompletion
                        // then stops the tick, which ends these checks.
                        long leftTime = Long.parseLong(liveEndTime);
                        if (System.currentTimeMillis() / 1000 > leftTime) {
                            onPlayCompletion(); // 处理直播结束的业务逻辑
                        }
                    }
                }
            }
        }
    };

    /**
     * Attaches the listener fields to the core player; the constructor calls it once, after
     * mMediaPlayer exists, and unBindListener clears most of them in release().
     */
    public void bindListener() {
        mMediaPlayer.setOnPreAdListener(mOnPreAdListener);
        mMediaPlayer.setOnAdClickedListener(mOnAdClickedListener);
        mMediaPlayer.setOnPermissionTimeoutListener(mOnPermissionTimeoutListener);

        mMediaPlayer.setOnVideoPreparingListener(mPreparingListener);
        mMediaPlayer.setOnVideoPreparedListener(mVideoPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        // Info callbacks go to a PlayerInfoListener that is handed this wrapper.
        mMediaPlayer.setOnInfoListener(new PlayerInfoListener(this));
        mMediaPlayer.setOnNetVideoInfoListener(mOnNetVideoInfoListener);
        mMediaPlayer.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
    }

    /**
     * Once the media is prepared, the default EventBus gets a VideoInfoPlayEvent and playback is
     * started through startPlay(), unless interceptWhenPLPrepared() holds it back. Nothing happens
     * when no VideoInfo is set.
     */
    public ITVKMediaPlayer.OnVideoPreparedListener mVideoPreparedListener = new ITVKMediaPlayer.OnVideoPreparedListener() {
        @Override
        public void onVideoPrepared(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", getReportEventName(), "onVideoPrepared : ");
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo == null) {
                return;
            }
            // The watch credit learns the video and the player style from this event (as the other version
            // of this listener, MediaPlayerWrapper$4$1, posts it).
            org.greenrobot.eventbus.EventBus.getDefault().post(new VideoInfoPlayEvent(videoInfo, mPlayerContext.getPlayerStyle()));
            // An inactive portrait live player that is already playing is muted, paused and its
            // tick stopped, so it stays silent until activated; if it is not playing, nothing is
            // done.
            if (interceptWhenPLPrepared()) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.setOutputMute(true);
                    mMediaPlayer.pause();
                    stopTick();
                }
            } else {
                startPlay();
            }
        }
    };

    /**
     * Set once by release(); loadVideo and startPlay return early and stopPlay throws while it is
     * true.
     */
    public boolean hasRelease = false;

    /**
     * True only for a PORTRAIT_LIVE_VIDEO player whose PlayerInfo is not active; the prepared
     * listener uses it to skip the automatic start.
     */
    final boolean interceptWhenPLPrepared() {
        if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO
                && !mPlayerContext.getPlayerInfo().isActive()) {
            return true;
        }
        return false;
    }

    /**
     * Only logs the preparing path for tracing.
     */
    public ITVKMediaPlayer.OnVideoPreparingListener mPreparingListener = new ITVKMediaPlayer.OnVideoPreparingListener() {
        @Override
        public void onVideoPreparing(ITVKMediaPlayer iTVKMediaPlayer, String path) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", getReportEventName(), "onVideoPreparing: " + path);
        }
    };

    /**
     * Consecutive TV live completions retried so far, capped at 20; reset to 0 when a completion
     * is handed to onPlayCompletion.
     */
    public int tvLiveCompletionTryTimes = 0;
    public ITVKMediaPlayer.OnCompletionListener mCompletionListener = new ITVKMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(ITVKMediaPlayer iTVKMediaPlayer) {
            // With the cloud retry flag on, a TV live stream that reports completion is reopened
            // via restartPlay() up to 20 times in a row: counter values 0 to 19 retry, and the
            // 21st completion falls through to onPlayCompletion and zeroes the counter.
            if (CloudConfig.TVLIVE_COMPLETION_RETRY_FLAG.getBoolean() && mPlayerContext.isTvLive() && tvLiveCompletionTryTimes < 20) {
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                        getReportEventName(), "tvlive_completion_retry " +
                                "    tvLiveCompletionTryTimes=" + tvLiveCompletionTryTimes);
                tvLiveCompletionTryTimes++;
                restartPlay();
            } else {
                tvLiveCompletionTryTimes = 0;
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", getReportEventName(), "onCompletion " + MediaPlayerWrapper.this);
                onPlayCompletion();
            }
        }
    };

    /**
     * Ends playback on the UI thread: focus is given up subject to abandonAudioFocus's exemptions,
     * the tick is stopped, the core player paused or stopped, VideoInfo notified, PlayerInfo reset
     * and PLAY_COMPLETION posted. Natural completion, retryable errors, seeks past the end and the
     * live end-time check all arrive here.
     */
    private void onPlayCompletion() {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                abandonAudioFocus();
                stopTick();
                // PORTRAIT_VIDEO players are paused rather than stopped; every other style gets
                // stop().
                if (mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
                    mMediaPlayer.pause();
                } else {
                    mMediaPlayer.stop();
                }
                if (mPlayerContext.getVideoInfo() != null) {
                    mPlayerContext.getVideoInfo().onPlayComplete();
                }
                // PlayerInfo is reset before PLAY_COMPLETION is posted, so the post is the last
                // change listeners see.
                mPlayerContext.getPlayerInfo().reset();
                mPlayerContext.postPlayerState(PlayerState.PLAY_COMPLETION);
            }
        });
    }

    /**
     * Consecutive TV live error retries in mOnErrorListener, capped at 10 and reset when an error
     * is reported normally.
     */
    public int liveRetryTimes = 0;
    /**
     * Counter read and bumped only through getRetryCount and increaseRetryCount.
     */
    public int retryCount = 0;

    public int getRetryCount() {
        return retryCount;
    }

    public void increaseRetryCount() {
        retryCount++;
    }

    /**
     * Epoch milliseconds of an #EXT-X-PROGRAM-DATE-TIME:yyyy-MM-ddTHH:mm:ss+hh:mm tag, read in the
     * device's time zone with any +offset cut off; 0 when the tag is empty, malformed or unparsable.
     */
    public long getTimeWithAdd(String tag) {
        String startMark = "#EXT-X-PROGRAM-DATE-TIME:";
        if (TextUtils.isEmpty(tag) || !tag.startsWith(startMark)) {
            return 0;
        }
        String dataTimeFirst = tag.substring(startMark.length());
        int zoneIndex = dataTimeFirst.indexOf('+');
        String dataTime = (zoneIndex >= 0 ? dataTimeFirst.substring(0, zoneIndex) : dataTimeFirst).replace('T', ' ');
        if (TextUtils.isEmpty(dataTime)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataTime);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "getTimeWithAdd failed: " + e);
        }
        return 0;
    }


    public ITVKMediaPlayer.OnErrorListener mOnErrorListener = new ITVKMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(ITVKMediaPlayer iTVKMediaPlayer, int what, int extra, Object o) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onError: what:" + what + " extra:" + extra + " object:" + (o == null ? "null" : o.toString()));
            // The tick stops on every error, including ones that end in a retry.
            stopTick();
            // A TV live error while the network is up is retried up to 10 times: stop on an IO
            // thread, then restartPlay() on the UI thread 1000 ms later. The 11th consecutive
            // error, or any error without network, is reported instead.
            if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().isTvLive() && NetworkUtil.isNetworkAvailable() && liveRetryTimes < 10) {
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                        getReportEventName(), "onError: liveRetryTimes" + liveRetryTimes);
                liveRetryTimes++;

                // stop() runs off the main thread and the restart is posted to mUiHandler only
                // after stop() has returned, so the reopen is queued behind the stop.
                ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                    @Override
                    public void run() {
                        mMediaPlayer.stop();
                        mUiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                restartPlay();
                            }
                        }, 1000);
                    }
                });
                return false;
            }
            liveRetryTimes = 0;
            // PlayerUtils maps the raw what/extra/object to a PlayerErrorInfo whose mErrorState
            // becomes the player state; retryable errors take the completion path, all others post
            // that error state.
            PlayerErrorInfo errorInfo = PlayerUtils.handleMedisPlayerError(what, extra, o);
            mPlayerContext.getPlayerInfo().setPlayerErrorInfo(errorInfo);
            mPlayerContext.getPlayerInfo().setState(errorInfo.mErrorState);
            if (errorInfo.isRetryPlay) {
                onPlayCompletion();
            } else {
                mPlayerContext.postPlayerState(errorInfo.mErrorState);
            }
            return false;
        }
    };

    /**
     * Logs info callbacks and returns false.
     */
    public ITVKMediaPlayer.OnInfoListener mOnInfoListener = new ITVKMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(ITVKMediaPlayer iTVKMediaPlayer, int what, int extra, Object o) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: what is " + what + ", extra is:" + extra);
            return false;
        }
    };

    @Override
    public void setPipStatusForReport(int status) {
        mMediaPlayer.setPipStatusForReport(status);
    }

    /**
     * True for card type 3 shown on a small screen with a screen style set; handleByCarrier uses
     * it to skip the mobile-data interception.
     */
    public boolean isUGCSw() {
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != null && mPlayerContext.getVideoInfo().getPlayableCardType() == 3
                && mPlayerContext.getPlayerInfo().isSmallScreen()) {
            return true;
        }
        return false;
    }

    /**
     * Receives the media description from the core player and copies it into VideoInfo on the UI
     * thread: preview and trial limits, pay, login and VIP flags, preview images, definitions and
     * extra info. It then posts GetVideoInfoEvent, starts or defers the pay check, and may stop
     * playback when a paid card cannot be played.
     */
    public ITVKMediaPlayer.OnNetVideoInfoListener mOnNetVideoInfoListener = new ITVKMediaPlayer.OnNetVideoInfoListener() {
        @Override
        public void onNetVideoInfo(ITVKMediaPlayer iTVKMediaPlayer, TVKNetVideoInfo netVideoInfo) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onNetVideoInfo: " + netVideoInfo);
            // Everything below touches VideoInfo and PlayerInfo, so it runs on the UI thread.
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                    if (videoInfo == null) {
                        return;
                    }
                    // The preview duration is written both as pre-play time here and as try-play
                    // time below.
                    videoInfo.setPrePlayTime(netVideoInfo.getPreviewDurationSec());
                    if (netVideoInfo.getCurDefinition() != null) {
                        videoInfo.getReportMap().put("definition", netVideoInfo.getCurDefinition().getDefn());
                    }
                    // Pay type "0" or "879" means not a VIP video; any other value, null included,
                    // marks it VIP. The extra info below may override this.
                    videoInfo.setVipVideo(!("0".equals(netVideoInfo.getPaytype()) || "879".equals(netVideoInfo.getPaytype())));
                    // Any signstatus except "0" counts as logged in, and any play mode except "1"
                    // counts as VIP.
                    videoInfo.setLogin(!"0".equals(netVideoInfo.getSignstatus()));
                    videoInfo.setVip(!"1".equals(netVideoInfo.getPlayMode()));
                    // The timeout display is enabled exactly when the video is VOD.
                    videoInfo.setShowTimeout(videoInfo.isVod());
                    String previewImageInfo = netVideoInfo.getPreviewImageInfo();
                    // Preview images arrive as a JSON array of IntervalImgPreviewBean; a parse
                    // exception clears the list, while an empty string or a null parse result
                    // leaves the previous list in place.
                    try {
                        if (!TextUtils.isEmpty(previewImageInfo)) {
                            List<IntervalImgPreviewBean> list = new Gson().fromJson(previewImageInfo, new TypeToken<List<IntervalImgPreviewBean>>() {
                            }.getType());
                            if (list != null) {
                                videoInfo.setIntervalImgPreviewBeanList(list);
                            }
                        }
                    } catch (Exception e) {
                        videoInfo.setIntervalImgPreviewBeanList(null);
                    }
                    videoInfo.setTryPlayTime(netVideoInfo.getPreviewDurationSec());
                    // st 2 marks the video as charged; otherwise a positive preview duration, e.g.
                    // 360, turns on try-play mode. With st 2 the try-playing flag is not set even
                    // when a preview exists.
                    if (netVideoInfo.getSt() == 2) {
                        videoInfo.setCharged(true);
                    } else if (netVideoInfo.getPreviewDurationSec() > 0) {
                        videoInfo.setTryPlaying(true);
                    }
                    // The raw net info is kept on the context, then DefinitionHelper fills the
                    // definition list and current definition from it; the current definition's
                    // file size is copied when one exists.
                    mPlayerContext.setCoreNetVideoInfoWrapper(new CoreNetVideoInfoWrapper(netVideoInfo));
                    DefinitionHelper.parseDefinition(netVideoInfo, videoInfo, false);
                    if (videoInfo.getCurrentDefinition() != null) {
                        videoInfo.setVideoFileSize(videoInfo.getCurrentDefinition().getFileSize());
                    }
                    // Extra info is JSON for PlayerExtraInfoBean; any exception while reading it
                    // or its nested vip_info is caught and logged, keeping the fields already set.
                    String exInfo = netVideoInfo.getExInfo();
                    if (!TextUtils.isEmpty(exInfo)) {
                        try {
                            PlayerExtraInfoBean playerExtraInfoBean = new Gson().fromJson(exInfo, PlayerExtraInfoBean.class);
                            if (playerExtraInfoBean != null) {
                                videoInfo.setAdjustResult(playerExtraInfoBean.getAdjust_result());
                                // adjust_result 2 stores the current definition as the preferred
                                // one in PlayerConfigMgr and sets the definitionAdjusted flag.
                                if (playerExtraInfoBean.getAdjust_result() == 2) {
                                    PlayerConfigMgr.INSTANCE.setDefinition(mPlayerContext.getVideoInfo().getCurrentDefinition());
                                    KvConfig.definitionAdjusted.set(Boolean.TRUE);
                                }
                            }
                            // A non-empty pay_type in the extra info recomputes the VIP flag with
                            // the same "0"/"879" rule, replacing the value taken from
                            // getPaytype().
                            if (!TextUtils.isEmpty(playerExtraInfoBean.getPay_type())) {
                                videoInfo.setVipVideo(!("0".equals(playerExtraInfoBean.getPay_type()) || "879".equals(playerExtraInfoBean.getPay_type())));
                            }
                            // vip_info is itself JSON for CheckVidInfo; without it any previous
                            // CheckVidInfo is cleared.
                            if (!TextUtils.isEmpty(playerExtraInfoBean.getVip_info())) {
                                videoInfo.setCheckVidInfo(new Gson().fromJson(playerExtraInfoBean.getVip_info(), CheckVidInfo.class));
                            } else {
                                videoInfo.setCheckVidInfo(null);
                            }
                        } catch (Exception e) {
                            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", getReportEventName(), "PlayerExInfoBean  " + e.getMessage());
                        }
                    }
                    // A non-live video that arrived without a vid takes the vid the core player
                    // resolved; live items keep theirs.
                    if (TextUtils.isEmpty(videoInfo.getVid()) && !videoInfo.isLive()) {
                        videoInfo.setVid(netVideoInfo.getVid());
                    }
                    mPlayerContext.getGlobalEventBus().post(new GetVideoInfoEvent(videoInfo));
                    // Quick-start videos set status 4 instead of checking payment now;
                    // onUpdateQuickVideoInfoEvent later clears that status and posts the
                    // CheckPayStateEvent.
                    if (videoInfo.isQuickStart()) {
                        videoInfo.setStatusIn(4);
                    } else {
                        mPlayerContext.getGlobalEventBus().post(new CheckPayStateEvent());
                    }
                    // A VIP video watched without login or without VIP on card types 3, 4 or 5 is
                    // stopped and turned into an ERROR_PLAYER_CLIENT error with a message, posted
                    // on both the player bus and the default EventBus.
                    if (videoInfo.isVipVideo() && (!videoInfo.isLogin() || !videoInfo.isVip())) {
                        int cardType = mPlayerContext.getVideoInfo().getPlayableCardType();
                        if (cardType == 3 || cardType == 5 || cardType == 4) {
                            if (!PlayerState.isStopState(mPlayerContext.getPlayerInfo().getState())) {
                                mPlayerContext.getMediaPlayerApi().stopPlay();
                            }
                            PlayerState playerState = PlayerState.ERROR_PLAYER_CLIENT;
                            String string = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_not_normal);
                            // CheckVidInfo pay type "1464" selects the alternate wording of the
                            // message.
                            if (videoInfo.getCheckVidInfo() != null && "1464".equals(videoInfo.getCheckVidInfo().getPay_type())) {
                                string = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_not_normal_single);
                            }
                            mPlayerContext.getPlayerInfo().setState(playerState);
                            mPlayerContext.getPlayerInfo().setPlayerErrorInfo(new PlayerErrorInfo(0, 0, playerState, string, ""));
                            mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(playerState));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new PlayerStateEvent(mPlayerContext.getPlayerInfo().getState()));
                        }
                    }
                    // If audio-only playback is on but the new definition list has no AUDIO entry
                    // and the app is in the background, playback is stopped unless already in a
                    // stop state.
                    if (mPlayerContext.getPlayerInfo().isAudioPlaying() && !videoInfo.getSupportedDefinitions().contains(DefinitionBean.AUDIO)
                            && !AppLifecycleNotifier.getInstance().isForeground() && !PlayerState.isStopState(mPlayerContext.getPlayerInfo().getState())) {
                        mPlayerContext.getMediaPlayerApi().stopPlay();
                    }
                }
            });
        }

        @Override
        public void onNetVideoInfoFailed(ITVKMediaPlayer iTVKMediaPlayer, ITVKCGIErrorInfo errorInfo) {
            if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
                mPlayerContext.getPlayerInfo().setTVKCGIErrorInfo(errorInfo);
            }
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogTools.logVerbose2("PLAY_LIMIT_FLOW", "onNetVideoInfofailed enter");
                    if (errorInfo.getErrModule() == 10104 && errorInfo.getErrCode() == 130005) {
                        LogTools.logVerbose2("PLAY_LIMIT_FLOW", "onNetVideoInfofailed 当前节目不可播");
                        if (!PlayerState.isStopState(mPlayerContext.getPlayerInfo().getState())) {
                            mPlayerContext.getMediaPlayerApi().stopPlay();
                        }
                        PlayerState playerState = PlayerState.ERROR_PLAYER_CLIENT;
                        String noCopyright = AppContextHolder.getAppContext().getString(R.string.player_module_cur_play_has_no_copyright);
                        PlayerErrorInfo playerErrorInfo = mPlayerContext.isSeekBackStatus()
                                ? new PlayerErrorInfo(10200, 130005, playerState, noCopyright, AppContextHolder.getAppContext().getString(R.string.player_module_error_return_to_live))
                                : new PlayerErrorInfo(10200, 130005, playerState, noCopyright);
                        mPlayerContext.getPlayerInfo().setState(playerState);
                        // In picture-in-picture for TV live the error state is set but PiP is
                        // exited instead of storing error info or posting state events.
                        if (PipControllerUtils.isInPip(mPlayerContext) && mPlayerContext.isTvLive()) {
                            PipControllerUtils.exitPip();
                            return;
                        }
                        mPlayerContext.getPlayerInfo().setPlayerErrorInfo(playerErrorInfo);
                        mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(playerState));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PlayerStateEvent(mPlayerContext.getPlayerInfo().getState()));
                    }
                }
            });
        }
    };

    /**
     * Records the decoded video size, forwards it as GetVideoSizeEvent on every call, and posts
     * VIDEO_SIZE_CHANGED only when width or height differ from the stored values.
     */
    public ITVKMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new ITVKMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(ITVKMediaPlayer iTVKMediaPlayer, int width, int height) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onVideoSizeChanged : width = " + width + ", height = " + height);
            if (mPlayerContext == null || mPlayerContext.getPlayerInfo() == null) {
                return;
            }
            // Compared before the setters below overwrite the stored size: stored 1920x1080 and a
            // callback of 1920x1080 sets sizeUnchanged and skips the state post, while 1280x720
            // would post it.
            boolean sizeUnchanged = mPlayerContext.getPlayerInfo().getVideoWidth() == width && mPlayerContext.getPlayerInfo().getVideoHeight() == height;
            mPlayerContext.getPlayerInfo().setVideoWidth(width);
            mPlayerContext.getPlayerInfo().setVideoHeight(height);
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPlayerContext.getGlobalEventBus().post(new GetVideoSizeEvent(width, height));
                }
            });
            if (sizeUnchanged) {
                //只需回调一次即可
                return;
            }
            // Play width and height follow only real size changes.
            mPlayerContext.getPlayerInfo().setVideoPlayWidth(width);
            mPlayerContext.getPlayerInfo().setVideoPlayHeight(height);
            mPlayerContext.postPlayerState(PlayerState.VIDEO_SIZE_CHANGED);
        }
    };

    /**
     * After a seek, status-out flag 1 is set on the UI thread and the tick restarts;
     * SEEK_COMPLETION with the new position is posted unless the player shows the download modal.
     */
    public ITVKMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new ITVKMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onSeekComplete");
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPlayerContext.getPlayerInfo().setStatusOut(1);
                }
            });
            // A paused CUT_VIDEO is paused again after seeking and returns before restarting the
            // tick.
            if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.CUT_VIDEO && mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING) {
                mMediaPlayer.pause();
                return;
            }
            if (mPlayerContext.getPlayerInfo().getState() != PlayerState.DOWNLOAD_MODAL) {
                // The position is sampled from the core player on the callback thread and saved as
                // the previous position before SEEK_COMPLETION is posted.
                mPlayerContext.getPlayerInfo().setPreVideoPosition(getCurrentPosition());
                mPlayerContext.postPlayerState(PlayerState.SEEK_COMPLETION);
            }
            startTick();
        }
    };

    /**
     * Pre-roll ad callbacks move the player through PREPARE_AD, PRE_AD_PREPARING and
     * PRE_AD_PREPARED and start the ad; closing an ad only clears the ad-playing flag.
     */
    public ITVKMediaPlayer.OnPreAdListener mOnPreAdListener = new ITVKMediaPlayer.OnPreAdListener() {
        @Override
        public void onPreAdWillShow(ITVKMediaPlayer mediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onPreAdWillShow");

            if (mediaPlayer == null) {
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                        getReportEventName(), "on preAdStart ,mediaPlayer is null!!!");
                return;
            }

            // The ad starts from a fresh PlayerInfo, so the previous video's info is cleared
            // before ad playing is marked.
            mPlayerContext.getPlayerInfo().reset();

            mPlayerContext.getPlayerInfo().setAdPlaying(true);
            mPlayerContext.postPlayerState(PlayerState.PREPARE_AD);
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "preAdStart ,prepare ad view");

        }

        @Override
        public void onPreAdPreparing(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: onPreAdPreparing");
            // Ad state changes are ignored while the ad is paused (PAUSING_AD) or when the state
            // is already after TRY_PLAY_TIMEOUT by PlayerState.isAfterState.
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_AD) {
                        return;
                    }
                    if (mPlayerContext.getPlayerInfo().getState().isAfterState(PlayerState.TRY_PLAY_TIMEOUT)) {
                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                                getReportEventName(), "ignore onPreAdPreparing, currentState = " + mPlayerContext.getPlayerInfo().getState());
                        return;
                    }
                    mPlayerContext.postPlayerState(PlayerState.PRE_AD_PREPARING);
                }
            });
        }

        @Override
        public void onPreAdPrepared(ITVKMediaPlayer iTVKMediaPlayer, long adDuration) {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_AD) {
                        return;
                    }
                    if (mPlayerContext.getPlayerInfo().getState().isAfterState(PlayerState.TRY_PLAY_TIMEOUT)) {
                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                                getReportEventName(), "ignore onPreAdPrepared, current state = " + mPlayerContext.getPlayerInfo().getState());
                        return;
                    }
                    // A prepared ad is not started while the player is in the background;
                    // INTERCEPT_START_PLAY_AD_BY_BACKGROUND is posted, and startPlay later sends
                    // the same realtime info 4 when it finds that state.
                    if (!mPlayerContext.getPlayerInfo().isPlayerForeground()) {
                        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", getReportEventName(),
                                "onInfo: onPreAdPrepared, pause play : state=" + mPlayerContext.getPlayerInfo().getState() + ", isForeground=" + mPlayerContext.getPlayerInfo().isPlayerForeground());
                        mPlayerContext.postPlayerState(PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND);
                        return;
                    }
                    mPlayerContext.postPlayerState(PlayerState.PRE_AD_PREPARED);
                    LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                            getReportEventName(), "onInfo: onPreAdPrepared, start play AD, adDuration : " + adDuration);
                    // Realtime info 4 with TRUE goes to the core player before doStartPlay starts
                    // the ad.
                    mMediaPlayer.onRealTimeInfoChange(4, Boolean.TRUE);
                    doStartPlay();
                }
            });
        }

        @Override
        public void onPreAdShowFailed(ITVKMediaPlayer mediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onPreAdShowFailed, pre ad failed");

        }

        @Override
        public void onPreAdAutoClose(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onPreAdAutoClose, pre ad auto close (ending)");
            mPlayerContext.getPlayerInfo().setAdPlaying(false);
        }

        @Override
        public void onPreAdClosedByHand(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onPreAdClosedByHand, pre ad close by hand");
            mPlayerContext.getPlayerInfo().setAdPlaying(false);

        }
    };


    /**
     * Maps ad UI clicks to player bus events: exit full screen requests PORTRAIT_SW, full screen
     * requests LANDSCAPE_LW, return closes the host, and skip asks for a login check with
     * CheckLoginStateEvent(1); the other callbacks log or do nothing.
     */
    public class AdClickListener implements ITVKMediaPlayer.OnAdClickedListener {

        @Override
        public void onAdExitFullScreenClick(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: onAdExitFullScreenClick");
            mPlayerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        }

        @Override
        public void onAdFullScreenClick(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: onAdFullScreenClick");
            mPlayerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
        }

        @Override
        public void onAdReturnClick(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: onAdReturnClick");
            mPlayerContext.getGlobalEventBus().post(new CloseHostEvent());
        }

        @Override
        public void onVolumeChange(ITVKMediaPlayer iTVKMediaPlayer, float v) {

        }

        @Override
        public void onAdWarnerTipClick(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: onAdWarnerTipClick");
        }

        @Override
        public void onAdSkipClick(ITVKMediaPlayer iTVKMediaPlayer, boolean b, int i) {
            mPlayerContext.getGlobalEventBus().post(new CheckLoginStateEvent(1));
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: onAdSkipClick");
        }

        @Override
        public void onEnterVipTipClick(ITVKMediaPlayer iTVKMediaPlayer) {

        }

        @Override
        public void onLandingViewFail(ITVKMediaPlayer iTVKMediaPlayer) {

        }

        @Override
        public void onLandingViewWillPresent(ITVKMediaPlayer iTVKMediaPlayer) {

        }

        @Override
        public void onLandingViewClosed(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: onLandingViewClosed");
        }
    }


    /**
     * Single instance registered by bindListener.
     */
    public AdClickListener mOnAdClickedListener = new AdClickListener();

    /**
     * When the trial period ends, playback is stopped unless already stopped or timed out; an
     * active PiP player is taken out of PiP, otherwise TRY_PLAY_TIMEOUT is posted for the UI.
     */
    public ITVKMediaPlayer.OnPermissionTimeoutListener mOnPermissionTimeoutListener = new ITVKMediaPlayer.OnPermissionTimeoutListener() {
        @Override
        public void onPermissionTimeout(ITVKMediaPlayer iTVKMediaPlayer) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "onInfo: onPermissionTimeout");
            if (!PlayerState.isStopState(mPlayerContext.getPlayerInfo().getState()) && (mPlayerContext.getPlayerInfo().getState() != PlayerState.TRY_PLAY_TIMEOUT)) {
                mPlayerContext.getMediaPlayerApi().stopPlay();
            }
            if (PipControllerUtils.isInPip(mPlayerContext) && mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().isActive()) {
                PipControllerUtils.exitPip();
            } else {
                mPlayerContext.postPlayerState(PlayerState.TRY_PLAY_TIMEOUT);
            }
        }
    };

    /**
     * Reacts to system audio focus: a gain while playing or paused for focus resumes after 100 ms,
     * and every other case goes to pausePlay(PAUSING_BY_NO_AUDIO_FOCUS). Decisions are made on the
     * calling thread and applied on the UI thread.
     */
    public AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(final int focusChange) {
            debugLog("onAudioFocusChange, focusChange: " + focusChange);
            if (AppContextHolder.isDebug()) {
                LogTools.logInfo2(TAG, "onAudioFocusChange, focusChange: " + focusChange);
            }

            // Guard for a wrapper whose context or handler is gone; nothing is recorded.
            if (mPlayerContext == null || mUiHandler == null) {
                debugLog("!@# mCommonPlayerContext: " + mPlayerContext
                        + ", mAsyncHandler: " + mUiHandler);
                return;
            }

            // Repeats are dropped: last LOSS_TRANSIENT and new LOSS_TRANSIENT returns here, while
            // last LOSS_TRANSIENT and new GAIN continues.
            if ((mLastAudioFocusChange == AudioManager.AUDIOFOCUS_GAIN
                    && focusChange == AudioManager.AUDIOFOCUS_GAIN) || mLastAudioFocusChange == focusChange) {
                return;
            }
            //需要播放
            boolean needPlay;
            boolean delayRealFocus;
            boolean recordAudioFocus = true;

            // LOSS and both transient losses pause without delay; unknown codes also pause but are
            // not recorded as the last focus change.
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    needPlay = true;
                    delayRealFocus = true;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    needPlay = false;
                    delayRealFocus = false;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 临时失去音频焦点
                    needPlay = false;
                    delayRealFocus = false;
                    break;
                default:
                    debugLog("onAudioFocusChange, unsupported focusChange " + focusChange);
                    needPlay = false;
                    delayRealFocus = false;
                    recordAudioFocus = false;
                    break;
            }

            PlayerState playerState = mPlayerContext.getPlayerInfo().getState();
            // PAUSING_BY_NO_AUDIO_FOCUS counts as playing, so a player paused by an earlier loss
            // is resumed on gain.
            boolean isPlaying = playerState == PlayerState.PLAYING || playerState == PlayerState.PAUSING_BY_NO_AUDIO_FOCUS;
            debugLog("onAudioFocusChange, needPlay = " + needPlay + ", isPlaying: " + isPlaying
                    + ", state: " + playerState);
            // Each flag is masked by isPlaying, so a focus change is recorded only while playing:
            // a LOSS while PLAYING is recorded, one while PAUSING is not.
            final boolean realNeedPlay = needPlay && isPlaying;
            final boolean realDelayRealFocus = delayRealFocus && isPlaying;
            final boolean realRecordAudioFocus = recordAudioFocus && isPlaying;
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (realNeedPlay) {
                        if (realDelayRealFocus) {
                            // A resume on gain waits 100 ms before startPlay().
                            mUiHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (AppContextHolder.isDebug()) {
                                        LogTools.logInfo2(TAG, "delay startPlay");
                                    }
                                    startPlay();
                                }
                            }, 100);
                        } else {
                            startPlay();
                        }
                    } else {
                        pausePlay(PlayerState.PAUSING_BY_NO_AUDIO_FOCUS);
                    }
                    // Recorded on the UI thread after acting, so the next callback compares
                    // against the last change applied while playing.
                    if (realRecordAudioFocus) {
                        mLastAudioFocusChange = focusChange;
                    }
                }
            });
        }
    };

    /**
     * Builds the core player for the context's video view and wires it up. Without a video view,
     * or when PlayerCoreHelper returns null, it stops early: mMediaPlayer stays null, no tick,
     * listeners, bus registration or observers are set up, and isEnable() returns false.
     */
    public MediaPlayerWrapper(@NonNull PlayerContext playerContext) {
        mPlayerContext = playerContext;
        VideoViewWrapper videoView = mPlayerContext.getVideoView();
        if (videoView == null) {
            return;
        }
        mMediaPlayer = PlayerCoreHelper.createMediaPlayer(mPlayerContext.getContext(), videoView);
        if (mMediaPlayer == null) {
            return;
        }
        mTVKVideoView = videoView.getRealVideoView();
        // The fallback tick from TickFactory drives mTickCallback; it runs only after startTick
        // schedules it.
        mVideoTick = TickFactory.newFallbackTick();
        mVideoTick.addListener(mTickCallback);

        // Registering on the global bus delivers the @Subscribe methods below; release()
        // unregisters.
        mPlayerContext.getGlobalEventBus().register(this);
        mAudioFocusChangeManager = AudioFocusChangeManager.getInstance(mPlayerContext.getContext());
        bindListener();
        // Both observer hubs track this context until release() removes it.
        PlayerObserver.getInstance().addObserver(mPlayerContext);
        PlayerScreenObserver.getInstance().addObserver(mPlayerContext);
    }

    /**
     * False when the constructor stopped early; other methods assume a non-null core player.
     */
    public boolean isEnable() {
        return mMediaPlayer != null;
    }

    @Override
    public void setLoopback(boolean loopback) {
        mMediaPlayer.setLoopback(loopback);
    }

    public boolean isLoopback() {
        return mMediaPlayer.isLoopBack();
    }

    /**
     * Called when this player is switched away from; it stops playback through stopPlay(), which
     * throws after release.
     */
    @Override
    public void onClearSwitched() {
        stopPlay();
    }

    /**
     * Announces on the player bus that the media player is the active one.
     */
    @Override
    public void onSwitched() {
        if (mPlayerContext != null) {
            mPlayerContext.getGlobalEventBus().post(new MediaPlayerSwitchEvent(MediaPlayerSwitchEvent.MediaPlayerType.MEDIA_PLAYER));
        }
    }

    /**
     * Trace key: "pid,streamId" for live streams, the vid otherwise, and an empty string without a
     * context.
     */
    final String getReportEventName() {
        if (mPlayerContext != null) {
            if (mPlayerContext.isLiveStream()) {
                return mPlayerContext.getPid() + "," + mPlayerContext.getStreamId();
            } else {
                return mPlayerContext.getVid();
            }
        }
        return "";
    }

    /**
     * Plays an audio URL: PlayerInfo and, on the main thread, the hierarchy are reset, the core
     * player stopped, LOADING_VIDEO posted and focus requested before opening at
     * startPlayPosition. The URL's MD5 is passed along with the URL.
     */
    @Override
    public void loadAudio(String url, long startPlayPosition) {
        mPlayerContext.getPlayerInfo().reset();
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mPlayerContext.getPlayerHierarchy().reset();
            }
        });
        mMediaPlayer.stop();
        mPlayerContext.getPlayerInfo().setState(PlayerState.LOADING_VIDEO);
        mPlayerContext.postPlayerState(PlayerState.LOADING_VIDEO);
        requestAudioFocus();
        TVKPlayerVideoInfo playerVideoInfo = TVKPlayerVideoInfoHelper.createAudioReadInfo();

        mMediaPlayer.openMediaPlayerByUrl(mPlayerContext.getContext(), url, HashUtils.stringMd5(url),
                startPlayPosition, 0L, TVKPlayerVideoInfoHelper.createUserInfo(), playerVideoInfo);
    }

    /**
     * Entry point for a VideoInfo: records the vid as the latest played, refuses after release,
     * applies free-carrier settings, resets PlayerInfo and (on the main thread) the hierarchy,
     * then hands off to openVideo.
     */
    @Override
    public void loadVideo(@NonNull final VideoInfo videoInfo) {
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVid())) {
            KvConfig.latestPlayedVid.setValue(videoInfo.getVid());
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                "", "start load video");
        if (hasRelease) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    "", "player has release, loadVideo return");
            return;
        }
        FreeCarrierHelper.setPlayerFreeCarrierInfo();
        mPlayerContext.getPlayerInfo().reset();
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mPlayerContext.getPlayerHierarchy().reset();
            }
        });
        openVideo(videoInfo);
    }

    /**
     * Plays a bare URL with its MD5 and zero start and skip offsets, then turns on looping; no
     * audio focus is requested here.
     */
    @Override
    public void loadVideo(String url) {
        mPlayerContext.getPlayerInfo().reset();
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mPlayerContext.getPlayerHierarchy().reset();
            }
        });
        mMediaPlayer.stop();
        mPlayerContext.getPlayerInfo().setState(PlayerState.LOADING_VIDEO);
        mPlayerContext.postPlayerState(PlayerState.LOADING_VIDEO);
        mMediaPlayer.openMediaPlayerByUrl(mPlayerContext.getContext(), url, HashUtils.stringMd5(url), 0L, 0L);
        setLoopback(true);
    }

    /**
     * Requests transient focus on the music stream; later focus changes arrive at
     * mAudioFocusChangeListener.
     */
    private void requestAudioFocus() {
        mAudioFocusChangeManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Opens a VideoInfo in the core player. The old media is stopped, the context gets the new
     * VideoInfo, load events and UI setup are queued to the main thread, report params and focus
     * are set, LOADING_VIDEO is posted, then network and vid checks may return before the core
     * open. The open uses the current definition, an adjust flag, skip offsets and accurate-start
     * config, and looping is set from the card type.
     */
    private void openVideo(@NonNull final VideoInfo videoInfo) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                "", "openVideo:" + videoInfo.toString() + " " + this);
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                "", "openVideo: stackTrace = " + Log.getStackTraceString(new Throwable()));

        // A failing stop of the previous media is printed and ignored so the new open still
        // proceeds.
        try {
            mMediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // VideoInfo is set on the context before the queued runnables and state posts below, which
        // read it from there.
        mPlayerContext.setVideoInfo(videoInfo);
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AESplitPlayerController.playWithMutexStrategy(mPlayerContext);
                mPlayerContext.getGlobalEventBus().post(new LoadVideoEvent(videoInfo));
                if (videoInfo.getFollowActorItem() != null && !isDetailPage()) {
                    mPlayerContext.getGlobalEventBus().post(new SetActorFollowInfoEvent(videoInfo.getFollowActorItem()));
                }
                if (videoInfo.getTopicPlayerItem() != null) {
                    mPlayerContext.getGlobalEventBus().post(new SetTopicPlayerEvent(videoInfo.getTopicPlayerItem()));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new GlobalSetTopicPlayerEvent(videoInfo));
                }
            }
        });
        PlayType playType = videoInfo.getPlayType();
        // pip_status is added to the VideoInfo report params before createInfo is called with this
        // VideoInfo.
        videoInfo.addPlayerReportParam("pip_status", "" + PipReportHelper.getPipStatus(mPlayerContext));

        TVKUserInfo userInfo = TVKPlayerVideoInfoHelper.createUserInfo();
        // This TVK info's report properties are kept in mPlayerReportParams for getTvkProperties
        // and updateReportParam.
        TVKPlayerVideoInfo playerVideoInfo = TVKPlayerVideoInfoHelper.createInfo(TVKPlayerVideoInfoHelper.CREATE_INFO_ENV.LOAD_VIDEO, videoInfo, true);
        mPlayerReportParams = playerVideoInfo.getReportInfoProperties();

        // Live and time-shift plays also report desk_status from the appBackFont setting.
        if (playType == PlayType.ONLINE_LIVE || playType == PlayType.ONLINE_TIMESHIFT) {
            if (mPlayerReportParams != null) {
                mPlayerReportParams.put("desk_status", (String) KvConfig.appBackFont.getValue());
            }
        }
        requestAudioFocus();

        mPlayerContext.setVideoFlag(videoInfo.getVideoFlag());
        // Audio-only mode follows whether the current definition equals DefinitionBean.AUDIO.
        mPlayerContext.getPlayerInfo().setAudioPlaying(DefinitionBean.AUDIO.equals(videoInfo.getCurrentDefinition()));
        mPlayerContext.getPlayerInfo().setState(PlayerState.LOADING_VIDEO);
        mPlayerContext.postPlayerState(PlayerState.LOADING_VIDEO);

        // Speed and scale setup runs on the main thread, possibly after the core open below.
        ThreadDispatcher.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PlayerStyle style = mPlayerContext.getPlayerStyle();
                // Non-portrait players reapply the last speed chosen through
                // SpeedPlaySelectedEvent; 0 (never chosen) leaves speed alone, and items with a
                // stream id force it back to 1 and keep that value.
                if (style != PlayerStyle.PORTRAIT_VIDEO) {
                    if (lastVideoPlaySpeed > 0) {
                        if (!TextUtils.isEmpty(videoInfo.getStreamId())) {
                            lastVideoPlaySpeed = 1;
                        }
                        setPlaySpeedRatio(lastVideoPlaySpeed);
                    }
                } else if (mPlayerContext.getHost() != null && mPlayerContext.getHost().getFragment() instanceof PortraitCenterCommonFragment) {
                    // Portrait center pages restore the speed cached under the parent fragment's
                    // hashCode, defaulting to 1.0 without a parent.
                    PortraitCenterCommonFragment fragment = (PortraitCenterCommonFragment) mPlayerContext.getHost().getFragment();
                    float lastSpeed = 1.0f;
                    if (fragment != null && fragment.getParentFragment() != null) {
                        lastSpeed = PlayerSpeedCache.getInstance().getSpeed(fragment.getParentFragment().hashCode());
                    }
                    if (lastSpeed > 0) {
                        setPlaySpeedRatio(lastSpeed);
                    }
                }

                if (mPlayerContext.getVideoView() != null && mPlayerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                        && PlayerScreenStyleObserver.isPortraitScreenMode()) {
                    // When the cid matches KvConfig.defaultText (set by
                    // onPortraitPlayerLastVideoInfoEvent), defaultMuted picks the full-screen
                    // original scale over the original ratio; any other cid clears both values.
                    if (!TextUtils.isEmpty(KvConfig.defaultText) && KvConfig.defaultText.equals(videoInfo.getCid())) {
                        if (KvConfig.defaultMuted) {
                            mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
                        } else {
                            mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
                        }
                    } else {
                        KvConfig.defaultMuted = false;
                        KvConfig.defaultText = "";
                    }
                    // Lock state is false without a cid or a host fragment, otherwise whatever
                    // PortraitPlayerManager reports as suspended for that fragment.
                    if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
                        if (TextUtils.isEmpty(videoInfo.getCid())) {
                            mPlayerContext.getPlayerInfo().setLockState(false);
                        } else {
                            if (mPlayerContext.getHost() == null || mPlayerContext.getHost().getFragment() == null) {
                                mPlayerContext.getPlayerInfo().setLockState(false);
                            } else {
                                mPlayerContext.getPlayerInfo().setLockState(PortraitPlayerManager.getInstance().isSuspended((Fragment) mPlayerContext.getHost().getFragment()));
                            }
                        }
                    }
                } else if (mPlayerContext.getVideoView() != null && mPlayerContext.getPlayerStyle() == PlayerStyle.FEED_VIDEO
                        && PlayerScreenStyleObserver.isPortraitScreenMode()) {
                    // Portrait-screen feed videos keep the original ratio, stored on PlayerInfo as
                    // well as the view.
                    mPlayerContext.getPlayerInfo().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
                    mPlayerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
                }
            }
        });

        // Without a ready network only OFFLINE plays continue; others show the no-network error
        // after LOADING_VIDEO was already posted.
        if (!NetworkUtil.isNetworkReady() &&
                mPlayerContext.getVideoInfo().getPlayType() != PlayType.OFFLINE) {
            switchToErrorLayer();
            return;
        }

        // An empty vid stops the open only in debug builds; other builds go on to open.
        if (TextUtils.isEmpty(playerVideoInfo.getVid())) {
            LogTools.logVerbose2(TAG, "openVideo vid is empty ");
            if (AppContextHolder.isDebug()) {
                return;
            }
        }
        // getCurrentDefinition() is dereferenced here and in the open call, so VideoInfo must have
        // a current definition by this point.
        videoInfo.getReportMap().put("definition", videoInfo.getCurrentDefinition().getFn());
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                "", "openMediaPlayer:" + videoInfo.toString() + " " + this);

        // adjust 2 is sent only when all hold: the account is VIP, on Wi-Fi, the definition is not
        // "fhd", isHighVideo is false, and the vipUserPlayVipVideoHigher setting is off; every
        // other case sends adjust 1.
        if (AccountManager.getInstance().isVip() &&
                NetworkUtil.isWifi() &&
                !"fhd".equals(videoInfo.getCurrentDefinition().getFn()) &&
                !isHighVideo(videoInfo) &&
                !(Boolean) KvConfig.vipUserPlayVipVideoHigher.getValue()) {
            playerVideoInfo.addExtraRequestParamsMap("adjust", String.valueOf(2));
            debugLog("switchDefinition adjust 2");
        } else {
            playerVideoInfo.addExtraRequestParamsMap("adjust", "1");
            debugLog("switchDefinition adjust 1");
        }

        // One-shot: disables start-position correction for this open and clears the flag so a
        // later reopen does not repeat it.
        if (videoInfo.isNeedImmediatelyShowTryTimeOut()) {
            playerVideoInfo.addConfigMap("disable_start_position_correction", "true");
            videoInfo.setNeedImmediatelyShowTryTimeOut(false);
        }

        long skipStartTime = getSkipStart(videoInfo);
        long skipEndTime = getSkipEnd(videoInfo);
        // Accurate start position is requested only for series fragments with a positive skip
        // start; the key is set to an empty string otherwise.
        if (skipStartTime > 0 && mPlayerContext.getHost() != null && (mPlayerContext.getHost().getFragment() instanceof PortraitDetailSeriesFragment || mPlayerContext.getHost().getFragment() instanceof PortraitCenterSeriesFragment)) {
            playerVideoInfo.addConfigMap("enable_accurate_start_position", "true");
        } else {
            playerVideoInfo.addConfigMap("enable_accurate_start_position", "");
        }
        mMediaPlayer.openMediaPlayer(mPlayerContext.getContext(), userInfo, playerVideoInfo, videoInfo.getCurrentDefinition().getFn(),
                skipStartTime, skipEndTime);

        // PlayableCardType 3 loops with head 0 and end -1; any other type sets looping off with
        // the same bounds.
        int cardType = videoInfo.getConfig().getInt("PlayableCardType", -1);
        setLoopback(cardType == 3, 0L, -1L);
        PipReportHelper.reportPipPlay(mPlayerContext);
    }

    /**
     * True for an "auto" definition on a high-quality VOD or with a highQualitySet of at least 9:
     * "10" qualifies and "8" does not. openVideo uses it to withhold adjust 2.
     */
    private boolean isHighVideo(VideoInfo videoInfo) {
        return "auto".equals(videoInfo.getCurrentDefinition().getFn()) && (videoInfo.isVodHighQuality()
                || !TextUtils.isEmpty(videoInfo.getHighQualitySet()) && Integer.parseInt(videoInfo.getHighQualitySet()) >= 9);
    }

    /**
     * Start offset for the open: the skip-intro head when the skip setting is on, raised to the
     * jump start, replaced by a positive watch-record start, replaced again by the schema position
     * when usable, and never below the current position. Example: skip start 90000, jump 30000, no
     * watch record, no schema and current 120000 give max(30000, 90000) = 90000, then max(90000,
     * 120000) = 120000.
     */
    private long getSkipStart(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return 0;
        }
        long firstSkipHead = 0;
        if (((Boolean) KvConfig.skipVideo.getValue())) {
            firstSkipHead = videoInfo.getVideoSkipStart();
        }

        long livePlayTimeStamp = videoInfo.getWatchRecordStart();
        if (livePlayTimeStamp <= 0) {
            firstSkipHead = Math.max(videoInfo.getJumpStart(), firstSkipHead);
        } else {
            firstSkipHead = livePlayTimeStamp;
        }

        long position = videoInfo.canUseSchemaPosition() ? videoInfo.getSchemaPosition() : firstSkipHead;
        return Math.max(position, videoInfo.getCurrentPosition());
    }

    /**
     * Tail skip applies only when the skip setting is on; otherwise 0.
     */
    private long getSkipEnd(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return 0;
        }
        long endSkip = 0;
        if (((Boolean) KvConfig.skipVideo.getValue())) {
            endSkip = videoInfo.getVideoSkipEnd();
        }
        return endSkip;
    }

    @Override
    public PlayerContext getPlayerContext() {
        return mPlayerContext;
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public int getBufferPercent() {
        return mMediaPlayer.getBufferPercent();
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public boolean isPausing() {
        return mMediaPlayer.isPausing();
    }

    /**
     * True when the context's activity is the top activity reported by ActivityMonitor; false
     * without a context.
     */
    final boolean checkIsTopActivity() {
        if (mPlayerContext != null && mPlayerContext.getActivity() == ActivityMonitor.getTopActivity()) {
            return true;
        }
        return false;
    }


    /**
     * Shows the no-network error layer for openVideo with codes 10200/100001, posting through
     * postPlayerState.
     */
    private void switchToErrorLayer() {
        PlayerState state = PlayerState.ERROR_NO_NET;
        String msg = AppContextHolder.getAppContext().getString(R.string.player_module_net_error_tip);
        PlayerErrorInfo newError = new PlayerErrorInfo(10200, 100001, state, msg);
        mPlayerContext.getPlayerInfo().setPlayerErrorInfo(newError);
        mPlayerContext.getPlayerInfo().setState(state);
        mPlayerContext.postPlayerState(state);
    }

    /**
     * Returns true and switches to ERROR_NO_NET (30001/100001) when no network is available,
     * stopping the tick and posting on the player bus and the default EventBus directly; returns
     * false and does nothing otherwise.
     */
    public boolean handleByNoNetwork() {
        if (!NetworkUtil.isNetworkAvailable()) {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "handleByNoNetwork network not active, show ErrorLayer : " + NetworkUtil.getApn());
            stopTick();
            final PlayerState state = PlayerState.ERROR_NO_NET;
            mPlayerContext.getPlayerInfo().setState(state);
            String msg = AppContextHolder.getAppContext().getString(R.string.player_module_net_error_tip);
            PlayerErrorInfo newError = new PlayerErrorInfo(30001, 100001, state, msg);
            mPlayerContext.getPlayerInfo().setPlayerErrorInfo(newError);
            mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(state));
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlayerStateEvent(mPlayerContext.getPlayerInfo().getState()));
            return true;
        }
        return false;
    }

    /**
     * True only for a VideoInfo whose play type is OFFLINE.
     */
    public boolean isOffline() {
        return mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getPlayType() == PlayType.OFFLINE;
    }

    /**
     * Decides whether playback on mobile data must be held for user consent. It returns true only
     * after showing the carrier layer, pausing with INTERCEPT_BY_CARRIER and pausing the download;
     * startPlay stops when it returns true. Wi-Fi, offline, free-carrier and CUT_VIDEO plays
     * return false at once.
     */
    public boolean handleByCarrier() {
        // 如果已联网 不处理
        if (NetworkUtil.isWifi()) {
            return false;
        }
        if (isOffline()) {
            return false;
        }
        if (FreeCarrierHelper.handleFreeCarrierWhenLoadVideo(mPlayerContext)) {
            // 如果是免流就不拦截
            return false;
        }

        if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.CUT_VIDEO) {
            return false;
        }

        boolean activeNetworkIs4G = NetworkUtil.isMobileNetworkType(mPlayerContext.getContext());
        // isLandscape is true when the stream is not landscape-ratio or the screen is in landscape
        // mode, and false without a VideoInfo.
        boolean isLandscape = mPlayerContext.getVideoInfo() != null && (!mPlayerContext.getVideoInfo().isLandscapeStreamRatio() || PlayerScreenStyleObserver.isLandscapeScreenMode());
        boolean isWideScreen = mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW;
        // On mobile data in PORTRAIT_LW with that condition, playback is never held: while
        // getPortrait4GPlayToast() is true, a toast shows unless suppressed (showing it clears
        // that flag), and mobile play is allowed with free-carrier UI tips turned off.
        if (isWideScreen && isLandscape && activeNetworkIs4G) {
            if (PlayerConfigMgr.INSTANCE.getPortrait4GPlayToast()) {
                if (!FreeAdsManager.getInstance().isSuppressed()) {
                    ToastHelper.showShortToast(AppHolder.provide(), StringUtils.getString(R.string.player_module_use_mobile_toast));
                    PlayerConfigMgr.INSTANCE.setPortrait4GPlayToast(false);
                }
                PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                PlayerConfigMgr.INSTANCE.setShowFreeUITips(false);
            }
            return false;
        }

        boolean allowMobile = PlayerConfigMgr.INSTANCE.isAllowMobile();
        // Only mobile data without prior consent and without a valid free card gets further
        // checks; users allowing auto-play on mobile get at most the one toast and continue.
        if (activeNetworkIs4G && !allowMobile && !MobileCardMgr.getInstance().isFreeValid()) {
            if (PlayerConfigMgr.INSTANCE.isAllowAutoPlayInMobile()) {
                //toast:您正在使用移动流量播放
                if (PlayerConfigMgr.INSTANCE.needShow4GPlayToast()) {
                    if (!FreeAdsManager.getInstance().isSuppressed()) {
                        LogTools.logVerbose(TAG, "您正在使用移动流量播放");
                        ToastHelper.showShortToast(mPlayerContext.getContext(), "您正在使用移动流量播放");
                        PlayerConfigMgr.INSTANCE.setNeedShow4GPlayToast(false);
                    }
                }

                return false;
            } else {
                LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                        mPlayerContext.getVid(), "handleByCarrier show carrier layer");
            }

            // The carrier layer appears only when free UI tips are enabled and the player is not a
            // small-screen card type 3; in every other case play continues.
            if (PlayerConfigMgr.INSTANCE.isShowFreeUITips()) {
                if (isUGCSw()) {
                    return false;
                }
                mPlayerContext.getGlobalEventBus().post(new ShowUseMobileCarrierEvent(true));
                pausePlay(PlayerState.INTERCEPT_BY_CARRIER);
                pauseDownload();
                return true;
            }
        }
        return false;
    }

    /**
     * Seeks to the schema position when usable, else to 0, and stores that as the current
     * position; startPlay uses it for PORTRAIT_LW players sitting at the reset position.
     */
    private void fixPortraitDetailPosition(@NonNull final VideoInfo videoInfo) {
        long seekPosition = 0;
        if (videoInfo.canUseSchemaPosition()) {
            seekPosition = videoInfo.getSchemaPosition();
        }
        videoInfo.setCurrentPosition(seekPosition);
        mMediaPlayer.seekTo((int) seekPosition);
    }

    @Override
    public void setLoopback(boolean isLoopback, long firstSkipHead, long endSkip) {
        mMediaPlayer.setLoopback(isLoopback, firstSkipHead, endSkip);
    }

    /**
     * Gives up focus except for article read, new auto play, live streams in the portrait live
     * activity, and VOD, offline or TV live content outside PiP; a VOD in PiP does release it.
     */
    final void abandonAudioFocus() {
        if (mPlayerContext.getPlayerStyle() == PlayerStyle.ARTICLE_READ) {
            return;
        }
        if (AutoPlayUtils.isNewAutoPlay(mPlayerContext)) {
            return;
        }
        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext) && mPlayerContext.isLiveStream()) {
            return;
        }
        if (mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && (mPlayerContext.getVideoInfo().isVod()
                || mPlayerContext.getVideoInfo().getPlayType() == PlayType.OFFLINE
                || mPlayerContext.isTvLive())
                && !PipControllerUtils.isInPip(mPlayerContext)) {
            return;
        }

        mAudioFocusChangeManager.abandonAudioFocus(mAudioFocusChangeListener);
    }


    /**
     * Starts the core player, applies AESplitPlayerController's mutex strategy and posts
     * StartPlayEvent; WelsaRenPlayerMgr is marked unpaused even when no core player exists.
     */
    final void doStartPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            AESplitPlayerController.playWithMutexStrategy(mPlayerContext);
            org.greenrobot.eventbus.EventBus.getDefault().post(new StartPlayEvent(mPlayerContext, true));
        }
        WelsaRenPlayerMgr.getInstance().setPaused(false);
    }

    /**
     * Seeks a live stream to an absolute time and resumes. Negative positions are ignored; a value
     * with at most 10 digits is read as seconds and scaled, so 3600 becomes 3600000, while
     * 13-digit values pass as milliseconds. The live TS time is cleared first.
     */
    @Override
    public void seekForLive(long position) {
        if (position < 0) {
            return;
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                "", "seekForLive: stackTrace = " + Log.getStackTraceString(new Throwable()));
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            videoInfo.setLiveVideoTsTime(0);
        }

        if (String.valueOf(position).length() <= 10) { //seconds
            position *= 1000;
        }

        mMediaPlayer.seekForLive(position);
        doStartPlay();
    }


    /**
     * Accurate seek. CUT_VIDEO seeks then calls the raw start without the mutex strategy or
     * StartPlayEvent and skips the duration check; other styles need a VideoInfo, treat a position
     * at or past a positive duration as completion, and otherwise start before seeking. Both paths
     * post PLAYING first and request focus.
     */
    @Override
    public void seekToAccuratePos(int position) {
        if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.CUT_VIDEO) {
            mPlayerContext.postPlayerState(PlayerState.PLAYING);
            mMediaPlayer.seekToAccuratePos(position);
            mMediaPlayer.start();
            requestAudioFocus();
            fixSeekNoCompleteBug(position);
            return;
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                getReportEventName(), "seekToAccuratePos : " + position + ",stackTrace = "
                        + Log.getStackTraceString(new Throwable()));
        boolean allowSeek = true;
        if (mPlayerContext.getVideoInfo() != null) {
            long duration = mPlayerContext.getVideoInfo().getDuration();
            // With duration 0 this check is skipped, so an unknown duration does not end playback
            // here.
            if (position >= duration && duration > 0) {
                allowSeek = false;
                onPlayCompletion();
            }

            if (allowSeek) {
                mPlayerContext.postPlayerState(PlayerState.PLAYING);
                doStartPlay();
                mMediaPlayer.seekToAccuratePos(position);
                requestAudioFocus();
                fixSeekNoCompleteBug(position);
            }
        }
    }


    /**
     * Plain seek: with a VideoInfo, a position at or past its duration completes playback instead;
     * otherwise PLAYING is posted, the core player seeks and starts, and the tick restarts.
     * Without a VideoInfo nothing happens.
     */
    @Override
    public void seekTo(int position) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                getReportEventName(), "seekTo : " + position + ",stackTrace = "
                        + Log.getStackTraceString(new Throwable()));
        boolean allowSeek = true;
        if (mPlayerContext.getVideoInfo() != null) {
            long duration = mPlayerContext.getVideoInfo().getDuration();
            if (position >= duration) {
                allowSeek = false;
                onPlayCompletion();
            }

            if (allowSeek) {
                mPlayerContext.postPlayerState(PlayerState.PLAYING);
                mMediaPlayer.seekTo(position);
                doStartPlay();
                startTick();
                requestAudioFocus();
                fixSeekNoCompleteBug(position);
            }
        }
    }

    /**
     * When the target is within the buffered part, sets statusOut(1) 500 ms later, as
     * onSeekComplete does. Example: 40% buffered of a 100000 duration gives a limit of 40000, so a
     * seek to 30000 schedules it and a seek to 50000 does not.
     */
    private void fixSeekNoCompleteBug(final long position) {
//                处理seek不回调seekcomplete的bug
        if (position <= mMediaPlayer.getBufferPercent() * mMediaPlayer.getDuration() / 100) {
            LogTools.dispatchAction("SimpleTracer", "PlayerTrace_Main_MediaPlayer",
                    "", "fixSeekNoCompleteBug position:" + position);
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPlayerContext.getPlayerInfo().setStatusOut(1);
                }
            }, 500);
        }
    }

    /**
     * Posts the requested pause state, pauses the core player if it is playing, pauses downloading
     * for live streams, gives up focus unless in the landscape LW screen, and stops the tick. A
     * PAUSING_BY_CARRIER request on a CUT_VIDEO does nothing.
     */
    @Override
    public void pausePlay(PlayerState pauseState) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                "", "pausePlay: stackTrace = "
                        + Log.getStackTraceString(new Throwable()));
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                getReportEventName(), "pausePlay , isPlaying : "
                        + mMediaPlayer.isPlaying() + " pauseState:" + pauseState);
        boolean bIsCutVideo = false;

        if (pauseState == PlayerState.PAUSING_BY_CARRIER) {
            if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null) {
                if (getPlayerContext().getPlayerInfo().getPlayerStyle() == PlayerStyle.CUT_VIDEO) {
                    bIsCutVideo = true;
                }
            }
        }

        if (!bIsCutVideo) {
            // The state is posted before pausing, so listeners get the pause state even when the
            // core player was not playing.
            mPlayerContext.postPlayerState(pauseState);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            if (mPlayerContext.isLiveStream()) {
                mMediaPlayer.pauseDownload();
            }
            if (!PlayerScreenObserver.getInstance().isLandscapeLwScreen(mPlayerContext.getActivity())) {
                abandonAudioFocus();
            }
            stopTick();
        }
    }

    /**
     * Schedules the tick with no initial delay and a period of VIDEO_TICK_PERIOD seconds.
     */
    @Override
    public void startTick() {
        mVideoTick.schedule(0, VIDEO_TICK_PERIOD, TimeUnit.SECONDS);
    }

    /**
     * Pauses rather than stops, so startTick can schedule it again.
     */
    @Override
    public void stopTick() {
        mVideoTick.pause();
    }

    /**
     * Stops playback and throws after release. Focus, tick and split-player registration are
     * dropped and ObserverHub notified every time; the core stop is skipped when the state is not
     * after IDLE or is STOP_PLAY and nothing, not even an ad, is playing. Otherwise speed resets
     * to 1.0, STOP_PLAY is posted and the core stop runs on an IO thread.
     */
    @Override
    public void stopPlay() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                getReportEventName(), "stopPlay, PlayState : " + mPlayerContext.getPlayerInfo().getState());

        if (hasRelease) {
            throw new RuntimeException("player has release");
        }

        abandonAudioFocus();
        stopTick();
        AESplitPlayerController.removePlayer(mPlayerContext.getActivity());
        ObserverHub.obtain().notifyActivated();
        if (!mPlayerContext.getPlayerInfo().getState().isAfterState(PlayerState.IDLE) ||
                mPlayerContext.getPlayerInfo().getState() == PlayerState.STOP_PLAY) {
            if (!mMediaPlayer.isPlaying() && !mMediaPlayer.isPlayingAD()) {
                return;
            }
        }
        try {
            mPlayerContext.getPlayerInfo().setSpeedPlayRatio(1.0f);
            mPlayerContext.postPlayerState(PlayerState.STOP_PLAY);
            // The core stop is asynchronous; STOP_PLAY has already been posted when it runs.
            ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                @Override
                public void run() {
                    mMediaPlayer.stop();
                }
            });
        } catch (Exception e) {
            LogTools.dispatchReportWithThrowable("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    getReportEventName(), "stop media error : ", e);
        }
    }

    /**
     * Reopens the current VideoInfo: live TS time, jump start and watch-record start are zeroed
     * and the not_auto_play config removed, then openVideo runs and the tick starts. Schema and
     * current position still feed getSkipStart.
     */
    @Override
    public void restartPlay() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                getReportEventName(), "restartPlay, PlayState : " + mPlayerContext.getPlayerInfo().getState());
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    "", "restartPlay get videoInfo null");
            return;
        }
        videoInfo.setLiveVideoTsTime(0L);
        videoInfo.setJumpStart(0L);
        videoInfo.setWatchRecordStart(0L);
        videoInfo.getConfig().removeConfig("not_auto_play");
        openVideo(videoInfo);
        startTick();
    }

    @Override
    public void pauseDownload() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pauseDownload();
        }
    }

    public void resumeDownload() {
        if (mMediaPlayer != null) {
            mMediaPlayer.resumeDownload();
        }
    }

    /**
     * Starts or resumes playback. Returns early after release or when handleByCarrier holds the
     * play; otherwise posts PLAYING_AD if an ad was paused and PLAYING otherwise, requests focus,
     * starts the tick, then starts the core player and restores the position as needed.
     */
    @Override
    public void startPlay() {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                getReportEventName(), "startPlay, isPausing : " + mMediaPlayer.isPausing());
        if (hasRelease) {
            return;
        }
        if (handleByCarrier()) {
            return;
        }

        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_AD) {
            mPlayerContext.postPlayerState(PlayerState.PLAYING_AD);
        } else {
            mPlayerContext.postPlayerState(PlayerState.PLAYING);
        }
        requestAudioFocus();
        startTick();
        // A saved nonzero position on a core player that is not paused means a fresh start: it
        // starts and then seeks there, accurately in PORTRAIT_LW; a current position of 45000
        // seeks to 45000 right after start.
        if (!mMediaPlayer.isPausing() && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCurrentPosition() != 0) {
            doStartPlay();
            if (mPlayerContext.getPlayerInfo() != null && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                mMediaPlayer.seekToAccuratePos((int) mPlayerContext.getVideoInfo().getCurrentPosition());
            } else {
                mMediaPlayer.seekTo((int) mPlayerContext.getVideoInfo().getCurrentPosition());
            }
        } else {
            // In PORTRAIT_LW, a position equal to the reset position is replaced by the schema
            // position or 0 before starting.
            if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getCurrentPosition() == mPlayerContext.getVideoInfo().getResetPosition() && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                fixPortraitDetailPosition(mPlayerContext.getVideoInfo());
            }
            doStartPlay();
        }
        // Pairs with the background ad interception in onPreAdPrepared.
        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND) {
            mMediaPlayer.onRealTimeInfoChange(4, Boolean.TRUE);
        }
    }

    /**
     * Detail context means a Detail smooth-page env or the LONG_VIDEO style; openVideo then skips
     * posting actor follow info.
     */
    private boolean isDetailPage() {
        return mPlayerContext != null
                && mPlayerContext.getPlayerInfo() != null
                && (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail
                || mPlayerContext.getPlayerStyle() == PlayerStyle.LONG_VIDEO);
    }


    /**
     * Same parsing as getTimeWithAdd with TPLogUtil logging: text after the prefix up to the first
     * '+' has 'T' replaced by a space and is read as yyyy-MM-dd HH:mm:ss in the default time zone,
     * giving epoch milliseconds, or 0 for empty input, a missing prefix or a parse failure.
     */
    @SuppressLint("SimpleDateFormat")
    final long onHandleHlsTag(String src) {
        if (TextUtils.isEmpty(src)) {
            TPLogUtil.i("TPReportManager", "onHandleHlsTag, tag is null");
            return 0;
        }
        String dataTime = null;
        String prefix = "#EXT-X-PROGRAM-DATE-TIME:";//长度25
        if (!src.startsWith(prefix)) {
            TPLogUtil.i("TPReportManager", "onHandleHlsTag, tag is not start with " + prefix);
            return 0;
        }
        src = src.substring(prefix.length());
        int index = src.indexOf('+');
        if (index == -1) {
            dataTime = src;
        } else {
            dataTime = src.substring(0, index);
        }
        dataTime = dataTime.replace('T', ' ');
        if (TextUtils.isEmpty(dataTime)) {
            TPLogUtil.i("TPReportManager", "onHandleHlsTag , player_m3u8_tag , dataTime is null ");
            return 0;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataTime);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            TPLogUtil.e("TPReportManager", e);
        }
        return 0;
    }

    /**
     * Keeps the last speed and cid chosen in the speed panel; openVideo reapplies the speed for
     * non-portrait players.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSpeedPlaySelectedEvent(SpeedPlaySelectedEvent event) {
        lastVideoPlaySpeed = event.getSpeed();
        lastVideoCid = event.getCid();
    }

    /**
     * 0 until a SpeedPlaySelectedEvent arrives, which openVideo treats as no saved speed.
     */
    public float lastVideoPlaySpeed;
    public String lastVideoCid;

    /**
     * Stores the cid that openVideo compares to pick the portrait scale type.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onPortraitPlayerLastVideoInfoEvent(PortraitPlayerLastVideoInfoEvent event) {
        KvConfig.defaultText = event.getCid();
    }

    /**
     * Handles quick-start info updates: the video flag is copied and PLAYING re-posted when
     * playing; for quick-start videos the JSON is dropped, and if status 4 was set in
     * onNetVideoInfo it is cleared and the deferred pay check posted.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        mPlayerContext.setVideoFlag(mPlayerContext.getVideoInfo().getVideoFlag());
        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PLAYING) {
            mPlayerContext.postPlayerState(PlayerState.PLAYING);
        }
        if (!videoInfo.isQuickStart()) {
            return;
        }
        videoInfo.setQuickVideoJsonStr("");
        if (!videoInfo.isInStatus(4)) {
            return;
        }
        videoInfo.setStatusOut(4);
        mPlayerContext.getGlobalEventBus().post(new CheckPayStateEvent());
    }

    @Override
    public boolean getOutputMute() {
        return mMediaPlayer.getOutputMute();
    }

    /**
     * Runs on an IO thread and calls setOutputMute only when the value differs from the current
     * mute state.
     */
    @Override
    public void setOutputMute(final boolean mute) {
        LogTools.logInfo2(TAG, "setOutputMute mute = " + mute + "," + Log.getStackTraceString(new Throwable()));
        ThreadDispatcher.getInstance().
                runOnIoThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaPlayer.getOutputMute() != mute) {
                            mMediaPlayer.setOutputMute(mute);
                        }
                    }
                });
    }

    /**
     * Regular switch: not a pre-switch, toast on, no seamless retry.
     */
    @Override
    public void switchDefinition(DefinitionBean definitionBean) {
        switchDefinition(definitionBean, false);
    }

    /**
     * No toast; isLiveRetry becomes the seamless audio switch flag.
     */
    @Override
    public void switchDefinitionNotToast(final DefinitionBean definitionBean, final boolean isLiveRetry) {
        switchDefinition(definitionBean, false, false, isLiveRetry);
    }

    @Override
    public void switchDefinition(final DefinitionBean definitionBean, final boolean isPreSwitch) {
        switchDefinition(definitionBean, isPreSwitch, true, false);
    }

    /**
     * Asks the core player to show its pause ad inside the given layout.
     */
    public void showPauseAd(final ViewGroup parentLayout) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                getReportEventName(), "showPauseAd");
        mMediaPlayer.onClickPause(parentLayout);
    }

    /**
     * Switches the playing definition. Records the wanted definition, updates the offline or
     * online play type, and builds a SWITCH_DEFINITION request with defnsrc 2, an adjust flag and
     * any live seek-back time. It then restarts when playback has ended, reopens for HDR or Audio
     * Vivid kinds, or switches in place with one reopen attempt if that throws.
     */
    public void switchDefinition(final DefinitionBean definitionBean, final boolean isPreSwitch, final boolean showToast, final boolean autoReTry) {
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                getReportEventName(), "switchDefinition()-> definition = " + definitionBean);
        final VideoInfo videoInfo = mPlayerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        if (definitionBean == null) {
            return;
        }
        videoInfo.setShowToast(showToast);
        if (getPlayerContext() != null && getPlayerContext().getGlobalEventBus() != null) {
            getPlayerContext().getGlobalEventBus().post(new SwitchDefinitionEvent(definitionBean));
        }
        videoInfo.setWantedDefinition(definitionBean);
        // With a cached copy, choosing the cached definition plays OFFLINE and shows a
        // cached-video hint unless casting; any other definition plays ONLINE_VOD with a
        // mobile-data hint off Wi-Fi.
        if (videoInfo.getOfflineDefinitionBean() != null) {
            videoInfo.setPlayType(videoInfo.getOfflineDefinitionBean().equals(definitionBean) ? PlayType.OFFLINE : PlayType.ONLINE_VOD);
            if (videoInfo.getOfflineDefinitionBean().equals(definitionBean) && !mPlayerContext.isCasting()) {
                ItemSpec feedPlaySpec = new ItemSpec("正在播放缓存视频", 10, 2, "");
                mPlayerContext.getGlobalEventBus().post(feedPlaySpec);
            } else if (!NetworkUtil.isWifi()) {
                ItemSpec feedPlaySpec = new ItemSpec("您正在使用流量播放", 10, 2, "");
                mPlayerContext.getGlobalEventBus().post(feedPlaySpec);
            }
        }
        final TVKPlayerVideoInfo playerVideoInfo = TVKPlayerVideoInfoHelper.createInfo(TVKPlayerVideoInfoHelper.CREATE_INFO_ENV.SWITCH_DEFINITION, videoInfo, false);
        playerVideoInfo.addExtraRequestParamsMap("defnsrc", String.valueOf(2));
        debugLog("switchDefinition isSeamless = " + autoReTry);
        if (autoReTry) {
            playerVideoInfo.addConfigMap("seamless_switch_for_audio", "true");
        }
        // A pre-switch sends adjust 0, every other switch adjust 1.
        if (isPreSwitch) {
            playerVideoInfo.addExtraRequestParamsMap("adjust", "0");
            debugLog("switchDefinition adjust 0");
        } else {
            playerVideoInfo.addExtraRequestParamsMap("adjust", "1");
            debugLog("switchDefinition adjust 1");
        }
        long seekBackPos = 0;
        // Time-shift plays take the seek-back position from VideoInfo, and live progress-bar or
        // seek-back plays take it from the definition bean; either source is cleared once used
        // while in a playing state.
        if (mPlayerContext.getVideoInfo().isTimeShift()) {
            if (videoInfo.getSeekBackPos() != 0) {
                seekBackPos = videoInfo.getSeekBackPos();
                if (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                    videoInfo.setSeekBackPos(0);
                }
            }
        } else if (mPlayerContext.isLiveProgressBarStatus() || mPlayerContext.isSeekBackStatus()) {
            if (definitionBean.getSeekBackPos() != 0) {
                seekBackPos = definitionBean.getSeekBackPos();
                if (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                    definitionBean.setSeekBackPos(0);
                }
            }
        }
        // A position with up to 10 digits is treated as seconds, so 7200 becomes 7200000 for
        // live_playbacktime; longer values pass as milliseconds.
        if (seekBackPos != 0) {
            if (String.valueOf(seekBackPos).length() <= 10) { // 秒
                // 单位毫秒
                seekBackPos *= 1000;
            }
            playerVideoInfo.addConfigMap("live_playbacktime", String.valueOf(seekBackPos));
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_MediaPlayer", mPlayerContext.getStreamId(),
                    "switchDefinition update playbacktime " + seekBackPos);
        }
        final TVKUserInfo userInfo = TVKPlayerVideoInfoHelper.createUserInfo();
        final String definitionName = definitionBean.getFn();
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", "", "switchDefinition:"
                + "uiType:" + mPlayerContext.getPlayerInfo().getPlayerStyle() + ",videoInfo:"
                + videoInfo + ", wantedDefinition: "
                + definitionName + ", state: " + mPlayerContext.getPlayerInfo().getState());
        // Audio mode follows the wanted definition; closeAudioPlaying marks leaving AUDIO for a
        // non-audio definition.
        mPlayerContext.getPlayerInfo().setAudioPlaying(DefinitionBean.isAudio(videoInfo.getWantedDefinition()));
        mPlayerContext.getPlayerInfo().setCloseAudioPlaying(videoInfo.getCurrentDefinition().equals(DefinitionBean.AUDIO) &&
                !definitionBean.equals(DefinitionBean.AUDIO));
        // After an end state, the switch becomes a full restart with the wanted definition as the
        // current one.
        if (PlayerState.isEndState(mPlayerContext.getPlayerInfo().getState())) {
            mPlayerContext.getVideoInfo().setCurrentDefinition(videoInfo.getWantedDefinition());
            restartPlay();
            return;
        }
        requestAudioFocus();
        boolean hasException = false;
        try {
            // HDR, HDR Audio Vivid, fake HDR Audio Vivid and Audio Vivid definitions go through
            // switchDefinitionWithReopen; all others switch in place.
            if (definitionBean.isHDRAudioVivid() || definitionBean.isHDRFakeAudioVivid() || definitionBean.isHDR() || definitionBean.isAudioVivid()) {
                switchDefinitionWithReopen(userInfo, playerVideoInfo, definitionName, definitionBean);
            } else {
                mMediaPlayer.switchDefinition(userInfo, playerVideoInfo, definitionName);
            }
        } catch (Exception e) {
            hasException = true;
            LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                    mPlayerContext.getVid(), "switchDefinition error, " +
                            "definition:" + definitionName + "current state : "
                            + mPlayerContext.getPlayerInfo().getState());
        }
        // An exception from the in-place switch leads to one reopen attempt; a failure there is
        // only logged.
        if (hasException) {
            try {
                mMediaPlayer.switchDefinitionWithReopen(userInfo, playerVideoInfo, definitionName);
            } catch (Exception e) {
                LogTools.dispatchReport("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                        mPlayerContext.getVid(), "switchDefinition error, " +
                                "definition:" + definitionName + "current state : "
                                + mPlayerContext.getPlayerInfo().getState());
            }
        }
        // The video flag is re-synced after every switch that reached this point.
        mPlayerContext.setVideoFlag(videoInfo.getVideoFlag());
    }

    /**
     * Posts SwitchHDRDefEvent for the target before reopening; a failing reopen is logged and
     * swallowed.
     */
    public void switchDefinitionWithReopen(TVKUserInfo userInfo, TVKPlayerVideoInfo playerVideoInfo,
                                           String definitionName, DefinitionBean definitionBean) {
        if(mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {
            mPlayerContext.getGlobalEventBus().post(new SwitchHDRDefEvent(definitionBean));
        }
        try {
            mMediaPlayer.switchDefinitionWithReopen(userInfo, playerVideoInfo, definitionName);
        } catch (Exception e) {
            LogTools.logVerbose2(TAG, "switchDefinitionWithReopen exception " + e.getMessage());
        }
    }

    /**
     * Re-sends live info with one extra request parameter on a freshly built LOAD_VIDEO request;
     * skipped without a VideoInfo.
     */
    @Override
    public void verifyLiveInfo(String key, String value) {//直播状态，变更参数
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            TVKUserInfo userInfo = TVKPlayerVideoInfoHelper.createUserInfo();
            TVKPlayerVideoInfo playerVideoInfo = TVKPlayerVideoInfoHelper.createInfo(
                    TVKPlayerVideoInfoHelper.CREATE_INFO_ENV.LOAD_VIDEO, mPlayerContext.getVideoInfo(), true);
            playerVideoInfo.addExtraRequestParamsMap(key, value);

            mMediaPlayer.verifyLiveInfo(userInfo, playerVideoInfo);
        }
    }

    /**
     * Forwards the background state as realtime info 22 when going to the background and 21 when
     * returning.
     */
    @Override
    public void onAppBackGroundStateChange(boolean inBackground) {
        if (inBackground) {
            mMediaPlayer.onRealTimeInfoChange(22, null);
        } else {
            mMediaPlayer.onRealTimeInfoChange(21, null);
        }
    }

    /**
     * Skip bounds travel as a map with key 1 for start and key 2 for end, sent as realtime info 6.
     */
    @Override
    public void onSkipInfoChanged(long skipStart, long skipEnd) {
        Map<Integer, Long> skipInfo = new HashMap<>();
        skipInfo.put(1, skipStart);
        skipInfo.put(2, skipEnd);
        mMediaPlayer.onRealTimeInfoChange(6, skipInfo);
    }

    @Override
    public ITVKVideoFxProcessor getVideoFxProcessor() {
        return mMediaPlayer.getVideoFxProcessor();
    }

    @Override
    public void connectPostProcessor(ITVKPostProcessor postProcessor) {
        mMediaPlayer.connectPostProcessor(postProcessor);
    }

    @Override
    public void disconnectPostProcessor(ITVKPostProcessor postProcessor) {
        mMediaPlayer.disconnectPostProcessor(postProcessor);
    }

    /**
     * Speed change in the NORMAL scene.
     */
    @Override
    public void setPlaySpeedRatio(float f) {
        setPlaySpeedRatio(f, PlaySpeedRatioScene.NORMAL);
    }

    /**
     * Applies the speed to the core player, PlayerInfo and the player bus; only NORMAL changes
     * also become the reset speed.
     */
    @Override
    public void setPlaySpeedRatio(float f, PlaySpeedRatioScene scene) {
        mMediaPlayer.setPlaySpeedRatio(f);
        mPlayerContext.getPlayerInfo().setSpeedPlayRatio(f);
        mPlayerContext.getGlobalEventBus().post(new PlaySpeedRatioChangedEvent(f));
        if (scene == PlaySpeedRatioScene.NORMAL) {
            mPlayerContext.getPlayerInfo().setResetSpeedPlayRatio(f);
        }
    }

    /**
     * The report properties from the last openVideo; null before the first one.
     */
    @Override
    public TVKProperties getTvkProperties() {
        return mPlayerReportParams;
    }


    /**
     * Pushes freshly built user info to the core player.
     */
    public void updateUserInfo() {
        mMediaPlayer.updateUserInfo(TVKPlayerVideoInfoHelper.createUserInfo());
    }

    /**
     * Tears the wrapper down: the flag is set first so new loads and starts stop, then observers
     * and listeners are removed, the core player is stopped and released on an IO thread, the tick
     * stopped, pending UI runnables cancelled, the bus unregistered and the video view detached
     * from its parent.
     */
    @Override
    public void release() {
        hasRelease = true;
        PlayerObserver.getInstance().removeObserver(mPlayerContext);
        PlayerScreenObserver.getInstance().removeObserver(mPlayerContext);
        unBindListener();
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer",
                "", "release:" + this);

        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        });
        mVideoTick.removeListener(mTickCallback);
        mVideoTick.stop();
        // Drops queued retries, delayed starts and status updates that would otherwise touch the
        // released player.
        mUiHandler.removeCallbacksAndMessages(null);
        mPlayerContext.getGlobalEventBus().unregister(this);
        if (mTVKVideoView != null) {
            ViewParent viewParent = ((View) mTVKVideoView).getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView((View) mTVKVideoView);
            }
            mTVKVideoView = null;
        }
    }

    /**
     * Sets the ad, permission, user-info, preparing, prepared, completion, error, info, net-info
     * and seek listeners to null.
     */
    public void unBindListener() {
        mMediaPlayer.setOnPreAdListener(null);
        mMediaPlayer.setOnAdClickedListener(null);
        mMediaPlayer.setOnGetUserInfoListener(null);
        mMediaPlayer.setOnPermissionTimeoutListener(null);

        mMediaPlayer.setOnVideoPreparingListener(null);
        mMediaPlayer.setOnVideoPreparedListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnInfoListener(null);
        mMediaPlayer.setOnNetVideoInfoListener(null);
        mMediaPlayer.setOnSeekCompleteListener(null);
    }

    /**
     * Swaps the rendering view: the new view goes into the old one's parent at the index of the
     * last ITVKVideoViewBase child found there (0 if none), the context's VideoViewWrapper is
     * pointed at it, and the core player is told. If the old view has no ViewGroup parent, only
     * the core player is updated.
     */
    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase playerVideoView) {
        if (mMediaPlayer != null) {
            ViewParent viewParent = ((View) mTVKVideoView).getParent();
            if (viewParent instanceof ViewGroup) {
                int videoViewIndex = 0;
                for (int i = 0; i < ((ViewGroup) viewParent).getChildCount(); ++i) {
                    if (((ViewGroup) viewParent).getChildAt(i) instanceof ITVKVideoViewBase) {
                        videoViewIndex = i;
                    }
                }
                ((ViewGroup) viewParent).removeView((View) mTVKVideoView);
                mTVKVideoView = playerVideoView;
                ((ViewGroup) viewParent).addView((View) mTVKVideoView, videoViewIndex);

                if (mPlayerContext.getVideoView() != null) {
                    mPlayerContext.getVideoView().setView(mTVKVideoView);
                }
            }

            mMediaPlayer.updatePlayerVideoView(playerVideoView);
        }
    }

    /**
     * Adds one report key to the stored properties and pushes them all to the core player; ignored
     * before openVideo sets them.
     */
    @Override
    public void updateReportParam(String key, String value) {
        if (mPlayerReportParams != null) {
            mPlayerReportParams.put(key, value);
            mMediaPlayer.updateReportParam(mPlayerReportParams);
        }
    }

}
