/*
 * Holds the state of a list's load-more footer, which has no backing record. It keeps one of three
 * status codes, a message for each status, visibility flags and a retry callback, and
 * PortraitFooterItem reads all of them. Callers switch what the footer shows by changing
 * refreshStatus, and they register the callback through setRetryListener.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.view.PortraitFooterItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

public class PortraitFooterModel extends SimpleModel {

    public static final int STATUS_SHOW_LOADING_LAYOUT = 1;
    public static final int STATUS_SHOW_EMPTY_LAYOUT = 2;
    public static final int STATUS_SHOW_RETRY_LAYOUT = 3;
    /**
     * Holds one of the three STATUS_ constants, and the three-argument constructor starts it at
     * loading.
     */
    public int refreshStatus = STATUS_SHOW_LOADING_LAYOUT;    // 1 正在加载  2 无更多  3 加载错误
    public String loadingMsg;
    public String emptyMsg;
    public String retryMsg;
    public OnLoadMoreRetryListener listener;
    public boolean hideEmptyLayout;
    public boolean hideEmptyText;

    public PortraitFooterModel(String loadingMsg, String emptyMsg, String retryMsg) {
        this(loadingMsg, emptyMsg, retryMsg, STATUS_SHOW_LOADING_LAYOUT);
    }

    public PortraitFooterModel(String loadingMsg, String emptyMsg, String retryMsg, int refreshStatus) {
        super(null);
        this.loadingMsg = loadingMsg;
        this.emptyMsg = emptyMsg;
        this.retryMsg = retryMsg;
        this.refreshStatus = refreshStatus;
    }

    @Override
    public SimpleItem<?> createItem() {
        return new PortraitFooterItem(this);
    }

    public void setRetryListener(OnLoadMoreRetryListener listener) {
        this.listener = listener;
    }

    /**
     * Called back through the listener field when a failed load-more should be retried.
     */
    public interface OnLoadMoreRetryListener {
        public void retryLoadMore();
    }
}
