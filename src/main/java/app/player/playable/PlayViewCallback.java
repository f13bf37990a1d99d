package app.player.playable;

/**
 * CardManager 事件回调
 */
public interface PlayViewCallback {

    /**
     * 当前播放器的card发生变化
     * @param currentPlayCard
     */
    void onPlayableCardChanged(PlayableCard currentPlayCard);
}
