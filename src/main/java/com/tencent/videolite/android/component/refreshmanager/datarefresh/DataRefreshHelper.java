/*
 * Drives paged loading for a RecyclerView. setPageId builds a DataLoader, lets the
 * RefreshDataHandler change its source, and asks that DataSource for the page. The response is
 * posted back through HandlerUtils to onResponse, which parses it through the RefreshAdapter when
 * one is set and otherwise through the handler. Parsed models collect in modelList, the DataHolder
 * turns them into items, and a RecyclerAdapter created on the first success shows them. A request
 * counter drops answers from superseded loads, and release stops every later response from being
 * applied. Because setDataSource can start a load at once, the views, binder and handler should be
 * set before it.
 */
package com.tencent.videolite.android.component.refreshmanager.datarefresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.core.DataHolder;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.core.RefreshCallback;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.loader.DataLoader;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.loader.OnDataLoadListener;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.RecyclerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a RecyclerView to a DataSource: loads a page, lets the RefreshAdapter (or a
 * RefreshDataHandler) parse the response, and shows the rows, the loading view or the empty view.
 */
public class DataRefreshHelper {

    /**
     * Delivers the response for a page through the callback, on any thread.
     */
    public interface DataSource {
        /**
         * pageId is whatever setPageId received, for example RefreshManager.MODE_INIT on the first
         * automatic load. Each call gets its own callback, tied to that request number.
         */
        void load(int pageId, LoadCallback callback);
    }

    public interface LoadCallback {
        void onLoaded(Object response);
    }

    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private View loadingView;
    private CommonEmptyView emptyView;
    private boolean noMoreEnabled = true;
    /**
     * Defaults to true, so setDataSource loads immediately unless setAutoLoad(false) or
     * setFirstLoadEnabled(false) is called first.
     */
    private boolean autoLoad = true;
    private RefreshCallback dataCallback;
    private RefreshAdapter itemBinder;
    private RefreshDataHandler dataHandler;
    private OnDataLoadListener dataLoadListener;
    private SimpleAdapter.OnItemListener itemClickListener;
    private DataSource dataSource;
    private final DataHolder dataHolder = new DataHolder();
    /**
     * Raw models kept across loads. The RefreshAdapter receives this list itself to edit, while
     * the handler path replaces its whole contents.
     */
    private final List modelList = new ArrayList();
    private RecyclerAdapter adapter;
    private int pageId;
    /**
     * Raised once per started load, and only the newest load's response is applied. For example,
     * if load 1 starts and then load 2 starts before 1 answers, response 1 carries curRequest 1,
     * which no longer equals 2, so it is dropped.
     */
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

    /**
     * Forwards straight to the swipe layout, so it only has an effect after setSwipeLayout;
     * setRefreshEnabled and setLoadMoreEnabled follow the same rule.
     */
    public DataRefreshHelper setHeader(View header) {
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
        if (swipeLayout != null) {
            swipeLayout.setRefreshEnabled(enabled);
        }
        return this;
    }

    public DataRefreshHelper setLoadMoreEnabled(boolean enabled) {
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

    public DataRefreshHelper setRefreshHeader(View header) {
        return setHeader(header);
    }

    public DataRefreshHelper setPullToRefreshEnabled(boolean enabled) {
        return setRefreshEnabled(enabled);
    }

    public DataRefreshHelper setAutoLoadMoreEnabled(boolean enabled) {
        return setNoMoreEnabled(enabled);
    }

    public DataRefreshHelper setDataLoadListener(OnDataLoadListener listener) {
        this.dataLoadListener = listener;
        return this;
    }

    public DataRefreshHelper setDataHandler(RefreshDataHandler handler) {
        this.dataHandler = handler;
        return this;
    }

    public DataRefreshHelper setOnItemClickListener(SimpleAdapter.OnItemListener listener) {
        return setItemClickListener(listener);
    }

    public void setFirstLoadEnabled(boolean enabled) {
        setAutoLoad(enabled);
    }

    public void refresh(int pageId) {
        setPageId(pageId);
    }

    public DataRefreshHelper setItemClickListener(SimpleAdapter.OnItemListener listener) {
        this.itemClickListener = listener;
        if (adapter != null) {
            // If the adapter already exists, the listener is applied now; otherwise ensureAdapter
            // applies it when the adapter is created.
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

    public RecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Loads the given page (RefreshManager.MODE_*) from the data source; the loading view shows only
     * while the list is still empty.
     */
    public void setPageId(int pageId) {
        this.pageId = pageId;
        if (released) {
            return;
        }
        // A fresh loader per request means a source chosen by onPrepareLoad applies to this load
        // only; each load starts again from the helper's own dataSource.
        final DataLoader loader = new DataLoader();
        loader.setDataSource(dataSource);
        if (dataHandler != null) {
            dataHandler.onPrepareLoad(loader, pageId);
        }
        DataSource source = loader.getDataSource();
        // With no source, the method returns before requestId is raised, so a load still pending
        // from earlier remains current and is still applied.
        if (source == null) {
            return;
        }
        final int curRequest = ++requestId;
        // The loading view covers only an empty list, so reloading over rows that are already
        // shown leaves them visible.
        if (dataHolder.getList().isEmpty() && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        source.load(pageId, new LoadCallback() {
            @Override
            public void onLoaded(final Object response) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both checks run inside the posted runnable, so a release or a newer load
                        // that happens between delivery and execution still discards this
                        // response.
                        if (!released && curRequest == requestId) {
                            onResponse(response, loader, curRequest);
                        }
                    }
                });
            }
        });
    }

