/*
 * Lays out one section's cells as a flow of stairs. Each cell takes a fractional share of the
 * fixed-direction length. mStairs splits that length into runs, ordered from the start side, and
 * each run holds the scroll coordinate where the next cell in it begins. layoutCellAtPosition must
 * be called once per relative position in ascending order; each call places the cell on a stair,
 * rewrites the stairs, appends the frame to mCachedRelItemFrames and grows mBounds. findCellOnShow
 * then reads the start and end coordinate maps built along the way to pick the frames inside a
 * visible range.
 */
package com.tencent.qqlive.recycler.layout.section.flow.impl;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.tencent.qqlive.recycler.layout.IScrollDirectionLengthCalculator;
import com.tencent.qqlive.recycler.layout.data.SectionInfo;
import com.tencent.qqlive.recycler.layout.impl.LayoutUtils;
import com.tencent.qqlive.recycler.layout.impl.SectionLayout;
import com.tencent.qqlive.recycler.layout.section.flow.layout.FlowSectionLayoutLookup;

import java.util.ArrayList;

public class FlowSectionLayout extends SectionLayout<FlowSectionLayoutLookup> {
    public static final String TAG = "FlowSectionLayout";

    /**
     * Gap between neighbouring cells in the fixed direction, counted when splitting the usable
     * length into units and when offsetting a cell past earlier units.
     */
    public final int mMinimumSpacingInFixedDirection;
    /**
     * After a placement, earlier stairs whose coordinate is at most this far past the new cell's
     * end are merged into the new stair.
     */
    public final int mMaxLengthErrorInScrollDirection;

    // 缓存item在scroll方向上的起始坐标和结束坐标
    @NonNull
    public final SparseArray<ArrayList<Integer>> mItemStartCoordsInScrollDirection;
    /**
     * Both coordinate maps are keyed by a scroll-axis coordinate relative to the section, and each
     * key holds every position sharing it; SparseArray keeps keys ascending, which lets the
     * visibility scans stop early.
     */
    @NonNull
    public final SparseArray<ArrayList<Integer>> mItemEndCoordsInScrollDirection;

    // 缓存section内所有item的相对布局信息
    @NonNull
    public final ArrayList<Rect> mCachedRelItemFrames;
    // 当前section内楼梯台阶信息
    @NonNull
    public final ArrayList<Stair> mStairs;
    /**
     * Reused by getLayoutDataAtPosition for every query, so its contents are valid only until the
     * next call.
     */
    public final LayoutDataInternal mLayoutDataInternal = new LayoutDataInternal(); //孤本对象，用于返回使用
    /**
     * Static, so one instance is shared by every FlowSectionLayout; its position and first-line
     * flag are overwritten on each query.
     */
    public static final LayoutContext mQueryLayoutContext = new LayoutContext(); // 临时对象，用于数据查询

    public FlowSectionLayout(@NonNull SectionInfo sectionInfo,
                             @NonNull Rect sectionInset,
                             FlowSectionLayoutLookup lookup,
                             int scrollDirection,
                             IScrollDirectionLengthCalculator lengthCalculator) {
        super(sectionInfo, sectionInset, lookup, scrollDirection, lengthCalculator);
        // Spacing and merge tolerance are read from the lookup once here and never refreshed.
        final int minimumSpacingInFixedDirection = lookup.minimumSpacingInFixedDirectionForSectionAtIndex(this, sectionInfo.getIndex());
        final int maxLengthErrorInScrollDirection = lookup.maxLengthErrorInScrollDirectionForSectionAtIndex(this, sectionInfo.getIndex());
        mMinimumSpacingInFixedDirection = minimumSpacingInFixedDirection;
        mMaxLengthErrorInScrollDirection = maxLengthErrorInScrollDirection;
        mItemStartCoordsInScrollDirection = new SparseArray<>(mSectionInfo.getCount());
        mItemEndCoordsInScrollDirection = new SparseArray<>(mSectionInfo.getCount());
        mBounds = new Rect(0, 0, 0, 0);
        mCachedRelItemFrames = new ArrayList<>();
        mStairs = new ArrayList<>();
        // Starts with one stair spanning the whole fixed length (1/1) at the section's start inset
        // on the scroll axis, so the first cell lands at that inset.
        mStairs.add(new Stair(Fraction.ONE_FIRST, LayoutUtils.startInsetInOrientation(sectionInset, scrollDirection)));
    }

    // 返回的数据为临时变量引用
    private LayoutDataInternal getLayoutDataAtPosition(final int position) {
        // Asks the lookup twice for the same position, once as a first-line cell and once not, so
        // the caller can choose later by where the cell actually lands.
        mQueryLayoutContext.setPosition(position).setFirstLine(true);
        mLayoutDataInternal.setFirstLineLayoutData(mSectionLayout.layoutDataForLayoutContext(this, mQueryLayoutContext));

        mQueryLayoutContext.setFirstLine(false);
        mLayoutDataInternal.setLayoutData(mSectionLayout.layoutDataForLayoutContext(this, mQueryLayoutContext));
        return mLayoutDataInternal;
    }

