/*
 * Runs a paged pull-to-refresh feed list on top of PageBuilder. A mode constant (init, pull-down,
 * load-more, refresh) is fed to the shared RefreshListener, which builds and sends the request
 * with the mode as its tag. The RequestCallback parses the reply, saves cache and filters
 * duplicates, then posts to the main thread to stop spinners and merge items through contentProxy.
 * At each step the parser hook runs first, and the built-in handler runs only when the hook
 * returns false. requesting2 blocks overlapping requests, and initComponents must run before any
 * request because it creates httpCallback and refreshListener.
 */
package com.tencent.videolite.android.component.refreshmanager.datarefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.R;
import com.tencent.videolite.android.component.refreshmanager.cache.FeedsCacheBean;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.defaultimpl.FooterModel;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.refreshmanager.utils.RefreshManagerToastHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.pagelist.state.DataParser.ParseResult;
import app.pagelist.state.PageBuilder;
import refresh.ui.api.IndexListener;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.PrepareListener;
import refresh.ui.api.RefreshListener;
import refresh.ui.api.RefreshViewAdapter;
import refresh.ui.api.RequestBuilder;
import refresh.ui.impl.BaseRefreshViewFactory;
import app.pulltorefresh.listener.PullEventListener;
import app.pulltorefresh.listener.RefreshObserver;

public class RefreshManager extends PageBuilder {

    /**
     * The mode value travels as the request tag and is read back in every callback, so each branch
     * on curMode compares against these constants.
     */
    public static final int MODE_NONE = 1000;  //模式 无
    public static final int MODE_PULL_DOWN = 1001;  //模式 下拉刷新
    public static final int MODE_LOAD_MORE = 1002;  //模式 加载更多
    public static final int MODE_INIT = 1003;  //模式 初始化
    public static final int MODE_REFRESH = 1004;  //模式 刷新
    /**
     * Set by requestWithMode and by onRefresh. Both posted branches of onSuccess reset it to
     * MODE_NONE; the failure and cache paths of onComplete leave it unchanged.
     */
    public int refreshMode = MODE_NONE;  //刷新模式
    /**
     * After the first reply, later replies are offered to saveCache only while this is true; the
     * first reply is offered regardless.
     */
    public boolean cacheAllowed; //是否允许缓存
    /**
     * Read by showFooterNoMore: while this is true the footer status is left untouched.
     */
    public boolean loadMoreEnabled2 = true;
    /**
     * minBehotTime is sent as a query value on pull-down and maxBehotTime on load-more; onLoadMore
     * and onRefresh(String) set them.
     */
    public String minBehotTime;
    public String maxBehotTime;
    public static final String LOG_TAG = "RefreshManager";
    public static final int DEFAULT_PAGE_SIZE = 5;
    /**
     * The request gate. onRefresh sets it before building a request, and the posted result
     * runnables clear it, so a second trigger in between returns early.
     */
    public boolean requesting2; //标记是否有请求正在进行中
    public boolean filterDuplicate = true; //按服务端id过滤重复条目，单个model可用isAllowDuplicate放行
    /**
     * Cleared by whichever of onSuccess or onComplete runs first; while true, onComplete tries the
     * saved cache before showing a failure.
     */
    public volatile boolean firstRequest = true;
    public PrepareListener pullListener;
    /**
     * Callbacks may arrive off the main thread, so every view change they cause is posted through
     * this handler.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds request.getRequestType() after resolveRequestType in onRefresh; onCancel passes it to
     * cancelListener.
     */
    public int lastRequestId;
    public IndexListener cancelListener;
    /**
     * Set by loadFromCache; when true, a MODE_INIT request keeps the current items instead of
     * resetting the list before sending.
     */
    public boolean hasCache = false;

    public RequestBuilder.RequestCallback httpCallback;
    public RefreshListener refreshListener;

    // 直接刷新
    @Override
    public void showLoading() {
        initComponents(true);
    }

    /**
     * Order matters. The proxies are bound before listeners are attached to them, and httpCallback
     * is created before setupListeners builds refreshListener, which captures it. Only
     * doFirstVisit decides whether a MODE_INIT request follows.
     */
    public void initComponents(boolean doFirstVisit) {
        setupHeaderView();
        initProxyIfNeeded();
        bindProxies();
        applyDefaultResources();
        initHttpCallback();
        setupListeners();
        if (doFirstVisit) {
            requestWithMode(RefreshManager.MODE_INIT);
        }
    }

    /**
     * Does nothing while a request is in flight. For MODE_LOAD_MORE and MODE_REFRESH,
     * updateRefreshState calls refreshListener.onRefresh, which sends the request. For
     * MODE_PULL_DOWN and MODE_INIT it only switches a spinner on, and no request leaves from here.
     */
    public void requestWithMode(int refreshManagerMode) {
        if (isRequesting()) {
            return;
        }
        this.refreshMode = refreshManagerMode;
        updateRefreshState(refreshManagerMode, true);
    }

    @Override
    public void hideLoading() {
        //do nothing
    }

    /**
     * Returns early while more pages are enabled, without a footer model, or with cacheEnabled
     * off; only otherwise does it set footer status 2.
     */
    public void showFooterNoMore() {
        if ((loadMoreEnabled2) || pageModel == null || !cacheEnabled) {
            return;
        }
        contentProxy.setFooterStatus(2);
    }

