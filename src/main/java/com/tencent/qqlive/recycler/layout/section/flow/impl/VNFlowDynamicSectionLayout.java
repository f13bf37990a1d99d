/*
 * Lays out the cells of one section as a flow. Each cell takes a fraction of the fixed-direction
 * length and is stacked onto an uneven "staircase" front in the scroll direction.
 * layoutCellAtPosition must be called for relative indexes in order from 0. Each call reads the
 * cell's fraction and layout data from the FlowSectionLayoutLookup, picks and cuts a stair,
 * updates mStairs, caches the relative frame and indexes its start and end scroll coordinates.
 * findCellOnShow later walks those coordinate indexes to collect the cells inside a visible range,
 * and getInvalidPosition re-measures cached frames to find the first one whose length has changed.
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

/**
 * 将各个item按照比例，分配到不同division上。
 */
public class VNFlowDynamicSectionLayout extends SectionLayout<FlowSectionLayoutLookup> {

    public static final String TAG = "VNFlowDynamicSectionLayout";

    /**
     * Reused holder for one position's layout data; every getLayoutDataAtPosition call overwrites
     * it, so a returned reference is only valid until the next query.
     */
    public final LayoutDataInternal mLayoutDataInternal = new LayoutDataInternal();
    /**
     * Static, so one query context is shared by every instance of this class; it is re-positioned
     * before each lookup rather than allocated.
     */
    public static final LayoutContext mQueryLayoutContext = new LayoutContext();

    /**
     * Gap between neighbouring divisions in the fixed direction.
     */
    public final int mMinimumSpacingInFixedDirection;
    /**
     * How far an adjacent stair may lie beyond a new stair end and still be merged into it.
     */
    public final int mMaxLengthErrorInScrollDirection;

    /**
     * SparseArray keeps the keys sorted ascending; each bucket lists every position whose frame
     * starts at that scroll coordinate, so several cells on the same stair share a bucket.
     */
    @NonNull
    public final SparseArray<ArrayList<Integer>> mItemStartCoordsInScrollDirection;  // int_key是scrollCoord, int_value是绝对索引position
    @NonNull
    public final SparseArray<ArrayList<Integer>> mItemEndCoordsInScrollDirection;  // int_key是scrollCoord, int_value是绝对索引position
    /**
     * Index i holds the frame of position getStartPosition() + i; frames are relative to the
     * section and appended in layout order.
     */
    @NonNull
    public final ArrayList<Rect> mCachedRelItemFrames;

    /**
     * Each stair pairs a fraction of the fixed-direction length with the scroll coordinate where
     * the next cell on it would start; the fractions always add up to one whole, since stairs are
     * only cut, merged or reset to a single full stair.
     */
    @NonNull
    public final ArrayList<Stair> mStairs;  // 用于记录'楼梯'的每一阶梯，某一阶梯的scrollLength。

    public VNFlowDynamicSectionLayout(@NonNull SectionInfo sectionInfo, @NonNull Rect mainRect, FlowSectionLayoutLookup sectionLayout, int fixedDirection, IScrollDirectionLengthCalculator scrollDirectionLengthCalculator) {
        super(sectionInfo, mainRect, sectionLayout, fixedDirection, scrollDirectionLengthCalculator);

        // Spacing and allowed error are fetched once in the constructor, so later changes in the
        // lookup are not seen by this instance.
        int spacingInFDInSection = sectionLayout.minimumSpacingInFixedDirectionForSectionAtIndex(this, sectionInfo.getIndex());
        int maxLengthErrorInSDInSection = sectionLayout.maxLengthErrorInScrollDirectionForSectionAtIndex(this, sectionInfo.getIndex());

        mMinimumSpacingInFixedDirection = spacingInFDInSection;
        mMaxLengthErrorInScrollDirection = maxLengthErrorInSDInSection;

        mItemStartCoordsInScrollDirection = new SparseArray<>(mSectionInfo.getCount());
        mItemEndCoordsInScrollDirection = new SparseArray<>(mSectionInfo.getCount());

        mBounds = new Rect(0, 0, 0, 0); // (left, top, right, bottom)
        mCachedRelItemFrames = new ArrayList<>();

        mStairs = new ArrayList<>();
        // The section starts with one full-length stair whose coordinate is mainRect's start inset
        // in the fixed direction.
        mStairs.add(new Stair(Fraction.ONE_FIRST, LayoutUtils.startInsetInOrientation(mainRect, fixedDirection)));
    }

