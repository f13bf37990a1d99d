package app.player.playable;

/**
 * Card 附加信息 其他能力
 */
public interface PlayableCardInfo extends PlayableCard{

    /**
     * 播放器风格 ： 未知风格
     */
    int STYLE_0 = 0;
    /**
     * 播放器风格 ： 无小窗播放器
     */
    int STYLE_1 = 1;
    /**
     * 播放器风格 ： 小窗播放器
     */
    int STYLE_2 = 2;

    /**
     * @return 播放器风格: 无小窗播放器
     *                   小窗播放器
     */
    int getPlayerStyle();

    /**
     * @return 是否能滑出播放
     */
    boolean canOutViewPlay();

    /**
     * @return 注册key
     */
    String getPlayKey();
}
