/*
 * Decides what the bound feed player does when its host fragment pauses, resumes or stops, and
 * when the app goes to the background or returns to the front. bind stores the Player in mPlayer
 * and registers the login callback. The fragment callbacks get the player context passed in, while
 * onSwitchFront and onSwitchBackground read mPlayer, so those two do nothing between unbind and
 * the next bind. A host pause sets the PAUSING_BY_HOST state, which onFragmentResumed later
 * recognises and sends into resumeAfterPause. For TV live in the feed environment, background and
 * front switches pass through scrollerHelpHandle so that a queued leave event can be cancelled or
 * reversed.
 */
package com.tencent.videolite.android.component.player.host;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.CutVideoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetTvBgPosterEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.TvUpdateDlnaStateEvent;
import com.tencent.videolite.android.component.player.common.mgr.AdDataCenter;
import com.tencent.videolite.android.component.player.zalrezo.event.TvLiveBackAndFontEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.AdItemInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.List;

import app.icc.IccLogger;
import app.activity.util.AppLifecycleNotifier;
import app.activity.util.ActivityMonitor;
import login.callback.LoginCallback;
import app.eventbus.index.SingletonFactory;
import app.net.util.NetworkUtil;
import app.split.SplitScreenHelper;
import app.account.AccountManager;
import app.config.flags.KvConfig;
import org.greenrobot.eventbus.EventBus;

public class FeedHostLifecycleMgr extends BaseHostLifecycleMgr {

    /**
     * getInstance returns whatever sInstance.get() yields; create builds a plain manager and
     * ignores its arguments.
     */
    public static SingletonFactory<FeedHostLifecycleMgr> sInstance = new SingletonFactory<FeedHostLifecycleMgr>() {
        @Override
        public FeedHostLifecycleMgr create(Object... os) {
            return new FeedHostLifecycleMgr();
        }
    };

    public static FeedHostLifecycleMgr getInstance() {
        return sInstance.get();
    }