    /**
     * errorView becomes the pull header only if it implements both listener interfaces and
     * listView is a SwipeToLoadLayout. pullListener is read here, so setPullListener must come
     * before initComponents.
     */
    private void setupHeaderView() {
        if (errorView instanceof PullEventListener && errorView instanceof RefreshObserver) {
            if (listView instanceof SwipeToLoadLayout) {
                ((SwipeToLoadLayout) listView).setHeaderView(errorView);
                ((SwipeToLoadLayout) listView).setOnPullListener(pullListener);
            }
        }
    }

    /**
     * When no provider is registered, installs one whose request and config factories throw. A
     * page that never registered its own provider then fails with a clear message at first use.
     */
    private void initProxyIfNeeded() {
        if (PageBuilder.sProvider == null) {
            PageBuilder.initialize(sAppContext, new BaseRefreshViewFactory() {
                @Override
                public RequestBuilder createRequestParams() {
                    throw new RuntimeException("the app must implment HttpProxy");
                }

                @Override
                public ObjectCodec getPageConfig() {
                    throw new RuntimeException("the app must implment JsonProxy");
                }

                public String getDefaultTitle(Context context) {
                    return null;
                }
            });
        }
    }

    /**
     * 初始化回调
     */
    private void initHttpCallback() {
        httpCallback = new RequestBuilder.RequestCallback() {

            @Override
            public void onSuccess(final int retcode, RequestBuilder request, Object ret, Object data) {
                List<SimpleModel> allNewModels = new ArrayList<>();
                final ParseResult finalResult = new ParseResult();
                // A null request means local data (see parseResponse), and the mode then defaults
                // to MODE_INIT.
                int curMode = MODE_INIT;
                if (request != null) {
                    curMode = (int) request.getTag();
                }
                // 解析网络数据
                boolean isProcessed = handleExtData && parser.parseCustom(retcode, data, allNewModels, finalResult, curMode);
                if (!isProcessed) {
                    isProcessed = parseResponse(retcode, data, allNewModels, finalResult, request, curMode);
                }

                // 缓存更新
                if (isFirstRequest()) {
                    firstRequest = false;
                    if (allNewModels.size() != 0 && retcode == 0) {
                        saveCache(curMode, data);
                    }
                } else if (cacheAllowed) {
                    if (allNewModels.size() != 0 && retcode == 0) {
                        saveCache(curMode, data);
                    }
                }

                //刷新结果回调
                if (finalResult.success) {
                    // Filtering happens before the post, so the parser and handleRefreshSuccess
                    // receive the reduced list.
                    filterDuplicateItems(curMode, allNewModels);// app层统一过滤重复数据
                    // curItems is read here before posting, so the merge compares against the list
                    // as it was when the reply arrived.
                    final List<SimpleModel> curItems = contentProxy.getItems();
                    final int finalMode = curMode;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // updateRefreshState runs before setRequesting2(false). For
                            // MODE_REFRESH it calls onRefresh again, which returns at once because
                            // the gate is still set. Swapping the order would send a second
                            // request.
                            updateRefreshState(finalMode, false);
                            if (!parser.processSuccess(contentProxy, curItems, allNewModels, finalMode)) {
                                handleRefreshSuccess(contentProxy, curItems, allNewModels, finalMode);
                            }
                            setRequesting2(false);
                            refreshMode = MODE_NONE;
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the success branch, the failure branch reads the items and
                            // the mode from the request tag inside the runnable.
                            final List<SimpleModel> curItems = contentProxy.getItems();
                            int curMode = MODE_INIT;
                            if (request != null) {
                                curMode = (int) request.getTag();
                            }
                            updateRefreshState(curMode, false);
                            if (!parser.processFailed(contentProxy, curItems, finalResult, curMode)) {
                                handleRefreshFailed(contentProxy, curItems, finalResult, curMode);
                            }
                            setRequesting2(false);
                            refreshMode = MODE_NONE;
                        }
                    });
                }
            }

            // Empty body. In this class, failure display comes from onComplete and from onSuccess
            // when finalResult.success is false.
            @Override
            public void onFailure(RequestBuilder request, final int retcode, final String msg) {

            }

            @Override
            public void onComplete(final int retcode, final int resultType, final String failMsg, final RequestBuilder request, Object response, Object extraInfo, Throwable throwable) {
                // Only the first request gets the cache fallback. A missing cache, or one whose
                // result is not successful, falls through to processFailed.
                if (isFirstRequest()) {
                    firstRequest = false;
                    if (errorProxy != null) {
                        final FeedsCacheBean feedsCacheBean = errorProxy.loadCache();
                        if (feedsCacheBean == null) {
                            processFailed(retcode, resultType, failMsg, request);
                            return;
                        } else {
                            final List<SimpleModel> cacheModelList = feedsCacheBean.getCacheList();
                            if (feedsCacheBean.getResult().success) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        final List<SimpleModel> curItems = contentProxy.getItems();
                                        updateRefreshState(MODE_INIT, false);
                                        if (!parser.doProcessFromCacheSuccess(contentProxy, curItems, cacheModelList, MODE_INIT, feedsCacheBean.getItemDataKeyMap())) {
                                            handleCacheSuccess(contentProxy, curItems, cacheModelList, MODE_INIT);
                                        }
                                        // The gate is cleared, but refreshMode is not reset on
                                        // this path.
                                        setRequesting2(false);
                                    }
                                });
                                return;
                            }
                        }
                    }
                    processFailed(retcode, resultType, failMsg, request);
                } else {
                    processFailed(retcode, resultType, failMsg, request);
                }
            }

            // Wraps the raw retcode, type and message in a ParseResult, so the parser hook and
            // handleRefreshFailed get the same shape as a parse failure. The mode comes from rb's
            // tag, so rb must be non-null here.
            private void processFailed(final int retcode, final int resultType, final String failMsg, final RequestBuilder rb) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final List<SimpleModel> curItems = contentProxy.getItems();
                        int curMode = (int) rb.getTag();
                        updateRefreshState(curMode, false);
                        ParseResult parseResult = new ParseResult();
                        parseResult.success = false;
                        parseResult.errorCode = retcode;
                        parseResult.errorMsg = failMsg;
                        parseResult.errorType = resultType;
                        if (!parser.processFailed(contentProxy, curItems, parseResult, curMode)) {
                            handleRefreshFailed(contentProxy, curItems, parseResult, curMode);
                        }
                        setRequesting2(false);
                    }
                });
            }

            @Override
            public void onException(RequestBuilder request, int retcode, String errmsg, Exception ex) {

            }

            // Only reports lastRequestId to cancelListener on the main thread; requesting2 is not
            // changed here.
            @Override
            public void onCancel() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cancelListener != null) {
                            cancelListener.onIndex(lastRequestId);
                        }
                    }
                });
            }
        };
    }

    /**
     * 保存初始化或下拉刷新得到的数据缓存
     */
    private void saveCache(int curMode, Object data) {
        // Only init and pull-down replies reach the cache, so a load-more page never overwrites
        // it. For example, mode 1002 returns here, while 1001 is saved when errorProxy exists.
        if (curMode != MODE_INIT && curMode != MODE_PULL_DOWN) {
            return;
        }
        if (errorProxy != null) {
            LogTools.logInfo2("FeedCache", "RefreshManager saveCache mode = " + curMode);
            errorProxy.saveCache(data);
        }
    }

    /**
     * 更新刷新的状态
     */
    private synchronized void updateRefreshState(int mode, boolean isRefreshing) {
        if (mode == MODE_PULL_DOWN) {
            listProxy.setRefreshing(isRefreshing);
            if (!isRefreshing) {
                loadingProxy.setRefreshing(isRefreshing, mode);
            }
        } else if (mode == MODE_LOAD_MORE) {
            // For load-more, only the start does anything. The end of a load-more leaves the
            // footer to the success and failure handlers.
            if (isRefreshing) {
                contentProxy.setFooterStatus(1);
                refreshListener.onRefresh(mode);
                listProxy.setRefreshing(false);
            }
        } else if (mode == MODE_INIT) {
            loadingProxy.setRefreshing(isRefreshing, mode);
            if (!isRefreshing) {
                listProxy.setRefreshing(false);
            }
        } else if (mode == MODE_REFRESH) {
            if (!isRefreshing) {
                listProxy.setRefreshing(false);
            }
            // Called for both start and end. At the end, requesting2 is still true, so the nested
            // onRefresh returns without sending.
            refreshListener.onRefresh(mode);
        }
    }

    /**
     * 按服务端id过滤新数据中与当前列表重复的条目
     */
    private void filterDuplicateItems(int curMode, List<?> allNewModels) {
        if (!filterDuplicate) {
            return;
        }
        if (curMode == MODE_INIT || curMode == MODE_REFRESH) {
            return;
        }
        if (curMode == MODE_PULL_DOWN && autoLoadMore) {
            return;
        }
        if (allNewModels == null || allNewModels.isEmpty()) {
            return;
        }
        if (contentProxy == null || contentProxy.getItemList() == null || contentProxy.getItemList().getContentItems() == null) {
            return;
        }
        ArrayList<SimpleItem> curItems = contentProxy.getItemList().getContentItems();
        if (curItems.isEmpty()) {
            return;
        }
        List<Object> curModels = new ArrayList<>();
        for (SimpleItem item : curItems) {
            // A null extra passes this cast and is then skipped by the instanceof check below, so
            // it adds no id.
            curModels.add((SimpleModel) item.getExtra("tag_wrapper"));
        }
        HashSet<String> serverIds = new HashSet<>();
        for (Object o : curModels) {
            if (o instanceof SimpleModel) {
                SimpleModel model = (SimpleModel) o;
                // Current items with an empty id add nothing to the set. A new item with an empty
                // id is removed only if that exact value was added.
                if (!TextUtils.isEmpty(model.getServerId())) {
                    serverIds.add(model.getServerId());
                }
            }
        }
        Iterator<?> iterator = allNewModels.iterator();
        while (iterator.hasNext()) {
            SimpleModel model = (SimpleModel) iterator.next();
            if (!model.isAllowDuplicate() && serverIds.contains(model.getServerId())) {
                iterator.remove();
            }
        }
        if (parser != null) {
            // The parser is told about the filtered list even when filtering has emptied it.
            parser.dealNewPageDataAfterFilter(allNewModels);
        }
    }

    public void hideEmptyView() {
        emptyProxy.hide();
    }

    /**
     * Replaces emptyProxy with a fresh one from the provider. The refresh listener is attached
     * only if setupListeners has already created it.
     */
    public void applyEmptyConfig() {
        emptyProxy = sProvider.createEmptyProxy(emptyView);
        if (emptyIcon != null) {
            emptyProxy.setIcon(emptyIcon);
        }
        if (refreshListener != null) {
            emptyProxy.setOnRefreshListener(refreshListener);
        }
    }

    /**
     * The footer retry goes through requestWithMode, so a retry during a running request is
     * ignored like any other trigger.
     */
    private void setupListeners() {
        contentProxy.bindModel(pageModel, emptyType);
        if (pageModel != null && pageModel instanceof FooterModel && cacheEnabled) {
            ((FooterModel) pageModel).setRetryListener(new FooterModel.RetryListener() {
                @Override
                public void retryLoadMore() {
                    requestWithMode(RefreshManager.MODE_LOAD_MORE);
                }
            });
        }
        contentProxy.setItemListeners(itemClickListener, itemLongClickListener, requesting);

        listProxy.setCacheEnabled(cacheEnabled);

        listProxy.setShowEmpty(showEmpty);

        // The only place a request is built and sent. Every trigger, from the proxies, the footer
        // retry or requestWithMode, ends here with its mode.
        refreshListener = new RefreshListener() {

            @Override
            public void onRefresh(int refreshMode) {
                if (isRequesting()) {
                    return;
                }
                // The gate is set before updateRefreshState, so the nested onRefresh that
                // updateRefreshState makes for load-more and refresh returns at once.
                setRequesting2(true);
                hideEmptyView();

                updateRefreshState(refreshMode, true);
                //这里防御性修复首次刷新模式与当前模式不一致的异常情况
                if (getRefreshMode() != refreshMode) {
                    RefreshManager.this.refreshMode = refreshMode;
                }

                // The mode goes into the tag so the callbacks can read it back with getTag.
                final RequestBuilder request = requestParams.build().setCallback(httpCallback).setTag(refreshMode);

                // The parser sees the request before the paging values are added below.
                parser.createHttp(request, refreshMode);

                if (refreshMode == MODE_PULL_DOWN) {
                    if (pageCallback != null) {
                        pageCallback.onRefreshMoreLoading();
                    }
                    // The query key is loadingTips when non-empty and "min_behot_time" otherwise,
                    // with minBehotTime as the value. Load-more does the same with loadingTitle,
                    // "max_behot_time" and maxBehotTime.
                    if (TextUtils.isEmpty(loadingTips)) {
                        request.addQueryParam("min_behot_time", minBehotTime);
                    } else {
                        request.addQueryParam(loadingTips, minBehotTime);
                    }
                } else if (refreshMode == MODE_LOAD_MORE) {
                    if (TextUtils.isEmpty(loadingTitle)) {
                        request.addQueryParam("max_behot_time", maxBehotTime);
                    } else {
                        request.addQueryParam(loadingTitle, maxBehotTime);
                    }
                } else if (refreshMode == MODE_INIT) {
                    // Without cache, init clears the list before the request. After loadFromCache
                    // has set hasCache, the cached items stay on screen until the reply replaces
                    // them.
                    if (!hasCache) {
                        contentProxy.getItemList().reset();
                        contentProxy.setItemList(
                                contentProxy.getItemList()
                        );
                    }
                }
                // The type resolved here is kept as the request id that onCancel reports.
                request.resolveRequestType();
                lastRequestId = request.getRequestType();
            }
        };

        // The same listener is given to all three proxies, so a pull, a loading view or the empty
        // view each funnel into onRefresh.
        listProxy.setOnRefreshListener(refreshListener);
        loadingProxy.setOnRefreshListener(refreshListener);
        emptyProxy.setOnRefreshListener(refreshListener);

    }

    /**
     * Calls both overloads for each group. For a mode outside the four listed, no callback fires.
     */
    public void notifyMoreSuccess(List<SimpleModel> curItems, List<SimpleModel> allNewModels, int curMode) {
        if (pageCallback != null) {

            if (MODE_PULL_DOWN == curMode || MODE_INIT == curMode || MODE_REFRESH == curMode) {
                pageCallback.refreshMoreSuccess(allNewModels);
                pageCallback.refreshMoreSuccess(curMode, allNewModels);

            } else if (MODE_LOAD_MORE == curMode) {
                pageCallback.loadMoreSuccess(allNewModels);
                pageCallback.loadMoreSuccess(curMode, allNewModels, curItems);
            }

        }
    }

    /**
     * With items on screen, a failure becomes a footer status 3 (load-more with footer and
     * cacheEnabled) or a toast. The toast uses errorTitle when errorMsg is empty, which also
     * writes it into finalResult. With an empty list, the empty/error view is shown instead.
     */
    public void handleRefreshFailed(ListRefreshHelper helper, List<SimpleModel> curItems, final ParseResult finalResult, int curMode) {
        if (curItems != null && !curItems.isEmpty()) {
            if (curMode == MODE_LOAD_MORE) {
                if (pageModel != null && cacheEnabled) {
                    LogTools.logInfo2(RefreshManager.LOG_TAG, "notifyFooterViewChanged STATUS_SHOW_RETRY_LAYOUT , result = " + finalResult + ",stackTrace = " + Log.getStackTraceString(new Throwable()));
                    contentProxy.setFooterStatus(3);
                } else {
                    if (TextUtils.isEmpty(finalResult.errorMsg)) {
                        finalResult.errorMsg = errorTitle;
                    }
                    RefreshManagerToastHelper.showShortText(helper.getContext(), finalResult.errorMsg);
                }
            } else {
                if (TextUtils.isEmpty(finalResult.errorMsg)) {
                    finalResult.errorMsg = errorTitle;
                }
                RefreshManagerToastHelper.showShortText(helper.getContext(), finalResult.errorMsg);
            }

        } else {
            // Only errorType 3 passes noNetTips as tips; showEmptyOrError then chooses the text
            // for that mode.
            if (finalResult.errorType == 3) {
                showEmptyOrError(finalResult.errorMsg, noNetTips, finalResult.errorType);
            } else {
                showEmptyOrError(finalResult.errorMsg, "", finalResult.errorType);
            }
        }
        if (pageCallback != null) {
            if (MODE_PULL_DOWN == curMode || MODE_INIT == curMode || MODE_REFRESH == curMode) {
                pageCallback.refreshMoreFail();
                pageCallback.refreshMoreFail(curMode, finalResult);

            } else if (MODE_LOAD_MORE == curMode) {
                // Load-more failure calls only the no-argument callback, unlike the refresh group,
                // which also gets the mode and result.
                pageCallback.loadMoreFail();
            }
        }
    }


    /**
     * Applies cached items with the same merge rules as handleRefreshSuccess. In this class it is
     * called with MODE_INIT only, so it either replaces a non-empty list or adds to an empty one.
     */
    public void handleCacheSuccess(ListRefreshHelper helper, List<SimpleModel> curItems, List<SimpleModel> allNewModels, int curMode) {
        if (curItems != null && !curItems.isEmpty()) {
            if (allNewModels != null && !allNewModels.isEmpty()) {
                int selection = 0;
                if (curMode == MODE_PULL_DOWN) {
                    if (autoLoadMore) {
                        helper.replaceItems(allNewModels);
                    } else {
                        helper.addItems(selection, allNewModels);
                    }
                } else if (curMode == MODE_LOAD_MORE) {
                    helper.addItems(curItems.size(), allNewModels);
                } else if (curMode == MODE_REFRESH || curMode == MODE_INIT) {
                    helper.replaceItems(allNewModels);
                } else {
                    helper.addItems(curItems.size(), allNewModels);
                }
                // 加载完成布局
                showFooterNoMore();
            } else {
                if (curMode == MODE_PULL_DOWN) {
                    RefreshManagerToastHelper.showShortText(helper.getContext(), loadFailTitle);
                } else if (curMode == MODE_LOAD_MORE) {
                    if (pageModel != null && cacheEnabled) {
                        // 加载完成布局
                        contentProxy.setFooterStatus(2);
                    } else {
                        RefreshManagerToastHelper.showShortText(helper.getContext(), endTitle);
                    }
                } else {
                    RefreshManagerToastHelper.showShortText(helper.getContext(), loadFailTips);
                }
            }
        } else {
            if (allNewModels != null && !allNewModels.isEmpty()) {
                helper.addItems(0, allNewModels);
                showFooterNoMore();
            } else {
                showEmptyOrError(emptyTitle, emptyTips, 1);
            }
        }
        notifyMoreSuccess(curItems, allNewModels, curMode);
    }


    /**
     * Merges new items by mode. With 10 items on screen, load-more adds 5 at index 10, and
     * pull-down adds them at 0 or replaces the list when autoLoadMore is set. An empty list always
     * gets them at 0. An empty reply on an empty list shows the empty view in mode 1.
     */
    public void handleRefreshSuccess(ListRefreshHelper helper, List<SimpleModel> curItems, List<SimpleModel> allNewModels, int curMode) {
        if (curItems != null && !curItems.isEmpty()) {
            if (allNewModels != null && !allNewModels.isEmpty()) {
                int selection = 0;
                if (curMode == MODE_PULL_DOWN) {
                    if (autoLoadMore) {
                        helper.replaceItems(allNewModels);
                    } else {
                        helper.addItems(selection, allNewModels);
                    }
                } else if (curMode == MODE_LOAD_MORE) {
                    helper.addItems(curItems.size(), allNewModels);
                } else if (curMode == MODE_REFRESH || curMode == MODE_INIT) {
                    helper.replaceItems(allNewModels);
                } else {
                    helper.addItems(curItems.size(), allNewModels);
                }
                // 加载完成布局
                showFooterNoMore();
            } else {
                // An empty reply on a non-empty list keeps the items and only informs the user by
                // a toast or footer status, depending on the mode.
                if (curMode == MODE_PULL_DOWN) {
                    RefreshManagerToastHelper.showShortText(helper.getContext(), loadFailTitle);
                } else if (curMode == MODE_LOAD_MORE) {
                    if (pageModel != null && cacheEnabled) {
                        // 加载完成布局
                        contentProxy.setFooterStatus(2);
                    } else {
                        RefreshManagerToastHelper.showShortText(helper.getContext(), endTitle);
                    }
                } else {
                    RefreshManagerToastHelper.showShortText(helper.getContext(), loadFailTips);
                }
            }
        } else {
            if (allNewModels != null && !allNewModels.isEmpty()) {
                helper.addItems(0, allNewModels);
                showFooterNoMore();
            } else {
                showEmptyOrError(emptyTitle, emptyTips, 1);
            }
        }
        notifyMoreSuccess(curItems, allNewModels, curMode);
    }

    /**
     * 解析请求结果的回调
     */
    public boolean parseResponse(int retcode, Object data, List<SimpleModel> allNewModels, ParseResult finalResult, RequestBuilder request, int curMode) {
        boolean isSolved = true;
        boolean isInLocal = request == null;
        if (isInLocal) {
            if (!parser.doParseForLocal(retcode, data, allNewModels, finalResult, request, curMode, pageConfig)) {
                isSolved = parseLocalFallback(retcode, data, allNewModels, finalResult, request, curMode);
            }
        } else {
            if (!parser.doParseForNetWork(retcode, data, allNewModels, finalResult, request, curMode)) {
                isSolved = parseNetworkFallback(retcode, data, allNewModels, finalResult, request, curMode);
            }
        }
        return isSolved;
    }

    /**
     * app 强制干扰解析网络数据
     */
    public boolean parseNetworkFallback(int retcode, Object response, List<SimpleModel> allNewModels, ParseResult finalResult, final RequestBuilder request, int curMode) {
        return false;
    }

    /**
     * app 强制干扰解析缓存
     */
    public boolean parseLocalFallback(int retcode, Object response, List<SimpleModel> allNewModels, ParseResult finalResult, final RequestBuilder request, int curMode) {
        return false;
    }


    @Override
    public SectionedItemList getDataSource() {
        return contentProxy.getItemList();
    }

    @Override
    public void requestData() {
        if (contentProxy != null) {
            contentProxy.refresh();
        }
    }

    @Override
    public void loadData(SectionedItemList items) {

        if (items.getContentItems().size() == 0) {
            showEmptyOrError(emptyTitle, emptyTips, 1);
        } else {
            hideEmptyView();
        }
        contentProxy.setItemList(items);
    }

    public interface CacheDataCallback {
        void onCacheDataReady(List<SimpleModel> cacheList, Map<String, String> keyMap);
    }

    /**
     * Loads the cache on the calling thread. hasCache and the callback both run before the posted
     * UI update, so a MODE_INIT request sent after this keeps the cached items. It leaves
     * requesting2 and firstRequest unchanged.
     */
    public void loadFromCache(CacheDataCallback cacheCallback) {
        if (errorProxy != null) {
            final FeedsCacheBean feedsCacheBean = errorProxy.loadCache();
            if (feedsCacheBean == null) {
                return;
            } else {
                final List<SimpleModel> cacheModelList = feedsCacheBean.getCacheList();
                hasCache = cacheModelList != null && !cacheModelList.isEmpty();
                if (cacheCallback != null) {
                    cacheCallback.onCacheDataReady(cacheModelList, feedsCacheBean.getItemDataKeyMap());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final List<SimpleModel> curItems = contentProxy.getItems();
                        updateRefreshState(MODE_INIT, false);
                        handleCacheSuccess(contentProxy, curItems, cacheModelList, MODE_INIT);
                    }
                });
            }
        }
    }

    /**
     * 取消请求时的回调
     */
    public void setCancelListener(IndexListener l) {
        this.cancelListener = l;
    }

    public void cancelRequest() {
        if (requestParams != null) {
            requestParams.execute();
        }
    }

    /**
     * 设置是否还能加载更多
     */
    public void setLoadMoreEnabled2(boolean loadMoreEnabled) {
        this.loadMoreEnabled2 = loadMoreEnabled;
    }

    /**
     * The value passed here becomes minBehotTime, which the pull-down request sends;
     * onRefresh(String) below sets maxBehotTime, which load-more sends.
     */
    @Override
    public void onLoadMore(String lastMinBehotTime) {
        this.minBehotTime = lastMinBehotTime;
    }

    @Override
    public void onRefresh(String maxBehotTime) {
        setMaxBehotTime(maxBehotTime);
    }

    public void setMaxBehotTime(String maxBehotTime) {
        this.maxBehotTime = maxBehotTime;
    }

    /**
     * Returns the same value that load-more sends; getPageKey returns the value pull-down sends.
     */
    @Override
    public String getCacheKey() {
        return maxBehotTime;
    }

    @Override
    public String getPageKey() {
        return minBehotTime;
    }

    public void setRefreshViewVisible(boolean visible) {
        if (loadingProxy != null) {
            loadingProxy.setVisible(visible);
        }
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled2;
    }

    // The forms below are the names callers use for the members of this class and PageBuilder.

    public SectionedItemList getDataBuilder() {
        return getDataSource();
    }

    public SectionedItemList getDataHolder() {
        return getDataSource();
    }

    public SectionedItemList getItemList() {
        return getDataSource();
    }

    public SectionedItemList getSectionList() {
        return getDataSource();
    }

    public SectionedItemList getItemHolder() {
        return getDataSource();
    }

    public SectionedItemList getDataList() {
        return getDataSource();
    }

    public SimpleAdapter getAdapter() {
        return (SimpleAdapter) contentProxy.getAdapter();
    }

    public ListRefreshHelper getAdapterHolder() {
        return getContentProxy();
    }

    public ListRefreshHelper getListHelper() {
        return getContentProxy();
    }

    public ListRefreshHelper getAdapterWrapper() {
        return getContentProxy();
    }

    public ListRefreshHelper getAdapterProxy() {
        return getContentProxy();
    }

    public ListRefreshHelper getListController() {
        return getContentProxy();
    }

    public ListRefreshHelper getListHolder() {
        return getContentProxy();
    }

    public ListRefreshHelper getAdapterHelper() {
        return getContentProxy();
    }

    public ListRefreshHelper getRecyclerHelper() {
        return getContentProxy();
    }

    public ListRefreshHelper getRefreshHelper() {
        return getContentProxy();
    }

    public ListRefreshHelper getRecyclerHolder() {
        return getContentProxy();
    }

    public ListRefreshHelper getViewHelper() {
        return getContentProxy();
    }

    public ObjectCodec getObjectCodec() {
        return getPageConfig();
    }

    public ObjectCodec getCodec() {
        return getPageConfig();
    }

    public ObjectCodec getItemCodec() {
        return getPageConfig();
    }

    public ObjectCodec getParser() {
        return getPageConfig();
    }

    public void loadData(int refreshManagerMode) {
        requestWithMode(refreshManagerMode);
    }

    public void bindDataBuilder(SectionedItemList items) {
        loadData(items);
    }

    public void applyDataHolder(SectionedItemList items) {
        loadData(items);
    }

    public void applyDataBuilder(SectionedItemList items) {
        loadData(items);
    }

    public void applyDataList(SectionedItemList items) {
        loadData(items);
    }

    public void applyData(SectionedItemList items) {
        loadData(items);
    }

    public void applyModelBuilder(SectionedItemList items) {
        loadData(items);
    }

    public void setDataHolder(SectionedItemList items) {
        loadData(items);
    }

    public void setSectionList(SectionedItemList items) {
        loadData(items);
    }

    public void setSectionedItemList(SectionedItemList items) {
        loadData(items);
    }

    public void notifyDataHolder(SectionedItemList items) {
        loadData(items);
    }

    public void notifyDataBuilderChanged(SectionedItemList items) {
        loadData(items);
    }

    public SectionedItemList getDataManager() {
        return getDataSource();
    }

    public SectionedItemList getDataHelper() {
        return getDataSource();
    }

    public SectionedItemList getModelBuilder() {
        return getDataSource();
    }

    /**
     * Forwards to setPageCallback and returns its result so calls can be chained.
     */
    public PageBuilder requesting2(LoadCallbackAdapter pageCallback) {
        return setPageCallback(pageCallback);
    }

    public ListRefreshHelper getListView() {
        return getContentProxy();
    }

    public ObjectCodec getParseConfig() {
        return getPageConfig();
    }

    public ObjectCodec getParseContext() {
        return getPageConfig();
    }

    public ObjectCodec getModelParser() {
        return getPageConfig();
    }

    public ListRefreshHelper getRecyclerManager() {
        return getContentProxy();
    }

    public ListRefreshHelper getLoadMoreHelper() {
        return getContentProxy();
    }

    public void triggerRefresh(int refreshManagerMode) {
        requestWithMode(refreshManagerMode);
    }

    public void loadNext() {
        requestWithMode(MODE_LOAD_MORE);
    }

    public void showEmptyView(String title, String tips, int mode) {
        showEmptyOrError(title, tips, mode);
    }

    public SectionedItemList getSectionedItemList() {
        return getDataSource();
    }

    public ListRefreshHelper getRecyclerProxy() {
        return getContentProxy();
    }

    /**
     * Fires the page callbacks only; the list itself is not changed.
     */
    public void updateData(List curItems, List allNewModels, int curMode) {
        notifyMoreSuccess(curItems, allNewModels, curMode);
    }

    public void updateData(SectionedItemList items) {
        loadData(items);
    }

    public void updateItemList(SectionedItemList items) {
        loadData(items);
    }

    public void updateList(SectionedItemList items) {
        loadData(items);
    }

    public void updateDataBuilder(SectionedItemList items) {
        loadData(items);
    }

    public void updateDataList(SectionedItemList items) {
        loadData(items);
    }

    public void updateDataSource(SectionedItemList items) {
        loadData(items);
    }

    public void applyItemList(SectionedItemList items) {
        loadData(items);
    }

    public void notifyDataChanged(SectionedItemList items) {
        loadData(items);
    }

    public void refreshData(SectionedItemList items) {
        loadData(items);
    }

    public void setDataSource(SectionedItemList items) {
        loadData(items);
    }

    public void setDataBuilder(SectionedItemList items) {
        loadData(items);
    }

    public void refresh(int refreshManagerMode) {
        requestWithMode(refreshManagerMode);
    }

    public void startLoad(int refreshManagerMode) {
        requestWithMode(refreshManagerMode);
    }

    public void load(int refreshManagerMode) {
        requestWithMode(refreshManagerMode);
    }

    public void startRequest(int refreshManagerMode) {
        requestWithMode(refreshManagerMode);
    }

    public void requestData(int refreshManagerMode) {
        requestWithMode(refreshManagerMode);
    }

    public void setHasNextPage(boolean hasNextPage) {
        setLoadMoreEnabled2(hasNextPage);
    }

    public void setHasMoreData(boolean hasMore) {
        setLoadMoreEnabled2(hasMore);
    }

    public void setHasMore(boolean hasMore) {
        setLoadMoreEnabled2(hasMore);
    }

    public void setCanLoadMore(boolean hasMore) {
        setLoadMoreEnabled2(hasMore);
    }

    public void setDataHasMore(boolean hasMore) {
        setLoadMoreEnabled2(hasMore);
    }

    /**
     * Inverted on purpose: no more data means load-more disabled.
     */
    public void setNoMoreData(boolean noMore) {
        setLoadMoreEnabled2(!noMore);
    }

    public boolean canLoadMore() {
        return isLoadMoreEnabled();
    }

    public boolean isDataHasMore() {
        return isLoadMoreEnabled();
    }

    /**
     * Reports the request gate, not whether a spinner is showing.
     */
    public boolean isLoading() {
        return isRequesting();
    }

    public SectionedItemList getFeedDataBuilder() {
        return getDataSource();
    }

    public SectionedItemList getDataModel() {
        return getDataSource();
    }

    public ObjectCodec getItemParser() {
        return getPageConfig();
    }

    public ObjectCodec getDataParserProxy() {
        return getPageConfig();
    }

    public ObjectCodec getRequestContext() {
        return getPageConfig();
    }

    public SimpleModel getFooterModel() {
        return getPageModel();
    }

    public RefreshViewAdapter getSwipeHelper() {
        return getListProxy();
    }

    /**
     * Sets the components up without the first request; the caller starts it.
     */
    public void build() {
        initComponents(false);
    }

    /**
     * Same as build: components only, no first request.
     */
    public void init() {
        initComponents(false);
    }

    /**
     * Sets the components up and sends the first request.
     */
    public void start() {
        showLoading();
    }

    /**
     * With MODE_REFRESH, updateRefreshState calls onRefresh, so the request goes out immediately
     * when the gate is open.
     */
    public void reload() {
        requestWithMode(MODE_REFRESH);
    }

    /**
     * Sets the components up; the first request is sent only when enabled, otherwise the caller
     * seeds the list or requests itself.
     */
    public void setFirstLoadEnabled(boolean enabled) {
        initComponents(enabled);
    }

    /**
     * Does nothing until contentView is set.
     */
    public void setAutoRefresh(boolean enabled) {
        // Called before the list views are set, it only leaves the first load to the caller, whose
        // own initComponents builds the list later.
        if (contentView != null) {
            initComponents(enabled);
        }
    }

    public int getRequestId() {
        return getLastRequestId();
    }

    public void showEmptyTips(String title, String tips, int mode) {
        showEmptyOrError(title, tips, mode);
    }

    public void enableLocalCache(boolean allowed) {
        setCacheAllowed(allowed);
    }

    public void setCacheAllowed(boolean allowed) {
        cacheAllowed = allowed;
    }

    public boolean isFirstRequest() {
        return firstRequest;
    }

    public boolean isRefreshViewVisible() {
        if (loadingProxy != null) {
            return loadingProxy.canBeSeen();
        } else {
            return false;
        }
    }

    public int getRefreshMode() {
        return refreshMode;
    }

    /**
     * 当前是否有请求
     */
    public boolean isRequesting() {
        return requesting2;
    }


    /**
     * 设置当前request是否正在执行
     */
    public void setRequesting2(boolean bln_requesting) {
        requesting2 = bln_requesting;
        if (parser != null) {
            parser.onSetRequestingCallback(bln_requesting);
        }
    }

    /**
     * Mode 1 ignores the caller's title and tips. Each becomes the packaged empty string if it
     * equals the provider's empty title, and otherwise emptyTitle or emptyTips. Mode 2 always
     * shows the packaged error strings. Other modes show the arguments as given.
     */
    public void showEmptyOrError(String title, String tips, int mode) {

        if (mode == 1) {
            emptyProxy.setIcon(emptyIcon);
            if (sProvider.getEmptyTitle(contentView.getContext()).equals(title)) {
                title = sAppContext.getResources().getString(R.string.empty_title);
            } else {
                title = emptyTitle;
            }

            if (sProvider.getEmptyTitle(contentView.getContext()).equals(tips)) {
                tips = sAppContext.getResources().getString(R.string.empty_tips);
            } else {
                tips = emptyTips;
            }
        } else if (mode == 3) {
            emptyProxy.setIcon(noNetIcon);
            // For mode 3, empty tips or tips not equal to the fixed literal get the packaged
            // no-network strings. Tips equal to that literal are kept and also used as the title.
            if (TextUtils.isEmpty(tips)) {
                title = sAppContext.getResources().getString(R.string.no_net_title);
                tips = sAppContext.getResources().getString(R.string.no_net_tips);
            } else if ("\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5".equals(tips)) {
                title = tips;
            } else {
                title = sAppContext.getResources().getString(R.string.no_net_title);
                tips = sAppContext.getResources().getString(R.string.no_net_tips);
            }
        } else if (mode == 2) {
            emptyProxy.setIcon(errorIcon);
            title = sAppContext.getResources().getString(R.string.error_title);
            tips = sAppContext.getResources().getString(R.string.error_tips);
        }
        emptyProxy.setText(title, tips, mode);
        emptyProxy.show();
    }

    /**
     * 获取最后一次请求的id
     */
    public int getLastRequestId() {
        return lastRequestId;
    }

    /**
     * Must be called before initComponents, because setupHeaderView reads pullListener there;
     * returns this for chaining.
     */
    public RefreshManager setPullListener(PrepareListener pullDown) {
        pullListener = pullDown;
        return this;
    }

}
