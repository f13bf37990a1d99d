package com.tencent.videolite.android.business.videodetail.portrait;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.page.PageSwitchObserver;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitModel;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitClearModeGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitLongPressGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.portrait.widget.PortraitLayoutManager;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.ui.FullNavPortraitVideoListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.NavPortraitDetailVideoListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.NewPortraitDetail724NewsListDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitDetailVideoListDialog;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.PortraitBundleBean;
import java.util.List;
import java.util.Map;
import app.videodetail.portrait.PortraitVideoDataCenter;
import videodetail.portrait.item.PortraitVideoItem;
import portrait.player.PortraitPlayerHelper;
import portrait.preload.PortraitPreloadManager;
import app.video.preload.PortraitPreloadListener;
import videodetail.portrait.player.PlayerSpeedCache;
import app.feed.model.SimpleItem;
import login.callback.LoginCallback;
import app.ui.util.DeviceUtils;
import app.ui.util.NumberParser;
import app.touch.ToggleListener;
import androidx.annotation.Nullable;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowCommentListDialogEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;
import app.impression.report.ImpressionHelper;
import app.config.flags.KvConfig;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;
import app.model.comment.CommentDetail;
import java.util.HashMap;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;
import java.util.ArrayList;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.ui.util.UriUtils2;
import portrait.player.PortraitPlayerUtils;
import app.forward.builder.ForwardBeanFactory;
import app.watchrecord.WatchRecordFactory;
import app.listener.ReservedHolder;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.videodetail.portrait.data.RequestPageTurnDirection;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitFollowGuideMgr;
import org.greenrobot.eventbus.EventBus;
import app.ai.digest.markdown.PageIdProvider;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.listener.BooleanCallback;
import app.touch.BoolStateSubject;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.pelvania.yangshipin.app.androidp.framework.NavPortraitContentFragment;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.observer.TBean;
import com.tencent.videolite.android.business.framework.model.item.CPTwoPosterModel;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import app.ui.util.ActivityTracker;
import app.dlna.ServiceRegistry;
import app.dlna.DlnaController;
import videodetail.portrait.player.PortraitPlayerManager;
import app.activity.util.ActivityMonitor;
import app.route.SchemeRouter;
import app.albedor.TargetHolder;
import com.tencent.videolite.android.business.videodetail.LoginSuccessEvent;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.CutVideoPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PorUpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowProjectTvDialog;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.HidePortraitDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowAIListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowNavPortraitVideoListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortrait724NewsListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitMoreDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitVideoListAiNextEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitVideoListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPublishCommentDialogEvent;
import com.tencent.videolite.android.util.FullScreens;
import app.touch.PlayerDispatcher;
import app.videodetail.holder.TitleHolder;
import videodetail.portrait.state.SecondNavInfo;
import org.greenrobot.eventbus.ThreadMode;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.videodetail.portrait.player.PortraitPlayerMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoGuideTickEvent;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import n.z.h0.a.t0.report.ReportBean;
import app.net.util.NetworkUtil;
import app.player.util.VibrationHelper;
import app.video.preload.PortraitPreloader;
import android.content.DialogInterface;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationActorsDialog;
import com.tencent.videolite.android.component.player.common.event.playerevents.NewContinueCastBeginEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PortraitChangeCastDeviceEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import app.config.flags.RemoteConfig;
import app.zalrezo.model.SelectableItem;
import java.util.Objects;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import app.account.AccountManager;
import n.z.h0.a.watchrecord.WatchRecordLogic;

/**
 * Implements three callback roles: it receives synced pages from PortraitVideoDataObserver, opens
 * the co-creation actor dialog for CoCreationIcc, and handles the page focus, attach and detach
 * calls that onPageScrollListener forwards as a PortraitPagerListener.
 */
