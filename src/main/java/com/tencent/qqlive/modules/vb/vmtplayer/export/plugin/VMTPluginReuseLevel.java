/*
 * Each reuse level carries a starting usage count, from 100000 for HIGH down to 0 for DISABLE,
 * which initUsedTimes returns.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.export.plugin;

/**
 * Plugin 重用级别。
 * 0表示禁止重用。 级别越高，使用频次则越高。
 */
public enum VMTPluginReuseLevel {
    // 极高
    HIGH(100000),
    // 中等
    MIDDLE(50000),
    // 低
    LOW(1),
    // 禁用
    DISABLE(0),
    ;

    public final int mInitUsedTimes;

    VMTPluginReuseLevel(int initUsedTimes) {
        mInitUsedTimes = initUsedTimes;
    }

    public int initUsedTimes() {
        return mInitUsedTimes;
    }
}
