/*
 * Draws thin vertical divider lines between the columns of a RecyclerView laid out by a
 * GridLayoutManager. The constructor fixes the divider width (0.5dp in pixels) and a solid fill
 * paint. getItemOffsets reserves that width on the right of every item not in the last column, and
 * onDraw paints a rectangle into exactly that reserved gap. Both methods take an item's column as
 * its adapter position modulo the span count. Each method first asks the patch center for a
 * redirector and, if one exists, hands it the whole call and skips the body.
 */
package com.tencent.videolite.android.minetab;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

/**
 * 个人中心 宫格内部的竖分割线
 */
public class GridVerticleLineItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels, shared by getItemOffsets and onDraw so the drawn rectangle
     * fills exactly the gap that was reserved.
     */
    public int mDividerWidth;
    public Paint mPaint;

    public GridVerticleLineItemDecoration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16521, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        // 0.5dp converted to pixels, so the line stays hairline-thin across screen densities.
        mDividerWidth = AppUIUtils.dip2px(0.5f);
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#EBEAEA"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16521, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, outRect, view, parent, state);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int itemIndex = parent.getChildAdapterPosition(view);
        // The cast requires the RecyclerView to use a GridLayoutManager; any other layout manager
        // throws ClassCastException here.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Example with spanCount 4: index 3 gives 3 % 4 = 3, so it is the last column and gets no
        // gap; index 5 gives 1, so it gets a right inset of mDividerWidth.
        if (itemIndex % spanCount != spanCount - 1) {
            outRect.right = mDividerWidth;
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16521, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, c, parent, state);
            return;
        }
        super.onDraw(c, parent, state);
        // getChildCount counts only the children currently attached, so only visible items get a
        // line drawn.
        int itemCount = parent.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View item = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) item.getLayoutParams();
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Same column test as getItemOffsets, so a line is drawn only where a gap was
            // reserved.
            if (parent.getChildAdapterPosition(item) % spanCount != spanCount - 1) {
                // The line starts just past the item's right edge plus its right margin and is
                // mDividerWidth wide; its bottom also includes the bottom margin.
                int left = item.getRight() + layoutParams.rightMargin;
                int right = left + mDividerWidth;
                int top = item.getTop();
                int bottom = item.getBottom() + layoutParams.bottomMargin;
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
