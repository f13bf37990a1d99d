package app.player.core;

/**
 * PlayerConfig.build calls createPlayer on the factory registered in ZalreZoRegistry.
 */
public interface PlayerFactory {

    /**
     * 创建播放器
     * @param playerConfig
     * @return
     */
    Player2 createPlayer(PlayerConfig playerConfig);

}
