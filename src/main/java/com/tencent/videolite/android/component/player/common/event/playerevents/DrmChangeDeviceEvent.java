/*
 * Pairs a VideoInfo with a clearContinueCastData flag; both getters return the fields as stored,
 * and both fields are also public.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.videolite.android.component.player.meta.VideoInfo;

/**
 * 当前记录的清晰度比设备支持的最高清晰度要高时需要给用户弹框
 *
 */

public class DrmChangeDeviceEvent {

    public VideoInfo videoInfo;
    /**
     * There is no no-arg constructor, so callers must always supply both this flag and the
     * VideoInfo.
     */
    public boolean clearContinueCastData;

    public DrmChangeDeviceEvent(VideoInfo videoInfo, boolean clearContinueCastData) {
        this.videoInfo = videoInfo;
        this.clearContinueCastData = clearContinueCastData;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public boolean isClearContinueCastData() {
        return clearContinueCastData;
    }
}
