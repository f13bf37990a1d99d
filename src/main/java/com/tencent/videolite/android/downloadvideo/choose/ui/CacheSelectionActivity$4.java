/*
 * Drives paging for the cache selection list from scroll events. Reaching the top asks the
 * activity's refreshManager for mode 1001 when paging.hasPrePage equals 1. Reaching the end, or
 * scrolling while not at the top, asks for mode 1002 when paging.hasNextPage equals 1.
 */
package com.tencent.videolite.android.downloadvideo.choose.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

public class CacheSelectionActivity$4 extends LinearOnScrollListener {
    /**
     * Activity that owns the refreshManager and paging state each callback consults.
     */
    public final CacheSelectionActivity activity;

    public CacheSelectionActivity$4(CacheSelectionActivity cacheSelectionActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = cacheSelectionActivity;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8641, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) cacheSelectionActivity, (Object) linearLayoutManager);
        }
    }

    @Override
    public void onLoadLastPage() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8641, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this);
        } else if (this.activity.refreshManager != null && this.activity.paging.hasPrePage == 1) {
            this.activity.refreshManager.requestWithMode(1001);
        }
    }

    @Override
    public void onLoadMore() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8641, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, (Object) this);
        } else if (this.activity.refreshManager != null && this.activity.paging.hasNextPage == 1) {
            this.activity.refreshManager.requestWithMode(1002);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i2, int i3) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8641, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, new Object[]{this, recyclerView, Integer.valueOf(i2), Integer.valueOf(i3)});
            return;
        }
        super.onScrolled(recyclerView, i2, i3);
        // canScrollVertically(-1) is true when the list can still scroll up, meaning it is not at
        // the top. isLoadMoreEnabled must also hold. Each scroll callback that meets all three
        // conditions sends another 1002 request. refreshManager is read here without a null check,
        // so it must be assigned before scrolling starts.
        if (this.activity.refreshManager.isLoadMoreEnabled() && this.activity.paging.hasNextPage == 1 && recyclerView.canScrollVertically(-1)) {
            this.activity.refreshManager.requestWithMode(1002);
        }
    }
}
