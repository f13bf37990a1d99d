/*
 * Positions RecyclerView children along one scroll axis, using rectangles that an
 * IAdaptiveLayoutHelper computes for each item around an anchor position. A layout pass or a
 * scroll calls fill, which finds an anchor (from the saved SavedState or from the visible edge
 * child), asks the helper for the visible positions and their rects, lays out the views that are
 * missing, and then recycles children outside the visible range. Data-set callbacks mark helper
 * assignments invalid from the first affected position; savePositionState records the first
 * visible item so the next fill can start from it. mVisibleChildPositions, mVisibleChildViews and
 * mCalcViews are kept in step with attach, detach and recycle calls. An optional
 * IFloatLayoutHelper gets special handling for one floating item: its own bounds, where its view
 * is added, and it is never recycled.
 */
package com.tencent.qqlive.recycler.layout;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdaptiveExposeLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.recycler.layout.floatview.IFloatLayoutHelper;
import com.tencent.qqlive.recycler.layout.impl.LayoutUtils;

/**
 * <p>
 * 自适应布局的LayoutManager, 具体的布局计算交由{@link IAdaptiveLayoutHelper}处理
 * <p>
 * 几个注意点：
 * 1. 实现计算自适应布局时的类为{@link IAdaptiveLayoutHelper#calculateLayoutWithAnchor(RecyclerView.State, int, Point, boolean, int, int, SparseIntArray, SparseArray)}
 * 2. 如果需要实现其他的View的自适应布局，需实现{@link IAdaptiveLayoutHelper#calculateLayoutWithAnchor(RecyclerView.State, int, Point, boolean, int, int, SparseIntArray, SparseArray)}。
 * <p>
 */
public class AdaptiveLayoutManager extends AdaptiveExposeLayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider, IScrollDirectionLengthCalculator {

    /**
     * Global switch read by every DEBUG branch; when it is set, scrollBy rethrows layout
     * exceptions instead of returning 0.
     */
    public static boolean DEBUG;

    public static final String    TAG                      = "AdaptiveLayoutManager";

    public static void setDEBUG(boolean isDebug){
        DEBUG = isDebug;
    }

    // MeasureSpec能表示的最大尺寸
    public static final int       MAX_MEASURE_SIZE         = (1 << 30) - 1;

    /**
     * Built from mOrientation in the constructor; innerScrollBy uses it to shift all children by
     * the consumed distance, and the compute*Scroll* methods pass it to the base class.
     */
    @NonNull
    public final OrientationHelper mPrimaryOrientation;
    public final IAdaptiveLayoutHelper mLayoutHelper;
    public RecyclerView mRecyclerView;
    /**
     * Extra offset set by scrollToPositionWithOffset and handed to fill as defaultOffset on the
     * next layout pass; innerLayoutChildren resets it to 0 after that pass.
     */
    public int mPendingScrollPositionOffset;

    public final int mOrientation;
    /**
     * Anchor position, anchor offset and anchor point that fill starts from; it is replaced on
     * restore and copied on save.
     */
    @NonNull
    public SavedState mPositionState = new SavedState();

    /**
     * Null unless setFloatLayoutHelper is called; checkHasFloatItem tests for null before every
     * use of this helper.
     */
    public IFloatLayoutHelper mFloatLayoutHelper;

    /**
     * Views keyed by adapter position that getViewCheckCache checks before the visible views and
     * the recycler; cleared together with the visible maps whenever views are scrapped or
     * recycled.
     */
    public final SparseArray<View> mCalcViews = new SparseArray<>();

    /**
     * Given to handleUpdateAll during layout; whatever the op type, it only invalidates helper
     * assignments from positionStart.
     */
    public final UpdateOpHandler mUpdateOpHandler = new UpdateOpHandler() {
        @Override
        public void handleUpdateOp(int op, int positionStart, int itemCount) {
            handleUpdate(positionStart);
        }
    };

    /**
     * Notified by layoutChildAtPosition when a child's measured height differs from the height the
     * helper assigned it.
     */
    public IAdaptiveLayoutStateListener mAdaptiveLayoutStateListener = null;

    /**
     * When true, the invalidateLayoutAssignments overloads call handleDeferredOperations instead
     * of requestLayout.
     */
    public boolean mHandleDeferredOperations  = false;
    /**
     * Value returned by isSupportMatchParent, which the helper can query.
     */
    public boolean mIsSupportMathParent       = false;


    /**
     * Positions laid out in the current fill (value unused, presence only); fill recycles any
     * attached child whose position is absent, and layoutChild skips positions already present.
     */
    public SparseIntArray             mVisibleChildPositions   = new SparseIntArray();
    /**
     * Position-to-view map for attached children, filled by addView and layoutChildAtPosition and
     * trimmed by removeViewCache.
     */
    public SparseArray<View>          mVisibleChildViews       = new SparseArray<>();
    /**
     * Output of calculateLayoutWithAnchor: position to rect relative to the padded content area;
     * fill iterates it by index and clears it afterwards.
     */
    public final SparseArray<Rect>  mToAddViewRects = new SparseArray<>();

    /**
     * @param layoutHelper 用于布局计算的帮助类
     * @param orientation {@link OrientationHelper#HORIZONTAL} 或者 {@link OrientationHelper#VERTICAL}
     */
    public AdaptiveLayoutManager(IAdaptiveLayoutHelper layoutHelper, int orientation) {
        this(layoutHelper, orientation, false);
    }

