/*
 * Static helpers that read a VideoInfo to decide how much to skip at its start and end, and
 * whether it has a stream id or a vid. The video's own skip times count only while the
 * KvConfig.skipVideo switch is on, and the start skip is then weighed against the jump start. Each
 * method lets the patch redirector answer first, then returns 0 or false for a null VideoInfo.
 */
package com.tencent.videolite.android.component.player.simpleplayer.helper;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.config.flags.KvConfig;

public class VideoInfoHelper {
    public static long getSkipEnd(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8034, (short) 3);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 3, videoInfo);
        }
        if (videoInfo == null) {
            return 0;
        }
        // Unlike the start skip there is no jump-end floor, so with the switch off the result is
        // 0.
        long skipEndGlobal = 0;
        // 全局跳过开关打开时才使用视频自带的跳过时间
        if (KvConfig.skipVideo.getValue()) {
            skipEndGlobal = videoInfo.getVideoSkipEnd();
        }
        return skipEndGlobal;
    }

    public static long getSkipStart(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8034, (short) 2);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 2, videoInfo);
        }
        if (videoInfo == null) {
            return 0;
        }
        long skipStartGlobal = 0;
        // 全局跳过开关打开时才使用视频自带的跳过时间
        if (KvConfig.skipVideo.getValue()) {
            skipStartGlobal = videoInfo.getVideoSkipStart();
        }
        // The larger wins: a jump start of 5000 against a skip start of 3000 gives 5000; with the
        // switch off the global value is 0, so a non-negative jump start decides alone.
        long skipStart = Math.max(videoInfo.getJumpStart(), skipStartGlobal);
        return skipStart;
    }

    /**
     * Independent of isVodType: a VideoInfo with both a stream id and a vid counts as both.
     */
    public static boolean isLiveType(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8034, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, videoInfo);
        }
        if (videoInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(videoInfo.getStreamId())) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isVodType(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8034, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, videoInfo);
        }
        if (videoInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(videoInfo.getVid())) {
            return false;
        } else {
            return true;
        }
    }

    public VideoInfoHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8034, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
