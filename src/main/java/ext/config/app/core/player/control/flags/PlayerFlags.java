/*
 * Reads portrait_needs_force from player_screen_style once, at class load; default false.
 */
package ext.config.app.core.player.control.flags;

import app.config.flags.RemoteConfig;

public class PlayerFlags {

    public static boolean portraitNeedsForce = RemoteConfig.getBoolean("player_screen_style", "portrait_needs_force", false);
}
