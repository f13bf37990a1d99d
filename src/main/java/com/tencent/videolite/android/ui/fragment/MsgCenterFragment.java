/*
 * Shows one paged, pull-to-refresh list of notifications. The tab name in the MsgParams argument
 * picks the list kind: the interactive list or the follow list. onCreate reads the arguments, and
 * onCreateView builds a RefreshManager whose DataParser does the network work: createHttp fills a
 * reused request object from the shared mPaging, and doParseForNetWork turns each response into
 * list models and stores the response's paging for the next request. The follow list waits for its
 * first ViewPager resume to issue a forced request. The interactive list starts loading when its
 * components are initialised. Row clicks are routed by view type to handlers that set report data
 * and then navigate, show a toast or switch the follow state.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.est.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.feed.FeedScrollListener;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.FollowMsgItem;
import com.tencent.videolite.android.business.framework.model.item.FollowMsgItemModel;
import com.tencent.videolite.android.business.framework.model.item.InteractiveMsgItemModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.InteractiveMsgListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.InteractiveMsgListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MsgListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MsgListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFollowMsgItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAInteractiveMsgItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.model.MsgParams;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.ui.NotificationCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.preload.PreloadStrategy;
import app.ai.digest.markdown.RedDotManager;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.fragment.lifecycle.FragmentLifecycleRegistry;
import login.callback.LoginResultCallback;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import app.pagelist.state.DataParser.ParseResult;
import refresh.ui.api.ClickListener;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.follow.CacheHolder;
import app.follow2.FollowCallback;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;

public class MsgCenterFragment extends CommonFragment {
    public static final String                    TAG                   = "MsgCenterFragment";
    public              Context                   mContext;
    public              MsgParams                 mMsgParams;
    public              View                      mRootView;
    public              ImpressionRecyclerView    mSwipeTarget;
    public              SwipeToLoadLayout         mSwipeToLoadLayout;
    public              LoadingFlashView          mLoadingInclude;
    public              CommunityEmptyView        mEmptyInclude;
    public              RefreshManager            mRefreshManager;
    public              MsgListRequest            mMsgListRequest;
    public              InteractiveMsgListRequest mInteractiveMsgListRequest;
    /**
     * Replaced by the paging object of each successfully parsed response, then read by
     * createAndCustomRequest to fill refreshContext or pageContext on the next request.
     */
    public              Paging                    mPaging               = new Paging();
    /**
     * Stays true until the first load has been issued; clickTabLoad ignores taps while it is true,
     * and the ViewPager resume handler clears it after sending its forced request.
     */
    public              boolean                   isFirstLoad           = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the observer is only attached while the
        // fragment is attached.
        FragmentLifecycleRegistry.getDispatcher().registerObserver(lifeCycle);
    }

    /**
     * 支持FragmentViewPager时间   切换监听
     */
    public              FragmentLifecycleRegistry.FragmentLifecycleObserver lifeCycle = new FragmentLifecycleRegistry.FragmentLifecycleObserver() {

        // The callback is given a Fragment, so the identity check below skips events meant for any
        // other fragment.
        @Override
        public void onFragmentViewPagePaused(Fragment fragment) {
            if (fragment != MsgCenterFragment.this) {
                return;
            }
            if (mSwipeTarget != null) {
                mSwipeTarget.setIsVisibility(false);
            }
        }

        // Besides marking the list visible, the first resume of a follow-list fragment sends one
        // forced request (mode 1003) and clears isFirstLoad, so later resumes do not reload.
        @Override
        public void onFragmentViewPageResumed(Fragment fragment) {
            if (fragment != MsgCenterFragment.this) {
                return;
            }
            if (mSwipeTarget != null) {
                mSwipeTarget.setIsVisibility(true);
            }
            if (isFirstLoad) {
                // The interactive list returns here; initRefreshManager already cleared
                // isFirstLoad for it and started its load with initComponents(true).
                if (isInteractiveMsg()) {
                    return;
                }
                mRefreshManager.requestWithMode(1003);
                isFirstLoad = false;
            }
        }
    };

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onDetach() {
        FragmentLifecycleRegistry.getDispatcher().unregisterObserver(lifeCycle);
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mMsgParams is set before initRefreshManager calls
        // isInteractiveMsg.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(com.pelvania.yangshipin.app.androidp.R.layout.fragment_msg_center, container, false);
        // initView must run before initEvent, because initEvent reads the layout manager set on
        // mSwipeTarget and the RefreshManager created here.
        initView();
        initEvent();
        return mRootView;
    }

    private void initData() {
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The params are stored in the arguments Bundle under this key and are cast straight
            // to MsgParams.
            mMsgParams = (MsgParams) arguments.get("key_msg_params_to_fragment");
        }
    }

    private void initView() {
        mSwipeTarget = mRootView.findViewById(com.example.evvivo.R.id.swipe_target);
        mSwipeToLoadLayout = mRootView.findViewById(com.example.evvivo.R.id.swipe_to_load_layout);
        mLoadingInclude = mRootView.findViewById(com.example.evvivo.R.id.loading_include);
        // Hidden at first; the RefreshManager is handed this view through setLoadingView and takes
        // over showing it.
        mLoadingInclude.setVisibility(View.GONE);
        mEmptyInclude = mRootView.findViewById(com.example.evvivo.R.id.empty_include);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mEmptyInclude.setOnClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Tapping the empty view only starts a login dialog when the user is logged out;
                // after a successful login, refresh() asks for new data with mode 1001.
                boolean loggedIn = LoginServer.getInstance().isLoggedIn();
                if (!loggedIn) {
                    LoginServer.getInstance().login(getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            //登录成功，刷新数据
                            refresh();
                        }
                    });
                }
            }
        });

        initRefreshManager();
    }

    private void initRefreshManager() {
        RefreshLinearHeader refreshTtHeader = new RefreshLinearHeader(getActivity());
        mRefreshManager = new RefreshManager();
        // The empty-view type handed to setEmptyType depends only on the list kind: 5 for
        // interactive, 10 for follow messages.
        int emptyType = isInteractiveMsg() ? 5 : 10;
        // The button starts blank and the first text line is hidden; updateButtonText later sets
        // the login label on the logged-out path and clears it again on every network parse.
        mEmptyInclude.setButtonText("");
        mEmptyInclude.setFirstTextVisibility(View.GONE);
        mRefreshManager.setContentView(mSwipeTarget).setListView(mSwipeToLoadLayout).setRefreshHeader(refreshTtHeader).setLoadingView(mLoadingInclude).setEmptyView(mEmptyInclude)
                .setEmptyTitle("暂无通知")
                .setEmptyIcon(getResources().getDrawable(com.example.evvivo.R.drawable.icon_user_page_empty))
                .setPageModel(new LoadingMoreModel(mContext.getString(com.example.evvivo.R.string.refresh_footer_refreshing), mContext.getString(com.example.evvivo.R.string.refresh_footer_empty), mContext.getString(com.example.evvivo.R.string.refresh_footer_retry),
                        1))
                .setEmptyType(emptyType).setPageCallback(new LoadCallbackAdapter() {
            // The three paging callbacks are left empty, so success and failure here cause no
            // extra work beyond the manager's own handling.
            @Override
            public void refreshMoreFail() {
            }

            @Override
            public void refreshMoreSuccess(List items) {
            }

            @Override
            public void loadMoreSuccess(List items) {
            }
        }).setShowEmpty(true).setAutoLoadMore(true).setRefreshEnabled(true).setParser(new DataParser() {

            @Override
            public boolean processFailed(ListRefreshHelper helper, List<?> models, ParseResult result, int requestType) {
                //未登陆状态
                if (!LoginServer.getInstance().isLoggedIn()) {
                    result.success = false;
                    result.errorCode = -2000;
                    result.errorType = 1;
                    mRefreshManager.setEmptyTitle("登录后查看");
                    mRefreshManager.setEmptyTips(MsgCenterFragment.this.getResources().getString(com.example.evvivo.R.string.empty_tips));
                    updateButtonText("立即登录");
                    return false;
                }
                return super.processFailed(helper, models, result, requestType);
            }

            @Override
            public void onSetRequestingCallback(boolean b) {
            }

            @Override
            public boolean doParseForNetWork(int errCode, Object responseData, List data, ParseResult result, RequestBuilder builder, int mode) {
                // Each network response clears the login button text first, so a later logged-in
                // load does not keep showing the login label.
                updateButtonText("");
                return doParseFromNetWork(errCode, responseData, data, result, builder, mode);
            }

            @Override
            public void createHttp(RequestBuilder builder, int mode) {
                // Called by the manager before each request; mode tells which kind of request it
                // is, and the payload is set on the builder.
                createAndCustomRequest(builder, mode);
            }

        }).setItemClickListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                // Clicks that arrive while the host activity is gone or finishing are dropped,
                // because the handlers toast and dispatch actions through it.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                onItemClick(holder, position, id);
            }
        });
        // The load-fail, end and error titles are applied after the builder chain, before
        // initComponents.
        initRefreshManagerEmptyViewSetting();
        if (isInteractiveMsg()) {
            // Only the interactive list passes true here, and it also clears isFirstLoad, so its
            // ViewPager resume handler never sends the forced request.
            mRefreshManager.initComponents(true);
            isFirstLoad = false;
        } else {
            mRefreshManager.initComponents(false);
        }
    }

    private void updateButtonText(String text) {
        // The text change is posted through HandlerUtils instead of being set directly on the view
        // from the parser callbacks that call this method.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                mEmptyInclude.setButtonText(text);
            }
        });
    }

    private void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        // Each row's itemView carries its model as its tag; the instanceof checks below skip rows
        // whose tag is not the expected model type.
        Object data = holder.itemView.getTag();
        switch (holder.getItemViewType()) {
            // View type 73 is handled as an interactive-message row and receives the clicked child
            // id. View type 74 is handled as a follow-message row and also receives the adapter
            // position, which the follow switch needs. Any other type is ignored.
            case 73: {
                if (data instanceof InteractiveMsgItemModel) {
                    doInteractiveMsgAction((InteractiveMsgItemModel) data, id, holder);
                }
                break;
            }

            case 74: {
                if (data instanceof FollowMsgItemModel) {
                    doFollowMsgAction((FollowMsgItemModel) data, position, id, holder);
                }
                break;
            }
            default:
                break;
        }

    }

    private void doFollowMsgAction(FollowMsgItemModel model, int position, int id, RecyclerView.ViewHolder holder) {
        // Rows without origin data are ignored; mOriginData is then cast to ONAFollowMsgItem for
        // every check below.
        if (model == null || model.mOriginData == null) {
            return;
        }
        View viewById = holder.itemView.findViewById(id);
        // A cancelled account shows "用户已经注销" (the user has deregistered) and still sets report
        // data when an impression exists. It then returns, so neither navigation nor the follow
        // switch runs.
        if (((ONAFollowMsgItem) model.mOriginData).isAccountCanceled) {
            ToastHelper.showShortToast(getActivity(), "用户已经注销");
            if (((ONAFollowMsgItem) model.mOriginData).impression != null) {
                reportView(viewById, ((ONAFollowMsgItem) model.mOriginData).impression.reportKey ,((ONAFollowMsgItem) model.mOriginData).impression);
            }
            return;
        }

        // A tap on the row container sets report data from the item's own impression, then opens
        // the actor's action when the follow item and actor are present.
        if (id == R.id.container) {
            if (((ONAFollowMsgItem) model.mOriginData).impression != null) {
                reportView(viewById, ((ONAFollowMsgItem) model.mOriginData).impression.reportKey, ((ONAFollowMsgItem) model.mOriginData).impression);
            }
            if (((ONAFollowMsgItem) model.mOriginData).followItem != null && ((ONAFollowMsgItem) model.mOriginData).followItem.actorItem != null) {
                ActionUtils.dispatchAction(getActivity(), ((ONAFollowMsgItem) model.mOriginData).followItem.actorItem.action);
            }
        }
        // The follow button acts on followInfo.state: 0 starts following, 1 or 3 opens the actor's
        // page, and any other value does nothing.
        if (id == com.example.evvivo.R.id.attention_tv) {
            if (((ONAFollowMsgItem) model.mOriginData).followItem != null && ((ONAFollowMsgItem) model.mOriginData).followItem.followInfo != null) {
                //未关注的状态
                if (((ONAFollowMsgItem) model.mOriginData).followItem.followInfo.state == 0) {
                    // Without a network, a toast reports that the network is unavailable and the
                    // state is left unchanged.
                    if (!NetworkUtil.isNetworkReady()) {
                        ToastHelper.showShortToast(getContext(), "当前网络不可用");
                        return;
                    }
                    // The model to change is read again from the adapter at the clicked position,
                    // and only when the position is in range. For example, with 5 items position 4
                    // is used, but position 5 is skipped.
                    SimpleAdapter adapter = (SimpleAdapter) mRefreshManager.getAdapterHolder().getAdapter();
                    SectionedItemList dataBuilder = adapter.getDataBuilder();
                    if (dataBuilder.getTotalCount() > position) {
                        SimpleItem itemTmp = dataBuilder.getItem(position);
                        if (itemTmp instanceof FollowMsgItem) {
                            changeFollowState(adapter, ((FollowMsgItem) itemTmp).getModel(), position);
                            if (((ONAFollowMsgItem) model.mOriginData).followItem.impression != null) {
                                // The follow click is reported under element "follow" with state
                                // "1"; the already-followed branch below uses "followed" with
                                // state "2".
                                reportView(viewById, "follow", ((ONAFollowMsgItem) model.mOriginData).followItem.impression, "1");
                            }
                        }
                    }
                } else {
                    if (((ONAFollowMsgItem) model.mOriginData).followItem.followInfo.state == 1 || ((ONAFollowMsgItem) model.mOriginData).followItem.followInfo.state == 3) {
                        if (((ONAFollowMsgItem) model.mOriginData).followItem.impression != null) {
                            // Only when an impression exists is a click event sent for the button
                            // and its report data set; the actor navigation below does not depend
                            // on that.
                            ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, viewById, new HashMap<String, Object>());
                            reportView(viewById, "followed", ((ONAFollowMsgItem) model.mOriginData).followItem.impression, "2");
                        }
                        if (((ONAFollowMsgItem) model.mOriginData).followItem.actorItem != null) {
                            ActionUtils.dispatchAction(getActivity(), ((ONAFollowMsgItem) model.mOriginData).followItem.actorItem.action);
                        }
                    }
                }
            }
        }
    }

    /**
     * 更改关注态
     */
    private void changeFollowState(SimpleAdapter adapter, FollowMsgItemModel model, int position) {
        // Hands a FollowStateBean built from the item's dataKey and current state, plus the
        // userType, to the FollowCallback taken from CacheHolder. Right after that call, the local
        // state is set to 1 without waiting for anything else.
        if (((ONAFollowMsgItem) model.mOriginData).followItem != null && ((ONAFollowMsgItem) model.mOriginData).followItem.followInfo != null) {
            FollowCallback mFollowCallback = CacheHolder.getCache();
            mFollowCallback.onFollowStateChangedWithCode(new FollowStateBean(((ONAFollowMsgItem) model.mOriginData).followItem.followInfo.dataKey,
                    ((ONAFollowMsgItem) model.mOriginData).followItem.followInfo.state, false), ((ONAFollowMsgItem) model.mOriginData).followItem.followInfo.userType);
            ((ONAFollowMsgItem) model.mOriginData).followItem.followInfo.state = 1;
            // Redraws only this row, so the button shows the new followed state.
            adapter.notifyItemChanged(position);
        }
    }


    /**
     * 互动通知点击事件
     */
    private void doInteractiveMsgAction(InteractiveMsgItemModel model, int id, RecyclerView.ViewHolder holder) {
        View viewById = holder.itemView.findViewById(id);
        // The avatar or name opens the sender's profile action, unless the account is cancelled;
        // in that case a toast is shown and no report data is set.
        if (id == com.example.evvivo.R.id.user_icon || id == com.example.evvivo.R.id.user_name) {
            if (((ONAInteractiveMsgItem) model.mOriginData).isAccountCanceled) {
                ToastHelper.showShortToast(getActivity(), "用户已经注销");
                return;
            }
            reportView(viewById, "interaction_item_profile_area", ((ONAInteractiveMsgItem) model.mOriginData).impression);

            if (((ONAInteractiveMsgItem) model.mOriginData).followItem != null && ((ONAInteractiveMsgItem) model.mOriginData).followItem.actorItem != null) {
                ActionUtils.dispatchAction(getActivity(), ((ONAInteractiveMsgItem) model.mOriginData).followItem.actorItem.action);
            }
        }
        // A tap on the body sets the report data and sends a click event first. If the message was
        // deleted, the server-supplied deleteToastMsg is shown instead of opening the message's
        // action.
        if (id == R.id.container) {
            reportView(viewById, "interaction_item_news_area", ((ONAInteractiveMsgItem) model.mOriginData).impression);
            ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, viewById, new HashMap<String, Object>());
            if (((ONAInteractiveMsgItem) model.mOriginData).isMsgDeleted) {
                ToastHelper.showShortToast(getActivity(), ((ONAInteractiveMsgItem) model.mOriginData).deleteToastMsg);
                return;
            }
            ActionUtils.dispatchAction(getActivity(), ((ONAInteractiveMsgItem) model.mOriginData).action);
        }
    }

    /**
     * Sets the element id on the view and the params parsed from the impression's reportParams;
     * impression must not be null, since its field is read directly.
     */
    private void reportView(View view, String elementId, Impression impression) {
        ReportCenter.getReportProvider().setElementId(view, elementId);
        ReportCenter.getReportProvider().setElementParams(view, ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
    }

    /**
     * Same as the three-argument form, but adds a "state" entry to the parsed params before
     * attaching them: "1" from the follow click, "2" from the already-followed click.
     */
    private void reportView(View view, String elementId, Impression impression, String followState) {
        ReportCenter.getReportProvider().setElementId(view, elementId);
        Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
        params.put("state", followState);
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    private void initEvent() {
        //无消息时点击加载消息
        mEmptyInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1003);
                }
            }
        });
        // Reuses the vertical LinearLayoutManager set in initView, which FeedScrollListener needs
        // to find the scroll position.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
        List preloaders = PreloadStrategy.createStrategies();
        FeedScrollListener feedScrollListener = new FeedScrollListener(linearLayoutManager, preloaders) {
            @Override
            public void onLoadMore() {
                if (mRefreshManager == null) {
                    return;
                }
                //当前加载更多，或者不处于可加载更多的状态时，就返回。
                if (!mRefreshManager.isLoadMoreEnabled() || mRefreshManager.isRequesting()) {
                    return;
                }
                // Mode 1002 is the load-more request; createAndCustomRequest fills pageContext
                // from mPaging for it.
                mRefreshManager.requestWithMode(1002);
            }
        };
        mSwipeTarget.addOnScrollListener(feedScrollListener);
    }

    /**
     * Mode 1001 requests only newer data, using the refreshContext from the last response, and it
     * also clears the red-dot count.
     */
    public void refresh() {
        if (mRefreshManager != null) {
            mRefreshManager.requestWithMode(1001);
        }
    }

    private void createAndCustomRequest(RequestBuilder builder, int mode) {
        // Each list kind creates its request object once, on first use, and then changes its three
        // context fields for every later request. A mode other than 1001, 1002 or 1003 sends
        // whatever values the previous request left.
        if (isInteractiveMsg()) {
            if (null == mInteractiveMsgListRequest) {
                mInteractiveMsgListRequest = createInteractiveMsgListRequest();
            }
            //刷新 之刷新新数据
            if (mode == 1001) {
                // For a refresh, only refreshContext is sent. For example, if the last response
                // carried refreshContext "r1", the request sends "r1" with empty pageContext and
                // dataKey.
                mInteractiveMsgListRequest.refreshContext = mPaging != null ? mPaging.refreshContext : "";
                mInteractiveMsgListRequest.pageContext = "";
                mInteractiveMsgListRequest.dataKey = "";

                //刷新则清空角标
                RedDotManager.getInstance().resetSubCount();
                if (getActivity() != null) {
                    ((NotificationCenterActivity) getActivity()).refreshRedNum();
                }
            } else if (mode == 1002) {
                //加载更多时不必刷新之刷新
                mInteractiveMsgListRequest.refreshContext = "";
                // Load more sends only the pageContext from the last paging, so the server
                // continues after the items already shown.
                mInteractiveMsgListRequest.pageContext = mPaging != null ? mPaging.pageContext : "";
                mInteractiveMsgListRequest.dataKey = "";
            } else if (mode == 1003) {
                //强制
                mInteractiveMsgListRequest.refreshContext = "";
                mInteractiveMsgListRequest.pageContext = "";
                mInteractiveMsgListRequest.dataKey = "";
            }

            builder.setPayload(mInteractiveMsgListRequest);
        } else {
            if (null == mMsgListRequest) {
                mMsgListRequest = createMsgListRequest();
            }
            //刷新 之刷新新数据
            if (mode == 1001) {
                mMsgListRequest.refreshContext = mPaging != null ? mPaging.refreshContext : "";
                mMsgListRequest.pageContext = "";
                mMsgListRequest.dataKey = "";

                //刷新则清空角标
                RedDotManager.getInstance().resetTabCount();
                if (getActivity() != null) {
                    ((NotificationCenterActivity) getActivity()).refreshRedNum();
                }
            } else if (mode == 1002) {
                //加载更多时不必刷新之刷新
                mMsgListRequest.refreshContext = "";
                mMsgListRequest.pageContext = mPaging != null ? mPaging.pageContext : "";
                mMsgListRequest.dataKey = "";
            } else if (mode == 1003) {
                //强制
                mMsgListRequest.refreshContext = "";
                mMsgListRequest.pageContext = "";
                mMsgListRequest.dataKey = "";
            }

            builder.setPayload(mMsgListRequest);
        }
    }

    /**
     * All three context fields start empty, so a request built here asks for the first page until
     * createAndCustomRequest fills them.
     */
    private InteractiveMsgListRequest createInteractiveMsgListRequest() {
        InteractiveMsgListRequest interactiveMsgListRequest = new InteractiveMsgListRequest();
        interactiveMsgListRequest.dataKey = "";
        interactiveMsgListRequest.pageContext = "";
        interactiveMsgListRequest.refreshContext = "";
        return interactiveMsgListRequest;
    }

    private MsgListRequest createMsgListRequest() {
        MsgListRequest msgListRequest = new MsgListRequest();
        msgListRequest.dataKey = "";
        msgListRequest.pageContext = "";
        msgListRequest.refreshContext = "";
        return msgListRequest;
    }

    /**
     * Fills data with converted models and sets result; returning true means the page was
     * accepted.
     */
    public boolean doParseFromNetWork(int errCode, Object responseData, List data, ParseResult result, RequestBuilder builder, int mode) {
        // A non-zero transport error code only marks the result as failed; no error code or
        // message is set here.
        if (errCode != 0) {
            result.success = false;
            return false;
        }

        ResponseData responseData1 = (ResponseData) responseData;
        if (responseData1.getResult() == null) {
            result.success = false;
            return false;
        }
        ArrayList<TemplateItem> msgList;
        if (isInteractiveMsg()) {
            InteractiveMsgListResponse response = (InteractiveMsgListResponse) responseData1.getResult();
            // A server-side error is reported with errorType 2 and a message such as "busy
            // errorcode=7" when errMsg is "busy" and errCode is 7.
            if (response.errCode != 0) {
                createResult(result, false, response.errCode, response.errMsg + " errorcode=" + response.errCode, 2);
                return false;
            }
            // Stored before the empty checks, so even an empty page updates the contexts used by
            // the next request.
            mPaging = response.paging;
            msgList = response.msgList;
        } else {
            MsgListResponse response = (MsgListResponse) responseData1.getResult();
            if (response.errCode != 0) {
                createResult(result, false, response.errCode, response.errMsg + " errorcode=" + response.errCode, 2);
                return false;
            }
            mPaging = response.paging;
            msgList = response.msgList;

        }
        //确认是否有下一页 true 则显示 加载中
        mRefreshManager.setLoadMoreEnabled2(mPaging.hasNextPage == 1);
        //数据为空
        if (Utils.isEmpty(msgList)) {
            //暂无更多数据
            if (mPaging.hasNextPage == 0 && mode == 1002) {
                result.success = true;
                return true;
            }
            createResult(result, false, -2000, " 暂无数据", 1);
            return false;
        }

        int size = msgList.size();
        for (int i = 0; i < size; i++) {
            TemplateItem templateItem = msgList.get(i);
            // Each item is converted using its itemType as a string key; items that yield no model
            // are skipped rather than failing the page.
            SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(templateItem, templateItem.itemType + "");
            if (model == null) {
                continue;
            }
            data.add(model);
        }

        // When items arrived but none converted, the same end-of-list rule applies, but any other
        // case fails with -2001.
        if (data.size() == 0) {
            //暂无更多数据
            if (mPaging.hasNextPage == 0 && mode == 1002) {
                result.success = true;
                return true;
            }
            createResult(result, false, -2001, " 暂无数据", 1);
            return false;
        }
        result.success = true;
        return true;
    }

    /**
     * Both the load-fail and end titles are "暂无更多内容" (no more content), and the error title asks
     * the user to retry later because of a network error.
     */
    public void initRefreshManagerEmptyViewSetting() {
        if (mRefreshManager == null) {
            return;
        }
        mRefreshManager.setLoadFailTitle("暂无更多内容");
        mRefreshManager.setEndTitle("暂无更多内容");
        mRefreshManager.setErrorTitle("网络异常，请稍后再试");
    }

    /**
     * Sets all four ParseResult fields together, so a failure never keeps an error code or message
     * from an earlier parse.
     */
    private void createResult(ParseResult result, boolean success, int errorCode, String errorMsg,
                              int errorType) {
        result.success = success;
        result.errorCode = errorCode;
        result.errorMsg = errorMsg;
        result.errorType = errorType;
    }

    /**
     * Tapping the tab again does nothing until the first load has been issued; after that, the
     * list scrolls to the top and a mode 1001 refresh runs.
     */
    public void clickTabLoad() {
        if (mRefreshManager != null) {
            if (isFirstLoad) {
                return;
            }
            mSwipeTarget.scrollToPosition(0);
            mRefreshManager.requestWithMode(1001);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mSwipeTarget != null) {
            this.mSwipeTarget.setIsVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mSwipeTarget != null) {
            this.mSwipeTarget.setIsVisibility(false);
        }
    }

    /**
     * 判断是哪种消息列表
     */
    private boolean isInteractiveMsg() {
        // Chooses the list kind by comparing the tab name with "互动通知" (interactive notifications);
        // mMsgParams, its tabInfo and tabName must be non-null by the time this is called.
        return mMsgParams.tabInfo.tabName.equals("互动通知");
    }

    @Override
    public String getPageId() {
        // The page id used for reporting follows the same list-kind choice.
        return isInteractiveMsg() ? "page_interaction" : "page_message";
    }

}
