/*
 * Places adapter items for an adaptive RecyclerView layout by grouping them into sections, each
 * laid out by its own SectionLayout that is built by reflection on first use and cached in
 * mSections by section index. Cell frames come back in a section's own coordinates, and this class
 * joins sections along the scroll axis by adding or subtracting whole section widths or heights
 * from an anchor point. calculateLayoutWithAnchor starts at the anchor's section, walks earlier
 * sections through lookUpSections and later cells through lookDownCells, and writes each frame
 * that overlaps the visible span into absPositionToFrameOnShow. onAttachedToWindow must run first,
 * because extents and the item count read 0 while no view or layout manager is held.
 */
package com.tencent.qqlive.recycler.layout.impl;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.recycler.layout.AdaptiveLayoutLookup;
import com.tencent.qqlive.recycler.layout.AdaptiveLayoutManager;
import com.tencent.qqlive.recycler.layout.IAdaptiveLayoutHelper;
import com.tencent.qqlive.recycler.layout.IScrollDirectionLengthCalculator;
import com.tencent.qqlive.recycler.layout.data.SectionInfo;
import com.tencent.qqlive.recycler.layout.section.ISectionLayoutLookup;
import com.tencent.qqlive.recycler.layout.section.flow.impl.VNFlowDynamicSectionLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Per-list state (attached view, section cache, last State) lives in instance fields, while
 * mTmpFrameCache is static and shared by every instance.
 */
public class DefaultAdaptiveLayoutHelper implements IAdaptiveLayoutHelper {

    public static final String TAG = "DefaultAdaptiveLayoutHelper";

    /**
     * Fallback end coordinate used by getEndCoordInScrollDirection when the measured size minus
     * end padding is zero or negative and the measure mode is not EXACTLY, so layout still has a
     * span to fill.
     */
    public static final int MAX_LENGTH = 3000;

    /**
     * Supplies, for the attached layout manager, the section index of each position, each
     * section's SectionInfo and inset, and the SectionLayout class plus the lookup passed to its
     * constructor.
     */
    @NonNull
    public final AdaptiveLayoutLookup mAdaptiveLayoutLookup;

    /**
     * Cache of built sections keyed by section index; SparseArray keeps keys sorted, so valueAt
     * order is ascending section index. Sections with no items are never stored, and entries leave
     * only through the invalidateLayoutAssignments overloads.
     */
    @NonNull
    public final SparseArray<SectionLayout> mSections;

    /**
     * Static, so one buffer serves every instance; collectionFrameOnShow has findCellOnShow fill
     * it, moves its frames into the caller's map and empties it before returning.
     */
    public static final SparseArray<Rect> mTmpFrameCache = new SparseArray<>(); // 取点时临时的缓冲区

    /**
     * Compared only against RecyclerView.HORIZONTAL, so any other value is treated as vertical.
     * Each SectionLayout receives the value once, when it is constructed.
     */
    public int mScrollDirection;

    @Nullable
    public RecyclerView mRecyclerView;

    @Nullable
    public AdaptiveLayoutManager mAdaptiveLayoutManager;

    /**
     * Handed to each SectionLayout at construction, so it reaches a section only if it was set
     * before that section was built.
     */
    public IScrollDirectionLengthCalculator mLengthCalculator;

    /**
     * Null until calculateLayoutWithAnchor first runs; while null, getItemCount returns 0.
     */
    public RecyclerView.State mState; // 保存state对象，用于计算item数量

    public DefaultAdaptiveLayoutHelper(@NonNull AdaptiveLayoutLookup adaptiveLayoutLookup) {
        mAdaptiveLayoutLookup = adaptiveLayoutLookup;
        mSections = new SparseArray<>();
    }

    @Override
    public void setScrollDirectionLengthCalculator(final IScrollDirectionLengthCalculator lengthCalculator) {
        mLengthCalculator = lengthCalculator;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        mRecyclerView = view;
        // The cast throws ClassCastException when the view's layout manager is not an
        // AdaptiveLayoutManager.
        mAdaptiveLayoutManager = (AdaptiveLayoutManager) view.getLayoutManager();
    }

    @Override
    public void onDetachWindow(RecyclerView view) {
        // Cached sections and mState are kept; only the view references are released, so extents
        // and the item count read 0 afterwards.
        mRecyclerView = null;
        mAdaptiveLayoutManager = null;
    }

    @Override
    public int calculateAnchor(int absPosition, int inputtedRelPoint, int firstVisibleSection, Rect anchorRelRect) {
        // 计算相对的锚点
        Rect anchorRelFrameInSection = layoutCellAtPosition(absPosition, firstVisibleSection, Integer.MIN_VALUE,
                inputtedRelPoint);
        // When the cell cannot be laid out, 0 is returned and anchorRelRect is left untouched.
        if (anchorRelFrameInSection == null) {
            return 0;
        }
        anchorRelRect.set(anchorRelFrameInSection);

        if (AdaptiveLayoutManager.DEBUG) {
            String log = "[Layout] calculateAnchor:" + String.format("%3d", absPosition) + ",frame:" + LayoutUtils.rectInfoStr(anchorRelFrameInSection) +
                    ",flag:" + "anchor";
        }

        // Leading edge of the anchor cell inside its section: left for horizontal scrolling, top
        // otherwise.
        int anchorCellStartInScrollDirection = anchorRelFrameInSection.left;
        if (mScrollDirection != RecyclerView.HORIZONTAL) {
            anchorCellStartInScrollDirection = anchorRelFrameInSection.top;
        }

        // 需要往前遍历section用于计算第一个section的top
        SectionLayout section = sectionAtAbsPosition(absPosition);

        // The section holding the position just before this section's first item; null when this
        // section starts at position 0.
        SectionLayout lastSection = section != null && section.getStartPosition() > 0 ? sectionAtAbsPosition(section.getStartPosition() - 1) : null;
        // Subtracts preceding section lengths until the value is at most one less than minus the
        // viewport length. Example: viewport 1000 gives a limit of -999; cell start 200 and an
        // earlier section 600 tall give -400, which continues, and a further section 800 tall
        // gives -1200, which stops the walk.
        while (lastSection != null && anchorCellStartInScrollDirection > (1 - getLengthInScrollDirection())) {
            // Lays the earlier section out through its last position so its width or height covers
            // all of its cells before being subtracted.
            if (!lastSection.isFinishLayout()) {
                // 没有layout完成,继续完成布局
                layoutCellAtPosition(lastSection.getEndPosition(), firstVisibleSection, Integer.MIN_VALUE, 0);
            }
            anchorCellStartInScrollDirection -= (mScrollDirection == RecyclerView.HORIZONTAL ?
                    lastSection.getWidth() : lastSection.getHeight());
            // A section starting at position 0 ends the walk by setting lastSection to null.
            if (lastSection.getStartPosition() > 0) {
                lastSection = sectionAtAbsPosition(lastSection.getStartPosition() - 1);
            } else {
                lastSection = null;
            }
        }
        return anchorCellStartInScrollDirection;
    }

