/*
 * Shows a channel's video library as a grid with filter rows above it, loaded page by page through
 * a RefreshManager. onCreate reads the title, channel id and a preset query from the launch
 * intent, wires the views and starts the first request. The manager calls doCreateHttpForCodeCC to
 * fill one reused VideoListRequest and doParseForNetWork to turn each VideoListResponse into list
 * models, adding an empty, error or no-network row when there is nothing to show.
 * mFilterListModels is shared by these steps: updateFilterOptions replaces it from responses,
 * request building reads its selected options, and a filter tap changes a selection and
 * re-requests. The title text is recomputed from the first filter's selected option after
 * responses, filter taps and, once scrolled, line-row attach and detach.
 */
package com.tencent.videolite.android.filter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.model.FilterListModel;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.TopPosterModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.titlebar.SearchIconView;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.ONALineItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoListResponse;
import com.tencent.videolite.android.datamodel.model.ExceptionItemBean;
import com.tencent.videolite.android.datamodel.model.SearchFilterOptionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ActionPayload;
import app.feed.model.ItemFilter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.task.registry.HttpEngine;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import app.pagelist.state.DataParser.ParseResult;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;

public class FilterPageActivity extends TitleBarActivity {

  public static final String TAG = "FilterPageActivity";

  public static final String PAGE_ID = "page_columnlibrary";

  /**
   * Per-filter-row bottom spacing in dp, counted once per filter row when mTopBarHeight is
   * computed.
   */
  public static final int DECOR_BOTTOM = 16;

  /**
   * Span count of the GridLayoutManager used by the list.
   */
  public static final int GRID_ROW = 3;

  public CommonEmptyView                 empty_include; // 空布局与错误布局
  public LoadingFlashView                loading_include;
  public View                            title_bar_below_line;
  public SwipeToLoadLayout               swipe_to_load_layout;
  public ImpressionRecyclerView          swipe_target;
  public RefreshManager                  mRefreshManager;
  public List<FilterListModel>           mFilterListModels;
  public Context                         mContext;
  public SearchIconView                  searchIconView;

  /**
   * Set on the first nonzero vertical scroll and never cleared here; until then, line-row attach
   * and detach leave the title alone.
   */
  public boolean isScrolled; // 是否滚动了
  public String  tempTitle;
  public String  firstName;

  /**
   * When non-empty, sent verbatim as filterValue instead of the string built from filter
   * selections; doWithRefreshSuccessForCodeCC clears it after the first successful refresh.
   */
  public String mQuery;
  public String mChannelId;
  public String mChannelName;

  /**
   * Sum of the title bar, all filter rows and the status bar in pixels, set after each successful
   * refresh; exception rows take the screen height minus this, and it is 0 before the first
   * success.
   */
  public int           mTopBarHeight;
  /**
   * Counts of filter rows and of view-type-4 rows in the data source, used by the item decoration
   * to number the poster rows that follow them.
   */
  public int           mFilterCount;
  public int           mLineCount;
  public VideoListRequest mVideoListRequest;

  /**
   * Empty-string defaults for when the intent carries no SearchFilterOptionBean.
   */
  public FilterPageActivity() {
    mQuery = "";
    mChannelId = "";
    mChannelName = "";
    mFilterListModels = new ArrayList<>();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initData();
    findViews();
    initViews();
  }

  @Override
  public boolean isNeedTitleBar() {
    return true;
  }

