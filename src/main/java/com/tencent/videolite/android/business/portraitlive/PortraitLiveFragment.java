/*
 * Drives one portrait live-room page: onCreate parses the action url into bundleBean; onCreateView
 * binds views, builds the player and ad managers, registers observers under getUniqueKey() and
 * requests the room detail. The detail's status maps to curLiveStatus 1 to 5, whose handler loads
 * the matching video and starts polling while selected. Each poll refreshes counts, likes,
 * comments, products and lottery, and reloads the detail when its data type differs from
 * curLiveStatus. onSelected and onUnselected start or pause ad, poll, socket messages and player;
 * onDestroyView undoes the registrations. Most methods first hand the call to a
 * PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.business.portraitlive;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.utils.BitmapBlurModel;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.instantmsg.data.BusinessGroup;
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
import app.ws.receiver.JceMessageReceiver;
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
import android.text.TextUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import app.route.SchemeRouter;
import app.route.UrlBuilder;
import app.video.model.track.FloatLiveInfo;
import app.live.room.routing.LiveRoomRouter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import app.ui.util.NumberParser;
import app.videolive.mutex.MutexManager;
import app.videolive.mutex.MutexStrategy;
import app.videolive.option.LiveCommentOption;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.PortraitLiveHelper;
import app.portrait.live.observer.PortraitLiveAdObserver;
import app.portrait.live.observer.PortraitLiveDetailObserver;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.portraitlive.fragment.PortraitLivesPagerFragment;
import com.tencent.videolite.android.business.videolive.mutex.MutexType;
import android.app.Activity;
import android.os.SystemClock;
import androidx.fragment.app.FragmentActivity;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.business.webview.interact.H5InteractActivity;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import app.dlna.ServiceRegistry;
import app.dlna.DlnaController;
import app.config.flags.KvConfig;
import ads.toast.FreeAdsManager;
import android.content.res.Configuration;
import app.activity.util.ActivityMonitor;
import refresh.ui.api.RefreshListener;
import app.dialog.SafeClickListener;
import app.live.detail.ad.LiveDetailAd;
import app.live.comment.ui2.LiveReportHelper;
import n.z.h0.a.v2.report.ReportCenter;
import com.tencent.videolite.android.business.videolive.view.PlayerContainerView;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;
import com.tencent.videolite.android.business.videolive.model.LiveMultiVideoModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveEndInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import java.util.HashMap;
import android.os.Bundle;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailDialog;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.live.comment.ui.LiveBackgroundStyle;
import app.videolive.mutex.MutexListener;
import app.live.state.FlagHolder;
import app.home.cache.FullScreenHelper;
import org.greenrobot.eventbus.EventBus;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateSellingInfoEvent;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import app.belmevo.ws.WsMessageDispatcher;
import app.live.room.routing.LiveLotteryHelper;
import app.live.room.routing.ProductUtils;
import app.like.core.LikeServiceFactory;
import androidx.lifecycle.Lifecycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import app.quatavan.base.LiveSlotBase;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateShoppingEntranceVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import app.impression.report.LiveWatchReporter;
import app.pridaza.PridaZaFetcher;
import app.live.comment.ui.CommentKeys;
import app.live.comment.ui.SeebackConstants;
import app.live.room.routing.AiShareManager;
import app.live.room.routing.LiveCommentExposure;
import app.videodetail.holder.BareHolder;
import app.livecomment.Refreshable;
import model.Slider;
import com.tencent.videolite.android.business.videolive.utils.RedPacketRainUtils;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailView;
import login.callback.LoginResultCallback;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import org.greenrobot.eventbus.Subscribe;
import player.event.BooleanValue;
import app.live.room.routing.TabSchemeUtils;
import app.video.model.track.EmptyMarker;
import app.video.model.track.PlaybackTracker;
import app.video.model.track.UrlHolder;
import app.live.interactive.WindowRect;
import app.config.flags.AppContextHolder;
import android.content.Context;
import com.tencent.videolite.android.component.player.common.utils.PlayerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadResponse;
import app.video.client.core.business.portrait.event.FloatBallEvent;

/**
 * The fragment is itself the listener for detail results, polls, ads, the bottom bar, the comment
 * layout, the subscribe config and selection, so registering it means passing this. The per-page
 * registries (detail observer, poll manager, ad listener, mutex strategies) are keyed by
 * getUniqueKey(), which is this instance's hashCode, and pages are told apart by that value.
 */
