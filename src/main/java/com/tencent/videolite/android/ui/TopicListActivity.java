/*
 * Shows a searchable, paged list of topics and hands the one the user taps back to the calling
 * screen as an activity result. onCreate runs initView, which binds the views and a text watcher,
 * and then initRefreshManager, which configures a RefreshManager and starts the first load. For
 * each request the manager calls createHttp, which fills the cached APITopicRequest from the typed
 * keyword, the shared paging object and the stored current IDs. doParseForNetWork then turns the
 * response into PublishTopicListModel rows, saves the returned paging and IDs, and decides whether
 * loading more is allowed. Any change to the keyword resets paging, drops the cached request and
 * reloads from the first page.
 */
package com.tencent.videolite.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.PublishTopicListModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TextBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.APITopicRequest;
import com.tencent.videolite.android.datamodel.cctvjce.APITopicResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TopicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.KvConfig;
import app.ai.digest.markdown.PageIdProvider;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.KeyboardUtil;

public class TopicListActivity extends TitleBarActivity {

    public static final String TAG = "TopicListActivityTAG";
    public ImpressionRecyclerView myTopicRecyclerView;
    public SwipeToLoadLayout myTopicSwipe;
    public CommunityEmptyView myTopicEmpty;
    public LoadingPlaceHolderView myTopicLoading;
    public ImageView ivTopicSearch;
    public LinearLayout llTopicList;
    public ImageView ivTopicSearchClose;
    public EditText edTopicSearch;
    public RefreshManager refreshManager;
    /**
     * Paging state shared by the request builder and the parser. After each successful response it
     * is replaced by the response's paging, and it is reset to a new instance whenever the keyword
     * changes.
     */
    public Paging paging;
    public boolean isShowSoft;
    /**
     * Becomes true once the trimmed keyword is non-empty. Clearing the keyword then triggers
     * exactly one reload of the unfiltered list, while further edits that stay blank do not.
     */
    public boolean isNeedRequest;
    /**
     * Built lazily in createHttp and reused for load-more pages. It is set to null on a keyword
     * change so that the next request picks up the new keyword and paging.
     */
    public APITopicRequest apiTopicRequest;

    public TopicListActivity() {
        paging = new Paging();
        isShowSoft = false;
        isNeedRequest = false;
    }

    /**
     * Reads the trimmed search text and the stored current IDs only at build time, so both are
     * fixed until the cached request is dropped. The request takes the paging object held at that
     * moment.
     */
    private APITopicRequest createAPITopicRequest() {
        apiTopicRequest = new APITopicRequest();
        apiTopicRequest.keyword = edTopicSearch.getText().toString().trim();
        apiTopicRequest.paging = paging;
        apiTopicRequest.curIDs = KvConfig.userPublishTopicList.get();
        LogTools.logInfo(TAG, "apiTopicRequest.curIDs : " + apiTopicRequest.curIDs.toString() + " keyword " + apiTopicRequest.keyword);
        return apiTopicRequest;
    }

    private void initRefreshManager() {
        // The scroll listener asks for the next page (mode 1002) only while load-more is enabled.
        // doParseForNetWork enables it only when the last response reports hasNextPage == 1.
        myTopicRecyclerView.addOnScrollListener(new LinearOnScrollListener(((LinearLayoutManager) myTopicRecyclerView.getLayoutManager())) {
            @Override
            public void onLoadMore() {
                if (refreshManager != null && refreshManager.isLoadMoreEnabled()) {
                    refreshManager.requestWithMode(1002);
                }
            }
        });
        myTopicEmpty.setButtonText("");
        refreshManager = new RefreshManager();
        RefreshLinearHeader header = new RefreshLinearHeader(this);
        // Pull-to-refresh is on, preloading is off and scroll load-more is on, with a page size of
        // 5. When nothing is found, the empty view shows the topic-page drawable and the text
        // "暂无相关话题".
        refreshManager.setRecyclerView(myTopicRecyclerView)//recyclerView
                .setSwipeToLoadLayout(myTopicSwipe)//Swipe
                .setRefreshHeader(header)  //Header
                .setLoadingView(myTopicLoading)//LoadingView
                .setEmptyView(myTopicEmpty)//EmptyView
                .setEmptyDrawable(getResources().getDrawable(R.drawable.icon_topic_page_empty))
                .setEmptyHint("")
                .setEmptyText("暂无相关话题")
                .setNeedPullRefresh(true)//是否需要下拉刷新
                .setAutoLoadMore(false)//是否预加载刷新
                .setLoadMoreEnabled(true)//是否需要上拉加载
                .setPageSize(5)//记录条数
                .setLoadingMoreModel(new LoadingMoreModel(getString(R.string.refresh_footer_refreshing),//上拉加载状态文案
                        getString(R.string.refresh_footer_empty),//上拉拉不动状态文案
                        getString(R.string.refresh_footer_retry),//上拉加载失败状态文案
                        1))//footer 样式
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List list) {
                    }

