/*
 * Lays out one section's items as a flow, computing each item's frame on demand and growing the
 * section bounds as it goes. A list of stairs stores, for slices of the fixed-direction extent,
 * the scroll-direction coordinate where the next item can start. Each layoutCellAtPosition call
 * finds a run of stairs wide enough for the item's fraction, sizes the item (measured,
 * fill-remaining or fixed) and rewrites the stairs, merging neighbours whose coordinates are
 * within the error tolerance. Each frame is appended to the cache in section order and indexed
 * under its start and end scroll coordinates, which findCellOnShow scans to collect the cells that
 * overlap a visible range. Calls must come in order of relative position starting from 0, because
 * a frame's list index is its relative position.
 */
package com.tencent.qqlive.recycler.layout.section.flow.impl;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.recycler.layout.AdaptiveLayoutManager;
import com.tencent.qqlive.recycler.layout.IScrollDirectionLengthCalculator;
import com.tencent.qqlive.recycler.layout.data.SectionInfo;
import com.tencent.qqlive.recycler.layout.impl.LayoutUtils;
import com.tencent.qqlive.recycler.layout.impl.SectionLayout;
import com.tencent.qqlive.recycler.layout.section.flow.layout.FlowSectionLayoutLookup;

import java.util.ArrayList;

/*
 * 该类布局采用动态计算宽高方式:
 * item的宽高在布局过程中逐个计算，section的bounds随之动态扩展。
 * */
public class FlowDynamicComputationSectionLayout extends SectionLayout<FlowSectionLayoutLookup> {

    public static final String TAG = "FlowDynamicComputationSectionLayout";

    //临时使用
    public static final LayoutContext mQueryLayoutContext = new LayoutContext();

    //用于传递业务排版数据（layoutContext是临时使用，需要临时使用的数据，都在这里）
    public final LayoutDataInternal mLayoutDataInternal = new LayoutDataInternal();

    //section内的item占位的最小间距
    public final int mMinimumSpacingInFixedDirection;

    //最大误差值，当两个区域之间的差异不大于该误差值，则合并
    public final int mMaxLengthErrorInScrollDirection;

    //按item在滚动方向的起始坐标分组保存的坐标缓存
    @NonNull
    public final SparseArray<ArrayList<CoordsCache>> mItemStartCoordsInScrollDirection;

    //按item在滚动方向的结束坐标分组保存的坐标缓存
    @NonNull
    public final SparseArray<ArrayList<CoordsCache>> mItemEndCoordsInScrollDirection;

    //已计算完毕的item的相对frame，按section内的顺序保存
    @NonNull
    public final ArrayList<Rect> mCachedRelItemFrames;

    //台阶：固定方向上各段所占比例及其在滚动方向上的当前坐标
    @NonNull
    public final ArrayList<Stair> mStairs;

    /**
     * Spacing and merge tolerance are read once from the lookup for this section's index. The
     * stairs start as a single full-width (1/1) stair at mRect's start inset in the fixed
     * direction.
     */
    public FlowDynamicComputationSectionLayout(@NonNull SectionInfo sectionInfo,
                                               @NonNull Rect mRect,
                                               FlowSectionLayoutLookup sectionLayout,
                                               int fixedDirection,
                                               IScrollDirectionLengthCalculator calculator) {
        super(sectionInfo, mRect, sectionLayout, fixedDirection, calculator);
        this.mMinimumSpacingInFixedDirection = sectionLayout.minimumSpacingInFixedDirectionForSectionAtIndex(this, sectionInfo.getIndex());
        this.mMaxLengthErrorInScrollDirection = sectionLayout.maxLengthErrorInScrollDirectionForSectionAtIndex(this, sectionInfo.getIndex());
        // The size is only a capacity hint. Keys are scroll-direction coordinates, not positions,
        // so several items can share one entry.
        this.mItemStartCoordsInScrollDirection = new SparseArray<>(mSectionInfo.getCount());
        this.mItemEndCoordsInScrollDirection = new SparseArray<>(mSectionInfo.getCount());
        //初始bounds为空，随item布局逐步扩展
        mBounds = new Rect(0, 0, 0 ,0);

        mCachedRelItemFrames = new ArrayList<>();
        mStairs = new ArrayList<>();
        mStairs.add(new Stair(Fraction.ONE_FIRST, LayoutUtils.startInsetInOrientation(mRect, fixedDirection)));
    }

