/*
 * Watches scrolling of the search result list and asks the fragment's RefreshManager for the next
 * page in request mode 1002. The filter listener and its retry button request the same mode.
 * onLoadMore overrides the hook in LinearOnScrollListener, and the constructor only passes the
 * layout manager on to it.
 */
package com.tencent.videolite.android.business.search.ui.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

public class SearchResultFragment$1 extends LinearOnScrollListener {
    public final SearchResultFragment this$0;

    @Override
    public void onLoadMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(80, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Both accessors return the same mRefreshManager. No request is made before the manager
        // exists or while load more is disabled.
        if (SearchResultFragment.access$000(this$0) != null && SearchResultFragment.access$100(this$0).isLoadMoreEnabled()) {
            SearchResultFragment.access$200(this$0).requestWithMode(1002);
        }

    }

    public SearchResultFragment$1(SearchResultFragment fragment, LinearLayoutManager manager) {
        super(manager);
        this$0 = fragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(80, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$0, manager);
        }
    }
}
