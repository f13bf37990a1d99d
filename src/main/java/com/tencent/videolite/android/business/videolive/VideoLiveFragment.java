/*
 * Runs one live room page. It reads the room's bundle arguments, builds the page views and the
 * single-stream player manager, and requests the room detail. On each detail result it maps the
 * server status and runs the handler for preview, on air, ended, review or time shift; each
 * handler loads a video (or starts the pre-roll ad first), starts the poll model and rebuilds the
 * tabs. Cameras can be switched in the single player or added to a multi-player manager, which
 * hides the single container until switchSingleLiveMode restores it. State such as liveStatus,
 * curLiveStreamInfo, lastTabIndex and the tab indexes is shared by all these paths. Most methods
 * first ask PatchRedirectCenter for a redirector and hand the whole call to it when one is
 * returned.
 */
package com.tencent.videolite.android.business.videolive;

import android.view.View;
import android.view.ViewGroup;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.model.LivePollModel;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.business.videolive.view.LiveBeforeTimeView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.HostInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListItem;

import java.util.ArrayList;
import java.util.List;
import app.live.comment.portrait.ReportParamsFactory;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;
import app.account.AccountManager;
import app.player.videoinfo.FloatH5Dialog;
import app.live.detail.ad.LiveDetailAd;
import app.video.model.track.FloatLiveInfo;
import app.live.room.routing.LiveRoomRouter;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.live.room.routing.MultiScreenExitDialog;
import app.quatavan.player.QuataVanPlayerMgr;
import app.operation.SubscribeConfigManager;
import app.net.util.NetworkUtil;
import org.greenrobot.eventbus.EventBus;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.videolive.mutex.MutexType;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailDialog;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;
import app.ui.util.NumberParser;
import app.ui.util.KeyboardUtil;
import app.videolive.mutex.MutexManager;
import app.videolive.mutex.MutexStrategy;
import app.videolive.option.LiveCommentOption;
import app.live.comment.ui2.LiveCommentFloatView;
import android.annotation.SuppressLint;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.banner.view.LoopBannerView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveBuyVipView;
import com.tencent.videolite.android.business.videolive.view.LiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.LiveTopView;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.PlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import java.util.Map;
import refresh.ui.api.RefreshListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.config.flags.AppContextHolder;
import app.dialog.SafeClickListener;
import n.z.h0.a.v2.report.ReportCenter;
import androidx.fragment.app.FragmentActivity;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.model.LiveNavTabModel;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView.LiveBottomListener;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr.LivePlayerListener;
import app.share.model.ShareItem2;
import app.live.room.routing.AiShareManager;
import app.live.comment.ui.LiveBackgroundStyle;
import app.config.flags.KvConfig;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import ads.toast.FreeAdsManager;
import live.detail.report.unfold.UnfoldViewCallback;
import java.util.HashMap;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.videolive.bean.LiveAiTabFragmentBean;
import com.tencent.videolite.android.business.videolive.event.OnLiveStatusChangedEvent;
import com.tencent.videolite.android.business.videolive.bean.LiveDescTabFragmentBean;
import com.tencent.videolite.android.business.videolive.bean.LiveTabInfoBean;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import app.live.player.LivePlayerUtils;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;
import android.os.SystemClock;
import com.tencent.videolite.android.business.videodetail.feed.model.LoopBannerModel;
import com.tencent.videolite.android.business.videolive.model.LiveDetailModel;
import com.tencent.videolite.android.business.videolive.model.LiveMultiVideoModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.liveplayer.event.ShowLiveDecorEvent;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReviewInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import app.impression.report.LiveWatchReporter;
import com.tencent.videolite.android.business.instantmsg.data.BusinessGroup;
import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;
import com.tencent.videolite.android.business.videolive.view.LiveCommentDialog;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import app.eventbus.index.log.api.LogHelper;
import app.ui.util.UriUtils2;
import app.ai.digest.markdown.PageReporter2;
import app.belmevo.ws.WsMessageDispatcher;
import app.ws.receiver.JceMessageReceiver;
import app.live.player.LivePlaceholder;
import app.video.model.track.ClickTracker;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import app.split.SplitScreenHelper;
import com.tencent.videolite.android.basicapi.utils.ObjectUtils;
import app.ws.keepalive.WsKeepAliveManager;
import app.live.fold.LiveAdaptiveFoldProxy;
import app.videolive.mutex.MutexListener;
import app.live.comment.ui.LiveRoomStyler;
import app.live.comment.ui.LiveViewStyler;
import lib.video.live.core.business.videolive.vote.card.event.VoteDialogEvent;
import android.content.res.Configuration;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerDialogManager;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveReturnToLiveEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateSellingInfoEvent;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import app.quatavan.base.LiveSlotBase;
import app.live.comment.ui2.LiveReportHelper;
import app.live.room.routing.LiveLotteryHelper;
import app.live.room.routing.ProductUtils;
import app.ui.util.DeviceUtils;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import org.greenrobot.eventbus.Subscribe;
import app.video.model.track.ExposureTracker;
import app.live.comment.ui.SeebackConstants;
import app.live.room.routing.LiveCommentExposure;
import app.live.room.routing.LiveTabLayoutHelper;
import base.common.video.app.business.multi.event.JumpNewLivePageEvent;
import base.common.video.app.business.player.event.ClearScreenEvent;
import app.pridaza.PridaZaFetcher;
import app.activity.ConsumableBackManager;
import model.Slider;
import app.home.cache.FullScreenHelper;
import android.content.pm.ActivityInfo;
import com.tencent.videolite.android.business.videolive.utils.RedPacketRainUtils;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.common.utils.PlayerUtils;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveCallBackToPositionEvent;
import com.tencent.videolite.android.component.player.multiliveplayer.event.SwitchQuataVanPlayerEvent;
import app.route.UrlBuilder;
import model.TripleHolder;
import app.live.room.routing.TabSchemeUtils;
import app.video.model.track.EmptyMarker;
import app.video.model.track.PlaybackTracker;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;

import app.live.comment.ui2.OptionalCommentDialog;
import android.content.Context;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.datamodel.cctvjce.LiveMsgReadResponse;
import app.live.state.FlagHolder;
import app.live.interactive.WindowRect;

/**
 * Besides being the page, the fragment is the listener of bottomView and the report params source
 * of bottomView, hostTopView and productView, so createParamsMap and the bottom-bar callbacks near
 * the end run on their behalf. onCreate also registers it with SubscribeConfigManager and
 * EventBus, and onDestroyView unregisters both.
 */
