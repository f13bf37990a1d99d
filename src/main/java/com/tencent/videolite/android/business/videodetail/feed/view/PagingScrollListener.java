/*
 * Turns scroll-edge callbacks from LinearOnScrollListener into page requests on the owner's
 * RefreshManager: mode 1001 for the previous page and 1002 for the next. Each request is only made
 * once the owner's refresh manager exists and its Paging reports that a page is available in that
 * direction, with hasPrePage or hasNextPage equal to 1.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

public class PagingScrollListener extends LinearOnScrollListener {

    private final LazyTopPicHorizonRecyclerView owner;

    public PagingScrollListener(LazyTopPicHorizonRecyclerView owner, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.owner = owner;
    }

    @Override
    public void onLoadLastPage() {
        if (owner.getRefreshManager() != null && owner.getPaging() != null && owner.getPaging().hasPrePage == 1) {
            owner.getRefreshManager().requestWithMode(1001);
        }
    }

    @Override
    public void onLoadMore() {
        if (owner.getRefreshManager() != null && owner.getPaging() != null && owner.getPaging().hasNextPage == 1) {
            owner.getRefreshManager().requestWithMode(1002);
        }
    }
}
