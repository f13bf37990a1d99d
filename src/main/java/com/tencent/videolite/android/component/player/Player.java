package com.tencent.videolite.android.component.player;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

/**
 * 播放器抽象接口
 */
public interface Player {

    /**
     * 获取当前实例序号
     *
     * @return 当前实例序号
     */
    int getSeqId();

    /**
     * 是否在播放生命周期内
     *
     * @return ture:player is active
     */
    boolean isActive();

    /**
     * 设置播放器生命周期
     *
     * @param isActive ture:player is active
     */
    void setActive(boolean isActive);

    /**
     * 是否正在播放
     *
     * @return ture:is playing ,false:not
     */
    boolean isPlaying();

    /**
     * 是否能播放
     *
     * @return ture:可以用 ,false:不可以
     */
    boolean isPlayerEnable();

    /**
     * 更新播放器视图
     *
     * @param view new TVK_PlayerVideoView
     */
    void updatePlayerVideoView(ITVKVideoViewBase view);

    /**
     * 更新上报参数
     *
     * @param key   key
     * @param value value
     */
    void updateReportParam(String key, String value);

    /**
     * 将播放器回收到复用池
     */
    void recycleToPool();

    /**
     * 加载视频
     *
     * @param videoInfo 视频信息
     */
    void loadVideo(@NonNull VideoInfo videoInfo);

    /**
     * 加载视频
     *
     * @param cid 视频id
     */
    void loadVideo(String cid);

    /**
     * Lifecycle controls. Instances come from PlayerBuilder.build and may be reused from
     * PlayerPool when caching is on.
     */
    void stop();

    void pause();

    /**
     * Overload that takes a PlayerState, alongside the no-argument pause.
     */
    void pause(PlayerState state);

    void resume();

    /**
     * Kept separate from recycleToPool, which hands the instance back to the reuse pool.
     */
    void release();

    // 注册播放器事件
    void registerPlayerEventBus(Object target);

    // 取消注册播放器事件
    void unregisterPlayerEventBus(Object target);

    // 在宿主层发送事件给播放器
    void sendHostEvent(Object event);

    // 播放音频
    void loadAudio(String url, long timeMs);

    // 播放上下文
    PlayerContext getPlayerContext();
}
