/*
 * Portrait-mode progress bar for the player that stacks three seek bars on a 0–1000 scale: a
 * default bar and a long-video bar, one of which is shown when idle, and an active bar shown while
 * dragging or when the user pauses. The host supplies the player context and the time and loading
 * views through init, then forwards duration, player-state and tick events to the matching
 * on…Event methods. A drag on any bar goes through one shared change listener, which mirrors
 * progress to the active bar and enters a seeking mode. On release it seeks the media player and
 * resumes ticking. Whether the long bar is used depends on the total time compared with a
 * configured threshold in seconds.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.ClearModeReporter;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitSeekingEvent;

import app.config.flags.AppContextHolder;
import app.touch.BoolStateSubject;
import app.ui.util.TimeUtils;
import app.config.flags.KvConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class PortraitSeekBar extends FrameLayout {
    /**
     * Max for every bar; progress p maps to p/1000 of the total time, e.g. 250 of 1000 over 200000
     * ms is 50000 ms.
     */
    public static final int PROGRESS_MAX_LENGTH = 1000;
    /**
     * Prefix that getDataKey looks for and strips; it is only compared and removed, never parsed.
     */
    private static final String SCHEME_DATA_KEY = "zalnetia://pelvania.com/FollowActorPage?dataKey=";

    /**
     * Shown during a drag or a user pause in place of the idle bar; its progress is kept equal to
     * whichever bar the user moves.
     */
    public AppCompatSeekBar actSeekBar;
    @Nullable
    public TextView tvProgress;
    @Nullable
    public RelativeLayout rlTime;
    @Nullable
    public ViewGroup contentLayout;
    @Nullable
    public TimeTextView mCurrentTime;
    @Nullable
    public TimeTextView mTotalTime;
    @Nullable
    public LottieAnimationView lottieLoading;
    /**
     * These stay null or false until init runs; the event handlers return early only when
     * playerContext is null.
     */
    public PlayerContext playerContext;
    public boolean mEnable;
    /**
     * Idle bar for videos below the long-video threshold; longDefSeekBar takes its place for long
     * ones, as picked by isLongVideo.
     */
    public AppCompatSeekBar defSeekBar;
    public AppCompatSeekBar longDefSeekBar;
    public Context context;

    public PortraitSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public PortraitSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then added below, so the layout root becomes the single
        // child of this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.portrait_seek_bar_view, null);
        defSeekBar = view.findViewById(R.id.bar_play_seek_bar_def);
        longDefSeekBar = view.findViewById(R.id.bar_play_seek_bar_long_def);
        actSeekBar = view.findViewById(R.id.bar_play_seek_bar_act);
        actSeekBar.setVisibility(View.GONE);
        // All three bars share one listener, so a drag on any of them runs the same tracking and
        // seek path.
        actSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        defSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        longDefSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // Consuming ACTION_DOWN keeps the SeekBar's own touch handling from seeing the press;
        // later events return false and reach the bar.
        actSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
        addView(view);
    }

    /**
     * True only when this view's left edge is at screen x 0; when false, a drag start only hides
     * the progress text and skips the seeking mode.
     */
    private boolean needOnTouch() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[0] == 0;
    }

    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps the 0–1000 progress to milliseconds for the current-time label, e.g. 500 over
            // 90000 ms shows 45000. Only user changes count, so setProgress calls made by ticks do
            // not feed back here.
            if (fromUser && mTotalTime != null) {
                long newTime = (long) ((progress / 1000f) * mTotalTime.getTimeMs());
                mCurrentTime.setTime(newTime);
                actSeekBar.setProgress(seekBar.getProgress());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (tvProgress != null) {
                tvProgress.setVisibility(View.GONE);
            }
            if (!needOnTouch()) {
                return;
            }
            // Order: announce the drag, switch the views, then stop the player tick so tick events
            // stop overwriting the bar while the finger moves.
            BoolStateSubject.getInstance().dispatchState(true);
            startTrack();
            actSeekBar.setProgress(seekBar.getProgress());
            if (playerContext != null && playerContext.getMediaPlayerApi() != null) {
                playerContext.getMediaPlayerApi().stopTick();
            }
            if (lottieLoading != null) {
                AppUIUtils.setVisibility(lottieLoading, false);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (tvProgress != null) {
                tvProgress.setVisibility(View.VISIBLE);
            }
            if (playerContext != null) {
                if (!playerContext.getPlayerInfo().isPortraitClearMode()) {
                    BoolStateSubject.getInstance().dispatchState(false);
                }
                // Despite its name this is a position in milliseconds, e.g. 750 over 120000 ms
                // gives 90000.
                int newProgress =
                        mTotalTime != null ? (int) (mTotalTime.getTimeMs() * (seekBar.getProgress() / 1000f))
                                : 0;
                // Releasing on a completed video, or at or past the duration, restarts from the
                // beginning instead of seeking there.
                if (PlayerState.isCompleteState(playerContext.getPlayerInfo().getState())
                        || (playerContext.getVideoInfo() != null
                                && newProgress >= playerContext.getVideoInfo().getDuration())) {
                    //播放完成再拖动时，重新播放
                    playerContext.getMediaPlayerApi().seekTo(0);
                    if (playerContext.getVideoInfo() != null) {
                        playerContext.getVideoInfo().setCurrentPosition(0);
                    }
                    playerContext.getMediaPlayerApi().startPlay();
                } else {
                    // In the try-play timeout state no seek happens, but seeking mode still ends
                    // below. Status 1 is the value that onVideoTickEvent checks through
                    // isOutOfStatus before it updates the bars.
                    if (!PlayerState.isTryPlayTimeoutState(playerContext.getPlayerInfo().getState())) {
                        playerContext.getPlayerInfo().setStatusIn(1);
                        playerContext.getMediaPlayerApi().seekTo(newProgress);
                        playerContext.getMediaPlayerApi().startTick();
                        if (playerContext.getVideoInfo() != null) {
                            playerContext.getVideoInfo().setCurrentPosition(newProgress);
                        }
                        updateProgressTextView(newProgress, playerContext.getMediaPlayerApi().getDuration());
                    }
                }
                stopTrack();
                ClearModeReporter.reportPortraitSeekBarClick(playerContext);
            }
            // Runs even without a player context, so the collector sees every drag end.
            EventCollector.getInstance().onStopTrackingTouch(seekBar);
        }
    };

    /**
     * Marks the video as seeking, posts the seeking event, and swaps the idle bar, content layout
     * and time row for the active bar; stopTrack undoes each of these steps.
     */
    private void startTrack() {
        if (playerContext != null) {
            // 拖起来
            if (playerContext.getVideoInfo() != null) {
                playerContext.getVideoInfo().setPortraitBarIsSeeking(true);
            }
            playerContext.getGlobalEventBus().post(new OnPortraitSeekingEvent(true));
        }

        actSeekBar.setVisibility(View.VISIBLE);
        hideDefaultSeekBar();
        UIHelper.setViewVisibility(contentLayout, View.GONE);
        UIHelper.setViewVisibility(rlTime, View.VISIBLE);
    }

    private void stopTrack() {
        if (playerContext != null) {
            if (playerContext.getVideoInfo() != null) {
                playerContext.getVideoInfo().setPortraitBarIsSeeking(false);
            }
            playerContext.getGlobalEventBus().post(new OnPortraitSeekingEvent(false));
        }
        actSeekBar.setVisibility(View.GONE);
        showDefaultSeekBar();
        UIHelper.setViewVisibility(contentLayout, View.VISIBLE);
        UIHelper.setViewVisibility(rlTime, View.GONE);
    }

    /**
     * Reapplies max 1000 and the enabled flag each time a duration arrives, and shows only the
     * idle bar that matches the current total time.
     */
    private void initSeekBar() {
        actSeekBar.setMax(PROGRESS_MAX_LENGTH);
        actSeekBar.setEnabled(mEnable);
        actSeekBar.setVisibility(View.GONE);
        if (isLongVideo()) {
            initLongDefSeekBar();
        } else {
            initDefSeekBar();
        }
    }

    private void initDefSeekBar() {
        longDefSeekBar.setVisibility(GONE);
        defSeekBar.setVisibility(VISIBLE);
        defSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
        defSeekBar.setMax(PROGRESS_MAX_LENGTH);
        defSeekBar.setEnabled(mEnable);
    }

    /**
     * Mirrors initDefSeekBar with the roles of the two idle bars swapped, including the same
     * ACTION_DOWN-consuming touch listener.
     */
    private void initLongDefSeekBar() {
        longDefSeekBar.setVisibility(VISIBLE);
        defSeekBar.setVisibility(GONE);
        longDefSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
        longDefSeekBar.setMax(PROGRESS_MAX_LENGTH);
        longDefSeekBar.setEnabled(mEnable);
    }

    /**
     * Touches only one idle bar, chosen by the current total time, so the other keeps whatever
     * visibility it had.
     */
    private void hideDefaultSeekBar() {
        if (isLongVideo()) {
            longDefSeekBar.setVisibility(GONE);
        } else {
            defSeekBar.setVisibility(GONE);
        }
    }

    private void showDefaultSeekBar() {
        if (isLongVideo()) {
            longDefSeekBar.setVisibility(VISIBLE);
        } else {
            defSeekBar.setVisibility(VISIBLE);
        }
    }

    // 总时长不小于配置的秒数时视为长视频
    private boolean isLongVideo() {
        // The config's time field is in seconds. If parsing fails or the field is missing, limit
        // stays 0, so any video with a total-time view counts as long. E.g. time 300 marks 300000
        // ms or more as long. Without a total-time view a video is never long.
        long limit = 0L;
        try {
            JSONObject jsonObject = new JSONObject((String) KvConfig.verticalProgressbarShowTime.getValue());
            limit = jsonObject.optLong("time");
        } catch (JSONException e) {
        }
        return mTotalTime != null && mTotalTime.getTimeMs() >= limit * 1000;
    }

    // 去掉关注页链接前缀，返回其后的 dataKey
    public String getDataKey(VideoInfo videoInfo) {
        // Returns an empty string when any link in the chain is null, the URL is empty, or the URL
        // lacks the prefix; replace removes every occurrence of the prefix, not only a leading
        // one.
        if (videoInfo != null && videoInfo.getFollowActorItem() != null
                && videoInfo.getFollowActorItem().actorItem != null
                && videoInfo.getFollowActorItem().actorItem.action != null
                && !TextUtils.isEmpty(videoInfo.getFollowActorItem().actorItem.action.url)) {
            String url = videoInfo.getFollowActorItem().actorItem.action.url;
            if (url.contains(SCHEME_DATA_KEY)) {
                return url.replace(SCHEME_DATA_KEY, "");
            }
        }
        return "";
    }

    /**
     * Only stores references; nothing is shown or configured until the first duration event calls
     * initSeekBar.
     */
    public void init(PlayerContext playerContext, boolean enable, ViewGroup contentLayout, TimeTextView currentTime,
            TimeTextView totalTime, RelativeLayout rlTime, LottieAnimationView lottieLoading) {
        this.playerContext = playerContext;
        mEnable = enable;
        this.contentLayout = contentLayout;
        mCurrentTime = currentTime;
        mTotalTime = totalTime;
        this.rlTime = rlTime;
        this.lottieLoading = lottieLoading;
    }

    public void onGetVideoDurationEvent(GetVideoDurationEvent event) {
        if (playerContext == null) {
            return;
        }
        // Starts from the later of the skip-start point and the saved position, e.g. skip 5000 ms,
        // saved 0, duration 100000 gives progress 50. Out-of-range values leave progress
        // untouched, but the total time is still set.
        long timeMs =
                playerContext.getVideoInfo() != null
                        ? Math.max(playerContext.getVideoInfo().getVideoSkipStart(),
                                playerContext.getVideoInfo().getCurrentPosition())
                        : 0;
        if (timeMs <= event.getDuration() && timeMs >= 0) {
            actSeekBar.setProgress((int) (1000f * (timeMs / (float) event.getDuration())));
            if (isLongVideo()) {
                longDefSeekBar.setProgress((int) (1000f * (timeMs / (float) event.getDuration())));
            } else {
                defSeekBar.setProgress((int) (1000f * (timeMs / (float) event.getDuration())));
            }
            mCurrentTime.setTime(timeMs);
        }
        // Total time is set before initSeekBar so that its long or short choice reflects the new
        // duration.
        mTotalTime.setTime(event.getDuration());
        initSeekBar();
    }

    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        // Completion resets every bar and both time labels to zero; a user pause shows the active
        // bar with the lighter text color, and any playing state restores the idle bar.
        if (PlayerState.isCompleteState(event.getPlayerState())) {
            if (playerContext != null && playerContext.getVideoInfo() != null) {
                //播放完成, 停留在开始状态
                setBarProgress(0);
            }
        } else if (PlayerState.PAUSING_BY_USER == event.getPlayerState()) {
            hideDefaultSeekBar();
            actSeekBar.setVisibility(View.VISIBLE);
            if (tvProgress != null) {
                tvProgress.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_c2c4cb));
            }
        } else if (PlayerState.isPlayingState(event.getPlayerState())) {
            showDefaultSeekBar();
            actSeekBar.setVisibility(View.GONE);
            if (tvProgress != null) {
                tvProgress.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_747884));
            }
        }
    }

    public void onVideoTickEvent(VideoTickEvent event, boolean playerStateIsGone) {
        if (playerContext == null) {
            return;
        }
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo != null && videoInfo.isLive()) {
            //直播视频不用更新seek进度
            return;
        }
        // Updates only while isOutOfStatus(1) holds. The total time is refreshed from the player
        // before the ratio is computed, e.g. position 30000 of 60000 gives 500.
        if (playerContext.getPlayerInfo().isOutOfStatus(1)) {
            long position = playerContext.getMediaPlayerApi().getCurrentPosition();
            long duration = playerContext.getMediaPlayerApi().getDuration();
            mTotalTime.setTime(duration);
            if (position <= mTotalTime.getTimeMs() && position >= 0) {
                actSeekBar.setProgress((int) (1000f * (position / (float) mTotalTime.getTimeMs())));
                if (isLongVideo()) {
                    longDefSeekBar.setVisibility(VISIBLE);
                    defSeekBar.setVisibility(GONE);
                    longDefSeekBar.setProgress((int) (1000f * (position / (float) mTotalTime.getTimeMs())));
                } else {
                    longDefSeekBar.setVisibility(GONE);
                    defSeekBar.setVisibility(VISIBLE);
                    defSeekBar.setProgress((int) (1000f * (position / (float) mTotalTime.getTimeMs())));
                }
                mCurrentTime.setTime(position);
                updateProgressTextView(position, duration);
                // A zero position is not saved, so a tick at 0 does not overwrite a remembered
                // position.
                if (playerContext.getVideoInfo() != null && position != 0) {
                    playerContext.getVideoInfo().setCurrentPosition(position);
                }
            }
        }
    }

    /**
     * Writes position/duration using the truncated clock format; nothing happens until a text view
     * is set.
     */
    private void updateProgressTextView(long position, long duration) {
        if (tvProgress != null) {
            tvProgress.setText(TimeUtils.formatClockTruncated(position) + "/" + TimeUtils.formatClockTruncated(duration));
        }
    }

    /**
     * Sets all three bars to the same raw 0–1000 value, always zeroes both time labels whatever
     * the progress, and hides the active bar.
     */
    public void setBarProgress(int progress) {
        longDefSeekBar.setProgress(progress);
        defSeekBar.setProgress(progress);
        actSeekBar.setProgress(progress);
        actSeekBar.setVisibility(View.GONE);
        if (mCurrentTime != null) {
            mCurrentTime.setTime(0);
        }
        if (mTotalTime != null) {
            mTotalTime.setTime(0);
        }
    }

    public void setProgressTextView(TextView tv) {
        tvProgress = tv;
    }
}
