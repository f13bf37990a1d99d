/*
 * Tells two video-data requests apart by mType. The no-arg constructor marks a detail request.
 * Passing a VideoInfo marks a core request that carries that object.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import androidx.annotation.IntDef;

import com.tencent.videolite.android.component.player.meta.VideoInfo;

/**
 * 获取视频数据
 *
 */
public class GetVideoInfoEvent {

    @IntDef({
            EventType.CORE_INFO,
            EventType.DETAIL_INFO,
    })
    public @interface EventType {

        int CORE_INFO = 1; // 获取核心数据
        int DETAIL_INFO = 2; // 获取全部数据
    }

    public int mType;
    public VideoInfo mNetVideoInfo;

    public GetVideoInfoEvent() {
        mType = EventType.DETAIL_INFO;
    }

    public GetVideoInfoEvent(VideoInfo videoInfo) {
        mType = EventType.CORE_INFO;
        mNetVideoInfo = videoInfo;
    }

    public boolean isCoreInfo() {
        return mType == EventType.CORE_INFO;
    }

    public boolean isDetailInfo() {
        return mType == EventType.DETAIL_INFO;
    }


    /**
     * Returns null for detail requests, because only the VideoInfo constructor sets this field.
     */
    public VideoInfo getNetVideoInfo() {
        return mNetVideoInfo;
    }
}
