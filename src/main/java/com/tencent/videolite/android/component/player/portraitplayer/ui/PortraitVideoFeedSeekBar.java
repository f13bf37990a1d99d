/*
 * Shows playback progress in a portrait feed on a 0–1000 scale, using two stacked seek bars: a
 * plain one while playing, and another one shown while dragging or after a user pause. Outside
 * code feeds player events in through onGetVideoDurationEvent, onUpdatePlayerStateEvent and
 * onVideoTickEvent, which keep both bars and the time labels in step. A drag swaps the bars
 * through startTrack and stopTrack and stops the player tick. On release, the bar position is
 * converted to milliseconds, and the player either seeks there or restarts from zero. Until init
 * supplies a PlayerContext, the event handlers return without doing anything.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeReporter;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitSeekingEvent;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitSeekBarSeekStateListener;

import app.touch.BoolStateSubject;

public class PortraitVideoFeedSeekBar extends FrameLayout {

    public static final String TAG = "PortraitVideoFeedSeekBar";
    /**
     * Resolution of both bars. Progress is position divided by duration times 1000, so 30000 ms of
     * 120000 ms gives 250.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;
    /**
     * Delay passed to HandlerUtils.postDelayed before the loading animation may appear.
     */
    public static final int TIME = 500;

    /**
     * Applied to both bars' enabled state, but only when a duration event runs initSeekBar.
     */
    public boolean mEnable;
    @Nullable
    public TimeTextView mCurrentTime;
    @Nullable
    public TimeTextView mTotalTime;
    @Nullable
    public RelativeLayout rlTime;
    public PortraitSeekBarSeekStateListener listener;
    /**
     * Visible during normal playback. Its progress is kept equal to seekingAndPauseSeekBar.
     */
    public AppCompatSeekBar playingSeekBar;
    /**
     * Visible while the user drags or after a user pause.
     */
    public AppCompatSeekBar seekingAndPauseSeekBar;
    @Nullable
    public LottieAnimationView lottieLoading;
    public PlayerContext playerContext;

    public PortraitVideoFeedSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public PortraitVideoFeedSeekBar(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitVideoFeedSeekBar(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.portrait_video_feed_seek_bar_view, this);
        playingSeekBar = findViewById(R.id.bar_play_seek_bar_def);
        seekingAndPauseSeekBar = findViewById(R.id.bar_play_seek_bar_act);
        lottieLoading = findViewById(R.id.portrait_loading);
        // Both bars share one listener, so a drag on either bar updates the time label and mirrors
        // into this bar.
        seekingAndPauseSeekBar.setVisibility(View.GONE);
        seekingAndPauseSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        playingSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // Returning true for ACTION_DOWN consumes the press before the seek bar's own touch
        // handling sees it. Every later event returns false and reaches the bar.
        seekingAndPauseSeekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Stores the collaborators, then applies the player's current state at once, so the bars match
     * a player that is already running.
     */
    public void init(PlayerContext playerContext, boolean enable,
            TimeTextView currentTime, TimeTextView totalTime,
            RelativeLayout rlTime, PortraitSeekBarSeekStateListener listener) {
        this.playerContext = playerContext;
        this.mEnable = enable;
        this.mCurrentTime = currentTime;
        this.mTotalTime = totalTime;
        this.rlTime = rlTime;
        this.listener = listener;
        if (playerContext != null && playerContext.getPlayerInfo() != null) {
            onUpdatePlayerStateEvent(playerContext.getPlayerInfo().getState());
        }
    }

    /**
     * The start position is max(skipStart, currentPosition). For example, a skipStart of 5000 with
     * position 0 and duration 100000 gives progress 50.
     */
    public void onGetVideoDurationEvent(GetVideoDurationEvent event) {
        if (null == playerContext) {
            return;
        }
        long currentPosition = 0;
        if (playerContext.getVideoInfo() != null) {
            currentPosition = Math
                    .max(playerContext.getVideoInfo().getVideoSkipStart(),
                            playerContext.getVideoInfo().getCurrentPosition());
        }
        long duration = event.getDuration();
        // An out-of-range position leaves progress and the current label unchanged, but the total
        // label is still set. With zero duration and zero position, 0/0 is NaN in float, and the
        // cast turns it into progress 0.
        if (currentPosition <= duration && currentPosition >= 0) {
            seekingAndPauseSeekBar
                    .setProgress((int) ((float) currentPosition / duration * PROGRESS_MAX_LENGTH));
            playingSeekBar
                    .setProgress((int) ((float) currentPosition / duration * PROGRESS_MAX_LENGTH));
            mCurrentTime.setTime(currentPosition);
        }
        mTotalTime.setTime(duration);
        // This is the only place where max and enabled state are applied to the bars.
        initSeekBar();
    }

    private void initSeekBar() {
        seekingAndPauseSeekBar.setMax(PROGRESS_MAX_LENGTH);
        seekingAndPauseSeekBar.setEnabled(mEnable);
        seekingAndPauseSeekBar.setVisibility(GONE);
        initDefSeekBar();
    }

    /**
     * Re-shows the playing bar and installs the same handler that consumes ACTION_DOWN.
     */
    private void initDefSeekBar() {
        UIHelper.setViewVisibility(playingSeekBar, VISIBLE);
        playingSeekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });
        playingSeekBar.setMax(PROGRESS_MAX_LENGTH);
        playingSeekBar.setEnabled(mEnable);
    }

    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags are handled. The value is converted back to ms from the total label,
            // so 250 with a total of 120000 ms shows 30000. Mirroring keeps the seeking bar equal
            // when the drag began on the playing bar.
            if (fromUser && null != mTotalTime) {
                long currentTimeMs = (long) ((progress / (float) PROGRESS_MAX_LENGTH)
                        * mTotalTime.getTimeMs());
                mCurrentTime.setTime(currentTimeMs);
                seekingAndPauseSeekBar.setProgress(seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // onStopTrackingTouch does not repeat this position check.
            if (!needOnTouch()) {
                return;
            }
            // Broadcasts true through BoolStateSubject. Release sends false unless portrait clear
            // mode is on.
            BoolStateSubject.getInstance().dispatchState(true);
            startTrack();
            seekingAndPauseSeekBar.setProgress(seekBar.getProgress());
            if (playerContext != null && playerContext.getMediaPlayerApi() != null) {
                // Stops the player tick, so onVideoTickEvent does not move the bars under the
                // finger. Release restarts it on the seek path.
                playerContext.getMediaPlayerApi().stopTick();
            }
            if (lottieLoading != null) {
                AppUIUtils.setVisibility(lottieLoading, false);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (playerContext != null) {
                if (!playerContext.getPlayerInfo().isPortraitClearMode()) {
                    BoolStateSubject.getInstance().dispatchState(false);
                }
                // Despite its name, progress holds a target time in ms. Duration comes from
                // VideoInfo when it is positive, otherwise from the total label. For example, 500
                // of 1000 over 60000 ms gives 30000.
                int progress = 0;
                long totalTimeMs = 0L;
                if (playerContext.getVideoInfo() != null
                        && playerContext.getVideoInfo().getDuration() > 0) {
                    totalTimeMs = playerContext.getVideoInfo().getDuration();
                } else if (mTotalTime != null) {
                    totalTimeMs = mTotalTime.getTimeMs();
                }
                // Without a total label, progress stays 0, so the seek goes to the start.
                if (mTotalTime != null) {
                    progress = (int) (totalTimeMs * (seekBar.getProgress() / (float)
                            PROGRESS_MAX_LENGTH));
                }
                // A completed video, or a target past the VideoInfo duration, restarts playback
                // from 0 instead of seeking.
                if (PlayerState.isCompleteState(playerContext.getPlayerInfo().getState())
                        || (playerContext.getVideoInfo() != null
                        && progress > playerContext
                        .getVideoInfo().getDuration())) {
                    playerContext.getMediaPlayerApi().seekTo(0);
                    if (playerContext.getVideoInfo() != null) {
                        playerContext.getVideoInfo().setCurrentPosition(0);
                    }
                    playerContext.getMediaPlayerApi().startPlay();
                } else {
                    // In the try-play-timeout state, release does not seek or restart the tick. It
                    // only restores the bars.
                    if (!PlayerState.isTryPlayTimeoutState(playerContext.getPlayerInfo().getState())) {
                        // 1: seek status
                        playerContext.getPlayerInfo().setStatusIn(1);
                        // onVideoTickEvent returns early unless getPlayerInfo().isOutOfStatus(1)
                        // is true, so the status set above gates those tick updates.
                        playerContext.getMediaPlayerApi().seekTo(progress);
                        playerContext.getMediaPlayerApi().startTick();
                        if (playerContext.getVideoInfo() != null) {
                            playerContext.getVideoInfo().setCurrentPosition(progress);
                        }
                    }
                }
                stopTrack();
                ClearModeReporter.reportPortraitSeekBarClick(playerContext);
            }
            // Reported even when no PlayerContext is set.
            EventCollector.getInstance().onStopTrackingTouch(seekBar);
        }
    };

    // 只有控件位于屏幕最左侧时才响应拖动
    private boolean needOnTouch() {
        // getLocationOnScreen fills in the x and y screen coordinates. Only x is compared with 0.
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        if (location[0] == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Marks VideoInfo as seeking, posts OnPortraitSeekingEvent(true), shows the time row and the
     * seeking bar, hides the playing bar, and notifies the listener. stopTrack undoes each of
     * these steps.
     */
    private void startTrack() {
        if (null != playerContext) {
            if (playerContext.getVideoInfo() != null) {
                playerContext.getVideoInfo().setPortraitBarIsSeeking(true);
            }
            playerContext.getGlobalEventBus().post(new OnPortraitSeekingEvent(true));
        }
        UIHelper.setViewVisibility(rlTime, VISIBLE);
        UIHelper.setViewVisibility(seekingAndPauseSeekBar, VISIBLE);
        UIHelper.setViewVisibility(playingSeekBar, GONE);
        if (listener != null) {
            listener.startTrack();
        }
        LogTools.logInfo2(TAG, "startTrack");
    }

    private void stopTrack() {
        if (null != playerContext) {
            if (playerContext.getVideoInfo() != null) {
                playerContext.getVideoInfo().setPortraitBarIsSeeking(false);
            }
            playerContext.getGlobalEventBus().post(new OnPortraitSeekingEvent(false));
        }
        UIHelper.setViewVisibility(rlTime, GONE);
        UIHelper.setViewVisibility(seekingAndPauseSeekBar, GONE);
        UIHelper.setViewVisibility(playingSeekBar, VISIBLE);

        if (listener != null) {
            listener.stopTrack();
        }
        LogTools.logInfo2(TAG, "stopTrack");
    }

    /**
     * A complete state resets the bars to 0. A user pause shows the seeking bar, and a playing
     * state shows the playing bar. Other states leave visibility alone, but the loading view is
     * always updated.
     */
    public void onUpdatePlayerStateEvent(PlayerState state) {
        LogTools.logInfo2(TAG, "onUpdatePlayerStateEvent: " + state);
        if (PlayerState.isCompleteState(state)) {
            // The reset needs VideoInfo to be present, even though setBarProgress does not read
            // it.
            if (null != playerContext && playerContext.getVideoInfo() != null) {
                setBarProgress(0);
            }
        } else if (PlayerState.PAUSING_BY_USER == state) {
            UIHelper.setViewVisibility(playingSeekBar, GONE);
            UIHelper.setViewVisibility(seekingAndPauseSeekBar, VISIBLE);
        } else if (PlayerState.isPlayingState(state)) {
            UIHelper.setViewVisibility(playingSeekBar, VISIBLE);
            UIHelper.setViewVisibility(seekingAndPauseSeekBar, GONE);
        }
        updateSeekBarLoadingView(state);
    }

    /**
     * Whatever the argument, this also hides the seeking bar and sets both time labels to 0.
     */
    private void setBarProgress(int progress) {
        playingSeekBar.setProgress(progress);
        seekingAndPauseSeekBar.setProgress(progress);
        seekingAndPauseSeekBar.setVisibility(View.GONE);
        if (null != mCurrentTime) {
            mCurrentTime.setTime(0);
        }
        if (null != mTotalTime) {
            mTotalTime.setTime(0);
        }
    }

    /**
     * Removing the callback before posting keeps at most one delayed check pending when state
     * events arrive quickly.
     */
    private void updateSeekBarLoadingView(PlayerState state) {
        if (state.isBeforeState(PlayerState.PLAYING)) {
            HandlerUtils.removeCallbacks(mLoadingRunnable);
            HandlerUtils.postDelayed(mLoadingRunnable, TIME);
        } else {
            HandlerUtils.removeCallbacks(mLoadingRunnable);
            if (lottieLoading != null) {
                lottieLoading.cancelAnimation();
                UIHelper.setViewVisibility(lottieLoading, GONE);
            }
        }
    }

    /**
     * 延迟显示加载动画
     */
    public Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // The state is read again when the runnable fires, because it may have changed during
            // the delay.
            if (null == playerContext || playerContext.getPlayerInfo() == null
                    || playerContext.getPlayerInfo().getState() == null) {
                return;
            }
            if (playerContext.getPlayerInfo().getState().isBeforeState(PlayerState.PLAYING)) {
                UIHelper.setViewVisibility(lottieLoading, VISIBLE);
                // Skips playAnimation while the animation is already running, so it is not
                // restarted.
                if (!lottieLoading.isAnimating()) {
                    lottieLoading.playAnimation();
                }
            } else {
                lottieLoading.cancelAnimation();
                UIHelper.setViewVisibility(lottieLoading, GONE);
            }
        }
    };

    // 定时更新进度条
    public void onVideoTickEvent(VideoTickEvent event, boolean isEnd) {
        // Each tick reads position and duration straight from the media player API rather than
        // from the event.
        if (playerContext == null) {
            return;
        }
        VideoInfo videoInfo = playerContext.getVideoInfo();
        // 1: seek status
        if (videoInfo == null || videoInfo.isLive() || !playerContext.getPlayerInfo()
                .isOutOfStatus(1)) {
            return;
        }
        long time = playerContext.getMediaPlayerApi().getCurrentPosition();
        long duration = playerContext.getMediaPlayerApi().getDuration();
        // The total label is refreshed on every tick before the range check. A time below 0 or
        // above the total then leaves the bars unchanged.
        mTotalTime.setTime(duration);
        if (time > mTotalTime.getTimeMs() || time < 0) {
            return;
        }
        // For example, 45000 of 90000 ms gives 0.5, and the bars are set to 500.
        float position = time / (float) mTotalTime.getTimeMs();
        seekingAndPauseSeekBar.setProgress((int) (position * PROGRESS_MAX_LENGTH));
        // Makes the playing bar visible on every accepted tick, without hiding the seeking bar.
        playingSeekBar.setVisibility(VISIBLE);
        playingSeekBar.setProgress((int) (position * PROGRESS_MAX_LENGTH));
        mCurrentTime.setTime(time);
        // A zero reading is not stored, so it never overwrites the saved position.
        if (playerContext.getVideoInfo() != null && time != 0) {
            playerContext.getVideoInfo().setCurrentPosition(time);
        }
    }
}
