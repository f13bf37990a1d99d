/*
 * Collects the configuration of a pull-to-refresh list page through chained setters that each
 * return this: views, texts, icons, flags, listeners and a DataParser. Subclasses supply data
 * loading, cache and page keys, and loading display. Static state is shared by all pages, so
 * initialize must run first to set sAppContext and sProvider. bindProxies then wraps the
 * configured views in proxies built by sProvider, and applyDefaultResources fills unset empty,
 * error and no-network texts and icons from it. Many setters only forward to a primary setter, so
 * several names write one field. Most primary methods can be redirected through
 * PatchRedirectCenter.
 */
package app.pagelist.state;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.HashMap;

import app.feed.model.SectionedItemList;
import refresh.ui.api.EmptyStateView;
import refresh.ui.api.FeedsCacheSource;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RefreshViewAdapter;
import refresh.ui.api.RefreshableView;
import refresh.ui.api.RequestBuilder;
import refresh.ui.api.ServiceProxy;

public abstract class PageBuilder {

    /**
     * When true, bindProxies throws if the provider returns null for any proxy, the request
     * builder or the config; when false those nulls are kept. The flag is shared by every builder.
     */
    public static boolean sStrictMode;

    public static void initialize(Context context, ResourceProvider provider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, provider);
            return;
        }

        // Only the application context is stored, so this static field never keeps the passed
        // Context itself alive; context must be non-null or this line throws.
        sAppContext = context.getApplicationContext();
        sProvider = provider;
    }

    public static void registerModels(ModelRegistrar registrar) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, registrar);
            return;
        }
        // The shared ModelRegistry.modelClasses map is passed to the registrar itself, so every
        // registrar call fills the same process-wide table.
        registrar.register(ModelRegistry.modelClasses);
    }

    public static Context sAppContext;

    public static ResourceProvider sProvider;

    /**
     * Cleared by the constructor and changed here only through setRequesting, which stores the
     * flag without starting or stopping anything.
     */
    public boolean requesting;

    /**
     * Stays null until setParser or its alias setDataParser is called.
     */
    public DataParser parser;

    public abstract void requestData();

    public abstract void onRefresh(String cacheKey);

    public abstract void onLoadMore(String cacheKey);

    public String endTitle;

    /**
     * loadFailTitle and loadFailTips both receive the same default text from the constructor.
     */
    public String loadFailTitle;

    public String loadFailTips;

    public String errorTitle;

    /**
     * Defaults to true from the constructor; written by setShowEmpty and its four aliases,
     * setHeaderEnabled among them.
     */
    public boolean showEmpty;

    /**
     * Defaults to true from the constructor; setCacheEnabled is its only setter here.
     */
    public boolean cacheEnabled;

    /**
     * emptyIcon, noNetIcon, emptyTitle, emptyTips, errorIcon, noNetTips and errorTitle stay null
     * until a setter runs or applyDefaultResources fills them from sProvider.
     */
    public Drawable emptyIcon;

    public Drawable noNetIcon;

    public String emptyTitle;

    public String emptyTips;

    public Drawable errorIcon;

    public String noNetTips;

    /**
     * autoLoadMore, refreshEnabled and loadMoreEnabled start false because the constructor does
     * not set them.
     */
    public boolean autoLoadMore;

    /**
     * Written by setRefreshEnabled and its eight forwarding aliases, so the last of those calls
     * decides the value.
     */
    public boolean refreshEnabled;

    public boolean loadMoreEnabled;

    /**
     * Starts at -1 from the constructor; setEmptyType, setPageSize, setPreloadCount,
     * setPreloadThreshold and setPreloadDistance all write this single field, so the last call
     * wins.
     */
    public int emptyType;

    public PageBuilder setLoadingView(View loadingView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 10);
        // A redirector's return value is handed back as the builder, and the type check and
        // assignment below are skipped.
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 10, this, loadingView);
        }

        // The view itself must implement RefreshableView; null also fails instanceof, so passing
        // null throws instead of clearing loadingView.
        if (!(loadingView instanceof RefreshableView)) {
            throw new RuntimeException("loading view must implements LoadingProxy");
        }
        this.loadingView = loadingView;
        return this;
    }

    public PageBuilder setLoadingTitle(String loadingTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 29);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 29, this, loadingTitle);
        }

        this.loadingTitle = loadingTitle;
        return this;
    }

    /**
     * No range check is made, so any int, including the constructor's -1, is stored as given.
     */
    public PageBuilder setEmptyType(int emptyType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 13);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 13, this, emptyType);
        }

        this.emptyType = emptyType;
        return this;
    }

    public PageBuilder setLoadingTips(String loadingTips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 30);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 30, this, loadingTips);
        }

        this.loadingTips = loadingTips;
        return this;
    }

    public PageBuilder setNoNetIcon(Drawable icon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 22);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 22, this, icon);
        }

        this.noNetIcon = icon;
        return this;
    }

    public PageBuilder setNoNetTips(String noNetTips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 23);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 23, this, noNetTips);
        }

        this.noNetTips = noNetTips;
        return this;
    }

    public PageBuilder setAutoLoadMore(boolean autoLoadMore) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 31);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 31, this, autoLoadMore);
        }

        this.autoLoadMore = autoLoadMore;
        return this;
    }

    /**
     * errorView is also written by setRefreshHeader, setHeaderView and setHeader, so whichever of
     * these runs last sets it.
     */
    public PageBuilder setErrorView(View retryView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 7);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 7, this, retryView);
        }

        this.errorView = retryView;
        return this;
    }

    /**
     * contentView is shared with setRecyclerView, bindRecyclerView and setSwipeTarget; bindProxies
     * wraps it, and applyDefaultResources takes its Context from it, so it must be non-null before
     * that call.
     */
    public PageBuilder setContentView(View contentView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 6);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 6, this, contentView);
        }

        this.contentView = contentView;
        return this;
    }

    /**
     * listView is also written by setSwipeToLoadLayout, setSwipeLayout, bindSwipeToLoadLayout and
     * setRefreshLayout, and is later passed to sProvider.createListProxy.
     */
    public PageBuilder setListView(View listView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 8);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 8, this, listView);
        }

        this.listView = listView;
        return this;
    }

    /**
     * setRefreshCallback and setLoadCallback forward here, so all three write the one
     * pageCallback.
     */
    public PageBuilder setPageCallback(LoadCallbackAdapter pageCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 28);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 28, this, pageCallback);
        }

        this.pageCallback = pageCallback;
        return this;
    }

    /**
     * setCacheProxy forwards here, so both names write errorProxy.
     */
    public PageBuilder setErrorProxy(FeedsCacheSource errorProxy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 38);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 38, this, errorProxy);
        }

        this.errorProxy = errorProxy;
        return this;
    }

    /**
     * setOnEventListener and setItemEventListener forward here and write the same long-click
     * listener field.
     */
    public PageBuilder setItemLongClickListener(SimpleAdapter.OnEventListener itemLongClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 35);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 35, this, itemLongClickListener);
        }

        this.itemLongClickListener = itemLongClickListener;
        return this;
    }

    /**
     * setOnItemListener and setOnItemClickListener forward here and write the same click listener
     * field.
     */
    public PageBuilder setItemClickListener(SimpleAdapter.OnItemListener itemClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 34);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 34, this, itemClickListener);
        }

        this.itemClickListener = itemClickListener;
        return this;
    }

    public PageBuilder setRefreshProxy(ServiceProxy refreshProxy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 36);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 36, this, refreshProxy);
        }

        this.refreshProxy = refreshProxy;
        return this;
    }

    public PageBuilder setRequesting(boolean requesting) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 27);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 27, this, requesting);
        }

        this.requesting = requesting;
        return this;
    }

    /**
     * Six aliases, from setEmptySubText to setEmptySubtitle, forward here; leaving the field null
     * lets applyDefaultResources fill it from sProvider.
     */
    public PageBuilder setEmptyTips(String emptyTips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 19);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 19, this, emptyTips);
        }

        this.emptyTips = emptyTips;
        return this;
    }

    /**
     * setEmptyDrawable forwards here; a null value is replaced by sProvider's icon in
     * applyDefaultResources.
     */
    public PageBuilder setEmptyIcon(Drawable emptyIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 17);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 17, this, emptyIcon);
        }

        this.emptyIcon = emptyIcon;
        return this;
    }

    public PageBuilder setEndTitle(String endTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 24);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 24, this, endTitle);
        }

        this.endTitle = endTitle;
        return this;
    }

    public PageBuilder setLoadFailTips(String loadFailTips) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 26);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 26, this, loadFailTips);
        }

        this.loadFailTips = loadFailTips;
        return this;
    }

    public PageBuilder setLoadFailTitle(String loadFailTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 25);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 25, this, loadFailTitle);
        }

        this.loadFailTitle = loadFailTitle;
        return this;
    }

    /**
     * setEmptyText forwards here; a null value is replaced by sProvider's title in
     * applyDefaultResources.
     */
    public PageBuilder setEmptyTitle(String emptyTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 18);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 18, this, emptyTitle);
        }

        this.emptyTitle = emptyTitle;
        return this;
    }

    public PageBuilder setEmptyView(View emptyView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 9);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 9, this, emptyView);
        }

        // The view must implement EmptyStateView; null fails the check too, so this setter throws
        // on null.
        if (!(emptyView instanceof EmptyStateView)) {
            throw new RuntimeException("empty view must implements EmptyProxy");
        }
        this.emptyView = emptyView;
        return this;
    }

    /**
     * setFooterEnabled, enableLoadMore, enableFooter and setLoadMoreSupported all forward here.
     */
    public PageBuilder setLoadMoreEnabled(boolean loadMoreEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 33);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 33, this, loadMoreEnabled);
        }

        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    public PageBuilder setRefreshEnabled(boolean refreshEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 32);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 32, this, refreshEnabled);
        }

        this.refreshEnabled = refreshEnabled;
        return this;
    }

    public PageBuilder setCacheEnabled(boolean cacheEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 16);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 16, this, cacheEnabled);
        }

        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public PageBuilder setShowEmpty(boolean showEmpty) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 15);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 15, this, showEmpty);
        }

        this.showEmpty = showEmpty;
        return this;
    }

    public PageBuilder setErrorIcon(Drawable errorIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 20);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 20, this, errorIcon);
        }

        this.errorIcon = errorIcon;
        return this;
    }

    public PageBuilder setErrorTitle(String errorTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 21);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 21, this, errorTitle);
        }

        this.errorTitle = errorTitle;
        return this;
    }

    /**
     * setLoadingMoreModel forwards here, and setLoadMoreModel, setFooterModel and setLoadingModel
     * reach it through that method.
     */
    public PageBuilder setPageModel(SimpleModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 11);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 11, this, model);
        }

        this.pageModel = model;
        return this;
    }

    // The forms below are the names callers use for the setters above.

    public PageBuilder setRecyclerView(View recyclerView) {
        return setContentView(recyclerView);
    }

    public PageBuilder setSwipeToLoadLayout(View swipeToLoadLayout) {
        return setListView(swipeToLoadLayout);
    }

    public PageBuilder setSwipeLayout(View swipeToLoadLayout) {
        return setListView(swipeToLoadLayout);
    }

    public PageBuilder setHeaderView(View refreshHeader) {
        return setRefreshHeader(refreshHeader);
    }

    public PageBuilder setOnItemListener(SimpleAdapter.OnItemListener itemClickListener) {
        return setItemClickListener(itemClickListener);
    }

    public PageBuilder setRefreshCallback(LoadCallbackAdapter pageCallback) {
        return setPageCallback(pageCallback);
    }

    public PageBuilder setPullRefreshEnabled(boolean refreshEnabled) {
        return setRefreshEnabled(refreshEnabled);
    }

    public PageBuilder enableRefresh(boolean refreshEnabled) {
        return setRefreshEnabled(refreshEnabled);
    }

    public PageBuilder setAutoLoadEnabled(boolean autoLoadMore) {
        return setAutoLoadMore(autoLoadMore);
    }

    public PageBuilder setFooterEnabled(boolean loadMoreEnabled) {
        return setLoadMoreEnabled(loadMoreEnabled);
    }

    public PageBuilder setEmptySubText(String emptyTips) {
        return setEmptyTips(emptyTips);
    }

    public PageBuilder setHeader(View refreshHeader) {
        return setRefreshHeader(refreshHeader);
    }

    public PageBuilder bindRecyclerView(View recyclerView) {
        return setContentView(recyclerView);
    }

    public PageBuilder setOnEventListener(SimpleAdapter.OnEventListener itemLongClickListener) {
        return setItemLongClickListener(itemLongClickListener);
    }

    public PageBuilder setPullToRefreshEnabled(boolean refreshEnabled) {
        return setRefreshEnabled(refreshEnabled);
    }

    public PageBuilder enableLoadMore(boolean loadMoreEnabled) {
        return setLoadMoreEnabled(loadMoreEnabled);
    }

    public PageBuilder setAutoLoadMoreEnabled(boolean autoLoadMore) {
        return setAutoLoadMore(autoLoadMore);
    }

    public PageBuilder setEmptyViewEnabled(boolean showEmpty) {
        return setShowEmpty(showEmpty);
    }

    /**
     * Writes emptyType through setEmptyType, the same field the preload setters write.
     */
    public PageBuilder setPageSize(int pageSize) {
        return setEmptyType(pageSize);
    }

    public PageBuilder bindLoadingView(View loadingView) {
        return setLoadingView(loadingView);
    }

    public PageBuilder bindEmptyView(View emptyView) {
        return setEmptyView(emptyView);
    }

    public PageBuilder enableFooter(boolean loadMoreEnabled) {
        return setLoadMoreEnabled(loadMoreEnabled);
    }

    public PageBuilder setNeedPullRefresh(boolean refreshEnabled) {
        return setRefreshEnabled(refreshEnabled);
    }

    /**
     * needRetry, needBack and scrollAfterRefresh default to false; their setters below assign
     * directly with no redirect lookup.
     */
    public boolean needRetry;

    public boolean needBack;

    public boolean scrollAfterRefresh;

    public PageBuilder setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
        return this;
    }

    public PageBuilder setNeedBack(boolean needBack) {
        this.needBack = needBack;
        return this;
    }

    public PageBuilder setScrollAfterRefresh(boolean scrollAfterRefresh) {
        this.scrollAfterRefresh = scrollAfterRefresh;
        return this;
    }

    /**
     * The only field with an initializer, so it is still true when the constructor returns early
     * after a redirect.
     */
    public boolean handleExtData = true;

    public PageBuilder setHandleExtData(boolean handleExtData) {
        this.handleExtData = handleExtData;
        return this;
    }

    public PageBuilder enablePullRefresh(boolean refreshEnabled) {
        return setRefreshEnabled(refreshEnabled);
    }

    public PageBuilder setRefreshSupported(boolean refreshEnabled) {
        return setRefreshEnabled(refreshEnabled);
    }

    public PageBuilder setOnItemClickListener(SimpleAdapter.OnItemListener itemClickListener) {
        return setItemClickListener(itemClickListener);
    }

    public PageBuilder setItemEventListener(SimpleAdapter.OnEventListener itemLongClickListener) {
        return setItemLongClickListener(itemLongClickListener);
    }

    /**
     * Two forwarding steps, setPreloadCount and then setEmptyType; setPreloadDistance takes the
     * same path.
     */
    public PageBuilder setPreloadThreshold(int count) {
        return setPreloadCount(count);
    }

    public PageBuilder setPreloadDistance(int count) {
        return setPreloadCount(count);
    }

    public PageBuilder setLoadMoreModel(SimpleModel model) {
        return setLoadingMoreModel(model);
    }

    public PageBuilder setFooterModel(SimpleModel model) {
        return setLoadingMoreModel(model);
    }

    public PageBuilder setLoadingModel(SimpleModel model) {
        return setLoadingMoreModel(model);
    }

    public PageBuilder bindSwipeToLoadLayout(View swipeToLoadLayout) {
        return setListView(swipeToLoadLayout);
    }

    public PageBuilder setRefreshLayout(View swipeToLoadLayout) {
        return setListView(swipeToLoadLayout);
    }

    public PageBuilder setSwipeTarget(View recyclerView) {
        return setContentView(recyclerView);
    }

    public PageBuilder setCacheProxy(FeedsCacheSource errorProxy) {
        return setErrorProxy(errorProxy);
    }

    /**
     * Writes showEmpty through setShowEmpty.
     */
    public PageBuilder setHeaderEnabled(boolean showEmpty) {
        return setShowEmpty(showEmpty);
    }

    public PageBuilder setShowEmptyView(boolean showEmpty) {
        return setShowEmpty(showEmpty);
    }

    public PageBuilder enableEmptyView(boolean showEmpty) {
        return setShowEmpty(showEmpty);
    }

    public PageBuilder setPullEnabled(boolean refreshEnabled) {
        return setRefreshEnabled(refreshEnabled);
    }

    public PageBuilder setLoadMoreSupported(boolean loadMoreEnabled) {
        return setLoadMoreEnabled(loadMoreEnabled);
    }

    public PageBuilder enableAutoLoad(boolean autoLoadMore) {
        return setAutoLoadMore(autoLoadMore);
    }

    public PageBuilder setEmptyHint(String emptyTips) {
        return setEmptyTips(emptyTips);
    }

    public PageBuilder setEmptySubTips(String emptyTips) {
        return setEmptyTips(emptyTips);
    }

    /**
     * The header view is taken from errorView when it implements the pull listener types.
     */
    public PageBuilder setRefreshHeader(View refreshHeader) {
        return setErrorView(refreshHeader);
    }

    /**
     * The page model is the footer model shown while loading more.
     */
    public PageBuilder setLoadingMoreModel(SimpleModel model) {
        return setPageModel(model);
    }

    /**
     * emptyType is handed to the content proxy's bindModel as the footer start index.
     */
    public PageBuilder setPreloadCount(int count) {
        return setEmptyType(count);
    }

    public PageBuilder setLoadCallback(LoadCallbackAdapter pageCallback) {
        return setPageCallback(pageCallback);
    }

    /**
     * Forwards to setParser, which is the only method here that assigns parser.
     */
    public PageBuilder setDataParser(DataParser parser) {
        return setParser(parser);
    }

    public PageBuilder setEmptyText(String emptyTitle) {
        return setEmptyTitle(emptyTitle);
    }

    public PageBuilder setEmptyMessage(String emptyTips) {
        return setEmptyTips(emptyTips);
    }

    public PageBuilder setEmptyTip(String emptyTips) {
        return setEmptyTips(emptyTips);
    }

    public PageBuilder setEmptySubtitle(String emptyTips) {
        return setEmptyTips(emptyTips);
    }

    public PageBuilder setEmptyDrawable(Drawable emptyIcon) {
        return setEmptyIcon(emptyIcon);
    }

    public PageBuilder setEnableRefresh(boolean refreshEnabled) {
        return setRefreshEnabled(refreshEnabled);
    }

    public PageBuilder setAutoLoad(boolean autoLoadMore) {
        return setAutoLoadMore(autoLoadMore);
    }

    /**
     * Returns listProxy through getListProxy, so the result is null until bindProxies runs and
     * follows any redirector for getListProxy.
     */
    public RefreshViewAdapter getRefreshLayout() {
        return getListProxy();
    }

    /**
     * getRefreshView and getFooter both return the same contentProxy through getContentProxy.
     */
    public ListRefreshHelper getRefreshView() {
        return getContentProxy();
    }

    public ListRefreshHelper getFooter() {
        return getContentProxy();
    }

    public abstract void showLoading();

    public abstract void hideLoading();

    public SimpleModel pageModel;

    /**
     * Assigned only by bindProxies from sProvider.createRequestParams; no setter exists for it.
     */
    public RequestBuilder requestParams;

    public View listView;

    public View contentView;

    public View emptyView;

    public View errorView;

    public View loadingView;

    public SimpleAdapter.OnItemListener itemClickListener;

    public ServiceProxy refreshProxy;

    /**
     * loadingProxy, emptyProxy, listProxy, contentProxy and pageConfig are likewise assigned only
     * in bindProxies and are null before it.
     */
    public RefreshableView loadingProxy;

    public EmptyStateView emptyProxy;

    public RefreshViewAdapter listProxy;

    public ListRefreshHelper contentProxy;

    public ObjectCodec pageConfig;

    public LoadCallbackAdapter pageCallback;

    public FeedsCacheSource errorProxy;

    public SimpleAdapter.OnEventListener itemLongClickListener;

    /**
     * loadingTitle and loadingTips get no constructor default, and applyDefaultResources does not
     * fill them.
     */
    public String loadingTitle;

    public String loadingTips;

    public ObjectCodec getPageConfig() {
        // The getters can be redirected too, so what they return may differ from the stored field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 40);
        if (redirector != null) {
            return (ObjectCodec) redirector.redirect((short) 40, this);
        }

        return pageConfig;
    }

    public SimpleModel getPageModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 12);
        if (redirector != null) {
            return (SimpleModel) redirector.redirect((short) 12, this);
        }

        return pageModel;
    }

    public ListRefreshHelper getContentProxy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 41);
        if (redirector != null) {
            return (ListRefreshHelper) redirector.redirect((short) 41, this);
        }

        return contentProxy;
    }

    public RefreshViewAdapter getListProxy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 39);
        if (redirector != null) {
            return (RefreshViewAdapter) redirector.redirect((short) 39, this);
        }

        return listProxy;
    }

    public ServiceProxy getRefreshProxy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 37);
        if (redirector != null) {
            return (ServiceProxy) redirector.redirect((short) 37, this);
        }

        return refreshProxy;
    }

    public PageBuilder setParser(DataParser parser) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 14);
        if (redirector != null) {
            return (PageBuilder) redirector.redirect((short) 14, this, parser);
        }

        this.parser = parser;
        return this;
    }

    public abstract String getPageKey();

    public abstract String getCacheKey();

    public abstract void loadData(SectionedItemList sectionedItemList);

    public abstract SectionedItemList getDataSource();

    public void applyDefaultResources() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        // Each default is fetched only while its field is still null, so values set earlier are
        // kept; with only setEmptyTitle called, six of the seven provider lookups run. sProvider
        // must already be set by initialize.
        if (emptyIcon == null) {
            emptyIcon = sProvider.getEmptyIcon(contentView.getContext());
        }

        if (emptyTitle == null) {
            emptyTitle = sProvider.getEmptyTitle(contentView.getContext());
        }

        if (emptyTips == null) {
            emptyTips = sProvider.getEmptyTips(contentView.getContext());
        }

        if (errorIcon == null) {
            errorIcon = sProvider.getErrorIcon(contentView.getContext());
        }

        if (errorTitle == null) {
            errorTitle = sProvider.getErrorTitle(contentView.getContext());
        }

        if (noNetIcon == null) {
            // This lookup takes its Context from contentProxy, so when noNetIcon is unset,
            // bindProxies must have run first or this dereference fails.
            noNetIcon = sProvider.getNoNetIcon(contentProxy.getContext());
        }

        if (noNetTips == null) {
            noNetTips = sProvider.getNoNetTips(contentView.getContext());
        }
    }

    public void bindProxies() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }

        // All six results are assigned before any check, and calling this again replaces every one
        // of them with fresh provider objects.
        contentProxy = sProvider.createContentProxy(contentView);
        listProxy = sProvider.createListProxy(listView);
        emptyProxy = sProvider.createEmptyProxy(emptyView);
        loadingProxy = sProvider.createLoadingProxy(loadingView);
        requestParams = sProvider.createRequestParams();
        pageConfig = sProvider.getPageConfig();

        // Example: a provider returning null from createRequestParams makes this throw
        // IllegalArgumentException in strict mode, while without strict mode requestParams simply
        // stays null.
        if ((contentProxy == null
                || listProxy == null
                || emptyProxy == null
                || loadingProxy == null
                || requestParams == null
                || pageConfig == null)
                && sStrictMode) {
            throw new IllegalArgumentException("Proxy group must be initial.");
        }
    }

    /**
     * Set once through initialize and shared by every builder; the create methods wrap the
     * configured views, and the Context-taking methods supply the default texts and icons.
     */
    public interface ResourceProvider {

        EmptyStateView createEmptyProxy(View emptyView);

        RefreshViewAdapter createListProxy(View listView);

        ListRefreshHelper createContentProxy(View contentView);

        RefreshableView createLoadingProxy(View loadingView);

        RequestBuilder createRequestParams();

        ObjectCodec getPageConfig();

        String getEmptyTitle(Context context);

        String getEmptyTips(Context context);

        String getErrorTitle(Context context);

        String getNoNetTips(Context context);

        Drawable getEmptyIcon(Context context);

        Drawable getErrorIcon(Context context);

        Drawable getNoNetIcon(Context context);
    }

    /**
     * Given the shared model map by registerModels, so it fills that one static table.
     */
    public interface ModelRegistrar {
        public void register(HashMap<String, Class<? extends SimpleModel>> modelsMap);
    }

    public PageBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10870, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // These defaults are set only when no redirector handled construction; otherwise
        // requesting, the texts, showEmpty, cacheEnabled and emptyType keep Java defaults of
        // false, null and 0.
        requesting = false;
        endTitle = "小视频都被你看完了";
        loadFailTitle = "没有新内容了，请稍后再试";
        loadFailTips = "没有新内容了，请稍后再试";
        showEmpty = true;
        cacheEnabled = true;
        emptyType = -1;
    }
}
