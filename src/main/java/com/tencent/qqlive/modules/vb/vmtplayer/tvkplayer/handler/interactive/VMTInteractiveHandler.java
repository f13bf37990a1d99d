/*
 * Tracks interactive-video playback and queues the next interactive segment. The player reports
 * segment end and start through onInfo codes 69 and 70. Each code updates mInteractVideoPlayState
 * and becomes an end or start event that carries the vid. setNextInteractPlayerVideoInfo builds
 * the next info from the current video info with a new vid and hands it to the operator. If asked,
 * and the segment is still in the start state, it then seeks to the duration, and it always zeroes
 * the last seek time and display time. setPlayerInteractiveVideoMode stores the mode flag and
 * reports it as real-time info key 7.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.interactive;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.interactive.OnInteractVideoEndEvent;
import com.tencent.qqlive.modules.vb.playerplugin.impl.event.interactive.OnInteractVideoStartEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.TVKPlayerVideoInfoUtils;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;

public class VMTInteractiveHandler extends VMTBasePlayerPluginHandler<IVMTInteractiveOperator> {

    public static final String TAG = "TVKInteractivePlayerPluginHandler";

    public static final int INTERACT_VIDEO_PLAY_STATE_START = 1;
    public static final int INTERACT_VIDEO_PLAY_STATE_END = 2;

    /**
     * Starts in the start state, so a seekToStart request made before any onInfo code arrives
     * still triggers the seek.
     */
    public int mInteractVideoPlayState = INTERACT_VIDEO_PLAY_STATE_START;
    /**
     * Set only by setPlayerInteractiveVideoMode; while true, each next-video request re-sends
     * real-time info 7 as true.
     */
    public boolean mIsInteractVideoMode = false;

    @Override
    public boolean onInfo(int what, Object extra) {
        boolean handled = false;
        String vid = "";
        // 69: PLAYER_INFO_INTERACTIVE_EOF
        if (what == 69) {
            mInteractVideoPlayState = INTERACT_VIDEO_PLAY_STATE_END;
            // vid is null when extra is not a TVKPlayerVideoInfo; the end event is still sent.
            vid = getVidFromExtra(extra);
            info(TAG, "onInfo: PLAYER_INFO_INTERACTIVE_EOF vid:" + vid + " this:" + this);
            sendEvent(new OnInteractVideoEndEvent(vid));
            handled = true;
        // 70: PLAYER_INFO_INTERACTIVE_START
        } else if (what == 70) {
            mInteractVideoPlayState = INTERACT_VIDEO_PLAY_STATE_START;
            vid = getVidFromExtra(extra);
            info(TAG, "onInfo: PLAYER_INFO_INTERACTIVE_START vid:" + vid + " this:" + this);
            sendEvent(new OnInteractVideoStartEvent(vid));
            handled = true;
        }
        // Returns false for any other code, leaving it unhandled here.
        return handled;
    }

    @Nullable
    private String getVidFromExtra(Object extra) {
        if (extra instanceof TVKPlayerVideoInfo) {
            TVKPlayerVideoInfo tvkPlayerVideoInfo = (TVKPlayerVideoInfo) extra;
            return TVKPlayerVideoInfoUtils.getVid(tvkPlayerVideoInfo);
        }
        return null;
    }


    /**
     * 基于当前视频信息设置下一个互动视频的vid。
     *
     * @param seekToStart 为true且互动视频处于开始状态时，seek到当前时长位置
     */
    public void setNextInteractPlayerVideoInfo(String vid, boolean seekToStart) {
        if (TextUtils.isEmpty(vid)) {
            error(TAG, "setNextInteractPlayerVideoInfo vid is empty");
            return;
        }

        VMTVideoInfo videoInfo = mPlayerInfo.getCurrentVideoInfo();
        if (videoInfo == null) {
            error(TAG, "setNextInteractPlayerVideoInfo videoInfo is null");
        }

        if (mIsInteractVideoMode) {
            // Re-asserts the interactive mode flag as real-time info 7 before switching to the
            // next segment.
            getMediaControl().notifyRealTimeInfoChange(7, true);
        }

        // Builds the next info from the current video info, then replaces only its vid.
        TVKPlayerVideoInfo info = TVKPlayerVideoInfoUtils.createTVKPlayerVideoInfo(videoInfo);
        TVKPlayerVideoInfoUtils.changeVid(info, vid);

        mOperator.setNextPlayerVideoInfo(info);
        // Seeks only while the current segment has not ended (state 1), for example a duration of
        // 60000 gives seekTo(60000); after an end code (state 2) no seek happens.
        if (seekToStart && mInteractVideoPlayState == INTERACT_VIDEO_PLAY_STATE_START) {
            getMediaControl().seekTo((int) mPlayerInfo.getDuration());
            info(TAG, "setNextInteractPlayerVideoInfo seekTo");
        }
        // Both values are zeroed so position tracking for the next segment starts from 0.
        mPlayerInfo.setLastSeekToTime(0);
        mPlayerInfo.setDisplayTime(0);
    }

    /**
     * Stores the flag and immediately reports it as real-time info 7.
     */
    public void setPlayerInteractiveVideoMode(boolean isInteractVideoMode) {
        this.mIsInteractVideoMode = isInteractVideoMode;
        getMediaControl().notifyRealTimeInfoChange(7, mIsInteractVideoMode);
    }
}
