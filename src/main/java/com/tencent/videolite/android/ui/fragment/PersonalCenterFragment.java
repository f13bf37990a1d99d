/*
 * Drives the "my" tab page: it builds a vertical list from the models supplied by
 * UserCenterManager, keeps the rows in step with login, account-info, VIP and watch-record
 * changes, and moves the header backgrounds as the list scrolls. onCreate registers a global
 * fragment-lifecycle observer, onCreateView inflates the layout and runs findView then initView,
 * and onViewCreated registers the login, account and watch-record observers and sends the first
 * network requests. The shared models list is the single source for rows: each update method finds
 * a row by model type and notifies that position. The mIsShow flag, set in onResume and cleared in
 * onPause, gates the user-info updates, and onDestroy removes every observer registered earlier.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.VipSettingItemData;
import com.tencent.videolite.android.business.framework.model.SettingItemData;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.DebugModel;
import com.tencent.videolite.android.data.model.MineTabLoginModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.UcenterCfgRequest;
import com.tencent.videolite.android.datamodel.cctvjce.UcenterCfgResponse;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterVipEnterItem;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordPostersV1Request;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordPostersV1Response;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.minetab.MineTabGridListModel;
import com.tencent.videolite.android.minetab.MineTabRectangleListModel;
import com.tencent.videolite.android.minetab.MineTabVipModel;
import com.tencent.videolite.android.minetab.MineTabWatchRecordListModel;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.view.MineTabTopView;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.feed.model.SectionedItemList;
import app.fragment.lifecycle.FragmentLifecycleRegistry;
import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.http.task.BaseRequest;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import app.login.refresh.RefreshLoginHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.RedDotManager;
import app.route2.ActionUtils;
import app.config.flags.AppContextHolder;
import app.common.model.ABTestReporter;
import app.jalmerex.service.JalmeRexManager;
import app.watchrecord.WatchRecordSupplement;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import app.signin.SignInConfigHelper;
import app.ui.util.FormatUtils;
import app.ui.WatchRecordPageManager;
import app.minetab.usercenter.UserCenterManager;
import n.z.h0.a.watchrecord.WatchRecordManager;
import n.z.h0.a.watchrecord.WatchRecordObserver;

import org.greenrobot.eventbus.Subscribe;

public class PersonalCenterFragment extends BaseTabFragment {

    public static final String TAG = "PersonalCenterFragment";


    /**
     * Position of the MineTabLoginModel inside models, found in initView;
     * updateUserHeadAndNickName and updateUserInfo use it to redraw the login row.
     */
    public int loginIndex = 0;
    public ImpressionRecyclerView swipeTarget;
    /**
     * Rows shown by the adapter. Indexes into this list are passed to updateAdapterItem as adapter
     * positions, so each row lookup by model type also gives the position to notify.
     */
    public ArrayList<SimpleModel> models = new ArrayList<>();
    public SimpleAdapter mItemListAdapter;
    public MineTabLoginModel mMineTabLoginModel;
    public MineTabTopView mineTabTopView;
    public View mRootView;

    /**
     * Scroll distance in pixels accumulated from onScrolled deltas. It is clamped at 0 and reset
     * whenever the list reaches the top, then used to offset the background images.
     */
    public float totalDy = 0;
    /**
     * Progress value derived from totalDy in onScrolled; it decides when the header shows the
     * user's head.
     */
    public float alpha;
    /**
     * Last scroll state reported by the RecyclerView.
     */
    public int state;
    public int currentIndex = 0;
    /**
     * One tenth of the screen height, computed once when the class loads; for example a 2000 px
     * screen gives 200 px.
     */
    public static final int TOP_HEIGHT = (int) (AppUIUtils.getScreenHeight() * 0.1);
    /**
     * Set true in onResume and false in onPause; updateUserHeadAndNickName and updateUserInfo
     * return early while it is false, and onResume repeats the refresh.
     */
    public boolean mIsShow;//当前 fragment 是否显示
    public LiteImageView topBigVipBg;
    public LiteImageView bgSmallPic;
    public FrameLayout smallVipBgContainer;
    public LiteImageView topSmallVipBg;
    /**
     * Built by initFreeFlow, either from the server config item or from the local default label
     * and icon; goKingOpen clears its red dot after a click.
     */
    public SettingItemData mFreeFlowItemData;//免流量特权入口数据
    /**
     * Rebuilt by updateVipData on every updateVipItem call and then assigned to each
     * MineTabVipModel row.
     */
    public VipSettingItemData mVipData;

    /**
     * Primary config item from the JalmeRexManager service. goKingOpen uses its action only when
     * the item is valid and its action URL is not empty.
     */
    public UserCenterItem userCenterConfigBean;
    /**
     * Registered in onViewCreated and removed in onDestroy; every branch ends by redrawing the
     * affected rows.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errorCode, String strMsg) {
            LogTools.dispatchAction("SimpleTracer", "PersonalCenterFragmentLogin", "Login", "onLogin");
            // A non-zero error code means the login failed, so no row is touched.
            if (errorCode != 0) {
                return;
            }
            // Replaying onScrolled with a zero delta applies the current totalDy again, so the
            // header head visibility and background offsets match the new login state without any
            // scrolling.
            mScrollListener.onScrolled(swipeTarget, 0, 0);
            updateVipItem();
            updateUserHeadAndNickName();
            updateGridItem();
        }

        @Override
        public void onLogout(LoginType loginType, int errorCode) {
            mScrollListener.onScrolled(swipeTarget, 0, 0);
            updateUserHeadAndNickName();
            updateVipItem();
            updateGridItem();
        }

        @Override
        public void onRefresh(LoginType loginType, int errorCode) {
            LogTools.dispatchAction("SimpleTracer", "PersonalCenterFragmentLogin", "Login", "onRefresh");
            updateUserHeadAndNickName();
            updateGridItem();
        }
    };
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {
        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper userInfoWrapper) {
            // The callback may arrive off the main thread, so the updates are posted through
            // HandlerUtils, the same route updateUserHeadAndNickName uses to reach the main
            // looper.
            HandlerUtils.post(() -> {
                updateUserInfo(userInfoWrapper);
                updateUserHeadAndNickName();
                updateGridItem();
            });
        }
    };
    /**
     * The dispatcher reports resumes for every fragment, so the callback acts only when the
     * resumed fragment is this one.
     */
    public FragmentLifecycleRegistry.FragmentLifecycleObserver mFragLifeCycle = new FragmentLifecycleRegistry.FragmentLifecycleObserver() {
        @Override
        public void onFragmentResumed(Fragment fragment) {
            super.onFragmentResumed(fragment);
            if (fragment == PersonalCenterFragment.this) {
                //界面刷新的时候，去查询最新的观看记录，并更新观看历史的板块
                LogTools.logInfo2("WatchRecordLogic", "refreshWatchRecordData when onresume");
                // Loading from the cache notifies WatchRecordManager observers, and the observer
                // added in onViewCreated then calls refreshWatchRecordView to fetch fresh posters.
                refreshWatchRecordData();

                PageIdProvider.onPageResume("page_my");
            }
        }
    };
    public WatchRecordObserver<WatchRecord, WatchRecordSupplement> mWatchRecordOperateCallback;
    public WatchRecordPageManager mWatchRecordPageManager;
    /**
     * Attached in findView. login callbacks also call it directly with a zero delta to re-apply
     * the header state.
     */
    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            state = newState;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalDy += dy;

            // When the list cannot scroll up any further it is at the top, so the sum is reset;
            // this stops rounding and missed deltas from leaving a non-zero offset.
            if (!recyclerView.canScrollVertically(-1)) {
                totalDy = 0;
            }

            if (totalDy < 0) {
                totalDy = 0;
            }

            // Past the threshold, alpha grows by 1 for every 100 px. With TOP_HEIGHT 200, totalDy
            // 210 gives 0.1 and the head stays hidden, 230 gives 0.3 and it shows, and anything
            // past 300 gives more than 1 and always shows it.
            if (totalDy >= TOP_HEIGHT) {
                alpha = (totalDy - TOP_HEIGHT) / 100;
                if (alpha <= 1) {
                    mineTabTopView.setShowHead(alpha >= 0.2);
                } else {
                    mineTabTopView.setShowHead(true);
                }
            } else {
                // Below the threshold this equals totalDy / TOP_HEIGHT, a value from 0 to 1; for
                // example 100 / 200 gives 0.5, and the head is hidden.
                alpha = totalDy / (TOP_HEIGHT / 100f) / 100;
                mineTabTopView.setShowHead(false);
            }

            // The image content is moved by the same offset as the list. Both views are checked
            // because the layout may lack them.
            if (topBigVipBg != null) {
                topBigVipBg.scrollTo(0, (int) totalDy);
            }

            if (bgSmallPic != null) {
                bgSmallPic.scrollTo(0, (int) totalDy);
            }
        }
    };

    /**
     * Copies the RedDotManager visibility for dotId onto the item and attaches the dot info only
     * when the dot is shown. A null item is ignored.
     */
    private void checkItemRedDot(SettingItemData data, String dotId) {
        if (data != null) {
            boolean isRedDotVisible = RedDotManager.getInstance().isDotVisible(dotId);
            data.setShowRedDot(isRedDotVisible);
            if (isRedDotVisible) {
                data.setRedDotInfo(RedDotManager.getInstance().getDotInfo(dotId));
            }
        }
    }

    /**
     * The page manager is refreshed first so that the first page, starting at 0 with up to 25
     * records, reflects the current local records.
     */
    private WatchRecordPostersV1Request createWatchRecordListRequest() {
        mWatchRecordPageManager.refresh();
        WatchRecordPostersV1Request request = new WatchRecordPostersV1Request();
        // 默认一次请求 25 个
        request.recordList = mWatchRecordPageManager.getRecordPage(0, 25);
        return request;
    }

    /**
     * 从网络解析观看历史
     **/
    private void doParseForNetWork(int code, Object uiData, List list) {
        // Leaves the caller's list empty when the request code is non-zero, when the response
        // errCode is non-zero, or when recordList is empty. Otherwise the list receives at most
        // the first 10 records whose totalTime is not -13. For example, 25 records of which 2 have
        // that value yield the first 10 of the other 23.
        if (code != 0) {
            return;
        }

        ResponseData responseData = (ResponseData) uiData;

        WatchRecordPostersV1Response watchRecordPostersV1Response = (WatchRecordPostersV1Response) responseData.getResult();

        assert watchRecordPostersV1Response != null;

        if (watchRecordPostersV1Response.errCode != 0) {
            return;
        }

        if (Utils.isEmpty(watchRecordPostersV1Response.recordList)) {
            return;
        }

        ArrayList recordArrayList = new ArrayList<>();
        for (int index = 0; index < watchRecordPostersV1Response.recordList.size(); index++) {
            if (watchRecordPostersV1Response.recordList.get(index).totalTime != -13) {
                if (recordArrayList.size() < 10) {
                    recordArrayList.add(watchRecordPostersV1Response.recordList.get(index));
                }
            }
        }
        // The list belongs to the caller and is filled in place, so the onSuccess callback sees
        // the records without a return value.
        list.addAll(recordArrayList);
        mWatchRecordPageManager.refresh();
    }

    /**
     * Must run after mRootView is inflated and before initView, which uses swipeTarget,
     * mineTabTopView and the background views found here.
     */
    private void findView() {
        topBigVipBg = mRootView.findViewById(R.id.big_vip_bg);
        smallVipBgContainer = mRootView.findViewById(R.id.small_bg_container);
        topSmallVipBg = mRootView.findViewById(R.id.small_vip_bg);
        bgSmallPic = mRootView.findViewById(R.id.bg_small_pic);
        swipeTarget = mRootView.findViewById(com.example.evvivo.R.id.swipe_target);
        mineTabTopView = mRootView.findViewById(R.id.header_toolbar);
        swipeTarget.addOnScrollListener(mScrollListener);
    }

    // 去开通免流
    private void goKingOpen(int position) {
        // Tags the clicked row's view with the report element id before the action is dispatched.
        if (swipeTarget.getLayoutManager() != null) {
            View itemView = swipeTarget.getLayoutManager().findViewByPosition(position);
            ReportCenter.getReportProvider().setElementId(itemView, "free_traffic");
        }
        // The server-configured action is used only when the item is valid and has an action with
        // a non-empty URL; any other case dispatches the fixed fallback route.
        if (userCenterConfigBean != null && userCenterConfigBean.valid && userCenterConfigBean.action != null && !TextUtils.isEmpty(userCenterConfigBean.action.url)) {
            ActionUtils.dispatchAction(getContext(), userCenterConfigBean.action);
        } else {
            Action action = new Action();
            action.url = "zalnetia://pelvania.com/KingOpenActivity";
            ActionUtils.dispatchAction(getContext(), action);
        }
        // Marks the entry's red dot as clicked and syncs the item's flag.
        updateClickedAndView(String.valueOf(RedDotManager.DOT_ID_1002), mFreeFlowItemData);
    }

    @Override
    public String getPageId() {
        return "page_my";
    }

    /**
     * Falls back to the default label when the config text is empty. The impression extra carries
     * the label and, when present, the action URL. An invalid or missing config gives an item with
     * only the local icon and label.
     */
    private void initFreeFlow() {
        userCenterConfigBean = JalmeRexManager.getService().getPrimaryItem();
        if (userCenterConfigBean != null && userCenterConfigBean.valid) {
            String content = TextUtils.isEmpty(userCenterConfigBean.text) ? "免流量特权" : userCenterConfigBean.text;
            mFreeFlowItemData = new SettingItemData(userCenterConfigBean.iconUrl, R.drawable.icon_personal_free_flow, null, content, null, false, true);
            initImpression("content=" + content + "&url=" + (userCenterConfigBean.action != null ? userCenterConfigBean.action.url : ""), mFreeFlowItemData);
        } else {
            //默认免流量特权入口
            String content = "免流量特权";
            mFreeFlowItemData = new SettingItemData(R.drawable.icon_personal_free_flow, null, content, null, false, true);
            initImpression("content=" + content, mFreeFlowItemData);
        }

        // The red-dot state is read once when the item is built; later clicks update it through
        // updateClickedAndView.
        checkItemRedDot(mFreeFlowItemData, String.valueOf(RedDotManager.DOT_ID_1002));
    }


    /**
     * Attaches an exposure impression with the given extra string to the item, replacing any
     * earlier one.
     */
    private void initImpression(String extra, SettingItemData item) {
        Impression impression = new Impression("video_jce_poster_exposure", "dynamic_entrance", extra);
        item.setImpression(impression);
    }

    /**
     * Builds the list once per view creation. It prepares the free-flow and VIP data and the
     * backgrounds first, then copies the UserCenterManager models, records the login row (the last
     * match wins if there are several), and adds a debug row at index 4 in debug builds, which
     * needs at least four models.
     */
    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Without an item animator, notifyItemChanged redraws a row in place with no change
        // animation.
        swipeTarget.setItemAnimator(null);
        initFreeFlow();
        updateVipData();
        showBg();
        models.addAll(UserCenterManager.getInstance().getMineTabModels());
        for (int i = 0; i < models.size(); i++) {
            SimpleModel m = models.get(i);
            if (m instanceof MineTabLoginModel) {
                mMineTabLoginModel = (MineTabLoginModel) m;
                mMineTabLoginModel.pageId = getPageId();
                loginIndex = i;
            }
        }
        if (AppContextHolder.isDebug()) {
            models.add(4, new DebugModel());
        }
        // Adapter positions follow the models order, which lets the update methods pass a models
        // index to updateAdapterItem.
        SectionedItemList itemList = new SectionedItemList();
        itemList.appendContentModels(models);
        mItemListAdapter = new SimpleAdapter(swipeTarget, itemList);
        swipeTarget.setAdapter(mItemListAdapter);
        // With a transparent status bar, the toolbar's top margin is set to the status bar height,
        // never below 0, so it sits under the bar.
        if (FullScreenHelper.getInstance().isTransparentStatusBar()) {
            UIHelper.setMargins(mineTabTopView, -100, Math.max(UIHelper.getStatusBarHeight(getActivity()), 0), -100, -100);
        }
    }

    /**
     * 刷新观看历史缓存数据
     */
    private void refreshWatchRecordData() {
        // The cache load runs on a ThreadManager worker; the resulting onRecordsUpdated callback
        // posts back to the main thread itself.
        ThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                WatchRecordManager.getManager().loadRecords(WatchRecordSupplement.createLoadFromCache());
            }
        });
    }

    /**
     * 刷新观看历史板块，从网络拉取
     */
    private void refreshWatchRecordView() {
        // Sends the poster request as a pending JCE post tied to this fragment's lifecycle. On
        // success the parsed list replaces the contents of every MineTabWatchRecordListModel on
        // the main thread, and each such row is redrawn.
        WatchRecordPostersV1Request request = createWatchRecordListRequest();
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int code, RequestData a, ResponseData uiData) {
                        // doParseForNetWork leaves this list empty on any error, so a failed parse
                        // still clears the watch-record rows instead of keeping old posters.
                        final ArrayList list = new ArrayList<>();
                        doParseForNetWork(code, uiData, list);
                        HandlerUtils.post(() -> {
                            for (int i = 0; i < models.size(); i++) {
                                SimpleModel model = models.get(i);
                                if (model instanceof MineTabWatchRecordListModel) {
                                    MineTabWatchRecordListModel model1 = (MineTabWatchRecordListModel) model;
                                    model1.list.clear();
                                    model1.list.addAll(list);
                                    updateAdapterItem(i);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, RequestData req, ResponseData uiData, Throwable error) {
                        error.printStackTrace();
                    }
                }).getRequestType();
        swipeTarget.setItemAnimator(null);
    }

    /**
     * 请求福利入口配置
     */
    private void requestWelfareEntry() {
        // Requests the activity entrance configs. On success it returns early on an empty
        // response, keeps only entries whose type is "2", and takes the last of those.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(new GetActivityEntranceConfigListRequest())
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int code, RequestData request, ResponseData responseData) {
                        LogTools.logDebug2(TAG, "get welfare entry data success.");

                        GetActivityEntranceConfigListResponse response = (GetActivityEntranceConfigListResponse) responseData.getResult();
                        if (response == null || response.configList == null || response.configList.size() == 0) {
                            return;
                        }

                        List<GetActivityEntranceConfigItem> items = new ArrayList<>();
                        for (int i = 0; i < response.configList.size(); i++) {
                            GetActivityEntranceConfigItem configItem = response.configList.get(i);
                            if ("2".equals(configItem.activityEntranceType)) {
                                items.add(configItem);
                            }
                        }

                        if (items.size() <= 0) {
                            return;
                        }

                        GetActivityEntranceConfigItem entryConfig = items.get(items.size() - 1);
                        new Action(entryConfig.actionUrl, "", "", "");
                    }

                    @Override
                    public void onFailure(int code, RequestData request, ResponseData responseData, Throwable error) {
                        LogTools.logDebug2(TAG, "get welfare entry data fail.");
                    }
                }).getRequestType();
    }

    /**
     * The small picture comes from the configured URL, or else a local drawable stretched with
     * FIT_XY. The large background URL is loaded into both top views, and each resizes itself on
     * success; without a URL both show the local default background.
     */
    private void showBg() {

        String smallPic = UserCenterManager.getInstance().getBackgroundSmallPicUrl();
        if (smallPic != null && !TextUtils.isEmpty(smallPic)) {
            ImageRequestBuilder2.create()
                    .loadString(bgSmallPic, smallPic)
                    .execute();
        } else {
            bgSmallPic.setScaleType(ImageView.ScaleType.FIT_XY);
            bgSmallPic.setImageResource(R.drawable.icon_mine_vip_small);
        }

        String bg = UserCenterManager.getInstance().getBackgroundUrl();
        if (bg != null && !TextUtils.isEmpty(bg)) {
            ImageRequestBuilder2.create()
                    .loadString(topSmallVipBg, bg)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {

                        }

                        @Override
                        public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                            // Posted to reach the main thread. The ratio is sampled height divided
                            // by width, so a 1080 x 540 sample gives 0.5.
                            HandlerUtils.post(() -> {
                                if (topSmallVipBg != null && result != null) {
                                    //获取网络背景图的宽高比
                                    int width = result.getSampleWidth();
                                    float radio = (float) result.getSampleHeight() / width;
                                    // Posting to the view waits for a layout pass so that getWidth
                                    // is measured; a 1000 px wide view with ratio 0.5 gets a
                                    // height of 500 px.
                                    topSmallVipBg.post(() -> {
                                        //根据控件宽度，计算出高度
                                        int w = topSmallVipBg.getWidth();
                                        float h = w * radio;
                                        ViewGroup.LayoutParams lp = topSmallVipBg.getLayoutParams();
                                        lp.height = (int) h;
                                        topSmallVipBg.requestLayout();
                                    });
                                }
                            });
                        }

                        @Override
                        public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {

                        }
                    })
                    .execute();

            ImageRequestBuilder2.create()
                    .loadString(topBigVipBg, bg)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {

                        }

                        @Override
                        public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                            // Same resize as the small background: the height follows the view
                            // width times the image's height-to-width ratio.
                            HandlerUtils.post(() -> {
                                if (topBigVipBg != null && result != null) {
                                    //获取网络背景图的宽高比
                                    int width = result.getSampleWidth();
                                    float radio = (float) result.getSampleHeight() / width;
                                    topBigVipBg.post(() -> {
                                        //根据控件宽度，计算出高度
                                        int w = topBigVipBg.getWidth();
                                        float h = w * radio;
                                        ViewGroup.LayoutParams lp = topBigVipBg.getLayoutParams();
                                        lp.height = (int) h;
                                        topBigVipBg.requestLayout();
                                    });
                                }
                            });
                        }

                        @Override
                        public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {

                        }
                    })
                    .execute();
        } else {
            topSmallVipBg.setScaleType(ImageView.ScaleType.FIT_XY);
            topSmallVipBg.setImageResource(R.drawable.bg_mine_top);

            topBigVipBg.setScaleType(ImageView.ScaleType.FIT_XY);
            topBigVipBg.setImageResource(R.drawable.bg_mine_top);
        }
    }

    /**
     * Only reads and logs the list's vertical scroll offset, and only when the user is logged in
     * and both views exist.
     */
    private void showSuspensionTitle() {
        if (LoginServer.getInstance().isLoggedIn() && swipeTarget != null && mineTabTopView != null) {
            int computeVerticalScrollOffset = swipeTarget.computeVerticalScrollOffset();
            LogTools.logVerbose2("PersonalCenterFragment", "atTop == " + computeVerticalScrollOffset);
        }
    }

    /**
     * Skips the notify when the adapter or its data builder does not exist yet, or when pos is
     * past the adapter count; with 5 items, pos 5 is ignored.
     */
    private void updateAdapterItem(int pos) {
        if (mItemListAdapter == null || mItemListAdapter.getDataBuilder() == null || mItemListAdapter.getDataBuilder().getCount() <= pos) {
            return;
        }
        mItemListAdapter.notifyItemChanged(pos);
    }

    /**
     * Acts only while the dot is visible: it reports the click to RedDotManager with a new View
     * and then re-reads the dot state into the item.
     */
    private void updateClickedAndView(String dotId, SettingItemData data) {
        if (RedDotManager.getInstance().isDotVisible(dotId)) {
            RedDotManager.getInstance().onDotClickedById(dotId, new View(getContext()));
            checkItemRedDot(data, dotId);
        }
    }

    /**
     * Redraws every grid row; login and account changes call it because those rows depend on the
     * user state.
     */
    private void updateGridItem() {
        for (int i = 0; i < models.size(); i++) {
            SimpleModel m = models.get(i);
            if (m instanceof MineTabGridListModel) {
                updateAdapterItem(i);
            }
        }
    }

    /**
     * Redraws every rectangle-list row; updateUserInfo calls it when account info arrives.
     */
    private void updatePointsCenter() {
        for (int i = 0; i < models.size(); i++) {
            SimpleModel m = models.get(i);
            if (m instanceof MineTabRectangleListModel) {
                updateAdapterItem(i);
            }
        }
    }

    /**
     * Sends a UcenterCfgRequest as a pending JCE post tied to this fragment's lifecycle; a failure
     * prints the stack trace.
     */
    private void updateUserCredit() {
        UcenterCfgRequest request = new UcenterCfgRequest();
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int code, RequestData a, ResponseData uiData) {
                        UcenterCfgResponse response = (UcenterCfgResponse) uiData.getResult();

                    }

                    @Override
                    public void onFailure(int code, RequestData req, ResponseData uiData, Throwable error) {
                        error.printStackTrace();
                    }
                }).getRequestType();
    }

    /**
     * Returns while the page is hidden; onResume calls it again after setting mIsShow. Calls from
     * another thread post themselves to the main looper and return.
     */
    private void updateUserHeadAndNickName() {
        if (!mIsShow) {
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(() -> updateUserHeadAndNickName());
            return;
        }

        // A logged-in user with account details takes the head, age, sex, poster and nickname from
        // the wrapper; otherwise the head and nickname come from UserAccount. A missing
        // UserAccount keeps isLogin true but sets the login type to NONE.
        if (LoginServer.getInstance().isLoggedIn()) {
            if (mMineTabLoginModel != null) {
                mMineTabLoginModel.isLogin = true;
                UserAccount userAccount = AccountManager.getInstance().getCurrentUserAccount();
                AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
                if (userAccount != null) {
                    if (userInfoWrapper != null && userInfoWrapper.accountUserInfo != null) {
                        mMineTabLoginModel.headImgUrl = userInfoWrapper.accountUserInfo.strHead;
                        mMineTabLoginModel.age = userInfoWrapper.accountUserInfo.strAge;
                        mMineTabLoginModel.strSex = userInfoWrapper.accountUserInfo.strSex;
                        mMineTabLoginModel.decorPoster = userInfoWrapper.accountUserInfo.poster;
                        mMineTabLoginModel.nickName = userInfoWrapper.getHeadNickName();
                    } else {
                        mMineTabLoginModel.headImgUrl = userAccount.getHeadImgUrl();
                        mMineTabLoginModel.nickName = userAccount.getNickName();
                    }
                    mMineTabLoginModel.loginType = LoginServer.getInstance().getMajorLoginType();
                } else {
                    mMineTabLoginModel.loginType = LoginType.NONE;
                }
            }
        } else {
            // On logout the head and nickname are cleared to empty strings and the login type is
            // reset, so the row shows the logged-out state.
            if (mMineTabLoginModel != null) {
                mMineTabLoginModel.isLogin = false;
                mMineTabLoginModel.headImgUrl = "";
                mMineTabLoginModel.nickName = "";
                mMineTabLoginModel.loginType = LoginType.NONE;
            }
        }
        // The login row is redrawn first, then the top bar re-reads the user info.
        updateAdapterItem(loginIndex);
        if (mineTabTopView != null) {
            mineTabTopView.refreshUserInfo();
        }
    }

    /**
     * Copies lottery and check status into the login model, redraws the rectangle rows and the
     * login row, then rebuilds the VIP row. Hidden pages and a null wrapper skip the copy.
     */
    private void updateUserInfo(AccountUserInfoWrapper userInfo) {
        if (!mIsShow) {
            return;
        }
        if (userInfo != null && mMineTabLoginModel != null) {
            mMineTabLoginModel.lottery = userInfo.lottery;
            mMineTabLoginModel.checkStatus = userInfo.checkStatus;
        }
        if (userInfo != null) {
            updatePointsCenter();
        }
        updateAdapterItem(loginIndex);
        updateVipItem();
    }

    /**
     * Picks one of three entries: "vip" for a current VIP, "expired" for a non-VIP whose
     * vipEndTime is non-zero, and "normal" otherwise. For the first two, the subtitle is used as a
     * format string filled with the end date formatted from seconds; a formatting exception is
     * logged and leaves the subtitle empty.
     */
    private void updateVipData() {
        if (AccountManager.getInstance().isVip()) {
            UserCenterVipEnterItem itemVip = UserCenterManager.getInstance().getVipEnterItem("vip");
            String vipDue = "";
            AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
            if (userInfoWrapper != null && userInfoWrapper.accountUserInfo != null && userInfoWrapper.accountUserInfo.vipEndTime != 0) {
                try {
                    if (!TextUtils.isEmpty(itemVip.subTitle)) {
                        vipDue = String.format(itemVip.subTitle, FormatUtils.formatDotDateFromSeconds(userInfoWrapper.accountUserInfo.vipEndTime));
                    }
                } catch (Exception e) {
                    LogTools.logVerbose2(TAG, e.getMessage());
                }
            }
            // A VIP with no end time or an empty subtitle format gets an empty due text.
            mVipData = new VipSettingItemData(itemVip.title, vipDue, itemVip.sales, itemVip.cardImg);
        } else {
            AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
            if (userInfoWrapper != null && userInfoWrapper.accountUserInfo != null && userInfoWrapper.accountUserInfo.vipEndTime != 0) {
                String vipExpireDes = "";
                UserCenterVipEnterItem itemSubtitle = UserCenterManager.getInstance().getVipEnterItem("expired");
                try {
                    if (!TextUtils.isEmpty(itemSubtitle.subTitle)) {
                        vipExpireDes = String.format(itemSubtitle.subTitle, FormatUtils.formatDotDateFromSeconds(userInfoWrapper.accountUserInfo.vipEndTime));
                    }
                } catch (Exception e) {
                    LogTools.logVerbose2(TAG, e.getMessage());
                }
                mVipData = new VipSettingItemData(itemSubtitle.title, vipExpireDes, itemSubtitle.sales, itemSubtitle.cardImg);
            } else {
                UserCenterVipEnterItem itemNormal = UserCenterManager.getInstance().getVipEnterItem("normal");
                mVipData = new VipSettingItemData(itemNormal.title, itemNormal.subTitle, itemNormal.sales, itemNormal.cardImg);
            }
        }
    }

    /**
     * Rebuilds mVipData, pushes it into each VIP row and redraws that row, then shows the large
     * and small VIP backgrounds only for a VIP user.
     */
    private void updateVipItem() {
        updateVipData();
        for (int i = 0; i < models.size(); i++) {
            SimpleModel m = models.get(i);
            if (m instanceof MineTabVipModel) {
                ((MineTabVipModel) m).vipSettingItemData = mVipData;
                updateAdapterItem(i);
            }
        }
        if (AccountManager.getInstance().isVip()) {
            UIHelper.setViewVisibility(topBigVipBg, View.VISIBLE);
            UIHelper.setViewVisibility(smallVipBgContainer, View.VISIBLE);
            UIHelper.setViewVisibility(bgSmallPic, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(topBigVipBg, View.GONE);
            UIHelper.setViewVisibility(smallVipBgContainer, View.GONE);
            UIHelper.setViewVisibility(bgSmallPic, View.GONE);
        }
    }

    /**
     * A configuration change rebinds all rows through the data builder; it does nothing before
     * initView has created the adapter.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mItemListAdapter == null) {
            return;
        }
        mItemListAdapter.notifyChanged(mItemListAdapter.getDataBuilder());
    }

    /**
     * Registered before any view exists; the observer filters on this fragment, so resumes of
     * other fragments are ignored.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentLifecycleRegistry.getDispatcher().registerObserver(mFragLifeCycle);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // findView must run before initView, because initView uses the views it sets.
        mRootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        findView();
        initView();
        ReportCenter.getReportProvider().setPageId(this, "page_my");
        return mRootView;
    }

    /**
     * Removes the observers registered in onCreate and onViewCreated. Detaching the adapter first
     * stops the list from drawing further rows once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        swipeTarget.setAdapter(null);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        WatchRecordManager.getManager().removeObserver(mWatchRecordOperateCallback);
        FragmentLifecycleRegistry.getDispatcher().unregisterObserver(mFragLifeCycle);
    }

    /**
     * Events for other contexts are ignored; the mode value becomes the toolbar's top margin,
     * never below 0.
     */
    @Subscribe
    public void onFullScreenEvent(FullScreenHelper.WeakContextHolder message) {
        if (message.getContext() != getContext()) {
            return;
        }
        UIHelper.setMargins(mineTabTopView, -100, Math.max(message.getMode(), 0), -100, -100);
    }

    /**
     * Asks the top bar to refresh its red dots, if the view exists.
     */
    public void onLoadFinish() {
        if (mineTabTopView != null) {
            mineTabTopView.updateRedDot();
        }
    }

    /**
     * From here until the next onResume, user-info updates return early.
     */
    @Override
    public void onPause() {
        super.onPause();
        mIsShow = false;
    }

    /**
     * Syncs the account and sign-in config, starts the login-ticket refresh check, and redraws the
     * user, credit and VIP state each time the page comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        AccountManager.getInstance().syncAccountInfo();
        SignInConfigHelper.requestConfig("");

        // Must be set before updateUserHeadAndNickName below, which returns early while mIsShow is
        // false.
        mIsShow = true;
        RefreshLoginHelper.getInstance().refresh();
        LogTools.logDebug2("REFRESH_LOGIN_HELPER", "进入个人主页，检查票据刷新的定时任务");
        showSuspensionTitle();
        updateUserHeadAndNickName();
        updateUserCredit();
        updateVipItem();
        MsgCenterLooperServer.getInstance().startLoop(10, false);

        ABTestReporter.reportOnce();
    }

    /**
     * A sign-in config change can affect any row, so the whole adapter is refreshed on the main
     * thread once it exists.
     */
    @Subscribe
    public void onSignInConfigEvent(SignInConfigHelper.SignInConfigChangedEvent signInConfigChangedEvent) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mItemListAdapter != null) {
                    mItemListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Registers the login and account observers and a watch-record observer, then sends the first
     * poster and welfare requests and sizes the small background strip.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
        mWatchRecordOperateCallback = new WatchRecordObserver<WatchRecord, WatchRecordSupplement>() {
            @Override
            public void onRecordsUpdated(List<WatchRecord> records) {
                HandlerUtils.post(() -> {
                    // Record updates can arrive after the activity has gone, so the refresh runs
                    // only while it exists and is not finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        refreshWatchRecordView();
                    }
                });
            }
        };
        WatchRecordManager.getManager().addObserver(mWatchRecordOperateCallback);
        // createWatchRecordListRequest reads this manager, so it must exist before the first
        // refreshWatchRecordView call below.
        mWatchRecordPageManager = new WatchRecordPageManager();
        refreshWatchRecordView();
        requestWelfareEntry();
        // The small background strip is 44 dp plus the status bar tall, and bgSmallPic gets the
        // same top margin, so the picture starts below that strip.
        UIHelper.setLayoutSize(smallVipBgContainer, -100, AppUIUtils.dip2px(44) + UIHelper.getStatusBarHeight(getActivity()));
        UIHelper.setMargins(bgSmallPic, -100, AppUIUtils.dip2px(44) + UIHelper.getStatusBarHeight(getActivity()), -100, -100);
    }
}
