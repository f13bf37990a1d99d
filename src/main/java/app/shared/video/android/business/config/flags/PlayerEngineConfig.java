package app.shared.video.android.business.config.flags;

import app.config.flags.RemoteConfig;

/**
 * Which player engine the feed uses, from the remote "player_engine" config: 1 is the pure
 * (VMT) player, anything else the default one. Read once, when the class is first used.
 */
public final class PlayerEngineConfig {

    public static final int engineType = RemoteConfig.getInt4("player_engine", "engine_type", 0);

    private PlayerEngineConfig() {
    }
}
