/*
 * Shows the members of one circle, whose id comes from the "circleId" intent extra, as a paged
 * list with pull-to-refresh. Each row can follow that user or open the user's page. onCreate
 * inflates the layout and then calls findView, which wires the views and calls initRefreshManager.
 * That builds a RefreshManager whose DataParser fills one reused CircleUserListRequest from the
 * saved Paging and turns each CircleUserListResponse into CommunityListModel rows. Follow results
 * and login updates arrive through the FollowObserver listener registered in onCreate and removed
 * in onDestroy. They patch follow states in the adapter, and two boolean flags choose between a
 * single-row update and a delayed pass over every row.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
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
import com.tencent.videolite.android.datamodel.cctvjce.CircleUserListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CircleUserListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowingRelateInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import login.callback.LoginResultCallback;
import app.http.task.ResponseData;
import app.credit.CreditManager;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;

/**
 * 圈子成员页面
 */
public class CircleMembersPageActivity extends CommonActivity {

    public TextView tvCircleNumberName;
    public ImageView ivCircleNumberBack;
    public View view;
    /* 以下为圈子粉丝列表元素 */
    public RefreshManager refreshManager;
    public SwipeToLoadLayout myCircleNumberSwipe;
    public ImpressionRecyclerView myCircleNumberRecyclerView;
    public CommunityEmptyView myCircleNumberEmpty;
    public LoadingPlaceHolderView myCircleNumberLoading;
    public CircleUserListRequest myCircleNumberRequest;
    /**
     * Holds the paging block of the last successful response, which createHttp reads to build the
     * next request; it starts empty, so the first request carries no context.
     */
    public Paging paging = new Paging();

    /**
     * Stays empty when the intent has no "circleId" extra, and is copied into the request by
     * createCircleUserListRequest.
     */
    public String circleId = "";

