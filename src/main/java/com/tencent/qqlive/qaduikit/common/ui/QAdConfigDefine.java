/*
 * Holds three ratio constants and the integer codes of the UI size levels, from 0 for UNKONWN up
 * to 4 for MAX.
 */
package com.tencent.qqlive.qaduikit.common.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QAdConfigDefine {
    public static final float MAX_RATION = 0.40f;
    public static final float HUGE_RATION = 0.50f;
    public static final float LARGE_RATION = 0.60f;

    @Retention(RetentionPolicy.SOURCE)
    public @interface UISizeType {
        int UNKONWN = 0;
        int REGULAR = 1;
        int LARGE = 2;
        int HUGE = 3;
        int MAX = 4;
    }
}
