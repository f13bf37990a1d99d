package com.tencent.videolite.android.business.portraitlive;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;

import app.activity.util.ActivityMonitor;
import refresh.ui.api.RefreshListener;
import app.dialog.SafeClickListener;
import app.operation.SubscribeConfigManager;
import app.live.detail.ad.LiveDetailAd;
import app.live.comment.ui2.LiveReportHelper;
import app.video.live.common.business.portrait.LiveVipConfigObserver;
import app.portrait.live.ad.PortraitLiveAdMgr;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.PortraitLivePollMgr;
import app.live.comment.portrait.ReportParamsFactory;
import n.z.h0.a.v2.report.ReportCenter;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveDefGuideBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveHidePublishTouchView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMulTabView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveReservationView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveTipsView;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.business.videolive.view.LiveOptionCommentView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.PlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PresetCommentItem;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import java.util.Map;

public class PortraitLiveFragment extends CommonFragment implements PortraitLiveDetailListener,
        LivePollListener, PortraitAdListener, PortraitLiveHost, LiveBottomPortraitView.LiveBottomListener,
        PortraitLivePollMgr.LiveStatusProvider, PortraitLiveMsgCommentLayout.PublishCommentCallback,
        PortraitLiveMsgFragment.CommentSwitchCallback, LiveVipConfigObserver,
        SubscribeConfigManager.Observer2, ReportParamsFactory {

    public static final int MULTI_CAM_ITEM_WIDTH_PX;
    public static final int MULTI_CAM_ITEM_HEIGHT_PX;

    public View rootView;
    public PortraitLiveTipsView liveTipsView;

    public boolean isSelected;
    public VideoLiveBundleBean bundleBean;

    public ViewGroup playContainer;
    public View dlnaBackground;
    public ImageView ivBlurBG;
    public PortraitLiveHidePublishTouchView hidePublishTouchView;
    // 底部布局
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;

    public PortraitLiveBubbleView bubbleView;
    public PortraitLiveDefGuideBubbleView defGuideBubbleView;
    public PortraitLiveMulTabView mulTabView;

    public ViewStub webViewViewStub;
    public LiveOverLookJsApi.LiveOverLookJsCallback liveOverLookJsCb;

    public ProductView productView;
    public LiveBuySingleVipView liveSmallScreenVip;

    public PortraitLiveTopView liveTopView;
    public PortraitLiveGestureView likeView;
    public View bottomViewContainer;
    public View bottomViewContainerShade;
    // 底部预约框
    public PortraitLiveReservationView liveReservationView;
    public LiveOptionCommentView liveOptionCommentView;

    public LiveLikeLottieView liveLikeLottieView;
    // 多机位相关
    public LiveBottomPortraitView liveBottomPortraitView;
    public LinearLayout multiCameraTip;
    public ImageView showMultiCameraIv;
    /****** 竖屏多机位 */
    public LinearLayout llMultiCamera;
    public View multiCameraContainerView;
    public View h5MultiCameraEnterView;
    public boolean isShowMultiVideoRcv;
    public MultiCameraSelectView multiCameraSelectView;
    public FloatOutsideView followGuideParent;
    public ViewGroup followFloatContainer;

    public ClearScreenModel clearScreenModel;

    public View optionCommentPanelLayout;
    public View optionCommentArrow; // 气泡三角形
    public LiveDetailAd.LiveAdListener adListener;
    public DetailAdView detailAdView;
    public PortraitLiveAdMgr liveAdMgr;
    public Map<String, String> playerReportMap;

    public RedPacketRainView redPacketRainView;


    /**
     * Wires up every view of the portrait live page. rootView must already be inflated, and most
     * lookups are used without a null check, so the layout must contain these ids. Parents are
     * looked up before their children, and playerReportMap and adListener are read near the end,
     * so they must be set before this runs.
     */
    private void initViews() {
        hidePublishTouchView = rootView.findViewById(R.id.hide_publish_touch_view);
        ivBlurBG = rootView.findViewById(R.id.iv_blur_bg);
        dlnaBackground = rootView.findViewById(R.id.dlna_background);
        // 视频播放控件
        playContainer = rootView.findViewById(R.id.player_container_view);
        likeView = rootView.findViewById(R.id.like_view);
        // While the publish layout is open, a double tap only closes it and no like is sent.
        // Otherwise the like is sent first and then the animation is played.
        likeView.setOnClickListener(new LikeView.LikeClickCallBack() {
            @Override
            public void doubleClick() {
                // 双击事件
                if (isPublishLayoutShowing()) {
                    hidePublishComment();
                } else {
                    liveBottomPortraitView.performLike();
                    if (likeView != null) {
                        likeView.showLikeAnimation();
                    }
                }
            }

            @Override
            public void oneClick() {
                onPlayerSingleTap();
            }
        });
        likeView.setGestureListener(new PortraitLiveGestureView.GestureListener() {
            @Override
            public void onSlideLeft() {
                if (liveTopView != null) {
                    liveTopView.clickMoreLive(likeView, true);
                }
            }
        });
        // Three sides get -100 and one side 104 dp converted to pixels. A negative margin lets the
        // player container reach beyond its parent's edges.
        UIHelper.setMargins(playContainer, -100, AppUIUtils.dip2px(104.0F), -100, -100);
        liveTipsView = rootView.findViewById(R.id.common_tips_view);
        liveTopView = rootView.findViewById(R.id.top_view);
        bottomViewContainer = rootView.findViewById(R.id.bottom_view_container);
        bottomViewContainerShade = rootView.findViewById(R.id.bottom_view_container_shade);
        liveLikeLottieView = rootView.findViewById(R.id.like_lottie_view);

        liveMsgCommentLayout = rootView.findViewById(R.id.portrait_live_bottom_layout);
        // The reservation view is searched only inside the bottom comment layout, so it must be a
        // descendant of that layout.
        liveReservationView = liveMsgCommentLayout.findViewById(R.id.live_reservation_view);
        liveSmallScreenVip = rootView.findViewById(R.id.live_vip_small_land);

        bubbleView = rootView.findViewById(R.id.bubble_view);
        defGuideBubbleView = rootView.findViewById(R.id.definition_guide_bubble);
        mulTabView = rootView.findViewById(R.id.multab_view);

        liveTipsView.setOnRefreshCall(new RefreshListener() {
            @Override
            public void onRefresh(int refreshType) {
                refreshLivePlayView();
            }
        });

        liveBottomPortraitView = rootView.findViewById(R.id.live_bottom_portrait_view);
        liveBottomPortraitView.setLiveBottomViewListener(this);
        multiCameraTip = rootView.findViewById(R.id.multi_camera_tip);
        // On Android, setting even a null click listener makes the view clickable, so taps on the
        // tip are consumed and do not reach the views underneath.
        multiCameraTip.setOnClickListener(null);
        // These multi-camera views are searched only inside liveBottomPortraitView, so they must
        // be its descendants.
        showMultiCameraIv = liveBottomPortraitView.findViewById(R.id.show_multi_camera_iv);
        llMultiCamera = liveBottomPortraitView.findViewById(R.id.multi_camera_ll);
        multiCameraContainerView = liveBottomPortraitView.findViewById(R.id.multi_camera_container);
        h5MultiCameraEnterView = liveBottomPortraitView.findViewById(R.id.h5_multi_camera_enter);
        // Every time the views are rebuilt, the multi-camera list starts out hidden.
        isShowMultiVideoRcv = false;
        multiCameraSelectView = liveBottomPortraitView.findViewById(R.id.multi_camera_select_portrait);
        multiCameraSelectView.setScreenMode(ScreenMode.PORTRAIT);
        multiCameraSelectView.setItemSize(MULTI_CAM_ITEM_WIDTH_PX, MULTI_CAM_ITEM_HEIGHT_PX);
        multiCameraSelectView.setOnItemClickListener(new MultiCameraSelectView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LiveCameraInfo info) {
                // The new stream is applied first, then the play manager is told (when there is
                // one), and only then is the click reported under "multiview".
                onCameraStreamSelected(info.streamInfo);
                if (portraitLivePlayMgr != null) {
                    portraitLivePlayMgr.onStreamSwitched();
                }
                ReportCenter.getInstance().reportClick(view);
                LiveReportHelper.setViewReport(view, "multiview", PortraitLiveFragment.this);
            }

            @Override
            public void onItemBind(View view, LiveCameraInfo info) {
            }

            @Override
            public void onItemUnbind(View view, LiveCameraInfo info) {
            }
        });

        // The clear-screen model has to exist before it is handed to the top view.
        clearScreenModel = new ClearScreenModel(rootView);
        liveTopView.setClearScreenModel(clearScreenModel);
        ((PlayerContainerView) playContainer).setPlayerContainerClickListener(new PlayerContainerView.PlayerTouchListener() {
            @Override
            public void onPlayerClick() {
                // Taps can still arrive after the fragment is detached or while the activity is
                // finishing, so in those cases nothing is done.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (liveMsgCommentLayout.isCommentPanelShown()) {
                        hidePublishComment();
                    }
                }
            }
        });

        followGuideParent = rootView.findViewById(R.id.follow_guide_parent);
        followFloatContainer = rootView.findViewById(R.id.follow_float_container);

        h5MultiCameraEnterView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // If the overlook dialog is already open, a second tap does nothing, so the dialog
                // is not opened twice.
                if (isH5MultiCameraDialogShowing()) {
                    return;
                }
                onH5MultiCameraEnterClick();
                showLiveStreamOverLookDialog(false);
            }
        });
        // This lets the overlook page switch the stream and close its own dialog.
        liveOverLookJsCb = new LiveOverLookJsApi.LiveOverLookJsCallback() {
            @Override
            public void switchLiveStream(String streamId,
                                         LiveOverLookJsApi.SwitchResultCallback switchResultCallback) {
                onSwitchLiveStream(streamId, switchResultCallback);
            }

            @Override
            public void exitLiveStreamOverLookPage() {
                hideLiveStreamOverLookDialog();
            }
        };
        webViewViewStub = rootView.findViewById(R.id.webView_view_stub);
        detailAdView = rootView.findViewById(R.id.detail_ad_view);
        // The current values of playerReportMap and adListener are handed over here. Reassigning
        // these fields afterwards does not change what the manager was given.
        liveAdMgr = new PortraitLiveAdMgr(detailAdView, playerReportMap);
        liveAdMgr.setAdListener(adListener);

        hidePublishTouchView.setOnHidePublishTouchListener(() -> {
            hidePublishComment();
        });

        optionCommentPanelLayout = rootView.findViewById(R.id.option_comment_panel_layout);
        optionCommentArrow = rootView.findViewById(R.id.option_comment_arrow);
        liveOptionCommentView = rootView.findViewById(R.id.live_option_comment_view);
        liveOptionCommentView.setLiveOptionCommentListener(new LiveOptionCommentView.OptionClickListener() {
            @Override
            public void onOptionClick(View view, PresetCommentItem presetCommentItem) {
                handleOptionCommentClick(presetCommentItem);
                // The preset comment is handled first, then the panel is shown anchored to the
                // tapped option view.
                showOptionCommentPanel(view, presetCommentItem);
            }
        });
        productView = rootView.findViewById(R.id.product_view);
        productView.setReportParamsFactory(this);
        productView.setUniqueKey(getUniqueKey());
        liveSmallScreenVip.setListener(new LiveBuySingleVipView.SingleProductListener() {
            @Override
            public void onSingleProductResult(boolean z, CheckVidInfo.SingleProduct singleProduct) {
                // Only the product is forwarded to the reservation view. The boolean result is not
                // used.
                liveReservationView.setSingleProduct(singleProduct);
            }
        });
    }

    /**
     * Returns false whenever the fragment is detached, even if no top activity is known.
     */
    private boolean isCurTopActivity() {
        Activity curActivity = ActivityMonitor.getTopActivity();
        FragmentActivity selfActivity = getActivity();
        return selfActivity != null && curActivity == selfActivity;
    }

    /**
     * Returns true when a different PortraitLiveActivity is on top. Otherwise, including when no
     * top activity is known, the result is true exactly when this fragment is not selected.
     */
    private boolean isCurTopAnotherLiveActivity() {
        Activity curActivity = ActivityMonitor.getTopActivity();
        FragmentActivity selfActivity = getActivity();
        if (curActivity != null) {
            if (curActivity != selfActivity && (curActivity instanceof PortraitLiveActivity)) {
                return true;
            }
        }
        return !isSelected;
    }

    /**
     * A null pid, or a bundle not yet set, never counts as a match.
     */
    private boolean isEqualsPid(String pid) {
        return pid != null && bundleBean != null && pid.equals(bundleBean.pid);
    }

    /**
     * True only for landscape orientation. A null configuration gives false.
     */
    private boolean isLandscapeLwStyle() {
        return getResources().getConfiguration() != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * False when the rain view has never been created.
     */
    private boolean isRedPacketRainShowing() {
        return redPacketRainView != null && redPacketRainView.isShowing();
    }
}
