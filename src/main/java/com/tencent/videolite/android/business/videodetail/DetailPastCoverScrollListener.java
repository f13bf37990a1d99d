/*
 * Turns the LinearOnScrollListener callbacks of the past-cover list into paged requests on the
 * owning panel's RefreshManager. onLoadMore requests mode 1002 only while the panel's paging has
 * hasNextPage == 1. onLoadLastPage requests mode 1001 only while hasPrePage == 1.
 */
package com.tencent.videolite.android.business.videodetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

public class DetailPastCoverScrollListener extends LinearOnScrollListener {
    /**
     * Read on every callback for its refreshManager and paging.
     */
    final DetailPastCoverDialog owner;

    public DetailPastCoverScrollListener(DetailPastCoverDialog owner, LinearLayoutManager mLinearLayoutManager) {
        super(mLinearLayoutManager);
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5115, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner, mLinearLayoutManager);
        }
    }

    @Override
    public void onLoadMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5115, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The listener is attached before the panel creates its RefreshManager, so this can return
        // null.
        if (DetailPastCoverDialog.getRefreshManager(owner) == null) {
            return;
        }
        // The panel replaces paging after each response, so this flag reflects the most recently
        // loaded page.
        if (owner.paging.hasNextPage == 1) {// 有下一页
            DetailPastCoverDialog.getRefreshManager(owner).requestWithMode(1002);
        }
    }

    @Override
    public void onLoadLastPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5115, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        if (DetailPastCoverDialog.getRefreshManager(owner) == null) {
            return;
        }
        if (owner.paging.hasPrePage == 1) // 有上一页
        {
            DetailPastCoverDialog.getRefreshManager(owner).requestWithMode(1001);
        }
    }
}