    @Override
    public boolean isStableLayout() {
        return false;
    }

    /**
     * Queries the lookup twice for the same position, once with the first-line flag set and once
     * without, and stores both results so layoutCellAtPosition can later choose between them by
     * flag.
     */
    private LayoutDataInternal getLayoutDataAtPosition(int position) {
        mQueryLayoutContext.setPosition(position).setFirstLine(true);
        mLayoutDataInternal.setFirstLineLayoutData(mSectionLayout.layoutDataForLayoutContext(this, mQueryLayoutContext));

        mQueryLayoutContext.setFirstLine(false);
        mLayoutDataInternal.setLayoutData(mSectionLayout.layoutDataForLayoutContext(this, mQueryLayoutContext));

        return mLayoutDataInternal;
    }

    // 按照startCoord或者是endCoord，保存索引
    private void saveCoordAtPosition(int position, int coord, @NonNull SparseArray<ArrayList<Integer>> coordArrArr) {
        // Buckets are created lazily; a position is appended once per call, so laying out the same
        // position twice lists it twice.
        ArrayList<Integer> valueList = coordArrArr.get(coord);
        if (valueList == null) {
            valueList = new ArrayList<>();
            coordArrArr.put(coord, valueList);
        }
        valueList.add(position);
    }

    //region override methods.
    public Rect copyCachedRelItemFrameAtAbsPosition(int position) {
        // Returns a copy so callers may change the rect without altering the cached frame; null
        // when the position is outside the cached range.
        Rect rect = getCachedRelItemFrameAtAbsPosition(position);
        if (rect != null) {
            return new Rect(rect);
        }
        return null;
    }

