/*
 * Sets vertical spacing for a grid of channel items: the first row gets a 16dp top margin, the
 * last row gets a 36dp bottom margin, and the other rows get the shared SPACE below them.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.graphics.Rect;

import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.model.location.RegionsItemDecoration;

public final class ChannelsItemDecoration extends RegionsItemDecoration {

    public static final int TOP_MARGIN = AppUtils.dip2px(16.0F);
    public static final int BOTTOM_MARGIN = AppUtils.dip2px(36.0F);

    public ChannelsItemDecoration(int gridCount) {
        super(gridCount);
    }

    @Override
    public void updateRectVertical(int count, int position, Rect outRect) {
        // 首行top ->16dp, 末行bottom ->36dp
        int lastRow = (count - 1) / getGridCount();
        // With count 7 and grid 3, lastRow is 2; position 6 falls in row 2 and gets BOTTOM_MARGIN,
        // position 4 falls in row 1 and gets SPACE. A single row gets both margins.
        int row = position / getGridCount();
        if (row == 0) {
            outRect.top = TOP_MARGIN;
        } else {
            outRect.top = 0;
        }
        if (row == lastRow) {
            outRect.bottom = BOTTOM_MARGIN;
        } else {
            outRect.bottom = RegionsItemDecoration.Companion.getSPACE();
        }
    }
}