    @Override
    public int getInvalidPosition() {
        return -1;
    }

    public int getItemCount() {
        // The range is inclusive: a section spanning positions 10 to 14 holds 5 items.
        return getEndPosition() - getStartPosition() + 1;
    }

    @Override
    public int getCachedItemCount() {
        return mCachedRelItemFrames.size();
    }

    @Override
    public boolean isFinishLayout() {
        // Each layoutCellAtPosition call appends exactly one frame, so layout is done once the
        // frame count reaches the item count.
        return getCachedItemCount() == getItemCount();
    }

    @Override
    public boolean isStableLayout() {
        // Each frame depends on the stairs left by earlier items, so the layout is reported as not
        // stable.
        return false;
    }

    @Override
    public Rect getCachedRelItemFrameAtAbsPosition(int position) {
        // The list index equals the relative position because frames are appended in order.
        // Positions outside the section, or not laid out yet, return null.
        int relPosition = position - mSectionInfo.getStartPosition(); //计算出pos相对于section的偏移
        if (relPosition >= 0 && relPosition < mCachedRelItemFrames.size()) {
            return mCachedRelItemFrames.get(relPosition);
        } else {
            return null;
        }
    }

    public Rect copyCachedRelItemFrameAtAbsPosition(int position) {
        Rect rect = getCachedRelItemFrameAtAbsPosition(position);
        // Returns a copy, so callers can change the result without altering the cached frame.
        return (rect != null) ? new Rect(rect) : null;
    }

