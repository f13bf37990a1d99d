/*
 * Load callback for the fragment's refreshable list. Each override hands the event to a redirector
 * from PatchRedirectCenter when one exists; otherwise it falls through to the LoadCallbackAdapter
 * default. The two mode-aware variants add work after the default. In mode 1001 they call the
 * fragment's page refresh when one is pending, whether the load succeeded or failed. A successful
 * load also posts a PostDetailFragment$1$1 to the handler so a pending share can be finished.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

import app.shared.module.base.framework.refresh.list.RefreshLoader;
import refresh.ui.api.LoadCallbackAdapter;

public class PostDetailFragment$1 extends LoadCallbackAdapter {
    /**
     * The fragment whose pending-refresh flag and refresh method are used here. The posted share
     * task also reaches it through its parent field.
     */
    public final PostDetailFragment owner;

    @Override
    public void loadMoreSuccess(List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2097, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) list);
        } else {
            super.loadMoreSuccess(list);
        }
    }

    @Override
    public void onRefreshMoreLoading() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2097, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else {
            super.onRefreshMoreLoading();
        }
    }

    @Override
    public void refreshMoreFail() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2097, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this);
        } else {
            super.refreshMoreFail();
        }
    }

    @Override
    public void refreshMoreSuccess(List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2097, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) list);
        } else {
            super.refreshMoreSuccess(list);
        }
    }

    public PostDetailFragment$1(PostDetailFragment postDetailFragment) {
        this.owner = postDetailFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2097, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, postDetailFragment);
        }
    }

    @Override
    public void refreshMoreFail(int i2, RefreshLoader.ErrorInfo errorInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2097, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, i2, errorInfo);
            // The explicit return keeps a redirected call from also running the default failure
            // handling and the refresh check.
            return;
        }
        super.refreshMoreFail(i2, errorInfo);
        // Only mode 1001 triggers the deferred page refresh. Failures in any other mode get just
        // the default handling.
        if (i2 == 1001 && PostDetailFragment.isPendingRefresh(this.owner)) {
            PostDetailFragment.refreshPage(this.owner);
        }
    }

    @Override
    public void refreshMoreSuccess(int i2, List list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2097, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, i2, list);
            return;
        }
        super.refreshMoreSuccess(i2, list);
        // Same rule as the failure path: a pending refresh runs only for mode 1001, whichever way
        // the load ended.
        if (i2 == 1001 && PostDetailFragment.isPendingRefresh(this.owner)) {
            PostDetailFragment.refreshPage(this.owner);
        }
        // The share task is posted for every mode and filters for mode 1003 itself. Posting it
        // defers the share until this callback, and any refresh above, have returned.
        HandlerUtils.post(new PostDetailFragment$1$1(this, i2));
    }
}
