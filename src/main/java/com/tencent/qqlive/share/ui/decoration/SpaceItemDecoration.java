/*
 * Pads every item by the same amount on all four sides, whatever its position or layout manager,
 * so two neighbouring items end up 2 × space apart.
 */
package com.tencent.qqlive.share.ui.decoration;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(int space) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11033, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, space);
            return;
        }
        this.space = space;
    }

    /**
     * This is the position-based overload, which RecyclerView's default view-based getItemOffsets
     * forwards to; itemPosition is not used.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11033, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, outRect, Integer.valueOf(itemPosition), parent});
            return;
        }

        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
