package com.zalnetia.ysp.split;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.config.flags.RemoteConfig;
import app.split.SplitScreenHelper;

/**
 * 分屏（平行视界、折叠屏）相关的远程配置，配置组 split_screen_config。
 */
public final class AESplitConfigurator {
    private static final String CONFIG = "split_screen_config";

    public static final AESplitConfigurator INSTANCE = new AESplitConfigurator();

    private AESplitConfigurator() {
    }

    public boolean isFoldSplitEnabled() {
        return RemoteConfig.getInt(CONFIG, "fold_split_enable", 1) == 1;
    }

    public boolean isPortraitFullScreenEnabled() {
        return RemoteConfig.getInt(CONFIG, "portrait_full_screen_enable", 1) == 1;
    }

    /**
     * How long split work waits after a page appears: longer while the window is split, since the
     * split layout settles later.
     */
    public static long getDelayMillis(Context context) {
        if (SplitScreenHelper.isSplitWindow(context)) {
            return RemoteConfig.getLong(CONFIG, "split_delay_ms", 500L);
        }
        return RemoteConfig.getLong(CONFIG, "delay_ms", 200L);
    }

    /**
     * Activities listed (by simple class name, comma separated) in ignore_activities are left out
     * of the split handling.
     */
    public static boolean isIgnoredActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        String list = RemoteConfig.getStringOr(CONFIG, "ignore_activities", "");
        if (TextUtils.isEmpty(list)) {
            return false;
        }
        String name = activity.getClass().getSimpleName();
        for (String item : list.split(",")) {
            if (name.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }
}
