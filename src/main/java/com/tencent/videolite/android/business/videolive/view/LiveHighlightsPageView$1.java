/*
 * Scroll listener for the highlights list that, once LinearOnScrollListener calls onLoadMore, asks
 * the page view's RefreshManager for the next page with mode 1002. Each method first asks
 * PatchRedirectCenter for a redirector and, if one comes back, hands the call to it.
 */
package com.tencent.videolite.android.business.videolive.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

/**
 * 上拉加载更多监听
 */
public class LiveHighlightsPageView$1 extends LinearOnScrollListener {
    public final LiveHighlightsPageView pageView;
    
    public LiveHighlightsPageView$1(LiveHighlightsPageView pageView, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.pageView = pageView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6113, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.pageView, layoutManager);
        }
    }
    
    @Override
    public void onLoadMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6113, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The request is skipped before setShareBean has built the RefreshManager, and after
        // updatePaging has switched load-more off because the last response's hasNextPage was not
        // 1.
        if (LiveHighlightsPageView.getRefreshManager(pageView) != null 
                && LiveHighlightsPageView.getRefreshManager(pageView).isLoadMoreEnabled()) {
            LiveHighlightsPageView.getRefreshManager(pageView).requestWithMode(1002);
        }
    }
}
