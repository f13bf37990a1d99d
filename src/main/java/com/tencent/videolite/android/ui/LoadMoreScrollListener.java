/*
 * Connects scrolling to paging: when the LinearOnScrollListener base calls onLoadMore for the
 * given layout manager, it asks the activity for the next page, which loadMoreData requests only
 * while load-more is enabled.
 */
package com.tencent.videolite.android.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

class LoadMoreScrollListener extends LinearOnScrollListener {

    private final WatchRecordListActivity activity;

    public LoadMoreScrollListener(WatchRecordListActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreData();
    }
}
