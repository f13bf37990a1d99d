/*
 * Drives paging and a one-off title tip for the detail feed as the list scrolls.
 * LinearOnScrollListener is built on the fragment's layout manager and calls onLoadMore. That asks
 * the fragment's RefreshManager for more data only when the manager exists and allows loading
 * more. Every scroll event also passes through CompletedTitleTipState: the fragment's hook runs if
 * a tip is due, and then the tip state is switched off.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;

import app.player.videoinfo.CompletedTitleTipState;

public class DetailFeedBaseFragment$16 extends LinearOnScrollListener {
    public final DetailFeedBaseFragment this$0;

    public DetailFeedBaseFragment$16(DetailFeedBaseFragment detailFeedBaseFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.this$0 = detailFeedBaseFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5724, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment, (Object)linearLayoutManager);
        }
    }

    @Override
    public void onLoadMore() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5724, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this);
            return;
        }
        // mRefreshManager is read from the fragment on each call, so a manager that is not yet
        // set, or one with load-more off, makes this a no-op; otherwise the request goes out with
        // mode 1002.
        RefreshManager refreshManager = this.this$0.mRefreshManager;
        if (refreshManager != null && refreshManager.isLoadMoreEnabled()) {
            this.this$0.mRefreshManager.requestWithMode(1002);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int n2, int n3) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5724, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, new Object[]{this, recyclerView, Integer.valueOf(n2), Integer.valueOf(n3)});
            return;
        }
        // Calling super first keeps the base listener's own scroll handling ahead of the tip
        // logic.
        super.onScrolled(recyclerView, n2, n3);
        if (CompletedTitleTipState.shouldShowTip()) {
            DetailFeedBaseFragment.access$1800(this.this$0);
        }
        // Disabling runs after every scroll, whether or not the tip hook fired on this one.
        CompletedTitleTipState.setEnabled(false);
    }
}
