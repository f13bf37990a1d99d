/*
 * Starts load-more requests for the operation page as the list scrolls, using the fragment's
 * RefreshManager. As in the layout manager, each method defers to a redirector from
 * PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.operationpage.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

public class OperationPageScrollListener extends LinearOnScrollListener {
    public final OperationPageFragment fragment;

    public OperationPageScrollListener(OperationPageFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9465, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment, layoutManager);
        }
    }

    @Override
    public void onLoadMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9465, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else if (this.fragment.mRefreshManager != null && this.fragment.mRefreshManager.isLoadMoreEnabled() && this.fragment.isCanLoderMore()) {
            // 1002: load more
            this.fragment.mRefreshManager.requestWithMode(1002);
        }
    }
}
