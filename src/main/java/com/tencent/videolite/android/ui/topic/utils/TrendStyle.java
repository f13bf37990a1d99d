package com.tencent.videolite.android.ui.topic.utils;

/**
 * Direction of a topic's cheer heat: steady, rising or falling.
 */
public enum TrendStyle {
    UNCHANGING,
    UPTREND,
    DOWNTREND;
}