    /**
     * 布局section内的一个item，宽度按所占比例计算，高度根据cell来计算。
     * @param relPosition item在本section内的相对位置
     * @param widthInFixDirection section在固定方向上的长度
     * @param viewType Item view type
     * @param preScrollDirCoord 前一个ViewHolder在滚动方向上的坐标(Integer.MIN_VALUE表示没有)
     * @param preMaxScrollDirCoord 前一个ViewHolder在滚动方向上的最大坐标
     */
    @Override
    public Rect layoutCellAtPosition(int relPosition, int widthInFixDirection, int viewType, int preScrollDirCoord, int preMaxScrollDirCoord) {
        if (AdaptiveLayoutManager.DEBUG) {
            String msg = "lengthInFixDirection=" + widthInFixDirection;
        }

        //item的绝对位置
        int absPosition = relPosition + getStartPosition();

        boolean isOptionalCell = mSectionLayout.isOptionalCellAtPosition(this, absPosition);

        //获取该item的排版相关信息
        LayoutDataInternal layoutDataInternal = getLayoutDataAtPosition(absPosition);

        //获取该item在固定方向上所占的比例
        Fraction fractionInFixedDirection = mSectionLayout.fractionInFixedDirectionAtPosition(this, absPosition);

        //滚动方向上的默认长度
        int lengthInScrollDirection = mLengthCalculator.getLengthInScrollDirection();

        //固定方向上去掉inset后的可用长度
        int lengthInFixedDirection = widthInFixDirection
                - LayoutUtils.startInsetInOrientation(mInset, mFixedDirection)
                - LayoutUtils.endInsetInOrientation(mInset, mFixedDirection);

        //未能放置时，默认为当前bounds右下角的空区域（需要主动创建，防止被修改）
        Rect rect = new Rect(mBounds.right, mBounds.bottom, mBounds.right, mBounds.bottom);

        //检查该item是否有空间足够放下
        int stairsCount = mStairs.size();
        // An optional cell is left unplaced only when there is exactly one stair, meaning the line
        // is level; otherwise it is placed like any other item. An unplaced item keeps the
        // zero-size rect at the bounds corner.
        if (!isOptionalCell || stairsCount != 1) {
            //从最后一级台阶开始，向前累加可用比例
            Fraction curFraction = null;
            // The walk goes from the last stair backwards, so curFraction is the combined share of
            // stairs i through the end. If no run reaches the item's fraction, the loop ends and
            // the empty default rect is kept.
            for (int i = stairsCount - 1; i >= 0; --i) {
                //判断在第i级台阶是否可以放下，可能填不满整行
                if (curFraction == null) {
                    curFraction = mStairs.get(i).getFraction();
                } else {
                    curFraction = curFraction.addFraction(mStairs.get(i).getFraction());
                }

                // Example: item fraction 1/2 with stairs [(1/2,100),(1/4,60),(1/4,40)]. At i=2 the
                // sum is 1/4; at i=1 it is 1/2, so the item goes on stair 1 at coordinate 60.
                if (curFraction.equalsOrGreaterThan(fractionInFixedDirection)) {
                    //curFraction >= fractionInFixedDirection,该item能放置在第i级台阶上
                    int unitItemWidth = lengthInFixedDirection - (fractionInFixedDirection.getDenominator() - 1) * mMinimumSpacingInFixedDirection;
                    unitItemWidth /= fractionInFixedDirection.getDenominator();
                    // A very small section width or a large spacing can make this negative, so it
                    // is clamped to zero.
                    unitItemWidth = Math.max(unitItemWidth, 0);

                    //item的宽度
                    int widthCell = Math.max(unitItemWidth * fractionInFixedDirection.getNumerator()
                            + (fractionInFixedDirection.getNumerator() - 1) * mMinimumSpacingInFixedDirection, 0);

                    //item的高度：-2为自适应，通过测量计算；-1为match_parent，按剩余空间计算；其余为固定长度
                    int lengthForCell = mSectionLayout.lengthInScrollDirectionForCellAtPosition(this, absPosition, widthCell);
                    if (lengthForCell == -2) {
                        // For -2 a view is taken, measured at widthCell and handed straight back
                        // to the calculator.
                        View view = mLengthCalculator.getView(absPosition, viewType);
                        lengthInScrollDirection = mLengthCalculator.calculate(view, widthCell, lengthForCell, viewType);
                        mLengthCalculator.recycler(view);
                    } else if (lengthForCell == -1 && mLengthCalculator.isSupportMatchParent()) {
                        // Without a previous holder, the remaining length is the default minus
                        // preMaxScrollDirCoord; for example 1000 - 300 gives 700. Here rect.bottom
                        // is still the default rect, which equals mBounds.bottom.
                        int avgLengthInScrollDirection = (preScrollDirCoord == Integer.MIN_VALUE) ? (lengthInScrollDirection - preMaxScrollDirCoord) : (lengthInScrollDirection - preScrollDirCoord - rect.bottom);
                        // The computed value is used only if it is positive and not larger than
                        // the default; otherwise the default length stays.
                        if (avgLengthInScrollDirection <= lengthInScrollDirection && avgLengthInScrollDirection > 0) {
                            lengthInScrollDirection = avgLengthInScrollDirection;
                        }
                    } else {
                        // A fixed length. It also covers -1 when match-parent is unsupported,
                        // which the clamp below turns into 0.
                        lengthInScrollDirection = lengthForCell;
                    }
                    lengthInScrollDirection = Math.max(lengthInScrollDirection, 0);

                    if (AdaptiveLayoutManager.DEBUG) {
                        String msg = "calc itemLengthInFixedDirection=" + widthCell + ", itemLengthInScrollDirection=" + lengthInScrollDirection;
                    }

                    //计算出相对coordInFixDirection
                    Fraction reUseFraction = curFraction.remainderThenChangeDenominatorTo(fractionInFixedDirection);
                    // The item is offset by the numerator of the reused fraction in units, each
                    // followed by one spacing. A numerator of 1 with unit 326 and spacing 10 puts
                    // the item at the start inset plus 336.
                    int marginCoord = LayoutUtils.startInsetInOrientation(mInset, mFixedDirection)
                            + (reUseFraction.equalsZero() ? 0 : reUseFraction.getNumerator() * unitItemWidth + (reUseFraction.getNumerator()) * mMinimumSpacingInFixedDirection);

                    // The item starts at the coordinate of stair i, the first stair of the run it
                    // covers.
                    int maxStairCoord = mStairs.get(i).getCoord();
                    //根据item是否是第一行，来设置是否是第一行数据
                    layoutDataInternal.setFirstLine(maxStairCoord <= 0);

                    // The margins are read after the first-line flag is set. LayoutDataInternal
                    // holds both the first-line and the regular layout data fetched for this
                    // position.
                    int marLeadingSize = layoutDataInternal.getMarginLeading();
                    int marTrailingSize = layoutDataInternal.getMarginTrailing();

                    // The leading margin shifts the frame itself. The trailing margin below only
                    // pushes the next stair and is not part of the frame.
                    int marginCoordInScrollDirection = marLeadingSize + maxStairCoord;
                    //滚动方向为1时，固定方向对应x轴
                    rect = (mScrollDirection == 1) ?
                            new Rect(marginCoord, marginCoordInScrollDirection,
                                    marginCoord + widthCell, marginCoordInScrollDirection + lengthInScrollDirection) :
                            new Rect(marginCoordInScrollDirection, marginCoord,
                                    marginCoordInScrollDirection + lengthInScrollDirection, marginCoord + widthCell);

                    //新台阶在滚动方向上的坐标
                    int newStairCoord = marginCoordInScrollDirection + lengthInScrollDirection + marTrailingSize;
                    // Only the first stair's coordinate is compared. The whole width then
                    // collapses into one stair at the larger value, so the next item starts a new
                    // line.
                    if (layoutDataInternal.isForceLineBreak()) {
                        //强制换行：所有台阶合并为一整行
                        newStairCoord = Math.max(newStairCoord, mStairs.get(0).getCoord());
                        mStairs.clear();
                        mStairs.add(new Stair(Fraction.ONE_FIRST, newStairCoord));
                    } else {
                        //移除第i级及之后的所有stairs
                        for (int j = mStairs.size() - 1; j >= i; --j) {
                            // Removes the run of stairs the item now covers.
                            mStairs.remove(j);
                        }
                        //在误差范围内，往i之前的stairs合并
                        int mergedStairCoord = newStairCoord;
                        int temp = i - 1;
                        // Example: stairs [(1/2,100)] remain, the new coordinate is 90 and the
                        // tolerance is 10. The difference 100-90=10 does not exceed 10, so they
                        // merge at max(90,100)=100.
                        for (; temp >= 0; --temp) {
                            int differenceBetweenTowStair = mStairs.get(temp).getCoord() - newStairCoord;
                            // A stair lower than or level with the new coordinate gives a
                            // difference of zero or less and always merges. A stair higher by more
                            // than the tolerance stops the scan.
                            if (differenceBetweenTowStair > mMaxLengthErrorInScrollDirection) { //超过误差则停止合并
                                break;
                            }
                            mergedStairCoord = Math.max(mergedStairCoord, mStairs.get(temp).getCoord());
                        }

                        //中间未合并完数据，需要合并成一个
                        Fraction newStairFraction = fractionInFixedDirection;
                        // The fractions of the merged stairs are added to the item's fraction, and
                        // those stairs are removed. In the example above, 1/2 + 1/2 leaves the
                        // single stair (1/1,100).
                        if (temp + 1 < mStairs.size()) {
                            for (int j = temp + 1; j < mStairs.size(); ++j) {
                                newStairFraction = newStairFraction.addFraction(mStairs.get(j).getFraction());
                            }

                            for (int j = mStairs.size() - 1; j >= temp + 1; --j) {
                                mStairs.remove(j);
                            }
                        }

                        //合并完毕后，新加入的一个stair
                        mStairs.add(new Stair(newStairFraction, mergedStairCoord));

                        //如果当前curFraction 大于 inFixedFraction（需要增加该部分台阶）
                        if (!curFraction.equals(fractionInFixedDirection)) {
                            // When the run was wider than the item, the leftover stays at the old
                            // coordinate after the item's stair. Example: a single stair (1/1,0)
                            // with item 1/3 becomes [(1/3,new),(2/3,0)].
                            mStairs.add(new Stair(curFraction.subFraction(fractionInFixedDirection), maxStairCoord));
                        }
                    }

                    break;
                }
            }
        }

        // The frame is appended even when the item was not placed, which keeps index equal to
        // relative position.
        mCachedRelItemFrames.add(rect);
        int startCoordInScrollDirection = LayoutUtils.startCoordInOrientation(rect, mScrollDirection);
        int endCoordInScrollDirection = LayoutUtils.endCoordInOrientation(rect, mScrollDirection);
        //规整起始和结束坐标在滚动方向的坐标
        saveCoordAtPosition(absPosition, startCoordInScrollDirection, endCoordInScrollDirection, startCoordInScrollDirection, mItemStartCoordsInScrollDirection);
        // Each item is indexed twice: under its start coordinate for findCellOnLookUp and under
        // its end coordinate for findCellOnLookDown.
        saveCoordAtPosition(absPosition, startCoordInScrollDirection, endCoordInScrollDirection, endCoordInScrollDirection, mItemEndCoordsInScrollDirection);

        //每增加一个item，重新计算mBounds
        if (relPosition == 0) {
            // Anchoring at (0,0) makes the bounds include any space before the first item. Later
            // items are unioned in.
            mBounds = new Rect(0, 0, rect.right, rect.bottom);
        } else {
            mBounds.union(rect);
        }

        //最后一个item布局完成后，补上尾部inset
        if (relPosition == getItemCount() - 1) {
            // The end insets are added once, when the last relative position is laid out.
            mBounds.right += mInset.right;
            mBounds.bottom +=mInset.bottom;
        }

        return rect;
    }

