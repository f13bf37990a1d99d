/*
 * FeedCache subclass built with a RefreshManager and a string, both handed to FeedCache. Each
 * Paging it receives through setPaging has its refreshContext and pageContext copied into the
 * owning fragment's fields of the same names, so the fragment holds the most recent pair.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import app.refresh.FeedCache;

public class TvFeedFragment$PagingCallback extends FeedCache {
    public final TvFeedFragment this$0;

    public TvFeedFragment$PagingCallback(final TvFeedFragment this$0, final RefreshManager refreshManager, final String s) {
        super(refreshManager, s);
        this.this$0 = this$0;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15787, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$0, refreshManager, s);
        }
    }

    @Override
    public void setPaging(final Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15787, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, paging);
            return;
        }
        // A null paging leaves the fragment's previous contexts in place rather than clearing
        // them.
        if (paging == null) {
            return;
        }
        // Both fields are overwritten together, even when a context is null, so the pair always
        // comes from the same Paging.
        this.this$0.refreshContext = paging.refreshContext;
        this.this$0.pageContext = paging.pageContext;
    }
}
