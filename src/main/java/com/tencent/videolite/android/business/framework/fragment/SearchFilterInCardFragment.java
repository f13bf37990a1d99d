/*
 * Shows a row-based filter bar above a paged, pull-to-refresh list of search results. onCreate
 * reads the route arguments, copies the configured filter rows into the bean and creates the
 * selection map. onCreateView builds one row per filter item and records the options already
 * selected; onActivityCreated wires the RefreshManager and sends the first request. A click on an
 * option updates filterResult, rewrites the single shared SearchRequest's tag filter and page
 * context, and requests again. Responses store the next page context, toggle load-more and decode
 * items, while scrolling near the end asks for the next page.
 */
package com.tencent.videolite.android.business.framework.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.gson.Gson;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.SearchFilterRow;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;
import com.tencent.videolite.android.datamodel.model.SearchFilterInCardBean;

import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.feed.server.ItemServerInfo;
import app.task.registry.HttpEngine;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.UriUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class SearchFilterInCardFragment extends CommonFragment {
    public static final String TAG = "SearchFilterInCardFragment";
    public View mRootView;
    public Context mContext;
    public LinearLayout filterListBox;
    public View divider;
    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingFlashView loadingInclude;
    public CommonEmptyView emptyInclude;
    public RefreshManager mRefreshManager;
    /**
     * Maps a filter row's filterItemKey to its chosen option, so each row keeps at most one
     * choice. It is created in onCreate, before any row can be clicked or defaults are gathered.
     */
    public HashMap<String, FilterOption> filterResult;
    public SearchFilterInCardBean searchFilterInCardBean;
    /**
     * Created lazily on the first createHttp and then reused. The click handler and the parser
     * both change it in place, so every request sends the current filter string and page context.
     */
    public SearchRequest mSearchRequest;
    /**
     * Time in milliseconds of the last accepted filter click, or -1 before any click.
     */
    public long debounceStart = -1;

    public SearchFilterInCardFragment() {
    }

    /**
     * Must run before onCreateView, because findView builds the rows from the filter list placed
     * in the bean here. It also sets mContext, which findView and initRefreshManager use.
     */
    private void initData() {
        mContext = getActivity();
        // 从路由里获取数据
        searchFilterInCardBean = SchemeRouter.parseBundle(getArguments(), SearchFilterInCardBean.class);
        // 内置的数据
        ArrayList<VideoFilterItem> configFilterItemList = KvConfig.filterItemList.getValue();
        ArrayList<VideoFilterItem> newFilterItems = new ArrayList<>();
        for (int i = 0; i < configFilterItemList.size(); i++) {
            // 抄一份数据出来，防止默认选中污染了原始的数据。
            VideoFilterItem videoFilterItem = new Gson().fromJson(new Gson().toJson(configFilterItemList.get(i)), VideoFilterItem.class);
            // Every option of the copied row gets a filter_bar_belong entry merged into its report
            // query string. The entry is parsed into a map, added, then rebuilt, so existing keys
            // are kept.
            for (FilterOption filterOption : videoFilterItem.optionList) {
                Map<String, String> stringStringMap = ImpressionHelper.parseReportParams(filterOption.impression.reportParams);
                stringStringMap.put("filter_bar_belong","3");
                filterOption.impression.reportParams = UriUtils2.buildQueryString(stringStringMap);
            }
            newFilterItems.add(videoFilterItem);
        }
        // 数据融合
        searchFilterInCardBean.setFilterItemList(newFilterItems);
    }

    /**
     * Clears the container first, so calling this again does not duplicate rows. With an empty or
     * null filter list, no rows are built and no defaults are gathered.
     */
    private void initFilterBox() {
        filterListBox.removeAllViews();
        if (Utils.isEmpty(searchFilterInCardBean.getFilterItemList())) {
            return;
        }
        for (int i = 0; i < searchFilterInCardBean.getFilterItemList().size(); i++) {
            VideoFilterItem videoFilterItem = searchFilterInCardBean.getFilterItemList().get(i);
            final SearchFilterRow searchFilterRow = new SearchFilterRow(requireContext());
            searchFilterRow.setData(i, videoFilterItem);
            searchFilterRow.setOnFilterItemClickListener(new SearchFilterRow.OnFilterItemClickListener() {
                @Override
                public void onClick(View view, int position, VideoFilterItem filterItem, FilterOption option) {
                    // Clicks that come less than 1000 ms after the last accepted one are dropped.
                    // Example: accepted at 5000, a click at 5800 is ignored (800 < 1000), while a
                    // click at 6000 is accepted (1000 is not < 1000).
                    if (debounceStart != -1 && (System.currentTimeMillis() - debounceStart) < 1000) {
                        return;
                    }
                    debounceStart = System.currentTimeMillis();
                    searchFilterRow.refreshUIAfterClick();
                    // Records the choice before the filter string is built, so the request and the
                    // report both include it.
                    gatherAllFilter(filterItem, option);
                    // The request is still null until the first createHttp has run. In that case
                    // createRequest later picks up only the bean's filterResultString, not this
                    // click.
                    if (mSearchRequest != null) {
                        mSearchRequest.tagFilterValue = genFilterString(filterResult);
                        // Clearing the page context makes the next request start from the first
                        // page for the new filter.
                        mSearchRequest.pageContext = "";
                    }
                    mRefreshManager.requestWithMode(1003);
                    reportClick(genFilterString(filterResult),option);
                }
            });
            filterListBox.addView(searchFilterRow);
        }
        // 收集默认选中的筛选项。
        gatherAllFilter(searchFilterInCardBean.getFilterItemList());
    }

    public int getLayoutId() {
        return R.layout.fragment_search_filter_in_card;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        findView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefreshManager();
    }

    public void findView() {
        filterListBox = mRootView.findViewById(R.id.filter_list_box);
        divider = mRootView.findViewById(R.id.divider);
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = mRootView.findViewById(R.id.loading_include);
        emptyInclude = mRootView.findViewById(R.id.empty_include);
        // Uses the subclass below, which turns off horizontal scrolling. initRefreshManager later
        // casts this manager back to LinearLayoutManager for the scroll listener.
        LinearLayoutManager layoutManager = new VerticalLinearLayoutManager(this,mContext, LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        initFilterBox();
    }

    private void initRefreshManager() {
        // The listener calls onLoadMore near the end of the list. That asks for mode 1002 only
        // while load-more is enabled, and the parser sets that flag from hasNextPage.
        swipeTarget.addOnScrollListener(new SearchFilterLoadMoreListener(this, (LinearLayoutManager) swipeTarget.getLayoutManager()));
        RefreshLinearHeader refreshHead = new RefreshLinearHeader(getActivity());
        (mRefreshManager = new RefreshManager())
                .setRecyclerView(swipeTarget)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setRefreshHeader(refreshHead)
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setLoadingMoreModel(new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing), mContext.getString(R.string.refresh_footer_empty), mContext.getString(R.string.refresh_footer_retry), 1))
                .setPreloadCount(5).setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List list) {
                    }

                    @Override
                    public void refreshMoreFail() {
                    }

                    @Override
                    public void loadMoreSuccess(List list) {
                    }

                }).setCacheEnabled(false)
                .setAutoLoadMore(true)
                .setDataParser(new DataParser() {

                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {
                    }

                    @Override
                    public void createHttp(RequestBuilder rb, int mode) {
                        // Builds the request only once, so later requests keep the page context
                        // and filter that earlier responses and clicks wrote into it.
                        if (mSearchRequest == null) {
                            mSearchRequest = createRequest();
                        }
                        rb.setPayload(mSearchRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int refreshType, Object rsp, List result, ParseResult pr, RequestBuilder rb, int mode) {
                        return SearchFilterInCardFragment.this.doParseForNetWork(refreshType, rsp, result, pr, rb, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int refreshType, Object cachedRsp, List result, ParseResult pr, RequestBuilder rb, int mode, ObjectCodec codec) {
                        return false;
                    }
                }).setOnItemListener(new SimpleAdapter.OnItemListener() {

                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int viewId, int position) {
                    }
                });
        // Setup must finish before the first request, which uses the same mode 1003 as a filter
        // click.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);
    }

    /**
     * Integer.parseInt and Boolean.parseBoolean turn the bean's string fields into request types.
     * isFilterTriggeredByUser is true only on this freshly built request; the parser sets it to
     * false after the first success and nothing here sets it back.
     */
    private SearchRequest createRequest() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.isEvvivo = false;
        searchRequest.keyWord = searchFilterInCardBean.keyWord;
        searchRequest.scene = searchFilterInCardBean.scene;
        searchRequest.searchAction = Integer.parseInt(searchFilterInCardBean.searchAction);
        searchRequest.businessContextMap = searchFilterInCardBean.businessContextMap;
        searchRequest.filterValue = searchFilterInCardBean.filterValue;
        searchRequest.isNeedCorrect = Boolean.parseBoolean(searchFilterInCardBean.isNeedCorrect);
        searchRequest.isFilterTriggeredByUser = true;
        searchRequest.requestType = 2;
        searchRequest.tagFilterValue = searchFilterInCardBean.filterResultString;
        searchRequest.moduleType = searchFilterInCardBean.moduleType;
        return searchRequest;
    }

    /**
     * Returns true with pr.success set when rows were added to result, or when a load-more page is
     * empty because the server reports no next page. Any other case fails, filling pr with a code
     * and message. errorType 2 marks a server error and 1 marks empty data.
     */
    public boolean doParseForNetWork(int refreshType, Object rsp, List result, DataParser.ParseResult pr, RequestBuilder rb, int mode) {
        // Only refreshType 0 is accepted; any other type fails without reading the response.
        if (refreshType != 0) {
            pr.success = false;
            return false;
        }
        ResponseData responseData = (ResponseData) rsp;
        SearchResponse response = (SearchResponse) responseData.getResult();
        if (response.errCode != 0) {
            pr.success = false;
            pr.errorCode = response.errCode;
            pr.errorMsg = response.errMsg + " errorcode=" + pr.errorCode;
            pr.errorType = 2;
            return false;
        }
        // Safe to dereference because createHttp always assigns mSearchRequest before a response
        // can arrive. The stored context is what the next load-more request sends.
        mSearchRequest.pageContext = response.paging.pageContext;
        mSearchRequest.isFilterTriggeredByUser = false;
        //添加 loadmore组件
        mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        if (Utils.isEmpty(response.data)) {
            // 如果是refresh，等同于空数据。如果是loadmore，就还原成空闲状态。
            if (response.paging.hasNextPage == 0 && mode == 1002) {
                pr.success = true;
                return true;
            }
            // Reached on the first request or a filter refresh with no data, or when more pages
            // are announced but none arrived. Code -2000 is reported with the "no data" message.
            pr.success = false;
            pr.errorCode = -2000;
            pr.errorMsg = "暂无数据";
            pr.errorType = 1;
            return false;
        }
        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem item = response.data.get(i);
            ObjectCodec codec = mRefreshManager.getObjectCodec();
            ItemServerInfo sInfo = null;
            try {
                // Each item is decoded by its itemType, given as a string. A decode failure or a
                // failed cast is logged and the item is skipped, so one bad item does not drop the
                // page.
                sInfo = (ItemServerInfo) codec.decode(item, item.itemType + "");
                // A literal "groupId" value, in any case, is replaced with a random suffix so each
                // item gets its own server id. Duplicates are disallowed just below.
                if ("groupId".equalsIgnoreCase(item.groupId)) {
                    item.groupId = "groupId_" + new Random().nextFloat();
                }
                sInfo.setServerId(item.groupId);
                sInfo.setAllowDuplicate(false);
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, "parse error " + " itemType = " + item.itemType);
            }
            if (sInfo != null) {
                result.add(sInfo);
            }
        }
        // Every item failed to decode. The same empty-page rule as above applies, but with code
        // -2001 so the two cases can be told apart.
        if (result.size() == 0) {
            // 如果是refresh，等同于空数据。如果是loadmore，就还原成空闲状态。
            if (response.paging.hasNextPage == 0 && mode == 1002) {
                pr.success = true;
                return true;
            }
            pr.success = false;
            pr.errorCode = -2001;
            pr.errorMsg = "暂无数据";
            pr.errorType = 1;
            return false;
        }
        pr.success = true;
        return true;
    }

    /**
     * Joins the selections as key=optionValue pairs separated by &, in HashMap iteration order.
     * Example: {year→"2020", area→"cn"} gives "year=2020&area=cn" or "area=cn&year=2020". Returns
     * "" for a null or empty map. A null key or optionValue throws NullPointerException.
     */
    private String genFilterString(HashMap<String, FilterOption> filterResult) {
        if (Utils.isEmpty(filterResult)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, FilterOption> entry : filterResult.entrySet()) {
            sb.append(Objects.requireNonNull(entry.getKey()));
            sb.append("=");
            sb.append(Objects.requireNonNull(entry.getValue().optionValue));
            sb.append("&");
        }
        // Removes the trailing & left by the loop.
        if (sb.length() != 0){
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Replaces any earlier choice for the same row. Rows with an empty filterItemKey are ignored,
     * so they never reach the filter string.
     */
    private synchronized void gatherAllFilter(VideoFilterItem videoFilterItem, FilterOption option) {
        if (filterResult == null) {
            return;
        }
        if (!TextUtils.isEmpty(videoFilterItem.filterItemKey)) {
            filterResult.put(videoFilterItem.filterItemKey, option);
        }
    }

    /**
     * Collects the options marked as selected by default in the configured rows. If a row has
     * several selected options, the last one in optionList wins because each put overwrites the
     * previous one.
     */
    private synchronized void gatherAllFilter(List<VideoFilterItem> videoFilterItems) {
        if (filterResult == null) {
            return;
        }
        for (int i = 0; i < videoFilterItems.size(); i++) {
            VideoFilterItem videoFilterItem = videoFilterItems.get(i);
            for (int j = 0; j < videoFilterItem.optionList.size(); j++) {
                FilterOption filterOption = videoFilterItem.optionList.get(j);
                if (filterOption.isSelected) {
                    filterResult.put(videoFilterItem.filterItemKey, filterOption);
                }
            }
        }
    }

    /**
     * Static class holding an explicit fragment reference, not an inner class, so it reaches the
     * fragment only through that field.
     */
    static class SearchFilterLoadMoreListener extends LinearOnScrollListener {
        private final SearchFilterInCardFragment fragment;

        public SearchFilterLoadMoreListener(SearchFilterInCardFragment fragment, LinearLayoutManager layoutManager) {
            super(layoutManager);
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            // The null check covers scroll events that arrive before initRefreshManager has
            // created the manager.
            if (fragment.mRefreshManager != null && fragment.mRefreshManager.isLoadMoreEnabled()) {
                fragment.mRefreshManager.requestWithMode(1002);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // Created after initData but before onCreateView, so the default gathering in
        // initFilterBox finds a non-null map.
        filterResult = new HashMap<>();
    }

    @Override
    public void onDestroyView() {
        if (mRefreshManager != null) {
            // Cancels the last request in flight so no response is parsed against a destroyed
            // view.
            HttpEngine.cancel(mRefreshManager.getLastRequestId());
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipeTarget != null) {
            // Tells the impression list whether the page is currently shown; onResume turns it
            // back on.
            swipeTarget.setIsVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (swipeTarget != null) {
            swipeTarget.setIsVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * A vertical linear layout manager that refuses horizontal scrolling.
     */
    static class VerticalLinearLayoutManager extends LinearLayoutManager {
        private final SearchFilterInCardFragment fragment;
        public VerticalLinearLayoutManager(SearchFilterInCardFragment fragment,Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
            this.fragment = fragment;
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    }

    /**
     * Sends a "clck" event with the clicked option's name, the full filter string and a fixed eid.
     * It also attaches a cur_pg map holding the page id, page depth and the previous page id.
     * Options without report params send nothing.
     */
    private void reportClick(String allTag, FilterOption option) {
        try {
            if (option == null || option.impression ==null || TextUtils.isEmpty(option.impression.reportParams)) {
                return;
            }
            Map<String, Object> properties = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("keyword", option.optionName);
            udf_kv.put("keyword_all", allTag);
            udf_kv.put("eid", "query_filter_bar");

            // Merged after the fixed entries, so report params using the same keys override them.
            udf_kv.putAll(ImpressionHelper.parseReportParams(option.impression.reportParams));
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, Object> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
            cur_pg.put("pgid", PageIdProvider.getPageId());
            udf_kv.put("cur_pg", cur_pg);

            properties.put("udf_kv", udf_kv);
            // Common parameters sit at the top level, next to udf_kv, not inside it.
            properties.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", properties,"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
