/*
 * Reads ensure_orientation_request from player_screen_style on each call; default true.
 */
package ext.config.app.core.setting.ui;

import app.config.flags.RemoteConfig;

public class OrientationSettings {

    public static boolean isEnsureRequestEnabled() {
        return RemoteConfig.getBoolean("player_screen_style", "ensure_orientation_request", true);
    }
}
