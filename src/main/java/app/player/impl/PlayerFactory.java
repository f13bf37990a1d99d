package app.player.impl;

import app.videoplayer.PlayerBuilder2;
import player.proxy.api.PlayerProxy;
import player.proxy.factory.PlayerProxyFactory;

public class PlayerFactory implements PlayerProxyFactory {

    @Override
    public PlayerProxy createProxy(PlayerBuilder2 builder) {
        // Enabled builders get PurePlayer, and all others get the display-only PurePlayerView.
        if (builder.isEnabled()) {
            return new PurePlayer(builder);
        } else {
            return new PurePlayerView(builder);
        }
    }
}
