/*
 * Singleton manager that pauses, resumes or restarts a bound on-demand player as its fragment host
 * and the app move between foreground and background. bind stores the player and registers a login
 * observer, and unbind clears both. Between those calls, the fragment callbacks route through
 * pausePlayer and resumePlayer, which choose an action from the PlayerState held in PlayerContext.
 * A successful login while the player is paused by its host sets isLoginChange, and
 * resumeAfterPause reads that flag to delay a VIP video's resume by 500 ms. Background and
 * foreground switches post and clear a backstage audio notification on the default EventBus.
 */
package com.tencent.videolite.android.component.player.host;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.CutVideoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.longvideo_player.event.pay_event.BackstagePlayNotificationEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.split.SplitScreenHelper;
import app.account.AccountManager;
import login.callback.LoginCallback;
import app.net.util.NetworkUtil;
import app.eventbus.index.SingletonFactory;

public class VodHostLifecycleMgr extends BaseHostLifecycleMgr {

    /**
     * getInstance delegates to this factory's get, and create builds a manager with the
     * no-argument constructor, ignoring any args.
     */
    public static SingletonFactory<VodHostLifecycleMgr> sInstance = new SingletonFactory<VodHostLifecycleMgr>() {
        @Override
        public VodHostLifecycleMgr create(Object... args) {
            return new VodHostLifecycleMgr();
        }
    };

    /**
     * The login callback is only built here; it starts receiving events once bind registers it.
     */
    public VodHostLifecycleMgr() {
        isLoginChange = false;
        mLoginCallback = new LoginCallback() {
            @Override
            public void onLogin(LoginType loginType, int errCode, String errMsg) {
                // Only a successful login (errCode 0) while the bound player sits in
                // PAUSING_BY_HOST sets the flag. A failed login, another state or any null link in
                // the chain leaves the flag unchanged.
                if (errCode == 0
                        && mPlayer != null
                        && mPlayer.getPlayerContext() != null
                        && mPlayer.getPlayerContext().getPlayerInfo() != null
                        && mPlayer.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST
                ) {
                    isLoginChange = true;
                }
            }

            // Logout does nothing, so the flag is reset only in resumePlayer, resumeAfterPause and
            // unbind.
            @Override
            public void onLogout(LoginType loginType, int errCode) {

            }
        };
    }

    /**
     * 检查调用者是否是栈顶Activity
     *
     * @param playerContext 播放器上下文
     * @return true 检查通过，false 检查不通过
     */
    private boolean checkIsTopActivity(PlayerContext playerContext) {
        // A null context counts as not being the top activity, so callers skip their work.
        if (playerContext == null) {
            return false;
        }
        // Compares activity references, so the check passes only for the exact instance at the top
        // of the stack.
        return playerContext.getActivity() == CommonLifeCycle.getTopActivity();
    }

    public static VodHostLifecycleMgr getInstance() {
        return sInstance.get();
    }

    /**
     * Set in bind and nulled in unbind; the app-level switch callbacks and showLastFrameBitmapBg
     * read it.
     */
    public Player mPlayer;

    /**
     * Hash of the most recently bound fragment; in split screen, unbind compares against it to
     * tell whether the current host is leaving.
     */
    public volatile int lastHostHashCode;

    private boolean isShowingCutVideo(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null &&
                playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }

    public boolean isShowingCutImage(PlayerContext playerContext) {
        return playerContext != null && playerContext.getPlayerHierarchy() != null &&
                playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    @Override
    public void onFragmentPaused(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment host) {
        // The base class runs first. In PIP the method returns before pausing, so playback
        // continues and no last-frame background is shown.
        super.onFragmentPaused(player, playerContext, host);
        //PIP中不要暂停
        if (PipControllerUtils.isInPip(playerContext)) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentPaused: isInPip");
            return;
        }
        pausePlayer(playerContext);

        // This must follow pausePlayer, because showLastFrameBitmapBg posts only when the state is
        // already a pausing state, such as the PAUSING_BY_HOST set just above.
        showLastFrameBitmapBg();
    }

    @Override
    public void onFragmentResumed(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment host) {
        // A fragment whose activity is not on top is skipped entirely, including the base-class
        // callback.
        if (!checkIsTopActivity(playerContext)) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed : !checkIsTopActivity() ");
            return;
        }

        // While the cut-image layer is showing, neither the base callback nor the resume runs.
        if (isShowingCutImage(playerContext)) {
            return;
        }

        if (isShowingCutVideo(playerContext)) {
            // Posts CutVideoPlayEvent(false), the counterpart of the true posted by pausePlayer,
            // and skips the normal resume path.
            playerContext.getGlobalEventBus().post(new CutVideoPlayEvent(false));
            //如果显示切换视频浮层不处理
            return;
        }
        super.onFragmentResumed(player, playerContext, host);

