/*
 * Drives a once-per-second heartbeat on mHandler: each tick works out the time to show from the
 * shared mPlayerInfo, smoothing the display after a seek, starts a network-speed measurement while
 * buffering, reposts itself and sends an OnHeartbeatEvent. The heartbeat runs only while a video
 * is loaded (set in onStart, cleared on stop, error or completion) and heartbeating is allowed
 * (startHeartbeat and stopHeartbeat); checkState combines these two flags. onCreate must run
 * before any tick, because it creates the ComputeNetworkSpeed task that startPost submits.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.heartbeat;

import android.text.TextUtils;

import com.tencent.qqlive.modules.vb.playerplugin.impl.IVMTEmptyOperator;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.heartbeat.OnHeartbeatEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.utils.ThreadManager;

public class VMTHeartbeatHandler extends VMTBasePlayerPluginHandler<IVMTEmptyOperator> {

    public static final String TAG = "VMTHeartbeatHandler";

    public static final long TEN_SECOND = 10 * 1000;
    public static final long TWENTY_SECOND = 20 * 1000;

    public static final int REFRESH_INTERVAL = 1000;

    public boolean mIsVideoLoaded = false;
    public boolean mIsStartHeartbeat = true;
    /**
     * Volatile flag read by the posted task; it keeps the task rescheduling itself, so clearing it
     * and removing callbacks ends the loop.
     */
    public volatile boolean mIsHeartBeating = false;

    public ComputeNetworkSpeed computeNetworkSpeed;

    public final Runnable mHeartBeatTask = () -> {
        if (mIsHeartBeating) {
            startPost();
            heartbeat();
        }
    };

    public void startPost() {
        // Stays -1, leaving the display time unchanged, when the player is buffering or not
        // playing, or while seekPlayTime is advancing the display time.
        long curPostDisplayTime = -1;
        long lastSeekToTime = mPlayerInfo.getLastSeekToTime();

        if (mPlayerInfo.getIsMediaPlayerSeeking()) {
            curPostDisplayTime = lastSeekToTime;
            info(TAG, "startPost, isMediaPlayerSeeking, realDisplayTime=" + curPostDisplayTime);
        } else {
            boolean isBuffering = (boolean) mPlayerInfo.isBuffering().get();
            boolean isPlaying = mPlayerInfo.isPlaying();
            info(TAG, "startPost, isBuffering=" + isBuffering + ", isPlaying=" + isPlaying);
            if (!isBuffering && isPlaying) {
                long playerCurrentPosition = mPlayerInfo.getCurrentPosition();
                long finalPlayerDisplayTime = mPlayerInfo.getDisplayTime();
                // Offset -1 keeps the stored display time; loop-back and steady playback reset the
                // offset to 0 and follow the player position, while a positive offset with the
                // player still behind advances the display time gradually.
                if (mPlayerInfo.getSeekOffset() == -1) {
                    curPostDisplayTime = finalPlayerDisplayTime;
                    info(TAG, "startPost, seek completion, realDisplayTime=" + curPostDisplayTime);
                } else if (isLoopBackPlay(playerCurrentPosition)) {
                    mPlayerInfo.setSeekOffset(0);
                    curPostDisplayTime = playerCurrentPosition;
                    info(TAG, "startPost, isLoopBackPlay, realDisplayTime=" + curPostDisplayTime);
                } else if (needSeekTime(lastSeekToTime, playerCurrentPosition, finalPlayerDisplayTime)) {
                    // seek
                    seekPlayTime(finalPlayerDisplayTime);
                    // 正在seek中
                    curPostDisplayTime = -1;
                    info(TAG, "startPost, needSeekTime, realDisplayTime=" + mPlayerInfo.getDisplayTime());
                } else {// 平稳播放
                    mPlayerInfo.setSeekOffset(0);
                    curPostDisplayTime = playerCurrentPosition;
                }
            }
        }

        if (curPostDisplayTime >= 0 && isVideoInfoValid()) {
            mPlayerInfo.setDisplayTime(curPostDisplayTime);
        }

        //下载速度
        if ((boolean) mPlayerInfo.isBuffering().get()) {
            ThreadManager.getInstance().execTask(computeNetworkSpeed);
        }
        // Reposting at the end schedules the next tick REFRESH_INTERVAL ms later; that task only
        // calls startPost again while mIsHeartBeating is true.
        mHandler.postDelayed(mHeartBeatTask, REFRESH_INTERVAL);
    }

    private boolean isLoopBackPlay(long playerCurrentPosition) {
        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        int loopbackType = (Integer) mPlayerInfo.getLoopbackType().get();
        // True for loopback type 1 while the position is within 6 s after the skipped opening,
        // e.g. with a 30000 ms skip any position below 36000 ms.
        return videoInfo != null && loopbackType == 1 && (playerCurrentPosition < (mPlayerInfo.getFinalSkipStartMs() + 6 * 1000));//不含片头时长
    }

    /**
     * The player is still behind either the seek target or the shown time, and a positive seek
     * offset is pending.
     */
    public boolean needSeekTime(long lastSeekToTime, long playerCurrentPosition, long finalPlayerDisplayTime) {
        return (playerCurrentPosition < lastSeekToTime || playerCurrentPosition < finalPlayerDisplayTime)
                && mPlayerInfo.getSeekOffset() > 0;
    }

    public void seekPlayTime(long finalPlayerDisplayTime) {
        // Moves the shown time forward by a fraction of one interval. Example: duration 100000,
        // shown 40000, offset 5000 gives remaining 60000 and adjusted offset 10000, so the step is
        // 1000*10000/15000 = 666 and 40666 is shown. Near the end, with 3000 remaining and offset
        // 5000, the step is 1000*3000/8000 = 375. At or past the end nothing changes.
        long remainTime = mPlayerInfo.getDuration() - finalPlayerDisplayTime;
        long adjustDuration = getAdjustDuration(mPlayerInfo.getSeekOffset());
        if (remainTime > 0) {
            if (remainTime > mPlayerInfo.getSeekOffset() && remainTime > adjustDuration) {
                remainTime = REFRESH_INTERVAL * adjustDuration / (mPlayerInfo.getSeekOffset() + adjustDuration);
            } else {
                remainTime = REFRESH_INTERVAL * remainTime / (remainTime + mPlayerInfo.getSeekOffset());
            }
            if (isVideoInfoValid()) {
                mPlayerInfo.setDisplayTime(finalPlayerDisplayTime + remainTime);
            }
        }
    }

    public boolean isVideoInfoValid() {
        VMTVideoInfo currentVideoInfo = mPlayerInfo.getCurrentVideoInfo();
        // Besides a missing video info, only an empty vid combined with play type 2 is rejected.
        return currentVideoInfo != null &&
                !(TextUtils.isEmpty(currentVideoInfo.getVid())
                        && 2 == currentVideoInfo.getPlayType());
    }

    private long getAdjustDuration(long duration) {
        // Raises short offsets to a floor: 5000 becomes 10000 and 15000 becomes 20000, while 25000
        // stays 25000.
        if (duration < TEN_SECOND) {
            duration = TEN_SECOND;
        } else if (duration < TWENTY_SECOND) {
            duration = TWENTY_SECOND;
        }
        return duration;
    }

    private void heartbeat() {
        sendEvent(new OnHeartbeatEvent());
    }

    @Override
    public void onCreate() {
        computeNetworkSpeed = new ComputeNetworkSpeed(mPlayerInfo);
    }

    @Override
    public void onRelease() {
        // Stops the loop and resets both flags to their starting values; a new ComputeNetworkSpeed
        // is only created by the next onCreate.
        toStopHeartBeat();
        mIsVideoLoaded = false;
        mIsStartHeartbeat = true;
        computeNetworkSpeed = null;
    }

    @Override
    public void onStart() {
        debug(TAG, "to start heartbeat");
        mIsVideoLoaded = true;
        mIsStartHeartbeat = true;
        checkState();
    }

    @Override
    public void onStop() {
        onVideoComplete();
    }

    @Override
    public void onError() {
        onVideoComplete();
    }

    @Override
    public void onVideoComplete() {
        debug(TAG, "to stop heartbeat");
        // Runs one last tick synchronously if still heartbeating; the callback it reposts is then
        // removed by checkState, because the video is no longer loaded.
        mHeartBeatTask.run();
        mIsVideoLoaded = false;
        mPlayerInfo.setSeekOffset(0);
        checkState();

        mPlayerInfo.setLastSeekToTime(0);
    }

    @Override
    public void onOpen() {
        mPlayerInfo.setSeekOffset(0);
        if (mPlayerInfo.getCurrentVideoInfo() != null) {
            // Both start at the opening-skip position, so needSeekTime first compares the player
            // position against it.
            mPlayerInfo.setLastSeekToTime(mPlayerInfo.getFinalSkipStartMs());
            mPlayerInfo.setDisplayTime(mPlayerInfo.getFinalSkipStartMs());
        }
    }

    public void startHeartbeat() {
        mIsStartHeartbeat = true;
        checkState();
    }

    public void stopHeartbeat() {
        mIsStartHeartbeat = false;
        checkState();
    }

    public void checkState() {
        if (mIsVideoLoaded && mIsStartHeartbeat) {
            toStartHeartBeat();
        } else {
            toStopHeartBeat();
        }
    }

    public void toStartHeartBeat() {
        if (false == mIsHeartBeating) {
            info(TAG, "The heartbeat is started.");
            // Removing pending callbacks keeps a single tick chain; startPost posts the next tick
            // before the flag is set, and because that post is delayed by REFRESH_INTERVAL the
            // flag is already true when it runs.
            mHandler.removeCallbacks(mHeartBeatTask);
            startPost();
            mIsHeartBeating = true;
        }
    }

    public void toStopHeartBeat() {
        if (mIsHeartBeating) {
            info(TAG, "The heartbeat is stopped.");
            mHandler.removeCallbacks(mHeartBeatTask);
            mIsHeartBeating = false;
        }
    }
}
