package player.proxy.factory;

import app.videoplayer.PlayerBuilder2;
import player.proxy.api.PlayerProxy;

public interface PlayerProxyFactory {
    /**
     * Returns a PlayerProxy built from the given builder.
     */
    PlayerProxy createProxy(PlayerBuilder2 builder);
}