    @Override
    public void invalidateLayoutAssignments() {
        // Drops every cached section; each is rebuilt by reflection on its next lookup.
        mSections.clear();
    }

    @Override
    public void invalidateLayoutAssignments(int inValidAbsPosition) {
        if (AdaptiveLayoutManager.DEBUG) {
            String log = "invalidateLayoutAssignments " + inValidAbsPosition;
        }
        // getItemCount is 0 when mState, the view or its adapter is missing, so before the first
        // layout pass this clears the whole cache.
        int itemCount = getItemCount();
        if (itemCount == 0) {
            mSections.clear();
            return;
        }
        int sectionCount = mSections.size();
        // A position at or past the item count removes only the cached section with the highest
        // index, since valueAt order is ascending by key.
        if (inValidAbsPosition >= itemCount && sectionCount > 0) {
            // 没有找到这个position，说明是在尾端
            mSections.removeAt(sectionCount - 1);
            return;
        }
        // Otherwise every cached section ending at or after the position is removed; e.g. sections
        // ending at 9, 19 and 29 with position 15 leave only the first. Iterating from the end
        // keeps removeAt from shifting entries not yet visited.
        for (int i = sectionCount - 1; i >= 0; i--) {
            SectionLayout section = mSections.valueAt(i);
            if (section.getEndPosition() >= inValidAbsPosition) {
                mSections.removeAt(i);
            }
        }
    }

    @Override
    public void setOrientation(int orientation) {
        mScrollDirection = orientation;
    }

    @Override
    public int getInvalidPosition() {
        // Returns the first invalid position reported while scanning sections in ascending index
        // order, or NO_POSITION when none reports one.
        for (int i = 0; i < mSections.size(); i++) {
            SectionLayout sectionLayout = mSections.valueAt(i);
            int invalidPosition = sectionLayout.getInvalidPosition();
            if (invalidPosition != RecyclerView.NO_POSITION) {
                return invalidPosition;
            }
        }
        return RecyclerView.NO_POSITION;
    }


