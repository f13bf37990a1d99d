/*
 * Shows a paged, pull-to-refresh list of circle cards: either all circles or the ones a user has
 * joined. The server request carries paging contexts that depend on the refresh mode, and the
 * parser turns the response into list items. Join and quit taps first require login, then hand off
 * to the join service. The join service's listener callbacks and RedirectBase events bring the
 * shown join states back in line with the join cache. `paging`, `isRequestLogin` and `isSuccess`
 * are the state shared between the network callbacks, the click handlers and the event handlers.
 */
package com.tencent.videolite.android.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.CircleInfoCardItemModel;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.MyCircleListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyCircleListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACircleInfoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.join.JoinStateBean;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import login.callback.LoginResultCallback;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ClickListener;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.base2.RedirectBase;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;
import app.join.listener.JoinListener;
import app.join.listener.WeakJoinListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCircleFragment extends CommonFragment {

    /**
     * Tag passed to the verbose log when an item fails to decode.
     */
    public static String lTAG = "MyCircleFragment";

    /**
     * Prefix of the request's dataKey; the user id is appended to it in createMyCircleListRequest.
     */
    private static final String REQUEST_KEY = "vuid=";

    /**
     * Read from the arguments; 1 selects the all-circles list and page id, and any other value (0
     * when there are no arguments) selects the personal list.
     */
    public int type;

    public String userId;

    public View mRootView;
    public SwipeToLoadLayout myCircleSwipe;
    public ImpressionRecyclerView myCircleRecyclerView;
    public CommunityEmptyView myCircleEmpty;
    public LoadingPlaceHolderView myCircleLoading;

    public RefreshManager refreshManager;
    public MyCircleListRequest myCircleListRequest;
    /**
     * Paging returned by the last successful response; createHttp copies its refreshContext or
     * pageContext into the next request.
     */
    public Paging paging = new Paging();

    /**
     * Set when a join or quit follows a login prompt; notifyState then refreshes the host title,
     * clears it and posts a RedirectBase.
     */
    public boolean isRequestLogin = false;
    /**
     * Gate for updateData, armed by updateMethod and cleared by updateData itself.
     */
    public boolean isSuccess = false;

    /**
     * joinFail and syncUpdateUI both re-sync the single card with that circle id; joinSuccess does
     * nothing here; dataUpdateSuccess re-reads all card states, but only while isSuccess is armed.
     */
    public JoinListener joinListener = new JoinListener() {
        @Override
        public void joinSuccess(String circleId, int circleState) {
        }

        @Override
        public void joinFail(String circleId, int circleState) {
            notifyState(circleId);
        }

        @Override
        public void syncUpdateUI(String circleId, int circleState) {
            notifyState(circleId);
        }

        @Override
        public void dataUpdateSuccess() {
            if (isSuccess) {
                updateData();
            }
        }
    };

    /**
     * The same wrapper instance is added in onCreateView and removed in onDestroyView, so removal
     * matches what was registered.
     */
    public WeakJoinListener joinListenerWrapper = new WeakJoinListener(joinListener);

    public MyCircleFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view is built, so type and userId are ready for getPageId and for the
        // first request.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this);//eventBus注册
        JoinManager.getJoinService().addListener(joinListenerWrapper);
        mRootView = inflater.inflate(com.pelvania.yangshipin.app.androidp.R.layout.fragment_my_circle, container, false);
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JoinManager.getJoinService().removeListener(joinListenerWrapper);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh manager needs the views found by initView, so it is set up only after the
        // view exists.
        initRefreshManager();
    }

    @Override
    public String getPageId() {
        // The page id goes into every report as cur_pg.pgid, so it follows the list type.
        if (type == 1) {
            return "page_circlelist_all";
        }
        return "page_circlelist_my";
    }

    private void initView() {
        myCircleSwipe = mRootView.findViewById(R.id.swipe_to_load_layout);
        myCircleRecyclerView = mRootView.findViewById(R.id.swipe_target);
        myCircleEmpty = mRootView.findViewById(R.id.empty_include);
        myCircleLoading = mRootView.findViewById(R.id.loading_include);
        // initRefreshManager casts the layout manager to LinearLayoutManager for its scroll
        // listener, so the manager must stay a LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        myCircleRecyclerView.setLayoutManager(layoutManager);
    }

    private void initData() {
        // Without arguments, type stays 0 and userId stays null, so the request key becomes
        // "vuid=null" through string concatenation.
        if (getArguments() != null) {
            type = getArguments().getInt("key_circle_fragment_bundle_type");
            userId = getArguments().getString("userId");
        }
    }

    private void initRefreshManager() {
        // Scrolling near the end asks for the next page (mode 1002), but only while load-more is
        // enabled, which the parser sets from paging.hasNextPage.
        myCircleRecyclerView.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) myCircleRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (refreshManager != null && refreshManager.isLoadMoreEnabled()) {
                    refreshManager.requestWithMode(1002);
                }
            }
        });

        String emptyTitle;
        String emptyTips = "";
        // The empty view's text and button depend on the list type: type 1 uses resource strings
        // and no button.
        if (type == 1) {
            // 全部圈子，空页面
            myCircleEmpty.setButtonText("");
            emptyTitle = getResources().getString(R.string.empty_title);
            emptyTips = getResources().getString(R.string.empty_tips);
        } else {
            // 个人圈子，空页面
            myCircleEmpty.setButtonText("发现更多圈子");
            emptyTitle = "还没加入任何圈子";
            // For the personal list, tapping the empty view switches the host CircleActivity to
            // page 0; the cast requires that host.
            myCircleEmpty.setOnClickListener(new ClickListener() {
                @Override
                public void onClick() {
                    ((CircleActivity) getActivity()).selectPage(0, null);
                }
            });
        }

        // Tapping the empty view reloads from the first page (mode 1003) and passes the click on
        // to the event collector.
        myCircleEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refreshManager != null) {
                    refreshManager.requestWithMode(1003);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        RefreshLinearHeader header = new RefreshLinearHeader(getActivity());
        refreshManager = new RefreshManager();
        // Pull refresh and automatic load-more are on, the empty view is shown when there is no
        // data, and load-more is set to start 5 items before the end.
        refreshManager.setRecyclerView(myCircleRecyclerView).setSwipeToLoadLayout(myCircleSwipe).setRefreshHeader(header).setLoadingView(myCircleLoading)
                .setEmptyView(myCircleEmpty).setEmptyTitle(emptyTitle).setEmptyTips(emptyTips)
                .setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty)).setPullRefreshEnabled(true).setAutoLoadMoreEnabled(true).setShowEmptyView(true).setPreloadCount(5).setLoadingMoreModel(
                new LoadingMoreModel(getActivity().getString(R.string.refresh_footer_refreshing),
                        getActivity().getString(R.string.refresh_footer_empty),
                        getActivity().getString(R.string.refresh_footer_retry), 1))
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List dataList) {
                        // After a refresh, the adapter is rebound with the manager's whole data
                        // source; load-more success and refresh failure need no extra work here.
                        refreshManager.getAdapter().notifyChanged(refreshManager.getDataSource());
                    }

                    @Override
                    public void loadMoreSuccess(List dataList) {
                    }

                    @Override
                    public void refreshMoreFail() {
                    }
                }).setDataParser(new DataParser() {
            @Override
            public void createHttp(RequestBuilder operate, int refreshMode) {
                // The request is built once and reused; only its paging contexts change with the
                // refresh mode.
                if (myCircleListRequest == null) {
                    myCircleListRequest = createMyCircleListRequest();
                }
                // 1001: refresh, 1002: load more, 1003: reload from the first page
                if (refreshMode == 1001) {
                    myCircleListRequest.paging.refreshContext = paging != null ? paging.refreshContext : "";
                    myCircleListRequest.paging.pageContext = "";
                } else if (refreshMode == 1002) {
                    myCircleListRequest.paging.refreshContext = "";
                    myCircleListRequest.paging.pageContext = paging != null ? paging.pageContext : "";
                } else if (refreshMode == 1003) {
                    myCircleListRequest.paging.refreshContext = "";
                    myCircleListRequest.paging.pageContext = "";
                }
                operate.setPayload(myCircleListRequest);
            }

            @Override
            public boolean doParseForNetWork(int reqId, Object responseData, List dataList, ParseResult result, RequestBuilder operate, int refreshMode) {
                // Parsing is delegated to the fragment's method, which also records paging and the
                // load-more flag.
                return MyCircleFragment.this.doParseForNetWork(reqId, responseData, dataList, result, operate, refreshMode);
            }

            @Override
            public boolean doParseForLocal(int resultCode, Object cacheData, List dataList, ParseResult result, RequestBuilder operate, int refreshMode, ObjectCodec dataMapping) {
                // Returning false means no local cache is parsed; only network data fills the
                // list.
                return false;
            }

            @Override
            public boolean processFailed(ListRefreshHelper refreshHelper, List<?> dataList, ParseResult result, int refreshMode) {
                // When a pull refresh comes back with no data (errorType 1), the rows from the
                // earlier load are dropped before the base handling runs; other failures keep
                // them.
                if (refreshMode == 1001 && result != null && result.errorType == 1) {
                    dataList.clear();
                }
                return super.processFailed(refreshHelper, dataList, result, refreshMode);
            }

            @Override
            public void onSetRequestingCallback(boolean isRequest) {
            }
        }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                // Clicks that arrive after the activity is gone or finishing are ignored.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                onItemClick(holder, position, viewId);
            }
        });

        // The manager must be initialised before the first request, which loads page one in mode
        // 1003.
        refreshManager.init();
        refreshManager.requestWithMode(1003);
    }

    private MyCircleListRequest createMyCircleListRequest() {
        MyCircleListRequest myCircleListRequest = new MyCircleListRequest();
        // Example: userId "42" gives dataKey "vuid=42".
        myCircleListRequest.dataKey = REQUEST_KEY + userId;
        myCircleListRequest.type = type;
        myCircleListRequest.paging = new Paging();
        return myCircleListRequest;
    }

    /**
     * A nonzero reqId fails with no error code, and a nonzero errCode fails with errorType 2.
     * Empty data is a success only when loading more with no next page, meaning the list has
     * ended. Any other empty result fails with errorType 1 and code -2000, or -2001 when items
     * arrived but none decoded.
     */
    private boolean doParseForNetWork(int reqId, Object jceStruct, List dataList, DataParser.ParseResult result, RequestBuilder requestBuilder, int refreshMode) {
        if (reqId != 0) {
            result.success = false;
            return false;
        } else {
            // A zero reqId means the payload is a ResponseData whose result is the list response.
            MyCircleListResponse response = (MyCircleListResponse) ((ResponseData) jceStruct).getResult();
            if (response.errCode != 0) {
                result.success = false;
                result.errorCode = response.errCode;
                result.errorType = 2;
                return false;
            } else {
                // Stored so that the next createHttp can continue from this response's contexts.
                paging = response.paging;
                refreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
                if (Utils.isEmpty(response.data)) {
                    if (response.paging.hasNextPage == 0 && refreshMode == 1002) {
                        result.success = true;
                        return true;
                    } else {
                        result.success = false;
                        result.errorCode = -2000;
                        result.errorMsg = "暂无数据";
                        result.errorType = 1;
                        return false;
                    }
                } else {
                    refreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
                    for (int i = 0; i < response.data.size(); ++i) {
                        TemplateItem itemNode = (TemplateItem) response.data.get(i);
                        // Items that fail to decode come back as null and are skipped, so dataList
                        // can stay empty even when response.data is not.
                        ItemServerInfo parseItem = doParseItem(refreshManager.getObjectCodec(), itemNode);
                        if (parseItem != null) {
                            // The server id comes from groupId, and duplicates are allowed only
                            // when the item's duplicate flag is 1.
                            parseItem.setServerId(itemNode.groupId);
                            parseItem.setAllowDuplicate(itemNode.duplicate == 1);
                            dataList.add(parseItem);
                        }
                    }

                    if (dataList.size() == 0) {
                        if (response.paging.hasNextPage == 0 && refreshMode == 1002) {
                            result.success = true;
                            return true;
                        } else {
                            result.success = false;
                            result.errorCode = -2001;
                            result.errorMsg = "暂无数据";
                            result.errorType = 1;
                            return false;
                        }
                    } else {
                        result.success = true;
                        return true;
                    }
                }
            }
        }
    }

    /**
     * The item type number, as a string, selects the decoder; any Throwable is logged and gives
     * null rather than stopping the parse.
     */
    public ItemServerInfo doParseItem(ObjectCodec dataMapping, TemplateItem itemNode) {
        ItemServerInfo item = null;
        try {
            item = (ItemServerInfo) dataMapping.decode(itemNode, String.valueOf(itemNode.itemType));
        } catch (Throwable th) {
            LogTools.logVerbose2(lTAG, "parse error " + " itemType = " + itemNode.itemType);
        }
        return item;
    }

    /**
     * The card model is read from the item view's tag. The join-time view starts the quit flow,
     * the join view starts the join flow, and the row itself runs the card's icon action. Join and
     * quit first show a login dialog when the user is not logged in.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, int position, int viewId) {
        if (holder == null) {
            return;
        }
        SimpleModel model = (SimpleModel) holder.itemView.getTag();
        if (model instanceof CircleInfoCardItemModel) {
            if (((CircleInfoCardItemModel) model).mOriginData != null) {
                ONACircleInfoCardItem circleItem = (ONACircleInfoCardItem) ((CircleInfoCardItemModel) model).mOriginData;
                if (viewId == R.id.my_circle_join_time_tv) {
                    if (!LoginServer.getInstance().isLoggedIn()) {
                        LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                            @Override
                            public void onSuccess(LoginType type) {
                                super.onSuccess(type);
                                // The flag is set before the action, so the notifyState that
                                // follows the join result also updates the title and posts the
                                // redirect event.
                                isRequestLogin = true;
                                quiteCircle(circleItem);
                            }
                        });
                    } else {
                        quiteCircle(circleItem);
                    }
                } else if (viewId == R.id.my_circle_join_tv) {
                    if (!LoginServer.getInstance().isLoggedIn()) {
                        LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                            @Override
                            public void onSuccess(LoginType type) {
                                super.onSuccess(type);
                                isRequestLogin = true;
                                joinCircle(circleItem);
                            }
                        });
                    } else {
                        joinCircle(circleItem);
                    }
                } else if (viewId == R.id.my_circle_rl) {
                    ActionUtils.dispatchAction(holder.itemView.getContext(), circleItem.iconAction);
                }
            }
        }
    }

    private void joinCircle(ONACircleInfoCardItem circleItem) {
        // The bean is built from the card's circle data with UNJOIN as its state; the join service
        // does the rest and reports back through joinListener.
        JoinManager.getJoinService().startJoin(getContext(), new JoinStateBean(circleItem.cirlceItem.circleId, JoinStateBean.UNJOIN, circleItem.cirlceItem.name,
                circleItem.cirlceItem.icon, circleItem.cirlceItem.iconAction, circleItem.cirlceItem.joinTimestampNum));
    }

    private void quiteCircle(ONACircleInfoCardItem circleItem) {
        // The dialog names the circle and how long it has been joined. "退出" reports is_quited "1"
        // and starts the join service with STATE_JOIN. "不退出" reports "0" and only closes the
        // dialog.
        new CommonDialog.Builder(getContext())
                .setPriority(6)
                .setContentText("您已加入【" + circleItem.cirlceItem.name + "】" + circleItem.cirlceItem.joinTimestamp + "，退出后加入天数将清空，请谨慎操作")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "退出", (dialog, which) -> {
                    report(((CommonDialog) dialog).getButton(which), circleItem.impression, "circle_quit_popup", "1");
                    JoinManager.getJoinService().startJoin(getContext(), new JoinStateBean(circleItem.cirlceItem.circleId, JoinStateBean.STATE_JOIN, circleItem.cirlceItem.name,
                            circleItem.cirlceItem.icon, circleItem.cirlceItem.iconAction, circleItem.cirlceItem.joinTimestampNum));
                    dialog.dismiss();
                })
                .setButton(DialogInterface.BUTTON_POSITIVE, "不退出", (dialog, which) -> {
                    report(((CommonDialog) dialog).getButton(which), circleItem.impression, "circle_quit_popup", "0");
                    dialog.dismiss();
                })
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .show();

        // Sends an "imp" exposure for the quit dialog right after it is shown, built from the
        // card's impression reportParams plus eid, cur_pg (ref_pg, pg_stp, pgid) and the common
        // params; nothing is sent without reportParams.
        if (circleItem.impression != null && !TextUtils.isEmpty(circleItem.impression.reportParams)) {
            Map map = ImpressionHelper.parseReportParams(circleItem.impression.reportParams);
            Map udfKv = new HashMap(map);
            udfKv.put("eid", "circle_quit_popup");
            Map curPg = new HashMap();
            Map refPg = new HashMap();
            refPg.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", refPg);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", getPageId() + "");
            udfKv.put("cur_pg", curPg);
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("udf_kv", udfKv);
            hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("imp", hashMap, "");
        }
    }

    /**
     * Builds the same structure as the exposure in quiteCircle but sends a "clck" event, with
     * is_quited placed at the top level rather than inside udf_kv.
     */
    private void report(View view, Impression impression, String eid, String is_quited) {
        if (impression != null && !TextUtils.isEmpty(impression.reportParams)) {
            Map map = ImpressionHelper.parseReportParams(impression.reportParams);
            Map<String, Object> hashMap = new HashMap<>();
            Map udfKv = new HashMap(map);
            udfKv.put("eid", eid);
            hashMap.put("is_quited", is_quited);

            Map curPg = new HashMap();
            Map refPg = new HashMap();
            refPg.put("pgid", ReportCenter.getPrePageId());
            curPg.put("ref_pg", refPg);
            curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPg.put("pgid", getPageId() + "");
            udfKv.put("cur_pg", curPg);

            hashMap.put("udf_kv", udfKv);
            hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", hashMap, "");
        }
    }

    /**
     * Finds the cards whose circle id matches the given one and copies the cached join state into
     * each card's joined field. A state of 0 also resets its joinTimestamp to "1天". Each changed
     * card's content index is notified as the adapter position. An empty circleId matches no card.
     */
    private void notifyState(String circleId) {
        SectionedItemList builder = getSimpleDataBuilder();
        if (builder == null) {
            return;
        }

        for (int i = 0; i < builder.getContentItems().size(); ++i) {
            SimpleItem item = (SimpleItem) builder.getContentItems().get(i);
            SimpleModel model = (SimpleModel) item.getModel();
            if (model instanceof CircleInfoCardItemModel) {
                CircleInfoCardItemModel myCircleModel = (CircleInfoCardItemModel) model;
                if (((ONACircleInfoCardItem) myCircleModel.mOriginData).cirlceItem == null) {
                    return;
                }

                String dataCircleId = ((ONACircleInfoCardItem) myCircleModel.mOriginData).cirlceItem.circleId;
                if (!TextUtils.isEmpty(circleId) && circleId.equals(dataCircleId)) {
                    JoinCacheBean bean;
                    int state;
                    bean = JoinManager.getJoinService().findEntry(circleId);
                    if (bean != null) {
                        state = bean.state;
                        ((ONACircleInfoCardItem) myCircleModel.mOriginData).cirlceItem.joined = state;
                        if (state == 0) {
                            ((ONACircleInfoCardItem) myCircleModel.mOriginData).cirlceItem.joinTimestamp = "1天";
                        }
                        refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(i);
                    }
                }
            }
        }

        // After a login-triggered action, the host title is refreshed once and a RedirectBase is
        // posted, which this fragment's own updateMethod also receives while it is registered.
        if (isRequestLogin) {
            ((CircleActivity) getActivity()).updateTitle();
            isRequestLogin = false;
            EventBus.getDefault().post(new RedirectBase());
        }
    }

    /**
     * Returns null when the adapter has no content items, which tells both callers to do nothing.
     */
    private SectionedItemList getSimpleDataBuilder() {
        SectionedItemList builder = ((SimpleAdapter) refreshManager.getAdapterHolder().getAdapter()).getDataBuilder();
        if (Utils.isEmpty(builder.getContentItems())) {
            return null;
        }
        return builder;
    }

    /**
     * The first event only arms isSuccess. Each later event runs updateData and then re-arms it,
     * so from the second event on, every event reloads the card states.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMethod(RedirectBase event) {
        if (event == null) {
            return;
        }
        if (isSuccess) {
            updateData();
        }
        isSuccess = true;
    }

    /**
     * Clearing isSuccess first means a dataUpdateSuccess arriving before the next RedirectBase
     * will not run this again.
     */
    private void updateData() {
        isSuccess = false;
        // After 200 ms, every card, not just one id, takes its joined state from the join cache,
        // and cards with no cache entry are left alone; joinTimestamp is not changed here.
        HandlerUtils.postDelayed(() -> {
            SectionedItemList builder = getSimpleDataBuilder();
            if (builder == null) {
                return;
            }
            for (int i = 0; i < builder.getContentItems().size(); ++i) {
                SimpleItem item = (SimpleItem) builder.getContentItems().get(i);
                SimpleModel model = (SimpleModel) item.getModel();
                if (model instanceof CircleInfoCardItemModel) {
                    CircleInfoCardItemModel myCircleModel = (CircleInfoCardItemModel) model;
                    if (((ONACircleInfoCardItem) myCircleModel.mOriginData).cirlceItem == null) {
                        return;
                    }

                    JoinCacheBean bean = JoinManager.getJoinService().findEntry(((ONACircleInfoCardItem) myCircleModel.mOriginData).cirlceItem.circleId);
                    if (bean != null) {
                        int state = bean.state;
                        ((ONACircleInfoCardItem) myCircleModel.mOriginData).cirlceItem.joined = state;
                        refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(i);
                    }
                }
            }
        }, 200);
    }
}
