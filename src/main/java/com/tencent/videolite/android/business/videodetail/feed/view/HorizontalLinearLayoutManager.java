/*
 * Horizontal layout manager whose horizontal scrolling is switched by its owning list:
 * canScrollHorizontally reads the owner's horizontalScrollEnabled flag on every call, so a change
 * takes effect without replacing the manager.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HorizontalLinearLayoutManager extends LinearLayoutManager {

    private final LazyTopPicHorizonRecyclerView owner;

    public HorizontalLinearLayoutManager(LazyTopPicHorizonRecyclerView owner, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.owner = owner;
    }

    @Override
    public boolean canScrollHorizontally() {
        return owner.horizontalScrollEnabled;
    }
}
