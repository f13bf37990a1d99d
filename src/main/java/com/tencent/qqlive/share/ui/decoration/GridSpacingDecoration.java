/*
 * Spaces the items of a GridLayoutManager list so each span gets an even share of the cross-axis
 * gap, and each line after the first is pushed away from the previous one.
 */
package com.tencent.qqlive.share.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int mVerticalSpacing; // 垂直方向间距
    public int mHorizontalSpacing;   // 水平方向间距

    /**
     * Values are stored as given, with no dp-to-pixel conversion here.
     */
    public GridSpacingDecoration(int horizontalSpacingDp, int verticalSpacingDp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11032, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1,
                    new Object[]{this, Integer.valueOf(horizontalSpacingDp), Integer.valueOf(verticalSpacingDp)});
            return;
        }
        mHorizontalSpacing = horizontalSpacingDp;
        mVerticalSpacing = verticalSpacingDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11032, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, outRect, view, parent, state);
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        int columnCount = gridLayoutManager.getSpanCount();
        // Assumes each item takes exactly one span. The shares sum so each gap between neighbours
        // equals the full spacing; e.g. with 3 columns and spacing 30, column 0 gets 0/20, column
        // 1 gets 10/10 and column 2 gets 20/0, so neighbours meet at 20+10 and 10+20.
        int column = position % columnCount;
        int left = mHorizontalSpacing * column / columnCount;
        int right = mHorizontalSpacing * (columnCount - 1 - column) / columnCount;
        // In horizontal mode the spans run vertically, so the column shares go to top and bottom,
        // and the gap before each later column uses mHorizontalSpacing on the left.
        if(gridLayoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
            // 可水平滚动列表，水平滚动方向固定为左->右
            if(position >= columnCount){
                outRect.left = mHorizontalSpacing;
            }
            outRect.top = left;
            outRect.bottom = right;
        } else {
            // 可垂直滚动列表
            if(position >= columnCount){
                outRect.top = mVerticalSpacing;
            }
            outRect.left = left;
            outRect.right = right;
        }
    }
}
