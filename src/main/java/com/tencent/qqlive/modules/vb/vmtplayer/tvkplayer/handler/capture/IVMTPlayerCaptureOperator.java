package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.capture;

import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;

/**
 * Frame capture on a TVK player. The capture time is in whole seconds, and the int returned is the
 * capture call's result.
 */
public interface IVMTPlayerCaptureOperator {
    /**
     * 设置截图监听器
     *
     * @param onTVKCaptureImageListener 截图监听器
     */
    void setOnCaptureImageListener(ITVKMediaPlayer.OnCaptureImageListener onTVKCaptureImageListener);

    /**
     * 截屏
     *
     * @param currentTimeS          需要截取的时间点（秒）
     * @param captureTimeMode       截取的时间模式
     * @return 截屏结果
     */
    int captureImageInTime(int currentTimeS, int captureTimeMode) throws IllegalStateException, IllegalArgumentException,
            IllegalAccessException;
}
