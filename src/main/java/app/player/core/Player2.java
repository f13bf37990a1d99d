package app.player.core;

import androidx.collection.LruCache;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PortraitAnimationState;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;

import java.util.HashMap;

import app.player.playable.PlayableCard;

/**
 * One feed player, built by PlayerFactory.createPlayer from a PlayerConfig. Three methods accept a
 * PlayerEventListener. add and remove form a pair. registerPlayerEventListener is the preload
 * hook, and setPlayerStateListener feeds duration statistics. Many operations also exist as
 * PlayerCommand values through sendCommand, whose boolean says whether the command succeeded.
 */
public interface Player2 {


    /**
     * 将PlayerEvent 添加播放事件监听
     * @param playerEventListener
     */
    void addPlayerEventListener(PlayerEventListener playerEventListener);

    /**
     * 将PlayerEvent 移除播放事件监听
     * @param playerEventListener
     */
    void removePlayerEventListener(PlayerEventListener playerEventListener);

    /**
     * MatchPage 注册播放器预加载的相关回调
     * @param playerEventListener
     */
    void registerPlayerEventListener(PlayerEventListener playerEventListener);

    /**
     * 数据绑定, 此处是为了预加载而做的处理
     */
    void preparePlayer();

    /**
     * 初始化播放器
     */
    void initPlayer();

    /**
     * 启动播放ReadyCardModel
     * @param playableCard
     */
    void startPlayCard(PlayableCard playableCard, HashMap<String, Object> params);

    /**
     * 设置PlayerInfoCache 设置给视频播放器， 方便从缓存中获取视频地址
     */
    void setPlayerInfoCache(LruCache<String, PlayerInfoBean> playerInfoCache);

    /**
     * 重置播放器, 保存一些需要动态的变量, 如当前播放器在列表中的位置
     */
    void resetPlayer();


    /**
     * 解绑PlayerView
     */
    void detachView();

    /**
     * 这里主要用于回传给上层
     * @param position
     */
    void setPlayerIndex(int position);

    /**
    * 获取当前播放器类型（烽火台, 视频模式, etc...）
     */
    SmoothPlayerPageType getSmoothPlayerPageType();

    /**
     * 用于波动带里面统计时长
     * @param playerStateListener
     */
    void setPlayerStateListener(PlayerEventListener playerStateListener);

    /**
     * 清除播放器界面缓存
     */
    void clearPlayerView();

    /**
     * 清除播放器缓存
     */
    void clearPlayerCache();

    /**
     * 设置当前是流类型
     */
    void setSmoothPageType(SmoothPlayerPageType smoothPageType);

    /**
     * 设置全屏动画状态
     * @param portraitAnimationState
     */
    void setPortraitAnimationState(PortraitAnimationState portraitAnimationState);


    void syncPlayerState();


    /**
     * 获取PlayerCardModel 内部设置的播放key
     * @return
     */
    String getPlayKey();


    /**
     * Returns the underlying engine as a plain Object. Callers must cast to the concrete type
     * their factory created, and a wrong cast fails only at run time.
     */
    Object getPlayer();


    PlayerContext getPlayerContext();

    /**
     * 返回PlayerInfo
     * @return
     */
    PlayerInfoBean getPlayerInfo();

    /**
     * @return 是否正在播放中
     */
    boolean isPlaying();


    /**
     * @return 是否播放器已经准备好
     */
    boolean isPlayerReady();

    /**
     * @return 是否正在暂停者
     */
    boolean isPausing();


    /**
     * 暂停播放
     */
    void pausePlay();

    /**
     * 重新播放
     */
    void restartPlay();


    /**
     * 释放播放器
     */
    void release();


    /**
     * seek操作
     * @param position
     */
    void seekTo(int position);


    /**
     * 设置播放器 可以设置循环参数
     */
    void setActive(boolean active);


    /**
     * 以下是视频播放器的特性
     */

    /**
     * 设置循环播放
     * @param loop
     */
    void setLoopback(boolean loop);

    /**
     * 循环指定范围播放
     * @param loop
     * @param startPos
     * @param endPos
     */
    void setLoopback(boolean loop, long startPos, long endPos);

    /**
     * 设置播放速度
     * @param speedRatio
     */
    void setPlaySpeedRatio(float speedRatio);

    /**
     * 停止播放
     */
    void stopPlay();


    /**
     * 绑定VideoView
     * @param playerView
     */
    void updatePlayerVideoView(ITVKVideoViewBase playerView);


    /**
     * 添加或者更新播放器上报参数
     * @param key
     * @param value
     */
    void updateReportParam(String key, String value);


    /**
     * 发送指定的命令
     * @param playerCommand
     * @return 返回是否成功
     */
    boolean sendCommand(PlayerCommand playerCommand);

    /**
     * 设置播放器对应播放信息的data
     * @param data
     */
    void setPlayerData(Object data);

    default void pauseForLeave(int pauseReason) {
        if (isPlaying()) {
            pausePlay();
        }
    }

    default boolean shouldKeepPlaying() {
        PlayerContext playerContext = getPlayerContext();
        return playerContext != null && (playerContext.isCasting()
                || (playerContext.getPlayerInfo() != null && playerContext.getPlayerInfo().isInPip()));
    }

}
