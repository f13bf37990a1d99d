/*
 * Shows a server-driven feed of operation-page items in a pull-to-refresh list and keeps actor
 * follow states in it current. Arguments read in onCreate give the tab data key and type used to
 * build one reusable request. onViewCreated wires a RefreshManager whose parser fills that
 * request's paging from the last response and turns each TemplateItem into an ItemServerInfo
 * through the manager's codec. The shared paging field carries the refresh and page contexts from
 * one response to the next request. A follow listener, registered in onViewCreated and removed in
 * onDestroyView, patches follow state in loaded two-actor rows, and item clicks dispatch actor
 * actions.
 */
package com.tencent.videolite.android.operationpage.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.TwoActorItem;
import com.tencent.videolite.android.business.framework.model.item.TwoActorItemModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;
import com.tencent.videolite.android.follow.FollowObserver;

import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.follow2.FollowListenerAdapter;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class OperationPageFragment extends CommonFragment {
    public static final String TAG = "OperationPageFragment";
    /**
     * Created in initRefreshManager, so it is null until onViewCreated; the follow listener and
     * the scroll listener both check for that.
     */
    public RefreshManager mRefreshManager;
    /**
     * Holds the paging from the most recent successful network parse. createHttp copies its
     * refreshContext or pageContext into the outgoing request, and each response replaces it as a
     * whole rather than merging into it.
     */
    public Paging paging = new Paging();

    public Context mContext;
    public OperationPageFragmentBundleBean mOperationPageFragmentBundleBean;

    public View mRootView;
    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingPlaceHolderView loadingInclude;
    public CommonEmptyView emptyInclude;
    /**
     * Built on the first createHttp call and then reused, so its dataKey and type come from the
     * arguments read in onCreate; only its paging contexts change per request.
     */
    public OperationPageListRequest operationPageListRequest;

    public String operationPageFragmentType;

    /**
     * Receives follow results from FollowObserver between onViewCreated and onDestroyView.
     */
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String dataKey, int state, int source) {
            LogTools.logVerbose2(TAG, "followSuccess  dataKey == " + dataKey + "   state   == " + state);
            if (mRefreshManager == null || dataKey == null) {
                return;
            }
            // Walks the loaded rows. For a two-actor row, each side whose followInfo.dataKey
            // equals dataKey gets the new state written into the row's ONATwoActorItem and the
            // adapter redraws, so a key shared by both sides updates both.
            SimpleAdapter mAdapter = (SimpleAdapter) mRefreshManager.getContentProxy().getAdapter();
            ArrayList<SimpleItem> list = mAdapter.getDataBuilder().getItems();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof TwoActorItem) {
                        TwoActorItem twoActorItem = (TwoActorItem) list.get(i);
                        if (twoActorItem == null || twoActorItem.getModel() == null) {
                            return;
                        }
                        FollowActorItem leftFollowActorItem = ((ONATwoActorItem) ((TwoActorItemModel) twoActorItem.getModel()).mOriginData).leftActor;
                        if (leftFollowActorItem != null && leftFollowActorItem.followInfo != null) {
                            if (dataKey.equals(leftFollowActorItem.followInfo.dataKey)) {
                                ((ONATwoActorItem) ((TwoActorItemModel) twoActorItem.getModel()).mOriginData).leftActor.followInfo.state = state;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        FollowActorItem rightFollowActorItem = ((ONATwoActorItem) ((TwoActorItemModel) twoActorItem.getModel()).mOriginData).rightActor;
                        if (rightFollowActorItem != null && rightFollowActorItem.followInfo != null) {
                            if (dataKey.equals(rightFollowActorItem.followInfo.dataKey)) {
                                ((ONATwoActorItem) ((TwoActorItemModel) twoActorItem.getModel()).mOriginData).rightActor.followInfo.state = state;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void followFail(int errorCode, String errMsg, String dataKey) {
            // A failed follow is only logged; rows keep their previous state.
            LogTools.logVerbose2(TAG, "followFail  dataKey == " + dataKey + "   errMsg   == " + errMsg);
        }
    };

    @Override
    public String getPageId() {
        return "page_allaccount";
    }

    @Override
    public boolean isViewPageFragment() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, because initView passes mContext to the
        // layout manager and initRefreshManager reads footer strings through it.
        initData();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_common_feed, container, false);
        // Views must be found before onViewCreated runs initRefreshManager, which hands them to
        // the RefreshManager.
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRefreshManager ends by starting the first load (mode 1003), and the follow observer
        // is registered only after that; follow events from before this point do not reach the
        // list.
        initRefreshManager();
        FollowObserver.getInstance().registerObserver(iFollowListener);
    }

    private void initData() {
        // mContext is the host activity at onCreate, or null if the fragment is not attached.
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When a key is missing, the bean or the type stays null, and
            // createOperationPageListRequest then leaves dataKey and type unset.
            mOperationPageFragmentBundleBean = (OperationPageFragmentBundleBean) bundle.get("key_operation_page_fragment_bundle_bean");
            operationPageFragmentType = bundle.getString("key_operation_page_fragment_type");
        }
    }

    private void initView() {
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = mRootView.findViewById(R.id.loading_include);
        emptyInclude = mRootView.findViewById(R.id.empty_include);

        // The list scrolls vertically only; OperationPageLayoutManager reports no horizontal
        // scrolling unless redirected.
        LinearLayoutManager layoutManager = new OperationPageLayoutManager(this, mContext, RecyclerView.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
    }

    /**
     * Always true here; OperationPageScrollListener checks it together with the manager's
     * load-more flag before requesting mode 1002.
     */
    public boolean isCanLoderMore() {
        return true;
    }


    /**
     * Empty hooks called by the page callback after a failed refresh, a successful refresh and a
     * successful load more; subclasses can override them.
     */
    public void refreshMoreFail() {
    }

    public void refreshDataMoreSuccess(List data) {
    }

    public void loadDataMoreSuccess() {
    }


    public void initRefreshManager() {
        RefreshLinearHeader refreshHeader = new RefreshLinearHeader(getActivity());
        mRefreshManager = new RefreshManager();
        // Scroll-driven paging goes through this listener, whose onLoadMore asks the manager for
        // mode 1002.
        swipeTarget.addOnScrollListener(new OperationPageScrollListener(this, (LinearLayoutManager) swipeTarget.getLayoutManager()));
        // The refresh header is passed as the error view, and the LoadingMoreModel supplies the
        // footer texts for loading, no more data and retry.
        mRefreshManager
                .setContentView(swipeTarget)
                .setListView(swipeToLoadLayout)
                .setErrorView(refreshHeader)
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setRefreshEnabled(true)
                .setPageModel(new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing),
                        mContext.getString(R.string.refresh_footer_empty),
                        mContext.getString(R.string.refresh_footer_retry),
                        1))
                .setEmptyType(5)
                .setPageCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List data) {
                        refreshDataMoreSuccess(data);
                    }

                    @Override
                    public void refreshMoreFail() {
                        OperationPageFragment.this.refreshMoreFail();
                        LogTools.logDebug2(TAG, "refreshMoreFail");
                    }

                    @Override
                    public void loadMoreSuccess(List data) {
                        // Load-more success calls the hook without the new data, unlike refresh
                        // success.
                        loadDataMoreSuccess();
                    }
                })
                .setShowEmpty(true)
                .setAutoLoadMore(true)
                .setParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {
                        // The request is created once and reused for every mode. Each branch below
                        // overwrites both paging contexts, so a value from the previous request
                        // never carries into the next one.
                        if (null == operationPageListRequest) {
                            operationPageListRequest = createOperationPageListRequest();
                        }

                        // 1001: refresh, 1002: load more, 1003: first load
                        if (mode == 1001) {
                            // Refresh sends the last refreshContext with an empty pageContext,
                            // load more does the reverse, and first load sends both empty. A null
                            // paging falls back to empty strings.
                            operationPageListRequest.paging.refreshContext = null != paging ? paging.refreshContext : "";
                            operationPageListRequest.paging.pageContext = "";
                        } else if (mode == 1002) {
                            operationPageListRequest.paging.refreshContext = "";
                            operationPageListRequest.paging.pageContext = null != paging ? paging.pageContext : "";
                        } else if (mode == 1003) {
                            operationPageListRequest.paging.refreshContext = "";
                            operationPageListRequest.paging.pageContext = "";
                        }
                        requestBuilder.setPayload(operationPageListRequest);
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List<?> data, ParseResult result, int mode) {
                        // Only a refresh whose parse reported errorType 1 (empty data, set in
                        // doParseForNetWork) clears the rows. Every other failure keeps the
                        // current list before the default handling runs.
                        if (mode == 1001 && result != null) {
                            if (result.errorType == 1) {
                                //若返回的数据是空的，且当前的请求类型是下拉刷新，则清空整个列表
                                data.clear();
                            }
                        }
                        return super.processFailed(helper, data, result, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int resCode, Object obj, List data, ParseResult result, RequestBuilder requestBuilder, int mode, ObjectCodec codec) {
                        // No local parse is done; this always reports false.
                        return false;
                    }

                    @Override
                    public boolean doParseForNetWork(int resCode, Object obj, List data, ParseResult result, RequestBuilder requestBuilder, int mode) {
                        // Delegates to the fragment's public method so subclasses can change
                        // parsing.
                        return OperationPageFragment.this.doParseForNetWork(resCode, obj, data, result, requestBuilder, mode);
                    }

                    @Override
                    public void onSetRequestingCallback(boolean isReq) {
                    }

                })
                .setItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                        LogTools.dispatchVerboseEvent("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                        // Clicks that arrive while the activity is gone or finishing are dropped
                        // before any action is dispatched.
                        if (null != getActivity() && !getActivity().isFinishing()) {
                            onItemClick(holder, position, id);
                        }
                    }
                })
                .setItemLongClickListener(new SimpleAdapter.OnEventListener() {
                    @Override
                    public void onEvent(RecyclerView.ViewHolder viewHolder, int position, int who, Object data) {
                    }
                });
        // Components are set up before the first request, which uses mode 1003 and therefore sends
        // both paging contexts empty.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);
    }

    private OperationPageListRequest createOperationPageListRequest() {
        OperationPageListRequest request = new OperationPageListRequest();
        if (mOperationPageFragmentBundleBean != null) {
            if (mOperationPageFragmentBundleBean.navTabInfo != null) {
                // dataKey and type are set only when navTabInfo exists. A new empty Paging is
                // always attached, so createHttp can write its contexts without a null check.
                request.dataKey = mOperationPageFragmentBundleBean.navTabInfo.tabDataKey;
                request.type = operationPageFragmentType;
            }
        }
        request.paging = new Paging();

        return request;
    }

    /**
     * Turns one network response into list entries and fills result; on every path the return
     * value matches result.success. A non-zero resCode fails at once, and a non-zero errCode fails
     * with that code and errorType 2.
     */
    public boolean doParseForNetWork(int resCode, Object obj, List data, DataParser.ParseResult result, RequestBuilder requestBuilder, int mode) {
        //状态码-错误
        if (resCode != 0) {
            result.success = false;
            return false;
        }
        //请求成功
        ResponseData resl = (ResponseData) obj;
        OperationPageListResponse operationPageListResponse = (OperationPageListResponse) resl.getResult();
        //状态码-错误
        if (operationPageListResponse.errCode != 0) {
            result.success = false;
            result.errorCode = operationPageListResponse.errCode;
            result.errorType = 2;
            return false;
        }
        // Paging is saved before the data check, so even an empty page updates the contexts used
        // by the next request. hasNextPage 1 enables load more and any other value disables it.
        paging = operationPageListResponse.paging;
        mRefreshManager.setLoadMoreEnabled2(operationPageListResponse.paging.hasNextPage == 1);//是否允许加载更多
        //业务体Data为空
        if (Utils.isEmpty(operationPageListResponse.data)) {
            // Example: a load more (1002) that returns no items with hasNextPage 0 counts as
            // success and simply ends the list. The same empty reply to a refresh (1001) fails
            // with -2000 and errorType 1, and processFailed then clears the list.
            if(operationPageListResponse.paging.hasNextPage == 0 && mode == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        mRefreshManager.setLoadMoreEnabled2(operationPageListResponse.paging.hasNextPage == 1);//是否允许加载更多

        // Each TemplateItem is decoded by its itemType and items that fail to decode are skipped.
        // Each remaining item gets groupId as its server id and allows duplicates when duplicate
        // is 1.
        for (int i = 0; i < operationPageListResponse.data.size(); i++) {
            TemplateItem templateItem = operationPageListResponse.data.get(i);
            ObjectCodec codec = mRefreshManager.getCodec();
            LogTools.logDebug2(TAG, "doParseForNetWork  index: " + i + "  itemType = " + templateItem.itemType);
            ItemServerInfo serverInfo = doParseItem(codec, templateItem);
            if (serverInfo != null) {
                serverInfo.setServerId(templateItem.groupId);
                serverInfo.setAllowDuplicate(templateItem.duplicate == 1);
                // handleModle runs before the item is added, giving subclasses a chance to adjust
                // it.
                handleModle(serverInfo);
                data.add(serverInfo);
            }
        }

        // Reached when no item was added, for example when every item failed to decode. It is
        // handled like an empty reply but with errorCode -2001.
        if (data.isEmpty()) {
            if(operationPageListResponse.paging.hasNextPage == 0 && mode == 1002) {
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

    public ItemServerInfo doParseItem(ObjectCodec codec, TemplateItem templateItem) {
        ItemServerInfo serverInfo = null;
        try {
            // The codec chooses the decoder by itemType as a string, so itemType 12 becomes key
            // "12". Any Throwable, including a failed cast, is logged and yields null, which the
            // caller skips.
            serverInfo = (ItemServerInfo) codec.decode(templateItem, templateItem.itemType + "");
        } catch (Throwable e) {
            LogTools.logVerbose2(TAG, "parse error  itemType = " + templateItem.itemType);
        }
        return serverInfo;
    }

    public void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        if (holder == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = holder;
        // The row's model is read from the item view's tag. Only two-actor rows react, and id
        // tells which half was tapped.
        SimpleModel model = (SimpleModel) viewHolder.itemView.getTag();
        if (model instanceof TwoActorItemModel) {

            if (((TwoActorItemModel) model).mOriginData != null) {
                ONATwoActorItem twoItem = ((ONATwoActorItem) (((TwoActorItemModel) model).mOriginData));
                if (id == R.id.left_container) {
                    if (twoItem.leftActor != null && twoItem.leftActor.actorItem != null && twoItem.leftActor.actorItem.action != null) {
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext()
                                , twoItem.leftActor.actorItem.action);
                        View view = viewHolder.itemView.findViewById(R.id.left_container);
                        // Tags the tapped half with the element id account_bar for the report
                        // provider.
                        ReportCenter.getReportProvider().setElementId(view, "account_bar");
                        // hasRedHot is cleared only for type 2 actors, while notifyItemChanged
                        // always redraws just this row.
                        if (twoItem.leftActor.actorItem.type == 2) {
                            twoItem.leftActor.actorItem.hasRedHot = 0;
                        }
                        swipeTarget.getAdapter().notifyItemChanged(position);
                    }
                } else if (id == R.id.right_container) {
                    if (twoItem.rightActor != null && twoItem.rightActor.actorItem != null && twoItem.rightActor.actorItem.action != null) {
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext()
                                , twoItem.rightActor.actorItem.action);
                        View view = viewHolder.itemView.findViewById(R.id.right_container);
                        ReportCenter.getReportProvider().setElementId(view, "account_bar");
                        if (twoItem.rightActor.actorItem.type == 2) {
                            twoItem.rightActor.actorItem.hasRedHot = 0;
                        }
                        swipeTarget.getAdapter().notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * Empty hook called for each decoded item just before it is added to the list.
     */
    public void handleModle(ItemServerInfo serverInfo){
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so follow events stop once the view is
        // destroyed.
        FollowObserver.getInstance().unregisterObserver(iFollowListener);
    }

}
