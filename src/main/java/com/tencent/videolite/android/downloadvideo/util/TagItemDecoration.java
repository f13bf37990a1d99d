/*
 * Gives single-span grid cells equal horizontal gaps of mSpace, outer edges included, using only
 * each cell's span index. Cells spanning more than one column get no side offsets and a negative
 * bottom offset instead. Only a GridLayoutManager is handled; under any other layout manager
 * outRect keeps the zeros the base class sets. Each method first checks PatchRedirectCenter and,
 * if a redirector is returned, hands the call over instead of running its body.
 */
package com.tencent.videolite.android.downloadvideo.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TagItemDecoration extends RecyclerView.ItemDecoration {
    public int mSpace;
    public int leftPadding;
    public int rightPadding;

    public TagItemDecoration(int space) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8739, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, space);
            return;
        }
        // mSpace is the gap in pixels wanted between neighbouring cells and at the outer edges.
        mSpace = space;
        leftPadding = 45;
        rightPadding = 45;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8739, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, outRect, view, parent, state);
            return;
        }
        // The base call zeroes outRect, so wide items end up with no side offsets, and any side
        // this method leaves alone stays zero.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        GridLayoutManager.SpanSizeLookup spanSizeLookup;
        int spanCount, spanIndex, spanSize;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // 表示当前的spanIndex
            spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            spanSize = spanSizeLookup.getSpanSize(position);
            if (spanSize == 1) {
                outRect.top = 0;
                if (spanIndex == spanCount) {
                    outRect.left = mSpace;
                    outRect.right = mSpace;
                } else {

                    // Worked example: four spans and mSpace 20 give left/right offsets of 20/5,
                    // 15/10, 10/15 and 5/20, so every inner gap and both outer edges come to 20.
                    // Each item gives up mSpace*(spanCount+1)/spanCount in total, 25 here; the int
                    // casts truncate fractions.
                    outRect.left = (int) ((spanCount - spanIndex) / (float) spanCount * mSpace);
                    outRect.right = (int) ((float) mSpace * (spanCount + 1) / (float) spanCount - outRect.left);

                }
            } else {
                // Items spanning more than one column get a negative bottom offset of mSpace,
                // which pulls the next row up by that much.
                outRect.bottom = -mSpace;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8739, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, c, parent, state);
            return;
        }
        // Draws nothing of its own; both draw hooks only defer to the base class.
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8739, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, c, parent, state);
            return;
        }
        super.onDrawOver(c, parent, state);
    }

}
