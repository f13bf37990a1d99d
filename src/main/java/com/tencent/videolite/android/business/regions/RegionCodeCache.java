package com.tencent.videolite.android.business.regions;

/**
 * Where the cached region code came from: none yet, the user's own choice, or the IP lookup.
 */
public enum RegionCodeCache {
    NONE,
    USER_CHOICE,
    IP
}
