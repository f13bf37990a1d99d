package com.tencent.qqlive.recycler.layout.impl;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.tencent.qqlive.recycler.layout.IScrollDirectionLengthCalculator;
import com.tencent.qqlive.recycler.layout.data.SectionInfo;

/**
 * 解析 Section 数据（数据项范围）并存入 mSectionLayouts 以保证批量获取 itemView 数据的高效。
 * <p>
 * <p>
 * Base LayoutProvider for each section.
 * <p>
 * LayoutManager：负责 layout position, top, left, right, bottom; The handling information interchange and layout;
 * LayoutProvider: 解析 section 数据并存入 mSectionLayouts 以保证批量获取 itemView 数据的高效。
 *
 * @param <T> section layout manager
 */
public abstract class SectionLayout<T> {

    /**
     * Returned for positions outside this section's inclusive range.
     */
    public static final int INVALID_POSITION = -1;

    /**
     * Section 的范围：相对 itemView 的 [start:end]
     */
    @NonNull
    public final SectionInfo mSectionInfo;

    /**
     * 边界
     */
    @NonNull
    public final Rect mInset;

    /**
     * 子布局
     */
    @NonNull
    public final T mSectionLayout;

    public final int mScrollDirection;

    public final int mFixedDirection;

    /**
     * Not set by the constructor. It must be assigned before getHeight, getWidth or
     * getLengthInScrollDirection are called.
     */
    @NonNull
    public Rect mBounds;

    public final IScrollDirectionLengthCalculator mLengthCalculator;

    public SectionLayout(@NonNull SectionInfo sectionInfo, @NonNull Rect insets, T secLayoutManager, int scrollDirection, IScrollDirectionLengthCalculator sizer) {
        this.mLengthCalculator = sizer;
        this.mSectionInfo = sectionInfo;
        this.mInset = insets;
        //Section 对应的 manager
        this.mSectionLayout = secLayoutManager;
        this.mScrollDirection = scrollDirection;
        // The fixed axis is the other one: scroll 0 gives 1, and any non-zero scroll direction
        // gives 0.
        this.mFixedDirection = scrollDirection == 0 ? 1 : 0;//param 翻转
    }

    public int getSectionIndex() {
        return mSectionInfo.getIndex();
    }

    public int getStartPosition() {
        return mSectionInfo.getStartPosition();
    }

    public int getEndPosition() {
        return mSectionInfo.getEndPosition();
    }

    /**
     * 下面三个关系 moduleY:moduleX 要保持一致。
     */
    public int getHeight() {
        // Insets are added to the bounds, e.g. top 10, bounds 100, bottom 20 gives 130.
        return mInset.top + mBounds.height() + mInset.bottom;
    }

    public int getWidth() {
        return mInset.left + mBounds.width() + mInset.right;
    }

    public int getLengthInScrollDirection() {
        // 方向 0 按宽度计算，其余按高度计算
        return mScrollDirection == 0 ?
                mInset.left + mBounds.width() + mInset.right : mInset.top + mBounds.height() + mInset.bottom;
    }


    public boolean isValidAbsPosition(int position) {
        // Both ends are inclusive, matching SectionInfo.
        return position >= mSectionInfo.getStartPosition() && position <= mSectionInfo.getEndPosition();
    }

    /**
     * position 转换到 Section 内数据（Section 从0开始的）
     *
     * @param absPosition position
     * @return position
     */
    public int relPositionForAbsPosition(int absPosition) {
        // E.g. a section spanning 5 to 9 maps 7 to 2, and maps 10 to INVALID_POSITION (-1).
        return isValidAbsPosition(absPosition) ? absPosition - mSectionInfo.getStartPosition() : INVALID_POSITION;
    }

    public int getInvalidPosition() {
        return INVALID_POSITION;
    }

    /**
     * 最终的绘制 findViewByPosition
     *
     * @param location 当前的位置
     * @param startRow 一般都是 0
     * @param startCol 一般都是 0
     */
    public abstract void findCellOnShow(@NonNull Point location, int startRow, int startCol, SparseArray<Rect> rectArray, SparseIntArray spanArray, boolean forceAvailable, int sectionLayoutHeight);

    /**
     * section 外使用，获取缓存的 Rect
     */
    public abstract Rect getCachedRelItemFrameAtAbsPosition(int relPosition);

    public abstract Rect layoutCellAtPosition(int relPosition, int cellSpanIndex, int lastCellBottom, int numAllCellCount, int headerTop);

    public abstract boolean isStableLayout();

    /**
     * @return the cached {@link Rect} item count
     */
    public abstract int getCachedItemCount();

    public abstract boolean isFinishLayout();

    public void printDebugInfo() {
    }

    public static class CoordsCache {

        public int startCoord;
        public int endCoord;
        public int position;
    }
}
