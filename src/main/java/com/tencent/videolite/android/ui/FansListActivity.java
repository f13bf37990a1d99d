/*
 * Shows a paged list of the fans of the user whose id arrives in the "vuid" intent extra, and
 * keeps each row's follow button in step with follow events and with login. onCreate inflates the
 * layout, and findView wires the views and builds a RefreshManager whose DataParser builds the
 * request, parses each response and rebuilds the paging cursor. The first load starts at once with
 * mode 1003; pull-to-refresh uses 1001 and scrolling near the end uses 1002. A weakly wrapped
 * follow listener is registered for the activity's lifetime. Its callbacks, and a login started
 * from a row, patch follow states straight into the adapter's models and then notify the changed
 * rows.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.CommunityListModel;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityFollowingListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityFollowingListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.List;

import app.account.AccountManager;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import login.callback.LoginResultCallback;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.credit.CreditManager;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;

/**
 * @description: 粉丝列表页面
 */
public class FansListActivity extends CommonActivity {

    public ImageView ivFansListBack;
    public TextView tvFansListName;
    public ImpressionRecyclerView myFansRecyclerView;
    public RefreshManager refreshManager;
    public CommunityFollowingListRequest myFansListRequest;
    public SwipeToLoadLayout myFansSwipe;
    public CommunityEmptyView myFansEmpty;
    public LoadingPlaceHolderView myFansLoading;
    /**
     * Paging cursor sent as the request's pageContext. It is reset to "" for modes 1001 and 1003,
     * and each successful response overwrites it with the server's next pageContext.
     */
    public String pageIndex = "";
    /**
     * Owner whose fans are listed; it stays "" when the intent has no "vuid" extra. It is also
     * compared with the logged-in id to pick the title and the follow states.
     */
    public String userId = "";
    public View view;

