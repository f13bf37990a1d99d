/*
 * Spreads the leftover width of a grid row as horizontal offsets so that edge items get
 * mEdgePadding on their outer side and all inner gaps are equal. getItemOffsets reads the span
 * count from the GridLayoutManager and calls calculateSpacing, which computes the spacing once and
 * caches it in fields. forceRecalculateSpacing marks that cache stale and asks the RecyclerView to
 * query offsets again.
 */
package com.tencent.videolite.android.downloadvideo.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "GridSpaceItemDecoration";

    /**
     * Total left-plus-right offset given to each item; zero also counts as not yet computed.
     */
    public int mSpacing;
    public int mEdgePadding;
    public int mItemWidth;
    /**
     * Step by which the left offset grows from one column to the next.
     */
    public int mDiff;
    public boolean resetCalSpace;

    public GridSpaceItemDecoration(int itemWidth, int edgePadding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8728, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, itemWidth, edgePadding});
            return;
        }
        mItemWidth = itemWidth;
        mEdgePadding = edgePadding;
    }

    private void calculateSpacing(@NonNull RecyclerView parent, int spanCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8728, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, parent, spanCount);
            return;
        }
        if (parent.getLayoutManager() == null) {
            throw new IllegalArgumentException("layoutManager must not be null");
        }
        // The cached result is reused until forceRecalculateSpacing sets resetCalSpace. Parent
        // width is read only at computation time, so a width change needs that call.
        if(mSpacing!=0 && !resetCalSpace) {
            return;
        }
        // 剩余空间 平分
        mSpacing = (parent.getWidth() - mItemWidth * spanCount) / spanCount;
        // Integer division drops remainders here and above, so the right edge of the last column
        // can exceed mEdgePadding by a few pixels.
        mDiff = (mSpacing - mEdgePadding - mEdgePadding) / (spanCount - 1);
        LogTools.logInfo2(TAG, "calculateSpacing: mSpacing=" + mSpacing + ", mDiff=" + mDiff);
        resetCalSpace = false;
    }

    public void forceRecalculateSpacing(@NonNull RecyclerView parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8728, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, parent);
            return;
        }
        resetCalSpace = true;
        parent.invalidateItemDecorations();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8728, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, outRect, view, parent, state);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        GridLayoutManager.SpanSizeLookup spanSizeLookup;
        int spanCount, spanIndex;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            calculateSpacing(parent, spanCount);
            spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            // Worked example: width 1080, mItemWidth 300, three spans and mEdgePadding 15 give
            // mSpacing 60 and mDiff 15. The columns get left/right offsets of 15/45, 30/30 and
            // 45/15, so both inner gaps are 75 and both outer edges are 15. In general, every
            // inner gap is mSpacing plus mDiff.
            outRect.left = mEdgePadding + spanIndex * mDiff;
            outRect.right = mSpacing - outRect.left;
        }
    }
}
