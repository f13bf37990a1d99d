/*
 * Keeps portrait-mode players in step with their host fragment and with the app moving to
 * background and foreground, as one shared instance built through a SingletonFactory. bind and
 * unbind record which fragment hosts which player, and onFragmentPaused remembers the paused
 * player in mPlayer for the later background and foreground callbacks. On pause a playing video is
 * paused with PAUSING_BY_HOST and a last-frame background is requested. On resume, the state left
 * behind decides whether a live or time-shift stream is restarted. Playback is left alone whenever
 * a cut-image or cut-video layer is showing or picture-in-picture is active.
 */
package com.tencent.videolite.android.component.player.host;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.CutVideoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.ArrayList;
import java.util.List;

import app.split.SplitScreenHelper;
import app.eventbus.index.SingletonFactory;
import app.net.util.NetworkUtil;
import app.touch.BoolStateSubject;

/**
 * 竖屏播放专用
 */
public class PortraitHostLifecycleMgr extends BaseHostLifecycleMgr {

    /**
     * Factory that builds the shared instance lazily; getInstance reads through it, so callers
     * should not construct their own manager.
     */
    public static SingletonFactory<PortraitHostLifecycleMgr> sInstance;

    static {
        sInstance = new SingletonFactory<PortraitHostLifecycleMgr>() {
            @Override
            public PortraitHostLifecycleMgr create(Object... args) {
                return new PortraitHostLifecycleMgr();
            }
        };
    }

    public static PortraitHostLifecycleMgr getInstance() {
        return sInstance.get();
    }

    // 最后一次绑定的host的hashCode
    public volatile int lastHostHashCode = 0;
    // 最近一次暂停时的播放器
    public Player mPlayer;

    /**
     * Public, but callers are expected to use getInstance so that mPlayer and lastHostHashCode are
     * shared.
     */
    public PortraitHostLifecycleMgr() {
    }