    public void reload() {
        setPageId(pageId);
    }

    private void onResponse(Object response, DataLoader loader, int curRequest) {
        // Hidden before parsing, so the loading view goes away on failure too.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        RefreshAdapter.ParseResult result = new RefreshAdapter.ParseResult();
        // The binder takes precedence. With neither a binder nor a handler, parsed is false and
        // the failure path runs.
        boolean parsed = itemBinder != null ? itemBinder.parseData(pageId, response, modelList, result, dataHolder, curRequest)
                : dataHandler != null && parseWithHandler(response, loader, result);
        if (!parsed) {
            // A failed parse leaves the old rows in place; the empty view appears only if nothing
            // is shown, while the failure listeners are told either way.
            if (dataHolder.getList().isEmpty()) {
                showEmpty(result);
            }
            notifyFailed();
            return;
        }
        if (itemBinder != null) {
            // Runs before the models become items, so the binder can prepare the holder first, for
            // example by setting its ItemFactory.
            itemBinder.onBind(dataHolder, 0);
        }
        // Every successful parse rebuilds all rows from the whole modelList rather than appending
        // to them.
        dataHolder.setModels(modelList);
        // The adapter is created lazily on the first successful parse and needs the RecyclerView
        // to be set.
        ensureAdapter();
        adapter.notifyChanged(dataHolder.getItemList());
        if (result.hasData) {
            if (emptyView != null) {
                emptyView.hide();
            }
            if (dataCallback != null) {
                dataCallback.onDataLoaded(dataHolder.getList());
            }
            if (dataLoadListener != null) {
                dataLoadListener.onLoadFinished(dataHolder.getList());
            }
        } else {
            // A parse that succeeds without data still replaces the rows, which may leave the list
            // empty, and then shows the empty view and reports failure.
            showEmpty(result);
            notifyFailed();
        }
    }

    /**
     * The handler fills a fresh list, which then replaces the shown models.
     */
    private boolean parseWithHandler(Object response, DataLoader loader, RefreshAdapter.ParseResult result) {
        List newModels = new ArrayList();
        RefreshDataHandler.LoadResult loadResult = new RefreshDataHandler.LoadResult();
        // The handler fills a separate list, so a false return leaves modelList untouched. On
        // success the LoadResult fields are copied across: success becomes hasData, errorMessage
        // becomes tip and errorType becomes emptyType.
        if (!dataHandler.onParseResponse(pageId, response, newModels, loadResult, loader, pageId)) {
            return false;
        }
        modelList.clear();
        modelList.addAll(newModels);
        result.hasData = loadResult.success;
        result.errorCode = loadResult.errorCode;
        result.tip = loadResult.errorMessage;
        result.emptyType = loadResult.errorType;
        return true;
    }

    private void notifyFailed() {
        if (dataCallback != null) {
            dataCallback.onDataFailed();
        }
        if (dataLoadListener != null) {
            dataLoadListener.onLoadError();
        }
    }

    private void showEmpty(RefreshAdapter.ParseResult result) {
        if (emptyView == null) {
            return;
        }
        // The empty view shows the parse result's tip, in its emptyType mode.
        emptyView.setText(result.tip, null, result.emptyType);
        emptyView.show();
    }

    private void ensureAdapter() {
        if (adapter != null || recyclerView == null) {
            return;
        }
        adapter = new RecyclerAdapter(recyclerView, dataHolder.getItemList());
        if (itemClickListener != null) {
            adapter.setOnItemListener(itemClickListener);
        }
        recyclerView.setAdapter(adapter);
    }

    public void release() {
        // After this, setPageId returns early and pending responses are dropped by the runnable's
        // check. The adapter, the rows and the views are left as they are.
        released = true;
        dataSource = null;
        dataCallback = null;
        dataLoadListener = null;
    }
}
