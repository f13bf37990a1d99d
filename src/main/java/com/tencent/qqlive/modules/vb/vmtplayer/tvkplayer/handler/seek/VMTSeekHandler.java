/*
 * Routes seek requests by type and keeps the seek state held in player info. seekTo dispatches to
 * an accurate, live or normal seek, which normally ends in afterSeek. It then records the target
 * as last seek time and display time and marks the player as seeking. The handler registers itself
 * as the seek-complete listener on create and clears it on release. On completion, run on the main
 * thread, it sends a seek-ended event and recomputes the seek offset after a delay; for a live
 * seek, onVideoPrepared also counts as its completion.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.seek;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.seek.OnReplayEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.seek.OnSeekStateChangedEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.seek.RequestSeekEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.tab.VMTTab;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTExtraPlayerInfo;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTPlayerInfoUtils;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;

/**
 * 处理播放器的Seek命令，并监听Seek结果
 */
public class VMTSeekHandler extends VMTBasePlayerPluginHandler<IVMTSeekOperator> implements ITVKMediaPlayer.OnSeekCompleteListener {

    public static final String TAG = "VMTSeekHandler";

    /**
     * True from a live seek until the next onVideoPrepared, which uses it to report that seek as
     * complete.
     */
    public boolean mIsLiveSeeking = false;

    @Override
    public void onCreate() {
        mOperator.setOnSeekCompleteListener(this);
    }

    @Override
    public void onRelease() {
        mOperator.setOnSeekCompleteListener(null);
    }

    @Override
    public void onSeekComplete(ITVKMediaPlayer player) {
        // Work is moved to the main thread before touching player info or sending events.
        runOnMainThread(() -> {
            info(TAG, "onSeekComplete currentPosition:" + mPlayerInfo.getCurrentPosition());
            sendEvent(new OnSeekStateChangedEvent(false));
            //毫秒
            mPlayerInfo.setSeekOffset(-1);
            //有些SEEK太快，业务拿不到准确的位置更新,做个延迟刷新
            //毫秒
            mHandler.postDelayed(() -> {
                // Offset is the previous target minus where playback landed, for example target
                // 30000 and position 29600 give 400; the landing position then becomes the new
                // last seek time.
                mPlayerInfo.setSeekOffset(mPlayerInfo.getLastSeekToTime() - mPlayerInfo.getCurrentPosition());
                mPlayerInfo.setLastSeekToTime(mPlayerInfo.getCurrentPosition());
                info(TAG , "seek complete seekOffset:" + mPlayerInfo.getSeekOffset());
                }, 400);
            // Seeking is cleared right away, before the delayed offset refresh runs.
            mPlayerInfo.setIsMediaPlayerSeeking(false);
        });
    }

    /**
     * canSeekFirst becomes playFirst: when true, playback starts after the seek if not already
     * playing. Unknown seek types fall back to the normal seek.
     */
    public void seekTo(long position, @RequestSeekEvent.SeekType int seekType, boolean canSeekFirst) {
        switch (seekType) {
            // 精确seek
            case 1:
                seekAccurately((int) position, canSeekFirst);
                break;
            // 直播seek
            case 2:
                seekForLive(position, canSeekFirst);
                break;
            default:
                seekTo((int) position, canSeekFirst);
                break;
        }
        // These run even when the chosen seek returned early, as for a position past the end or a
        // live seek on a non-live video.
        mPlayerInfo.setLastSeekToTime(position);
        mPlayerInfo.setIsMediaPlayerSeeking(true);
        mPlayerInfo.setDisplayTime(position);
    }

    /**
     * With the toggle on, reopen only from the completion state; otherwise reopen whenever the
     * video is not loaded.
     */
    private boolean shouldReopen() {
        boolean shouldReopen;
        if (VMTTab.isToggleOn("disable_reopen_when_seek")) {
            shouldReopen = VMTPlayerInfoUtils.isCompletionState(mPlayerInfo);
        } else {
            shouldReopen = !VMTPlayerInfoUtils.isVideoLoaded(mPlayerInfo);
        }
        return shouldReopen;
    }

    private boolean shouldComplete(int seekPosition) {
        // Any position at or past the video duration counts as the end; for example, 120000 on a
        // 120000 duration.
        return seekPosition >= mPlayerInfo.getVideoDuration();
    }

    private void seekTo(int position, boolean playFirst) {
        if (shouldComplete(position)) {
            // Instead of seeking, the player moves straight to completion and afterSeek is
            // skipped, so no seek-started event is sent.
            updatePlayerState(VMTPlayerState.COMPLETION, null);
            return;
        }

        info(TAG, "seekTo, position=" + position);
        mOperator.seekTo(position);
        afterSeek(playFirst);
    }

    private void seekForLive(long position, boolean playFirst) {
        if (!VMTPlayerInfoUtils.isLive(mPlayerInfo)) {
            error(TAG, "seekForLive not supported playType:" + mPlayerInfo.getPlayType());
            return;
        }
        info(TAG, "seekLiveTo position:" + position);
        mIsLiveSeeking = true;
        // Resets the stored live timestamp extra to 0 before the new seek.
        mPlayerInfo.addExtraInfo(VMTExtraPlayerInfo.ExtraInfoKey.LIVE_VIDEO_TS_TIME, 0);
        // Values of at most 10 characters are scaled by 1000, for example 1234567890 becomes
        // 1234567890000; longer values pass through unchanged.
        if(String.valueOf(position).length() <= 10) {
            position = position * 1000;
        }
        mOperator.seekForLive(position);
        afterSeek(playFirst);
    }

    private void seekAccurately(int position, boolean playFirst) {
        // A seek from the completion state first sends a replay event; the seek is issued either
        // way.
        if (VMTPlayerInfoUtils.isCompletionState(mPlayerInfo)) {
            sendEvent(new OnReplayEvent());
        }
        mOperator.seekToAccuratePos(position);
        afterSeek(playFirst);
    }

    /**
     * seek后按需开始播放，并通知seek状态变化
     *
     * @param playFirst 为true且当前未在播放时，开始播放
     */
    private void afterSeek(boolean playFirst) {
        // Starts playback only when asked and not already playing; the seek-started event is sent
        // in every case.
        if (playFirst && !mPlayerInfo.isPlaying()) {
            mPlayerInfo.setState(VMTPlayerState.PLAY);
            getMediaControl().play(false, true);
        }
        sendEvent(new OnSeekStateChangedEvent(true));
    }

    @Override
    public void onVideoPrepared() {
        super.onVideoPrepared();

        // A live seek is treated as finished when the player prepares again, so completion runs
        // here with a null player, which onSeekComplete does not use.
        if (mPlayerInfo.getIsMediaPlayerSeeking() && mIsLiveSeeking) {
            onSeekComplete(null);
        }

        // Both flags are cleared after every prepare, ending any seek still marked in progress.
        mPlayerInfo.setIsMediaPlayerSeeking(false);
        mIsLiveSeeking = false;
    }
}
