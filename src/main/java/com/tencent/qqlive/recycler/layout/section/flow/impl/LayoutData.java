/*
 * Immutable per-cell settings read by the flow layout: margins added before and after the cell
 * along the scroll axis, and whether the row ends after it. The no-argument form means zero
 * margins and no forced break.
 */
package com.tencent.qqlive.recycler.layout.section.flow.impl;

public class LayoutData {
    public static final int LAYOUT_DATA_DEFAULT_MARGIN_LEADING = 0;
    public static final int LAYOUT_DATA_DEFAULT_MARGIN_TRAILING = 0;
    public static final int LAYOUT_DATA_DEFAULT_LINE_SPACE = 0;
    public static final int LAYOUT_DATA_DEFAULT_LINE_LENGTH_ERROR = 10;

    public final int mMarginLeading;
    public final int mMarginTrailing;
    public final boolean mForceLineBreak; //强制换行


    public int getMarginLeading() {
        return mMarginLeading;
    }
    public int getMarginTrailing() {
        return mMarginTrailing;
    }

    public boolean isForceLineBreak() {
        return mForceLineBreak;
    }

    public LayoutData(int marginLeading, int marginTrailing, boolean forceLineBreak) {
        mMarginLeading = marginLeading;
        mMarginTrailing = marginTrailing;
        mForceLineBreak = forceLineBreak;
    }

    public LayoutData() {
        this(LAYOUT_DATA_DEFAULT_MARGIN_LEADING, LAYOUT_DATA_DEFAULT_MARGIN_TRAILING, false);
    }
}
