/*
 * Pauses, stops or restarts a portrait live player in response to fragment lifecycle events and
 * app background/foreground switches. The choice depends on player state, picture-in-picture,
 * casting, the background-play setting and the video's live status. One shared instance from
 * sInstance remembers the last paused player in mPlayer: onFragmentPaused sets it and unbind
 * clears it, and onSwitchBackground and onSwitchFront skip their own handling while it is null.
 * Resume paths go through resumeAfterPause, which restarts live or time-shift streams with live
 * status 2 or 5 and starts non-live video. Background and foreground switches also post a
 * BackstagePlayNotificationEvent and update the "desk_status" report param.
 */
package com.tencent.videolite.android.component.player.host;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.activity.util.ActivityMonitor;
import app.config.flags.KvConfig;
import app.net.util.NetworkUtil;
import app.eventbus.index.SingletonFactory;

/**
 * lifecycleMgr 是全局的，会拦获所有设置的player生命周期事件
 */
public class PortraitLiveHostLifecycleMgr extends BaseHostLifecycleMgr {

    /**
     * Shared instance holder; create ignores its arguments and builds a new manager, and
     * getInstance returns whatever sInstance.get() yields.
     */
    public static SingletonFactory<PortraitLiveHostLifecycleMgr> sInstance = new SingletonFactory<PortraitLiveHostLifecycleMgr>() {
        @Override
        public PortraitLiveHostLifecycleMgr create(Object... args) {
            return new PortraitLiveHostLifecycleMgr();
        }
    };
    /**
     * Player from the most recent onFragmentPaused, read by the background/foreground handlers,
     * playerIsActive, checkIsTopActivity and onFragmentStopped, and set to null by unbind.
     */
    public Player mPlayer;

    public static PortraitLiveHostLifecycleMgr getInstance() {
        return sInstance.get();
    }

    /**
     * Private, so instances come only through sInstance.
     */
    private PortraitLiveHostLifecycleMgr() {

    }

