/*
 * Sets the offsets for each item in a GridLayoutManager grid so that horizontal spacing is split
 * evenly between columns. In vertical grids every row gets top spacing, and the last row gets a
 * doubled bottom spacing. Any other layout manager gets no offsets. The constructor and
 * getItemOffsets first hand off to a redirector when PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * RecyclerView.ItemDecoration 决定item间距，统一在该类处理
 */
public class TvChannelGridSpacingDecoration   extends RecyclerView.ItemDecoration {
    /**
     * Multiplies mVerticalSpacing to give the bottom offset of the last row in vertical grids.
     */
    public static final int BOTTOM_SPACING_MULTIPLIER = 2;
    // 上下间距
    public int mVerticalSpacing;
    // 左右间距
    public int mHorizontalSpacing;
    public TvChannelGridSpacingDecoration(int horizontalSpacing, int verticalSpacing)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4444, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1,
                    new Object[]{this, Integer.valueOf(horizontalSpacing), Integer.valueOf(verticalSpacing)});
            return;
        }
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4444, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, outRect, view, parent, state);
            return;
        }
        int spanCount;
        int column;
        // GridLayoutManager：直接调用接口拿spanCount，其他类型不处理
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        // Item position
        int adapterPosition = parent.getChildAdapterPosition(view);
        GridLayoutManager glm = (GridLayoutManager) layoutManager;
        // The column is taken as adapterPosition % spanCount, so the layout holds only when each
        // item takes exactly one span.
        spanCount = glm.getSpanCount();
        // 当前子View所在的span
        column = adapterPosition % spanCount;
        // column * mHorizontalSpacing / spanCount：整数除法，不足整数的部分舍去
        int left = column * mHorizontalSpacing / spanCount;
        // (spanCount - 1 - column) * mHorizontalSpacing / spanCount：同样舍去小数部分
        int right = (spanCount - 1 - column) * mHorizontalSpacing / spanCount;
        // 拿item总个数
        int count = layoutManager.getItemCount();
        // For example, 7 items in 3 spans give 2, so the last row starts at position 6. 6 items
        // give 2-1=1, so it starts at 3. 0 items give -1, which is clamped to 0.
        int lastRow = count / spanCount;  // 最后一行前面的行数
        if (count % spanCount == 0) {
            lastRow--;
        }
        lastRow = lastRow < 0 ? 0 : lastRow;
        // In horizontal grids the spans run down the screen, so the split goes to top and bottom.
        // Every item past the first spanCount positions gets the full left spacing.
        if (glm.getOrientation() == GridLayoutManager.HORIZONTAL) {
            // 水平显示：第一列之后的item留出左间距
            if (adapterPosition >= spanCount) {
                outRect.left = mHorizontalSpacing;
            }
            // 上间距
            outRect.top = left;
            // 下间距
            outRect.bottom = right;

        } else {
            // 竖直显示
            // 最后一行留出双倍的底部间距
            outRect.top = mVerticalSpacing;
            outRect.left = left;
            outRect.right = right;
            // Every position from lastRow * spanCount onward is in the last row.
            if (adapterPosition >= lastRow * spanCount) {
                outRect.bottom = mVerticalSpacing * BOTTOM_SPACING_MULTIPLIER;
            } else {
                outRect.bottom = 0;
            }
        }
    }
}