    @Override
    public void findCellOnShow(Point scrollValue, int startCoordInScrollDirection, int endCoordInScrollDirection, final SparseArray<Rect> result, SparseIntArray cellsInShow, boolean resort, int offset) {
        // Direction 0 reads x and any other value reads y. This matches the frames, where
        // direction 1 puts the scroll axis on y.
        int scrollAxisValue = (mScrollDirection == 0) ? scrollValue.x : scrollValue.y;

        //向下滑动,查找上边的view
        if(offset < 0 || !resort) {
            // The start-coordinate scan runs when offset is negative or when resort is false.
            findCellOnLookUp(startCoordInScrollDirection, endCoordInScrollDirection, result, cellsInShow, scrollAxisValue);
        }

        //向上滑动,查找下边的view
        if(offset < 0) {
            // The end-coordinate scan runs only for a negative offset.
            findCellOnLookDown(startCoordInScrollDirection, endCoordInScrollDirection, result, cellsInShow, scrollAxisValue);
        }
    }

    @NonNull
    private LayoutDataInternal getLayoutDataAtPosition(int position) {
        //设置新的参数：用于查询排版数据
        mQueryLayoutContext.setPosition(position).setFirstLine(true);
        // The static query context is shared by every instance. It is queried twice, first with
        // firstLine set and then without, to fill both layout data sets.
        mLayoutDataInternal.setFirstLineLayoutData(mSectionLayout.layoutDataForLayoutContext(this, mQueryLayoutContext));

        //重新设置属性，再次查询
        mQueryLayoutContext.setFirstLine(false);
        mLayoutDataInternal.setLayoutData(mSectionLayout.layoutDataForLayoutContext(this, mQueryLayoutContext));

        // The same instance is returned on every call, and the next call overwrites its contents.
        return mLayoutDataInternal;
    }

