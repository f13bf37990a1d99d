/*
 * The portrait prepare view is on only when the remote value is 1; a missing value counts as 0.
 */
package shared.common.base.module.config.switches;

import app.config.flags.RemoteConfig;

public class FeatureSwitch {

    public static boolean isPrepareViewEnabled() {
        return RemoteConfig.getInt("portrait_prepare_view", "enable", 0) == 1;
    }
}
