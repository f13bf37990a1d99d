/*
 * Immutable intent event that pairs a track index with the video view it applies to; both fields
 * are final, set once in the constructor and exposed through getters.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.track;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;

/**
 * 请求 切换多音轨或者字幕轨道
 */
public class RequestSelectTrackEvent extends BasePlayerIntentEvent {
    public final int mTrackIndex;
    public final ITVKVideoViewBase mVideoViewBase;

    public int getTrackIndex() {
        return mTrackIndex;
    }

    public ITVKVideoViewBase getVideoViewBase() {
        return mVideoViewBase;
    }

    public RequestSelectTrackEvent(int index, ITVKVideoViewBase videoViewBase) {
        this.mTrackIndex = index;
        this.mVideoViewBase = videoViewBase;
    }
}