    @Override
    public int calculateLayoutWithAnchor(RecyclerView.State state, int anchorAbsPosition, @NonNull Point anchorRelPoint,
                                         boolean isScrollUp, int dt, int firstVisibleSection, @NonNull SparseIntArray absPositionToVisibilityMap,
                                         @NonNull SparseArray<Rect> absPositionToFrameOnShow) {
        // Stored first because getItemCount, used throughout the walks below, reads it.
        mState = state;
        // 根据锚点开始往上下进行查找，分组进行处理
        // 分析当前的section是否有问题
        SectionLayout anchorSection = sectionAtAbsPosition(anchorAbsPosition);
        // A position in an empty section, or in a section whose reflective construction failed,
        // has no SectionLayout and stops layout with an exception.
        if (anchorSection == null) {
            throw new NullPointerException("anchorSection == null anchorAbsPosition=" + anchorAbsPosition);
        }
        // The anchor cell's frame in section coordinates; the anchor point's coordinate along the
        // scroll axis is passed as inputtedRelPoint.
        Rect anchorRelFrameInSection = layoutCellAtPosition(anchorAbsPosition, firstVisibleSection, Integer.MIN_VALUE,
                LayoutUtils.offsetInOrientation(anchorRelPoint, mScrollDirection));
        if (anchorRelFrameInSection == null) {
            throw new NullPointerException("anchorRelRect == null anchorAbsPosition=" + anchorAbsPosition);
        }
        // 计算当前的section的边界
        Point anSectionPoint = new Point(anchorRelPoint);
        // Subtracting the cell's top-left from the anchor's screen point yields the section origin
        // on screen; e.g. anchor point (0, 250) with cell top 100 puts the origin at y 150.
        anSectionPoint.offset(-anchorRelFrameInSection.left, -anchorRelFrameInSection.top);
        int anchorStartCoordInScrollDirection = mScrollDirection == RecyclerView.HORIZONTAL ? anSectionPoint.x :
                anSectionPoint.y;
        int anchorEndCoordInScrollDirection = anchorStartCoordInScrollDirection +
                (mScrollDirection == RecyclerView.HORIZONTAL ? anchorSection.getWidth() : anchorSection.getHeight());

        // The visible span is widened by the scroll delta on the side being scrolled toward: with
        // leading padding 0, end 1000 and dt -50 the span is -50 to 1000; with dt 30 it is 0 to
        // 1030.
        int startCoordInScrollDirection = getStartCoordInScrollDirection() + Math.min(0, dt);
        int endCoordInScrollDirection = getEndCoordInScrollDirection() + Math.max(0, dt);
        int downAnchorTopScreenDelta = dt;
        // Holds the cross-axis length from getLengthInFixDirection, which is what
        // SectionLayout.layoutCellAtPosition receives here.
        int heightInScrollDirection = getLengthInFixDirection();

        // 一般只有在锚点的位置的起始坐标在屏幕底下或者锚点section比其他section大，为了保证锚点一定能够添加进去
        // 因此这里强制对anchor所在section进行布局
        // 后续判断满足条件的情况下会进行循环布局
        // 边界情况： 800宽，一个section内有100个元素，每个占8宽，正常情况下布局到200/8 ＝ 25个cell即可，但是如果
        // 滑动到最末端，anchor在99的话，渲染99需要100个元素，这里应该要多做工作，多布局anchor的内容
        int endOffsetInSection = anchorAbsPosition;
        // Grows an unfinished anchor section one cell at a time, starting at the position after
        // the anchor, until its end reaches the visible start or it reports finished. The
        // post-increment compares the previous position with the item count, then the next
        // position is laid out by its index relative to the section start.
        while (anchorEndCoordInScrollDirection < startCoordInScrollDirection && !anchorSection.isFinishLayout()) {
            // 没布局完毕，需要继续布局，直到section覆盖到可视区域的起点
            if (endOffsetInSection++ >= getItemCount()) {
                break;
            }
            // try layout next cell
            int anchorOffsetInSection = LayoutUtils.offsetInOrientation(anSectionPoint, mScrollDirection);
            anchorSection.layoutCellAtPosition(
                    endOffsetInSection - anchorSection.getStartPosition(), heightInScrollDirection,
                    firstVisibleSection, anchorOffsetInSection, 0);
            if (mScrollDirection == RecyclerView.HORIZONTAL) {
                anchorEndCoordInScrollDirection = anchorStartCoordInScrollDirection +
                        anchorSection.getWidth();
            } else {
                anchorEndCoordInScrollDirection = anchorStartCoordInScrollDirection +
                        anchorSection.getHeight();
            }
        }

        // 内部有2种可能的情况：
        // 情况1：在同section下面找后续节点
        // 情况2：在下一个section查找后续节点

        if (anchorStartCoordInScrollDirection > endCoordInScrollDirection) {
            // 整个section在可视区域的右侧，需要往左显示
            // 需要往下遍历，先往前移动section，然后从左往右遍历
            downAnchorTopScreenDelta = lookUpSections(anchorSection, anSectionPoint, anchorStartCoordInScrollDirection,
                    startCoordInScrollDirection, endCoordInScrollDirection, isScrollUp,
                    firstVisibleSection, downAnchorTopScreenDelta, absPositionToVisibilityMap,
                    absPositionToFrameOnShow);
        } else if (anchorEndCoordInScrollDirection < startCoordInScrollDirection) {
            // Reached when the anchor section ends before the visible start; the branch above,
            // taken when it begins after the visible end, only walks backward through
            // lookUpSections.
            int nextPosition = anchorSection.getEndPosition() + 1;

            final int itemCount = getItemCount();
            // With no item after the anchor section, cells are walked forward from the section's
            // first item, starting at the section origin plus that cell's frame offset.
            if (nextPosition >= itemCount) {
                // 后续没有element，整个section在可视区域左侧  整个section在可视区域左侧，向右循环，向下循环
                // 执行强制往下往右循环的逻辑
                int currentPos = anchorSection.getStartPosition();
                SectionLayout directSection = anchorSection;

                // 获取第一个元素在section内部的确切位置
                Rect rect = getCellRect(directSection, anSectionPoint, currentPos, firstVisibleSection);
                Point drawLeftTop = new Point(anSectionPoint);
                drawLeftTop.offset(rect.left, rect.top);

                downAnchorTopScreenDelta = lookDownCells(startCoordInScrollDirection, endCoordInScrollDirection, currentPos,
                        isScrollUp, firstVisibleSection, drawLeftTop, downAnchorTopScreenDelta,
                        absPositionToVisibilityMap, absPositionToFrameOnShow);
            } else {
                // 遍历后续的section
                Point sectionPoint = anSectionPoint;
                // sectionPoint tracks the origin of the last section passed, and anchorSection is
                // reused as that previous section while walking forward.
                while (nextPosition < itemCount) {
                    SectionLayout section = sectionAtAbsPosition(nextPosition);
                    if (section.isFinishLayout()) {
                        // 当前section已经布局完毕
                        sectionPoint = new Point(sectionPoint);
                        if (mScrollDirection == RecyclerView.HORIZONTAL) {
                            // A finished section's origin is the previous origin plus the previous
                            // section's length; e.g. previous origin y -700 and height 500 give
                            // -200.
                            sectionPoint.offset(anchorSection.getWidth(), 0);
                        } else {
                            sectionPoint.offset(0, anchorSection.getHeight());
                        }

                        int currentSectionOffsetInScroll = mScrollDirection == RecyclerView.HORIZONTAL ?
                                sectionPoint.x : sectionPoint.y;

                        // A section that still ends before the visible start is skipped:
                        // nextPosition moves past its end and it becomes the previous section for
                        // the next origin step.
                        if ((mScrollDirection == RecyclerView.HORIZONTAL ? section.getWidth() : section.getHeight()) +
                                currentSectionOffsetInScroll < startCoordInScrollDirection) {
                            // 无法填满，继续往右循环，这里要注意循环的条件有2个，不仅仅要是非空，还要是有效的数字
                            // 不然会进入死循环
                            nextPosition = section.getEndPosition() + 1;
                            anchorSection = section;
                            continue;
                        }

                        // A section starting past the visible end means nothing further can be
                        // visible, so the delta is returned unchanged.
                        if (currentSectionOffsetInScroll > endCoordInScrollDirection) {
                            // 不在范围内，直接返回
                            return downAnchorTopScreenDelta;
                        }

                        // 在填充范围内
                        // 计算第一个位置
                        int firstPosInSection = section.getStartPosition();

                        // 计算第一个元素的左上角
                        Rect rect = getCellRect(section, anSectionPoint, firstPosInSection, firstVisibleSection);
                        // lookDownCells expects the screen top-left of the cell it starts from
                        // rather than the section origin, so the first cell's frame offset is
                        // added.
                        Point drawLeftTop = new Point(sectionPoint);
                        drawLeftTop.offset(rect.left, rect.top);

                        // 按照文档流，展示往右往下的节点
                        downAnchorTopScreenDelta = lookDownCells(startCoordInScrollDirection, endCoordInScrollDirection, firstPosInSection,
                                isScrollUp, firstVisibleSection, drawLeftTop, downAnchorTopScreenDelta,
                                absPositionToVisibilityMap, absPositionToFrameOnShow);
                        return downAnchorTopScreenDelta;
                    } else {
                        // 没有布局完，那么之前的section是没有展示的
                        Point redLeftTop = new Point(sectionPoint);
                        // 寻找上一个section末尾的cell，然后绘制从右到左
                        int renderPos = nextPosition - 1;
                        // 强制往右循环布局
                        Rect rect = getCellRect(anchorSection, anSectionPoint, renderPos, firstVisibleSection);
                        // For an unfinished section the walk restarts from the last item of the
                        // previous section, placed at that section's origin plus the cell's frame,
                        // and lookDownCells lays out the rest as it advances.
                        redLeftTop.offset(rect.left, rect.top);
                        // 从锚点的下一个元素开始往下布局
                        downAnchorTopScreenDelta = lookDownCells(startCoordInScrollDirection, endCoordInScrollDirection, renderPos,
                                isScrollUp, firstVisibleSection, redLeftTop, downAnchorTopScreenDelta,
                                absPositionToVisibilityMap, absPositionToFrameOnShow);
                        return downAnchorTopScreenDelta;
                    }
                }
            }
        } else {
            // 此时的锚点位置section在可视区域内，可能在中间，左边刚好贴近边界，右边刚好贴近边界
            // 整个section在可视区域右侧，向左遍历，向下遍历
            if (AdaptiveLayoutManager.DEBUG) {
                String log = "lookUpSections: anchorSection:" + anchorSection.getSectionIndex() +
                        ",anSectionPoint:" + anchorRelPoint + ",anchorStartCoordInScrollDirection:" + anchorStartCoordInScrollDirection;
            }
            // Anchor section overlaps the visible span, so earlier sections that reach into the
            // span are collected first.
            downAnchorTopScreenDelta = lookUpSections(anchorSection, anSectionPoint, anchorStartCoordInScrollDirection, startCoordInScrollDirection,
                    endCoordInScrollDirection, isScrollUp, firstVisibleSection, downAnchorTopScreenDelta,
                    absPositionToVisibilityMap, absPositionToFrameOnShow);
            // Not scrolling up walks cells forward from the anchor section's first item. Scrolling
            // up collects the anchor section's own visible cells when the delta is negative, walks
            // forward from the anchor cell itself, with anchorRelPoint as its top-left, when
            // positive, and adds nothing more when it is zero.
            if (!isScrollUp) {
                // 从左到右的绘制，因此找到锚点位置所在的cellRef
                anSectionPoint = new Point(anSectionPoint);
                int redPosition = anchorSection.getStartPosition();
                Rect rect = getCellRect(anchorSection, anSectionPoint, redPosition, firstVisibleSection);
                if (rect == null) {
                    rect = layoutCellAtPosition(redPosition, firstVisibleSection,
                            LayoutUtils.offsetInOrientation(anSectionPoint, mScrollDirection), 0);
                }
                Point drawLeftTop = new Point(anSectionPoint);
                drawLeftTop.offset(rect.left, rect.top);
                // 强制往下循环布局
                downAnchorTopScreenDelta = lookDownCells(startCoordInScrollDirection, endCoordInScrollDirection, redPosition,
                        isScrollUp, firstVisibleSection, drawLeftTop, downAnchorTopScreenDelta,
                        absPositionToVisibilityMap, absPositionToFrameOnShow);
            } else {
                // 从下到上需要想lookupSection一样, 锚点在中间的情况向上找到第一个，要使用right昨天逻辑
                // 当前元素在除第一个解约外，Top的显示边界是top的位置，因此第一个元素只需要判断底部是否需要补齐历史遗留内容，不管文档流
                if (downAnchorTopScreenDelta < 0) {
                    // 后续没有element，整个section在可视区域左侧 整个section在可视区域左侧，向右循环，向下循环
                    // 计算当前锚点对应的上2条section的区域内容
                    collectionFrameOnShow(anchorSection, anSectionPoint,
                            startCoordInScrollDirection, endCoordInScrollDirection, isScrollUp, downAnchorTopScreenDelta,
                            absPositionToVisibilityMap, absPositionToFrameOnShow);
                } else if (downAnchorTopScreenDelta > 0) {
                    // 顶部不需要补齐，但是底部需要填补，参看情况0
                    // 还是往下布局
                    downAnchorTopScreenDelta = lookDownCells(startCoordInScrollDirection, endCoordInScrollDirection, anchorAbsPosition,
                            isScrollUp, firstVisibleSection, anchorRelPoint, downAnchorTopScreenDelta,
                            absPositionToVisibilityMap, absPositionToFrameOnShow);
                }
            }
        }
        // Also reached when the forward loop passes the last item after skipping sections, in
        // which case nothing after those sections was collected.
        return downAnchorTopScreenDelta;
    }

