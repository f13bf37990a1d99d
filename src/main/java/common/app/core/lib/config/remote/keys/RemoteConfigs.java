/*
 * Names remote-config entries by group and key; value() reads each entry as a string on every
 * call, with an empty default.
 */
package common.app.core.lib.config.remote.keys;

import app.config.flags.RemoteConfig;

public enum RemoteConfigs {
    ENHANCED_FOLLOW_SHOW_COUNT("enhanced_follow", "show_count");

    private final String config;
    private final String key;

    RemoteConfigs(String config, String key) {
        this.config = config;
        this.key = key;
    }

    public Object value() {
        return RemoteConfig.getStringOr(config, key, "");
    }
}
