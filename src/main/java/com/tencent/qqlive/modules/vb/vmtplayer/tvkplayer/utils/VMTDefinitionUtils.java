/*
 * Rounds frame rates to the nearest ten and flags rates of HIGH_FPS_THRESHOLD or more as worth
 * showing.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils;

import kotlin.jvm.JvmStatic;
import kotlin.math.MathKt;

/**
 * 清晰度工具类
 */
public final class VMTDefinitionUtils {
    public static final int HIGH_FPS_THRESHOLD = 50;
    public static final VMTDefinitionUtils INSTANCE = new VMTDefinitionUtils();

    /**
     * Example: 59 → 5.9 → 6 → 60. roundToInt rounds ties upward, so 25 → 30.
     */
    @JvmStatic
    public static final int getRoundFps(int fps) {
        // 四舍五入到最近的10的倍数
        return 10 * MathKt.roundToInt(((float) fps) / 10.0f);
    }

    @JvmStatic
    public static final boolean needShowFps(int fps) {
        return fps >= HIGH_FPS_THRESHOLD;
    }

}
