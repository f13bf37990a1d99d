package com.tencent.videolite.android.component.refreshmanager.datarefresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.core.DataHolder;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.core.RefreshCallback;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a RecyclerView to a DataSource: loads a page, lets the RefreshAdapter parse the response,
 * and shows the rows, the loading view or the empty view.
 */
public class DataRefreshHelper {

    /**
     * Delivers the response for a page through the callback, on any thread.
     */
    public interface DataSource {
        void load(int pageId, LoadCallback callback);
    }

    public interface LoadCallback {
        void onLoaded(Object response);
    }

    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private View header;
    private View loadingView;
    private CommonEmptyView emptyView;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMoreEnabled = true;
    private boolean autoLoad = true;
    private RefreshCallback dataCallback;
    private RefreshAdapter itemBinder;
    private SimpleAdapter.OnItemListener itemClickListener;
    private DataSource dataSource;
    private final DataHolder dataHolder = new DataHolder();
    private final List modelList = new ArrayList();
    private SimpleAdapter adapter;
    private int pageId;
    private int requestId;
    private boolean released;

    public DataRefreshHelper setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public DataRefreshHelper setSwipeLayout(SwipeToLoadLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
        return this;
    }

    public DataRefreshHelper setHeader(View header) {
        this.header = header;
        if (swipeLayout != null) {
            swipeLayout.setHeaderView(header);
        }
        return this;
    }

    public DataRefreshHelper setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public DataRefreshHelper setEmptyView(CommonEmptyView emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public DataRefreshHelper setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        if (swipeLayout != null) {
            swipeLayout.setRefreshEnabled(enabled);
        }
        return this;
    }

    public DataRefreshHelper setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (swipeLayout != null) {
            swipeLayout.setLoadMoreEnabled(enabled);
        }
        return this;
    }

    public DataRefreshHelper setNoMoreEnabled(boolean enabled) {
        this.noMoreEnabled = enabled;
        return this;
    }

    public DataRefreshHelper setDataCallback(RefreshCallback callback) {
        this.dataCallback = callback;
        return this;
    }

    public DataRefreshHelper setItemBinder(RefreshAdapter binder) {
        this.itemBinder = binder;
        return this;
    }

    public DataRefreshHelper setItemClickListener(SimpleAdapter.OnItemListener listener) {
        this.itemClickListener = listener;
        if (adapter != null) {
            adapter.setOnItemListener(listener);
        }
        return this;
    }

    /**
     * With auto load on, setting the source loads the first page at once.
     */
    public DataRefreshHelper setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        if (autoLoad) {
            setPageId(RefreshManager.MODE_INIT);
        }
        return this;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public DataHolder getDataHolder() {
        return dataHolder;
    }

    public SimpleAdapter getAdapter() {
        return adapter;
    }

    /**
     * Loads the given page (RefreshManager.MODE_*) from the data source; the loading view shows only
     * while the list is still empty.
     */
    public void setPageId(int pageId) {
        this.pageId = pageId;
        if (dataSource == null || released) {
            return;
        }
        final int curRequest = ++requestId;
        if (dataHolder.getList().isEmpty() && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        dataSource.load(pageId, new LoadCallback() {
            @Override
            public void onLoaded(final Object response) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!released && curRequest == requestId) {
                            onResponse(response, curRequest);
                        }
                    }
                });
            }
        });
    }

    public void reload() {
        setPageId(pageId);
    }

    private void onResponse(Object response, int curRequest) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        RefreshAdapter.ParseResult result = new RefreshAdapter.ParseResult();
        boolean parsed = itemBinder != null && itemBinder.parseData(pageId, response, modelList, result, dataHolder, curRequest);
        if (!parsed) {
            if (dataHolder.getList().isEmpty()) {
                showEmpty(result);
            }
            if (dataCallback != null) {
                dataCallback.onDataFailed();
            }
            return;
        }
        if (itemBinder != null) {
            itemBinder.onBind(dataHolder, 0);
        }
        dataHolder.setModels(modelList);
        ensureAdapter();
        adapter.notifyChanged(dataHolder.getItemList());
        if (result.hasData) {
            if (emptyView != null) {
                emptyView.hide();
            }
            if (dataCallback != null) {
                dataCallback.onDataLoaded(dataHolder.getList());
            }
        } else {
            showEmpty(result);
            if (dataCallback != null) {
                dataCallback.onDataFailed();
            }
        }
    }

    private void showEmpty(RefreshAdapter.ParseResult result) {
        if (emptyView == null) {
            return;
        }
        emptyView.setText(result.tip, null, result.emptyType);
        emptyView.show();
    }

    private void ensureAdapter() {
        if (adapter != null || recyclerView == null) {
            return;
        }
        adapter = new SimpleAdapter(recyclerView, dataHolder.getItemList());
        if (itemClickListener != null) {
            adapter.setOnItemListener(itemClickListener);
        }
        recyclerView.setAdapter(adapter);
    }

    public void release() {
        released = true;
        dataSource = null;
        dataCallback = null;
    }
}
