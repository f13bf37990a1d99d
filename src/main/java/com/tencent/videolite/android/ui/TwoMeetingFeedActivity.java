/*
 * Shows a vertically scrolling, paged list of operation-page items for a module id taken from the
 * launch intent, with pull-to-refresh, load-more and loading/empty placeholders. onCreate reads
 * the intent and sets the title, binds the views, then builds a RefreshManager and starts the
 * initial load. The DataParser fills one reused request with paging contexts chosen by request
 * mode, then hands the response to doParseForNetWork, which turns each TemplateItem into an
 * ItemServerInfo through the manager's ObjectCodec. The paging field is state shared between
 * calls: each parsed response replaces it, and the next request reads from it.
 */
package com.tencent.videolite.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.TwoMeetBundleBean;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.List;

import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.route.SchemeRouter;
import app.config.flags.AppContextHolder;
import trace.TraceHub;

/**
 * 两会列表
 */
public class TwoMeetingFeedActivity extends TitleBarActivity implements View.OnClickListener {
    public static final String TAG = "TwoMeetingFeedActivity";

    /**
     * Created in initRefreshManager. doParseForNetWork calls it directly, so responses can only be
     * parsed after that setup has run.
     */
    public RefreshManager mRefreshManager;
    public ImpressionRecyclerView swipe_target;
    public LoadingPlaceHolderView loading_include;
    public CommonEmptyView empty_include;

    public SwipeToLoadLayout swipe_to_load_layout;