    public static final String TAG = "FeedHostLifecycleMgr";
    /**
     * Set in onFragmentPaused to whether the player is TV live and currently playing audio only.
     */
    public boolean isTvAudioMode;
    /**
     * True once a LEAVE_EVENT has been handled, and cleared again when SWITCH_TO_BACKGROUND is
     * handled. SWITCH_TO_FRONT posts its return events only while this is true, so a front switch
     * that comes before any leave event posts nothing.
     */
    public boolean leaveEventIsExecute;
    //login的监听
    public boolean isLoginChange = false;
    /**
     * resumeAfterPause compares the current time with this value. If the player is stopped and
     * less than 1000 ms have passed, the resume is retried a second later.
     */
    public long stopTime;
    /**
     * The player set by bind. It is null before bind and after unbind, which is why every front
     * and background handler checks it first.
     */
    public Player mPlayer;
    /**
     * Marks a login only when it succeeds (errCode 0) while the bound player is paused by the
     * host. resumeAfterPause reads the flag to decide whether a VIP video must be reloaded. Logout
     * is ignored.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errCode, String msg) {
            if (errCode == 0 && mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getPlayerInfo() != null
                    && PlayerState.PAUSING_BY_HOST == mPlayer.getPlayerContext().getPlayerInfo().getState()) {
                isLoginChange = true;
            }
        }

        @Override
        public void onLogout(LoginType loginType, int errCode) {
        }
    };

    //scrollerHelpHandle的消息类型
    public static final int SWITCH_TO_BACKGROUND = 1;
    public static final int SWITCH_TO_FRONT = 2;
    public static final int LEAVE_EVENT = 3;

    //判断是否主动切回前台
    public boolean isFromOnSwitch = false;
    /**
     * Built without an explicit Looper, so it runs on the thread that created the manager.
     * SWITCH_TO_BACKGROUND does not post the leave events itself. It queues LEAVE_EVENT instead,
     * so a SWITCH_TO_FRONT handled before that message runs can still remove it and nothing
     * leaves.
     */
    public Handler scrollerHelpHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SWITCH_TO_BACKGROUND:
                    // Resetting the flag first means a later front switch reverses only a leave
                    // that actually runs after this point.
                    leaveEventIsExecute = false;
                    scrollerHelpHandle.sendEmptyMessage(LEAVE_EVENT);
                    LogTools.logVerbose2(TAG, "scrollerHelpHandle: --->SWITCH_TO_BACKGROUND");
                    break;
                case SWITCH_TO_FRONT:
                    // Cancels a leave that is still queued. If it had already run, the flag below
                    // is true and the leave is undone with status "1" events.
                    scrollerHelpHandle.removeMessages(LEAVE_EVENT);
                    LogTools.logVerbose2(TAG, "scrollerHelpHandle: --->removeMessages(LEAVE_EVENT)  leaveEventIsExecute: " + leaveEventIsExecute);
                    if (leaveEventIsExecute) {
                        TvLiveBackAndFontEvent tvLiveBackAndFontEvent = new TvLiveBackAndFontEvent();
                        tvLiveBackAndFontEvent.status = "1";
                        EventBus.getDefault().post(tvLiveBackAndFontEvent);
                        LogTools.logVerbose2(TAG, "scrollerHelpHandle: SWITCH_TO_FRONT post  tvLiveBackAndFontEvent: --->");
                        EventBus.getDefault().post(new BackstagePlayNotificationEvent(null, false, false, 1));
                        LogTools.logVerbose2(TAG, "scrollerHelpHandle: SWITCH_TO_FRONT post  BackstagePlayNotificationEvent  status = 1 ");
                    }
                    break;
                case LEAVE_EVENT:
                    // Set before posting so that a later SWITCH_TO_FRONT knows there is a leave to
                    // reverse.
                    leaveEventIsExecute = true;
                    TvLiveBackAndFontEvent tvLiveBackAndFontEvent = new TvLiveBackAndFontEvent();
                    tvLiveBackAndFontEvent.status = "0";
                    // The status "0" event goes on the player's own global bus, and the
                    // notification event goes on the default EventBus. Without a player context
                    // neither is posted, but the flag stays set.
                    if (mPlayer != null && mPlayer.getPlayerContext() != null) {
                        mPlayer.getPlayerContext().getGlobalEventBus().post(tvLiveBackAndFontEvent);
                        EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayer.getPlayerContext(), mPlayer.isPlaying(), true, 1));
                        LogTools.logVerbose2(TAG, "scrollerHelpHandle: LEAVE_EVENT post BackstagePlayNotificationEvent  status = 0 ");
                    }

                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * 从暂停状态恢复播放
     */
    private void resumeAfterPause(PlayerContext playerContext) {
        // In picture-in-picture while the app is in the foreground, TV live only gets its poster
        // set right away. Other content is stopped through the host fragment, unless this player
        // is itself the one in picture-in-picture.
        if (PictureInPictureModeObserver.isInPictureInPictureMode() && AppLifecycleNotifier.getInstance().isForeground()) {
            if (playerContext.isTvLive()) {
                // 立即设置封面
                playerContext.getGlobalEventBus().post(new SetBgPosterEvent(playerContext.getVideoInfo().getPosterUrl()));
            } else {
                if (!PipControllerUtils.isInPip(playerContext)) {
                    stopPlay(playerContext);
                }
            }
        } else if (ArticlePlayerMgr.isPlaying()) {
            //当前的播放器有图文文章的时候不进行恢复
            return;
        } else {
            //停止状态且距stopTime不足1秒时，延迟恢复播放
            long currentTime = System.currentTimeMillis();
            String resumeInfo = "resumeAfterPause: " + playerContext.getPlayerInfo().getState() + "," + (currentTime - stopTime);
            // Example: with stopTime = 10000 and now = 10600, the difference is 600 < 1000, so the
            // call is retried at about 11600. There the difference is 1600 and the method goes on.
            // Math.abs also delays the resume when stopTime lies in the future.
            if (PlayerState.isStopState(playerContext.getPlayerInfo().getState()) && Math.abs(currentTime - stopTime) < 1000) {
                // The retry runs the whole method again, including the picture-in-picture and
                // article checks. The state is read afresh at that point.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resumeAfterPause(playerContext);
                    }
                }, 1000);
                return;
            }
            // Live content is handled in priority order: pre-roll ad, seek-back position request,
            // live progress-bar position request, then a plain restart.
            if (playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isLive()) {
                // A pre-roll ad is set up instead of restarting when all of these hold: the
                // content is TV live, not in picture-in-picture, has ad info whose needPlayAd
                // accepts the last ad show time, is not full screen, and the app did not come back
                // through onSwitchFront from a TV or share view.
                if (playerContext.getVideoInfo().isTvLive()  && !PipControllerUtils.isInPip(playerContext) && (playerContext.getVideoInfo().getAdItemInfo() != null) && playerContext.getVideoInfo().getAdItemInfo().needPlayAd((long) AdDataCenter.KV_LAST_AD_SHOW_TIME.get()) && !isFromOnSwitch && !playerContext.getPlayerInfo().isFullScreen()) {
                    LogTools.logVerbose2("TV_AD_LOAD_PROCESS", "不是前台");
                    playerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(PlayerState.PRE_AD_PREPARED));
                } else if (playerContext.isSeekBackStatus()) {
                    // In seek-back mode the restart position is requested with CONTINUOUS_PLAY,
                    // rather than restarting at the live edge.
                    playerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                } else if (playerContext.isLiveProgressBarStatus()) {
                    playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.CONTINUOUS_PLAY));
                } else {
                    //投屏时后台播放不要开启播放引擎
                    if (!playerContext.isCasting()) {
                        // While casting, the local engine is not restarted, but the DLNA check
                        // below still runs.
                        playerContext.getMediaPlayerApi().restartPlay();
                    }
                    //长视频tv直播后台播放开启，页面投屏状态，支持下屏场景
                    if (playerContext.isTvLive() && DlnaPlayMgr.getInstance().isCasting() && DlnaPlayMgr.getInstance().getCurVideoInfo() != null) {
                        // If the DLNA manager is casting this same pid but this context is not
                        // marked as casting, TvUpdateDlnaStateEvent is posted so the player picks
                        // up the cast state. The TextUtils check guards against a null or empty
                        // pid.
                        if (!TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getPid()) && DlnaPlayMgr.getInstance().getCurVideoInfo().getPid().equals(playerContext.getPid())
                                && !playerContext.isCasting()) {
                            playerContext.getGlobalEventBus().post(new TvUpdateDlnaStateEvent());
                        }
                    }
                }
            } else {
                //登录后需要延迟获取信息，如果未获取到用户的vip信息要重新API请求
                if (isLoginChange && (playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isVipVideo())) {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (playerContext.getVideoInfo() != null && AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) {
                                isLoginChange = false;
                                playerContext.getMediaPlayerApi().loadVideo(playerContext.getVideoInfo());
                            } else {
                                isLoginChange = false;
                                playerContext.getMediaPlayerApi().startPlay();
                            }
                        }
                    }, 500);
                } else {
                    // Non-live content with no pending login change simply resumes.
                    isLoginChange = false;
                    playerContext.getMediaPlayerApi().startPlay();
                }
            }
        }
    }

    /**
     * 暂停状态下设置TV背景封面
     */
    private void setPoster() {
        // Posts SetTvBgPosterEvent only when the player is in a pausing state, is not casting and
        // is not playing audio only.
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getPlayerInfo() != null && PlayerState.isPausingState(mPlayer.getPlayerContext().getPlayerInfo().getState()) && !mPlayer.getPlayerContext().isCasting() && !mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying()) {
            mPlayer.getPlayerContext().getGlobalEventBus().post(new SetTvBgPosterEvent());
        }
    }

    private void stopPlay(PlayerContext playerContext) {
        // Does nothing unless the host fragment is a ZalreZoFragment.
        if (playerContext != null && playerContext.getHost() != null && playerContext.getHost().getFragment() instanceof ZalreZoFragment) {
            ((ZalreZoFragment) playerContext.getHost().getFragment()).stopPlay();
        }
    }

    @Override
    public synchronized void bind(@NonNull final Fragment fragment, @NonNull Player player) {
        super.bind(fragment, player);
        mPlayer = player;
        isFromOnSwitch = false;
        LoginServer.getInstance().registerObserver2(mLoginCallback);
    }

    @Override
    public List<Player> unbind(@NonNull Fragment fragment, @NonNull Class<? extends Player> clz) {
        // Clearing mPlayer and removing every pending handler message keeps a queued LEAVE_EVENT
        // from posting for a player that is no longer bound.
        mPlayer = null;
        if (scrollerHelpHandle != null) {
            scrollerHelpHandle.removeCallbacksAndMessages(null);
        }
        isLoginChange = false;
        isFromOnSwitch = false;
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        return super.unbind(fragment, clz);
    }

    public Player getPlayer() {
        return mPlayer;
    }

    @Override
    public void onFragmentPaused(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull final Fragment fragment) {
        super.onFragmentPaused(player, playerContext, fragment);
        // The casting check uses the bound mPlayer, not the playerContext argument.
        if (mPlayer != null && mPlayer.getPlayerContext().isCasting()) {
            return;
        }
        if (playerContext.getPlayerInfo() != null && PlayerState.inADProcess(playerContext.getPlayerInfo().getState())) {
            // An ad is marked PAUSING_AD rather than paused by the host. onFragmentResumed and
            // onSwitchFront later move it back to PLAYING_AD when the top activity is a TV view.
            playerContext.postPlayerState(PlayerState.PAUSING_AD);
            return;
        }
        if (PipControllerUtils.isInPip(playerContext)) {
            LogTools.logVerbose2(TAG, "onFragmentPaused: isInPip");
            return;
        }

        if (SplitScreenHelper.isHuaweiDevice() && SplitScreenHelper.isSplitActivity(fragment.getActivity())) {
            IccLogger.logVerbose(TAG, "onFragmentPaused: HW isActivityEmbedded");
            return;
        }

        // On the detail page, audio-only playback with the AUDIO definition keeps playing through
        // the pause.
        if (playerContext != null && playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail && (playerContext.getPlayerInfo().isAudioPlaying()) && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isAudioOn() && DefinitionBean.AUDIO.equals(playerContext.getCurrentDefinition())) {
            LogTools.logVerbose2(TAG, "onFragmentPaused: isDetail and is Audio not stop play");
            return;
        }
        
        isTvAudioMode = playerContext.isTvLive() && playerContext.getPlayerInfo().isAudioPlaying();
        if (KvConfig.isBackgroundPlay.get()) {
            // With background play enabled, TV live whose playable card type is not 2 keeps
            // playing. All other content, and all content when background play is off, goes
            // through onPauseStopPlayer.
            if (playerContext.isTvLive() && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().getPlayableCardType() != 2) {
            } else {
                onPauseStopPlayer(playerContext);
            }
        } else {
            onPauseStopPlayer(playerContext);
        }

        // Runs after the pause attempt and posts only if the state is by then a pausing one.
        setPoster();
    }

    @Override
    public void onFragmentResumed(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentResumed(player, playerContext, fragment);
        LogTools.logVerbose2("PlayerTrace_Main_HostLifecycle", "onFragmentResumed ");
        // 剪辑图正在显示之中
        if (isShowingCutImage(playerContext)) {
            LogTools.logVerbose2("PlayerTrace_Main_HostLifecycle", "isShowingCutImage ");
            return;
        } else if (isShowingCutVideo(playerContext)) {
            playerContext.getGlobalEventBus().post(new CutVideoPlayEvent(false));
            LogTools.logVerbose2("PlayerTrace_Main_HostLifecycle", "isShowingCutVideo ");
            return;
        }
        MediaPlayerApi mediaPlayerApi = playerContext.getMediaPlayerApi();
        // PAUSING_BY_HOST is the state set by onPauseStopPlayer. It resumes here only when the
        // player is not in picture-in-picture.
        if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST) {
            if (!PipControllerUtils.isInPip(playerContext)) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState());
                resumeAfterPause(playerContext);
            }
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_CARRIER && NetworkUtil.isWifi()) {
            LogTools.logVerbose2("PlayerTrace_Main_HostLifecycle", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState() + ", isWifi : " + NetworkUtil.isWifi());
            resumeAfterPause(playerContext);
        } else if ((playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER || playerContext.getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) && NetworkUtil.isWifi()) {
            LogTools.logVerbose2("PlayerTrace_Main_HostLifecycle", "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState() + ", isWifi : " + NetworkUtil.isWifi());
            playerContext.postPlayerState(PlayerState.LOADING_VIDEO);
            mediaPlayerApi.restartPlay();
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND || playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
            LogTools.logVerbose2("PlayerTrace_Main_HostLifecycle", "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState());
            resumeAfterPause(playerContext);
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.STOP_PLAY && playerContext.isLive()) {
            resumeAfterPause(playerContext);
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_AD && isTvView()) {
            LogTools.logVerbose2("PlayerTrace_Main_HostLifecycle", "onFragmentResumed state is PAUSING_AD  && isTvView() ");
            if (playerContext != null && playerContext.getVideoInfo() != null) {
                AdItemInfo adItemInfo = playerContext.getVideoInfo().getAdItemInfo();
                if (adItemInfo != null) {
                    adItemInfo.setFromType(2001);
                }
                playerContext.postPlayerState(PlayerState.PLAYING_AD);
                LogTools.logVerbose2("PlayerTrace_Main_HostLifecycle", "onFragmentResumed PLAYING_AD ");
            }
        }

        // Reapplies the landscape screen style for full-screen playback of a landscape stream
        // shown in the LANDSCAPE_LW style.
        if (playerContext.getPlayerInfo().isFullScreen() && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isLandscapeStreamRatio() && playerContext != null && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            AppUtils.switchScreenStyle(playerContext.getActivity(), true);
        }
        isLoginChange = false;
        isFromOnSwitch = false;
    }

    @Override
    public void onFragmentStopped(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentStopped(player, playerContext, fragment);

        // When the fragment stops while in either picture-in-picture mode, the player is paused.
        // onFragmentPaused returned early for picture-in-picture.
        if (PipControllerUtils.isInPip(playerContext) || PipControllerUtils.isInPip2(playerContext)) {
            LogTools.logVerbose2(TAG, "onFragmentStopped: isInPip");
            onPauseStopPlayer(playerContext);
        }

        // In a split-screen activity, onFragmentPaused returned before setting the poster on the
        // device family it checks, so the poster is set here.
        if (SplitScreenHelper.isSplitActivity(fragment.getActivity())) {
            setPoster();
        }
    }

    /**
     * Returns true only when it stopped or paused the player. A showing cut video is paused
     * instead and the method returns false. If the global bus is null, the method falls through to
     * the normal checks.
     */
    private boolean onPauseStopPlayer(PlayerContext playerContext) {

        // 剪辑视频正在显示之中，需要暂停剪辑视频
        if (isShowingCutVideo(playerContext)) {
            if (playerContext.getGlobalEventBus() != null) {
                playerContext.getGlobalEventBus().post(new CutVideoPlayEvent(true));
                return false;
            }
        }

        // Mobile live is fully stopped rather than paused.
        if (playerContext.isMobileLive() && playerContext.getMediaPlayerApi() != null) {
            // 手机直播，暂停后停止播放
            playerContext.getMediaPlayerApi().stopPlay();
            return true;
        }
        PlayerState playState = playerContext.getPlayerInfo().getState();
        // Covers both active playback and the range from VIDEO_PREPARING to VIDEO_PREPARED, so a
        // video that is still loading is also paused.
        if (playerContext.getMediaPlayerApi().isPlaying() || playState.isInRange(PlayerState.VIDEO_PREPARING, PlayerState.VIDEO_PREPARED)) {
            // States that are already pausing, or that are in a try-play timeout, are left as they
            // are, so the PAUSING_BY_HOST marker is never put over another pause reason.
            if (!PlayerState.isTryPlayTimeoutState(playerContext.getPlayerInfo().getState()) && !PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
                playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断视图是否为search / home 对应的tvActivity
     */
    public boolean isTvView() {

        if (ActivityMonitor.getTopActivity() != null && ActivityMonitor.getTopActivity().getClass() != null) {
            String topActivityName = ActivityMonitor.getTopActivity().getClass().getSimpleName();
            return !TextUtils.isEmpty(topActivityName) && ("HomeActivity".equals(topActivityName) || "SearchTVActivity".equals(topActivityName));
        }
        return false;
    }

    /**
     * Works like isTvView but with a different pair of activity names.
     */
    public boolean isShareView() {

        Activity activity = ActivityMonitor.getTopActivity();
        boolean isShareView = false;
        if (activity != null && ActivityMonitor.getTopActivity().getClass() != null) {
            String topActivityName = ActivityMonitor.getTopActivity().getClass().getSimpleName();
            isShareView = !TextUtils.isEmpty(topActivityName) && ("AssistActivity".equals(topActivityName) || "ShareTransActivity".equals(topActivityName));
        }
        return isShareView;
    }

    @Override
    public void onSwitchFront() {
        super.onSwitchFront();
        if (mPlayer != null && mPlayer.getPlayerContext() != null) {
            LogTools.logInfo2(TAG, "onSwitchFront state = " + mPlayer.getPlayerContext().getPlayerInfo().getState());
        }

        // 判断是否为来自活动主动切回前台
        if (isTvView() || isShareView()) {
            LogTools.logVerbose2("TV_AD_LOAD_PROCESS", "切换回前台");
            isFromOnSwitch = true;
        }

        // 投屏状态下，不处理
        if (mPlayer != null && DlnaPlayMgr.getInstance().isCasting() && mPlayer.getPlayerContext().isCasting()) {
            return;
        }

        // 剪辑状态下，不处理
        if (mPlayer != null && (isShowingCutImage(mPlayer.getPlayerContext()) || isShowingCutVideo(mPlayer.getPlayerContext()))) {
            return;
        }

        //设置广告来源类型，TV页面暂停中的广告恢复播放
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getVideoInfo() != null && mPlayer.getPlayerContext().getVideoInfo().getAdItemInfo() != null) {
            mPlayer.getPlayerContext().getVideoInfo().getAdItemInfo().setFromType(2000);
            if (mPlayer.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_AD && isTvView()) {
                mPlayer.getPlayerContext().postPlayerState(PlayerState.PLAYING_AD);
                return;
            }
        }

        // A detail page playing audio only goes back to audio mode through a style 2 notification
        // event that carries no player context. Everything else uses handleOldFeedFront.
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail
                && mPlayer.getPlayerContext().getVideoInfo() != null && mPlayer.getPlayerContext().getVideoInfo().isAudioOn()
                && (mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying())) {
            //如果是仅停止视频播放，并且处于音频播放，那么还需要恢复到音频模式
            BackstagePlayNotificationEvent backstagePlayNotificationEvent = new BackstagePlayNotificationEvent(null, false, false, 1);
            backstagePlayNotificationEvent.setStyle(2);
            EventBus.getDefault().post(backstagePlayNotificationEvent);
        } else {
            handleOldFeedFront();
        }

    }

    @Override
    public void onSwitchBackground() {
        super.onSwitchBackground();
        //画中画状态下，不处理
        if (mPlayer != null && (PipControllerUtils.isInPip(mPlayer.getPlayerContext()) || PipControllerUtils.isInPip2(mPlayer.getPlayerContext()))) {
            return;
        }

        // 投屏状态下，不处理
        if (mPlayer != null && mPlayer.getPlayerContext().isCasting()) {
            return;
        }

        //CutImage 流程 不进行此类处理
        if (mPlayer != null && mPlayer.getPlayerContext() != null) {
            //剪辑状态下，不处理
            if (isShowingCutImage(mPlayer.getPlayerContext()) || isShowingCutVideo(mPlayer.getPlayerContext())) {
                return;
            }
            // 进入后台时设置贴片封面
            setPoster();
            if (mPlayer.getPlayerContext().getPlayerInfo() != null
                    && mPlayer.getPlayerContext().getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail
            ) {
                //只有仅视频播放才会进行音频切换
                if (mPlayer.getPlayerContext().getVideoInfo() != null && mPlayer.getPlayerContext().getVideoInfo().isAudioOn()
                        && (mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying())
                        && DefinitionBean.AUDIO.equals(mPlayer.getPlayerContext().getCurrentDefinition())
                        && !PlayerState.isErrorState(mPlayer.getPlayerContext().getPlayerInfo().getState())) {
                    //处于音频模式播放，开启音频播放，关闭视频播放
                    BackstagePlayNotificationEvent backstagePlayNotificationEvent
                            = new BackstagePlayNotificationEvent(mPlayer.getPlayerContext(), mPlayer.isPlaying(), true, 1);
                    backstagePlayNotificationEvent.setStyle(2);
                    EventBus.getDefault().post(backstagePlayNotificationEvent);
                } else {
                    //停止播放
                    stopDownPlay();
                }
            } else if (mPlayer.getPlayerContext().getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed) {
                //老的feed环境下 进后台
                handleOldFeedBackground();
            }
        }

    }

    /**
     * Acts only on live content, and leaves a paused ad untouched. A TV live stream that the user
     * paused only has its download paused, so its paused state stays in place. Any other live
     * stream is stopped. Non-live content is not changed.
     */
    private void stopDownPlay() {
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getVideoInfo() != null) {
            if (mPlayer.getPlayerContext().getPlayerInfo() != null && mPlayer.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_AD) {
                //广告暂停状态，不进行处理
                return;
            }
            if (mPlayer.getPlayerContext().getVideoInfo().isLive()) {
                if (mPlayer.getPlayerContext().getVideoInfo().isTvLive() && mPlayer.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER) {
                    mPlayer.getPlayerContext().getMediaPlayerApi().pauseDownload();
                } else {
                    mPlayer.getPlayerContext().getMediaPlayerApi().stopPlay();
                }
            }
        }
    }

    /**
     * Pairs with handleOldFeedBackground. Picture-in-picture cases return early. With background
     * play on, the front message is sent and desk_status "1" is reported. With it off, a live
     * stream that stopped in the background is restarted.
     */
    private void handleOldFeedFront() {
        //后台画中画需要拦截切回前台的onSwitchFront
        if (mPlayer != null && PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
            return;
            //开启画中画但是当前后台的不是外层hostActivity
        } else if (mPlayer != null && PictureInPictureModeObserver.isInPictureInPictureMode() && !PipControllerUtils.isCurrentActivity(mPlayer.getPlayerContext(), ActivityMonitor.getTopActivity())) {
            //pause play
            onPauseStopPlayer(mPlayer.getPlayerContext());
            return;
        }

        // 失去焦点
        if (mPlayer != null && mPlayer.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS) {
            resumeAfterPause(mPlayer.getPlayerContext());
        }

        if (KvConfig.isBackgroundPlay.get()) {
            boolean isBackgroundPlay = KvConfig.cachedTrueValue;
            EventBus.getDefault().post(new BackstagePlayNotificationEvent(null, false, false, 1));
            // The front message and the desk_status "1" report happen only when the cached value
            // is false, the top activity is a TV view, and the content is TV live with a playable
            // card type other than 2. These are the same conditions handleOldFeedBackground uses
            // to send the background message.
            if (!isBackgroundPlay && isTvView()) {
                if (mPlayer != null && mPlayer.getPlayerContext().isTvLive() && mPlayer.getPlayerContext().getVideoInfo() != null && mPlayer.getPlayerContext().getVideoInfo().getPlayableCardType() != 2) {
                    Message message = Message.obtain();
                    message.what = SWITCH_TO_FRONT;
                    message.arg1 = (int) System.currentTimeMillis();
                    scrollerHelpHandle.sendEmptyMessage(SWITCH_TO_FRONT);
                    reportLiveSound("1");
                }
            }
        } else {
            if (mPlayer != null) {
                PlayerContext playerContext = mPlayer.getPlayerContext();
                if (playerContext != null) {
                    VideoInfo videoInfo = playerContext.getVideoInfo();
                    if (videoInfo != null && videoInfo.isLive()) {
                        // Only STOP_PLAY is handled, which is the state stopDownPlay leaves a live
                        // stream in. Seek-back and progress-bar modes request their position with
                        // RESTART_SEEK, and other live streams restart directly.
                        if (playerContext.getPlayerInfo().getState() == PlayerState.STOP_PLAY) {
                            if (playerContext.isSeekBackStatus()) {
                                playerContext.getGlobalEventBus().post(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                            } else if (playerContext.isLiveProgressBarStatus()) {
                                playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                            } else {
                                playerContext.getMediaPlayerApi().restartPlay();
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Called only from onSwitchBackground after mPlayer has been checked for null, so mPlayer is
     * not checked again here. With background play on and a cached value of false, playing TV live
     * in a TV view with a card type other than 2 either posts the audio notification directly or
     * sends SWITCH_TO_BACKGROUND. Then desk_status "2" is reported.
     */
    private void handleOldFeedBackground() {
        if (KvConfig.isBackgroundPlay.get()) {
            boolean isCachedValue = KvConfig.cachedTrueValue;
            if (!isCachedValue) {
                if (isTvView() && mPlayer.isPlaying() && mPlayer.getPlayerContext().isTvLive() && mPlayer.getPlayerContext().getVideoInfo() != null && mPlayer.getPlayerContext().getVideoInfo().getPlayableCardType() != 2) {
                    // 只有音频也要进音频播放逻辑
                    if (mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying()) {
                        EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayer.getPlayerContext(), mPlayer.isPlaying(), true, 1));
                    } else {
                        Message message = Message.obtain();
                        message.what = SWITCH_TO_BACKGROUND;
                        Bundle mBundle = new Bundle();
                        mBundle.putString("leave_time", System.currentTimeMillis() + "");
                        message.setData(mBundle);
                        // The handler turns this message into a queued LEAVE_EVENT. The leave_time
                        // value in the bundle is not read by the handler.
                        scrollerHelpHandle.sendMessage(message);
                    }
                    reportLiveSound("2");
                }
            }
        } else {
            // With background play off, going to the background stops live streams through
            // stopDownPlay. handleOldFeedFront restarts them later.
            stopDownPlay();
        }
    }

    /**
     * Sets the desk_status report parameter on the bound player's media API. It does nothing when
     * there is no player context.
     */
    private void reportLiveSound(String mDeskStatus) {
        if (mPlayer != null && mPlayer.getPlayerContext() != null) {
            mPlayer.getPlayerContext().getMediaPlayerApi().updateReportParam("desk_status", mDeskStatus);
        }
    }

    /**
     * Returns false for a null context or hierarchy, so callers can pass
     * mPlayer.getPlayerContext() without checking it first.
     */
    public boolean isShowingCutImage(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    /**
     * Same null handling as isShowingCutImage, but for the CUT_VIDEO layer.
     */
    private boolean isShowingCutVideo(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }
}
