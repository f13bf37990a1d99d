/*
 * Spaces the cells of a GridLayoutManager so columns stay equal in width, and stores each child's
 * adapter position in its view tag. Cells one span wide get a top gap of mSpace plus left and
 * right insets that share the gaps evenly. Other cells pull the following row up by mSpace
 * instead. Other layout managers get only the tag, and each method yields to a PatchRedirectCenter
 * redirector under 572 when one exists.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.helper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TagItemDecoration extends RecyclerView.ItemDecoration {
    public int leftPadding;
    /**
     * Gap in pixels between cells and at a row's outer edges; getItemOffsets reads it for every
     * grid child.
     */
    public int mSpace;
    public int rightPadding;

    public TagItemDecoration(int space) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(572, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, space);
            return;
        }
        this.mSpace = space;
        this.leftPadding = 45;
        this.rightPadding = 45;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(572, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, outRect, view, parent, state);
            return;
        }
        // super zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The tag is refreshed each time offsets are measured; it holds -1
        // (RecyclerView.NO_POSITION) for a view that no longer has an adapter position.
        view.setTag(Integer.valueOf(position));
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            int spanCount = gridLayoutManager.getSpanCount();
            int index = lookup.getSpanIndex(position, spanCount);
            if (lookup.getSpanSize(position) == 1) {
                outRect.top = this.mSpace;
                if (index == spanCount) {
                    outRect.left = this.mSpace;
                    outRect.right = this.mSpace;
                    return;
                }
                int space = this.mSpace;
                float spans = spanCount;
                // Across a row, left shrinks from mSpace and right grows to it, while each cell
                // gives up space*(spanCount+1)/spanCount in total, which keeps widths equal. With
                // spanCount 3 and space 30, index 0 gets 30 and 10, index 1 gets 20 and 20, and
                // index 2 gets 10 and 30. Every inner gap is then 30 (10+20, 20+10), like both
                // outer edges.
                outRect.left = (int) ((spanCount - index) / spans * space);
                float right = (float) space * (spanCount + 1) / spans;
                int left = outRect.left;
                outRect.right = (int) (right - left);
                return;
            }
            // A cell whose span size isn't 1 gets a negative bottom, which cancels the mSpace top
            // gap of the row after it.
            outRect.bottom = -this.mSpace;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(572, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, c, parent, state);
        } else {
            // Nothing extra is drawn here; only the offsets above shape the layout.
            super.onDraw(c, parent, state);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(572, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, c, parent, state);
        } else {
            super.onDrawOver(c, parent, state);
        }
    }
}
