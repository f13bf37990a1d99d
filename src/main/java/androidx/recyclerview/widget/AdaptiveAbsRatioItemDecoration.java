/*
 * Supplies per-item margins for a RecyclerView driven by AdaptiveRatioFlowLayoutManager.
 * getItemOffsets skips items with no layout position and items marked hidden, then asks the
 * subclass for the margins of the item's layout position. It fills a scratch Rect in vertical
 * terms, and matrixTransform copies that Rect into the outgoing offsets, or rotates it for any
 * other orientation. The casts require the child's layout params and the list's layout manager to
 * be those of AdaptiveRatioFlowLayoutManager.
 */
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

public abstract class AdaptiveAbsRatioItemDecoration extends RecyclerView.ItemDecoration {

    public abstract ItemOffsetConfig getItemOffsetConfig(int position) ;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Rect sourceRect;
        Rect itemRect = new Rect();
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        // A position of -1 means the view is not laid out at any position, so the outgoing offsets
        // are left as they came in.
        if (childLayoutPosition == -1) {
            return;
        }
        AdaptiveLayoutParams layoutParams = (AdaptiveRatioFlowLayoutManager.LayoutParams) view.getLayoutParams();
        if (layoutParams.mSpanItem.isHide) {
            return;
        }
        ItemOffsetConfig itemOffsetConfig = getItemOffsetConfig(childLayoutPosition);
        AdaptiveAbsFlowLayoutManager adaptiveAbsFlowLayoutManager = (AdaptiveRatioFlowLayoutManager) recyclerView.getLayoutManager();
        // Both branches leave left at 0, and only non-full items get a right margin. Example:
        // marginStart 8, marginInside 4 and marginEnd 6 give (0, 8, 4, 6) for a normal item and
        // (0, 8, 0, 6) for a full one.
        if (isFullView(layoutParams)) {
            setFullItem(itemOffsetConfig, itemRect);
            sourceRect = itemRect;
        } else {
            setItem(itemOffsetConfig, itemRect);
            sourceRect = itemRect;
        }
        matrixTransform(adaptiveAbsFlowLayoutManager.getOrientation(), sourceRect, rect);
    }

    // Offsets are computed for the vertical orientation and rotated for any other.
    private void matrixTransform(int orientation, Rect source, Rect target) {
        if (orientation == 1) {
            target.set(source);
            return;
        }
        // Rotation example: vertical (0, 8, 4, 6) becomes left 8, top 4, right 6, bottom 0.
        target.left = source.top;
        target.top = source.right;
        target.right = source.bottom;
        target.bottom = source.left;
    }

    private boolean isFullView(AdaptiveLayoutParams adaptiveLayoutParams) {
        // A span size of at least INNER_SPAN_COUNT counts as full even without the full-span flag,
        // so 60 is full and 59 is not.
        return adaptiveLayoutParams.isFullSpan() || adaptiveLayoutParams.mSpanItem.mSpanSize >= INNER_SPAN_COUNT;
    }

    private void setItem(ItemOffsetConfig itemOffsetConfig, Rect rect) {
        rect.right = itemOffsetConfig.marginInside;
        rect.top = itemOffsetConfig.marginStart;
        rect.bottom = itemOffsetConfig.marginEnd;
    }

    private void setFullItem(ItemOffsetConfig itemOffsetConfig, Rect rect) {
        rect.top = itemOffsetConfig.marginStart;
        rect.bottom = itemOffsetConfig.marginEnd;
    }

    public static class ItemOffsetConfig {
        public int marginEnd;
        public int marginInside;
        public int marginStart;
    }

    public static final int INNER_SPAN_COUNT = 60;
}
