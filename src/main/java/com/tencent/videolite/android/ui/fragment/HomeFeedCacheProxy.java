package com.tencent.videolite.android.ui.fragment;

import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.Map;

import app.refresh.FeedCache;

/**
 * Feed cache of one home channel. A page loaded from disk hands its paging cursors and business
 * context back to the fragment, so the next network request goes on from the cached page.
 */
public class HomeFeedCacheProxy extends FeedCache {
    private final HomeFeedFragment fragment;

    public HomeFeedCacheProxy(HomeFeedFragment fragment, RefreshManager refreshManager, String channelId) {
        super(refreshManager, channelId);
        this.fragment = fragment;
    }

    @Override
    public void setPaging(Paging paging) {
        if (paging == null) {
            return;
        }
        fragment.refreshContext = paging.refreshContext;
        fragment.pageContext = paging.pageContext;
    }

    @Override
    public void setBusinessContextMap(Map<String, String> map) {
        if (fragment.mFeedListRequest == null) {
            fragment.mFeedListRequest = fragment.createFeedListRequest();
        }
        fragment.mFeedListRequest.businessContextMap = map;
    }
}
