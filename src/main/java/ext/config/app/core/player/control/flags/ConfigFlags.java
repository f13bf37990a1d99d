/*
 * Reads tv_live_post_style from player_screen_style once, at class load; default false.
 */
package ext.config.app.core.player.control.flags;

import app.config.flags.RemoteConfig;

public class ConfigFlags {

    public static boolean enabled = RemoteConfig.getBoolean("player_screen_style", "tv_live_post_style", false);
}