                    @Override
                    public void loadMoreSuccess(List l) {
                    }

                    @Override
                    public void refreshMoreFail() {
                    }
                })
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder request, int mode) {
                        // A fresh request object is built here on the first load and after every
                        // keyword change, because the text watcher nulls it.
                        if (apiTopicRequest == null) {
                            apiTopicRequest = createAPITopicRequest();
                        }

                        // Modes 1001 and 1003 clear both contexts so the server returns the first
                        // page; 1003 is used for the initial load and for keyword changes. Mode
                        // 1002 is load-more. Trace: the first load sends paging P0, and the
                        // response replaces the field with P1. On load-more, P0.pageContext is set
                        // from P1.pageContext and P0 is sent, so the server continues after the
                        // last page.
                        if (mode == 1001) {
                            paging.refreshContext = "";
                            paging.pageContext = "";
                            apiTopicRequest.paging = paging;
                        } else if (mode == 1002) {
                            paging.refreshContext = "";
                            apiTopicRequest.paging.pageContext = paging.pageContext;
                        } else if (mode == 1003) {
                            paging.refreshContext = "";
                            paging.pageContext = "";
                            apiTopicRequest.paging = paging;
                        }
                        request.setPayload(apiTopicRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int status, Object result, List models, ParseResult parseResult, RequestBuilder refreshRequest, int mode) {
                        return TopicListActivity.this.doParseForNetWork(status, result, models, parseResult, refreshRequest, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int mode, Object data, List models, ParseResult parseResult, RequestBuilder refreshRequest, int page, ObjectCodec objectCodec) {
                        return false;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> l, ParseResult parseResult, int mode) {
                        // errorType 1 is the "no topics" result from doParseForNetWork. On a
                        // mode-1001 load, the list passed in is cleared so that rows from before
                        // the refresh do not stay on screen.
                        if (mode == 1001 && parseResult != null && parseResult.errorType == 1) {
                            l.clear();
                        }
                        return super.processFailed(listRefreshHelper, l, parseResult, mode);
                    }

                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {

                    }

                })
                .setOnItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int itemType, int actionId) {
                        // Ignores taps that arrive after the activity has started finishing, so
                        // the result cannot be set a second time.
                        if (isFinishing()) {
                            return;
                        }
                        onItemClick(holder, itemType, actionId);
                    }
                });
        refreshManager.build();
        refreshManager.requestWithMode(1003);
    }

    private void onItemClick(RecyclerView.ViewHolder holder, int itemType, int actionId) {
        // Each item view's tag holds its model. Rows whose model is not a PublishTopicListModel,
        // or whose topic data is null, are ignored before any report is sent.
        Object object = holder.itemView.getTag();
        SimpleModel item = (SimpleModel) object;
        if (item instanceof PublishTopicListModel) {
            PublishTopicListModel model = (PublishTopicListModel) item;
            TopicInfo originData = model.mOriginData;
            if (originData == null) {
                return;
            }

            report("clck", "forum_topic_item");

            // Only a tap on the topic row itself returns the topic. Taps with other action IDs are
            // reported but leave the activity open.
            if (actionId == R.id.ll_topic_item) {
                Intent intent = new Intent();
                intent.putExtra(" topic_id", originData.id);
                intent.putExtra("topic_name", originData.name);
                intent.putExtra("topic_scheme", originData.scheme);
                // The caller receives RESULT_OK together with the topic's id, name and scheme
                // extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }


    /**
     * @param status      数据请求回调 0：成功 非0：失败
     * @param result      服务端获取参数
     * @param models      适配集合
     * @param parseResult 回调结果
     * @return true                        | false
     * @功能描述 如果操作成功，没有更多数据，需要给出数据遍历结束，如果操作失败，给出失败信息
     */
    private boolean doParseForNetWork(int status, Object result, List models, DataParser.ParseResult parseResult, final RequestBuilder refreshRequest, int refreshMode) {
        //1.数据请求不成功
        if (status != 0) {
            // A transport failure sets no error type, so processFailed leaves the list as it is.
            parseResult.success = false;
            return false;
        }
        //2.获取服务端传递的参数
        APITopicResponse apiTopicResponse = (APITopicResponse) ((ResponseData) result).getResult();
        //3.服务端返回码不为0
        if (apiTopicResponse.errCode != 0) {
            // Server errors are tagged errorType 2, which keeps them apart from the empty-list
            // case (type 1) that processFailed handles.
            parseResult.success = false;
            parseResult.errorCode = apiTopicResponse.errCode;
            parseResult.errorType = 2;
            return false;
        }
        //4.hasNextPage为1时才允许上拉加载
        paging = apiTopicResponse.paging;
        // Load-more is allowed only when hasNextPage is exactly 1, so any other value stops
        // further page requests from the scroll listener.
        refreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
        //5.存储服务端下发的当前CurIDs
        ArrayList<String> list = KvConfig.userPublishTopicList.get();
        list.clear();
        list.addAll(apiTopicResponse.curIDs);
        KvConfig.userPublishTopicList.put(list);
        //6.空话题、或话题listModels为空.
        if (Utils.isEmpty(apiTopicResponse.topicList)) {
            // An empty page during load-more with hasNextPage 0 just means the list has ended, so
            // it counts as success. For example, a third page that returns no topics in mode 1002
            // returns true with no rows added. In any other mode an empty page is reported as
            // failure with code -2000 and type 1, which shows the empty view.
            if (apiTopicResponse.paging.hasNextPage == 0 && refreshMode == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无相关话题";
            parseResult.errorType = 1;
            return false;
        }
        for (int i = 0; i < apiTopicResponse.topicList.size(); i++) {
            models.add(new PublishTopicListModel(apiTopicResponse.topicList.get(i)));
        }

        if (models.size() == 0) {
            if (apiTopicResponse.paging.hasNextPage == 0 && refreshMode == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "暂无相关话题";
            parseResult.errorType = 1;
            return false;
        } else {
            parseResult.success = true;
        }

        return true;
    }

    private void initView() {
        llTopicList = (LinearLayout) findViewById(com.pelvania.yangshipin.app.androidp.R.id.ll_topic_list);
        edTopicSearch = (EditText) findViewById(com.pelvania.yangshipin.app.androidp.R.id.ed_topic_search);
        // Shows a search action key on the soft keyboard.
        edTopicSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ivTopicSearch = (ImageView) findViewById(com.pelvania.yangshipin.app.androidp.R.id.iv_topic_search);
        ivTopicSearchClose = (ImageView) findViewById(com.pelvania.yangshipin.app.androidp.R.id.iv_topic_close);
        myTopicSwipe = findViewById(R.id.swipe_to_load_layout);
        myTopicRecyclerView = findViewById(R.id.swipe_target);
        myTopicEmpty = findViewById(R.id.empty_include);
        myTopicLoading = findViewById(R.id.loading_include);
        ivTopicSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which reloads the unfiltered list if a
                // keyword had been searched.
                edTopicSearch.getText().clear();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        edTopicSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report("clck", "search_bar");
                // Tapping the field reports the click and opens the soft keyboard.
                KeyboardUtil.showSoftInput2(edTopicSearch);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        edTopicSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // The search icon is shown while the field is empty, and the close icon while it
                // holds text.
                if (TextUtils.isEmpty(edTopicSearch.getText().toString())) {
                    UIHelper.setViewVisibility(ivTopicSearch, View.VISIBLE);
                    UIHelper.setViewVisibility(ivTopicSearchClose, View.GONE);
                } else {
                    UIHelper.setViewVisibility(ivTopicSearch, View.GONE);
                    UIHelper.setViewVisibility(ivTopicSearchClose, View.VISIBLE);
                }

                LogTools.logInfo(TAG, edTopicSearch.getText().toString().trim() + " isNeedRequest " + isNeedRequest);
                // Trace: typing "a" sets the flag and reloads with keyword "a", and typing "ab"
                // reloads again. Deleting back to "" sees the flag set, so it reloads once without
                // a keyword and clears the flag. Input made only of spaces trims to empty and
                // behaves the same way.
                if (TextUtils.isEmpty(edTopicSearch.getText().toString().trim())) {
                    if (isNeedRequest) {
                        isNeedRequest = false;
                        paging = new Paging();
                        apiTopicRequest = null;
                        // Drops any request still in flight for the previous keyword, then starts
                        // again from the first page with a new paging object.
                        refreshManager.setRequesting2(false);
                        refreshManager.cancelRequest();
                        refreshManager.requestWithMode(1003);
                    }
                } else {
                    isNeedRequest = true;
                    paging = new Paging();
                    apiTopicRequest = null;
                    refreshManager.setRequesting2(false);
                    refreshManager.cancelRequest();
                    refreshManager.requestWithMode(1003);
                }
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        });
        // A vertical list with horizontal scrolling turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        myTopicRecyclerView.setLayoutManager(layoutManager);
        // This call has to follow setLayoutManager, because initRefreshManager casts
        // getLayoutManager() to LinearLayoutManager for its scroll listener.
        initRefreshManager();
    }

    @Override
    public void onBackPressed() {
        // Back also returns RESULT_OK, but the intent carries no topic extras, so the caller gets
        // a result without a selection.
        Intent intent = new Intent();
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.activity_topic_list;
    }

    @Override
    public String getPageName() {
        return "添加话题";
    }

    @Override
    public String getPageId() {
        return "page_edit_topic_selection";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Registers this page's id with the reporting provider, which report() later reads as the
        // current page.
        ReportCenter.getReportProvider().setPageId(this, "page_edit_topic_selection");
    }

    @Override
    public void initTitleBar() {
        // The title and back views are created only when the title bar does not already have them.
        // The back button, labelled "取消", reports a cancel click and finishes with an empty
        // RESULT_OK.
        if (titleBar.getTitleView() == null) {
            titleBar.setTitleView(new TitleView(this).setTitleText(getPageName()));
        }
        if (titleBar.getBackView() == null) {
            TextBackView backView = new TextBackView(this);
            backView.setText("取消");
            backView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    report("clck", "cancel");
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
            titleBar.setBackView(backView);
        }
    }

    /**
     * Builds a nested event map: udf_kv holds eid and cur_pg, and cur_pg holds ref_pg (the
     * previous page id), pg_stp (the page depth) and pgid (the current page id).
     */
    private void report(String type, String eid) {
        Map<String, Object> dtMap = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", eid);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);
        dtMap.put("udf_kv", udf_kv);
        // The common parameters are merged after udf_kv is set, so a common parameter with the
        // same key would replace it.
        dtMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(type, dtMap, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this page as current each time the activity comes back to the foreground.
        PageIdProvider.setCurrentPage("page_edit_topic_selection");
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public boolean isShowDivide() {
        return true;
    }

    @Override
    public boolean needResetTitleBarMargin() {
        return true;
    }
}
