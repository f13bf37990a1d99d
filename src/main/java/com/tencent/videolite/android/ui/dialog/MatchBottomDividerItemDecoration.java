/*
 * Draws a solid divider after each item of a RecyclerView except the last two. getItemOffsets
 * reserves dividerHeight pixels below each item (orientation 1) or to its right (orientation 0).
 * onDraw paints a rectangle in mPaint's color into exactly that gap, so the two methods share the
 * same skip rule and orientation test. Any other orientation value adds no offset of its own and
 * draws nothing.
 */
package com.tencent.videolite.android.ui.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MatchBottomDividerItemDecoration extends RecyclerView.ItemDecoration {

    public Paint mPaint;
    /**
     * Set to 1 for a vertical list and 0 for a horizontal one; it needs to match the list's
     * direction for the gap and the drawn line to coincide.
     */
    public int orientation;
    /**
     * Thickness in pixels, used both as the reserved offset and as the drawn rectangle's height or
     * width.
     */
    public int dividerHeight;

    public MatchBottomDividerItemDecoration(int orientation, int dividerHeight, int dividerColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17614, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1,
                    new Object[]{this, Integer.valueOf(orientation), Integer.valueOf(dividerHeight),
                    Integer.valueOf(dividerColor)});
            return;
        }
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        mPaint = new Paint();
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17614, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outRect, view, parent, state);
            return;
        }
        //最后两个位置不预留分隔线的位置
        if (parent.getChildAdapterPosition(view) ==
                parent.getAdapter().getItemCount() - 2 ||
                parent.getChildAdapterPosition(view) ==
                        parent.getAdapter().getItemCount() - 1) {
            // With 10 items, positions 8 and 9 get no gap, so no space is left after the last two
            // rows.
            outRect.set(0, 0, 0, 0);
        } else {
            //为 item 布局预留分隔线的位置，在预留的位置进行绘制（1 为竖直列表，0 为水平列表）
            if (orientation == 1) {
                outRect.set(0, 0, 0, dividerHeight);
            } else if (orientation == 0) {
                outRect.set(0, 0, dividerHeight, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17614, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, c, parent, state);
            return;
        }

        final int childCount = parent.getChildCount();
        // Reused for each child to hold the divider's starting edge: the child's bottom in
        // vertical lists, its right edge in horizontal ones.
        int layoutParams;
        int childAdapterPosition;
        // Only attached children are visited. Skipping is decided by adapter position, not child
        // index, because after scrolling the child at index 0 can be any item.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            childAdapterPosition = parent.getChildAdapterPosition(view);
            //最后两个位置分隔线不绘制
            if (childAdapterPosition == parent.getAdapter()
                    .getItemCount() - 2 || childAdapterPosition ==
                    parent.getAdapter().getItemCount() - 1) {
                continue;
            }

            if (orientation == 1) {
                // 绘制水平线
                final int left = view.getLeft();
                final int right = view.getRight();
                // 在 getItemOffsets 中预留的位置内，从 item 底部开始绘制
                layoutParams = view.getBottom();
                // Spans the child's full width from its bottom down by dividerHeight; e.g. bottom
                // 300 and height 2 fill 300 to 302, the gap reserved in getItemOffsets.
                c.drawRect(left, layoutParams, right, layoutParams + dividerHeight, mPaint);

            } else if (orientation == 0) {
                // 绘制垂直线
                final int top = view.getTop();
                final int bottom = view.getBottom();
                layoutParams = view.getRight();
                // The horizontal counterpart runs from the child's right edge across
                // dividerHeight, over the child's full height.
                c.drawRect(layoutParams, top, layoutParams + dividerHeight, bottom, mPaint);
            }
        }
    }
}