    /**
     * Entries are keyed by the host's hashCode and the host is always recorded as the latest one.
     * A new entry starts with the given player listed under its class; if an entry already exists,
     * that same entry is put back and the given player is not added to it.
     */
    @Override
    public synchronized void bind(@NonNull Fragment mHost, @NonNull Player player) {
        PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "bind", "bind, hostId : " + mHost.hashCode() + ", player : " + player.getSeqId());
        lastHostHashCode = mHost.hashCode();
        LifecycleData data = mLifecycleDataHashMap.get(mHost.hashCode());
        if (data == null) {
            data = new LifecycleData<>();
            List<Player> list = new ArrayList<>();
            list.add(player);
            data.mPlayerMap.put(player.getClass(), list);
            data.mHost = mHost;
        }
        mLifecycleDataHashMap.put(mHost.hashCode(), data);

    }

    /**
     * mPlayer is cleared unless split screen is supported and another host has been bound since
     * this one. In that case the player remembered for the other visible host survives this
     * unbind; both paths then defer to the base unbind.
     */
    @Override
    public List<Player> unbind(@NonNull Fragment mHost, @NonNull Class playerClazz) {
        if (SplitScreenHelper.isSplitSupported(mHost.getContext()) && mHost.hashCode() != lastHostHashCode) {
            return super.unbind(mHost, playerClazz);
        } else {
            mPlayer = null;
            return super.unbind(mHost, playerClazz);
        }
    }


    /**
     * Runs the base handling first, then records the player so showLastFrameBitmapBg and the
     * background and foreground callbacks can reach it.
     */
    @Override
    public void onFragmentPaused(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentPaused(player, playerContext, fragment);
        this.mPlayer = player;
        // With a cut video showing, the cut layer is told to pause through the event and the
        // method ends, so no host pause and no last-frame background happen.
        if (isShowingCutVideo(playerContext) && playerContext.getGlobalEventBus() != null) {
            playerContext.getGlobalEventBus()
                    .post(new CutVideoPlayEvent(true));
            return;
        }
        //这里的逻辑只针对播放状态的处理
        if (playerContext.getMediaPlayerApi().isPlaying() && !PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentPaused pause player, state : " + playerContext.getPlayerInfo().getState() + ", isPlaying : " + playerContext.getMediaPlayerApi().isPlaying());
            // In picture-in-picture the video keeps playing and, by returning here, no last-frame
            // background is shown.
            if (PipControllerUtils.isInPip(playerContext)) {
                return;
            }
            playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
        }
        showLastFrameBitmapBg();
    }

    /**
     * Reads the player just stored by onFragmentPaused. The event is posted only when the state is
     * a pausing one, the video is not being cast and it is not audio-only playback.
     */
    private void showLastFrameBitmapBg() {
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getPlayerInfo() != null) {
            if (PlayerState.isPausingState(mPlayer.getPlayerContext().getPlayerInfo().getState())
                    && !mPlayer.getPlayerContext().isCasting()
                    && !mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying()) {//如果是音频播放，不设置封面
                mPlayer.getPlayerContext().getGlobalEventBus().post(new ShowLastFrameBitmapBgEvent());
            }
        }
    }


    /**
     * Base handling runs first. The cut checks then split the method: the state branches apply
     * only with no cut layer showing, and the cut-video event is reached only when a cut layer is
     * showing.
     */
    @Override
    public void onFragmentResumed(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        super.onFragmentResumed(player, playerContext, fragment);
        //如果是生命周期暂停的，这里需要恢复播放
        if (!isShowingCutImage(playerContext) && !isShowingCutVideo(playerContext)) {
            playerContext.getMediaPlayerApi();
            // A host pause set in onFragmentPaused is undone here, but resumeAfterPause restarts
            // only live or time-shift videos, so an ordinary video stays paused.
            if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState());
                resumeAfterPause(playerContext);
            } else if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_CARRIER && NetworkUtil.isWifi()) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState() + ", isWifi : " + NetworkUtil.isWifi());

                resumeAfterPause(playerContext);
            } else if ((playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER || playerContext.getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) && NetworkUtil.isWifi()) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState() + ", isWifi : " + NetworkUtil.isWifi());

                // The loading state is posted even when no restart follows. For example, with
                // liveStatus 3 the player shows LOADING_VIDEO and restartPlay is not called.
                playerContext.postPlayerState(PlayerState.LOADING_VIDEO);
                if (playerContext.getVideoInfo() != null) {
                    int liveStatus = playerContext.getVideoInfo().getLiveStatus();
                    if (liveStatus == 2 || liveStatus == 5) {
                        playerContext.getMediaPlayerApi().restartPlay();
                    }
                }
            } else if (playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND
                    || playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState());
                resumeAfterPause(playerContext);
            } else if (playerContext.getPlayerInfo().getState() == PlayerState.STOP_PLAY) {
                resumeAfterPause(playerContext);
            }
            // The landscape layout is announced again, the activity is switched and the root view
            // re-laid out, so the layout is restored after the host returns.
            if (playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, PlayerScreenStyle.LANDSCAPE_LW " + playerContext.getVideoInfo());
                // 发送横向布局通知
                BoolStateSubject.getInstance().dispatchState(true);
                AppUtils.switchScreenStyle(playerContext.getActivity(), true);
                if (playerContext.getPlayerRootView() != null) {
                    playerContext.getPlayerRootView().requestLayout();
                }
            }
            return;
        } else if (PlayerScreenStyle.LANDSCAPE_LW == playerContext.getPlayerInfo().getPlayerScreenStyle()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, PlayerScreenStyle.LANDSCAPE_LW " + playerContext.getVideoInfo());
            // 发送横向布局通知
            BoolStateSubject.getInstance().dispatchState(true);
            AppUtils.switchScreenStyle(playerContext.getActivity(), true);
            if (playerContext.getPlayerRootView() != null) {
                playerContext.getPlayerRootView().requestLayout();
            }
        }
        // Lets the cut video continue, matching the CutVideoPlayEvent(true) posted on pause.
        if (isShowingCutVideo(playerContext)) {
            playerContext.getGlobalEventBus()
                    .post(new CutVideoPlayEvent(false));
        }
    }


    /**
     * Null-tolerant: a missing context or hierarchy counts as not showing.
     */
    public boolean isShowingCutImage(PlayerContext playerContext) {
        return playerContext != null
                && playerContext.getPlayerHierarchy() != null
                && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    private boolean isShowingCutVideo(PlayerContext playerContext) {
        return playerContext != null
                && playerContext.getPlayerHierarchy() != null
                && playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }

    /**
     * Does nothing while a cut layer is showing, when there is no video info, or for videos that
     * are neither live nor time-shift. A stream restarts only when liveStatus is 2 or 5; with 3
     * nothing happens.
     */
    private void resumeAfterPause(PlayerContext playerContext) {
        if (!isShowingCutImage(playerContext) && !isShowingCutVideo(playerContext)) {
            VideoInfo mVideoInfo = playerContext.getVideoInfo();
            if (mVideoInfo == null) {
                return;
            }
            if ((mVideoInfo.isLive() || mVideoInfo.isTimeShift())) {
                // 直播、时移类视频，按直播状态重新开始播放
                int liveStatus = mVideoInfo.getLiveStatus();
                if (liveStatus == 2 || liveStatus == 5) {
                    playerContext.getMediaPlayerApi().restartPlay();
                }
            }
        }
    }

    // 切后台时，停止直播、时移类视频的播放
    @Override
    public void onSwitchBackground() {
        // Uses the player remembered at the last fragment pause; with none recorded only the base
        // handling runs.
        super.onSwitchBackground();
        if (mPlayer != null && PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
            return;
        }
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getVideoInfo() != null) {
            if (!isShowingCutImage(mPlayer.getPlayerContext())
                    && !isShowingCutVideo(mPlayer.getPlayerContext())) {
                VideoInfo mVideoInfo = mPlayer.getPlayerContext().getVideoInfo();
                if ((mVideoInfo.isLive() || mVideoInfo.isTimeShift())) {
                    // 直播、时移类视频停止播放
                    mPlayer.getPlayerContext().getMediaPlayerApi().stopPlay();
                }
            }
        }
    }

    // 切前台时，仅在直播页处理已停止的直播、时移类视频
    @Override
    public void onSwitchFront() {
        // The picture-in-picture check and the activity check both return before
        // super.onSwitchFront, so the base foreground handling runs only on top of a
        // VideoLiveActivity and never during picture-in-picture.
        if (mPlayer != null && PipControllerUtils.isInPip(mPlayer.getPlayerContext())) {
            return;
        }
        if (!CommonLifeCycle.getTopActivity().getClass().getSimpleName().equals("VideoLiveActivity")) {
            return;
        }
        super.onSwitchFront();
        if (mPlayer != null && mPlayer.getPlayerContext() != null && mPlayer.getPlayerContext().getVideoInfo() != null) {
            if (!isShowingCutImage(mPlayer.getPlayerContext())
                    && !isShowingCutVideo(mPlayer.getPlayerContext())) {
                PlayerContext playerContext = mPlayer.getPlayerContext();
                VideoInfo mVideoInfo = playerContext.getVideoInfo();
                // Only a video stopped by onSwitchBackground, and still live or time-shift with
                // liveStatus 2 or 5, is restarted. Any other state or status leaves the player as
                // it is.
                if (playerContext.getPlayerInfo().getState() == PlayerState.STOP_PLAY
                        && (mVideoInfo.isTimeShift() || mVideoInfo.isLive())) {
                    int liveStatus = mVideoInfo.getLiveStatus();
                    if (liveStatus == 2 || liveStatus == 5) {
                        playerContext.getMediaPlayerApi().restartPlay();
                    }
                }
            }
        }
    }

}