public class PortraitCenterCommonFragment extends CommonFragment
        implements PortraitVideoDataObserver.VideoDataListener, CoCreationIcc, PortraitPagerListener {

    /**
     * Assigned in the static initializer below. If a redirector takes over that block, the
     * assignment is skipped and the tag stays null; in this class the tag is only passed to log
     * calls.
     */
    public static String TAG;

    /**
     * A two-second constant, the same length as one alpha pulse that requestNextData runs on its
     * target view.
     */
    public static final long ANIM_DURATION = 2000L;

    /**
     * Set by handelAiNextData to the VideoInfo built for index 0 of the response, so it points at
     * the first video of the collection most recently swapped in.
     */
    public VideoInfo firstVideoInfo;

    //portrait
    public ImpressionRecyclerView recyclerView;

    /**
     * Play timing pair read by reportPlayFinish: starTime is stamped on VIDEO_PREPARED and on the
     * first PLAYING tick, endTime on PAUSING_BY_USER or STOP_PLAY. With starTime 10000 and endTime
     * 25500, the reported play_time is 15500 / 1000 = 15 seconds.
     */
    public long starTime;

    public long endTime;

    /**
     * Created in initRefreshManager with this fragment's hash code. seekBarInterceptListener turns
     * its vertical scrolling off while the shared toggle is enabled, and several methods use it to
     * jump back to lastPosition.
     */
    public PortraitLayoutManager portraitLayoutManager;

    /**
     * Pull-to-refresh container found in initView. hideDialog also hands it to PageSwitchObserver
     * to report the page visible again once dialogs close.
     */
    public SwipeToLoadLayout swipeToLoadLayout;

    public RefreshManager mRefreshManager; //刷新管理器

    /**
     * Built in initRefreshManager from three footer strings (refreshing, empty, retry) and black
     * text, then given to the RefreshManager.
     */
    public LoadingMoreModel loadingMoreModel; // 加载更多的 Model

    /**
     * Back button found in initView. Its top margin is pushed below the status bar, and
     * refreshMoreSuccess hides it once earlier pages have been prepended.
     */
    public ImageView ivBack;

    // Fragment Item View相关代码由此view包裹
    public View rootView;
    /**
     * Collections the user can step through. It is filled from the current video's CpCidData when
     * isNavAIList holds, and requestNextData finds the current collection in it by matching
     * dataKey against the video's sid.
     */
    public List<NavItem> navItemList;
    /**
     * List dialogs tracked so that hideDialog can close whichever is showing.
     * showMoreVideoListDialog replaces this one on every call, while the full nav dialog is
     * rebuilt only when the old one is not showing.
     */
    public PortraitDetailVideoListDialog portraitDetailVideoListDialog;
    public NavPortraitDetailVideoListDialog navPortraitDetailVideoListDialog;
    public FullNavPortraitVideoListDialog fullNavPortraitVideoListDialog;

    /**
     * Read only by preloadLastPage, which calls it without a null check, so it must be assigned
     * before that callback can fire.
     */
    public PortraitPreloadManager preloadManager;

    /**
     * Trace id from the bundle's unique_id. Each VideoInfo built in handelAiNextData,
     * syncVideoData and syncLastPageVideoData carries it as the unique_id player report parameter.
     */
    public String mVideoTraceId;

    /**
     * Copied from the tracked activity's secondaryName in onCreate; it stays -1 when no tracker
     * info exists.
     */
    public int mPlayableCardType = -1;

    /**
     * Route path from the activity tracker. onPorUpdatePlayerStateEvent skips watch-record updates
     * entirely when it equals ActivityTracker.OLD_VIDEO_ACTIVITY.
     */
    public String mFrom;

    public String requestServerFrom; //请求接口需要的from
    /**
     * Server source taken from the last ShowCommentListDialogEvent and passed into the comment
     * list and publish dialogs. It is separate from requestServerFrom, which goes into list
     * requests.
     */
    public String serverFrom;

    // 请求下一页的上下文
    public String refreshContext = "";
    // 拉请求下一页使用的分页参数。
    public String pageContext = "";
    // 是否还有下一页，1: 有
    public byte hasNextPage;
    // 是否还有前一页，1: 有
    public byte hasPrePage;
    // 当前下载 videoList 请求的参数 start
    // 竖屏拉取请求类型
    public int currentMode;
    /**
     * When true and the parent is a PortraitDetailCommonFragment, getPlayerContext returns the
     * parent's player context instead of the current page's. tryPlayVideoOnPageVisible and
     * updateLoopState then take their feed-player branch.
     */
    public boolean isFirstFeedVideoShow;
    /**
     * Guards starTime so that only the first PLAYING tick after creation stamps it; later ticks
     * leave it for VIDEO_PREPARED to update.
     */
    public boolean isFirstFlag = true;
    /**
     * 当前页面是否可见
     */
    public boolean isVisible;
    /**
     * Raised by mLoginCallback on a successful login. It is lowered at the end of
     * onFragmentVisible, after tryPlayVideoOnPageVisible has used it to give a VIP video a delayed
     * restart.
     */
    public boolean isLoginChange = false;
    /**
     * requestNextData proceeds only while this is true and clears it before each collection
     * request, so a second request cannot start until the flag is set again.
     */
    public boolean isLoadSuccess = false;
    /**
     * Route URL from the tracker. onCreate parses its query into mExpansionMap and builds
     * portraitBundleBean from a jump intent for it.
     */
    public String mUrl;
    /**
     * Used both as the scroll target when the screen style changes and to keep a guide from
     * reappearing at the position it already showed on.
     */
    // 上一次滑动处于的位置
    /**
     * Holds the recycler position restored when the page becomes visible again. Values of -1 or
     * lower skip the restore.
     */
    // 记录上一次播放的位置
    public int lastPosition;
    /**
     * Request object reused across page loads. createHttp creates it lazily and rewrites its
     * paging fields per mode, while requestNextData and handelAiNextData replace it outright when
     * switching collections.
     */
    public PortraitVideoListRequest mFeedListRequest;
    /**
     * Query parameters of mUrl. They go out with the first request, but createHttp sets them to
     * null for forward and backward page turns, and preloadLastPage does the same.
     */
    public Map<String, String> mExpansionMap;

    public String mBundleCid; // cid，取自PortraitBundleBean.pageContext
    /// bundle 初始数据
    public String mBundleVid;
    public String mBundleLid; // lid，取自PortraitBundleBean.pageContext
    /**
     * getCollectionId prefers this over mBundleCid, and requestNextData overwrites it with the
     * dataKey of the collection it requests.
     */
    public String mBundleSid; // seriesid，取自PortraitBundleBean.pageContext

    /**
     * Assigned in onActivityCreated. initRefreshManager and the login dialogs read it, so they
     * depend on that callback having run.
     */
    public Activity mActivity;

    public ViewGroup mActivityContentView; // Activity的content view

    /**
     * Registered with the hosting CommonActivity in onCreate and unregistered in onDestroy. It
     * consumes a back press only when it takes the current page out of clear mode.
     */
    public CommonActivity.BackPressListener mBackPressProxy;

    /**
     * 当前传入的vid的数据信息
     */
    public VideoData currentVideoData;
    /**
     * Hash of the detail fragment this page belongs to, read from the TBean argument.
     * isCurrentFragment compares the top fragment's hash code against it.
     */
    public int currentPortraitDetailFrgHashCode;
    /**
     * Starts as mBundleVid and is replaced by the focused page's vid in pageSelected.
     * onPorUpdatePlayerStateEvent ignores states for other vids by comparing against it.
     */
    public String currentPlayingVid; // 当前播放的视频ID
    /**
     * 当前的竖屏播放View
     */
    public PortraitView currentPortraitView;

    public CommonEmptyView emptyView; // ui组件

    /**
     * Comment-jump parameters copied from portraitBundleBean in onCreate; they stay null when the
     * route bundle cannot be parsed.
     */
    public String target_id;
    public String parent_id;
    public String object_id;
    public String object_type;
    public String comment_id;
    /**
     * Copied from the bundle in onCreate. showCommentListDialog sets it to the string true when a
     * comment target exists but the video has no objectId to open the list with.
     */
    public String commentClick;
    public String actionType;
    /**
     * A non-empty value means a list dialog should open for the first video. showMoreVideoList
     * returns early while it is empty and clears it after opening, so the dialog opens at most
     * once per value.
     */
    public String showMoreVideoList;
    public String jumpComment;
    public VideoCommentDialog videoCommentDialog;// 评论dialog
    public PublishCommentViewFragment publishCommentPopupWindow;// 发布评论dialog
    /**
     * Kept while the rename dialog is open. onDlnaDeviceRenameEvent drops the reference when an
     * event reports the rename done.
     */
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    /**
     * Cleared by the dismiss listener set in show724NewsListDialog, so a non-null value means a
     * dialog was created and not yet dismissed.
     */
    public NewPortraitDetail724NewsListDialog portraitDetail724NewsListDialog;
    // 当前下载 videoList 请求的参数 end

    // 是否从专辑来
    public boolean isFromCPPage;
    /**
     * Target index for the slide-mode scroll; needScroll requires it to be zero or more.
     * requestNextData sets it to 0, and syncLastPageVideoData sets it to the number of items
     * prepended.
     */
    public int scrollToPos = -1;
    /**
     * Index in navItemList of the collection last requested by requestNextData.
     */
    public int requestPosition = 0;
    /**
     * When set, the next pageSelected skips its two gesture reports and clears the flag, and
     * handleRightFragment refreshes the follow-actor request for the new page.
     */
    public boolean firstScrollToOtherPos = false;
    public PortraitGuideView guideView;            //提示轮播引导页
    /**
     * Pulse animation started by requestNextData on the tapped view. It repeats without end until
     * cancelled, and its cancel listener restores full alpha.
     */
    public ObjectAnimator objectAnimator;
    /**
     * Route bundle parsed in onCreate; it is null when parsing fails. Readers such as
     * handelAiNextData, updateCidIfEmpty and setSchemaPositionIfNeeded check for that first.
     */
    public PortraitBundleBean portraitBundleBean;
    /**
     * Full-screen FrameLayout added to the activity content by getFloatViewContainer. Later
     * dialogs reuse it, and only its margins change.
     */
    public ViewGroup portraitContainer;
    /**
     * Overlay above the dialog area, created by getPortraitTopContainer; tapping it hides the open
     * list dialogs.
     */
    public ViewGroup portraitTopContainer;

    /**
     * Consumed by the next pageSelected, which then marks the quick preview for hiding, forces a
     * reload and seeds the start position from getQuickVideoPosition.
     */
    public boolean needUpdateVideoInfo = false;

    // 专辑页进来的dataKey
    public String initDataKey = "";
    /**
     * 是否可以循环播放
     */
    public boolean canLoopPlay = false;
    /**
     * Observer registered with BoolStateSubject in initDataAndListener. While enabled, page
     * scrolling and pull-to-refresh are both turned off; when disabled, scrolling returns and
     * pull-to-refresh comes back only if hasPrePage is 1. It dereferences mRefreshManager, so the
     * subject must not fire before initRefreshManager has run.
     */
    public ToggleListener seekBarInterceptListener = new ToggleListener(
        ) {
        @Override
        public void onEnabledChanged(boolean enabled) {
            if (portraitLayoutManager != null) {
                portraitLayoutManager.setCanVerticalScroll(!enabled);
            }
            if (enabled) {
                mRefreshManager.getRefreshLayout().setRefreshEnabled(false);
            } else {
                mRefreshManager.getRefreshLayout().setRefreshEnabled(hasPrePage == 1 ? true : false);
            }

        }
    };
    // 是否可以左滑
    public boolean leftScrollEnable = true;
    /**
     * Raised by processFailed for a failed next-page load. pageSelected then fully reloads the
     * page above the end when the user lands there.
     */
    public boolean requestMoreFail = false;
    // 是否需要重新加载
    public boolean needReload = false;
    /**
     * Quick preview video; isNeedUpdatePrePageCurrent compares its vid with the focused page's
     * vid.
     */
    public VideoInfo quickVideoInfo;
    /**
     * Start position that pageSelected writes into the focused video after getQuickVideoPosition
     * runs.
     */
    public long quickPortraitSeekTo;
    /**
     * Set by pageSelected during a quick switch. The next VIDEO_PREPARED event clears it and calls
     * hideQuickPortraitView(true).
     */
    public boolean needHideQuickPortrait = false;
    public PortraitLongPressGuideView portraitLongPressGuideView;
    public PortraitClearModeGuideView portraitClearModeGuideView;  // 全屏左右滑动提示引导页
    public PortraitVideoListRequest portraitVideoListRequest;
    /**
     * Only a successful login (retCode 0) sets isLoginChange; logouts and failed logins change
     * nothing.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int retCode, String retMsg) {
            if (retCode == 0) {
                isLoginChange = true;
            }
        }

        @Override
        public void onLogout(LoginType loginType, int retCode) {

        }
    };
    /**
     * Routes layout manager callbacks. Focus changes go to pageSelected, attach to pageRelease,
     * detach to samePageSelected and clicks to initComplete, while reset and release bracket a
     * drag by toggling the player's dragging flag.
     */
    public PortraitPreloadListener onPageScrollListener = new PortraitPreloadListener() {
        @Override
        public void onItemSelected(final int position) {
            // Forcing a reload makes the following pageSelected restart the video with
            // playVideoInternal instead of resuming it.
            needReload = true;
            scrollToPos(position);
        }


        @Override
        public void onReset() {
            if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null) {
                // The dragging flag is set before updateLoopState, so the
                // PlayNextSwitchChangeEvent it posts is handled while the drag shows in the player
                // info.
                getPlayerContext().getPlayerInfo().setPortraitScrollDragging(true);
            }
            updateLoopState();
        }

        @Override
        public void onItemAttached(int position, View itemView) {

            pageRelease(position, itemView);
        }

        @Override
        public void onItemDetached(int position, final View itemView) {

            samePageSelected(position, itemView);
        }

        @Override
        public void onRelease() {
            // Clears only when a drag was recorded, so a release without a preceding reset posts
            // no extra loop-state event.
            if (getPlayerContext() != null && getPlayerContext().getPlayerInfo() != null && getPlayerContext().getPlayerInfo().isPortraitScrollDragging()) {
                getPlayerContext().getPlayerInfo().setPortraitScrollDragging(false);
                updateLoopState();
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            initComplete(v, position);

        }

        @Override
        public void onItemFocusChanged(int position, boolean hasFocus, View view) {
            pageSelected(position, hasFocus, view);
        }
    };

    // Every method first defers to a hot-patch redirector when one is registered.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 151);
        if (redirector != null) {
            redirector.redirect((short) 151);
        } else {
            TAG = "Portrait_PortraitCenterCommonFragment";
        }
    }

    /**
     * Returns the shared container for floating list dialogs, placed by layoutMode: 1 puts its top
     * at the player height from getTopMargin, 2 leaves a 428dp band at the bottom, 3 insets 60dp
     * from the left, and 4 uses the whole content area; other values keep zero margins. It returns
     * null if the activity is gone before the container was ever created.
     */
    private ViewGroup getFloatViewContainer(int layoutMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 86);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 86, this, layoutMode);
        }
        if (!(getActivity() == null || getActivity().isFinishing())) {
            FrameLayout frameLayout =
                    (FrameLayout) getActivity().findViewById(android.R.id.content);
            // The container is added to the content view once; later calls only rewrite its
            // margins, so switching modes moves one view instead of stacking new ones.
            if (this.portraitContainer == null) {
                this.portraitContainer =
                        new FrameLayout(getActivity());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(-1, -1);
                if (layoutMode == 1) {
                    layoutParams.topMargin = getTopMargin();
                    layoutParams.leftMargin = 0;
                } else if (layoutMode == 3) {
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = AppUIUtils.dip2px(60.0f);
                } else if (layoutMode == 2) {
                    // On a 2400 px tall screen at density 3, 428dp is 1284 px, so the top margin
                    // becomes 1116 px.
                    layoutParams.topMargin =
                            UIHelper.getContextScreenHeight(
                                    getActivity()) - AppUIUtils.dip2px(428.0f);
                    layoutParams.leftMargin = 0;
                } else if (layoutMode == 4) {
                    layoutParams.topMargin = 0;
                    layoutParams.leftMargin = 0;
                }
                frameLayout.addView(this.portraitContainer, layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams2 =
                        (FrameLayout.LayoutParams) this.portraitContainer.getLayoutParams();
                if (layoutMode == 1) {
                    layoutParams2.topMargin = getTopMargin();
                    layoutParams2.leftMargin = 0;
                } else if (layoutMode == 3) {
                    layoutParams2.topMargin = 0;
                    layoutParams2.leftMargin = AppUIUtils.dip2px(60.0f);
                } else if (layoutMode == 2) {
                    layoutParams2.topMargin =
                            UIHelper.getContextScreenHeight(
                                    getActivity()) - AppUIUtils.dip2px(428.0f);
                    layoutParams2.leftMargin = 0;
                } else if (layoutMode == 4) {
                    layoutParams2.topMargin = 0;
                    layoutParams2.leftMargin = 0;
                }
                this.portraitContainer.setLayoutParams(layoutParams2);
            }
        }
        if (this.portraitContainer != null) {
            // Brought to the front on every call, so the container draws above content children
            // added since, such as guide views.
            this.portraitContainer.bringToFront();
        }
        return this.portraitContainer;
    }

    /**
     * Returns the tap-catching overlay over the area the dialog leaves free. Mode 1 makes it as
     * tall as the player, mode 2 as tall as the space above a 428dp bottom panel, and mode 3 full
     * height but stopping 315dp from the right edge. The layout is set only when the view is first
     * created, so a later call with a different mode keeps the first geometry.
     */
    private ViewGroup getPortraitTopContainer(int layoutMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 87);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 87, this, layoutMode);
        }
        if (!(getActivity() == null || getActivity().isFinishing())) {
            FrameLayout frameLayout =
                    (FrameLayout)
                            getActivity().findViewById(android.R.id.content);
            if (this.portraitTopContainer == null) {
                this.portraitTopContainer =
                        new FrameLayout(getActivity());
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(-1, -1);
                if (layoutMode == 1) {
                    layoutParams.height = getTopMargin();
                } else if (layoutMode == 2) {
                    layoutParams.height =
                            UIHelper.getContextScreenHeight(
                                    getActivity()) - AppUIUtils.dip2px(428.0f);
                } else {
                    if (layoutMode == 3) {
                        layoutParams.height = -1;
                        layoutParams.rightMargin = AppUIUtils.dip2px(315.0f);
                    }
                }
                frameLayout.addView(this.portraitTopContainer, layoutParams);
            }
            // The click listener is installed on each call; setting it again replaces the previous
            // one instead of adding a second.
            this.portraitTopContainer.setOnClickListener(
                    new View.OnClickListener() {
                        {
                            IPatchRedirector redirector2 =
                                    PatchRedirectCenter.getRedirector(5567, (short) 1);
                            if (redirector2 != null) {
                                redirector2.redirect(
                                        (short) 1,
                                        this,
                                        PortraitCenterCommonFragment.this);
                            }
                        }

                        @Override
                        public void onClick(View v) {
                            IPatchRedirector redirector2 =
                                    PatchRedirectCenter.getRedirector(5567, (short) 2);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 2, this, v);
                                return;
                            }
                            PortraitCenterCommonFragment.this.hideDialog();
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    });
        }
        return this.portraitTopContainer;
    }

    // 16:9 player height from the shorter screen side; a fixed height on foldables and tablets.
    private int getTopMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 88);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 88, this);
        }
        if (!DeviceUtils.isFoldDevice()
                && !DeviceUtils.isTabletScreen()) {
            // For a 1080 px short side this is 1080 * 9 / 16 = 607.5, truncated to 607 px.
            return (int) (UIHelper.getScreenMinSide(getActivity()) * 9 / 16.0f);
        }
        return AppUIUtils.dip2px(200.0f);
    }

    /**
     * Replaces the whole feed with a new collection's response. It records the request, switches
     * to mode 1003, clears the adapter and refresh holder, and copies paging. It then publishes
     * request and paging to PortraitVideoDataCenter, rebuilds one PortraitModel per template item
     * and scrolls if needScroll holds. Nothing happens when the recycler has no SimpleAdapter with
     * a data builder.
     */
    private void handelAiNextData(
            PortraitVideoListResponse portraitVideoListResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 108);
        if (redirector != null) {
            redirector.redirect((short) 108, this, portraitVideoListResponse);
            return;
        }
        // Keeping this request lets later page turns in createHttp continue from the new
        // collection.
        mFeedListRequest = portraitVideoListRequest;
        // Mode 1003 is one of the slide modes that needScroll accepts, so the scroll at the end
        // can run.
        currentMode = 1003;
        SimpleAdapter adapter =
                (SimpleAdapter) recyclerView.getAdapter();
        if (!(adapter == null || adapter.getDataBuilder() == null)) {
            // Removes the playback speed cached under the parent's hash before the old items go.
            PlayerSpeedCache.getInstance().removeSpeed(getPortraitDetailFrgHashCode());
            // Both the adapter's builder and the refresh manager's holder are emptied, item list
            // included, so old pages cannot come back from either copy.
            adapter.getDataBuilder().clear();
            if (mRefreshManager.getDataHolder().getDataBuilder() != null) {
                mRefreshManager.getDataHolder().getDataBuilder().clear();
                if (mRefreshManager.getDataHolder().getDataBuilder().getItemList() != null) {
                    mRefreshManager.getDataHolder().getDataBuilder().getItemList().clear();
                }
            }
            refreshContext = portraitVideoListResponse.paging.refreshContext;
            pageContext = portraitVideoListResponse.paging.pageContext;
            boolean r2 = false;
            hasPrePage = portraitVideoListResponse.paging.hasPrePage;
            // Load-more follows the response directly and is enabled only when hasNextPage is 1.
            mRefreshManager.setLoadMoreEnabled(
                    portraitVideoListResponse.paging.hasNextPage == 1);
            // The data center is keyed by the parent fragment's hash, so dialogs opened for the
            // same detail page see this request and paging.
            PortraitVideoDataCenter.getInstance().setRequest(
                    getPortraitDetailFrgHashCode(), portraitVideoListRequest);
            PortraitVideoDataCenter.getInstance().setPaging(
                    getPortraitDetailFrgHashCode(), portraitVideoListResponse.paging);
            PortraitVideoDataCenter.getInstance().applyResponseForPage(
                    getPortraitDetailFrgHashCode(),
                    1003,
                    portraitVideoListResponse);
            for (int i2 = 0; i2 < portraitVideoListResponse.data.size(); i2++) {
                TemplateItem templateItem =
                        portraitVideoListResponse.data.get(i2);
                // Picture-in-picture entry comes from the route bundle and is false when no bundle
                // was parsed.
                boolean needEnterPip = portraitBundleBean != null
                        ? portraitBundleBean.needEnterPip : false;
                VideoInfo videoInfo =
                        PortraitPlayerHelper.templateToVideoInfoWithPip(
                                templateItem,
                                portraitVideoListResponse.autoPlayNextVideo,
                                needEnterPip);
                // A digits-only playPosition such as 12000 becomes the start position. Values like
                // -5 or 1.5 fail isDigitsOnly and are ignored.
                if (needEnterPip
                        && !TextUtils.isEmpty(portraitBundleBean.playPosition)
                        && NumberParser.isDigitsOnly(portraitBundleBean.playPosition)) {
                    videoInfo.setCurrentPosition(
                            Long.parseLong(portraitBundleBean.playPosition));
                }
                // Cleared after the first item, so only index 0 is built with picture-in-picture
                // entry and the saved position.
                if (portraitBundleBean != null) {
                    portraitBundleBean.needEnterPip = false;
                }
                if (videoInfo != null) {
                    videoInfo.addPlayerReportParam(
                            "unique_id", mVideoTraceId);
                    // The last item of a final page (hasNextPage 0) is marked as having no next
                    // video.
                    if (portraitVideoListResponse.paging != null
                            && portraitVideoListResponse.paging.hasNextPage == 0
                            && i2 == portraitVideoListResponse.data.size() - 1) {
                        videoInfo.setHasNext(false);
                    }
                    if (i2 == 0) {
                        firstVideoInfo = videoInfo;
                    }
                    // Anonymous PortraitModel whose items are bound to the host fragment and carry
                    // the model under tag_wrapper, so an item can reach the model that wraps it.
                    SimpleModel<VideoInfo> portraitModel =
                            new PortraitModel(videoInfo) {
                                {
                                    IPatchRedirector redirector2 =
                                            PatchRedirectCenter.getRedirector(5570, (short) 1);
                                    if (redirector2 != null) {
                                        redirector2.redirect(
                                                (short) 1,
                                                this,
                                                PortraitCenterCommonFragment.this,
                                                videoInfo);
                                    }
                                }

                                @Override
                                public SimpleItem createItem() {
                                    IPatchRedirector redirector2 =
                                            PatchRedirectCenter.getRedirector(5570, (short) 2);
                                    if (redirector2 != null) {
                                        return (SimpleItem)
                                                redirector2.redirect((short) 2, this);
                                    }
                                    PortraitVideoItem portraitVideoItem =
                                            (PortraitVideoItem) super.createItem();
                                    portraitVideoItem.setHostFragment(
                                            PortraitCenterCommonFragment.this.getFragment());
                                    portraitVideoItem.setExtra("tag_wrapper", this);
                                    return portraitVideoItem;
                                }
                            };
                    // The group id becomes the server id. A duplicate value of 1 sets
                    // allowDuplicate to true, and any other value sets it to false.
                    portraitModel.setServerId(templateItem.groupId);
                    boolean z2 = true;
                    if (templateItem.duplicate != 1) {
                        z2 = false;
                    }
                    portraitModel.setAllowDuplicate(z2);
                    adapter.getDataBuilder().add(portraitModel);
                }
            }
            if (!(mRefreshManager == null || mRefreshManager.getDataHolder() == null)) {
                RefreshManager refreshManager = mRefreshManager;
                // Pull-to-refresh for earlier pages is enabled only when hasPrePage is 1.
                if (hasPrePage == 1) {
                    r2 = true;
                }
                refreshManager.setRefreshEnabled(r2);
            }
            // Both the simple adapter and the refresh manager's adapter are notified, since the
            // data was cleared and rebuilt in both.
            adapter.notifyChanged(adapter.getDataBuilder());
            mRefreshManager.getAdapter().notifyDataSetChanged();
            if (needScroll()) {
                scrollToPosAndLoadVideo();
            }
        }
    }

    /**
     * Closes whichever list dialogs are showing. The nav dialogs hide without animation, the plain
     * list through hide, and the news dialog allowing state loss so that it can run after state is
     * saved. It then reports the feed visible to PageSwitchObserver.
     */
    private void hideDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 102);
        if (redirector != null) {
            redirector.redirect((short) 102, this);
            return;
        }
        if (!(navPortraitDetailVideoListDialog == null || !navPortraitDetailVideoListDialog.isShowing())) {
            navPortraitDetailVideoListDialog.hideAnimation(false);
        }
        if (!(fullNavPortraitVideoListDialog == null || !fullNavPortraitVideoListDialog.isShowing())) {
            fullNavPortraitVideoListDialog.hideAnimation(false);
        }
        if (!(portraitDetailVideoListDialog == null || !portraitDetailVideoListDialog.isShowing())) {
            portraitDetailVideoListDialog.hide();
        }
        if (!(
                portraitDetail724NewsListDialog == null
                        || !portraitDetail724NewsListDialog.isVisible())) {
            portraitDetail724NewsListDialog.dismissAllowingStateLoss();
        }
        PageSwitchObserver.getInstance().onPageViewVisible(swipeToLoadLayout);
    }

    /**
     * True only for a non-empty dialog item list whose itemListType is 1 or 2. isNavAIList covers
     * type 0, and showMoreVideoList uses both to choose the dialog.
     */
    private boolean isFullList(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 44);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 44, this, videoInfo);
        }
        if (videoInfo == null
                || videoInfo.getPortraitDialogData() == null
                || videoInfo.getPortraitDialogData().itemList == null
                || videoInfo.getPortraitDialogData().itemList.size() <= 0
                || (videoInfo.getPortraitDialogData().itemListType != 1
                        && videoInfo.getPortraitDialogData().itemListType != 2)) {
            return false;
        }
        return true;
    }

    /**
     * Turns off seeking to the route's schema position on the page being left, so the jump from
     * the link applies only to the first play of that video.
     */
    private void clearSchemaPosition(PortraitView portraitView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, portraitView);
            return;
        }
        if (portraitView != null
                && portraitView.getCurrentVideoInfo() != null) {
            VideoInfo currentVideoInfo = portraitView.getCurrentVideoInfo();
            if (currentVideoInfo.isAllowSeekToSchemaPosition()) {
                currentVideoInfo.setAllowSeekToSchemaPosition(false);
            }
        }
    }

    /**
     * True when no vertical guide exists or it was shown at a position other than lastPosition, so
     * a guide does not come back on the page where one already ran.
     */
    private boolean isValidShowPosition() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 84);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 84, (Object) this)).booleanValue();
        }
        return this.guideView == null || this.guideView.getPresentPosition() != this.lastPosition;
    }

    private boolean isVerticalGuideViewShowing() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 85);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 85, (Object) this)).booleanValue();
        }
        return this.guideView != null && this.guideView.isGuideAnimating();
    }

    /**
     * Shows the one-time clear-mode guide. showGuideViewIfNeeded passes the clear-mode switch
     * first and the vertical-scroll switch second, so the guide needs the first on and the second
     * off, the page resumed and playing, and no vertical guide animating. It returns true whenever
     * those checks pass, even in picture-in-picture where nothing is added, which stops the caller
     * from trying the next guide.
     */
    private boolean playClearModeGuide(Boolean isDataResultSuccess, Boolean isCurrentHidden) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 82);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 82, this, isDataResultSuccess, isCurrentHidden)).booleanValue();
        }
        if (isDataResultSuccess.booleanValue() && !isCurrentHidden.booleanValue() && isResumed() && !KvConfig.scratchFlagSix && !isVerticalGuideViewShowing() && isValidShowPosition() && PortraitClears.isValidPlayState(this.currentPortraitView)) {
            if (getActivity() != null && !PipControllerUtils.isInPip(getActivity())) {
                // Setting the flag before adding the view marks the guide as shown, and from then
                // on it also blocks the long-press guide.
                KvConfig.scratchFlagSix = true;
                this.portraitClearModeGuideView = new PortraitClearModeGuideView(getActivity());
                this.portraitClearModeGuideView.setPortraitGuideListener(getPortraitDialogViewListener());
                this.mActivityContentView = (ViewGroup) getActivity().findViewById(android.R.id.content);
                this.mActivityContentView.addView(this.portraitClearModeGuideView);
                this.portraitClearModeGuideView.showGuideIfAllowed();
            }
            return true;
        }
        return false;
    }

    /**
     * Shows the long-press guide. The caller passes the long-press, clear-mode and vertical-scroll
     * switches in that order, so the guide needs the first on and the other two off. It does not
     * set scratchFlagSix itself, so it may show again on a later page while the position check
     * passes.
     */
    private boolean playLongPressGuide(boolean isDataResultSuccess, boolean isCurrentHidden, boolean inPipMode) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 83);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 83, new Object[]{this, Boolean.valueOf(isDataResultSuccess), Boolean.valueOf(isCurrentHidden), Boolean.valueOf(inPipMode)})).booleanValue();
        }
        if (isDataResultSuccess && !isCurrentHidden && !inPipMode && isResumed() && !KvConfig.scratchFlagSix && isValidShowPosition() && PortraitClears.isValidPlayState(this.currentPortraitView)) {
            if (getActivity() != null && !PipControllerUtils.isInPip(getActivity())) {
                this.portraitLongPressGuideView = new PortraitLongPressGuideView(getActivity());
                this.portraitLongPressGuideView.setPortraitGuideListener(getPortraitDialogViewListener());
                this.mActivityContentView = (ViewGroup) getActivity().findViewById(android.R.id.content);
                this.mActivityContentView.addView(this.portraitLongPressGuideView);
                this.portraitLongPressGuideView.showGuideIfAllowed();
            }
            return true;
        }
        return false;
    }

    /**
     * Opens the reply popup for a tapped comment, asking for login first when needed. After a
     * successful login, the popup opens for the same comment.
     */
    private void onClickPublishReplyCommentExpand(CommentDetail clickCommentDetail) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 117);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 117, this, clickCommentDetail);
        } else if (getActivity() != null && !getActivity().isFinishing() && clickCommentDetail != null) {
            if (LoginServer.getInstance().isLoggedIn()) {
                publishReplyCommentPopup(clickCommentDetail);
            } else {
                LoginServer.getInstance().login(this.mActivity, "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                    {
                        IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5574, (short) 1);
                        if (patchRedirector2 != null) {
                            patchRedirector2.redirect((short) 1, this, PortraitCenterCommonFragment.this, clickCommentDetail);
                        }
                    }

                    @Override
                    public void onSuccess(LoginType from) {
                        IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5574, (short) 2);
                        if (patchRedirector2 != null) {
                            patchRedirector2.redirect((short) 2, (Object) this, (Object) from);
                        } else if (clickCommentDetail != null) {
                            PortraitCenterCommonFragment.this.publishReplyCommentPopup(clickCommentDetail);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the reply popup and shows it on the fragment manager. When a current vid is known, it
     * is written into the detail's content field before the popup is built.
     */
    private void publishReplyCommentPopup(CommentDetail destCommentDetail) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 118);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 118, this, destCommentDetail);
            return;
        }
        if (this.currentVideoData != null && !TextUtils.isEmpty(this.currentVideoData.vid)) {
            destCommentDetail.content = this.currentVideoData.vid;
        }
        this.publishCommentPopupWindow = new PublishCommentViewFragment(destCommentDetail, "page_player_vertical", getPortraitDialogViewListener());
        if (getActivity() != null && !getActivity().isFinishing() && getFragmentManager() != null) {
            this.publishCommentPopupWindow.show(getFragmentManager(), "publishCommentPopupWindow");
        }
    }

    /**
     * Applies full screen again after a fold or size change while the player is in PORTRAIT_LW
     * style. For the first feed video the parent's player context posts the event; otherwise the
     * layout first jumps back to lastPosition, so the event reaches the page on screen.
     */
    private void refreshOnScreenChanged() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 126);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 126, (Object) this);
            return;
        }
        if (this.isFirstFeedVideoShow && (getParentFragment() instanceof PortraitDetailFragment)) {
            PortraitDetailFragment portraitDetailFragment = (PortraitDetailFragment) getParentFragment();
            if (this.currentPortraitView != null && this.currentPortraitView.getPlayContext() != null && portraitDetailFragment.getZalreZoContext() != null && portraitDetailFragment.getZalreZoContext().getPlayerInfo() != null && portraitDetailFragment.getZalreZoContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                portraitDetailFragment.getZalreZoContext().getGlobalEventBus().post(new UpdateFullScreenEvent(this.currentPortraitView.getPlayContext().getVideoInfo()));
            }
        } else if (this.currentPortraitView != null && this.currentPortraitView.getPlayContext() != null && this.currentPortraitView.getPlayContext().getPlayerInfo() != null && this.currentPortraitView.getPlayContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            this.portraitLayoutManager.scrollToPosition(this.lastPosition);
            this.currentPortraitView.getPlayContext().getGlobalEventBus().post(new UpdateFullScreenEvent(this.currentPortraitView.getPlayContext().getVideoInfo()));
        }
    }

    /**
     * Called from onCreate. The proxy returns true, consuming the back press, only when
     * exitIfInPortraitClearMode reports that it left clear mode; otherwise the activity handles
     * back as usual.
     */
    private void registerBackPressProxy() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, (Object) this);
            return;
        }
        // Back press leaves the portrait clear mode first, if it is active
        this.mBackPressProxy = () -> {
            IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5586, (short) 147);
            if (patchRedirector2 != null) {
                return ((Boolean) patchRedirector2.redirect((short) 147, (Object) this)).booleanValue();
            }
            if (PortraitClears.exitIfInPortraitClearMode(this.currentPortraitView, false)) {
                return true;
            }
            return false;
        };
        // The cast assumes a CommonActivity host; with no activity yet, nothing is registered.
        CommonActivity commonActivity = (CommonActivity) getActivity();
        if (commonActivity != null) {
            commonActivity.registerBackPressProxy(this.mBackPressProxy);
        }
    }

    /**
     * Reports one impression of the vertical novice guide. udf_kv holds the element id and a
     * cur_pg map with the previous page id, page depth and page_player_vertical, and the common
     * report params are merged in at the top level.
     */
    private void reportGuideView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 141);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 141, (Object) this);
            return;
        }
        Map<String, Object> reportData = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "vertical_novice_guide");
        reportData.put("udf_kv", udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "page_player_vertical");
        udf_kv.put("cur_pg", cur_pg);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", reportData, "");
    }

    /**
     * Reports the focused video's element impression on each page selection, using the element's
     * reportKey as eid along with its parsed params. For object type 6 it adds snapshot_id item
     * fields, plus an activity_id when a topic item exists, and cur_pg is extended with
     * generateExtraParams.
     */
    private void reportPlayerVertical() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 144);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 144, (Object) this);
            return;
        }
        Impression videoElementImpress = this.currentPortraitView.getVideoElementImpress();
        String reportKey = videoElementImpress.reportKey;
        Map<String, Object> reportParams = ImpressionHelper.parseReportParamsAsObjects(videoElementImpress.reportParams);
        Map<String, Object> reportData = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", reportKey);
        if (this.currentPortraitView != null && this.currentPortraitView.getPlayContext() != null && this.currentPortraitView.getPlayContext().getVideoInfo() != null && this.currentPortraitView.getPlayContext().getVideoInfo().getObjectType() == 6) {
            Map<String, Object> params = new HashMap<>();
            params.put("item_type", "snapshot_id");
            params.put("item_id", this.currentPortraitView.getPlayContext().getVideoInfo().getObjectId());
            if (this.currentPortraitView.getPlayContext().getVideoInfo().getTopicPlayerItem() != null) {
                params.put("activity_id", this.currentPortraitView.getPlayContext().getVideoInfo().getTopicPlayerItem().id);
            }
            reportParams.putAll(params);
        }
        udf_kv.putAll(reportParams);
        reportData.put("udf_kv", udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "page_player_vertical");
        cur_pg.putAll(generateExtraParams());
        udf_kv.put("cur_pg", cur_pg);
        reportData.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", reportData, "");
    }

    /**
     * History is stored only for videos that ask for it and whose watch record item allows
     * reporting.
     */
    private boolean shouldVideoUploadHistory(@Nullable VideoInfo videoInfo) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 123);
        if (patchRedirector != null) {
            return ((Boolean) patchRedirector.redirect((short) 123, (Object) this, (Object) videoInfo)).booleanValue();
        }
        return videoInfo != null && videoInfo.isShouldStoreHistory() && videoInfo.getWatchRecordItem() != null && videoInfo.getWatchRecordItem().canReport;
    }

    /**
     * Opens the full navigation list in the mode 1 container unless one is already showing.
     * watchTabType receives the parent fragment's hash from showNavVideoListDialog.
     */
    private void showFullNavDialog(int watchTabType, PortraitDialogData data, CPCidData cpCidData, String cid, String vid, boolean isFullScreen) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 99);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 99, this, Integer.valueOf(watchTabType), data, cpCidData, cid, vid, Boolean.valueOf(isFullScreen));
            return;
        }
        if (this.fullNavPortraitVideoListDialog == null || !this.fullNavPortraitVideoListDialog.isShowing()) {
            this.fullNavPortraitVideoListDialog = new FullNavPortraitVideoListDialog(getActivity(), getFloatViewContainer(1), isFullScreen, watchTabType, getPortraitDialogViewListener());
            this.fullNavPortraitVideoListDialog.setDialogData(data);
            this.fullNavPortraitVideoListDialog.setCpCidData(cpCidData);
            this.fullNavPortraitVideoListDialog.setVid(vid);
            this.fullNavPortraitVideoListDialog.setCid(cid);
            this.fullNavPortraitVideoListDialog.setTopView(getPortraitTopContainer(1));
            this.fullNavPortraitVideoListDialog.show();
        }
    }

    /**
     * Opens the AI navigation list in the mode 2 bottom container unless one is showing. The title
     * argument carries the sid and is also stored in PortraitVideoDataCenter under the given hash.
     */
    private void showAINavAIDialog(int watchTabType, CPCidData cpCidData, String cid, String vid, String title) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 105);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 105, this, Integer.valueOf(watchTabType), cpCidData, cid, vid, title);
            return;
        }
        if (this.navPortraitDetailVideoListDialog == null || !this.navPortraitDetailVideoListDialog.isShowing()) {
            this.navPortraitDetailVideoListDialog = new NavPortraitDetailVideoListDialog(getActivity(), getFloatViewContainer(2), watchTabType, getPortraitDialogViewListener());
            this.navPortraitDetailVideoListDialog.setCid(cid);
            this.navPortraitDetailVideoListDialog.setSid(title);
            this.navPortraitDetailVideoListDialog.setCidData(cpCidData);
            this.navPortraitDetailVideoListDialog.setCurrentPlayVid(vid);
            PortraitVideoDataCenter.getInstance().setTitle(watchTabType, title);
            this.navPortraitDetailVideoListDialog.setTopView(getPortraitTopContainer(2));
            this.navPortraitDetailVideoListDialog.show();
        }
    }

    /**
     * Opens the comment list for the event's video when this is the foreground fragment and no
     * comment dialog is added. A target id is required: with an objectId the 200dp dialog is
     * shown, and without one commentClick is set to true instead. The event's video data and
     * server source are stored first, even when nothing opens.
     */
    private void showCommentListDialog(ShowCommentListDialogEvent commentListDialogEvent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(5586, (short) 114);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 114, this, commentListDialogEvent);
            return;
        }
        if (!isCurrentFragment()) {
            return;
        }
        this.currentVideoData = commentListDialogEvent.videoData;
        this.serverFrom = commentListDialogEvent.serverFrom;
        if (getActivity() != null && !getActivity().isFinishing() && (this.videoCommentDialog == null || !this.videoCommentDialog.isAdded())) {
            if (this.currentVideoData != null && this.currentVideoData.commentIconInfo != null && !TextUtils.isEmpty(this.currentVideoData.commentIconInfo.targetId)) {
                if (!TextUtils.isEmpty(this.currentVideoData.objectId)) {
                    this.videoCommentDialog = new VideoCommentDialog(getActivity(), UIHelper.dpToPx(getActivity(), 200.0f), this.currentVideoData.commentIconInfo.targetId, this.serverFrom, this.currentVideoData.objectId, this.currentVideoData.objectType, "", null, this.currentVideoData.commentIconInfo.canComment, getPortraitDialogViewListener(), true);
                    this.videoCommentDialog.setVid(this.currentPlayingVid);
                    // Publish taps open the comment composer, and destroying the dialog drops both
                    // dialog references through dismissVideoCommentDialog.
                    this.videoCommentDialog.setPublishCommentDialogShowListener(new VideoCommentDialog.PublishCommentListener() {
                        {
                            IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5573, (short) 1);
                            if (patchRedirector2 != null) {
                                patchRedirector2.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                            }
                        }

                        @Override
                        public void onPublishClicked() {
                            IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5573, (short) 2);
                            if (patchRedirector2 != null) {
                                patchRedirector2.redirect((short) 2, (Object) this);
                            } else {
                                PortraitCenterCommonFragment.this.onClickPublishVideoCommentExpand();
                            }
                        }

                        @Override
                        public void onDialogDestroyed() {
                            IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(5573, (short) 3);
                            if (patchRedirector2 != null) {
                                patchRedirector2.redirect((short) 3, (Object) this);
                            } else {
                                PortraitCenterCommonFragment.this.dismissVideoCommentDialog();
                            }
                        }
                    });
                    if (getActivity() != null && !getActivity().isFinishing() && getFragmentManager() != null) {
                        this.videoCommentDialog.show(getFragmentManager(), "videoCommentNewDialog");
                        return;
                    }
                    return;
                }
                this.commentClick = "true";
            }
        }
    }

    /**
     * 根据开关展示引导
     */
    private void showGuideViewIfNeeded() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this);
            return;
        }
        // No guide is shown while the page is hidden, a float view or dialog is open, a player
        // overlay is up, or the app is in picture-in-picture.
        if (!isVisible) {
            return;
        }
        if (isFloatViewOrDialogShowing()) {
            return;
        }
        if (PortraitPlayerUtils.isOverlayShowing(getPlayerContext())) {
            return;
        }
        if (PipControllerUtils.isInPip(getContext())) {
            return;
        }
        Boolean verticalScrollFlag = (Boolean) KvConfig.verticalScrollFlag.getValue();// 视频下滑切换引导开关
        Boolean portraitClearModeFlag = (Boolean) KvConfig.portraitClearModeFlag.getValue();// 全屏左右滑动引导开关

        Boolean portraitLongPressModeFlag = (Boolean) KvConfig.portraitLongPressModeFlag.getValue();
        // Guides are tried in priority order: long press, then clear mode, then vertical scroll.
        // Each returns true once it claims the slot, which ends the search.
        if (playLongPressGuide(portraitLongPressModeFlag, portraitClearModeFlag, verticalScrollFlag)) {
            return;// 播放长按弹层引导页
        }


        if (playClearModeGuide(portraitClearModeFlag, verticalScrollFlag)) {
            return;// 播放视频左右滑动引导
        }

        // The scroll guide needs more than two items: with exactly two it is skipped, and with
        // three it can show.
        if (verticalScrollFlag && getItemCount() > 2 && getActivity() != null) {// 展示引导页
            // A guide already attached to a parent is not added a second time.
            if (this.guideView == null || this.guideView.getParent() == null) {
                if (PipControllerUtils.isInPip(getActivity())) {
                    return;
                }
                mActivityContentView = getActivity().findViewById(android.R.id.content);// 获取Activity的content view
                this.guideView = new PortraitGuideView(getActivity());
                guideView.setPortraitGuideListener(getPortraitDialogViewListener());
                // Recording the position lets isValidShowPosition block a repeat on the same page.
                guideView.setPresentPosition(lastPosition);
                mActivityContentView.addView(guideView);
                reportGuideView();// 上报引导页展现
                KvConfig.verticalGuideShown = true;
                guideView.showGuide();// 显示引导页

            }
        }

    }

    public int getLastPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 58);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 58, this);
        }
        return lastPosition;
    }

    /**
     * Returns the active player's current position, or 0 when there is no context or video info.
     */
    public long getCurrentVideoPlayPosition() { // 当前播放进度
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 61);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 61, this);
        }
        PlayerContext playerContext = getPlayerContext();
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            return playerContext.getVideoInfo().getCurrentPosition();
        }
        return 0L;
    }

    public String getCurrentPlayingVid() { // 当前vid
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 63);
        if (redirector != null) {
            return (String) redirector.redirect((short) 63, this);
        }
        return currentPlayingVid;
    }



    /**
     * The series id wins over cid: with sid s1 and cid c1 the result is s1, with only cid c1 it is
     * c1, and with neither it is an empty string.
     */
    public String getCollectionId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 53);
        if (redirector != null) {
            return (String) redirector.redirect((short) 53, this);
        }
        if (!TextUtils.isEmpty(mBundleSid)) {
            return mBundleSid;
        }
        if (!TextUtils.isEmpty(mBundleCid)) {
            return mBundleCid;
        }
        return "";
    }

    /**
     * 创建请求协议model对象
     */
    public PortraitVideoListRequest createFeedListRequest(String context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 19);
        if (redirector != null) {
            return (PortraitVideoListRequest) redirector.redirect((short) 19, this, context);
        }
        // Only pageContext and a fixed placeholder vid are set, so route ids, history and
        // expansion data are left out of a collection switch.
        PortraitVideoListRequest videoListRequest = new PortraitVideoListRequest();
        videoListRequest.pageContext = context;
        videoListRequest.vid = "vidplaceholder";// vid 使用占位符
        return videoListRequest;
    }

    /**
     * Searches the refresh holder in order for the first item whose model is a VideoInfo with the
     * given vid, and returns its index or -1.
     */
    public int findDlnaPosition(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, this, vid);
        }
        ArrayList<SimpleItem> listAllDatas = mRefreshManager.getDataHolder().getAllDataList();
        for (int k = 0; k < listAllDatas.size(); k++) {
            if (listAllDatas.get(k).getModel() instanceof VideoInfo &&
                    (((VideoInfo) (listAllDatas.get(k).getModel())).getVid()).equals(vid)) {
                return k;
            }
        }
        return -1;
    }

    /**
     * Fills cid, lid and sid from the bundle's pageContext query only where they are still empty.
     * With mBundleCid already x and a pageContext carrying cid=a and lid=b, cid stays x and lid
     * becomes b if it was empty.
     */
    private void updateCidIfEmpty(PortraitBundleBean bundleData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, bundleData);
            return;
        }
        if (bundleData == null) {
            return;
        }
        if (!TextUtils.isEmpty(bundleData.pageContext)) {
            if (TextUtils.isEmpty(mBundleCid)) {
                mBundleCid = UriUtils2.getQueryValue(bundleData.pageContext, "cid");// 读取cid
            }
            if (TextUtils.isEmpty(mBundleLid)) {
                mBundleLid = UriUtils2.getQueryValue(bundleData.pageContext, "lid");// 读取lid
            }
            if (TextUtils.isEmpty(mBundleSid)) {
                mBundleSid = UriUtils2.getQueryValue(bundleData.pageContext, "seriesid");// 读取seriesid
            }
        }
    }



    /**
     * Applies paging by updateType: 1 updates only the refresh side (refreshContext, hasPrePage),
     * 2 only the next side (pageContext, hasNextPage), and any other value both. A null paging
     * changes nothing.
     */
    private void updatePaging(Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, paging);
            return;
        }
        if (paging == null) {
            return;
        }
        switch (paging.updateType) {
            case 1:
                refreshContext = paging.refreshContext;
                hasPrePage = paging.hasPrePage;
                return;
            case 2:
                pageContext = paging.pageContext;
                hasNextPage = paging.hasNextPage;
                return;
            default:
                refreshContext = paging.refreshContext;
                hasPrePage = paging.hasPrePage;
                pageContext = paging.pageContext;
                hasNextPage = paging.hasNextPage;
                return;
        }
    }

    /**
     * Writes an in-memory progress record when shouldVideoUploadHistory allows it, then clears the
     * manager's records when needLogin is true. Every caller in this class passes true.
     */
    private void updateWatchRecord(boolean needLogin, VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 121);
        if (redirector != null) {
            redirector.redirect((short) 121, new Object[]{this, Boolean.valueOf(needLogin), videoInfo});
            return;
        }
        if (videoInfo == null) {
            LogTools.logInfo2("WatchRecordLogic", "don't store history, videoInfo=" + videoInfo);
            return;
        }
        boolean shouldVideoUploadHistory = shouldVideoUploadHistory(videoInfo);
        LogTools.logInfo2("WatchRecordLogic", "store history, ShouldStoreHistory=" + shouldVideoUploadHistory + ", videoInfo= " + videoInfo);
        if (shouldVideoUploadHistory) {
            WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildProgressRecord(videoInfo));
            if (needLogin) {
                WatchRecordManager.getManager().clearRecords();
            }
        }
    }

    /**
     * Writes a start record with pid for a finished video. Live and time-shift videos, and videos
     * without history permission, are skipped.
     */
    private void updateCompleteWatchRecord(boolean needLogin, VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 122);
        if (redirector != null) {
            redirector.redirect((short) 122, new Object[]{this, Boolean.valueOf(needLogin), videoInfo});
            return;
        }
        if (videoInfo == null || videoInfo.isLive() || videoInfo.isTimeShift() || !shouldVideoUploadHistory(videoInfo)) {
            return;
        }
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildStartRecordWithPid(videoInfo));
        if (needLogin) {
            WatchRecordManager.getManager().clearRecords();
        }
    }

    /**
     * A change in the dialog count re-evaluates looping; for the first feed video, that depends on
     * how many float views and dialogs are open.
     */
    @Subscribe
    public void UpdateDialogNumberChange(ReservedHolder data) { // 弹窗数量变化时更新循环状态
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 70);
        if (redirector != null) {
            redirector.redirect((short) 70, this, data);
            return;
        }
        updateLoopState();
    }

    /**
     * Opens either the full more panel (speed, share, favorite, report, forward) or the plain
     * share panel, for the foreground fragment's active player. Both paths build a VideoData from
     * the player's vid, poster and stream ratio, and ForwardBeanFactory turns it into the forward
     * entry.
     */
    private void showPortraitMoreDialog(boolean showFull) { // 展示更多或分享的dialog
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 93);
        if (redirector != null) {
            redirector.redirect((short) 93, this, showFull);
            return;
        }
        if (!isCurrentFragment()) {
            return;
        }
        PlayerContext playerContext = getPlayerContext();
        if (playerContext == null) {
            return;
        }
        if (showFull) { // 展示更多面板
            MoreItemBean moreItemBean = new MoreItemBean();
            moreItemBean.setShowSpeedPlay(true); // 播放速度
            if (playerContext.getVideoInfo() != null) {
                moreItemBean.setShareItem(playerContext.getVideoInfo().getShareItem());// 分享item
                moreItemBean.setFavoriteItem(playerContext.getVideoInfo().getFavoriteItem());// 添加收藏 item
                moreItemBean.setReportItem(playerContext.getVideoInfo().getReportItem());// 举报item

                VideoData model = new VideoData();
                model.vid = playerContext.getVid();
                DecorPoster decorPoster = new DecorPoster();
                PosterInfo posterInfo = new PosterInfo();
                posterInfo = playerContext.getVideoInfo().getPosterInfo();
                decorPoster.poster =new PosterInfo();
                decorPoster.poster =posterInfo;
                model.poster =new  DecorPoster();
                model.poster = decorPoster;// 视频的poster
                model.streamRatio = playerContext.getVideoInfo().getStreamRatio();

                ForwardItem forwardItem = playerContext.getVideoInfo().getForwardItem();
                moreItemBean.setForwardBean(ForwardBeanFactory.buildForwardBeanFromData(model, playerContext.getVideoInfo().getVideoTitle(), forwardItem,playerContext.getVideoInfo().getFollowActorItem()));
            }
            MoreUtils.sharePortraitPanel(playerContext.getActivity(), moreItemBean, new MoreUtils.PortraitMoreListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5568, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                    }
                }

                @Override
                public void onAudioClick() { // 点击过audio btn
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5568, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                    }
                }

                @Override
                public void onPipClick(View view) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5568, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, view);
                    }
                }
            }, playerContext, getPortraitDialogViewListener());
            return;
        }
        // 直接展示分享panel
        VideoData model = new VideoData();
        model.vid = playerContext.getVid();
        DecorPoster decorPoster = new DecorPoster();
        PosterInfo posterInfo = new PosterInfo();
        posterInfo = playerContext.getVideoInfo().getPosterInfo();
        decorPoster.poster =new PosterInfo();
        decorPoster.poster =  posterInfo;
        model.poster =new  DecorPoster();
        model.poster = decorPoster;// 视频的poster
        model.streamRatio = playerContext.getVideoInfo().getStreamRatio();

        ForwardItem forwardItem = playerContext.getVideoInfo().getForwardItem();

        ShareUtils.shareWithForwardListener(playerContext.getActivity(),playerContext.getVideoInfo().getShareItem(), ForwardBeanFactory.buildForwardBeanFromData(model, playerContext.getVideoInfo().getVideoTitle(), forwardItem,playerContext.getVideoInfo().getFollowActorItem()), getPortraitDialogViewListener());
    }



    /**
     * When cast playback ends for the current page, resetPlayerType switches the player back to
     * local playback and restarts it from the beginning.
     */
    public void dlnaComplete() { //dlna播放结束
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 48);
        if (redirector != null) {
            redirector.redirect((short) 48, this);
            return;
        }
        if (!(this.currentPortraitView == null || this.currentPortraitView.getPlayContext() == null || !this.currentPortraitView.getPlayContext().isCasting())) {
            resetPlayerType(this.currentPortraitView.getPlayContext());
        }
    }



    /**
     * Dismisses the composer and forgets the comment dialog. The publish listener is removed
     * first, so the dialog no longer holds a callback into this fragment.
     */
    public void dismissVideoCommentDialog() { // dismiss评论dialog
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 115);
        if (redirector != null) {
            redirector.redirect((short) 115, this);
            return;
        }
        if (publishCommentPopupWindow != null) {
            publishCommentPopupWindow.dismiss();
            publishCommentPopupWindow = null;
        }
        if (videoCommentDialog != null) {
            videoCommentDialog.setPublishCommentDialogShowListener(null);
            videoCommentDialog = null;
        }
    }



    /**
     * Asks both the clear-mode and the vertical guide to hide; used when the page becomes
     * invisible or enters picture-in-picture.
     */
    private void stopGuideAnimation() { // 停止提示动画
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 128);
        if (redirector != null) {
            redirector.redirect((short) 128, this);
            return;
        }
        if (this.portraitClearModeGuideView != null) {
            this.portraitClearModeGuideView.postHideGuide();
        }
        if (this.guideView != null) {
            this.guideView.postHideGuide();
        }
    }

    private void unregisterBackPressProxy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 138);
        if (redirector != null) {
            redirector.redirect((short) 138, this);
            return;
        }
        CommonActivity activity = (CommonActivity) getActivity();
        if (activity != null) {
            activity.unregisterBackPressProxy(mBackPressProxy);
        }
    }

    /**
     * Number of pages in the adapter; 0 before the recycler or its adapter exists.
     */
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 81);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 81, this);
        }
        if (this.recyclerView == null || this.recyclerView.getAdapter() == null) {
            return 0;
        }
        return this.recyclerView.getAdapter().getItemCount();
    }




    /**
     * Restores playback when the page returns. If the page is casting but the cast device is not
     * playing this vid, it switches back to the local media player, resumes from
     * PortraitPlayerHelper.lastUpdateTime, and loads and plays. Otherwise, unless the user paused,
     * it resumes the view and seeks to lastUpdateTime 50 ms later. lastUpdateTime is reset to 0
     * after use, so a saved position applies once.
     */
    private void switchMediaPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 131);
        if (redirector != null) {
            redirector.redirect((short) 131, this);
            return;
        }
        // The device test reads: the cast device is idle, or it is casting a different non-empty
        // vid.
        if (this.currentPortraitView.isCasting() && this.currentPortraitView.getPlayContext() != null && this.currentPortraitView.getPlayContext().getVideoInfo() != null && (!DlnaPlayMgr.getInstance().isCasting() || (DlnaPlayMgr.getInstance().isCasting() && DlnaPlayMgr.getInstance().getCurVideoInfo() != null && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid()) && !DlnaPlayMgr.getInstance().getCurVideoInfo().getVid().equals(this.currentPortraitView.getPlayContext().getVid())))) {
            this.currentPortraitView.getPlayContext().getMediaPlayerApi().switchVideoMediaPlayer();
            if (PortraitPlayerHelper.lastUpdateTime > 0 && this.currentPortraitView != null && this.currentPortraitView.getPlayContext() != null && this.currentPortraitView.getPlayContext().getVideoInfo() != null) {
                this.currentPortraitView.getCurrentVideoInfo().setCurrentPosition(PortraitPlayerHelper.lastUpdateTime);
                PortraitPlayerHelper.lastUpdateTime = 0;
            }
            if (this.currentPortraitView != null) {
                this.currentPortraitView.startLoadVideo();
                this.currentPortraitView.playVideo(false);
            }
        } else if (this.currentPortraitView.getPlayContext().getPlayerInfo().getState() != PlayerState.PAUSING_BY_USER) {
            this.currentPortraitView.onFragmentVisible();
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5578, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5578, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    if (PortraitPlayerHelper.lastUpdateTime > 0 && PortraitCenterCommonFragment.this.currentPortraitView != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext() != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext().getVideoInfo() != null) {
                        PortraitCenterCommonFragment.this.synchronousSeekToPosition(PortraitCenterCommonFragment.this.currentPortraitView, PortraitPlayerHelper.lastUpdateTime);
                        PortraitPlayerHelper.lastUpdateTime = 0;
                    }
                }
            }, 50);
        }
    }

    /**
     * Resolves the active player: the parent's feed player while the first feed video is shown,
     * otherwise the focused page's context, or null before any page is focused.
     */
    public PlayerContext getPlayerContext() {
        // 首次展示 Feed 视频时使用父 Fragment 的 Feed 播放器上下文
        if (isFirstFeedVideoShow && getParentFragment() instanceof PortraitDetailCommonFragment) {
            return ((PortraitDetailCommonFragment)getParentFragment()).getZalreZoContext();
        }
        PortraitView currentPortraitView = this.currentPortraitView;
        if (currentPortraitView == null) {
            return null;
        }
        return currentPortraitView.getPlayContext();
    }

    /**
     * Hash code of the parent detail fragment, the key shared with PortraitVideoDataCenter and the
     * list dialogs. It is -1 when there is no parent, and the dialog openers stop on that value.
     */
    public int getPortraitDetailFrgHashCode() {
        Fragment fragment = (PortraitDetailCommonFragment)getParentFragment();
        if (fragment == null) {
            LogTools.logVerbose2(TAG, "showMoreVidListDialog portraitDetailFragment == null");
            return -1;
        }
        return fragment.hashCode();
    }

    /**
     * Prefers the listener of the CommonFragment that hosts the active player, so dialogs report
     * to the player's owner; otherwise falls back to this fragment's own listener.
     */
    public BooleanCallback getPortraitDialogViewListener() {
        CommonFragment host = null;
        PlayerContext context = getPlayerContext();
        if (context != null && context.getHost() != null) {

            if (context.getHost().getFragment() != null
                && context.getHost().getFragment() instanceof CommonFragment) {
                host = (CommonFragment)context.getHost().getFragment();
            }

        }
        if (host == null) {
            return portraitDialogViewListener;
        }
        return host.portraitDialogViewListener;
    }

    /**
     * Pushes the focused video's vid and follow data to the parent's right-side fragment, then
     * decides left swipe. Left swipe is blocked when the page came from a CP page and still shows
     * the initial dataKey, or when the follow item is hidden, and allowed otherwise.
     */
    public void handleRightFragment() {
        PortraitDetailCommonFragment portraitDetailCommonFragment = (PortraitDetailCommonFragment)getParentFragment();
        if (portraitDetailCommonFragment == null) {
            return;
        }
        PortraitRightFragment portraitRightFragment = portraitDetailCommonFragment.getPortraitRightFragment();
        if (portraitRightFragment != null) {
            portraitRightFragment.setVid(currentPlayingVid);
            portraitRightFragment.setFollowData(currentPortraitView.getFollowType(), currentPortraitView.getDataKey());
            if (firstScrollToOtherPos) {
                LogTools.logInfo2(TAG, "onPageSelected updateFollowActorFragmentRequestDataKey");
                portraitRightFragment.updateFollowActorFragmentRequest(currentPortraitView.getFollowType());
            }
        }
        // 从专辑页进来且仍是初始 dataKey，或关注项隐藏时，禁止左滑
        if ((isFromCPPage && initDataKey.equals(currentPortraitView.getDataKey())) || currentPortraitView.isFollowItemHidden()) {
            portraitDetailCommonFragment.setLeftScrollEnable(false);
            leftScrollEnable = false;
        } else {
            portraitDetailCommonFragment.setLeftScrollEnable(true);
            leftScrollEnable = true;
        }
    }

    /**
     * Lets the focused page adjust to picture-in-picture changes, passing the layout manager and
     * lastPosition.
     */
    public void inPictureModeChanged(boolean isInPictureMode) {
        PortraitView viewHolder = currentPortraitView;
        if (viewHolder != null) {
            viewHolder.onPageChanged(isInPictureMode, portraitLayoutManager, lastPosition, viewHolder.getCurrentVideoInfo());
        }
    }

    public void initDataAndListener() {
        // 统计
        PageIdProvider.setCurrentPage("page_player_vertical");
        ReportCenter.getReportProvider().setPageId(this, "page_player_vertical");

        EventBus.getDefault().register(this);
        PortraitFollowGuideMgr.getInstance().initPortraitFollowGuide();

        BoolStateSubject.getInstance().registerObserver(seekBarInterceptListener);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
    }

    /**
     * Wires the pager and refresh stack. It reads mActivity, recyclerView and emptyView, so it
     * must run after onActivityCreated and initView.
     */
    public void initRefreshManager() {
        portraitLayoutManager = new PortraitLayoutManager(mActivity, hashCode());
        portraitLayoutManager.setCanVerticalScroll(true);
        portraitLayoutManager.setOnPageScrollListener(onPageScrollListener);
        recyclerView.setLayoutManager(portraitLayoutManager);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 1, 0, 1);
        recyclerView.setNestedScrollingEnabled(false);
        // A cache size of 0 sends off-screen pages straight to the recycled pool instead of
        // keeping them bound.
        recyclerView.setItemViewCacheSize(0);

        setPreloadListener();
        RefreshLinearHeader header = new RefreshLinearHeader(getActivity());
        mRefreshManager = new RefreshManager();
        emptyView.setTextBlackStyle();
        loadingMoreModel = new LoadingMoreModel(mActivity.getString(R.string.refresh_footer_refreshing), mActivity.getString(R.string.refresh_footer_empty), mActivity.getString(R.string.refresh_footer_retry), 1, getResources().getColor(R.color.black));
        LoadCallbackAdapter loadCallback = new LoadCallbackAdapter() {
            @Override
            public void refreshMoreSuccess(List refreshDatas) {
                PortraitCenterCommonFragment.this.refreshMoreSuccess();
            }

            @Override
            public void loadMoreSuccess(List loadMoreDatas) {
                PortraitCenterCommonFragment.this.loadMoreSuccess();
            }

            // After a failed pull, pull-to-refresh is re-enabled only if earlier pages still
            // exist.
            @Override
            public void refreshMoreFail() {
                super.refreshMoreFail();
                // 下拉刷新失败，重置 下拉刷新控件
                if (mRefreshManager != null
                    && mRefreshManager.getListHelper() != null) {
                    mRefreshManager.getSwipeHelper().setRefreshEnabled(hasPrePage == 1);
                }
            }
        };

        mRefreshManager.setAutoRefresh(false);
        mRefreshManager.setRecyclerView(recyclerView).setSwipeToLoadLayout(swipeToLoadLayout).setLoadingView(getLoadingView()).setRefreshHeader(header).setEmptyView(emptyView).setPullRefreshEnabled(true).setLoadingMoreModel(loadingMoreModel).setPreloadThreshold(1).setLoadCallback(loadCallback).setLoadMoreEnabled(true).setErrorIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.error_dark, null)).setNoNetIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.no_net_dark, null)).setDataParser(new DataParser() {

            @Override
            public boolean doParseForNetWork(int requestMode, Object resultList, List sourceData, ParseResult parseResult, RequestBuilder requestBuilder, int mode) {
                return PortraitCenterCommonFragment.this.doParseForNetWork(requestMode, resultList, sourceData, parseResult, mode);
            }

            @Override
            public boolean processFailed(ListRefreshHelper listHelper, List<?> currSource, ParseResult parseResult, int mode) {
                PortraitCenterCommonFragment.this.processFailed(listHelper, currSource, parseResult, mode);
                return super.processFailed(listHelper, currSource, parseResult, mode);
            }

            // Preloads the parsed videos, then sets pull-to-refresh and load-more from hasPrePage
            // and hasNextPage. For mode 1001 it inserts the parsed items at the head itself and
            // returns true; for every other mode it returns false.
            @Override
            public boolean processSuccess(ListRefreshHelper listHelper, List<?> currSource, List<?> parseData, int mode) {
                preloadVideoList(parseData);
                mRefreshManager.getSwipeHelper().setRefreshEnabled(hasPrePage == 1);
                mRefreshManager.setCanLoadMore(hasNextPage == 1);
                if (1001 == mode) {
                    // 刷新数据，重置下拉刷新控件
                    if (null != mRefreshManager && mRefreshManager.getDataSource() != null) {

                        // Prepending three items, for example, shifts the existing ones by three
                        // and is announced as notifyItemRangeInserted(0, 3).
                        mRefreshManager.getDataSource().insertAll(0, (List)parseData);

                        RecyclerView.Adapter<?> adapter = listHelper.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemRangeInserted(0, parseData.size());
                        }
                        // 防止LayoutManager出现 Cannot call this method while RecyclerView is computing a layout or scrolling 异常
                        if (!recyclerView.isComputingLayout()) {
                            handleModePull(currSource, parseData);
                        } else {
                            // The retry runs 100 ms later and is skipped if the manager or
                            // recycler has been cleared by then.
                            HandlerUtils.postDelayed(() -> {
                                if (null == mRefreshManager || null == recyclerView) {
                                    return;
                                }
                                handleModePull(currSource, parseData);
                            }, 100L);
                        }
                        // The prepend is reported to loadCallback, whose refreshMoreSuccess hides
                        // the back button.
                        loadCallback.refreshMoreSuccess(parseData);
                        return true;
                    }
                }
                return false;
            }

            private void handleModePull(List<?> currSource, List<?> parseData) {
                if (null == mRefreshManager) {

                    return;
                }
                // Rebinds the items around the prepended block: with 3 new items and a source of
                // 10, the change range starts at index 2 and spans 7 items.
                mRefreshManager.getListHelper().getAdapter().notifyItemRangeChanged(parseData.size() - 1, currSource.size() - parseData.size());
            }

            // Fills the shared request before each load. On first use it is created from the route
            // bundle. Mode 1003 clears paging, 1001 and 1002 carry the current contexts with a
            // forward or backward direction, and any other mode, such as 1004, sends the request
            // as requestNextData prepared it. The request is then published to
            // PortraitVideoDataCenter.
            @Override
            public void createHttp(RequestBuilder requestBuilder, int mode) {
                if (null == mFeedListRequest) {
                    mFeedListRequest = createFeedListRequest();
                }
                currentMode = mode;
                if (mode == 1003) {
                    // 首次请求，清空分页参数
                    mFeedListRequest.refreshContext = "";
                    mFeedListRequest.pageContext = "";
                    mFeedListRequest.turnDirection = "";
                } else if (mode == 1001) {
                    // 向前翻页
                    mFeedListRequest.refreshContext = refreshContext;
                    mFeedListRequest.pageContext = pageContext;
                    mFeedListRequest.expansionMap = null;
                    mFeedListRequest.turnDirection = RequestPageTurnDirection.forward.getValue();
                } else if (mode == 1002) {
                    // 向后翻页
                    mFeedListRequest.refreshContext = refreshContext;
                    mFeedListRequest.pageContext = pageContext;
                    mFeedListRequest.expansionMap = null;
                    mFeedListRequest.turnDirection = RequestPageTurnDirection.backward.getValue();
                }

                if (null != getActivity()) {
                    // The host activity's simple class name is recorded as pageSource on each
                    // request.
                    mFeedListRequest.pageSource = getActivity().getClass().getSimpleName();
                }
                requestBuilder.setPayload(mFeedListRequest);
                PortraitVideoDataCenter.getInstance().setRequest(getPortraitDetailFrgHashCode(), mFeedListRequest);
                LogTools.logInfo2(TAG, "createHttp   mode: " + mode + "   turnDirection: " + mFeedListRequest.turnDirection + "   refreshContext: " + refreshContext + "   hasPrePage: " + hasPrePage + "   pageContext: " + pageContext + "   hasNextPage: " + hasNextPage + "   pageSource: " + mFeedListRequest.pageSource);
            }
        });
        mRefreshManager.initComponents(true);
        recyclerView.setItemViewCacheSize(0);
        // With no item animator, rebinding after a prepend or a collection swap runs no change
        // animations.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Binds the layout's views. It must run before initRefreshManager, which needs recyclerView,
     * swipeToLoadLayout and emptyView.
     */
    public void initView() {
        ivBack = rootView.findViewById(R.id.iv_back);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)ivBack.getLayoutParams();
        // Places the back button 16dp below the status bar.
        layoutParams.topMargin = UIHelper.getStatusBarHeight(getContext()) + AppUtils.dip2px(16.0F);
        ivBack.setLayoutParams(layoutParams);
        swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        emptyView = rootView.findViewById(R.id.empty_include);
        // LW 样式下始终视为子 View 可以向上滚动
        swipeToLoadLayout.setOnChildScrollUpCallback((parent) -> {
            if (isCurLWStyle()) {
                return true;
            }
            // Outside LW style the answer follows the child: a list that can still scroll up
            // reports true.
            if (ViewCompat.canScrollVertically(parent, -1)) {
                return true;
            }
            return false;
        });

        // Back finishes the activity only inside PortraitDetailCommonActivity; the click is
        // reported either way.
        ivBack.setOnClickListener((view) -> {
            if (getActivity() instanceof PortraitDetailCommonActivity) {
                getActivity().finish();
            }
            EventCollector.getInstance().onViewClicked(view);
        });
    }

    /// 是否是 Slide 方式切换
    public boolean needScroll(){
        // Mode 1002 with scrollToPos 3 gives false, while mode 1004 with scrollToPos 0 gives true.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 72);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 72, this);
        }
        // 1001、1003、1004 为可上下滑动切换的播放模式
        return (currentMode == 1001 || currentMode == 1003
                || currentMode == 1004) && scrollToPos >= 0;
    }

    public boolean isFirstFeedVideoShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 55);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 55, this);
        }
        return isFirstFeedVideoShow;
    }

    public boolean isFromCPPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 54);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 54, this);
        }
        return isFromCPPage;
    }

    /**
     * Collects start-up state in order. It registers the back-press proxy, reads the TBean
     * argument, copies tracker fields, parses the URL query and bundle, and fills cid, lid and sid
     * gaps. It then seeds currentPlayingVid and registers for synced data, which onDestroyView
     * unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        registerBackPressProxy();
        Bundle bundle = getArguments();
        if (bundle != null) {
            TBean tBean = (TBean) bundle.getSerializable("TBean");
            if (tBean != null) {
                currentPortraitDetailFrgHashCode = tBean.currentPortraitDetailFrgHashCode;
                isFromCPPage = tBean.isFromFollowActorPage;
            }
        }
        ActivityTracker.ActivityInfo info = ActivityTracker.getCurrentActivity();
        if (info != null) {
            // Tracker fields map as assigned: type to vid, path to from, secondaryName to card
            // type, primaryName to URL, extra to the list flag and paramName to the request server
            // source.
            mBundleVid = info.type;
            mFrom = info.path;
            mPlayableCardType = info.secondaryName;
            mUrl = info.primaryName;
            showMoreVideoList = info.extra;
            requestServerFrom = info.paramName;
        }
        mExpansionMap = UriUtils2.parseUrlQuery(mUrl);
        // The URL flag is used only when TBean did not already set isFromCPPage. parseBoolean
        // counts true in any letter case as true and any other value as false.
        if (mExpansionMap != null &&mExpansionMap.containsKey(CPTwoPosterModel.FROM_CP_PAGE_KEY) && !isFromCPPage) {
            isFromCPPage = Boolean.parseBoolean(mExpansionMap.get(CPTwoPosterModel.FROM_CP_PAGE_KEY));
        }
        portraitBundleBean = SchemeRouter.parseIntent(SchemeRouter.createJumpIntent(getContext(), mUrl), PortraitBundleBean.class);
        if (portraitBundleBean != null){
            mBundleCid = portraitBundleBean.cid;
            mBundleLid = portraitBundleBean.lid;
            mBundleSid = portraitBundleBean.seriesid;
            mVideoTraceId = portraitBundleBean.unique_id;
            commentClick = portraitBundleBean.commentClick;
            jumpComment = portraitBundleBean.jumpComment;
            target_id = portraitBundleBean.target_id;
            object_id = portraitBundleBean.object_id;
            object_type = portraitBundleBean.object_type;
            parent_id = portraitBundleBean.parent_id;
            comment_id = portraitBundleBean.comment_id;
            actionType = portraitBundleBean.actionType;
        }
        // Runs after the bundle fields are copied, so explicit cid, lid and seriesid win over
        // values parsed from pageContext.
        updateCidIfEmpty(portraitBundleBean);

        currentPlayingVid = mBundleVid;
        PortraitVideoDataObserver.getInstance().registerObserver(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    
    public boolean isSameVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 59);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 59, this);
        }
        // True when the focused page plays the vid the page was opened with.
        return currentPortraitView != null && TextUtils.equals(currentPortraitView.getCurrentVid(), mBundleVid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this, inflater, container, savedInstanceState);
        }
        // Inflates the layout from getLayoutResourceId and binds views before registering
        // listeners. It then passes the root to registerIcc and reports the view creation to
        // FragmentCollector.
        rootView = inflater.inflate(getLayoutResourceId(), container, false);
        initView();
        initDataAndListener();
        registerIcc(rootView);
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    /**
     * 判断竖屏内活动弹窗状态 ； 用于控制小窗
     */
    public boolean isFloatViewOrDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 80);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 80, this);
        }
        // One or more open float views or dialogs counts as showing; showGuideViewIfNeeded skips
        // guides while this holds.
        return floatViewAndDialogCount > 0;
    }

    public boolean isCanLoopPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        return canLoopPlay;
    }

    /**
     * 当前播放器是否为横屏 LW 样式
     */
    public boolean isCurLWStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        // True only in LANDSCAPE_LW; initView uses it to keep pull-to-refresh from starting in
        // that style.
        return currentPortraitView != null && currentPortraitView.getPlayContext() != null
                && currentPortraitView.getPlayContext().getPlayerInfo().getPlayerScreenStyle()
                == PlayerScreenStyle.LANDSCAPE_LW;
    }

    /**
     * Decides whether this feed is the one on screen. It is false when another activity is on top
     * and the page is hidden, and true when no fragment manager is available. Otherwise the last
     * fragment must be the parent detail fragment by hash or a NavPortraitContentFragment; Glide's
     * request manager fragment is skipped when it sits last.
     */
    public boolean isCurrentFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 51);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 51, this);
        }
        Activity topActivity = ActivityMonitor.getTopActivity();
        if (topActivity != getActivity() && !isVisible) {
            return false;
        }
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return true;
        }
        List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
        int size = fragmentList.size();
        Fragment topFragment = fragmentList.get(size - 1);
        // With fragments [list, detail, request manager], the detail fragment is the one checked.
        if (topFragment instanceof SupportRequestManagerFragment && size >= 2) {
            topFragment = fragmentList.get(size - 2);
        }
        if (topFragment.hashCode() == currentPortraitDetailFrgHashCode || topFragment instanceof NavPortraitContentFragment) {
            return true;
        }

        return false;
    }

    /**
     * True while the player hierarchy shows the cut video layer; false without a context or
     * hierarchy.
     */
    public boolean isShowingCutVideo(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 56);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 56, this, playerContext);
        }
        if (playerContext == null || playerContext.getPlayerHierarchy() == null) {
            return false;
        }
        return playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO);
    }

    /**
     * Same check as isShowingCutVideo, for the cut image layer.
     */
    public boolean isShowingCutImage(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 57);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 57, this, playerContext);
        }
        if (playerContext == null || playerContext.getPlayerHierarchy() == null) {
            return false;
        }
        return playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    /* 标记列表中最后一个视频没有下一个 */
    public void modifyLastItemHasNext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
            return;
        }
        // Walks backward from the last adapter item and marks the first PortraitVideoItem with a
        // model as having no next video and no next data.
        SimpleAdapter mAdapter = (SimpleAdapter) mRefreshManager.getListView().getAdapter();
        if (mAdapter == null) return;
        int size = mAdapter.getItemCount() - 1;
        for (int i = size; i > 0; i--) {
            SimpleItem simpleItem = mAdapter.getItem(i);
            if (simpleItem instanceof PortraitVideoItem) {
                PortraitVideoItem videoItem = (PortraitVideoItem) simpleItem;
                if (videoItem.getModel() != null) {
                    ((VideoInfo) videoItem.getModel()).setHasNext(false);
                    ((VideoInfo) videoItem.getModel()).setHasNextData(false);
                    break;
                }
            }
        }
    }

    public void modifyPlayerScreenStyle(PlayerScreenStyle style){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 67);
        if (redirector != null) {
            redirector.redirect((short) 67, this, style);
            return;
        }
        if(currentPortraitView!=null){
            currentPortraitView.setScreenStyle(style);
        }
    }

    /**
     * Pre-initialises video resources for pages 0 through lastPosition plus one, clamped to the
     * last index. With 10 items, lastPosition 3 covers 0 to 4 and lastPosition 9 covers 0 to 9. It
     * stops at the first video item whose view is not bound.
     */
    public void notifyPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 68);
        if (redirector != null) {
            redirector.redirect((short) 68, this);
            return;
        }
        if (mRefreshManager == null || mRefreshManager.getListView() == null) {
            return;
        }
        SimpleAdapter mAdapter = (SimpleAdapter) mRefreshManager.getListView().getAdapter();
        if (mAdapter == null) return;
        int size = lastPosition;
        if (lastPosition + 1 < mAdapter.getItemCount()) {
            size = lastPosition + 1;
        }
        for (int i = 0; i <= size; i++) {
            SimpleItem simpleItem = mAdapter.getItem(i);
            if (simpleItem instanceof PortraitVideoItem) {
                PortraitView portraitView = ((PortraitVideoItem) simpleItem).getPortraitView();
                if (portraitView == null) {
                    return;
                }
                portraitView.preInitVideoRes(i);
            }
        }
    }

    /**
     * 当前播放的视频和需要播放的视频是否是同一个视频
     */
    public boolean isNeedUpdatePrePageCurrent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 60);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 60, this);
        }
        // True only when a quick preview exists and its vid matches the focused page's vid.
        return quickVideoInfo != null && (currentPortraitView != null && currentPortraitView.getPlayContext() != null && currentPortraitView.getPlayContext().getVideoInfo() != null) && currentPortraitView.getCurrentVid().equals(quickVideoInfo.getVid());
    }

    /**
     * 视频的竖屏弹窗数据是否带有 itemListType 为 0 的非空列表
     */
    public boolean isNavAIList(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 45);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 45, this, videoInfo);
        }
        if (videoInfo == null) {
            return false;
        }
        if (videoInfo.getPortraitDialogData() != null && videoInfo.getPortraitDialogData().itemList != null) {
            return videoInfo.getPortraitDialogData().itemList.size() > 0 && videoInfo.getPortraitDialogData().itemListType == 0;
        }
        return false;
    }

    /**
     * Records casting state with PortraitPlayerManager. While casting, it registers jump info so
     * the cast controller can return to PortraitDetailActivity with the bundle's vid and cid,
     * using the focused page's vid if the bundle has none; an empty vid is logged. When casting
     * stops, the jump info is cleared.
     */
    public void onCastVideoMode(boolean isCasting) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 66);
        if (redirector != null) {
            redirector.redirect((short) 66, this, isCasting);
            return;
        }
        PortraitPlayerManager.getInstance().setCasting(this, isCasting);
        if (isCasting) {
            // 投屏时记录返回的竖屏详情页信息
            VideoDetailBundleBean bean = new VideoDetailBundleBean();
            bean.vid = portraitBundleBean.vid;
            bean.cid = portraitBundleBean.cid;
            if (TextUtils.isEmpty(bean.vid) && currentPortraitView != null) {
                bean.vid = currentPortraitView.getCurrentVid();
            }
            if (TextUtils.isEmpty(bean.vid)) {
                LogTools.logError(TAG, "onCastVideoMode vid is empty expansion " + portraitBundleBean.expansion);
            }
            DlnaController.PageJumpInfo pageInfo = new DlnaController.PageJumpInfo(4, PortraitDetailActivity.class, bean);
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(pageInfo);
        } else {
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(null);
        }
    }

    /**
     * Opens the comment composer for currentVideoData on the foreground fragment. When the user is
     * logged out, it shows the login dialog first and, on success, calls itself again and posts
     * LoginSuccessEvent. Without comment icon info, the target id is empty.
     */
    public void onClickPublishVideoCommentExpand() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 112);
        if (redirector != null) {
            redirector.redirect((short) 112, this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (!isCurrentFragment()) {
            LogTools.logInfo(TAG, "onClickPublishVideoCommentExpand !isCurrentFragment()");
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            // 未登录时先弹出登录框，登录成功后再次打开发表评论
            LoginServer.getInstance().login(mActivity, "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5572, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                    }
                }

                @Override
                public void onSuccess(LoginType type) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5572, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, type);
                        return;
                    }
                    PortraitCenterCommonFragment.this.onClickPublishVideoCommentExpand();
                    EventBus.getDefault().post(new LoginSuccessEvent());
                }
            });
        } else if (currentVideoData != null) {
            String vid = currentVideoData.vid;
            CommentIconInfo commentIconInfo = currentVideoData.commentIconInfo;
            String targetId = commentIconInfo != null ? commentIconInfo.targetId : "";
            publishCommentPopupWindow = new PublishCommentViewFragment(targetId, vid, serverFrom,
                    currentVideoData.objectId, currentVideoData.objectType,
                    "page_player_vertical", getPortraitDialogViewListener());
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (getFragmentManager() == null) {
                    return;
                }
                publishCommentPopupWindow.show(getFragmentManager(), "publishCommentPopupWindow");
            }
        }
    }

    @Subscribe
    public void onCommentReplyPublishClick(TargetHolder event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 116);
        if (redirector != null) {
            redirector.redirect((short) 116, this, event);
            return;
        }
        // Reply taps arrive on EventBus with the comment as target.
        onClickPublishReplyCommentExpand(event.getTarget());
    }

    /**
     * Resets the vertical back switch to true, cancels any pending list request and removes the
     * back-press proxy registered in onCreate.
     */
    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 137);
        if (redirector != null) {
            redirector.redirect((short) 137, this);
            return;
        }
        super.onDestroy();
        // 默认为true
        KvConfig.verticalCanBack.setValue(Boolean.TRUE);
        mRefreshManager.cancelRequest();
        unregisterBackPressProxy();
    }

    /**
     * Landscape closes the list dialogs. On any configuration change an added comment list is
     * dismissed and forgotten, and the composer is dismissed. On foldable and large screens,
     * refreshOnScreenChanged is posted so it runs after the new layout, and the player root is
     * laid out again.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 125);
        if (redirector != null) {
            redirector.redirect((short) 125, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideDialog();
        }
        if (videoCommentDialog != null && this.getFragmentManager() != null) {
            boolean isAdded = videoCommentDialog.isAdded();
            if (isAdded) {
                videoCommentDialog.dismissAllowingStateLoss();
                videoCommentDialog = null;
            }
        }

        if (publishCommentPopupWindow != null) {
            // 发表评论对话框
            publishCommentPopupWindow.dismiss();
        }

        if (DeviceUtils.isFoldDevice() || DeviceUtils.isLargeScreenDevice()) {
            HandlerUtils.post(() -> refreshOnScreenChanged());
        }

        PortraitPlayerUtils.relayoutPlayerRoot(currentPortraitView, getPlayerContext());
    }

    /**
     * Releases in roughly the reverse of setup: the comment dialog, the dialog listener, this
     * page's data center entry, the login observer, the follow guide, the players, EventBus, the
     * seek-bar toggle, the data observer and cached comments. super runs last, once the rest is
     * released.
     */
    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 135);
        if (redirector != null) {
            redirector.redirect((short) 135, this);
            return;
        }
        if (this.videoCommentDialog != null) {
            this.videoCommentDialog.setPublishCommentDialogShowListener(null);
            this.videoCommentDialog.onDestroy();
            this.videoCommentDialog = null;
        }
        // After this, getPortraitDialogViewListener can return null when no player host supplies a
        // listener.
        portraitDialogViewListener = null;
        // Removed while the parent is still attached; the key is the parent's hash, which would be
        // -1 without it.
        PortraitVideoDataCenter.getInstance().removePage(getPortraitDetailFrgHashCode());
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        PortraitFollowGuideMgr.getInstance().releasePortraitFollowGuide();
        this.releasePlayer();
        EventBus.getDefault().unregister(this);
        BoolStateSubject.getInstance().unregisterObserver(seekBarInterceptListener);
        PortraitVideoDataObserver.getInstance().unregisterObserver(this);
        CommentRecordHelper.Companion.getInstance().clearComment();
        fullNavPortraitVideoListDialog = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissNavPortraitDialogEvent(HidePortraitDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 101);
        if (redirector != null) {
            redirector.redirect((short) 101, this, event);
            return;
        }
        hideDialog();
    }

    /**
     * A null event, or one with isRename set, only drops the dialog reference. Otherwise the
     * foreground fragment opens the rename dialog for the event's device.
     */
    @Subscribe
    public void onDlnaDeviceRenameEvent(DlnaDeviceRenameEvent dlnaDeviceRenameEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 119);
        if (redirector != null) {
            redirector.redirect((short) 119, this, dlnaDeviceRenameEvent);
            return;
        }
        if (dlnaDeviceRenameEvent == null || dlnaDeviceRenameEvent.isRename) {
            this.editDlnaDeviceNameDialog = null;
            return;
        }
        if (!isCurrentFragment()) {
            return;
        }
        this.editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(dlnaDeviceRenameEvent.deviceUdn, dlnaDeviceRenameEvent.oldName, dlnaDeviceRenameEvent.isCloudDevice, getPortraitDialogViewListener());
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getFragmentManager() == null) {
                return;
            }
            this.editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
        }
    }

    /**
     * Hides guides and pauses the focused page, except in picture-in-picture or while a cut image
     * or cut video shows; a cut video is paused through CutVideoPlayEvent. A page the user paused,
     * or one behind a VIP layer, is left alone. If the dispatcher's player is still playing,
     * dispatchFullscreen(true, false) is sent for it.
     */
    @Override
    public void onFragmentInvisible(boolean isFirstPage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 132);
        if (redirector != null) {
            redirector.redirect((short) 132, this, isFirstPage);
            return;
        }
        super.onFragmentInvisible(isFirstPage);
        this.isVisible = false;
        if (isFirstPage) {
            FullScreens.exitFullScreen(getActivity());
        }
        stopGuideAnimation();
        PortraitView portraitView = this.currentPortraitView;
        if (portraitView != null) {
            if (PipControllerUtils.isInPip(portraitView.getPlayContext())) {
                return;
            }
            if (isShowingCutImage(this.currentPortraitView.getPlayContext()) || isShowingCutVideo(this.currentPortraitView.getPlayContext())) {
                if (isShowingCutVideo(this.currentPortraitView.getPlayContext()) && this.currentPortraitView.getPlayContext().getGlobalEventBus() != null) {
                    this.currentPortraitView.getPlayContext().getGlobalEventBus().post(new CutVideoPlayEvent(true));
                    return;
                }
                return;
            }
            if (!(this.currentPortraitView.isVipLayerShowing() || this.currentPortraitView.getPlayContext() == null || this.currentPortraitView.getPlayContext().getPlayerInfo() == null || this.currentPortraitView.getPlayContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER)) {
                this.currentPortraitView.pauseByHost();
            }
            if (PlayerDispatcher.getInstance() != null && PlayerDispatcher.getInstance().getCurrentPlayer() != null) {
                Player player = (Player) PlayerDispatcher.getInstance().getCurrentPlayer();
                if (player != null && player.isPlaying()) {
                    PlayerDispatcher.getInstance().dispatchFullscreen(true, false);
                }
            }
        }
    }

    /**
     * Applies full screen style, restores the share item, resumes playback and scrolls back to
     * lastPosition when it is 0 or more. It then clears isLoginChange and posts a layout check. On
     * the first page it enters full screen instead of calling tryPlayVideoOnPageVisible.
     */
    @Override
    public void onFragmentVisible(boolean isFirstPage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 129);
        if (redirector != null) {
            redirector.redirect((short) 129, this, isFirstPage);
            return;
        }
        super.onFragmentVisible(isFirstPage);
        this.isVisible = true;
        FullScreens.applyFullScreenStyle(getActivity());
        if (getActivity() != null) {
            PortraitView portraitView = this.currentPortraitView;
            if (!(portraitView == null || portraitView.getCurrentVideoInfo() == null)) {
                ((CommonActivity) getActivity()).setShareItem(this.currentPortraitView.getCurrentVideoInfo().getShareItem());
            }
        }
        if (!isFirstPage) {
            tryPlayVideoOnPageVisible();
        } else {
            FullScreens.enterFullScreen(getActivity());
        }
        if (this.recyclerView != null && this.lastPosition > -1) {
            this.recyclerView.scrollToPosition(this.lastPosition);
        }
        this.isLoginChange = false;
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5575, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5575, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // In LANDSCAPE_LW a view measured at 2000 px on a 2400 px screen is laid out
                // again; a view already at screen height is left as it is.
                if (PortraitCenterCommonFragment.this.currentPortraitView != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext() != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext().getPlayerInfo() != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW && PortraitCenterCommonFragment.this.currentPortraitView.getMeasuredHeight() != AppUIUtils.getScreenHeight()) {
                    PortraitCenterCommonFragment.this.currentPortraitView.requestLayout();
                }
            }
        });
    }

    @Subscribe
    public void onLeftAndRightEvent(TitleHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 139);
        if (redirector != null) {
            redirector.redirect((short) 139, this, holder);
            return;
        }
        PortraitView portraitView = this.currentPortraitView;
        if (portraitView != null) {
            // Reports the title as direction twice, first as an impression and then as a click,
            // for the focused page at lastPosition.
            reportGestureVertical(portraitView, portraitView.getCurrentVideoInfo(), holder.title, true, this.lastPosition);
            PortraitView portraitView2 = this.currentPortraitView;
            reportGestureVertical(portraitView2, portraitView2.getCurrentVideoInfo(), holder.title, false, this.lastPosition);
        }
    }

    @Subscribe
    public void onNavChangedOnScrollEvent(SecondNavInfo navInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 100);
        if (redirector != null) {
            redirector.redirect((short) 100, this, navInfo);
            return;
        }
        if (this.fullNavPortraitVideoListDialog != null && this.fullNavPortraitVideoListDialog.isShowing()) {
            // Keeps an open full nav dialog's tabs in step with the nav position reached by
            // scrolling.
            this.fullNavPortraitVideoListDialog.updateNavOnScroll(navInfo.getBelongFirstNav(), navInfo.getBelongSecondNav());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 133);
        if (redirector != null) {
            redirector.redirect((short) 133, this);
            return;
        }
        super.onPause();
        PortraitView portraitView = this.currentPortraitView;
        // When the player is paused, not casting and not playing audio, the last frame is
        // requested as the background.
        if (!(portraitView == null || portraitView.getPlayContext() == null || this.currentPortraitView.getPlayContext().getPlayerInfo() == null || !PlayerState.isPausingState(this.currentPortraitView.getPlayContext().getPlayerInfo().getState()) || this.currentPortraitView.getPlayContext().isCasting() || this.currentPortraitView.getPlayContext().getPlayerInfo().isAudioPlaying())) {
            this.currentPortraitView.getPlayContext().getGlobalEventBus().post(new ShowLastFrameBitmapBgEvent());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 127);
        if (redirector != null) {
            redirector.redirect((short) 127, this, isInPictureInPictureMode);
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Entering picture-in-picture closes list dialogs and hides guides.
        if (isInPictureInPictureMode) {
            hideDialog();
            stopGuideAnimation();
        }
    }

    /**
     * Handles player states for the current vid, a null video or the placeholder vid, unless the
     * route came from the old video activity. VIDEO_PREPARED stamps starTime and may hide the
     * quick preview, PAUSING_BY_USER and STOP_PLAY stamp endTime, and PLAY_COMPLETION writes a
     * completion record and returns. Every other case, including LOADING_VIDEO and PLAYING, ends
     * in updateWatchRecord.
     */
    @Subscribe
    public void onPorUpdatePlayerStateEvent(PorUpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 120);
        if (redirector != null) {
            redirector.redirect((short) 120, this, event);
            return;
        }
        PlayerState mPlayerState = event.mPlayerState;
        VideoInfo videoInfo = event.videoInfo;
        if (videoInfo == null || TextUtils.equals(videoInfo.getVid(), this.currentPlayingVid) || TextUtils.equals("VidPlaceHolder", this.currentPlayingVid)) {
            if (TextUtils.equals(ActivityTracker.OLD_VIDEO_ACTIVITY, this.mFrom)) {
                return;
            }
            if (mPlayerState != PlayerState.LOADING_VIDEO) {
                if (mPlayerState == PlayerState.VIDEO_PREPARED) {
                    this.starTime = System.currentTimeMillis();
                    if (this.needHideQuickPortrait) {
                        this.needHideQuickPortrait = false;
                        hideQuickPortraitView(true);
                    }
                } else if (mPlayerState != PlayerState.PLAYING) {
                    if (mPlayerState == PlayerState.PAUSING_BY_USER) {
                        this.endTime = System.currentTimeMillis();
                    } else if (mPlayerState.isBeforeState(PlayerState.PLAYING)) {
                    } else {
                        if (mPlayerState == PlayerState.STOP_PLAY) {
                            this.endTime = System.currentTimeMillis();
                        } else if (mPlayerState == PlayerState.PLAY_COMPLETION) {
                            updateCompleteWatchRecord(true, videoInfo);
                            return;
                        } else {
                            PlayerState.isPausingState(mPlayerState);
                        }
                    }
                }
            }
            updateWatchRecord(true, videoInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAIListDialogEvent(ShowAIListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 103);
        if (redirector != null) {
            redirector.redirect((short) 103, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        // List dialogs open only once the feed holds data.
        if (this.mRefreshManager != null && this.mRefreshManager.getDataHolder() != null && this.mRefreshManager.getDataHolder().getDataCount() != 0) {
            showAIListDialog(event.cidData, event.cid, event.vid, event.sid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCommentListDialogEvent(ShowCommentListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 113);
        if (redirector != null) {
            redirector.redirect((short) 113, this, event);
            return;
        }
        showCommentListDialog(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNavPortraitVideoListDialogEvent(ShowNavPortraitVideoListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 97);
        if (redirector != null) {
            redirector.redirect((short) 97, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        if (this.mRefreshManager != null && this.mRefreshManager.getDataHolder() != null && this.mRefreshManager.getDataHolder().getDataCount() != 0) {
            showNavVideoListDialog(event.portraitDialogData, event.cpCidData, event.cid, event.vid, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortrait724NewsListDialogEvent(ShowPortrait724NewsListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 109);
        if (redirector != null) {
            redirector.redirect((short) 109, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        show724NewsListDialog(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortraitMoreDialogEvent(ShowPortraitMoreDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 92);
        if (redirector != null) {
            redirector.redirect((short) 92, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        showPortraitMoreDialog(event.isMore());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortraitVideoListAiNextEvent(ShowPortraitVideoListAiNextEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 106);
        if (redirector != null) {
            redirector.redirect((short) 106, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        // Passing -1 asks requestNextData to pick the collection after the current one.
        requestNextData(event.view, -1, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortraitVideoListDialogEvent(ShowPortraitVideoListDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 94);
        if (redirector != null) {
            redirector.redirect((short) 94, this, event);
            return;
        }
        if (event == null) {
            return;
        }
        if (this.mRefreshManager != null && this.mRefreshManager.getDataHolder() != null && this.mRefreshManager.getDataHolder().getDataCount() != 0) {
            showMoreVideoListDialog(event.cidData, event.cid, event.vid, event.isShowAnimation);
        }
    }

    @Subscribe
    public void onShowProjectTvDialog(ShowProjectTvDialog dlnaDeviceRenameEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 90);
        if (redirector != null) {
            redirector.redirect((short) 90, this, dlnaDeviceRenameEvent);
            return;
        }
        showProjectTvDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPublishCommentDialogEvent(ShowPublishCommentDialogEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 111);
        if (redirector != null) {
            redirector.redirect((short) 111, this, event);
            return;
        }
        // The event's video data replaces currentVideoData before the composer reads it.
        this.currentVideoData = event.videoData;
        onClickPublishVideoCommentExpand();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 134);
        if (redirector != null) {
            redirector.redirect((short) 134, this);
            return;
        }
        super.onStop();
        PortraitView portraitView = this.currentPortraitView;
        // Pausing here covers picture-in-picture, which onFragmentInvisible returns early for.
        if (portraitView != null && portraitView.getPlayContext() != null && PipControllerUtils.isInPip(this.currentPortraitView.getPlayContext())) {
            this.currentPortraitView.pauseByHost();
        }
    }

    /**
     * Stops a page as it leaves focus. A bound PortraitView is taken off the cast device, paused,
     * stopped and reset to original-ratio scaling. Otherwise the player for the position is
     * fetched, or created, then reset and paused by host.
     */
    @Override
    public void pageRelease(int position, View view) {
        if (view instanceof PortraitView) {
            PortraitView portraitView = (PortraitView) view;
            resetPlayerType(portraitView.getPlayContext());
            portraitView.pauseByHost();
            portraitView.stopPlayback();
            resetPlayerScaleType(portraitView.getPlayContext());

        } else {
            PortraitPlayerMgr playerMgr = PortraitPlayerManager.getInstance().getOrCreatePlayer(getFragment(), position);
            if (playerMgr != null) {
                resetPlayerType(playerMgr.getPlayerContext());
                resetPlayerScaleType(playerMgr.getPlayerContext());
                playerMgr.pause(PlayerState.PAUSING_BY_HOST);
            }
        }
    }

    /**
     * When casting, the video restarts locally from 0 with no skip-start and loop state is
     * refreshed; otherwise nothing happens.
     */
    public void resetPlayerType(PlayerContext playerContext) {
        // 投屏中时，把播放器类型切回来
        if (playerContext != null && playerContext.isCasting()) {
            playerContext.getMediaPlayerApi().switchVideoMediaPlayer();
            if (playerContext.getVideoInfo() != null) {
                playerContext.getVideoInfo().setCurrentPosition(0L);
                playerContext.getVideoInfo().setVideoSkipStart(0L);
                playerContext.getMediaPlayerApi().loadVideo(playerContext.getVideoInfo());
                updateLoopState();
            }
        }
    }

    public void resetPlayerScaleType(PlayerContext playerContext) {
        if (playerContext != null && playerContext.getVideoView() != null) {
            playerContext.getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
        }
    }

    /**
     * Runs when a page gains focus. It leaves clear mode and schema seeking on the old page,
     * adopts the new view and chooses how to start playback. It then reports, updates lastPosition
     * and syncs the list dialog. lastPosition is updated only after the gesture reports, because
     * they compare position with the old value.
     */
    @Override
    public void pageSelected(int position, boolean isBottom, View view) {
        if (view instanceof PortraitView) {
            PortraitClears.exitIfInPortraitClearMode(currentPortraitView, true);
            clearSchemaPosition(currentPortraitView);
            currentPortraitView = (PortraitView) view;
            // Progress resets when the position changes, or when looping to any page other than 0;
            // returning to the same page 2 without looping keeps its progress.
            if (position != lastPosition
                    || (canLoopPlay && position != 0)) {
                currentPortraitView.resetProgress(currentPortraitView.getPlayContext());
            }
            currentPlayingVid = currentPortraitView.getCurrentVid();

            // 先停止当前播放
            currentPortraitView.stopPlayback();
            setPlayerScaleType();
            // A quick switch is consumed once: it forces a reload, queues hiding the preview and
            // starts from quickPortraitSeekTo.
            if (needUpdateVideoInfo) {
                needUpdateVideoInfo = false;
                needHideQuickPortrait = true;
                needReload = true;
                getQuickVideoPosition();
                currentPortraitView.getCurrentVideoInfo().setCurrentPosition(quickPortraitSeekTo);
            }

            // 如果切换的视频是投屏视频，就隐藏竖版播放器并切换到投屏
            if (PortraitPlayerHelper.isCastingVid(currentPlayingVid)) {
                hideQuickPortraitView(false);
                switchPlayerToDlna(currentPortraitView.getPlayContext());
            } else if (currentPortraitView != null &&
                    !currentPortraitView.isVipLayerShowing()) {
                // An error page retries only if the network is back and the error was
                // ERROR_NO_NET.
                if (currentPortraitView.isErrorLayerShowing()) {
                    if (NetworkUtil.isNetworkReady() && currentPortraitView.getPlayContext() != null
                            && currentPortraitView.getPlayContext().getPlayerInfo() != null
                            && currentPortraitView.getPlayContext().getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) {
                        currentPortraitView.playVideoWithFlag(true, true);
                    }
                } else {
                    // A finished video or a forced reload restarts fully; otherwise playback
                    // resumes through playVideoWithFlag.
                    if (currentPortraitView.getPlayerState() == PlayerState.PLAY_COMPLETION) {
                        currentPortraitView.playVideoInternal(true, true, true);
                    } else if (needReload) {
                        needReload = false;
                        currentPortraitView.playVideoInternal(true, true, true);
                    } else if (lastPosition == mRefreshManager.getDataHolder().getDataCount() && position == (lastPosition - 1) && requestMoreFail) {
                        currentPortraitView.playVideoInternal(true, true, true);
                    } else {
                        currentPortraitView.playVideoWithFlag(true, true);
                    }

                }

            }
            currentPortraitView.setLoopback();
            if (currentPortraitView != null && currentPortraitView.getCurrentVideoInfo() != null) {
                currentPortraitView.getCurrentVideoInfo().getReportMap().put("page_scroll_end", SystemClock.elapsedRealtime() + "");
                if (getActivity() != null) {
                    ((CommonActivity) getActivity()).setShareItem(currentPortraitView.getCurrentVideoInfo().getShareItem());
                }
            }
            handleRightFragment();
            if (!firstScrollToOtherPos) {
                // Direction is 0 when moving to a higher index and 1 otherwise; each is sent as an
                // impression and as a click.
                reportGestureVertical(currentPortraitView, currentPortraitView.getCurrentVideoInfo(), (position > lastPosition) ? "0" : "1", true, position);
                reportGestureVertical(currentPortraitView, currentPortraitView.getCurrentVideoInfo(), (position > lastPosition) ? "0" : "1", false, position);
            } else {
                firstScrollToOtherPos = false;
            }

            lastPosition = position;
            scrollPortraitDialogIfNeed();
            sendReportFlag(currentPortraitView, false, position, isFromCPPage);

            // 上报播放完成事件
            reportPlayFinish(currentPortraitView);
            ReportBean.obtain().fillFromImpression(currentPortraitView.getVideoElementImpress());
        }
        // In full screen, the new page is aligned at lastPosition with zero offset.
        if (PlayerScreenStyleObserver.isFullScreen()) {
            scrollToPositionWithOffset();
        }
        PortraitPlayerUtils.refreshFullScreenState(currentPortraitView);
    }

    /**
     * Resumes a page that comes back without a focus change: a finished video restarts, otherwise
     * it resumes if not playing. VIP and error layers block both.
     */
    @Override
    public void samePageSelected(int position, View view) {
        if (view instanceof PortraitView) {
            currentPortraitView = (PortraitView) view;
            if (!currentPortraitView.isVipLayerShowing() && !currentPortraitView.isErrorLayerShowing()) {
                if (currentPortraitView.getPlayerState() == PlayerState.PLAY_COMPLETION) {
                    currentPortraitView.playVideoInternal(true, true, true);
                } else {
                    currentPortraitView.resumeIfNotPlaying();
                }
            }
        }
    }

    /**
     * Keeps an open list dialog's highlight on the focused video by passing its cid, cid data and
     * vid.
     */
    public void scrollPortraitDialogIfNeed() {
        if (currentPortraitView != null && portraitDetailVideoListDialog != null && portraitDetailVideoListDialog.isShowing()) {
            VideoInfo currentVideoInfo = currentPortraitView.getCurrentVideoInfo();
            if (currentVideoInfo == null)
                return;
            CPCidData cpCidData = currentVideoInfo.getCpCidData();
            String currentCid = currentVideoInfo.getCid();
            String currentVid = currentVideoInfo.getVid();
            portraitDetailVideoListDialog.setCid(currentCid);
            portraitDetailVideoListDialog.setCidData(cpCidData);
            portraitDetailVideoListDialog.setCurrentPlayVid(currentVid);
            portraitDetailVideoListDialog.refreshCurrentHighlightPos();
        }
    }

    /**
     * Negative indexes from the cast view are ignored.
     */
    public void portraitDetailCastViewClick(int index) {
        if (index >= 0) {
            scrollToPos(index);
        }
    }

    /**
     * Preloads the page before the current one with a forward turn, the current contexts and no
     * expansion data. A null request is first created with an empty context.
     */
    @Override
    public void preloadLastPage() {
        if (mFeedListRequest == null) {
            mFeedListRequest = createFeedListRequest("");
        }
        mFeedListRequest.refreshContext = refreshContext;
        mFeedListRequest.pageContext = pageContext;
        mFeedListRequest.turnDirection = RequestPageTurnDirection.forward.getValue();
        mFeedListRequest.expansionMap = null;
        if (getActivity() != null) {
            mFeedListRequest.pageSource = getActivity().getClass().getSimpleName();
        }
        preloadManager.preloadLastPage(mFeedListRequest);
    }

    /**
     * Passes only the original data of PortraitModel entries to the preloader; other models are
     * skipped.
     */
    @Override
    public void preloadVideoList(List data) {
        List dataList = new ArrayList<>();
        for (Object obj : data) {
            if (obj instanceof PortraitModel) {
                dataList.add(((PortraitModel) obj).mOriginData);
            }
        }
        PortraitPreloader.getInstance().requestPreload(dataList);
    }

    /**
     * Only result code 1002 marks a failed load-more.
     */
    @Override
    public void processFailed(ListRefreshHelper refreshHelper, List<?> data, DataParser.ParseResult parseResult, int retCode) {
        if (retCode == 1002) {
            requestMoreFail = true;
        }
    }

    @Override
    public void refreshMoreSuccess() {
        UIHelper.setViewVisibility(ivBack, View.GONE);
    }

    /**
     * Releases the players that PortraitPlayerManager holds for this fragment.
     */
    public void releasePlayer() {
        PortraitPlayerManager.getInstance().releaseFragment(this);
    }

    /**
     * On PLAYING ticks, stamps starTime once and queues the guide check on the page view, so the
     * check runs after the current message finishes.
     */
    @Subscribe
    public void onVideoGuideTickEvent(VideoGuideTickEvent event) {
        if (event.getPlayerState() == PlayerState.PLAYING) {
            if (isFirstFlag) {
                starTime = System.currentTimeMillis();
                isFirstFlag = false;
            }
            if (currentPortraitView != null) {
                currentPortraitView.post(() -> {
                    showGuideViewIfNeeded();
                });

            }
        }
    }

    /**
     * play_time is whole seconds between starTime and endTime; 15500 ms gives 15. The view is
     * tagged as the play_finish element and the event is sent as a click.
     */
    public void reportPlayFinish(ViewGroup view) {
        Map<String, Object> params = new HashMap<>();
        params.put("play_time", (endTime - starTime) / 1000 < 0 ? 0 : (endTime - starTime) / 1000 + "");
        ReportCenter.getReportProvider().setElementId(view, "play_finish");
        ReportCenter.getReportProvider().setElementParams(view, params);
        ReportCenter.getReportProvider().reportEvent("clck", view, params);
    }


    /**
     * Builds the gesture_player report. vid_number is one-based, so pos 0 is sent as 1. Without
     * video info the params are empty, but the event is still sent.
     */
    public void reportGestureVertical(ViewGroup view, VideoInfo videoInfo, String direction, boolean isImpressin, int pos) {
        Map<String, Object> params = new HashMap<>();
        if (videoInfo != null) {
            params.put("video_id", videoInfo.getVid());
            params.put("cid", videoInfo.getCid());
            params.put("owner_id", currentPortraitView.getDataKey() + "");
            params.put("video_rec_report", currentPortraitView.getReportParam("video_rec_report"));
            params.put("source_id", currentPortraitView.getReportParam("source_id"));
            params.put("vid_number", (pos + 1) + "");
            params.put("direction", direction);
        }
        ReportCenter.getReportProvider().setElementId(view, "gesture_player");
        ReportCenter.getReportProvider().setElementParams(view, params);
        if (isImpressin) {
            ReportCenter.getReportProvider().reportEvent("imp", view, params);
        } else {
            ReportCenter.getReportProvider().reportEvent("clck", view, params);
        }
    }


    /**
     * Switches to another collection. It needs the foreground fragment and a network, takes
     * navItemList from the current video when that is a nav AI list, and with nextPos -1 picks the
     * item after the one matching the current sid, or 0 if none matches. Past the end it vibrates
     * and shows a no-more toast. Otherwise it pulses the view, builds a fresh request for that
     * collection and loads it with mode 1004.
     */
    @Override
    public void requestNextData(View targetView, int nextPos, boolean needVibrate) {
        if (!isCurrentFragment()) return;
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(getContext(), "网络错误，请检查您的网络");
            return;
        }
        VideoInfo videoInfo = currentPortraitView.getCurrentVideoInfo();
        if (isNavAIList(videoInfo)) {
            navItemList = videoInfo.getCpCidData().itemList;
        }

        if (videoInfo == null || navItemList == null) {
            return;
        }
        //获取下一个的dataKey并进行请求
        if (nextPos == -1) {
            for (int i = 0; i < navItemList.size(); i++) {
                // The loop keeps the last match: if the sid equals item 2's dataKey, nextPos
                // becomes 3.
                if (navItemList.get(i).dataKey.equals(videoInfo.getmSid())) {
                    nextPos = i + 1;
                }
            }
        }
        if (nextPos == -1) {
            nextPos = 0;
        }

        // With four collections and nextPos 4, the request is refused.
        if (nextPos >= navItemList.size()) {
            VibrationHelper.vibrateForDuration(getContext(), 50L);
            ToastHelper.showShortToast(getContext(), "暂无更多合集");
            return;
        }
        if (!isLoadSuccess) {
            return;
        }

        objectAnimator = new ObjectAnimator();
        if (targetView != null) {
            objectAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0.0f, 1f);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.start();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    targetView.setAlpha(1);
                }
            });
        }
        if (needVibrate) {
            VibrationHelper.vibrateForDuration(getContext(), 50L);
        }
        // scrollToPos 0 lets needScroll jump to the head of the new list, and needReload forces a
        // fresh start.
        scrollToPos = 0;
        isLoadSuccess = false;
        requestPosition = nextPos;
        mBundleSid = navItemList.get(nextPos).dataKey;
        needReload = true;
        mFeedListRequest = createFeedListRequest(navItemList.get(nextPos).pageContext);
        mRefreshManager.requestWithMode(1004);

    }

    public void scrollToPositionWithOffset() {
        if (portraitLayoutManager != null) {
            portraitLayoutManager.scrollToPositionWithOffset(lastPosition, 0);
        }
    }

    /**
     * Reports the vertical impression, then posts a SelectableItem whose title is the vid and
     * whose selected flag is true while left swipe is blocked.
     */
    public void sendReportFlag(PortraitView portraitView, boolean canLoop, int curPlayType, boolean scrollDir) {
        reportPlayerVertical();
        String vid = portraitView.getCurrentVideoInfo().getVid();
        SelectableItem selectableItem = new SelectableItem();
        selectableItem.title = vid;
        selectableItem.selected = !leftScrollEnable;
        if (portraitView != null && portraitView.getPlayContext() != null && portraitView.getPlayContext().getGlobalEventBus() != null) {
            portraitView.getPlayContext().getGlobalEventBus().post(selectableItem);
        }
    }

    /**
     * Posted to the main handler, so the dialog opens after the current work finishes.
     */
    public void showSeriesMoreVideoList(VideoInfo videoInfo) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                showMoreVideoList(videoInfo);
            }
        });
    }

    /**
     * Opens one list dialog for the first video. The vid is the bundle vid when set, else the
     * current vid, else the video's own. The dialog is the full list for types 1 and 2, the AI
     * list for type 0, and the plain list otherwise, after which showMoreVideoList is cleared.
     */
    public void showMoreVideoList(VideoInfo videoInfo) {
        if (isDetached() || isRemoving() || TextUtils.isEmpty(showMoreVideoList) || videoInfo == null) {
            return;
        }
        String playingVid = currentPlayingVid;
        if (!TextUtils.isEmpty(mBundleVid)) {
            playingVid = mBundleVid;
        }
        if (TextUtils.isEmpty(playingVid)) {
            playingVid = videoInfo.getVid();
        }
        if (isFullList(videoInfo)) {
            showNavVideoListDialog(videoInfo.getPortraitDialogData(), videoInfo.getCpCidData(), videoInfo.getCid(), playingVid, false);
        } else if (isNavAIList(videoInfo)) {
            navItemList = videoInfo.getCpCidData().itemList;
            showAIListDialog(videoInfo.getCpCidData(), videoInfo.getCid(), playingVid, videoInfo.getmSid());
        } else {
            showMoreVideoListDialog(videoInfo.getCpCidData(), videoInfo.getCid(), videoInfo.getVid(), false);
        }
        showMoreVideoList = "";
    }

    /**
     * Picks scaling for portrait videos on a portrait screen. A stream ratio below
     * portrait_stretch_threshold (default 0.5) uses ORIGINAL_FULLSCREEN, otherwise ORIGINAL_RATIO,
     * and a threshold of 0 turns the stretch off. With the default, 0.45 stretches and 0.5625 does
     * not.
     */
    public void setPlayerScaleType() {
        if (currentPortraitView != null && currentPortraitView.getPlayContext() != null
                && currentPortraitView.getPlayContext().getVideoView() != null) {
            if (currentPortraitView.getPlayContext().getVideoInfo() != null
                    && currentPortraitView.getPlayContext().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO
                    && PlayerScreenStyleObserver.isPortraitScreen()) {
                final float threshold = RemoteConfig.getFloat("portrait_stretch_threshold", "ratio", 0.5f);
                if (threshold != 0
                        && currentPortraitView.getPlayContext().getVideoInfo().getStreamRatio() < threshold) {
                    currentPortraitView.getPlayContext().getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_FULLSCREEN);
                } else {
                    currentPortraitView.getPlayContext().getVideoView().setScaleType(VideoViewScaleType.PLAYER_SCALE_ORIGINAL_RATIO);
                }
            }
        }
    }

    /**
     * Stops when no parent hash is available, and opens only for a foreground fragment that is
     * neither removing nor detached.
     */
    public void showAIListDialog(CPCidData cpCidData, String cidId, String playingVid, String sid) {
        int hashCode = getPortraitDetailFrgHashCode();
        if (hashCode == -1) {
            return;
        }
        if (isCurrentFragment() && !isRemoving() && !isDetached()) {
            showAINavAIDialog(hashCode, cpCidData, cidId, playingVid, sid);
        }
    }

    public void showProjectTvDialog() {
        if (!isCurrentFragment()) {
            return;
        }
        PlayerContext playerContext = getPlayerContext();
        if (null == playerContext) {
            return;
        }
        if (null == playerContext.getHost()) {
            return;
        }
        // Posts the cast-device switch with the mode 4 container, which has no margins, and with
        // the host fragment when it is a CommonFragment.
        playerContext.getGlobalEventBus().post(new PortraitChangeCastDeviceEvent(getActivity(), playerContext.getHost().getFragment() instanceof CommonFragment ? (CommonFragment) playerContext.getHost().getFragment() : null, getFloatViewContainer(4)));
    }

    /**
     * Arms the schema seek when the video is the one the link opened and a seek is given; the
     * bundle value is scaled by 1000, so 30 becomes 30000.
     */
    public void setSchemaPositionIfNeeded(VideoInfo videoInfo) {
        if (portraitBundleBean != null && videoInfo != null
                && Objects.equals(videoInfo.getVid(), portraitBundleBean.vid)
                && portraitBundleBean.seek != null) {
            videoInfo.setAllowSeekToSchemaPosition(true);
            videoInfo.setSchemaPosition(portraitBundleBean.seek * 1000L);
        }
    }

    public void startPlay() {
        if (currentPortraitView != null) {
            currentPortraitView.playVideoWithFlag(false, true);
        }
    }

    /**
     * Posts ResumeCastVideoModeEvent(false) and then NewContinueCastBeginEvent(true) on the
     * player's bus, in that order.
     */
    public void switchPlayerToDlna(PlayerContext playerContext) {
        if (playerContext != null) {
            playerContext.getGlobalEventBus().post(new ResumeCastVideoModeEvent(false));
            playerContext.getGlobalEventBus().post(new NewContinueCastBeginEvent(true));
        }
    }

    /**
     * Only item list types 1 and 2 open the full nav dialog, and fromEvent is passed as its
     * full-screen flag.
     */
    public void showNavVideoListDialog(PortraitDialogData portraitDialogData, CPCidData cpCidData, String cidId, String playingVId, boolean fromEvent) {
        int hashCode = getPortraitDetailFrgHashCode();
        if (hashCode == -1) {
            return;
        }
        if (isCurrentFragment() && !isRemoving() && !isDetached()) {
            if (portraitDialogData.itemListType == 1 || portraitDialogData.itemListType == 2) {
                showFullNavDialog(hashCode, portraitDialogData, cpCidData, cidId, playingVId, fromEvent);
            }
        }
    }

    /**
     * Builds a new list dialog on each call, in the mode 1 container with the loop setting and the
     * parent hash.
     */
    public void showMoreVideoListDialog(CPCidData data, String cid, String playingVId, boolean fromEvent) {
        int hashCode = getPortraitDetailFrgHashCode();
        if (hashCode == -1) {
            return;
        }
        if (isCurrentFragment() && !isRemoving() && !isDetached()) {
            portraitDetailVideoListDialog = new PortraitDetailVideoListDialog(
                    getActivity(),
                    getFloatViewContainer(1),
                    hashCode,
                    fromEvent,
                    canLoopPlay,
                    getPortraitDialogViewListener()
            );
            portraitDetailVideoListDialog.setCid(cid);
            portraitDetailVideoListDialog.setCidData(data);
            portraitDetailVideoListDialog.setCurrentPlayVid(playingVId);
            portraitDetailVideoListDialog.setTopView(getPortraitTopContainer(1));
            portraitDetailVideoListDialog.show();
        }
    }

    /**
     * Appends synced items for this detail page only. Null items and failed conversions are
     * skipped. Each video takes its next flag from the data center's auto-play setting, and the
     * last item of a final page gets none. Paging is updated after the append, and
     * handlePortraitData runs last.
     */
    @Override
    public void syncVideoData(int hashCode, int pageType, List<ONAPortraitItem> items, Paging paging) {
        if (getPortraitDetailFrgHashCode() != hashCode) {
            LogTools.logInfo2(TAG, "syncVideoData hashCode not equal hashcode = " + hashCode);
            return;
        }
        List list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ONAPortraitItem onaPortraitItem = items.get(i);
            if (onaPortraitItem == null) {
                continue;
            }
            VideoInfo videoInfo = PortraitPlayerHelper.toVideoInfo(onaPortraitItem);
            if (videoInfo == null) {
                continue;
            }
            videoInfo.setHasNext(PortraitVideoDataCenter.getInstance().isAutoPlayNext(getPortraitDetailFrgHashCode()));
            videoInfo.addPlayerReportParam("unique_id", mVideoTraceId);
            if (paging != null && paging.hasNextPage == 0 && i == items.size() - 1) {
                videoInfo.setHasNext(false);
            }
            list.add(new PortraitModel(videoInfo) {
                @Override
                public SimpleItem createItem() {
                    PortraitVideoItem item = (PortraitVideoItem) super.createItem();
                    item.setHostFragment(PortraitCenterCommonFragment.this.getFragment());
                    item.setExtra("tag_wrapper", this);
                    return item;
                }
            });
        }
        mRefreshManager.getDataHolder().addModels(list);
        recyclerView.getAdapter().notifyDataSetChanged();
        updatePaging(paging);
        handlePortraitData(pageType, true);
    }

    /**
     * Applies synced paging for this page. hasPrePage is assigned again because updateType 2
     * leaves it untouched in updatePaging. Load-more is left alone in mode 1001, so a prepend does
     * not change the next-page state.
     */
    @Override
    public void syncPaging(int hashCode, int currentMode, Paging paging) {
        if (getPortraitDetailFrgHashCode() != hashCode) {
            LogTools.logInfo2(TAG, "syncPaging hashCode not equal hashcode = " + hashCode);
            return;
        }
        this.currentMode = currentMode;
        updatePaging(paging);
        if (paging != null) {
            hasPrePage = paging.hasPrePage;
        }
        if (mRefreshManager != null && mRefreshManager.getContentProxy() != null) {
            mRefreshManager.setRefreshEnabled(hasPrePage == 1);
            if (paging != null && currentMode != 1001) {
                LogTools.logVerbose2(TAG, "setDataHasMore doParseForNetWork syncPaging" + (paging.hasNextPage == 1));
                mRefreshManager.setLoadMoreEnabled(paging.hasNextPage == 1);
            }
        }
    }

    /**
     * Prepends the previous page's items and sets scrollToPos to their count, so the item in view
     * stays put: with 5 items prepended, the old index 0 becomes 5.
     */
    @Override
    public void syncLastPageVideoData(int hashCode, List<TemplateItem> items) {
        if (getPortraitDetailFrgHashCode() != hashCode) {
            LogTools.logInfo2(TAG, "syncLastPageVideoData hashCode not equal hashcode = " + hashCode);
            return;
        }
        if (mRefreshManager == null) {
            return;
        }
        List list = new ArrayList<>();
        for (TemplateItem templateItem : items) {
            VideoInfo videoInfo = PortraitPlayerHelper.templateToVideoInfo(templateItem);
            if (videoInfo == null) {
                continue;
            }
            videoInfo.setHasNext(PortraitVideoDataCenter.getInstance().isAutoPlayNext(getPortraitDetailFrgHashCode()));
            videoInfo.addPlayerReportParam("unique_id", mVideoTraceId);
            list.add(new PortraitModel(videoInfo) {
                @Override
                public SimpleItem createItem() {
                    PortraitVideoItem item = (PortraitVideoItem) super.createItem();
                    item.setHostFragment(PortraitCenterCommonFragment.this.getFragment());
                    item.setExtra("tag_wrapper", this);
                    return item;
                }
            });
        }
        mRefreshManager.getDataHolder().addItems(0, list);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        scrollToPos = list.size();
        if (needScroll()) {
            scrollToPos();
        }
    }


    /**
     * CoCreationIcc
     *
     * @param list
     */
    @Override
    public void showCoCreationDialog(@Nullable List<FollowActorItem> list) {
        // Shows the co-creation actor list in a 200dp dialog.
        CoCreationActorsDialog.Builder.newBuilder()
                .setHeight(AppUIUtils.dip2px(200.0F))
                .setActivity(getActivity())
                .setDialogViewListener(getPortraitDialogViewListener())
                .setActorList(list)
                .show();
    }

    /**
     * 展示724新闻列表弹窗
     *
     * @param videoInfo
     */
    public void show724NewsListDialog(ShowPortrait724NewsListDialogEvent videoInfo) {
        // Opens the 724 news list for the foreground fragment unless one is visible; the dismiss
        // listener clears the reference.
        if (!isCurrentFragment()) {
            return;
        }
        int hashCode = getPortraitDetailFrgHashCode();
        if (hashCode == -1) {
            return;
        }

        if (portraitDetail724NewsListDialog != null && portraitDetail724NewsListDialog.isVisible()) {
            return;
        }

        portraitDetail724NewsListDialog = new NewPortraitDetail724NewsListDialog(hashCode, videoInfo.newsData,
                videoInfo.curVid, getPortraitDialogViewListener());
        if (getActivity() != null && !getActivity().isFinishing()) {
            portraitDetail724NewsListDialog.show(getFragmentManager(), "724NewsListDialog");
        }

        portraitDetail724NewsListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                portraitDetail724NewsListDialog = null;
            }
        });
    }

    /**
     * Seeks the page's player to an accurate position, narrowed to int.
     */
    public void synchronousSeekToPosition(PortraitView viewHolder, long seekPosition) {
        if (viewHolder != null && viewHolder.getPlayContext() != null) {
            viewHolder.getPlayContext().getMediaPlayerApi().seekToAccuratePos((int) seekPosition);
        }
    }


    /**
     * Returns 0 in this class; onCreateView inflates whatever id this returns.
     */
    public int getLayoutResourceId() {

        return 0;
    }


    /**
     * No loading view in this class; initRefreshManager passes the result to the refresh manager.
     */
    public View getLoadingView() {
        return null;
    }

    /**
     * Empty here; onPageScrollListener forwards item clicks to it.
     */
    public void initComplete(View view, int position) {

    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    /**
     * Restarts playback when the page is shown again. For the first feed video, a casting player
     * is switched back to local playback, restored from lastUpdateTime, when the cast device is
     * idle or on another vid. Otherwise, after a login a VIP video is retried after 1000 ms, only
     * if the user is VIP or the VIP layer is gone. Without a login change, switchMediaPlayer runs.
     */
    public void tryPlayVideoOnPageVisible() {
        if (isFirstFeedVideoShow) {
            PlayerContext playerContext = getPlayerContext();
            if (playerContext != null && !playerContext.isVipLayer() && playerContext.isCasting() && playerContext.getPlayerInfo() != null
                && playerContext.getVideoInfo() != null) {
                if (!DlnaPlayMgr.getInstance().isCasting() || (DlnaPlayMgr.getInstance().isCasting() && DlnaPlayMgr.getInstance().getCurVideoInfo() != null && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid()) && !DlnaPlayMgr.getInstance().getCurVideoInfo().getVid().equals(playerContext.getVid()))) {
                    playerContext.getMediaPlayerApi().switchVideoMediaPlayer();
                    if (PortraitPlayerHelper.lastUpdateTime > 0) {
                        playerContext.getVideoInfo().setCurrentPosition(PortraitPlayerHelper.lastUpdateTime);
                        PortraitPlayerHelper.lastUpdateTime = 0;
                    }
                    playerContext.getMediaPlayerApi().loadVideo(playerContext.getVideoInfo());
                    updateLoopState();
                    playerContext.getMediaPlayerApi().startPlay();
                }
            }
        } else {
            if (currentPortraitView != null && !isFirstFeedVideoShow
                    && !isShowingCutImage(currentPortraitView.getPlayContext())
                    && !isShowingCutVideo(currentPortraitView.getPlayContext())) {
                if (isLoginChange && currentPortraitView.isVipVideo()) {
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentPortraitView == null) {
                                return;
                            }
                            // 需要在延迟的时候判断一下vip状态
                            if ((AccountManager.getInstance() != null && AccountManager.getInstance().isVip()) || !currentPortraitView.isVipLayerShowing()) {
                                currentPortraitView.onFragmentVisible();
                            }

                        }
                    }, 1000);
                } else {
                    if (!currentPortraitView.isVipLayerShowing() && currentPortraitView.getPlayContext() != null && currentPortraitView.getPlayContext().getPlayerInfo() != null) {
                        switchMediaPlayer();
                    }
                }
            }
        }
    }

    /**
     * Runs only for the foreground fragment and asks the player to re-evaluate its next-video
     * switch. For the first feed video, looping is also turned on while a float view or dialog is
     * open.
     */
    @Override
    public void updateLoopState() {
        if (!isCurrentFragment()) {
            return;
        }
        if (isFirstFeedVideoShow) {
            if (getPlayerContext() != null) {
                getPlayerContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
                if (getFloatViewAndDialogCount() > 0) {
                    getPlayerContext().setLoopback(true);
                }
            }
            return;
        }
        if (currentPortraitView != null && currentPortraitView.getPlayContext() != null) {
            currentPortraitView.getPlayContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
        }
    }

    /**
     * Returns false in this class.
     */
    public boolean doParseForNetWork(final int loadType, final Object obj, List mUIPageList, DataParser.ParseResult result, int versionType) {
        return false;

    }

    public void loadMoreSuccess() {

    }

    public boolean interceptByCustomRequest() {
            return false;
    }

    /**
     * Builds the first request from the route: vid, cid, lid, server source and the URL query map.
     * historyVid is the vid of the cached watch record for the lid, cid and vid key, or empty when
     * there is none.
     */
    public PortraitVideoListRequest createFeedListRequest() {
        PortraitVideoListRequest portraitVideoListRequest = new PortraitVideoListRequest();
        portraitVideoListRequest.vid = mBundleVid;
        portraitVideoListRequest.cid = mBundleCid;
        portraitVideoListRequest.lid = mBundleLid;
        portraitVideoListRequest.historyVid = "";
        WatchRecordLogic watchRecordLogic = WatchRecordManager.getManager();
        if (watchRecordLogic != null) {
            WatchRecord tempRecord = (WatchRecord) watchRecordLogic.getCachedRecord(
                WatchRecordFactory.buildCidFirstKey(mBundleLid, mBundleCid, mBundleVid, ""));
            if (tempRecord != null) {
                portraitVideoListRequest.historyVid = tempRecord.getWatchRecordV1().vid;
            } else {
                portraitVideoListRequest.historyVid = "";
            }
        }
        portraitVideoListRequest.serverFrom = requestServerFrom;
        portraitVideoListRequest.expansionMap = mExpansionMap;
        return portraitVideoListRequest;
    }


    /**
     * Called by initRefreshManager; does nothing in this class.
     */
    public void setPreloadListener() {
    }

    /**
     * Called after syncVideoData appends a page; does nothing in this class.
     */
    public void handlePortraitData(final int pos, boolean issuccess) {

    }

    public CommonFragment getFragment() {
        return this;
    }

    /**
     * Called by pageSelected before quickPortraitSeekTo is applied; it does nothing here, so the
     * position stays as last set.
     */
    public void getQuickVideoPosition(){

    }

    /**
     * Called on VIDEO_PREPARED and during cast switches in pageSelected; does nothing here.
     */
    public void hideQuickPortraitView(boolean isSkipKeyFrame) {

    }

    /**
     * Called by syncLastPageVideoData when needScroll holds; does nothing here.
     */
    public void scrollToPos() {

    }



    /**
     * Target of onItemSelected and portraitDetailCastViewClick; does nothing here.
     */
    public void scrollToPos(int pos) {

    }

    /**
     * Called by handelAiNextData when needScroll holds; does nothing here.
     */
    public void scrollToPosAndLoadVideo() {

    }

    public void smoothScrollToPosition(int position) {

    }
}
