/*
 * Shows a pull-to-refresh, paged list of the user's videos, loaded from the network through a
 * RefreshManager. onCreate reads the arguments, onCreateView inflates the layout and finds its
 * views, and onViewCreated builds the manager and asks for the first page in mode 1003. The
 * DataParser callbacks share one request object and the latest Paging: createHttp copies the
 * paging contexts into the request, and doParseForNetWork decodes each returned template item into
 * the list and stores the new paging. Taps pass through a debounce check before onItemClick opens
 * an item's URL or posts an event.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.GShootItem;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGShootItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.UserVideoListResponse;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.album.permission.ToastUtils;
import app.ui.util.FileUtils2;
import trace.TraceHub;
import app.base2.RedirectBase;
import org.greenrobot.eventbus.EventBus;

public class DraftNetFragment extends CommonFragment {
    public View mRootView;
    public Context mContext;
    /**
     * The four view fields below are looked up in initView, so they stay null until onCreateView
     * has run.
     */
    public ImpressionRecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LoadingPlaceHolderView loading_include;
    public CommonEmptyView empty_include;
    /**
     * Created in initRefreshManager, so it is null before onViewCreated.
     */
    public RefreshManager mRefreshManager;
    /**
     * Read from the fragment arguments and copied into the request's dataKey before every request;
     * it stays null when no arguments are given.
     */
    public String operationPagTranId;
    /**
     * Replaced by each successful response's paging; its refreshContext and pageContext feed the
     * next refresh or load-more request.
     */
    public Paging paging = new Paging();
    /**
     * Created lazily on the first createHttp call, then reused and overwritten for every later
     * request.
     */
    public UserVideoListRequest userVideoListRequest;
    /**
     * Set to true when a response gives no usable items.
     */
    public boolean isDataEmpty = false;

    public static final String TAG = "DraftNetFragment";
    /**
     * Window in milliseconds: a tap that comes at most this long after the last accepted tap is
     * dropped.
     */
    public static final int MIN_CLICK_DELAY_TIME = 900;
    /**
     * Time of the last accepted tap; it starts at 0, so the first tap always passes.
     */
    public long lastClickTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists, so mContext and operationPagTranId are ready when
        // initRefreshManager reads them.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_draft_feed, container, false);
        // Must run before onViewCreated, because initRefreshManager reads swipe_target and casts
        // its layout manager.
        initView();
        // Passes the new root view to the report module's fragment collector.
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    /**
     * 获取页面ID
     *
     * @return 页面ID
     */
    @Override
    public String getPageId() {
        return "page_myvideo_myvideos";
    }
    @Override
    public boolean isViewPageFragment() {
        return false;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The manager is built only here, after the views it binds to exist.
        initRefreshManager();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns true every time, so load-more depends only on the manager's own load-more flag.
     */
    public boolean isCanLoderMore() {
        return true;
    }

    /**
     * Hook run from the loadMoreSuccess callback; it does nothing here.
     */
    public void loadDataMoreSuccess() {
    }

    /**
     * Reached only through the debounced item listener; it branches on the holder's view type and
     * on the id of the tapped child view.
     */
    public void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        // 56: GShoot 视频条目
        if (holder.getItemViewType() == 56) {
            if (id == R.id.container) {
                int realPos = position;
                // The adapter position is used unchanged as the item index, and the item is cast
                // to GShootItem.
                GShootItem feed = (GShootItem) mRefreshManager.getAdapter().getItem(realPos);
                if (feed != null) {
                    ONAGShootItem model = (ONAGShootItem) feed.getModel();
                    Action action = model.action;

                    // For checkStatus 3, the URL must have a query part whose video_path points to
                    // an existing file before it is opened; any other status opens the URL
                    // directly.
                    if (model.checkStatus == 3)
                    {
                        String url = action.url;
                        if (!TextUtils.isEmpty(url))
                        {
                            // start <= 0 rejects both a missing "?" (-1) and a leading one (0),
                            // for example "?a=1".
                            int start = url.indexOf("?");
                            if (start <= 0)
                            {
                                ToastUtils.showTextToast(getContext(),"参数出错");
                                return;
                            }
                            // Rejects a "?" in the last position, which leaves an empty query; for
                            // "x?" start is 1, which equals length - 1.
                            if (start >= url.length() - 1)
                            {
                                ToastUtils.showTextToast(getContext(),"参数出错");
                                return;
                            }

                            try
                            {
                                // The text after "?" is split into key/value pairs, and video_path
                                // is read from them.
                                String params = url.substring(start + 1);
                                Map<String, String> map =
                                        ImpressionHelper.parseReportParams(params);
                                if (map != null)
                                {
                                    String video_path = map.get("video_path");
                                    // The video is opened only when the path from the query names
                                    // an existing file; otherwise a file error toast is shown.
                                    if (FileUtils2.isFileExists(video_path))
                                    {
                                        if (!TextUtils.isEmpty(action.url)) {
                                            ActionUtils.openUrl(getContext(), url);
                                        } else {
                                            ToastUtils.showTextToast(getContext(), "参数出错");
                                        }
                                    }
                                    else
                                    {
                                        ToastUtils.showTextToast(getContext(),"文件出错");
                                    }
                                }
                                else
                                {
                                    ToastUtils.showTextToast(getContext(),"参数出错");
                                }
                            }
                            catch (Exception e)
                            {
                                // Any exception from parsing or opening ends in the same parameter
                                // error toast.
                                e.printStackTrace();
                                ToastUtils.showTextToast(getContext(),"参数出错");
                            }
                        }
                        else
                        {
                            ToastUtils.showTextToast(getContext(),"参数出错");
                        }
                    }
                    else
                    {
                        // When action is null nothing happens; an empty URL shows a "still
                        // processing" toast instead.
                        if (action != null) {
                            String url = action.url;
                            if (!TextUtils.isEmpty(url)) {
                                ActionUtils.openUrl(getContext(), url);
                            } else {
                                ToastUtils.showTextToast(getContext(), "视频文件处理中，请稍后预览");
                            }
                        }
                    }
                }

            }
        } else if(holder.getItemViewType() == 60){
            // 60: 私密视频引导条目
            if (id == R.id.text_tip_2)
            {
                // Only posts a RedirectBase event on the default EventBus; whatever subscribes to
                // that event decides what follows.
                RedirectBase redirectBase = new RedirectBase();
                EventBus.getDefault().post(redirectBase);
            }
        }
    }

    private void initData() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // operationPagTranId stays null when the key is absent.
            operationPagTranId = bundle.getString("key_operation_page_fragment_type");
        }
    }

    private void initView() {
        swipe_target = (ImpressionRecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipe_to_load_layout);
        loading_include = (LoadingPlaceHolderView) mRootView.findViewById(R.id.loading_include);
        empty_include = (CommonEmptyView) mRootView.findViewById(R.id.empty_include);

        // Vertical list with horizontal scrolling turned off; initRefreshManager depends on this
        // being a LinearLayoutManager.
        swipe_target.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;//不允许横向滑动
            }
        });
    }

    /**
     * Returns true on success and reports the outcome in parseResult; decoded entries are appended
     * to resultList, and mode tells which kind of request produced the response.
     */
    public boolean doParseForNetWork(int httpCode, Object responseObject, List resultList, DataParser.ParseResult parseResult, RequestBuilder request, int mode) {
        // A non-zero HTTP code fails without setting an error code or type.
        if (httpCode != 0) {
            parseResult.success = false;
            return false;
        }
        ResponseData responseData = (ResponseData) responseObject;
        UserVideoListResponse response = (UserVideoListResponse) responseData.getResult();
        int errorCode = response.errCode;
        // A non-zero errCode in the response body is a server-side failure, reported with
        // errorType 2.
        if (errorCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = errorCode;
            // 2: 服务端错误
            parseResult.errorType = 2;
            return false;
        }
        // Paging is stored before the data check, so the next request uses the new contexts even
        // for an empty page; load-more stays enabled only while hasNextPage is 1.
        paging = response.paging;
        mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
        // An empty page counts as success only when a load-more reaches the last page; any other
        // empty result is error -2000 with errorType 1, which processFailed uses to clear the list
        // on refresh.
        if (Utils.isEmpty(response.data)) {
            // 1002: 加载更多
            if (response.paging.hasNextPage == 0 && mode == 1002) {
                parseResult.success = true;
                return true;
            } else {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无数据";
                // 1: 本地错误（无数据）
                parseResult.errorType = 1;
                isDataEmpty = true;
                return false;
            }
        } else {
            // Each item is decoded by its itemType; items that fail to decode are skipped, not
            // treated as errors.
            for (int index = 0; index < response.data.size(); index++) {
                TemplateItem item = response.data.get(index);
                ObjectCodec codec = mRefreshManager.getObjectCodec();
                LogTools.logDebug2(TAG, "doParseForNetWork  index: " + index + "  itemType = " + item.itemType);
                ItemServerInfo itemServerInfo = doParseItem(codec, item);
                if (itemServerInfo != null) {

                    // groupId becomes the server id, and duplicate == 1 lets the entry coexist
                    // with duplicates.
                    itemServerInfo.setServerId(item.groupId);
                    itemServerInfo.setAllowDuplicate(item.duplicate == 1);
                    resultList.add(itemServerInfo);
                }
            }
            // When every item failed to decode, the same end-of-list rule applies, with error
            // -2001 marking this case apart from -2000.
            if (resultList.size() == 0) {
                if (response.paging.hasNextPage == 0 && mode == 1002) {
                    parseResult.success = true;
                    return true;
                } else {
                    parseResult.success = false;
                    parseResult.errorCode = -2001;
                    parseResult.errorMsg = "暂无数据";
                    parseResult.errorType = 1;
                    isDataEmpty = true;
                    return false;
                }
            }
        }
        parseResult.success = true;
        return true;
    }

    /**
     * Decodes one item with the codec, using the item type as a string key; for itemType 7 the key
     * is "7". Any Throwable gives null and a verbose log line.
     */
    public ItemServerInfo doParseItem(ObjectCodec codec, TemplateItem item) {
        ItemServerInfo itemServerInfo = null;
        try {
            itemServerInfo = (ItemServerInfo) codec.decode(item, item.itemType + "");
        } catch (Throwable e) {
            LogTools.logVerbose2(TAG, "parse error  itemType = " + item.itemType);
        }
        return itemServerInfo;
    }

    public void initRefreshManager() {
        // This header view is passed to setRefreshHeader as the pull-to-refresh header.
        RefreshLinearHeader loadingMoreFooterView = new RefreshLinearHeader(getActivity());
        mRefreshManager = new RefreshManager();
        RecyclerView v = swipe_target;
        // The cast relies on initView having installed a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) v.getLayoutManager();
        v.addOnScrollListener(new LinearOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Scrolling near the end asks for the next page (mode 1002) only after the manager
                // exists and doParseForNetWork has left load-more enabled.
                if (mRefreshManager != null && mRefreshManager.isLoadMoreEnabled() && isCanLoderMore()) {
                    mRefreshManager.requestWithMode(1002);
                }
            }
        });
        mRefreshManager.setRecyclerView(swipe_target)
                .setSwipeToLoadLayout(swipe_to_load_layout)
                .setRefreshHeader(loadingMoreFooterView)
                .setLoadingView(loading_include)
                .setEmptyView(empty_include)
                .enableRefresh(true)
                .enableLoadMore(true)
                .setLoadingMoreModel(new LoadingMoreModel(
                        mContext.getString(R.string.refresh_footer_refreshing),
                        mContext.getString(R.string.refresh_footer_empty),
                        mContext.getString(R.string.refresh_footer_retry),
                        1))
                .setPreloadThreshold(5)
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List dataList) {
                    }

                    @Override
                    public void loadMoreSuccess(List dataList) {
                        loadDataMoreSuccess();
                    }

                    @Override
                    public void refreshMoreFail() {
                    }
                }).enableFooter(true)
                .setAutoLoadMore(true)
                .setDataParser(new DataParser() {
                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {
                    }

                    @Override
                    public void createHttp(RequestBuilder request, int mode) {
                        // The request is built once and reused, so every field the mode needs must
                        // be set again on each call.
                        if (userVideoListRequest == null) {
                            userVideoListRequest = createOperationPageListRequest();
                        }
                        // 1001: 刷新, 1002: 加载更多, 1003: 自动刷新
                        if (mode == 1001) {
                            // paging can be null if a response carried none, so an empty context
                            // is sent in that case.
                            userVideoListRequest.paging.refreshContext = paging != null ? paging.refreshContext : "";
                            userVideoListRequest.paging.pageContext = "";
                            userVideoListRequest.dataKey = operationPagTranId;
                        } else if (mode == 1002) {
                            userVideoListRequest.paging.refreshContext = "";
                            userVideoListRequest.paging.pageContext = paging != null ? paging.pageContext : "";
                            userVideoListRequest.dataKey = operationPagTranId;
                        } else if (mode == 1003) {
                            userVideoListRequest.paging.refreshContext = "";
                            userVideoListRequest.paging.pageContext = "";
                            userVideoListRequest.dataKey = operationPagTranId;
                        }
                        request.setPayload(userVideoListRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int httpCode, Object responseObject, List resultList, ParseResult parseResult, RequestBuilder request, int mode) {
                        // Parsing is delegated to the fragment so the logic lives in one method.
                        return DraftNetFragment.this.doParseForNetWork(httpCode, responseObject, resultList, parseResult, request, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int httpCode, Object responseObject, List resultList, ParseResult parseResult, RequestBuilder request, int mode, ObjectCodec codec) {
                        // Local parsing always fails, in line with the local cache being turned
                        // off below.
                        return false;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper refreshHelper, List<?> modelList, ParseResult parseResult, int mode) {
                        // When a refresh fails with errorType 1 (no data), old items are cleared
                        // so the list does not keep stale entries; the base class then handles the
                        // failure.
                        if (mode == 1001 && parseResult != null && parseResult.errorType == 1) {
                            modelList.clear();
                        }
                        return super.processFailed(refreshHelper, modelList, parseResult, mode);
                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                        // Every tap is traced, even one that is then ignored.
                        TraceHub.logTraceInfo("OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                        // Taps are ignored once the activity is gone or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        Calendar calendar = Calendar.getInstance();
                        long curClickTime = calendar.getTimeInMillis();
                        // With a last accepted tap at 1000 ms, a tap at 1800 (gap 800) is dropped
                        // and lastClickTime stays 1000; a tap at 1950 (gap 950) passes and becomes
                        // the new last.
                        if (curClickTime - lastClickTime <= MIN_CLICK_DELAY_TIME) {
                            return;
                        }
                        lastClickTime = curClickTime;

                        onItemClick(holder, position, id);

                    }

                })
                .setOnEventListener(new SimpleAdapter.OnEventListener() {
                    @Override
                    public void onEvent(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {

                    }
                });
        // Local caching is turned off before build(); the first request then uses mode 1003 and
        // clears both paging contexts.
        mRefreshManager.enableLocalCache(false);
        mRefreshManager.build();
        mRefreshManager.requestWithMode(1003);
    }


    /**
     * Starts with an empty dataKey and a fresh Paging, so createHttp can write the paging fields
     * without a null check.
     */
    private UserVideoListRequest createOperationPageListRequest() {
        UserVideoListRequest request = new UserVideoListRequest();
        request.dataKey = "";
        request.paging = new Paging();
        return request;
    }


}
