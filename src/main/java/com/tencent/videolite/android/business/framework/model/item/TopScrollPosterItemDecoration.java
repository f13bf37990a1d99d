/*
 * Adds horizontal spacing to RecyclerView children according to each child's adapter position. The
 * first item gets an outer left margin, the last an outer right margin, and middle items equal
 * margins on both sides. The pixel sizes are static fields computed once when the class loads. The
 * roundedCorners flag, set in the constructor or later through setRoundedCorners, chooses between
 * a 16/4 dp scheme and a 0/2 dp scheme. A change to the flag affects only offsets computed on the
 * next layout pass.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;

public class TopScrollPosterItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * If a redirector takes the static initializer, all three stay 0 and every offset below
     * becomes 0.
     */
    public static final int DP16;
    public static final int DP4;
    public static final int DP2;

    static {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3541, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4);
            DP16 = 0;
            DP4 = 0;
            DP2 = 0;
        } else {
            DP16 = AppUtils.dip2px(16.0f);
            DP4 = AppUtils.dip2px(4.0f);
            DP2 = AppUtils.dip2px(2.0f);
        }
    }

    public boolean roundedCorners;

    public TopScrollPosterItemDecoration(boolean roundedCorners) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3541, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, roundedCorners);
            return;
        }
        this.roundedCorners = roundedCorners;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3541, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, outRect, view, parent, state);
            return;
        }
        // The superclass call zeroes the rect; only left and right are changed below, so top and
        // bottom stay 0.
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        // A child with no known adapter position, such as one being removed, keeps the zero
        // offsets.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        boolean first = pos == 0;
        // A list of one item counts as first, so that item gets the first-item offsets, not the
        // last-item ones.
        boolean last = pos == count - 1;
        if (this.roundedCorners) {
            // 圆角布局
            if (first) {
                // Neighbours each give 4 dp, so adjacent items sit 8 dp apart, while the two ends
                // sit 16 dp from the RecyclerView's edges.
                outRect.left = DP16;
                outRect.right = DP4;
            } else if (last) {
                outRect.left = DP4;
                outRect.right = DP16;
            } else {
                outRect.right = DP4;
                outRect.left = DP4;
            }
        } else {
            // 非圆角布局
            if (first) {
                // Neighbours each give 2 dp, so adjacent items sit 4 dp apart, while the ends
                // touch the RecyclerView's edges.
                outRect.left = 0;
                outRect.right = DP2;
            } else if (last) {
                outRect.left = DP2;
                outRect.right = 0;
            } else {
                outRect.right = DP2;
                outRect.left = DP2;
            }
        }
    }

    public void setRoundedCorners(boolean roundedCorners) {
        IPatchRedirector redirector = (IPatchRedirector)PatchRedirectCenter.getRedirector(3541, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, roundedCorners);
        } else {
            this.roundedCorners = roundedCorners;
        }
    }

}
