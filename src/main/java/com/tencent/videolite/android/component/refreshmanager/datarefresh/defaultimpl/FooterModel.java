/*
 * Holds the footer's three messages, its current display state and an optional retry callback;
 * FooterItem reads these fields on every bind, and createItem wraps this model in a new
 * FooterItem.
 */
package com.tencent.videolite.android.component.refreshmanager.datarefresh.defaultimpl;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class FooterModel extends SimpleModel {

    public static final int STATUS_SHOW_LOADING_LAYOUT = 1;
    public static final int STATUS_SHOW_EMPTY_LAYOUT = 2;
    public static final int STATUS_SHOW_RETRY_LAYOUT = 3;

    public String loadingMsg;
    public String emptyMsg;
    public String retryMsg;
    /**
     * Starts at 1, STATUS_SHOW_LOADING_LAYOUT, which the three-argument constructor also passes,
     * so a footer shows loading until its status is changed.
     */
    public int refreshStatus = 1;
    public boolean hideEmptyText;
    public boolean hideEmptyLayout;
    public RetryListener listener;

    public FooterModel(final String loadingMsg, final String emptyMsg, final String retryMsg) {
        this(loadingMsg, emptyMsg, retryMsg, 1);
    }

    public FooterModel(final String loadingMsg, final String emptyMsg, final String retryMsg,
            final int refreshStatus) {
        super(null);
        this.loadingMsg = loadingMsg;
        this.emptyMsg = emptyMsg;
        this.retryMsg = retryMsg;
        this.refreshStatus = refreshStatus;
    }

    @Override
    public SimpleItem createItem() {
        return new FooterItem(this);
    }

    public void setRetryListener(final RetryListener listener) {
        this.listener = listener;
    }

    /**
     * Called by FooterItem when the retry layout is tapped.
     */
    public interface RetryListener {
        void retryLoadMore();
    }

}
