/*
 * Buckets a width in inches into four size classes, each holding its inclusive upper limit.
 */
package com.tencent.qqlive.modules.adaptive;

public enum UISizeType {
    REGULAR(4.6F), // 4.6 inch 及以下
    LARGE(6.2F), // 6.2 inch 及以下
    HUGE(9.0F), // 9.0 inch 及以下
    MAX(Float.MAX_VALUE); // 9.0 inch 以上

    public float mMaxWidthInch; // 最大宽度

    UISizeType(float maxWidthInch) {
        mMaxWidthInch = maxWidthInch;
    }

    /**
     * Bounds are checked from smallest to largest, so the first bound at or above the width wins:
     * 4.6 gives REGULAR, 5.0 gives LARGE, 9.5 gives MAX.
     */
    public static UISizeType getMatchType(float widthInch) {
        // 判断不同的类型
        if (REGULAR.isMatch(widthInch)) return REGULAR;

        if (LARGE.isMatch(widthInch)) return LARGE;

        if (HUGE.isMatch(widthInch)) return HUGE;

        return MAX;
    }

    private boolean isMatch(float widthInch) {
        return widthInch <= mMaxWidthInch;
    }

    public float getMaxWidthInch() {
        return mMaxWidthInch;
    }
}