    // 按坐标记录该坐标上的position
    private void saveCoordAtPosition(final int position, final int coord, final SparseArray<ArrayList<Integer>> coordMap) {
        // Creates the position list the first time a coordinate is seen; repeated positions are
        // appended, not deduplicated.
        ArrayList<Integer> positions = coordMap.get(coord);
        if (positions == null) {
            positions = new ArrayList<>();
            coordMap.put(coord, positions);
        }
        positions.add(position);
    }

    /**
     * Returns a new Rect so callers can change it without touching the cache; null when the
     * position lies outside the cached range.
     */
    public Rect copyCachedRelItemFrameAtAbsPosition(int absPos) {
        final Rect cachedRelFrame = getCachedRelItemFrameAtAbsPosition(absPos);
        if (cachedRelFrame != null) {
            return new Rect(cachedRelFrame);
        }
        return null;
    }

    @Override
    public void findCellOnShow(Point sectionBeginCoord,
                               int visibleScrollBegin,
                               int visibleScrollEnd,
                               SparseArray<Rect> onShowCellFrames,
                               SparseIntArray hidingPositionCache,
                               boolean findFirstHidingPosition,
                               int scrollDelta) {
        // Section origin along the scroll axis: x when mScrollDirection is 0, otherwise y; all
        // cached coordinates are relative to it.
        final int beginCoordInOrientation = mScrollDirection == 0 ? sectionBeginCoord.x : sectionBeginCoord.y;

        // 正方向，从前往后遍历,找到满足条件停止
        if (scrollDelta < 0 || !findFirstHidingPosition) {
            final int size = mItemStartCoordsInScrollDirection.size();
            for (int i = 0; i < size; ++i) {
                final int startCoord = mItemStartCoordsInScrollDirection.keyAt(i) + beginCoordInOrientation;
                final int endCoord = mItemEndCoordsInScrollDirection.keyAt(i) + beginCoordInOrientation;
                if (startCoord > visibleScrollEnd) {
                    break;
                }
                if (endCoord < visibleScrollBegin) {
                    continue;
                }
                ArrayList<Integer> positions = mItemStartCoordsInScrollDirection.valueAt(i);
                if (!positions.isEmpty()) {
                    for (int position : positions) {
                        // Positions present in hidingPositionCache, meaning any value other than
                        // the -1 default, are skipped.
                        if (hidingPositionCache.get(position, -1) != -1) {
                            continue;
                        }
                        Rect cached = getCachedRelItemFrameAtAbsPosition(position);
                        // Frames that LayoutUtils.isEmpty rejects are not reported.
                        if (!LayoutUtils.isEmpty(cached)) {
                            onShowCellFrames.put(position, copyCachedRelItemFrameAtAbsPosition(position));
                        }
                    }
                }
            }
        }

        // 负方向，从后往前遍历,找到满足条件停止
        if (scrollDelta < 0) {
            final int size = mItemEndCoordsInScrollDirection.size();
            for (int i = size - 1; i >= 0; --i) {
                final int startCoord = mItemStartCoordsInScrollDirection.keyAt(i) + beginCoordInOrientation;
                final int endCoord = mItemEndCoordsInScrollDirection.keyAt(i) + beginCoordInOrientation;
                if (endCoord < visibleScrollBegin) {
                    break;
                }
                if (startCoord > visibleScrollEnd) {
                    continue;
                }
                ArrayList<Integer> positions = mItemEndCoordsInScrollDirection.valueAt(i);
                for (int position : positions) {
                    if (hidingPositionCache.get(position, -1) != -1) {
                        continue;
                    }
                    Rect cached = getCachedRelItemFrameAtAbsPosition(position);
                    if (!LayoutUtils.isEmpty(cached)) {
                        onShowCellFrames.put(position, copyCachedRelItemFrameAtAbsPosition(position));
                    }
                }
            }
        }
    }

    @Override
    public int getCachedItemCount() {
        return mCachedRelItemFrames.size();
    }

    @Override
    public Rect getCachedRelItemFrameAtAbsPosition(int absPosition) {
        // Frames are stored in layout order, so the list index is the position relative to the
        // section start; positions not yet laid out give null.
        final int index = absPosition - mSectionInfo.getStartPosition();
        if (index < 0 || index >= mCachedRelItemFrames.size()) {
            return null;
        }
        return mCachedRelItemFrames.get(index);
    }

    public int getItemCount() {
        return getEndPosition() - getStartPosition() + 1;
    }

