/*
 * Sets the spacing around RecyclerView items and works it out only for GridLayoutManager layouts.
 * Single-span cells get a top gap and left and right insets shared out so every gap between
 * columns equals mSpace. Wider cells get a negative bottom inset instead. getItemOffsets also
 * stores each child's adapter position in its view tag. Drawing adds nothing of its own, and every
 * method defers to a redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.channel.helper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TagItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels between columns and above each single-span cell.
     */
    public int mSpace;
    public int leftPadding;
    public int rightPadding;

    public TagItemDecoration(int space) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16237, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, space);
            return;
        }
        this.mSpace = space;
        this.leftPadding = 45;
        this.rightPadding = 45;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16237, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, c, parent, state);
        } else {
            // Only the default drawing runs; this decoration draws nothing itself.
            super.onDraw(c, parent, state);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16237, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, c, parent, state);
        } else {
            super.onDrawOver(c, parent, state);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16237, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, outRect, view, parent, state);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // The adapter position is stored as an Integer tag, replacing any earlier tag on this
        // view.
        int position = parent.getChildAdapterPosition(view);
        view.setTag(Integer.valueOf(position));
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Other layout managers keep the zero offsets left by the base call.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            int spanCount = manager.getSpanCount();
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            if (spanSizeLookup.getSpanSize(position) == 1) {
                outRect.top = this.mSpace;
                if (spanIndex == spanCount) {
                    outRect.left = this.mSpace;
                    outRect.right = this.mSpace;
                    return;
                }
                int extraInsetLeftRight = this.mSpace;
                // Example with 4 columns and mSpace 20: left insets are 20, 15, 10, 5 and right
                // insets are 5, 10, 15, 20. Each pair sums to 25, so neighbouring columns sit 5+15
                // = 20 apart and both outer edges get 20.
                outRect.left = (int) ((((float) (spanCount - spanIndex)) / ((float) spanCount)) * ((float) extraInsetLeftRight));
                outRect.right = (int) (((((float) extraInsetLeftRight) * ((float) (spanCount + 1))) / ((float) spanCount)) - ((float) outRect.left));
                return;
            }
            // Cells spanning more than one column get no top gap and a bottom inset of -mSpace,
            // which pulls the next row up by that amount.
            outRect.bottom = -this.mSpace;
        }
    }
}
