/*
 * Declares one method that creates a PlayerProxy from a PlayerBuilder.
 */
package player.proxy.factory;

import app.videoplayer.PlayerBuilder;
import player.proxy.api.PlayerProxy;

public interface PlayerProxyFactory {
    PlayerProxy createProxy(PlayerBuilder builder);
}
