/*
 * Holds the settings passed to VMTPluginReusePool.configPool; the no-argument constructor gives
 * the same values as the pool's own static defaults.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

/**
 * VMTPlugin复用池配置
 */
public class VMTReusePoolParam {
    public boolean mIsEnableCache;
    public int mCacheCount;
    public boolean mIsClearOnLowMemory;
    public int mAutoTrimInterval; // 定时trim的间隔，单位秒

    public VMTReusePoolParam() {
        mIsEnableCache = true;
        mCacheCount = 50;
        mIsClearOnLowMemory = true;
        mAutoTrimInterval = 0;  // 默认为0，表示没打开
    }

    /**
     * The arguments come in a different order from the fields: the low-memory flag is second and
     * the cache count third.
     */
    public VMTReusePoolParam(boolean isEnableCache, boolean isClearLowMemory, int cacheCount, int autoTrimInterval) {
        mIsEnableCache = isEnableCache;
        mCacheCount = cacheCount;
        mIsClearOnLowMemory = isClearLowMemory;
        mAutoTrimInterval = autoTrimInterval;
    }
}
