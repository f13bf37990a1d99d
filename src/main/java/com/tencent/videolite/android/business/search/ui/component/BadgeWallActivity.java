/*
 * Shows a user's badge wall: a scrolling list built from a server head-info response, with a
 * header area that shows the badge the user wears and animates it. loadData requests the head
 * info, turns its template items into list models, hands any user-info model to onGetUserInfoModel
 * to draw the header badge, and appends a tab pager model when nav tabs exist. Scrolling the list
 * fades in the toolbar background and shifts the header views by the same accumulated offset.
 * Login changes, badge actions and badge exchanges arrive through the login observer and EventBus
 * subscriptions registered in onCreate and removed in onDestroy, and trigger a full reload or a
 * header-only refresh. The shine and float animators are kept in fields so a new header badge can
 * cancel the old effects first and the badge detail dialog can pause and resume them.
 */
package com.tencent.videolite.android.business.search.ui.component;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.BadgeAnimationHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.TwinkleStarsView;
import com.tencent.videolite.android.business.badge.BadgeDetailDialog;
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager;
import com.tencent.videolite.android.business.framework.model.item.BadgeVPBean;
import com.tencent.videolite.android.business.framework.model.item.BadgeViewPagerModel;
import com.tencent.videolite.android.business.framework.model.item.BadgeWallUserInfoModel;
import com.tencent.videolite.android.business.framework.ui.NestedRecycleView;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallHeadInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallHeadInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallDetailItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.util.FullScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import com.tencent.videolite.android.business.badge.BadgeDialogStateEvent;
import com.tencent.videolite.android.business.badge.event.BadgeActionEvent;
import app.shared.video.core.business.feed.item.click.WearingCardClickListener;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import app.route2.ActionUtils;
import app.feed.model.SectionedItemList;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import com.tencent.videolite.android.event.BadgeExchangeEvent;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;

/**
 * The public view fields are assigned in findView, which must run before loadData or any scroll or
 * login callback touches them.
 */
public class BadgeWallActivity extends CommonActivity {
    public static final String TAG = "BadgeWallActivity";

    public NestedRecycleView rv;
    public RecyclerViewNoBugLinearLayoutManager llMgr;
    public SimpleAdapter adapter;
    /**
     * Single list backing the adapter; every reload clears it, sets the new models and calls
     * notifyChanged so the adapter picks up the change.
     */
    public SectionedItemList dataBuilder = new SectionedItemList();
    public CommonEmptyView emptyOrErrorView;
    public ConstraintLayout headerToolbar;
    public FrameLayout badgeContainer;
    public LiteImageView badgeIv;
    public ImageView bg;
    public ImageView badgeMask;
    public TwinkleStarsView twinkleStarsView;
    public ImageView btnShare;

    // 滚动距离
    public int totalDy;

    /**
     * Last response stored by loadData; reloadHeadData does not replace it. getBadgeCount reads
     * its nav tabs, and the view pager model receives the same object.
     */
    public BadgeWallHeadInfoResponse headInfoResponse;
    /**
     * Share action from the same response, dispatched by the share button only once getBadgeCount
     * is nonzero, which needs a loaded response.
     */
    public Action shareItem;

    // 闪光动画相关成员变量
    public BadgeAnimationHelper.ShineOverlayView currentShineView;
    /**
     * Held so cleanupShineEffect can cancel the effects before a new badge is shown and pauseAni
     * and resumeAni can act on them; null when no effect is active.
     */
    public ValueAnimator currentShineAnimator;
    public ObjectAnimator currentFloatAnimator;

    /**
     * Reloads the wall after a successful login; a nonzero errCode is ignored, and logout and
     * refresh do nothing.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errCode, String msg) {
            if (errCode != 0) {
                return;
            }
            // 重置滚动距离
            totalDy = 0;
            // Resetting totalDy and running the scroll listener with zero deltas gives alpha 0, so
            // the toolbar turns transparent and the header views scroll back to offset 0 before
            // the list is emptied.
            mScrollListener.onScrolled(rv, 0, 0);

            // Emptying the adapter first removes the old content while the reload is pending; the
            // load itself runs 200 ms later through HandlerUtils.
            dataBuilder.clear();
            adapter.notifyChanged(dataBuilder);
            HandlerUtils.postDelayed(() -> loadData(), 200);
        }

        @Override
        public void onLogout(LoginType loginType, int i) {

        }

        @Override
        public void onRefresh(LoginType loginType, int i) {

        }
    };

    /**
     * Keeps totalDy as the running vertical offset of the list and derives every header effect
     * from it.
     */
    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is summed on each callback; when the list cannot scroll up it is at the top, so
            // the sum is forced to 0 there, and it is also clamped at 0 from below.
            totalDy += dy;
            if (!recyclerView.canScrollVertically(-1)) {
                totalDy = 0;
            }
            if (totalDy < 0) {
                totalDy = 0;
            }
            // alpha grows linearly over the first 375 px of scroll and is capped at 1: totalDy 150
            // gives 0.4, totalDy 600 gives 1.
            int sliderMaxScrollHeight = 375;
            float alpha = totalDy / (float) sliderMaxScrollHeight;
            if (alpha > 1) {
                alpha = 1;
            }

