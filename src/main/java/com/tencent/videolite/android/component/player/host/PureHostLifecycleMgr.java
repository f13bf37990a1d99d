/*
 * Pauses a bound player when its host fragment pauses and, on resume, starts it again from states
 * left by a host pause, a carrier pause, network interception or background interception. It has
 * no live-status, PiP or casting handling. One shared instance comes from sInstance and keeps no
 * player field, acting only on the PlayerContext passed with each event. The pause sets
 * PAUSING_BY_HOST, the first state onFragmentResumed checks before calling resumeAfterPause.
 */
package com.tencent.videolite.android.component.player.host;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;

import app.net.util.NetworkUtil;
import app.eventbus.index.SingletonFactory;

/**
 * lifecycleMgr 是全局的，会拦获所有设置的player生命周期事件
 */
public class PureHostLifecycleMgr extends BaseHostLifecycleMgr {

    /**
     * Shared instance holder; create ignores its arguments and builds a new manager.
     */
    public static SingletonFactory<PureHostLifecycleMgr> sInstance = new SingletonFactory<PureHostLifecycleMgr>() {
        @Override
        public PureHostLifecycleMgr create(Object... args) {
            return new PureHostLifecycleMgr();
        }
    };

    public static PureHostLifecycleMgr getInstance() {
        return sInstance.get();
    }

    private PureHostLifecycleMgr() {

    }

    @Override
    public void onFragmentPaused(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentPaused(player, playerContext, fragment);
        // Pauses only a playing player not already in a pausing state, so an existing pause reason
        // is kept.
        if (playerContext.getMediaPlayerApi().isPlaying() && !PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentPaused pause player, state : " + playerContext.getPlayerInfo().getState() +
                            ", isPlaying : " + playerContext.getMediaPlayerApi().isPlaying());
            playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
        }
    }

    @Override
    public void onFragmentResumed(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentResumed(player, playerContext, fragment);

        MediaPlayerApi mediaPlayerApi = playerContext.getMediaPlayerApi();
        // Exactly one branch runs, chosen by the current state; other states, including STOP_PLAY,
        // are not resumed here.
        if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState());
            resumeAfterPause(playerContext);
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_CARRIER && NetworkUtil.isWifi()) {
            // A carrier pause resumes only on Wi-Fi.
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState() +
                            ", isWifi : " + NetworkUtil.isWifi());
            resumeAfterPause(playerContext);
        } else if ((playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER || playerContext.getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState() +
                            ", isWifi : " + NetworkUtil.isWifi());
            // After carrier interception or a no-network error, once on Wi-Fi the state is set to
            // LOADING_VIDEO and playback restarts unconditionally.
            playerContext.postPlayerState(PlayerState.LOADING_VIDEO);
            mediaPlayerApi.restartPlay();
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND || playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "",
                    "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState());
            resumeAfterPause(playerContext);
        }
        /** 全屏播放在竖屏界面显示横屏 **/
        if (playerContext.getPlayerInfo().isFullScreen() && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isLandscapeStreamRatio()
                && playerContext != null && playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
            // Switches screen style only for full screen with a landscape stream ratio and the
            // LANDSCAPE_LW screen style.
            AppUtils.switchScreenStyle(playerContext.getActivity(), true);
        }
    }

    private void resumeAfterPause(PlayerContext playerContext) {
        // Every resume path ends in startPlay, with no live restart or download resume.
        MediaPlayerApi mediaPlayerApi = playerContext.getMediaPlayerApi();
        mediaPlayerApi.startPlay();
    }

}
