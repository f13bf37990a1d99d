package com.tencent.videolite.android.downloadvideo.choose.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.edit.EditUtils;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CacheSelectionVideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoFileSizeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CacheVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CheckVidInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CheckVidInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.ResolutionInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.downloadvideo.ChooseVideoBundleBean;
import com.tencent.videolite.android.downloadvideo.choose.dialog.CacheTipDialog;
import com.tencent.videolite.android.downloadvideo.choose.dialog.ListDialog;
import com.tencent.videolite.android.downloadvideo.choose.dialog.ListDialogModel;
import com.tencent.videolite.android.offlinevideo.choose.dialog.TextStyle;
import com.tencent.videolite.android.downloadvideo.choose.drag.DragSelectionProcessor;
import com.tencent.videolite.android.downloadvideo.choose.drag.VerticalAndHorizontalDragSelectListener;
import com.tencent.videolite.android.downloadvideo.choose.item.ChooseCacheItemModel;
import com.tencent.videolite.android.downloadvideo.choose.storage.CacheBottomView;
import com.tencent.videolite.android.downloadvideo.util.GridSpaceItemDecoration;
import com.tencent.videolite.android.offline.ToastManager;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.offline.download.CacheToastHelper;
import app.offline.download.DownloadManager2;
import app.offline.download.OfflineCacheManager;
import app.offline.ui.listener.OfflineListCallback;
import app.offline.util.DownloadVideoInfoConverter;
import app.cache.selection.FileEntry;
import app.cache.selection.VideoCacheSelection;
import app.config.flags.AppContextHolder;
import app.dialog.listbuilder.ListDialogBuilder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.gesture.ScreenUtils;
import app.gesture.TextUtil;
import app.net.util.NetworkUtil;
import app.pagelist.state.DataParser;
import app.pay.result.PayResultNotifier;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import app.pay.ui.PayManager;
import n.z.h0.a.v2.report.ReportCenter;
import app.route.SchemeRouter;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import app.ui.util.DebounceClickListener;
import com.tencent.videolite.android.component.login.constants.LoginType;
import login.callback.LoginCallback;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;

public class CacheSelectionActivity extends CommonActivity implements OfflineListCallback, View.OnClickListener, OfflineCacheManager.TaskCallback {

    /**
     * Log tag passed to LogTools for definition-list events, the empty size-list case and the
     * results of the check-vid request.
     */
    public String TAG_CACHE_SELECTION = "TAG_CACHE_SELECTION";
    public ImageView ivBack;
    public TextView tvEdit;
    public LinearLayout llDefinition;
    public TextView tvDefinition;
    public ImageView ivDefinition;
    public CacheBottomView cacheBottomView;
    public SwipeToLoadLayout myCacheSelectSwipe;
    public RecyclerView myCacheSelectRecyclerView;
    /**
     * Shared paging state. createCacheVideoListRequest stores this same object in the request. A
     * full load replaces it with the response's paging, while next-page and previous-page loads
     * copy only their own context and flag into it. Its hasPrePage value decides whether pull-down
     * loading is enabled.
     */
    public Paging paging = new Paging();
    /**
     * Route parameters parsed in onCreate; its cid and vid feed the request, the playing-row
     * match, the bottom view's cached count and every report.
     */
    public ChooseVideoBundleBean bundleBean;
    /**
     * Last parsed list response, overwritten on every network result that passes the transport
     * check. buildDownloadParam reads its cid, title, decor, poster and uiType, and the login and
     * payment observers check its videoList before reloading.
     */
    public CacheVideoListResponse cacheVideoListResponse;
    /**
     * Built lazily on the first createHttp call and then reused, so only its paging context
     * changes between loads.
     */
    public CacheVideoListRequest cacheVideoListRequest;
    public CommonEmptyView emptyView;
    public LoadingFlashView myCircleLoading;
    /**
     * Upper bound on videos held by the download manager plus those currently selected. It starts
     * at 500 and is overwritten from KvConfig.CACHE_LIMIT in onCreate; being static, every
     * instance shares the value.
     */
    public static int MAX_CACHE_NUM = 500;
    /**
     * Running size total shown as residue storage in the bottom view. updateResidueStorage adds or
     * subtracts a row's size for the current definition, and leaving edit mode resets it to
     * reallyCacheSize.
     */
    public long cacheSize = 0;
    /**
     * Sum of file sizes of videos actually turned into download params by buildDownloadParam;
     * updateBottom subtracts a size again when its entry matches a finished or removed task.
     */
    public long reallyCacheSize = 0;
    /**
     * One FileEntry per built download param, named by vid and sized by the chosen definition.
     * handleDownloadOperateFinish then sets each entry's path to the record id, and updateBottom
     * compares the callback value with that path.
     */
    public ArrayList<FileEntry> cacheSizeBeans = new ArrayList<>();
    /**
     * Owns the adapter, data source and list proxy; most row lookups and adapter notifications in
     * this activity go through it.
     */
    public RefreshManager refreshManager;
    /**
     * True while multi-select is on. Rows are built with this flag, the scroll listener leaves
     * pull-down alone, long press starts drag selection, and the bottom view shows the selection
     * count instead of the cached count.
     */
    public boolean mIsEditMode;
    /**
     * Number of selected items in edit mode, changed only through EditUtils.increase and decrease
     * with each model's inner number, and reset to 0 by setAllModelEditMode.
     */
    public int mHasSelectNum;
    /**
     * Shared OfflineCacheManager instance, used both as the task-callback source and to resolve
     * download paths and delete tasks.
     */
    public DownloadManager2 offlineCacheManager;
    /**
     * Name of a definition the user picked without being allowed to use it; tvDefinition keeps its
     * old value in that case.
     */
    public String definitionName = "";

    /**
     * Touch listener built in initDragSelectListener; it must exist before initRefreshManager
     * attaches it and before a long press starts a drag.
     */
    public VerticalAndHorizontalDragSelectListener verticalDragSelectListener;
    /**
     * Lets the default-definition and highlight step run only on the first successful top
     * insertion.
     */
    public boolean isFirst = true;
    /**
     * Row that addDownload sent to the payment dialog; cleared at the start of every addDownload
     * call.
     */
    public ChooseCacheItemModel simpleModel;
    /**
     * Index of the row whose vid matches the launching vid, or -1 while none was found; it is
     * passed to the centre-scroll helper.
     */
    public int highlightPos = -1;
    /**
     * Definitions collected across all pages, deduplicated by name and description;
     * showDefinitionDialog sorts this list in place.
     */
    public List<ResolutionInfo> definitionInfoList = new ArrayList<>();
    /**
     * Row where the current drag began. onDragFinish swaps it with the end row so the range runs
     * low to high, and updateSelection compares it with the range end.
     */
    public int startPosition = 0;
    /**
     * Set when a drag finishes so reportCacheDownload tags the next batch with a slide behaviour;
     * edit() clears it each time the mode toggles.
     */
    public boolean isSlideSelect = false;

    /**
     * Reads the route bundle and, when it parses, binds views, click listeners and the list
     * loader, then subscribes to the download manager, payment results and login changes. findView
     * must run before initRefreshManager, because the latter attaches listeners to the recycler
     * view and immediately starts the first load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video_download_layout);
        // The limit is refreshed from config before any selection check can read it.
        MAX_CACHE_NUM = KvConfig.CACHE_LIMIT;
        bundleBean = SchemeRouter.parseIntent(getIntent(), ChooseVideoBundleBean.class);
        // Without a bundle only a toast is shown: no views are bound and no observers are
        // registered, and onDestroy's null checks skip the refresh and cache managers.
        if (bundleBean == null) {
            ToastHelper.showShortToast(this, "参数不正确");
            return;
        }
        findView();
        setOnClickListener();
        initRefreshManager();
        initOfflineCacheManager();
        PayResultNotifier.getInstance().addObserver(result);
        LoginServer.getInstance().registerObserver2(loginCallback);
        // Sets the page id and page parameters, which the later click reports read back through
        // ReportCenter.
        reportPageIn();
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }


    /**
     * Registers this activity for task callbacks; the same listener is removed in onDestroy.
     */
    private void initOfflineCacheManager() {
        offlineCacheManager = OfflineCacheManager.getInstance();
        offlineCacheManager.addListener(this);
    }

