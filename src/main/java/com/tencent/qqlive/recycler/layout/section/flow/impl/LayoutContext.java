/*
 * Mutable query key, a position plus a first-line flag, handed to the lookup; setters return this
 * so calls chain, and FlowSectionLayout reuses one static instance across queries.
 */
package com.tencent.qqlive.recycler.layout.section.flow.impl;

public class LayoutContext {
    public boolean mIsFirstLine;
    public int mPosition;
    public LayoutContext() {
        this(false, 0);
    }

    public LayoutContext(boolean isFirstLine, int position) {
        mIsFirstLine = isFirstLine;
        mPosition = position;
    }

   public int getPosition() {
        return mPosition;
    }

   public boolean isFirstLine() {
        return mIsFirstLine;
    }

    public LayoutContext setFirstLine(boolean  firstLine) {
        mIsFirstLine = firstLine;
        return this;
    }

    public LayoutContext setPosition(int position) {
        mPosition = position;
        return this;
    }
}
