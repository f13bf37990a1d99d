package com.tencent.videolite.android.basicapi.helper;

/**
 * The vendor whose magic window (in-app split screen) the activity was found in.
 */
public enum MagicWindow {
    HUAWEI,
    VIVO,
    OPPO,
    XIAOMI
}
