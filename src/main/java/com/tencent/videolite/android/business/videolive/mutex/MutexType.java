package com.tencent.videolite.android.business.videolive.mutex;

/**
 * The live room widgets that may not show at the same time; NONE is no widget.
 */
public enum MutexType {
    NONE,
    LOTTERY,
    PRODUCT,
    INTERACTIVE_LOOP;
}
