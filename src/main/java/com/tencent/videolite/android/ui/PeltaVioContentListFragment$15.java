/*
 * Drives paging for the content list: when the feed scroll listener calls onLoadMore, it asks the
 * owning fragment's refresh manager for the next page. A request goes out only if the manager
 * exists, reports more data and is not already requesting. Each blocked case logs which check
 * failed, so useless or duplicate page loads are not fired while scrolling.
 */
package com.tencent.videolite.android.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.feed.FeedScrollListener;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import app.activity.RateLimiter;

public class PeltaVioContentListFragment$15 extends FeedScrollListener {
    /**
     * Outer fragment; its mRefreshManager is read fresh on every onLoadMore call, so a manager set
     * later is picked up.
     */
    public final PeltaVioContentListFragment this$0;

    public PeltaVioContentListFragment$15(PeltaVioContentListFragment fragment, LinearLayoutManager layoutManager, List list, RateLimiter adapter) {
        // The superclass receives the layout manager, list and rate limiter before the outer
        // reference is stored.
        super(layoutManager, list, adapter);
        this.this$0 = fragment;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16043, (short) 1);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, this.this$0, layoutManager, list, adapter);
        }
    }

    @Override
    public void onLoadMore() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16043, (short) 2);

        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this);
            return;}
        if (this.this$0.mRefreshManager != null) {
            if (this.this$0.mRefreshManager.isDataHasMore()) {
                // Stops a second page request while one is in flight, such as when scroll
                // callbacks repeat near the end of the list.
                if (!this.this$0.mRefreshManager.isRequesting()) {
                    LogTools.dispatchAction("SimpleTracer", "PreloadStrategy", "", "************startRefresh************\n\n\n");
                    this.this$0.mRefreshManager.requestWithMode(1002);
                } else {
                    LogTools.dispatchAction("SimpleTracer", "PreloadStrategy", "", "mRefreshManager is in requesting");
                }
            } else {
                LogTools.dispatchAction("SimpleTracer", "PreloadStrategy", "", "mRefreshManager.isDataHasMore() = false");
            }
        } else {
            LogTools.dispatchAction("SimpleTracer", "PreloadStrategy", "", "mRefreshManager == null");
        }
    }
}
