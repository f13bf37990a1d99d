package com.tencent.videolite.android.business.config.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Per-launch page switches carried by the opening intent.
 */
public class ActivityConfig {

    public static final String KEY_KEEP_OPEN = "keep_open";

    /**
     * Whether the page was opened to stay up (no keyboard on entry, not closed on cancel).
     */
    public static boolean shouldKeepOpen(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        return intent != null && intent.getBooleanExtra(KEY_KEEP_OPEN, false);
    }
}
