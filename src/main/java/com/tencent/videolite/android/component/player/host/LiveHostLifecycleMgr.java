/*
 * Drives live-stream playback from host fragment lifecycle callbacks and from the app switching
 * between foreground and background, pausing or stopping the player on the way out and resuming or
 * restarting it on return. onFragmentPaused stores the player in mPlayer, and the app-switch
 * callbacks, playerIsActive and showLastFrameBitmapBg read it later; unbind clears it. A
 * host-driven pause is marked PAUSING_BY_HOST so that onFragmentResumed can tell it apart from
 * pauses made for other reasons. For live status 2 with the live progress bar shown, a restart
 * goes through a GetLivePosSecRequestEvent with RESTART_SEEK on the global bus instead of a direct
 * restartPlay.
 */
package com.tencent.videolite.android.component.player.host;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.activity.util.ActivityMonitor;
import app.config.flags.KvConfig;
import app.net.util.NetworkUtil;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.CutVideoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.List;

import app.eventbus.index.SingletonFactory;

import org.greenrobot.eventbus.EventBus;

public class LiveHostLifecycleMgr extends BaseHostLifecycleMgr {

    /**
     * Process-wide single instance; getInstance lazily builds it through this factory, ignoring
     * the create parameters.
     */
    public static SingletonFactory<LiveHostLifecycleMgr> sInstance = new SingletonFactory<LiveHostLifecycleMgr>() {
        @Override
        public LiveHostLifecycleMgr create(Object... para) {
            return new LiveHostLifecycleMgr();
        }
    };
    /**
     * Last player seen by onFragmentPaused and cleared by unbind; every app-switch path returns
     * early while it is null.
     */
    public Player mPlayer;

    public static LiveHostLifecycleMgr getInstance() {
        return sInstance.get();
    }

    @Override
    public void onFragmentPaused(@NonNull Player player, @NonNull PlayerContext context, @NonNull Fragment fragment) {
        super.onFragmentPaused(player, context, fragment);
        // Stored before the early returns, so a casting or picture-in-picture player is still
        // remembered for later callbacks.
        mPlayer = player;
        if (player.getPlayerContext().isCasting()) {
            return;
        }

        if (PipControllerUtils.isInPip(context)) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentPaused: isInPip");
            return;
        }

        // While the cut-video layer shows, that layer gets a CutVideoPlayEvent(true) instead of
        // the player being paused, and no last-frame cover is requested.
        if (isShowingCutVideo(context) && context.getGlobalEventBus() != null) {
            context.getGlobalEventBus().post(new CutVideoPlayEvent(true));
            return;
        }

