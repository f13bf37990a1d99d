/*
 * True only when adaptive_config's decouple_enabled equals 1; the default is 1.
 */
package common.app.core.lib.tools.utils;

import app.config.flags.RemoteConfig;

public class ETScreen {

    public static boolean isDecoupleEnabled() {
        return RemoteConfig.getInt("adaptive_config", "decouple_enabled", 1) == 1;
    }
}