    /**
     * 保存坐标。
     * @param cellIdx   item编号
     * @param itemStartCoordinInScrollDirection  内容在滚动方向的起始坐标
     * @param itemEndCoordinInScrollDirection  内容在滚动方向的结束坐标
     * @param validCoordinInScrollDirection  用于分组的滚动方向坐标
     * @param itemCoordInScrollDirectionCacheList  缓存，按坐标分组保存item的起始和结束坐标
     */
    private void saveCoordAtPosition(int cellIdx, int itemStartCoordinInScrollDirection, int itemEndCoordinInScrollDirection, int validCoordinInScrollDirection, SparseArray<ArrayList<CoordsCache>> itemCoordInScrollDirectionCacheList) {
        //取出该坐标对应的分组，没有则创建
        ArrayList<CoordsCache> itemStartCoordsInScrollDirectionCache = itemCoordInScrollDirectionCacheList.get(validCoordinInScrollDirection);
        // A group is created the first time its coordinate is seen. Items with equal coordinates
        // share the group in insertion order.
        if (itemStartCoordsInScrollDirectionCache == null) {
            itemStartCoordsInScrollDirectionCache = new ArrayList<>();
            itemCoordInScrollDirectionCacheList.put(validCoordinInScrollDirection, itemStartCoordsInScrollDirectionCache);
        }

        CoordsCache v = new CoordsCache();
        v.position = cellIdx;
        v.startCoord = itemStartCoordinInScrollDirection;
        v.endCoord = itemEndCoordinInScrollDirection;
        itemStartCoordsInScrollDirectionCache.add(v);
    }

