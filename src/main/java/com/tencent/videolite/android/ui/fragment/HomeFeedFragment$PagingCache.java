/*
 * Keeps HomeFeedFragment's paging position in step with FeedCache by copying each Paging's
 * refreshContext and pageContext into the fragment's fields whenever setPaging is called.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import app.refresh.FeedCache;

public class HomeFeedFragment$PagingCache extends FeedCache {
    public final HomeFeedFragment fragment;

    @Override
    public void setPaging(Paging paging) {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15814, (short) 2);
        if (manager != null) {
            manager.redirect((short) 2, this, paging);
            return;
        }
        // A null Paging returns early, so the fragment keeps its previous contexts instead of
        // having them cleared.
        if (paging == null) {
            return;
        }
        // Store the paging contexts in the fragment for the next request
        this.fragment.refreshContext = paging.refreshContext;
        this.fragment.pageContext = paging.pageContext;
    }

    public HomeFeedFragment$PagingCache(HomeFeedFragment this$0, RefreshManager manager, String cacheKey) {
        // FeedCache gets the refresh manager and cache key first, because Java requires the super
        // call before the fragment reference can be stored.
        super(manager, cacheKey);
        this.fragment = this$0;
        IPatchRedirector manager2 = PatchRedirectCenter.getRedirector(15814, (short) 1);
        if (manager2 != null) {
            manager2.redirect((short) 1, this, this$0, manager, cacheKey);
        }
    }

}
