/*
 * Plays a video into a caller-supplied container through a lazily built Player that draws into its
 * own FrameLayout. play calls ensurePlayer and then loadVideo, which moves rootView into the
 * container, picks a live or an on-demand VideoInfo, and notifies the listener before loading.
 * ensurePlayer registers this object on the player's event bus, which feeds the two @Subscribe
 * handlers. One handler maps state changes to int codes for the listener; the other pauses
 * playback on ticks while the view is off screen. prepare, pausePlay, release and stopPlay all act
 * on the single player and rootView pair.
 */
package app.player.impl;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;

import app.videoplayer.VideoInfoBean;
import app.videoplayer.VideoPlayer.PlaybackListener;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.net.util.NetworkUtil;
import app.eventbus.index.log.api.LogHelper;
import n.z.h0.a.t0.report.ReportBean;
import player.proxy.api.PlayerProxy;

import org.greenrobot.eventbus.Subscribe;

/**
 * 纯显示
 */
public class PurePlayerView implements PlayerProxy {

    public static final String TAG = "PurePlayer";

    /**
     * Holds the video of the current load; loadVideo sets it and stopPlay clears it, and
     * stopPlay's guard makes a second stop do nothing.
     */
    public VideoInfoBean videoData;

    public Player player;

    // 播放需提供的容器视图
    public FrameLayout rootView;
    // 轮播视图是否可见
    public boolean loopViewVisible;

    // 主体
    public Object host;

    // 监听
    public PlaybackListener listener;

    /**
     * Keeps only the builder's tag, which ensurePlayer passes to the player as its host.
     */
    public PurePlayerView(app.videoplayer.PlayerBuilder builder) {
        host = builder.getTag();
    }

    // 是否可用
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setEnable(boolean b) {

    }


    /**
     * 确保播放器初始化了
     */
    private void ensurePlayer(Context context) {
        // Creates player and rootView together, so a non-null player implies a non-null rootView;
        // pausePlay, prepare, release and stopPlay rely on this.
        if (player == null) {
            rootView = new FrameLayout(context);
            player = PlayerBuilder.newBuilder()
                    .container(rootView)
                    .style(PlayerStyle.PURE_VIDEO)
                    .host(host)
                    .playerLayerType(PlayerLayerType.TEXTURE_VIEW)
                    .cache(false)
                    .build();
            player.setActive(true);
            player.isPlayerEnable();
            // Routes the player's events to the @Subscribe handlers below.
            player.registerPlayerEventBus(this);
        }
    }