    /**
     * Starts as an empty Paging. Each server response without an error code replaces it, and
     * createHttp reads its refreshContext and pageContext for the next refresh or load-more.
     */
    public Paging paging = new Paging();
    /**
     * Built once, lazily, in createHttp and then reused; its paging fields are overwritten before
     * every request.
     */
    public OperationPageListRequest operationPageListRequest;
    public Context mContext;
    /**
     * Copied from the bean's modid and embedded in the request's dataKey.
     */
    public String modeId;
    public String titleName;
    public TwoMeetBundleBean twoMeetBundleBean;

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.layout_two_meeting_feed;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // findView must run before initRefreshManager, which dereferences swipe_target and casts
        // its layout manager.
        super.onCreate(savedInstanceState);
        init();
        findView();
        initRefreshManager();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();



    }

    /**
     * Reads the intent into a TwoMeetBundleBean. A null bean or an empty modid finishes the
     * activity, with a toast shown only in debug builds.
     */
    private void init() {
        mContext = this;
        twoMeetBundleBean = SchemeRouter.parseIntent(
                getIntent(), TwoMeetBundleBean.class);
        if (twoMeetBundleBean == null || TextUtils.isEmpty(twoMeetBundleBean.modid)) {
            if (AppContextHolder.isDebug()) {
                ToastHelper.showShortToast(getApplicationContext(), "参数错误");
            }

            finish();
            LogTools.logVerbose2(TAG, "onCreate: params error");
            return;
        }
        // Title may be null if the bean carries none; initTitle and getPageName pass it through
        // unchanged.
        modeId = twoMeetBundleBean.modid;
        titleName = twoMeetBundleBean.title;
        initTitle();
    }

    private void initTitle() {
        // Hides the title bar divider and installs a TitleView showing titleName.
        titleBar.setTitleDivideVisible(false);
        titleBar.setTitleView(new TitleView(this).setTitleText(titleName));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void findView() {
        swipe_target = findViewById(R.id.swipe_target);
        swipe_to_load_layout = findViewById(R.id.swipe_to_load_layout);
        loading_include = (LoadingPlaceHolderView) findViewById(R.id.loading_include);
        empty_include = findViewById(R.id.empty_include);
        // The anonymous LinearLayoutManager turns off horizontal scrolling. initRefreshManager
        // relies on this being a LinearLayoutManager when it casts getLayoutManager().
        swipe_target.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,
                false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    public void onItemClick(RecyclerView.ViewHolder holder, int errCode, int position) {

    }

    /**
     * Wires the manager to the recycler, swipe layout, header and placeholder views, then installs
     * the load callback, data parser and item listeners. It ends by initialising components and
     * issuing the initial 1003 request.
     */
    public void initRefreshManager() {
        RefreshLinearHeader header = new RefreshLinearHeader(this);
        mRefreshManager = new RefreshManager();
        swipe_target.addOnScrollListener(new LinearOnScrollListener(
                (LinearLayoutManager) swipe_target.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Load-more fires only while the manager's load-more flag is on; doParseForNetWork
                // sets that flag from the response's hasNextPage, so the last page stops further
                // scroll-triggered requests.
                if (mRefreshManager == null || !mRefreshManager.isLoadMoreEnabled()
                        || !isCanLoderMore()) {
                    return;
                }
                // 1002: load more
                mRefreshManager.requestWithMode(1002);
            }
        });

        mRefreshManager.setRecyclerView(swipe_target)
                .setSwipeToLoadLayout(swipe_to_load_layout)
                .setRefreshHeader(header)
                .setLoadingView(loading_include)
                .setEmptyView(empty_include)
                .setRefreshEnabled(true)
                .setLoadMoreEnabled(true)
                .setLoadingMoreModel(new LoadingMoreModel(
                        mContext.getString(R.string.refresh_footer_refreshing),
                        mContext.getString(R.string.refresh_footer_empty),
                        mContext.getString(R.string.refresh_footer_retry),
                        1))
                .setPreloadCount(5)
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List list) {
                    }

                    @Override
                    public void loadMoreSuccess(List _new) {
                       // Forwards successful load-more results to the loadDataMoreSuccess hook.
                       loadDataMoreSuccess();
                    }

                    @Override
                    public void refreshMoreFail() {
                    }
                })
                .setAutoLoadEnabled(true)
                .setFooterEnabled(true)
                .setDataParser(new DataParser() {
                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {

                    }

                    @Override
                    public void createHttp(RequestBuilder builder, int requestMode) {
                        // The request object is created on the first call and kept, so modeId must
                        // already be set by then.
                        if (operationPageListRequest == null) {
                            operationPageListRequest = createOperationPageListRequest();
                        }
                        // 1001: refresh, 1002: load more, 1003: initial load
                        if (requestMode == 1001) {
                            // A refresh sends back the last response's refreshContext and clears
                            // pageContext. Load-more does the reverse, and the initial load clears
                            // both. For example, if the last response had pageContext "abc", a
                            // 1002 request carries pageContext "abc" and refreshContext "".
                            operationPageListRequest.paging.refreshContext = paging != null
                                    ? paging.refreshContext
                                    : "";
                            operationPageListRequest.paging.pageContext = "";
                        } else if (requestMode == 1002) {
                            operationPageListRequest.paging.refreshContext = "";
                            operationPageListRequest.paging.pageContext = paging != null
                                    ? paging.pageContext
                                    : "";
                        } else if (requestMode == 1003) {
                            operationPageListRequest.paging.refreshContext = "";
                            operationPageListRequest.paging.pageContext = "";
                        }
                        builder.setPayload(operationPageListRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(
                            int errCode,
                            Object response,
                            List l,
                            ParseResult result,
                            RequestBuilder builder,
                            int requestMode) {
                        // Delegates parsing to the activity's doParseForNetWork, which fills the
                        // list and the ParseResult.
                        return TwoMeetingFeedActivity.this.doParseForNetWork(
                                errCode, response, l, result, builder, requestMode);
                    }

                    @Override
                    public boolean processFailed(
                            ListRefreshHelper instance,
                            List<?> sharedTarget,
                            ParseResult localResult,
                            int requestMode) {
                        // When a refresh fails with error type 1, which doParseForNetWork sets
                        // when a response yields no usable items, the shared item list is cleared
                        // before the default failure handling. Without this, old items would
                        // remain on screen.
                        if (requestMode == 1001
                                && localResult != null
                                && localResult.errorType == 1) {
                            sharedTarget.clear();
                        }
                        return super.processFailed(
                                instance, sharedTarget, localResult, requestMode);
                    }

                    @Override
                    public boolean doParseForLocal(
                            int localType,
                            Object cacheObj,
                            List l,
                            ParseResult result,
                            RequestBuilder builder,
                            int requestMode,
                            ObjectCodec codec) {
                        // Returning false means cached data is never used to fill the list.
                        return false;
                    }
                })
                .setOnItemListener(
                        new SimpleAdapter.OnItemListener() {
                            @Override
                            public void onClick(RecyclerView.ViewHolder holder, int errCode, int position) {
                                TraceHub.logTraceInfo(
                                        "OnItemListener",
                                        "",
                                        "OnItemListener :: onClick - position: "
                                                + errCode
                                                + ", id:"
                                                + position);
                              // Forwards item clicks to the activity's onItemClick with the same
                              // arguments.
                              TwoMeetingFeedActivity.this.onItemClick(holder, errCode, position);
                            }
                        })
                .setOnEventListener(
                        (holder, errCode, position, arg) -> {
                        });

        // The components are initialised before the first request is issued, and that request uses
        // mode 1003 so both paging contexts are sent empty.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);
    }

    public void loadDataMoreSuccess() {

    }

    /**
     * Builds the request with dataKey "modid=" plus modeId; for example, modeId "42" gives
     * "modid=42". A fresh Paging is attached so createHttp can assign its fields without a null
     * check.
     */
    private OperationPageListRequest createOperationPageListRequest() {
        OperationPageListRequest request = new OperationPageListRequest();
        request.dataKey = "modid=" + modeId;
        request.type = "cctv_npc_list";
        request.paging = new Paging();
        return request;
    }

    /**
     * Extra gate checked in onLoadMore; here it always allows loading more.
     */
    public boolean isCanLoderMore() {
        return true;
    }

    /**
     * Turns one network response into list items and reports the outcome through result. A nonzero
     * transport errCode fails immediately, and a nonzero server errCode fails with error type 2.
     * Otherwise the paging state is stored and each item is decoded.
     */
    public boolean doParseForNetWork(
            int errCode,
            Object response,
            List dataList,
            DataParser.ParseResult result,
            RequestBuilder builder,
            int requestMode) {
        if (errCode != 0) {
            result.success = false;
            return false;
        }

        OperationPageListResponse resp =
                (OperationPageListResponse) ((ResponseData) response).getResult();
        if (resp.errCode != 0) {
            result.success = false;
            result.errorCode = resp.errCode;
            result.errorType = 2;
            return false;
        }
        // Paging is stored before the data is checked, so even an empty page updates the contexts
        // and the load-more flag.
        paging = resp.paging;
        mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);

        if (Utils.isEmpty(resp.data)) {
            // An empty page is treated as success only on load-more when the server reports no
            // next page, which marks the end of the list. Otherwise it fails with code -2000 and
            // error type 1.
            if (resp.paging.hasNextPage == 0 && requestMode == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }

        mRefreshManager.setLoadMoreEnabled2(resp.paging.hasNextPage == 1);
        // Items the codec cannot decode return null and are skipped, so dataList can end up
        // shorter than resp.data.
        for (int index = 0; index < resp.data.size(); index++) {
            TemplateItem di = resp.data.get(index);
            ObjectCodec objectCodec = mRefreshManager.getObjectCodec();
            LogTools.logDebug2(
                    TAG, "doParseForNetWork  index: " + index + "  itemType = " + di.itemType);

            ItemServerInfo info = doParseItem(objectCodec, di);
            if (info != null) {
                // Each kept item takes groupId as its server id and allows duplicates only when
                // duplicate equals 1.
                info.setServerId(di.groupId);
                info.setAllowDuplicate(di.duplicate == 1);
                dataList.add(info);
            }
        }
        if (dataList.size() == 0) {
            // Applies the same end-of-list rule as an empty page, using code -2001 for the case
            // where no item decoded.
            if (resp.paging.hasNextPage == 0 && requestMode == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2001;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        result.success = true;
        return true;
    }

    /**
     * Decodes one TemplateItem with the itemType number as a string key; for example, itemType 5
     * uses key "5". Any Throwable is logged and yields null, which the caller skips.
     */
    public ItemServerInfo doParseItem(ObjectCodec objectCodec, TemplateItem di) {
        ItemServerInfo info = null;
        try {
            info = (ItemServerInfo) objectCodec.decode(di, di.itemType + "");
        } catch (Throwable e) {
            LogTools.logVerbose2(TAG, "parse error  itemType = " + di.itemType);
        }
        return info;
    }

    @Override
    public String getPageId() {
        return "page_allvideos";
    }

    @Override
    public String getPageName() {

        // Returns the title from the intent bundle, which may be null.
        return titleName;
    }
}