    /**
     * Set only when a follow tap had to open the login dialog first, so the next notifyState call
     * takes the branch that refreshes every row instead of one.
     */
    public boolean isRequestLogin = false;
    /**
     * Acts as a two-call latch: the first of loginUpdateSuccess or a post-login notifyState only
     * sets it, and each later call runs updateData and leaves it set again. For example, login
     * then follow result gives false→true, then true→updateData→true.
     */
    public boolean isLoginSuccess = false;
    /**
     * 关注状态监听
     */

    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String targetUserId, int newFollowState, int oldFollowState) {
            notifyState(targetUserId);
        }

        @Override
        public void followFail(int action, String reason, String targetUserId) {
            notifyState(targetUserId);
        }

        @Override
        public void loginUpdateSuccess() {
            if (isLoginSuccess) {
                updateData();
            }
            isLoginSuccess = true;
        }
    };

    /**
     * The same wrapper instance must be passed to registerObserver in onCreate and
     * unregisterObserver in onDestroy, so it is kept in a field.
     */
    public WeakFollowListener followListenerWrapper = new WeakFollowListener(iFollowListener);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered before the list exists; notifyState and updateData cope with
        // that because getSimpleDataBuilder returns null until rows are loaded.
        FollowObserver.getInstance().registerObserver(followListenerWrapper);
        setContentView(R.layout.circle_number_list_layout);
        if(getIntent().getStringExtra("circleId")!=null){
            circleId = getIntent().getStringExtra("circleId");
        }
        // Needs setContentView to have run. It also builds the refresh manager and fires the first
        // request, so loading starts during onCreate.
        findView();
        view = findViewById(R.id.ll_circle_number_list);
        // The container looked up here is attached again in onResume, so the field must be set
        // before the first resume.
        CreditManager.getInstance().attachView(this, view);

        ReportCenter.getReportProvider().setPageId(this, getPageId());
    }

    @Override
    public String getPageId() {
        return "page_circle_fanslist";
    }

    private void findView(){
        ivCircleNumberBack = findViewById(R.id.circle_number__back_iv);
        tvCircleNumberName = findViewById(R.id.circle_number__list_name_tv);
        ivCircleNumberBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CircleMembersPageActivity.this.finish();
            }
        });
        updateTitle();
         /*圈子成员列表布局初始化*/
        myCircleNumberSwipe = (SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout);
        myCircleNumberRecyclerView = (ImpressionRecyclerView) findViewById(R.id.swipe_target);
        myCircleNumberEmpty = findViewById(R.id.empty_include);
        myCircleNumberLoading = findViewById(R.id.loading_include);
        // Horizontal scrolling is turned off so the vertical list never takes sideways drags.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        myCircleNumberRecyclerView.setLayoutManager(layoutManager);
        initRefreshManager();
    }

    private void updateTitle() {
        tvCircleNumberName.setText("圈子成员");
    }

    private void initRefreshManager() {
        /*设置滑动回调*/
        RecyclerView mRecyclerView = myCircleNumberRecyclerView;
        final LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager)myCircleNumberRecyclerView.getLayoutManager();
        // Scrolling near the end asks for mode 1002, the same flag createHttp answers with the
        // saved pageContext. The null check covers scroll events arriving before refreshManager is
        // assigned below.
        mRecyclerView.addOnScrollListener(new LinearOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore() {
                if (refreshManager != null && refreshManager.isLoadMoreEnabled()) {
                    refreshManager.requestWithMode(1002);
                }
            }
        });
        // An empty button text is set for the empty view.
        myCircleNumberEmpty.setButtonText("");
        refreshManager = new RefreshManager();
        RefreshLinearHeader header = new RefreshLinearHeader(this);
        refreshManager.setRecyclerView(myCircleNumberRecyclerView)
                .setSwipeToLoadLayout(myCircleNumberSwipe)
                .setRefreshHeader(header)
                .setLoadingView(myCircleNumberLoading)
                .setEmptyView(myCircleNumberEmpty)
                .setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty))
                .enableRefresh(true)
                .enableLoadMore(true)
                .enableEmptyView(true)
                .setPreloadCount(5)
                .setLoadingMoreModel(new LoadingMoreModel(getString(R.string.refresh_footer_refreshing),
                        getString(R.string.refresh_footer_empty), getString(R.string.refresh_footer_retry), 1))
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List models) {
                    }

                    @Override
                    public void loadMoreSuccess(List models) {
                    }

                    @Override
                    public void refreshMoreFail() {
                    }
                })
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int flag) {
                        if (myCircleNumberRequest == null) {
                            myCircleNumberRequest = createCircleUserListRequest();
                        }
                        // The three modes differ only in paging context: 1001 sends the saved
                        // refreshContext, 1002 sends the saved pageContext, and 1003 clears both
                        // so the list starts from the first page. Any other flag reuses whatever
                        // the shared request held last.
                        if (flag == 1001) {
                            myCircleNumberRequest.paging.refreshContext = paging != null ? paging.refreshContext : "";
                            myCircleNumberRequest.paging.pageContext = "";
                        } else if (flag == 1002) {
                            myCircleNumberRequest.paging.refreshContext = "";
                            myCircleNumberRequest.paging.pageContext = paging != null ? paging.pageContext : "";
                        }else if(flag == 1003){
                            myCircleNumberRequest.paging.refreshContext = "";
                            myCircleNumberRequest.paging.pageContext = "";
                        }
                        requestBuilder.setPayload(myCircleNumberRequest);
                    }
                    @Override
                    public boolean doParseForLocal(int action, Object page, List items, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int flag, ObjectCodec objectCodec) {
                        return false;
                    }

                    @Override
                    public boolean doParseForNetWork(int action, Object page, List items, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int flag) {
                        return CircleMembersPageActivity.this.doParseForNetWork(action,page,items,parseResult,requestBuilder,flag);
                    }

                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List<?> listData, DataParser.ParseResult result, int flag) {
                        // errorType 1 is what doParseForNetWork sets when a response has no rows.
                        // For mode 1001 the rows already shown are dropped before the default
                        // failure handling runs.
                        if (flag == 1001 && result != null && result.errorType == 1) {
                            listData.clear();
                        }
                        return super.processFailed(helper, listData, result, flag);
                    }

                }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                // Taps that land while the activity is closing are ignored, because handling them
                // would dispatch actions or open a login dialog from a finishing page.
                if (isFinishing()) {
                    return;
                }
                onItemClick(holder, position, id);
            }
        });
        refreshManager.build();

        // The first load uses mode 1003, so it sends empty refresh and page contexts.
        refreshManager.requestWithMode(1003);

    }

    /**
     * Builds the single request object that createHttp keeps reusing; only its paging contexts
     * change between calls.
     */
    private CircleUserListRequest createCircleUserListRequest() {
        CircleUserListRequest result = new CircleUserListRequest();
        result.circleID = circleId;
        result.paging = new Paging();
        return result;
    }

    /**
     * Fills parseResult and returns true only when the response yields rows or marks a clean end
     * of list. Rows are appended to items in server order, one CommunityListModel per entry.
     */
    private boolean doParseForNetWork(int action, Object page, List items, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int flag) {
        // A non-zero action marks a failed network call. It is reported without an error code or
        // type, so processFailed's clearing branch never applies to it.
        if (action != 0) {
            parseResult.success = false;
            return false;
        }

        // The page object is assumed to be a ResponseData carrying a CircleUserListResponse; any
        // other type would fail the cast here.
        CircleUserListResponse response = (CircleUserListResponse) ((ResponseData) page).getResult();

        // A server error code is passed through with errorType 2, which keeps the current rows
        // even on mode 1001.
        if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorType = 2;
            return false;
        }
         /*重置分页信息*/
        paging = response.paging;
        // Paging is replaced before the data is checked, so even an empty reply moves the contexts
        // and decides whether load-more stays on: it stays on only when hasNextPage is 1.
        refreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
        if (Utils.isEmpty((List) response.data)) {
            // An empty page is a success only for load-more when the server says there is no next
            // page; that ends the list without an error. Any other empty reply, including the
            // first load, fails with -2000 and errorType 1 so the empty view can be used.
            if (response.paging.hasNextPage == 0 && flag == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        refreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);

        for (int i = 0; i < response.data.size(); i++) {
            CommunityListModel model = new CommunityListModel(response.data.get(i));
            items.add(model);
        }

        if (items.size() == 0) {
            if (response.paging.hasNextPage == 0 && flag == 1002) {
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

    private void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        // The row model is read from the item view's tag; anything that is not a
        // CommunityListModel with origin data and user info is ignored.
        SimpleModel model = (SimpleModel) holder.itemView.getTag();
        if (model instanceof CommunityListModel) {
            final CommunityListModel info1 = (CommunityListModel) model;
            Object obj = info1.mOriginData;
            if (obj == null) {
                return ;
            }
            final FollowingRelateInfo info = (FollowingRelateInfo)obj;
            if (info.userInfo == null) {
                return ;
            }

            // The follow button acts at once when logged in. Otherwise it shows the login dialog
            // and, on success, marks isRequestLogin before running the same action, so the result
            // is handled by the bulk refresh branch of notifyState.
            if (id == R.id.community_list_action_tv) {//关注按钮
                if (LoginServer.getInstance().isLoggedIn()) {
                    action(info, info1);
                } else {
                    LoginResultCallback loginResultCallback = new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType type) {
                            isRequestLogin = true;
                            action(info, info1);
                        }
                    };
                    LoginServer.getInstance().login(CircleMembersPageActivity.this, "", 0, LoginPageType.LOGIN_DIALOG, loginResultCallback);
                }
            } else if (id == R.id.community_list_rl) {
                FollowingRelateInfo responseData = (FollowingRelateInfo)obj;
                ActionUtils.dispatchAction(this, responseData.userInfo.action);
            }else if (id == R.id.vip_icon) {//vip
                FollowingRelateInfo responseData = (FollowingRelateInfo)obj;
                ActionUtils.dispatchAction(this, responseData.userInfo.vipAction);
            }
        }
    }

    /**
     * A followState of 0 sends a follow request through the shared cache using the user's id and
     * type. Any other state opens the user's action instead of unfollowing.
     */
    private void action(final FollowingRelateInfo info, final CommunityListModel info1) {
        if (info.followState == 0) {
            FollowStateBean bean = new FollowStateBean(info.userInfo.userId, info.followState, false);
            CacheHolder.getCache().requestFollow(bean,info.userInfo.userType);
        } else {
            FollowingRelateInfo responseData = (FollowingRelateInfo)info1.mOriginData;
            ActionUtils.dispatchAction(this, responseData.userInfo.action);
        }
    }

    /**
     * Handles a follow result for targetId. After a login-triggered follow it clears
     * isRequestLogin and feeds the same two-call latch as loginUpdateSuccess. Otherwise it scans
     * the loaded rows, copies the cached state into each row whose user id matches, and redraws
     * that position.
     */
    public void notifyState(String targetId) {
        if (isRequestLogin) {//未登录下关注主播
            isRequestLogin = false;
            if (isLoginSuccess) {
                updateData();
            }
            isLoginSuccess = true;
        } else {//非登录下关注主播
            SectionedItemList dataBuilder = getSimpleDataBuilder();
            if (dataBuilder == null) {
                return;
            }
            for (int i = 0; i < dataBuilder.getContentItems().size(); i++) {
                SimpleItem item = (SimpleItem) dataBuilder.getContentItems().get(i);
                SimpleModel obj = (SimpleModel) item.getModel();
                if (obj instanceof CommunityListModel) {
                    CommunityListModel entity = (CommunityListModel)obj;
                    // A row whose user info is null ends the whole scan, so rows after it keep
                    // their old state.
                    if (((FollowingRelateInfo)entity.mOriginData).userInfo == null) {
                        return;
                    }
                    String userid = ((FollowingRelateInfo)entity.mOriginData).userInfo.userId;
                    if (!TextUtils.isEmpty(targetId) && targetId.equals(userid)) {
                        int newState = CacheHolder.getCache().getFollowState(targetId);
                        // A cached state of -1 leaves the row untouched, so the button only
                        // changes once the cache holds a real value for that user.
                        if (newState != -1) {
                            ((FollowingRelateInfo)entity.mOriginData).followState = newState;
                            refreshManager.getAdapterWrapper().getAdapter().notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the latch and, 500 ms later, re-reads the follow state of every loaded row from the
     * cache after login. The logged-in user's own row is forced to state 2 whether or not the
     * cache knows it.
     */
    private void updateData() {
        isLoginSuccess = false;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                SectionedItemList dataBuilder = getSimpleDataBuilder();
                if (dataBuilder == null) {
                    return;
                }
                for (int i = 0; i < dataBuilder.getContentItems().size(); i++) {
                    SimpleItem item = (SimpleItem) dataBuilder.getContentItems().get(i);
                    SimpleModel obj = (SimpleModel) item.getModel();
                    if (obj instanceof CommunityListModel) {
                        CommunityListModel response = (CommunityListModel)obj;
                        if (((FollowingRelateInfo)response.mOriginData).userInfo == null) {
                            // As in notifyState, a row without user info stops the pass for all
                            // later rows.
                            return;
                        }
                        int newState = CacheHolder.getCache().getFollowState(((FollowingRelateInfo)response.mOriginData).userInfo.userId);
                        if (newState != -1) {
                            // The stored user id is compared against each row, so the current user
                            // is never shown with a follow state taken from the cache.
                            if (((String) KvConfig.userId.getValue()).equals(((FollowingRelateInfo)response.mOriginData).userInfo.userId)) {
                                ((FollowingRelateInfo)response.mOriginData).followState = 2;
                            } else {
                                ((FollowingRelateInfo)response.mOriginData).followState = newState;
                            }
                            refreshManager.getAdapterWrapper().getAdapter().notifyItemChanged(i);
                        } else {
                            if (((String) KvConfig.userId.getValue()).equals(((FollowingRelateInfo)response.mOriginData).userInfo.userId)) {
                                ((FollowingRelateInfo)response.mOriginData).followState = 2;
                                refreshManager.getAdapterWrapper().getAdapter().notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }, 500);
    }

    /**
     * Returns the adapter's item list, or null when there are no content items or when any step
     * throws, such as a null refreshManager or an adapter that is not a SimpleAdapter. Callers
     * treat null as nothing to update.
     */
    private SectionedItemList getSimpleDataBuilder() {
        try {
            SectionedItemList dataBuilder = ((SimpleAdapter) refreshManager.getAdapterWrapper().getAdapter()).getDataBuilder();
            if (Utils.isEmpty(dataBuilder.getContentItems())) {
                return null;
            }
            return dataBuilder;
        } catch (Exception e) {
            return null;
        }

    }

    //生命周期
    @Override
    public void onResume() {
        super.onResume();
        // The credit view is attached again on every resume, not only once in onCreate.
        CreditManager.getInstance().attachView(this, view);
    }

    @Override
    public void onPause() {
        super.onPause();
        CreditManager.getInstance().onPageResume();
    }

    @Override
    public void onDestroy() {
        // The follow listener is removed before super.onDestroy, so follow events stop reaching
        // this activity and its adapter once it is destroyed.
        FollowObserver.getInstance().unregisterObserver(followListenerWrapper);
        CreditManager.getInstance().onPageResume();
        super.onDestroy();
    }

}
