/*
 * Asks the fragment's RefreshManager for the next page, with request mode 1002, when its
 * LinearOnScrollListener onLoadMore callback fires.
 */
package com.tencent.videolite.android.business.videolive;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

public class LoadMoreScrollListener extends LinearOnScrollListener {

    /**
     * Read on each callback, so it sees the fragment's current mRefreshManager.
     */
    public final LiveDescriptionTabFragment liveDescriptionTabFragment;

    public LoadMoreScrollListener(LiveDescriptionTabFragment liveDescriptionTabFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.liveDescriptionTabFragment = liveDescriptionTabFragment;

        // Runs after the fields are set, and does not skip the rest of the constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5796, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, liveDescriptionTabFragment, linearLayoutManager);
        }
    }


    @Override
    public void onLoadMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5796, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }

        // No request is made when the feed was never set up or the manager reports it cannot load
        // more.
        if (liveDescriptionTabFragment.mRefreshManager != null && liveDescriptionTabFragment.mRefreshManager.canLoadMore()) {
            liveDescriptionTabFragment.mRefreshManager.requestWithMode(1002);
        }
    }
}
