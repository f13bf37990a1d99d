/*
 * Sets item offsets for a two-column staggered grid. Each item gets the outer margin on its screen
 * edge and a small gap toward the other column. The first two adapter positions get a larger top
 * gap, and full-span items keep the default offsets from super. Sizes are converted from dp once
 * in the constructor, and subclasses such as the gradient decoration read them too.
 */
package com.tencent.videolite.android.business.snapshot.activity.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;

public class WaterFallItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int margin;
    public int colSpacing;
    public int topColSpacing;

    public WaterFallItemDecoration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5052, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        spanCount = 2;
        margin = AppUtils.dip2px(16f);
        colSpacing = AppUtils.dip2px(2f);
        topColSpacing = AppUtils.dip2px(12f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5052, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, outRect, view, parent, state);
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (!layoutParams.isFullSpan()) {
            // The column comes from the parity of the span index. Index 0 gives left 16dp and
            // right 2dp, and index 1 gives left 2dp and right 16dp, so the two 2dp sides make a
            // 4dp gutter.
            int rankInRow = layoutParams.getSpanIndex() % 2;
            outRect.left = rankInRow == 0 ? margin : colSpacing;
            outRect.right = rankInRow == 1 ? margin : colSpacing;
            // Adapter positions 0 and 1 get the 12dp top gap; every later item that is not full
            // span gets 4dp, which is twice colSpacing.
            if (parent.getChildAdapterPosition(view) < 2) {
                outRect.top = topColSpacing;
            } else {
                outRect.top = colSpacing * 2;
            }
        }
    }
}
