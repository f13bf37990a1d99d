/*
 * Attaches a scroll-driven load-more trigger to the fragment's swipe_target list.
 * setPreloadListener builds a FeedScrollListener from the list's LinearLayoutManager and the
 * strategies from PreloadStrategy.createStrategies. Its onLoadMore override asks mRefreshManager
 * for another page unless load-more is disabled or a request is already running, and it logs the
 * reason each time it declines. A redirector returned by PatchRedirectCenter takes over each call
 * instead.
 */
package com.tencent.videolite.android.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.feed.FeedScrollListener;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.List;

import app.feed.preload.PreloadStrategy;

public class ShorVideoFeedFragment extends ZalreZoFragment {
    public ShorVideoFeedFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15771, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    @Override
    public void setPreloadListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15771, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this);
            return;
        }
        // Without the list there is nothing to listen to, so the call does nothing. A later call
        // made once swipe_target is set will attach the listener.
        if (this.swipe_target == null) {
            return;
        }
        // Assumes the list uses a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.swipe_target.getLayoutManager();
        List strategies = PreloadStrategy.createStrategies();
        FeedScrollListener feedScrollListener = new FeedScrollListener(layoutManager, strategies) {
            {
                // This instance initializer runs after FeedScrollListener's constructor, so the
                // redirector receives a listener already built with layoutManager and strategies.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15863, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ShorVideoFeedFragment.this, layoutManager, strategies);
                }
            }

            @Override
            public void onLoadMore() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15863, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                } else if (ShorVideoFeedFragment.this.mRefreshManager != null) {
                    // A page is requested only when load-more is enabled and no request is in
                    // flight. The isRequesting guard stops repeated scroll callbacks from starting
                    // overlapping requests.
                    if (ShorVideoFeedFragment.this.mRefreshManager.isLoadMoreEnabled()) {
                        if (!ShorVideoFeedFragment.this.mRefreshManager.isRequesting()) {
                            LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "************startRefresh************\n\n\n");
                            ShorVideoFeedFragment.this.mRefreshManager.requestWithMode(1002);
                            return;
                        }
                        LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "mRefreshManager is in requesting");
                        return;
                    }
                    // Reached only when load-more is disabled, since both enabled branches return
                    // above.
                    LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "mRefreshManager.isDataHasMore() = false");
                } else {
                    LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "mRefreshManager == null");
                }
            }
        };
        // Each call adds another listener without removing earlier ones. Calling
        // setPreloadListener twice on the same list therefore runs onLoadMore twice per trigger.
        this.swipe_target.addOnScrollListener(feedScrollListener);
    }
}
