package com.tencent.videolite.android.mission;

import android.content.Intent;

/**
 * Marks on page intents that concern the watch-time missions.
 */
public final class MissionIntentHelper {
    public static final MissionIntentHelper INSTANCE = new MissionIntentHelper();

    /**
     * A page started with this extra set to true keeps the current watch-time record running.
     */
    public static final String EXTRA_KEEP_RECORDING = "mission_keep_recording";

    private MissionIntentHelper() {
    }

    public boolean shouldKeepRecording(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_KEEP_RECORDING, false);
    }
}
