/*
 * Default player error message, read once from remote config; empty when unset.
 */
package app.common.base.core.player.config.flags;

import app.config.flags.RemoteConfig;

public class ErrorMessages {

    public static String DEFAULT_ERROR_MSG = RemoteConfig.getStringOr("player_error", "default_error_msg", "");
}