public class VideoLiveFragment extends CommonFragment
        implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer, ReportParamsFactory {

    /**
     * Banner row. loadBannerView shows it only when the detail carries at least one loop board and
     * hides it otherwise; its close button hides it until the next loadBannerView call.
     */
    public ViewGroup bannerLayout;
     //透传给h5数据isLogin
    public boolean liveOverLookFlag;
     //当前直播状态

    public int liveStatus = 0;
    /**
     * Guards the paid-content toast in onDefinitionAnimation. It starts true and is cleared the
     * first time that toast shows, so the toast appears at most once per fragment unless
     * access$7202 sets it back.
     */
    public boolean isNeedShowToast = true;
    // 公告栏文案
    public String noticeText = "";
    /**
     * Comment tab page, looked up by loadTabView from the pager adapter at commentTabIndex. It
     * stays null when the detail has no comment tab, and the comment, like and option-panel paths
     * all check it before use.
     */
    public LiveCommentTabFragment   liveCommentTabFragment;
     //多机位投票轮训
    public LivePollModel livePollModel;
     //多机位投票轮训返回的数据
    public LivePollResponse livePollResponse;
     //当前的直播流

    public LiveStreamInfo curLiveStreamInfo;
    // 直播主播信息
     //直播主播置顶区
    public HostTopView hostTopView;
    // 商品推单区域
    public View productParentView;
    // 商品浮层
    public ProductView productView;
     //透传给h5数据page_url
    public String liveOverLookPageUrl;
    /**
     * Host info read by setBottomViewVisibility: the host bar is shown only while the comment tab
     * is current and this info has non-empty content.
     */
    public HostInfo mHostInfo;
     //多机位控制器
    public MultiCameraSelectView multiCameraSelectView;
    /**
     * Divider under the camera picker; each path in this class that shows or hides
     * multiCameraSelectView does the same to it.
     */
    public View multiCameraSelectViewDivider;
    /**
     * Countdown shown in the preview status. When it reports time up, the poll model is started
     * again if one exists.
     */
    public LiveBeforeTimeView liveBeforeTimeView;// 开播提醒
    /**
     * Last value passed to noticeVisibility; while true the notice stays hidden whatever its text.
     */
    public boolean isH5Tab = false;
     //多机位直播model，用于获取机位信息和轮询
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;
    /**
     * Entry to the overlook H5 dialog. The camera load shows it only for more than one camera with
     * the overlook flag set and a non-empty page URL; the review, time-shift and ended handlers
     * hide it.
     */
    public View h5MultiCameraEnterView;

    /**
     * Returns the detail last applied by onDetailLoadListener; it is null until the first
     * successful load.
     */
    public LiveDetailResponse getLiveDetail() {
        return liveDetailResponse;
    }

    /**
     * Returns the single-stream player manager built in onCreateView. Nothing in this class sets
     * it back to null; multi-view playback lives in quataVanPlayerMgr instead.
     */
    public LivePlayerMgr getLivePlayerMgr() {
        return livePlayerMgr;
    }

    /**
     * Returns the pre-roll ad controller built in init around detailAdView and playerReportMap.
     */
    public LiveDetailAd getLiveDetailAd() {
        return liveAdMgr;
    }

    /**
     * Static access method returning the fragment's overlook page URL. Like every method here that
     * starts with a redirector lookup, when PatchRedirectCenter returns a redirector the call and
     * its arguments go to it and the body below does not run.
     */
    public static String access$3700(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 244);
        if (redirector != null) {
            return (String) redirector.redirect((short) 244, fragment);
        }
        return fragment.liveOverLookPageUrl;
    }

    /**
     * Sets the overlook page URL and returns the value set, so a caller can use the assignment as
     * an expression.
     */
    public static String access$3702(VideoLiveFragment fragment, String liveOverLookPageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 235);
        if (redirector != null) {
            return (String) redirector.redirect((short) 235, fragment, liveOverLookPageUrl);
        }
        fragment.liveOverLookPageUrl = liveOverLookPageUrl;
        return liveOverLookPageUrl;
    }

    /**
     * Returns the overlook flag that came with the last camera info result.
     */
    public static boolean access$3800(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 245);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 245, fragment);
        }
        return fragment.liveOverLookFlag;
    }

    /**
     * Sets the overlook flag and returns the value set.
     */
    public static boolean access$3802(VideoLiveFragment fragment, boolean liveOverLookFlag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 236);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 236, fragment, liveOverLookFlag);
        }
        fragment.liveOverLookFlag = liveOverLookFlag;
        return liveOverLookFlag;
    }

    /**
     * Returns the overlook entry view, found by init.
     */
    public static View access$3900(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 237);
        if (redirector != null) {
            return (View) redirector.redirect((short) 237, fragment);
        }
        return fragment.h5MultiCameraEnterView;
    }

    /**
     * Runs updateProductParentViewVisible, which shows or hides the product area from orientation,
     * the product mutex and the selected tab.
     */
    public static void access$400(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 199);
        if (redirector != null) {
            redirector.redirect((short) 199, fragment);
            return;
        }
        fragment.updateProductParentViewVisible();
    }

    /**
     * Reports the overlook entry: true sends an impression, false a click.
     */
    public static void access$4000(VideoLiveFragment fragment, boolean flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 238);
        if (redirector != null) {
            redirector.redirect((short) 238, fragment, flag);
            return;
        }
        fragment.reportH5MultiCameraEnterView(flag);
    }

    /**
     * Returns the camera picker view found by init.
     */
    public static MultiCameraSelectView access$4100(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 239);
        if (redirector != null) {
            return (MultiCameraSelectView) redirector.redirect((short) 239, fragment);
        }
        return fragment.multiCameraSelectView;
    }

    /**
     * Returns the divider below the camera picker.
     */
    public static View access$4200(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 240);
        if (redirector != null) {
            return (View) redirector.redirect((short) 240, fragment);
        }
        return fragment.multiCameraSelectViewDivider;
    }

    /**
     * Returns the overlook URL for the current stream; the result is null while no overlook page
     * URL is known.
     */
    public static String access$4300(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 241);
        if (redirector != null) {
            return (String) redirector.redirect((short) 241, fragment);
        }
        return fragment.createOverLookPageUrl();
    }

    /**
     * Refreshes the overlook dialog with the given URL; nothing happens unless the URL is
     * non-empty, the activity is alive and the dialog is showing.
     */
    public static void access$4400(VideoLiveFragment fragment, String pageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 242);
        if (redirector != null) {
            redirector.redirect((short) 242, fragment, pageUrl);
            return;
        }
        fragment.refreshLiveOverLookPage(pageUrl);
    }

    /**
     * Passes a camera list to switchCameraIfNeed, which may switch to the camera named by the
     * bundle's sid, once per fragment.
     */
    public static void access$4500(VideoLiveFragment fragment, ArrayList list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 243);
        if (redirector != null) {
            redirector.redirect((short) 243, fragment, list);
            return;
        }
        fragment.switchCameraIfNeed(list);
    }

    /**
     * Returns the last poll response, null before the first one is stored.
     */
    public static LivePollResponse access$4600(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 264);
        if (redirector != null) {
            return (LivePollResponse) redirector.redirect((short) 264, fragment);
        }
        return fragment.livePollResponse;
    }

    /**
     * Stores a poll response and returns it. The product, lottery, red packet rain, watch count
     * and AI comment paths all read this field.
     */
    public static LivePollResponse access$4602(VideoLiveFragment fragment, LivePollResponse livePollResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 246);
        if (redirector != null) {
            return (LivePollResponse) redirector.redirect((short) 246, fragment, livePollResponse);
        }
        fragment.livePollResponse = livePollResponse;
        return livePollResponse;
    }

    /**
     * Returns the stored mapped live status, 0 before the first detail has been applied.
     */
    public static int access$4700(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 247);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 247, fragment);
        }
        return fragment.liveStatus;
    }

    /**
     * Starts a detail request through loadDetailData.
     */
    public static void access$4800(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 248);
        if (redirector != null) {
            redirector.redirect((short) 248, fragment);
            return;
        }
        fragment.loadDetailData();
    }

    /**
     * Returns the comment tab page, null when the detail has no comment tab.
     */
    public static LiveCommentTabFragment access$4900(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 249);
        if (redirector != null) {
            return (LiveCommentTabFragment) redirector.redirect((short) 249, fragment);
        }
        return fragment.liveCommentTabFragment;
    }

    /**
     * Returns the product area inflated from its stub; it is null until getProductView first runs.
     */
    public static View access$500(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 200);
        if (redirector != null) {
            return (View) redirector.redirect((short) 200, fragment);
        }
        return fragment.productParentView;
    }

    /**
     * Returns the preview countdown view.
     */
    public static LiveBeforeTimeView access$5000(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 250);
        if (redirector != null) {
            return (LiveBeforeTimeView) redirector.redirect((short) 250, fragment);
        }
        return fragment.liveBeforeTimeView;
    }

    /**
     * Hands a poll response to updateOptionCommentData, which fills the preset comment panel only
     * when the response carries preset comments.
     */
    public static void access$5100(VideoLiveFragment fragment, LivePollResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 251);
        if (redirector != null) {
            redirector.redirect((short) 251, fragment, response);
            return;
        }
        fragment.updateOptionCommentData(response);
    }

    /**
     * Returns the notice text, empty by default.
     */
    public static String access$5200(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 252);
        if (redirector != null) {
            return (String) redirector.redirect((short) 252, fragment);
        }
        return fragment.noticeText;
    }

    /**
     * Sets the notice text and returns it; noticeVisibility shows the notice only when this text
     * is non-empty.
     */
    public static String access$5202(VideoLiveFragment fragment, String noticeText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 253);
        if (redirector != null) {
            return (String) redirector.redirect((short) 253, fragment, noticeText);
        }
        fragment.noticeText = noticeText;
        return noticeText;
    }

    /**
     * Applies the notice theme for whether the comment tab is the current one.
     */
    public static void access$5300(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 254);
        if (redirector != null) {
            redirector.redirect((short) 254, fragment);
            return;
        }
        fragment.initNoticeBackground();
    }

    /**
     * Returns the flag last passed to noticeVisibility.
     */
    public static boolean access$5400(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 255);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 255, fragment);
        }
        return fragment.isH5Tab;
    }

    /**
     * Runs noticeVisibility with the given flag, which is also stored in isH5Tab.
     */
    public static void access$5500(VideoLiveFragment fragment, boolean isH5Tab) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 256);
        if (redirector != null) {
            redirector.redirect((short) 256, fragment, isH5Tab);
            return;
        }
        fragment.noticeVisibility(isH5Tab);
    }

    /**
     * Pushes the poll response to the interactive loop layout and refreshes the lottery entry;
     * livePollResponse must be set before this runs.
     */
    public static void access$5600(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 257);
        if (redirector != null) {
            redirector.redirect((short) 257, fragment);
            return;
        }
        fragment.updateInteractive();
    }

    /**
     * Returns the stored host info.
     */
    public static HostInfo access$5700(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 259);
        if (redirector != null) {
            return (HostInfo) redirector.redirect((short) 259, fragment);
        }
        return fragment.mHostInfo;
    }

    /**
     * Stores host info and returns it.
     */
    public static HostInfo access$5702(VideoLiveFragment fragment, HostInfo mHostInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 258);
        if (redirector != null) {
            return (HostInfo) redirector.redirect((short) 258, fragment, mHostInfo);
        }
        fragment.mHostInfo = mHostInfo;
        return mHostInfo;
    }

    /**
     * Tells whether the strip item at this position is a comment tab (tabType 1).
     */
    public static boolean access$5800(VideoLiveFragment fragment, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 260);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 260, fragment, position);
        }
        return fragment.isCommentTab(position);
    }

    /**
     * Shows or hides the host bar.
     */
    public static void access$5900(VideoLiveFragment fragment, boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 261);
        if (redirector != null) {
            redirector.redirect((short) 261, fragment, visible);
            return;
        }
        fragment.hostViewVisibility(visible);
    }

    /**
     * Returns the product view, null until its stub is inflated.
     */
    public static ProductView access$600(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 201);
        if (redirector != null) {
            return (ProductView) redirector.redirect((short) 201, fragment);
        }
        return fragment.productView;
    }

    /**
     * Returns the host bar view.
     */
    public static HostTopView access$6000(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 262);
        if (redirector != null) {
            return (HostTopView) redirector.redirect((short) 262, fragment);
        }
        return fragment.hostTopView;
    }

    /**
     * Forwards the selling info to the player and shows or hides the product view for it.
     */
    public static void access$6100(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 263);
        if (redirector != null) {
            redirector.redirect((short) 263, fragment);
            return;
        }
        fragment.updateProductItem();
    }

    /**
     * Opens the product half page, on the first call only.
     */
    public static void access$6200(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 265);
        if (redirector != null) {
            redirector.redirect((short) 265, fragment);
            return;
        }
        fragment.autoShowLiveBallDialog();
    }

    /**
     * Hands the poll's red packet rain list to its view unless a pro ad is ready.
     */
    public static void access$6300(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 266);
        if (redirector != null) {
            redirector.redirect((short) 266, fragment);
            return;
        }
        fragment.updateRedPacketRainItem();
    }

    /**
     * Sets curLiveStreamInfo directly and returns it, without the player or picker updates that
     * switchLiveStream makes.
     */
    public static LiveStreamInfo access$6402(VideoLiveFragment fragment, LiveStreamInfo curLiveStreamInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 267);
        if (redirector != null) {
            return (LiveStreamInfo) redirector.redirect((short) 267, fragment, curLiveStreamInfo);
        }
        fragment.curLiveStreamInfo = curLiveStreamInfo;
        return curLiveStreamInfo;
    }

    /**
     * Tells the H5 or AI tab at lastTabIndex that the selected stream changed.
     */
    public static void access$6500(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 268);
        if (redirector != null) {
            redirector.redirect((short) 268, fragment);
            return;
        }
        fragment.notifySelectStreamIdChanged();
    }

    /**
     * Returns the multi-camera model, null until the first on-air load.
     */
    public static LiveMultiCameraInfoModel access$6600(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 269);
        if (redirector != null) {
            return (LiveMultiCameraInfoModel) redirector.redirect((short) 269, fragment);
        }
        return fragment.liveMultiCameraInfoModel;
    }

    /**
     * Updates the landscape multi-video button; it only acts in landscape with the button enabled.
     */
    public static void access$6700(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 270);
        if (redirector != null) {
            redirector.redirect((short) 270, fragment);
            return;
        }
        fragment.updateMultiBtnVisible();
    }

    /**
     * Updates the watch count the player shows for the current status.
     */
    public static void access$6800(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 271);
        if (redirector != null) {
            redirector.redirect((short) 271, fragment);
            return;
        }
        fragment.resetVisible();
    }

    /**
     * Selects the given stream without starting playback; the caller starts it.
     */
    public static void access$6900(VideoLiveFragment fragment, LiveStreamInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 272);
        if (redirector != null) {
            redirector.redirect((short) 272, fragment, info);
            return;
        }
        fragment.clearSwitchLiveStream(info);
    }

    /**
     * Passes the multi-player lists to onUpdateCameraList, which does not read the first list.
     */
    public static void access$700(VideoLiveFragment fragment, List list, List otherList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 202);
        if (redirector != null) {
            redirector.redirect((short) 202, fragment, list, otherList);
            return;
        }
        fragment.onUpdateCameraList(list, otherList);
    }

    /**
     * Opens the multi-video dialog in the given mode.
     */
    public static void access$7000(VideoLiveFragment fragment, ScreenMode mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 273);
        if (redirector != null) {
            redirector.redirect((short) 273, fragment, mode);
            return;
        }
        fragment.showMultiVideoDialog(mode);
    }

    /**
     * Sends the free-ad toast impression report.
     */
    public static void access$7100(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 275);
        if (redirector != null) {
            redirector.redirect((short) 275, fragment);
            return;
        }
        fragment.reportFreeAds();
    }

    /**
     * Returns the paid-content toast guard.
     */
    public static boolean access$7200(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 276);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 276, fragment);
        }
        return fragment.isNeedShowToast;
    }

    /**
     * Sets the paid-content toast guard and returns the value set.
     */
    public static boolean access$7202(VideoLiveFragment fragment, boolean isNeedShowToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 277);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 277, fragment, isNeedShowToast);
        }
        fragment.isNeedShowToast = isNeedShowToast;
        return isNeedShowToast;
    }

    /**
     * Returns the player context, null when there is no player manager.
     */
    public static PlayerContext access$7300(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 279);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 279, fragment);
        }
        return fragment.getPlayerContext();
    }

    /**
     * Shows the share poster for the given source, if the subscribe share view has been inflated.
     */
    public static void access$7400(VideoLiveFragment fragment, SubscribeShareApi.Source source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 281);
        if (redirector != null) {
            redirector.redirect((short) 281, fragment, source);
            return;
        }
        fragment.showSharePoster(source);
    }

    /**
     * Closes the comment input if it is showing.
     */
    public static void access$7500(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 282);
        if (redirector != null) {
            redirector.redirect((short) 282, fragment);
            return;
        }
        fragment.hideCommentDialog();
    }

    /**
     * Switches to a camera, asking first while several players are active; the callback receives
     * the result code.
     */
    public static void access$7600(VideoLiveFragment fragment, LiveCameraInfo info, LiveOverLookJsApi.SwitchResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 283);
        if (redirector != null) {
            redirector.redirect((short) 283, fragment, info, callback);
            return;
        }
        fragment.switchLive(info, callback);
    }

    /**
     * Adds a camera to the multi-view players after the checks in addCamera.
     */
    public static void access$7700(VideoLiveFragment fragment, LiveCameraInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 284);
        if (redirector != null) {
            redirector.redirect((short) 284, fragment, info);
            return;
        }
        fragment.addCamera(info);
    }

    /**
     * Opens the overlook dialog in portrait.
     */
    public static void access$7800(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 285);
        if (redirector != null) {
            redirector.redirect((short) 285, fragment);
            return;
        }
        fragment.showLiveOverLookDialog();
    }

    /**
     * Returns the poll model, null until startLivePoll gets a non-empty key.
     */
    public static LivePollModel access$7900(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 286);
        if (redirector != null) {
            return (LivePollModel) redirector.redirect((short) 286, fragment);
        }
        return fragment.livePollModel;
    }

    /**
     * Leaves multi-view playback and plays the given stream in the single player.
     */
    public static void access$800(VideoLiveFragment fragment, String liveId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 203);
        if (redirector != null) {
            redirector.redirect((short) 203, fragment, liveId);
            return;
        }
        fragment.switchSingleLiveMode(liveId);
    }

    /**
     * Returns the banner row.
     */
    public static ViewGroup access$8000(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 287);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 287, fragment);
        }
        return fragment.bannerLayout;
    }

    /**
     * Sends a more-live report with the full-screen flag and event key.
     */
    public static void access$8100(VideoLiveFragment fragment, int position, String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 288);
        if (redirector != null) {
            redirector.redirect((short) 288, fragment, position, title);
            return;
        }
        fragment.reportMoreLive(position, title);
    }

    /**
     * Switches to the camera whose stream id matches, reporting 4 through the callback when none
     * does.
     */
    public static void access$8200(VideoLiveFragment fragment, String streamId, LiveOverLookJsApi.SwitchResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 289);
        if (redirector != null) {
            redirector.redirect((short) 289, fragment, streamId, callback);
            return;
        }
        fragment.switchLiveByStreamId(streamId, callback);
    }

    /**
     * Adds a multi-video list item to the players after the same checks as addCamera.
     */
    public static void access$8300(VideoLiveFragment fragment, ScreenLiveListItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 290);
        if (redirector != null) {
            redirector.redirect((short) 290, fragment, item);
            return;
        }
        fragment.addStream(item);
    }

    /**
     * Tells whether a stashed on-air detail must be applied now that the ad is dismissed.
     */
    public static boolean access$8400(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 291);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 291, fragment);
        }
        return fragment.needNotifyUiOnAdDismiss();
    }

    /**
     * Applies the stashed detail through the normal success path.
     */
    public static void access$8500(VideoLiveFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 292);
        if (redirector != null) {
            redirector.redirect((short) 292, fragment);
            return;
        }
        fragment.notifyUiOnAdDismiss();
    }

    /**
     * Loads the video for the current status; true takes the current-stream reseek path when on
     * air.
     */
    public static void access$8600(VideoLiveFragment fragment, boolean flag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 293);
        if (redirector != null) {
            redirector.redirect((short) 293, fragment, flag);
            return;
        }
        fragment.loadVideo(flag);
    }

    // region 属性

    // 上个界面页面传递过来的参数
    public VideoLiveBundleBean bundleBean;
    /**
     * Portrait multi-video button; setBottomViewVisibility shows it only on the comment tab while
     * isShowMultiVideoBtn is set.
     */
    public LinearLayout llMultiVideo;
    /**
     * Landscape multi-video button; it shows only in landscape, with the buttons enabled and
     * multi-view active.
     */
    public LinearLayout llMultiVideoHor;
    /**
     * Whether the multi-video buttons may show at all. onLiveStatusChange clears it, and nothing
     * else in this class sets it to true.
     */
    public boolean isShowMultiVideoBtn = false;
    // 直播播放管理器承载类
     //直播播放器管理器
    public LivePlayerMgr livePlayerMgr;
     //多路播放器管理
    public QuataVanPlayerMgr quataVanPlayerMgr;
    /**
     * Besides the getter, needSwitchCamera, switchLive and every status handler read it: when
     * canShowAd is true a status or camera change runs the ad before the video.
     */
    public LiveDetailAd liveAdMgr;
    // 参与抢红包雨
    public RedPacketRainView redPacketRainView;
    /**
     * Overlay added to the activity's content view to hold the comment input;
     * getCommentFloatContainer replaces it on every call and removeCommentFloatContainer detaches
     * it.
     */
    public ViewGroup commentContainer = null;
    /**
     * Adapter of the tab pager, rebuilt by each initTabList; every lookup of a tab page by index
     * goes through it.
     */
    public LiveTabAdapter pagerAdapter;
    /**
     * Tab list of the last detail that had tabs; onSwitchLiveTabEvent searches it by title.
     */
    public List<LiveTabInfo>        tabList;
     //评论TAB页索引
    public int commentTabIndex = -1;
    /**
     * Arms retractAnimatorHalf, which runs only while this is true and clears it. Nothing in this
     * class sets it to true.
     */
    public boolean needDoMultiVideoAnim = false;
    // 直播数据请求持有
     //直播详情数据
    public LiveDetailResponse liveDetailResponse;
    /**
     * Set on the first successful detail. After that, loads no longer show the loading view and
     * failures no longer show the error view.
     */
    public boolean hasLoadDetailSuc = false;
    /**
     * Room-entry tips group; startVisitTipsServe feeds it and updateVisitTipsViewVis shows it only
     * on the comment tab while on air.
     */
    public LiveVisitTipsViewGroup visitTipsViewGroup;
    //浮层H5弹窗
    public FloatH5Dialog floatH5Dialog;
    /**
     * Makes autoShowLiveBallDialog act once; it is cleared after the first call whatever happens
     * in it.
     */
    public boolean isFirstSelected = true;
    /**
     * Message server for room-entry tips, created in onCreateView. The socket receiver and the
     * lifecycle callbacks call its onPause and onResume.
     */
    public NewLiveMessageServer liveMessageServer;

    /**
     * 添加选择的机位
     */
    private void addCamera(LiveCameraInfo liveCameraInfo) {
        // Shared checks run first (network, ad, cast, audio, four-camera limit); each failing
        // check shows its own toast and the camera is not added.
        if (addCameraJudgment())
            return;
        // A null camera is dropped only after those checks, so their toasts can still show.
        if (liveCameraInfo == null) {
            return;
        }
        if (liveCameraInfo != null && liveCameraInfo.streamInfo != null) {
            // A camera whose stream has videoFlag 1 is refused with a toast.
            if (liveCameraInfo.streamInfo.videoFlag == 1) {
                ToastHelper.showShortToast(getContext(), "VR机位不可添加");
                return;
            }
            // For either of these two pay types the method always returns here: a logged-out user
            // gets the toast for that type, and a logged-in one adds the camera without the VIP
            // check below.
            if ("1464".equals(liveCameraInfo.streamInfo.payType) || "1465".equals(liveCameraInfo.streamInfo.payType)) {
                if (!LoginServer.getInstance().isLoggedIn()) {
                    if ("1464".equals(liveCameraInfo.streamInfo.payType)) {
                        ToastHelper.showShortToast(getContext(), "当前机位为付费内容，请登录后再添加");
                    } else {
                        ToastHelper.showShortToast(getContext(), "当前机位为会员内容，请登录后再添加");
                    }
                } else {
                    //播放视频
                    canAddCamera(liveCameraInfo);
                }
                return;
            }
        }

        // Otherwise a VIP camera needs a VIP account, and a logged-in non-VIP user and a
        // logged-out user get different toasts. A camera without VIP info is added directly, and
        // so is one whose streamInfo is null, which skips the checks above.
        if (liveCameraInfo.vipInfo != null && liveCameraInfo.vipInfo.isVip) {
            if (AccountManager.getInstance().isVip()) {
                canAddCamera(liveCameraInfo);
            } else if (LoginServer.getInstance().isLoggedIn()) {
                ToastHelper.showShortToast(getContext(), "当前机位为VIP内容，请开通VIP后再添加");
            } else {
                ToastHelper.showShortToast(getContext(), "当前机位为VIP内容，请登录后再添加");
            }
        } else {
            //播放视频
            canAddCamera(liveCameraInfo);
        }
    }

    /**
     * 添加前判断
     */
    private boolean addCameraJudgment() {
        // Returns true, after showing its toast, at the first check that blocks adding; the order
        // decides which toast the user sees when several apply.
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(getContext(), "当前网络不可用");
            return true;
        }
        //广告逻辑
        if (liveAdMgr != null && liveAdMgr.canShowAd()) {
            ToastHelper.showShortToast(getContext(), "广告播放中，请稍候");
            return true;
        }
        //判断投屏状态冲突
        if (livePlayerMgr != null && livePlayerMgr.isCasting6()) {
            ToastHelper.showShortToast(getContext(), "正在投屏中，请退出投屏后再添加");
            return true;
        }
        //音频播放中
        if (livePlayerMgr != null && livePlayerMgr.isAudioDefinition()) {
            ToastHelper.showShortToast(getContext(), "正在播放音频，请退出音频后再添加");
            return true;
        }
        //多屏超过3机位，Toast提示：最多可添加4个机位
        if (quataVanPlayerMgr != null && quataVanPlayerMgr.getStreamIds() != null && quataVanPlayerMgr.getStreamIds().size() >= 4) {
            ToastHelper.showShortToast(getContext(), "最多可添加4个机位");
            return true;
        }

        return false;
    }

    /**
     * 添加机位列表项
     */
    private void addStream(ScreenLiveListItem liveListItem) {
        // Same gating as addCamera for an item from the multi-video dialog, but the video info
        // comes from createVideoInfo instead of the player manager.
        if (addCameraJudgment())
            return;
        if (liveListItem == null) {
            return;
        }
        if (liveListItem != null && liveListItem.streamInfo != null) {
            if (liveListItem.streamInfo.videoFlag == 1) {
                ToastHelper.showShortToast(getContext(), "VR机位不可添加");
                return;
            }
            if ("1464".equals(liveListItem.streamInfo.payType) || "1465".equals(liveListItem.streamInfo.payType)) {
                if (!LoginServer.getInstance().isLoggedIn()) {
                    if ("1464".equals(liveListItem.streamInfo.payType)) {
                        ToastHelper.showShortToast(getContext(), "当前机位为付费内容，请登录后再添加");
                    } else {
                        ToastHelper.showShortToast(getContext(), "当前机位为会员内容，请登录后再添加");
                    }
                } else {
                    //播放视频
                    switchQuataVanMode(createVideoInfo(liveListItem));
                }
                return;
            }
        }

        if (liveListItem.vipInfo != null && liveListItem.vipInfo.isVip) {
            if (AccountManager.getInstance().isVip()) {
                switchQuataVanMode(createVideoInfo(liveListItem));
            } else if (LoginServer.getInstance().isLoggedIn()) {
                ToastHelper.showShortToast(getContext(), "当前机位为VIP内容，请开通VIP后再添加");
            } else {
                ToastHelper.showShortToast(getContext(), "当前机位为VIP内容，请登录后再添加");
            }
        } else {
            //播放视频
            switchQuataVanMode(createVideoInfo(liveListItem));
        }
    }

    private void canAddCamera(LiveCameraInfo liveCameraInfo) {
        // Builds the video info through the player manager from the detail, the camera's stream,
        // the watch reporter's per-play params (null without a reporter) and the shared report
        // map; nothing happens without a player manager.
        if (liveCameraInfo != null && livePlayerMgr != null) {
            switchQuataVanMode(livePlayerMgr.makeLiveVideoInfo(liveDetailResponse, liveCameraInfo.streamInfo, liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(), playerReportMap));
        }
    }

    private boolean canResumeAd() {
        // The ad may resume only while no red packet rain is showing; a rain view that was never
        // inflated counts as not showing.
        return redPacketRainView == null || !redPacketRainView.isShowing();
    }

    private void clearSwitchLiveStream(LiveStreamInfo liveStreamInfo) {
        // Acts only when the stream id differs from the current one; liveStreamInfo must be
        // non-null since its streamId is read. It records and selects the stream, refreshes the
        // overlook page and picker, and reapplies the poll's suspender entry and shift points, but
        // does not start playback: callers follow with switchStream.
        if (curLiveStreamInfo == null || !curLiveStreamInfo.streamId.equals(liveStreamInfo.streamId)) {
            curLiveStreamInfo = liveStreamInfo;
            livePlayerMgr.selectStreamInfo(liveStreamInfo);
            refreshLiveOverLookPage(createOverLookPageUrl());
            multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
            if (livePollResponse != null) {
                livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
                livePlayerMgr.updateShiftPoints(livePollResponse.shiftPointInfoMap, false);
            }
        }
    }

    private VideoInfo createVideoInfo(ScreenLiveListItem liveListItem) {
        // A null item gives null, which switchQuataVanMode then passes on to the players.
        if (liveListItem == null) {
            return null;
        }
        VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(liveListItem.streamInfo);
        // The video is marked with status 2, the on-air value, which is the only status in which
        // switchQuataVanMode adds players; the shared play report params are added too.
        videoInfo.setLiveStatus(2);
        videoInfo.setPid(liveListItem.pid);
        videoInfo.setTitle(liveListItem.title);
        videoInfo.getVideoReportBean().addVideoReportParam(PlayReportHelper.getReportInfo());
        return videoInfo;
    }

    private void disMissDialog() {
        // Each video load for preview, ended, review and time shift calls this first to close a
        // multi-screen exit dialog left open.
        if (MultiScreenExitDialog.isDialogShowing()) {
            MultiScreenExitDialog.dismissDialog();
        }
    }

    private String getBackgroundUrl() {
        // Result: empty when the detail or its tabs are missing or the status is 1 (preview); the
        // backgroundUrl of the first comment tab (tabType 1) otherwise; null when there is no
        // comment tab. Callers test it with TextUtils.isEmpty, which treats null and empty alike.
        if (liveDetailResponse != null && liveDetailResponse.tabList != null) {
            if (liveDetailResponse.liveStatus == 1) {
                return "";
            }
            for (LiveTabInfo liveTabInfo : liveDetailResponse.tabList) {
                if (liveTabInfo != null && liveTabInfo.tabType == 1) {
                    return liveTabInfo.backgroundUrl;
                }
            }
        } else {
            return "";
        }
        return null;
    }

    // 获取交互聊天Tab页
    private LiveCommentTabFragment getCommentTabFragment() {
        LiveCommentTabFragment liveCommentTabFragment = null;
        // Needs a built adapter and a comment tab index; the page at that index is returned only
        // if it is a LiveCommentTabFragment, so a missing comment tab (index -1) gives null.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && commentTabIndex >= 0) {
            Fragment tabFragment = pagerAdapter.getItem(commentTabIndex);
            if (tabFragment instanceof LiveCommentTabFragment) {
                liveCommentTabFragment = (LiveCommentTabFragment) tabFragment;
            }
        }
        return liveCommentTabFragment;
    }

    final void autoShowLiveBallDialog() {
        // Acts on the first call only. An OpenHalfUrl in the bundle wins and is posted as a
        // product float; otherwise OnlineShoppingHalf equal to "1" opens the poll's selling action
        // URL. A null anywhere in that chain throws and is caught, and the flag is cleared anyway,
        // so the attempt is never repeated.
        if (isFirstSelected) {
            try {
                if (!TextUtils.isEmpty(bundleBean.OpenHalfUrl)) {
                    EventBus.getDefault().post(new FloatLiveInfo(bundleBean.OpenHalfUrl, LiveFloatType.Type.PRODUCT));
                } else if (TextUtils.equals("1", bundleBean.OnlineShoppingHalf)) {
                    String url = livePollResponse.sellingInfo.actionUrl.url;
                    LiveRoomRouter.INSTANCE.openPageWithType(getContext(), url, LiveFloatType.Type.PRODUCT);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        isFirstSelected = false;
    }

    /**
     * 获取弹幕容器
     */
    private ViewGroup getCommentFloatContainer() {
        // With no live activity the old container is returned as it is, which may be null;
        // showPublishCommentDialog checks for that.
        if (getActivity() == null || getActivity().isFinishing()) {
            return commentContainer;
        }
        // Each call removes the previous overlay before adding a new full-size FrameLayout over
        // the activity's content view, so this path keeps at most one overlay attached.
        removeCommentFloatContainer();
        commentContainer = new FrameLayout(getActivity());
        FrameLayout contentView = getActivity().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentView.addView(commentContainer, layoutParams);

        return commentContainer;
    }

    private String createOverLookPageUrl() {
        // Stream id preference: curLiveStreamInfo, then the picker's selection, then an empty id.
        // Whatever the id, the result is null while liveOverLookPageUrl is empty.
        if (curLiveStreamInfo != null) {
            return createOverLookPageUrl(curLiveStreamInfo.streamId);
        }
        if (multiCameraSelectView != null) {
            LiveStreamInfo streamInfo = multiCameraSelectView.getSelectStreamInfo();
            if (streamInfo != null) {
                return createOverLookPageUrl(streamInfo.streamId);
            }
        }
        return createOverLookPageUrl("");
    }
    // 当前直播视频的数据
     //当前的直播视频信息
    public VideoInfo curLiveVideoInfo;
    // 预约推荐浮层
    public SubscribeShareView subscribeShareView;
    // 直播底部浮层导航
    public LiveBottomView bottomView;
    // 评论对话框
    public LiveCommentFloatView publishLiveCommentDialog;
    // 投票的 Dialog 浮层
    public H5VoteDetailDialog h5VoteDetailDialog;
    // 多视频浮层
    public MultiVideoDialog multiVideoDialog;
    /**
     * Kept so refreshLiveOverLookPage can reload the page and the hide methods can dismiss it;
     * isH5MultiCameraDialogShowing blocks opening a second one while it shows.
     */
    public LiveStreamOverLookDialog liveStreamOverLookDialog; // 在看dialog
    // 是否正在显示评论的option选项
    public boolean isOptionCommentShow;
    // 自动收起评论option选项
    public Runnable autoHideOptionCommentRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted five seconds after the option panel auto-opens and cancelled when the user
            // toggles the panel; it closes the panel and resets the comment word's alpha only when
            // both views exist.
            if (liveCommentTabFragment != null && bottomView != null) {
                liveCommentTabFragment.showOptionCommentPanel(false);
                bottomView.setCommentWordAlpha(false);
            }
        }
    };

    /**
     * Key of this fragment's mutex strategy group: set to hashCode in onCreate, used to create and
     * release the group, and passed as unique key to the product view, lottery view and
     * interactive layout.
     */
    public int mutexId;
    /**
     * Lottery entry view, inflated on demand by getJoinLotteryViewSafely.
     */
    public JoinLotteryView joinLotteryView;

    // endregion

    private LiveH5TabFragment getH5TabFragment(int index) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 135);
        if (iPatchRedirector != null) {
            return (LiveH5TabFragment) iPatchRedirector.redirect((short) 135, this, index);
        }
        LiveH5TabFragment liveH5TabFragment = null;
        // Null when there is no adapter, when the index is outside 0..count-1, or when the page
        // there is of another type.
        if (this.pagerAdapter == null) {
            return null;
        }
        if (this.pagerAdapter.getCount() > index && index >= 0) {
            Fragment item = this.pagerAdapter.getItem(index);
            if (item instanceof LiveH5TabFragment) {
                liveH5TabFragment = (LiveH5TabFragment) item;
            }
            return liveH5TabFragment;
        }
        return null;
    }

    private LiveHighlightsTabFragment getHLTabFragment(int index) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 137);
        if (iPatchRedirector != null) {
            return (LiveHighlightsTabFragment) iPatchRedirector.redirect((short) 137, this, index);
        }
        // Same bounds rule as getH5TabFragment, for the highlights page.
        if (this.pagerAdapter != null && this.pagerAdapter.getCount() > index && index >= 0) {
            Fragment item = this.pagerAdapter.getItem(index);
            if (item instanceof LiveHighlightsTabFragment) {
                return (LiveHighlightsTabFragment) item;
            }
            return null;
        }
        return null;
    }

    private JoinLotteryView getJoinLotteryViewSafely() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 76);
        if (iPatchRedirector != null) {
            return (JoinLotteryView) iPatchRedirector.redirect((short) 76, this);
        }
        // The stub is inflated only once: a ViewStub can be inflated a single time, and once
        // joinLotteryView is set the stub is not asked again.
        if (this.joinLotteryView == null) {
            initJoinLotteryView();
        }
        return this.joinLotteryView;
    }

    private PlayerContext getPlayerContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 172);
        if (iPatchRedirector != null) {
            return (PlayerContext) iPatchRedirector.redirect((short) 172, this);
        }
        // Null when the player manager is missing; otherwise whatever context the manager holds.
        if (this.livePlayerMgr == null) {
            return null;
        }
        return this.livePlayerMgr.getPlayerContext();
    }

    private MutexStrategy getProductMutexStrategy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 46);
        if (iPatchRedirector != null) {
            return (MutexStrategy) iPatchRedirector.redirect((short) 46, this);
        }
        // Looks up the product strategy in the group created for mutexId in onCreate. The result
        // can be null, and callers treat null as no restriction.
        return MutexManager.getStrategy(this.mutexId, MutexType.PRODUCT);
    }

    private ProductView getProductView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 77);
        if (iPatchRedirector != null) {
            return (ProductView) iPatchRedirector.redirect((short) 77, this);
        }
        // Inflates the product stub on first use; that sets both productParentView and
        // productView.
        if (this.productView == null) {
            initProductView();
        }
        return this.productView;
    }

    private RedPacketRainView getRedPacketRainView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 78);
        if (iPatchRedirector != null) {
            return (RedPacketRainView) iPatchRedirector.redirect((short) 78, this);
        }
        // Inflates the red packet rain stub on first use and binds it to this fragment and the
        // pid.
        if (this.redPacketRainView == null) {
            initRedPacketRainView();
        }
        return this.redPacketRainView;
    }

    private String getTopBgImgUrl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 27);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 27, this);
        }
        // Empty without a detail or in status 1 (preview); otherwise the detail's topBgImgUrl,
        // which may itself be null or empty.
        if (this.liveDetailResponse == null) {
            return "";
        }
        if (this.liveDetailResponse.liveStatus != 1) {
            return this.liveDetailResponse.topBgImgUrl;
        }
        return "";
    }

    // 每个 pid 只自动展示一次评论option面板，5 秒后自动收起
    private void handleAutoShowOptionComment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 62);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 62, this);
        } else {
            // Skips when there is no comment page, when the panel is already open, or when this
            // pid is already stored as having shown the panel.
            if (this.liveCommentTabFragment == null || this.isOptionCommentShow || LiveCommentOption.getInstance().getOption(this.bundleBean.pid)) {
                return;
            }
            // The panel's own return value decides the flag, so a panel that could not open leaves
            // it false.
            this.isOptionCommentShow = this.liveCommentTabFragment.showOptionCommentPanel(true);
            if (this.isOptionCommentShow && this.bottomView != null) {
                this.bottomView.setCommentWordAlpha(true);
                HandlerUtils.postDelayed(this.autoHideOptionCommentRunnable, 5000L);
                // The pid is recorded only after a successful open with a bottom bar present, so a
                // failed attempt can be retried on a later call.
                LiveCommentOption.getInstance().setOption(this.bundleBean.pid, true);
            }
        }
    }

    private void handleSeekPos(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 116);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 116, this, str);
        } else if (this.curLiveVideoInfo != null && this.livePlayerMgr.getPlayerContext() != null && (!TextUtils.isEmpty(this.bundleBean.seeback_timestamp) || !TextUtils.isEmpty(this.bundleBean.sid_seeback_timestamp))) {
            String str2 = null;
            if (!TextUtils.isEmpty(this.bundleBean.seeback_timestamp)) {
                str2 = this.bundleBean.seeback_timestamp;
            } else if (TextUtils.equals(this.bundleBean.sid, str)) {
                str2 = this.bundleBean.sid_seeback_timestamp;
            }
            // Seconds to milliseconds: "120" gives 120000. A missing or non-numeric value parses
            // to 0 and nothing is set.
            long parseLongOrDefault = NumberParser.parseLongOrDefault(str2, 0L) * 1000;
            if (parseLongOrDefault > 0) {
                // The player context and the video info both switch to the live progress bar
                // before the relative and absolute seek-back positions get the same value.
                this.livePlayerMgr.getPlayerContext().setLiveProgressBarStatus(true);
                this.curLiveVideoInfo.setLiveProgressBarStatus(true);
                this.curLiveVideoInfo.setRelSeekBackPos(parseLongOrDefault);
                this.curLiveVideoInfo.setSeekBackPos(parseLongOrDefault);
            }
        }
    }

    private boolean hasLiveNotice() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 36);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 36, this)).booleanValue();
        }
        // True for any non-empty notice text.
        return !TextUtils.isEmpty(this.noticeText);
    }

    private boolean hasShiftInfo(String str, long j) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 159);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 159, new Object[]{this, str, Long.valueOf(j)})).booleanValue();
        }
        // Looks up the stream's shift point in the playing video's map. True only if the point
        // exists, allows shift and j lies within startTime..endTime inclusive: with 1000..5000,
        // both 1000 and 5000 pass and 5001 fails. Any missing link in the chain gives false.
        if (this.livePlayerMgr != null && this.livePlayerMgr.getPlayerContext() != null && this.livePlayerMgr.getPlayerContext().getVideoInfo() != null && this.livePlayerMgr.getPlayerContext().getVideoInfo().getShiftPointInfo() != null) {
            LiveShiftPointInfo liveShiftPointInfo = (LiveShiftPointInfo) this.livePlayerMgr.getPlayerContext().getVideoInfo().getShiftPointInfo().get(str);
            if (liveShiftPointInfo != null && liveShiftPointInfo.shiftFlag && j >= liveShiftPointInfo.startTime && j <= liveShiftPointInfo.endTime) {
                return true;
            }
            return false;
        }
        return false;
    }

    private void hideCommentDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 177);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 177, this);
            return;
        }
        // Uses the dialog's normal dismiss, and only while it shows and the activity is alive.
        if (getActivity() != null && !getActivity().isFinishing() && this.publishLiveCommentDialog != null && this.publishLiveCommentDialog.isShowing()) {
            this.publishLiveCommentDialog.dismiss();
        }
    }

    /**
     * A tap on either player container closes the comment input, as long as the page is alive.
     */
    private void onPlayerContainerTap() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            hideCommentDialog();
        }
    }

    private void hideCommentDialogImmediately() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 179);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 179, this);
            return;
        }
        // Unlike hideCommentDialog this does not check isShowing; it dismisses at once and hides
        // the soft keyboard. Pause, rotation and red packet rain use it.
        if (getActivity() != null && !getActivity().isFinishing() && this.publishLiveCommentDialog != null) {
            this.publishLiveCommentDialog.dismissImmediately();
            KeyboardUtil.hideSoftInput(getActivity());
        }
    }

    private void hideLiveStreamOverLookDialogImmediately() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 87);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 87, this);
            return;
        }
        // Any exception from the dismissal is swallowed, so callers in teardown and rotation carry
        // on.
        try {
            if (this.liveStreamOverLookDialog != null && this.liveStreamOverLookDialog.isShowing()) {
                this.liveStreamOverLookDialog.dismissImmediately();
            }
        } catch (Exception unused) {
        }
    }

    private void hideMoreVideoDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 180);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 180, this);
        } else if (isMoreLiveDialogShowing()) {
            this.multiVideoDialog.dismiss();
        }
    }

    private void hideProductView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 64);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 64, this);
        } else if (this.productView != null && this.productView.isShowing()) {
            this.productView.hide();
        }
    }

    private void hideRedPacketRainView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 65);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 65, this);
        } else if (this.redPacketRainView != null && this.redPacketRainView.isShowing()) {
            this.redPacketRainView.hide();
        }
    }

    private void hideSharePosterView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 60);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 60, this);
        } else if (this.subscribeShareView == null) {
        } else {
            this.subscribeShareView.hide();
        }
    }

    final void hideVoteDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 178);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 178, this);
        } else if (this.h5VoteDetailDialog != null && !this.h5VoteDetailDialog.isHidden() && getFragmentManager() != null) {
            try {
                this.h5VoteDetailDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void hostViewVisibility(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 45);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 45, this, z);
        } else if (z) {
            this.hostTopView.setVisibility(0);
        } else {
            this.hostTopView.setVisibility(8);
        }
    }


    /**
     * Inflated layout root from onCreateView; init and the lazy stub inflaters look views up
     * through it, so it must be set before they run.
     */
    public View rootView;

    /**
     * Top area, hidden in landscape and shown again in portrait by onConfigurationChanged.
     */
    public ViewGroup top;

     //播放器容器
    public ViewGroup                playContainer;

     //多机位播放容器
    public QuataVanPlayerContainerView multiPlayerContainer;
    /**
     * Container handed to OptionalCommentDialog for the type-2 comment input.
     */
    public ViewGroup floatContainer;
    /**
     * Container the float H5 dialog draws into.
     */
    public ViewGroup floatH5Container;
    /**
     * Outside area passed to the float H5 dialog together with floatH5Container.
     */
    public FloatOutsideView floatOutsideView; // 悬浮球外部区域view
    /**
     * Tip row of the camera picker; hidden on a camera long press, on a list of one camera or
     * none, and on every configuration change.
     */
    public LinearLayout llTip;
    /**
     * Top background image; loadTopImgBg shows it with topMaskView only when getTopBgImgUrl is
     * non-empty.
     */
    public LiteImageView            topBackgroundView;
    /**
     * Mask over the top image; its colour depends on portrait style.
     */
    public View                     topMaskView;
    public LiveTopView topView;
     //直播TAB
    public RecyclerView tabRecycleView;
    /**
     * VIP purchase view, filled and shown in the preview status and hidden by every other status
     * handler.
     */
    public LiveBuyVipView liveBuyVipView;
    /**
     * Single-purchase view; its listener hands the product to the countdown view, and
     * onLiveStatusChange refreshes it with the new status.
     */
    public LiveBuySingleVipView liveVip;
     //适配器
    public SimpleAdapter tabSimpleAdapter;
     //直播TAB-pager
    public SSViewPager tabViewPager;
     //直播中间上部分按钮区域
    public LiveInteractiveLoopLayout liveInteractiveLoopLayout;
    /**
     * Loading and error view; its refresh reloads the detail.
     */
    public CommonTipsView           commonTipsView;
    /**
     * Loop banner filled by loadBannerView.
     */
    public LoopBannerView           bannerView;
    /**
     * Banner close button, shown only when the banner config allows closing.
     */
    public ImageView                bannerCloseView;
     //视频背景
    public LiteImageView backgroundView;
     //视频背景遮罩
    public View maskView;
     //视频和评论底部视图
    public View bottomTopView;

    /**
     * Container the follow guide draws into.
     */
    public ViewGroup followFloatContainer;
    /**
     * Parent area passed to the follow guide with followFloatContainer.
     */
    public FloatOutsideView followGuideParent;

     //直播公告区域
    public LiveNoticeView noticeView;

    /**
     * Top bar plus a 16:9 player at screen width, computed once in init; the vote dialog and float
     * dialog size themselves from the screen height minus this.
     */
    public int playerHeight;
    /**
     * Stub for the subscribe share view, inflated by the first matching subscribe config.
     */
    public ViewStub webViewViewStub;

     //播放器上报参数
    public Map<String, String> playerReportMap = new HashMap<>();

    /**
     * Ad view handed to the ad controller in init and to the player manager in onViewCreated.
     */
    public DetailAdView detailAdView;
    /**
     * Icon of the overlook entry, restyled by setH5MultiCameraEnterStyle.
     */
    public ImageView h5MultiCameraEnterViewIcon;
    /**
     * Text of the overlook entry, restyled by setH5MultiCameraEnterStyle.
     */
    public TextView h5MultiCameraEnterViewTv;
    /**
     * Bridge the overlook H5 page uses to switch streams and to close itself; built in init and
     * passed to both the portrait and landscape dialogs.
     */
    public LiveOverLookJsApi.LiveOverLookJsCallback liveOverLookJsCb;
    /**
     * Ad callbacks that hold, resume or replace the live player around the pre-roll ad.
     */
    public LiveDetailAd.LiveAdListener adListener = new LiveDetailAd.LiveAdListener() {

        @Override
        public void onAdPaused() {
            // The ad is loading: the live player holds while it plays.
            if (getLivePlayerMgr() != null) {
                getLivePlayerMgr().pause(PlayerState.PAUSING_BY_HOST);
            }
        }

        @Override
        public void onLiveRestore() {
            // When the live went from preview to live while the ad played, the page is rebuilt
            // from the newer detail; otherwise the video of the current status loads.
            if (needNotifyUiOnAdDismiss()) {
                notifyUiOnAdDismiss();
            } else {
                loadVideo(false);
            }
        }

        @Override
        public void onLiveJump(LiveStreamInfo info) {
            // 切换直播间，清除广告页的请求与标识
            if (liveAdMgr != null) {
                liveAdMgr.setLiveStreamInfo(null);
            }
            switchLiveStream(info, true);
        }

        @Override
        public void onAdBack() {
            // Backing out of the ad closes the whole activity, not only the ad.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }


        @Override
        public void onAdResumed() {
            // Resumes the live player that onAdPaused held.
            if (getLivePlayerMgr() != null) {
                getLivePlayerMgr().resume();
            }
        }

        @Override
        public void onAdEnd() {
            // At the ad's end the controller marks it skipped.
            if (getLiveDetailAd() != null) {
                getLiveDetailAd().markSkipped();
            }
        }

    };

    /**
     * Finds every view of the page, wires the listeners and creates the ad controller. It runs
     * inside onCreateView after rootView is set and before the player manager exists, so the
     * listeners wired here only reach livePlayerMgr when they fire later.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init(View view) {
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
                // The instance initializer only offers construction to a redirector; it returns
                // nothing and the listener is built either way. The same holds for every anonymous
                // class below.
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
        // topHeight is 44 dp plus the status bar, or 0 with no live activity. On a 1080 px wide
        // screen at density 3 with a 72 px status bar: 132 + 72 = 204, and 204 + 1080 × 0.5625 =
        // 811.5, stored as 811.
        int topHeight = getActivity() != null && !getActivity().isFinishing() ? UIHelper.dpToPx(getActivity(), 44.0F) + UIHelper.getStatusBarHeight(AppContextHolder.getContext()) : 0;
        playerHeight = (int) (topHeight + UIHelper.getContextScreenWidth(getContext()) * 0.5625F);
        // The ad offset follows each layout pass until the container has a non-zero height; the
        // listener then removes itself, so the last offset given is the measured height.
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
                if (liveAdMgr != null) {
                    liveAdMgr.setAdOffset(playContainer.getHeight());
                }
                if (playContainer.getHeight() != 0) {
                    playContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        multiCameraSelectView = view.findViewById(R.id.multi_camera_select_view);
        multiCameraSelectViewDivider = view.findViewById(R.id.multi_camera_select_view_divider);
        // The camera picker starts in the small horizontal mode; llTip is its tip row, hidden
        // with it.
        multiCameraSelectView.setScreenMode(ScreenMode.HOR_SMALL);
        // A tap switches the single player to the camera; switchLive asks first while multi-view
        // is active.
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
                if (info != null) {
                    switchLive(info, null);
                }
            }

            @Override
            public void onItemExposure(View view, LiveCameraInfo info) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5830, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, view, info);
                    return;
                }
                // Each shown camera item is bound for the element exposure report.
                if (info != null && info.streamInfo != null && bundleBean != null) {
                    PageReportHelper.getInstance().setElementId(view, "multiview");
                    PageReportHelper.getInstance().bindElement(view);
                    PageReportHelper.getInstance().setElementParams(view,
                            LiveReportHelper.buildLiveParams(0, bundleBean.pid, liveDetailResponse));
                }
            }

            @Override
            public void onItemLongClick(View view, LiveCameraInfo info) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5830, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, view, info);
                    return;
                }
                // A long press adds the camera to the multi-view players; the tip row has done its job.
                UIHelper.setViewVisibility(llTip, View.GONE);
                addCamera(info);
            }
        });
        // Camera posters are 96 by 54 dp, a 16:9 frame.
        multiCameraSelectView.setPosterSize(AppUtils.dip2px(96.0F), AppUtils.dip2px(54));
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
                // A tap while the overlook dialog already shows does nothing; otherwise the
                // more-video dialog closes before the overlook dialog opens.
                if (isH5MultiCameraDialogShowing()) {
                    return;
                }
                hideMoreVideoDialog();
                showLiveOverLookDialog();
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
                // The countdown's end starts the poll again when a poll model exists.
                if (livePollModel != null) {
                    livePollModel.startPoll();
                }
            }
        });
        liveBuyVipView = view.findViewById(R.id.live_buy_vip_view);
        commonTipsView = view.findViewById(R.id.common_tips_view);
        commonTipsView.setOnRefreshCall(new RefreshListener() {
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
                // Retry from the error view requests the detail again.
                loadDetailData();
            }
        });

        liveInteractiveLoopLayout = view.findViewById(R.id.loop_banner_layout);
        initLiveInteractiveLoopLayout();
        // The interactive layout stays hidden until setBottomViewVisibility selects the comment
        // tab.
        interactiveLoopLayoutVisibility(false);

        visitTipsViewGroup = view.findViewById(R.id.user_enter_room_tip_view);
        // Rounded corners of 6 dp on the tips group.
        UIHelper.setRoundRectOutline(visitTipsViewGroup, AppUIUtils.dip2px(6.0F));
        hostTopView = view.findViewById(R.id.live_host_top);
        // Host bar starts hidden; setBottomViewVisibility shows it on the comment tab when the
        // host has content.
        hostViewVisibility(false);
        floatContainer = view.findViewById(R.id.float_container);
        floatH5Container = view.findViewById(R.id.float_h5_container);
        floatOutsideView = view.findViewById(R.id.float_h5_parent);
        followGuideParent = view.findViewById(R.id.follow_guide_parent);
        followFloatContainer = view.findViewById(R.id.follow_float_container);
        bottomView = view.findViewById(R.id.bottom_view);
        // The fragment takes the bottom bar's clicks and supplies its report params.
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
                // The element id and params are set before the click is handed to the
                // collector at the end, so the click is recorded with them.
                ReportCenter.getReportProvider().setElementId(view, "live_banner_close");
                ReportCenter.getReportProvider().setElementParams(view, createParamsMap());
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
        // The ad controller is built around the ad view and shares playerReportMap with the detail
        // model and player calls; adListener receives its callbacks.
        liveAdMgr = new LiveDetailAd(detailAdView, playerReportMap);
        liveAdMgr.setListener(adListener);

        // Horizontal tab strip manager; onLayoutCompleted only defers to the parent class.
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
        // No item animator, so selection changes sent through notifyItemChanged redraw without
        // animation.
        tabRecycleView.setItemAnimator(null);
        // The strip spans the display width; updateRootView narrows it when
        // DeviceUtils.isPeum00Landscape holds.
        UIHelper.setLayoutSize(tabRecycleView, UIHelper.getDisplayWidth(getActivity()), -100);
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
                // Only tab items react; a click commits the selection and moves the pager, since
                // isScroll is false.
                if (holder.getItemViewType() != ItemViewTypes.TYPE_LIVE_TAB) {
                    return;
                }
                switchNavTab(position, false);
            }
        });


        // These lookups use rootView, which onCreateView sets before calling init.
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
                // The landscape button opens the full-screen dialog and reports is_fullscr 1; the
                // portrait button below uses HOR_SMALL and 0.
                showMultiVideoDialog(ScreenMode.FULL_SCREEN);
                reportMoreLive(1, "clck");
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
                showMultiVideoDialog(ScreenMode.HOR_SMALL);
                reportMoreLive(0, "clck");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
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
                // The page picks a stream by id; the result code goes back through cb.
                switchLiveByStreamId(uId, cb);
            }

            @Override
            public void exitLiveStreamOverLookPage() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(5840, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this);
                    return;
                }
                // The page's own close request dismisses the overlook dialog with its animation.
                hideLiveStreamOverLookPage();
            }
        };
        webViewViewStub = rootView.findViewById(R.id.webView_view_stub);
        // hostTopView takes its report params from this fragment.
        hostTopView.setReportParamsProvider(this);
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
                // The single-purchase product goes to the countdown view.
                liveBeforeTimeView.setSingleProduct(singleProduct);
            }
        });
    }
    /**
     * Callbacks from the interactive loop layout, passed to it by initLiveInteractiveLoopLayout;
     * onDestroyView sets this field to null.
     */
    public UnfoldViewCallback interactiveBannerBridge = new UnfoldViewCallback() {
        @Override
        public void showVoteDialog(@Nullable String voteId) {
            // A FlagHolder(false) is posted before the vote page opens; the voteId is passed on as
            // the page's jump URL.
            org.greenrobot.eventbus.EventBus.getDefault().post(new FlagHolder(false));
            VideoLiveFragment.this.showVoteDetail(voteId);
        }

        @Override
        public void enterUnfoldState() {
            if (liveInteractiveLoopLayout == null) {
                return;
            }
            liveInteractiveLoopLayout.unfoldEntryView();
        }

        @Override
        public void updateJoinLotteryViewFromLocation(@NonNull WindowRect location) {
            // The lottery view is inflated on demand to take the entry's on-screen location.
            getJoinLotteryViewSafely().setEntryViewLocation(location);
        }
    };

    /**
     * Makes initBackgroundStyle run once per fragment.
     */
    public boolean hasSetBackgroundStyle;

    /**
     * One model per non-null tab of the last tab list, in order; the tab strip shows them and
     * isCommentTab and reportLiveTab index into them.
     */
    public List<LiveNavTabModel> liveNavTabModels = new ArrayList<>();


    private void initAfterPlayerMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 82);
        if (redirector != null) {
            redirector.redirect((short) 82, this);
            return;
        }
        // Needs livePlayerMgr, so onCreateView calls this right after initLivePlayerMgr.
        liveInteractiveLoopLayout.setPlayerReporter(livePlayerMgr.getPlayerReporter());
    }

    private void initBackgroundStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 105);
        if (redirector != null) {
            redirector.redirect((short) 105, this);
            return;
        }
        // Runs once per fragment: later details do not change the stored style.
        if (hasSetBackgroundStyle) {
            return;
        }
        // backgroundStyle 1 is stored as 1 for the pid, any other value as 0.
        if (liveDetailResponse.backgroundStyle == 1) {
            LiveBackgroundStyle.setBackgroundStyle(bundleBean.pid, 1);
        } else {
            LiveBackgroundStyle.setBackgroundStyle(bundleBean.pid, 0);
        }
        if (bottomView != null) {
            // The bottom bar reloads its avatar once the style is stored.
            bottomView.loadAvatar();
        }
        hasSetBackgroundStyle = true;
    }

    public boolean hasInitFollowGuideDialog = false;

    private void initFollowGuideDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 126);
        if (redirector != null) {
            redirector.redirect((short) 126, this);
            return;
        }
        // Once per fragment and only with a live activity; bundleBean must be set.
        if (!hasInitFollowGuideDialog && getActivity() != null && !getActivity().isFinishing()) {
            hasInitFollowGuideDialog = true;
            FollowGuideMgr.getInstance().initLive(getActivity(), followFloatContainer, bundleBean.pid, followGuideParent);
            // The follow guide gets the actor's dataKey as content id when the detail carries
            // follow info.
            if (liveDetailResponse != null && liveDetailResponse.actorItem != null) {
                FollowActorItem follow = liveDetailResponse.actorItem;
                if (follow.followInfo != null)
                    FollowGuideMgr.getInstance().setContentId(liveDetailResponse.actorItem.followInfo.dataKey);
            }
        }
    }

    private void initJoinLotteryView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Reads rootView, mutexId, bundleBean and livePlayerMgr, so it must run after onCreate and
        // onCreateView.
        ViewStub stub_join_lottery = rootView.findViewById(R.id.stub_join_lottery);
        joinLotteryView = (JoinLotteryView) stub_join_lottery.inflate();
        joinLotteryView.setUniqueKey(mutexId);
        joinLotteryView.setPid(bundleBean.pid);
        joinLotteryView.setPlayerReporter(livePlayerMgr.getPlayerReporter());
    }

    private void initLiveInteractiveLoopLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 84);
        if (redirector != null) {
            redirector.redirect((short) 84, this);
            return;
        }
        // Called from init, after onCreate has set mutexId and bundleBean.
        liveInteractiveLoopLayout.setBaseConfig(this, bundleBean, interactiveBannerBridge);
        liveInteractiveLoopLayout.setUniqueKey(mutexId);
    }

    private void initLivePlayerMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 81);
        if (redirector != null) {
            redirector.redirect((short) 81, this);
            return;
        }
        // The manager plays into playContainer, takes the bundle, and reports its events to the
        // listener below.
        livePlayerMgr = new LivePlayerMgr(playContainer, this);
        livePlayerMgr.setLiveBundle(bundleBean);
        livePlayerMgr.setListener(new LivePlayerListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5826, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, VideoLiveFragment.this);
                }
            }

            @Override
            public void onOverlayVisibility(boolean visible) {
                // Only a redirector acts on this callback; without one the call is ignored.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this, visible);
                }
            }

            @Override
            public void onSWMore(PlayerContext context) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, context);
                    return;
                }
                // Builds the more panel; liveDetailResponse must be loaded, as its favorite and
                // report items are read without a check.
                MoreItemBean moreItemBean = new MoreItemBean();
                moreItemBean.setFavoriteItem(liveDetailResponse.favoriteItem);
                moreItemBean.setReportItem(liveDetailResponse.reportItem);
                moreItemBean.setVid(bundleBean.pid);
                // The timer-stop entry is offered only while the player plays.
                if (livePlayerMgr != null && livePlayerMgr.isPlaying()) {
                    moreItemBean.setHasTimerStop(true);
                } else {
                    moreItemBean.setHasTimerStop(false);
                }
                // Speed play is offered only when the context has no stream id and is not casting.
                boolean showSpeed = TextUtils.isEmpty(context.getStreamId()) && !context.isCasting();
                moreItemBean.setShowSpeedPlay(showSpeed);
                ArrayList<ShareItem2> channelList = MoreUtils.buildMoreItemList(getContext(), moreItemBean, true, null, null, context);
                Map<String, String> extMap = new HashMap<>();
                // The share item carries scene 2, item_type 2 and the pid as its tag.
                extMap.put("scene", "2");
                extMap.put("item_type", "2");
                extMap.put("item_id", bundleBean.pid);

                ShareExtraInfo videoAISearchShareExtraInfo = AiShareManager.buildShareExtraInfo(bundleBean.pid);

                if (liveDetailResponse != null && liveDetailResponse.shareItem != null) {
                    liveDetailResponse.shareItem.setTag(extMap);
                }
                ShareUtils.shareWithChannelList(getActivity(), liveDetailResponse.shareItem, channelList, null, videoAISearchShareExtraInfo);
            }

            @Override
            public void onCastStateChanged(boolean casted) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, casted);
                    return;
                }
                //包间投屏 回调监听
                if (casted) {
                    // Cast start stores a jump target made of this activity class and the bundle;
                    // cast end brings cast mode back, restarts the stream and clears the target.
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        DlnaController.PageJumpInfo jumpInfo = new DlnaController.PageJumpInfo(1,
                                activity.getClass(), bundleBean);
                        ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(jumpInfo);
                    }
                } else {
                    livePlayerMgr.resumeCastMode();
                    livePlayerMgr.switchStream();
                    ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(null);
                }
            }

            @Override
            public void onSelectCamera(LiveStreamInfo streamInfo) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, streamInfo);
                    return;
                }
                // The selection is stored (picker, overlook page) before the H5 tab and the camera
                // list update run.
                clearSwitchLiveStream(streamInfo);
                multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);

                notifySelectStreamIdChanged();

                // liveMultiCameraInfoModel must exist here; its camera list is sent again with the
                // overlook URL and flag.
                livePlayerMgr.updateCameraList(liveMultiCameraInfoModel.getCameraInfos(), liveOverLookPageUrl, liveOverLookFlag);

                if (livePollResponse != null) {
                    livePlayerMgr.updateShiftPoints(livePollResponse.shiftPointInfoMap, false);
                    livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
                }

                livePlayerMgr.switchStream();
            }

            @Override
            public void onStartLoadMultiCamera() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 11);
                if (redirector != null) {
                    redirector.redirect((short) 11, this);
                    return;
                }
                // Starts a camera load when the model exists; before the first on-air load there
                // is none.
                if (liveMultiCameraInfoModel != null) {
                    liveMultiCameraInfoModel.startLoad();
                }
            }

            @Override
            public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
                // Only a redirector acts on this callback; without one the call is ignored.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 8);
                if (redirector != null) {
                    redirector.redirect((short) 8, this, event);
                }
            }

            @Override
            public void onPlaying() {
                // Only a redirector acts on this callback; without one the call is ignored.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 6);
                if (redirector != null) {
                    redirector.redirect((short) 6, this);
                }
            }

            @Override
            public void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState animationState) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 10);
                if (redirector != null) {
                    redirector.redirect((short) 10, this, animationState);
                    return;
                }
                // Toasts show only at the end of the definition animation, at most one per call,
                // in this order: pending free-ad toast, paid single-video toast, VIP video toast,
                // VIP definition toast.
                if (animationState == DefinitionAnimationEvent.AnimationState.END) {
                    if (!TextUtils.isEmpty(toastContent)) {
                        // Each toast sets its KvConfig flag and is cleared after display;
                        // onSuccess only loads a toast while its flag is unset, so each shows
                        // once.
                        KvConfig.showVipFreeAd.setValue(Boolean.TRUE);
                        FreeAdsManager.getInstance().display(toastContent);
                        reportFreeAds();
                        toastContent = "";
                    } else if (livePlayerMgr != null) {
                        // Paid single video: the check passed with a non-zero end time, and
                        // isNeedShowToast lets the toast show once.
                        if (livePlayerMgr.getPlayerContext() != null
                                && livePlayerMgr.getPlayerContext().getVideoInfo() != null
                                && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo() != null
                                && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo().isResult()
                                && livePlayerMgr.getPlayerContext().getVideoInfo().isSinglePayVideo()
                                && livePlayerMgr.getPlayerContext().getVideoInfo().getCheckVidInfo().getEnd_time() != 0) {
                            if (isNeedShowToast) {
                                isNeedShowToast = false;
                                FreeAdsManager.getInstance().display("正在为您播放付费内容");
                            }
                        } else if (livePlayerMgr.getShowVipPop() == 1 && !TextUtils.isEmpty(vidToast)) {
                            PlayerContext playerContext = livePlayerMgr.getPlayerContext();
                            if (playerContext == null || playerContext.getVideoInfo() == null || playerContext.getVideoInfo().getCheckVidInfo() == null
                                    || !playerContext.getVideoInfo().isSingleVipVideo()
                            ) {
                                KvConfig.vipUserPlayVipVideo.setValue(Boolean.TRUE);
                                FreeAdsManager.getInstance().display(vidToast);
                                vidToast = "";
                            }
                        } else if (livePlayerMgr.getShowVipPop() == 2 && !TextUtils.isEmpty(definitionToast)) {
                            KvConfig.vipUserPlayVipDefinition.setValue(Boolean.TRUE);
                            FreeAdsManager.getInstance().display(definitionToast);
                            definitionToast = "";
                        }
                    }
                }
            }

            @Override
            public void onCameraInfoDismiss() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 7);
                if (redirector != null) {
                    redirector.redirect((short) 7, this);
                    return;
                }
                // With a non-empty camera list, falls back to the first camera and restarts the
                // stream; an empty or missing list does nothing.
                if (liveMultiCameraInfoModel == null || liveMultiCameraInfoModel.getCameraInfos() == null || liveMultiCameraInfoModel.getCameraInfos().size() <= 0) {
                    return;
                }
                clearSwitchLiveStream(liveMultiCameraInfoModel.getCameraInfos().get(0).streamInfo);
                livePlayerMgr.switchStream();
            }

            @Override
            public void onShowMultiVideoDialog() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 9);
                if (redirector != null) {
                    redirector.redirect((short) 9, this);
                    return;
                }
                showMultiVideoDialog(ScreenMode.FULL_SCREEN);
            }

            @Override
            public void onShoppingEntranceClick() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 12);
                if (redirector != null) {
                    redirector.redirect((short) 12, this);
                    return;
                }
                showShopping();
            }

            @Override
            public void onRequestShowSharePoster() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5826, (short) 13);
                if (redirector != null) {
                    redirector.redirect((short) 13, this);
                    return;
                }
                showSharePoster(SubscribeShareApi.Source.SHARE);
            }
        });

        // A bundle forceFullScreen of 1 opens the player full screen.
        if (bundleBean != null && bundleBean.forceFullScreen == 1) {
            livePlayerMgr.forceFullScreen();
        }
    }

    // 展示样式
    final void initNoticeBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this);
            return;
        }
        // The notice theme depends on whether the comment tab is current.
        noticeView.applyTheme(lastTabIndex == commentTabIndex);
    }

     //当前显示的直播tab

    public int lastTabIndex = 0;

    private void initNavTab(List<LiveTabInfo> tabList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 49);
        if (redirector != null) {
            redirector.redirect((short) 49, this, tabList);
            return;
        }
        // A null list keeps the strip as it is.
        if (tabList == null) {
            return;
        }
        // The offscreen limit equals the tab count so every tab page stays alive.
        tabViewPager.setOffscreenPageLimit(tabList.size());
        liveNavTabModels.clear();
        // Models and strip content are rebuilt from scratch on each call; an empty list leaves the
        // strip empty and the indexes unchanged.
        SectionedItemList sectionedItemList = tabSimpleAdapter.getDataBuilder();
        sectionedItemList.clearContent();
        // 所有tab名称拼接
        StringBuilder tabNames = new StringBuilder();
        // All tab names are joined without separator; each model receives the whole string.
        for (LiveTabInfo liveTabInfo : tabList) {
            if (liveTabInfo != null) {
                tabNames.append(liveTabInfo.tabName);
            }
        }
        // Only the first tab flagged select is marked and becomes lastTabIndex; if none is
        // flagged, lastTabIndex keeps its previous value.
        boolean reset = false;
        // Null tabs are skipped and get no model, while commentTabIndex and descriptionTabIndex
        // take positions in tabList; with several tabs of one type the last one wins.
        for (int i = 0; i < tabList.size(); i++) {
            LiveTabInfo i_tabInfo = tabList.get(i);
            if (i_tabInfo == null) {
                continue;
            }
            // 只选中第一个标记为选中的tab
            if (!reset && i_tabInfo.select) {
                reset = true;
                lastTabIndex = i;
                liveNavTabModels.add(new LiveNavTabModel(i_tabInfo, true, tabList.size(), tabNames.toString(), liveDetailResponse.tabTemp, bundleBean.pid));
            } else {
                liveNavTabModels.add(new LiveNavTabModel(i_tabInfo, false, tabList.size(), tabNames.toString(), liveDetailResponse.tabTemp, bundleBean.pid));
            }
            if (i_tabInfo.tabType == 1) {
                commentTabIndex = i;
            } else if (i_tabInfo.tabType == 2) {
                descriptionTabIndex = i;
            }
        }
        // Several tabs: the strip shows them and the remembered tab is applied without moving the
        // pager, which initTabList sets next.
        if (tabList.size() > 1) {
            sectionedItemList.appendContentModels(liveNavTabModels);
            switchNavTab(lastTabIndex, true);
            reportLiveTab(lastTabIndex);
        } else if (tabList.size() == 1) {
            LiveTabInfo tab = tabList.get(0);
            if (tab.tabType == 1) {
                commentTabIndex = 0;
            } else if (tab.tabType == 2) {
                descriptionTabIndex = 0;
            }
            switchBackground();
            noticeVisibility(tab.tabType == 3);
            setBottomViewVisibility(View.VISIBLE);
            reportLiveTab(0);
        }
        // The background image is loaded for any tab count.
        loadBackground();
        tabSimpleAdapter.notifyDataSetChanged();
    }

    private void initProductView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Inflates the product stub; mutexId ties the view to this fragment's product mutex
        // strategy.
        ViewStub stub_product = rootView.findViewById(R.id.stub_product);
        productParentView = stub_product.inflate();
        productView = productParentView.findViewById(R.id.product_view);
        productView.setReportParamsFactory(this);
        productView.setUniqueKey(mutexId);
    }

    private void initRedPacketRainView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Inflates the rain stub and binds it to this fragment and the pid.
        ViewStub stub_red_packet_rain = rootView.findViewById(R.id.red_packet_rain_stub);
        redPacketRainView = (RedPacketRainView) stub_red_packet_rain.inflate();
        redPacketRainView.setBaseConfig(this, bundleBean.pid);
    }
    /**
     * Registered by liveAfterStatusChanged when the player is not in portrait style; onDestroy
     * also removes it.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener afterPlayerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitSW(Context context) {
            super.enterPortraitSW(context);
            // The end-state video waits for the portrait style (see liveAfterStatusChanged).
            playerReportMap.put("ad_state", String.valueOf(1));
            loadAfterVideo();
            // 返回竖屏后移除监听
            PlayerScreenStyleObserver.getInstance().removeListener(this);
        }
    };
    /**
     * Page classes of the current tabs, cleared and refilled by initTabList in step with its
     * Bundle list.
     */
    public List<Class<? extends Fragment>> fragmentClassList = new ArrayList<>();
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A selection reached by swiping only updates the strip and the page chrome;
            // lastTabIndex is committed when the scroll goes idle below.
            switchNavTab(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When a swipe settles on another tab, the tab strip selects it. Pages passed during
            // a multi-page jump do not trigger it.
            if (state == ViewPager.SCROLL_STATE_IDLE && tabViewPager != null
                    && tabViewPager.getCurrentItem() != lastTabIndex) {
                switchNavTab(tabViewPager.getCurrentItem(), false);
            }
        }
    };

    /**
     * Rebuilds the tab pager from the server tab list. A null list returns early and keeps the
     * current tabs. Every handled tabType adds exactly one fragment class and one Bundle, so both
     * lists stay index-aligned. Unhandled types add neither.
     */
    private void initTabList(List<LiveTabInfo> liveTabInfos) {
        if (liveTabInfos == null)
            return;

        // The class list is cleared even if the fragment turns out to be detached below, but the
        // adapter is only replaced while attached.
        fragmentClassList.clear();

        List<Bundle> bundleList = new ArrayList<>();
        for (int i = 0; i < liveTabInfos.size(); i++) {
            LiveTabInfo info = liveTabInfos.get(i);

            if (info == null)
                continue;

            switch (info.tabType) {
                case 1:
                    fragmentClassList.add(LiveCommentTabFragment.class);

                    LiveTabInfoBean commentBean = new LiveTabInfoBean(info);
                    commentBean.setVideoLiveBundleBean(bundleBean);
                    commentBean.setLiveDetailResponse(liveDetailResponse);
                    Bundle bundleComment = new Bundle();
                    bundleComment.putSerializable("key_live_tab_info_bean", commentBean);
                    bundleList.add(bundleComment);
                    break;
                case 2:
                    fragmentClassList.add(LiveDescriptionTabFragment.class);
                    Bundle bundle = new Bundle();
                    LiveDescTabFragmentBean liveDescTabFragmentBean = new LiveDescTabFragmentBean();
                    liveDescTabFragmentBean.liveDetailResponse = liveDetailResponse;
                    liveDescTabFragmentBean.videoLiveBundleBean = bundleBean;
                    // The description tab reads liveDetailResponse without a check, so the detail
                    // must be loaded by now.
                    liveDescTabFragmentBean.recommendFeedIsShow = !liveDetailResponse.hideRelateVideo;
                    bundle.putSerializable("LiveDescTabFragmentBean", liveDescTabFragmentBean);
                    bundleList.add(bundle);
                    break;
                case 3:
                    fragmentClassList.add(LiveH5TabFragment.class);
                    Bundle bundleH5 = new Bundle();
                    bundleH5.putSerializable("key_live_tab_info_bean", new LiveTabInfoBean(info));
                    bundleList.add(bundleH5);
                    break;
                case 4:
                    fragmentClassList.add(LiveCircleTabFragment.class);
                    Bundle circleBundle = new Bundle();
                    circleBundle.putString("circle_id", info.circleId);
                    circleBundle.putString("pid", this.bundleBean.pid);
                    if (liveDetailResponse != null && liveDetailResponse.actorItem != null && liveDetailResponse.actorItem.followInfo != null) {
                        FollowInfo followInfo = liveDetailResponse.actorItem.followInfo;
                        circleBundle.putString("owner_id", followInfo.dataKey);
                    }
                    bundleList.add(circleBundle);
                    break;
                case 5:
                    fragmentClassList.add(LiveAiTabFragment.class);
                    LiveAiTabFragmentBean aiTabBean = new LiveAiTabFragmentBean();
                    aiTabBean.pid = this.bundleBean.pid;
                    // The AI tab starts with the camera on air, or the detail's chid before the
                    // camera list loads.
                    aiTabBean.cameraId = getCurCameraChid();
                    Bundle aiBundle = new Bundle();
                    aiBundle.putSerializable(LiveAiTabFragmentBean.KEY, aiTabBean);
                    bundleList.add(aiBundle);
                    break;
                case 6:
                    fragmentClassList.add(LiveHighlightsTabFragment.class);
                    Bundle highlightsBundle = new Bundle();
                    highlightsBundle.putString("pid", this.bundleBean.pid);
                    bundleList.add(highlightsBundle);
                    break;
                case 7:
                    fragmentClassList.add(LiveTopicTabFragment.class);
                    Bundle topicBundle = new Bundle();
                    topicBundle.putString("topicId", info.topicId);
                    topicBundle.putString("pid", this.bundleBean.pid);
                    bundleList.add(topicBundle);
                    break;
            }
        }

        // Without an activity or while not added, no adapter is built and the old one stays.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        pagerAdapter = new LiveTabAdapter(this, fragmentClassList);
        pagerAdapter.setArgs(bundleList);
        tabViewPager.setAdapter(pagerAdapter);
        //最后呈现给用户的页面应该与用户上次停留的一致
        tabViewPager.setCurrentItem(lastTabIndex);
        // Removed before adding so repeated rebuilds never register the listener twice.
        tabViewPager.removeOnPageChangeListener(onPageChangeListener);
        tabViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    private void interactiveLoopLayoutVisibility(boolean visibility) {
        // Both branches hand the same value to the layout.
        if (visibility) {
            liveInteractiveLoopLayout.setUserVisible(true);
        } else {
            liveInteractiveLoopLayout.setUserVisible(false);
        }
    }

    private boolean interceptNotifyUi(LiveDetailResponse liveDetailResponse) {
        // True when a finished ad can still show, the page is in preview (1) and the new detail
        // says on air (2); onSuccess then only stashes it. A preview page that gets an on-air
        // detail in that state keeps its preview until notifyUiOnAdDismiss.
        return liveDetailResponse != null && liveAdMgr != null && liveAdMgr.isAdFinished() && liveAdMgr.canShowAd()
                && liveStatus == 1
                && liveDetailResponse.liveStatus == 2;
    }

    final boolean isCommentTab(int position) {
        boolean flag = false;
        // Reads the strip models, so position is a strip position; out-of-range positions give
        // false.
        if (liveNavTabModels != null && liveNavTabModels.size() > 0 && position < liveNavTabModels.size()) {
            LiveNavTabModel liveNavTabModel = liveNavTabModels.get(position);
            if (liveNavTabModel != null && ((LiveTabInfo) liveNavTabModel.mOriginData).tabType == 1) {
                flag = true;
            }
        }
        return flag;
    }

    private boolean isCurTopActivity() {
        // EventBus handlers use this so that only the page on top reacts; it is false once the
        // fragment has no activity.
        Activity topActivity = ActivityMonitor.getTopActivity();
        FragmentActivity activity = getActivity();
        return activity != null && topActivity == activity;
    }

    private boolean isEqualsPid(String pid) {
        // False for a null pid or a missing bundle.
        return pid != null && bundleBean != null && pid.equals(bundleBean.pid);
    }

    private boolean isImageStyleBackground() {
        // True when either the bottom or the top background URL is non-empty.
        return !TextUtils.isEmpty(getBackgroundUrl()) || !TextUtils.isEmpty(getTopBgImgUrl());
    }

    private boolean isRedPacketRainShowing() {
        return redPacketRainView != null && redPacketRainView.isShowing();
    }

    private boolean isShowingCutImage() {
        // True while the player hierarchy shows the cut-image layer.
        return getPlayerContext() != null && getPlayerContext().getPlayerHierarchy() != null && getPlayerContext().getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    private boolean isSubscribeShareViewShowing() {
        // False until the share view has been inflated.
        if (subscribeShareView == null) {
            return false;
        }
        return subscribeShareView.getVisibility() == View.VISIBLE;
    }

    private boolean isUserVisitTipsTurnOn() {
        // Decided by the detail's isUserEnterMsgOn; false without a detail.
        return liveDetailResponse != null && liveDetailResponse.isUserEnterMsgOn;
    }

    private void liveAfterStatusChanged() {
        // When the player is not in portrait style, the end-state video waits: the listener is
        // registered and portrait is requested, and enterPortraitSW loads it. In portrait it loads
        // now.
        if (!LivePlayerUtils.isPortraitLive(livePlayerMgr)) {
            PlayerScreenStyleObserver.getInstance().register(afterPlayerScreenStyleListener);
            livePlayerMgr.requestPortraitStyle();
        } else {
            playerReportMap.put("ad_state", String.valueOf(1));
            loadAfterVideo();
        }
        // Page cleanup runs at once in both cases.
        onAfterChanged();
    }

    private void liveBeforeStatusChanged() {
        // Preview status: the countdown and VIP purchase views are filled from the detail and
        // shown.
        liveBeforeTimeView.setDataKey(liveDetailResponse.bookDataKey);
        liveBeforeTimeView.setPid(bundleBean.pid);
        liveBeforeTimeView.setVisibility(View.VISIBLE);

        liveBuyVipView.setData(bundleBean.pid, liveDetailResponse);

        LiveBeforeInfo liveBeforeInfo = liveDetailResponse.liveBeforeInfo;
        // A preview video exists only with a non-empty vid; the ad, if it can show, goes first,
        // else the video loads with ad_state 1. Without one, the player shows status 1 with the
        // poster and decorations.
        if (liveBeforeInfo != null && liveBeforeInfo.beforeVideoInfo != null && !TextUtils.isEmpty(liveBeforeInfo.beforeVideoInfo.vid)) {
            if (liveAdMgr != null && liveAdMgr.canShowAd()) {
                liveAdMgr.startAd();
            } else {
                playerReportMap.put("ad_state", String.valueOf(1));
                loadBeforeVideo();
            }
            livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
        } else {
            livePlayerMgr.setShareData(liveDetailResponse.shareItem);
            livePlayerMgr.updateLiveStatus(1, null, liveDetailResponse.posterUrl, "", liveDetailResponse.decorList);
        }
        // The countdown gets the server time and start time, and the booking state.
        if (liveBeforeInfo != null) {
            liveBeforeTimeView.setLeftTime(liveBeforeInfo.serverTime, liveBeforeInfo.liveStartTime);
            liveBeforeTimeView.setBookState(liveBeforeInfo.bookState);
        }

        // Then polling, tabs, comment loop, follow guide and banner, as in the other status
        // handlers.
        startLivePoll(liveDetailResponse.pollDataKey);
        loadTabView();
        startCommentLoop();
        initFollowGuideDialog();
        loadBannerView();
    }

    private void liveOnStatusChanged() {
        liveBeforeTimeView.setVisibility(View.GONE);
        UIHelper.setViewVisibility(liveBuyVipView, View.GONE);
        LiveOnInfo liveOnInfo = liveDetailResponse.liveOnInfo;
        // If an ad can show, the picker is preselected to the on-air stream and the ad starts, so
        // the video loads later; otherwise it loads now with ad_state 1.
        if (liveAdMgr != null && liveAdMgr.canShowAd()) {
            if (multiCameraSelectView != null && liveDetailResponse != null && liveDetailResponse.liveOnInfo != null) {
                this.multiCameraSelectView.setSelectStreamInfo(liveDetailResponse.liveOnInfo.streamInfo);
            }
            liveAdMgr.startAd();
        } else {
            playerReportMap.put("ad_state", String.valueOf(1));
            loadOnVideo();
        }
        // liveOnInfo must be non-null here: its multiCameraKey starts the camera load.
        loadMultiCameraInfo(liveOnInfo.multiCameraKey);
        startLivePoll(liveDetailResponse.pollDataKey);
        livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
        loadTabView();
        startCommentLoop();
        loadBannerView();
        initFollowGuideDialog();
        // The seek-back offset is cleared after the first load, so a later reuse of the video info
        // starts without it.
        if (curLiveVideoInfo != null) {
            curLiveVideoInfo.setSeekBackPos(0L);
        }
    }

    private void liveReviewStatusChanged() {
        // Review status: the ad or the review video first, then the same page setup; the camera
        // picker, overlook entry and player camera list are hidden and camera polling stops.
        if (liveAdMgr != null && liveAdMgr.canShowAd()) {
            liveAdMgr.startAd();
        } else {
            playerReportMap.put("ad_state", String.valueOf(1));
            loadReviewVideo();
        }
        liveBeforeTimeView.setVisibility(View.GONE);
        UIHelper.setViewVisibility(liveBuyVipView, View.GONE);

        startLivePoll(liveDetailResponse.pollDataKey);
        livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);

        loadTabView();
        startCommentLoop();
        loadBannerView();
        stopMultiCameraPoll();
        multiCameraSelectView.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        multiCameraSelectViewDivider.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        initFollowGuideDialog();
    }

    private void liveTimeShiftStatusChanged() {
        // Time-shift status: the same steps as review, with the time-shift video.
        if (liveAdMgr != null && liveAdMgr.canShowAd()) {
            liveAdMgr.startAd();
        } else {
            playerReportMap.put("ad_state", String.valueOf(1));
            loadTimeShiftVideo();
        }

        liveBeforeTimeView.setVisibility(View.GONE);
        UIHelper.setViewVisibility(liveBuyVipView, View.GONE);

        startLivePoll(liveDetailResponse.pollDataKey);
        livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);

        loadTabView();
        startCommentLoop();
        loadBannerView();
        stopMultiCameraPoll();
        multiCameraSelectView.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        multiCameraSelectViewDivider.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        initFollowGuideDialog();
    }

    private void loadAfterVideo() {

        // Needs a detail and a player manager; either missing makes this a no-op.
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        disMissDialog();

        Action liveReviewAction = null;
        if (liveDetailResponse.liveEndInfo != null) {
            liveReviewAction = liveDetailResponse.liveEndInfo.liveReviewAction;
        }
        // Playback stops before the player switches to status 3 with the review action, poster and
        // end text, which is empty without end info.
        livePlayerMgr.stop();
        livePlayerMgr.updateLiveStatus(3, liveReviewAction, liveDetailResponse.posterUrl,
                liveDetailResponse.liveEndInfo != null ? liveDetailResponse.liveEndInfo.liveEndText : "",
                liveDetailResponse.decorList);

        // No stream is current afterwards, so a later on-air load does not see a matching id and
        // skip.
        this.curLiveStreamInfo = null;
    }

    private void loadBackground() {
        // Loads only a non-empty URL; the load listener does nothing on any outcome.
        String bgUrl = getBackgroundUrl();
        if (TextUtils.isEmpty(bgUrl)) {
            return;
        }
        ImageRequestBuilder2.create().loadString(backgroundView, bgUrl).setListener(new ImageRequestBuilder2.ImageLoadListener() {
            @Override
            public void onStart(String key, ImageRequestBuilder2.ImageLoadRequest request) {

            }

            @Override
            public void onSuccess(String key, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {

            }

            @Override
            public void onFailure(String key, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {

            }
        }).execute();
    }
    /**
     * Wall-clock time taken in onCreate; mockRedPacketRain schedules its entries relative to it.
     */
    public long                     createTime;
    /**
     * Created once by loadDetailData; later loads reuse it and its callback.
     */
    public LiveDetailModel          liveDetailModel;
    /**
     * Detail held back while an ad runs; see interceptNotifyUi and notifyUiOnAdDismiss.
     */
    public LiveDetailResponse       liveOnDetailResponse;
     //观看直播上报
    public LiveWatchReporter liveWatchReport;
    /**
     * String map built from the nested VideoLiveBundle arguments and passed to the detail model.
     */
    public Map<String, String> expansionMap = new HashMap<>();
    /**
     * Applies each detail result; notifyUiOnAdDismiss also calls onSuccess with the stashed
     * detail.
     */
    public LiveDetailModel.LoadCallback onDetailLoadListener = new LiveDetailModel.LoadCallback() {
        @Override
        public void onError(int errorCode) {
            // The end time is written before the check, so each failure overwrites it.
            playerReportMap.put("live_detail_request_end", SystemClock.elapsedRealtime() + "");
            // Once a detail has loaded, later failures keep the current page instead of the error
            // view; the error style depends on the context being portrait.
            if (!hasLoadDetailSuc) {
                commonTipsView.setTextBlackStyle();
                commonTipsView.showErrorOrNoNet(!LiveBackgroundStyle.contextIsPortrait(getContext()));
            }
        }

        @Override
        public void onSuccess(LiveDetailResponse response) {
            LogTools.logInfo2("livestartplay", "onLoadSuc");
            // The first success hides the tips view and shows the page root.
            if (!hasLoadDetailSuc) {
                commonTipsView.hideView();
                UIHelper.setViewVisibility(liveRootView, View.VISIBLE);
                hasLoadDetailSuc = true;
            }

            // A held-back detail is stored and nothing else changes; the end timestamp is not
            // written for it.
            if (interceptNotifyUi(response)) {
                LogTools.logInfo2("VideoLiveFragment", "interceptNotifyUi: ");
                saveLiveOnDetailResponse(response);
                return;
            }
            playerReportMap.put("live_detail_request_end", SystemClock.elapsedRealtime() + "");

            liveDetailResponse = response;

            // The ad controller gets the new ad list, slot, VIP suppression and cast state;
            // setAdDisabled reads livePlayerMgr, which exists from onCreateView.
            if (getLiveDetailAd() != null) {
                if (getLiveDetail().liveOnInfo != null && getLiveDetail().liveOnInfo.streamInfo != null) {
                    getLiveDetailAd().setAdSlot(bundleBean.pid);
                }
                getLiveDetailAd().loadAd(response.type2Ads, response.isAdOn);
                if (response.vipInfo != null) {
                    getLiveDetailAd().setSuppressed(response.vipInfo.isVip);
                }
                getLiveDetailAd().setLiveStreamInfo(null);
                getLiveDetailAd().setAdDisabled(getLivePlayerMgr().isCasting6());
            }

            // With VIP power info, the share item goes to the activity, which is cast to
            // CommonActivity, and each toast is loaded only while its KvConfig flag says it has
            // not been shown.
            if (getLiveDetail() != null && getLiveDetail().vipPowerItem != null) {
                if (getActivity() != null) {
                    ((CommonActivity) getActivity()).setShareItem(getLiveDetail().shareItem);
                }

                if (!TextUtils.isEmpty(getLiveDetail().vipPowerItem.freeAdToast)) {
                    //没有显示过就显示
                    if (!(Boolean) KvConfig.showVipFreeAd.get()) {
                        FreeAdsManager.getInstance().suppress();
                        toastContent = getLiveDetail().vipPowerItem.freeAdToast;
                    }
                }
                //没有显示过就显示
                if (!(Boolean) KvConfig.vipUserPlayVipVideo.get())
                    vidToast = getLiveDetail().vipPowerItem.vidPowerToast;
                if (!(Boolean) KvConfig.vipUserPlayVipDefinition.get())
                    definitionToast = getLiveDetail().vipPowerItem.definitionPowerToast;
            }
            // Room style, top image, overlook entry style and vote card follow the new detail.
            setBackgroundStyle();
            loadTopImgBg();
            setH5MultiCameraEnterStyle();
            setVoteData(response);


            int status;
            // The bottom bar is shown and filled on every success.
            bottomView.setVisibility(View.VISIBLE);
            // 赋值bottomView
            bottomView.setPid(bundleBean.pid);
            bottomView.setData(response);
            bottomView.setPlayerReporter(getLivePlayerMgr().getPlayerReporter());
            // 赋值liveInfoView
            topView.setPid(bundleBean.pid);
            // The server status is mapped once by SeebackConstants. The same mapped value goes to
            // the player manager and onLiveStatusChange.
            status = SeebackConstants.mapSeebackType(response.liveStatus);
            topView.setData(response);

            // The status and lottie type are set before the status handlers run, so the player
            // manager sees them when it reacts to the loaded detail.
            getLivePlayerMgr().setLiveStatus3(status);
            if (getLiveDetail() != null && !TextUtils.isEmpty(getLiveDetail().lottieType)) {
                getLivePlayerMgr().updateLottieType(getLiveDetail().lottieType);
            }
            // onLiveStatusChange acts only if the mapped status differs from the stored one, so a
            // repeat of the same status refreshes the views without reloading the video.
            onLiveStatusChange(status);
            // The player gets the new detail on every success, also when the status did not
            // change.
            getLivePlayerMgr().setLiveDetail(getLiveDetail());

            // A subscribe share key triggers a config request; onSubscribeConfigSuccess receives
            // the answer.
            if (!TextUtils.isEmpty(response.subscribeShareDataKey)) {
                SubscribeConfigManager.getInstance().requestSubscribeConfig(response.subscribeShareDataKey, bundleBean.pid);
            }
            // Any held-back detail is dropped once a detail has been applied.
            saveLiveOnDetailResponse(null);
        }
    };
    /**
     * Lets only the first camera result write live_detail_camera_end.
     */
    public boolean isFirst = true;

    private void loadBannerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 103);
        if (redirector != null) {
            redirector.redirect((short) 103, this);
            return;
        }
        // The banner shows only with at least one board; the close button follows enableClose.
        if (liveDetailResponse != null && liveDetailResponse.banners != null) {
            ArrayList<LoopBoard> boardList = liveDetailResponse.banners.boardList;
            if (boardList != null && boardList.size() > 0) {
                LoopBannerModel model = new LoopBannerModel(liveDetailResponse.banners);
                bannerLayout.setVisibility(View.VISIBLE);
                if (liveDetailResponse.banners.enableClose) {
                    bannerCloseView.setVisibility(View.VISIBLE);
                } else {
                    bannerCloseView.setVisibility(View.GONE);
                }
                bannerView.setData(model);
                return;
            }
        }
        bannerLayout.setVisibility(View.GONE);
    }

    private void loadMultiCameraInfo(final String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 52);
        if (redirector != null) {
            redirector.redirect((short) 52, this, pid);
            return;
        }
        // The parameter is the on-air multiCameraKey. The model and its callback are created on
        // the first call only; later calls restart the load with the first key.
        playerReportMap.put("live_detail_camera_start", SystemClock.elapsedRealtime() + "");
        if (liveMultiCameraInfoModel == null) {
            liveMultiCameraInfoModel = new LiveMultiCameraInfoModel(pid);
            liveMultiCameraInfoModel.setCallback(new LiveMultiCameraInfoModel.CameraInfoCallback() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5819, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, VideoLiveFragment.this);
                    }
                }

                @Override
                public void onCameraInfoLoaded(int ret, ArrayList<LiveCameraInfo> cameraInfoList,
                                               boolean h5OverLookFlag, String h5OverLookPageUrl) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5819, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, Integer.valueOf(ret), cameraInfoList,
                                Boolean.valueOf(h5OverLookFlag), h5OverLookPageUrl);
                        return;
                    }
                    if (isFirst) {
                        isFirst = false;
                        playerReportMap.put("live_detail_camera_end", SystemClock.elapsedRealtime() + "");
                    }
                    // The overlook URL and flag are stored on every result, also on failure.
                    liveOverLookPageUrl = h5OverLookPageUrl;
                    liveOverLookFlag = h5OverLookFlag;
                    if (ret == 0 && cameraInfoList != null) {
                        int size = cameraInfoList.size();
                        // Several cameras: picker and divider shown; the overlook entry shows when
                        // the flag and URL are set, with an impression reported only when it turns
                        // visible.
                        if (size > 1) {
                            if (h5OverLookFlag && !TextUtils.isEmpty(h5OverLookPageUrl)) {
                                if (h5MultiCameraEnterView.getVisibility() != View.VISIBLE) {
                                    h5MultiCameraEnterView.setVisibility(View.VISIBLE);
                                    reportH5MultiCameraEnterView(true);
                                }
                                setShowH5OverLookEnter(true);
                            } else {
                                h5MultiCameraEnterView.setVisibility(View.GONE);
                                setShowH5OverLookEnter(false);
                            }
                            multiCameraSelectView.setVisibility(View.VISIBLE);
                            multiCameraSelectViewDivider.setVisibility(View.VISIBLE);

                            multiCameraSelectView.setPid(bundleBean.pid);
                            if (liveDetailResponse != null) {
                                // The list is set only once a detail exists; the overlook page is
                                // refreshed only while the picker is not on screen.
                                multiCameraSelectView.setDataList(cameraInfoList);
                                boolean multiIsShow = multiCameraSelectView.isShown();
                                if (!multiIsShow) {
                                    refreshLiveOverLookPage(createOverLookPageUrl());
                                }
                            }
                            // The bundle's sid may now switch the camera, once per fragment.
                            switchCameraIfNeed(cameraInfoList);
                        } else {
                            // One camera or none: all camera UI is hidden and the tip row too.
                            multiCameraSelectView.setVisibility(View.GONE);
                            UIHelper.setViewVisibility(llTip, View.GONE);
                            setShowH5OverLookEnter(false);
                            multiCameraSelectViewDivider.setVisibility(View.GONE);
                            h5MultiCameraEnterView.setVisibility(View.GONE);
                            refreshLiveOverLookPage(createOverLookPageUrl());
                        }
                        // The player's own camera list is updated on every successful result.
                        livePlayerMgr.updateCameraList(cameraInfoList, liveOverLookPageUrl, liveOverLookFlag);
                    }
                }
            });
        }
        liveMultiCameraInfoModel.startLoad();
    }

    private void loadMultiVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 100);
        if (redirector != null) {
            redirector.redirect((short) 100, this);
            return;
        }
        // A new model per call for the pid, with a callback object built from this fragment.
        new LiveMultiVideoModel(bundleBean.pid).setCallback(new VideoLiveFragment$32(this));
    }

    private void loadTopImgBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this);
            return;
        }
        // The mask colour depends on portrait style.
        if (TextUtils.isEmpty(getTopBgImgUrl())) {
            topBackgroundView.setVisibility(View.GONE);
            topMaskView.setVisibility(View.GONE);
        } else {
            // Loads the detail's topBgImgUrl, which getTopBgImgUrl has just found non-empty.
            ImageRequestBuilder2.create().loadString(topBackgroundView, liveDetailResponse.topBgImgUrl).execute();
            topBackgroundView.setVisibility(View.VISIBLE);
            topMaskView.setVisibility(View.VISIBLE);
            if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
                topMaskView.setBackgroundColor(getResources().getColor(R.color.c6_10));
            } else {
                topMaskView.setBackgroundColor(getResources().getColor(R.color.black_30));
            }
        }
    }

    private void loadTabView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 104);
        if (redirector != null) {
            redirector.redirect((short) 104, this);
            return;
        }
        // Tabs are rebuilt only when the detail has a tab list; otherwise the current tabs stay.
        if (liveDetailResponse != null && liveDetailResponse.tabList != null) {
            tabList = liveDetailResponse.tabList;
            // Strip first, then pages, then the comment page lookup, which needs the new adapter.
            initNavTab(tabList);
            initTabList(tabList);
            liveCommentTabFragment = getCommentTabFragment();
            if (liveCommentTabFragment != null) {
                liveCommentTabFragment.setPlayerReporter(livePlayerMgr.getPlayerReporter());
            }
            if (livePlayerMgr != null && bundleBean != null) {
                livePlayerMgr.updateMulTab(this, liveDetailResponse, bundleBean.pid);
            }
        }
    }

    private void loadBeforeVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 119);
        if (redirector != null) {
            redirector.redirect((short) 119, this);
            return;
        }
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        // switchStream runs before the preview is set, also when there is no preview vid.
        livePlayerMgr.switchStream();
        disMissDialog();
        LiveBeforeInfo liveBeforeInfo = liveDetailResponse.liveBeforeInfo;
        if (liveBeforeInfo != null && liveBeforeInfo.beforeVideoInfo != null && !TextUtils.isEmpty(liveBeforeInfo.beforeVideoInfo.vid)) {
            playerReportMap.put("live_type", "2");
            playerReportMap.put("live_pid", bundleBean.pid);

            livePlayerMgr.playLivePreview(liveDetailResponse, bundleBean.pid, liveBeforeInfo.beforeVideoInfo, liveDetailResponse.title,
                    liveDetailResponse.screenFlag, liveDetailResponse.shareItem, liveDetailResponse.posterUrl,
                    liveDetailResponse.favoriteItem, liveDetailResponse.reportItem, playerReportMap);

            // The player container is tagged as the preview element with the vid for reports.
            ReportCenter.getReportProvider().setElementId(playContainer, "video_preview");
            Map<String, String> params = new HashMap<>();
            params.put("video_id", liveBeforeInfo.beforeVideoInfo.vid);
            ReportCenter.getReportProvider().setElementParams(playContainer, params);
        }
    }

    private void loadOnLineVideo(LiveOnInfo liveOnInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 115);
        if (redirector != null) {
            redirector.redirect((short) 115, this, liveOnInfo);
            return;
        }
        // Loads only when the on-air stream differs from the current one, so a repeated call with
        // the same stream does nothing.
        if (liveOnInfo != null && liveOnInfo.streamInfo != null && liveOnInfo.streamInfo.streamId != null
                && ((curLiveStreamInfo == null) || !curLiveStreamInfo.streamId.equals(liveOnInfo.streamInfo.streamId))) {
            playerReportMap.put("live_type", "1");
            playerReportMap.put("live_pid", bundleBean.pid);
            playerReportMap.put("live_stream_id", liveOnInfo.streamInfo.streamId);
            LogTools.logInfo2("livestartplay", "start load,pid = " + bundleBean.pid);
            curLiveVideoInfo =
                    livePlayerMgr.makeLiveVideoInfo(liveDetailResponse, liveOnInfo.streamInfo,
                            liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(),
                            playerReportMap);
            // The bundle's seek timestamps apply before the stream starts; the sid one only for
            // the matching chid.
            handleSeekPos(liveOnInfo.chid);
            livePlayerMgr.switchStream();
            // updateSelectedCamera returns the stream that is now current, which the picker then
            // shows.
            curLiveStreamInfo = livePlayerMgr.updateSelectedCamera(curLiveVideoInfo, liveOnInfo.streamInfo);
            multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
            curLiveVideoInfo.setSeekBackPos(0L);

            // A ShowLiveDecorEvent with null is sent after each load, as in the review and
            // time-shift loads.
            livePlayerMgr.sendEvent(new ShowLiveDecorEvent(null));
        }
    }

    private void loadOnVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 120);
        if (redirector != null) {
            redirector.redirect((short) 120, this);
            return;
        }
        // Needs a detail; the on-air info may still be null, which loadOnLineVideo ignores.
        if (liveDetailResponse == null) {
            return;
        }
        loadOnLineVideo(liveDetailResponse.liveOnInfo);
    }

    private void loadReviewVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 122);
        if (redirector != null) {
            redirector.redirect((short) 122, this);
            return;
        }
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        disMissDialog();
        LiveReviewInfo liveReviewInfo = liveDetailResponse.liveReviewInfo;
        // Nothing plays without review info; the live_type report key is 4.
        if (liveReviewInfo != null) {
            playerReportMap.put("live_type", "4");
            playerReportMap.put("live_pid", bundleBean.pid);
            String vid = liveReviewInfo.vid;
            livePlayerMgr.switchStream();
            livePlayerMgr.playLiveReview(liveDetailResponse, bundleBean.pid, vid, liveReviewInfo.videoInfo,
                    liveDetailResponse.screenFlag, liveDetailResponse.shareItem, liveDetailResponse.posterUrl,
                    liveDetailResponse.favoriteItem, liveDetailResponse.reportItem, playerReportMap);

            livePlayerMgr.sendEvent(new ShowLiveDecorEvent(null));
        }
    }

    private void loadTimeShiftVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 123);
        if (redirector != null) {
            redirector.redirect((short) 123, this);
            return;
        }
        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        // Stops at a missing shift info, stream or stream id; the stream the player returns is
        // stored as current.
        LiveShiftInfo liveShiftInfo = liveDetailResponse.liveShiftInfo;
        if (liveShiftInfo == null) {
            return;
        }
        LiveStreamInfo timeShiftStreamInfo = liveShiftInfo.streamInfo;
        if (timeShiftStreamInfo == null || timeShiftStreamInfo.streamId == null) {
            return;
        }
        disMissDialog();
        playerReportMap.put("live_type", "3");
        playerReportMap.put("live_pid", bundleBean.pid);
        livePlayerMgr.switchStream();
        curLiveStreamInfo = livePlayerMgr.playLiveShift(liveDetailResponse, bundleBean.pid, liveShiftInfo,
                liveDetailResponse.screenFlag, liveDetailResponse.shareItem, liveDetailResponse.favoriteItem,
                liveDetailResponse.reportItem,
                liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(),
                playerReportMap);

        livePlayerMgr.sendEvent(new ShowLiveDecorEvent(null));
    }

    private void loadVideo(boolean isXiu) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 118);
        if (redirector != null) {
            redirector.redirect((short) 118, this, isXiu);
            return;
        }
        // status 直播状态：0-其他（未传）；1-预览；2-直播中；3-直播后;4-等同于回看，数据在liveReviewInfo;5-正在进行时移
        if (liveStatus == 1) {
            loadBeforeVideo();
        } else if (liveStatus == 2) {
            // With isXiu, a current stream and a bundle sid, the current stream is rebuilt and
            // reseeked without switchStream; otherwise the on-air stream loads normally.
            if (isXiu && curLiveStreamInfo != null && !TextUtils.isEmpty(bundleBean.sid)) {
                curLiveVideoInfo = livePlayerMgr.makeLiveVideoInfo(liveDetailResponse, curLiveStreamInfo, liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(), playerReportMap);
                handleSeekPos(bundleBean.sid);
                livePlayerMgr.updateSelectedCamera(curLiveVideoInfo, curLiveStreamInfo);
            } else {
                loadOnVideo();
            }
        } else if (liveStatus == 3) {
            loadAfterVideo();
        } else if (liveStatus == 4) {
            loadReviewVideo();
        } else if (liveStatus == 5) {
            loadTimeShiftVideo();
        }
    }

    final void loadDetailData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 51);
        if (redirector != null) {
            redirector.redirect((short) 51, this);
            return;
        }
        // The loading view shows only before the first success.
        if (!hasLoadDetailSuc) {
            commonTipsView.showLoading();
        }
        // The model is created once and keeps this fragment's callback; later calls only load
        // again.
        if (liveDetailModel == null) {
            liveDetailModel = new LiveDetailModel(bundleBean.pid, bundleBean.type, bundleBean.serverFrom, expansionMap, playerReportMap, 0);
            liveDetailModel.setCallback(onDetailLoadListener);
        }
        liveDetailModel.loadData();
    }

    private void mockRedPacketRain() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 68);
        if (redirector != null) {
            redirector.redirect((short) 68, this);
            return;
        }
        // Overwrites the poll's first two rain entries: the first runs from 1 s to 15 s after
        // createTime, the second from 20 s to 35 s.
        if (livePollResponse.redPacketRain.size() > 0) {
            InteractInfo injectInteractInfo = livePollResponse.redPacketRain.get(0);
            injectInteractInfo.interactUrl = "https://m.videoapp.example/static/2023/local.html";
            injectInteractInfo.startTime = createTime + 1000;
            injectInteractInfo.endTime = createTime + 15000;

            InteractInfo injectInteractInfo2 = livePollResponse.redPacketRain.get(1);
            injectInteractInfo2.interactUrl = "https://m.videoapp.example/static/2024activity/review24/index.html";
            injectInteractInfo2.startTime = createTime + 20000;
            injectInteractInfo2.endTime = createTime + 35000;
        }
    }

    private boolean needNotifyUiOnAdDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 34);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 34, this);
        }
        // True only for a stashed on-air (2) detail while the page is still in preview (1).
        return liveOnDetailResponse != null && liveOnDetailResponse.liveStatus == 2 && liveStatus == 1;
    }
    /**
     * Receiver of the room's message group on the keep-alive socket; registered by observeLiveMsg
     * and set to null by unObserveLiveMsg.
     */
    public JceMessageReceiver wsMsgReceiver = new JceMessageReceiver<LiveMsgReadResponse>(LiveMsgReadResponse.class) {
        @Override
        public void onOpen() {
            // With the keep-alive socket connected, tips come from the live message server.
            if (liveMessageServer != null) {
                liveMessageServer.onPause();
            }
        }

        @Override
        public void onClose() {
            // Without the socket the server stops and the tips group loops its default tips.
            if (liveMessageServer != null) {
                liveMessageServer.onResume();
            }
            if (visitTipsViewGroup != null) {
                visitTipsViewGroup.sendVisitMessages();
                visitTipsViewGroup.startSending();
            }
        }

        @Override
        public void deliver(Object msg) {
            // Each delivered message is cast to LiveMsgReadResponse and applied to the message
            // server.
            onMsgRead((LiveMsgReadResponse) msg);
        }

        public void onMsgRead(LiveMsgReadResponse msg) {
            if (liveMessageServer != null) {
                liveMessageServer.applyResponse(msg);
            }
        }
    };
     //聊天室信息
    public GroupInfo groupInfo;

    /**
     * Starts true; the close event clears it and the notice then stays hidden.
     */
    public boolean isClickNoticeClose = true;
    // Set when onPause stopped the live message server, so onResume starts it again.
    public boolean msgServerPaused;
     //多机位直播状态
    public boolean isMultiVideo = false;

     //是否已经切换过机位
    public boolean hasSwitchCamera = false;

    /**
     * Replays the stashed detail through onSuccess, where interceptNotifyUi may stash it again if
     * an ad can still show; adListener checks needNotifyUiOnAdDismiss before calling this.
     */
    private void notifyUiOnAdDismiss() {
        LogTools.logInfo2("VideoLiveFragment", "notifyUiOnAdDismiss: ");

        onDetailLoadListener.onSuccess(liveOnDetailResponse);
    }

    private boolean needSwitchCamera(ArrayList<LiveCameraInfo> camerList) {
        // Only before the first switch and with a bundle sid: the first camera whose chid equals
        // the sid decides.
        if (!TextUtils.isEmpty(bundleBean.sid) && camerList != null) {
            for (LiveCameraInfo cameraInfo : camerList) {
                if (TextUtils.equals(cameraInfo.chid, bundleBean.sid) && !hasSwitchCamera) {
                    // While an ad can show, the camera is only preselected and false is returned,
                    // so the ad plays first.
                    if (liveAdMgr != null && liveAdMgr.canShowAd()) {
                        if (multiCameraSelectView != null) {
                            if (liveDetailResponse != null && liveDetailResponse.liveOnInfo != null) {
                                this.curLiveStreamInfo = cameraInfo.streamInfo;
                                multiCameraSelectView.setSelectStreamInfo(this.curLiveStreamInfo);
                            }
                        }
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private boolean needUpdateSeekPosOfCameraChanged() {
        // True until the first camera switch, when the bundle has a sid timestamp.
        return !hasSwitchCamera && !TextUtils.isEmpty(bundleBean.sid_seeback_timestamp);
    }

    final void noticeVisibility(boolean isH5Tab) {
        this.isH5Tab = isH5Tab;
        // Hidden for empty text, after the user closed it, or on an H5 tab; otherwise the text is
        // applied and shown.
        if (TextUtils.isEmpty(noticeText) || !isClickNoticeClose || isH5Tab) {
            noticeView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(noticeText)) {
                setNoticeText(this.noticeText);
            }
            noticeView.setVisibility(View.VISIBLE);
        }
    }

    private void observeLiveMsg() {
        // Observes the room's message group for the pid on the socket dispatcher.
        groupInfo = new GroupInfo(BusinessGroup.LIVE_MSG.getValue(), bundleBean.pid);
        WsMessageDispatcher.getInstance().addObserver(groupInfo, wsMsgReceiver);
    }

    private void onAfterChanged() {
        // Ended-status cleanup: countdown and VIP views hidden, polling and tabs refreshed, camera
        // polling stopped, and all camera UI and the overlook dialog closed.
        liveBeforeTimeView.setVisibility(View.GONE);
        UIHelper.setViewVisibility(liveBuyVipView, View.GONE);
        startLivePoll(liveDetailResponse.pollDataKey);
        livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
        loadTabView();
        startCommentLoop();
        loadBannerView();
        stopMultiCameraPoll();
        multiCameraSelectView.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        multiCameraSelectViewDivider.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
    }

    private void onLiveStatusChange(int liveStatus) {
        // Runs only when the mapped status changes; the first detail changes it from 0.
        if (liveStatus != this.liveStatus) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ClickTracker());
            // A change of status leaves picture-in-picture.
            if (PipControllerUtils.isInPip(getActivity())) {
                PipControllerUtils.exitPip();
            }
            // Casting is quit only on a real change, not on the first detail while the stored
            // status is still 0.
            if (livePlayerMgr.isCasting6() && this.liveStatus != 0) {
                livePlayerMgr.sendEvent(new QuitCastVideoEvent());
            }
            // Multi-view players are released on any status change.
            if (isMultiVideo && quataVanPlayerMgr != null) {
                quataVanPlayerMgr.release();
            }
            livePlayerMgr.setLiveDetail(liveDetailResponse);
            // The multi-video buttons and tip are reset; later code decides them again for the new
            // status.
            isShowMultiVideoBtn = false;
            UIHelper.setViewVisibility(llMultiVideoHor, View.GONE);
            UIHelper.setViewVisibility(llMultiVideo, View.GONE);
            if (livePlayerMgr != null && livePlayerMgr.getGlobalEventBus2() != null) {
                livePlayerMgr.getGlobalEventBus2().post(new MultiVideoTipDataEvent(false));
                livePlayerMgr.getGlobalEventBus2().post(new LivePlaceholder());
            }
            // The new status is stored before the handlers run, since startCommentLoop and the
            // video loads read liveStatus.
            this.liveStatus = liveStatus;
            LogTools.logInfo2("VideoLiveFragment",
                    "onLiveStatusChange live status change liveStatus:" + this.liveStatus);
            EventBus.getDefault().post(new OnLiveStatusChangedEvent(bundleBean.pid, liveStatus));
            // 1: before, 2: on air, 3: after, 4: review, 5: time shift
            if (liveStatus == 1) {
                liveBeforeStatusChanged();
            } else if (liveStatus == 2) {
                liveOnStatusChanged();
            } else if (liveStatus == 3) {
                liveAfterStatusChanged();
            } else if (liveStatus == 4) {
                liveReviewStatusChanged();
            } else if (liveStatus == 5) {
                liveTimeShiftStatusChanged();
            }
            // After the handler: purchase view, like animation type, visit tips for the new
            // status, multi-video load, and the share poster and red packet rain closed.
            liveVip.setData(bundleBean.pid, liveDetailResponse, this.liveStatus, 0);
            if (liveCommentTabFragment != null) {
                liveCommentTabFragment.updateLikeLottieViewType();
            }
            startVisitTipsServe(this.liveStatus);
            loadMultiVideo();
            hideSharePosterView();
            hideRedPacketRainView();
        }
    }

    private void notifySelectStreamIdChanged() {
        // Only the H5 or AI tab at the last selected index is told. Other tabs keep their old live
        // info until reloaded.
        LiveH5TabFragment h5TabFragment = getH5TabFragment(lastTabIndex);
        if (h5TabFragment != null) {
            h5TabFragment.notifyH5LiveInfoChange();
        }
        if (pagerAdapter != null && getCurCameraChid() != null && lastTabIndex < pagerAdapter.getCount()
                && pagerAdapter.getItem(lastTabIndex) instanceof LiveAiTabFragment) {
            ((LiveAiTabFragment) pagerAdapter.getItem(lastTabIndex)).updateCameraId(getCurCameraChid(), false);
        }
    }

    private void onMultiPlayerHeightChange() {
        // The fold proxy calls this when the player height changes; it refreshes the multi-player
        // views if any.
        if (quataVanPlayerMgr == null) {
            return;
        }
        quataVanPlayerMgr.refreshPlayerViews();
    }

    private void onUpdateCameraList(List<String> streamIds, List<String> pidList) {
        // The picker follows the multi-players' main stream and the dialog gets the pid list;
        // streamIds is not read.
        if (multiCameraSelectView != null && quataVanPlayerMgr != null) {
            selectCameraByStreamId(quataVanPlayerMgr.getMainPlayerStreamId());
        }
        if (multiVideoDialog != null) {
            multiVideoDialog.updatePidList(pidList);
        }
    }

    private void reportH5MultiCameraEnterView(boolean isExpo) {
        // pid, stream_id and owner_id are added when known; is_fullscr is 0 since this entry is in
        // portrait.
        HashMap<String, Object> reportParams = new HashMap<>();
        if (bundleBean != null) {
            reportParams.put("pid", bundleBean.pid);
        }
        if (curLiveStreamInfo != null) {
            reportParams.put("stream_id", curLiveStreamInfo.streamId);
        }
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null
                && liveDetailResponse.actorItem.followInfo != null) {
            reportParams.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        reportParams.put("is_fullscr", 0);
        if (isExpo) {
            PageReporter2.reportImpressionWithParams("aerial_view", "page_liveplay", reportParams);
        } else {
            PageReporter2.reportClickWithParams("aerial_view", "page_liveplay", reportParams);
        }
    }

    private boolean parseParam() {
        // False without arguments or bundle_key; otherwise bundleBean is read and the result is
        // whether it carries a pid.
        Bundle args = getArguments();
        if (args == null || args.getSerializable("bundle_key") == null) {
            return false;
        }
        bundleBean = (VideoLiveBundleBean) args.getSerializable("bundle_key");

        LogHelper.logWarn("VideoLiveFragment", "bundleBean----------" + (bundleBean != null ? bundleBean.toString() : ""));

        Bundle bundle = args.getBundle("VideoLiveBundle");
        // The nested bundle becomes a string map, passed to the detail model.
        expansionMap = UriUtils2.bundleToStringMap(bundle);
        return bundleBean != null && bundleBean.pid != null;
    }

    private void pauseAd() {
        // Pauses the ad if the controller exists.
        if (liveAdMgr != null) {
            liveAdMgr.pauseAd();
        }
    }

    private void preLoadVideo() {
        // Preloads the bundle's stream into the mask video when a stream id was passed.
        if (livePlayerMgr != null && bundleBean != null && !TextUtils.isEmpty(bundleBean.stream_id)) {
            livePlayerMgr.loadMaskVideo(bundleBean.pid, bundleBean.stream_id);
        }
    }

    private void reportLiveTab(int index) {
        // Out-of-range indexes, missing tab data or a missing bundle report nothing.
        if (liveNavTabModels == null || liveNavTabModels.size() == 0) {
            return;
        }
        if (index >= liveNavTabModels.size()) {
            return;
        }
        LiveNavTabModel info = liveNavTabModels.get(index);
        if (info == null || info.mOriginData == null) {
            return;
        }
        if (bundleBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pid", bundleBean.pid);
        map.put("is_fullscr", PlayerScreenStyleObserver.isFullScreen() ? 1 : 0);
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null
                && liveDetailResponse.actorItem.followInfo != null) {
            map.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        // Each tab type sets its own element id on the pager and reports an impression; the
        // comment tab adds the background URL, H5 its URL, circle its id, topic its id; other
        // types, such as the AI tab (5), report nothing.
        if (info.mOriginData.tabType == 1) {
            map.put("bg_image_url", getBackgroundUrl());
            ReportCenter.getReportProvider().setElementId(tabViewPager, "comment_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 2) {
            ReportCenter.getReportProvider().setElementId(tabViewPager, "introduction_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 3) {
            map.put("H5_URL", info.mOriginData.url);
            ReportCenter.getReportProvider().setElementId(tabViewPager, "h5_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 4) {
            map.put("circle_id", info.mOriginData.circleId);
            ReportCenter.getReportProvider().setElementId(tabViewPager, "circle_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 6) {
            ReportCenter.getReportProvider().setElementId(tabViewPager, "highlights_tab");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        } else if (info.mOriginData.tabType == 7) {
            ReportCenter.getReportProvider().setElementId(tabViewPager, "forum_tab");
            map.put("item_id", info.mOriginData.topicId);
            map.put("item_type", "forum_topic_id");
            ReportCenter.getReportProvider().setElementParams(tabViewPager, map);
            ReportCenter.getReportProvider().reportEvent("imp", tabViewPager, map);
        }
    }

    private void recallSoftKeyboard() {
        // After resume, a showing LiveCommentDialog reopens its keyboard 100 ms later; other
        // dialog types are left alone.
        if (publishLiveCommentDialog == null || !publishLiveCommentDialog.isShowing()) {
            return;
        }
        if (publishLiveCommentDialog instanceof LiveCommentDialog) {
            HandlerUtils.postDelayed(() -> ((LiveCommentDialog) publishLiveCommentDialog).showSoftKeyboard(), 100);
        }
    }

    private void reloadH5Tab(int index) {
        // Only an H5 page at that index is reloaded.
        LiveH5TabFragment h5TabFragment = getH5TabFragment(index);
        if (h5TabFragment != null) {
            h5TabFragment.reload();
        }
    }

    private void removeCommentFloatContainer() {
        // Detaches the overlay only when it has a ViewGroup parent; an unattached one keeps its
        // reference.
        if (commentContainer != null && commentContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) commentContainer.getParent()).removeView(commentContainer);
            commentContainer = null;
        }
    }

    private void reportFreeAds() {
        // Builds the impression: udf_kv with eid toast_vip, scene 0 and the current page
        // page_liveplay with its referrer and depth, merged with the common params.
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
     * Created by updateRootView in onCreateView; the lifecycle and configuration methods call it
     * without a null check, so it must exist by then.
     */
    public LiveAdaptiveFoldProxy liveAdaptiveFoldProxy;
    /**
     * Index of the description tab (tabType 2) in tabList; -1 when there is none.
     */
    public int descriptionTabIndex = -1;
    /**
     * Listener given to every poll model made by startLivePoll.
     */
    public LivePollModel.ResponseListener onPollListener = new PollCallback(this);

    final void reportMoreLive(int isFullScreen, String eventKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 101);
        if (redirector != null) {
            redirector.redirect((short) 101, this, isFullScreen, eventKey);
            return;
        }
        // eventKey is the event sent, clck for clicks and imp for exposures here; owner_id is the
        // signed-in inner id.
        Map map = new HashMap<>();
        map.put("eid", "more_live");
        VideoLiveBundleBean bundleBean = this.bundleBean;
        if (bundleBean != null) {
            map.put("pid", bundleBean.pid);
        }
        map.put("owner_id", AccountManager.getInstance().getInnerId());
        map.put("is_fullscr", isFullScreen);
        Map currentPage = new HashMap<>();
        Map refPage = new HashMap<>();
        currentPage.put("pgid", "" + ReportCenter.getCurPageId());
        refPage.put("pgid", ReportCenter.getPrePageId());
        currentPage.put("ref_pg", refPage);
        currentPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        map.put("cur_pg", currentPage);
        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", map);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eventKey, params, "");
    }

    private void resetVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        // Called by the product mutex listener when a mutex view's visibility changes.
        updateWatchNumVisible();
    }

    private void resumeAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Resumes the ad only while no red packet rain shows.
        if (liveAdMgr != null && canResumeAd()) {
            liveAdMgr.resumeAd();
        }
    }

    final void retractAnimatorHalf() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 102);
        if (redirector != null) {
            redirector.redirect((short) 102, this);
            return;
        }
        LinearLayout llMultiVideo = this.llMultiVideo;
        // Moves the portrait button 16 dp along x over 300 ms, once per arming of
        // needDoMultiVideoAnim.
        if (llMultiVideo != null && needDoMultiVideoAnim) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(llMultiVideo, "translationX",
                    new float[]{AppUtils.dip2px(16.0F)});
            animator.setInterpolator(new FastOutSlowInInterpolator());
            AnimatorSet set = new AnimatorSet();
            set.play(animator);
            set.setDuration(300L);
            set.start();
            needDoMultiVideoAnim = false;
        }
    }

    private void saveLiveOnDetailResponse(LiveDetailResponse liveOnDetailResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, liveOnDetailResponse);
            return;
        }
        // Null clears the stash; onSuccess does that after each applied detail.
        this.liveOnDetailResponse = liveOnDetailResponse;
    }

    private void setBackgroundStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 106);
        if (redirector != null) {
            redirector.redirect((short) 106, this);
            return;
        }
        // Both background URLs are stored for the pid before initBackgroundStyle runs.
        LiveBackgroundStyle.setTopBgUrl(bundleBean.pid, getTopBgImgUrl());
        LiveBackgroundStyle.setBottomBgUrl(bundleBean.pid, getBackgroundUrl());
        initBackgroundStyle();
        // Portrait style: light theme and status bar mode 2; otherwise the image style only with a
        // background image, and mode 1.
        if (LiveBackgroundStyle.isPortrait(bundleBean.pid)) {
            new LiveRoomStyler(rootView, bundleBean.pid).applyLightTheme();
            FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 2);
        } else {
            if (isImageStyleBackground()) {
                new LiveViewStyler(rootView, bundleBean.pid).apply();
            }
            FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
        }
        LiveAdaptiveFoldProxy liveAdaptiveFoldProxy = this.liveAdaptiveFoldProxy;
        // The fold proxy updates its tabletop layout for the new style.
        if (liveAdaptiveFoldProxy != null) {
            liveAdaptiveFoldProxy.updateTabletopLayout();
        }
    }

    private void setBottomViewVisibility(int tabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 138);
        if (redirector != null) {
            redirector.redirect((short) 138, this, tabIndex);
            return;
        }
        // Needs a loaded detail. With no comment tab the index is -1 and never matches.
        if (liveDetailResponse == null) {
            return;
        }
        int commentTabIndex = this.commentTabIndex;
        boolean showHost = false;
        if (tabIndex == commentTabIndex) {
            bottomView.setVisibility(0);
            bottomView.setCommentIconVisibility();
            if (isShowMultiVideoBtn) {
                // The portrait multi-video button shows on the comment tab when enabled, and
                // retracts halfway after five seconds.
                UIHelper.setViewVisibility(llMultiVideo, 0);
                // Half-retract the multi-video button after it has been shown for a while
                HandlerUtils.postDelayed(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5850, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, VideoLiveFragment.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5850, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        retractAnimatorHalf();
                    }
                }, 5000L);
            } else {
                UIHelper.setViewVisibility(llMultiVideo, 8);
            }
        } else if (tabIndex == descriptionTabIndex) {
            UIHelper.setViewVisibility(llMultiVideo, 8);
            bottomView.setVisibility(8);
        } else {
            UIHelper.setViewVisibility(llMultiVideo, 8);
            bottomView.setVisibility(8);
        }
        // The notice hides on the comment and description tabs; the interactive layout shows only
        // on the comment tab, and so does the host bar when it has content.
        noticeVisibility(tabIndex != this.commentTabIndex && tabIndex != descriptionTabIndex);
        interactiveLoopLayoutVisibility(tabIndex == this.commentTabIndex);
        if (tabIndex == this.commentTabIndex) {
            HostInfo mHostInfo = this.mHostInfo;
            if (mHostInfo != null && !TextUtils.isEmpty(mHostInfo.content)) {
                showHost = true;
            }
        }
        hostViewVisibility(showHost);
        updateVisitTipsViewVis(tabIndex);
    }

    private void setH5MultiCameraEnterStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 107);
        if (redirector != null) {
            redirector.redirect((short) 107, this);
            return;
        }
        // Portrait style uses the light background and dark text; the other style the dark
        // background and white text.
        if (LiveBackgroundStyle.isPortrait(bundleBean.pid)) {
            h5MultiCameraEnterView.setBackground(getResources().getDrawable(R.drawable.bg_enter_live_over_look_normal));
            h5MultiCameraEnterViewIcon.setImageResource(R.drawable.icon_enter_live_over_look_black);
            h5MultiCameraEnterViewTv.setTextColor(Color.parseColor("#1D1B28"));
        } else {
            h5MultiCameraEnterView.setBackground(getResources().getDrawable(R.drawable.bg_enter_live_over_look_black));
            h5MultiCameraEnterViewIcon.setImageResource(R.drawable.icon_enter_live_over_look);
            h5MultiCameraEnterViewTv.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    private void setMutexViewListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // With no product strategy, no listener is set.
        if (getProductMutexStrategy() != null) {
            getProductMutexStrategy().setListener(new MutexListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5842, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this);
                    }
                }

                @Override
                public void onMutexViewVisibilityChanged(boolean mutex) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5842, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, mutex);
                        return;
                    }
                    // The mutex change refreshes the watch count.
                    resetVisible();
                }

                // With the product view on screen, a request to show (true) gives false and a
                // request to hide gives true.
                @Override
                public boolean interceptVisibilityChange(boolean showing) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5842, (short) 3);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 3, this, showing);
                    }
                    // True when the product view's shown state differs from the given one
                    return (productParentView != null
                            && productParentView.getVisibility() == 0
                            && productView != null
                            && productView.isShowing()) != showing;
                }
            });
        }
    }

    private void setNoticeText(String noticeText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, noticeText);
            return;
        }
        // The notice gets the pid and the actor's follow key when known, then the text.
        VideoLiveBundleBean bundleBean = this.bundleBean;
        if (bundleBean != null) {
            noticeView.setPid(bundleBean.pid);
        }
        LiveDetailResponse liveDetailResponse = this.liveDetailResponse;
        if (liveDetailResponse != null) {
            FollowActorItem actorItem = liveDetailResponse.actorItem;
            if (actorItem != null) {
                FollowInfo followInfo = actorItem.followInfo;
                if (followInfo != null) {
                    noticeView.setFollowDataKey(followInfo.dataKey);
                }
            }
        }
        noticeView.setNoticeData(noticeText);
    }

    private void setVoteData(LiveDetailResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, this, response);
            return;
        }
        // The interactive layout reads the vote data from the detail.
        liveInteractiveLoopLayout.onLiveDetailResponse(response);
    }

    private void showLiveOverLookDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 183);
        if (redirector != null) {
            redirector.redirect((short) 183, this);
            return;
        }
        // Needs an overlook URL; the dialog height is the measured height of
        // operation_view_container, 0 if it has not been measured yet.
        String pageUrl = createOverLookPageUrl();
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        if (rootView != null && getActivity() != null && !getActivity().isFinishing()
                && !getActivity().isDestroyed()) {
            View view = rootView.findViewById(R.id.operation_view_container);
            if (view != null) {
                (liveStreamOverLookDialog = LiveStreamOverLookDialog.createPortraitDialog(getActivity(), false,
                        view.getMeasuredHeight(), pageUrl, liveOverLookJsCb)).show();
            }
        }
    }

    private void showMultiVideoDialog(ScreenMode mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 94);
        if (redirector != null) {
            redirector.redirect((short) 94, this, mode);
            return;
        }
        // Needs a detail; a showing dialog is closed and a new one made on each call.
        if (liveDetailResponse != null) {
            Dialog multiVideoDialog = this.multiVideoDialog;
            if (multiVideoDialog != null && multiVideoDialog.isShowing()) {
                this.multiVideoDialog.dismiss();
            }
            (this.multiVideoDialog = new MultiVideoDialog(this, bundleBean.pid, liveDetailResponse, quataVanPlayerMgr,
                    mode)).setOnAddCameraListener(new MultiVideoDialog.OnAddCameraListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5843, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this);
                    }
                }

                @Override
                public void onAddCameraClick() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5843, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this);
                        return;
                    }
                    // In split screen, full screen is left before the add page opens.
                    if (SplitScreenHelper.isSplitActivity(VideoLiveFragment.this.getActivity())) {
                        AESplitPlayers.exitFullScreenWhenJumpPage(getPlayerContext());
                    }
                }

                @Override
                public void onCameraItemClick(ScreenLiveListItem item) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5843, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, item);
                        return;
                    }
                    // A picked item goes through the same checks as a long-pressed camera.
                    addStream(item);
                }
            });
            this.multiVideoDialog.show();
        }
    }

    private void showSharePoster(SubscribeShareApi.Source source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 170);
        if (redirector != null) {
            redirector.redirect((short) 170, this, source);
            return;
        }
        // Nothing shows until the share view has been inflated.
        SubscribeShareView subscribeShareView = this.subscribeShareView;
        if (subscribeShareView != null) {
            subscribeShareView.showWithSource(source);
        }
    }

    private void showVoteDetail(String jumpUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, jumpUrl);
            return;
        }
        // Without a fragment manager no dialog is built.
        if (getFragmentManager() != null) {
            (h5VoteDetailDialog = new H5VoteDetailDialog()).setVoteDetailListener(new H5VoteDetailDialog.VoteDetailListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5858, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this);
                    }
                }

                @Override
                public void destroy() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5858, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // On destroy, a VoteDialogEvent(true) is posted and the reference cleared.
                    EventBus.getDefault().post(new VoteDialogEvent(true));
                    h5VoteDetailDialog = null;
                }
            });
            // Height left below the player
            int viewHeight = UIHelper.getContextScreenHeight(getContext()) - playerHeight + UIHelper.getStatusBarHeight(getContext());
            // view_height example: screen height 2340, player height 811 and status bar 72 give
            // 2340 − 811 + 72 = 1601.
            Bundle bundle = new Bundle();
            bundle.putString("jump_url", jumpUrl);
            bundle.putInt("view_height", viewHeight);
            h5VoteDetailDialog.setArguments(bundle);
            h5VoteDetailDialog.setCloseVoteH5Listener(new VoteDetailCallback(this));
            // Shown only while the manager's state is not saved, since showing after that would
            // throw.
            if (getActivity() != null && !getActivity().isFinishing() && getFragmentManager() != null
                    && !getFragmentManager().isStateSaved()) {
                h5VoteDetailDialog.show(getFragmentManager(), "H5VoteDetail");
            }
        }
    }

    private void startCommentLoop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 133);
        if (redirector != null) {
            redirector.redirect((short) 133, this);
            return;
        }
        LiveDetailResponse liveDetailResponse = this.liveDetailResponse;
        // Needs a detail with comment info and a comment page; enter-room tips only while on air.
        if (liveDetailResponse != null && liveCommentTabFragment != null
                && !ObjectUtils.isEmpty(liveDetailResponse.publishLiveCommentInfo)) {
            liveCommentTabFragment.showEnterRoomTips(this.liveDetailResponse.showEnterRoomTips && liveStatus == 2);
            liveCommentTabFragment.startCommentLoop();
        }
    }

    private void startLivePoll(String pollDataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 56);
        if (redirector != null) {
            redirector.redirect((short) 56, this, pollDataKey);
            return;
        }
        // An empty key is logged and nothing polls.
        if (TextUtils.isEmpty(pollDataKey)) {
            LogTools.logInfo("VideoLiveFragment", "startLivePoll pollDataKey is empty");
            return;
        }
        LivePollModel livePollModel = this.livePollModel;
        // A new model only when the key changes; the same key restarts the existing model.
        if (livePollModel == null || !pollDataKey.equals(livePollModel.getLiveId())) {
            (this.livePollModel = new LivePollModel(pollDataKey)).setListener(onPollListener);
        }
        this.livePollModel.startPoll();
    }

    private void startVisitTipsServe(int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this, status);
            return;
        }
        // On air with tips enabled: the tips group restarts; with the socket connected the page
        // observes the room's messages and pauses the server, otherwise the group sends its own
        // tips. Other statuses hide it.
        if (visitTipsViewGroup != null && bundleBean != null) {
            if (status == 2 && isUserVisitTipsTurnOn()) {
                visitTipsViewGroup.setData(liveDetailResponse, liveMessageServer);
                visitTipsViewGroup.restartMessaging();
                if (WsKeepAliveManager.getInstance().isConnected()) {
                    observeLiveMsg();
                    liveMessageServer.onPause();
                } else {
                    visitTipsViewGroup.sendVisitMessages();
                    visitTipsViewGroup.startSending();
                }
            } else {
                UIHelper.setViewVisibility(visitTipsViewGroup, 8);
            }
        }
    }

    private void stopLivePoll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 57);
        if (redirector != null) {
            redirector.redirect((short) 57, this);
            return;
        }
        LivePollModel livePollModel = this.livePollModel;
        // Stops polling and hides all camera UI.
        if (livePollModel != null) {
            livePollModel.stopPoll();
        }
        multiCameraSelectView.setVisibility(8);
        multiCameraSelectViewDivider.setVisibility(8);
        h5MultiCameraEnterView.setVisibility(8);
    }


    private void stopMultiCameraPoll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 58);
        if (redirector != null) {
            redirector.redirect((short) 58, this);
            return;
        }
        // The load stops and its callback is removed, so a late result does not touch the picker.
        if (liveMultiCameraInfoModel != null) {
            liveMultiCameraInfoModel.stopLoad();
            liveMultiCameraInfoModel.setCallback(null);
        }

    }

     // 背景图由后台配置控制是否显示，显示时按当前Tab切换背景
    private void switchBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
            return;
        }
        // Without a bottom background for this pid, background, mask and bottom top view are all
        // hidden.
        if (!LiveBackgroundStyle.useBottomBg(bundleBean.pid)) {
            backgroundView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            bottomTopView.setVisibility(View.GONE);
            return;
        }
        // Backgrounds show only on the comment tab; the notice colour follows the style.
        if (lastTabIndex == commentTabIndex) { // 评论显示
            backgroundView.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.VISIBLE);
            if (LiveBackgroundStyle.isPortrait(bundleBean.pid)) {
                maskView.setBackgroundColor(getResources().getColor(R.color.c6_10));
            } else {
                maskView.setBackgroundColor(getResources().getColor(R.color.black_30));
                bottomTopView.setVisibility(View.VISIBLE);
                noticeView.setBackgroundColorHex("#80000000");
            }
        } else { // 评论关闭
            backgroundView.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            bottomTopView.setVisibility(View.GONE);
            // Off the comment tab, a non-portrait notice gets a solid dark colour.
            if (!LiveBackgroundStyle.isPortrait(bundleBean.pid)) {
                noticeView.setBackgroundColorHex("#141414");
            }
        }
    }

     //需要时切换到指定机位
    private void switchCameraIfNeed(ArrayList<LiveCameraInfo> cameraInfos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 54);
        if (redirector != null) {
            redirector.redirect((short) 54, this, cameraInfos);
            return;
        }
        // Switches to the bundle's camera without the status checks of switchLiveCamera.
        if (needSwitchCamera(cameraInfos))
            switchLiveCameraNotCheck(bundleBean.sid); // 这里切换机位，不校验
        // Marked after the first list whether or not a switch happened, so the bundle sid applies
        // only once.
        hasSwitchCamera = true;
    }

    private void switchLive(LiveCameraInfo liveCameraInfo, LiveOverLookJsApi.SwitchResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 112);
        if (redirector != null) {
            redirector.redirect((short) 112, this, liveCameraInfo, callback);
            return;
        }
        // While multi-view is active, the exit dialog asks first.
        if (isMultiVideo) {
            MultiScreenExitDialog.showExitMultiScreenDialog(getActivity(), new MultiScreenExitDialog.ConfirmCallback() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5849, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this, callback);
                    }
                }

                @Override
                public void onConfirm() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5849, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    // Confirm keeps multi-view and reports 4, the value the fail paths use.
                    if (callback != null) {
                        callback.onResult(4);
                    }
                }
            }, new MultiScreenExitDialog.CancelCallback() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5848, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this, liveCameraInfo, callback);
                    }
                }

                // 提示用户退出多机位，是否切换机位
                @Override
                public void onCancel() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5848, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    // Cancel releases the multi-players and plays the chosen camera's stream, or
                    // the model's fallback when none, and reports 0.
                    String streamId = null;
                    if (liveCameraInfo != null && liveCameraInfo.streamInfo != null) {
                        streamId = liveCameraInfo.streamInfo.streamId;
                    }

                    if (quataVanPlayerMgr != null) {
                        quataVanPlayerMgr.release();
                    }

                    switchSingleLiveMode(streamId);
                    if (callback != null) {
                        callback.onResult(0);
                    }
                }
            });
        } else {
            // Single view: liveCameraInfo must be non-null. The ad controller gets its VIP state
            // and stream; if an ad can show, the camera is preselected and the ad runs first,
            // otherwise any ad is released, the stream switches and plays, and 0 is reported.
            if (liveAdMgr != null && liveCameraInfo.vipInfo != null) {
                liveAdMgr.setSuppressed(liveCameraInfo.vipInfo.isVip);
            }

            if (liveAdMgr != null) {
                liveAdMgr.setLiveStreamInfo(liveCameraInfo.streamInfo);
            }

            // 切换机位
            if (liveAdMgr != null && liveAdMgr.canShowAd()) {
                if (liveCameraInfo != null) {
                    curLiveStreamInfo = liveCameraInfo.streamInfo;

                    if (multiCameraSelectView != null) {
                        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
                    }
                }
                // 如果能显示广告，走广告流程
                liveAdMgr.startAd();
            } else {
                if (liveAdMgr != null) {
                    liveAdMgr.releaseAd();
                }
                switchLiveStream(liveCameraInfo.streamInfo, true);
                if (callback != null) {
                    callback.onResult(0);
                }
            }
        }
    }

    private void switchLiveByStreamId(String streamId, LiveOverLookJsApi.SwitchResultCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 111);
        if (redirector != null) {
            redirector.redirect((short) 111, this, streamId, callback);
            return;
        }
        // Fail paths report 4: no picker, empty id, empty camera list, or no camera with that
        // stream.
        if (multiCameraSelectView == null || TextUtils.isEmpty(streamId)) {
            // fail
            if (callback != null) {
                callback.onResult(4);
            }
            return;
        }

        ArrayList<LiveCameraInfo> liveCameraInfoList = multiCameraSelectView.getCameraInfoList();
        if (liveCameraInfoList == null || liveCameraInfoList.size() == 0) {
            // fail
            if (callback != null) {
                callback.onResult(4);
            }
            return;
        }

        for (LiveCameraInfo liveCameraInfo : liveCameraInfoList) {
            if (liveCameraInfo.streamInfo != null && TextUtils.equals(liveCameraInfo.streamInfo.streamId, streamId)) {
                // The first match is switched and its result passes through to the caller's
                // callback.
                switchLive(liveCameraInfo, new LiveOverLookJsApi.SwitchResultCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5847, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, VideoLiveFragment.this, callback);
                        }
                    }

                    @Override
                    public void onResult(int status) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5847, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this, status);
                            return;
                        }
                        if (callback != null) {
                            callback.onResult(status);
                        }
                    }
                });
                return;
            }
        }


        // fail
        if (callback != null) {
            callback.onResult(4);
        }
    }

     //切换机位逻辑
    private void switchLiveCamera(String camId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 110);
        if (redirector != null) {
            redirector.redirect((short) 110, this, camId);
            return;
        }
        // Only on air: preview and ended statuses get a toast; a camera already playing or one not
        // in the list gets a toast too.
        if (liveStatus == 1) {
            ToastHelper.showShortToast(getContext(), "直播未开始，无法跳转机位");
            return;
        }
        if (liveStatus == 3 || liveStatus == 4 || liveStatus == 5) {
            ToastHelper.showShortToast(getContext(), "直播已结束，无法跳转机位");
            return;
        }

        if (multiCameraSelectView == null || TextUtils.isEmpty(camId)) {
            return;
        }
        String mId = getSelectCameraId();
        if (mId != null && TextUtils.equals(camId, mId)) {
            ToastHelper.showShortToast(getContext(), "当前机位正在播放中");
            return;
        }

        ArrayList<LiveCameraInfo> liveCameraInfoList = multiCameraSelectView.getCameraInfoList();
        if (liveCameraInfoList == null || liveCameraInfoList.size() == 0) {
            ToastHelper.showShortToast(getContext(), "目标机位不存在，暂无法跳转");
            return;
        }

        for (LiveCameraInfo liveCameraInfo : liveCameraInfoList) {
            if (TextUtils.equals(liveCameraInfo.chid, camId)) {
                switchLive(liveCameraInfo, null);
                // The picker scrolls to the new selection.
                multiCameraSelectView.moveToSelectPosition();
                return;
            }
        }

        ToastHelper.showShortToast(getContext(), "目标机位不存在，暂无法跳转");
    }


    private void switchLiveCameraNotCheck(String mId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 109);
        if (redirector != null) {
            redirector.redirect((short) 109, this, mId);
            return;
        }
        // No status or duplicate checks, and no early return: every camera with a matching chid is
        // switched.
        if (multiCameraSelectView == null || TextUtils.isEmpty(mId)) {
            return;
        }
        ArrayList<LiveCameraInfo> liveCameraInfoList = multiCameraSelectView.getCameraInfoList();
        if (liveCameraInfoList == null || liveCameraInfoList.size() == 0) {
            return;
        }
        for (LiveCameraInfo liveCameraInfo : liveCameraInfoList) {
            if (TextUtils.equals(liveCameraInfo.chid, mId)) {
                switchLive(liveCameraInfo, null);
                multiCameraSelectView.moveToSelectPosition();
            }
        }
    }


    /**
     * 机位切换
     *
     * @param liveStreamInfo 选择流
     * @param playNow        是否立马播放
     */
    //选择的直播间流发生变化
    private void switchLiveStream(LiveStreamInfo liveStreamInfo, boolean playNow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 114);
        if (redirector != null) {
            redirector.redirect((short) 114, new Object[]{this, liveStreamInfo, Boolean.valueOf(playNow)});
            return;
        }
        // Nothing happens without a player manager.
        if (livePlayerMgr == null) {
            return;
        }
        //与当前播放的直播流id不同就要切换
        if (curLiveStreamInfo == null || !curLiveStreamInfo.streamId.equals(liveStreamInfo.streamId)) {
            curLiveStreamInfo = liveStreamInfo;
            // The video info is built once and reused by later switches.
            if (curLiveVideoInfo == null) {
                curLiveVideoInfo = livePlayerMgr.makeLiveVideoInfo(liveDetailResponse, curLiveStreamInfo,
                        liveWatchReport == null ? null : liveWatchReport.getUniqPlayParams(), playerReportMap);
            }
            livePlayerMgr.selectStream(liveStreamInfo, needUpdateSeekPosOfCameraChanged());
            livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
            multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
            notifySelectStreamIdChanged();
            livePlayerMgr.updateCameraList(liveMultiCameraInfoModel.getCameraInfos(), liveOverLookPageUrl, liveOverLookFlag);
            if (livePollResponse != null) {
                livePlayerMgr.updateShiftPoints(livePollResponse.shiftPointInfoMap, needUpdateSeekPosOfCameraChanged());
                livePlayerMgr.setSuspenderEntry(livePollResponse.liveSuspenderEntryInfo);
            }
            // A pending free-ad toast is asked to hide on a real switch.
            FreeAdsManager.getInstance().requestHide();
        }
        if (playNow) {

            livePlayerMgr.switchStream();
        }
    }

     //切换导航Tab
    private void switchNavTab(int tabIndex, boolean isScroll) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, new Object[]{this, Integer.valueOf(tabIndex), Boolean.valueOf(isScroll)});
            return;
        }
        // Nothing happens before the strip models exist.
        if (liveNavTabModels == null || liveNavTabModels.size() <= 0)
            return;
        // Report, H5 reload and highlights refresh run only when the tab differs from
        // lastTabIndex.
        if (lastTabIndex != tabIndex) {
             //上报Tab
            reportLiveTab(tabIndex);
             //刷新H5 Tab页
            reloadH5Tab(tabIndex);
             //刷新高光TAB页
            tryRefreshHLTab(tabIndex);
        }
        if (tabIndex == commentTabIndex) {
             //是评论TAB页的启动观测
            hostTopView.observeLayout();
        }
        // isScroll false commits: strip selection moves, lastTabIndex updates, the strip centres
        // and the pager jumps without animation. isScroll true only centres the strip.
        if (!isScroll) {
            liveNavTabModels.get(lastTabIndex).isSelected = false;
            tabSimpleAdapter.notifyItemChanged(lastTabIndex);
            liveNavTabModels.get(tabIndex).isSelected = true;
            tabSimpleAdapter.notifyItemChanged(tabIndex);
            lastTabIndex = tabIndex;
             //将选中item滚动居中
            RecyclerHelper.scrollToCenter(tabRecycleView, tabIndex, 100);
             //滑动到指定的Tab页
            tabViewPager.setCurrentItem(tabIndex, false);
        } else {
             //滑动的时候
            RecyclerHelper.scrollToCenter(tabRecycleView, tabIndex, 100);
        }
        //切换背景按照评论TAB页来处理
        switchBackground();
        //更新底部视图显示
        setBottomViewVisibility(tabIndex);
        // isCommentTabSelected reads lastTabIndex, which a scroll has not updated yet, so during a
        // swipe the product area follows the previous tab until the idle commit.
        updateProductParentViewVisible();

    }

    //切换到单机位的处理逻辑
    private void switchSingleLiveMode(String streamId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, streamId);
            return;
        }
        // Single view is marked first, and the picker and dialog get empty lists before the
        // multi-player manager is dropped.
        isMultiVideo = false;
        onUpdateCameraList(new ArrayList<>(), new ArrayList<>());
        // The manager reference is dropped here; switchLive's cancel path releases it before
        // calling.
        quataVanPlayerMgr = null;
        if (livePlayerMgr != null) {
            playContainer.setVisibility(View.VISIBLE);
            multiPlayerContainer.setVisibility(View.GONE);
            livePlayerMgr.setActive2(true);
            // The single player is shown and active again in the style for the current
            // orientation.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                livePlayerMgr.applyScreenStyle(PlayerScreenStyle.LANDSCAPE_LW);
            } else {
                livePlayerMgr.applyScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
            }
        }

        // On air: the named stream is used, else the model's first; the camera load and polling
        // restart.
        if (liveStatus == 2) {
             //多机位直播信息
            if (liveMultiCameraInfoModel != null) {
                LiveStreamInfo liveStreamInfo = liveMultiCameraInfoModel.findStreamInfo(streamId);
                if (liveStreamInfo != null) {
                    curLiveStreamInfo = liveStreamInfo;
                } else {
                    curLiveStreamInfo = liveMultiCameraInfoModel.getFirstStreamInfo();
                }
                liveMultiCameraInfoModel.startLoad();
            }
             //直播播放器
            if (livePlayerMgr != null) {
                 //开启投票轮训
                if (livePollModel != null) {
                    livePollModel.startPoll();
                }
                // Without a stream the on-air video loads from the detail; otherwise the stream is
                // applied with VIP info and restarted.
                if (curLiveStreamInfo == null) {
                    LogTools.logVerbose2("VideoLiveFragment", "curLiveStreamInfo == null, pid = " + bundleBean.pid);
                    loadOnVideo();
                } else {
                    VideoInfo videoInfo = livePlayerMgr.applyStreamWithVip(curLiveVideoInfo, curLiveStreamInfo);

                    livePlayerMgr.switchStream();
                    livePlayerMgr.updateSelectedCamera(videoInfo, curLiveStreamInfo);
                    if (multiCameraSelectView != null) {
                        multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
                    }
                }
                livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
                livePlayerMgr.sendEvent(new LiveReturnToLiveEvent());
            }

        } else { // 非直播阶段
            // Off air, the video of the current status loads.
            loadVideo(false);
        }
        updateMultiBtnVisible();
        AudioTimerDialogManager.getInstance().setQuataVanPlayerPlaying(false);
    }


     // 刷新高光Tab
    private void tryRefreshHLTab(int tabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 136);
        if (redirector != null) {
            redirector.redirect((short) 136, this, tabIndex);
            return;
        }
         // high light 高光TAB页面
        LiveHighlightsTabFragment hlTabFragment = getHLTabFragment(tabIndex);
        if (hlTabFragment == null) return;
        hlTabFragment.refreshTab();
    }

    private void unObserveLiveMsg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 192);
        if (redirector != null) {
            redirector.redirect((short) 192, this);
            return;
        }
        // The receiver field is cleared and the group's observer removed; groupInfo is set only by
        // observeLiveMsg.
        this.wsMsgReceiver = null;
        WsMessageDispatcher.getInstance().removeObserver(this.groupInfo);
    }

    //更新互动信息
    final void updateInteractive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 71);
        if (redirector != null) {
            redirector.redirect((short) 71, this);
            return;
        }
        // The interactive layout takes the poll before the lottery entry is refreshed.
        liveInteractiveLoopLayout.onLivePollResponse(livePollResponse);
        updateJoinLotteryView();

    }
    /**
     * True in landscape or picture-in-picture, from onConfigurationChanged; updateMultiBtnVisible
     * acts only while it is true.
     */
    public boolean isLand = false;
    /**
     * Page root that onSuccess shows after the first load and updateRootView pads.
     */
    public View liveRootView;

    /**
     * Keyboard height source created in onCreate and passed to the comment dialogs.
     */
    public HeightProvider heightProvider;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogTools.logInfo2("livestartplay", "onActivityCreated");
        // If the cast controller allows a jump back to this page's class and bundle, cast mode
        // resumes; livePlayerMgr exists from onCreateView.
        if (getActivity() != null) {
            final DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(1, getActivity().getClass(), bundleBean);
            final boolean jumpAllowed = ServiceRegistry.getInstance(DlnaController.class).isJumpAllowed(pageJumpInfo);
            if (jumpAllowed) {
                livePlayerMgr.resumeCastMode();
            }
        }
        EventBus.getDefault().post(new LiveSlotBase());
    }

    private void updateJoinLotteryView() {
        // 从pollData中获取抽奖信息
        ArrayList<InteractInfo> list = livePollResponse.interactInfo;
        // livePollResponse must be set. An empty list leaves things as they are; otherwise the
        // first active entry is shown, and with none active the player's info is cleared.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (InteractInfo info : list) {
            if (LiveLotteryHelper.isActive(info)) {
                updateValidInteractInfo(info);
                return;
            }
        }
        livePlayerMgr.updateInteractInfo(null);
    }

    final void updateOptionCommentData(LivePollResponse pollData) {
        // Needs a response with at least one preset comment and a comment page.
        if (pollData == null || liveCommentTabFragment == null || pollData.presetCommentsInfo == null || pollData.presetCommentsInfo.presetComments == null || pollData.presetCommentsInfo.presetComments.size() == 0) {
            return;
        }
        liveCommentTabFragment.updateOptionComment(pollData.presetCommentsInfo.presetComments);
        if (bottomView != null) {
            if (pollData.presetCommentsInfo.presetComments.size() > 0) {
                bottomView.setCommentWordShow(true);
                liveCommentTabFragment.updateArrowMargin(bottomView.getCommentWordArrowLeft());
            } else if (!isOptionCommentShow) {
                bottomView.setCommentWordShow(false);
            }
        }
        // The product area is rechecked 100 ms later, after the panel update.
        HandlerUtils.postDelayed(new Runnable() {

            @Override
            public void run() {
                updateProductParentViewVisible();
            }
        }, 100L);
    }

    final void updateProductItem() {
        if (livePollResponse == null || livePlayerMgr == null) {
            return;
        }
        // The player gets the selling info even when no product is available.
        if (livePlayerMgr.getGlobalEventBus2() != null) {
            livePlayerMgr.getGlobalEventBus2().post(new UpdateSellingInfoEvent(livePollResponse.sellingInfo));
        }
        if (!ProductUtils.hasAvailableProduct(livePollResponse.sellingInfo)) {
            hideProductView();
            return;
        }
        // getProductView inflates the stub on first use before the area is rechecked.
        getProductView();
        updateProductParentViewVisible();
        getProductView().setType(ProductView.Type.LIVE);
        getProductView().setSellingInfo(livePollResponse.sellingInfo);
    }

    private void updateProductParentViewVisible() {
        MutexStrategy productMutexStrategy = getProductMutexStrategy();
        boolean mutexCanShow = productMutexStrategy == null || productMutexStrategy.canShow();
        int orientation = getResources().getConfiguration().orientation;
        LogTools.logInfo2("VideoLiveFragment", "updateProductParentViewVisible  orientation = " + orientation + ",mutexCanShow = " + mutexCanShow);
        // Shown only outside landscape, when the mutex allows and the comment tab is current;
        // nothing changes when the wanted state is already set.
        boolean needShow = orientation != Configuration.ORIENTATION_LANDSCAPE && mutexCanShow && isCommentTabSelected();
        boolean isShow = productParentView != null && productParentView.getVisibility() == View.VISIBLE;
        if (needShow == isShow) {
            return;
        }
        // The area is made visible before updateProductItem runs, so its own call back here finds
        // the state matching and stops.
        UIHelper.setViewVisibility(productParentView, needShow ? View.VISIBLE : View.GONE);
        if (needShow) {
            updateProductItem();
        }
    }

    final void updateRedPacketRainItem() {
        // A ready pro ad keeps the rain data away.
        if (liveAdMgr != null && liveAdMgr.isProAdReady()) {
            LogTools.logInfo2("VideoLiveFragment", "updateRedPacketRainItem needShowProAd");
            return;
        }
        if (livePollResponse == null || livePollResponse.redPacketRain == null) {
            return;
        }
        getRedPacketRainView().setData(livePollResponse.redPacketRain);
    }

    private void updateRootView() {
        // On that device in landscape, 180 dp side padding and a strip width of the screen's short
        // side minus 360 dp; e.g. 1600 px at density 2 gives 1600 − 360 − 360 = 880 px.
        if (DeviceUtils.isPeum00Landscape(getActivity())) {
            UIHelper.setPaddingIfChanged(liveRootView, AppUtils.dip2px(180), 0, AppUtils.dip2px(180), 0);
            UIHelper.setLayoutSize(tabRecycleView,
                    UIHelper.getScreenMinSide(getContext()) - AppUtils.dip2px(180) - AppUtils.dip2px(180), -100);
        } else {
            UIHelper.setPaddingIfChanged(liveRootView, 0, 0, 0, 0);
        }
        // The fold proxy is created here and reports height changes to onMultiPlayerHeightChange.
        liveAdaptiveFoldProxy = new LiveAdaptiveFoldProxy(getActivity(), rootView, bundleBean.pid, this::onMultiPlayerHeightChange);
    }

    private void updateVisitTipsViewVis(int targetPosition) {
        if (visitTipsViewGroup == null) {
            return;
        }
        // Visible only on the comment tab while on air.
        int vis = View.GONE;
        if (targetPosition == commentTabIndex && liveStatus == 2) {
            vis = View.VISIBLE;
        }
        visitTipsViewGroup.setCanUserSee(vis != View.GONE);
        UIHelper.setViewVisibility(visitTipsViewGroup, vis);
    }

    private void updateMultiBtnVisible() {
        // Acts only in landscape with the buttons enabled.
        if (!isShowMultiVideoBtn || !isLand) {
            return;
        }
        if (isMultiVideo) {
            reportMoreLive(1, "imp");
            UIHelper.setViewVisibility(llMultiVideoHor, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(llMultiVideoHor, View.GONE);
            if (livePlayerMgr == null || livePlayerMgr.getGlobalEventBus2() == null) {
                return;
            }
            livePlayerMgr.getGlobalEventBus2().post(new MultiVideoTipDataEvent(true));
        }
    }

    private void updateWatchNumVisible() {
        if (livePollResponse == null || livePlayerMgr == null) {
            return;
        }
        // On air and time shift show watchNum; review shows its pid and vid counts; other statuses
        // leave it.
        if (liveStatus == 2 || liveStatus == 5) {
            livePlayerMgr.updateWatchNum(livePollResponse.watchNum, "");
        } else if (liveStatus == 4) {
            livePlayerMgr.updateWatchNum(livePollResponse.reviewPidCnt, livePollResponse.reviewVidCnt);
        }
    }

    @Override
    public boolean hasGetLivePollResponse() {
        // True once any poll response is stored.
        return livePollResponse != null;
    }

    @Override
    public boolean getAICommentConfig() {
        // True when the poll's AI comment info has at least one button.
        if (livePollResponse != null && livePollResponse.aiCommentInfo != null && livePollResponse.aiCommentInfo.commentButtons != null
                && livePollResponse.aiCommentInfo.commentButtons.size() > 0) {
            return true;
        }
        return false;
    }

    public String getAICommentIcon() {
        // Empty when the poll carries no AI comment icon.
        if (livePollResponse != null && livePollResponse.aiCommentInfo != null && livePollResponse.aiCommentInfo.commentIcon != null) {
            return livePollResponse.aiCommentInfo.commentIcon;
        }
        return "";
    }

    public String getPid() {
        // bundleBean must be set; parseParam sets it in onCreate.
        return bundleBean.pid;
    }

    /**
     * Marks the camera of the given stream as selected in the picker; an unknown or empty id
     * changes nothing.
     */
    private void selectCameraByStreamId(String streamId) {
        if (multiCameraSelectView == null || TextUtils.isEmpty(streamId)) {
            return;
        }
        for (LiveCameraInfo info : multiCameraSelectView.getCameraInfoList()) {
            if (info != null && info.streamInfo != null && streamId.equals(info.streamInfo.streamId)) {
                curLiveStreamInfo = info.streamInfo;
                multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
                return;
            }
        }
    }

    /**
     * The camera list leaves room at its end for the H5 overlook entry that sits over it.
     */
    private void setShowH5OverLookEnter(boolean show) {
        if (multiCameraSelectView == null) {
            return;
        }
        int end = show && h5MultiCameraEnterView != null ? h5MultiCameraEnterView.getWidth() : 0;
        multiCameraSelectView.setPadding(multiCameraSelectView.getPaddingLeft(), multiCameraSelectView.getPaddingTop(),
                end, multiCameraSelectView.getPaddingBottom());
    }

    public String getSelectCameraId() {
        // Null when there is no picker or no selection.
        if (multiCameraSelectView != null && multiCameraSelectView.getSelectStreamInfo() != null) {
            return multiCameraSelectView.getSelectStreamInfo().streamId;
        }
        return null;
    }

    public void hideJoinLottery() {
        // Hides the lottery entry if it was ever inflated.
        if (joinLotteryView != null) {
            joinLotteryView.hide();
        }
    }

    public void hideLiveStreamOverLookPage() {
        try {
            // Animated dismissal; any exception is ignored.
            if (liveStreamOverLookDialog != null && liveStreamOverLookDialog.isShowing()) {
                liveStreamOverLookDialog.dismissByAnim();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public boolean isCommentTabSelected() {
        // False with no comment tab, since commentTabIndex is then -1.
        return lastTabIndex == commentTabIndex;
    }

    public boolean isFloatBallH5Showing() {
        return floatH5Dialog != null && floatH5Dialog.isShowing();
    }

    public boolean isFollowGuideDialogShowing() {
        return FollowGuideMgr.getInstance().isShowing();
    }

    public boolean isH5FloatShowing() {
        return h5VoteDetailDialog != null && h5VoteDetailDialog.isVisible();
    }

    public boolean isH5MultiCameraDialogShowing() {
        if (liveStreamOverLookDialog == null) {
            return false;
        }
        return liveStreamOverLookDialog.isShowing();
    }

    public boolean isJoinLotteryShowing() {
        return joinLotteryView != null && joinLotteryView.getVisibility() == View.VISIBLE;
    }

    public boolean isMoreLiveDialogShowing() {
        // Decided by the dialog's own isShow flag.
        return multiVideoDialog != null && multiVideoDialog.isShow;
    }

    public boolean isPublishCommentShowing() {
        return publishLiveCommentDialog != null && publishLiveCommentDialog.isShowing();
    }

    public void handleSeekAiPos(String seekUrl, LiveAIFeedFragment.OnHandleSeekPosCallback callback) {
        // The AI event's url is a live-room url of this pid: sid (the camera's chid) and
        // seeback_timestamp (seconds). Only a seek within the camera on air is made here.
        Map<String, String> params = UriUtils2.getQueryParams(seekUrl);
        String chid = params.get("sid");
        long position = NumberParser.parseLongOrDefault(params.get("seeback_timestamp"), 0L) * 1000;
        String streamId = curLiveStreamInfo != null ? curLiveStreamInfo.streamId : null;
        // Success needs a positive position, single view, on air, a current stream, a chid empty
        // or on air, shift info covering the position and a player event bus; seeback_timestamp 90
        // gives 90000 ms. The callback gets the outcome either way.
        boolean success = position > 0 && !isMultiVideo && liveStatus == 2 && streamId != null
                && (TextUtils.isEmpty(chid) || TextUtils.equals(chid, getCurCameraChid()))
                && hasShiftInfo(streamId, position) && livePlayerMgr != null && livePlayerMgr.getGlobalEventBus2() != null;
        if (success) {
            livePlayerMgr.getGlobalEventBus2().post(new LiveCallBackToPositionEvent(position));
        }
        callback.onSeekResult(success);
    }

    private String getCurCameraChid() {
        // The camera whose stream is on air; before the camera list loads, the detail's chid.
        if (multiCameraSelectView != null && multiCameraSelectView.getCameraInfoList() != null && curLiveStreamInfo != null) {
            for (LiveCameraInfo cameraInfo : multiCameraSelectView.getCameraInfoList()) {
                if (cameraInfo.streamInfo != null && TextUtils.equals(cameraInfo.streamInfo.streamId, curLiveStreamInfo.streamId)) {
                    return cameraInfo.chid;
                }
            }
        }
        return liveDetailResponse != null && liveDetailResponse.liveOnInfo != null ? liveDetailResponse.liveOnInfo.chid : null;
    }

    @Override
    public void onActionPageShowSharePoster(String pid) {
        // Only a resumed page with the same pid shows the poster.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && isEqualsPid(pid)) {
            showSharePoster(SubscribeShareApi.Source.SHARE);
        }
    }

    final void voteSuccessShowDialog(String tip) {
        if (getActivity() == null) {
            return;
        }
        // A new LiveCommentDialog in a fresh overlay shows the tip; with comment info it also gets
        // pid, publish info and target, which reads livePollResponse.aiCommentInfo, so a poll
        // response must exist then.
        publishLiveCommentDialog = new LiveCommentDialog(getActivity(), this, getCommentFloatContainer(), heightProvider);
        ((LiveCommentDialog) publishLiveCommentDialog).showTip(tip);
        if (liveDetailResponse != null && liveDetailResponse.publishLiveCommentInfo != null) {
            ((LiveCommentDialog) publishLiveCommentDialog).setPid(bundleBean.pid);
            ((LiveCommentDialog) publishLiveCommentDialog).setPublishInfo(liveDetailResponse.publishLiveCommentInfo, livePollResponse.aiCommentInfo);
            publishLiveCommentDialog.setTargetId(liveDetailResponse.publishLiveCommentInfo.commentId);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            publishLiveCommentDialog.show();
        }
        if (liveCommentTabFragment != null) {
            publishLiveCommentDialog.setPublishListener(liveCommentTabFragment);
        }
    }

    @Override
    public Map<String, Object> createParamsMap() {
        // Player report params when a video is set, otherwise live params from the pid and detail.
        if (getPlayerContext() != null && getPlayerContext().getVideoInfo() != null) {
            return PlayerReportHelper.getPlayerCommonReportParams(getPlayerContext());
        }
        return LiveReportHelper.buildLiveParams(0, bundleBean.pid, liveDetailResponse);
    }
    /**
     * Cleared on the first pause, so only the first resume records live_detail_page_displayed.
     */
    public boolean isFirstVisible = true;
    /**
     * Set in onCreate; nothing else in this class reads it.
     */
    public boolean shouldReportStart = false;
    /**
     * Makes the first landscape switch pass the actor follow info to the player once.
     */
    public boolean isFirstOri = true;
    /**
     * Back-press consumer registered in onCreate: true while the share view, lottery view or red
     * packet rain shows.
     */
    public ConsumableBackManager.ConsumeListener onListener = () -> isSubscribeShareViewShowing() || isJoinLotteryShowing() || isRedPacketRainShowing();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LogTools.logInfo2("livestartplay", "onCreateView");
        // Order matters: rootView before init, init before the player manager, the manager before
        // initAfterPlayerMgr and the detail load; updateRootView creates the fold proxy that
        // onViewCreated uses.
        rootView = inflater.inflate(R.layout.videolive_business_layout_videolive_fragment, container, false);
        liveRootView = rootView.findViewById(R.id.video_live_root);
        LogTools.logInfo2("livestartplay", "onCreateView inflate");
        init(rootView);
        LogTools.logInfo2("livestartplay", "onCreateView init");
        initLivePlayerMgr();
        initAfterPlayerMgr();
        LogTools.logInfo2("livestartplay", "onCreateView initLivePlayerMgr");
        PridaZaFetcher.fetchPridaZa();
        loadDetailData();
        LogTools.logInfo2("livestartplay", "onCreateView loadDetailData");
        // The watch reporter is made after loadDetailData starts; video infos built while it is
        // null get null play params.
        liveWatchReport = new LiveWatchReporter(bundleBean.pid, 500103);
        liveMessageServer = new NewLiveMessageServer(bundleBean.pid);
        updateRootView();
        // Two KvConfig defaults are switched off when the view is created.
        KvConfig.defaultEnabled = false;
        KvConfig.defaultVisible = false;
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard height provider starts with the fragment.
        heightProvider = new HeightProvider(getActivity()).showPopup();
        LogTools.logInfo2("livestartplay", "onCreate");
        playerReportMap.put("live_detail_page_create", "" + SystemClock.elapsedRealtime());
        playerReportMap.put("scene", "live_detail");
        // parseParam runs inside the log call; bundleBean is read right after, so the arguments
        // must carry it.
        LogTools.logInfo2("VideoLiveFragment", "parseParam valid:" + parseParam());
        EventBus.getDefault().register(this);
        SubscribeConfigManager.getInstance().registerObserver(this);
        ConsumableBackManager.getInstance().registerObserver(onListener);
        shouldReportStart = true;
        // 1、创建策略组
        mutexId = hashCode();
        // Each fragment gets its own strategy group, keyed by its hash code and released in
        // onDestroyView.
        MutexManager.createStrategies(mutexId);
        setMutexViewListener();
        AudioTimerDialogManager.getInstance().setQuataVanPlayerPlaying(false);
        AiShareManager.register(hashCode(), bundleBean.pid);
        createTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts ClearScreenEvent, removes the screen style listener and stops observing room
        // messages.
        EventBus.getDefault().post(new ClearScreenEvent());
        PlayerScreenStyleObserver.getInstance().removeListener(afterPlayerScreenStyleListener);
        if (liveBuyVipView != null) {
            liveBuyVipView.unregisterListeners();
        }
        CommentRecordHelper.Companion.getInstance().clearComment();
        unObserveLiveMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fold proxy, follow guide, notice and purchase view are stopped first.
        liveAdaptiveFoldProxy.onFoldStart();
        FollowGuideMgr.getInstance().destroy();
        noticeView.stop();
        liveVip.onDetach();

        interactiveBannerBridge = null;
        hideVoteDialog();
        // The watch report gets the last mapped status before the stop report.
        if (liveDetailResponse != null) {
            final int statusValue = SeebackConstants.mapSeebackType(liveDetailResponse.liveStatus);
            if (liveWatchReport != null) {
                liveWatchReport.setLiveStatus(statusValue);
            }
        }
        if (liveWatchReport != null) {
            liveWatchReport.reportPlayStop();
        }
        // Player, ad, polls and listeners are released before the views and observers.
        livePlayerMgr.release();
        if (liveAdMgr != null) {
            liveAdMgr.clearAd();
        }
        stopLivePoll();
        stopMultiCameraPoll();
        if (bottomView != null) {
            bottomView.setLiveBottomViewListener(null);
        }
        if (liveDetailModel != null) {
            liveDetailModel.setCallback(null);
        }
        if (liveBeforeTimeView != null) {
            liveBeforeTimeView.release();
        }
        if (floatH5Dialog != null) {
            floatH5Dialog.onDestroy();
        }
        if (publishLiveCommentDialog != null) {
            publishLiveCommentDialog.detachListener();
        }
        if (multiPlayerContainer != null) {
            multiPlayerContainer.removeAllViews();
        }
        if (quataVanPlayerMgr != null) {
            quataVanPlayerMgr.release();
        }
        if (null != visitTipsViewGroup) {
            visitTipsViewGroup.pause();
        }
        if (subscribeShareView != null) {
            subscribeShareView.destroy();
        }

        if (redPacketRainView != null) {
            redPacketRainView.destroy();
        }
        LiveCommentExposure.removeExposed(bundleBean.pid);
        MutexManager.releaseStrategies(mutexId);
        hideLiveStreamOverLookDialogImmediately();
        EventBus.getDefault().unregister(this);
        SubscribeConfigManager.getInstance().unregisterObserver(this);
        ConsumableBackManager.getInstance().unregisterObserver(onListener);
        AiShareManager.unbind(hashCode());
    }

    @Override
    public void onClickSubscribe(String pid) {
        // A subscribe click for this pid shows the poster from the subscribe source.
        if (isEqualsPid(pid)) {
            showSharePoster(SubscribeShareApi.Source.SUBSCRIBE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // First visibility ends here; ad and float page pause and the comment input closes.
        isFirstVisible = false;

        pauseAd();
        if (floatH5Dialog != null) {
            floatH5Dialog.pauseWeb();
        }
        hideCommentDialogImmediately();
        // The server's onResume is called on pause and msgServerPaused is set so onResume can undo
        // it.
        if (liveMessageServer != null && wsMsgReceiver != null) {
            liveMessageServer.onResume();
            msgServerPaused = true;
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Picture-in-picture hides the product view; the fold proxy gets the new mode.
        if (isInPictureInPictureMode) {
            hideProductView();
        }
        liveAdaptiveFoldProxy.onFoldChanged(isInPictureInPictureMode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Multi-player container and manager take the new orientation first.
        if (multiPlayerContainer != null) {
            multiPlayerContainer.applyOrientation(newConfig.orientation);
        }
        if (quataVanPlayerMgr != null) {
            quataVanPlayerMgr.onOrientationChanged(newConfig.orientation);
        }
        updateProductParentViewVisible();

        hideLiveStreamOverLookDialogImmediately();
        // Landscape and picture-in-picture close the overlays and hide the top and bottom areas;
        // the actor follow info goes to the player once.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || PipControllerUtils.isInPip(getActivity())) {
            isLand = true;
            hideRedPacketRainView();
            hideCommentDialogImmediately();
            hideVoteDialog();
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (floatH5Dialog != null && floatH5Dialog.isShowing()) {
                    floatH5Dialog.hide();
                }
            }
            UIHelper.setViewVisibility(top, View.GONE);
            UIHelper.setViewVisibility(bottomView, View.GONE);
            if (liveDetailResponse != null && livePlayerMgr != null && isFirstOri) {
                isFirstOri = false;
                livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
            }
            UIHelper.setViewVisibility(subscribeShareView, View.GONE);
        } else {
            // Portrait: the picker scrolls to its selection, the camera load restarts, the top
            // shows, the bottom only on the comment tab, and the status bar style returns 100 ms
            // later.
            if (multiCameraSelectView != null) {
                multiCameraSelectView.moveToSelectPosition();
            }
            isLand = false;
            if (liveMultiCameraInfoModel != null) {
                liveMultiCameraInfoModel.startLoad();
            }
            UIHelper.setViewVisibility(top, View.VISIBLE);
            if (isCommentTab(lastTabIndex)) {
                UIHelper.setViewVisibility(bottomView, View.VISIBLE);
            }
            // 竖屏时延迟恢复状态栏样式
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && getActivity() != null) {
                        if (bundleBean != null && LiveBackgroundStyle.isPortrait(bundleBean.pid)) {
                            FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 2);
                        } else {
                            FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
                        }
                    }
                }
            }, 100L);
        }
        // 横屏和竖屏都需要适配
        if (isShowMultiVideoBtn) {
            // Same rules as updateMultiBtnVisible, applied to the new orientation.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isMultiVideo) {
                    reportMoreLive(1, "imp");
                    UIHelper.setViewVisibility(llMultiVideoHor, View.VISIBLE);
                } else {
                    UIHelper.setViewVisibility(llMultiVideoHor, View.GONE);
                    if (livePlayerMgr != null && livePlayerMgr.getGlobalEventBus2() != null) {
                        livePlayerMgr.getGlobalEventBus2().post(new MultiVideoTipDataEvent(true));
                    }
                }
            } else {
                UIHelper.setViewVisibility(llMultiVideoHor, View.GONE);
            }
        } else {
            if (!isMultiVideo) {
                if (livePlayerMgr != null && livePlayerMgr.getGlobalEventBus2() != null) {
                    livePlayerMgr.getGlobalEventBus2().post(new MultiVideoTipDataEvent(false));
                }
            }
        }
        // Any rotation closes the multi-video dialog and the tip row.
        if (multiVideoDialog != null) {
            multiVideoDialog.dismiss();
        }
        if (llTip != null) {
            UIHelper.setViewVisibility(llTip, View.GONE);
        }

        // Fold proxy, timer dialog and tab layout follow the new configuration.
        liveAdaptiveFoldProxy.onConfigurationChanged(newConfig);

        TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
        LiveTabLayoutHelper.refreshTabLayout(tabRecycleView, tabSimpleAdapter);
    }

    @Subscribe
    public void onLeaveStopLiveEvent(Slider event) {
        // In picture-in-picture the event is ignored; otherwise both players pause and the comment
        // input closes.
        if (PipControllerUtils.isInPip(getActivity())) {
            return;
        }
        if (livePlayerMgr != null) {
            livePlayerMgr.pause(PlayerState.PAUSING_BY_HOST);
        }
        if (quataVanPlayerMgr != null) {
            quataVanPlayerMgr.pauseAll();
        }
        hideCommentDialog();
    }

    /**
     * 跳转新直播页面时释放多路播放器
     */
    @Subscribe
    public void onJumpNewLivePageEvent(JumpNewLivePageEvent event){
        // Every multi-view player is released before the new live page opens.
        if (quataVanPlayerMgr != null) {
            quataVanPlayerMgr.releaseAllPlayers();
        }
    }

    @Override
    public void onOptionCommentWordClick() {
        // Cancels the pending auto-hide and toggles the panel; the word's alpha follows whether
        // the change worked.
        if (liveCommentTabFragment == null) {
            return;
        }
        HandlerUtils.removeCallbacks(autoHideOptionCommentRunnable);
        isOptionCommentShow = !isOptionCommentShow;
        boolean changeSuccess = liveCommentTabFragment.showOptionCommentPanel(isOptionCommentShow);
        if (bottomView != null) {
            bottomView.setCommentWordAlpha(changeSuccess);
        }
    }

    @Override
    public void onLikeClick() {
        // A like goes to the comment page when there is one.
        if (liveCommentTabFragment != null) {
            liveCommentTabFragment.onLikeClick();
        }
    }

    public void onRedPacketRainHide() {
        // The ad resumes when the rain closes.
        resumeAd();
    }

    @Subscribe
    public void onCloseNotice(ExposureTracker event) {
        // Once closed, the notice stays hidden.
        isClickNoticeClose = false;
    }
    /**
     * Rename dialog from the last DlnaDeviceRenameEvent; null when the event was a rename result.
     */
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    /**
     * Clears floatH5Dialog when the float dialog destroys itself.
     */
    public FloatH5Dialog.Releasable floatBallListener = new FloatH5Dialog.Releasable() {
        @Override
        public void destroy() {
            floatH5Dialog = null;
        }
    };
    /**
     * Multi-player list changes go to onUpdateCameraList.
     */
    public QuataVanPlayerMgr.OnPlayersChangedListener onUpdateListListener = this::onUpdateCameraList;
    /**
     * Main-stream changes move the picker selection.
     */
    public QuataVanPlayerMgr.OnMainStreamChangedListener quataVanPlayerListener = this::selectCameraByStreamId;

    public void onRedPacketRainShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, this);
            return;
        }
        // Rain shows alone: share poster, vote, comment, more-video, timer and overlook dialogs
        // close and the ad pauses.
        hideSharePosterView();
        hideVoteDialog();
        hideCommentDialogImmediately();
        hideMoreVideoDialog();
        RedPacketRainUtils.INSTANCE.notifyRainShow();
        TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
        hideLiveStreamOverLookDialogImmediately();
        pauseAd();
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        // The ad resumes unless rain shows; the first resume records the page display time.
        super.onResume();
        LogTools.logInfo2("livestartplay", "onResume");
        resumeAd();
        if (isFirstVisible) { // 曝光上报
            playerReportMap.put("live_detail_page_displayed",
                    String.valueOf(SystemClock.elapsedRealtime()));
        }
        // A reloading multi-player is reloaded on resume.
        if (isMultiVideo && quataVanPlayerMgr != null) {
            if (quataVanPlayerMgr.isReloading()) {
                quataVanPlayerMgr.reloadPlayer();
            }
        }

        if (floatH5Dialog != null) {
            floatH5Dialog.resumeWeb();
        }
        // Receiving resumes where onPause stopped it.
        if (msgServerPaused && liveMessageServer != null) {
            msgServerPaused = false;
            liveMessageServer.onPause();
        }

        recallSoftKeyboard();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSeekForLivePositionEvent(TripleHolder tripleHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 160);
        if (redirector != null) {
            redirector.redirect((short) 160, this, tripleHolder);
            return;
        }
        // 如果在后台不处理
        if (ActivityMonitor.getTopActivity() != getActivity()) {
            return;
        }
        if (isMultiVideo) {
            return;
        }
        final String pid = tripleHolder.first;
        final String streamId = tripleHolder.second;
        // A missing or zero position ends here.
        final long position = NumberParser.parseLongOrDefault(tripleHolder.third, 0L);
        if (position == 0L) {
            return;
        }
        if (liveStatus != 2) {
            return;
        }
        if (!hasShiftInfo(streamId, position)) {
            return;
        }
        // Posted only for this pid and the stream now playing.
        if (TextUtils.equals(pid, bundleBean.pid) && TextUtils.equals(streamId,
                curLiveStreamInfo.streamId)) {
            if (livePlayerMgr != null && livePlayerMgr.getGlobalEventBus2() != null) {
                livePlayerMgr.getGlobalEventBus2().post(new LiveCallBackToPositionEvent(position));
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 190);
        if (redirector != null) {
            redirector.redirect((short) 190, this, event);
            return;
        }
        // A null event or a rename result clears the dialog reference.
        if (event == null || event.isRename) {
            editDlnaDeviceNameDialog = null;
            return;
        }
        editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(event.deviceUdn, event.oldName,
                event.isCloudDevice, null);
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getFragmentManager() == null) {
                return;
            }
            editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Nothing beyond the parent's onStop.
        super.onStop();
    }

    @Override
    public void onSubscribeConfigSuccess(String pid, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 167);
        if (redirector != null) {
            redirector.redirect((short) 167, this, pid, url);
            return;
        }
        // Only this pid with a non-empty URL; the share view is inflated once, hidden, then loads
        // the URL.
        if (isEqualsPid(pid) && !TextUtils.isEmpty(url)) {
            if (subscribeShareView == null && webViewViewStub != null) {
                subscribeShareView = (SubscribeShareView) webViewViewStub.inflate();
                UIHelper.setViewVisibility(subscribeShareView, View.GONE);
            }
            if (subscribeShareView != null) {
                subscribeShareView.loadUrl(url);
            }
            AiShareManager.bindPid(hashCode(), bundleBean.pid);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSwitchLiveCameraEvent(UrlHolder urlHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 162);
        if (redirector != null) {
            redirector.redirect((short) 162, this, urlHolder);
            return;
        }
        // Only the top page switches, to the camera in the URL.
        if (!isCurTopActivity()) {
            return;
        }
        String camera = TabSchemeUtils.getSwitchCameraValue(urlHolder.getUrl());
        switchLiveCamera(camera);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSwitchLiveTabEvent(TitleHolder titleHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 161);
        if (redirector != null) {
            redirector.redirect((short) 161, this, titleHolder);
            return;
        }
        if (titleHolder == null) {
            return;
        }
        // A title not in tabList gives -1 and nothing changes.
        int tabIndex = TabSchemeUtils.findTabIndex(tabList, titleHolder.getTitle());
        if (tabIndex != -1) {
            switchNavTab(tabIndex, false);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSwitchMainLivePlayerEvent(SwitchQuataVanPlayerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 163);
        if (redirector != null) {
            redirector.redirect((short) 163, this, event);
            return;
        }
        // Only main-player switches refresh the page, and the page uses the manager's current main
        // stream id. quataVanPlayerMgr must be non-null at that point.
        if (!event.isMainPlayer) {
            return;
        }
        if (!isCurTopActivity()) {
            return;
        }
        final String newMainStreamId = quataVanPlayerMgr.getMainPlayerStreamId();
        if (!TextUtils.isEmpty(newMainStreamId)) {
            final String url = createOverLookPageUrl(newMainStreamId);
            refreshLiveOverLookPage(url);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
            @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The top view sits below the status bar; the ad view goes to the player.
        FullScreenHelper.getInstance()
                .setTransparentStatusBar(getActivity(), 1);
        final int marginTop = UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
        UIHelper.setMargins(topView, -100, marginTop, -100, -100);
        livePlayerMgr.setAdView3(detailAdView);
        liveAdaptiveFoldProxy.onFoldEnd();
    }

    @org.greenrobot.eventbus.Subscribe
    public void refreshLiveOverLookPage(EmptyMarker emptyMarker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 188);
        if (redirector != null) {
            redirector.redirect((short) 188, this, emptyMarker);
            return;
        }
        // Refreshes the overlook page for the current stream.
        final String url = createOverLookPageUrl();
        refreshLiveOverLookPage(url);
    }

    @org.greenrobot.eventbus.Subscribe
    public void showFloatDialog(FloatLiveInfo floatLiveInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 182);
        if (redirector != null) {
            redirector.redirect((short) 182, this, floatLiveInfo);
            return;
        }
        if (getFragmentManager() == null) {
            return;
        }
        // A new float dialog per event; floatBallListener clears the reference when it is
        // destroyed.
        floatH5Dialog = new FloatH5Dialog(getActivity(),
                floatH5Container, floatOutsideView);
        floatH5Dialog.setDestroyListener(floatBallListener);
        // 悬浮球距离顶部距离
        int topMargin = UIHelper.getContextScreenHeight(getContext()) - playerHeight + UIHelper.getStatusBarHeight(
                getContext());
        // topMargin uses the same formula as the vote dialog's height.
        String roomId = floatLiveInfo.getRoomId();
        floatH5Dialog.bindData(topMargin, roomId, floatLiveInfo.getFloatType());
        floatH5Dialog.show();
    }

    @org.greenrobot.eventbus.Subscribe
    public void showLiveOverLookLandDialog(PlaybackTracker tracker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 185);
        if (redirector != null) {
            redirector.redirect((short) 185, this, tracker);
            return;
        }
        // Only the top page, with no overlook dialog open, a URL and a live activity.
        if (!isCurTopActivity()) {
            return;
        }
        if (isH5MultiCameraDialogShowing()) {
            return;
        }

        String curOverLookUrl = createOverLookPageUrl();
        if (TextUtils.isEmpty(curOverLookUrl)) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        // The landscape dialog content is 375 dp high.
        int contentHeight = UIHelper.dpToPx(getContext(), 375.0F);
        liveStreamOverLookDialog = LiveStreamOverLookDialog.createLandDialog(
                getActivity(), contentHeight, curOverLookUrl, liveOverLookJsCb);
        liveStreamOverLookDialog.show();
    }

    @Override
    public void showPublishCommentDialog(int type, Object extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 153);
        if (redirector != null) {
            redirector.redirect((short) 153, this, type, extra);
            return;
        }
        // Type 2: option comment dialog in floatContainer; type 1: full comment dialog in a fresh
        // overlay; any other type does nothing.
        if (type == 2) {
            publishLiveCommentDialog = new OptionalCommentDialog(getActivity(),
                    floatContainer);
            if (liveDetailResponse != null && liveDetailResponse.publishLiveCommentInfo != null) {
                publishLiveCommentDialog.setTargetId(
                        liveDetailResponse.publishLiveCommentInfo.commentId);
            }
            if (liveDetailResponse != null) {
                ((OptionalCommentDialog) publishLiveCommentDialog).bind(
                        liveDetailResponse.publishLiveCommentInfo, bundleBean.pid);
            }
        } else if (type == 1) {
            ViewGroup commentFloatContainer = getCommentFloatContainer();
            if (commentFloatContainer == null) {
                return;
            }

            publishLiveCommentDialog = new LiveCommentDialog(getActivity(),
                    this, commentFloatContainer, heightProvider);
            if (liveDetailResponse != null && liveDetailResponse.publishLiveCommentInfo != null) {
                publishLiveCommentDialog.setTargetId(
                        liveDetailResponse.publishLiveCommentInfo.commentId);
            }

            if (liveDetailResponse != null
                    && liveDetailResponse.publishLiveCommentInfo != null) {
                ((LiveCommentDialog) publishLiveCommentDialog).setPid(bundleBean.pid);
                ((LiveCommentDialog) publishLiveCommentDialog).bindCommentInfo(
                        liveDetailResponse.publishLiveCommentInfo,
                        livePollResponse == null ? null : livePollResponse.aiCommentInfo);
                ((LiveCommentDialog) publishLiveCommentDialog).setExtra(extra);
            }
        } else {
            return;
        }

        // Shown only with a live activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            publishLiveCommentDialog.show();
        }

        // With a comment page, it listens to publishes and the option panel closes.
        if (liveCommentTabFragment != null) {
            publishLiveCommentDialog.setPublishListener(liveCommentTabFragment);
            isOptionCommentShow = false;
            liveCommentTabFragment.showOptionCommentPanel(false);
            if (bottomView != null) {
                bottomView.setCommentWordAlpha(false);
            }
        }
    }

    @Override
    public void showShopping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 156);
        if (redirector != null) {
            redirector.redirect((short) 156, this);
            return;
        }
        // Opens the selling action URL as a product page when the poll has one.
        if (livePollResponse != null
                && livePollResponse.sellingInfo != null
                && livePollResponse.sellingInfo.actionUrl != null) {
            LiveRoomRouter.INSTANCE.openPageWithType(getContext(),
                    livePollResponse.sellingInfo.actionUrl.url, LiveFloatType.Type.PRODUCT);
        }
    }

    public void switchQuataVanMode(VideoInfo liveVideoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, liveVideoInfo);
            return;
        }
        // isMultiVideo is set before the status check, so it stays true even when nothing is added
        // off air.
        isMultiVideo = true;
        if (liveStatus != 2) {
            return;
        }
        VideoInfo currentVideoInfo = null;
        // The single player stops and goes inactive; its stream becomes the multi-view's first
        // player.
        if (livePlayerMgr != null) {
            livePlayerMgr.stop();
            livePlayerMgr.setActive2(false);
            currentVideoInfo = livePlayerMgr.applyStreamToVideo(curLiveVideoInfo,
                    curLiveStreamInfo);
        }

        // On first use the manager is built with the poster, the main-stream listener and the
        // current single stream as its first player.
        if (quataVanPlayerMgr == null) {
            quataVanPlayerMgr = new QuataVanPlayerMgr(this, multiPlayerContainer);
            quataVanPlayerMgr.setBackgroundUrl(liveDetailResponse.posterUrl);
            quataVanPlayerMgr.setMainStreamListener(quataVanPlayerListener);
            quataVanPlayerMgr.addLivePlayer(currentVideoInfo);
            quataVanPlayerMgr.setPlayersChangedListener(onUpdateListListener);
        }
        // The new stream is added and the multi container replaces the single one.
        quataVanPlayerMgr.addLivePlayer(liveVideoInfo);
        multiPlayerContainer.setVisibility(View.VISIBLE);
        playContainer.setVisibility(View.GONE);
        updateMultiBtnVisible();
        AudioTimerDialogManager.getInstance().setQuataVanPlayerPlaying(true);
    }

    public boolean tryShowJoinLotteryView(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 75);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 75, this, pid);
        }
        // Only a resumed page with an activity can show it.
        if (!isResumed() || getActivity() == null) {
            return false;
        }
        // Portrait uses the entry view unless the fragment is idle; other orientations use the
        // player's overlay unless the popup is disabled.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (LiveTabLayoutHelper.isFragmentIdle(this)) {
                return false;
            }
            getJoinLotteryViewSafely().show();
        } else {
            if (PlayerUtils.isJoinLotteryPopupDisable(livePlayerMgr.getPlayerContext(),
                    multiPlayerContainer)) {
                return false;
            }
            livePlayerMgr.showLotteryOverlay();
        }
        return true;
    }

    public void updateValidInteractInfo(InteractInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 73);
        if (redirector != null) {
            redirector.redirect((short) 73, this, info);
            return;
        }
        // The player and the lottery entry both get the active entry.
        if (livePlayerMgr == null) {
            return;
        }
        livePlayerMgr.updateInteractInfo(info);
        updateJoinLotteryView(info);
    }

    private void refreshLiveOverLookPage(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 189);
        if (redirector != null) {
            redirector.redirect((short) 189, this, url);
            return;
        }
        // Needs a non-empty URL, a live activity and a showing dialog.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (liveStreamOverLookDialog != null && liveStreamOverLookDialog.isShowing()) {
            liveStreamOverLookDialog.refreshPage(url);
        }
    }

    private String createOverLookPageUrl(String newMainStreamId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 187);
        if (redirector != null) {
            return (String) redirector.redirect((short) 187, this, newMainStreamId);
        }
        // Null without a base URL; otherwise pid and streamid are appended raw, so stream id s1
        // gives the base URL with pid and streamid=s1 added.
        if (TextUtils.isEmpty(liveOverLookPageUrl)) {
            return null;
        }

        UrlBuilder urlBuilder = new UrlBuilder(liveOverLookPageUrl);

        if (bundleBean != null) {
            urlBuilder = urlBuilder.appendRawParam("pid", bundleBean.pid);
        }

        urlBuilder = urlBuilder.appendRawParam("streamid", newMainStreamId);
        return urlBuilder.getUrl();
    }

    private void updateJoinLotteryView(InteractInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 74);
        if (redirector != null) {
            redirector.redirect((short) 74, this, info);
            return;
        }
        // Inflates the lottery view if needed and passes the entry.
        getJoinLotteryViewSafely().updateData(info);
    }
    /**
     * Bundle kept on the fragment; nothing in this class reads it.
     */
    public Bundle bundleInfo = new Bundle();
    /**
     * Free-ad toast waiting for the next definition animation end; empty when none.
     */
    public String toastContent = "";
    /**
     * VIP definition toast waiting for display; empty when none.
     */
    public String definitionToast = "";
    /**
     * VIP video toast waiting for display; empty when none.
     */
    public String vidToast = "";


    /**
     * Callback that receives a string result.
     */
    public interface ResultCallback {
        /**
         * Receives one string result.
         */
        void onResult(String result);
    }
}
