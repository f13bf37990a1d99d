/*
 * Pairs the first-line and ordinary LayoutData of one cell and forwards each getter to one of
 * them, chosen by mIsFirstLine. FlowSectionLayout fills both, then sets the flag once it knows the
 * stair coordinate. The selected data must be non-null before any getter runs, or the call throws
 * NullPointerException.
 */
package com.tencent.qqlive.recycler.layout.section.flow.impl;

public class LayoutDataInternal {
    public boolean mIsFirstLine;
    public LayoutData mFirstLineLayoutData;
    public LayoutData mLayoutData;

    public int getMarginLeading() {
        return (mIsFirstLine ? mFirstLineLayoutData : mLayoutData).getMarginLeading();
    }

    public int getMarginTrailing() {
        return (mIsFirstLine ? mFirstLineLayoutData : mLayoutData).getMarginTrailing();
    }

    public boolean isForceLineBreak() {
        return (mIsFirstLine ? mFirstLineLayoutData : mLayoutData).isForceLineBreak();
    }

    public void setFirstLine(boolean isFirstLine) {
        mIsFirstLine = isFirstLine;
    }

    public void setFirstLineLayoutData(LayoutData firstLineLayoutData) {
        mFirstLineLayoutData = firstLineLayoutData;
    }

    public void setLayoutData(LayoutData layoutData) {
        mLayoutData = layoutData;
    }

    public LayoutDataInternal(LayoutData firstLineLayoutData, LayoutData layoutData) {
        mFirstLineLayoutData = firstLineLayoutData;
        mLayoutData = layoutData;
        mIsFirstLine = false;
    }

    public LayoutDataInternal() {
        mIsFirstLine = false;
    }
}