    @Override
    public void onFragmentPaused(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentPaused(player, playerContext, fragment);
        // Recorded before any early return, so a later background switch still sees this player
        // even when the pause below is skipped for casting or PiP.
        mPlayer = player;
        // While casting, the fragment pause never pauses playback.
        if (player.getPlayerContext().isCasting()) {
            return;
        }
        // In PiP the pause is left to onFragmentStopped, which pauses when the PiP check holds
        // there.
        if (PipControllerUtils.isInPip(playerContext)) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentPaused: isInPip");
            return;
        }
        LogTools.logVerbose2("HostLifecycleMgr", "onFragmentPaused:isAudioVivid(playerContext) " + DefinitionHelper.isAudioVividDefinition(playerContext));
        // 开启后台播放时，直播中不进行暂停
        if ((boolean) KvConfig.isBackgroundPlay.getValue() && !PictureInPictureModeObserver.isInPictureInPictureMode() && !DefinitionHelper.isAudioVividDefinition(playerContext)) {
            // Reached only when background play is on, PiP mode is off and the definition is not
            // Audio Vivid; then a video with live status 2 or 5 keeps playing, while null video
            // info or any other status falls through to the pause.
            if (playerContext.getVideoInfo() != null && ((playerContext.getVideoInfo().getLiveStatus() == 2) || playerContext.getVideoInfo().getLiveStatus() == 5)) {
                return;
            }
        }
        // Pauses with PAUSING_BY_HOST, the state onFragmentResumed looks for first.
        onPausedStopPlayer(playerContext);
    }

    @Override
    public void onFragmentResumed(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentResumed(player, playerContext, fragment);

        // Activity is checked on mPlayer, the last paused player, not on the player passed in;
        // with no stored player nothing resumes.
        if (!playerIsActive()) {
            return;
        }

        MediaPlayerApi mediaPlayerApi = playerContext.getMediaPlayerApi();
        // Exactly one branch runs, picked by the current state; other states leave playback alone
        // apart from the screen-style check at the end.
        if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST) {
            // 不在画中画时才恢复播放
            if (!PipControllerUtils.isInPip(playerContext)) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                        "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState());
                resumeAfterPause(playerContext);
            }
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_CARRIER && NetworkUtil.isWifi()) {
            // A carrier pause resumes only on Wi-Fi; on mobile data the state is left as is.
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState() +
                            ", isWifi : " + NetworkUtil.isWifi());
            resumeAfterPause(playerContext);
        } else if ((playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER || playerContext.getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState() +
                            ", isWifi : " + NetworkUtil.isWifi());
            // LOADING_VIDEO is posted before the restart check, so a video whose live status is
            // not 2 or 5 is left in the loading state with no restart call here.
            playerContext.postPlayerState(PlayerState.LOADING_VIDEO);
            // 重启player
            if (playerContext.getVideoInfo() != null && (playerContext.getVideoInfo().getLiveStatus() == 2 || playerContext.getVideoInfo().getLiveStatus() == 5)) {
                // For status 2 with the live progress bar shown, a RESTART_SEEK position request
                // goes to the global event bus instead of a direct restart; status 5 restarts
                // directly.
                if (playerContext.getVideoInfo().getLiveStatus() == 2) {
                    // 处于直播状态且正在显示进度条，则定位到直播状态
                    if (playerContext.isLiveProgressBarStatus()) {
                        playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                    } else {
                        // 否则直接重启播放
                        mediaPlayerApi.restartPlay();
                    }
                } else {
                    mediaPlayerApi.restartPlay();
                }
            }
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND || playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
            // Starts that were intercepted while in the background are resumed now that the
            // fragment is visible.
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState());
            resumeAfterPause(playerContext);
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.STOP_PLAY) {
            // A stopped player, for example one stopped by onSwitchBackground, is resumed the same
            // way.
            resumeAfterPause(playerContext);
        }
        /** 全屏播放在竖屏界面显示横屏 **/
        if (playerContext.getPlayerInfo().isFullScreen() && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isLandscapeStreamRatio()) {
            // Runs after any branch: full screen with a landscape stream ratio switches the
            // activity's screen style.
            AppUtils.switchScreenStyle(playerContext.getActivity(), true);
        }
    }

    /**
     * Does nothing without video info or when the top activity is not PortraitLiveActivity.
     * Otherwise it resumes download and then picks a start: live or time-shift with status 2 or 5
     * restarts, with status 2 plus progress bar posting a seek request instead. Other live
     * statuses get only the download resumed, and non-live video calls startPlay. Example: live,
     * status 5 → resumeDownload then restartPlay; live, status 3 → resumeDownload only.
     */
    private void resumeAfterPause(PlayerContext playerContext) {
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        if(!isLiveView()){
            return;
        }
        MediaPlayerApi mediaPlayerApi = playerContext.getMediaPlayerApi();
        // Runs before the branching, so download resumes even on paths that start nothing.
        mediaPlayerApi.resumeDownload();
        if (videoInfo.isLive() || videoInfo.isTimeShift()) {
            int liveStatus = videoInfo.getLiveStatus();
            // 直播类型为直播状态
            if (liveStatus == 2 || liveStatus == 5) {
                // 处于直播状态且正在显示进度条，则定位到直播状态
                if (liveStatus == 2) {
                    if (playerContext.isLiveProgressBarStatus()) {
                        playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                    } else
                        // 否则直接重启播放
                        mediaPlayerApi.restartPlay();
                } else {
                    mediaPlayerApi.restartPlay();
                }
            }
        } else {
            mediaPlayerApi.startPlay();
        }
    }

    @Override
    public void onFragmentStopped(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentStopped(player, playerContext, fragment);
        // Counterpart of the PiP skip in onFragmentPaused: in PiP, stopping the fragment is where
        // playback gets paused.
        if (PipControllerUtils.isInPip(playerContext)) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentStopped: isInPip");
            onPausedStopPlayer(playerContext);
        }
        // Uses the stored mPlayer rather than the player argument.
        AESplitPlayers.showLastFrameWhenStop(fragment.getActivity(), mPlayer);
    }

    private void onPausedStopPlayer(PlayerContext playerContext) {
        // Pauses only a playing player that is not already in a pausing state, so an existing
        // pause reason is not overwritten by PAUSING_BY_HOST.
        if (playerContext.getMediaPlayerApi().isPlaying() && !PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentPaused pause player, state : " + playerContext.getPlayerInfo().getState() +
                            ", isPlaying : " + playerContext.getMediaPlayerApi().isPlaying());
            playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
        }
    }

    /**
     * 处理切到后台事件
     */
    @Override
    public void onSwitchBackground() {
        // super runs before every guard, unlike onSwitchFront, which calls it only after its
        // checks pass.
        super.onSwitchBackground();
        if (mPlayer != null && PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
            return;
        }
        // Nothing to do without a stored player, context or video info, or while casting.
        if (mPlayer == null || mPlayer.getPlayerContext() == null || mPlayer.getPlayerContext().getVideoInfo() == null || mPlayer.getPlayerContext().isCasting()) {
            return;
        }
        if (!playerIsActive()) {
            return;
        }
        // With background play on and PiP off, status 2 or 5 keeps playing; the notification event
        // carries the context, current playing flag, true and 2, and desk_status is reported as
        // "2".
        if ((boolean) KvConfig.isBackgroundPlay.getValue() && !PictureInPictureModeObserver.isInPictureInPictureMode()) {
            VideoInfo videoInfo = mPlayer.getPlayerContext().getVideoInfo();
            if ((videoInfo.getLiveStatus() == 2) || videoInfo.getLiveStatus() == 5) {
                if (mPlayer != null) {
                    EventBus.getDefault().post(new BackstagePlayNotificationEvent(mPlayer.getPlayerContext(), mPlayer.isPlaying(), true, 2));
                    reportLiveSound("2");
                }
            }
        } else {
            if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getVideoInfo() != null) {
                VideoInfo videoInfo = mPlayer.getPlayerContext().getVideoInfo();
                // With background play off or PiP on, live or time-shift video whose status is
                // neither 2 nor 5 is stopped; status 2 and 5 are not stopped here.
                if (videoInfo.getLiveStatus() != 2 && videoInfo.getLiveStatus() != 5) {
                    if (videoInfo.isLive() || videoInfo.isTimeShift()) {
                        mPlayer.getPlayerContext().getMediaPlayerApi().stopPlay();
                    }
                }
            }
        }
    }


    /**
     * 处理切到前台事件
     */
    @Override
    public void onSwitchFront() {
        if (mPlayer != null && PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
            return;
        }
        // Foreground handling applies only when the top activity's simple class name is
        // PortraitLiveActivity.
        if (CommonLifeCycle.getTopActivity() == null || !CommonLifeCycle.getTopActivity().getClass().getSimpleName().equals("PortraitLiveActivity")) {
            return;
        }
        // Also skips when the stored player belongs to an activity other than the top one.
        if (!checkIsTopActivity()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onSwitchFront : !checkIsTopActivity() ");
            return;
        }
        super.onSwitchFront();

        if (mPlayer == null || mPlayer.getPlayerContext() == null || mPlayer.getPlayerContext().getVideoInfo() == null || mPlayer.getPlayerContext().isCasting()) {
            return;
        }
        if (!playerIsActive()) {
            return;
        }
        // 获取播放上下文对象
        PlayerContext playerContext = mPlayer.getPlayerContext();
        // 获取视频影片信息
        VideoInfo videoInfo = mPlayer.getPlayerContext().getVideoInfo();
        // Clears the background-play notification: null context, both flags false.
        EventBus.getDefault().post(new BackstagePlayNotificationEvent(null, false, false, 2));
        reportLiveSound("1");
        // 未开启后台播放时，切后台已停止播放，回到前台需重新拉起播放
        if ((boolean) KvConfig.isBackgroundPlay.getValue() && !PictureInPictureModeObserver.isInPictureInPictureMode()) {
            // With background play on and PiP off, playback was not stopped on going to the
            // background, so nothing needs restarting.
            return;
        }
        // Only a stopped player is restarted; paused or playing states are left as they are.
        if (playerContext.getPlayerInfo().getState() != PlayerState.STOP_PLAY) {
            return;
        }
        // Restarts only live or time-shift video with status 2 or 5, status 2 with the progress
        // bar shown asking for a seek position instead; other statuses are not restarted here.
        if (videoInfo.isTimeShift() || videoInfo.isLive()) {
            int liveStatus = videoInfo.getLiveStatus();
            // 直播类型为直播状态
            if (liveStatus == 2 || liveStatus == 5) {
                // 处于直播状态且正在显示进度条，则定位到直播状态
                if (liveStatus == 2) {
                    if (playerContext.isLiveProgressBarStatus()) {
                        playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                    } else {
                        // 否则直接重启播放
                        playerContext.getMediaPlayerApi().restartPlay();
                    }
                } else {
                    playerContext.getMediaPlayerApi().restartPlay();
                }
            }
        }
    }

    @Override
    public List unbind(@NonNull Object lifecycleOwner, @NonNull final Class playContextClass) {
        // Casts the owner to Fragment, so a non-Fragment owner throws ClassCastException.
        return unbind((Fragment) lifecycleOwner, playContextClass);
    }

    @Override
    public List<Player> unbind(@NonNull Fragment fragment,
                               @NonNull final Class playContextClass) {
        // Clears mPlayer whichever fragment unbinds, ending background/foreground handling until
        // the next fragment pause.
        mPlayer = null;
        return super.unbind(fragment, playContextClass);
    }

    private boolean playerIsActive() {
        return mPlayer != null && mPlayer.isActive();
    }

    private boolean checkIsTopActivity() {
        // Returns true when no player or context is stored, so the top-activity check only blocks
        // when the stored player's activity differs from the top one.
        return mPlayer == null || mPlayer.getPlayerContext() == null ||
                mPlayer.getPlayerContext().getActivity() == CommonLifeCycle.getTopActivity();
    }

    /**
     * 检测是否为直播页
     */
    public boolean isLiveView() {
        // Compares the simple class name of ActivityMonitor's top activity, which is dereferenced
        // without a null check.
        String topActivityName = ActivityMonitor.getTopActivity().getClass().getSimpleName();
        if (!TextUtils.isEmpty(topActivityName) && "PortraitLiveActivity".equals(topActivityName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 上报直播在后台的状态
     *
     * @param deskStatus "desk_status" 的值：1 回到前台，2 切到后台
     */
    private void reportLiveSound(String deskStatus) {
        // Writes the "desk_status" report param through the stored player's media API; skipped
        // when no player or context is stored.
        if (mPlayer != null && mPlayer.getPlayerContext() != null) {
            mPlayer.getPlayerContext().getMediaPlayerApi().updateReportParam("desk_status", deskStatus);
        }
    }
}
