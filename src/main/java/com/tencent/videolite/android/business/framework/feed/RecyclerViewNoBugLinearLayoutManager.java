/*
 * Each behaviour lives in a single override of LinearLayoutManager. The only state is the scroll
 * flag, which starts true, so a new instance scrolls like its parent until setCanScroll(false) is
 * called.
 */
package com.tencent.videolite.android.business.framework.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * Linear layout manager that survives RecyclerView's "inconsistency detected" index errors (data
 * changed without a matching notify) instead of crashing, and whose vertical scrolling can be
 * turned off.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "NoBugLinearLayoutManager";

    private boolean canScroll = true;

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    public RecyclerViewNoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public RecyclerViewNoBugLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold. A horizontal manager stays unscrollable vertically even when
        // canScroll is true.
        return canScroll && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The failed pass is dropped after logging, so the list can keep showing stale
            // children until the next layout.
            LogTools.logError(TAG, "onLayoutChildren: " + e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips the pre-layout pass and runs simple appear and disappear
        // animations instead.
        return false;
    }
}