    /**
     * Calls printDebugInfo on each cached section in ascending index order, then, when attached,
     * builds a line with each child's adapter position and decorated bounds.
     */
    public void printDebugLayout() {
        int sectionCount = mSections.size();
        for (int i = 0; i < sectionCount; i++) {
            SectionLayout section = mSections.valueAt(i);
            section.printDebugInfo();
        }
        // 打印实际展示的节点
        if (mRecyclerView != null && mAdaptiveLayoutManager != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View view = mRecyclerView.getChildAt(i);
                Rect rect = new Rect(mAdaptiveLayoutManager.getDecoratedLeft(view),
                        mAdaptiveLayoutManager.getDecoratedTop(view),
                        mAdaptiveLayoutManager.getDecoratedRight(view),
                        mAdaptiveLayoutManager.getDecoratedBottom(view));
                String log = "\t\tp:" + String.format("%3d", mAdaptiveLayoutManager.getPosition(view)) +
                        "," + LayoutUtils.rectInfoStr(rect);
            }
        }
    }

    @Override
    public int getLengthInScrollDirection() {
        // Inner length along the scroll axis: measured size minus both paddings on that axis; 0
        // when detached.
        if (mRecyclerView == null) {
            return 0;
        }
        if (mScrollDirection == RecyclerView.HORIZONTAL) {
            return mRecyclerView.getMeasuredWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
        }
        return mRecyclerView.getMeasuredHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom();
    }

    @Override
    public int getLengthInFixDirection() {
        // Inner length across the scroll axis, measured the same way; 0 when detached.
        if (mRecyclerView == null) {
            return 0;
        }
        if (mScrollDirection == RecyclerView.HORIZONTAL) {
            return mRecyclerView.getMeasuredHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom();
        }
        return mRecyclerView.getMeasuredWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }

    @Override
    public int getStartCoordInScrollDirection() {
        // Leading padding on the scroll axis, which is the first visible coordinate.
        if (mRecyclerView == null) {
            return 0;
        }
        if (mScrollDirection == RecyclerView.HORIZONTAL) {
            return mRecyclerView.getPaddingLeft();
        }
        return mRecyclerView.getPaddingTop();
    }

    @Override
    public int getEndCoordInScrollDirection() {
        // Returns an end coordinate rather than a length, since only the end padding is
        // subtracted. Example: a measured height of 0 under a non-EXACTLY height mode gives
        // MAX_LENGTH, while under EXACTLY a non-positive value is returned as it is.
        if (mRecyclerView != null && mAdaptiveLayoutManager != null) {
            int size;
            int endPadding;
            int mode;
            if (mScrollDirection == RecyclerView.HORIZONTAL) {
                mode = mAdaptiveLayoutManager.getWidthMode();
                size = mRecyclerView.getMeasuredWidth();
                endPadding = mRecyclerView.getPaddingRight();
            } else {
                mode = mAdaptiveLayoutManager.getHeightMode();
                size = mRecyclerView.getMeasuredHeight();
                endPadding = mRecyclerView.getPaddingBottom();
            }

            size = size - endPadding;

            if (size <= 0 && mode != View.MeasureSpec.EXACTLY) {
                // 非EXACTLY模式并且尺寸没有被计算时，强制用一个大的数值来计算
                size = MAX_LENGTH;
            }
            return size;
        }
        return 0;
    }

    /**
     * 只获取一个元素的位置，不对section的范围进行检测
     *
     * @param absPosition           绝对的位置
     * @param firstVisibleSection   第一个可见section
     * @param anchorOffsetInSection 锚点在滚动方向上的偏移
     * @param inputtedRelPoint      传入的相对位置
     * @return 返回在sectionLayout坐标系上面的位置
     */
    private Rect layoutCellAtPosition(int absPosition, int firstVisibleSection,
                                      int anchorOffsetInSection, int inputtedRelPoint) {
        // Without a layout manager an empty Rect is returned instead of null, so callers checking
        // for null continue with a zero frame.
        if (mAdaptiveLayoutManager == null) {
            return new Rect();
        }
        int section = mAdaptiveLayoutLookup.sectionIndexAtPosition(mAdaptiveLayoutManager, absPosition);
        SectionLayout sectionLayout = sectionAtSectionIndex(section);
        // Null here covers both an empty section and a section whose reflective construction
        // failed.
        if (sectionLayout == null) {
            // empty section
            if (AdaptiveLayoutManager.DEBUG) {
                String log = "section is empty absPosition=" + absPosition;
            }
            return null;
        }
        // 可以进入检查这个section是否有效
        int relPosition = sectionLayout.relPositionForAbsPosition(absPosition);
        int heightInScrollDirection = getLengthInFixDirection();
        // A relative index above -1 means the position belongs to this section.
        if (relPosition > -1) {
            // 寻找到有效的位置，先看下这个位置是否有坐标数据了，可以直接返回
            Rect positionRect = sectionLayout.getCachedRelItemFrameAtAbsPosition(absPosition);
            if (positionRect == null) {
                // 没有缓存，去计算，从最后一个缓存的节点计算到当前的节点
                int lastCachedItemIndex = sectionLayout.getCachedItemCount();
                for (int i = lastCachedItemIndex; i <= relPosition; i++) {
                    sectionLayout.layoutCellAtPosition(i, heightInScrollDirection,
                            firstVisibleSection, anchorOffsetInSection, inputtedRelPoint);
                }
                positionRect = sectionLayout.getCachedRelItemFrameAtAbsPosition(absPosition);
            }
            return positionRect;
        }

        // 当前section没有获取到，估计需要返回错误
        if (AdaptiveLayoutManager.DEBUG) {
            String log = "real position error!\n absPosition=" + absPosition + ", relPosition=" + relPosition +
                    ", sectionIndex=" + section;
        }
        return null;
    }

    /**
     * 根据绝对位置获取所在的section
     *
     * @param absPosition 当前查询的绝对位置
     * @return 返回所在的section，section为空时返回null
     */
    private SectionLayout sectionAtAbsPosition(int absPosition) {
        // The lookup receives mAdaptiveLayoutManager even when it is null after detach.
        int sectionIndex = mAdaptiveLayoutLookup.sectionIndexAtPosition(mAdaptiveLayoutManager, absPosition);
        return sectionAtSectionIndex(sectionIndex);
    }

    /**
     * 根据sectionIndex获取当前的section，没有缓存时通过反射创建
     *
     * @param sectionIndex 当前查找的sectionIndex
     * @return 返回section，section为空时返回null
     */
    private SectionLayout sectionAtSectionIndex(int sectionIndex) {
        // Sections are built lazily on first request and reused from the cache afterwards.
        SectionLayout section = mSections.get(sectionIndex);
        if (section == null) {
            SectionInfo sectionInfo = mAdaptiveLayoutLookup.sectionInfoAtSectionIndex(mAdaptiveLayoutManager, sectionIndex);
            int sectionAbsStart = sectionInfo.getStartPosition();
            int sectionAbsEnd = sectionInfo.getEndPosition();
            // A start after the end means the section has no items; null is returned and nothing
            // is cached, so the lookup repeats on each call.
            if (sectionAbsStart > sectionAbsEnd) {
                // empty section, maybe no cell in section
                return null;
            }
            Rect inset = mAdaptiveLayoutLookup.insetForSectionAtIndex(mAdaptiveLayoutManager, sectionIndex);
            // 创建SectionLayout
            Pair<ISectionLayoutLookup, Class<? extends SectionLayout>> pair =
                    mAdaptiveLayoutLookup.sectionLayoutClassAtSectionIndex(mAdaptiveLayoutManager, sectionIndex);
            ISectionLayoutLookup sectionLayoutLookup = pair.first;
            Class<? extends SectionLayout> sectionLayoutClass = pair.second;
            // 反射造出一个，需要找到它的构造函数
            Class<?> directSectionLayoutLookupClass = null;
            // getInterfaces lists only the interfaces the lookup's own runtime class declares, not
            // those from its superclasses; the first one assignable to ISectionLayoutLookup
            // becomes the declared type of the constructor's third parameter.
            Class<?>[] directSectionLayoutClasses = sectionLayoutLookup.getClass().getInterfaces();
            if (directSectionLayoutClasses != null) {
                for (Class<?> clazz : directSectionLayoutClasses) {
                    if (ISectionLayoutLookup.class.isAssignableFrom(clazz)) {
                        directSectionLayoutLookupClass = clazz;
                        break;
                    }
                }
            }
            try {
                // getConstructor matches only a public constructor with exactly these parameter
                // types: SectionInfo, Rect, that interface, int and
                // IScrollDirectionLengthCalculator.
                Constructor<? extends SectionLayout> constructor = sectionLayoutClass.getConstructor(SectionInfo.class,
                        Rect.class, directSectionLayoutLookupClass, int.class, IScrollDirectionLengthCalculator.class);
                section = constructor.newInstance(sectionInfo, inset, sectionLayoutLookup, mScrollDirection, mLengthCalculator);
                // Building a VNFlowDynamicSectionLayout switches the layout manager to handle
                // deferred operations.
                if (section instanceof VNFlowDynamicSectionLayout) {
                    if (mAdaptiveLayoutManager != null) {
                        mAdaptiveLayoutManager.setHandleDeferredOperations(true);
                    }
                }
                mSections.put(sectionIndex, section);
            } catch (NoSuchMethodException noSuchMethodException) {
                // Each reflection failure is printed and the method returns null without caching,
                // so the next lookup tries again.
                noSuchMethodException.printStackTrace();
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
            } catch (InstantiationException instantiationException) {
                instantiationException.printStackTrace();
            } catch (InvocationTargetException invocationTargetException) {
                invocationTargetException.printStackTrace();
            }
        }
        return section;
    }

    // 由锚点cell的坐标推算出目标位置所在section的左上角坐标
    private Point relToAbs(int relAbsPosition, int anchorAbsPosition, Point rect, int firstVisibleSection) {
        // Example: vertical, anchor cell at y 400 with section-relative top 100 gives its section
        // origin at 300; a target in the next section, with the anchor section 500 tall, gets
        // origin 800.
        SectionLayout redSection = sectionAtAbsPosition(relAbsPosition);
        SectionLayout anchorSection = sectionAtAbsPosition(anchorAbsPosition);
        Rect anchorPositionRelToSection = getCellRect(anchorSection, rect, anchorAbsPosition, firstVisibleSection);

        // anchor在其所section里面，可以直接偏移计算
        Point topLeft = new Point(rect.x - anchorPositionRelToSection.left, rect.y - anchorPositionRelToSection.top);
        // Same section index means the anchor's section origin is already the answer.
        if (anchorSection.getSectionIndex() == redSection.getSectionIndex()) {
            // 就是在同一个section里面，可以直接返回
            return topLeft;
        }
        // 不在同一个section里面，需要确认是在哪个section里面
        if (anchorSection.getSectionIndex() > redSection.getSectionIndex()) {
            // 比当前的section小，需要将后续的sectionWidth进行减去
            for (int i = anchorSection.getSectionIndex() - 1; i >= redSection.getSectionIndex(); i--) {
                // For an earlier target, the lengths of every section from the one before the
                // anchor's down to the target's own are subtracted; empty sections, which have no
                // SectionLayout, contribute nothing.
                SectionLayout s = sectionAtSectionIndex(i);
                if (s != null) {
                    if (mScrollDirection == RecyclerView.HORIZONTAL) {
                        topLeft.x -= s.getWidth();
                    } else {
                        topLeft.y -= s.getHeight();
                    }
                }
            }
        } else {
            // 比当前的section大，将当前的sectionWidth进行加上
            for (int i = anchorSection.getSectionIndex(); i < redSection.getSectionIndex(); i++) {
                // For a later target, the lengths from the anchor's section up to the one before
                // the target are added.
                SectionLayout s = sectionAtSectionIndex(i);
                if (s != null) {
                    if (mScrollDirection == RecyclerView.HORIZONTAL) {
                        topLeft.x += s.getWidth();
                    } else {
                        topLeft.y += s.getHeight();
                    }
                }
            }
        }
        return topLeft;
    }

    /**
     * Walks sections before the anchor's, from the nearest back toward section 0, placing each by
     * subtracting its length from the origin of the section after it and collecting cells of any
     * section that overlaps the span. Runs only when an earlier section exists and the anchor
     * section starts after the visible start, and stops once a section's start reaches the visible
     * start or section 0 is done. Afterwards a negative delta may be raised toward the start
     * coordinate of section 0.
     */
    private int lookUpSections(SectionLayout anchorSection, Point anSectionPoint,
                               int anchorStartCoordInScrollDirection, int startCoordInScrollDirection,
                               int endCoordInScrollDirection, boolean isScrollUp, int firstVisibleSection,
                               int downAnchorTopScreenDelta,
                               @NonNull SparseIntArray absPositionToVisibilityMap,
                               @NonNull SparseArray<Rect> absPositionToFrameOnShow) {
        int sectionEndInScrollPos;
        int sectionLeftStartInScrollPos;
        Point sectionLeftStartPoint = anSectionPoint;
        int sectionIndex = anchorSection.getSectionIndex() - 1;

        // Both trackers start at 0 and keep their last values when an empty section is skipped;
        // sectionLeftStartPoint is likewise not moved for an empty section.
        sectionEndInScrollPos = 0;
        sectionLeftStartInScrollPos = 0;
        if (sectionIndex >= 0 && anchorStartCoordInScrollDirection > startCoordInScrollDirection) {
            do {
                // The post-decrement leaves sectionIndex one below the section just handled, so -1
                // after the loop means section 0 was reached.
                SectionLayout section = sectionAtSectionIndex(sectionIndex--);
                if (section != null) {
                    // Lays the section out through its last position so its length is complete
                    // before it is used to place the section.
                    if (!section.isFinishLayout()) {
                        // 没有layout完成,继续完成布局
                        layoutCellAtPosition(section.getEndPosition(), firstVisibleSection,
                                LayoutUtils.offsetInOrientation(anSectionPoint, mScrollDirection),
                                0);
                    }
                    // 计算当前元素的开始位置
                    sectionLeftStartPoint = new Point(sectionLeftStartPoint);
                    if (mScrollDirection == RecyclerView.HORIZONTAL) {
                        sectionLeftStartPoint.offset(-section.getWidth(), 0);
                    } else {
                        sectionLeftStartPoint.offset(0, -section.getHeight());
                    }
                    // 计算左侧所在元素的边界
                    sectionLeftStartInScrollPos = mScrollDirection ==
                            RecyclerView.HORIZONTAL ? sectionLeftStartPoint.x : sectionLeftStartPoint.y;
                    // 当前section的Cell在可视区域, 当前section的尾巴在可视区域，以此来判断下面的数据
                    sectionEndInScrollPos = sectionLeftStartInScrollPos +
                            (mScrollDirection == RecyclerView.HORIZONTAL ? section.getWidth() : section.getHeight());
                    // Inclusive overlap test: a section touching either edge of the span is still
                    // collected.
                    if (sectionLeftStartInScrollPos <= endCoordInScrollDirection &&
                            sectionEndInScrollPos >= startCoordInScrollDirection) {
                        if (AdaptiveLayoutManager.DEBUG) {
                            String log = "[Layout] lookup section:{" + String.format("%3d",
                                    section.getStartPosition()) + "~" + String.format("%3d", section.getEndPosition()) + "}";
                        }
                        collectionFrameOnShow(section, sectionLeftStartPoint, startCoordInScrollDirection, endCoordInScrollDirection,
                                isScrollUp, downAnchorTopScreenDelta,
                                absPositionToVisibilityMap, absPositionToFrameOnShow);
                    }
                }
                if (sectionIndex < 0 || sectionLeftStartInScrollPos <= startCoordInScrollDirection) {
                    break;
                }
            } while (true);
        }
        // Example: delta -80 with the first section starting at -30 becomes -30, while a start of
        // -200 leaves -80.
        if (downAnchorTopScreenDelta < 0) {
            // 向下取数，需要顶部填充
            if (anchorSection.getSectionIndex() == 0) {
                // 顶格了，根据anchor到头部的距离进行计算填充量
                // 根据锚点section的位置取差值
                int delta = mScrollDirection == RecyclerView.HORIZONTAL ? anSectionPoint.x : anSectionPoint.y;
                downAnchorTopScreenDelta = Math.max(downAnchorTopScreenDelta, delta);
            } else if (sectionIndex == -1) {
                // 已经遍历到第一个section，整个section达到屏幕左侧
                downAnchorTopScreenDelta = Math.max(downAnchorTopScreenDelta, sectionLeftStartInScrollPos);
            }
        }
        return downAnchorTopScreenDelta;
    }

    /**
     * @param startCoordInScrollDirection   启始位置
     * @param endCoordInScrollDirection     结束位置
     * @param currentPos                    当前的位置
     * @param isReverted                    是否折返
     * @param firstVisibleSection           第一个可见section
     * @param currentSectionPoint           开始的位置
     * @param downAnchorTopScreenDelta      锚点顶部阴影所在的delta
     * @param absPositionToVisibilityMap    可视化map
     * @param absPositionToFrameOnShow      绘制图形
     * @return 处理后的downAnchorTopScreenDelta
     */
    private int lookDownCells(int startCoordInScrollDirection, int endCoordInScrollDirection, int currentPos,
                              boolean isReverted, int firstVisibleSection,
                              Point currentSectionPoint, int downAnchorTopScreenDelta,
                              @NonNull SparseIntArray absPositionToVisibilityMap,
                              @NonNull SparseArray<Rect> absPositionToFrameOnShow) {
        // Walks positions forward from currentPos, laying out each cell, moving its frame to
        // screen coordinates through relToAbs and recording it when it is absent from the
        // visibility map and its end reaches the visible start; stops at the first cell starting
        // past the visible end or after the last item.
        Rect lastCellRef = null;
        Rect cellRef = null;
        int lastTouchCellPosition = currentPos;
        int touchCellPosition = currentPos;
        for (; touchCellPosition < getItemCount(); touchCellPosition++) {
            if (lastCellRef == null) {
                int firstCellLeft = LayoutUtils.offsetInOrientation(currentSectionPoint, mScrollDirection);
                // The first cell uses the start point's scroll coordinate as anchor offset; later
                // cells instead receive the previous cell's bottom, already in screen coordinates,
                // as inputtedRelPoint.
                cellRef = layoutCellAtPosition(touchCellPosition, firstVisibleSection, firstCellLeft, 0);
            } else {
                cellRef = layoutCellAtPosition(touchCellPosition, firstVisibleSection, Integer.MIN_VALUE,
                        lastCellRef.bottom);
            }
            lastCellRef = new Rect(cellRef);
            // 不断向下遍历，找到列表的bounds, 如果Bounds已经远大于当前的Cell说明不需要进行文档流展示了。
            // 通过向下一直增长的逻辑
            lastTouchCellPosition = touchCellPosition;
            currentSectionPoint.set(currentSectionPoint.x, currentSectionPoint.y);
            // relToAbs treats currentSectionPoint as the screen top-left of the cell at currentPos
            // and returns the origin of the section holding touchCellPosition; offsetting the
            // section-relative frame by it gives screen coordinates.
            Point offsetP2 = relToAbs(touchCellPosition, currentPos, currentSectionPoint, firstVisibleSection);
            lastCellRef.offset(offsetP2.x, offsetP2.y);

            int lastCellStartInScrollDirection = LayoutUtils.startCoordInOrientation(lastCellRef, mScrollDirection);

            if (lastCellStartInScrollDirection > endCoordInScrollDirection) {
                // 拼接了一个Bounds大于当前Cell的范围了，就结束布局
                break;
            }

            // -1 is the default for positions absent from the visibility map; only absent
            // positions are added, and a cell ending before the visible start is left out.
            int visibility = absPositionToVisibilityMap.get(touchCellPosition, -1);
            if (visibility == -1 && LayoutUtils.endCoordInOrientation(lastCellRef,
                    mScrollDirection) >= startCoordInScrollDirection) {
                // 这个视图应该要展示
                absPositionToFrameOnShow.put(touchCellPosition, lastCellRef);
            } else {
                if (AdaptiveLayoutManager.DEBUG) {
                    String log = "[Layout] lookdown isVisible=" + visibility + ", position=" + touchCellPosition;
                }
            }
        }
        // Clamps to the last item; with no items this gives -1.
        lastTouchCellPosition = Math.min(getItemCount() - 1, lastTouchCellPosition);
        if (AdaptiveLayoutManager.DEBUG) {
            String log = "[Layout] lookdown cells:{" + String.format("%3d", currentPos) + "~" + String.format("%3d",
                    lastTouchCellPosition) + "}";
        }

        SectionLayout section = sectionAtAbsPosition(lastTouchCellPosition);
        // When reverted, a zero or negative delta is returned before the end-of-list adjustment.
        if (downAnchorTopScreenDelta <= 0 && isReverted) {
            return downAnchorTopScreenDelta;
        }

        // The adjustment applies only when the section reached contains the last item.
        if (section != null && section.getEndPosition() == getItemCount() - 1 && cellRef != null && lastCellRef != null) {
            // end of all
            int allItemBottomFrameHeight;
            if (mScrollDirection == RecyclerView.HORIZONTAL) {
                // lastCellRef and cellRef are the same cell in screen and section coordinates, so
                // their difference is the section's screen origin, and adding the section length
                // gives the section's end on screen.
                allItemBottomFrameHeight = lastCellRef.left - cellRef.left + section.getWidth();
            } else {
                allItemBottomFrameHeight = lastCellRef.top - cellRef.top + section.getHeight();
            }

            if (!isReverted) {
                // 这里是当滑动到最底部时,最后几行内容的高度<RecyclerView的可视高度 的这种情况下用于补齐用的
                // 比如,可视高度是300,但是最后两行的高度是260,则需要把顶部至少下移40高度,使得最下层内容能全部显示出来.
                downAnchorTopScreenDelta = Math.min(downAnchorTopScreenDelta,
                        allItemBottomFrameHeight - getEndCoordInScrollDirection() + mRecyclerView.getPaddingTop());
            } else {
                // Reverted scrolling uses the same bound but keeps the result at 0 or above; e.g.
                // delta 40 with a bound of -50 gives 0.
                downAnchorTopScreenDelta = Math.max(0,
                        Math.min(downAnchorTopScreenDelta,
                                allItemBottomFrameHeight - getEndCoordInScrollDirection() + mRecyclerView.getPaddingTop())
                );
            }
        }
        return downAnchorTopScreenDelta;
    }

    private void collectionFrameOnShow(SectionLayout section, Point sectionPoint, int startCoordInScrollDirection,
                                       int endCoordInScrollDirection, boolean isScrollUp, int downAnchorTopScreenDelta,
                                       SparseIntArray absPositionToVisibilityMap,
                                       @NonNull SparseArray<Rect> absPositionToFrameOnShow) {
        // findCellOnShow receives the section origin, the visible span, the visibility map, the
        // direction and the delta, and fills mTmpFrameCache with frames in section coordinates.
        section.findCellOnShow(sectionPoint, startCoordInScrollDirection, endCoordInScrollDirection, mTmpFrameCache,
                absPositionToVisibilityMap, isScrollUp, downAnchorTopScreenDelta);
        for (int i = mTmpFrameCache.size() - 1; i >= 0; i--) {
            int position = mTmpFrameCache.keyAt(i);
            Rect rect = mTmpFrameCache.valueAt(i);
            // Each frame is offset in place by the section origin, and that same Rect object is
            // put into the output map.
            rect.offset(sectionPoint.x, sectionPoint.y);
            absPositionToFrameOnShow.put(position, rect);
        }
        if (AdaptiveLayoutManager.DEBUG) {
            String log = "[Layout] lookup section sectionAbsPoint:" + LayoutUtils.pointInfoStr(sectionPoint) +
                    ",screenStart:" + startCoordInScrollDirection + ",screenEnd:" + endCoordInScrollDirection;
            int count = mTmpFrameCache.size();
            for (int i = 0; i < count; i++) {
                int position = mTmpFrameCache.keyAt(i);
                Rect rect = mTmpFrameCache.valueAt(i);
                String info = "[Layout] \tposition:" + String.format("%3d", position) + ",rect:" + LayoutUtils.rectInfoStr(rect);
            }
        }
        // Empties the shared buffer for the next call; the Rects already placed in
        // absPositionToFrameOnShow stay there.
        mTmpFrameCache.clear();
    }

    private Rect getCellRect(SectionLayout section, Point sectionPoint, int anchorAbsPosition, int firstVisibleSection) {
        // Uses the section's cached frame, otherwise lays the position out with the section
        // origin's scroll coordinate as anchor offset; throws NullPointerException instead of
        // returning null, so callers get a frame or an exception.
        Rect cellRef = section.getCachedRelItemFrameAtAbsPosition(anchorAbsPosition);
        if (cellRef == null) {
            int anchorCellStart = LayoutUtils.offsetInOrientation(sectionPoint, mScrollDirection);
            cellRef = layoutCellAtPosition(anchorAbsPosition, firstVisibleSection, anchorCellStart, 0);
        }
        if (cellRef == null) {
            throw new NullPointerException("getCellRect is null, position=" + anchorAbsPosition + ", sectionIndex=" + section.getSectionIndex());
        }
        return cellRef;
    }

    private int getItemCount() {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null || mState == null) {
            return 0;
        }

        // The smaller of the adapter's count and the State's count bounds every position walk
        // here; 0 when the view, adapter or mState is missing.
        return Math.min(mRecyclerView.getAdapter().getItemCount(), mState.getItemCount());
    }
}