    /**
     * The orientation must be set on the layout helper before the first layout, and this manager
     * registers itself as the helper's scroll-direction length calculator, so the helper can call
     * back calculate and getLengthInScrollDirection.
     */
    public AdaptiveLayoutManager(IAdaptiveLayoutHelper layoutHelper, int orientation,boolean isSupportMathParent) {
        super();
        mOrientation = orientation;
        mPrimaryOrientation = OrientationHelper.createOrientationHelper(this, mOrientation);
        mIsSupportMathParent = isSupportMathParent;
        mLayoutHelper = layoutHelper;
        mLayoutHelper.setOrientation(mOrientation);
        mLayoutHelper.setScrollDirectionLengthCalculator(this);
    }

    /**
     * Keeps the RecyclerView reference that getView, layoutChildAtPosition and the float helper
     * need; it stays null until the manager is attached.
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mLayoutHelper.onAttachedToWindow(view);
    }

    /**
     * Requests a new layout on the detached view after the helper has been told about the detach.
     */
    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mLayoutHelper.onDetachWindow(view);
        view.requestLayout();
    }

    /**
     * The scroll axis wraps content and the fixed axis matches the parent, so horizontal lists
     * fill the height and vertical lists fill the width.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (mOrientation == OrientationHelper.HORIZONTAL) {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Full layout pass: invalidate the helper from the earliest changed position, save or reset
     * the anchor, scrap every child, then fill forward from the anchor and scroll by any
     * correction fill returns.
     */
    private void innerLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //1. 处理item数据集合改变（通过导致需要重新分配行列）
        handleUpdateAll(mRecyclerView, mUpdateOpHandler);

        // -1 means the helper has no invalid assignments.
        int firstInvalidPosition = mLayoutHelper.getInvalidPosition();
        if (DEBUG) {
            String message = "invalidPosition=" + firstInvalidPosition;
        }
        //2. 处理post或者其它更细粒度的layout
        int firstReuestViewPosition = getRequestedLayoutViewPosition();
        // Takes the smaller of the helper's invalid position and the earliest child with a pending
        // layout request; for example invalid 12 and requested 7 gives 7, and invalid -1 with
        // requested 7 also gives 7.
        if (firstReuestViewPosition != Integer.MAX_VALUE
                && (firstInvalidPosition == -1 || firstReuestViewPosition < firstInvalidPosition)) {
            firstInvalidPosition = firstReuestViewPosition;
        }
        if (DEBUG) {
            String message = "Finish invalidPosition=" + firstInvalidPosition;
        }

        if (firstInvalidPosition != -1) {
            mLayoutHelper.invalidateLayoutAssignments(firstInvalidPosition);
        }

        //3. 处理空数据，保存锚点位置
        if(mPositionState.needFindAnchor()) {
            // With no items there is nothing to anchor, so every view is recycled and the anchor
            // is reset before returning without calling fill.
            if (getItemCount() == 0 || state.getItemCount() == 0) {
                removeAndRecycleAllViews(recycler);
                mPositionState.resetState(0, 0);
                return;
            }
        } else {
            // Records the current first visible child as the anchor while the children are still
            // attached, before they are scrapped below.
            savePositionState();
        }
        // A change in length along the fixed axis (for example a new width in a vertical list)
        // invalidates every assignment, and the anchor is re-saved before the stored length is
        // updated.
        if (mOldLengthInFixedDirection != mLayoutHelper.getLengthInFixDirection()) {
            mLayoutHelper.invalidateLayoutAssignments();
            savePositionState();
            mOldLengthInFixedDirection = mLayoutHelper.getLengthInFixDirection();
        }
        // Clears all three position maps and scraps every child, so fill sees getChildCount() == 0
        // and takes the anchor-rect path.
        detachAndScrapAttachedViews(recycler);

        //4. 布局（1表示向后布局）
        int delta = fill(recycler, 1, state, mPendingScrollPositionOffset, false);
        // A non-zero result from fill is passed on as a scroll along the active axis during the
        // same layout pass.
        if (delta != 0) {
            if (mOrientation == RecyclerView.HORIZONTAL) {
                scrollHorizontallyBy(delta, recycler, state);
            } else {
                scrollVerticallyBy(delta, recycler, state);
            }
            if (DEBUG) {
                String message = "onLayoutChildren: delta:" + delta;
            }
        }
        mPendingScrollPositionOffset = 0;
    }

    /**
     * Returns the lowest adapter position among children that have isLayoutRequested set and
     * either no layout params or a WRAP_CONTENT height, or Integer.MAX_VALUE when there is none.
     */
    public int getRequestedLayoutViewPosition() {
        int processedLayoutPosition = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); ++i) {
            View subView = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = subView.getLayoutParams();
            if (layoutParams == null || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                int position = getPosition(subView);
                if (subView.isLayoutRequested() && position < processedLayoutPosition) {
                    if (DEBUG) {
                        String message = "position " + position + " view layout requested, view is " + subView;
                    }
                    processedLayoutPosition = position;
                }
            }
        }
        return processedLayoutPosition;
    }

    /**
     * A full data change drops every helper assignment, then re-saves the anchor so the next
     * layout resumes near the same item.
     */
    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        mLayoutHelper.invalidateLayoutAssignments();
        savePositionState();
        requestLayout();
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        // The item before the insertion point is invalidated as well; an insert at 5 invalidates
        // from 4, and an insert at 0 from 0.
        int firstAffectedPosition = positionStart > 0 ? positionStart - 1 : positionStart;
        handleUpdate(firstAffectedPosition);
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        handleUpdate(positionStart);
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        handleUpdate(positionStart);
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        // A move from 9 to 3 invalidates from 3, the earlier of the two ends.
        int firstAffectedPosition = Math.min(from, to);
        handleUpdate(firstAffectedPosition);
    }

    /**
     * Invalidates helper assignments from position onward, saves the anchor, and then either runs
     * deferred operations or requests a layout, depending on mHandleDeferredOperations.
     */
    public void invalidateLayoutAssignments(int position) {
        if (DEBUG) {
            String message = "invalidateLayoutAssignments position=" + position;
        }
        mLayoutHelper.invalidateLayoutAssignments(position);
        savePositionState();
        if (mHandleDeferredOperations) {
            handleDeferredOperations();
        } else {
            requestLayout();
        }
    }

    public void invalidateLayoutAssignments() {
        mLayoutHelper.invalidateLayoutAssignments();
        savePositionState();
        if (mHandleDeferredOperations) {
            handleDeferredOperations();
        } else {
            requestLayout();
        }
    }

    public void setHandleDeferredOperations(boolean bHandleDeferredOperations) {
        mHandleDeferredOperations = bHandleDeferredOperations;
    }

    /**
     * Item callbacks only invalidate the helper; unlike the public overloads they neither save the
     * anchor nor request a layout.
     */
    private void handleUpdate(int itemPosition) {
        mLayoutHelper.invalidateLayoutAssignments(itemPosition);
    }

    /**
     * Fixed-axis length seen at the last layout pass; innerLayoutChildren compares it with the
     * helper's current value to decide on a full invalidation.
     */
    public int mOldLengthInFixedDirection;
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
    }


    /**
     * Uses the smaller of the adapter count and the state count, so a pre-layout state with fewer
     * items than the adapter limits fill.
     */
    private int getItemCount(RecyclerView.State state) {
        return Math.min(getItemCount(), state.getItemCount());
    }

    /**
     * Measures a child for the helper with an exact width; a preferredWidth below zero lets the
     * height be at most MAX_MEASURE_SIZE. For example calculate(v, 360, -1, 0) measures at width
     * 360 and returns the height the view chooses.
     */
    @Override
    public int calculate(View child, int calcWidth, int preferredWidth, int preferredHeight) {
        child.measure(View.MeasureSpec.makeMeasureSpec(calcWidth, View.MeasureSpec.EXACTLY),
                preferredWidth >= 0 ? View.MeasureSpec.makeMeasureSpec(preferredWidth, View.MeasureSpec.EXACTLY) :
                        View.MeasureSpec.makeMeasureSpec(MAX_MEASURE_SIZE, View.MeasureSpec.AT_MOST));
        return child.getMeasuredHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL; //当横向滚动时支持横向滚动
    }

    /**
     * Auto-measure is on only when the scroll-axis dimension is not EXACTLY, so the RecyclerView
     * can wrap its content along that axis.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        if (mOrientation == RecyclerView.VERTICAL) {
            return getHeightMode() != View.MeasureSpec.EXACTLY;
        } else {
            return getWidthMode() != View.MeasureSpec.EXACTLY;
        }
    }

    /**
     * Predictive animations are reported only while the state does not need an anchor search.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return !mPositionState.needFindAnchor();
    }

    private int getOffsetInScrollDirection(View view) {
        if (mOrientation == RecyclerView.HORIZONTAL) {
            return getDecoratedLeft(view);
        } else {
            return getDecoratedTop(view);
        }
    }

    /**
     * Returns 0 with no children; otherwise the decorated leading edge (left or top) of the first
     * visible view.
     */
    private int getFirstChildOffsetInScrollDirection() {
        if (getChildCount() == 0)
            return 0;
        return getOffsetInScrollDirection(findFirstVisibleView());
    }

    /**
     * 获取第一个可见的item的位置
     */
    public int findFirstVisibleItemPosition() {
        View view = findFirstVisibleView();
        // With no visible view this returns position 0.
        if(view == null){
            return 0;
        }
        return getPosition(view);
    }

    /**
     * 获取第一个可见的item的View
     */
    @Override
    public View findFirstVisibleView() {
        // With a floating item, the base lookup is given the float position, which it takes as an
        // argument.
        if(checkHasFloatItem()){
            return findFirstVisibleView(getFolatItemPostion());
        }
        return super.findFirstVisibleView();
    }

    /**
     * 获取最后一个可见的item的位置
     */
    public int findLastVisibleItemPosition() {
        View view = findLastVisibleView();
        // With no visible view this falls back to getChildCount() - 1, which is -1 when there are
        // no children.
        if(view == null){
            return getChildCount() - 1;
        }
        return getPosition(view);
    }

    /**
     * 获取最后一个可见的item的View
     */
    @Override
    public View findLastVisibleView() {
        // With a floating item, the base lookup is given the float position, as in
        // findFirstVisibleView.
        if(checkHasFloatItem()){
            return findLastVisibleView(getFolatItemPostion());
        }
        return super.findLastVisibleView();
    }

    /**
     * For the floating item, the top comes from the float helper's logic rect minus the top
     * decoration, instead of from the view's actual position; with a null logic rect the base
     * value is used.
     */
    @Override
    public int getDecoratedTop(View child) {
        if(checkHasFloatItem() && getPosition(child) == getFolatItemPostion()){
            Rect logicRect = mFloatLayoutHelper.getLogicRect();
            if(logicRect != null){
                return logicRect.top  - getTopDecorationHeight(child);
            }
        }
        return super.getDecoratedTop(child);
    }


    /**
     * Same rule as getDecoratedTop, using the logic rect's bottom plus the bottom decoration.
     */
    @Override
    public int getDecoratedBottom(View child) {
        if(checkHasFloatItem()  && getPosition(child) == getFolatItemPostion()){
            Rect logicRect = mFloatLayoutHelper.getLogicRect();
            if(logicRect != null){
                return logicRect.bottom  + getBottomDecorationHeight(child);
            }
        }
        return super.getDecoratedBottom(child);
    }


    /**
     * Looks up only attached children recorded in mVisibleChildViews; returns null for a position
     * that is not on screen.
     */
    @Nullable
    public View findVisibleViewByPosition(int position) {
        return mVisibleChildViews.get(position);
    }

    /**
     * -1 when there is no valid floating item.
     */
    public int getFolatItemPostion(){
        if(!checkHasFloatItem()){
            return -1;
        }
        return mFloatLayoutHelper.getFloatLayoutPosition(mRecyclerView);
    }

    /**
     * A floating item counts only when a helper is set and its position is in [0, getItemCount());
     * position 10 with 10 items does not count.
     */
    public boolean checkHasFloatItem(){
        return (mFloatLayoutHelper != null
                && mFloatLayoutHelper.getFloatLayoutPosition(mRecyclerView) >= 0
                && mFloatLayoutHelper.getFloatLayoutPosition(mRecyclerView) < getItemCount() );
    }

    /**
     * Core layout step: picks an anchor, asks the helper for the rects of the visible positions,
     * lays out the views that are missing in dir order, and recycles the rest. Returns fixUsed,
     * the scroll amount the helper actually applied, which callers use as the consumed distance.
     */
    private int fill(RecyclerView.Recycler recycler, int dir, RecyclerView.State state, int defaultOffset,boolean isScroll) {

        // Returning 0 here means no scroll is consumed and the existing children are left as they
        // are.
        int itemCount = getItemCount(state);
        if(itemCount == 0){
            return 0;
        }
        if(DEBUG){
            String message = "fill before anchorPosition=" + mPositionState.getAnchorPosition() + ", offset="
                    + mPositionState.getAnchorOffset() + ", delta=" + defaultOffset;
        }
        //1. 找到锚点
        if(getChildCount() == 0) {
            // When the state does not already need an anchor, the anchor is first reset to
            // position 0 with offset 0, before the check below.
            if (!mPositionState.needFindAnchor()) {
                mPositionState.setNewAnchor(0, 0);
            }
            if (mPositionState.needFindAnchor()) {
                // Clamps the saved anchor into range; with 20 items a saved position of 50 becomes
                // 19 and -3 becomes 0, while the offset is kept.
                mPositionState.setNewAnchor(Math.max(0, Math.min(itemCount - 1, mPositionState.getAnchorPosition())), mPositionState.getAnchorOffset());
                int anchorPosition = mPositionState.getAnchorPosition();
                int anchorOffset = mPositionState.getAnchorOffset();
                Rect anchorRect = new Rect();
                // The helper fills anchorRect for the anchor item and returns a length along the
                // scroll axis, which the next steps compare against.
                int lengthInScrollDirection = mLayoutHelper.calculateAnchor(anchorPosition, anchorOffset, dir, anchorRect);
                if (mOrientation == RecyclerView.HORIZONTAL) {
                    int leftOld = anchorRect.left;
                    // Moves the rect so its left equals the saved offset, then, if the old left
                    // was less than the returned length past it, shifts it further by the
                    // difference.
                    anchorRect.offset(mPositionState.getAnchorOffset() - anchorRect.left, 0);
                    int leftOffset = leftOld - anchorRect.left;
                    if (leftOffset < lengthInScrollDirection) {
                        anchorRect.offset(leftOffset - lengthInScrollDirection, 0);
                    }
                } else {
                    // For example, top 300, offset 100 and length 1000: the rect moves to top 100,
                    // topOffset is 200, and because 200 < 1000 it shifts by -800 to top -700.
                    int topOld = anchorRect.top;
                    anchorRect.offset(0, mPositionState.getAnchorOffset() - anchorRect.top);
                    int topOffset = topOld - anchorRect.top;

                    if (topOffset < lengthInScrollDirection) {
                        anchorRect.offset(0, topOffset - lengthInScrollDirection);
                    }
                }
                // The float helper may change the anchor rect for the floating item before that
                // item is laid out.
                if(checkHasFloatItem() && getFolatItemPostion() == anchorPosition ){
                    mFloatLayoutHelper.CheckAnchorRect(mRecyclerView,this,anchorRect,isScroll);
                }
                // The anchor view is attached and laid out first, so the helper's visible set
                // below starts from an attached anchor.
                layoutChildAtPosition(recycler, dir, anchorPosition, anchorRect);
                // For the floating item the anchor point's y comes from its logic rect rather than
                // from the adjusted anchorRect.
                if(checkHasFloatItem() && getFolatItemPostion() == anchorPosition ){
                    mPositionState.resetState(anchorRect.left, mFloatLayoutHelper.getLogicRect().top);
                }else{
                    mPositionState.resetState(anchorRect.left,anchorRect.top);
                }
            }

        } else {
            // While children exist, the anchor is the edge child in the fill direction: the last
            // visible child when moving forward, the first when moving backward.
            View anchorView;
            if (dir == 1) {
                anchorView = findLastVisibleView();
            } else {
                anchorView = findFirstVisibleView();
            }
            int anchorPosition = getPosition(anchorView);
            // Padding is subtracted so the anchor point uses the same origin as helper rects,
            // which layoutChildAtPosition shifts back by the padding.
            int left = getDecoratedLeft(anchorView) - getPaddingLeft();
            int top = getDecoratedTop(anchorView) - getPaddingTop();
            mPositionState.setNewAnchor(anchorPosition, mOrientation == RecyclerView.VERTICAL ? top : left);
            mPositionState.resetState(left, top);
        }

        //2. 重新布局
        int anchorPosition = mPositionState.getAnchorPosition();
        // The saved point is copied so that the helper can change its argument without altering
        // mPositionState.
        Point anchorPoint = new Point(mPositionState.getAnchorPoint());
        // Fills mVisibleChildPositions and mToAddViewRects and returns the scroll distance it
        // accepted.
        int fixUsed = mLayoutHelper.calculateLayoutWithAnchor(state, anchorPosition, anchorPoint, isScroll, defaultOffset, dir, mVisibleChildPositions, mToAddViewRects);
        //检查悬浮Item
        if(checkHasFloatItem()){

            // The floating view is searched in mCalcViews first and then among attached views; it
            // may be null when neither holds it.
            int floatPosition = getFolatItemPostion();
            View floatView = mCalcViews.get(floatPosition);
            if(floatView == null){
                floatView = mVisibleChildViews.get(floatPosition);
            }
            mFloatLayoutHelper.CheckAddRects(mRecyclerView,this,mToAddViewRects,isScroll,floatView);
        }
        if(DEBUG){
            String message = "fill after anchorPosition=" + mPositionState.getAnchorPosition() + ", offset="
                    + mPositionState.getAnchorOffset() + ", delta=" + fixUsed;
        }

        //3. 开始moveChild
        int count = mToAddViewRects.size();
        // Iteration follows the fill direction, which getViewCheckCache mirrors by appending going
        // forward and inserting at index 0 going backward.
        if (dir == 1) {
            for (int i = 0; i < count; ++i) {
                layoutChild(i, fixUsed, recycler, dir);
            }
        } else {
            for (int i = count - 1; i >= 0; --i) {
                layoutChild(i, fixUsed, recycler, dir);
            }
        }
        // The rects are for this pass only; clearing them keeps the next fill from laying out
        // stale rects.
        mToAddViewRects.clear(); //用完之后清理mToAddViewRects
        //4. 回收不需要的ChildView
        int beforeRemove = getChildCount();
        // Goes from the last index down, so removals do not shift the indices still to visit.
        if (getChildCount() > 0) {
            for (int i = getChildCount() - 1; i >= 0; --i) {
                View child = getChildAt(i);
                int rmvPos = getPosition(child);
                if (mVisibleChildPositions.get(rmvPos, -1) == -1) {
                    if (DEBUG) {
                        String message = "[ViewChange]\t measure rmv:" + String.format("%3d", getPosition(child));
                    }
                    // A floating child missing from the visible set stays attached; other such
                    // children are hidden and recycled.
                    if(checkHasFloatItem() && rmvPos == getFolatItemPostion() ){
                        String message = "[fill] float item do't recycler position = " + rmvPos;
                    }else{
                        // Visibility is set to GONE before recycling; layoutChildAtPosition sets
                        // VISIBLE again when the view is reused.
                        child.setVisibility(View.GONE);
                        removeAndRecycleView(child, recycler);
                    }

                } else if (fixUsed > 0) {
                    recyclerTop(child, recycler, fixUsed);
                } else if (fixUsed < 0) {
                    recyclerBottom(child, recycler, fixUsed);
                } else {
                    recyclerTop(child, recycler, fixUsed);
                    recyclerBottom(child, recycler, fixUsed);
                }
            }
        }
        if (DEBUG && getChildCount() != beforeRemove) {
            String message = "[ViewChange] OnScreen Count:" + getChildCount();
        }
        return fixUsed;
    }

    /**
     * Stores the first visible child's position and its leading-edge offset as the anchor, but
     * only when children exist and no anchor search is pending, so an explicit scrollToPosition
     * target is kept.
     */
    private void savePositionState() {
        if (getChildCount() > 0 && !mPositionState.needFindAnchor()) {
            View anchor = findFirstVisibleView();
            int anchorPosition = getPosition(anchor);
            mPositionState.setNewAnchor(anchorPosition, getOffsetInScrollDirection(anchor));
        }
    }

    /**
     * Any exception during a scroll invalidates all helper assignments and reports 0 pixels
     * consumed, unless DEBUG is set, in which case it is rethrown.
     */
    private int scrollBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return innerScrollBy(dx, recycler, state);
        } catch (Exception e) {
            mLayoutHelper.invalidateLayoutAssignments();
            if (DEBUG) {
                throw e;
            }
            return 0;
        }
    }

    private int innerScrollBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter or a zero delta consumes nothing.
        if (getItemCount() == 0 || dx == 0) {
            return 0;
        }

        // 1: 向后布局, -1: 向前布局
        boolean layoutToEnd = dx > 0;
        // A positive dx lays out toward the end (1) and a negative dx toward the start (-1).
        int refLayoutDirection = layoutToEnd ? 1 : -1;

        int consumed = fill(recycler, refLayoutDirection, state, dx, true);

        // Children are moved opposite the consumed distance; consuming 50 moves every child 50
        // pixels toward the start.
        mPrimaryOrientation.offsetChildren(-consumed);

        if (DEBUG) {
            String message = "scrollBy: asked=" + dx + ", scrolled=" + consumed;
        }

        return consumed;
    }

    /**
     * Lays out one entry of mToAddViewRects unless, after the pending shift, the rect lies wholly
     * outside the visible range. For example with fixUsed 40 and start coord 0, a rect ending at
     * 30 ends at -10 and is skipped.
     */
    private void layoutChild(int index, int fixUsed, RecyclerView.Recycler recycler, int dir) {
        int rmv = mToAddViewRects.keyAt(index);
        Rect absRect = mToAddViewRects.valueAt(index);
        if (fixUsed > 0) {
            int endCoord = mLayoutHelper.getStartCoordInScrollDirection();
            if (LayoutUtils.endCoordInOrientation(absRect, mOrientation) - fixUsed < endCoord) {
                if (DEBUG) {
                    String message = "[ToAddView]\t" +
                            "rmv:" + String.format("%3d", rmv) + ", " +
                            "absRect=" + absRect + ", " +
                            "endCoord=" + endCoord + ", " +
                            "delta=" + fixUsed;
                }
                return;
            }
        } else {
            // When scrolling backward or not moving, the test is against the end coord: a rect
            // starting at 900 with fixUsed -20 starts at 920, and is skipped if the end coord is
            // 900.
            int endCoord = mLayoutHelper.getEndCoordInScrollDirection();
            if (LayoutUtils.startCoordInOrientation(absRect, mOrientation) - fixUsed > endCoord) {
                if (DEBUG) {
                    String message = "[ToAddView]\t" +
                            "rmv:" + String.format("%3d", rmv) + ", " +
                            "absRect=" + absRect + ", " +
                            "endCoord=" + endCoord + ", " +
                            "delta=" + fixUsed;
                }
                return;
            }
        }
        // Only positions without an attached view are laid out here; attached ones are moved later
        // by offsetChildren.
        if (mVisibleChildPositions.get(rmv, -1) < 0) {   // 该位置item没有在视图上显示
            layoutChildAtPosition(recycler, dir, rmv, absRect);
        }
        if (DEBUG) {
            String message = "[ViewChange]\tadd:" + String.format("%3d", rmv) + ",rect:" + LayoutUtils.rectInfoStr(absRect);
        }
    }

    /**
     * Obtains a view for the position, records it in both visible maps, measures it exactly to
     * absRect, and lays it out shifted by the RecyclerView padding.
     */
    private void layoutChildAtPosition(RecyclerView.Recycler recycler, int dir, int position, Rect absRect) {
        View viewForPosition = getViewCheckCache(position, recycler, dir);
        // The view is recorded in the visible maps before it is measured, so fill's recycling step
        // keeps it.
        mVisibleChildPositions.append(position, 0);
        mVisibleChildViews.append(position, viewForPosition);
        viewForPosition.setVisibility(View.VISIBLE);
        if (DEBUG) {
            String message = "child measure position=" + position + ", hashCode=" + viewForPosition.hashCode();
        }
        measureChild(viewForPosition, absRect);
        // Helper rects do not include padding, so both padding values are added when positioning
        // the view.
        int paddingLeft = mRecyclerView.getPaddingLeft();
        int paddingTop = mRecyclerView.getPaddingTop();
        layoutDecoratedWithMargins(viewForPosition,
                absRect.left + paddingLeft,
                absRect.top + paddingTop,
                absRect.right + paddingLeft,
                absRect.bottom + paddingTop);
        if (DEBUG) {
            String message = "layoutChildAtPosition: position=" + position + ", measureHeight="
                    + viewForPosition.getMeasuredHeight() + ", height=" + absRect.height();
        }
        // The floating item's logic rect is refreshed with the padded bounds each time it is laid
        // out, and getDecoratedTop and getDecoratedBottom read it back.
        if(getFolatItemPostion() == position){
            Rect logicRect = new Rect(absRect.left + paddingLeft,
                    absRect.top + paddingTop,
                    absRect.right + paddingLeft,
                    absRect.bottom + paddingTop);
            mFloatLayoutHelper.refreshLogicRect(logicRect,true);
        }
        // Measured height is compared with the assigned rect height after layout; a mismatch is
        // reported to the listener and layout goes on.
        if (viewForPosition.getMeasuredHeight() != absRect.height()) {
            if (mAdaptiveLayoutStateListener != null) {
                mAdaptiveLayoutStateListener.onLayoutErrorOfChildHeight(this,
                        position,
                        viewForPosition,
                        absRect.height(),
                        viewForPosition.getMeasuredHeight());
            }
        }
    }

    /**
     * Reuses a view from mCalcViews or the attached views when possible; otherwise it gets one
     * from the recycler and adds it as a child at an index chosen by the fill direction and the
     * floating item.
     */
    private View getViewCheckCache(int position, RecyclerView.Recycler recycler, int dir) {
        View viewForPosition = mCalcViews.get(position);
        if(viewForPosition == null)
            viewForPosition = mVisibleChildViews.get(position);
        if (viewForPosition == null) {
            viewForPosition = recycler.getViewForPosition(position);
            if(checkHasFloatItem()){
                int floatItemPostion = getFolatItemPostion();
                if(floatItemPostion == position){
                    int addIndex = -1;
                    // A new floating view is always appended as the last child.
                    super.addView(viewForPosition,addIndex);
                    if (DEBUG) {
                        String message = "[getViewCheckCache] add float item,index=" + addIndex + "  position=" + position;
                    }
                }else{
                    int addIndex = dir == 1 ? -1 : 0;
                    if(mCalcViews.get(floatItemPostion) != null || mVisibleChildViews.get(floatItemPostion) != null ){
                        // When the floating view is already held, a forward add goes in before the
                        // current last child so that child stays last, and a backward add goes to
                        // index 0.
                        addIndex =dir == 1 ? getChildCount() -1 : 0;
                        super.addView(viewForPosition,addIndex);
                        if (DEBUG) {
                            String message = "[getViewCheckCache] add other item with float,  index=" + addIndex + "  position=" + position;
                        }
                    }else {
                        super.addView(viewForPosition,addIndex);
                        if (DEBUG) {
                            String message = "[getViewCheckCache] add other item  index=" + addIndex + "  position=" + position;
                        }
                    }

                }
            }else{
                // Without a floating item, forward fills append and backward fills prepend,
                // keeping child order the same as position order.
                if (dir == 1) {
                    super.addView(viewForPosition, -1);
                } else {
                    super.addView(viewForPosition, 0);
                }
            }
            
        }
        return viewForPosition;
    }

    /**
     * Recycles a child whose leading edge, after the pending shift, would start beyond the
     * helper's end coord; for example top 1000, fixUsed -50 and end 1020 gives 1050 > 1020, so it
     * is recycled.
     */
    private void recyclerBottom(View child, RecyclerView.Recycler recycler, int fixUsed) {
        int start = mOrientation == RecyclerView.HORIZONTAL ? getDecoratedLeft(child) : getDecoratedTop(child);
        int endCoord = mLayoutHelper.getEndCoordInScrollDirection();
        if (start - fixUsed > endCoord) {
            if (DEBUG) {
                String message = "[ViewChange]\tbottom rmv:" + String.format("%3d", getPosition(child));
            }
            removeAndRecycleView(child, recycler);
        }
    }

    /**
     * The floating child is never recycled from the top; other children go when their trailing
     * edge minus fixUsed falls before the start coord.
     */
    private void recyclerTop(View child, RecyclerView.Recycler recycler, int fixUsed) {
        if(checkHasFloatItem() && getPosition(child) == getFolatItemPostion()){
            String message = "[fill] float item do't recycler position = " + getPosition(child);
            return;
        }
        int end = mOrientation == RecyclerView.HORIZONTAL ? getDecoratedRight(child) : getDecoratedBottom(child);
        int startCoord = mLayoutHelper.getStartCoordInScrollDirection();
        if (end - fixUsed < startCoord) {
            if (DEBUG) {
                String message = "[ViewChange]\ttop rmv:" + String.format("%3d", getPosition(child));
            }
            removeAndRecycleView(child, recycler);
        }
    }

    /**
     * A new target position also resets the anchor point to (0, 0); offset 0 is stored and the
     * next layout starts from this position.
     */
    @Override
    public void scrollToPosition(int position) {
        if (mPositionState.getAnchorPosition() != position) {
            mPositionState.resetState(0, 0);
        }
        mPositionState.setNewAnchor(position, 0);
        requestLayout();
    }

    public void setFloatLayoutHelper(IFloatLayoutHelper floatLayoutHelper) {
        this.mFloatLayoutHelper = floatLayoutHelper;
    }

    /**
     * 跳转到指定位置，并在下次布局时带上指定的偏移量
     */
    public void scrollToPositionWithOffset(int position, int offset) {
        // The offset must be stored before scrollToPosition, because the layout that call requests
        // reads it.
        mPendingScrollPositionOffset = offset;
        scrollToPosition(position);
    }

    /**
     * Only a SavedState is accepted; any other Parcelable is ignored and no layout is requested.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            mPositionState = (SavedState)state;
            requestLayout();
        }
    }

    /**
     * The anchor is refreshed from the current children first, and a copy is returned so later
     * scrolling does not change the saved state.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        savePositionState();
        return new SavedState(mPositionState);
    }

    /**
     * Uses a LinearSmoothScroller, which calls computeScrollVectorForPosition on this manager for
     * its direction.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Returns a unit vector along the active axis only; a direction of 0 would give null, though
     * calculateScrollDirectionForPosition only returns 1 or -1.
     */
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int direction = calculateScrollDirectionForPosition(targetPosition);
        PointF outVector = new PointF();
        if (direction == 0) {
            return null;
        }
        if (mOrientation == RecyclerView.HORIZONTAL) {
            outVector.x = direction;
            outVector.y = 0;
        } else {
            outVector.x = 0;
            outVector.y = direction;
        }
        return outVector;
    }

    /**
     * Compares the target with the first visible position: 1 when the target is before it,
     * otherwise -1; -1 also when there are no children.
     */
    private int calculateScrollDirectionForPosition(int position) {
        if (getChildCount() == 0) {
            return -1;
        }
        final int firstChildPos = findFirstVisibleItemPosition();
        final int direction = position < firstChildPos
                ? 1
                : -1;
        return direction;
    }

    /**
     * The base assertion runs only while an anchor search is pending; otherwise it is skipped.
     */
    @Override
    public void assertInLayoutOrScroll(String message) {
        if (mPositionState.needFindAnchor()) {
            super.assertInLayoutOrScroll(message);
        }
    }

    /**
     * Measures the child exactly to the rect size, only when shouldMeasureChild says the current
     * measurement does not match these specs.
     */
    private void measureChild(View child, Rect rect) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)child.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY);
        if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
            child.measure(widthSpec, heightSpec);
        }
    }

    /**
     * All three position maps are cleared before the base scrap, so nothing stale is found after a
     * full re-layout.
     */
    @Override
    public void detachAndScrapAttachedViews(RecyclerView.Recycler recycler) {
        mVisibleChildPositions.clear();
        mVisibleChildViews.clear();
        mCalcViews.clear();
        super.detachAndScrapAttachedViews(recycler);
    }

    /**
     * Each single-view detach or recycle override removes the view's position from the maps first,
     * keeping them in step with the attached children.
     */
    @Override
    public void detachAndScrapView(View child, RecyclerView.Recycler recycler) {
        removeViewCache(child);
        super.detachAndScrapView(child, recycler);
    }

    @Override
    public void detachAndScrapViewAt(int index, RecyclerView.Recycler recycler) {
        View child = getChildAt(index);
        removeViewCache(child);
        super.detachAndScrapViewAt(index, recycler);
    }

    @Override
    public void removeAndRecycleView(View child, RecyclerView.Recycler recycler) {
        removeViewCache(child);
        super.removeAndRecycleView(child, recycler);
    }

    /**
     * Clears every map because all children go away.
     */
    @Override
    public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
        mVisibleChildPositions.clear();
        mVisibleChildViews.clear();
        mCalcViews.clear();
        super.removeAndRecycleAllViews(recycler);
    }

    @Override
    public void removeAndRecycleViewAt(int index, RecyclerView.Recycler recycler) {
        View child = getChildAt(index);
        removeViewCache(child);
        super.removeAndRecycleViewAt(index, recycler);
    }

    /**
     * Removes the view's adapter position from all three maps; a null view is ignored.
     */
    private void removeViewCache(View child) {
        if (child == null) {
            return;
        }
        int position = getPosition(child);
        mVisibleChildPositions.delete(position);
        mVisibleChildViews.delete(position);
        mCalcViews.remove(position);
    }

    /**
     * Forwards the helper's scroll-axis length, which is what the IScrollDirectionLengthCalculator
     * interface asks for.
     */
    @Override
    public int getLengthInScrollDirection() {
        return mLayoutHelper.getLengthInScrollDirection();
    }

    /**
     * Children moves are mirrored into the anchor point so the saved state follows the scroll.
     */
    @Override
    public void offsetChildrenHorizontal(int dx) {
        super.offsetChildrenHorizontal(dx);
        mPositionState.scroll(dx, 0);
    }

    /**
     * With a floating item the float helper performs the vertical offset instead of the base
     * method; the anchor point moves in both cases.
     */
    @Override
    public void offsetChildrenVertical(int dy) {
        if(checkHasFloatItem()){
            mFloatLayoutHelper.offsetChildrenVertical(dy,mRecyclerView,this);
        }else{
            super.offsetChildrenVertical(dy);
        }
        mPositionState.scroll(0, dy);
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * A second measure pass is asked for on the same condition as isAutoMeasureEnabled: the
     * scroll-axis dimension is not EXACTLY.
     */
    @Override
    public boolean overrideShouldMeasureTwice() {
        if (mOrientation == RecyclerView.VERTICAL) {
            int heightMode = getHeightMode();
            return heightMode != View.MeasureSpec.EXACTLY;
        } else {
            int widthMode = getWidthMode();
            return widthMode != View.MeasureSpec.EXACTLY;
        }
    }

    /**
     * Both addView overloads record the new child in the visible maps under its adapter position,
     * so views added outside getViewCheckCache are also tracked.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        final int rmv = getPosition(child);
        mVisibleChildPositions.append(rmv, 0);
        mVisibleChildViews.append(rmv, child);
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        final int rmv = getPosition(child);
        mVisibleChildPositions.append(rmv, 0);
        mVisibleChildViews.append(rmv, child);
    }

    public IAdaptiveLayoutHelper getLayoutHelper(){
        return mLayoutHelper;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return this.computeScrollOffset(state, mPrimaryOrientation, true);
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return this.computeScrollExtent(state, mPrimaryOrientation, true);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return this.computeScrollRange(state, mPrimaryOrientation, true);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return this.computeScrollOffset(state, mPrimaryOrientation, true);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return this.computeScrollExtent(state, mPrimaryOrientation, true);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return this.computeScrollRange(state, mPrimaryOrientation, true);
    }

    /**
     * Creates and binds a new ViewHolder directly through the adapter, outside the Recycler; it
     * needs an attached RecyclerView with an adapter.
     */
    @Override
    public View getView(int position, int viewType) {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(mRecyclerView, viewType);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Takes no action on views handed back to it.
     */
    @Override
    public void recycler(View view) {
    }

    public void setIsSupportMatchParent(boolean is){
        mIsSupportMathParent = is;
    }

    public void setAdaptiveLayoutStateListener(IAdaptiveLayoutStateListener listener) {
        this.mAdaptiveLayoutStateListener = listener;
    }

    /**
     * Reports the flag set by the constructor or setIsSupportMatchParent.
     */
    @Override
    public boolean isSupportMatchParent() {
        return mIsSupportMathParent;
    }
}