        resumePlayer(playerContext);
    }

    @Override
    public void onFragmentStopped(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment host) {
        super.onFragmentStopped(player, playerContext, host);
        // Unlike onFragmentPaused, which skips pausing in PIP, a stop while in PIP does pause the
        // player.
        if (PipControllerUtils.isInPip(playerContext)) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentStopped: isInPip");
            pausePlayer(playerContext);
        }
        // Runs whether or not the player is in PIP, using mPlayer, which is null after unbind.
        AESplitPlayers.showLastFrameWhenStop(host.getActivity(),mPlayer);
    }

    /**
     * Written by the login callback and consumed by resumeAfterPause to choose between a delayed
     * and an immediate start.
     */
    public boolean isLoginChange;
    public LoginCallback mLoginCallback;

    private void pausePlayer(@NonNull PlayerContext playerContext) {
        final VideoInfo videoInfo = playerContext.getVideoInfo();
        // Without video info there is nothing to pause.
        if (videoInfo == null) {
            return;
        }

        if (isShowingCutVideo(playerContext)) {
            // With the cut-video layer showing, the event is posted instead of pausing the media
            // player.
            playerContext.getGlobalEventBus().post(new CutVideoPlayEvent(true));
            //如果显示切换视频浮层不处理
            return;
        }

        // Audio-only playback using the AUDIO definition keeps playing while the host is paused.
        if (playerContext != null && videoInfo.isAudioOn() && playerContext.getPlayerInfo() != null
                && playerContext.getPlayerInfo().isAudioPlaying()
                && DefinitionBean.AUDIO.equals(playerContext.getCurrentDefinition())) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentPaused: is Audio not stop play");
            return;
        }
        // Pauses only a player that is actually playing and not already in a pausing state. The
        // PAUSING_BY_HOST reason is what resumePlayer later checks to resume it.
        if (playerContext.getMediaPlayerApi().isPlaying()) {
            if (!PlayerState.isPausingState(playerContext.getPlayerInfo().getState())
                    && !PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentPaused pause player, state : " + playerContext.getPlayerInfo().getState() +
                        ", isPlaying : " + playerContext.getMediaPlayerApi().isPlaying());
                playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
            }
        }
    }

    private void resumePlayer(@NonNull PlayerContext playerContext) {
        final MediaPlayerApi mediaPlayerApi = playerContext.getMediaPlayerApi();
        // Branches are chosen by state. For example, PAUSING_BY_HOST resumes unless in PIP;
        // PAUSING_BY_CARRIER resumes on Wi-Fi but does nothing on a mobile network.
        // needResumePlayer comes from the base class.
        if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST || needResumePlayer(playerContext)) {
            if (!PipControllerUtils.isInPip(playerContext)) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState());
                resumeAfterPause(playerContext);
            }
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_CARRIER && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState() +
                    ", isWifi : " + NetworkUtil.isWifi());
            resumeAfterPause(playerContext);
        } else if ((playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER || playerContext.getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState() +
                    ", isWifi : " + NetworkUtil.isWifi());
            playerContext.postPlayerState(PlayerState.LOADING_VIDEO);
            mediaPlayerApi.restartPlay();
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND ||
                playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState());
            resumeAfterPause(playerContext);
        }
        // 全屏播放横屏比例视频且为 LANDSCAPE_LW 样式时，切换屏幕样式
        if (playerContext.getPlayerInfo().isFullScreen()
                && playerContext.getVideoInfo() != null
                && playerContext.getVideoInfo().isLandscapeStreamRatio()
                && playerContext != null
                && playerContext.getPlayerInfo() != null
                && playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            AppUtils.switchScreenStyle(playerContext.getActivity(), true);
        }
        // Cleared after every resume attempt, even when no branch ran, so a login flag cannot
        // carry over to a later resume.
        isLoginChange = false;
    }

    private void resumeAfterPause(PlayerContext playerContext) {
        // 登录状态变化后播放VIP视频，延时处理
        if (isLoginChange
                && playerContext.getVideoInfo() != null
                && playerContext.getVideoInfo().isVipVideo()) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The VIP status is checked when the delayed task runs. A VIP account reloads
                    // the video through loadVideo, and any other case just calls startPlay.
                    if (playerContext.getVideoInfo() != null && AccountManager.getInstance() != null
                            && AccountManager.getInstance().isVip()){
                        isLoginChange = false;
                        playerContext.getMediaPlayerApi().loadVideo(playerContext.getVideoInfo());
                    } else {
                        isLoginChange = false;
                        playerContext.getMediaPlayerApi().startPlay();
                    }
                }
            }, 500);
        } else {
            isLoginChange = false;
            playerContext.getMediaPlayerApi().startPlay();
        }
    }

    @Override
    public void onSwitchBackground() {
        // The base class runs first. In PIP nothing more happens.
        super.onSwitchBackground();
        if (mPlayer != null && PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
            return;
        }
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getVideoInfo() != null) {
            //若非正在投屏，且未显示切换图片或切换视频浮层，发出后台音频播放通知
            if (!mPlayer.getPlayerContext().isCasting() && !isShowingCutImage(mPlayer.getPlayerContext()) && !isShowingCutVideo(mPlayer.getPlayerContext())) {
                VideoInfo videoInfo = mPlayer.getPlayerContext().getVideoInfo();
                // The notification is posted only for ongoing audio-only playback using the AUDIO
                // definition in a non-error state. It carries the player context and the playing
                // flag, with the same 4 and style 2 as the clearing event in onSwitchFront.
                if (videoInfo.isAudioOn() && mPlayer.getPlayerContext().getPlayerInfo() != null
                        && mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying()
                        && DefinitionBean.AUDIO.equals(videoInfo.getCurrentDefinition())
                        && !PlayerState.isErrorState(mPlayer.getPlayerContext().getPlayerInfo().getState())) {
                    BackstagePlayNotificationEvent event = new BackstagePlayNotificationEvent(mPlayer.getPlayerContext(), mPlayer.isPlaying(), true, 4);
                    event.setStyle(2);
                    EventBus.getDefault().post(event);
                }
            }
        }
    }

    @Override
    public void onSwitchFront() {
        // In PIP the foreground switch is ignored, including the base-class callback.
        if (mPlayer != null && PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
            return;
        }
        Activity activity = CommonLifeCycle.getTopActivity();
        if (activity == null || activity.getClass() == null || TextUtils.isEmpty(activity.getClass().getSimpleName())) {
            return;
        }
        // Only a top activity whose simple class name is VideoDetailActivity is handled; any other
        // activity returns early.
        if (!activity.getClass().getSimpleName().equals("VideoDetailActivity")) {
            return;
        }

        // 显示切换图片或切换视频浮层时不处理
        if (!isShowingCutImage(mPlayer.getPlayerContext()) && !isShowingCutVideo(mPlayer.getPlayerContext())) {
            // The player's own activity must also be the top one before anything resumes.
            if (mPlayer != null && !checkIsTopActivity(mPlayer.getPlayerContext())) {
                return;
            }
            // 音频焦点失焦暂停的情况再返回前台自动恢复播放
            if (mPlayer != null && mPlayer.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS){
                resumeAfterPause(mPlayer.getPlayerContext());
            }
            // The base callback runs after any focus-loss resume. The event posted next, with a
            // null context and both flags false, clears the backstage notification.
            super.onSwitchFront();
            BackstagePlayNotificationEvent event = new BackstagePlayNotificationEvent(null, false, false, 4);
            event.setStyle(2);
            EventBus.getDefault().post(event);
        }
    }

    public void showLastFrameBitmapBg() {
        // The last-frame background is posted to the player's global bus only when the player is
        // paused, not casting and not playing audio.
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getPlayerInfo() != null
                && PlayerState.isPausingState(mPlayer.getPlayerContext().getPlayerInfo().getState())
                && !mPlayer.getPlayerContext().isCasting()
                && !mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying()) {
            mPlayer.getPlayerContext().getGlobalEventBus().post(new ShowLastFrameBitmapBgEvent());
        }
    }

    @Override
    public synchronized void bind(@NonNull Fragment host, @NonNull Player player) {
        // The base binding happens first, then the host hash and player are recorded and the login
        // observer is registered.
        super.bind(host, player);
        // 记录宿主 hash code，分屏时用于 unbind 判断
        lastHostHashCode = host.hashCode();

        mPlayer = player;
        LoginServer.getInstance().registerObserver2(mLoginCallback);
    }

    @Override
    public List<Player> unbind(@NonNull Fragment host, @NonNull Class playerClass) {
        // In an activity that supports split screen, unbinding a fragment other than the last
        // bound one only calls the base class. Example: fragments A then B are bound, so A's
        // unbind leaves B's player, flag and observer in place.
        if (SplitScreenHelper.isSplitSupported(host.getActivity()) && host.hashCode() != lastHostHashCode) {
            return super.unbind(host, playerClass);
        }

        // Clears the player reference, resets the login flag and unregisters the observer before
        // the base unbind.
        mPlayer = null;
        isLoginChange = false;
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        return super.unbind(host, playerClass);
    }
}
