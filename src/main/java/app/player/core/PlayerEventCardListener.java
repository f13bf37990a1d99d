package app.player.core;

import app.player.playable.PlayableCard;

/**
 * partner 视频播放的监听器
 */
public interface PlayerEventCardListener {


    /**
     * 播放器事件
     * @param playerEvent 播放器根据事件进行处理
     */
    void onPlayerEvent(PlayerEvent playerEvent, PlayableCard playableCard);

}
