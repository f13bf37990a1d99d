package com.tencent.qqlive.modules.vb.playerplugin.impl.base;

import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;

/**
 * 业务自定义的播放策略，这里定义提供给插件使用的交互接口。
 */
public interface IMediaControl {
    /**
     * 根据业务策略进行播放。
     *
     * @param isUserAction 是否为用户操作
     */
    void play(boolean isUserAction);

    /**
     * 根据业务策略进行播放。
     *
     * @param isUserAction 是否为用户操作
     * @param retryIfNotPrepare 在播放器没准备好时，是否要重试
     */
    void play(boolean isUserAction, boolean retryIfNotPrepare);

    /**
     * 根据业务策略进行暂停。
     *
     * @param isUserAction 是否为用户操作
     */
    void pause(boolean isUserAction);

    /**
     * The seek position is an int, while open takes its positions as long.
     */
    void seekTo(int audiotrackMsec);

    void stop();
    /**
     * The parameter order (start position, then total duration) matches IPlayerPlugin.open.
     */
    void open(VMTVideoInfo videoInfo, long curPostion, long totalDuration);

    /**
     *  错误处理接口。
     *
     *  @param model 模块分类，主要用于业务区分播放器
     *  @param what 具体错误码
     *  @param pos 播放错误时的播放进度
     *  @param detailInfo 详细错误信息
     *  @param info 发生错误时，底层播放器携带的信息
     */
    void error(int model, int what, int pos, String detailInfo, Object info);

    /**
     * 根据实时信息通知状态
     *
     * @param what 状态类型
     * @param info 额外参数
     */
    void notifyRealTimeInfoChange(int what, Object info);
}