    /**
     * 加载视频
     */
    private void loadVideo(ViewGroup playerContainer, VideoInfoBean videoInfo,
            PlaybackListener listener) {
        // Expects ensurePlayer to have run, since rootView is dereferenced below, and expects a
        // non-null listener, since onStart is called on it.
        this.videoData = videoInfo;
        this.listener = listener;
        ViewParent rootViewParent = rootView.getParent();
        if (rootViewParent != null) {
            // Detaches rootView only from a different parent, so reloading into the same container
            // keeps it attached and skips the re-add below.
            if (rootViewParent != playerContainer) {
                ((ViewGroup) rootViewParent).removeView(rootView);
            }
        }

        if (rootView.getParent() == null) {
            playerContainer.addView(rootView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

        Rect rect = new Rect();
        // The visibility result is only logged and does not affect whether the video loads.
        boolean isVisible = playerContainer.getLocalVisibleRect(rect);
        LogHelper.logWarn(TAG,
                "loadVideo videoInfo:" + videoInfo.toString() + "playerContainer isVisible:"
                        + isVisible + " rect:" + rect.toString());
        VideoInfo info;
        // Builds a pure live info only when both pid and sessionId are non-empty; if either is
        // empty, the vid-based info from VideoInfoHelper2 is used instead.
        if (!TextUtils.isEmpty(videoInfo.pid) && !TextUtils.isEmpty(videoInfo.sessionId)) {
            info = VideoInfoBuilder.makePureLiveInfo(videoInfo.pid, videoInfo.sessionId);
        } else {
            info = VideoInfoHelper2.buildVideoInfo(videoInfo);
        }
        info.setPlayActSource(1);
        // The listener receives onStart before the player is asked to load.
        this.listener.onStart(videoInfo);

        player.setActive(true);

        // Copies the impression report event into the shared ReportBean before player.loadVideo is
        // called.
        ReportBean.obtain().copyFrom(ImpressionHelper.createReportEvent(videoInfo.impression));
        player.loadVideo(info);
        // Mutes output exactly when videoInfo.live is true, so live items start silent and other
        // items start with sound.
        player.getPlayerContext().getMediaPlayerApi().setOutputMute(videoInfo.live);
    }

    /**
     * 是否可以使用播放器
     */
    private boolean canUsePlayer(Context context) {
        boolean closeAutoPlay = (Boolean) KvConfig.operatorAutoPlayStatus.getValue();
        return NetworkUtil.isMobileNetworkType(context) && !closeAutoPlay;
    }

    @Override
    public void prepare() {
        // Resumes only while rootView is attached to a container.
        if (player != null) {
            if (rootView.getParent() != null) {
                player.resume();
            }
        }
    }

    @Override
    public void play(ViewGroup playerContainer, VideoInfoBean videoData, boolean isOnlyPlayAudio,
            PlaybackListener listener) {
        ensurePlayer(playerContainer.getContext());
        // In audio-only mode, a player that is already playing or paused is resumed rather than
        // reloaded, so videoData and listener stay as they were from the previous load.
        if (player != null && isOnlyPlayAudio) {
            PlayerState state = player.getPlayerContext().getPlayerInfo().getState();
            if (PlayerState.isPlayingState(state) || PlayerState.isPausingState(state)) {
                player.resume();
                return;
            }
        }
        loadVideo(playerContainer, videoData, listener);
    }

    @Override
    public void setMuted(boolean b) {
        // Stores b as loopViewVisible, which onVideoTickEvent reads to decide whether an
        // off-screen player should pause; it does not change the audio.
        loopViewVisible = b;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Branches are tested in order and the first match wins, so a state that satisfies several
        // predicates gets the earlier code. The codes are: loading 1, preparing 2, prepared 3,
        // playing 5, pausing 6, error 7, stop 4, play or seek completion 8, try-play timeout 9,
        // and 0 for anything else.
        int state;
        PlayerState stateValue = event.getPlayerState();
        if (stateValue == PlayerState.LOADING_VIDEO) {
            state = 1;
        } else if (stateValue == PlayerState.VIDEO_PREPARING) {
            state = 2;
        } else if (stateValue == PlayerState.VIDEO_PREPARED) {
            state = 3;
        } else if (PlayerState.isPlayingState(stateValue)) {
            state = 5;
        } else if (PlayerState.isPausingState(stateValue)) {
            state = 6;
        } else if (PlayerState.isErrorState(stateValue)) {
            state = 7;
        } else if (PlayerState.isStopState(stateValue)) {
            state = 4;
        } else if (stateValue == PlayerState.PLAY_COMPLETION
                || stateValue == PlayerState.SEEK_COMPLETION) {
            state = 8;
        } else if (stateValue == PlayerState.TRY_PLAY_TIMEOUT) {
            state = 9;
        } else {
            state = 0;
        }
        // listener stays null until the first loadVideo, so events that arrive before then are
        // dropped.
        if (listener != null) {
            listener.onUpdateState(state);
        }
    }

    @Subscribe
    public void onVideoTickEvent(VideoTickEvent event) {
        // Acts only while playing. If rootView is missing, not shown, or fully clipped so that
        // getLocalVisibleRect returns false, playback pauses; when loopViewVisible is true, it
        // only logs.
        if (PlayerState.isPlayingState(event.getPlayerState())) {
            if (rootView == null || !rootView.isShown()
                    || !rootView.getLocalVisibleRect(new Rect())) {
                // 播放器自己不可见时候
                if (loopViewVisible) {
                    LogHelper.logWarn(TAG,
                            "onVideoTickEvent mPlayerRootView not visible------but all loopView is visible");
                } else {
                    pausePlay();
                    LogHelper.logWarn(TAG,
                            "onVideoTickEvent mPlayerRootView not visible------and all loopView not visible");
                }
            }
        }
    }

    @Override
    public void pausePlay() {
        if (player != null) {
            // Skips pausing when rootView is detached, as it is after stopPlay or release has
            // removed it.
            if (rootView.getParent() != null) {
                player.pause();
            }
        }
    }

    @Override
    public void release() {
        // Detaches rootView from whatever parent holds it, then releases the player.
        if (player != null) {
            ViewParent viewParent = rootView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(rootView);
            }
            player.release();
        }
    }

    @Override
    public void stopPlay() {
        // Requires a loaded video. onEnd receives the video being stopped, then rootView is
        // detached, and videoData is cleared last.
        if (player != null && videoData != null) {
            player.stop();
            if (listener != null) {
                listener.onEnd(videoData);
            }
            ViewParent viewParent = rootView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(rootView);
            }
            videoData = null;
        }
    }
}
