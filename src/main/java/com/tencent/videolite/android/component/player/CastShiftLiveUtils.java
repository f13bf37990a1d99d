/*
 * Computes a seek-back time for live and time-shifted videos, and decides whether a change in live
 * status should end the current cast. getSeekBackTime picks one of three calculators from the
 * TV-live flag and the live status code, and every path falls back to 0 when data is missing.
 * needQuitCast compares a given status with the status of the current video held by the
 * DlnaPlayMgr singleton.
 */
package com.tencent.videolite.android.component.player;

import android.text.TextUtils;

import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;

import java.util.Map;

public class CastShiftLiveUtils {

    public static long getSeekBackTime(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return 0;
        }

        // Only ONLINE_LIVE and ONLINE_TIMESHIFT videos get a seek-back time; any other play type
        // yields 0.
        if (videoInfo.getPlayType() != PlayType.ONLINE_LIVE && videoInfo.getPlayType() != PlayType.ONLINE_TIMESHIFT) {
            return 0;
        }

        // The TV-live flag is checked before the status, so a TV live video never reaches the
        // status 2 or 5 branches; any other status gives 0.
        if (videoInfo.isTvLive()) {
            return getTvSeekBackTime(videoInfo);
        } else if (videoInfo.getLiveStatus() == 2) {
            return getLiveOnShiftTime(videoInfo);
        } else if (videoInfo.getLiveStatus() == 5) {
            return getLiveAfterShiftTime(videoInfo);
        } else {
            return 0;
        }
    }

    public static long getTvSeekBackTime(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return 0;
        } else {
            return videoInfo.getCurrentPosition();
        }
    }

    public static long getLiveOnShiftTime(VideoInfo videoInfo) {
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getStreamId()) || !videoInfo.isLiveProgressBarStatus()) {
            return 0;
        }
        // A nonzero relative seek-back position wins outright, and the shift-point lookup is only
        // the fallback.
        long relSeekBackPos = videoInfo.getRelSeekBackPos();
        if (relSeekBackPos != 0) {
            return relSeekBackPos;
        }

        if (videoInfo.getShiftPointInfo() == null) {
            return 0;
        }
        String streamId = videoInfo.getStreamId();
        Map<String, LiveShiftPointInfo> shiftPointInfos = videoInfo.getShiftPointInfo();
        long backTime = 0;
        if (shiftPointInfos.containsKey(streamId)) {
            LiveShiftPointInfo liveShiftPointInfo = shiftPointInfos.get(streamId);
            if (liveShiftPointInfo != null) {
                // The result is the stream's shift start plus the current position, e.g. start
                // 1000 and position 250 give 1250; a missing or null entry leaves 0.
                backTime = liveShiftPointInfo.startTime + videoInfo.getCurrentPosition();
            }
        }

        return backTime;
    }

    public static long getLiveAfterShiftTime(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return 0;
        }
        long playbackStartTime = videoInfo.getMobLivePlayBackStartTime();
        long currentPos = videoInfo.getCurrentPosition();
        // Same kind of sum as the shift-point case, using the playback start time instead, e.g.
        // 5000 + 300 = 5300.
        return playbackStartTime + currentPos;
    }

    public CastShiftLiveUtils() {
    }

    public static boolean needQuitCast(int liveStatus) {
        // A status of 0, whether given or current, never asks to quit.
        if (liveStatus == 0) {
            return false;
        }
        VideoInfo videoInfo = DlnaPlayMgr.getInstance().getCurVideoInfo();
        // Without a current video, the given status is compared with itself, so the result is
        // false.
        int currentliveStatus = (null != videoInfo) ? videoInfo.getLiveStatus() : liveStatus;
        if (0 == currentliveStatus) {
            return false;
        }
        return liveStatus != currentliveStatus;
    }
}
