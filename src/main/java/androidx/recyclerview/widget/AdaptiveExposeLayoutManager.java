/*
 * Base layout manager that gives subclasses helpers over their attached children. It finds the
 * first or last visible child, either by a padded range or by decorated top and bottom edges, and
 * feeds those children to ScrollbarHelper for scrollbar extent, offset and range. It also replays
 * the adapter's postponed update operations through UpdateOpHandler and holds back a relayout
 * while the list scrolls. RecyclerView fields such as mRecycler and mAdapterHelper are read
 * directly, so it works only while attached. Measurement hooks forward to the base class, except
 * shouldMeasureTwice, which subclasses decide.
 */
package androidx.recyclerview.widget;

import android.view.View;

import com.tencent.qqlive.recycler.layout.AdaptiveLayoutManager;

public abstract class AdaptiveExposeLayoutManager extends RecyclerView.LayoutManager {
    public static final int LAYOUT_END = 1;
    public static final int LAYOUT_INIT = 2;
    public static final int LAYOUT_START = -1;

    /**
     * Receives one postponed adapter operation at a time, as its command, first position and item
     * count.
     */
    public interface UpdateOpHandler {
        void handleUpdateOp(int cmd, int positionStart, int itemCount) ;
    }

    /**
     * Scans children in index order, and a child counts as visible when it overlaps the padded
     * area at all. It is returned at once if its start lies inside the area or completelyVisible
     * is false; otherwise the first clipped child is kept as a fallback. Example with area
     * 0..1000: children spanning -50..200 and 200..400 return the second when completelyVisible is
     * true and the first when it is false.
     */
    public View findFirstVisibleItemClosestToStart(OrientationHelper orientationHelper, boolean completelyVisible) {
        int startAfterPadding = orientationHelper.getStartAfterPadding();
        int endAfterPadding = orientationHelper.getEndAfterPadding();
        View view = null;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            int decoratedStart = orientationHelper.getDecoratedStart(childAt);
            if (orientationHelper.getDecoratedEnd(childAt) > startAfterPadding && decoratedStart < endAfterPadding) {
                if (decoratedStart >= startAfterPadding || !completelyVisible) {
                    return childAt;
                }
                if (view == null) {
                    view = childAt;
                }
            }
        }
        return view;
    }

    /**
     * Mirror of the start search: it walks from the last index and tests the end edge for
     * clipping, so null comes back only when no child overlaps the area.
     */
    public View findFirstVisibleItemClosestToEnd(OrientationHelper orientationHelper, boolean completelyVisible) {
        int startAfterPadding = orientationHelper.getStartAfterPadding();
        int endAfterPadding = orientationHelper.getEndAfterPadding();
        View view = null;
        int childCount = getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            View childAt = getChildAt(i);
            int decoratedStart = orientationHelper.getDecoratedStart(childAt);
            int decoratedEnd = orientationHelper.getDecoratedEnd(childAt);
            if (decoratedEnd > startAfterPadding && decoratedStart < endAfterPadding) {
                if (decoratedEnd <= endAfterPadding || !completelyVisible) {
                    return childAt;
                }
                if (view == null) {
                    view = childAt;
                }
            }
        }
        return view;
    }

    public View findFirstVisibleView() {
        return findFirstVisibleView(-1);
    }

    public View findLastVisibleView() {
        return findLastVisibleView(-1);
    }

    public RecyclerView.Recycler getRecycler() {
        // Needs an attached RecyclerView, since mRecyclerView is dereferenced.
        return this.mRecyclerView.mRecycler;
    }

    public void handleDeferredOperations() {
        // A non-idle scroll state only marks the data set as changed after layout, which holds the
        // relayout back; when idle, a layout is requested at once.
        if (this.mRecyclerView.getScrollState() != 0) {
            boolean debug = AdaptiveLayoutManager.DEBUG;
            this.mRecyclerView.mDataSetHasChangedAfterLayout = true;
            return;
        }
        boolean debug = AdaptiveLayoutManager.DEBUG;
        requestLayout();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean hasFlexibleChildInBothOrientations() {
        return super.hasFlexibleChildInBothOrientations();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean shouldMeasureChild(View view, int widthSpec, int heightSpec, RecyclerView.LayoutParams layoutParams) {
        return super.shouldMeasureChild(view, widthSpec, heightSpec, layoutParams);
    }

    public abstract boolean overrideShouldMeasureTwice();

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean shouldMeasureTwice() {
        // Whether RecyclerView runs a second measure pass is left to subclasses.
        return overrideShouldMeasureTwice();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.LayoutManager
    public boolean shouldReMeasureChild(View view, int widthSpec, int heightSpec, RecyclerView.LayoutParams layoutParams) {
        return super.shouldReMeasureChild(view, widthSpec, heightSpec, layoutParams);
    }

    public static void handleUpdateAll(RecyclerView recyclerView, UpdateOpHandler updateOpHandler) {
        // Walks the postponed list in order without removing entries. An empty list calls nothing.
        for (AdapterHelper.UpdateOp updateOp : recyclerView.mAdapterHelper.mPostponedList) {
            updateOpHandler.handleUpdateOp(updateOp.cmd, updateOp.positionStart, updateOp.itemCount);
        }
    }

    public int computeScrollExtent(RecyclerView.State state, OrientationHelper orientationHelper, boolean smoothScrollbarEnabled) {
        // With no children there are no edge views to measure, so 0 is returned without calling
        // ScrollbarHelper.
        if (getChildCount() == 0) {
            return 0;
        }
        return ScrollbarHelper.computeScrollExtent(state, orientationHelper, findFirstVisibleView(), findLastVisibleView(), this, smoothScrollbarEnabled);
    }

    public int computeScrollOffset(RecyclerView.State state, OrientationHelper orientationHelper, boolean smoothScrollbarEnabled) {
        if (getChildCount() == 0) {
            return 0;
        }
        // The trailing false is the reverse-layout flag, so the offset is measured from the start.
        return ScrollbarHelper.computeScrollOffset(state, orientationHelper, findFirstVisibleView(), findLastVisibleView(), this, smoothScrollbarEnabled, false);
    }

    public int computeScrollRange(RecyclerView.State state, OrientationHelper orientationHelper, boolean smoothScrollbarEnabled) {
        if (getChildCount() == 0) {
            return 0;
        }
        return ScrollbarHelper.computeScrollRange(state, orientationHelper, findFirstVisibleView(), findLastVisibleView(), this, smoothScrollbarEnabled);
    }

    // Prefers the child at targetPosition if it lies before and not below the topmost child with the lowest position.
    public View findFirstVisibleView(int targetPosition) {
        // A child is considered only if its decorated top is at or above the best top so far.
        // Among those, a lower position replaces the best and lowers the top bound, while a higher
        // position is ignored. Example: target 3 with children (top 0, position 5) then (top 0,
        // position 3) keeps 5 as best and 3 as target; since 3 < 5 and the tops match, the target
        // is returned. With no children, null is returned.
        int minTop = Integer.MAX_VALUE;
        int minPosition = Integer.MAX_VALUE;
        View targetView = null;
        View firstView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            int decoratedTop = getDecoratedTop(childAt);
            if (decoratedTop <= minTop) {
                int position = getPosition(childAt);
                if (position == targetPosition) {
                    targetView = childAt;
                } else if (position < minPosition) {
                    firstView = childAt;
                    minTop = decoratedTop;
                    minPosition = position;
                }
            }
        }
        if (targetView == null || targetPosition >= minPosition || getDecoratedTop(targetView) > minTop) {
            return firstView;
        }
        return targetView;
    }

    // Prefers the child at targetPosition if it lies after and not above the bottommost child with the highest position.
    public View findLastVisibleView(int targetPosition) {
        // Reverse-order mirror of the first-view search. Example: target 9, scanned as (bottom
        // 500, position 7) then (bottom 500, position 9), returns the target because 9 > 7 and the
        // bottoms match.
        int maxBottom = Integer.MIN_VALUE;
        int maxPosition = -1;
        int childCount = getChildCount() - 1;
        View targetView = null;
        View lastView = null;
        for (int i = childCount; i >= 0; i--) {
            View childAt = getChildAt(i);
            int decoratedBottom = getDecoratedBottom(childAt);
            if (decoratedBottom >= maxBottom) {
                int position = getPosition(childAt);
                if (position == targetPosition) {
                    targetView = childAt;
                } else if (position > maxPosition) {
                    lastView = childAt;
                    maxBottom = decoratedBottom;
                    maxPosition = position;
                }
            }
        }
        if (targetView == null || targetPosition <= maxPosition || getDecoratedBottom(targetView) < maxBottom) {
            return lastView;
        }
        return targetView;
    }
}