            LogTools.logVerbose2(TAG, "alpha: " + alpha);
            if (headerToolbar != null) {
                updateHeaderToolbarBackground(alpha);
            }

            // scrollTo takes an absolute position, which is why the accumulated totalDy is passed
            // rather than dy; the background, mask, stars and badge all move by the same offset.
            if (bg != null) {
                bg.scrollTo(0, totalDy);
            }
            if (badgeMask != null) {
                badgeMask.scrollTo(0, totalDy);
            }
            if (twinkleStarsView != null) {
                twinkleStarsView.scrollTo(0, totalDy);
            }
            if (badgeContainer != null) {
                badgeContainer.scrollTo(0, totalDy);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_wall);

        // findView must come first, since the load callbacks write to the adapter, empty view and
        // header views it assigns.
        findView();
        // The load starts whether or not the user is logged in; when not, a login dialog also
        // opens, and a later successful login reloads through mLoginCallback registered below.
        loadData();
        if (!LoginServer.getInstance().isLoggedIn()) {
            // 触发登录
            LoginServer.getInstance().login(this, "", 1, LoginPageType.LOGIN_DIALOG);
        }
        LoginServer.getInstance().registerObserver2(mLoginCallback);

        // Registers the Subscribe handlers for dialog state, badge action and badge exchange
        // events; onDestroy unregisters them together with the login observer.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        EventBus.getDefault().unregister(this);
    }

    private void findView() {
        emptyOrErrorView = findViewById(R.id.empty_or_error_view);
        rv = findViewById(R.id.swipe_target);
        // Horizontal scrolling is switched off in the layout manager, so only vertical drags move
        // the list.
        llMgr = new RecyclerViewNoBugLinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rv.setLayoutManager(llMgr);
        adapter = new SimpleAdapter(rv, dataBuilder);
        rv.setAdapter(adapter);

        // Back closes the page and reports the click to EventCollector.
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            finish();
            EventCollector.getInstance().onViewClicked(v);
        });

        FullScreens.setStatusBarTransparent(this);
        FullScreens.setStatusBarDarkText(this);

        // 添加状态栏的高度
        headerToolbar = findViewById(R.id.header_toolbar);
        // The top margin equals the status bar height so the toolbar sits below the transparent
        // status bar set just above.
        UIHelper.setMargins(headerToolbar, -100, UIHelper.getStatusBarHeight(this), -100, -100);

        badgeContainer = findViewById(R.id.badge_container);
        badgeIv = findViewById(R.id.badge_iv);
        twinkleStarsView = findViewById(R.id.twinkle_stars);
        twinkleStarsView.resize(AppUIUtils.dip2px(190), AppUIUtils.dip2px(180), AppUIUtils.dip2px(93), AppUIUtils.dip2px(154));

        bg = findViewById(R.id.bg);
        badgeMask = findViewById(R.id.badge_mask);
        rv.addOnScrollListener(mScrollListener);

        btnShare = findViewById(R.id.btn_share);
        // Checks run in order: network, then login, then badge count; only when all pass is
        // shareItem dispatched. The click is reported to EventCollector in every case.
        btnShare.setOnClickListener(v -> {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastHelper.showShortToast(getApplicationContext(), "网络不可用，请稍后再试");
            } else if (!LoginServer.getInstance().isLoggedIn()) {
                // 触发登录
                LoginServer.getInstance().login(this, "", 1, LoginPageType.LOGIN_DIALOG);
            } else {
                int badgeCount = getBadgeCount();
                if (badgeCount == 0) {
                    ToastHelper.showShortToast(this, "暂无勋章可分享");
                } else {
                    // 分享
                    ActionUtils.dispatchAction(this, shareItem);
                }
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        // Tags the share button with the element id share for page reporting.
        PageReportHelper.getInstance().setElementId(btnShare, "share");
    }

    /**
     * Parses the text after the first five characters of the second nav tab name as an int. No
     * response yet, fewer than two tabs, or any exception from substring or parsing yields 0,
     * which the share button treats as nothing to share.
     */
    private int getBadgeCount() {
        int count = 0;
        if (headInfoResponse != null) {
            ArrayList<NavTabInfo> navTabList = headInfoResponse.navTabList;
            if (navTabList != null && navTabList.size() > 1) {
                NavTabInfo navTabInfo = headInfoResponse.navTabList.get(1);
                try {
                    count = Integer.parseInt(navTabInfo.tabName.substring(5));
                } catch (Exception e) {
                    count = 0;
                }
            }
        }

        return count;
    }

    /**
     * Builds an ARGB colour whose alpha comes from the scroll ratio and whose RGB part is fixed at
     * 0x1D1B28.
     */
    private void updateHeaderToolbarBackground(float alpha) {
        // 黑色的透明度从0.0到1.0，16进制从0x00到0xFF
        int i = (int) (alpha * 0xFF) << 24;
        int r = 0x1D << 16;
        int g = 0x1B << 8;
        int b = 0x28;
        // 修改Toolbar背景色
        headerToolbar.setBackgroundColor(i | r | g | b);
    }

    /**
     * Full load: fetches head info and rebuilds the whole list. Without network it shows the
     * no-network view and sends no request.
     */
    private void loadData() {
        if (!NetworkUtils.isNetworkAvailable()) {
            showNetError();
            return;
        }

        // 加载勋章墙数据
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(createBadgeWallHeadInfoRequest())
                .build()
                .enqueue(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                        // 更新数据
                        headInfoResponse = (BadgeWallHeadInfoResponse) response.getData();
                        if (headInfoResponse == null) {
                            return;
                        }
                        shareItem = headInfoResponse.shareAction;
                        // Hides an error view left by an earlier failure and stops it taking
                        // clicks.
                        UIHelper.setViewVisibility(emptyOrErrorView, View.GONE);
                        emptyOrErrorView.setClickable(false);

                        ArrayList<TemplateItem> headDatas = headInfoResponse.headDatas;
                        List<SimpleModel> list = generateModel(headDatas);
                        // 获取用户信息
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) instanceof BadgeWallUserInfoModel) {
                                BadgeWallUserInfoModel model = (BadgeWallUserInfoModel) list.get(i);
                                onGetUserInfoModel(model);
                            }
                        }

                        // The tab pager model is appended after the head models only when at least
                        // one nav tab exists, and receives this activity and the full response for
                        // its pages.
                        if (headInfoResponse.navTabList != null && !headInfoResponse.navTabList.isEmpty()) {
                            BadgeViewPagerModel vpModel = new BadgeViewPagerModel(new BadgeVPBean());
                            vpModel.navTabInfos = headInfoResponse.navTabList;
                            vpModel.parentActivity = BadgeWallActivity.this;
                            vpModel.headInfoResponse = BadgeWallActivity.this.headInfoResponse;
                            list.add(vpModel);
                        }

                        // The list is swapped inside a HandlerUtils post, queued after the
                        // user-info updates posted above.
                        HandlerUtils.post(() -> {
                            dataBuilder.clear();
                            dataBuilder.setData(list);
                            adapter.notifyChanged(dataBuilder);
                        });
                    }

                    @Override
                    public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable throwable) {
                        // A failure logs the code and throwable, then shows the generic error view
                        // whose refresh retries loadData.
                        LogTools.logVerbose2(TAG, "onFailure 接口请求错误 errorCode: " + errorCode);
                        LogTools.logVerbose2(TAG, "onFailure 接口请求错误 throwable: " + throwable.toString());

                        showError();
                    }
                });
    }

    /**
     * Header-only refresh after a badge action: it builds models from a new response but uses only
     * the first user-info model, to redraw the header badge. The list, headInfoResponse and
     * shareItem stay as they were, and without network nothing happens.
     */
    private void reloadHeadData() {
        if (!NetworkUtils.isNetworkAvailable()) {
        } else {
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setRequest(createBadgeWallHeadInfoRequest())
                    .build()
                    .enqueue(new BaseRequest.RequestCallback() {
                        @Override
                        public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                            BadgeWallHeadInfoResponse response1 = (BadgeWallHeadInfoResponse) response.getData();
                            if (response1 == null) {
                                return;
                            }
                            ArrayList<TemplateItem> headDatas = response1.headDatas;
                            List<SimpleModel> list = generateModel(headDatas);
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) instanceof BadgeWallUserInfoModel) {
                                    BadgeWallUserInfoModel model = (BadgeWallUserInfoModel) list.get(i);
                                    onGetUserInfoModel(model);
                                    // Stops at the first match, unlike loadData, which handles
                                    // every user-info model.
                                    break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * loadData and reloadHeadData both send a request built here, so they ask for the same head
     * data.
     */
    private BadgeWallHeadInfoRequest createBadgeWallHeadInfoRequest() {
        BadgeWallHeadInfoRequest request = new BadgeWallHeadInfoRequest();
        request.tabName = "";
        return request;
    }

    @NonNull
    private List<SimpleModel> generateModel(ArrayList<TemplateItem> headDatas) {
        List<SimpleModel> list = new ArrayList<>();
        for (int i = 0; i < headDatas.size(); i++) {
            TemplateItem templateItem = headDatas.get(i);
            SimpleModel simpleModel = (SimpleModel) Jce2ModelUtils.createModel(templateItem, "" + templateItem.itemType);
            if (simpleModel != null) {
                list.add(simpleModel);
            }
        }
        return list;
    }

    /**
     * Redraws the header badge for one user-info model; all view work is posted through
     * HandlerUtils.
     */
    private void onGetUserInfoModel(BadgeWallUserInfoModel model) {
        HandlerUtils.post(() -> {
            if (model == null) {
                return;
            }
            LogTools.logVerbose2(TAG, "onGetUserInfoModel isWear: " + model.mOriginData.isWear);
            // 加载勋章
            ImageRequestBuilder2.create().placeholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .error(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .into(badgeIv, model.mOriginData.badge.image.url)
                    .execute();

            // 清理之前的闪光效果
            cleanupShineEffect();

            // 如果是佩戴勋章，显示闪光效果和点击事件
            if (model.mOriginData.isWear) {
                // A worn badge gets the shine and float effects, the wearing-card click and the
                // stars; because cleanupShineEffect ran first, any earlier effect is gone before
                // the new one starts.
                setupShineEffect(model.mOriginData.badge);
                badgeContainer.setOnClickListener(new WearingCardClickListener(this, model));
                UIHelper.setViewVisibility(twinkleStarsView, View.VISIBLE);
            } else {
                // An unworn badge clears the click listener and hides the stars, and no animation
                // runs since the earlier ones were cancelled.
                badgeContainer.setOnClickListener(null);
                UIHelper.setViewVisibility(twinkleStarsView, View.INVISIBLE);
            }
            // Reporting id and params are attached only when the badge has impression data.
            if (model.mOriginData.badge.impression != null) {
                PageReportHelper.getInstance().setElementId(badgeContainer, "wearing_card");
                PageReportHelper.getInstance().setElementParams(badgeContainer, ReportParamsParser.toMap(model.mOriginData.badge.impression.reportParams));
            }
        });
    }

    /**
     * 设置闪光效果
     */
    private void setupShineEffect(ONABadgeWallDetailItem detailItem) {
        // 首先加载图片以获取Bitmap
        ImageRequestBuilder2.create().placeholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .error(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .into(badgeIv, detailItem.image.url)
                .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                    @Override
                    public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {
                    }

                    @Override
                    public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult response, Bitmap bitmap) {
                        // The overlay is built from the decoded bitmap, sized from badgeIv's
                        // layout params and added to badgeContainer, then the shine animator
                        // starts; if the detail dialog is already open it is paused at once,
                        // matching the state pauseAni would leave.
                        HandlerUtils.post(() -> {
                            // 创建简化的闪光覆盖层
                            currentShineView = BadgeAnimationHelper.createShineOverlay(badgeIv, bitmap);

                            // 将闪光覆盖层添加到容器中
                            FrameLayout.LayoutParams shineParams = new FrameLayout.LayoutParams(
                                    badgeIv.getLayoutParams().width,
                                    badgeIv.getLayoutParams().height);

                            badgeContainer.addView(currentShineView, shineParams);

                            // 开始闪光动画
                            currentShineAnimator = BadgeAnimationHelper.startShineAnimation(currentShineView);
                            currentShineAnimator.start();

                            // 如果弹窗已经弹起，暂停动画
                            if (BadgeDetailDialog.isShowing()) {
                                pauseAni();
                            }
                        });
                    }

                    // On image failure no overlay or shine animator is created; the float
                    // animation below still runs.
                    @Override
                    public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult response) {
                    }
                }).execute();

        // 开始勋章上下抖动动画
        currentFloatAnimator = BadgeAnimationHelper.startBounceAnimation(badgeContainer);
        // The float animator starts right away on badgeContainer, without waiting for the image
        // load.
        currentFloatAnimator.start();
    }

    /**
     * 清理闪光效果
     */
    private void cleanupShineEffect() {
        // 取消动画
        if (currentShineAnimator != null) {
            // Cancelled and set to null so pauseAni, resumeAni and the next cleanup skip it.
            currentShineAnimator.cancel();
            currentShineAnimator = null;
        }

        // 取消抖动动画
        if (currentFloatAnimator != null) {
            currentFloatAnimator.cancel();
            currentFloatAnimator = null;
        }

        // 移除闪光覆盖层
        if (currentShineView != null && currentShineView.getParent() != null) {
            // The overlay is removed and forgotten only when it is attached to a parent.
            badgeContainer.removeView(currentShineView);
            currentShineView = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Follows the badge detail dialog: pauses the badge effects and hides the stars while it
     * shows, and resumes them when it closes.
     */
    @Subscribe
    public void onBadgeDetailDialogShowEvent(BadgeDialogStateEvent event) {
        if (event.isShowing()) {
            pauseAni();
        } else {
            resumeAni();
        }
    }

    /**
     * Resumes only animators that are paused, so one that is cancelled, never started or still
     * running is left alone; the stars are set visible after that.
     */
    private void resumeAni() {
        // 恢复闪光动画
        if (currentShineAnimator != null && currentShineAnimator.isPaused()) {
            currentShineAnimator.resume();
        }

        // 恢复浮动动画
        if (currentFloatAnimator != null && currentFloatAnimator.isPaused()) {
            currentFloatAnimator.resume();
        }

        UIHelper.setViewVisibility(twinkleStarsView, View.VISIBLE);
    }

    /**
     * Pauses only running animators, so a second call or a call with no active effect changes
     * nothing but hiding the stars.
     */
    private void pauseAni() {
        // 暂停闪光动画
        if (currentShineAnimator != null && currentShineAnimator.isRunning()) {
            currentShineAnimator.pause();
        }

        // 暂停浮动动画
        if (currentFloatAnimator != null && currentFloatAnimator.isRunning()) {
            currentFloatAnimator.pause();
        }

        // 隐藏星星动画
        UIHelper.setViewVisibility(twinkleStarsView, View.INVISIBLE);
    }

    /**
     * A badge action refreshes only the header badge, not the list.
     */
    @Subscribe
    public void onWearBadgeEvent(BadgeActionEvent event) {
        // 重新加载头部数据
        reloadHeadData();
    }

    /**
     * A badge exchange reloads the whole wall after 300 ms, which also renews the badge count and
     * share action.
     */
    @Subscribe
    public void onOnBadgeExchangeSuccessEvent(BadgeExchangeEvent event) {
        HandlerUtils.postDelayed(() -> {
            loadData();
        }, 300);
    }

    /**
     * Shown when loadData finds no network; its refresh retries loadData, which hides this view
     * again on success.
     */
    private void showNetError() {
        HandlerUtils.post(() -> {
            emptyOrErrorView.setOnRefreshListener(refreshType -> {
                loadData();
            });
            emptyOrErrorView.setIcon(R.drawable.no_net_white);
            emptyOrErrorView.setText(getResources().getString(R.string.no_net_title),
                    getResources().getString(R.string.no_net_tips), 1);
            UIHelper.setViewVisibility(emptyOrErrorView, View.VISIBLE);
        });
    }

    /**
     * Same view as showNetError with the error icon and texts, used when the request fails.
     */
    private void showError() {
        HandlerUtils.post(() -> {
            emptyOrErrorView.setOnRefreshListener(refreshType -> {
                loadData();
            });
            emptyOrErrorView.setIcon(R.drawable.error_white);
            emptyOrErrorView.setText(getResources().getString(R.string.error_title),
                    getResources().getString(R.string.error_tips), 1);
            UIHelper.setViewVisibility(emptyOrErrorView, View.VISIBLE);
        });
    }

    /**
     * Page id string this activity hands to its base class.
     */
    @Override
    public String getPageId() {
        return "page_medal_wall";
    }
}
