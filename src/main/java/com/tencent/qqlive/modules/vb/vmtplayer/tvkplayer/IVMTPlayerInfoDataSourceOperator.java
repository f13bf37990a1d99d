/*
 * Read-only queries on a TVK player: whether it is playing or paused, position, duration, buffer
 * percent, tracks, played time, plus a nullable rich-media synchronizer and an untyped, nullable
 * ad status.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer;

import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.sync.ITVKRichMediaSynchronizer;

/**
 * TVK播放器数据源信息操作器接口
 */
public interface IVMTPlayerInfoDataSourceOperator {
    @Nullable
    ITVKRichMediaSynchronizer getRichMediaSynchronizer();

    boolean isPlaying();

    boolean isPausing();

    long getCurrentPosition();

    long getDuration();

    int getBufferPercent();

    TVKTrackInfo[] getTrackInfo();

    long getPlayedTime();

    @Nullable
    Object getAdStatus();
}
