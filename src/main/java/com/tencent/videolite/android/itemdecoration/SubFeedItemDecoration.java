/*
 * Gives each cell of a grid RecyclerView left, right and top offsets according to its column and
 * whether it sits in the first row. Column spacing is handled for two or three columns, with outer
 * edges getting 16dp and inner gaps split between neighbours. The DP values are pixel sizes
 * computed once at class load and shared with subclasses. Subclasses can change the first-row top
 * through getFirstLineMargin.
 */
package com.tencent.videolite.android.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;

public class SubFeedItemDecoration extends RecyclerView.ItemDecoration {

    public static int DP16;
    public static int DP8;
    public static int DP4;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16579, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            DP16 = AppUtils.dip2px(16.0f);
            DP8 = AppUtils.dip2px(8.0f);
            DP4 = AppUtils.dip2px(4.0f);
        }
    }

    /**
     * Top offset for every row after the first, 12dp by default; spanCount defaults to 2.
     */
    public int topColSpacing;
    public int spanCount;

    public SubFeedItemDecoration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16579, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        this.spanCount = 2;
        this.topColSpacing = AppUtils.dip2px(12.0f);
    }

    public int getFirstLineMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16579, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, (Object) this)).intValue();
        } else {
            return DP16;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16579, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) outRect, (Object) view, (Object) parent, (Object) state);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // The cast requires a GridLayoutManager; any other layout manager gives a
        // ClassCastException. The remainder by spanCount also makes a count of 0 throw, so
        // spanCount must be positive.
        int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int dp = spanIndex % this.spanCount;
        if (this.spanCount == 3) {
            // Three columns get 16|0, 8|8 and 0|16 as left|right, so each gap between cells is 8dp
            // and each outer edge 16dp.
            if (dp == 0) {
                outRect.left = DP16;
                outRect.right = 0;
            } else if (dp == 1) {
                int margin = DP8;
                outRect.right = margin;
                outRect.left = margin;
            } else if (dp == 2) {
                outRect.left = 0;
                outRect.right = DP16;
            }
        } else if (this.spanCount == 2) {
            // Two columns give column 0 a 16 left and 4 right, and column 1 a 4 left and 16 right,
            // leaving an 8dp middle gap. Any other count leaves left and right at the 0 that the
            // super call sets.
            outRect.left = dp == 0 ? DP16 : DP4;
            outRect.right = dp == 1 ? DP16 : DP4;
        }
        // Adapter positions below spanCount form the first row. With two columns, positions 0 and
        // 1 get getFirstLineMargin, and position 2 gets topColSpacing.
        if (parent.getChildAdapterPosition(view) >= this.spanCount) {
            outRect.top = this.topColSpacing;
        } else {
            outRect.top = getFirstLineMargin();
        }
    }

    public void setSpanCount(int count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16579, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) Integer.valueOf(count));
        } else {
            // The new count takes effect from the next getItemOffsets call.
            this.spanCount = count;
        }
    }
}
