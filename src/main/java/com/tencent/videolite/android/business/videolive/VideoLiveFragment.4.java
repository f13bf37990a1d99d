package com.tencent.videolite.android.business.videolive;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.banner.view.LoopBannerView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.business.videolive.view.LiveBeforeTimeView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveBuyVipView;
import com.tencent.videolite.android.business.videolive.view.LiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.LiveTopView;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.PlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import java.util.Map;
import lib.shared.core.app.feature.page.tips.refresh.RefreshCallback;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.config.flags.AppContextHolder;
import app.dialog.SafeClickListener;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.ReportParamsFactory;
import app.live.detail.ad.LiveDetailAd;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Live room page. It acts as the listener for its bottom bar, as an observer of subscribe config
 * and as the report-parameter source for the bottom bar. All view fields stay null until init has
 * bound them.
 */
public class VideoLiveFragment extends CommonFragment implements  LiveBottomView.LiveBottomListener,  SubscribeConfigManager.Observer2, ReportParamsFactory {

    public View rootView;

    public ViewGroup top;

    public ViewGroup playContainer;

    public QuataVanPlayerContainerView multiPlayerContainer;
    public ViewGroup floatContainer;
    public ViewGroup floatH5Container;
    public FloatOutsideView floatOutsideView;//外部悬浮窗层
    public LinearLayout llMultiVideo;
    public LinearLayout llMultiVideoHor;
    public LinearLayout llTip;
    public LiteImageView topBackgroundView;
    public View topMaskView;
    public LiveTopView topView;
    public HostTopView hostTopView;
    public LiveBottomView bottomView;
    public RecyclerView tabRecycleView;
    public LiveBuyVipView liveBuyVipView;
    public LiveBuySingleVipView liveVip;
    public SimpleAdapter tabSimpleAdapter;
    public SSViewPager tabViewPager;
    public LiveInteractiveLoopLayout liveInteractiveLoopLayout;
    public CommonTipsView commonTipsView;

    public LiveVisitTipsViewGroup visitTipsViewGroup;
    public ViewGroup bannerLayout;
    public LoopBannerView bannerView;
    public ImageView bannerCloseView;
    public LiteImageView backgroundView;
    public View maskView;
    public View bottomTopView;

    public ViewGroup followFloatContainer;
    public FloatOutsideView followGuideParent;
    public LiveBeforeTimeView liveBeforeTimeView;// 开播提醒

    public LiveNoticeView noticeView;// 频道公告

    /**
     * Pixel height from the top of the screen to the bottom of a 16:9 player under the title bar.
     * It is computed once in init.
     */
    public int playerHeight;
    public ViewStub webViewViewStub;

    public Map<String, String> playerReportMap;

    public DetailAdView detailAdView;
    public LiveDetailAd liveAdMgr;
    public View h5MultiCameraEnterView;
    public ImageView h5MultiCameraEnterViewIcon;
    public TextView h5MultiCameraEnterViewTv;
    public LiveOverLookJsApi.LiveOverLookJsCallback liveOverLookJsCb;

    public MultiCameraSelectView multiCameraSelectView;
    public View multiCameraSelectViewDivider;
    public LiveDetailAd.LiveAdListener adListener;

