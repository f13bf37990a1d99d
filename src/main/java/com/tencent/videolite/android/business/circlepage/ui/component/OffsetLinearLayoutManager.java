/*
 * Estimates how far a RecyclerView has scrolled vertically by adding up the heights of items above
 * the first visible one, plus the hidden part of that first item. Heights are recorded in
 * heightMap the first time a position is seen as the first visible item, so positions never seen
 * that way count as zero. IndexOutOfBoundsException thrown during layout is caught and printed.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Linear layout manager that caches item heights to compute the vertical scroll offset.
 */
public class OffsetLinearLayoutManager extends RecyclerViewNoBugLinearLayoutManager {

    /**
     * Maps adapter position to a recorded height in pixels; this class writes each entry once and
     * does not update it afterwards.
     */
    public Map<Integer, Integer> heightMap;

    public OffsetLinearLayoutManager(Context context) {
        super(context);
        heightMap = new HashMap<>(128);
    }

    public OffsetLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        heightMap = new HashMap<>(128);
    }

    public OffsetLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        heightMap = new HashMap<>(128);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int firstChildPosition = findFirstVisibleItemPosition();
            View c = findViewByPosition(firstChildPosition);
            // Only the first visible item's height is recorded, so an item that scrolls by without
            // ever being first stays absent.
            if (!heightMap.containsKey(firstChildPosition) && c != null) {
                if (firstChildPosition == 0) {
                    heightMap.put(firstChildPosition, c.getMeasuredHeight() - AppUIUtils.dip2px(10.0F));
                } else {
                    heightMap.put(firstChildPosition, c.getMeasuredHeight());
                }
            }
            // The top is negative when the first item is partly scrolled off; for example, top -30
            // with cached heights 190 (position 0, already reduced by 10dp) and 150 gives 370 when
            // position 2 is first.
            int pos = -(int) c.getY();

            // add the cached heights of all items above the first visible one
            for (int i = 0; i < firstChildPosition; i++) {
                pos += heightMap.get(i) == null ? 0 : heightMap.get(i);
            }
            return pos;
        } catch (Exception e) {
            // offset cannot be computed, fall back to 0
        }
        return 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
