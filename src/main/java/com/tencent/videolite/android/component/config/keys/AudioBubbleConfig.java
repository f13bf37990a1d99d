/*
 * Settings of the audio bubble: lastShownTime is stored locally with default 0, while the interval
 * in minutes and icon URL are read from the remote "audio_config" group at class load.
 */
package com.tencent.videolite.android.component.config.keys;

import app.config.flags.RemoteConfig;
import app.obmetec.typed.KvLong;

public class AudioBubbleConfig {

    private static final String CONFIG = "audio_config";

    public static final KvLong lastShownTime = new KvLong("audio_bubble_last_shown_time", 0L);
    public static int intervalMinutes = RemoteConfig.getIntOr(CONFIG, "audio_bubble_interval", 0);
    public static String iconUrl = RemoteConfig.getStringOr(CONFIG, "audio_bubble_icon", "");
}
