package com.tencent.videolite.android.offlinevideo.utils;

import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;

/**
 * Reads watch progress and duration off a cached video.
 */
public class VideoUtil {

    /**
     * Watched part on a 0..scale scale; 0 when the video or its duration is unknown.
     */
    public static int getProgress(CacheVideoInfo info, int scale) {
        if (info == null || info.duration <= 0) {
            return 0;
        }
        return (int) Math.min(scale, Math.max(0, info.playPosition * scale / info.duration));
    }

    public static long getDuration(CacheVideoInfo info) {
        return info == null ? 0 : info.duration;
    }
}