    @Override
    public void printDebugInfo() {
        String msg = "section_" + getSectionIndex() + ":{";
        for (Rect rect : mCachedRelItemFrames) {
            msg = "\t\t" + LayoutUtils.rectInfoStr(rect);
        }
    }

    /**
     * SparseArray keeps its keys ascending, so start-coordinate groups are visited from smallest
     * to largest. offset is the scroll-axis value added to the section-relative coordinates.
     */
    private void findCellOnLookUp(int top, int bottom, final SparseArray<Rect> result, SparseIntArray cellsInShow, int offset) {
        for (int index = 0, size = mItemStartCoordsInScrollDirection.size(); index < size; ++index) {
            int relCoordInScrollDirection = mItemStartCoordsInScrollDirection.keyAt(index) + offset;
            // Every later group starts even further along, so nothing after this point can be
            // visible.
            if (relCoordInScrollDirection > bottom) { //超出可见区域下边界,return
                return;
            }

            ArrayList<CoordsCache> coordsInScrollDir = mItemStartCoordsInScrollDirection.valueAt(index);
            for (CoordsCache coordsCache : coordsInScrollDir) {
                // Skips items that end before the visible range.
                if (coordsCache.endCoord + offset < top) { //不在可见区域，skip
                    continue;
                }

                int cellIdx = coordsCache.position;
                if (cellsInShow.get(cellIdx, -1) != -1) { //已经包含了
                    continue;
                }

                // Empty frames are returned only for non-optional cells. Results are copies, so
                // callers cannot change the cache.
                if (!LayoutUtils.isEmpty(getCachedRelItemFrameAtAbsPosition(cellIdx))
                        || !mSectionLayout.isOptionalCellAtPosition(this, cellIdx)) {
                    result.put(cellIdx, copyCachedRelItemFrameAtAbsPosition(cellIdx));
                }
            }
        }
    }

    private void findCellOnLookDown(int top, int bottom, final SparseArray<Rect> result, SparseIntArray cellsInShow, int offset) {
        // End-coordinate groups are visited from largest to smallest, and the scan stops at the
        // first group that ends before top.
        for (int index = mItemEndCoordsInScrollDirection.size() - 1; index >= 0; --index) {
            int relCoordInScrollDirection = mItemEndCoordsInScrollDirection.keyAt(index) + offset;
            if (relCoordInScrollDirection < top) {
                return;
            }

            ArrayList<CoordsCache> coordsInScrollDir = mItemEndCoordsInScrollDirection.valueAt(index);
            for (CoordsCache coordsCache : coordsInScrollDir) {
                // Skips items that start after the visible range.
                if (coordsCache.startCoord + offset > bottom) { //不在可见区域，skip
                    continue;
                }

                int cellIdx = coordsCache.position;
                if (cellsInShow.get(cellIdx, -1) != -1) { //已经包含了
                    continue;
                }

                // Uses the same inclusion rule as the start-coordinate scan: a non-empty frame, or
                // an empty one for a non-optional cell.
                if (!LayoutUtils.isEmpty(getCachedRelItemFrameAtAbsPosition(cellIdx))
                        || !mSectionLayout.isOptionalCellAtPosition(this, cellIdx)) {
                    result.put(cellIdx, copyCachedRelItemFrameAtAbsPosition(cellIdx));
                }
            }
        }
    }
}