        LogTools.logVerbose2("HostLifecycleMgr", "onFragmentPaused:isAudioVivid(playerContext) " + DefinitionHelper.isAudioVividDefinition(context));
        // With background play enabled, outside system picture-in-picture and without the
        // audio-vivid definition, a video with live status 2 or 5 keeps playing; a missing
        // VideoInfo or any other status is paused like the else branch.
        if (KvConfig.isBackgroundPlay.get()
                && !PictureInPictureModeObserver.isInPictureInPictureMode()
                && !DefinitionHelper.isAudioVividDefinition(context)) {
            //如果是直播，需要继续播放
            if (context.getVideoInfo() == null
                    || (context.getVideoInfo().getLiveStatus() != 2
                    && context.getVideoInfo().getLiveStatus() != 5)) {
                onPausedStopPlayer(context);
            }
        } else {
            onPausedStopPlayer(context);
        }
        // Runs after the pause decision so the pausing state it checks is already set; if the live
        // stream kept playing, no cover is posted.
        showLastFrameBitmapBg();
    }

    @Override
    public void onFragmentStopped(@NonNull Player player, @NonNull PlayerContext context, @NonNull Fragment fragment) {
        super.onFragmentStopped(player, context, fragment);
        // stop 画中画也是需要暂停的
        if (PipControllerUtils.isInPip(context)) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentStopped: isInPip");
            // A picture-in-picture player survives pause but is paused here on stop.
            onPausedStopPlayer(context);
        }
        AESplitPlayers.showLastFrameWhenStop(fragment.getActivity(), mPlayer);
    }

    /**
     * Pauses only a player that is playing and not already in a pausing state, so a paused ad or a
     * user pause is not relabelled PAUSING_BY_HOST, which onFragmentResumed would otherwise
     * auto-resume.
     */
    private void onPausedStopPlayer(PlayerContext playerContext) {
        //检测播放器是否在播放中，因为一些场景可能已经是非播状态，比如正在广告中，
        //用户点击home键，广告暂停，就不需要再处理了。
        //点击home键的时候，如果播放器是播放中，则记录。为了告知用户当前的播放要交给host来做。
        if (playerContext.getMediaPlayerApi().isPlaying()
                && !PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle",
                    "", "onFragmentPaused pause player, state : "
                            + playerContext.getPlayerInfo().getState()
                            + ", isPlaying : "
                            + playerContext.getMediaPlayerApi().isPlaying());
            //暂停播放
            playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
        }
    }

    @Override
    public void onFragmentResumed(@NonNull Player player, @NonNull PlayerContext context, @NonNull Fragment fragment) {
        super.onFragmentResumed(player, context, fragment);
        // Checks mPlayer, not the player argument, so nothing resumes until onFragmentPaused has
        // stored an active player.
        if (!playerIsActive()) {
            return;
        }

        if (isShowingCutImage(context)) {
            return;
        }


        // Mirrors the pause path: the cut-video layer is told to resume, and the player state is
        // left alone.
        if (isShowingCutVideo(context)) {
            context.getGlobalEventBus().post(new CutVideoPlayEvent(false));
            return;
        }

        context.getMediaPlayerApi();
        //查看之前有没有因为切后台暂停了播放，如果有需要恢复播放
        if (context.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST) {
            if (!PipControllerUtils.isInPip(context)) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle",
                        "", "onFragmentResumed resume player, state : "
                                + context.getPlayerInfo().getState());
                resumeAfterPause(context);
            }
        } else if (context.getPlayerInfo().getState() == PlayerState.PAUSING_BY_CARRIER && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle",
                    "", "onFragmentResumed resume player, state : "
                            + context.getPlayerInfo().getState()
                            + ", isWifi : "
                            + NetworkUtil.isWifi());
            resumeAfterPause(context);
        } else if ((context.getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER
                || context.getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) && NetworkUtil.isWifi()) {   //回到前台的时候，网络切换到了wifi
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle",
                    "", "onFragmentResumed start player, state : "
                            + context.getPlayerInfo().getState()
                            + ", isWifi : "
                            + NetworkUtil.isWifi());
            // Shows loading first, then restarts only for live status 2 or 5; for any other status
            // or a null VideoInfo the state stays LOADING_VIDEO with no play call here.
            context.postPlayerState(PlayerState.LOADING_VIDEO);
            VideoInfo videoInfo = context.getVideoInfo();
            if (videoInfo != null) {
                int liveStatus = videoInfo.getLiveStatus();
                if (liveStatus == 2) {
                    // With the progress bar shown, the restart position is requested by event
                    // rather than restarting at once.
                    if (context.isLiveProgressBarStatus()) {
                        context.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                    } else {
                        context.getMediaPlayerApi().restartPlay();
                    }
                } else if (liveStatus == 5) {
                    context.getMediaPlayerApi().restartPlay();
                }
            }
        } else if (context.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND
                || context.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + context.getPlayerInfo().getState());
            resumeAfterPause(context);
        } else if (context.getPlayerInfo().getState() == PlayerState.STOP_PLAY) {
            if (context.getPlayerHierarchy() == null || !context.getPlayerHierarchy().isLayerShowing(LayerType.CHANGE_CAMERA)) {
                resumeAfterPause(context);
            }
        }
        // Runs after whichever branch matched, or none, but not after the early returns, to put a
        // landscape-ratio stream back into full-screen style.
        if (context.getPlayerInfo().isFullScreen() && context.getVideoInfo() != null && context.getVideoInfo().isLandscapeStreamRatio()) {
            AppUtils.switchScreenStyle(context.getActivity(), true);
        }
    }

    /**
     * Acts only when the top activity is a live screen. Live or time-shift videos restart by
     * status (2: seek event or restartPlay, 5: restartPlay, other: nothing); other videos call
     * startPlay.
     */
    private void resumeAfterPause(PlayerContext context) {
        VideoInfo videoInfo = context.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        if (isLiveView()){
            if (videoInfo.isLive() || videoInfo.isTimeShift()) {
                int liveStatus = videoInfo.getLiveStatus();
                if (liveStatus == 2) {
                    if (context.isLiveProgressBarStatus()) {
                        context.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                    } else {
                        context.getMediaPlayerApi().restartPlay();
                    }

                } else if (liveStatus == 5) {
                    context.getMediaPlayerApi().restartPlay();
                }
            } else {
                context.getMediaPlayerApi().startPlay();
            }
        }
    }

    /**
     * Matches on the simple class name only, so a class with either name in any package counts; a
     * null top activity gives false.
     */
    public boolean isLiveView(){
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity == null){
            return  false;
        }
        String activitySimpleName = activity.getClass().getSimpleName();
        if (TextUtils.isEmpty(activitySimpleName) || !("VideoLiveActivity".equals(activitySimpleName) || "PortraitLiveActivity".equals(activitySimpleName))){
           return false;
        }
        return true;
    }

    @Override
    public void onSwitchFront() {
        if (mPlayer != null) {
            if (PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
                return;
            }
        }
        // Unlike isLiveView, only VideoLiveActivity passes here, so the portrait live screen gets
        // no foreground handling from this method.
        String activitySimpleName = CommonLifeCycle.getTopActivity().getClass().getSimpleName();
        if (!activitySimpleName.equals("VideoLiveActivity")) {
            return;
        }

        // checkIsTopActivity is true when there is no player, so a missing player gets past this
        // check and is caught by the null checks below.
        if (!checkIsTopActivity()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onSwitchFront : !checkIsTopActivity() ");
            return;
        }

        // The base foreground handling runs only after the picture-in-picture, activity-name and
        // top-activity checks pass.
        super.onSwitchFront();

        if (mPlayer == null || mPlayer.getPlayerContext() == null
                || mPlayer.getPlayerContext().getVideoInfo() == null
                || mPlayer.getPlayerContext().isCasting()) {
            return;
        }

        if (!playerIsActive()) {
            return;
        }

        if (isShowingCutImage(mPlayer.getPlayerContext())) {
            return;
        }

        if (isShowingCutVideo(mPlayer.getPlayerContext())) {
            return;
        }

        PlayerContext playerContext = mPlayer.getPlayerContext();
        VideoInfo videoInfo = mPlayer.getPlayerContext().getVideoInfo();

        // Posted on the default EventBus with a null context and false flags, unlike the
        // background post that carries the player context; desk_status "1" is reported with it.
        BackstagePlayNotificationEvent playNotificationEvent = new BackstagePlayNotificationEvent(null, false, false, 2);
        EventBus.getDefault().post(playNotificationEvent);
        reportLiveSound("1");

        // With background play on, the stream was left running, so only an audio-focus loss needs
        // handling, and only for a live video with status 2; status 5 is not restarted here.
        if (KvConfig.isBackgroundPlay.get()
                && !PictureInPictureModeObserver.isInPictureInPictureMode()) {
            if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS) {
                if (videoInfo.isLive()
                        && videoInfo.getLiveStatus() == 2) {
                    if (playerContext.isLiveProgressBarStatus()) {
                        playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                    } else {
                        playerContext.getMediaPlayerApi().restartPlay();
                    }
                }
            }
        } else {
            //直播,恢复时stop监听,state为STOP
            if (playerContext.getPlayerInfo().getState() == PlayerState.STOP_PLAY
                    && (videoInfo.isTimeShift() || videoInfo.isLive())) {
                int liveStatus = videoInfo.getLiveStatus();
                if (liveStatus == 2) {
                    if (playerContext.isLiveProgressBarStatus()) {
                        playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                    } else {
                        playerContext.getMediaPlayerApi().restartPlay();
                    }

                } else if (liveStatus == 5) {
                    playerContext.getMediaPlayerApi().restartPlay();
                }
            }
        }
    }

    @Override
    public void onSwitchBackground() {
        // The base background handling runs first, before any of the checks that stop the rest of
        // this method.
        super.onSwitchBackground();
        if (mPlayer != null) {
            if (PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
                return;
            }
        }
        if (mPlayer == null || mPlayer.getPlayerContext() == null
                || mPlayer.getPlayerContext().getVideoInfo() == null
                || mPlayer.getPlayerContext().isCasting()) {
            return;
        }

        if (!playerIsActive()) {
            return;
        }

        if (isShowingCutImage(mPlayer.getPlayerContext())) {
            return;
        }

        if (isShowingCutVideo(mPlayer.getPlayerContext())) {
            return;
        }

        // When background play is allowed, a live status 2 or 5 stream keeps going and a
        // notification event carrying the context and current playing flag is posted, with
        // desk_status "2".
        if (KvConfig.isBackgroundPlay.get() && !PictureInPictureModeObserver.isInPictureInPictureMode()) {
            VideoInfo videoInfo = mPlayer.getPlayerContext().getVideoInfo();
            if (videoInfo.getLiveStatus() == 2
                    || videoInfo.getLiveStatus() == 5) {
                if (mPlayer != null) {
                    BackstagePlayNotificationEvent playNotificationEvent = new BackstagePlayNotificationEvent(mPlayer.getPlayerContext(), mPlayer.isPlaying(), true, 2);
                    EventBus.getDefault().post(playNotificationEvent);
                    reportLiveSound("2");
                }
            }
        } else {
            // Otherwise a live or time-shift video whose status is neither 2 nor 5 is stopped, not
            // paused, leaving STOP_PLAY rather than a pausing state.
            if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getVideoInfo() != null) {
                VideoInfo videoInfo = mPlayer.getPlayerContext().getVideoInfo();
                if (videoInfo.getLiveStatus() != 2
                        && videoInfo.getLiveStatus() != 5
                        && (videoInfo.isLive() || videoInfo.isTimeShift())) {
                    mPlayer.getPlayerContext().getMediaPlayerApi().stopPlay();
                }
            }
        }
    }

    @Override
    public List<Player> unbind(@NonNull Fragment host, @NonNull Class<? extends Player> streamFormat) {
        // Cleared before the base unbind so later app-switch callbacks return early instead of
        // acting on a detached player.
        mPlayer = null;
        return super.unbind(host, streamFormat);
    }

    /**
     * True when there is no player or context, or when the player's activity is the current top
     * activity, compared by reference.
     */
    private boolean checkIsTopActivity() {
        return mPlayer == null
                || mPlayer.getPlayerContext() == null
                || mPlayer.getPlayerContext().getActivity() == CommonLifeCycle.getTopActivity();
    }

    /**
     * False when no player is stored, which makes the resume and app-switch paths return early.
     */
    private boolean playerIsActive() {
        return mPlayer != null && mPlayer.isActive();
    }

    /**
     * Null-safe: a null context or hierarchy counts as not showing.
     */
    public boolean isShowingCutImage(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null
                && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    private boolean isShowingCutVideo(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null
                && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }

    /**
     * Writes the desk_status report parameter on the stored player; "1" is sent on foreground and
     * "2" when a live stream is left playing in the background.
     */
    private void reportLiveSound(String status) {
        if (mPlayer != null && mPlayer.getPlayerContext() != null) {
            mPlayer.getPlayerContext().getMediaPlayerApi().updateReportParam("desk_status", status);
        }
    }

    private void showLastFrameBitmapBg() {
        // Posts the cover event only for a pausing state, not while casting and not during
        // audio-only playback.
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getPlayerInfo() != null) {
            // 如果是暂停或开始切后台的状态，通过事件驱动需要用户展示暂停场景的封面
            if (PlayerState.isPausingState(mPlayer.getPlayerContext().getPlayerInfo().getState()) &&
                    !mPlayer.getPlayerContext().isCasting() && !mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying()) {
                mPlayer.getPlayerContext().getGlobalEventBus().post(new ShowLastFrameBitmapBgEvent());
            }
        }
    }
}
