package com.tencent.qqlive.tvkplayer.api;

/**
 * 播放器能力判断
 */
public interface ITVKPlayerCapability {

    /**
     * 是否支持HDR Vivid
     */
    boolean isSupportHdrVivid();

    /**
     * 是否具备HEVC解码能力，能否支持给定的分辨率和帧率
     *
     * @param videoWidth       码流的宽
     * @param videoHeight      码流的高
     * @param video_max_fps    码流的最大帧率
     */
    boolean isHevcCodecCapabilityCanSupport(int videoWidth, int videoHeight, int video_max_fps);

    /**
     * This is the AVC counterpart of the HEVC check, taking the same arguments in the same order:
     * stream width, stream height and maximum frame rate. Swapping width and height would query a
     * different resolution.
     */
    boolean isAvcCodecCapabilityCanSupport(int videoWidth, int videoHeight, int video_max_fps);

    /**
     * 获取HEVC等级
     */
    int getHevcLv();

    /**
     * 是否支持 dolby ddplus 音效
     */
    boolean isSupportDolbyDDPlus();

    /**
     * 是否支持AudioVivid
     */
    boolean isSupportAudioVivid();

    /**
     * 是否支持后台AudioVivid
     */
    boolean isSupportAudioVividInBackground();

    /**
     * 是否支持渲染色彩管理
     */
    boolean isSupportRenderColorManagement();

    /**
     * 获取HDR Vivid映射描述值
     */
    String getSupportHdrVividMappingDescValue();

    /**
     * 是否支持视频轨同步
     */
    boolean isSyncVideoTrackSupport();

    /**
     * 是否支持高斯模糊视频叠加效果
     */
    boolean isSuppportGaussianBlurVideoOverlayEffect();

    /**
     * 推荐视频格式
     *
     * @param videoType  第三方设置的支持的视频格式
     * @return  推荐的视频格式
     */
    int getSuggestVideoFormat(int videoType);
}