    /**
     * Built in the constructor around iFollowListener, so it already exists when onCreate
     * registers it with FollowObserver.
     */
    public WeakFollowListener followListenerWrapper;
    /**
     * Set only when a login dialog opened by a row's follow button succeeds. The next notifyState
     * call consumes it and clears it.
     */
    public boolean isRequestLogin = false;
    /**
     * Arms the refresh that follows a login. The first loginUpdateSuccess or post-login
     * notifyState only sets it to true. After that, each such call runs updateData, which clears
     * the flag before the caller sets it back to true.
     */
    public boolean isLoginSuccess = false;
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String userId, int feedType, int followState) {
            notifyState(userId);
        }

        @Override
        public void followFail(int errCode, String errMsg, String userId) {
            notifyState(userId);
        }

        // On the first call after creation this only arms isLoginSuccess; from the second call on
        // it schedules updateData.
        @Override
        public void loginUpdateSuccess() {
            if (isLoginSuccess) {
                updateData();
            }
            isLoginSuccess = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout exists. A follow event that arrives this early reaches
        // notifyState, which then finds no adapter data and returns.
        FollowObserver.getInstance().registerObserver(followListenerWrapper);
        setContentView(R.layout.activity_fans_list);
        // The extra is read only when it is present, so userId keeps its "" default otherwise.
        if (getIntent().getStringExtra("vuid") != null) {
            userId = getIntent().getStringExtra("vuid");
        }
        // Must run after setContentView and after userId is set, because findView looks up views
        // and updateTitle compares userId.
        findView();
        view = findViewById(R.id.ll_fanslist);
        CreditManager.getInstance().attachView(this, view);
        ReportCenter.getReportProvider().setPageId(this, "page_fanslist");
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered here, balancing the registration in onCreate, before the superclass
        // teardown.
        FollowObserver.getInstance().unregisterObserver(followListenerWrapper);
        CreditManager.getInstance().onPageResume();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        CreditManager.getInstance().onPageResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the credit view each time the page resumes, matching the onPageResume calls
        // in onPause and onDestroy.
        CreditManager.getInstance().attachView(this, view);
    }

    /**
     * Field initializers run before this body, so iFollowListener is already non-null when it is
     * wrapped.
     */
    public FansListActivity() {
        followListenerWrapper = new WeakFollowListener(iFollowListener);
    }

    @Override
    public String getPageId() {
        return "page_fanslist";
    }

    private void findView() {
        ivFansListBack = (ImageView) findViewById(R.id.fans_back_iv);
        tvFansListName = (TextView) findViewById(R.id.fans_list_name_tv);
        ivFansListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansListActivity.this.finish();
            }
        });
        // The title depends only on whether userId equals the logged-in id stored in KvConfig.
        updateTitle();

        myFansSwipe = findViewById(com.example.evvivo.R.id.swipe_to_load_layout);
        myFansRecyclerView = findViewById(com.example.evvivo.R.id.swipe_target);
        myFansEmpty = findViewById(com.example.evvivo.R.id.empty_include);
        myFansLoading = findViewById(com.example.evvivo.R.id.loading_include);
        // Vertical-only layout manager. initRefreshManager casts the recycler's layout manager
        // back to LinearLayoutManager, so this must be set before that call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        myFansRecyclerView.setLayoutManager(layoutManager);

        initRefreshManager();

    }

    private void initRefreshManager() {
        // Load-more is requested on scroll only while it is enabled. doParseForNetWork enables it
        // only when the response's hasNextPage equals 1.
        myFansRecyclerView.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) myFansRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (refreshManager != null) {
                    if (refreshManager.isLoadMoreEnabled()) {
                        refreshManager.requestWithMode(1002);
                    }
                }
            }
        });
        // The empty view shows no button text.
        myFansEmpty.setButtonText("");

        refreshManager = new RefreshManager();
        // Pull refresh, manual and automatic load-more are all on, and load-more starts 5 items
        // before the end. The load callbacks are left empty, so list updates are driven only by
        // the DataParser below.
        refreshManager.setRecyclerView(myFansRecyclerView)
                .setSwipeToLoadLayout(myFansSwipe)
                .setRefreshHeader(new RefreshLinearHeader(this))
                .setLoadingView(myFansLoading)
                .setEmptyView(myFansEmpty)
                .setEmptyDrawable(getResources().getDrawable(com.example.evvivo.R.drawable.icon_user_page_empty))
                .setPullRefreshEnabled(true)
                .setLoadMoreEnabled(true)
                .setAutoLoadMoreEnabled(true)
                .setPreloadCount(5)
                .setLoadingMoreModel(new LoadingMoreModel(
                        getString(com.example.evvivo.R.string.refresh_footer_refreshing),
                        getString(com.example.evvivo.R.string.refresh_footer_empty),
                        getString(com.example.evvivo.R.string.refresh_footer_retry),
                        1))
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List list) {

                    }

                    @Override
                    public void loadMoreSuccess(List list) {

                    }

                    @Override
                    public void refreshMoreFail() {

                    }
                })
                .setDataParser(new DataParser() {

                    @Override
                    public boolean doParseForNetWork(int reqID, Object response, List list, ParseResult parseResult, RequestBuilder requestBuilder, int errorType) {
                        return FansListActivity.this.doParseForNetWork(reqID, response, list, parseResult, requestBuilder, errorType);
                    }

                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {
                        // One request object is created lazily and reused for every page; only
                        // pageContext, and VisitorUserID in updateData, change afterwards.
                        if (myFansListRequest == null) {
                            myFansListRequest = FansListActivity.this.createCommunityListRequest();
                        }
                        // 根据类型改写请求参数
                        if (mode == 1001) {
                            // Modes 1001 and 1003 restart from the first page. For example, a
                            // first load sends "", the response's pageContext is stored in
                            // pageIndex, and the next 1002 load sends that stored value.
                            pageIndex = "";
                            myFansListRequest.pageContext = pageIndex;
                        } else if (mode == 1002) {
                            // Load-more sends the cursor saved by the last successful parse.
                            myFansListRequest.pageContext = pageIndex;
                        } else if (mode == 1003) {
                            pageIndex = "";
                            myFansListRequest.pageContext = pageIndex;
                        }

                        requestBuilder.setPayload(myFansListRequest);
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> list, ParseResult parseResult, int mode) {
                        // If a pull refresh returns no rows (errorType 1 from doParseForNetWork),
                        // the old rows are cleared so the list does not keep stale fans.
                        if (mode == 1001) {
                            if (parseResult != null && parseResult.errorType == 1) {
                                list.clear();
                            }
                        }
                        return super.processFailed(listRefreshHelper, list, parseResult, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int reqID, Object response, List list, ParseResult parseResult, RequestBuilder requestBuilder, int mode, ObjectCodec codec) {
                        // No local cache is parsed; every page comes from the network.
                        return false;
                    }

                    @Override
                    public void onSetRequestingCallback(boolean requesting) {

                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int data, int id) {
                        // Clicks that arrive while the activity is finishing are ignored.
                        if (FansListActivity.this.isFinishing()) {
                            return;
                        }
                        FansListActivity.this.onItemClick(holder, data, id);
                    }
                });

        refreshManager.build();

        // build must run before any request. Mode 1003 then starts the initial load with an empty
        // cursor.
        refreshManager.requestWithMode(1003);
    }

    /**
     * The parameter named errorType carries the refresh mode here; it is compared with 1002, the
     * load-more mode. The method returns true and sets parseResult.success only when rows were
     * added, or when a load-more reaches the end with nothing left.
     */
    private boolean doParseForNetWork(int reqID, Object response, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int errorType) {
        // Only request id 0 is handled; any other id fails without an error type.
        if (reqID != 0) {
            parseResult.success = false;
            return false;
        }
        // The response is assumed to wrap a CommunityFollowingListResponse; a different type would
        // throw ClassCastException.
        Object result = ((ResponseData) response).getResult();
        CommunityFollowingListResponse jo = (CommunityFollowingListResponse) result;

        // A server error code is passed through with errorType 2, so processFailed does not clear
        // the list for it.
        if (jo.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = jo.errCode;
            parseResult.errorType = 2;
            return false;
        }
        // The cursor is updated before the data is checked, so even an empty page moves pageIndex
        // forward.
        pageIndex = jo.pageContext;
        refreshManager.setLoadMoreEnabled2(jo.hasNextPage == 1);
        // An empty page is a normal end only during load-more when hasNextPage is 0. In every
        // other case it is reported as "no data" (-2000) with errorType 1.
        if (Utils.isEmpty(jo.data)) {
            if (jo.hasNextPage == 0 && errorType == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        refreshManager.setLoadMoreEnabled2(jo.hasNextPage == 1);
        // Each entry is wrapped as a CommunityListModel that keeps the raw FollowingRelateInfo as
        // its origin data, which the click and follow-state code later cast back.
        for (int i = 0; i < jo.data.size(); i++) {
            list.add(new CommunityListModel(jo.data.get(i)));
        }
        if (list.size() == 0) {
            if (jo.hasNextPage == 0 && errorType == 1002) {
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
     * listType is fixed at 1. The visitor is the current account and the owner is the page's
     * userId.
     */
    private CommunityFollowingListRequest createCommunityListRequest() {
        CommunityFollowingListRequest request = new CommunityFollowingListRequest();
        request.listType = 1;
        request.pageContext = pageIndex;
        String uid = AccountManager.getInstance().getInnerId();
        request.VisitorUserID = uid;
        request.ownerUserID = userId;
        return request;
    }

    private void onItemClick(RecyclerView.ViewHolder holder, int data, int id) {
        // The adapter stores each row's model as the item view's tag; only CommunityListModel rows
        // are handled.
        SimpleModel m = (SimpleModel) holder.itemView.getTag();
        if (m instanceof CommunityListModel) {
            CommunityListModel mm = (CommunityListModel) m;
            Object originData = mm.mOriginData;
            // Rows without origin data or userInfo are ignored, because every branch below needs
            // userInfo.
            if (originData == null) {
                return;
            }
            FollowingRelateInfo info = (FollowingRelateInfo) originData;
            if (info.userInfo == null) return;
            // The follow button needs a login. Without one, a login dialog opens, and on success
            // isRequestLogin is set before the action runs so that the follow callback triggers
            // the post-login refresh.
            if (id == com.example.evvivo.R.id.community_list_action_tv) {
                if (LoginServer.getInstance().isLoggedIn()) {
                    action(info, mm);
                } else {
                    LoginResultCallback callback = new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            isRequestLogin = true;
                            action(info, mm);
                        }
                    };
                    LoginServer.getInstance().login(FansListActivity.this, "", 0, LoginPageType.LOGIN_DIALOG, callback);
                }
            } else if (id == com.example.evvivo.R.id.community_list_rl) {
                // A tap on the row body opens the target in the user's action.
                ActionUtils.dispatchAction(this, ((FollowingRelateInfo) originData).userInfo.action);
            } else if (id == com.example.evvivo.R.id.vip_icon) {
                // A tap on the VIP icon opens the target in the user's vipAction instead.
                ActionUtils.dispatchAction(this, ((FollowingRelateInfo) originData).userInfo.vipAction);
            }

        }

    }

    /**
     * Called for both follow success and failure, with the affected userId.
     */
    public void notifyState(String userId) {
        // When this callback follows a login from a row, it takes part in the armed refresh (see
        // isLoginSuccess) instead of patching a single row.
        if (isRequestLogin) {
            isRequestLogin = false;
            if (isLoginSuccess) {
                updateData();
            }
            isLoginSuccess = true;

        } else {
            // Each row is scanned. Only rows whose user id equals the event's id are patched,
            // using the state held in CacheHolder; a result of -1 leaves the row unchanged.
            SectionedItemList data = getSimpleDataBuilder();
            if (data == null) return;
            for (int i = 0; i < data.getContentItems().size(); i++) {
                Object model = ((SimpleItem) data.getContentItems().get(i)).getModel();
                if (model instanceof CommunityListModel) {
                    CommunityListModel m = (CommunityListModel) model;
                    // The scan stops at the first row whose userInfo is null, so rows after it are
                    // not updated.
                    if (((FollowingRelateInfo) m.mOriginData).userInfo == null) return;
                    String refUserId = ((FollowingRelateInfo) m.mOriginData).userInfo.userId;
                    if (!TextUtils.isEmpty(userId) && userId.equals(refUserId)) {
                        int followState = CacheHolder.getCache().getFollowState(userId);
                        if (followState != -1) {
                            ((FollowingRelateInfo) m.mOriginData).followState = followState;
                            refreshManager.getListController().getAdapter().notifyItemChanged(i);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the adapter's sectioned items, or null if the adapter is not a SimpleAdapter, if any
     * lookup throws, or if there are no content items. Callers treat null as nothing to update.
     */
    private SectionedItemList getSimpleDataBuilder() {
        try {
            SimpleAdapter adapter = (SimpleAdapter) refreshManager.getListController().getAdapter();
            SectionedItemList sectionedItemList = adapter.getDataBuilder();
            if (Utils.isEmpty(sectionedItemList.getContentItems())) {
                return null;
            }
            return sectionedItemList;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Only follow state 0 starts a follow request. Any other state opens the user's action, so
     * this button never unfollows.
     */
    private void action(FollowingRelateInfo data, CommunityListModel m) {
        int followState = data.followState;
        // 未关注，准备关注
        if (followState == 0) {
            FollowStateBean followStateBean =
                    new FollowStateBean(
                            data.userInfo.userId,
                            followState,
                            false
                    );
            // The request goes through CacheHolder, whose result comes back through FollowObserver
            // into notifyState.
            CacheHolder.getCache().requestFollow(followStateBean, data.userInfo.userType);
        } else {
            // 其他状态，执行用户信息中的 action
            ActionUtils.dispatchAction(this, ((FollowingRelateInfo) m.mOriginData).userInfo.action);
        }
    }

    private void updateTitle() {
        // The logged-in id is read from KvConfig, so after a login updateTitle must run again to
        // switch between the two titles.
        if (((String) KvConfig.userId.get()).equals(userId)) {
            tvFansListName.setText("我的粉丝");
        } else {
            tvFansListName.setText("TA的粉丝");
        }
    }


    //登录成功后，延迟刷新列表中的关注状态
    private void updateData() {
        // Cleared first so the refresh is not triggered twice. loginUpdateSuccess and notifyState
        // set the flag again after calling this method.
        isLoginSuccess = false;
        // Runs 300 ms later, on the handler from HandlerUtils.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTitle();
                // Later pages are requested as the newly logged-in visitor. This assumes
                // createHttp has already created the request.
                myFansListRequest.VisitorUserID = AccountManager.getInstance().getInnerId();
                SectionedItemList data = getSimpleDataBuilder();
                if (data == null) return;
                for (int i = 0; i < data.getContentItems().size(); i++) {
                    Object model = ((SimpleItem) data.getContentItems().get(i)).getModel();
                    if (model instanceof CommunityListModel) {
                        CommunityListModel m = (CommunityListModel) model;
                        if (((FollowingRelateInfo) m.mOriginData).userInfo == null)
                            return;
                        String userId = ((FollowingRelateInfo) m.mOriginData).userInfo.userId;
                        int followState = CacheHolder.getCache().getFollowState(userId);
                        // Rows with no cached state (-1) keep their server value. When the viewer
                        // owns this fans list, every cached row is set to 3. Otherwise the cached
                        // state is copied.
                        if (followState != -1) {
                            if (((String) KvConfig.userId.get()).equals(FansListActivity.this.userId)) {
                                ((FollowingRelateInfo) m.mOriginData).followState = 3;
                            } else {
                                ((FollowingRelateInfo) m.mOriginData).followState = followState;
                            }
                            // A row showing the logged-in user is always forced to 2, whatever was
                            // set above.
                            if (((String) KvConfig.userId.get()).equals(((FollowingRelateInfo) m.mOriginData).userInfo.userId)) {
                                ((FollowingRelateInfo) m.mOriginData).followState = 2;
                            }
                            refreshManager.getListController().getAdapter().notifyItemChanged(i);
                        }
                    }
                }
            }
        }, 300);

    }
}