    // 是否完成了所有应该显示的item的布局
    @Override
    public boolean isFinishLayout() {
        // True once every position from start to end has a frame, including optional cells that
        // were given a zero-size frame.
        return mCachedRelItemFrames.size() == getEndPosition() - getStartPosition() + 1;
    }

    @Override
    public boolean isStableLayout() {
        return false;
    }

    /**
     * 按照下面的规则，排布section在布局过程中的item frame坐标
     * 1. 计算每个cell在fixed方向所占fraction，并按照fraction决定这一排所使用的长度
     * 2. 计算每个cell在scroll方向的长度
     * 3. 从最后一级台阶往前累加剩余fraction，直到足够容纳当前cell，把cell排在该台阶的坐标上
     * 4. 排布完成后，与新结束坐标的差值不超过mMaxLengthErrorInScrollDirection的台阶合并为一级
     * 5. 强制换行时，所有台阶合并为一级
     */
    // 扫描剩余空间，并将cell放置在合适位置
    @Override
    public Rect layoutCellAtPosition(int relPosition, int fixedDirectionLength, int totalCellCount,
                                     int width, int height) {
        final int position = relPosition + getStartPosition();
        // 不可选的元素，不改变剩余空间的元素
        final boolean optional = mSectionLayout.isOptionalCellAtPosition(this, position);
        // 首先取得marginLeading和marginTailing
        final LayoutDataInternal layoutDataInternal = getLayoutDataAtPosition(position);
        // 取得cell在fixedDirection方向上的分数和scrollDirection长度
        final Fraction fraction = mSectionLayout.fractionInFixedDirectionAtPosition(this, position);
        // The scroll length comes from the lookup given the full fixed length, and becomes the
        // frame's size along the scroll axis.
        final int scrollLength = mSectionLayout.lengthInScrollDirectionForCellAtPosition(this, position, fixedDirectionLength);
        // Fixed length usable by cells: fixedDirectionLength less the start and end insets on the
        // fixed axis.
        final int usageOfFixedLength = fixedDirectionLength
                - LayoutUtils.startInsetInOrientation(mInset, mFixedDirection) - LayoutUtils.endInsetInOrientation(mInset, mFixedDirection);
        // Zero-size frame at the current bounds' far corner; it is kept when an optional cell
        // meets a single stair, or when no run of stairs is wide enough for the fraction.
        Rect itemFrame = new Rect(mBounds.right, mBounds.bottom, mBounds.right,  mBounds.bottom);
        final int stairSize = mStairs.size();
        // 是可选元素，并且所有section都在一行，直接不走fx的逻辑
        if (!optional || stairSize != 1) {
            Fraction preFraction = null;
            // Walks stairs from the last back to the first, summing their fractions into
            // preFraction. It takes the first stair i where the run from i to the last stair
            // covers at least the cell's fraction.
            for (int i = stairSize - 1; i >= 0; --i) {
                preFraction = preFraction == null ? mStairs.get(i).getFraction() : preFraction.addFraction(mStairs.get(i).getFraction());
                if (!preFraction.equalsOrGreaterThan(fraction)) {
                    continue;
                }

                // item之间有间距，单元长度需要先扣除间距再平分
                final int unitLength = Math.max((usageOfFixedLength - (fraction.getDenominator() - 1) * mMinimumSpacingInFixedDirection) / fraction.getDenominator(), 0);
                // width计算保证向下取整数
                final int spaceLengthWidth = Math.max(fraction.getNumerator() * unitLength + (fraction.getNumerator() - 1) * mMinimumSpacingInFixedDirection, 0);
                final int spaceLengthHeight = Math.max(scrollLength, 0);
                // 计算剩余的所占位置，把preFraction统一到fraction的计算方式上，然后取剩余
                Fraction remainFraction = preFraction.remainderThenChangeDenominatorTo(fraction);
                // 剩余长度默认从起始位置开始排列
                final int beginOffsetInFixedDirection = LayoutUtils.startInsetInOrientation(mInset, mFixedDirection)
                        + (remainFraction.equalsZero() ? 0 : remainFraction.getNumerator() * unitLength + remainFraction.getNumerator() * mMinimumSpacingInFixedDirection);
                final int beginOffsetInScrollDirection = mStairs.get(i).getCoord();
                // First-line margins apply only when the chosen stair's coordinate is at or before
                // zero.
                layoutDataInternal.setFirstLine(beginOffsetInScrollDirection <= 0);
                final int beginOffsetInScrollDirectionWithMarginLeading = beginOffsetInScrollDirection + layoutDataInternal.getMarginLeading();
                itemFrame = mScrollDirection == 1 ?
                        new Rect(beginOffsetInFixedDirection, beginOffsetInScrollDirectionWithMarginLeading,
                                beginOffsetInFixedDirection + spaceLengthWidth, beginOffsetInScrollDirectionWithMarginLeading + spaceLengthHeight)
                        : new Rect(beginOffsetInScrollDirectionWithMarginLeading, beginOffsetInFixedDirection,
                        beginOffsetInScrollDirectionWithMarginLeading + spaceLengthHeight, beginOffsetInFixedDirection + spaceLengthWidth);

                // 计算结束节点的高度
                final int endOffsetInScrollDirection = beginOffsetInScrollDirection + layoutDataInternal.getMarginLeading() + layoutDataInternal.getMarginTrailing() + spaceLengthHeight;
                int newBeginOffsetInScrollDirection = endOffsetInScrollDirection;
                // 换行强求
                if (layoutDataInternal.isForceLineBreak()) {
                    // A forced break ends the row after this cell: all stairs collapse into one
                    // full-width stair at the larger of this cell's end and the first stair's
                    // coordinate.
                    final int maxCoord = Math.max(newBeginOffsetInScrollDirection, mStairs.get(0).getCoord());
                    mStairs.clear();
                    mStairs.add(new Stair(Fraction.ONE_FIRST, maxCoord));
                    break;
                }

                // 当前下标已使用,从后面开始删除到已使用的下标
                for (int j = mStairs.size() - 1; j >= i; --j) {
                    mStairs.remove(j);
                }
                // 找下一块在其偏差内的
                int findNextIndex = i - 1;
                // Moves back from i-1, merging stairs that lie no more than
                // mMaxLengthErrorInScrollDirection past the cell's end (lower ones included). It
                // raises the new stair's coordinate to the highest one merged and stops at the
                // first stair that rises further.
                for (; findNextIndex >= 0; findNextIndex--) {
                    if ((mStairs.get(findNextIndex).getCoord() - endOffsetInScrollDirection) > mMaxLengthErrorInScrollDirection) {
                        break;
                    }
                    newBeginOffsetInScrollDirection = Math.max(newBeginOffsetInScrollDirection, mStairs.get(findNextIndex).getCoord());
                }

                // Points at the first merged stair. When none merged it equals i, which after the
                // removals is the list size, so nothing more is combined.
                ++findNextIndex;
                // The cell's fraction plus the merged stairs' fractions become one stair;
                // denominators multiply when they differ.
                Fraction extraFraction = fraction;
                if (findNextIndex < mStairs.size()) {
                    for (int j = findNextIndex; j < mStairs.size(); j++) {
                        extraFraction = extraFraction.addFraction(mStairs.get(j).getFraction());
                    }
                    for (int j = mStairs.size() - 1; j >= findNextIndex; j--) {
                        mStairs.remove(j);
                    }
                }
                mStairs.add(new Stair(extraFraction, newBeginOffsetInScrollDirection));
                // The part of the run the cell did not use stays after it as a stair at the old
                // coordinate. Example: from [1/1 at 0], a 1/3 cell of height 100 leaves [1/3 at
                // 100, 2/3 at 0]. A following 1/3 cell of height 50 then leaves [1/3 at 100, 1/3
                // at 50, 1/3 at 0] when the tolerance is under 50.
                if (!preFraction.equals(fraction)) {
                    mStairs.add(new Stair(preFraction.subFraction(fraction), beginOffsetInScrollDirection));
                }
                break;
            }
        }

        // 这里需要缓存下来，考虑可知，总会有都居中的情况，这里不合并坐标
        mCachedRelItemFrames.add(itemFrame);
        // Every frame is recorded under its start and end coordinates for findCellOnShow,
        // zero-size ones included.
        saveCoordAtPosition(position, LayoutUtils.startCoordInOrientation(itemFrame, mScrollDirection), mItemStartCoordsInScrollDirection);
        saveCoordAtPosition(position, LayoutUtils.endCoordInOrientation(itemFrame, mScrollDirection), mItemEndCoordsInScrollDirection);
        // The first cell resets the bounds to span from the origin to its far edges; later cells
        // widen them by union.
        if (relPosition == 0) {
            mBounds = new Rect(0, 0, itemFrame.right, itemFrame.bottom);
        } else {
            mBounds.union(itemFrame);
        }
        // The far insets are added only after the last cell, so bounds read during layout lack
        // them.
        if (relPosition == getItemCount() - 1) {
            // 最后，补下末尾Inset
            mBounds.right += mInset.right;
            mBounds.bottom += mInset.bottom;
        }
        return itemFrame;
    }

    @Override
    public void printDebugInfo() {
        String info = "section_" + getSectionIndex() + ":{";
        for (Rect i : mCachedRelItemFrames) {
            String cur = "\t\t" + LayoutUtils.rectInfoStr(i);
        }
    }
}
