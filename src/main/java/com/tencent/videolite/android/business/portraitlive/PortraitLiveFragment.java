package com.tencent.videolite.android.business.portraitlive;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.utils.BitmapBlurModel;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveDefGuideBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveFloatBallViewDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveH5VoteDetailDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveHidePublishTouchView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMulTabView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveReservationView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveTipsView;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.view.FloatBallViewDialog;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.business.videolive.view.LiveOptionCommentView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PresetCommentItem;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;

import java.util.ArrayList;
import java.util.Map;
import app.video.lite.android.business.live.observer.LiveObserverRegistry;
import app.video.lite.android.business.live.report.LiveWatchReport;
import app.ws.receiver.JceMessageReceiver;
import app.video.lite.android.business.player.ad.PlayerAdController;
import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.ad.PortraitLiveAdMgr;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.PortraitLivePollMgr;
import player.selection.SelectionListener;
import app.activity.ConsumableBackManager;

/**
 * Portrait live page. It implements the detail, poll, ad, bottom-bar, comment, camera-selection
 * and observer callbacks itself, so the public fields below are the state those callbacks read and
 * write.
 */
public class PortraitLiveFragment
        extends CommonFragment
        implements PortraitLiveDetailListener, LivePollListener, PortraitAdListener, PortraitLiveHost,
        LiveBottomPortraitView.LiveBottomListener, PortraitLivePollMgr.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback,
        PortraitLiveMsgFragment.CommentSwitchCallback,
        ReportParamsFactory, LiveObserverRegistry.Observer2, SelectionListener {

    public static final String TAG = "PortraitLiveFragment";

    public View rootView; // 整个布局容器

    public ViewGroup playContainer; // 视频播放容器

    /**
     * May be null, so check it before use.
     */
    @Nullable
    public ViewGroup followFloatContainer; // 追星入口容器

    /**
     * A ViewStub can be inflated only once, because inflating removes it from its parent. Keep the
     * inflated view instead of calling inflate() on this stub again.
     */
    public ViewStub webViewViewStub;

    public ImageView ivBlurBG; // 高斯模糊背景图

    public PortraitLiveTopView liveTopView; // 竖版直播头部视图

    public LiveBottomPortraitView liveBottomPortraitView; // 竖版直播底部按钮视图

    public LiveLikeLottieView liveLikeLottieView; // 点赞动画视图

    public PortraitLiveGestureView likeView; // 手势视图

    public View bottomViewContainerShade; // 竖版视频底部遮罩

    @Nullable
    public View bottomViewContainer; // 竖版视频底部视图

    /**
     * May be null, so check it before use.
     */
    @Nullable
    public PortraitLiveMulTabView mulTabView; // 竖版直播tab视图

    public PortraitLiveMsgCommentLayout liveMsgCommentLayout; // 竖版评论区视图

    /**
     * May be null. The optionCommentArrow and optionCommentPanelLayout views below may also be
     * null.
     */
    @Nullable
    public LiveOptionCommentView liveOptionCommentView; // 评论呼出控件

    public PortraitLiveReservationView liveReservationView; // 竖版预约按钮视图

    /**
     * May be null, so check it before use.
     */
    @Nullable
    public ProductView productView; // 竖版产品按钮视图

    /**
     * May be null, so check it before use.
     */
    @Nullable
    public PortraitLiveTipsView liveTipsView; // 竖版播放器提示视图

    public BitmapBlurModel bitmapBlurModel; // 高斯模糊图片model

    public ClearScreenModel clearScreenModel; // 清屏手势model

    public FloatBallViewDialog.FloatBallListener floatBallListener; // 浮窗回调

    public PlayerAdController.AdStateListener adListener;

    public PortraitLivePlayMgr livePlayerMgr; // 竖版播放器管理类

    public LivePollResponse livePollResponse; // 直播状态轮询模型

    public DetailAdView detailAdView; // 广告视图容器

    public PortraitLiveAdMgr liveAdMgr; // 广告管理类

    public LiveWatchReport liveWatchReport;

    public VideoLiveBundleBean bundleBean;

    // 上报参数Map
    public Map<String, String> extrasBundleMap;

    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver;

    public GroupInfo groupInfo; // ws消息用的groupInfo

    public JceMessageReceiver wsMsgReceiver; // ws消息接收器

    public NewLiveMessageServer liveMessageServer; // 新消息角标Tips服务

    /**
     * May be null, so check it before use.
     */
    @Nullable
    public PortraitLiveHidePublishTouchView hidePublishTouchView; // 竖版隐藏键盘点击热区

    public PortraitLiveBubbleView bubbleView; // 评论吐泡视图

    public PlayerScreenStyleObserver.PlayerScreenStyleListener afterPlayerScreenStyleListener;

    public boolean isSelected;

    public LiveDetailResponse detailResponse; // 详情接口返回数据model

    public boolean hasLoadDetailSuc; // 是否成功请求过详情接口

    public boolean shouldReportStart;

    public boolean isFirst; // 是否第一次进入页面

    public boolean isFirstVisible;

    public FloatOutsideView followGuideParent;

    public Map<String, String> playerReportMap;

    public JoinLotteryView joinLotteryView; // 参与抽奖

    public RedPacketRainView redPacketRainView; // 红包雨

    public SubscribeShareView subscribeShareView; // 订阅领券

    public boolean hasInitFollowGuideDialog;

    public String vidToast;

    public String definitionToast;

    public PortraitLiveH5VoteDetailDialog h5VoteDetailDialog; // 投票dialog

    public View dlnaBackground;

    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog; // dlna命名弹窗

    public LiveBuySingleVipView liveSmallScreenVip; // 单片付费视图

    public PortraitLiveFloatBallViewDialog floatBallViewDialog;

    public String liveOverLookPageUrl;

    public boolean liveOverLookFlag;

    public LiveOverLookJsApi.LiveOverLookJsCallback liveOverLookJsCb;

    public LiveStreamOverLookDialog liveStreamOverLookDialog;

    public int curLiveStatus;

    public boolean needResetOnExitPipMode;

    public VideoInfo curLiveVideoInfo; // 当前的直播的VideoInfo

    public LiveStreamInfo curLiveStreamInfo; // 当前选中的直播流
    public static final String H5_SHARE_DIALOG_DEBUG_URL =
            "https://m.portal.example/static/live/ticket.html";
    public static final String H5_SHARE_DIALOG_URL =
            "https://m.portal.example/static/anode_test/live/ticket.html";
    public static final String H5_SHARE_LIVE_DIALOG_DEBUG_URL =
            "https://m.portal.example/static/anode_test/live/ticket_concert.html";
    public static final String H5_SHARE_LIVE_DIALOG_URL =
            "https://m.portal.example/static/live/ticket_concert.html";

    public String toastContent; // toast内容

    public boolean isPublishCommentVisible; // 底部选项界面是否在显示，如：键盘

    @Nullable
    public View optionCommentArrow;

    @Nullable
    public View optionCommentPanelLayout; // 评论呼出面板

    public boolean isOptionCommentShow; // 是否显示评论呼出面板

    public ArrayList<PresetCommentItem> optionComments; // 预置评论列表

    public boolean isFirstPoll;

    public boolean isNeedShowToast;

    public PortraitLiveDefGuideBubbleView defGuideBubbleView;
    public boolean isFirstSelected;
    public boolean isNeedRevertShowLikeLottie;

    public long createTime;
    public boolean hasSwitchCamera;
    public ImageView showMultiCameraIv;
    public View multiCameraContainerView;
    public LinearLayout llMultiCamera;

    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;

    // 多机位选择项的宽高
    public static final int MULTI_CAM_ITEM_WIDTH_PX = AppUIUtils.dip2px(112);
    /**
     * Together with the width above, this gives a ratio of about 112 / 62.22 ≈ 1.8 : 1. Change
     * both values together to keep that shape. Both are converted from dp to px once, when the
     * class is initialised, and are not recomputed afterwards.
     */
    public static final int MULTI_CAM_ITEM_HEIGHT_PX = AppUIUtils.dip2px(62.22f);
    /**
     * This is also converted to px when the class is initialised, so it is a fixed pixel distance
     * from then on.
     */
    public static final int SHOW_MULTI_CAM_ANIMATE_DISTANCE = AppUIUtils.dip2px(109);
    /**
     * 5 * 1000 = 5000 ms, so the guide shows for 5 seconds.
     */
    public static final int MULTI_CAM_GUIDE_SHOW_TIME_IN_MS = 5 * 1000;
    /**
     * 200 ms for the multi-camera animation.
     */
    public static final int MULTI_CAM_ANIMATION_TIME_IN_MS = 200;
    public MultiCameraSelectView multiCameraSelectView;
    public View h5MultiCameraEnterView;
    public LinearLayout multiCameraTip;
    public boolean isShowMultiVideoBtn;
    public MultiVideoDialog multiVideoDialog;
    public boolean isShowMultiVideoRcv;
    public boolean hasScrollMultiCamRcv;
    public boolean needShowMultiCamGuide;
    public boolean needShowMultiCamTip;


}
