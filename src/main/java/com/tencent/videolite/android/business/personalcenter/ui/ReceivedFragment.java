/*
 * Shows a paged, pull-to-refresh list of reply items fetched with MyReplyCommentListRequest, using
 * the shared feed layout. onCreateView binds the views, and onViewCreated then builds a
 * RefreshManager. Its DataParser fills the request in createHttp and turns each
 * MyReplyCommentListResponse into MyReplyCommentModel items through doParseForNetWork. The paging
 * field carries the server's refresh and page contexts from one response to the next request. The
 * first load is sent once, when setUserVisibleHint first reports the fragment visible, so
 * onViewCreated must already have created mRefreshManager by then.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.content.Context;
import android.os.Bundle;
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
import com.tencent.videolite.android.business.framework.model.item.MyReplyCommentModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.MyReplyCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyReplyCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MyReplyItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.List;

import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import refresh.ui.api.RequestBuilder;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import n.z.h0.a.v2.report.ReportCenter;

public class ReceivedFragment extends CommonFragment {

    public static final String TAG = "ReceivedFragment";
    public ImpressionRecyclerView mRecyclerView;
    public RefreshManager mRefreshManager;
    public LoadingPlaceHolderView mLoadingPlaceHolderView;
    public CommonEmptyView mCommonEmptyView;
    public SwipeToLoadLayout mSwipeToLoadLayout;
    public Context mContext;
    public View mRootView;

    /**
     * Holds the paging from the latest parsed response, which createHttp reads for refreshContext
     * or pageContext. It starts as an empty Paging so the first request still has a non-null
     * source.
     */
    public Paging paging = new Paging();
    /**
     * Created on the first createHttp and reused for every later request; only its two context
     * fields are rewritten for each mode.
     */
    public MyReplyCommentListRequest myCommentListRequest;
    public ComfirmDialog comfirmDialog;
    public String commentId;
    public String targetId;
    /**
     * Guards setUserVisibleHint so the mode-1003 request is sent only once in the fragment's life.
     */
    public boolean isFirst = true;

    public ReceivedFragment() {
        // Required empty public constructor
    }

    private void initData() {
        // The hosting activity is the context for the layout manager built in initView. onCreate
        // runs before onCreateView, so it is set by then.
        mContext = getActivity();

    }

    private void initView() {

        mRecyclerView = mRootView.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = mRootView.findViewById(R.id.swipe_to_load_layout);
        mLoadingPlaceHolderView = mRootView.findViewById(R.id.loading_include);
        mCommonEmptyView = mRootView.findViewById(R.id.empty_include);

        // initRefreshManager casts the recycler's layout manager to LinearLayoutManager for its
        // scroll listener, so this must stay a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {


        // Only reply-comment rows react, and only to taps on container_item; other view types and
        // ids are ignored.
        if (holder.getItemViewType() == ItemViewTypes.MY_REPLY_COMMENT_VIEW_TYPE) {
            switch (id) {
                case R.id.container_item:
                    if (holder.itemView.getTag() != null) {
                        Action action = null;
                        if (holder.itemView.getTag() instanceof MyReplyCommentModel) {
                            // The row tag holds the bound MyReplyCommentModel, whose original
                            // MyReplyItem carries the Action to dispatch. The element id
                            // "comment_skip" is set on the row view before dispatch so the report
                            // for this tap carries it.
                            action = ((MyReplyItem) ((MyReplyCommentModel) holder.itemView.getTag()).mOriginData).action;
                            ReportCenter.getReportProvider().setElementId(holder.itemView, "comment_skip");
                        }
                        ActionUtils.dispatchAction(getActivity(), action);
                    }
                    break;
            }
        }
    }


    /**
     * Turns one network response into list items, fills result and returns true on success.
     * Failures come from a non-zero targetEvent, from a business errCode (errorType 2, carrying
     * the server code) or from an empty reply list (errorType 1, code -2000). An empty list counts
     * as success only in mode 1002 with hasNextPage 0, which is a load-more that reaches the end
     * of the list.
     */
    public boolean doParseForNetWork(int targetEvent, Object data, List items,
                                     DataParser.ParseResult result,
                                     RequestBuilder requestBuilder, int reqMode) {

        if (targetEvent != 0) {
            result.success = false;
            return false;
        }

        ResponseData responseData = (ResponseData) data;
        MyReplyCommentListResponse jceResponse = (MyReplyCommentListResponse) responseData.getResult();
        //业务流程错误
        if (jceResponse.errCode != 0) {
            result.success = false;
            result.errorCode = jceResponse.errCode;
            result.errorType = 2;
            return false;
        }

        // Stored before the emptiness checks, so even a reply that fails below still changes the
        // contexts the next createHttp sends.
        paging = jceResponse.paging;

        // Only hasNextPage equal to 1 keeps load-more on; any other value, such as 0, turns it
        // off, and the scroll listener then stops asking for pages.
        mRefreshManager.setHasMore(jceResponse.paging.hasNextPage == 1);

        if (Utils.isEmpty(jceResponse.myReplyList)) {
            // Example: a 1002 load-more that returns no items with hasNextPage 0 ends quietly as
            // success. The same empty reply to the first 1003 request fails with -2000 and the
            // empty-data message.
            if (jceResponse.paging.hasNextPage == 0 && reqMode == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }

        for (int i = 0, num = jceResponse.myReplyList.size(); i < num; i++) {
            MyReplyItem replyItem = jceResponse.myReplyList.get(i);

            // Each MyReplyItem becomes one model, which keeps it as mOriginData for onItemClick to
            // read back.
            items.add(new MyReplyCommentModel(replyItem));
        }


        if (items.size() == 0) {
            if (jceResponse.paging.hasNextPage == 0 && reqMode == 1002) {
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


    public void initRefreshManager() {


        final RefreshLinearHeader refreshLinearHeader = new RefreshLinearHeader(getActivity());
        // Scrolling near the end asks for the next page in mode 1002, but only once
        // mRefreshManager exists and load-more is still enabled.
        mRecyclerView.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (null != mRefreshManager && mRefreshManager.isLoadMoreEnabled()) {
                    mRefreshManager.requestWithMode(1002);
                }

            }
        });

        // One manager ties together the list, swipe layout, header, loading and empty views, with
        // pages of 5, automatic load-more, and this fragment's parser and click handler.
        mRefreshManager = new RefreshManager();
        mRefreshManager.setRecyclerView(mRecyclerView)
                .setSwipeLayout(mSwipeToLoadLayout)
                .setHeader(refreshLinearHeader)
                .setLoadingView(mLoadingPlaceHolderView)
                .setEmptyView(mCommonEmptyView)
                .setRefreshEnabled(true)
                .setLoadMoreModel(new LoadingMoreModel(getString(R.string.refresh_footer_refreshing), getString(R.string.refresh_footer_empty), getString(R.string.refresh_footer_retry), 1))
                .setPageSize(5)
                .setLoadCallback(new LoadCallbackAdapter() {


                    @Override
                    public void refreshMoreSuccess(List items) {

                    }

                    @Override
                    public void loadMoreSuccess(List items) {

                    }

                    @Override
                    public void refreshMoreFail() {

                    }
                })
                .setAutoLoadMore(true)
                .setLoadMoreEnabled(true)
                .setDataParser(new DataParser() {

                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {

                    }

                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int reqMode) {
                        if (myCommentListRequest == null) {
                            myCommentListRequest = new MyReplyCommentListRequest();
                        }
                        // Mode 1001 sends the last refreshContext with an empty pageContext, and
                        // 1002 sends the last pageContext with an empty refreshContext. Mode 1003
                        // clears both. Any other mode leaves whatever the reused request already
                        // held.
                        if (reqMode == 1001) {
                            myCommentListRequest.refreshContext = paging != null ? paging.refreshContext : "";
                            myCommentListRequest.pageContext = "";
                        } else if (reqMode == 1002) {
                            myCommentListRequest.refreshContext = "";
                            myCommentListRequest.pageContext = paging != null ? paging.pageContext : "";
                        } else if (reqMode == 1003) {
                            myCommentListRequest.refreshContext = "";
                            myCommentListRequest.pageContext = "";
                        }
                        requestBuilder.setPayload(myCommentListRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int i, Object data, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int i1) {
                        // Delegates to the fragment's method so parsing reads and updates the
                        // fragment's paging and mRefreshManager.
                        return ReceivedFragment.this.doParseForNetWork(i, data, list, parseResult, requestBuilder, i1);
                    }

                    @Override
                    public boolean doParseForLocal(int i, Object data, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int i1, ObjectCodec objectCodec) {
                        // Local data is never parsed; only network responses produce items.
                        return false;
                    }

                })
                .setItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                        LogTools.dispatchVerboseEvent("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                        // Taps that arrive while the activity is finishing are dropped before any
                        // Action is dispatched.
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        ReceivedFragment.this.onItemClick(holder, position, id);
                    }
                })

                .setItemLongClickListener(new SimpleAdapter.OnEventListener() {

                    @Override
                    public void onEvent(RecyclerView.ViewHolder holder, int position, int id, Object extra) {
                    }
                });
        mRefreshManager.initComponents(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_common_feed, container, false);
        initView();
        // Registers the created view with the exposure-reporting SDK
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RefreshManager needs the views bound in onCreateView, so it is built here, after
        // them.
        initRefreshManager();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the first time the fragment becomes visible, isFirst flips to false and a 1003
        // request goes out. Later visibility changes send nothing, which leaves reloading to
        // pull-to-refresh and scrolling.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            mRefreshManager.requestWithMode(1003);
        }

    }


}