public class PortraitLiveFragment
        extends CommonFragment
        implements PortraitLiveDetailListener, LivePollListener, PortraitAdListener, PortraitLiveHost,
        LiveBottomPortraitView.LiveBottomListener, PortraitLivePollMgr.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback,
        PortraitLiveMsgFragment.CommentSwitchCallback,
        ReportParamsFactory, SubscribeConfigManager.Observer, SelectionListener {

    public static final String TAG = "PortraitLiveFragment";

    /**
     * 整个Fragment的根View
     */
    public View rootView;

    /**
     * Cast to PlayerContainerView in initViews for its tap callback, handed to PortraitLivePlayMgr
     * as the player's parent, and made visible once detail data exists for a selected page.
     */
    public ViewGroup playContainer; // 视频播放容器

    /**
     * Passed to FollowGuideMgr.initLive together with followGuideParent when the follow guide is
     * first set up.
     */
    @Nullable
    public ViewGroup followFloatContainer; // 追星入口容器

    /**
     * Inflated into subscribeShareView when onSubscribeConfigSuccess receives a non-empty URL for
     * this pid; the null check on subscribeShareView there keeps the stub from being inflated a
     * second time.
     */
    public ViewStub webViewViewStub;

    /**
     * Receives the poster image blurred with radius 25 by bitmapBlurModel in updateLiveBg; the
     * callback checks this field for null before setting the bitmap.
     */
    public ImageView ivBlurBG; // 高斯模糊背景图

    /**
     * 直播间顶部View
     */
    public PortraitLiveTopView liveTopView;

    // 多机位相关
    /**
     * 直播间底部View
     */
    public LiveBottomPortraitView liveBottomPortraitView;

    /**
     * 直播间"点赞"动画view
     */
    public LiveLikeLottieView liveLikeLottieView;

    /**
     * A single tap runs likeViewOnClick, a double tap likes or closes the publish panel, and a
     * left swipe opens the more-live list through the top view.
     */
    public PortraitLiveGestureView likeView; // 手势视图

    /**
     * Its visibility is recomputed by PortraitLiveLayoutUtils.setViewVisibilityByState on each
     * clear-screen toggle and on each rotation.
     */
    public View bottomViewContainerShade; // 竖版视频底部遮罩

    /**
     * Shown with the top view when a selected page gets detail data in portrait; its bottom margin
     * and bottom padding also size the preset-comment panel's offset in
     * updateOptionCommentPanelLayoutBottom.
     */
    @Nullable
    public View bottomViewContainer; // 竖版视频底部视图

    /**
     * May be null, so check it before use.
     * 横向多视频切换View
     */
    @Nullable
    public PortraitLiveMulTabView mulTabView; // 竖版直播tab视图

    // 底部布局
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout; // 竖版评论区视图

    /**
     * Holds the preset comment options; a tap sends the option as a comment first and then reports
     * the click on the tapped view.
     */
    @Nullable
    public LiveOptionCommentView liveOptionCommentView; // 评论呼出控件

    // 底部预约框
    public PortraitLiveReservationView liveReservationView; // 竖版预约按钮视图

    /**
     * Its visibility is tied to the product mutex strategy through setMutexViewListener, and its
     * data comes from each poll's sellingInfo in updateProductItem.
     */
    @Nullable
    public ProductView productView; // 竖版产品按钮视图

    /**
     * May be null, so check it before use.
     * 竖屏直播提示View
     */
    @Nullable
    public PortraitLiveTipsView liveTipsView; // 竖版播放器提示视图

    /**
     * Created once, on the first detail that has a poster URL; a non-null value makes updateLiveBg
     * skip later details, so a changed poster is not blurred again.
     */
    public BitmapBlurModel bitmapBlurModel; // 高斯模糊图片model

    // 清屏状态 model
    public ClearScreenModel clearScreenModel;

    //浮球弹框回调
    public FloatBallViewDialog.FloatBallListener floatBallListener; // 浮窗回调

    /**
     * Built in the constructor and handed to liveAdMgr in initViews; it pauses the live player
     * while an ad is shown and resumes, restores or switches the stream afterwards.
     */
    public LiveDetailAd.LiveAdListener adListener;

    /**
     * Created in initLivePlayerMgr during onCreateView; most methods dereference it without a null
     * check, so they must not run before the view has been created.
     */
    public PortraitLivePlayMgr livePlayerMgr; // 竖版播放器管理类

    /**
     * Latest poll result; it stays null until the first poll, and getters such as
     * hasGetLivePollResponse and getAICommentConfig treat null as no data.
     */
    public LivePollResponse livePollResponse;

    /**
     * Found in initViews and given to PortraitLiveAdMgr as the view the ad is shown in.
     */
    public DetailAdView detailAdView; // 广告视图容器

    /**
     * Asked canShowAd() before selection work: while it returns true, doOnSelected only starts the
     * ad and onLivePollFinish ignores polls for a selected page.
     */
    public PortraitLiveAdMgr liveAdMgr; // 广告管理类

    /**
     * Created in onCreateView with the pid; its unique play params feed live and time-shift
     * builds, it sends the play-start report once, and onDestroyView gives it the last shown live
     * status.
     */
    public LiveWatchReporter liveWatchReport;

    /**
     * Parsed from the action url in onCreate; many methods read bundleBean.pid with no null check,
     * so it has to be set before the view is created.
     */
    public VideoLiveBundleBean bundleBean;

    // 上报参数Map
    public Map<String, String> extrasBundleMap;

    /**
     * Registered with ConsumableBackManager in registerObservers and removed in
     * unregisterObservers; the constructor builds it to report whether any overlay is on screen.
     */
    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver;

    /**
     * Rebuilt on every observeLiveMsg call; unObserveLiveMsg removes the observer by this value,
     * so it must still hold the group that was last added.
     */
    public GroupInfo groupInfo; // ws消息用的groupInfo

    /**
     * Created in the constructor and set to null in onDestroyView after the socket observer has
     * been removed.
     */
    public JceMessageReceiver wsMsgReceiver; // ws消息接收器

    /**
     * Created per pid in onCreateView and shared with the comment layout; the socket receiver
     * pauses it when the socket opens and resumes it when the socket closes.
     */
    public NewLiveMessageServer liveMessageServer = null;

    /**
     * Its touch callback closes the publish panel, the same action as a tap on the video or a
     * keyboard height of 0.
     */
    @Nullable
    public PortraitLiveHidePublishTouchView hidePublishTouchView; // 竖版隐藏键盘点击热区

    /**
     * attachPlayer is called on it only after the player manager exists, in initLivePlayerMgr.
     */
    public PortraitLiveBubbleView bubbleView; // 评论吐泡视图

    /**
     * Built in the constructor; once the player returns to portrait it loads the end-state video
     * and removes itself, and liveAfterStatusChanged removes it directly when the player is not
     * full screen.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener afterPlayerScreenStyleListener;

    /**
     * While false, initFollowGuideDialog returns without showing anything.
     * Gates whether loadAdIfNeed starts the ad.
     */
    public boolean isSelected;

    // 详情数据
    public LiveDetailResponse detailResponse; // 详情接口返回数据model

    /**
     * Set on the first successful detail and never cleared, so later reloads show no loading view
     * and later failures do not replace the page with an error view.
     */
    public boolean hasLoadDetailSuc; // 是否成功请求过详情接口

    /**
     * Set in onCreate and cleared after the first reportPlayStart, in either the success or the
     * failure path, so the start report is sent once per fragment.
     */
    public boolean shouldReportStart;

    /**
     * Cleared by the first camera-info callback, so only that callback records the camera end
     * time.
     */
    public boolean isFirst; // 是否第一次进入页面

    /**
     * True from the constructor until the first onPause, so only resumes before any pause record
     * the page-displayed time.
     */
    public boolean isFirstVisible;

    /**
     * Passed to FollowGuideMgr as the parent of the follow guide layer.
     */
    public FloatOutsideView followGuideParent;

    /**
     * Timing and type entries gathered across the page's life; the same map instance is passed to
     * PortraitLiveAdMgr and to each video build, and keys such as live_type hold whatever the last
     * load wrote.
     */
    public Map<String, String> playerReportMap;

    /**
     * 抽奖
     **/
    public JoinLotteryView joinLotteryView;

    /**
     * Inflated from its stub on first use through getRedPacketRainView; the null check there keeps
     * the stub from being inflated twice.
     */
    public RedPacketRainView redPacketRainView; // 红包雨

    /**
     * 订阅分享浮层
     */
    public SubscribeShareView subscribeShareView;

    /**
     * Makes initFollowGuideDialog set up the follow guide at most once per fragment.
     */
    public boolean hasInitFollowGuideDialog;

    /**
     * Filled from the detail's VIP power item unless the matching KvConfig flag is already set;
     * shown once at the end of a definition animation and then cleared to "".
     */
    public String vidToast;

    /**
     * Same life as vidToast, but shown when the player's VIP pop status is 2.
     */
    public String definitionToast;

    /**
     * Read and replaced through accessH5VoteDetailDialog and accessSetH5VoteDetailDialog.
     * H5投票Dialog
     */
    public PortraitLiveH5VoteDetailDialog h5VoteDetailDialog;

    /**
     * Passed to the comment layout helpers along with bottomViewContainer whenever the comment
     * area is relaid out.
     */
    public View dlnaBackground;

    /**
     * Replaced on every rename event; set to null when the event is empty or the page is not
     * selected.
     */
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog; // dlna命名弹窗

    /**
     * Its buy result updates the reservation view's single product; updateLiveBuyVip either hides
     * it or feeds it data, depending on the poster or the stream shape.
     */
    public LiveBuySingleVipView liveSmallScreenVip; // 单片付费视图

    /**
     * 小球
     */
    //浮球弹框
    public PortraitLiveFloatBallViewDialog floatBallViewDialog;

    /**
     * Updated by each camera-info callback; while it is empty createOverLookPageUrl returns null
     * and neither overlook dialog opens.
     */
    public String liveOverLookPageUrl;

    /**
     * Updated with liveOverLookPageUrl and passed along with it to the player's camera list.
     */
    public boolean liveOverLookFlag;

    /**
     * Lets the overlook web page switch streams by id and close itself.
     */
    public LiveOverLookJsApi.LiveOverLookJsCallback liveOverLookJsCb;

    /**
     * 直播间多机位视图
     */
    public LiveStreamOverLookDialog liveStreamOverLookDialog;

    // 当前直播状态
    public int curLiveStatus;

    public boolean needResetOnExitPipMode;

    // 直播视频信息
    public VideoInfo curLiveVideoInfo; // 当前的直播的VideoInfo

    /**
     * 当前播放的直播流信息
     */
    public LiveStreamInfo curLiveStreamInfo;
    public static final String H5_SHARE_DIALOG_DEBUG_URL =
            "https://m.portal.example/static/live/ticket.html";
    public static final String H5_SHARE_DIALOG_URL =
            "https://m.portal.example/static/anode_test/live/ticket.html";
    public static final String H5_SHARE_LIVE_DIALOG_DEBUG_URL =
            "https://m.portal.example/static/anode_test/live/ticket_concert.html";
    public static final String H5_SHARE_LIVE_DIALOG_URL =
            "https://m.portal.example/static/live/ticket_concert.html";

    /**
     * Free-ad toast waiting for the end of the definition animation; "" means nothing is pending.
     */
    public String toastContent;//缓存的toast内容

    /**
     * Changed only by onPublishCommentVisibleChange; while true, taps close the panel instead of
     * liking, and updatePlayerParams leaves the player layout alone.
     */
    public boolean isPublishCommentVisible; // 底部选项界面是否在显示，如：键盘

    /**
     * Its left margin is moved by updateArrowMargin so the arrow points at the comment word in the
     * bottom bar.
     */
    @Nullable
    public View optionCommentArrow;

    /**
     * Its parent's bottom margin is set in updateOptionCommentPanelLayoutBottom before the panel
     * is shown.
     */
    @Nullable
    public View optionCommentPanelLayout; // 评论呼出面板

    /**
     * Tracks the preset-comment panel; the auto-close timer in handleAutoShowOptionComment hides
     * the panel only if this is still true after 5 s.
     */
    public boolean isOptionCommentShow;

    /**
     * Same list instance for the fragment's life; updateOptionComment clears and refills it, and
     * the option view is handed it each time the panel shows.
     */
    public ArrayList<PresetCommentItem> optionComments; // 预置评论列表

    /**
     * Cleared only when handleAutoShowOptionComment actually shows the panel, so the automatic
     * show happens at most once per fragment.
     */
    public boolean isFirstPoll;

    /**
     * Lets the paid-content toast show at most once per fragment.
     */
    public boolean isNeedShowToast;

    /**
     * Initialised with the player context at most once in initLivePlayerMgr, and hidden on tap,
     * clear screen and picture-in-picture.
     */
    public PortraitLiveDefGuideBubbleView defGuideBubbleView;
    /**
     * Cleared after the first call to autoShowLiveBallDialog whether or not a page was opened, so
     * only the first poll can open the half page.
     */
    public boolean isFirstSelected;
    /**
     * Remembers whether the like animation was visible when the publish panel opened, so closing
     * the panel restores it only in that case.
     */
    public boolean isNeedRevertShowLikeLottie;

    /**
     * Wall-clock time set in onCreate.
     */
    public long createTime;
    // 是否已切换过摄像头
    public boolean hasSwitchCamera;
    /**
     * Shown only while more than one camera is available; the status handlers for ended, review
     * and time-shift pages hide it.
     */
    public ImageView showMultiCameraIv;
    /**
     * Follows the comment list's vertical slide during the show and hide animations, and its
     * visibility follows casting and audio mode.
     */
    public View multiCameraContainerView;
    /****** 竖屏多机位 */
    public LinearLayout llMultiCamera;

    /**
     * Created on the first loadMultiCameraInfo with the key given then; later calls reuse it
     * whatever key they pass, and only startLoad runs again.
     */
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;

    // 多机位选择项的宽高
    public static final int MULTI_CAM_ITEM_WIDTH_PX = AppUIUtils.dip2px(112);
    /**
     * Item sizes passed to setPosterSize; both are converted from dp to px once, when the class is
     * initialised.
     */
    public static final int MULTI_CAM_ITEM_HEIGHT_PX = AppUIUtils.dip2px(62.22f);
    /**
     * This is also converted to px when the class is initialised, so it is a fixed pixel distance
     * from then on.
     * Vertical offset the comment list and the multi-camera bar slide through when the camera row
     * is hidden.
     */
    public static final int SHOW_MULTI_CAM_ANIMATE_DISTANCE = AppUIUtils.dip2px(109);
    public static final int MULTI_CAM_GUIDE_SHOW_TIME_IN_MS = 5 * 1000;
    public static final int MULTI_CAM_ANIMATION_TIME_IN_MS = 200;
    /**
     * Portrait camera picker; its selected stream is kept in step with curLiveStreamInfo by every
     * stream switch.
     */
    public MultiCameraSelectView multiCameraSelectView;
    /**
     * Opens the overlook page; shown only when more than one camera exists, the overlook flag is
     * set and the overlook URL is non-empty.
     */
    public View h5MultiCameraEnterView;
    /**
     * Fades in through showMultiCamTip and is hidden on rotation, clear-screen toggle and
     * picture-in-picture.
     */
    public LinearLayout multiCameraTip;
    /**
     * Updated from the multi-video model and sent to the player on each stream switch.
     */
    public boolean isShowMultiVideoBtn; //多机位角标展示标志
    //多机位信息
    /**
     * 多直播切换Dialog
     */
    public MultiVideoDialog multiVideoDialog;
    /**
     * True only after the show animation ends and false only after the hide animation ends, so
     * during an animation it still holds the old value.
     */
    public boolean isShowMultiVideoRcv; //当前是否显示多机位位置
    /**
     * Set on the first non-zero scroll of the camera list and never cleared in this class.
     */
    public boolean hasScrollMultiCamRcv;
    /**
     * True from the constructor; showMultiCamGuide clears it after scheduling its tips, so the
     * guide runs once, and while true switchLiveCamera does not expand the picker.
     */
    public boolean needShowMultiCamGuide;
    /**
     * Set by showMultiCamGuide; the next hide of the camera row then shows the tip again 200 ms
     * later and clears the flag.
     */
    public boolean needShowMultiCamTip;

    // 将高度变化转发给所在的页面
    /**
     * Forwards height changes to the fragment held by the provider, if it is still alive.
     */
    public static class PortraitHeightListener extends HeightProvider.FragmentHeightListener {

        @Override
        public void onHeightChanged(int height) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4658, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, height);
                return;
            }
            // instanceof is false for null, so a cleared reference or a different fragment stops
            // the call here.
            if (!(plfWR.get() instanceof PortraitLiveFragment)) {
                return;
            }
            PortraitLiveFragment.accessHeightChanged((PortraitLiveFragment) plfWR.get(), height);
        }

        public PortraitHeightListener(PortraitLiveFragment fragment) {
            super(fragment);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4658, (short) 1);
            if (redirector != null) {
                // super(fragment) has already run and no return follows the redirect, so a
                // redirector here runs in addition to the base setup, not instead of it.
                redirector.redirect((short) 1, this, fragment);
            }
        }
    }

    /**
     * These static accessors read, write or invoke a member of the given fragment; the setters
     * return the value they stored so they can be used inside expressions.
     */
    public static LiveMultiCameraInfoModel accessLiveMultiCameraInfoModel(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 254);
        if (redirector != null) {
            return (LiveMultiCameraInfoModel) redirector.redirect((short) 254, fragment);
        }
        return fragment.liveMultiCameraInfoModel;
    }

    public static boolean accessIsShowMultiVideoBtn(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 255);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 255, fragment);
        }
        return fragment.isShowMultiVideoBtn;
    }

    public static boolean accessSetShowMultiVideoBtn(PortraitLiveFragment fragment, boolean isShowMultiVideoBtn) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 272);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 272, fragment, isShowMultiVideoBtn);
        }
        fragment.isShowMultiVideoBtn = isShowMultiVideoBtn;
        return isShowMultiVideoBtn;
    }

    public static void accessLikeViewOnClick(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 218);
        if (redirector != null) {
            redirector.redirect((short) 218, fragment);
            return;
        }
        fragment.likeViewOnClick();
    }

    public static Map accessExtrasBundleMap(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 256);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 256, fragment);
        }
        return fragment.extrasBundleMap;
    }

    public static View accessDlnaBackground(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 257);
        if (redirector != null) {
            return (View) redirector.redirect((short) 257, fragment);
        }
        return fragment.dlnaBackground;
    }

    public static void accessUpdateBottomContainerHeight(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 258);
        if (redirector != null) {
            redirector.redirect((short) 258, fragment);
            return;
        }
        fragment.updateBottomContainerHeight();
    }

    public static void accessResetVisible(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 259);
        if (redirector != null) {
            redirector.redirect((short) 259, fragment);
            return;
        }
        fragment.resetVisible();
    }

    /**
     * Forwards to clearSwitchLiveStream, which ignores a stream whose id is already current.
     */
    public static void accessClearSwitchLiveStream(PortraitLiveFragment fragment, LiveStreamInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 260);
        if (redirector != null) {
            redirector.redirect((short) 260, fragment, info);
            return;
        }
        fragment.clearSwitchLiveStream(info);
    }

    public static void accessUpdatePlayerParams(PortraitLiveFragment fragment, boolean update) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 261);
        if (redirector != null) {
            redirector.redirect((short) 261, fragment, update);
            return;
        }
        fragment.updatePlayerParams(update);
    }

    public static String accessToastContent(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 262);
        if (redirector != null) {
            return (String) redirector.redirect((short) 262, fragment);
        }
        return fragment.toastContent;
    }

    public static String accessSetToastContent(PortraitLiveFragment fragment, String toastContent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 264);
        if (redirector != null) {
            return (String) redirector.redirect((short) 264, fragment, toastContent);
        }
        fragment.toastContent = toastContent;
        return toastContent;
    }

    public static void accessReportFreeAds(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 263);
        if (redirector != null) {
            redirector.redirect((short) 263, fragment);
            return;
        }
        fragment.reportFreeAds();
    }

    public static boolean accessIsNeedShowToast(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 265);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 265, fragment);
        }
        return fragment.isNeedShowToast;
    }

    public static boolean accessSetNeedShowToast(PortraitLiveFragment fragment, boolean isNeedShowToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 266);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 266, fragment, isNeedShowToast);
        }
        fragment.isNeedShowToast = isNeedShowToast;
        return isNeedShowToast;
    }

    public static String accessVidToast(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 267);
        if (redirector != null) {
            return (String) redirector.redirect((short) 267, fragment);
        }
        return fragment.vidToast;
    }

    public static String accessSetVidToast(PortraitLiveFragment fragment, String vidToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 268);
        if (redirector != null) {
            return (String) redirector.redirect((short) 268, fragment, vidToast);
        }
        fragment.vidToast = vidToast;
        return vidToast;
    }

    public static boolean accessIsPublishCommentVisible(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 219);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 219, fragment);
        }
        return fragment.isPublishCommentVisible;
    }

    public static String accessDefinitionToast(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 269);
        if (redirector != null) {
            return (String) redirector.redirect((short) 269, fragment);
        }
        return fragment.definitionToast;
    }

    public static String accessSetDefinitionToast(PortraitLiveFragment fragment, String definitionToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 270);
        if (redirector != null) {
            return (String) redirector.redirect((short) 270, fragment, definitionToast);
        }
        fragment.definitionToast = definitionToast;
        return definitionToast;
    }

    public static void accessShowSharePoster(PortraitLiveFragment fragment, SubscribeShareApi.Source source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 271);
        if (redirector != null) {
            redirector.redirect((short) 271, fragment, source);
            return;
        }
        fragment.showSharePoster(source);
    }

    public static ImageView accessIvBlurBG(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 273);
        if (redirector != null) {
            return (ImageView) redirector.redirect((short) 273, fragment);
        }
        return fragment.ivBlurBG;
    }

    public static void accessHandleAutoShowOptionComment(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 274);
        if (redirector != null) {
            redirector.redirect((short) 274, fragment);
            return;
        }
        fragment.handleAutoShowOptionComment();
    }

    public static boolean accessIsOptionCommentShow(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 275);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 275, fragment);
        }
        return fragment.isOptionCommentShow;
    }

    public static boolean accessSetOptionCommentShow(PortraitLiveFragment fragment, boolean isOptionCommentShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 276);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 276, fragment, isOptionCommentShow);
        }
        fragment.isOptionCommentShow = isOptionCommentShow;
        return isOptionCommentShow;
    }

    public static void accessShowMultiCamTip(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 277);
        if (redirector != null) {
            redirector.redirect((short) 277, fragment);
            return;
        }
        fragment.showMultiCamTip();
    }

    public static View accessMultiCameraContainerView(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 278);
        if (redirector != null) {
            return (View) redirector.redirect((short) 278, fragment);
        }
        return fragment.multiCameraContainerView;
    }

    public static LinearLayout accessLlMultiCamera(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 279);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 279, fragment);
        }
        return fragment.llMultiCamera;
    }

    public static PortraitLiveH5VoteDetailDialog accessH5VoteDetailDialog(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 282);
        if (redirector != null) {
            return (PortraitLiveH5VoteDetailDialog) redirector.redirect((short) 282, fragment);
        }
        return fragment.h5VoteDetailDialog;
    }

    public static PortraitLiveH5VoteDetailDialog accessSetH5VoteDetailDialog(PortraitLiveFragment fragment,
            PortraitLiveH5VoteDetailDialog h5VoteDetailDialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 281);
        if (redirector != null) {
            return (PortraitLiveH5VoteDetailDialog) redirector.redirect((short) 281, fragment, h5VoteDetailDialog);
        }
        fragment.h5VoteDetailDialog = h5VoteDetailDialog;
        return h5VoteDetailDialog;
    }

    public static void accessVoteSuccessShowDialog(PortraitLiveFragment fragment, String tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 283);
        if (redirector != null) {
            redirector.redirect((short) 283, fragment, tag);
            return;
        }
        fragment.voteSuccessShowDialog(tag);
    }

    public static LiveBottomPortraitView accessLiveBottomPortraitView(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 220);
        if (redirector != null) {
            return (LiveBottomPortraitView) redirector.redirect((short) 220, fragment);
        }
        return fragment.liveBottomPortraitView;
    }

    public static PortraitLiveFloatBallViewDialog accessSetFloatBallViewDialog(PortraitLiveFragment fragment,
            PortraitLiveFloatBallViewDialog floatBallViewDialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 284);
        if (redirector != null) {
            return (PortraitLiveFloatBallViewDialog) redirector.redirect((short) 284, fragment, floatBallViewDialog);
        }
        fragment.floatBallViewDialog = floatBallViewDialog;
        return floatBallViewDialog;
    }

    public static NewLiveMessageServer accessLiveMessageServer(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 285);
        if (redirector != null) {
            return (NewLiveMessageServer) redirector.redirect((short) 285, fragment);
        }
        return fragment.liveMessageServer;
    }

    public static PortraitLiveGestureView accessLikeView(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 221);
        if (redirector != null) {
            return (PortraitLiveGestureView) redirector.redirect((short) 221, fragment);
        }
        return fragment.likeView;
    }

    public static PortraitLiveTopView accessLiveTopView(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 222);
        if (redirector != null) {
            return (PortraitLiveTopView) redirector.redirect((short) 222, fragment);
        }
        return fragment.liveTopView;
    }

    public static void accessLoadDetailData(PortraitLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 223);
        if (redirector != null) {
            redirector.redirect((short) 223, fragment);
            return;
        }
        fragment.loadDetailData();
    }

    private void addHeightListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Only a PortraitLiveActivity host has the height provider; with any other host no
        // keyboard height callbacks arrive. Each call adds a new listener, and onViewCreated is
        // the caller.
        if (!(getContext() instanceof PortraitLiveActivity)) {
            return;
        }
        ((PortraitLiveActivity) getContext()).getHeightProviderOld().addHeightListener(new PortraitHeightListener(this));
    }

    private void autoShowLiveBallDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 200);
        if (redirector != null) {
            redirector.redirect((short) 200, this);
            return;
        }
        // Runs on each poll but acts only on the first: an OpenHalfUrl in the bundle is posted as
        // a product float event; otherwise OnlineShoppingHalf "1" opens the poll's selling action
        // url as a product page.
        if(isFirstSelected){
            try {
                if (!TextUtils.isEmpty(bundleBean.OpenHalfUrl)) {
                    //外链打开悬浮球
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FloatLiveInfo(bundleBean.OpenHalfUrl, LiveFloatType.Type.PRODUCT));

                } else if (TextUtils.equals("1",bundleBean.OnlineShoppingHalf)) {
                    String openUrl = this.livePollResponse.sellingInfo.actionUrl.url;
                    LiveRoomRouter.INSTANCE.openPageWithType(getContext(), openUrl, LiveFloatType.Type.PRODUCT);

                }
            }catch (NullPointerException e) {
                // A null poll, selling info or action url on that chain lands here, and the half
                // page is simply not opened.
                e.printStackTrace();
            }

        }
        // Cleared even when nothing was opened, so a later poll that does carry the selling data
        // does not retry.
        isFirstSelected = false;
    }

    // 红包雨未展示时才可恢复广告
    private boolean canResumeAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 107);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 107, this);
        }
        // Example: a rain view that exists and is showing gives false, so resumeAd leaves the ad
        // paused until onRedPacketRainHide.
        return redPacketRainView == null || !redPacketRainView.isShowing();
    }

    private void clearSwitchLiveStream(final LiveStreamInfo newLiveStreamInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 54);
        if (redirector != null) {
            redirector.redirect((short) 54, this, newLiveStreamInfo);
            return;
        }
        // The argument's streamId is read whenever a stream is current, so it must be non-null; a
        // stream with the current id is ignored, so repeated calls do not restart the player.
        if (curLiveStreamInfo != null && curLiveStreamInfo.streamId.equals(newLiveStreamInfo.streamId)) {
            return;
        }
        curLiveStreamInfo = newLiveStreamInfo;
        // Unlike switchLiveStream, this goes through selectStream and passes no seek-back choice,
        // then refreshes an open overlook page so it reflects the new stream.
        livePlayerMgr.selectStream(curLiveStreamInfo);
        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
        if (livePollResponse != null) {
            livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
        }
        refreshLiveOverLookPage();
    }

    private void closeMultiCameraView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 65);
        if (redirector != null) {
            redirector.redirect((short) 65, this);
            return;
        }
        UIHelper.setViewVisibility(showMultiCameraIv, View.GONE);
        // An open picker slides down through hideMultiCamWithAnimate, which clears
        // isShowMultiVideoRcv when it ends; otherwise the comment list goes back to zero offset,
        // the bottom bar's camera toggle is collapsed if on, and the row is hidden at once.
        if (isShowMultiVideoRcv) {
            hideMultiCamWithAnimate();
            UIHelper.setViewVisibility(showMultiCameraIv, View.GONE);
        } else {
            //收起底部livemsg评论框
            liveMsgCommentLayout.setTranslationY(0);
            if (liveBottomPortraitView != null && liveBottomPortraitView.isMultiCamShown()) {
                liveBottomPortraitView.performMultiCamClick();
            }
            llMultiCamera.setVisibility(View.GONE);
        }
    }

    private String createOverLookPageUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 153);
        if (redirector != null) {
            return (String) redirector.redirect((short) 153, this);
        }
        // Returns null when no overlook page url has arrived; pid and streamid are appended only
        // when bundleBean and the current stream exist, so an early call can produce a url with
        // only one or neither of them.
        if (TextUtils.isEmpty(liveOverLookPageUrl)) {
            return null;
        }
        UrlBuilder urlBuilder = new UrlBuilder(liveOverLookPageUrl);
        if (bundleBean != null) {
            urlBuilder = urlBuilder.appendRawParam("pid", bundleBean.pid);
        }
        if (curLiveStreamInfo != null) {
            urlBuilder = urlBuilder.appendRawParam("streamid", curLiveStreamInfo.streamId);
        }
        return urlBuilder.getUrl();
    }

    /**
     * Called on selection: while an ad can show, it only starts the ad and returns, leaving socket
     * messages, polling, cameras and the player untouched until a later call finds no ad.
     */
    private void doOnSelected(boolean selected) {
        if (liveAdMgr.canShowAd()) {
            liveAdMgr.startAd();
            return;
        } else {
            observeLiveMsg();
        }
        // Polling, camera loading and the share item need both selection and a loaded detail; when
        // the detail arrives later, onGetPortraitLiveDetailSuccess and the status handlers do this
        // work.
        if (isSelected()) {
            if (null != detailResponse) {
                startLivePoll(detailResponse.pollDataKey);
                tryLoadMultiCameraInfo();
                if (getActivity() != null)
                    ((CommonActivity)getActivity()).setShareItem(detailResponse.shareItem);
            }
        }
        showGuideViewIfNeeded();
        livePlayerMgr.setActive(true);
        if (detailResponse != null) {
            UIHelper.setViewVisibility(playContainer, View.VISIBLE);
        }
        initFollowGuideDialog();
        switchFirstCameraLive();
        // 是否需要开播放器
        if (selected) {
            loadVideo();
        } else {
            if (!livePlayerMgr.isCasting() && curLiveStatus != 3) {
                livePlayerMgr.reloadVideo();
            }
        }
        liveMsgCommentLayout.resume();
        // 显示主view
        PortraitLiveHelper.showLiveViews(detailResponse, liveTopView, bottomViewContainer, liveLikeLottieView);
        // The main views and the definition guide bubble are set up only after the player has been
        // made active again.
        PortraitLiveHelper.initGuideBubble(detailResponse, clearScreenModel, defGuideBubbleView, getPlayerContext());
        PortraitLiveHelper.postSelectedEventIfNeeded(curLiveStatus, PortraitLiveHelper.getFragmentPosition(this));
        liveTopView.adaptiveAnchorNameWidth();
    }

    private PortraitLiveAdObserver getAdObserver() {
        return PortraitLiveAdObserver.getInstance();
    }

    private PortraitLiveDetailObserver getDetailObserver() {
        return PortraitLiveDetailObserver.getInstance(getUniqueKey());
    }

    /**
     * Inflates the lottery view from its stub on first use; the null check keeps the stub from
     * being inflated twice.
     */
    private JoinLotteryView getJoinLotteryViewSafely() {
        if (joinLotteryView == null) {
            initJoinLotteryView();
        }
        return joinLotteryView;
    }

    private PortraitLivePollMgr getPollObserver() {
        return PortraitLivePollMgr.getInstance(getUniqueKey());
    }

    /**
     * Looks up the product strategy among those MutexManager.createStrategies made for this key in
     * onCreate; callers treat null as no restriction.
     */
    private MutexStrategy getProductMutexStrategy() {
        return MutexManager.getStrategy(getUniqueKey(), MutexType.PRODUCT);
    }

    private RedPacketRainView getRedPacketRainView() {
        if (redPacketRainView == null) {
            initRedPacketRainView();
        }
        return redPacketRainView;
    }

    /**
     * hashCode is the key for observers, the poll manager, mutex strategies and the AI share
     * registration, so registration and release must both use it from the same instance.
     */
    private int getUniqueKey() {
        return hashCode();
    }

    private void handleAutoShowOptionComment() {
        // The preset panel opens by itself only on the first poll and only if LiveCommentOption
        // has no record for this pid; the record is then set, so later checks for that pid skip
        // it. The panel closes after 5000 ms unless the user has already closed it.
        if (isFirstPoll) {
            if (!LiveCommentOption.getInstance().getOption(bundleBean.pid)) {
                isOptionCommentShow = true;
                showOptionCommentPanel(true);
                isFirstPoll = false;
                HandlerUtils.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (isOptionCommentShow) {
                            isOptionCommentShow = false;
                            showOptionCommentPanel(false);
                        }
                    }
                }, 5000);
                LiveCommentOption.getInstance().setOption(bundleBean.pid, true);
            }
        }
    }

    private void handleSeekPos(String sid) {
        // Needs both a current video info and a player context; otherwise nothing is applied.
        if (curLiveVideoInfo == null || livePlayerMgr.getPlayerContext() == null) {
            return;
        }
        if (!TextUtils.isEmpty(bundleBean.seeback_timestamp) || !TextUtils.isEmpty(bundleBean.sid_seeback_timestamp)) {
            String entireSeekBackTime = null;
            // The page-wide seeback_timestamp wins; sid_seeback_timestamp counts only when the
            // bundle's sid equals the given sid.
            if (!TextUtils.isEmpty(bundleBean.seeback_timestamp)) {
                entireSeekBackTime = bundleBean.seeback_timestamp;
            } else if (TextUtils.equals(bundleBean.sid, sid)) {
                entireSeekBackTime = bundleBean.sid_seeback_timestamp;
            }

            // The page timestamp is in seconds and becomes milliseconds, while
            // cur_seeback_timestamp is used as milliseconds already. Example: seeback_timestamp
            // "90" and cur "30000" give a total of 90000 ms and a current position of 30000 ms; an
            // unparsable or zero total gives 0 and nothing is applied.
            long entireSeekBackTimeMs = NumberParser.parseLongOrDefault(entireSeekBackTime, 0) * 1000L;
            long curSeekBackTimeMs = NumberParser.parseLongOrDefault(bundleBean.cur_seeback_timestamp, 0);
            if (entireSeekBackTimeMs > 0) {
                livePlayerMgr.getPlayerContext().setLiveProgressBarStatus(true);
                curLiveVideoInfo.setCurrentPosition(curSeekBackTimeMs);
                curLiveVideoInfo.setCurrentTotalPosition(entireSeekBackTimeMs);
                curLiveVideoInfo.setSeekBackPos(entireSeekBackTimeMs);
            }
        }
    }

    /**
     * Closes the overlays that cover the live view; the hide helpers it calls check whether their
     * overlay is showing before dismissing.
     */
    private void hideCoverViews() {
        //隐藏结束弹窗
        hideLiveStreamOverLookDialog();
        //隐藏评论窗口
        hidePublishComment();
        //隐藏多机位选择。
        backKeyHideMulTab();
        //隐藏快捷功能按钮
        hideFloatBallViewDialog();
        //隐藏H5投票
        hideH5VoteDetailDialog();
        //隐藏分享窗口
        UIHelper.setViewVisibility(subscribeShareView, View.GONE);
        //隐藏多机位面板
        hideMultiVideoDialog();
    }

    private void hideDefinitionGuideBubble() {
        if (defGuideBubbleView != null) {
            // The guide bubble is hidden through its entryPipMode call.
            defGuideBubbleView.entryPipMode();
        }
    }

    private void hideFloatBallViewDialog() {
        if (isFloatBallViewDialogShowing()) {
            floatBallViewDialog.dismiss();
        }
    }

    private void hideGuideView() {
        PortraitLivesPagerFragment parentFragment = (PortraitLivesPagerFragment)getParentFragment();
        if (parentFragment != null) {
            parentFragment.hideGuideView();
        }
    }

    private void hideH5VoteDetailDialog() {
        if (isH5VoteDetailDialogShowing()) {
            h5VoteDetailDialog.dismissAllowingStateLoss();
        }
    }

    private void hideLikeLottieView4PublishComment() {
        // INVISIBLE rather than GONE keeps the like animation's space in the layout, and the flag
        // records whether it must come back when the panel closes.
        if (liveLikeLottieView.getVisibility() == View.VISIBLE) {
            liveLikeLottieView.setVisibility(View.INVISIBLE);
            isNeedRevertShowLikeLottie = true;
        } else {
            isNeedRevertShowLikeLottie = false;
        }
    }

    private void hideLiveStreamOverLookDialogImmediately() {
        // Dismisses without animation and ignores any exception; the status-change handlers and
        // onDestroyView use this form.
        try {
            if (liveStreamOverLookDialog != null && liveStreamOverLookDialog.isShowing()) {
                liveStreamOverLookDialog.dismissImmediately();
            }
        } catch (Exception e) {
        }
    }

    final void hideMultiCamTip() {
        // Fades the tip from full to zero alpha over 100 ms, then removes it; each update returns
        // early if the tip field is null.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.setDuration(100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (multiCameraTip == null) {
                    return;
                }
                multiCameraTip.setAlpha((float)animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (multiCameraTip == null) {
                    return;
                }
                multiCameraTip.setAlpha(0);
                multiCameraTip.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void hideMultiCamWithAnimate() {
        // Slides the comment list and the camera container down by SHOW_MULTI_CAM_ANIMATE_DISTANCE
        // over 200 ms, keeping the last comment in view on every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0, SHOW_MULTI_CAM_ANIMATE_DISTANCE);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (liveMsgCommentLayout == null || multiCameraContainerView == null) {
                    return;
                }
                liveMsgCommentLayout.setTranslationY((float)animation.getAnimatedValue());
                multiCameraContainerView.setTranslationY((float)animation.getAnimatedValue());
                liveMsgCommentLayout.scrollToLastComment();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llMultiCamera.setVisibility(View.GONE);
                // Only the comment list goes back to zero offset; the camera container stays
                // shifted, which is the offset showMultiCamWithAnimate starts from.
                liveMsgCommentLayout.setTranslationY(0);
                // The flag flips only here, at the end, so a tap during the 200 ms still sees the
                // picker as open.
                isShowMultiVideoRcv = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void hideMultiVideoDialog() {
        if (multiVideoDialog != null && multiVideoDialog.isShowing()) {
            multiVideoDialog.dismiss();
        }
    }

    private void hideProductView() {
        if (productView != null && productView.isShowing()) {
            productView.hide();
        }
    }

    private void hideRedPacketRainView() {
        if (redPacketRainView != null && redPacketRainView.isShowing()) {
            redPacketRainView.hide();
        }
    }

    private void hideSharePosterView() {
        if (subscribeShareView == null) {
            return;
        }
        subscribeShareView.hide();

    }

    private void hideSharePosterViewActivity() {
        // When the top activity is the H5 interaction page and its scheme url starts with one of
        // the four share-ticket page prefixes, that activity is finished; this runs when
        // red-packet rain shows.
        Activity currentActivity = CommonLifeCycle.getTopActivity();
        // 当前为分享海报页面时将其关闭
        if (currentActivity instanceof H5InteractActivity) {
            String url = ((H5InteractActivity) currentActivity).getmSchemeUrl();
            if (!TextUtils.isEmpty(url)
                    && (url.startsWith("https://m.videoapp.example/static/anode_test/live/ticket.html")
                    || url.startsWith("https://m.videoapp.example/static/live/ticket.html")
                    || url.startsWith("https://m.videoapp.example/static/live/ticket_concert.html")
                    || url.startsWith("https://m.videoapp.example/static/anode_test/live/ticket_concert.html"))) {
                currentActivity.finish();
            }
        }
    }



    /**
     * Used on entering picture-in-picture: the product view, the cover overlays, the camera tip
     * and the definition guide bubble all go away.
     */
    private void hideShowingDialog() {
        hideProductView();
        hideCoverViews();
        UIHelper.setViewVisibility(multiCameraTip, View.GONE);
        hideDefinitionGuideBubble();

    }

    private void hideTopBriefView() {
        if (liveTopView != null) {
            if (!liveTopView.isBriefFolded()) {
                liveTopView.foldBriefContentView();
            }
        }
    }


    private void hideViewsWhenChangingStatus() {
        hideTopBriefView();
        hideCoverViews();
    }

    private void initFollowGuideDialog() {
        // Skipped entirely while the page is not selected, so selection and each status change try
        // it again.
        if (!isSelected) {
            return;
        }

        // The guide is set up once per fragment and only with a live activity and a loaded detail;
        // the content id is passed only when the anchor has follow info.
        if (!hasInitFollowGuideDialog && getActivity() != null && !getActivity().isFinishing()
                && detailResponse != null
        ) {
            hasInitFollowGuideDialog = true;
            //关注引导浮层
            FollowGuideMgr.getInstance().initLive(getActivity(),
                    followFloatContainer, bundleBean.pid, followGuideParent);

            if (detailResponse != null && detailResponse.actorItem != null && detailResponse.actorItem.followInfo != null) {
                FollowGuideMgr.getInstance().setContentId(detailResponse.actorItem.followInfo.dataKey);
            }
        }
    }

    private void initJoinLotteryView() {
        // A ViewStub inflates once, so callers check joinLotteryView for null first; the new view
        // gets this page's key, pid and the player's reporter, so the player manager must already
        // exist.
        joinLotteryView = (JoinLotteryView) ((ViewStub) rootView.findViewById(R.id.stub_join_lottery)).inflate();
        joinLotteryView.setUniqueKey(getUniqueKey());
        joinLotteryView.setPid(bundleBean.pid);
        joinLotteryView.setPlayerReporter(livePlayerMgr.getPlayerReporter());
    }

    private void initLiveMessageServe() {
        // One server per page pid, shared with the comment layout.
        liveMessageServer = new NewLiveMessageServer(bundleBean.pid);
        liveMsgCommentLayout.setLiveMessageServer(liveMessageServer);
    }

    private void initLivePlayerMgr() {
        // The manager owns the player inside playContainer and calls back through the listener
        // below for definition animation, casting, cameras, shopping, sharing and clear-screen
        // changes.
        livePlayerMgr = new PortraitLivePlayMgr(playContainer, this);
        livePlayerMgr.setLiveBundle(bundleBean);
        livePlayerMgr.setListener(new PortraitLivePlayMgr.PortraitLiveListener() {
            @Override
            public void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState state) {
                // When a definition animation ends, at most one toast shows, checked in order: a
                // pending free-ad toast; the paid-content toast for a single-pay video with a
                // result and an end time; the VIP video toast when the pop status is 1; the VIP
                // definition toast when it is 2. Each shown toast except the paid one sets its
                // KvConfig flag and is cleared.
                if (state == DefinitionAnimationEvent.AnimationState.END) {
                    if (!TextUtils.isEmpty(toastContent)) {
                        KvConfig.showVipFreeAd.set(true);
                        FreeAdsManager.getInstance().display(toastContent);
                        reportFreeAds();
                        toastContent = "";
                    } else {
                        // 按付费、会员状态弹出对应提示
                        if (livePlayerMgr != null) {
                            if (getPlayerContext() != null && getPlayerContext().getVideoInfo() != null
                                    && getPlayerContext().getVideoInfo().getCheckVidInfo() != null && getPlayerContext().getVideoInfo().getCheckVidInfo().isResult()
                                    && getPlayerContext().getVideoInfo().isSinglePayVideo()
                                    && getPlayerContext().getVideoInfo().getCheckVidInfo().getEnd_time() != 0) {
                                if (isNeedShowToast) {
                                    isNeedShowToast = false;
                                    FreeAdsManager.getInstance().display("正在为您播放付费内容");
                                }
                            } else if (livePlayerMgr.getVipPopStatus() == 1) {
                                if (!TextUtils.isEmpty(vidToast)) {
                                    // Returns without the toast when the video info and its check
                                    // info exist and the video is a single-VIP video; vidToast
                                    // then stays set for a later animation end.
                                    if (!(getPlayerContext() == null || getPlayerContext().getVideoInfo() == null
                                            || getPlayerContext().getVideoInfo().getCheckVidInfo() == null
                                            || !getPlayerContext().getVideoInfo().isSingleVipVideo())) {
                                        return;
                                    }
                                    KvConfig.vipUserPlayVipVideo.set(true);
                                    FreeAdsManager.getInstance().display(vidToast);
                                    vidToast = "";
                                }
                            } else if (livePlayerMgr.getVipPopStatus() == 2) {
                                if (!TextUtils.isEmpty(definitionToast)) {
                                    KvConfig.vipUserPlayVipDefinition.set(true);
                                    FreeAdsManager.getInstance().display(definitionToast);
                                    definitionToast = "";
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onCastStateChanged(boolean isCasting) {
                FragmentActivity activity = getActivity();
                // Casting stores the jump info as current, while stopping stores it as pending.
                // Both use type 1, this activity's class and bundleBean. The camera info is loaded
                // once the container shows; its poll stops before the container hides.
                if (isCasting) {
                    if (activity != null) {
                        DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(1, activity.getClass(), bundleBean);
                        ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(pageJumpInfo);
                    }
                    UIHelper.setViewVisibility(multiCameraContainerView, View.VISIBLE);
                    tryLoadMultiCameraInfo();
                } else {
                    if (activity != null) {
                        DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(1, activity.getClass(), bundleBean);
                        ServiceRegistry.getInstance(DlnaController.class).setPendingJumpInfo(pageJumpInfo);
                    }
                    stopMultiCameraPoll();
                    UIHelper.setViewVisibility(multiCameraContainerView, View.GONE);
                }

            }

            @Override
            public void onCameraInfoDismissed() {
                if (liveMultiCameraInfoModel != null && liveMultiCameraInfoModel.getCameraInfos() != null &&
                        liveMultiCameraInfoModel.getCameraInfos().size() > 0) {
                    // When the camera list is dismissed, playback goes back to the first camera's
                    // stream, provided the list is non-empty.
                    clearSwitchLiveStream(((LiveCameraInfo) liveMultiCameraInfoModel.getCameraInfos().get(0)).streamInfo);
                }
            }

            @Override
            public void onShowMultiVideoDialog() {
                PortraitLiveFragment.this.showMultiVideoDialog(ScreenMode.FULL_SCREEN);
            }

            @Override
            public void onStartLoadMultiCamera() {
                if (liveMultiCameraInfoModel != null) {
                    liveMultiCameraInfoModel.startLoad();
                }
            }

            @Override
            public void onSelectCamera(LiveStreamInfo streamInfo) {
                // Sets the current stream directly, without the same-id check in switchLiveStream,
                // then syncs the picker and the player's camera list before asking the player to
                // switch; liveMultiCameraInfoModel must already exist.
                curLiveStreamInfo = streamInfo;
                multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
                livePlayerMgr.updateCameraList(liveMultiCameraInfoModel.getCameraInfos(), liveOverLookPageUrl, liveOverLookFlag);
                livePlayerMgr.postGlobalEvent(new MultiVideoTipDataEvent(isShowMultiVideoBtn));
                if (livePlayerMgr != null) {
                    livePlayerMgr.switchStream();
                }
            }

            @Override
            public void onShoppingEntranceClick() {
                showShopping();
            }

            @Override
            public void onRequestSharePoster() {
                showSharePoster(SubscribeShareApi.Source.SHARE);
            }

            @Override
            public void onOverlayVisibility(boolean show) {
                // Only showing the overlay triggers a camera reload; hiding it stops nothing.
                if (show) {
                    if (liveMultiCameraInfoModel != null) {
                        liveMultiCameraInfoModel.startLoad();
                    }
                }
            }

            @Override
            public void onClearModeChanged() {
                showMultiCamTip();
            }

            @Override
            public void onLoadVideo() {
                // Loading a video always leaves clear-screen mode before the camera info is
                // loaded again.
                if (clearScreenModel != null && clearScreenModel.isClearScreen()) {
                    clearScreenModel.toggleClearScreen();
                }
                tryLoadMultiCameraInfo();
            }

            @Override
            public void onAudioVisibleChanged(boolean visible) {
                UIHelper.setViewVisibility(multiCameraContainerView, visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPlayingResumed() {
            }

            @Override
            public void onSWMoreClick() {
            }

            @Override
            public void onPictureInPictureModeChangedEvent(boolean isInPictureInPictureMode) {
            }

            @Override
            public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
            }
        });
        // These bridges need the player context, so they run only after the manager above exists.
        liveTopView.buildLivePlayerBridge(PortraitLiveFragment.this);
        bubbleView.attachPlayer(PortraitLiveFragment.this);
        // The definition guide is initialised here only if nothing has initialised it yet.
        if (!defGuideBubbleView.hasInit()) {
            defGuideBubbleView.setDataAndInitView(getPlayerContext(), clearScreenModel);
        }
        PortraitLiveHelper.attachPlayerContext(getPlayerContext(), getContext());
    }


    private void initPlayerReportMap() {
        // Creation time in elapsed-realtime milliseconds, stored as a string like the other timing
        // keys.
        playerReportMap.put("live_detail_page_create", SystemClock.elapsedRealtime() + "");
        playerReportMap.put("scene", "live_detail");
    }


    private void initPortraitReportParamsFactory() {
        // Must run after initViews, because it calls into views found there without null checks.
        liveBottomPortraitView.setPortraitReportParamsFactory(this);
        liveTopView.setReportParamsFactory(this);
        liveReservationView.setReportParamsFactory(this);
        mulTabView.setReportParamsFactory(this);
        likeView.setReportParamsFactory(this);
    }


    private void initRedPacketRainView() {
        // Inflated once from its stub; setBaseConfig hands it this fragment and the pid.
        redPacketRainView = (RedPacketRainView) ((ViewStub) rootView.findViewById(R.id.red_packet_rain_stub)).inflate();
        redPacketRainView.setBaseConfig(this, bundleBean.pid);
    }


    private void initViews() {
        hidePublishTouchView = rootView.findViewById(R.id.hide_publish_touch_view);
        ivBlurBG = rootView.findViewById(R.id.iv_blur_bg);
        dlnaBackground = rootView.findViewById(R.id.dlna_background);
        // 视频播放控件
        playContainer = rootView.findViewById(R.id.player_container_view);
        likeView = rootView.findViewById(R.id.like_view);
        // While the publish layout is open, a double tap only closes it and no like is sent.
        // Otherwise the like is sent; the like view plays its own animation.
        likeView.setOnClickListener(new LikeView.LikeClickCallBack() {
            @Override
            public void doubleClick() {
                // 双击事件
                if (isPublishCommentVisible) {
                    hidePublishComment();
                } else {
                    liveBottomPortraitView.performLikeClick();
                }
            }

            @Override
            public void oneClick() {
                likeViewOnClick();
            }
        });
        likeView.setGestureListener(new PortraitLiveGestureView.GestureListener() {
            @Override
            public void onSwipeLeft() {
                if (liveTopView != null) {
                    liveTopView.clickMoreLive(likeView, true);
                }
            }
        });
        // Gives the player container a 104 dp top margin.
        UIHelper.setMargins(playContainer, -100, AppUIUtils.dip2px(104.0F), -100, -100);
        liveTipsView = rootView.findViewById(R.id.common_tips_view);
        liveTopView = rootView.findViewById(R.id.top_view);
        bottomViewContainer = rootView.findViewById(R.id.bottom_view_container);
        bottomViewContainerShade = rootView.findViewById(R.id.bottom_view_container_shade);
        liveLikeLottieView = rootView.findViewById(R.id.like_lottie_view);

        liveMsgCommentLayout = rootView.findViewById(R.id.portrait_live_bottom_layout);
        liveReservationView = liveMsgCommentLayout.findViewById(R.id.live_reservation_view);
        liveSmallScreenVip = rootView.findViewById(R.id.live_vip_small_land);

        bubbleView = rootView.findViewById(R.id.bubble_view);
        defGuideBubbleView = rootView.findViewById(R.id.definition_guide_bubble);
        mulTabView = rootView.findViewById(R.id.multab_view);

        // Tapping refresh on the tips view requests the detail again.
        liveTipsView.setOnRefreshCall(new RefreshListener() {
            @Override
            public void onRefresh(int refreshType) {
                loadDetailData();
            }
        });

        liveBottomPortraitView = rootView.findViewById(R.id.live_bottom_portrait_view);
        liveBottomPortraitView.setLiveBottomViewListener(this);
        multiCameraTip = rootView.findViewById(R.id.multi_camera_tip);
        // A null click listener still makes the tip clickable on Android, so taps on it are
        // consumed instead of reaching the views beneath.
        multiCameraTip.setOnClickListener(null);
        showMultiCameraIv = liveBottomPortraitView.findViewById(R.id.show_multi_camera_iv);
        llMultiCamera = liveBottomPortraitView.findViewById(R.id.multi_camera_ll);
        multiCameraContainerView = liveBottomPortraitView.findViewById(R.id.multi_camera_container);
        h5MultiCameraEnterView = liveBottomPortraitView.findViewById(R.id.h5_multi_camera_enter);
        // The picker starts closed; only the show and hide animations change this afterwards.
        isShowMultiVideoRcv = false;
        multiCameraSelectView = liveBottomPortraitView.findViewById(R.id.multi_camera_select_portrait);
        multiCameraSelectView.setScreenMode(ScreenMode.PORTRAIT);
        multiCameraSelectView.setPosterSize(MULTI_CAM_ITEM_WIDTH_PX, MULTI_CAM_ITEM_HEIGHT_PX);
        // Tapping a camera switches the current stream (switchLiveStream ignores a stream that is
        // already current, but the player's switchStream still runs) and reports the click as the
        // multiview element.
        multiCameraSelectView.setOnItemClickListener(new MultiCameraSelectView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LiveCameraInfo info) {
                switchLiveStream(info.streamInfo);
                if (livePlayerMgr != null) {
                    livePlayerMgr.switchStream();
                }
                ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, view, new java.util.HashMap<String, Object>());
                LiveReportHelper.reportElement(view, "multiview", PortraitLiveFragment.this);
            }
        });

        // Built on the fully bound root view and handed to the top view, so both share one
        // clear-screen state.
        clearScreenModel = new ClearScreenModel(rootView);
        liveTopView.setClearScreenModel(clearScreenModel);
        ((PlayerContainerView) playContainer).setPlayerContainerClickListener(new PlayerContainerView.PlayerTouchListener() {
            @Override
            public void onContainerTap() {
                // A tap on the video closes an open publish panel; with a finishing activity the
                // tap is ignored.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (liveMsgCommentLayout.isPublishCommentVisible()) {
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
                // A second tap while the overlook dialog is up does nothing; otherwise the click
                // is reported before the dialog opens.
                if (isH5MultiCameraDialogShowing()) {
                    return;
                }
                reportH5MultiCameraEnterView(false);
                showH5MultiCameraDialog();
            }
        });
        liveOverLookJsCb = new LiveOverLookJsApi.LiveOverLookJsCallback() {
            @Override
            public void switchLiveStream(String streamId,
                                         LiveOverLookJsApi.SwitchResultCallback switchResultCallback) {
                switchLiveByStreamId(streamId, switchResultCallback);
            }

            @Override
            public void exitLiveStreamOverLookPage() {
                hideLiveStreamOverLookDialog();
            }
        };
        webViewViewStub = rootView.findViewById(R.id.webView_view_stub);
        detailAdView = rootView.findViewById(R.id.detail_ad_view);
        // The ad manager receives the same playerReportMap instance and the adListener built in
        // the constructor.
        liveAdMgr = new PortraitLiveAdMgr(detailAdView, playerReportMap);
        liveAdMgr.setListener(adListener);

        hidePublishTouchView.setOnHidePublishTouchListener(() -> {
            hidePublishComment();
        });

        optionCommentPanelLayout = rootView.findViewById(R.id.option_comment_panel_layout);
        optionCommentArrow = rootView.findViewById(R.id.option_comment_arrow);
        liveOptionCommentView = rootView.findViewById(R.id.live_option_comment_view);
        liveOptionCommentView.setLiveOptionCommentListener(new LiveOptionCommentView.OptionClickListener() {
            @Override
            public void onOptionClick(View view, PresetCommentItem presetCommentItem) {
                publishOptionComment(presetCommentItem);
                // The preset comment is sent first, then the click is reported on the tapped
                // option view.
                reportOptionCommentClick(view, presetCommentItem);
            }
        });
        productView = rootView.findViewById(R.id.product_view);
        productView.setReportParamsFactory(this);
        productView.setUniqueKey(getUniqueKey());
        liveSmallScreenVip.setListener(new LiveBuySingleVipView.SingleProductListener() {
            @Override
            public void onResult(boolean z, CheckVidInfo.SingleProduct singleProduct) {
                // The buy view's single-product result is passed on to the reservation view.
                liveReservationView.setSingleProduct(singleProduct);
            }
        });
    }

    private boolean isCurTopActivity() {
        // True only when this fragment's activity is the top activity known to ActivityMonitor.
        Activity curActivity = ActivityMonitor.getTopActivity();
        FragmentActivity selfActivity = getActivity();
        return selfActivity != null && curActivity == selfActivity;
    }

    private boolean isCurTopAnotherLiveActivity() {
        Activity curActivity = ActivityMonitor.getTopActivity();
        FragmentActivity selfActivity = getActivity();
        // True when another PortraitLiveActivity is on top; otherwise the answer is simply whether
        // this page is unselected.
        if (curActivity != null) {
            if (curActivity != selfActivity && (curActivity instanceof PortraitLiveActivity)) {
                return true;
            }
        }
        return !isSelected;
    }

    private boolean isEqualsPid(String pid) {
        return pid != null && bundleBean != null && pid.equals(bundleBean.pid);
    }

    private boolean isLandscapeLwStyle() {
        return getResources().getConfiguration() != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isRedPacketRainShowing() {
        return redPacketRainView != null && redPacketRainView.isShowing();
    }

    private void likeViewOnClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this);
            return;
        }
        // A single tap does the first that applies: close the publish panel, collapse the camera
        // picker, or, in portrait only, toggle clear-screen mode and update the views tied to it.
        if (isPublishCommentVisible) {
            hidePublishComment();
            return;
        }
        if (liveBottomPortraitView != null && liveBottomPortraitView.isMultiCamShown()) {
            liveBottomPortraitView.performMultiCamClick();
            return;
        }
        if (clearScreenModel != null && getContext() != null
                && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            clearScreenModel.toggleClearScreen();
            // The seek bar is shown when the screen is not cleared and hidden when it is.
            updateSeekBarVisibility(!clearScreenModel.isClearScreen());
            if (likeView != null) {
                likeView.reportGestureEvent();
            }
            if (liveTopView != null) {
                liveTopView.updateBriefFoldedViewBg();
            }
            if (bottomViewContainerShade != null) {
                PortraitLiveLayoutUtils.setViewVisibilityByState(bottomViewContainerShade, false,
                        livePlayerMgr, clearScreenModel);
            }
            if (defGuideBubbleView != null && defGuideBubbleView.getVisibility() == View.VISIBLE) {
                UIHelper.setViewVisibility(defGuideBubbleView, View.GONE);
            }
            UIHelper.setViewVisibility(multiCameraTip, View.GONE);
        }
    }

    private void liveAfterStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 80);
        if (redirector != null) {
            redirector.redirect((short) 80, this);
            return;
        }
        // Outside full screen the one-shot style listener is removed and the player is asked for
        // portrait through requestPortraitSw.
        if (!PlayerScreenStyleObserver.isFullScreen()) {
            PlayerScreenStyleObserver.getInstance().removeListener(afterPlayerScreenStyleListener);
            livePlayerMgr.requestPortraitSw();
        }
        // Polling restarts even for an ended live, so a later status change can still be picked up
        // by reloadDetail4PollLiveStatusChange.
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        playerReportMap.put("ad_state", "1");
        loadAfterVideo();
        UIHelper.setViewVisibility(liveReservationView, View.GONE);
        PortraitLiveHelper.postSelectedEvent(PortraitLiveHelper.getFragmentPosition(this));
        livePlayerMgr.setActorFollowInfo(detailResponse.actorItem);
        // The ended page drops every multi-camera element: the camera poll stops, the entries are
        // hidden, the overlook dialog closes at once, the player's list is hidden and the row
        // goes.
        stopMultiCameraPoll();
        showMultiCameraIv.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        UIHelper.setViewVisibility(llMultiCamera, View.GONE);
        // The bottom container is moved down and the comment layout adjusted with a height of 0.
        downBottomContainer();
        PortraitLiveLayoutUtils.adjustCommentLayoutWithVisibility(getContext(), bottomViewContainer, liveMsgCommentLayout,
                dlnaBackground, 0);
        if (liveTopView != null) {
            liveTopView.hideAudio();
            liveTopView.hideDlna();
        }
    }

    private void liveBeforeStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 76);
        if (redirector != null) {
            redirector.redirect((short) 76, this);
            return;
        }
        LiveBeforeInfo liveBeforeInfo = detailResponse.liveBeforeInfo;
        // A preview video with a vid is played; without one the player shows the status-1 poster
        // state with the share data and the layout is updated for it.
        if (liveBeforeInfo != null && liveBeforeInfo.beforeVideoInfo != null
                && !TextUtils.isEmpty(liveBeforeInfo.beforeVideoInfo.vid)) {
            playerReportMap.put("ad_state", "1");
            loadBeforeVideo();
            livePlayerMgr.setActorFollowInfo(detailResponse.actorItem);
            // false makes updateLiveBuyVip decide from the stream shape; the poster branch below
            // passes true to decide from the poster instead.
            updateLiveBuyVip(false);
        } else {
            livePlayerMgr.setShareData(detailResponse.shareItem);
            livePlayerMgr.handleLiveStatus(1, null, detailResponse.posterUrl, "", detailResponse.decorList);
            updatePlayerParams(true);
            updateBottomContainerHeight();
            updateLiveBuyVip(true);
        }
        // The reservation view always shows for status 1; the countdown and booking state are set
        // only when liveBeforeInfo exists.
        liveReservationView.setDataAndUpdateView(detailResponse, bundleBean.pid);
        liveReservationView.setVisibility(View.VISIBLE);
        if (liveBeforeInfo != null) {
            liveReservationView.setLeftTime(liveBeforeInfo.serverTime, liveBeforeInfo.liveStartTime);
            liveReservationView.setBookState(liveBeforeInfo.bookState);
        }
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        initFollowGuideDialog();
    }

    private void liveOnStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this);
            return;
        }
        UIHelper.setViewVisibility(liveReservationView, View.GONE);
        LiveOnInfo liveOnInfo = detailResponse.liveOnInfo;
        playerReportMap.put("ad_state", "1");
        loadOnVideo();
        // liveOnInfo is read without a null check, so a detail that maps to status 2 must carry
        // it.
        loadMultiCameraInfo(liveOnInfo.multiCameraKey);
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        livePlayerMgr.setActorFollowInfo(detailResponse.actorItem);
        initFollowGuideDialog();
    }

    private void liveReviewStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 81);
        if (redirector != null) {
            redirector.redirect((short) 81, this);
            return;
        }
        // Review and time-shift share one pattern: load the playback, set the anchor follow info,
        // hide the reservation, poll while selected and tear down the multi-camera UI.
        playerReportMap.put("ad_state", "1");
        loadReviewVideo();
        livePlayerMgr.setActorFollowInfo(detailResponse.actorItem);
        UIHelper.setViewVisibility(liveReservationView, View.GONE);
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        stopMultiCameraPoll();
        showMultiCameraIv.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        UIHelper.setViewVisibility(llMultiCamera, View.GONE);
        initFollowGuideDialog();
    }

    private void liveTimeShiftStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 82);
        if (redirector != null) {
            redirector.redirect((short) 82, this);
            return;
        }
        playerReportMap.put("ad_state", "1");
        loadTimeShiftVideo();
        livePlayerMgr.setActorFollowInfo(detailResponse.actorItem);
        UIHelper.setViewVisibility(liveReservationView, View.GONE);
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        stopMultiCameraPoll();
        showMultiCameraIv.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        UIHelper.setViewVisibility(llMultiCamera, View.GONE);
        initFollowGuideDialog();
    }

    private void loadAfterVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 71);
        if (redirector != null) {
            redirector.redirect((short) 71, this);
            return;
        }
        // Stops the current player first, then shows the ended state with the review action and
        // end text when end info exists, or an empty text otherwise.
        if (detailResponse != null && livePlayerMgr != null) {
            LiveEndInfo liveEndInfo = detailResponse.liveEndInfo;
            Action liveReviewAction = null;
            if (liveEndInfo != null) {
                liveReviewAction = liveEndInfo.liveReviewAction;
            }
            livePlayerMgr.stopPlayer();
            livePlayerMgr.handleLiveStatus(3, liveReviewAction, detailResponse.posterUrl,
                    liveEndInfo != null ? liveEndInfo.liveEndText : "", detailResponse.decorList);
            updatePlayerParams(true);
        }
    }

    /**
     * Loads the video of the current live status (1 preview, 2 live, 3 ended, 4 review, 5 time
     * shift); any other status loads nothing.
     */
    private void loadVideo() {
        if (curLiveStatus == 1) {
            loadBeforeVideo();
        } else if (curLiveStatus == 2) {
            loadOnVideo();
        } else if (curLiveStatus == 3) {
            loadAfterVideo();
        } else if (curLiveStatus == 4) {
            loadReviewVideo();
        } else if (curLiveStatus == 5) {
            loadTimeShiftVideo();
        }
    }

    /**
     * Plays the live stream: the one already selected, else the stream of the live-on info.
     */
    private void loadOnVideo() {
        if (detailResponse == null || livePlayerMgr == null || detailResponse.liveOnInfo == null) {
            return;
        }
        LiveStreamInfo streamInfo = curLiveStreamInfo != null ? curLiveStreamInfo : detailResponse.liveOnInfo.streamInfo;
        if (streamInfo == null || streamInfo.streamId == null) {
            return;
        }
        playerReportMap.put("live_type", "1");
        playerReportMap.put("live_pid", bundleBean.pid);
        playerReportMap.put("live_stream_id", streamInfo.streamId);
        curLiveVideoInfo = livePlayerMgr.buildVideoInfo(detailResponse, streamInfo,
                liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(), playerReportMap);
        // The manager may settle on a different stream than the one asked for, so its return
        // becomes current and the picker is synced to it.
        curLiveStreamInfo = livePlayerMgr.selectStreamInfo(curLiveVideoInfo, streamInfo);
        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
    }

    private void loadReviewVideo() {
        if (detailResponse == null || livePlayerMgr == null || detailResponse.liveReviewInfo == null) {
            return;
        }
        // The live_type values written by the loaders are "1" for live, "2" for preview, "3" for
        // time shift and "4" for review.
        playerReportMap.put("live_type", "4");
        playerReportMap.put("live_pid", bundleBean.pid);
        livePlayerMgr.playVodPlayback(detailResponse, bundleBean.pid, detailResponse.liveReviewInfo.vid,
                detailResponse.liveReviewInfo.videoInfo, detailResponse.screenFlag, detailResponse.shareItem,
                detailResponse.posterUrl, detailResponse.favoriteItem, detailResponse.reportItem, playerReportMap);
    }

    private void loadTimeShiftVideo() {
        if (detailResponse == null || livePlayerMgr == null || detailResponse.liveShiftInfo == null
                || detailResponse.liveShiftInfo.streamInfo == null || detailResponse.liveShiftInfo.streamInfo.streamId == null) {
            return;
        }
        playerReportMap.put("live_type", "3");
        playerReportMap.put("live_pid", bundleBean.pid);
        // curLiveStreamInfo now holds the time-shift stream, so a later live load restarts playback.
        curLiveStreamInfo = livePlayerMgr.playTimeShift(detailResponse, bundleBean.pid, detailResponse.liveShiftInfo,
                detailResponse.screenFlag, detailResponse.shareItem, detailResponse.favoriteItem,
                detailResponse.reportItem, liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(),
                playerReportMap);
    }

    private void pauseAd() {
        if (liveAdMgr != null) {
            liveAdMgr.pauseAd();
        }
    }

    /**
     * Forwarded by PortraitHeightListener: a keyboard that closes (height 0) also closes the
     * publish panel it served.
     */
    public static void accessHeightChanged(PortraitLiveFragment fragment, int height) {
        fragment.onKeyboardHeightChanged(height);
    }

    private void onKeyboardHeightChanged(int height) {
        // A height of zero or below counts as closed, so such a report hides the publish panel
        // when it is open.
        if (height <= 0 && liveMsgCommentLayout != null && liveMsgCommentLayout.isPublishCommentVisible()) {
            hidePublishComment();
        }
    }

    private void observeLiveMsg() {
        // The group is keyed by the live-message business value and this page's pid.
        groupInfo = new GroupInfo(BusinessGroup.LIVE_MSG.getValue(), bundleBean.pid);
        // The same receiver object is added each time, under a freshly built group.
        WsMessageDispatcher.getInstance().addObserver(groupInfo, wsMsgReceiver);
    }

    /**
     * Sends an impression for the free-ad toast with eid toast_vip, scene "0", page page_liveplay
     * and the previous page id and depth, plus the common report parameters at the top level.
     */
    private void reportFreeAds() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "toast_vip");
        udfKv.put("scene", String.valueOf(0));
        Map<String, Object> curPG = new HashMap<>();
        Map<String, Object> refPG = new HashMap<>();
        refPG.put("pgid", ReportCenter.getPrePageId());
        curPG.put("ref_pg", refPG);
        curPG.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPG.put("pgid", "page_liveplay");
        udfKv.put("cur_pg", curPG);
        params.put("udf_kv", udfKv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", params, "");
    }

    /**
     * Sends a preset comment in the viewer's name; a logged-out viewer is asked to log in first.
     */
    private void publishOptionComment(PresetCommentItem item) {
        if (item == null || liveMsgCommentLayout == null) {
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            // After a successful login the same preset comment is sent.
            LoginServer.getInstance().login(getActivity(), "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                    // Runs the whole method again after login, so the login check and the null
                    // checks are repeated before sending.
                    publishOptionComment(item);
                }
            });
            return;
        }
        LiveComment liveComment = new LiveComment();
        liveComment.content = new TextInfo();
        liveComment.content.text = item.text;
        if (detailResponse != null && detailResponse.publishLiveCommentInfo != null) {
            liveComment.targetId = detailResponse.publishLiveCommentInfo.commentId;
        }
        // Sent through the comment layout, then the preset panel is closed.
        onPublishOptionComment(liveComment);
        showOptionCommentPanel(false);
    }

    /**
     * Channel id of the camera whose stream is selected in the picker, or null.
     */
    private String getSelectCameraId() {
        LiveStreamInfo selected = multiCameraSelectView == null ? null : multiCameraSelectView.getSelectStreamInfo();
        // Example: a picker on stream s2 with cameras (c1, s1) and (c2, s2) returns "c2"; no
        // selection, no list or no matching stream gives null.
        if (selected == null || multiCameraSelectView.getCameraInfoList() == null) {
            return null;
        }
        for (LiveCameraInfo info : multiCameraSelectView.getCameraInfoList()) {
            if (info != null && info.streamInfo != null && TextUtils.equals(info.streamInfo.streamId, selected.streamId)) {
                return info.chid;
            }
        }
        return null;
    }

    /**
     * True only when the bundle's sid matches a camera chid and no camera switch has happened yet.
     * While an ad can show, the matched stream is only preselected and the switch waits.
     */
    private boolean needSwitchCamera(ArrayList<LiveCameraInfo> cameraList) {
        // Example: sid "c2" with cameras c1 and c2 returns true when no ad can show; with an ad
        // pending, c2's stream is only preselected (when the detail has live-on info) and false is
        // returned. An empty sid, a null list or an earlier switch always gives false.
        if (TextUtils.isEmpty(bundleBean.sid) || cameraList == null || hasSwitchCamera) {
            return false;
        }
        for (LiveCameraInfo cameraInfo : cameraList) {
            if (TextUtils.equals(cameraInfo.chid, bundleBean.sid)) {
                if (liveAdMgr != null && liveAdMgr.canShowAd()) {
                    if (multiCameraSelectView != null && detailResponse != null && detailResponse.liveOnInfo != null) {
                        curLiveStreamInfo = cameraInfo.streamInfo;
                        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The seek-back position is applied only before the first camera switch, and only when the
     * bundle carries a seek-back timestamp.
     */
    private boolean needUpdateSeekPosOfCameraChanged() {
        return !hasSwitchCamera && bundleBean != null && !TextUtils.isEmpty(bundleBean.seeback_timestamp);
    }

    /**
     * The camera list leaves room at its end for the H5 overlook entry that sits over it.
     */
    private void setShowH5OverLookEnter(boolean show) {
        if (multiCameraSelectView == null) {
            return;
        }
        // getWidth is 0 before the entry view has been laid out, so the end padding can be 0 on an
        // early call even when the entry is shown.
        int end = show && h5MultiCameraEnterView != null ? h5MultiCameraEnterView.getWidth() : 0;
        multiCameraSelectView.setPadding(multiCameraSelectView.getPaddingLeft(), multiCameraSelectView.getPaddingTop(),
                end, multiCameraSelectView.getPaddingBottom());
    }

    private boolean isPlayerPaused() {
        // Any state whose enum name starts with "PAUSING", such as PAUSING_BY_HOST, counts as
        // paused.
        return livePlayerMgr != null && livePlayerMgr.getPlayerState() != null
                && livePlayerMgr.getPlayerState().name().startsWith("PAUSING");
    }

    private void registerEventBus() {
        // Guarded so a repeated call does not register twice; onDestroyView unregisters.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Counterpart of unregisterObservers: ad listener by this fragment's unique key, the detail and
     * poll observers, the gravity interceptor and the subscribe config.
     */
    private void registerObservers() {
        getAdObserver().addListener(getUniqueKey(), this);
        getDetailObserver().registerObserver(this);
        getPollObserver().registerObserver(this);
        getPollObserver().setStatusProvider(this);
        ConsumableBackManager.getInstance().registerObserver(interceptGravityControlObserver);
        SubscribeConfigManager.getInstance().registerObserver(this);
    }

    /**
     * Views that hold listeners or timers let them go when the fragment's views are torn down.
     */
    private void releaseViews() {
        if (liveMsgCommentLayout != null) {
            liveMsgCommentLayout.destroy();
        }
        if (joinLotteryView != null) {
            joinLotteryView.hide();
        }
        if (productView != null) {
            productView.hide();
        }
    }

    /**
     * Applies the live status of the latest detail: it is mapped once, and the status handlers run
     * only when it differs from the current one.
     */
    private void onDetailLiveStatusChange() {
        if (detailResponse == null) {
            return;
        }
        int status = SeebackConstants.mapSeebackType(detailResponse.liveStatus);
        // Example: a reload that still maps to 2 while curLiveStatus is 2 returns here, so the
        // live stream is not reloaded; a change from 1 to 2 runs liveOnStatusChanged once.
        if (status == curLiveStatus) {
            return;
        }
        curLiveStatus = status;
        // A mapped value outside 1 to 5 is stored but runs no handler.
        if (status == 1) {
            liveBeforeStatusChanged();
        } else if (status == 2) {
            liveOnStatusChanged();
        } else if (status == 3) {
            liveAfterStatusChanged();
        } else if (status == 4) {
            liveReviewStatusChanged();
        } else if (status == 5) {
            liveTimeShiftStatusChanged();
        }
    }

    /**
     * The poll's data type names the live status the room is in (1 to 5). When it differs from the
     * status on screen, the detail is loaded again.
     */
    private void reloadDetail4PollLiveStatusChange(int dataType) {
        // Example: curLiveStatus 1 and a poll of type 2 reload the detail; a type equal to the
        // shown status, a type outside 1 to 5, or curLiveStatus still 0 do not.
        if (dataType >= 1 && dataType <= 5 && curLiveStatus != 0 && dataType != curLiveStatus) {
            loadDetailData();
        }
    }

    private void pauseLivePoll() {
        // Pauses rather than stops; stopLivePoll is used in onDestroyView.
        getPollObserver().pausePolling();
    }

    private void notifyOptionCommentView() {
        if (liveOptionCommentView == null) {
            return;
        }
        liveOptionCommentView.setData(optionComments);
    }

    private void loadBeforeVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, this);
            return;
        }
        if (detailResponse != null && livePlayerMgr != null) {
            LiveBeforeInfo liveBeforeInfo = detailResponse.liveBeforeInfo;
            if (liveBeforeInfo != null) {
                VideoStreamInfo beforeVideoInfo = liveBeforeInfo.beforeVideoInfo;
                if (beforeVideoInfo != null) {
                    // Nothing is played or reported when the preview has no vid.
                    if (!TextUtils.isEmpty(beforeVideoInfo.vid)) {
                        playerReportMap.put("live_type", "2");
                        playerReportMap.put("live_pid", bundleBean.pid);
                        livePlayerMgr.playPreview(detailResponse,
                                bundleBean.pid, liveBeforeInfo.beforeVideoInfo,
                                detailResponse.title, detailResponse.screenFlag, detailResponse.shareItem,
                                detailResponse.posterUrl, detailResponse.favoriteItem, detailResponse.reportItem,
                                playerReportMap);

                        //开始上报视频
                        ReportCenter.getReportProvider().setElementId(playContainer, "video_preview");
                        // The preview's vid is attached to the play container as an element
                        // parameter for reporting.
                        Map<String, Object> params = new HashMap<>();
                        params.put("video_id", liveBeforeInfo.beforeVideoInfo.vid);
                        ReportCenter.getReportProvider().setElementParams(playContainer, params);
                    }
                }
            }
        }
    }

    private void loadDetailData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 98);
        if (redirector != null) {
            redirector.redirect((short) 98, this);
            return;
        }
        if (bundleBean != null) {

            // The result arrives later through onGetPortraitLiveDetailSuccess or
            // onGetPortraitLiveDetailFail; without a bundle nothing is requested.
            if (!hasLoadDetailSuc) {
                liveTipsView.showLoading();
            }
            getDetailObserver().requestDetail(getUniqueKey(), bundleBean.pid, bundleBean.type, bundleBean.serverFrom,
                    extrasBundleMap);
        }
    }

    private void loadMulTabView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 59);
        if (redirector != null) {
            redirector.redirect((short) 59, this);
            return;
        }
        // The tab strip and the player's tab view are shown only when containsSpecialTab accepts the tab
        // list. Otherwise nothing is hidden or changed.
        if (PortraitLiveLayoutUtils.containsSpecialTab(detailResponse.tabList)) {
            liveBottomPortraitView.setMultiTabVisibility(View.VISIBLE);
            livePlayerMgr.updateMulTab(this, detailResponse, bundleBean.pid);
        }
    }

    private void loadMultiCameraInfo(String multiCameraKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 44);
        if (redirector != null) {
            redirector.redirect((short) 44, this, multiCameraKey);
            return;
        }
        // Unselected pages load no camera info; later calls through tryLoadMultiCameraInfo retry
        // once the page is selected.
        if (!isSelected()) {
            return;
        }
        // The start time is written on every call, while the end time is written only by the first
        // callback, so a later load overwrites the start but not the end.
        playerReportMap.put("live_detail_camera_start", "" + SystemClock.elapsedRealtime());
        // The model and its callback are created once; later calls only restart loading.
        if (liveMultiCameraInfoModel == null) {
            liveMultiCameraInfoModel = new LiveMultiCameraInfoModel(multiCameraKey);
            liveMultiCameraInfoModel.setCallback(new LiveMultiCameraInfoModel.CameraInfoCallback() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4630, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, PortraitLiveFragment.this);
                    }
                }

                @Override
                public void onCameraInfoLoaded(int result, ArrayList<LiveCameraInfo> arrayList, boolean liveOverLookFlag, String liveOverLookPageUrl) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4630, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, Integer.valueOf(result), arrayList,
                                Boolean.valueOf(liveOverLookFlag), liveOverLookPageUrl);
                        return;
                    }
                    if (isFirst) {
                        isFirst = false;
                        playerReportMap.put("live_detail_camera_end", "" + SystemClock.elapsedRealtime());
                    }
                    // The overlook url and flag are stored before the result is checked, so even a
                    // failed load replaces them.
                    PortraitLiveFragment.this.liveOverLookPageUrl = liveOverLookPageUrl;
                    PortraitLiveFragment.this.liveOverLookFlag = liveOverLookFlag;
                    // A non-zero result or a null list changes nothing else; one camera or none
                    // hides the picker entry, removes the overlook padding and closes an open
                    // picker.
                    if (result == 0 && arrayList != null) {
                        if (arrayList.size() <= 1) {
                            setShowH5OverLookEnter(false);
                            if (isShowMultiVideoRcv) {
                                closeMultiCameraView();
                            }
                            UIHelper.setViewVisibility(showMultiCameraIv, View.GONE);
                        } else {
                            // The overlook entry needs both the flag and a non-empty URL. Its
                            // exposure is reported only when it changes to visible, not on every
                            // callback.
                            if (liveOverLookFlag && !TextUtils.isEmpty(liveOverLookPageUrl)) {
                                if (h5MultiCameraEnterView.getVisibility() != View.VISIBLE) {
                                    h5MultiCameraEnterView.setVisibility(View.VISIBLE);
                                    reportH5MultiCameraEnterView(true);
                                }
                                setShowH5OverLookEnter(true);
                            } else {
                                h5MultiCameraEnterView.setVisibility(View.GONE);
                                setShowH5OverLookEnter(false);
                            }
                            UIHelper.setViewVisibility(showMultiCameraIv, View.VISIBLE);
                            multiCameraSelectView.setPid(bundleBean.pid);
                            // When the list is not on screen after the update, an open camera panel
                            // is closed. Both steps are skipped while detailResponse is null.
                            if (detailResponse != null) {
                                multiCameraSelectView.setDataList(arrayList);
                                if (!multiCameraSelectView.isShown() && isShowMultiVideoRcv) {
                                    closeMultiCameraView();
                                }
                            }
                            // Switches to the bundle's camera at most once, then schedules the
                            // one-time guide.
                            switchCameraIfNeed(arrayList);
                            showMultiCamGuide();
                        }
                        // The player gets the camera list even when it holds a single camera.
                        livePlayerMgr.updateCameraList(arrayList, PortraitLiveFragment.this.liveOverLookPageUrl,
                                PortraitLiveFragment.this.liveOverLookFlag);
                    }
                }
            });
        }
        liveMultiCameraInfoModel.startLoad();
    }

    private void loadMultiVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 60);
        if (redirector != null) {
            redirector.redirect((short) 60, this);
            return;
        }
        // Each call builds a new model; its callback stores whether the more-live button should
        // show, updates the top view and sends the flag to the player.
        new LiveMultiVideoModel(bundleBean.pid).setCallback(new LiveMultiVideoModel.HasLiveListCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4632, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void onHasLiveList(int result, boolean showMultiVideoBtn) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4632, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(result), Boolean.valueOf(showMultiVideoBtn)});
                    return;
                }
                isShowMultiVideoBtn = showMultiVideoBtn;
                liveTopView.setMoreLiveStatus(isShowMultiVideoBtn);
                if (livePlayerMgr != null) {
                    livePlayerMgr.postGlobalEvent(new MultiVideoTipDataEvent(isShowMultiVideoBtn));
                }
            }
        });
    }

    /**
     * Reports an impression or a click of the overlook entry for element aerial_view on
     * page_live_vertical; pid, stream_id and owner_id are added only when their sources exist.
     */
    private void reportH5MultiCameraEnterView(boolean isImpression) {
        HashMap<String, Object> params = new HashMap<>();
        if (bundleBean != null) {
            params.put("pid", bundleBean.pid);
        }
        if (curLiveStreamInfo != null) {
            params.put("stream_id", curLiveStreamInfo.streamId);
        }
        if (detailResponse != null && detailResponse.actorItem != null && detailResponse.actorItem.followInfo != null) {
            // owner_id透传up主的dataKey
            params.put("owner_id", detailResponse.actorItem.followInfo.dataKey);
        }
        // 是否全屏
        params.put("is_fullscr", 0);
        if (isImpression) {
            PageReporter2.reportImpressionWithParams("aerial_view", "page_live_vertical", params);
        } else {
            PageReporter2.reportClickWithParams("aerial_view", "page_live_vertical", params);
        }
    }

    /**
     * 评论预设按钮的上报
     */
    private void reportOptionCommentClick(View view, PresetCommentItem optionItem) {
        Map commentParams = new HashMap<>();
        commentParams.put("pid", bundleBean.pid);
        // Element id and params must be set on the view before the click is collected so the click
        // event carries them.
        ReportCenter.getReportProvider().setElementId(view, "preset_comment");
        if (optionItem != null) {
            commentParams.put("content", optionItem.text);
        }
        ReportCenter.getReportProvider().setElementParams(view,commentParams);
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * 固定评论列表曝光
     */
    private void reportOptionCommentList() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "preset_comment_list");
        if (bundleBean != null) {
            udf_kv.put("pid", bundleBean.pid);
        }
        params.put("udf_kv", udf_kv);

        Map<String, Object> curPgMap = new HashMap<>();
        Map<String, Object> refPgMap = new HashMap<>();
        refPgMap.put("pgid", ReportCenter.getPrePageId());
        curPgMap.put("ref_pg", refPgMap);
        curPgMap.put("pg_stp", "" + ReportCenter.getPageDepth());
        // The current page id comes from PageIdProvider, whereas reportFreeAds fixes it to
        // page_liveplay.
        curPgMap.put("pgid", "" + PageIdProvider.getPageId());

        udf_kv.put("cur_pg", curPgMap);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", params, "");
    }

    private void resetVisible() {
        // Only the watch count is recomputed when the product mutex view changes.
        updateWatchNumVisible();
    }

    private void resumeAd() {
        if (liveAdMgr != null && canResumeAd()) {
            liveAdMgr.resumeAd();
        }
    }

    private void resumeDlnaCastMode() {
        if (getActivity() != null)
        {
            // The jump info is built from extrasBundleMap; cast video resumes only when the DLNA
            // controller allows the jump.
            DlnaController.PageJumpInfo jumpInfo = new DlnaController.PageJumpInfo(1, getActivity().getClass(), extrasBundleMap);
            if (ServiceRegistry.getInstance(DlnaController.class).isJumpAllowed(jumpInfo)) {
                livePlayerMgr.resumeCastVideo();
            }
        }
    }

    private void setBundleBean() {
        // Passes this for each callback role plus the player context and clear-screen model, so it
        // must run after initViews and initLivePlayerMgr; onViewCreated calls it after
        // onCreateView returns.
        liveMsgCommentLayout.setBundleBeanAndCallback(bundleBean, getUniqueKey(), this, this, this, this, getPlayerContext(), clearScreenModel, getChildFragmentManager(), this);
    }

    private void setFullScreenStyle() {
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
    }

    private void setLiveBackgroundStyle() {
        if (bundleBean == null) {
            return;
        }
        LiveBackgroundStyle.setBackgroundStyle(bundleBean.pid, 1);
    }

    /**
     * 设置互斥 View 的显示变化监听
     */
    private void setMutexViewListener() {
        if (getProductMutexStrategy() != null) {
            getProductMutexStrategy().setListener(new MutexListener() {
                @Override
                public void onMutexViewVisibilityChanged(boolean visible) {
                    resetVisible();
                }

                @Override
                public boolean interceptVisibilityChange(boolean visible) {
                    // Returns true when the requested visibility differs from whether the product
                    // view is actually showing; example: product view showing and visible false
                    // give true, showing and visible true give false.
                    return (productView != null && productView.isShowing()) != visible;
                }
            });
        }
    }

    private void showGuideViewIfNeeded() {
        PortraitLivesPagerFragment parentFragment = (PortraitLivesPagerFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.showGuideViewIfNeeded();
        }
    }

    private void showH5MultiCameraDialog() {
        // Nothing opens without an overlook url or with a finishing or destroyed activity.
        String url = createOverLookPageUrl();
        if (TextUtils.isEmpty(url)) {

            return;
        }

        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {

            return;
        }
        // Example: on a 2400 px tall screen the dialog height is (int)(2400 × 0.7) = 1680 px.
        float scale = 0.7F;
        int h = (int) (UIHelper.getContextScreenHeight(getContext())
                * scale);
        liveStreamOverLookDialog = LiveStreamOverLookDialog.
                createPortraitDialog(getActivity(), true, h, url, liveOverLookJsCb);
        liveStreamOverLookDialog.show();
    }

    private void showH5VoteDetailDialog(String jumpUrl) {
        if (getFragmentManager() == null) {
            return;
        }
        // A new dialog replaces the field on each call; its destroy callback posts
        // FlagHolder(true) and clears the field.
        h5VoteDetailDialog = new PortraitLiveH5VoteDetailDialog();
        h5VoteDetailDialog.setVoteDetailListener(new H5VoteDetailDialog.VoteDetailListener() {
            @Override
            public void destroy() {
                EventBus.getDefault().post(new FlagHolder(true));
                h5VoteDetailDialog = null;
            }
        });
        float scale = 0.7F;
        int h = (int) (UIHelper.getContextScreenHeight(getContext()) * scale);
        Bundle args = new Bundle();
        args.putString("jump_url", jumpUrl);
        // The same 70% of screen height as the overlook dialog is passed as view_height.
        args.putInt("view_height", h);
        h5VoteDetailDialog.setArguments(args);
        h5VoteDetailDialog.setCloseVoteH5Listener(new H5VoteDetailView.VoteCloseListener() {
            @Override
            public void onVoteClosed(String optionId) {
                // This callback can fire after the host is gone, so it repeats the same lifecycle
                // guard before touching any dialog.
                if (getActivity() == null || getActivity().isFinishing()
                        || getFragmentManager() == null || getFragmentManager().isStateSaved()) {
                    return;
                }
                // The vote page closed after a vote: the dialog goes and the comment panel opens
                // with the vote tip; a logged-out viewer logs in first.
                hideH5VoteDetailDialog();
                if (LoginServer.getInstance().isLoggedIn()) {
                    voteSuccessShowDialog(optionId);
                    return;
                }
                LoginServer.getInstance().login(getActivity(), "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                    @Override
                    public void onSuccess(LoginType loginType) {
                        super.onSuccess(loginType);
                        voteSuccessShowDialog(optionId);
                    }
                });
            }
        });
        // The lifecycle is checked again just before show, because committing a DialogFragment
        // after the state has been saved throws.
        if (getActivity() == null || getActivity().isFinishing() || getFragmentManager() == null
                || getFragmentManager().isStateSaved()) {
            return;
        }
        h5VoteDetailDialog.show(getFragmentManager(), "H5VoteDetail");
    }

    private void showLikeLottieView4PublishComment() {
        // Restores the like animation only if it was visible before the panel opened and the
        // activity is not in picture-in-picture.
        if (isNeedRevertShowLikeLottie && !PipControllerUtils.isInPip(getActivity())) {
            liveLikeLottieView.setVisibility(View.VISIBLE);
        }
    }

    private void showMultiCamTip() {
        // Only in portrait; fades the tip in over 100 ms after making it visible at the start, and
        // never hides it again itself.
        if (!PortraitLiveLayoutUtils.isPortraitOrientation(getContext())) {
            return;
        }
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(100).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (multiCameraTip == null) {

                    return;
                }
                multiCameraTip.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        alphaAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animator) {
                multiCameraTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationCancel(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animator) {

            }
        });
        alphaAnimator.start();
    }

    /**
     * 带动画的展示多机位选择组件
     */
    private void showMultiCamWithAnimate() {
        // Reverses the hide animation: offsets go from the full distance to 0 over 200 ms, the row
        // becomes visible at the start and isShowMultiVideoRcv turns true at the end.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(SHOW_MULTI_CAM_ANIMATE_DISTANCE, 0);
        alphaAnimator.setDuration(200).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (liveMsgCommentLayout == null || multiCameraContainerView == null) {

                    return;
                }
                liveMsgCommentLayout.setTranslationY((Float) animation.getAnimatedValue());
                multiCameraContainerView.setTranslationY((Float) animation.getAnimatedValue());
                liveMsgCommentLayout.scrollToLastComment();
            }
        });
        alphaAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animator) {
                llMultiCamera.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animator) {
                isShowMultiVideoRcv = true;
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animator) {

            }
        });
        alphaAnimator.start();
    }

    private void showSharePoster(SubscribeShareApi.Source source) {
        if (subscribeShareView != null) {
            subscribeShareView.showWithSource(source);
        }
    }

    private void stopLivePoll() {
        getPollObserver().stopPolling();
    }

    private void stopMultiCameraPoll() {
        // 停止拉取多直播流信息
        if (liveMultiCameraInfoModel != null) {
            // Loading stops and the callback is cleared, but the model itself is kept.
            liveMultiCameraInfoModel.stopLoad();
            liveMultiCameraInfoModel.setCallback(null);
        }
    }

    /**
     * 如果需要切换摄像头,则切换摄像头
     *
     * @param liveCameraInfos 摄像头信息
     */
    private void switchCameraIfNeed(ArrayList<LiveCameraInfo> liveCameraInfos) {
        // switchLiveCameraNotCheck matches the bundle sid against camera chids, and
        // hasSwitchCamera then keeps later camera lists from switching again.
        if (needSwitchCamera(liveCameraInfos)) {
            switchLiveCameraNotCheck(bundleBean.sid);
            hasSwitchCamera = true;
        }
    }

    /**
     * 将多机位视角切换到第一个直播流
     */
    private void switchFirstCameraLive() {
        // Switches to the first camera only when the status allows picking a camera, the model's
        // streams differ from the picker's and the player is not casting.
        if (PortraitLiveLayoutUtils.isMultiCameraSelectable(curLiveStatus, multiCameraSelectView)
                && PortraitLiveLayoutUtils.isStreamChanged(liveMultiCameraInfoModel, multiCameraSelectView)
                && !livePlayerMgr.isCasting()) {
            if (liveMultiCameraInfoModel != null) {
                switchLive(liveMultiCameraInfoModel.getFirstStreamInfo());
            }
        }
    }

    private void switchLive(LiveStreamInfo liveStreamInfo) {
        // Any ad is released before the switch, and the player is then told whether to show the
        // multi-video button.
        if (liveAdMgr != null) {
            liveAdMgr.releaseAd();
        }
        if (livePlayerMgr != null) {
            switchLiveStream(liveStreamInfo);
            livePlayerMgr.postGlobalEvent(new MultiVideoTipDataEvent(isShowMultiVideoBtn));
        }
    }

    /**
     * 按流id切换机位，并通过回调返回结果码
     */
    private void switchLiveByStreamId(String liveStreamId, LiveOverLookJsApi.SwitchResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this, liveStreamId, callback);
            return;
        }
        // Result codes: 0 when a camera with that stream id is found and switched to; 4 for every
        // failure, whether the id is empty, the picker is missing, the list is empty or no camera
        // matches.
        if (multiCameraSelectView != null && !TextUtils.isEmpty(liveStreamId)) {
            ArrayList<LiveCameraInfo> cameraInfoList = multiCameraSelectView.getCameraInfoList();
            if (cameraInfoList == null || cameraInfoList.size() == 0) {
                // 结果码为多机位数据为空
                if (callback != null) {
                    callback.onResult(4);
                }
                return;
            }

            for (LiveCameraInfo cameraInfo : cameraInfoList) {
                LiveStreamInfo stream = cameraInfo.streamInfo;
                if (stream != null && TextUtils.equals(stream.streamId, liveStreamId)) {
                    switchLive(cameraInfo.streamInfo);
                    if (callback != null) {
                        callback.onResult(0);
                    }
                    return;
                }
            }

            if (callback != null) {
                // 结果码为多机位中未找到对应的机位
                callback.onResult(4);
            }
        } else {
            if (callback != null) {
                // 结果码为参数错误
                callback.onResult(4);
            }
        }
    }

    /**
     * 按机位id切换机位，不满足条件时提示用户
     */
    private void switchLiveCamera(String chId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, chId);
            return;
        }
        // Statuses 1, 3, 4 and 5 only show a toast; any other value, including 2, goes on to the
        // camera checks.
        if (curLiveStatus == 1) {
            ToastHelper.showShortToast(getContext(), "直播未开始，无法跳转机位");
            return;
        }

        if (curLiveStatus == 3 || curLiveStatus == 4 || curLiveStatus == 5) {
            ToastHelper.showShortToast(getContext(), "直播已结束，无法跳转机位");
            return;
        }

        if (multiCameraSelectView == null || TextUtils.isEmpty(chId)) {
            return;
        }

        // Asking for the camera that is already playing shows a toast instead of switching.
        String curPlaying = getSelectCameraId();
        if (curPlaying != null && TextUtils.equals(chId, curPlaying)) {
            ToastHelper.showShortToast(getContext(), "当前机位正在播放中");
            return;
        }

        ArrayList<LiveCameraInfo> cameraInfoList = multiCameraSelectView.getCameraInfoList();
        if (cameraInfoList == null || cameraInfoList.size() == 0) {
            ToastHelper.showShortToast(getContext(), "目标机位不存在，暂无法跳转");
            return;
        }

        for (LiveCameraInfo cameraInfo : cameraInfoList) {
            if (cameraInfo == null) {
                continue;
            }
            if (TextUtils.equals(cameraInfo.chid, chId)) {
                if (liveBottomPortraitView != null && !liveBottomPortraitView.isMultiCamShown() && !needShowMultiCamGuide) {
                    // 机位选择器未展开且无需展示新手引导时，先展开机位选择器
                    liveBottomPortraitView.performMultiCamClick();
                }

                // 切换到该机位，完成后将其滑动到选中位置
                HandlerUtils.postDelayed(() -> {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4659, (short) 213);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 213, this, cameraInfo);
                        return;
                    }
                    if (multiCameraSelectView == null) {
                        return;
                    }

                    // Runs 200 ms after the match, once the picker has had its chance to expand,
                    // then scrolls the picker to the chosen item; the null check above covers a
                    // teardown in between.
                    switchLive(cameraInfo.streamInfo);
                    multiCameraSelectView.moveToSelectPosition();
                }, 200);
                return;
            }
        }
        // Reached when no camera has the given chid.
        ToastHelper.showShortToast(getContext(), "目标机位不存在，暂无法跳转");
    }

    /**
     * 不校验直播状态，直接切换到指定机位
     */
    private void switchLiveCameraNotCheck(String liveStreamId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, liveStreamId);
            return;
        }
        // The argument is matched against each camera's chid; the loop has no break, so with
        // duplicate chids each match is switched to in turn and the last one stays.
        if (multiCameraSelectView != null && !TextUtils.isEmpty(liveStreamId)) {
            ArrayList<LiveCameraInfo> cameraInfoList = multiCameraSelectView.getCameraInfoList();

            if (cameraInfoList == null || cameraInfoList.size() == 0) {
                return;
            }

            for (LiveCameraInfo cameraInfo : cameraInfoList) {
                if (TextUtils.equals(cameraInfo.chid, liveStreamId)) {
                    switchLive(cameraInfo.streamInfo);
                    multiCameraSelectView.moveToSelectPosition();
                }
            }
        }

    }

    private void switchLiveStream(LiveStreamInfo liveStreamInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 40);
        if (redirector != null) {
            redirector.redirect((short) 40, this, liveStreamInfo);
            return;
        }
        if (livePlayerMgr == null || liveStreamInfo == null) {
            return;
        }

        // A stream whose id is already current is ignored, so the player is not prepared twice.
        if (curLiveStreamInfo != null && curLiveStreamInfo.streamId.equals(liveStreamInfo.streamId)) {
            return;
        }

        curLiveStreamInfo = liveStreamInfo;

        // The seek-back position is applied only before the first camera switch and only when the
        // bundle carries a page seek-back timestamp.
        livePlayerMgr.prepareStreamInfo(curLiveStreamInfo, needUpdateSeekPosOfCameraChanged());

        // Requires detailResponse and liveMultiCameraInfoModel to be set, as both are read without
        // checks.
        livePlayerMgr.setActorFollowInfo(detailResponse.actorItem);
        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
        livePlayerMgr.updateCameraList(liveMultiCameraInfoModel.getCameraInfos(), liveOverLookPageUrl, liveOverLookFlag);
        if (livePollResponse != null) {
            livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
        }
    }

    private void tryLoadMultiCameraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 202);
        if (redirector != null) {
            redirector.redirect((short) 202, this);
            return;
        }
        // Uses the raw detail liveStatus 2, not the mapped curLiveStatus, and needs live-on info;
        // detailResponse itself must be set.
        if (detailResponse.liveOnInfo != null && detailResponse.liveStatus == 2) {
            loadMultiCameraInfo(detailResponse.liveOnInfo.multiCameraKey);
        }
    }

    /**
     * 取消观察直播间的消息
     */
    private void unObserveLiveMsg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 210);
        if (redirector != null) {
            redirector.redirect((short) 210, this);
            return;
        }
        WsMessageDispatcher.getInstance().removeObserver(groupInfo);
    }

    private void unregisterObservers() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 125);
        if (redirector != null) {
            redirector.redirect((short) 125, this);
            return;
        }
        // Releases everything registerObservers added, with the same key.
        getAdObserver().releaseListener(getUniqueKey());
        getDetailObserver().unregisterObserver(this);
        getPollObserver().unregisterObserver(this);
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        SubscribeConfigManager.getInstance().unregisterObserver(this);
    }

    private void updateBottomContainerHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 50);
        if (redirector != null) {
            redirector.redirect((short) 50, this);
            return;
        }
        // Waits 500 ms before reading the keyboard height; that height is used only while the
        // publish panel is visible, otherwise 0.
        HandlerUtils.postDelayed(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4659, (short) 212);
            if (redirector1 != null) {
                redirector1.redirect((short) 212, this);
                return;
            }
            int height = isShowPublishComment() ?
                    PortraitLiveLayoutUtils.getProviderHeight(getContext()): 0;
            PortraitLiveLayoutUtils.adjustCommentLayoutForState(getActivity(),getPlayerContext(),getContext(), bottomViewContainer,
                    liveMsgCommentLayout, dlnaBackground, playContainer, Math.max(0, height));
        }, 500);
    }

    private void updateJoinLotteryView(LivePollResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 92);
        if (redirector != null) {
            redirector.redirect((short) 92, this, response);
            return;
        }
        // A missing or empty list returns at once, leaving the player's interact info as it was; a
        // non-empty list with no active item clears it.
        if (response.interactInfo == null || response.interactInfo.isEmpty()) {
            return;
        }

        for (InteractInfo interactInfo : response.interactInfo) {
            // The first active interaction wins.
            if (LiveLotteryHelper.isActive(interactInfo)) {
                updateValidInfo(interactInfo);
                return;
            }
        }

        livePlayerMgr.updateInteractInfo(null);
    }

    private void updateLikeLottieType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 117);
        if (redirector != null) {
            redirector.redirect((short) 117, this);
            return;
        }
        if (liveLikeLottieView == null) {
            return;
        }

        liveLikeLottieView.setLottieType(detailResponse.lottieType);
        liveLikeLottieView.clearAnimations();
    }

    private void updateLikeLottieViewType(LivePollResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 118);
        if (redirector != null) {
            redirector.redirect((short) 118, this, response);
            return;
        }
        if (response != null) {
            // With likes enabled and a like item id, the animation is shown only in portrait,
            // outside clear screen and picture-in-picture, and when it was not hidden for the
            // publish panel; otherwise nothing changes. Without likes or an id it is removed.
            if (LikeServiceFactory.getService().isLikeEnabled() && response.likeItem != null && !TextUtils.isEmpty(response.likeItem.id)) {

                boolean isPortrait =
                        getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

                if (isPortrait && !isNeedRevertShowLikeLottie
                        && (clearScreenModel != null && !clearScreenModel.isClearScreen())
                        && !PipControllerUtils.isInPip(getActivity())) {
                    liveLikeLottieView.setVisibility(View.VISIBLE);
                }
            } else {
                liveLikeLottieView.setVisibility(View.GONE);
            }
        }
    }

    private void updateLiveBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 61);
        if (redirector != null) {
            redirector.redirect((short) 61, this);
            return;
        }
        if (detailResponse != null && !TextUtils.isEmpty(detailResponse.posterUrl) && bitmapBlurModel == null) {
            bitmapBlurModel = new BitmapBlurModel();
            bitmapBlurModel.setRadius(25);
            bitmapBlurModel.loadBlurBitmap(detailResponse.posterUrl);
            bitmapBlurModel.setCallback(new BitmapBlurModel.BlurCallback() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4633, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                    }
                }

                @Override
                public void onGetBlurBitmap(Bitmap bitmap) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4633, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, bitmap);
                        return;
                    }
                    if (ivBlurBG == null) {
                        return;
                    }
                    ivBlurBG.setImageBitmap(bitmap);
                }
            });
        }
    }

    private void updateLiveBuyVip(boolean showRightVip) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 77);
        if (redirector != null) {
            redirector.redirect((short) 77, this, showRightVip);
            return;
        }
        // Example: with showRightVip true and a poster image, the layout's buy entry is enabled
        // and the small VIP view hidden; with no poster, the small view gets the pid, detail and
        // status.
        liveMsgCommentLayout.setBuySingleVipEnabled(showRightVip ? PortraitLiveLayoutUtils.hasPosterImage(detailResponse) :
                PortraitLiveLayoutUtils.isPortraitStream(livePlayerMgr.getPlayerContext()));
    
        if (showRightVip ? PortraitLiveLayoutUtils.hasPosterImage(detailResponse) :
                PortraitLiveLayoutUtils.isPortraitStream(livePlayerMgr.getPlayerContext())) {
            UIHelper.setViewVisibility(liveSmallScreenVip, View.GONE);
        } else {
            liveSmallScreenVip.setData(bundleBean.pid, detailResponse, curLiveStatus, 0);
        }
    }

    private void updateMoreLiveCarousel(LivePollResponse pollResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 95);
        if (redirector != null) {
            redirector.redirect((short) 95, this, pollResponse);
            return;
        }
        if (pollResponse == null || liveTopView == null) {
            return;
        }

        liveTopView.updateMoreLiveCarousel(pollResponse.carouselInfo);
    }

    /**
     * 更新预置评论
     */
    private void updateOptionCommentData(LivePollResponse livePollResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 90);
        if (redirector != null) {
            redirector.redirect((short) 90, this, livePollResponse);
            return;
        }
        // Returns unless the poll carries at least one preset comment.
        if (livePollResponse == null || liveMsgCommentLayout == null
                || liveBottomPortraitView == null || livePollResponse.presetCommentsInfo == null ||
                livePollResponse.presetCommentsInfo.presetComments == null
                || livePollResponse.presetCommentsInfo.presetComments.size() == 0) {
            return;
        }
        updateOptionComment(livePollResponse.presetCommentsInfo.presetComments);
        if (liveBottomPortraitView != null) {
            if (livePollResponse.presetCommentsInfo.presetComments.size() > 0) {
                liveBottomPortraitView.setCommentWordShow(true);
                updateArrowMargin(liveBottomPortraitView.getCommentWordArrowLeft());
            } else {
                if (!isOptionCommentShow) {
                    liveBottomPortraitView.setCommentWordShow(false);
                }
            }
        }
        // Product visibility is rechecked 100 ms later.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4636, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4636, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                updateProductParentViewVisible();
            }
        }, 100);
    }

    private void updateOptionCommentPanelLayoutBottom() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this);
            return;
        }
        if (bottomViewContainer == null || liveBottomPortraitView == null) {
            return;
        }
        final View parent = (View) optionCommentPanelLayout.getParent();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomViewContainer.getLayoutParams();
        // Example: bottom margin 20 px, bottom padding 10 px, a bottom bar 150 px tall and 8 dp as
        // 24 px give the panel's parent a bottom margin of 150 + 30 − 24 = 156 px.
        int bottomParent = layoutParams.bottomMargin + bottomViewContainer.getPaddingBottom();
        UIHelper.setMargins(parent, -100, -100, -100, liveBottomPortraitView.getBottomLayoutHeight() + bottomParent - AppUIUtils.dip2px(8));
    }

    private void updatePlayerParams(boolean isRequestMultiCam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 67);
        if (redirector != null) {
            redirector.redirect((short) 67, this, isRequestMultiCam);
            return;
        }
        // 发表评论面板可见时不调整播放器布局
        if (isPublishCommentVisible) {
            return;
        }
        // Relays out the player and small VIP view from the detail, then the bottom margin for the
        // current screen style, then decides whether like animations are intercepted.
        PortraitLiveLayoutUtils.relayoutWithResponse(livePlayerMgr, playContainer, liveSmallScreenVip, detailResponse,
                isRequestMultiCam);
        PortraitLiveLayoutUtils.updateBottomMarginForState(livePlayerMgr, bottomViewContainer,
                PlayerScreenStyleObserver.isFullScreen());
        PortraitLiveLayoutUtils.interceptLikeAnimation(livePlayerMgr, likeView);
    }

    private void updateProductItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 84);
        if (redirector != null) {
            redirector.redirect((short) 84, this);
            return;
        }
        if (livePlayerMgr.getPlayerContext() != null) {
            // The selling info goes to the player's event bus before the availability check, so
            // the player hears about it even when nothing is for sale; livePollResponse must be
            // set.
            livePlayerMgr.getPlayerContext().getGlobalEventBus()
                    .post(new UpdateSellingInfoEvent(livePollResponse.sellingInfo));
        }
        if (!ProductUtils.hasAvailableProduct(livePollResponse.sellingInfo)) {
            hideProductView();
            return;
        }
        // The product view uses its seek-bar layout only when the seek bar is showing on a
        // portrait stream.
        boolean isSeekbarShowing = PortraitLiveLayoutUtils.isSeekBarShowing(livePlayerMgr)
                && PortraitLiveLayoutUtils.isPortraitStream(getPlayerContext());

        productView.setType(ProductView.Type.PORTRAIT_LIVE, isSeekbarShowing);
        productView.updateSellingInfo(livePollResponse.sellingInfo);
    }

    private void updateProductParentViewVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        View productParentView = rootView.findViewById(R.id.product_view_parent);
        MutexStrategy productMutexStrategy = getProductMutexStrategy();
        boolean mutexCanShow = false;
        // Example: portrait, no strategy or one that allows showing, and no clear screen give
        // visible; landscape alone gives hidden.
        if (productMutexStrategy == null || productMutexStrategy.canShow()) {
            mutexCanShow = true;
        }
        Configuration configuration = getResources().getConfiguration();
        boolean isFullscreen = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        LogTools.logInfo(TAG, "updateProductParentViewVisible  orientation = " + configuration.orientation + ",mutexCanShow = " + mutexCanShow + ",clearMode = " + clearScreenModel.isClearScreen());
        boolean visible = !isFullscreen && mutexCanShow && !clearScreenModel.isClearScreen();
        boolean currentVisible = productParentView != null && productParentView.getVisibility() == View.VISIBLE;
        // Returns when nothing changes, so the product item is refreshed only when the parent
        // turns visible.
        if (currentVisible == visible) {
            return;
        }
        UIHelper.setViewVisibility(productParentView, visible ? View.VISIBLE : View.GONE);
        if (visible) {
            updateProductItem();
        }
    }

    private void updateRedPacketRainItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 87);
        if (redirector != null) {
            redirector.redirect((short) 87, this);
            return;
        }
        // The rain view is inflated on first use, and only when the poll carries red-packet data.
        if (livePollResponse != null && livePollResponse.redPacketRain != null) {
            getRedPacketRainView().setData(livePollResponse.redPacketRain);
        }
    }


    private void updateSeekBarVisibility(boolean fullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, fullScreen);
            return;
        }
        PortraitLiveLayoutUtils.updateClearScreenMode(livePlayerMgr, fullScreen);
    }

    private void updateWatchNum(String num) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 96);
        if (redirector != null) {
            redirector.redirect((short) 96, this, num);
            return;
        }
        if (liveTopView == null) {
            return;
        }
        liveTopView.updateWatchNumView(num);
    }

    private void updateWatchNumVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 52);
        if (redirector != null) {
            redirector.redirect((short) 52, this);
            return;
        }
        if (livePollResponse == null || null == livePlayerMgr) {
            return;
        }
        // Statuses 2 and 5 show the live watch count, 4 shows the review counts, and any other
        // status leaves it alone.
        switch (curLiveStatus) {
            case 2:
            case 5:
                livePlayerMgr.updateWatchNum(livePollResponse.watchNum, "");
                break;
            case 4:
                livePlayerMgr.updateWatchNum(livePollResponse.reviewPidCnt, livePollResponse.reviewVidCnt);
                break;
        }
    }


    /**
     * 投票成功后延迟360毫秒打开发布评论弹窗
     */
    final void voteSuccessShowDialog(final String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 147);
        if (redirector != null) {
            redirector.redirect((short) 147, this, title);
            return;
        }
        if (getActivity() == null) {
            return;
        }
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4648, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this, title);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4648, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // Opens the publish panel with comment type 1 and the vote option as its play
                // status.
                showPublishCommentDialog(1, title);
            }
        }, 360);
    }

    public void backKeyHideMulTab() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 141);
        if (redirector != null) {
            redirector.redirect((short) 141, this);
            return;
        }
        if (isMulTabShowing()) {
            mulTabView.hide();
        }
    }

    @Override
    public boolean canComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 163);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 163, this);
        }
        return liveBottomPortraitView != null && liveBottomPortraitView.isCommentShowing();
    }

    @Override
    public Map<String, Object> createParamsMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 179);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 179, this);
        }
        // Player parameters are used once a video info exists; before that, live parameters are
        // built from the pid and the detail.
        if (getPlayerContext() != null && getPlayerContext().getVideoInfo() != null) {
            return PlayerReportHelper.getPlayerCommonReportParams(getPlayerContext());
        }
        return LiveReportHelper.buildLiveParams(0, bundleBean.pid, detailResponse);
    }

    public void downBottomContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 196);
        if (redirector != null) {
            redirector.redirect((short) 196, this);
            return;
        }
        PortraitLiveLayoutUtils.updateBottomViewMargins(livePlayerMgr, bottomViewContainer, bottomViewContainerShade, liveLikeLottieView,
                true);
    }

    @Override
    public boolean getAICommentConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 160);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 160, this);
        }
        return livePollResponse != null && livePollResponse.aiCommentInfo != null && livePollResponse.aiCommentInfo.commentButtons != null &&
                livePollResponse.aiCommentInfo.commentButtons.size() > 0;
    }

    @Override
    public int getCurLiveStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 162);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 162, this);
        }
        return curLiveStatus;
    }

    @Override
    public PlayerContext getPlayerContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 143);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 143, this);
        }
        return livePlayerMgr == null ? null : livePlayerMgr.getPlayerContext();
    }

    @Override
    public boolean hasGetLivePollResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 161);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 161, this);
        }
        return livePollResponse != null;
    }

    public void hideJoinLotteryView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 140);
        if (redirector != null) {
            redirector.redirect((short) 140, this);
            return;
        }
        if (joinLotteryView != null) {
            joinLotteryView.hide();
        }
    }

    public void hideLiveStreamOverLookDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this);
            return;
        }
        try {
            if (liveStreamOverLookDialog != null && liveStreamOverLookDialog.isShowing()) {
                // Animated dismiss; the status-change paths use
                // hideLiveStreamOverLookDialogImmediately instead. Exceptions are ignored.
                liveStreamOverLookDialog.dismissByAnim();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void hideOptionComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 168);
        if (redirector != null) {
            redirector.redirect((short) 168, this);
            return;
        }
        this.isOptionCommentShow = false;
        showOptionCommentPanel(false);
    }

    @Override
    public void hidePublishComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 144);
        if (redirector != null) {
            redirector.redirect((short) 144, this);
            return;
        }
        // Only calls the layout when its publish panel is actually visible.
        if (liveMsgCommentLayout != null && isShowPublishComment()) {
            liveMsgCommentLayout.hidePublishComment();
        }
    }

    @Override
    public void hidePublishCommentDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 167);
        if (redirector != null) {
            redirector.redirect((short) 167, this);
            return;
        }
        hidePublishComment();
    }

    @Override
    public void initAdData(LiveDetailResponse model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 169);
        if (redirector != null) {
            redirector.redirect((short) 169, this, model);
            return;
        }
        // Replaces detailResponse with the ad's model before setting up ads; the ad slot is set
        // only for a detail with a live stream, any pending stream is cleared and ads are disabled
        // while casting.
        this.detailResponse = model;
        liveAdMgr.setLiveDetailResponse(detailResponse);
        if (detailResponse.liveOnInfo != null && detailResponse.liveOnInfo.streamInfo != null) {
            liveAdMgr.setAdSlot(bundleBean.pid);
        }
        liveAdMgr.loadAd(detailResponse.type2Ads, detailResponse.isAdOn);
        if (detailResponse.vipInfo != null) {
            liveAdMgr.setSuppressed(detailResponse.vipInfo.isVip);
        }
        liveAdMgr.setLiveStreamInfo(null);
        //当前是否正在dlna投屏中
        liveAdMgr.setAdDisabled(livePlayerMgr.isCasting());
    }

    public boolean isBriefContentShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 134);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 134, this);
        }
        return liveTopView != null && !liveTopView.isBriefFolded();
    }

    public boolean isFloatBallViewDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 133);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 133, this);
        }
        // Fragment.isVisible is false until the dialog has been added and shown.
        return floatBallViewDialog == null ? false : floatBallViewDialog.isVisible();
    }

    public boolean isFollowGuideShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 137);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 137, this);
        }
        return FollowGuideMgr.getInstance().isShowing();
    }

    public boolean isH5MultiCameraDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 135);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 135, this);
        }
        return liveStreamOverLookDialog == null ? false : liveStreamOverLookDialog.isShowing();
    }

    public boolean isH5VoteDetailDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 132);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 132, this);
        }
        return h5VoteDetailDialog == null ? false : h5VoteDetailDialog.isVisible();
    }

    public boolean isJoinLotteryViewShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 139);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 139, this);
        }
        return joinLotteryView != null && joinLotteryView.getVisibility() == View.VISIBLE;
    }

    public boolean isMulTabShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 131);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 131, this);
        }
        return mulTabView != null && mulTabView.getVisibility() == View.VISIBLE;
    }

    public boolean isQuataVanDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 138);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 138, this);
        }
        // Reads the multi-video dialog's isShow field.
        return multiVideoDialog != null && multiVideoDialog.isShow;
    }

    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 198);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 198, this);
        }
        return isSelected;
    }

    public boolean isShowPublishComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 130);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 130, this);
        }
        return liveMsgCommentLayout != null && liveMsgCommentLayout.isPublishCommentVisible();
    }

    public boolean isSubscribeShareViewShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 136);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 136, this);
        }
        return subscribeShareView == null ? false : subscribeShareView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void loadAdIfNeed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 170);
        if (redirector != null) {
            redirector.redirect((short) 170, this);
            return;
        }
        if (detailResponse == null) {
            LogTools.logError(TAG, "loadAdIfNeed detailResponse == null");
            return;
        }
        // Acts only while an ad can show: hides the tips, loads the background and starts polling,
        // and starts the ad only for a selected page.
        if (needShowAd()) {
            liveTipsView.hideView();
            updateLiveBg();
            startLivePoll(detailResponse.pollDataKey);
            if (isSelected()) {
                liveAdMgr.startAd();
            }
        }
    }

    public boolean needBlockGuideView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 208);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 208, this);
        }
        // Example: no detail or no ad manager gives true; otherwise the answer is whether an ad
        // can show.
        return detailResponse == null ? true : liveAdMgr == null ? true : liveAdMgr.canShowAd();
    }

    @Override
    public boolean needShowAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 166);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 166, this);
        }
        return liveAdMgr == null ? false : liveAdMgr.canShowAd();
    }

    @Override
    public void onActionPageShowSharePoster(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 190);
        if (redirector != null) {
            redirector.redirect((short) 190, this, pid);
            return;
        }
        // Shows the share poster only while this fragment is resumed and the pid is this page's.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && isEqualsPid(pid)) {
            showSharePoster(SubscribeShareApi.Source.SHARE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Resumes a casting session first, then posts a LiveSlotBase event.
        resumeDlnaCastMode();
        LiveSlotBase liveSlotBase = new LiveSlotBase();
        org.greenrobot.eventbus.EventBus.getDefault().post(liveSlotBase);
    }

    @Override
    public void onClickSubscribe(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 189);
        if (redirector != null) {
            redirector.redirect((short) 189, this, pid);
            return;
        }
        if (isEqualsPid(pid)) {
            showSharePoster(SubscribeShareApi.Source.SUBSCRIBE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 110);
        if (redirector != null) {
            redirector.redirect((short) 110, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Unselected pages ignore rotation. Portrait re-applies the full-screen status bar on a
        // later main-thread turn; then clear-screen state, the camera tip, red-packet rain, the
        // publish panel, scale type, layout, playback speed and the bottom shade are updated for
        // the new orientation.
        if (!isSelected) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            HandlerUtils.post(() -> {
                setFullScreenStyle();
            });
        }

        if (clearScreenModel != null)
            clearScreenModel.onOrientationChanged(newConfig, getActivity());

        multiCameraTip.setVisibility(View.GONE);
        hideRedPacketRainView();

        PortraitLiveLayoutUtils.hidePublishCommentIfNeeded(newConfig.orientation, PortraitLiveFragment.this);

        PortraitLiveLayoutUtils.setScaleTypeForOrientation(livePlayerMgr.getPlayerContext());

        PortraitLiveLayoutUtils.relayoutViews(livePlayerMgr, playContainer, liveSmallScreenVip);

        PortraitLiveLayoutUtils.resetSpeedIfNeeded(livePlayerMgr.getPlayerContext());

        PortraitLiveLayoutUtils.setViewVisibilityByState(bottomViewContainerShade, newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, livePlayerMgr, clearScreenModel);
    }

    /**
     * Argument key for the action url; newInstance stores it and parseBundleArgs reads it.
     */
    public static final String KEY_ACTION_URL = "action_url";

    /**
     * One page of the portrait live pager, opened from the live room's action url.
     */
    public static PortraitLiveFragment newInstance(String actionUrl) {
        PortraitLiveFragment fragment = new PortraitLiveFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ACTION_URL, actionUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The action url's query parameters fill bundleBean the same way an activity intent does.
     */
    private void parseBundleArgs() {
        // Missing arguments give a null url.
        String actionUrl = getArguments() == null ? null : getArguments().getString(KEY_ACTION_URL);
        bundleBean = SchemeRouter.parseIntent(SchemeRouter.createJumpIntent(getContext(), actionUrl), VideoLiveBundleBean.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // bundleBean is parsed first, because AiShareManager.register below and most later methods
        // read its pid.
        parseBundleArgs();
        initPlayerReportMap();

        registerEventBus();
        shouldReportStart = true;

        // Strategies are created before setMutexViewListener looks one up, and released with the
        // same key in onDestroyView.
        MutexManager.createStrategies(getUniqueKey());
        setMutexViewListener();

        AiShareManager.register(hashCode(), bundleBean.pid);

        createTime = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 12);
        if (redirector != null) {
            return (View) redirector.redirect((short) 12, this, inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(R.layout.portrait_videolive_fragment, container, false);
        // Order matters: views are bound first, the report factory and player manager use those
        // views, observers are registered before the detail request so its answer has a listener,
        // and the message server is made after the comment layout exists.
        initViews();
        initPortraitReportParamsFactory();
        initLivePlayerMgr();
        PridaZaFetcher.fetchPridaZa();
        registerObservers();
        loadDetailData();

        liveWatchReport = new LiveWatchReporter(bundleBean.pid, 500103);

        initLiveMessageServe();
        // Both KvConfig defaults are set to false each time a page view is created.
        KvConfig.defaultEnabled = false;
        KvConfig.defaultVisible = false;
        View rootView = this.rootView;
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 112);
        if (redirector != null) {
            redirector.redirect((short) 112, this);
            return;
        }
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().post(new BareHolder());
        // onDestroy clears the comment records of this pid and unregisters the style listener; the
        // view-side teardown has already run in onDestroyView.
        liveSmallScreenVip.onDetach();
        CommentRecordHelper.Companion.getInstance().clearComment();
        CommentRecordHelper.Companion.getInstance().removeComment(CommentKeys.KEY_PREFIX + bundleBean.pid);
        PlayerScreenStyleObserver.getInstance().unregister(afterPlayerScreenStyleListener);
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 113);
        if (redirector != null) {
            redirector.redirect((short) 113, this);
            return;
        }
        FollowGuideMgr.getInstance().destroy();
        liveMsgCommentLayout.destroy();

        if (h5VoteDetailDialog != null && !h5VoteDetailDialog.isHidden()) {
            if (getFragmentManager() != null) {
                try {
                    h5VoteDetailDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                    LogTools.logVerbose2("PortraitLiveFragment", "onDestroyView: " + e);
                }
            }
        }

        // 此时的 liveStatus 是页面最后展示的 liveStatus
        if (detailResponse != null) {
            int liveReportStatus = SeebackConstants.mapSeebackType(detailResponse.liveStatus);
            if (liveWatchReport != null) {
                liveWatchReport.setLiveStatus(liveReportStatus);
            }
        }
        // The player context is detached before the player is released.
        PortraitLiveHelper.detachPlayerContext(getPlayerContext(), getContext());
        livePlayerMgr.releasePlayer();

        if (liveAdMgr != null) {
            liveAdMgr.clearAd();
        }

        // Polling stops before the observers are unregistered and the poll manager is destroyed
        // and released.
        stopLivePoll();

        // 视图释放
        unregisterObservers();
        releaseViews();

        UIHelper.setViewVisibility(llMultiCamera, View.GONE);
        getPollObserver().destroy();
        stopMultiCameraPoll();

        if (liveBottomPortraitView != null) {
            liveBottomPortraitView.setLiveBottomViewListener(null);
            liveBottomPortraitView.stopTimers();
        }
        if (floatBallViewDialog != null && !floatBallViewDialog.isHidden()) {
            floatBallViewDialog.dismiss();
        }
        hideLiveStreamOverLookDialogImmediately();
        // The per-key detail and poll instances are released with the same key used to obtain
        // them.
        PortraitLiveDetailObserver.releaseInstance(getUniqueKey());
        PortraitLivePollMgr.releaseInstance(getUniqueKey());

        if (liveLikeLottieView != null) {
            liveLikeLottieView.removeAllViews();
        }
        if (subscribeShareView != null) {
            subscribeShareView.destroy();
        }
        if (redPacketRainView != null) {
            redPacketRainView.destroy();
        }
        // This unregister pairs with registerEventBus in onCreate.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        LiveCommentExposure.removeExposed(bundleBean.pid);
        unObserveLiveMsg();
        wsMsgReceiver = null;
        MutexManager.releaseStrategies(getUniqueKey());
        AiShareManager.unbind(hashCode());
        super.onDestroyView();
    }

    @Override
    public void onGetPortraitLiveDetailFail(int errCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 58);
        if (redirector != null) {
            redirector.redirect((short) 58, this, errCode);
            return;
        }
        playerReportMap.put("live_detail_request_end", "" + SystemClock.elapsedRealtime());
        // Before any success the page shows an error view with black text and brings the top bar
        // to the front; after a success a failed reload changes nothing on screen.
        if (!hasLoadDetailSuc) {
            liveTipsView.setTextBlackStyle();
            liveTipsView.showErrorOrNoNet(false);
            UIHelper.setViewVisibility(liveTopView, View.VISIBLE);
            liveTopView.bringToFront();
        }
        if (shouldReportStart) {
            if (liveWatchReport != null) {
                liveWatchReport.reportPlayStart();
                shouldReportStart = false;
            }
        }
    }

    @Override
    public void onGetPortraitLiveDetailSuccess(final LiveDetailResponse resp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 56);
        if (redirector != null) {
            redirector.redirect((short) 56, this, resp);
            return;
        }
        playerReportMap.put("live_detail_request_end", "" + SystemClock.elapsedRealtime());

        // detailResponse is replaced before the null check, so a null response clears the previous
        // one.
        detailResponse = resp;
        if (detailResponse == null || bundleBean == null) {
            return;
        }

        if (!hasLoadDetailSuc) {
            hasLoadDetailSuc = true;
        }
        liveTipsView.hideView();

        updateLiveBg();

        if (isSelected()) {
            UIHelper.setViewVisibility(playContainer, View.VISIBLE);
            showGuideViewIfNeeded();
            if (getActivity() != null && detailResponse != null) {
                ((CommonActivity) getActivity()).setShareItem(detailResponse.shareItem);
            }
        }

        // The top and bottom bars and the definition guide are shown only for a selected page in
        // portrait.
        if (isSelected && !isLandscapeLwStyle()) {
            UIHelper.setViewVisibility(liveTopView, View.VISIBLE);
            UIHelper.setViewVisibility(bottomViewContainer, View.VISIBLE);
            defGuideBubbleView.setDataAndInitView(livePlayerMgr.getPlayerContext(), clearScreenModel);
        }

        liveTopView.setPid(bundleBean.pid);
        liveTopView.setData(detailResponse);

        if (!isShowPublishComment()) {
            liveBottomPortraitView.setVisibility(View.VISIBLE);
        }
        liveBottomPortraitView.setPid(bundleBean.pid);
        liveBottomPortraitView.setData(resp);
        liveBottomPortraitView.setCommentIconVisibility();
        if (detailResponse != null && !TextUtils.isEmpty(detailResponse.lottieType)) {
            livePlayerMgr.updateLottieType(detailResponse.lottieType);
        }
        if (detailResponse != null && detailResponse.vipPowerItem != null) {
            // Each VIP toast is filled only while its KvConfig flag is false; a free-ad toast also
            // suppresses FreeAdsManager until it is shown at the next definition animation end.
            if (!TextUtils.isEmpty(detailResponse.vipPowerItem.freeAdToast) && !(Boolean) KvConfig.showVipFreeAd.get()) {
                FreeAdsManager.getInstance().suppress();
                toastContent = detailResponse.vipPowerItem.freeAdToast;
            }
            if (!(Boolean) KvConfig.vipUserPlayVipVideo.get())
                vidToast = detailResponse.vipPowerItem.vidPowerToast;
            if (!(Boolean) KvConfig.vipUserPlayVipDefinition.get())
                definitionToast = detailResponse.vipPowerItem.definitionPowerToast;
        }
        // The status handlers run before setLiveStatus2, so the player receives the status after
        // the matching video has been loaded.
        onDetailLiveStatusChange();
        livePlayerMgr.setLiveStatus2(curLiveStatus);
        livePlayerMgr.markCastBlocked();
        int liveReportStatus = SeebackConstants.mapSeebackType(resp.liveStatus);
        if (shouldReportStart) {
            if (liveWatchReport != null) {
                liveWatchReport.setLiveStatus(liveReportStatus);
                liveWatchReport.reportPlayStart();
                shouldReportStart = false;
            }
        }

        updateLikeLottieType();
        setLiveBackgroundStyle();
        if (!TextUtils.isEmpty(resp.subscribeShareDataKey)) {
            SubscribeConfigManager.getInstance().requestSubscribeConfig(resp.subscribeShareDataKey, bundleBean.pid);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onLeaveStopLiveEvent(Slider event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 148);
        if (redirector != null) {
            redirector.redirect((short) 148, this, event);
            return;
        }
        // In picture-in-picture the event is ignored; otherwise a player that has video info is
        // paused as host.
        if (PipControllerUtils.isInPip(getActivity())) {
            return;
        }
        if (livePlayerMgr != null && !PortraitLiveLayoutUtils.hasNoVideoInfo(livePlayerMgr.getPlayerContext())) {
            livePlayerMgr.pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    @Override
    public void onLikeClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 119);
        if (redirector != null) {
            redirector.redirect((short) 119, this);
            return;
        }
        // A like animates only when the animation view is visible and the screen is not cleared.
        if (liveLikeLottieView == null || clearScreenModel.isClearScreen()
                || liveLikeLottieView.getVisibility() != View.VISIBLE) {
            return;
        }
        liveLikeLottieView.playNext();
    }

    @Override
    public void onLivePollFinish(int dataType, LivePollResponse liveResp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 83);
        if (redirector != null) {
            redirector.redirect((short) 83, this, dataType, liveResp);
            return;
        }
        // The response is stored first, so getters see it even when the rest is skipped for a
        // selected page that can show an ad.
        livePollResponse = liveResp;
        if (liveAdMgr.canShowAd() && isSelected()) {
            return;
        }

        reloadDetail4PollLiveStatusChange(dataType);

        // dataType says what the poll carries: 1 reservation count and countdown, 2 live watch
        // count, shift points and suspender entry, 3 like reset, 4 review counts, 5 time-shift
        // data only when the poll's own status maps to 5.
        if (dataType == 1) {
            liveReservationView.setReserveNum(liveResp.subscribeNum, liveResp.pollTimeOut);
            liveReservationView.setLeftTime(liveResp.serverTime, liveResp.liveStartTime);
        } else if (dataType == 2) {
            livePlayerMgr.updateWatchNum(liveResp.watchNum, "");
            updateWatchNum(liveResp.watchNum);
            livePlayerMgr.updateShiftInfo(liveResp.shiftPointInfoMap, true);
            livePlayerMgr.setSuspenderEntry(liveResp.liveSuspenderEntryInfo);
        } else if (dataType == 3) {
            livePlayerMgr.updateLikeNum(null, "", false, null);
            liveBottomPortraitView.setLikeActionData(null, false, null, false);
            updateWatchNum(liveResp.watchNum);
        } else if (dataType == 4) {
            livePlayerMgr.updateWatchNum(liveResp.reviewPidCnt, liveResp.reviewVidCnt);
            updateWatchNum(liveResp.reviewPidCnt);
        } else if (dataType == 5) {
            if (SeebackConstants.mapSeebackType(liveResp.liveStatus) == 5) {
                livePlayerMgr.updateMobPlayback(liveResp.liveShiftInfo);
                livePlayerMgr.updateShiftInfo(liveResp.shiftPointInfoMap, true);
                livePlayerMgr.setSuspenderEntry(liveResp.liveSuspenderEntryInfo);
            }
            livePlayerMgr.updateWatchNum(liveResp.watchNum, "");
            updateWatchNum(liveResp.watchNum);
        }

        updateOptionCommentData(liveResp);

        // The two like displays refresh each other: the player's count update refreshes the bottom
        // bar's like data, and the bottom bar's refresh updates the player's count.
        livePlayerMgr.updateLikeNum(liveResp.likeItem, bundleBean.pid, false, new Refreshable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4634, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this, liveResp);
                }
            }

            @Override
            public void refresh() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4634, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                PortraitLiveFragment.this.liveBottomPortraitView.setLikeActionData(liveResp.likeItem, true, null, false);
            }
        });
        // commentClose 1 turns comments off.
        liveBottomPortraitView.setCommentSwitchOff(liveResp.commentClose == 1);
        liveBottomPortraitView.setLikeActionData(liveResp.likeItem, false, new Refreshable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4635, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this, liveResp);
                }
            }

            @Override
            public void refresh() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4635, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                PortraitLiveFragment.this.livePlayerMgr.updateLikeNum(liveResp.likeItem, null, true, null);
            }
        }, false);
        // livePollResponse is the same object as liveResp at this point.
        boolean hasSellingInfo = PortraitLiveHelper.hasSellingAction(livePollResponse.sellingInfo);
        liveBottomPortraitView.setSellingInfo(livePollResponse.sellingInfo);
        liveBottomPortraitView.updateShoppingEntry(hasSellingInfo);
        livePlayerMgr.getPlayerContext().getGlobalEventBus().post(new UpdateShoppingEntranceVisibilityEvent(hasSellingInfo, livePollResponse.sellingInfo));

        updateProductItem();

        PortraitLiveLayoutUtils.interceptLikeAnimationForPoll(livePollResponse, likeView);

        updateLikeLottieViewType(liveResp);

        updateMoreLiveCarousel(liveResp);

        updateJoinLotteryView(liveResp);

        AiShareManager.updateShareState(bundleBean.pid, curLiveStatus, livePollResponse.isConfAIShare == 1);

        // Only the first poll after creation can open the half page; red-packet data is applied
        // last.
        autoShowLiveBallDialog();

        updateRedPacketRainItem();
    }

    @Override
    public void onMultiCamScroll(int dx, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 157);
        if (redirector != null) {
            redirector.redirect((short) 157, new Object[]{this, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        // A zero scroll is not counted.
        if (dx == 0 && dy == 0) {
            return;
        }
        hasScrollMultiCamRcv = true;
    }

    @Override
    public void onOptionCommentWordClick() {
        if (null != liveMsgCommentLayout
                && null != liveBottomPortraitView
                && null != livePollResponse
                && null != livePollResponse.presetCommentsInfo
                && null != livePollResponse.presetCommentsInfo.presetComments
                && livePollResponse.presetCommentsInfo.presetComments.size() != 0) {

            // The panel toggles, but stays closed when the bottom bar is not showing comments.
            isOptionCommentShow = !isOptionCommentShow;
            if (!liveBottomPortraitView.isCommentShowing()) {
                isOptionCommentShow = false;
            }
            showOptionCommentPanel(isOptionCommentShow);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstVisible = false;
        pauseAd();
        // The publish panel is closed only when the activity is neither finishing nor destroyed.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            hidePublishComment();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // 进入画中画模式，隐藏弹框
        if (isInPictureInPictureMode) {
            hideShowingDialog();
        }
    }

    @Override
    public void onPublishCommentVisibleChange(int height) {
        // The argument is a visibility value: View.VISIBLE means opened and any other value
        // closed. Opening hides the bottom bar and like animation and sets the open-state bottom
        // margin; closing restores them, the bottom bar 100 ms later.
        if (height == View.VISIBLE) {
            isPublishCommentVisible = true;
            likeView.interceptLikeAnimation(true);
            liveBottomPortraitView.setVisibility(View.GONE);
            hideLikeLottieView4PublishComment();
            PortraitLiveLayoutUtils.updateBottomMarginForState(livePlayerMgr, bottomViewContainer, true);
        } else {
            isPublishCommentVisible = false;
            likeView.interceptLikeAnimation(false);
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveBottomPortraitView != null) {
                        liveBottomPortraitView.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
            showLikeLottieView4PublishComment();
            PortraitLiveLayoutUtils.updateBottomMarginForState(livePlayerMgr, bottomViewContainer, false);
        }
    }

    @Override
    public void onPublishOptionComment(LiveComment liveComment) {
        liveMsgCommentLayout.sendLiveComment(liveComment);
    }

    public void onRedPacketRainHide() {
        // After the rain hides, a paused live resumes and then the ad resumes if nothing else
        // blocks it.
        PortraitLiveLayoutUtils.resumeLivePlayIfPaused(getPlayerContext());

        resumeAd();
    }

    public void onRedPacketRainShow() {
        // 红包雨显示时隐藏其他浮层
        hideSharePosterView();
        hideSharePosterViewActivity();
        hidePublishComment();
        hideMultiVideoDialog();
        hideTopBriefView();
        RedPacketRainUtils.INSTANCE.notifyRainShow();
        TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
        hideLiveStreamOverLookDialogImmediately();
        hideGuideView();
        hideFloatBallViewDialog();
        hideH5VoteDetailDialog();
        backKeyHideMulTab();
        pauseAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstVisible) {
            playerReportMap.put("live_detail_page_displayed", "" + SystemClock.elapsedRealtime());
        }
        EventBus.getDefault()
                .post(new BooleanValue(true));
        livePlayerMgr.resumeIfPaused();

        resumeAd();
    }

    @Override
    public void onSelected() {
        // Ignores repeat calls while already selected; the false argument makes doOnSelected
        // reload rather than rebuild the video.
        if (isSelected) return;
        isSelected = true;
        doOnSelected(false);
    }

    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent event) {
        // An empty event or an unselected page clears the dialog reference; otherwise the dialog
        // is built, and shown only when the activity and fragment manager are available.
        if (event == null || TextUtils.isEmpty(event.oldName) || !isSelected()) {
            editDlnaDeviceNameDialog = null;
            return;
        }

        editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(event.deviceUdn,
                event.oldName, event.isCloudDevice, null);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getFragmentManager() == null) {
            return;
        }
        editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
    }

    @Override
    public void onShowMultiCamClick(boolean multiCamershow) {
        // true means the picker is open, so it slides away; false slides it in.
        if (multiCamershow) {
            hideMultiCamWithAnimate();
        } else {
            showMultiCamWithAnimate();
        }

        if (needShowMultiCamTip && multiCamershow) {
            needShowMultiCamTip = false;
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showMultiCamTip();
                }
            }, 200);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSubscribeConfigSuccess(String key_pid, String value_url) {
        // Only this page's pid with a non-empty url is loaded, into a share view that is inflated
        // hidden on first use.
        if (!isEqualsPid(key_pid)) {
            return;
        }

        if (TextUtils.isEmpty(value_url)) {
            return;
        }

        if (subscribeShareView == null && webViewViewStub != null) {
            SubscribeShareView shareView = (SubscribeShareView) webViewViewStub.inflate();
            UIHelper.setViewVisibility(shareView, View.GONE);
            subscribeShareView = shareView;
        }

        if (subscribeShareView != null) {
            subscribeShareView.loadUrl(value_url);
        }

        AiShareManager.bindPid(this.hashCode(), bundleBean.pid);
    }

    @Subscribe
    public void onSwitchLiveCameraEvent(final UrlHolder holder) {
        // Only the selected page in the top activity reacts, so other pages ignore the broadcast.
        if (!isSelected || !isCurTopActivity()) {
            return;
        }
        String camera = TabSchemeUtils.getSwitchCameraValue(holder.getUrl());
        switchLiveCamera(camera);
    }

    @Override
    public void onUnselected(final int reason) {
        // Ignored when already unselected; the socket observer is removed before the flag flips.
        if (!isSelected) return;

        unObserveLiveMsg();
        isSelected = false;
        liveAdMgr.stopAd();
        liveAdMgr.resetState();
        livePlayerMgr.setActive(false);
        livePlayerMgr.setCurrentPosition2(0);
        // The top view goes back to its folded brief without the audio mark.
        if (liveTopView != null) {
            liveTopView.foldBriefContentView();
            liveTopView.hideAudio();
        }
        // While casting the device keeps playing; otherwise the player pauses as by the user.
        if (!livePlayerMgr.isCasting()) {
            livePlayerMgr.pauseByUser();
        }
        // Polling is paused, camera loading stopped, clear screen reset and the comment list
        // paused.
        pauseLivePoll();
        if (liveMultiCameraInfoModel != null) {
            liveMultiCameraInfoModel.stopLoad();
        }
        PortraitLiveHelper.resetClearScreen(clearScreenModel);
        liveMsgCommentLayout.pause();
        hideSharePosterView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView: setBundleBean needs the views and player context, then the top
        // view gets the status bar height as top padding and the keyboard listener is added.
        setBundleBean();
        setFullScreenStyle();
        UIHelper.setPaddingIfChanged(liveTopView, -100,
                UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100);
        addHeightListener();
    }

    @Override
    public void postEvent(Object event) {
        // Events reach the player's global bus only when the manager, its context and the bus all
        // exist; otherwise they are dropped.
        if (livePlayerMgr != null && livePlayerMgr.getPlayerContext() != null &&
                livePlayerMgr.getPlayerContext().getGlobalEventBus() != null) {
            livePlayerMgr.getPlayerContext().getGlobalEventBus()
                    .post(event);
        }
    }

    @Subscribe
    public void refreshLiveOverLookPage(EmptyMarker marker) {
        refreshLiveOverLookPage();
    }

    public void reportScroll(int operation) {
        PortraitLiveHelper.reportGesture(livePlayerMgr, operation);
    }

    public void resetShowSoftKeyboard() {
        // The publish panel, and with it the soft keyboard it opened, is closed and reset.
        liveMsgCommentLayout.hidePublishComment();
    }

    @Override
    public void setCommentSwitchOff(boolean commentSwitchOff) {
        if (liveBottomPortraitView == null) {
            return;
        }
        liveBottomPortraitView.setCommentSwitchOff(commentSwitchOff);
    }

    @Subscribe
    public void showFloatDialog(FloatLiveInfo liveInfo) {
        // Only one float dialog at a time and only on a selected page; the dialog is 70% of the
        // screen height and gets the room id as its jump url.
        if (floatBallViewDialog != null) {
            return;
        }

        if (!isSelected) {
            return;
        }

        if (getFragmentManager() == null) {
            return;
        }
        String jumpUrl = liveInfo.getRoomId();
        floatBallViewDialog = new PortraitLiveFloatBallViewDialog();
        floatBallViewDialog.setFloatBallListener(floatBallListener);
        int floatHeight = (int) (UIHelper.getContextScreenHeight(getContext()) * 0.7F);
        Bundle bundle = new Bundle();
        bundle.putInt("live_ball_window", floatHeight);
        bundle.putString("ball_jump_url", jumpUrl);
        bundle.putSerializable("LiveFloatType", liveInfo.getFloatType());
        floatBallViewDialog.setArguments(bundle);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getFragmentManager() == null) {
            return;
        }
        floatBallViewDialog.show(getFragmentManager(), "PortraitLiveFragment");
    }

    @Override
    public void showJoinLotteryView(@NonNull WindowRect entryViewRect) {
        if (joinLotteryView == null) {
            initJoinLotteryView();
        }
        joinLotteryView.setEntryViewLocation(entryViewRect);
    }

    @Subscribe
    public void showLiveOverLookLandDialog(PlaybackTracker tracker) {
        // Skipped when another live activity is on top, this page is unselected or the overlook
        // dialog is already up; the landscape dialog is 375 dp wide.
        if (isCurTopAnotherLiveActivity() || isH5MultiCameraDialogShowing()) {
            return;
        }
        String playbackUrl = createOverLookPageUrl();
        if (TextUtils.isEmpty(playbackUrl)) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        int dialogWidth = UIHelper.dpToPx(getContext(), 375);
        liveStreamOverLookDialog = LiveStreamOverLookDialog
                .createLandDialog(getActivity(), dialogWidth, playbackUrl, liveOverLookJsCb);
        liveStreamOverLookDialog.show();
    }

    public void showMultiCamGuide() {
        if (!needShowMultiCamGuide) {
            return;
        }

        needShowMultiCamTip = true;
        // Shows the tip 200 ms after cameras appear; needShowMultiCamTip set above makes the next
        // picker close show it once more.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveBottomPortraitView != null) {
                    showMultiCamTip();
                }
            }
        }, 200);

        // The second tip, at 5.4 s, appears only if the player is paused and no H5 multi-camera
        // dialog is showing at that moment.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveBottomPortraitView == null || !isPlayerPaused() || isH5MultiCameraDialogShowing()) {
                    return;
                }
                showMultiCamTip();
            }
        }, 5400);
        // Cleared at once, so a later camera list does not schedule the tips again.
        needShowMultiCamGuide = false;
    }

    @Override
    public void showMultiTab() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 123);
        if (redirector != null) {
            redirector.redirect((short) 123, this);
        } else if (this.mulTabView == null) {
        } else {
            // The tab view is initialised on its first show only.
            if (!this.mulTabView.hasInitialized()) {
                this.mulTabView.setDataAndInitView(this, detailResponse, this, bundleBean.pid);
            }
            this.mulTabView.show();
        }
    }

    @Override
    public void showMultiVideoDialog(ScreenMode screenMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 145);
        if (redirector != null) {
            redirector.redirect((short) 145, this, screenMode);
        } else if (detailResponse == null || bundleBean == null) {
        } else {
            // Any open multi-video dialog is closed and a new one built on each call.
            if (this.multiVideoDialog != null && this.multiVideoDialog.isShowing()) {
                this.multiVideoDialog.dismiss();
            }
            this.multiVideoDialog = new MultiVideoDialog(this, bundleBean.pid, detailResponse, null, screenMode, this);
            this.multiVideoDialog.show();
        }
    }

    public void showOptionCommentPanel(boolean show) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, show);
        } else if (this.optionCommentPanelLayout == null || this.liveOptionCommentView == null || this.liveBottomPortraitView == null) {
        } else {
            // A hide request, or a bottom bar not showing comments, hides the panel and resets the
            // comment word's alpha; a show reports the list exposure, places the arrow and panel,
            // rounds the view's corners by 6 dp and fills in the options.
            if (!show || !this.liveBottomPortraitView.isCommentShowing()) {
                AppUIUtils.setVisibility(this.optionCommentPanelLayout, false);
                this.liveBottomPortraitView.setCommentWordAlpha(false);
                return;
            }
            reportOptionCommentList();
            this.liveBottomPortraitView.updateCommentArrowX();
            updateArrowMargin(this.liveBottomPortraitView.getCommentWordArrowLeft());
            updateOptionCommentPanelLayoutBottom();
            AppUIUtils.setVisibility(this.optionCommentPanelLayout, true);
            this.liveBottomPortraitView.setCommentWordAlpha(true);
            UIHelper.setRoundRectOutline(this.liveOptionCommentView, AppUIUtils.dip2px(6.0f));
            notifyOptionCommentView();
        }
    }

    @Override
    public void showPublishCommentDialog(int commentType, Object playStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 116);
        if (redirector != null) {
            redirector.redirect((short) 116, this, commentType, playStatus);
        } else if (this.liveMsgCommentLayout == null) {
        } else {
            this.liveMsgCommentLayout.handleCommentStatus(commentType, playStatus);
            this.isOptionCommentShow = false;
            showOptionCommentPanel(false);
        }
    }

    @Override
    public void showPublishCommentDialog(Object playStatus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 165);
        // Without a redirector this overload does nothing.
        if (redirector != null) {
            redirector.redirect((short) 165, this, playStatus);
        }
    }

    @Override
    public void showShopping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 156);
        if (redirector != null) {
            redirector.redirect((short) 156, this);
        } else if (this.livePollResponse == null || this.livePollResponse.sellingInfo == null || this.livePollResponse.sellingInfo.actionUrl == null) {
        } else {
            LiveRoomRouter.INSTANCE.openPageWithType(getContext(), this.livePollResponse.sellingInfo.actionUrl.url, LiveFloatType.Type.PRODUCT);
        }
    }

    @Override
    public void showVoteDetail(String h5Url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 174);
        if (redirector != null) {
            redirector.redirect((short) 174, this, h5Url);
        } else {
            showH5VoteDetailDialog(h5Url);
        }
    }

    public void startLivePoll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 99);
        if (redirector != null) {
            redirector.redirect((short) 99, this);
        } else if (this.detailResponse == null) {
        } else {
            startLivePoll(this.detailResponse.pollDataKey);
        }
    }

    private void startLivePoll(String pollKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 100);
        if (redirector != null) {
            redirector.redirect((short) 100, this, pollKey);
            return;
        }
        // The poll manager is keyed to this page before each request.
        getPollObserver().setKey(getUniqueKey());
        getPollObserver().requestPoll(pollKey);
    }

    public boolean tryShowJoinLotteryView(String reportKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 177);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 177, this, reportKey);
        }
        // Only a resumed page shows the lottery. In landscape style it is refused while any dialog
        // shows; otherwise the player's overlay is used unless the player context disables lottery
        // popups. true means something was shown.
        if (!isResumed()) {
            return false;
        }
        boolean isLandscapeMode = PlayerScreenStyleObserver.isLandscapeStyle();
        if (isLandscapeMode) {
            if (PortraitLiveLayoutUtils.isAnyDialogShowing(this)) {
                return false;
            }
            JoinLotteryView view = getJoinLotteryViewSafely();
            view.show();
        } else if (PlayerUtils.isJoinLotteryPopupDisable(getPlayerContext())) {
            return false;
        } else {
            this.livePlayerMgr.showJoinLotteryOverlay();
        }
        return true;
    }

    public void updateArrowMargin(int leftMargin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, leftMargin);
        } else {
            UIHelper.setMargins(this.optionCommentArrow, leftMargin, -100, -100, -100);
        }
    }

    public void updateOptionComment(ArrayList<PresetCommentItem> options) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, options);
            return;
        }
        this.optionComments.clear();
        this.optionComments.addAll(options);
    }

    public void updateValidInfo(InteractInfo interactInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 93);
        if (redirector != null) {
            redirector.redirect((short) 93, this, interactInfo);
        } else if (this.livePlayerMgr == null) {
        } else {
            this.livePlayerMgr.updateInteractInfo(interactInfo);
            updateJoinLotteryView(interactInfo);
        }
    }

    private void updateJoinLotteryView(InteractInfo interactInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 94);
        if (redirector != null) {
            redirector.redirect((short) 94, this, interactInfo);
            return;
        }
        if (this.joinLotteryView == null) {
            initJoinLotteryView();
        }
        this.joinLotteryView.updateData(interactInfo);
    }

    private void refreshLiveOverLookPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 155);
        if (redirector != null) {
            // Refreshes an open overlook dialog with a rebuilt url; nothing happens without a live
            // activity, an open dialog or a url.
            redirector.redirect((short) 155, this);
        } else if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || this.liveStreamOverLookDialog == null || !this.liveStreamOverLookDialog.isShowing()) {
        } else {
            String url = createOverLookPageUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            this.liveStreamOverLookDialog.refreshPage(url);
        }
    }

    public PortraitLiveFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        isFirstVisible = true;
        hasLoadDetailSuc = false;
        shouldReportStart = false;
        needShowMultiCamTip = false;
        needShowMultiCamGuide = true;
        // 0 means no detail status has been applied yet; reloadDetail4PollLiveStatusChange ignores
        // polls while it is 0, and any mapped status then differs from it.
        curLiveStatus = 0;
        isFirst = true;
        playerReportMap = new HashMap<>();
        isShowMultiVideoBtn = false;
        hasInitFollowGuideDialog = false;
        toastContent = "";
        definitionToast = "";
        vidToast = "";
        isFirstSelected = true;
        optionComments = new ArrayList<>();
        isFirstPoll = true;
        isNeedShowToast = true;
        hasSwitchCamera = false;
        // Built once per fragment; onDestroy unregisters it.
        afterPlayerScreenStyleListener = new PlayerScreenStyleObserver.ScreenStyleListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4616, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void enterPortraitSW(Context context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4616, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, context);
                    return;
                }
                super.enterPortraitSW(context);
                loadAfterVideo();
                // one-shot listener: unregister after the first switch back to portrait
                PlayerScreenStyleObserver.getInstance().removeListener(this);
            }
        };
        // The ad listener pauses the live as host while an ad plays and resumes it afterwards;
        // onLiveRestore reloads the video for the current status, onAdEnd marks the ad skipped and
        // onAdBack finishes the activity.
        adListener = new LiveDetailAd.LiveAdListener() {
            @Override
            public void onAdResumed() {
                // A vertical ad went away: the live picks up again.
                if (livePlayerMgr != null) {
                    livePlayerMgr.resume();
                }
            }

            @Override
            public void onAdPaused() {
                // The ad is loading: the live player holds while it plays.
                if (livePlayerMgr != null) {
                    livePlayerMgr.pause(PlayerState.PAUSING_BY_HOST);
                }
            }

            @Override
            public void onAdEnd() {
                if (liveAdMgr != null) {
                    liveAdMgr.markSkipped();
                }
            }

            @Override
            public void onLiveRestore() {
                loadVideo();
            }

            @Override
            public void onLiveJump(LiveStreamInfo info) {
                // The ad's pending stream is dropped before the stream it asked for is played.
                if (liveAdMgr != null) {
                    liveAdMgr.setLiveStreamInfo(null);
                }
                switchLiveStream(info);
            }

            @Override
            public void onAdBack() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        };
        floatBallListener = new FloatBallViewDialog.FloatBallListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4649, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void destroy() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4649, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The float-ball reference is cleared before the event is posted, then the live
                // resumes if the ball paused it.
                floatBallViewDialog = null;
                org.greenrobot.eventbus.EventBus.getDefault().post(new FloatBallEvent(true));
                PortraitLiveLayoutUtils.resumeLivePlayIfPaused(PortraitLiveFragment.this.getPlayerContext());
            }
        };
        // gravity-driven rotation is blocked while any overlay is on screen
        interceptGravityControlObserver = () -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4659, (short) 211);
            if (redirector1 != null) {
                return (Boolean) redirector1.redirect((short) 211, this);
            }
            return isMulTabShowing() || isFloatBallViewDialogShowing() || isH5VoteDetailDialogShowing()
                    || isH5MultiCameraDialogShowing() || isSubscribeShareViewShowing() || isJoinLotteryViewShowing()
                    || isRedPacketRainShowing();
        };
        // Socket messages are decoded as LiveMsgReadResponse and applied to the message server;
        // the server is paused while the socket is open and resumed when it closes.
        wsMsgReceiver = new JceMessageReceiver(LiveMsgReadResponse.class) {
            @Override
            public void deliver(Object message) {
                if (liveMessageServer != null) {
                    liveMessageServer.applyResponse((LiveMsgReadResponse) message);
                }
            }

            @Override
            public void onOpen() {
                // With the keep-alive socket connected, messages come from the live message server.
                if (liveMessageServer != null) {
                    liveMessageServer.onPause();
                }
            }

            @Override
            public void onClose() {
                // Without the socket the message server stops.
                if (liveMessageServer != null) {
                    liveMessageServer.onResume();
                }
            }
        };
    }


}
