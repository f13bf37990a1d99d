package com.tencent.qqlive.module.cloud;

/**
 * Listener for playback state and progress updates.
 */
public interface CloudDlnaListener {

    /**
     * 状态由播放到暂停或者由暂停到播放
     */
    void onPlayStateChange(int state);

    /**
     * 回调时间均为毫秒
     * @param curr      已播放的时间
     * @param total     视频总长度
     * @param remain    剩余时间
     */
    void onProgressChange(long curr, long total, long remain);

}
