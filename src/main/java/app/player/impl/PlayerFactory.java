/*
 * Chooses the player implementation for a builder: an enabled builder gets a PurePlayer and any
 * other builder gets a PurePlayerView.
 */
package app.player.impl;

import app.videoplayer.PlayerBuilder;
import player.proxy.api.PlayerProxy;
import player.proxy.factory.PlayerProxyFactory;

public class PlayerFactory implements PlayerProxyFactory {

    @Override
    public PlayerProxy createProxy(PlayerBuilder builder) {
        if (builder.isEnabled()) {
            return new PurePlayer(builder);
        } else {
            return new PurePlayerView(builder);
        }
    }
}
