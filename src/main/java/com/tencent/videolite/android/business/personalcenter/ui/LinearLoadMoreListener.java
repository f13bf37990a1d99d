/*
 * Scroll listener that overrides onLoadMore from LinearOnScrollListener to request the next page
 * of the follow list. It reads the refresh manager through the activity's public field, so it uses
 * whatever manager the activity holds at the moment of the call.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;

public class LinearLoadMoreListener extends LinearOnScrollListener {

    private final MyFollowActivity activity;

    public LinearLoadMoreListener(MyFollowActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(204, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, layoutManager);
        }
    }

    @Override
    public void onLoadMore() {
        // When a redirector exists, the call goes to it and no page is requested. Otherwise, mode
        // 1002 is sent only if the manager exists and load-more is enabled.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(204, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (activity.mRefreshManager != null && activity.mRefreshManager.isLoadMoreEnabled()) {
            // load the next page
            activity.mRefreshManager.requestWithMode(1002);
        }
    }
}