    @Override
    public void findCellOnShow(Point anchor, int minScrollDirectionCoord, int maxScrollDirectionCoord, SparseArray<Rect> positionRelCellFrameMap, SparseIntArray collectedCellIdxMap, boolean isEdge, int edgeDirection) {
        // Stored keys are relative to the section; adding the anchor's scroll-direction coordinate
        // (x when mScrollDirection is 0, else y) makes them comparable with the min/max range.
        final int scrollDirectionCoord;
        if (mScrollDirection == 0) {
            scrollDirectionCoord = anchor.x;
        } else {
            scrollDirectionCoord = anchor.y;
        }
        // 下面先检测left to right, top to bottom。
        if (edgeDirection >= 0 && isEdge) {
            // nothing.
        } else {
            // Forward pass: because keys ascend, the loop stops at the first bucket whose start
            // lies past maxScrollDirectionCoord. Example: anchor 100, max 500 and key 450 give
            // 550, which ends the scan.
            int arraySize = mItemStartCoordsInScrollDirection.size();
            for (int i = 0; i < arraySize; ++i) {
                // 后续可以优化为二分查找。
                int keyStartCoord = mItemStartCoordsInScrollDirection.keyAt(i);
                int keyEndCoord = mItemEndCoordsInScrollDirection.keyAt(i);
                int validKeyStartCoord = keyStartCoord + scrollDirectionCoord;
                int validKeyEndCoord = keyEndCoord + scrollDirectionCoord;

                if (validKeyStartCoord > maxScrollDirectionCoord) {
                    break;
                }

                if (validKeyEndCoord >= minScrollDirectionCoord) {
                    ArrayList<Integer> arr = mItemStartCoordsInScrollDirection.valueAt(i);
                    if (!arr.isEmpty()) {
                        for (int position : arr) {
                            // Absent keys read as -1, so only positions not yet collected are
                            // considered.
                            if (collectedCellIdxMap.get(position, -1) == -1) {
                                if (!LayoutUtils.isEmpty(getCachedRelItemFrameAtAbsPosition(position))
                                        || !mSectionLayout.isOptionalCellAtPosition(this, position)) {
                                    // 跳过已收集的cell和空的可选cell（如empty占位item）。
                                    positionRelCellFrameMap.put(position, copyCachedRelItemFrameAtAbsPosition(position));
                                }
                            }
                        }
                    }
                }
            }
        }

        // Backward pass for edgeDirection < 0: buckets are visited from the last end coordinate
        // down, stopping once an end falls before minScrollDirectionCoord and skipping buckets
        // that start past maxScrollDirectionCoord.
        if (edgeDirection < 0) {
            // 再按结束坐标从后往前检测。
            int arraySize = mItemEndCoordsInScrollDirection.size();
            for (int i = arraySize - 1; i >= 0; --i) {
                // 后续可以优化为二分查找。
                int keyStartCoord = mItemStartCoordsInScrollDirection.keyAt(i);
                int keyEndCoord = mItemEndCoordsInScrollDirection.keyAt(i);
                int validKeyStartCoord = keyStartCoord + scrollDirectionCoord;
                int validKeyEndCoord = keyEndCoord + scrollDirectionCoord;

                if (validKeyEndCoord < minScrollDirectionCoord) {
                    break;
                }

                if (validKeyStartCoord > maxScrollDirectionCoord) {
                    continue;
                }

                ArrayList<Integer> arr = mItemEndCoordsInScrollDirection.valueAt(i);
                for (int position : arr) {
                    if (collectedCellIdxMap.get(position, -1) == -1) {
                        if (!LayoutUtils.isEmpty(getCachedRelItemFrameAtAbsPosition(position))
                                || !mSectionLayout.isOptionalCellAtPosition(this, position)) {
                            // 跳过已收集的cell和空的可选cell（如empty占位item）。
                            positionRelCellFrameMap.put(position, copyCachedRelItemFrameAtAbsPosition(position));
                        }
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
    public Rect getCachedRelItemFrameAtAbsPosition(int position) {
        // Converts the absolute position to an index into this section's cache; e.g. start
        // position 20 and position 23 give index 3.
        int relIdx = position - mSectionInfo.getStartPosition();
        if (relIdx >= 0 && relIdx < mCachedRelItemFrames.size()) {
            return mCachedRelItemFrames.get(relIdx);
        }
        return null;
    }

    @Override
    public int getInvalidPosition() {
        int contentLengthInScrollDirection;
        // Asks the lookup again for each cached cell's scroll length at its cached width and
        // returns the first absolute position whose cached height differs; -1 means every cached
        // cell still matches.
        for (int relIdx = 0; relIdx < mCachedRelItemFrames.size(); ++relIdx) {
            Rect rect = mCachedRelItemFrames.get(relIdx);
            int position = getStartPosition() + relIdx;
            contentLengthInScrollDirection = mSectionLayout.lengthInScrollDirectionForCellAtPosition(this, position, rect.width());

            if (contentLengthInScrollDirection != rect.height()) {
                return position;
            }
        }
        return -1;
    }
    //endregion

    public int getItemCount() {
        // Counts positions inclusively; start 20 and end 29 give 10.
        return getEndPosition() - getStartPosition() + 1;
    }

    @Override
    public boolean isFinishLayout() {
        // True once every position from start to end has a cached frame, i.e. layoutCellAtPosition
        // has run for the whole section.
        return mCachedRelItemFrames.size() == getEndPosition() - getStartPosition() + 1;
    }

    @Override
    public Rect layoutCellAtPosition(int relIdx, int validFixedLength, int cellWidth, int cellHeight, int scrollDirectionBuff) {
        // relIdx must equal getCachedItemCount(), since the frame is appended to the cache rather
        // than stored at relIdx.
        int position = this.getStartPosition() + relIdx;

        final boolean isOptionalCell = mSectionLayout.isOptionalCellAtPosition(this, position);
        final LayoutDataInternal layoutDataInternal = getLayoutDataAtPosition(position);

        Fraction fractionInFD = mSectionLayout.fractionInFixedDirectionAtPosition(this, position);

        int validFixedDirectionLength = validFixedLength - LayoutUtils.startInsetInOrientation(mInset, mFixedDirection) - LayoutUtils.endInsetInOrientation(mInset, mFixedDirection);

        // The rect starts empty at the current bounds' bottom-right corner and stays that way if
        // no stair is chosen, e.g. for an optional cell while the staircase is a single stair.
        Rect relCellRect = new Rect(mBounds.right, mBounds.bottom, mBounds.right, mBounds.bottom);

        int stairSize = mStairs.size();

        if (!isOptionalCell || stairSize != 1) {
            Fraction fractionSum = null;

            // 寻找需要铺的楼梯阶梯。
            for (int i = stairSize - 1; i >= 0; --i) {
                if (fractionSum == null) {
                    fractionSum = mStairs.get(i).getFraction();
                } else {
                    fractionSum = fractionSum.addFraction(mStairs.get(i).getFraction());
                }

                if (fractionSum.equalsOrGreaterThan(fractionInFD)) {
                    // 寻找到:
                    //      cellLengthInFixedDirection和cellLengthInScrollDirection
                    //      cellStartCoordInFixedDirection和cellStartCoordInScrollDirection
                    //      需要将楼梯阶梯剪断成什么样子。

                    int divisionLengthInFD = Math.max((validFixedDirectionLength - (fractionInFD.getDenominator() - 1) * mMinimumSpacingInFixedDirection) / fractionInFD.getDenominator(), 0);
                    int cellLengthInFixedDirection = Math.max(fractionInFD.getNumerator() * divisionLengthInFD + (fractionInFD.getNumerator() - 1) * mMinimumSpacingInFixedDirection, 0);
                    int cellLengthInScrollDirection = Math.max(mSectionLayout.lengthInScrollDirectionForCellAtPosition(this, position, cellLengthInFixedDirection), 0);

                    // 找出liftInfoFraction并铺上(如果剪完后还有剩余的话)。
                    Fraction leftInfoFraction = fractionSum.remainderThenChangeDenominatorTo(fractionInFD);
                    int leftInfoLengthInFD = leftInfoFraction.equalsZero() ? 0 : leftInfoFraction.getNumerator() * divisionLengthInFD + leftInfoFraction.getNumerator() * mMinimumSpacingInFixedDirection;
                    int cellStartCoordInFixedDirection = LayoutUtils.startInsetInOrientation(mInset, mFixedDirection) + leftInfoLengthInFD;
                    int stairCoordInScrollDirection = mStairs.get(i).getCoord();
                    int cellStartCoordInScrollDirection = stairCoordInScrollDirection;

                    // The first-line flag is set from stair i's coordinate before the margins are
                    // read, so cells on a stair at 0 or below are treated as first line.
                    layoutDataInternal.setFirstLine(stairCoordInScrollDirection <= 0);

                    // The leading margin shifts the frame, while the trailing margin only extends
                    // the stair end. The gap after a cell is therefore its trailing margin plus
                    // the leading margin of the next cell on that stair.
                    cellStartCoordInScrollDirection += layoutDataInternal.getMarginLeading();

                    // mScrollDirection 1 puts the scroll axis on y (top/bottom); otherwise it is
                    // on x.
                    if (mScrollDirection == 1) {
                        relCellRect.left = cellStartCoordInFixedDirection;
                        relCellRect.top = cellStartCoordInScrollDirection;
                        relCellRect.right = cellStartCoordInFixedDirection + cellLengthInFixedDirection;
                        relCellRect.bottom = cellStartCoordInScrollDirection + cellLengthInScrollDirection;
                    } else {
                        relCellRect.left = cellStartCoordInScrollDirection;
                        relCellRect.top = cellStartCoordInFixedDirection;
                        relCellRect.right = cellStartCoordInScrollDirection + cellLengthInScrollDirection;
                        relCellRect.bottom = cellStartCoordInFixedDirection + cellLengthInFixedDirection;
                    }

                    cellStartCoordInScrollDirection += layoutDataInternal.getMarginTrailing();
                    int endCoordInScrollDirection = cellStartCoordInScrollDirection + cellLengthInScrollDirection;

                    // 如果当前item需要强制换行，则整个楼梯收成一阶。
                    if (layoutDataInternal.isForceLineBreak()) {
                        int minEndCoordInScrollDirection = Math.max(endCoordInScrollDirection, mStairs.get(0).getCoord());
                        mStairs.clear();
                        mStairs.add(new Stair(Fraction.ONE_FIRST, minEndCoordInScrollDirection));
                        break;
                    }

                    // 移除第i阶及其上面的阶梯。
                    int editNum = mStairs.size() - 1;
                    while (editNum >= i) {
                        mStairs.remove(editNum--);
                    }

                    // 算出新阶的高度，与其高度误差在允许范围内的相邻阶梯合并。
                    int lift = endCoordInScrollDirection;
                    int j = i - 1;
                    // A neighbouring stair is merged when it lies at most
                    // mMaxLengthErrorInScrollDirection beyond the new end, so a stair lower than
                    // the end always qualifies. Example: with end 300 and error 20, a neighbour at
                    // 310 merges and lifts the new stair to 310, while one at 330 stops the walk.
                    while (j >= 0 && mStairs.get(j).getCoord() - endCoordInScrollDirection <= mMaxLengthErrorInScrollDirection) {
                        lift = Math.max(lift, mStairs.get(j).getCoord());
                        j--;
                    }
                    // 从j起的所有阶被合并到新阶中。
                    j = j + 1;

                    // The merged stair's fraction is the cell's fraction plus every merged
                    // neighbour's, so the fractions still add up to the whole length.
                    Fraction endFraction = fractionInFD;
                    if (j < mStairs.size()) {
                        // 被合并阶梯的比例累加到新阶上，再将它们删除。
                        int k = j;
                        while (k < mStairs.size()) {
                            endFraction = endFraction.addFraction(mStairs.get(k).getFraction());
                            k++;
                        }

                        int editJ = mStairs.size() - 1;
                        while (editJ >= j) {
                            mStairs.remove(editJ--);
                        }
                    }

                    mStairs.add(new Stair(endFraction, lift));

                    // 剪断后剩余的部分保持原阶梯的高度。
                    if (!fractionSum.equals(fractionInFD)) {
                        // The uncovered remainder of the cut stairs keeps stair i's old coordinate
                        // and is placed last, so the next backward search meets it first.
                        mStairs.add(new Stair(fractionSum.subFraction(fractionInFD), stairCoordInScrollDirection));
                    }

                    break;
                }
            }
        }


        // Appended even when empty, which keeps the cache index equal to relIdx.
        mCachedRelItemFrames.add(relCellRect);
        // 将上面矩形框的坐标保存。
        saveCoordAtPosition(position, LayoutUtils.startCoordInOrientation(relCellRect, mScrollDirection), mItemStartCoordsInScrollDirection);
        saveCoordAtPosition(position, LayoutUtils.endCoordInOrientation(relCellRect, mScrollDirection), mItemEndCoordsInScrollDirection);

        // 更新mBounds。
        if (relIdx == 0){
            mBounds = new Rect(0, 0, relCellRect.right, relCellRect.bottom);
        } else {
            mBounds.union(relCellRect);
        }
        if (relIdx == getItemCount() - 1) {
            mBounds.right += mInset.right;
            mBounds.bottom += mInset.bottom;
        }

        return relCellRect;
    }

    @Override
    public void printDebugInfo() {
        String str = "section_" + getSectionIndex() + ":{";
        String str_2;
        for (Rect rect : mCachedRelItemFrames) {
            str_2 = "\t\t" + LayoutUtils.rectInfoStr(rect);
        }
    }
}