    /**
     * Binds every view and wires the listeners. The view argument is the inflated layout. rootView
     * must already be assigned, because some lookups below read from it instead of from view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init(View view) {
        // When a redirector is registered for this id pair, it runs in place of the whole body and
        // none of the fields below get bound.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 83);
        if (redirector != null) {
            redirector.redirect((short) 83, this, view);
            return;
        }
        llTip = view.findViewById(R.id.ll_multi_tip);
        playContainer = view.findViewById(R.id.player_container_view);
        multiPlayerContainer = view.findViewById(R.id.multi_player_container_view);
        liveVip = view.findViewById(R.id.live_single_buy_vip_view);
        ((PlayerContainerView) playContainer).setPlayerContainerClickListener(new PlayerContainerView.PlayerTouchListener() {
            {
                // This initializer hands off to a registered redirector but does not return, so
                // construction of the listener always finishes. The same pattern repeats in every
                // anonymous class below.
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5827, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onContainerTap() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5827, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this);
                    return;
                }
                onPlayerContainerTap();
            }
        });
        // Both the single-player and the multi-player containers route taps to the same handler.
        multiPlayerContainer.setPlayerContainerClickListener(new QuataVanPlayerContainerView.QuataVanTouchListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5828, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onContainerTouch() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5828, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this);
                    return;
                }
                onPlayerContainerTap();
            }
        });
        // Title bar of 44dp plus the status bar, or 0 when the activity is gone or finishing.
        // Example: at density 3 with a 72px status bar, this is 132 + 72 = 204px.
        int topHeight = getActivity() != null && !getActivity().isFinishing() ? UIHelper.dp2px(getActivity(), 44.0F) + UIHelper.getStatusBarHeight(AppContextHolder.getContext()) : 0;
        // Adds a 16:9 player height (width × 0.5625). Example: a 1080px wide screen gives 607.5,
        // and (int)(204 + 607.5) = 811.
        playerHeight = (int) (topHeight + UIHelper.getScreenWidth(getContext()) * 0.5625F);
        // Layout can run several times before the container has a size. The ad manager gets every
        // measured height, including 0. The listener removes itself only once the height is
        // non-zero, so a container that stays at 0 keeps it attached.
        playContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5829, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5829, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this);
                    return;
                }
                // liveAdMgr is created further down in init, so this guard covers any layout pass
                // that could arrive before it exists.
                if (liveAdMgr != null) {
                    liveAdMgr.setPlayerHeight(playContainer.getHeight());
                }
                if (playContainer.getHeight() != 0) {
                    playContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        multiCameraSelectView = view.findViewById(R.id.multi_camera_select_view);
        multiCameraSelectViewDivider = view.findViewById(R.id.multi_camera_select_view_divider);
        // The camera picker starts in the small horizontal mode, and llTip is handed to it as its
        // tip view.
        multiCameraSelectView.setScreenMode(ScreenMode.HOR_SMALL);
        multiCameraSelectView.setTipView(llTip);
        multiCameraSelectView.setOnItemClickListener(new MultiCameraSelectView.CameraItemClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5830, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onItemClick(View view, LiveCameraInfo info) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5830, (short) 4);
                if (redirector2 != null) {
                    redirector2.redirect((short) 4, this, view, info);
                    return;
                }
                // A click with no camera info is ignored.
                if (info != null) {
                    onCameraSelected(info);
                }
            }

            @Override
            public void onItemSwitch(View view, LiveCameraInfo info) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5830, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, view, info);
                    return;
                }
                // Unlike a click, a switch forwards info as it arrives, and no second argument is
                // given.
                switchCameraStream(info, null);
            }

            @Override
            public void onItemQuataVan(View view, LiveCameraInfo info) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5830, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, view, info);
                    return;
                }
                // Multi-live mode needs both the camera info and a live player manager. Without
                // either, the item does nothing.
                if (info == null || getLivePlayerMgr() == null) {
                    return;
                }
                LiveStreamInfo streamInfo = info.streamInfo;
                VideoInfo videoInfo = getLivePlayerMgr().buildVideoInfo(getLiveDetail(), streamInfo);
                switchQuataVanMode(videoInfo);
            }
        });
        // 96 × 54 dp thumbnails keep the 16:9 ratio of the player (96 × 9 / 16 = 54).
        multiCameraSelectView.setItemSize(AppUtils.dip2px(96.0F), AppUtils.dip2px(54));
        h5MultiCameraEnterView = view.findViewById(R.id.h5_multi_camera_enter);
        h5MultiCameraEnterViewIcon = view.findViewById(R.id.h5_multi_camera_enter_icon);
        h5MultiCameraEnterViewTv = view.findViewById(R.id.h5_multi_camera_enter_tv);
        h5MultiCameraEnterView.setOnClickListener(new SafeClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5832, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5832, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, v);
                    return;
                }
                // While the multi-camera dialog is already up, further taps are dropped. Otherwise
                // recommendations are hidden first, then the dialog is shown.
                if (isH5MultiCameraDialogShowing()) {
                    return;
                }
                setRecommendVisible(false);
                showH5MultiCamera();
            }
        });
        liveBeforeTimeView = view.findViewById(R.id.live_before_time_view);
        liveBeforeTimeView.setOnListener(new LiveBeforeTimeView.OnTimeUpListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5833, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onTimeUp() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5833, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this);
                    return;
                }
                // When the pre-start countdown ends, the poll model is refreshed so the page can
                // pick up the live state. Nothing happens if there is no model.
                if (getLivePollModel() != null) {
                    getLivePollModel().refresh();
                }
            }
        });
        liveBuyVipView = view.findViewById(R.id.live_buy_vip_view);
        commonTipsView = view.findViewById(R.id.common_tips_view);
        commonTipsView.setOnRefreshCall(new RefreshCallback() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5834, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onRefresh(int errorType) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5834, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, errorType);
                    return;
                }
                // errorType is not used here, so every error kind retries with the same full
                // refresh.
                requestRefresh();
            }
        });

        liveInteractiveLoopLayout = view.findViewById(R.id.loop_banner_layout);
        initLiveInteractiveLoopLayout();
        // The interactive loop layout and the host header start hidden. Other code is expected to
        // reveal them.
        interactiveLoopLayoutVisibility(false);

        visitTipsViewGroup = view.findViewById(R.id.user_enter_room_tip_view);
        UIHelper.setCornerRadius(visitTipsViewGroup, AppUIUtils.dip2px(6.0F));
        hostTopView = view.findViewById(R.id.live_host_top);
        hostViewVisibility(false);
        floatContainer = view.findViewById(R.id.float_container);
        floatH5Container = view.findViewById(R.id.float_h5_container);
        floatOutsideView = view.findViewById(R.id.float_h5_parent);
        followGuideParent = view.findViewById(R.id.follow_guide_parent);
        followFloatContainer = view.findViewById(R.id.follow_float_container);
        bottomView = view.findViewById(R.id.bottom_view);
        // The fragment itself serves as both the bottom bar listener and its report parameter
        // factory.
        bottomView.setLiveBottomViewListener(this);
        bottomView.setReportParamsFactory(this);

        top = view.findViewById(R.id.top);
        topView = view.findViewById(R.id.top_view);
        topBackgroundView = view.findViewById(R.id.top_view_bg);
        topMaskView = view.findViewById(R.id.top_view_bg_mask);
        bannerLayout = view.findViewById(R.id.banner_layout);
        bannerView = view.findViewById(R.id.live_banner_view);
        bannerCloseView = view.findViewById(R.id.live_banner_close);
        bannerCloseView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5835, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5835, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, view);
                    return;
                }
                // The element id and report flag are set before the click is handed to the
                // collector at the end, so the click is recorded with them.
                ReportCenter.getInstance().setElementId(view, "live_banner_close");
                ReportCenter.getInstance().setReportFlag(true);
                bannerLayout.setVisibility(View.GONE);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        backgroundView = view.findViewById(R.id.background_view);
        maskView = view.findViewById(R.id.mask_view);
        bottomTopView = view.findViewById(R.id.bottom_top_view);
        tabViewPager = view.findViewById(R.id.tab_view_pager);
        tabRecycleView = view.findViewById(R.id.tab_recycle_view);

        noticeView = view.findViewById(R.id.notice_layout);

        detailAdView = view.findViewById(R.id.detail_ad_view);
        ProVerticalVideoAd ad = view.findViewById(R.id.pro_ad);
        detailAdView.setProVerticalVideoAd(ad, view.findViewById(R.id.iv_pro_vertical_back));
        // The ad manager receives playerReportMap and adListener as they are at this point.
        // Reassigning either field later does not reach it through these calls.
        liveAdMgr = new LiveDetailAd(detailAdView, playerReportMap);
        liveAdMgr.setAdListener(adListener);

        // This subclass adds only the redirect hook and otherwise behaves as a plain horizontal
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5836, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5836, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, state);
                    return;
                }
                super.onLayoutCompleted(state);
            }
        };

        tabRecycleView.setLayoutManager(layoutManager);
        tabSimpleAdapter = new SimpleAdapter(tabRecycleView, new SectionedItemList());
        tabRecycleView.setAdapter(tabSimpleAdapter);
        // No item animator, so tab updates are redrawn without add, remove or change animations.
        tabRecycleView.setItemAnimator(null);
        // The tab strip's width is fixed to the display width.
        UIHelper.setViewSize(tabRecycleView, UIHelper.getDisplayWidth(getContext()), -100);
        tabSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5837, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int viewClickId) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5837, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(viewClickId)});
                    return;
                }
                // Only items of the live tab type react to clicks. Every other view type in the
                // list is ignored.
                if (holder.getItemViewType() != ItemViewTypes.TYPE_LIVE_TAB) {
                    return;
                }
                onTabItemClick(position, false);
            }
        });


        // These two are looked up from rootView rather than from view, which is why rootView must
        // be set before init runs.
        llMultiVideo = rootView.findViewById(R.id.ll_multi_video);
        llMultiVideoHor = rootView.findViewById(R.id.ll_multi_video_hor);
        // 全面屏设备上避开状态栏
        if (PlayerScreenUtils.isFullScreenMobile()) {
            UIHelper.setMargins(llMultiVideoHor, 0, AppUtils.dip2px(16), UIHelper.getStatusBarHeight(getContext()), 0);
        }
        llMultiVideoHor.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5838, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5838, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, v);
                    return;
                }
                // The horizontal button switches to full screen and reports 1. The other button
                // returns to the small horizontal mode and reports 0.
                setScreenMode(ScreenMode.FULL_SCREEN);
                reportScreenModeClick(1, "clck");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        llMultiVideo.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5839, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5839, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, v);
                    return;
                }
                setScreenMode(ScreenMode.HOR_SMALL);
                reportScreenModeClick(0, "clck");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // JavaScript callback for the overlook page. It forwards stream switches, along with their
        // result callback, and the page exit to the fragment.
        liveOverLookJsCb = new LiveOverLookJsApi.LiveOverLookJsCallback() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5840, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void switchLiveStream(String uId, LiveOverLookJsApi.SwitchResultCallback cb) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5840, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, uId, cb);
                    return;
                }
                doSwitchLiveStream(uId, cb);
            }

            @Override
            public void exitLiveStreamOverLookPage() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5840, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this);
                    return;
                }
                hideLiveStreamOverLookPage();
            }
        };
        // The stub is only looked up here. Inflating it is left to whoever needs the web view.
        webViewViewStub = rootView.findViewById(R.id.webView_view_stub);
        // The host header is bound after it has been hidden above, so binding does not depend on
        // it being visible.
        hostTopView.bindFragment(this);
        liveVip.setListener(new LiveBuySingleVipView.SingleProductListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5841, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onResult(boolean needPay, CheckVidInfo.SingleProduct singleProduct) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5841, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, new Object[]{this, Boolean.valueOf(needPay), singleProduct});
                    return;
                }
                // needPay is not read here. Only the single product is passed to the pre-start
                // view.
                liveBeforeTimeView.setSingleProduct(singleProduct);
            }
        });
    }
}