    /**
     * Reloads the whole list with load type 1003 after a successful login (code 0) or any logout,
     * so the payment and VIP flags are fetched again. It does nothing when the activity is
     * finishing or when no non-empty list has been shown yet.
     */
    public LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int code, String msg) {
            if (code != 0 || isFinishing())
                return;
            if (cacheVideoListResponse != null && !Utils.isEmpty(cacheVideoListResponse.videoList)) {
                refreshManager.startLoad(1003);
            }
        }

        @Override
        public void onLogout(LoginType loginType, int code) {
            if (isFinishing())
                return;
            if (cacheVideoListResponse != null && !Utils.isEmpty(cacheVideoListResponse.videoList)) {
                refreshManager.startLoad(1003);
            }
        }

        @Override
        public void onOverdue(LoginType loginType) {
        }
    };


    /**
     * Applies the same reload rule as the login callback after a payment result with code 0; a
     * null bean, a non-zero code or a finishing activity is ignored.
     */
    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {

        @Override
        public void result(PayResultBean resultBean) {
            if (resultBean == null || resultBean.getResultCode() != 0 || isFinishing())
                return;
            if (cacheVideoListResponse != null && !Utils.isEmpty(cacheVideoListResponse.videoList)) {
                refreshManager.startLoad(1003);
            }
        }
    };

    /**
     * Cancels any in-flight list request and removes the task listener, payment observer and login
     * observer before the base class tears down, so no callback reaches a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (refreshManager != null) {
            refreshManager.cancelRequest();
        }

        if (offlineCacheManager != null) {
            offlineCacheManager.removeListener(this);
        }
        PayResultNotifier.getInstance().removeObserver(result);
        LoginServer.getInstance().unregisterObserver2(loginCallback);
        super.onDestroy();
    }

    /**
     * Ranks a definition name from low to high quality: the first listed name is -1, the next six
     * run from 0 to 5 and the VR names from 6 to 10. Any unknown name gets 10000, so it outranks
     * every known name in getDefaultSelectDefinition's max search and sorts first in
     * showDefinitionDialog.
     */
    private int getDefinitionPos(String name) {
        int pos = 10000;
        switch (name) {
            case "音频":
                pos = -1;
                break;
            case "流畅":
                pos = 0;
                break;
            case "标清":
                pos = 1;
                break;
            case "高清":
                pos = 2;
                break;
            case "超清":
                pos = 3;
                break;
            case "蓝光":
                pos = 4;
                break;
            case "4K":
                pos = 5;
                break;
            case "VR_HD":
                pos = 6;
                break;
            case "VR_2K":
                pos = 7;
                break;
            case "VR_4K":
                pos = 8;
                break;
            case "VR_FHD":
                pos = 9;
                break;
            case "VR_UHD":
                pos = 10;
                break;
        }
        return pos;
    }

    /**
     * Keeps the stored download definition if the list offers it and the user may use it, meaning
     * its resolutionVip is not "1443" or the account is VIP. Otherwise it picks the usable entry
     * with the highest getDefinitionPos rank. Example: stored name absent, entries ranked 1 and 3,
     * plus a "1443" entry ranked 4, for a non-VIP user gives the rank-3 name. An empty list, or a
     * list with no usable entry, returns the stored value.
     */
    final String getDefaultSelectDefinition(List<ResolutionInfo> definitionInfos) {
        String defaultDefinition = (String) KvConfig.DOWNLOAD_DEFINITION.get();
        if (Utils.isEmpty(definitionInfos)) {
            return defaultDefinition;
        }

        // Starts below every rank, including -1, so the first usable entry always wins its
        // comparison.
        int max = Integer.MIN_VALUE;
        boolean isInList = false;
        for (int i = 0; i < definitionInfos.size(); i++) {
            if (defaultDefinition.equals(definitionInfos.get(i).resolutionName)
                    && (!"1443".equals(definitionInfos.get(i).resolutionVip) || "1443".equals(definitionInfos.get(i).resolutionVip)
                    && AccountManager.getInstance().isVip())) {
                isInList = true;
            }
        }
        if (!isInList) {
            for (int i = 0; i < definitionInfos.size(); i++) {
                int pos = getDefinitionPos(definitionInfos.get(i).resolutionName);
                if (max < pos && (!"1443".equals(definitionInfos.get(i).resolutionVip)
                        || "1443".equals(definitionInfos.get(i).resolutionVip) && AccountManager.getInstance().isVip())) {
                    max = pos;
                    defaultDefinition = definitionInfos.get(i).resolutionName;
                }
            }
        }

        return defaultDefinition;
    }

    /**
     * Scans the adapter's content rows for the vid the page was opened with and scrolls that row
     * to the centre. When several rows match, the last one wins; when none match, highlightPos
     * keeps its earlier value, initially -1, and that value is passed on. Every content row must
     * hold a ChooseCacheItemModel whose data has a non-null vid, or the cast or comparison throws.
     */
    final void highlightSelectedPos(SimpleAdapter adapter) {
        if (adapter != null && adapter.getDataBuilder() != null) {
            List<SimpleItem> dataList = adapter.getDataBuilder().getContentItems();
            if (dataList == null) {
                return;
            }
            for (int i = 0; i < dataList.size(); i++) {
                ChooseCacheItemModel model = (ChooseCacheItemModel) ((SimpleItem) dataList.get(i)).getModel();
                if (model.mOriginData.vid.equals(bundleBean.vid)) {
                    highlightPos = i;
                }
            }
            RecyclerHelper.scrollToCenter(myCacheSelectRecyclerView, highlightPos, 100);
        }
    }

    /**
     * Binds views and starts with a vertical linear layout that refuses horizontal scrolling;
     * processSuccess may later swap in a grid. It also fills the bottom view's cached count for
     * the bundle's cid and registers three views for exposure reporting, so it needs bundleBean
     * set.
     */
    private void findView() {
        ivBack = (ImageView) findViewById(R.id.iv_download_back);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        llDefinition = (LinearLayout) findViewById(R.id.ll_definition);
        tvDefinition = (TextView) findViewById(R.id.tv_definition);
        ivDefinition = (ImageView) findViewById(R.id.iv_definition);
        cacheBottomView = (CacheBottomView) findViewById(R.id.cache_bottom_view);
        myCacheSelectSwipe = (SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout);
        myCacheSelectRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        emptyView = (CommonEmptyView) findViewById(R.id.empty_include);
        myCircleLoading = (LoadingFlashView) findViewById(R.id.loading_include);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        myCacheSelectRecyclerView.setLayoutManager(manager);
        cacheBottomView.updateCachedItemNum(bundleBean.cid);
        ReportCenter.getReportProvider().bindExposure(llDefinition);
        ReportCenter.getReportProvider().bindExposure(tvEdit);
        ReportCenter.getReportProvider().bindExposure(cacheBottomView);
    }

    /**
     * Wires the list loader in order: a scroll listener that gates pull-down, drag selection, the
     * request builder and parser, page insertion and click handling. It then starts a full load,
     * and the empty view's retry repeats that load.
     */
    private void initRefreshManager() {
        refreshManager = new RefreshManager();

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Leaves pull-down alone in edit mode, where setAllModelEditMode has turned it
                // off, and before the list proxy exists.
                if (mIsEditMode || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                        || refreshManager.getListProxy() == null) {
                    return;
                }
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // pulling down for earlier videos only makes sense at the top of the list
                refreshManager.getListProxy().setRefreshEnabled(
                        linearManager.findFirstVisibleItemPosition() == 0 && paging.hasPrePage == 1);
            }
        };

        myCacheSelectRecyclerView.addOnScrollListener(onScrollListener);
        // Without an item animator, the frequent notifyItemChanged calls during selection redraw
        // rows without the change animation.
        myCacheSelectRecyclerView.setItemAnimator(null);

        // verticalDragSelectListener is created by this call, so it must come before the
        // addOnItemTouchListener line below.
        initDragSelectListener();
        //添加拖动监听
        myCacheSelectRecyclerView.addOnItemTouchListener(verticalDragSelectListener);

        // Only refreshMoreSuccess is overridden; processSuccess calls it after top insertions and
        // calls loadMoreSuccess after bottom insertions.
        final LoadCallbackAdapter loadCallback = new LoadCallbackAdapter() {
            @Override
            public void refreshMoreSuccess(List list) {
                // on the first load pick the default definition and scroll to the playing video
                if (isFirst) {
                    isFirst = false;
                    tvDefinition.setText(getDefaultSelectDefinition(definitionInfoList));
                    highlightSelectedPos(refreshManager.getAdapter());
                }
            }
        };

        // The loader uses page size 10, shows retry and back on the empty view, and does not
        // scroll after a refresh. processSuccess below inserts rows and notifies the adapter
        // itself, then returns true.
        refreshManager.setRecyclerView(myCacheSelectRecyclerView)
                .setSwipeLayout(myCacheSelectSwipe)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getAppContext()))
                .setLoadingView(myCircleLoading)
                .setEmptyView(emptyView)
                .setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty))
                .setNeedRetry(true)
                .setNeedBack(true)
                .setScrollAfterRefresh(false)
                .setPageSize(10)
                .setLoadCallback(loadCallback)
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int loadType) {
                        // The request is built once and reused; later loads only change its paging
                        // context.
                        if (cacheVideoListRequest == null) {
                            cacheVideoListRequest = createCacheVideoListRequest();
                        }
                        // Load type 1002 asks for the next page with pageContext. Type 1001 asks
                        // for the previous page with refreshContext and sends no payload when
                        // hasPrePage is 0. Any other type, such as the initial 1003, sends the
                        // request with whatever context it already holds.
                        if (loadType == 1002) {
                            cacheVideoListRequest.paging.pageContext = paging.pageContext;
                        } else if (loadType == 1001) {
                            if (paging.hasPrePage == 0) {
                                requestBuilder.setPayload(null);
                                return;
                            }
                            cacheVideoListRequest.paging.pageContext = paging.refreshContext;
                        }
                        requestBuilder.setPayload(cacheVideoListRequest);
                    }

                    // No local cache is parsed here; the method returns false for every load.
                    @Override
                    public boolean doParseForLocal(int loadType, Object data, List items, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int cacheType, ObjectCodec codec) {
                        return false;
                    }

                    @Override
                    public boolean doParseForNetWork(int resultCode, Object data, List items, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int loadType) {
                        return CacheSelectionActivity.this.doParseForNetWork(resultCode, data, items, parseResult, requestBuilder, loadType);
                    }

                    // Runs after a successful parse. It returns true without inserting anything
                    // when the activity is finishing or the last response has no videos.
                    @Override
                    public boolean processSuccess(ListRefreshHelper helper, List<?> oldList, List<?> appendModels, int loadType) {
                        if (isFinishing()) {
                            return true;
                        }

                        if (cacheVideoListResponse == null || cacheVideoListResponse.videoList == null || cacheVideoListResponse.videoList.size() == 0) {
                            return true;
                        }
                        // uiType 2 uses a vertical list, and any other value a six-column grid
                        // with 48dp and 16dp spacing. A manager is replaced only when the current
                        // one is the wrong type, and the grid decoration is added each time the
                        // list switches to the grid.
                        if (cacheVideoListResponse.uiType == 2) {
                            if (!(myCacheSelectRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                                myCacheSelectRecyclerView.setLayoutManager(new LinearLayoutManager(CacheSelectionActivity.this, LinearLayoutManager.VERTICAL, false));
                            }
                        } else {
                            if (!(myCacheSelectRecyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                                GridLayoutManager gridManager = new GridLayoutManager(CacheSelectionActivity.this, 6);
                                myCacheSelectRecyclerView.setLayoutManager(gridManager);
                                myCacheSelectRecyclerView.addItemDecoration(new GridSpaceItemDecoration(AppUtils.dip2px(48.0F), AppUtils.dip2px(16.0F)));
                            }
                        }
                        // Full and previous-page loads put new rows at index 0, next-page loads
                        // append after the old rows, and the adapter is told about exactly that
                        // inserted range. Example: 10 old rows plus 10 appended on type 1002
                        // inserts positions 10 to 19.
                        if (1001 == loadType || 1003 == loadType) {
                            refreshManager.getDataSource().insertContentModels(0, (List<SimpleModel>) appendModels);
                            RecyclerView.Adapter adapter = myCacheSelectRecyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(0, appendModels.size());
                            }

                        } else if (1002 == loadType) {
                            refreshManager.getDataSource().insertContentModels(oldList.size(), (List<SimpleModel>) appendModels);
                            RecyclerView.Adapter adapter = myCacheSelectRecyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(oldList.size(), appendModels.size());
                            }
                        }

                        // Top insertions go through refreshMoreSuccess, which on its first call
                        // picks the default definition and highlights the playing row.
                        if (1001 == loadType || 1003 == loadType) {
                            loadCallback.refreshMoreSuccess((List<SimpleModel>) appendModels);
                        } else if (1002 == loadType) {
                            loadCallback.loadMoreSuccess((List<SimpleModel>) appendModels);
                        }
                        // A list that just received rows always shows the edit button.
                        isShowEdit(false);
                        return true;
                    }

                    // Hides the edit button only when the list was already empty, so a failed next
                    // page keeps it; returning false leaves failure handling to the loader.
                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List<?> oldList, DataParser.ParseResult parseResult, int loadType) {
                        if (oldList != null && oldList.isEmpty()) {
                            isShowEdit(true);
                        }
                        return false;
                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
                        if (isFinishing()) {
                            return;
                        }
                        onItemClick(holder, groupPosition, childPosition);
                    }

                    // In edit mode a long press starts a drag selection from the pressed row,
                    // unless cached plus selected videos already reach MAX_CACHE_NUM. Example: 495
                    // cached plus 5 selected with limit 500 shows the limit toast instead. Outside
                    // edit mode a long press does nothing.
                    @Override
                    public void onLongClick(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
                        if (isFinishing()) {
                            return;
                        }
                        if (mIsEditMode) {
                            if (OfflineCacheManager.getInstance().getDownloadCount() + mHasSelectNum >= MAX_CACHE_NUM) {
                                ToastManager.showShortToast(CacheSelectionActivity.this, "已缓存视频达到上限，请前往我的缓存列表中清理后再继续添加");
                            } else {
                                verticalDragSelectListener.startDragSelection(groupPosition);
                            }
                        }
                    }
                });

        // init must come before startLoad; the first full load sends the bundle's cid and vid with
        // the shared paging object.
        refreshManager.init();
        refreshManager.startLoad(1003);

        // A retry from the empty view repeats the full load, as long as the manager exists.
        emptyView.setOnRefreshListener(view -> {
            if (refreshManager != null) {
                refreshManager.startLoad(1003);
            }
        });
    }

    /**
     * Builds the drag processor in first-item-dependent toggle mode, connects it to the row models
     * for reading and writing selection, and wraps it in the touch listener with the scroll
     * settings below.
     */
    private void initDragSelectListener() {
        DragSelectionProcessor dragSelectionProcessor = new DragSelectionProcessor()
                .withMode(DragSelectionProcessor.Mode.FirstItemDependentToggleAndUndo)
                .withDragStateListener(new DragSelectionProcessor.DragStateListener() {
                    // Remembers the start row and turns pull-down off for the length of the drag;
                    // onDragFinish turns it back on.
                    @Override
                    public void onDragStart(int pos) {
                        startPosition = pos;
                        refreshManager.getListProxy().setRefreshEnabled(false);
                    }

                    // After a drag, checks the dragged range for selected rows that need payment.
                    // The first such row stays selected and is sent to buyVipDialog; each later
                    // one is deselected and its count and size are taken back. A row needs payment
                    // when it is paymentType 1 without VIP, type 2 without VIP and unpaid, or type
                    // 3 unpaid.
                    @Override
                    public void onDragFinish(int pos) {
                        isSlideSelect = true;
                        refreshManager.getListProxy().setRefreshEnabled(true);
                        List<SimpleItem> list = refreshManager.getAdapterProxy().getDataBuilder().getContentItems();
                        int tpos;
                        // Puts the range in order so startPosition is the lower index. Example: a
                        // drag from row 7 up to row 3 scans rows 3 to 7.
                        if (startPosition > pos) {
                            tpos = startPosition;
                            startPosition = pos;
                            pos = tpos;
                        }

                        int num = 0;
                        boolean isSelected = false;
                        // the first selected item that needs payment stays selected and is shown in the dialog
                        ChooseCacheItemModel innerModel = null;
                        int innerPos = -1;
                        String message = "";
                        String vids = "";

                        for (int i = startPosition; i <= pos; i++) {
                            ChooseCacheItemModel itemModel = (ChooseCacheItemModel) list.get(i).getModel();
                            if (itemModel.isSelected()) {
                                isSelected = true;
                            }

                            int paymentType = itemModel.mOriginData.paymentType;
                            if (paymentType > 0) {
                                if (paymentType == 1 && (AccountManager.getInstance() == null || !AccountManager.getInstance().isVip())
                                        && itemModel.isSelected()) {
                                    // Only paymentType 1 rows add their vid to the comma list for
                                    // reporting and set innerPos. Because of that, the cancel
                                    // branch in buyVipDialog can deselect only a type-1 row.
                                    vids = vids + itemModel.mOriginData.vid + ",";
                                    if (innerModel != null) {
                                        mHasSelectNum = EditUtils.decrease(mHasSelectNum, itemModel.getInnerNum());
                                        itemModel.setSelected(false);
                                        updateResidueStorage(itemModel.mOriginData, false);
                                        refreshManager.getAdapterProxy().getAdapter().notifyItemChanged(i);
                                        updateNumber(mHasSelectNum, refreshManager.getDataSource().getContentCount());
                                    } else {
                                        innerPos = i;
                                        innerModel = itemModel;
                                    }
                                    num = 1;
                                } else if (paymentType == 2) {
                                    if ((AccountManager.getInstance() == null || !AccountManager.getInstance().isVip())
                                            && !itemModel.mOriginData.hasPaid && itemModel.isSelected()) {
                                        if (innerModel != null) {
                                            mHasSelectNum = EditUtils.decrease(mHasSelectNum, itemModel.getInnerNum());
                                            itemModel.setSelected(false);
                                            updateResidueStorage(itemModel.mOriginData, false);
                                            refreshManager.getAdapterProxy().getAdapter().notifyItemChanged(i);
                                            updateNumber(mHasSelectNum, refreshManager.getDataSource().getContentCount());
                                        } else {
                                            innerModel = itemModel;
                                        }
                                        num = 1;
                                    }
                                } else if (paymentType == 3 && !itemModel.mOriginData.hasPaid && itemModel.isSelected()) {
                                    if (innerModel != null) {
                                        mHasSelectNum = EditUtils.decrease(mHasSelectNum, itemModel.getInnerNum());
                                        itemModel.setSelected(false);
                                        updateResidueStorage(itemModel.mOriginData, false);
                                        refreshManager.getAdapterProxy().getAdapter().notifyItemChanged(i);
                                        updateNumber(mHasSelectNum, refreshManager.getDataSource().getContentCount());
                                    } else {
                                        innerModel = itemModel;
                                    }
                                    num = 1;
                                }
                            }

                            // The last non-cacheable row in the range that has a toast text
                            // supplies the message shown when no payment dialog is needed.
                            if (!itemModel.mOriginData.cacheable && !TextUtils.isEmpty(itemModel.mOriginData.unCacheableToast)) {
                                message = itemModel.mOriginData.unCacheableToast;
                            }
                        }

                        // Nothing is shown unless at least one row in the range was selected, and
                        // a payment dialog takes precedence over the non-cacheable toast.
                        if (isSelected) {
                            if (num != 0) {
                                if (!TextUtils.isEmpty(vids)) {
                                    // Drops the trailing comma; for example "a,b," becomes "a,b".
                                    vids = vids.substring(0, vids.length() - 1);
                                }
                                buyVipDialog(innerModel, vids, innerPos);
                            } else if (!TextUtils.isEmpty(message)) {
                                ToastManager.showShortToast(CacheSelectionActivity.this, message);
                                reportToast(5);
                            }
                        }

                    }
                })
                .withSelectionHandler(new DragSelectionProcessor.SelectionHandler() {
                    // Reads selection straight from the row model at that adapter position.
                    @Override
                    public boolean isSelected(int pos) {
                        IEditModel model = (IEditModel) refreshManager.getAdapterProxy().getDataBuilder().getItem(pos).getModel();
                        return model.isSelected();
                    }

                    @NonNull
                    @Override
                    public Set<Integer> getSelection() {
                        Set<Integer> set = new HashSet<>();
                        List<SimpleItem> list = refreshManager.getAdapterProxy().getDataBuilder().getContentItems();
                        for (int i = 0; i < list.size(); i++) {
                            IEditModel model = (IEditModel) list.get(i).getModel();
                            if (model.isSelected()) {
                                set.add(i);
                            }
                        }
                        return set;
                    }


                    @Override
                    public void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart) {

                        if (refreshManager == null) {
                            return;
                        }

                        if (refreshManager.getDataSource() == null) {
                            return;
                        }

                        int num = refreshManager.getDataSource().getContentCount();
                        if (num <= end) {
                            return;
                        }

                        for (int i = start; i <= end; i++) {
                            ChooseCacheItemModel cacheItemModel = (ChooseCacheItemModel) refreshManager.getAdapterProxy().getDataBuilder().getItem(i).getModel();
                            // Rows change only when the update came from the drag start or the
                            // range does not end on startPosition; otherwise every row in the
                            // range is left as it is.
                            boolean ok = (calledFromOnStart || startPosition != end);
                            if (cacheItemModel != null) {
                                if (ok) {
                                    if (!isSelected) {
                                        mHasSelectNum = EditUtils.decrease(mHasSelectNum, cacheItemModel.getInnerNum());
                                        cacheItemModel.setSelected(false);
                                        updateResidueStorage(cacheItemModel.mOriginData, false);
                                    } else {
                                        if (cacheItemModel.mOriginData != null && cacheItemModel.mOriginData.cacheable && cacheItemModel.getDownloadState() != 3) {
                                            if (cacheItemModel.getDownloadState() == -1) {
                                                // Example: limit 500 with 480 in the manager and 20
                                                // selected gives 500, so this row is refused, and
                                                // every later row in the range is refused too while
                                                // the toast repeats.
                                                if (OfflineCacheManager.getInstance().getDownloadCount() + mHasSelectNum >= MAX_CACHE_NUM) {
                                                    ToastManager.showShortToast(CacheSelectionActivity.this, "已缓存视频达到上限，已为您保留部分未超限任务选中");
                                                    reportToast(1);
                                                    continue;
                                                }
                                                mHasSelectNum = EditUtils.increase(mHasSelectNum, cacheItemModel.getInnerNum());
                                                cacheItemModel.setSelected(true);
                                                updateResidueStorage(cacheItemModel.mOriginData, true);
                                            } else {
                                                continue;
                                            }
                                        } else {
                                            continue;
                                        }
                                    }
                                    // Count and row refresh run only for rows that actually
                                    // changed, since the skips above use continue.
                                    updateNumber(mHasSelectNum, num);
                                    refreshManager.getAdapterProxy().getAdapter().notifyItemChanged(i);
                                }
                            }
                        }
                    }

                });

        // The auto-scroll distance is 30dp converted to pixels; the other values are passed as
        // given.
        verticalDragSelectListener = new VerticalAndHorizontalDragSelectListener.Builder()
                .setMaxScrollDistance(16.0F)
                .setTopOffset(1.0F)
                .setBottomOffset(1.0F)
                .setAutoScrollDistance(AppUtils.dip2px(30.0F))
                .setOnSelectListener(dragSelectionProcessor)
                .build();
    }

    /**
     * The request keeps a reference to the paging object current at creation, together with the
     * bundle's cid and vid.
     */
    private CacheVideoListRequest createCacheVideoListRequest() {
        CacheVideoListRequest request = new CacheVideoListRequest();
        request.paging = paging;
        request.cid = bundleBean.cid;
        request.vid = bundleBean.vid;
        return request;
    }


    /**
     * Turns a list response into row models. A transport failure, or a non-zero errCode reported
     * as errorType 2, fails the parse. Paging is then merged by load type, and pull-down stays on
     * only while hasPrePage is 1. An empty video list succeeds only for the last next page;
     * otherwise it fails with -2000. New definitions are merged into definitionInfoList, and each
     * video becomes a ChooseCacheItemModel carrying its playing flag, uiType, edit mode and any
     * existing download state.
     */
    private boolean doParseForNetWork(int resultCode, Object data, List items, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int loadType) {
        int errCode;
        // A transport failure leaves cacheVideoListResponse and paging unchanged.
        if (resultCode != 0) {
            parseResult.success = false;
            return false;
        }

        ResponseData responseData = (ResponseData) data;
        cacheVideoListResponse = (CacheVideoListResponse) responseData.getResult();
        errCode = cacheVideoListResponse.errCode;
        if (errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = errCode;
            parseResult.errorType = 2;
            return false;
        }
        // A full load replaces the paging object outright. A next-page load copies only the
        // forward context and flag, and a previous-page load only the backward ones, so each
        // direction keeps its own cursor.
        if (loadType == 1003) {
            paging = cacheVideoListResponse.paging;
        } else {
            if (loadType == 1002) {
                paging.pageContext = cacheVideoListResponse.paging.pageContext;
                paging.hasNextPage = cacheVideoListResponse.paging.hasNextPage;
            } else {
                paging.refreshContext = cacheVideoListResponse.paging.refreshContext;
                paging.hasPrePage = cacheVideoListResponse.paging.hasPrePage;
            }
        }
        if (refreshManager.getListProxy() != null) {
            refreshManager.getListProxy().setRefreshEnabled(paging.hasPrePage == 1);
        }
        if (Utils.isEmpty(cacheVideoListResponse.videoList)) {
            //最后一页isEmpty 直接返回成功
            if (cacheVideoListResponse.paging.hasNextPage == 0 && loadType == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        if (!Utils.isEmpty(cacheVideoListResponse.resolutionInfoList)) {
            for (ResolutionInfo resolutionInfo : cacheVideoListResponse.resolutionInfoList) {
                LogTools.dispatchAction(TAG_CACHE_SELECTION, "CacheDefinitionEvent", "loadJCE", "清晰度为：" + resolutionInfo.resolutionName + resolutionInfo.resolutionDes + resolutionInfo.resolutionVip + resolutionInfo.resolutionDecor);
                // Definitions count as duplicates only when both resolutionDes and resolutionName
                // match, so the list only grows across pages and entries that differ in either
                // field are kept.
                boolean isInList = false;
                for (int i = 0; i < definitionInfoList.size(); i++) {
                    if (definitionInfoList.get(i).resolutionDes.equals(resolutionInfo.resolutionDes) && definitionInfoList.get(i).resolutionName.equals(resolutionInfo.resolutionName)) {
                        isInList = true;
                    }
                }
                if (!isInList) {
                    definitionInfoList.add(resolutionInfo);
                }
            }
        } else {
            LogTools.dispatchAction(TAG_CACHE_SELECTION, "CacheDefinitionEvent", "loadJCE", "后台下发数据为空");
        }
        for (int i = 0; i < cacheVideoListResponse.videoList.size(); i++) {
            CacheSelectionVideoInfo cacheVideoInfo = cacheVideoListResponse.videoList.get(i);
            ChooseCacheItemModel itemModel = new ChooseCacheItemModel(cacheVideoInfo);

            // The row whose vid equals the launching vid is marked as playing; the comparison
            // tolerates nulls on either side.
            if (TextUtil.equalsNullSafe(cacheVideoInfo.vid, bundleBean.vid)) {
                itemModel.setItemPlaying(true);
            } else {
                itemModel.setItemPlaying(false);
            }

            itemModel.setUiType(cacheVideoListResponse.uiType);
            itemModel.setEditMode(mIsEditMode);
            // If the manager already has a record for this vid, its state and task id are copied
            // to the row. For a linked video with update info, the record counts only when its
            // stored region equals linkVid, and a mismatch leaves the row with its default state.
            TDDownloadRecord record = OfflineCacheManager.getInstance().findRecordByVid(cacheVideoInfo.vid);
            if (record != null) {
                VideoCacheSelection video = DownloadVideoInfoConverter.fromDownloadRecord(record);
                if (video != null && !TextUtils.isEmpty(cacheVideoInfo.linkVid) && cacheVideoInfo.updateCacheSelectionVideoInfo != null) {
                    if (cacheVideoInfo.linkVid.equals(video.getRegion())) {
                        itemModel.setDownloadState(record.getState());
                        itemModel.setRecordId(record.getTaskId());
                    }
                } else {
                    itemModel.setDownloadState(record.getState());
                    itemModel.setRecordId(record.getTaskId());
                }
            }
            items.add(itemModel);
        }

        // The code -2001 keeps this empty case apart from the -2000 returned for an empty response
        // list.
        if (items.size() == 0) {
            //最后一页isEmpty 直接返回成功
            if (cacheVideoListResponse.paging.hasNextPage == 0 && loadType == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        parseResult.success = true;
        return true;
    }

    /**
     * All four views route through onClick behind DebounceClickListener; the definition row passes
     * an interval of 500 and the others use the listener's default.
     */
    private void setOnClickListener() {
        ivBack.setOnClickListener(new DebounceClickListener(this));
        tvEdit.setOnClickListener(new DebounceClickListener(this));
        llDefinition.setOnClickListener(new DebounceClickListener(this, 500));
        cacheBottomView.setOnClickListener(new DebounceClickListener(this));
    }

    /**
     * Shown when the device is not on Wi-Fi and the mobile-download flag is off. The positive
     * button dispatches an Action to the settings page, and the negative button only closes the
     * dialog.
     */
    private void showOpenDownload() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/NewSettingActivity";
                ActionUtils.dispatchAction(CacheSelectionActivity.this, action);
            }
        };
        new CommonDialog.Builder(this).setPriority(6).setMessage("当前设置仅可Wi-Fi下缓存，如仍需缓存请到设置中开启").setButton(DialogInterface.BUTTON_NEGATIVE, "仅Wi-Fi缓存", null).setButton(DialogInterface.BUTTON_POSITIVE, "去设置", listener).setWindowAnimations(1).setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1).setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1).show();
    }

    /**
     * For paymentType 1 it shows a VIP prompt and reports its impression with the given vids.
     * Confirming opens the configured VIP URL; cancelling deselects the row when currentPos is a
     * real index and the row is still selected. Types 2 and 3 instead ask the server about the
     * vid, which may lead to a single-purchase dialog. A null model shows nothing.
     */
    private void buyVipDialog(ChooseCacheItemModel itemModel, String vids, int currentPos) {
        if (itemModel == null) {
            return;
        }

        if (itemModel.mOriginData.paymentType == 1) {
            reportToast(3);
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActionUtils.openUrl(CacheSelectionActivity.this, (String) KvConfig.VIP_ACTION_URL.get());
                    reportBuyVip("clck", vids, 1);
                }
            };
            new CommonDialog.Builder(this).setPriority(6).setMessage("本内容仅VIP会员可缓存，开通会员享专属缓存特权").setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    reportBuyVip("clck", vids, 0);
                    if (currentPos >= 0 && itemModel.isSelected()) {
                        mHasSelectNum = EditUtils.decrease(mHasSelectNum, itemModel.getInnerNum());
                        itemModel.setSelected(false);
                        updateResidueStorage(itemModel.mOriginData, false);
                        refreshManager.getAdapterProxy().getAdapter().notifyItemChanged(currentPos);
                        updateNumber(mHasSelectNum, refreshManager.getDataSource().getContentCount());
                    }
                }
            }).setButton(DialogInterface.BUTTON_POSITIVE, "立即开通", listener).setWindowAnimations(1).setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1).setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1).show();
            // An impression is reported with status -1, which makes reportBuyVip leave the status
            // key out.
            reportBuyVip("imp", vids, -1);
        } else if (itemModel.mOriginData.paymentType == 2 || itemModel.mOriginData.paymentType == 3) {
            checkVidInfoRequest(itemModel);
        }
    }

    /**
     * Sends the bundle's cid when present, together with the row's vid. A response with result
     * code 0 and a body passes its product id and payment sub-type to buySingleVipDialog; failures
     * and empty bodies are only logged.
     */
    private void checkVidInfoRequest(ChooseCacheItemModel itemModel) {
        if (itemModel == null) {
            return;
        }
        CheckVidInfoRequest request = new CheckVidInfoRequest();
        if (bundleBean != null) {
            request.cid = bundleBean.cid;
        }
        request.vid = itemModel.mOriginData.vid;
        HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setTag(request).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onFailure(int resultCode, RequestData requestData, ResponseData responseData, Throwable cause) {
                cause.printStackTrace();
                LogTools.logVerbose2(TAG_CACHE_SELECTION, "CheckVidInfoRequest onFailure");
            }

            @Override
            public void onSuccess(int resultCode, RequestData requestData, ResponseData responseData) {
                if (resultCode != 0) {
                    return;
                }
                CheckVidInfoResponse checkVidInfoResponse = (CheckVidInfoResponse) responseData.getResult();
                if (checkVidInfoResponse != null) {
                    buySingleVipDialog(checkVidInfoResponse.productID, checkVidInfoResponse.paymentSubType, itemModel);
                } else {
                    LogTools.logVerbose2(TAG_CACHE_SELECTION, "CheckVidInfoResponse is null");
                }
            }
        }).getRequestType();
    }

    /**
     * Sub-type 1 buys for the whole cid and sub-type 2 for the single vid. Any other sub-type
     * still opens the pay dialog, with an empty id and id type.
     */
    private void buySingleVipDialog(String productId, int paymentSubType, ChooseCacheItemModel itemModel) {
        if (paymentSubType == 1 && bundleBean == null) {
            return;
        } else if (paymentSubType == 2 && itemModel == null) {
            return;
        }
        String id = "";
        String idType = "";
        if (paymentSubType == 1) {
            idType = "cid";
            id = bundleBean.cid;
        } else if (paymentSubType == 2) {
            idType = "vid";
            id = itemModel.mOriginData.vid;

        }
        PayManager.create().showSinglePayDialog(this, new SinglePayData(productId, idType, id));
    }

    /**
     * Reports a click on the bottom view with status 1 for a submit with a selection in edit mode,
     * or 0 outside edit mode. The current page id, depth and previous page id are nested under
     * cur_pg, as in the other report helpers.
     */
    private void reportBottomClick(int status) {
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "cache_check");
        udf_kv.put("status", status);

        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("udf_kv", udf_kv);
        dataMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", dataMap, "");
    }

    /**
     * Sets the page id and identifies the page by cid with item_type 3 or, when cid is empty, by
     * vid with item_type 1.
     */
    private void reportPageIn() {
        if (bundleBean != null) {
            ReportCenter.getReportProvider().setPageId(this, "page_cache_list");
            Map<String, Object> dataMap = new HashMap<>();
            if (TextUtils.isEmpty(bundleBean.cid)) {
                dataMap.put("item_type", "1");
                dataMap.put("item_id", bundleBean.vid);
            } else {
                dataMap.put("item_type", "3");
                dataMap.put("item_id", bundleBean.cid);
            }
            ReportCenter.getReportProvider().setPageParams(this, dataMap);
        }
    }

    /**
     * The eid parameter is the event type handed to MTAReport ("imp" or "clck"), while the inner
     * eid is always toast_vip_cache. Status is omitted when negative, so impressions carry no
     * status and clicks carry 1 for open or 0 for cancel.
     */
    private void reportBuyVip(String eid, String vids, int status) {
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "toast_vip_cache");
        if (status >= 0) {
            udf_kv.put("status", status);
        }
        udf_kv.put("item_id", vids);
        udf_kv.put("item_type", "1");
        if (bundleBean != null) {
            udf_kv.put("cid", bundleBean.cid);
        }
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("udf_kv", udf_kv);
        dataMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eid, dataMap, "");
    }

    /**
     * Reports a definition pick. A definitionId of -1 makes it read the id from the name in
     * tvDefinition, while the VIP branch of the picker passes 5. It reads bundleBean without a
     * null check, so it requires the bundle to have parsed.
     */
    final void reportClearSelected(boolean isFHD, int definitionId) {
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "clear_selected");
        if (TextUtils.isEmpty(bundleBean.cid)) {
            udf_kv.put("item_type", "1");
            udf_kv.put("item_id", bundleBean.vid);
        } else {
            udf_kv.put("item_type", "3");
            udf_kv.put("item_id", bundleBean.cid);
        }
        if (definitionId == -1) {
            udf_kv.put("clarity", DefinitionBean.getBeanFromLNames(tvDefinition.getText().toString()));
        } else {
            udf_kv.put("clarity", definitionId);
        }
        udf_kv.put("cid", bundleBean.cid);
        udf_kv.put("is_fhd_rights", isFHD ? 1 : 0);

        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("udf_kv", udf_kv);
        dataMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", dataMap, "");
    }

    /**
     * Reports queued vids alongside comma lists of equal length for the FHD right and pay-view
     * flags; batches made by dragging add behavior slide.
     */
    private void reportCacheDownload(String vids, String isFHD, String isPayView) {
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "cache_video");
        udf_kv.put("item_type", 1);
        udf_kv.put("item_id", vids);
        udf_kv.put("is_pay_view", isPayView);
        udf_kv.put("is_fhd_rights", isFHD);

        if (isSlideSelect) {
            udf_kv.put("behavior", "slide");
        }

        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("udf_kv", udf_kv);
        dataMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", dataMap, "");
    }

    /**
     * Reports a toast impression with a content code. The codes used here are 0 for added, 1 for
     * the limit, 2 for already cached or caching, 3 for the VIP prompt, 4 for no network and 5 for
     * not downloadable.
     */
    private void reportToast(int content) {
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "toast_cache");
        udf_kv.put("content", content);

        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("udf_kv", udf_kv);
        dataMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", dataMap, "");
    }

    /**
     * Single-tap path outside edit mode. It checks, in order, the manager's count against
     * MAX_CACHE_NUM, cacheability, payment (unpaid rows go to buyVipDialog) and the Wi-Fi rule. It
     * then builds the param, starts the task, marks the row queued, adds the row's size to
     * storage, refreshes the cached count and reports.
     */
    final void addDownload(ChooseCacheItemModel itemModel) {

        simpleModel = null;
        if (OfflineCacheManager.getInstance().getDownloadCount() >= MAX_CACHE_NUM) {
            openCacheOverFlowDialog();
            reportToast(1);
        } else {
            if (!itemModel.mOriginData.cacheable) {
                if (!TextUtils.isEmpty(itemModel.mOriginData.unCacheableToast)) {
                    ToastManager.showShortToast(this, itemModel.mOriginData.unCacheableToast);
                    reportToast(5);
                }
                return;
            }

            if (itemModel.mOriginData.paymentType > 0 && (
                    (itemModel.mOriginData.paymentType == 1 && (AccountManager.getInstance() == null || !AccountManager.getInstance().isVip())) ||
                            (itemModel.mOriginData.paymentType == 2 && ((AccountManager.getInstance() == null || !AccountManager.getInstance().isVip())
                                    && !itemModel.mOriginData.hasPaid)) ||
                            (itemModel.mOriginData.paymentType == 3 && !itemModel.mOriginData.hasPaid))
            ) {
                //会员电影可缓存，如果当前不是会员，弹buyvipdialog
                simpleModel = itemModel;
                buyVipDialog(simpleModel, (simpleModel != null && simpleModel.mOriginData != null) ? simpleModel.mOriginData.vid : "", -1);
                return;
            }
            if (!NetworkUtil.isWifi() && !(Boolean) KvConfig.DOWNLOAD.get()) {
                showOpenDownload();
                return;
            }
            // The returned flag only decides whether the added toast below is skipped.
            boolean lowStorage = CacheToastHelper.checkCacheAllowed(this);

            final TDDownloadParam param = buildDownloadParam(itemModel.mOriginData);
            if (param == null) {
                ToastManager.showShortToast(this, "该视频暂不可下载");
                reportToast(5);
                return;
            }
            OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
            // The path returned by getDownloadPath becomes the row's record id, and the row is
            // marked queued with state 0.
            handleDownloadOperateFinish(param, offlineCacheManager.getDownloadPath(param));

            if (!lowStorage) {
                ToastManager.showShortToast(CacheSelectionActivity.this, "已加入缓存列表");
            }
            updateResidueStorage(itemModel.mOriginData, true);
            cacheBottomView.updateCachedItemNum(bundleBean.cid);
            // isFHD is 1 when the size entry whose name matches the chosen definition has
            // resolutionVip "1443"; the loop stops at the first matching name.
            String isFHD = "0";
            if (itemModel.mOriginData.sizeInfoList != null) {
                for (int j = 0; j < itemModel.mOriginData.sizeInfoList.size(); j++) {
                    if (itemModel.mOriginData.sizeInfoList.get(j).resolutionName.equals(param.getDefinition())) {
                        if ("1443".equals(itemModel.mOriginData.sizeInfoList.get(j).resolutionVip)) {
                            isFHD = "1";
                        }
                        break;
                    }
                }
            }
            reportCacheDownload(itemModel.mOriginData.vid, isFHD, itemModel.mOriginData.paymentType > 1 ? "1" : "0");
            reportToast(0);
        }

    }

    /**
     * Packs the response's series fields and the video's fields into a VideoCacheSelection that is
     * serialised as extData, then chooses the definition and records its size. Linked videos with
     * update info use the update's sizes and duration, and delete an existing task whose region
     * differs from linkVid. The size entry whose type matches the current definition wins,
     * otherwise the first entry. Each call adds to reallyCacheSize and cacheSizeBeans.
     */
    private TDDownloadParam buildDownloadParam(CacheSelectionVideoInfo cacheVideoInfo) {

        ArrayList<CacheVideoFileSizeInfo> sizeInfoList = new ArrayList<>();

        VideoCacheSelection video = new VideoCacheSelection();
        video.setName(cacheVideoListResponse.cid);
        video.setDescription(cacheVideoListResponse.cidTitle);
        video.setExtraDecors(cacheVideoListResponse.cidDecorList);
        video.setSubtitle(cacheVideoListResponse.cidPoster);

        video.setPosition(cacheVideoInfo.rank);
        video.setUrl(cacheVideoInfo.vid);
        video.setVideoKey(cacheVideoInfo.cacheTitle);
        video.setDecors(cacheVideoInfo.vidDecorList);
        video.setCoverImage(cacheVideoInfo.cachePosterUrl);
        video.setCached(cacheVideoInfo.isVip);
        video.setFileCount(cacheVideoInfo.videoFlag);
        video.setSelected(cacheVideoInfo.cacheable);
        video.setMessage(cacheVideoInfo.unCacheableToast);
        video.setHidden(cacheVideoInfo.hasPaid);
        video.setLastUpdated(cacheVideoInfo.validTimestamp);
        video.setItemCount(cacheVideoInfo.paymentType);

        if (!TextUtils.isEmpty(cacheVideoInfo.linkVid) && cacheVideoInfo.updateCacheSelectionVideoInfo != null) {
            if (cacheVideoInfo.updateCacheSelectionVideoInfo != null) {
                sizeInfoList = cacheVideoInfo.updateCacheSelectionVideoInfo.sizeInfoList;
                video.setLabel(cacheVideoInfo.vid);
                video.setTotalCount(cacheVideoInfo.updateCacheSelectionVideoInfo.duration);
                TDDownloadRecord record = OfflineCacheManager.getInstance().findRecordByVid(cacheVideoInfo.vid);
                if (record != null) {
                    VideoCacheSelection oldVideo = DownloadVideoInfoConverter.fromDownloadRecord(record);
                    if (oldVideo != null) {
                        if (!cacheVideoInfo.linkVid.equals(oldVideo.getRegion())) {
                            offlineCacheManager.deleteTask(record.getTaskId());
                        }
                    }
                }
            }
        } else {
            video.setTotalCount(cacheVideoInfo.duration);
            sizeInfoList = cacheVideoInfo.sizeInfoList;
        }
        video.setQuality(cacheVideoListResponse.uiType);
        video.setCategory(cacheVideoInfo.linkVid);
        video.setRegion(cacheVideoInfo.linkVid);

        String _def = "";
        if (sizeInfoList != null && sizeInfoList.size() > 0) {
            for (int j = 0; j < sizeInfoList.size(); j++) {
                // When several entries share the type, the last one sets the definition and
                // duration, but each match adds its size and its own FileEntry.
                if (sizeInfoList.get(j).resolutionType == DefinitionBean.getBeanFromLNames(tvDefinition.getText().toString())) {
                    _def = sizeInfoList.get(j).resolutionName;
                    video.setDuration(sizeInfoList.get(j).fileSize);
                    reallyCacheSize = reallyCacheSize + sizeInfoList.get(j).fileSize;
                    FileEntry bean = new FileEntry();
                    bean.setName(cacheVideoInfo.vid);
                    bean.setSize(sizeInfoList.get(j).fileSize);
                    cacheSizeBeans.add(bean);
                }

            }
            // Example: with the current type absent and sizes [a, b], the definition becomes a's
            // name and a's file size is counted.
            if (TextUtils.isEmpty(_def)) {
                _def = sizeInfoList.get(0).resolutionName;
                video.setDuration(sizeInfoList.get(0).fileSize);
                reallyCacheSize = reallyCacheSize + sizeInfoList.get(0).fileSize;
                FileEntry bean = new FileEntry();
                bean.setName(cacheVideoInfo.vid);
                bean.setSize(sizeInfoList.get(0).fileSize);
                cacheSizeBeans.add(bean);
            }
            // The series record title is refreshed with the same serialised video before the param
            // is returned.
            OfflineCacheManager.getInstance().updateRecordTitle(cacheVideoListResponse.cid,
                    new Gson().toJson(video));
            return new TDDownloadParam.Builder()
                    .setVid(cacheVideoInfo.vid)
                    .setCid(cacheVideoListResponse.cid)
                    .setDefinition(_def)
                    .setExtData(new Gson().toJson(video))
                    .build();
        } else {
            // With no size list, the definition name comes from the label via DefinitionBean and
            // no size is recorded.
            LogTools.logDebug2(TAG_CACHE_SELECTION, "选择界面清晰度大小list为null");
            OfflineCacheManager.getInstance().updateRecordTitle(cacheVideoListResponse.cid,
                    new Gson().toJson(video));
            return new TDDownloadParam.Builder()
                    .setVid(cacheVideoInfo.vid)
                    .setCid(cacheVideoListResponse.cid)
                    .setDefinition(DefinitionBean.fromDefinitionNames(tvDefinition.getText().toString()))
                    .setExtData(new Gson().toJson(video))
                    .build();
        }
    }

    /**
     * Builds a param for each selected row, resolves all paths in one manager call, starts each
     * task whose path is non-empty, then reports and leaves edit mode through edit(). The flag
     * only decides whether the added toast is skipped. edit() runs even when nothing was queued or
     * the data source is missing its items.
     */
    private void addToDownloadQueue(boolean isLimitedStorage) {
        if (refreshManager != null) {
            StringBuilder sb = new StringBuilder();
            StringBuilder sb_fhd = new StringBuilder();
            StringBuilder sb_payView = new StringBuilder();

            ArrayList<TDDownloadParam> downloadParamList = new ArrayList<>();
            SectionedItemList sectionedItemList = refreshManager.getDataSource();
            if (sectionedItemList == null || sectionedItemList.getContentItems() == null) {
                return;
            }
            List<SimpleItem> contentModelList = sectionedItemList.getContentItems();
            for (int i = 0; i < contentModelList.size(); i++) {
                SimpleItem simpleModel = contentModelList.get(i);
                ChooseCacheItemModel itemModel = (ChooseCacheItemModel) simpleModel.getModel();
                if (itemModel.isSelected()) {
                    CacheSelectionVideoInfo cacheVideoInfo = itemModel.mOriginData;
                    TDDownloadParam param = buildDownloadParam(cacheVideoInfo);
                    if (param == null) {
                        ToastManager.showShortToast(this, "该视频暂不可下载");
                        reportToast(5);
                        continue;
                    }
                    downloadParamList.add(param);

                    sb.append(param.getVid());
                    sb.append(",");

                    sb_payView.append(cacheVideoInfo.paymentType > 1 ? "1" : "0");
                    sb_payView.append(",");

                    String isFHD = "0";
                    if (cacheVideoInfo.sizeInfoList != null) {
                        for (int j = 0; j < cacheVideoInfo.sizeInfoList.size(); j++) {
                            if (cacheVideoInfo.sizeInfoList.get(j).resolutionName.equals(param.getDefinition())) {
                                if ("1443".equals(cacheVideoInfo.sizeInfoList.get(j).resolutionVip)) {
                                    isFHD = "1";
                                }
                                break;
                            }
                        }
                    }
                    sb_fhd.append(isFHD);
                    sb_fhd.append(",");
                }
            }

            if (downloadParamList.size() > 0) {
                OfflineCacheManager.getInstance().removeTask(AccountManager.getInstance().getCookie());
                Map<TDDownloadParam, String> map = offlineCacheManager.resolveDownloadPaths(downloadParamList);
                // Entries with an empty path are skipped, so their rows keep their previous state.
                for (Map.Entry<TDDownloadParam, String> entry : map.entrySet()) {
                    if (TextUtils.isEmpty(entry.getValue())) {
                        continue;
                    }
                    TDDownloadParam param = entry.getKey();
                    handleDownloadOperateFinish(param, entry.getValue());
                }
                if (!isLimitedStorage) {
                    ToastManager.showShortToast(CacheSelectionActivity.this, "已加入缓存列表");
                }

                reportToast(0);
                // substring drops each list's trailing comma; all three lists grow together, so
                // checking sb alone covers the others.
                if (sb.length() > 0) {
                    reportCacheDownload(sb.substring(0, sb.length() - 1), sb_fhd.substring(0, sb_fhd.length() - 1), sb_payView.substring(0, sb_payView.length() - 1));
                }
            }
        }

        // Toggling here leaves edit mode after a submit, which resets the selection and the
        // storage display.
        edit();
    }

    /**
     * Limit dialog: the red positive button dispatches an Action to the cache list page, and the
     * negative button only closes the dialog.
     */
    private void openCacheOverFlowDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/MyCacheActivity";
                ActionUtils.dispatchAction(CacheSelectionActivity.this, action);
            }
        };
        new CommonDialog.Builder(this).setPriority(6).setMessage("已缓存视频达到上限，需要清理历史视频才能继续缓存，请到视频缓存列表中清理。").setButton(DialogInterface.BUTTON_NEGATIVE, "以后再说", null).setButton(DialogInterface.BUTTON_POSITIVE, "去清理", listener).setWindowAnimations(1).setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1).setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1).setButtonBackgroundColor(DialogInterface.BUTTON_POSITIVE, Color.RED).show();
    }

    /**
     * Flips edit mode and clears the slide flag so the next batch report starts fresh.
     */
    private void edit() {
        isSlideSelect = false;
        mIsEditMode = !mIsEditMode;
        goEdit(mIsEditMode);
    }

    /**
     * Entering edit mode sets the cancel label, refreshes the cached count and hides the
     * definition arrow. Leaving restores the label and arrow, shows a count of 0, and resets the
     * storage display to reallyCacheSize, dropping the sizes of rows that were only selected.
     * Either way every row then takes the new mode and the edit button is shown.
     */
    private void goEdit(boolean isEdit) {
        if (isEdit) {
            tvEdit.setText("取消");
            cacheBottomView.updateCachedItemNum(bundleBean.cid);
            UIHelper.setViewVisibility(ivDefinition, View.GONE);
        } else {
            tvEdit.setText("多选");
            cacheBottomView.updateCacheItemNum(0);
            UIHelper.setViewVisibility(ivDefinition, View.VISIBLE);
            // Selections never queued are discarded, so only sizes of built params remain in the
            // total.
            cacheSize = reallyCacheSize;
            cacheBottomView.updateResidueStorage(cacheSize);
        }
        setAllModelEditMode(isEdit);
        isShowEdit(false);
    }

    /**
     * Also stores the mode, turns pull-down off during edit mode, clears every row's selection and
     * the count, and reloads the existing data into the adapter so rows redraw.
     */
    public void setAllModelEditMode(boolean isEdit) {
        if (refreshManager == null) {
            return;
        }
        mIsEditMode = isEdit;
        refreshManager.getListProxy().setRefreshEnabled(!isEdit);
        mHasSelectNum = 0;
        // Runs after mIsEditMode is set so updateNumber picks the display that matches the new
        // mode.
        updateNumber(mHasSelectNum, 0);
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList == null || sectionedItemList.getContentItems() == null) {
            return;
        }

        List<SimpleItem> list = sectionedItemList.getContentItems();
        for (SimpleItem simpleModel : list
        ) {
            if (simpleModel.getModel() instanceof IEditModel) {
                ((IEditModel) simpleModel.getModel()).setEditMode(isEdit);
                ((IEditModel) simpleModel.getModel()).setSelected(false);
            }
        }
        // Reloads the same item list so every row redraws with its new edit flag and cleared
        // selection.
        refreshManager.loadData(sectionedItemList);
    }

    /**
     * Only cache rows of list or grid type whose view tag is a ChooseCacheItemModel respond.
     * Finished rows (state 3) and rows in any other state but -1 show a toast. Idle rows need a
     * ready network and then go to selection in edit mode or straight to addDownload.
     */
    public void onItemClick(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        if (holder.getItemViewType() == ItemViewTypes.TYPE_CACHE_SELECTION_LIST || holder.getItemViewType() == ItemViewTypes.TYPE_CACHE_SELECTION_GRID) {
            if (holder.itemView.getTag() instanceof ChooseCacheItemModel) {
                ChooseCacheItemModel cacheItemModel = (ChooseCacheItemModel) holder.itemView.getTag();
                if (cacheItemModel.getDownloadState() == 3) {
                    ToastManager.showShortToast(this, "该视频已缓存完成");
                    reportToast(2);

                } else if (cacheItemModel.getDownloadState() != -1) {
                    ToastManager.showShortToast(this, "该视频正在缓存中");
                    reportToast(2);
                } else {
                    if (!NetworkUtil.isNetworkReady()) {
                        ToastManager.showShortToast(this, "当前网络不可用");
                        reportToast(4);
                        return;
                    }

                    if (mIsEditMode) {
                        editModeClick(holder, groupPosition);
                    } else {
                        addDownload(cacheItemModel);
                    }
                }
            }
        }
    }

    /**
     * Toggles one row in edit mode. Deselecting subtracts its count and size. Selecting requires
     * the row to be cacheable, to fit under MAX_CACHE_NUM and to meet no unpaid payment condition;
     * otherwise a toast or the payment dialog appears and nothing is selected. Afterwards the row
     * and the bottom count refresh, except on the limit return.
     */
    private void editModeClick(RecyclerView.ViewHolder holder, int groupPosition) {
        SimpleModel model = (SimpleModel) holder.itemView.getTag();

        if (model instanceof IEditModel) {
            IEditModel simModel = (IEditModel) model;
            if (refreshManager == null || refreshManager.getDataSource() == null) {
                return;
            }
            int num = refreshManager.getDataSource().getContentCount();
            // Guards against a position past the current content, e.g. position 12 with 12 rows.
            if (num <= groupPosition) {
                return;
            }

            SimpleItem sm = refreshManager.getDataSource().getItem(groupPosition);
            if (sm == null) {
                return;
            }

            final ChooseCacheItemModel currentModel = (ChooseCacheItemModel) holder.itemView.getTag();
            if (simModel.isSelected()) {
                mHasSelectNum = EditUtils.decrease(mHasSelectNum, simModel.getInnerNum());
                simModel.setSelected(false);
                updateResidueStorage(currentModel.mOriginData, false);
            } else if (currentModel != null && currentModel.mOriginData != null) {
                if (!currentModel.mOriginData.cacheable) {
                    if (!TextUtils.isEmpty(currentModel.mOriginData.unCacheableToast)) {
                        ToastManager.showShortToast(this, currentModel.mOriginData.unCacheableToast);
                        reportToast(5);
                    }
                } else {
                    if (OfflineCacheManager.getInstance().getDownloadCount() + mHasSelectNum >= MAX_CACHE_NUM) {
                        ToastManager.showShortToast(this, "已缓存视频达到上限，请前往我的缓存列表中清理后再继续添加");
                        reportToast(1);
                        return;
                    }

                    if (currentModel.mOriginData.paymentType > 0 && (
                            (currentModel.mOriginData.paymentType == 1 && (AccountManager.getInstance() == null || !AccountManager.getInstance().isVip())) ||
                                    (currentModel.mOriginData.paymentType == 2 && ((AccountManager.getInstance() == null || !AccountManager.getInstance().isVip())
                                            && !currentModel.mOriginData.hasPaid)) ||
                                    (currentModel.mOriginData.paymentType == 3 && !currentModel.mOriginData.hasPaid))
                    ) {
                        //会员电影可缓存，如果当前不是会员，弹buyvipdialog
                        buyVipDialog(currentModel, (currentModel != null && currentModel.mOriginData != null) ? currentModel.mOriginData.vid : "", -1);
                    } else {
                        mHasSelectNum = EditUtils.increase(mHasSelectNum, simModel.getInnerNum());
                        simModel.setSelected(true);
                        updateResidueStorage(currentModel.mOriginData, true);
                    }
                }
            }

            // Redraws the row at the data source's own position for this group, not at the
            // holder's position.
            refreshManager.getAdapterProxy().getAdapter().notifyItemChanged(sm.getPos());
            updateNumber(mHasSelectNum, num);

        }
    }

    /**
     * Runs goEdit with the given state, which sets mIsEditMode through setAllModelEditMode, and
     * then stores the opposite value in mIsEditMode.
     */
    @Override
    public void updateEditState(boolean editState) {
        goEdit(editState);
        mIsEditMode = !editState;
    }

    /**
     * Shows selectedCount in edit mode, and otherwise the cached count for the bundle's cid when
     * the bundle exists.
     */
    @Override
    public void updateNumber(int selectedCount, int total) {
        if (mIsEditMode) {
            cacheBottomView.updateCacheItemNum(selectedCount);
        } else {
            if (bundleBean != null) {
                cacheBottomView.updateCachedItemNum(bundleBean.cid);
            }
        }
    }

    /**
     * The flag is inverted: true hides the edit button and false shows it.
     */
    public void isShowEdit(boolean isShow) {
        if (isShow) {
            tvEdit.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty list hides the edit button.
     */
    @Override
    public void isDataEmpty() {
        isShowEdit(true);
    }

    /**
     * Back finishes the activity. Edit toggles the mode and, when entering with a cid and a
     * response, shows a one-time tip dialog for the current layout type. The definition row opens
     * the picker outside edit mode. The bottom view opens the cache list outside edit mode, or in
     * edit mode queues the selection after network and Wi-Fi checks. Every click is then forwarded
     * to EventCollector.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_download_back) {
            finish();
        } else if (id == R.id.tv_edit) {
            if (!mIsEditMode) {
                ReportCenter.getReportProvider().setElementId(tvEdit, "cache_video_multiple");
                Map<String, Object> dataMap = new HashMap<>();
                ReportCenter.getReportProvider().setElementParams(tvEdit, dataMap);
            }
            if (!mIsEditMode && !TextUtils.isEmpty(bundleBean.cid) && cacheVideoListResponse != null) {
                if (cacheVideoListResponse.uiType == 2) {
                    // Each KvConfig flag is set before the tip is shown, so a tip appears at most
                    // once per layout type.
                    if (!(Boolean) KvConfig.CACHE_SLIVER.get()) {
                        KvConfig.CACHE_SLIVER.set(Boolean.TRUE);
                        new CacheTipDialog(this, 2, bundleBean.cid, bundleBean.vid).show();
                    }
                } else {
                    if (!(Boolean) KvConfig.CACHE_SQUARE.get()) {
                        KvConfig.CACHE_SQUARE.set(Boolean.TRUE);
                        new CacheTipDialog(this, 1, bundleBean.cid, bundleBean.vid).show();
                    }
                }
            }
            edit();
        } else if (id == R.id.ll_definition) {
            if (!mIsEditMode) {
                showDefinitionDialog(definitionInfoList);
            }
        } else if (id == R.id.cache_bottom_view) {
            if (mIsEditMode) {
                // In edit mode with no selection, only the collector call below runs.
                if (mHasSelectNum > 0) {
                    reportBottomClick(1);
                }
            } else {
                reportBottomClick(0);
            }

            if (!mIsEditMode) {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/MyCacheActivity";
                ActionUtils.dispatchAction(this, action);
            } else {
                if (mHasSelectNum > 0) {
                    if (!NetworkUtil.isNetworkReady()) {
                        ToastManager.showShortToast(this, "当前网络不可用");
                        reportToast(4);
                    } else if (!NetworkUtil.isWifi() && !(Boolean) KvConfig.DOWNLOAD.get()) {
                        showOpenDownload();
                    } else {
                        addToDownloadQueue(CacheToastHelper.checkCacheAllowed(this));
                    }
                }
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Sorts the shared definition list in place, highest rank first, and builds one dialog model
     * per entry, marking the one whose name equals tvDefinition and flagging index 0. A "1443"
     * pick without login or VIP opens the VIP URL and keeps the old definition; any other pick
     * updates the label and the stored default. An empty or null list shows nothing.
     */
    private void showDefinitionDialog(List<ResolutionInfo> definitionInfos) {
        if (definitionInfos == null || definitionInfos.size() == 0) {
            return;
        }

        List<ListDialogModel> models = new ArrayList<>();

        Collections.sort(definitionInfos, new Comparator<ResolutionInfo>() {
            @Override
            public int compare(ResolutionInfo o1, ResolutionInfo o2) {
                // o2 minus o1 gives descending rank; for example ranks 1, 5 and 3 sort to 5, 3, 1.
                return getDefinitionPos(o2.resolutionName) - getDefinitionPos(o1.resolutionName);
            }
        });

        for (int i = 0; i < definitionInfos.size(); i++) {
            ResolutionInfo info = definitionInfos.get(i);
            models.add(new ListDialogModel(i, info.resolutionName, info.resolutionDes, tvDefinition.getText().toString()
                    .equals(info.resolutionName), i == 0, info.resolutionVip, info.resolutionDecor));
        }

        ListDialogBuilder.create(CacheSelectionActivity.this)
                .setModels(models)
                .setCancelable(true)
                .setTextSize(ScreenUtils.dipToPx(17.0F))
                .setTextColor(R.color.c1)
                .setAccentColor(R.color.color_d7000f)
                .setTextStyle(TextStyle.NORMAL)
                .setTitleColor(R.color.white)
                .setItemPressedColor(R.color.color_f9f9fa)
                .setOffset(ScreenUtils.dipToPx(10.0F))
                .setListener(new ListDialog.ItemSelectCallback() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onItemSelected(ListDialogModel model) {
                        if ("1443".equals(model.getDefinitionVip()) && (!LoginServer.getInstance().isLoggedIn() || !AccountManager.getInstance().isVip())) {
                            ActionUtils.openUrl(CacheSelectionActivity.this, (String) KvConfig.VIP_ACTION_URL.get());
                            definitionName = model.getName();
                            reportClearSelected("1443".equals(model.getDefinitionVip()), 5);
                        } else {
                            tvDefinition.setText(model.getName());
                            KvConfig.DOWNLOAD_DEFINITION.set(model.getName());
                            reportClearSelected("1443".equals(model.getDefinitionVip()), -1);
                        }

                    }
                }).build().show();
        // The exposure parameters use the definition shown when the dialog opens, since they are
        // set right after show().
        ReportCenter.getReportProvider().setElementId(llDefinition, "clear");

        Map<String, Object> dataMap = new HashMap<>();
        if (TextUtils.isEmpty(bundleBean.cid)) {
            dataMap.put("item_type", "1");
            dataMap.put("item_id", bundleBean.vid);
        } else {
            dataMap.put("item_type", "3");
            dataMap.put("item_id", bundleBean.cid);
        }
        dataMap.put("clarity", DefinitionBean.getBeanFromLNames(tvDefinition.getText().toString()));
        ReportCenter.getReportProvider().setElementParams(llDefinition, dataMap);
    }

    /**
     * Task callbacks pass a value matched against row record ids: started maps to state 1, awaited
     * to 0, finished to 3, stopped or error to 2, and removed to -1.
     */
    @Override
    public void onDownloadTaskStarted(String vid) {

        handleDownloadStatusChange(vid, 1);
    }

    @Override
    public void onDownloadTaskAwaited(String vid) {
        handleDownloadStatusChange(vid, 0);
    }

    /**
     * Finished and removed tasks also refresh the cached count and the storage totals.
     */
    @Override
    public void onDownloadTaskFinished(String vid, TDDownloadRecord record) {
        handleDownloadStatusChange(vid, 3);
        updateBottom(vid);
    }

    @Override
    public void onDownloadTaskStopped(String vid) {
        handleDownloadStatusChange(vid, 2);
    }

    @Override
    public void onDownloadTaskError(String vid, int errorCode) {
        handleDownloadStatusChange(vid, 2);
    }

    /**
     * Progress is not reflected in the rows.
     */
    @Override
    public void onDownloadTaskProgress(String vid, TDProgressInfo info) {
    }

    @Override
    public void onDownloadTaskRemoved(String vid) {
        handleDownloadStatusChange(vid, -1);
        updateBottom(vid);
    }

    /**
     * Refreshes the cached count outside edit mode, then subtracts from both totals the size of
     * each FileEntry whose path equals the given value and removes the last such entry before
     * redrawing the storage display. An empty value stops after the count refresh.
     */
    private void updateBottom(String vid) {
        if (bundleBean != null && cacheBottomView != null && !mIsEditMode) {
            cacheBottomView.updateCachedItemNum(bundleBean.cid);
        }
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        if (cacheSizeBeans != null && cacheSizeBeans.size() > 0) {
            int index = -1;
            for (int i = 0; i < cacheSizeBeans.size(); i++) {
                if (vid.equals(cacheSizeBeans.get(i).getPath())) {
                    reallyCacheSize = reallyCacheSize - cacheSizeBeans.get(i).getSize();
                    cacheSize = cacheSize - cacheSizeBeans.get(i).getSize();
                    index = i;
                }
            }
            // Removes by index only after the scan, so the loop above never skips entries.
            if (index >= 0 && cacheSizeBeans.size() > 0) {
                cacheSizeBeans.remove(index);
            }
            cacheBottomView.updateResidueStorage(cacheSize);

        }
    }

    /**
     * Adds or subtracts the video's size for the current definition, using the update info's sizes
     * for linked videos. It falls back to the first entry when no type matches and does nothing
     * without sizes. Example: adding a row with sizes 300 and 800, where 800 matches the current
     * type, raises cacheSize by 800.
     */
    private void updateResidueStorage(CacheSelectionVideoInfo itemModel, boolean isAdd) {
        ArrayList<CacheVideoFileSizeInfo> sizeInfoList = new ArrayList<>();
        if (!TextUtils.isEmpty(itemModel.linkVid) && itemModel.updateCacheSelectionVideoInfo != null) {
            if (itemModel.updateCacheSelectionVideoInfo != null) {
                sizeInfoList = itemModel.updateCacheSelectionVideoInfo.sizeInfoList;
            }
        } else {
            sizeInfoList = itemModel.sizeInfoList;
        }
        if (sizeInfoList != null && sizeInfoList.size() > 0) {
            String _def = "";
            for (int j = 0; j < sizeInfoList.size(); j++) {
                if (sizeInfoList.get(j).resolutionType == DefinitionBean.getBeanFromLNames(tvDefinition.getText().toString())) {
                    _def = sizeInfoList.get(j).resolutionName;
                    if (isAdd) {
                        cacheSize = cacheSize + sizeInfoList.get(j).fileSize;
                    } else {
                        cacheSize = cacheSize - sizeInfoList.get(j).fileSize;
                    }
                }
            }

            if (TextUtils.isEmpty(_def)) {
                if (isAdd) {
                    cacheSize = cacheSize + sizeInfoList.get(0).fileSize;
                } else {
                    cacheSize = cacheSize - sizeInfoList.get(0).fileSize;
                }
            }
            cacheBottomView.updateResidueStorage(cacheSize);
        }
    }

    /**
     * Stores the record id as the path of every FileEntry for this vid, so updateBottom can match
     * it later. It then marks the row with the same vid as queued (state 0) with that record id
     * and redraws it; a vid not in the list changes only the entries.
     */
    private void handleDownloadOperateFinish(TDDownloadParam param, String recordId) {

        if (cacheSizeBeans != null && cacheSizeBeans.size() > 0) {
            for (int i = 0; i < cacheSizeBeans.size(); i++) {
                if (cacheSizeBeans.get(i).getName().equals(param.getVid())) {
                    cacheSizeBeans.get(i).setPath(recordId);
                }
            }
        }
        int index = findTaskInfoIndexByVid(param.getVid());
        if (index < 0) {
            return;
        }

        SimpleItem item = refreshManager.getDataSource().getContentItems().get(index);
        if (item.getModel() instanceof ChooseCacheItemModel) {
            ((ChooseCacheItemModel) item.getModel()).setDownloadState(0);
            ((ChooseCacheItemModel) item.getModel()).setRecordId(recordId);
            refreshManager.getAdapterProxy().getAdapter().notifyItemChanged(index);
        }
    }

    /**
     * Finds the row by record id, stores the new state and redraws it; a removal also subtracts
     * the row's size from cacheSize.
     */
    private void handleDownloadStatusChange(String recordId, int downloadStatus) {
        int index = findDownloadTaskInfoByRecordId(recordId);
        if (index < 0) {
            return;
        }

        SimpleItem item = refreshManager.getDataSource().getContentItems().get(index);
        if (item.getModel() instanceof ChooseCacheItemModel) {
            ((ChooseCacheItemModel) item.getModel()).setDownloadState(downloadStatus);
            refreshManager.getAdapterProxy().getAdapter().notifyItemChanged(index);

            if (downloadStatus == -1) {
                updateResidueStorage(((ChooseCacheItemModel) item.getModel()).mOriginData, false);
            }
        }
    }

    /**
     * Linear scan returning the first row whose record id equals recordId, or -1 for empty input,
     * no data or no match.
     */
    private int findDownloadTaskInfoByRecordId(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return -1;
        }

        if (refreshManager == null) {
            return -1;
        }
        SectionedItemList section = refreshManager.getDataSource();
        if (section == null || section.getContentItems() == null) {
            return -1;
        }
        for (int i = 0; i < section.getContentItems().size(); i++) {
            SimpleItem item = (SimpleItem) section.getContentItems().get(i);
            if (!(item.getModel() instanceof ChooseCacheItemModel)) {
                continue;
            }

            if (recordId.equals(((ChooseCacheItemModel) item.getModel()).getRecordId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first row whose vid matches. A row with null data ends the scan with -1, so
     * later rows are not checked.
     */
    private int findTaskInfoIndexByVid(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return -1;
        }

        if (refreshManager == null) {
            return -1;
        }
        SectionedItemList section = refreshManager.getDataSource();
        if (section == null || section.getContentItems() == null) {
            return -1;
        }
        for (int i = 0; i < section.getContentItems().size(); i++) {
            SimpleItem item = section.getContentItems().get(i);
            if (item.getModel() instanceof ChooseCacheItemModel) {
                CacheSelectionVideoInfo taskInfo = ((ChooseCacheItemModel) item.getModel()).mOriginData;
                if (taskInfo == null) {
                    return -1;
                }
                if (vid.equals(taskInfo.vid)) {
                    return i;
                }
            }
        }
        return -1;
    }

}
