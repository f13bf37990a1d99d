package com.tencent.qqlive.module.dlna;

/**
 * Playback callbacks for a cast video. state uses the STATE_* values in DlnaPlayConstants.
 */
public interface DlnaPlayListener {
    /**
     * 播放视频状态发生变化时回调
     * @param videoInfo 视频详情
     * @param state  视频状态 DlnaPlayConstants.PLAY_STATE
     * @param extraInfo  额外信息
     */
    public void onPlayStateChange(VideoInfo videoInfo, @DlnaPlayConstants.PLAY_STATE int state, ExtraInfo extraInfo);

    /**
     * 播放进度发生变化时回调
     * @param position  当前播放位置
     * @param duration  总时长
     */
    public void onPlayProgressChange(VideoInfo videoInfo, int position, int duration);

    /**
     * 开启/关闭 听声音 是否成功，当只有是否是听声音模式，才有回调
     * @param resultCode    0:成功， 其他失败
     * @param isAudioModel  true:听声音模式； false:正常播放模式
     */
    void onListenAudioResultChange(VideoInfo videoInfo, int resultCode, boolean isAudioModel);

    /**
     * 播放音频时收集到时间后会回调
     * @param videoInfo 视频详情
     */
    void onAudioPositionInfoChange(VideoInfo videoInfo, ListenAudioPositionInfo listenAudioPositionInfo);


    /**
     * errCode takes ERROR_* values from DlnaPlayConstants, whose numbers overlap the STATE_*
     * values.
     */
    public class ExtraInfo {
        /**
         * 播放失败时的错误信息
         */
        public String errMsg;
        /**
         * 播放失败时的错误码 DlnaPlayConstants.PLAY_ERROR_TYPE
         */
        public int errCode;
    }
}