  @Override
  public void initTitleBar() {
    super.initTitleBar();
    titleBar.setTitleDivideVisible(false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_filter_page;
  }

  private void initData() {
    mContext = getBaseContext();
    SearchFilterOptionBean searchFilterOptionBean = SchemeRouter.parseIntent(getIntent(), SearchFilterOptionBean.class);
    if (searchFilterOptionBean != null) {
      mChannelName = searchFilterOptionBean.title;
      mChannelId = searchFilterOptionBean.id;
      mQuery = searchFilterOptionBean.param;
    }
  }

  private void findViews() {
    swipe_target = findViewById(R.id.swipe_target);
    swipe_to_load_layout = findViewById(R.id.swipe_to_load_layout);
    loading_include = findViewById(R.id.loading_include);
    empty_include = findViewById(R.id.empty_include);
    title_bar_below_line = findViewById(R.id.title_bar_below_line);
    // The divider under the title bar starts hidden; it is shown when a line row scrolls away or
    // when updateFilterOptions changes the title.
    UIHelper.setViewVisibility(title_bar_below_line, View.GONE);
  }

  private void initViews() {
    if (titleBar != null) {
      if (titleBar.getTitleView() != null) {
        titleBar.getTitleView().setTitleText(mChannelName);
      }
      searchIconView = new SearchIconView(FilterPageActivity.this).setClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The search icon opens the hot-word search, then the click is passed to the event
          // collector for reporting.
          HotWordHelper.onHotWordClick(v, null, "4");
          EventCollector.getInstance().onViewClicked(v);
        }
      });
      titleBar.setToolView(searchIconView);
    }
    swipe_target.setLayoutManager(new GridLayoutManager(mContext, GRID_ROW, GridLayoutManager.VERTICAL, false));
    swipe_target.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Filter rows get 7dp above and 9dp below; poster rows get horizontal insets chosen by
        // their index among posters.
        if (view.getTag() instanceof FilterListModel) {
          outRect.top = AppUIUtils.dip2px(7f);
          outRect.bottom = AppUIUtils.dip2px(9f);
        } else if (view.getTag() instanceof TopPosterModel) {
          int childPosition = parent.getChildAdapterPosition(view);
          // Numbers posters from 1 after the filter and line rows. Example: with 2 filter rows and
          // 1 line row, adapter position 4 gives 4 + 1 - 2 - 1 = 2, so that child gets the 16dp
          // left inset. Index values of 1 modulo 4 set no inset.
          int itemPosition = childPosition + 1 - mFilterCount - mLineCount;

          if (itemPosition % 4 == 2) {
            outRect.right = AppUIUtils.dip2px(0f);
            outRect.left = AppUIUtils.dip2px(16f);
          } else if (itemPosition % 4 == 3) {
            outRect.right = AppUIUtils.dip2px(8f);
            outRect.left = AppUIUtils.dip2px(8f);
          } else if (itemPosition % 4 == 0) {
            outRect.right = AppUIUtils.dip2px(16f);
            outRect.left = AppUIUtils.dip2px(0f);
          }
        }
      }
    });
    // 去除刷新动画
    if (swipe_target.getItemAnimator() != null) {
      swipe_target.getItemAnimator().setAddDuration(0L);
      swipe_target.getItemAnimator().setChangeDuration(0L);
      swipe_target.getItemAnimator().setMoveDuration(0L);
      swipe_target.getItemAnimator().setRemoveDuration(0L);
    }
    swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Any vertical movement counts, so even a 1px scroll enables title updates from line-row
        // visibility.
        if (Math.abs(dy) != 0) {
          FilterPageActivity.this.isScrolled = true;
        }
      }
    });
    swipe_target.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

      @Override
      public void onChildViewAttachedToWindow(View view) {
        // When a line row comes back on screen after scrolling, the title is recomputed and the
        // divider hidden; it is only rewritten when the text differs.
        if (swipe_target != null && view.getTag() instanceof ONALineItem) {
          if (isScrolled) {
            tempTitle = getFilterTop2String();
            if (titleBar != null && titleBar.getTitleView() != null && !titleBar.getTitleView().getTitleText().equals(tempTitle)) {
              titleBar.getTitleView().setTitleText(tempTitle);
              UIHelper.setViewVisibility(title_bar_below_line, View.GONE);
            }
          }
        }
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
        // Mirror of attach: when a line row leaves the screen, the recomputed title is set and the
        // divider shown.
        if (swipe_target != null && view.getTag() instanceof ONALineItem) {
          if (isScrolled) {
            tempTitle = getFilterTop2String();
            if (titleBar != null && titleBar.getTitleView() != null && !titleBar.getTitleView().getTitleText().equals(tempTitle)) {
              titleBar.getTitleView().setTitleText(tempTitle);
              UIHelper.setViewVisibility(title_bar_below_line, View.VISIBLE);
            }
          }
        }
      }
    });
    initRM();
  }

  private void initRM() {
    // This second scroll listener drives load-more; FilterScrollListener asks for mode 1002 when
    // the grid nears its end.
    swipe_target.addOnScrollListener(new FilterScrollListener(this, (GridLayoutManager) swipe_target.getLayoutManager()));
    RefreshLinearHeader defaultHeader = new RefreshLinearHeader(this);
    mRefreshManager = new RefreshManager();
    // The refresh manager owns the list, loading, empty and footer views; this activity only
    // supplies request building, parsing, failure handling and click handling.
    mRefreshManager
        .setContentView(swipe_target)
        .setListView(swipe_to_load_layout)
        .setErrorView(defaultHeader)
        .setLoadingView(loading_include)
        .setEmptyView(empty_include)
        .setPageModel(new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing),
            mContext.getString(R.string.refresh_footer_empty),
            mContext.getString(R.string.refresh_footer_retry), 1))
        .setEmptyType(1)
        .setPageCallback(new LoadCallbackAdapter() {
          @Override
          public void refreshMoreSuccess(List hasSameRequest) {
            // After each successful refresh, the row counts and mTopBarHeight are recomputed from
            // the new data source.
            doWithRefreshSuccessForCodeCC();
          }

          @Override
          public void loadMoreSuccess(List hasSameRequest) {
          }

          @Override
          public void refreshMoreFail() {
          }
        })
        .setShowEmpty(true)
        .setAutoLoadMore(true)
        .setParser(new DataParser() {
          @Override
          public void onSetRequestingCallback(boolean isRequesting) {
          }

          @Override
          public void createHttp(RequestBuilder req, int reqMode) {
            doCreateHttpForCodeCC(req, reqMode);
          }

          @Override
          public boolean doParseForNetWork(int errorCode, Object result, List newDataList, ParseResult parseResult, RequestBuilder requestBuilder, int reqMode) {
            return FilterPageActivity.this.doParseForNetWork(errorCode, result, newDataList, parseResult, requestBuilder, reqMode);
          }

          @Override
          public boolean doParseForLocal(int errorCode, Object result, List newDataList, ParseResult parseResult, RequestBuilder requestBuilder, int reqMode, ObjectCodec codec) {
            return false;
          }

          @Override
          public boolean processFailed(ListRefreshHelper helper, List<?> newDataList, ParseResult parseResult, int reqMode) {
            // Returning false leaves the manager's own failure handling in place; this happens
            // when nothing was parsed or when the failure came from a load-more request (mode
            // 1002).
            if (Utils.isEmpty(newDataList) || reqMode == 1002) {
              return false; //继续展示错误页面
            }
            LogTools.logInfo(TAG, "initRM processFailed errorCode " + parseResult.errorCode + " message " + parseResult.errorMsg);
            //追加条目，直接刷新列表
            if (parseResult.errorCode == -801) {
              // Error code -801 counts as handled and leaves the current list untouched.
              return true;
            }
            // Otherwise the list is rebuilt as the current filter rows plus one error or
            // no-network row, so filters stay usable above the message.
            List<SimpleModel> items = new ArrayList<>();
            items.addAll(mFilterListModels);
            if (NetworkUtils.isNetworkAvailable()) {
              items.add(getErrModel());
            } else {
              items.add(getNoNetModel());
            }
            // Turning off the manager's empty view keeps it from covering the inline message row.
            mRefreshManager.setShowEmpty(false);
            mRefreshManager.getDataSource().clearContent().appendContentModels(items);
            ((SimpleAdapter) helper.getAdapter()).notifyChanged(mRefreshManager.getDataSource());
            return true;
          }
        })
        .setItemClickListener(new SimpleAdapter.OnItemListener() {
          @Override
          public void onClick(RecyclerView.ViewHolder viewHolder, int i, int viewId) {
            doItemClickForCodeCC(viewHolder, i, viewId);
          }
        });
    // Titles are set before initComponents, and mode 1003 is the first request of the page.
    initRefreshManagerEmptyViewSetting();
    mRefreshManager.initComponents(false);
    mRefreshManager.requestWithMode(1003);
  }

  /**
   * The request object is created once and reused, so the pageContext and refreshContext stored
   * from the last response go out with the next request; channelId is fixed at creation.
   */
  private void doCreateHttpForCodeCC(@NonNull RequestBuilder httpBuilder, int refreshMode) {
    if (mVideoListRequest == null) {
      mVideoListRequest = new VideoListRequest();
      mVideoListRequest.channelId = TextUtils.isEmpty(mChannelId) ? "" : mChannelId;
    }
    if (TextUtils.isEmpty(mQuery)) {
      // Builds key=value pairs joined by '&' from filters that have a selected option. Example:
      // keys a and b with selected values 1 and 2 give "a=1&b=2". With no selection the result is
      // an empty string.
      StringBuilder filterValueBuilder = new StringBuilder();
      for (FilterListModel filterListModel : mFilterListModels) {
        if (filterListModel.getSelOption() != null) {
          filterValueBuilder.append(((VideoFilterItem) filterListModel.mOriginData).filterItemKey);
          filterValueBuilder.append("=");
          filterValueBuilder.append(filterListModel.getSelOption().optionValue);
          filterValueBuilder.append("&");
        }
      }
      if (filterValueBuilder.length() != 0) {
        // Drops the trailing '&' left by the loop.
        filterValueBuilder.deleteCharAt(filterValueBuilder.length() - 1);
      }
      mVideoListRequest.filterValue = filterValueBuilder.toString();
    } else {
      mVideoListRequest.filterValue = mQuery;
    }
    httpBuilder.setPayload(mVideoListRequest);
    // Modes 1004 and 1001 clear the paging context, and mode 1002 clears the refresh context,
    // before the request is sent.
    if (refreshMode == 1004 || refreshMode == 1001) {
      mVideoListRequest.pageContext = "";
    }
    if (refreshMode == 1002) {
      mVideoListRequest.refreshContext = "";
    }
  }

  /**
   * Fills newDataList and parseResult for the manager. A true return means the list content was
   * handled, including inline empty or error rows. A false return passes parseResult's error
   * fields back to the manager. A transport error or missing result fails outright.
   */
  public boolean doParseForNetWork(int errorCode, Object result, List newDataList, ParseResult parseResult, RequestBuilder requestBuilder, int reqMode) {
    if (errorCode == 0 && result != null) {
      VideoListResponse response = (VideoListResponse) ((ResponseData) result).getResult();
      if (response == null) {
        parseResult.success = false;
        return false;
      }
      // A server error still counts as a parsed response. On load-more it is reported through
      // parseResult with type 2, and 10004 also updates the load-more flag. On other modes 10004
      // becomes an inline empty row and any other code an inline error row.
      if (response.errCode != 0) {
        parseResult.success = true;
        if (reqMode == 1002) {
          parseResult.errorCode = response.errCode;
          parseResult.errorType = 2;
          parseResult.errorMsg = "暂无数据";
          if (parseResult.errorCode == 10004) {
            mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
          }
          return false;
        }
        if (response.errCode == 10004) {
          showEmpty(newDataList, response);
        } else {
          showError(newDataList, response);
        }
        return true;
      } else {
        // Only non-load-more modes refresh the filter rows, so later pages do not replace or
        // repeat them.
        if (reqMode == 1004 || reqMode == 1003 || reqMode == 1001) {
          updateFilterOptions(response, newDataList);
        }
        // Contexts from this response are kept on the reused request for the next page or refresh.
        mVideoListRequest.pageContext = response.paging.pageContext;
        mVideoListRequest.refreshContext = response.paging.refreshContext;
        mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        if (Utils.isEmpty(response.data)) {
          // An empty page on load-more with no next page is a quiet end of list; with a next page
          // it reports -2000 so the manager shows its footer state. On other modes the empty row
          // is shown.
          if (response.paging.hasNextPage == 0 && reqMode == 1002) {
            parseResult.success = true;
            return true;
          }
          if (reqMode == 1002) { // 刷新更多
            parseResult.success = true;
            parseResult.errorCode = -2000;
            parseResult.errorType = 1;
            parseResult.errorMsg = "暂无数据";
            return false;
          }
          showEmpty(newDataList, response);
          parseResult.success = true;
          return true;
        }
        for (int i = 0; i < response.data.size(); i++) {
          TemplateItem templateItem = response.data.get(i);
          ObjectCodec codec = mRefreshManager.getCodec();
          ItemServerInfo onewItem = null;
          try {
            // Each TemplateItem is decoded by the manager's codec keyed on its itemType as a
            // string; items that throw or decode to null are logged or skipped, not added.
            onewItem = (ItemServerInfo) codec.decode(templateItem, templateItem.itemType + "");
          } catch (Exception e) {
            LogTools.logError(TAG, "parse error  itemType = " + templateItem.itemType);
          }
          if (onewItem != null) {
            newDataList.add(onewItem);
          }
        }
        // If every item failed to decode, the page fails with -2001, except on a load-more with no
        // next page, which ends quietly.
        if (newDataList.size() == 0) {
          if (response.paging.hasNextPage == 0 && reqMode == 1002) {
            parseResult.success = true;
            return true;
          }
          parseResult.success = false;
          parseResult.errorCode = -2001;
          parseResult.errorType = 1;
          parseResult.errorMsg = "暂无数据";
          return false;
        }
      }
      parseResult.success = true;
      // Re-enables the manager's empty view that showEmpty or showError may have switched off; it
      // is posted so it runs in order after those posted changes.
      HandlerUtils.post(new Runnable() {

        @Override
        public void run() {
          mRefreshManager.setShowEmpty(true);
        }
      });
      return true;
    }
    parseResult.success = false;
    return false;
  }

  private void showError(List newDataList, VideoListResponse response) {
    // Filter rows come first, so the error row appears below them and the filters stay usable.
    updateFilterOptions(response, newDataList);
    newDataList.add(getErrModel());
    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        mRefreshManager.setShowEmpty(false);
      }
    });
  }

  @NonNull
  private SimpleModel getNoNetModel() {
    // The row fills the screen below the title and filter rows, using mTopBarHeight from the last
    // successful refresh.
    return new NonNetworkItemModel(FilterPageActivity.this, new ExceptionItemBean(AppUIUtils.getScreenHeight() - mTopBarHeight, 3));
  }

  @NonNull
  private SimpleModel getErrModel() {
    return new ErrorItemModel(FilterPageActivity.this, new ExceptionItemBean(AppUIUtils.getScreenHeight() - mTopBarHeight, 2));
  }

  /**
   * Adds the filter rows, then a full-height empty-result row, and posts the switch that hides the
   * manager's empty view so this row is shown instead.
   */
  private void showEmpty(List newDataList, VideoListResponse response) {
    updateFilterOptions(response, newDataList);
    newDataList.add(new EmptyItemModel(FilterPageActivity.this,
        new ExceptionItemBean(AppUIUtils.getScreenHeight() - mTopBarHeight, 1, "很抱歉，没有找到相关内容", "")));

    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        mRefreshManager.setShowEmpty(false);
      }
    });
  }

  /**
   * 根据返回的筛选项更新筛选列表与标题；没有 pageContext 时把筛选项加入列表。
   */
  private void updateFilterOptions(VideoListResponse response, List newDataList) {
    // The new filter models are built on the calling thread, but mFilterListModels and the title
    // are only replaced inside the posted runnable. Reads before it runs still see the old list.
    // This is called before doParseForNetWork stores the response's pageContext, so the check at
    // the end tests the context that was sent with the request.
    List<FilterListModel> tmp = new ArrayList<>();
    for (VideoFilter videoFilter : response.filterList) {
      for (VideoFilterItem videoFilterItem : videoFilter.filterItemList) {
        tmp.add(new FilterListModel(videoFilterItem));
      }
    }
    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        mFilterListModels = new ArrayList<>(tmp);
        tempTitle = getFilterTop2String();
        if (titleBar != null && titleBar.getTitleView() != null && !titleBar.getTitleView().getTitleText().equals(tempTitle)) {
          titleBar.getTitleView().setTitleText(tempTitle);
          UIHelper.setViewVisibility(title_bar_below_line, View.VISIBLE);
        }
      }
    });
    if (!Utils.isEmpty(mVideoListRequest.pageContext)) {
      return;
    }
    LogTools.logInfo(TAG, "updateFilterOptions pageContext is null");
    newDataList.addAll(tmp);
  }

  /**
   * Handles taps forwarded by the adapter. A tap on a filter row's option list changes that filter
   * and reloads, and a tap on a loading, error or empty row retries. Taps are ignored while
   * finishing or when the adapter or item is missing.
   */
  private void doItemClickForCodeCC(@NonNull RecyclerView.ViewHolder viewHolder, int position, int viewId) {
    if (isFinishing()) {
      return;
    }
    SimpleAdapter adapter = (SimpleAdapter) mRefreshManager.getContentProxy().getAdapter();
    if (adapter == null) {
      return;
    }
    SimpleItem simpleItem = adapter.getItem(position);
    if (simpleItem == null) {
      return;
    }
    if (viewHolder.getItemViewType() == ItemViewTypes.FILTER_TYPE && viewId == R.id.filter_list) {
      // Filter rows sit at the top of the list, so the row's layout position doubles as its index
      // in mFilterListModels; the item's sub-position is the chosen option index.
      int filterKey = viewHolder.getLayoutPosition();
      int filterValue = simpleItem.getSubPos();
      if (filterKey >= mFilterListModels.size()) {
        return;
      }
      FilterListModel filterListModel = mFilterListModels.get(filterKey);
      filterListModel.setSelPos(filterValue);
      adapter.notifyItemChanged(filterKey, ActionPayload.create(filterKey, 0, filterValue));
      // A still-running request is cancelled so its older result cannot arrive after the reload
      // for the new selection.
      int lastRequestId = mRefreshManager.getLastRequestId();
      if (mRefreshManager.isRequesting() && lastRequestId != 0) {
        HttpEngine.cancel(lastRequestId);
      }
      mRefreshManager.requestWithMode(1004);
      tempTitle = getFilterTop2String();
      if (titleBar != null && titleBar.getTitleView() != null && !titleBar.getTitleView().getTitleText().equals(tempTitle)) {
        titleBar.getTitleView().setTitleText(tempTitle);
      }
      ReportCenter.getReportProvider().setElementId(viewHolder.itemView, "filter");
      Map<String, Object> params = new HashMap<>();
      // The first row reports filter_type "2" and the others "3"; filter_id is the chosen option's
      // value, and reporting errors are only printed.
      params.put("filter_type", position == 0 ? "2" : "3");
      try {
        if (((VideoFilterItem) mFilterListModels.get(filterKey).mOriginData).optionList != null
            && ((VideoFilterItem) mFilterListModels.get(filterKey).mOriginData).optionList.size() > filterValue) {
          FilterOption filterOption = ((VideoFilterItem) mFilterListModels.get(filterKey).mOriginData).optionList.get(filterValue);
          params.put("filter_id", filterOption != null ? filterOption.optionValue : "");
          ReportCenter.getReportProvider().setElementParams(viewHolder.itemView, params);
          ReportCenter.getReportProvider().reportEvent("clck", viewHolder.itemView, params);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (viewHolder.getItemViewType() == ItemViewTypes.LOADING_TYPE ||
        viewHolder.getItemViewType() == ItemViewTypes.ERROR_TYPE ||
        viewHolder.getItemViewType() == ItemViewTypes.EMPTY_TYPE) {
      // Tapping a loading, error or empty row retries with the same mode used for a filter change.
      mRefreshManager.requestWithMode(1004);
    }
  }

  /**
   * Builds the title from filter selections. Only index 0 is visited, so the result is the first
   * filter's selected option name. It falls back to "节目库" when that filter has no selection or its
   * selection is "全部", and to mChannelName when the list is null.
   */
  private String getFilterTop2String() {
    if (mFilterListModels == null) {
      return mChannelName;
    }
    StringBuilder top2FilterBuilder = new StringBuilder();
    for (int i = 0; i < 1; i++) {
      if (i >= mFilterListModels.size()) {
        break;
      }
      FilterOption selOption = mFilterListModels.get(i).getSelOption();
      if (selOption != null) {
        String optionName = selOption.optionName;
        if ("全部".equals(optionName)) {
          break;
        }
        if (i != 0) {
          top2FilterBuilder.append(" · ").append(optionName);
        } else {
          top2FilterBuilder.append(optionName);
          if (firstName != null && firstName.equals(optionName)) {
            break;
          }
          firstName = optionName;
        }
      }
    }
    if (TextUtils.isEmpty(top2FilterBuilder.toString())) {
      return "节目库";
    }
    return top2FilterBuilder.toString();
  }

  private void doWithRefreshSuccessForCodeCC() {
    // Clearing mQuery here means every request after the first successful refresh builds
    // filterValue from the filter selections.
    mQuery = "";
    List<SimpleItem> filterItems = mRefreshManager.getDataSource().filterItems(new ItemFilter() {
      @Override
      public boolean accept(SimpleItem item) {
        return item.getViewType() == ItemViewTypes.FILTER_TYPE;
      }
    });
    if (filterItems != null) {
      mFilterCount = filterItems.size();
    }
    List<SimpleItem> lineItems = mRefreshManager.getDataSource().filterItems(new ItemFilter() {
      @Override
      public boolean accept(SimpleItem item) {
        return item.getViewType() == 4;
      }
    });
    if (lineItems != null) {
      mLineCount = lineItems.size();
    }
    // Adds 56dp for the title bar, plus 32dp and DECOR_BOTTOM dp per filter row, plus the status
    // bar. Example: 2 filter rows give 56 + 64 + 32 = 152dp converted to pixels, plus the status
    // bar height.
    mTopBarHeight = AppUIUtils.dip2px(56f) + AppUIUtils.dip2px(mFilterCount * 32) + AppUIUtils.dip2px(mFilterCount * DECOR_BOTTOM) + AppUIUtils.getStatusBarHeight();
  }

  /**
   * Sets the messages the manager shows for a failed load, the end of the list and a network
   * error; it does nothing before mRefreshManager exists.
   */
  public void initRefreshManagerEmptyViewSetting() {
    if (mRefreshManager == null) {
      return;
    }
    mRefreshManager.setLoadFailTitle("暂无更多内容");
    mRefreshManager.setLoadFailTitle("暂无更多内容");
    mRefreshManager.setEndTitle("暂无更多内容");
    mRefreshManager.setErrorTitle("网络异常，请稍后再试");
  }

  @Override
  public String getPageName() {
    // Uses the channel title from the intent, falling back to "筛选页" when it is empty.
    return TextUtils.isEmpty(mChannelName) ? "筛选页" : mChannelName;
  }

  @Override
  public String getPageId() {
    return PAGE_ID;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Pushes the current data source back into the adapter so rows are redrawn for the new
    // configuration, skipping when the manager, data or adapter is missing.
    if (mRefreshManager != null && mRefreshManager.getDataSource() != null && swipe_target.getAdapter() != null) {
      ((SimpleAdapter)swipe_target.getAdapter()).notifyChanged(mRefreshManager.getDataSource());
    }
  }
}
