/*
 * Shows the scrolling feed of a video detail page under the player and keeps it in step with what
 * is playing. A RefreshManager issues paged detail requests built by createRequest, and
 * doParseForNetWork turns each VideoDetailsResponse into list items through handleResponseData.
 * The parsed data is stored in the shared VideoDetailDataCenter, which also feeds the play
 * schedule, the comment bar, the expanded list dialogs and the report parameters. EventBus
 * subscribers and observer callbacks react to clicks, share and favorite results, casting and
 * player events, and mostly check isTopDetailFragment first. The lifecycle order matters: onCreate
 * builds the data center from the bundle, onCreateView finds the views, and onActivityCreated
 * creates the RefreshManager and sends the first request. Most methods first ask
 * PatchRedirectCenter for a redirector and, when one is returned, hand the call to it and skip
 * their own body.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.DetailCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailPastCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailVideoEpisodeListDialog;
import com.tencent.videolite.android.business.videodetail.PlayerContainerView;
import com.tencent.videolite.android.business.videodetail.VideoDetailCastView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationActorsDialog;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.converter.VideoInfoWrapperConverter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.feedplayerapi.widget.PortraitBoxView;
import java.util.List;
import java.util.Map;

import app.welsaren.WelsaRenOperatePresenter;
import app.touch.PlayerListener;
import app.touch.PlaybackListener;
import app.touch.PositionListener;
import app.player.videoinfo.SpotlightDetailDialog;
import app.player.videoinfo.DetailTopTabFloatView;
import app.player.videoinfo.TopPicListDialog;
import app.player.videoinfo.MixTopPicListDialog;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.model.comment.CommentDetail;
import login.callback.LoginCallback;
import android.os.SystemClock;
import android.text.TextUtils;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.QQLiveDebug;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.videodetail.VideoDetailFragment;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsSpotLightListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoMixTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TVVideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TopTabTopPicHorizonListModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsVideoSquareListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import java.util.Iterator;
import app.http.task.ResponseData;
import app.player.videoinfo.ActionUrlHelper;
import app.pagelist.state.DataParser;
import app.feed.model.SimpleItem;
import app.videodetail.holder.VideoListEvent;
import app.route2.ActionUtils;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.watchrecord.WatchRecordFactory;
import app.ui.util.DeviceUtils;
import refresh.ui.api.RequestBuilder;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.model.item.CPCircleItemModel;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.feed.item.TVDetailsCoverListItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailFollowActorModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsPastCoverListModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseCoverListModel;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPCircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailFollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsIntroduction;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsPastCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VipPowerItem;
import com.tencent.videolite.android.datamodel.model.JumpCommentBean;
import com.tencent.videolite.android.util.FullScreens;
import app.eventbus.index.ApiProvider;
import ads.toast.FreeAdsManager;
import app.config.flags.KvConfig;
import app.feed.server.ItemServerInfo;
import refresh.ui.api.ObjectCodec;
import android.os.Bundle;
import android.view.Gravity;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.videodetail.DetailFeedFloatFragment;
import app.videodetail.layer.DataCenterRefEvent;
import app.config.flags.AppContextHolder;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.PrepareListener;
import app.ui.util.UriUtils2;
import android.content.res.Configuration;
import com.tencent.videolite.android.business.videodetail.play.PlayMgr;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.dlna.CastPageObserver;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import java.util.ArrayList;
import app.account.AccountManager;
import app.videodetail.item.ItemCallback;
import app.videodetail.model.PagedVideoList;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.feed.model.ItemFilter;
import login.callback.LoginResultCallback;
import app.net.util.NetworkUtil;
import androidx.fragment.app.FragmentManager;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsSpotlightListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoMixTopPicListItem;
import app.ai.digest.markdown.PageIdProvider;
import app.pagestats.StatsHelper;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsIntroductionItem;
import com.tencent.videolite.android.business.videodetail.feed.item.VideoEpisodeListItem;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import java.util.HashMap;
import app.ai.digest.markdown.IndexedIdList;
import app.impression.report.ImpressionHelper;
import app.feed.model.ActionPayload;
import app.albedor.TargetHolder;
import app.feed.model.ItemListProvider;
import n.z.h0.a.v2.report.ParamCache;
import n.z.h0.a.v2.report.ReportCenter;
import com.tencent.videolite.android.business.framework.model.item.DetailFollowActorItem;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoTopTabLeftPicListItem;
import com.tencent.videolite.android.business.videodetail.feed.item.TopTabTopPicHorizonListItem;
import com.tencent.videolite.android.component.player.MediaPlayerApi;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import java.util.concurrent.CopyOnWriteArrayList;
import app.eventbus.index.FavoriteManager;
import app.threading.ThreadDispatcher;
import app.player.videoinfo.VisibleTitleTips;
import app.zalrezo.model.PlayerInfoHolder;
import org.greenrobot.eventbus.EventBus;
import androidx.fragment.app.FragmentActivity;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.TVVideoEpisodeListItem;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import org.greenrobot.eventbus.Subscribe;
import model.Transition;
import app.ui.util.ClickThrottle;
import app.ui.util.OemUtils;
import app.cloudconfig.CloudConfig;
import app.activity.util.ActivityMonitor;
import app.videodetail.holder.CoverListHolders;
import app.videodetail.holder.FavoriteHolders;
import app.videodetail.holder.TextHolder;
import app.forward.builder.ForwardBeanFactory;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PictureInPictureModeObserver;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import app.player.videoinfo.ActionPosition;
import app.videodetail.holder.ListModelEvent;
import model.Shaker;
import app.touch.PlaybackDispatcher;
import app.touch.PlayerDispatcher;
import app.touch.PositionDispatcher;
import android.content.Intent;
import android.os.Looper;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import app.welsaren.BoolHolder;
import app.welsaren.Placeholder;
import app.route.SchemeRouter;
import app.albedor.AlbeDorHelper;
import app.videodetail.model.IndexedTag;
import app.videodetail.model.NamedCount;
import app.video.datamodel.VideoPlayListSource;
import com.tencent.videolite.android.component.player.common.event.playeruievents.CloseHostEvent;
import app.ui.util.ActivityTracker;

/**
 * Serves as the provider of the current cid and vid for list models, and as the listener for
 * data-center changes. It also takes the co-creation sync calls, which update list models kept in
 * the data center.
 */
public class DetailFeedBaseFragment extends CommonFragment
        implements CidVidProvider, RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener, VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {

    /**
     * Log and trace tag, taken from this class in the static block. Subclasses therefore log under
     * the same name, because getSimpleName is called on this class and not on the runtime class.
     */
    public static final String eventName;

    static {
        eventName = DetailFeedBaseFragment.class.getSimpleName();
    }

    /**
     * True until the first onPause. While it stays true, onResume records detail_page_displayed in
     * playerReportMap, so the timestamp is written by resumes that happen before the first pause.
     */
    public volatile boolean isFirstVisible = true;
    /**
     * Same visibility rule as isFirstVisible.
     * volatile, so a write from one thread is seen by reads on other threads.
     */
    public volatile boolean mIsFragmentVisibility;
    /**
     * playerContainer and boxView are looked up in the host's root view by findViews, while the
     * other four views below come from this fragment's own layout.
     */
    public PlayerContainerView playerContainer;
    public SwipeToLoadLayout swipeToLoadLayout;
    public ImpressionRecyclerView swipeTarget;
    public LoadingFlashView loadingInclude;
    public CommonEmptyView emptyInclude;

    /**
     * Starts at 0, so any height arithmetic done before assignment works with a zero-height
     * player.
     * Used as the height of the comment dialog, reduced by the status bar in full-screen float
     * mode.
     */
    public int playerHeight;

    // 是否是浮窗播放
    /**
     * 是否是浮层模式
     */
    public boolean isFloatFragment = false;
    public ViewGroup followFloatContainer;
    public FloatOutsideView followGuideParentView;
    public ViewGroup mFloatViewContainer;

    /**
     * Footer model of the feed, built in initRefreshManager from the refreshing, empty and retry
     * strings.
     */
    public LoadingMoreModel loadingMoreModel;

    /**
     * Each dialog field holds the most recently opened dialog of its kind. hideDialog hides the
     * visible ones when the cover changes, and release calls onDestroy on each one that is not
     * null.
     */
    public DetailTopTabFloatView topTabLeftPicListDialog;
    @Nullable
    public DetailCoverDialog detailCoverDialog;
    public TopPicListDialog detailVideoLeftPicListDialog;
    public MixTopPicListDialog detailVideoLeftPicMixEpisodeListDialog;
    @Nullable
    public DetailPastCoverDialog detailPastCoverDialog;
    @Nullable
    public DetailVideoEpisodeListDialog detailVideoEpisodeListDialog;
    public SpotlightDetailDialog detailSpotLightListDialog;

    // 是否重新加载数据
    /**
     * 需要更新视频
     */
    public boolean needUpdateVideo;

    // 获取详情数据后 是否已经加载过大屏广告了
    public boolean hasWatchFullAd;

    /**
     * Vid of the current video, refreshed in initData and before the comment dialog opens. It is
     * passed to VideoCommentDialog as the object id.
     */
    public String objectId;
    /**
     * Data key from the latest response, sent back in the next request.
     */
    public String dataKey;
    public VideoInfoWrapperConverter mVideoInfoWrapperConverter = new VideoInfoWrapperConverter();
    public List<VideoInfo> mDetailFeedVideoList = new ArrayList<>();
    /**
     * 1 after setLongVideoPage(true), 2 after setLongVideoPage(false).
     */
    public int mType;

    public DetailAdView detailAdView;
    // 详情评论
    public DetailCommentView commentView;
    public View commentShade;

    /**
     * to declare the detail's source comes from
     */
    public String serverFrom;

    //回传的参数
    public Map<String, String> mExpansionMap = new HashMap<>();

    /**
     * Cursor from the latest response's paging. createRequest sends it only for mode 1001;
     * pageContext is the one used for mode 1002.
     */
    public String refreshContext = "";

    /**
     * Must be set by the time onActivityCreated runs, because that method,
     * installDetailPlayListener and canScrollUp use it without a null check.
     */
    public DetailPlaySchedule mDetailPlaySchedule;
    /**
     * 数据中心
     * 视频详情页数据中心
     */
    public VideoDetailDataCenter mVideoDetailDataCenter = null;

    // 播放器移入移除屏幕状态监听
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener = new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitSW(Context context) {
            if (swipeTarget != null) {
                swipeTarget.setIsVisibility(true);
            }
        }

        @Override
        public void enterPortraitLW(Context context) {
            if (swipeTarget != null) {
                swipeTarget.setIsVisibility(false);
            }
        }

        @Override
        public void enterLandscapeLW(Context context) {
            if (swipeTarget != null) {
                swipeTarget.setIsVisibility(false);
            }
        }

    };

    /**
     * One request object is reused for every page; createRequest overwrites each field it sends
     * before every request.
     */
    public VideoDetailsRequest mVideoDetailsRequest = new VideoDetailsRequest();
    // 业务下发数据
    public VideoDetailsResponse detailResponse;
    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    public boolean isNeedShowToast = true;

    // 播放器状态监听
    public boolean isPause = false;
    /**
     * Toast texts taken from the response's VipPowerItem in handleResponseData; they stay "" when
     * the matching condition does not hold.
     */
    public String toastContent = "";
    public String vidToast = "";
    public String definitionToast = "";

    /**
     * Created in initView and shown when a cover is switched. It is dismissed after a mode 1004
     * parse or in refreshMoreFail, and set to null by release.
     */
    public LoadingDialog loadingDialog;
    /**
     * While true, fillDetailFeedVideoList returns at once. onDestroy resets it.
     */
    public boolean hasSyncToCast = false;

    /**
     * The three constants match the values getDisPlayModeType returns: 1, 2 and -1.
     */
    public static final int IS_LONG_VIDEO_TYPE = 1;
    public static final int NO_LONG_VIDEO_TYPE = 2;
    public static final int NO_RESPONSE = -1;
    /**
     * This is a boxed Boolean, so it can be null, which is its initial value. Unboxing it into a
     * primitive boolean while it is null throws a NullPointerException, so check it for null
     * first.
     * null means not yet set, as distinct from true or false.
     */
    public Boolean isLongVideoTypePage = null;

    /**
     * Set from the position passed with a cover click. isRelatedItem compares it with the related
     * cover-list types to decide whether a mode 1004 result scrolls the list to the top.
     */
    public int coverListType;
    //是否是定向投屏页面
    public boolean isCastPage = false;// 是否是投屏界面
    // 是否需要加载广告
    public boolean needLoadAd = false;
    /**
     * 额外入口数据
     */
    // 当前数据源
    public VideoDetailBundleBean mVideoDetailBundleBean;

    /**
     * Index in detailResponse.data of the last itemType 10 entry, not its index in the decoded
     * list. For example, if entry 0 fails to decode and entry 2 is type 10, the value is 2 while
     * the item sits at list index 1.
     */
    public int myFavritePostion = 0;
    /**
     * Copies scroll offsets onto playerContainer and ignores any event whose sourceId is not the
     * container's hash code. It is registered when the portrait page opens and unregistered when
     * it closes or the view is destroyed.
     */
    public PositionListener iScrollListener = new PositionListener() {
        @Override
        public void onPositionChanged(int sourceId, float offsetX, float offsetY, boolean isVertical) {
            // 滚动动作
            if (playerContainer != null) {
                if (sourceId != playerContainer.hashCode()) {
                    return;
                }
                if (isVertical) {
                    // A vertical event with offsetY 120.7 moves the container to (0, 120), because
                    // the cast to int drops the fraction.
                    playerContainer.scrollTo(0, (int) offsetY);
                } else {
                    playerContainer.scrollTo((int) offsetX, 0);
                }
            }


        }
    };
    // 屏幕切换监听
    public PlaybackListener iPortraitScreenListener = new PlaybackListener() {
        @Override
        public void onStart() {
            if (playerContainer != null) {
                playerContainer.setPortraitScrollObserver(false);
                playerContainer.detachObserver();

                // Clears the offset left by iScrollListener so the player reappears unshifted
                // before it is shown again.
                playerContainer.scrollTo(0,0);
                playerContainer.setVisibility(View.VISIBLE);
            }
            // 移除小屏
            if (getActivity() != null && portraitFragment != null) {
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state. portraitFragment is then nulled so the next onEnd builds a
                // fresh one.
                getActivity().getSupportFragmentManager().beginTransaction().remove(portraitFragment).commitAllowingStateLoss();
                portraitFragment = null;
            }
            boxView.setVisibility(View.GONE);
            // 继续播放
            if (mDetailPlaySchedule != null) {
                // Playback resumes only when both the schedule and its controller exist.
                if (mDetailPlaySchedule.getPlayerController() != null) {
                    mDetailPlaySchedule.getPlayerController().resume();
                }
            }

            // The scroll and player listeners are needed only while the portrait page is up, so
            // they are removed here and added again in onEnd.
            PositionDispatcher.getInstance().unregisterObserver(iScrollListener);
            PlayerDispatcher.getInstance().unregisterObserver(iPlayerStatusNotifyListener);
        }

        @Override
        public void onEnd() {
            if (getActivity() == null) {
                return;
            }
            // The same PortraitDetailFragment is reused while the field is not null. Its arguments
            // are set only when it is first created.
            if (portraitFragment == null) {
                portraitFragment = new PortraitDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("return_page_color_black", true);
                // is_long_video_type is true only when isLongVideoTypePage is TRUE; both null and
                // false give false.
                bundle.putBoolean("is_long_video_type", (getDisPlayModeType() == 1));
                portraitFragment.setArguments(bundle);
            }

            if (playerContainer != null) {
                // Short-video pages (type 2) let the container follow portrait scrolling. Long
                // pages and pages whose type is not yet known (-1) do not, and the observer is
                // attached in every case.
                if (getDisPlayModeType() == 2) {
                    playerContainer.setPortraitScrollObserver(true);
                }else if (getDisPlayModeType() == 1 || getDisPlayModeType() == -1) {
                    playerContainer.setPortraitScrollObserver(false);
                }
                playerContainer.attachObserver();
            }
            PositionDispatcher.getInstance().registerObserver(iScrollListener);
            PlayerDispatcher.getInstance().registerObserver(iPlayerStatusNotifyListener);

            // Records the playing vid as the current activity's type in ActivityTracker, but only
            // when schedule, controller and player context all exist.
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null&&mDetailPlaySchedule.getPlayerController().getPlayerContext()!=null) {
                PlayerContext playerContext = mDetailPlaySchedule.getPlayerController().getPlayerContext();

                // 记录当前视频所在页面
                ActivityTracker.ActivityInfo activityInfo = new ActivityTracker.ActivityInfo();
                activityInfo.type = playerContext.getVid();
                activityInfo.path = ActivityTracker.OLD_VIDEO_ACTIVITY;
                ActivityTracker.setCurrentActivity(activityInfo);
            }

            boxView.setVisibility(View.VISIBLE);
            boxView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Replaces the content of R.id.portrait_view under the tag VideoDetailActivity.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.portrait_view, portraitFragment, "VideoDetailActivity").commitAllowingStateLoss();

        }
    };
    /**
     * Registered in onEnd and removed in onStart and onDestroyView, so it reacts only while the
     * portrait page is in front.
     */
    public PlayerListener iPlayerStatusNotifyListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext().getMediaPlayerApi() != null) {
                // Each newly prepared video starts at speed ratio 1.
                mDetailPlaySchedule.getPlayerController().getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(1f);
            }
        }

        @Override
        public void onPlaying() {
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null) {
                // Resumes only while playerContainer is VISIBLE; onFullscreenChanged below sets
                // that visibility.
                if (playerContainer.getVisibility() == View.VISIBLE) {
                    mDetailPlaySchedule.getPlayerController().resume();
                }
            }
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onData(Object o) {

        }

        @Override
        public void onFullscreenChanged(boolean isFullscreen, boolean isDoingAnimation) {
            // A running video is paused with PAUSING_BY_HOST on any full-screen change.
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null) {
                if (mDetailPlaySchedule.getPlayerController().isPlaying()) {
                    mDetailPlaySchedule.getPlayerController().pause(PlayerState.PAUSING_BY_HOST);
                }
            }
            if (playerContainer != null) {
                // Entering full screen while the animation runs makes the container VISIBLE, and
                // leaving full screen once the animation is done makes it INVISIBLE. The other two
                // combinations leave it as it is.
                if (isFullscreen && isDoingAnimation) {
                    playerContainer.setVisibility(View.VISIBLE);
                }else if (!isFullscreen && !isDoingAnimation) {
                    playerContainer.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public Object getPlayer() {
            if (mDetailPlaySchedule != null) {
                return mDetailPlaySchedule.getPlayerController();
            }
            return null;
        }
    };

    /**
     * Parent fragment, set at the end of onCreate. findViews reads it, so it must be set before
     * onCreateView.
     */
    public Fragment host;
    public Context mContext;

    public CommentDetail publishVideoReplyCommentBean;
    public View view;
    /**
     * Root view of the host VideoDetailFragment; findViews looks up the player container and
     * portrait box in it.
     */
    public View rootView;
    // comment listener
    public DetailCommentView.DetailCommentListener detailCommentListener = new DetailCommentView.DetailCommentListener() {
        @Override
        public void onCommentIconClick() {
            onClickVideoCommentExpand(null);
        }

        @Override
        public void onAddCommentClick() {
            onClickPublishVideoCommentExpand();
        }
    };

    public RefreshManager mRefreshManager;
    public VideoCommentDialog videoCommentNewDialog;
    /**
     * Cleared by the dismiss listener set in setPublishCommentDismissedListener, and dismissed
     * when the screen turns landscape.
     */
    public PublishCommentViewFragment publishCommentPopupWindow;
    // ad listener

    public DetailAdView.DetailAdListener detailAdListener = new DetailAdView.DetailAdListener() {

        @Override
        public void onLoadVideo() {
            if (mDetailPlaySchedule == null) {
                return;
            }
            // When an ad should be shown, the player is only started through the media API.
            // Otherwise the schedule loads the detail and plays.
            if (needShowAdView()) {
                if (mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext().getMediaPlayerApi() != null) {
                    mDetailPlaySchedule.getPlayerController().getPlayerContext().getMediaPlayerApi().startPlay();
                }
            } else {
                mDetailPlaySchedule.loadDetailAndPlay();
            }
        }

        @Override
        public void onAdLoading() {

            if (mDetailPlaySchedule != null) {
                mDetailPlaySchedule.stopAndClearVideo();
            }
        }

        @Override
        public void onAdShown() {
            if (mDetailPlaySchedule != null) {
                mDetailPlaySchedule.setPlayerHideMode(false);
            }
        }

        @Override
        public void onAdDismissed() {
            // Records when the ad ended and marks the full ad as watched, which makes
            // needShowAdView false from then on.
            playerReportMap.put("detail_ad_end", "" + SystemClock.elapsedRealtime());
            hasWatchFullAd = true;
        }

        @Override
        public void onHideModeChanged(boolean isHidePlayerView) {
            // Stores the hide mode in the player info and then calls onPlayerHideModeChange, but
            // only when the whole chain down to player info exists.
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo() != null) {
                mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().setHideMode(isHidePlayerView);
                onPlayerHideModeChange(isHidePlayerView);

            }
        }

        @Override
        public void onError() {
            // An ad error is recorded in playerReportMap under ad_state.
            playerReportMap.put("ad_state", "3");
        }

        @Override
        public void onVerticalAdDismissed() {

        }

        @Override
        public void onBack() {

            // Back from the ad view is sent to the player as a CloseHostEvent.
            if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null) {
                CloseHostEvent closeHostEvent = new CloseHostEvent();
                mDetailPlaySchedule.getPlayerController().sendHostEvent(closeHostEvent);
            }
        }
    };
    /**
     * Container for the portrait page; onEnd shows it at full size and onStart hides it.
     */
    public PortraitBoxView boxView;

    public PortraitDetailFragment portraitFragment;
    public VideoDetailCastView mVideoDetailCastView;
    public CoCreationActorsDialog coCreationActorsDialog;


    //投屏设备
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    /**
     * Last enabled value carried by a like toggle event.
     */
    public boolean isLikeChange;

    // 登录后，再拉取赞藏信息，参数保存
    public LoginCallback loginCallback = new LoginCallback() {

        @Override
        public void onLogin(LoginType type, int loginState, String uin) {
            super.onLogin(type, loginState, uin);
            LoginServer.getInstance().unregisterObserver2(this);

        }

        @Override
        public void onLoginActivityDestroy() {
            super.onLoginActivityDestroy();
            LoginServer.getInstance().unregisterObserver2(this);

        }
    };
    /**
     * likeItemFromResponse and shareItemFromResponse are refreshed for modes 1003 and 1004 only.
     * onClickShareEvent falls back to shareItemFromResponse when the current video has no share
     * item.
     */
    public LikeItem likeItemFromResponse;
    public ShareItem shareItemFromResponse;
    public FavoriteItem favoriteItemAfterLoginAndFetchFavIds = null;
    // 登录成功后是否需要重新进行用户收藏请求
    public boolean needCallFavoriteAfterLoginAndFetchFavIds = false;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Decoded list of the last successful parse.
     */
    public List feedList = new ArrayList();
    /**
     * Mode of the last response that passed getResponse; isShowAdRequestMode and
     * scrollTopIfNeedInPost read it.
     */
    public int requestMode;
    /**
     * Both position fields start at 0, which is also a valid first index, so the initial value
     * cannot be told apart from a saved position.
     * lastPos is the list index and lastSubPos the index inside that item's video list; -1 means
     * none is recorded.
     * These are written only when selectCurrentItem finds the current video.
     * -1 means no position has been recorded yet.
     */
    public int lastPos = -1;
    /**
     * Also written by findCurrentHighlightPos, updateLastPos and the view-type 116 and 119
     * branches of highlightPlayingVideo. refreshMoreSuccess sets both back to -1 when it finishes.
     */
    public int lastSubPos = -1;

    /**
     * Set true on a change to landscape and false otherwise. isLandscape4UserRequest also checks
     * the current orientation.
     */
    public boolean isLandscape4UserRequest;
    /**
     * Set by refreshMoreSuccess and cleared by refreshCurrentVideo; it feeds the last condition of
     * needShowAdView.
     */
    public boolean isRefreshMoreSuccess;
    // Set when the last video of the list has played and the ad or the next page is started.
    public boolean isPlayEnd;
    /**
     * Null until assigned, like mExpansionMap.
     */
    //播放上报参数
    //播放器相关数据
    public Map<String,String> playerReportMap = new HashMap<>();

    /**
     * Paging cursor from the latest response, sent only for mode 1002.
     */
    public String pageContext = "";

    /**
     * Fills the shared request for a page load. Example: mode 1002 with pageContext "p2" sends
     * refreshContext "" and pageContext "p2", mode 1001 does the reverse, and any other mode sends
     * both empty.
     */
    private void createRequest(int mode) {
        // Hot-fix hook: an installed patch may take over this method.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 114);
        if (redirector != null) {
            // When a redirector is returned, it takes the call and the body below does not run.
            redirector.redirect((short) 114, this, mode);
            return;
        }
        if (mode == 1001) {
            this.mVideoDetailsRequest.refreshContext = this.refreshContext;
            this.mVideoDetailsRequest.pageContext = "";
        } else if (mode == 1002) {
            this.mVideoDetailsRequest.refreshContext = "";
            this.mVideoDetailsRequest.pageContext = this.pageContext;
        } else {
            this.mVideoDetailsRequest.refreshContext = "";
            this.mVideoDetailsRequest.pageContext = "";
        }
        // The ids are read from the data center on every request, so a cover click or a cast
        // change is picked up by the next request.
        this.mVideoDetailsRequest.vid = this.mVideoDetailDataCenter.getCurrentVid();
        this.mVideoDetailsRequest.cid = this.mVideoDetailDataCenter.getCurrentCid();
        this.mVideoDetailsRequest.lid = this.mVideoDetailDataCenter.getCurrentLid();
        this.mVideoDetailsRequest.dataKey = this.dataKey;
        // The watch record is looked up under a key built from lid, cid and vid. Its vid goes out
        // as historyVid, and "" is sent when no record is cached.
        WatchRecord watchRecord = (WatchRecord) WatchRecordManager.getManager().getCachedRecord(WatchRecordFactory.buildCidFirstKey(this.mVideoDetailDataCenter.getCurrentLid(), this.mVideoDetailDataCenter.getCurrentCid(), this.mVideoDetailDataCenter.getCurrentVid(), ""));
        if (watchRecord != null) {
            this.mVideoDetailsRequest.historyVid = watchRecord.getWatchRecordV1().vid;
        } else {
            this.mVideoDetailsRequest.historyVid = "";
        }
        // Session id is the current milliseconds, followed by "_" and the Android id when one is
        // available, giving "<millis>_<androidId>" or just "<millis>".
        String str = "" + System.currentTimeMillis();
        if (!TextUtils.isEmpty(DeviceUtils.getAndroidId())) {
            str = str + "_" + DeviceUtils.getAndroidId();
        }
        this.mVideoDetailsRequest.sessionId = str;
        this.mVideoDetailsRequest.serverFrom = this.mVideoDetailDataCenter.getServerFrom();
        // The request keeps a reference to mExpansionMap, so later changes to that map show up in
        // requests built after them.
        this.mVideoDetailsRequest.expansionMap = this.mExpansionMap;
    }

    /**
     * Closes the cover-switch loading dialog. Only mode 1004 does this, and only while the dialog
     * is showing and the activity is neither finishing nor destroyed.
     */
    private void dismissLoadingDialogIfNeed(final int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 95);
        if (redirector != null) {
            redirector.redirect((short) 95, this, mode);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                // The initializer only notifies a redirector if one exists. A constructor cannot
                // be skipped, so the Runnable is created either way.
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5748, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, DetailFeedBaseFragment.this, mode);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5748, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                if (mode == 1004 && DetailFeedBaseFragment.this.loadingDialog != null && DetailFeedBaseFragment.this.loadingDialog.isShowing() && DetailFeedBaseFragment.this.getActivity() != null && !DetailFeedBaseFragment.this.getActivity().isFinishing() && !DetailFeedBaseFragment.this.getActivity().isDestroyed()) {
                    DetailFeedBaseFragment.this.loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Parse entry for every page response. It returns false with parseResult filled on failure,
     * and true when the page was applied or the end of the list was reached. The steps run in a
     * fixed order: error check, cursors, load-more flag, empty checks, decoding, then the data
     * center.
     */
    private boolean doParseForNetWork(int code, Object responseData, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int requestMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 90);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 90, this, Integer.valueOf(code), responseData, list, parseResult, requestBuilder, Integer.valueOf(requestMode));
        }
        // The end time and the dialog dismissal come before any checks, so both also happen when
        // the response fails.
        this.playerReportMap.put("detail_request_end", "" + SystemClock.elapsedRealtime());
        dismissLoadingDialogIfNeed(requestMode);
        // A non-null Boolean means the response failed and is the final answer. null means go on
        // parsing.
        Boolean response = getResponse(code, (ResponseData) responseData, parseResult);
        if (response != null) {
            return response.booleanValue();
        }
        // Must run before the empty checks, because they read the paging it has just applied, and
        // it also records refreshContext and pageContext.
        getDataFromResponse(requestMode);
        this.requestMode = requestMode;
        // Load-more stays on only while the server reports hasNextPage == 1. It is set even when
        // the data turns out to be empty.
        this.mRefreshManager.setLoadMoreEnabled2(this.detailResponse.paging.hasNextPage == 1);
        // Example: empty data with hasNextPage 0 on mode 1002 is the end of the list and returns
        // true. The same response on mode 1001 fails with errorCode -2000.
        Boolean handleEmptyData = handleEmptyDataIfNeed(parseResult, requestMode);
        if (handleEmptyData != null) {
            return handleEmptyData.booleanValue();
        }
        // Decodes detailResponse.data into the list handed in by the RefreshManager; entries that
        // fail to decode are left out.
        handleResponseData(list);
        // Catches the case where data was present but nothing decoded. Example: three entries that
        // all fail to decode leave the list empty and give errorCode -2001, unless it is an
        // end-of-list page on mode 1002.
        Boolean handleEmptyDataIfList = handleDataIfEmptyList(list, parseResult, requestMode);
        if (handleEmptyDataIfList != null) {
            return handleEmptyDataIfList.booleanValue();
        }
        // The data center is updated before the list is stored and reported as a success, so code
        // reacting to the success reads the new current video.
        setDataToDataCenter();
        updateLoadingMoreModel();
        updateVideoBundle();
        this.feedList = list;
        parseResult.success = true;
        // The scroll and the comment-bar exposure report are posted to run later, after this parse
        // has returned.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5746, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5746, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                DetailFeedBaseFragment.this.scrollTopIfNeedInPost();
                if (DetailFeedBaseFragment.this.commentView != null && DetailFeedBaseFragment.this.detailResponse != null && DetailFeedBaseFragment.this.mVideoDetailDataCenter != null) {
                    DetailFeedBaseFragment.this.commentView.reportCommentBarExposure(DetailFeedBaseFragment.this.detailResponse.videoData, DetailFeedBaseFragment.this.mVideoDetailDataCenter.getCurrentVid());
                }
            }
        });
        // For mode 1004 with a related cover list, this posts a second scroll to the top, based on
        // the mode passed in, not on the field.
        scrollTopIfNeed(requestMode);
        return true;
    }

    /**
     * Handles a tap on a video inside a list item and returns true only when an action was
     * dispatched. A tap on the recorded position (lastPos, lastSubPos) is ignored: with lastPos 3
     * and lastSubPos 2, a tap on index 3, position 2 returns false.
     */
    private boolean executeVideoDataClickAction(VideoListEvent videoListEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 71);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 71, this, videoListEvent);
        }
        if (videoListEvent.index == this.lastPos && videoListEvent.position == this.lastSubPos) {
            return false;
        }
        VideoData videoData = videoListEvent.video;
        if (videoData == null) {
            return false;
        }
        DecorPoster decorPoster = videoData.poster;
        if (decorPoster == null) {
            return false;
        }
        PosterInfo posterInfo = decorPoster.poster;
        if (posterInfo == null) {
            return false;
        }
        Action action = posterInfo.action;
        if (action == null) {
            return false;
        }
        // The list's data key is appended as the play key, so the opened page plays within that
        // list.
        Action appendPlayKey = ActionUrlHelper.appendPlayKey(action, videoListEvent.listModel.getDataKey());
        if (appendPlayKey != null && !Utils.isEmpty(appendPlayKey.url)) {
            // A float fragment switches its own current video instead of dispatching, and does not
            // update lastPos.
            if (this.isFloatFragment) {
                refreshCurrentVideo(parseVideoDetailBundleBean(appendPlayKey.url));
                return false;
            }
            updateLastPos(videoListEvent.index, videoListEvent.position);
            ActionUtils.dispatchAction(getActivity(), appendPlayKey);
            return true;
        } else if (!QQLiveDebug.isDebug()) {
            return false;
        } else {
            updateLastPos(videoListEvent.index, videoListEvent.position);
            ActionUtils.dispatchAction(getActivity(), appendPlayKey);
            return true;
        }
    }

    /**
     * Opens the expanded dialog that matches the list model's type; any other model type is
     * ignored.
     */
    private void expandVideoModelListDialog(BaseVideoListModel baseVideoListModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 58);
        if (redirector != null) {
            redirector.redirect((short) 58, this, baseVideoListModel);
            return;
        }
        if (baseVideoListModel instanceof DetailsVideoTopPicListModel) {
            onClickVideoLeftPicListExpend((DetailsVideoTopPicListModel) baseVideoListModel);
        } else if (baseVideoListModel instanceof DetailsSpotLightListModel) {
            onClickSpotLightListExpend((DetailsSpotLightListModel) baseVideoListModel);
        } else if (baseVideoListModel instanceof TVVideoEpisodeListModel) {
            onClickVideoEpisodeExpend((TVVideoEpisodeListModel) baseVideoListModel);
        } else if (baseVideoListModel instanceof DetailsVideoMixTopPicListModel) {
            onClickVideoLeftPicMixEpisodeListExpend((DetailsVideoMixTopPicListModel) baseVideoListModel);
        } else if (baseVideoListModel instanceof TopTabTopPicHorizonListModel) {
            onClickTopTabHorizonListExpend((TopTabTopPicHorizonListModel) baseVideoListModel);
        }
    }

    /**
     * Records where the current vid sits in a list item, but only while no position is recorded
     * yet. Example: an item at pos 4 whose videos have vids [a, b, c], with current vid b, gives
     * lastPos 4 and lastSubPos 1.
     */
    private void findCurrentHighlightPos(int pos, SimpleItem simpleItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, this, pos, simpleItem);
            return;
        }
        int topPicIndex;
        if (this.lastPos == -1 || this.lastSubPos == -1) {
            // View type 36 items carry a TVVideoEpisodeListModel; the cast relies on that pairing.
            if (simpleItem.getViewType() == 36) {
                Iterator<VideoData> it = ((ONATVDetailsVideoSquareListItem) ((TVVideoEpisodeListModel) simpleItem.getModel()).mOriginData).videoList.iterator();
                int episodeIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().vid.equals(this.mVideoDetailDataCenter.getCurrentVid())) {
                        this.lastPos = pos;
                        this.lastSubPos = episodeIndex;
                        break;
                    } else {
                        episodeIndex++;
                    }
                }
            }
            // View type 37 items carry a DetailsVideoTopPicListModel; the first vid that matches
            // ends the search.
            if (simpleItem.getViewType() == 37) {
                Iterator<VideoData> it2 = ((ONADetailsVideoTopPicListItem) ((DetailsVideoTopPicListModel) simpleItem.getModel()).mOriginData).videoList.iterator();
                for (topPicIndex = 0; it2.hasNext(); topPicIndex++) {
                    if (it2.next().vid.equals(this.mVideoDetailDataCenter.getCurrentVid())) {
                        this.lastPos = pos;
                        this.lastSubPos = topPicIndex;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Must run after the view has been inflated and after host has been set in onCreate. The list
     * views come from this fragment's layout, and the player views come from the host's root.
     */
    private void findViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this);
            return;
        }
        this.swipeToLoadLayout = (SwipeToLoadLayout) this.view.findViewById(R.id.swipe_to_load_layout);
        this.swipeTarget = (ImpressionRecyclerView) this.view.findViewById(R.id.swipe_target);
        this.emptyInclude = (CommonEmptyView) this.view.findViewById(R.id.empty_include);
        this.loadingInclude = (LoadingFlashView) this.view.findViewById(R.id.loading_include);
        this.followFloatContainer = (ViewGroup) this.view.findViewById(R.id.follow_float_container);
        this.commentView = (DetailCommentView) this.view.findViewById(R.id.comment);
        this.commentShade = this.view.findViewById(R.id.comment_shade);
        this.followGuideParentView = (FloatOutsideView) this.view.findViewById(R.id.follow_guide_parent);
        if (this.host instanceof VideoDetailFragment) {
            this.rootView = ((VideoDetailFragment) this.host).getRootView();
        }
        this.playerContainer = (PlayerContainerView) this.rootView.findViewById(R.id.player_container_view);
        this.boxView = (PortraitBoxView) this.rootView.findViewById(R.id.portrait_view);
    }

    /**
     * Returns the ad URL for the current video, or "" when there is no ad view or data center.
     * hasAd tests the result for being non-empty.
     */
    private String getAdId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 49);
        if (redirector != null) {
            return (String) redirector.redirect((short) 49, this);
        }
        DetailAdView detailAdView2 = this.detailAdView;
        return (detailAdView2 == null || this.mVideoDetailDataCenter == null) ? "" : detailAdView2.getAdUrl(this.mVideoDetailDataCenter.getCurrentVideoDataByVid());
    }

    /**
     * Called when the current video changes. Comment and co-creation dialogs that belong to the
     * old video are closed first, then the comment bar is rebuilt from the new video's data in the
     * data center.
     */
    private void getCommentInfoFromCurrentVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 130);
        if (redirector != null) {
            redirector.redirect((short) 130, this);
            return;
        }
        if (this.mVideoDetailDataCenter != null) {
            hideVideoCommentAndCoCreationDialog();
            VideoData currentVideoDataByVid = this.mVideoDetailDataCenter.getCurrentVideoDataByVid();
            if (currentVideoDataByVid != null) {
                setCommentView(currentVideoDataByVid.commentIconInfo, false);
            }
        }
    }

    private boolean getCommentSwitch(CommentIconInfo commentIconInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 89);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 89, this, commentIconInfo);
        }
        // Comments count as on only when the global comment feature is enabled and the icon info
        // has a non-empty target id.
        return ApiProvider.getFeatureConfig().isEnabled() && commentIconInfo != null && !TextUtils.isEmpty(commentIconInfo.targetId);
    }

    /**
     * Copies per-mode fields from the response. Modes 1001 and 1002 update the cursors, 1001 also
     * refreshes the comment bar, and 1003 and 1004 also take the share and like items and decide
     * long or short page. onTabListChanged is called for every mode but acts only on 1003 and
     * 1004.
     */
    private void getDataFromResponse(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 98);
        if (redirector != null) {
            redirector.redirect((short) 98, this, mode);
            return;
        }
        VideoDetailsResponse videoDetailsResponse = this.detailResponse;
        this.dataKey = videoDetailsResponse.dataKey;
        if (mode == 1001) {
            Paging paging = videoDetailsResponse.paging;
            this.refreshContext = paging.refreshContext;
            this.pageContext = paging.pageContext;
            setCommentView(videoDetailsResponse.videoData.commentIconInfo, true);
        } else if (mode == 1002) {
            Paging paging2 = videoDetailsResponse.paging;
            this.refreshContext = paging2.refreshContext;
            this.pageContext = paging2.pageContext;
        } else if (mode == 1003 || mode == 1004) {
            VideoDetailsResponse videoDetailsResponse2 = this.detailResponse;
            Paging paging3 = videoDetailsResponse2.paging;
            this.refreshContext = paging3.refreshContext;
            this.pageContext = paging3.pageContext;
            VideoData videoData = videoDetailsResponse2.videoData;
            this.shareItemFromResponse = videoData.shareItem;
            this.likeItemFromResponse = videoData.likeItem;
            getSwitchFromDetailResponse(videoDetailsResponse2);
            setLongVideoPage(isLongVideoDetailPage());
        }
        onTabListChanged(mode);
    }

    /**
     * Prefers the favorite item of the video matching the current vid and falls back to the data
     * center's current video data; it returns null when neither has one.
     */
    private FavoriteItem getFavoriteItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 39);
        if (redirector != null) {
            return (FavoriteItem) redirector.redirect((short) 39, this);
        }
        VideoDetailDataCenter videoDetailDataCenter = this.mVideoDetailDataCenter;
        if (videoDetailDataCenter != null) {
            VideoData currentVideoDataByVid = videoDetailDataCenter.getCurrentVideoDataByVid();
            if (currentVideoDataByVid != null && currentVideoDataByVid.favoriteItem != null) {
                return currentVideoDataByVid.favoriteItem;
            }
            if (this.mVideoDetailDataCenter.getCurrentVideoData() != null) {
                return this.mVideoDetailDataCenter.getCurrentVideoData().favoriteItem;
            }
        }
        return null;
    }

    /**
     * Lazily adds a full-size FrameLayout over the activity content, below the player, for the
     * expanded dialogs. Example: playerHeight 600 with a 60 px status bar in full-screen mode
     * gives a top margin of 660.
     */
    private ViewGroup getFloatViewContainer() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mFloatViewContainer == null) {
                mFloatViewContainer = new FrameLayout(getActivity());
                FrameLayout s = (FrameLayout) getActivity().findViewById(android.R.id.content);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = playerHeight;
                if (FullScreens.isEnabled()) {
                    params.topMargin += UIHelper.getStatusBarHeight(getContext());
                }

                s.addView(mFloatViewContainer, params);
            } else {
                // Later calls recompute the margin, because playerHeight may have changed since
                // the container was created.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFloatViewContainer.getLayoutParams();
                layoutParams.topMargin = playerHeight;
                if (FullScreens.isEnabled()) {
                    layoutParams.topMargin += UIHelper.getStatusBarHeight(getContext());
                }
                mFloatViewContainer.setLayoutParams(layoutParams);
            }
        }
        // Bringing the container to the front keeps it above views added to the content later.
        mFloatViewContainer.bringToFront();
        return mFloatViewContainer;
    }

    /**
     * Hides the comment bar and its shade for good when the global comment feature is off. It runs
     * once, from onCreateView.
     */
    private void getGlobalSwitch() {

        // 关闭评论
        if (!ApiProvider.getFeatureConfig().isEnabled()) {
            // 没有评论
            commentView.setVisibility(View.GONE);
            commentShade.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes: false when the transport code is non-zero, false with errorCode, errorMsg
     * and errorType set when the server's errCode is non-zero, and null to go on. detailResponse
     * is replaced before the errCode check, so a failing response still becomes the latest one.
     */
    @Nullable
    private Boolean getResponse(int resultCode, ResponseData data, DataParser.ParseResult result) {
        if (resultCode != 0) {
            result.success = false;
            return false;
        }
        detailResponse = (VideoDetailsResponse) data.getResult();
        if (detailResponse != null && detailResponse.errCode != 0) {
            result.success = false;
            result.errorCode = detailResponse.errCode;
            // Example: errMsg "busy" with errCode 5 gives the message "busy errorcode=5".
            result.errorMsg = detailResponse.errMsg + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        return null;
    }

    /**
     * Used for modes 1003 and 1004. It refreshes the comment bar, and when comments are allowed it
     * passes the share item to the activity and may open the comment dialog.
     */
    private void getSwitchFromDetailResponse(VideoDetailsResponse detailResponse) {

        setCommentView(detailResponse.videoData.commentIconInfo, true);

        // With comments switched off, the share item is not set and neither comment jump is tried.
        if (!getCommentSwitch(detailResponse.videoData.commentIconInfo)) {
            return;
        }


        if (getActivity() != null && detailResponse != null) {
            ((CommonActivity) getActivity()).setShareItem(detailResponse.videoData.shareItem);
        }
        // A jump target in the bundle opens the comment dialog at that comment after 300 ms.
        // Otherwise a commentClick value opens the plain dialog after the same delay.
        if (!TextUtils.isEmpty(mVideoDetailBundleBean.jumpComment)) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JumpCommentBean jumpCommentBean =
                            new JumpCommentBean(
                                    mVideoDetailBundleBean.parent,
                                    mVideoDetailBundleBean.commentId,
                                    mVideoDetailBundleBean.actionType,
                                    "0");

                    onClickVideoCommentExpand(jumpCommentBean);
                }
            }, 300);
        } else if (!TextUtils.isEmpty(mVideoDetailBundleBean.commentClick)) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClickVideoCommentExpand(null);
                }
            }, 300);
        }

    }


    /**
     * 是否是投屏界面
     */
    private void handleCastVideo(boolean isCast) {
        // isCastPage is updated on every call, even when the method returns early after it.
        isCastPage = isInCastPage(isCast);
        if (!isCastPage) {
            return;
        }
        VideoInfo videoInfo = DlnaPlayMgr.getInstance().getCurVideoInfo();
        if (videoInfo == null) {
            return;
        }
        // On a cast page, the video being cast takes over: its vid is written into the bundle and
        // then into the data center.
        mVideoDetailBundleBean.vid = videoInfo.getVid();
        if (mVideoDetailDataCenter == null) {
            return;
        }
        mVideoDetailDataCenter.setCurrentVideoFromBundle(mVideoDetailBundleBean);

    }

    @Nullable
    private Boolean handleDataIfEmptyList(List itemServerInfoList, DataParser.ParseResult result, int loadType) {
        if (itemServerInfoList.size() == 0) {
            if (detailResponse.paging.hasNextPage == 0 && loadType == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2001;
            result.errorMsg = "\u6682\u65e0\u6570\u636e";
            result.errorType = 1;
            return false;
        }
        return null;
    }

    @Nullable
    private Boolean handleEmptyDataIfNeed(final DataParser.ParseResult result, int loadType) {
        if (Utils.isEmpty(detailResponse.data)) {
            if (detailResponse.paging.hasNextPage == 0 && loadType == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "\u6682\u65e0\u6570\u636e";
            result.errorType = 1;
            return false;
        }
        return null;
    }


    /**
     * Decodes each TemplateItem of the response into an ItemServerInfo, appends it to the list,
     * and wires the model into the data center or patches it by itemType. It also reads the VIP
     * toast settings before decoding.
     */
    private void handleResponseData(List result) {
        if (this.detailResponse != null && this.detailResponse.data != null) {
            // 处理上次观看与追剧指引之间的关系
            this.setFollowGuideFirstVideo();

            if (detailResponse != null) {
                VipPowerItem vipPowerItem = detailResponse.vipPowerItem;
                if (vipPowerItem != null) {
                    // A free-ad toast counts only while showVipFreeAd is off. Otherwise the vid
                    // and definition toasts are taken, each only while its own flag is off. In
                    // both branches nothing is taken while the page is paused.
                    if (!TextUtils.isEmpty(vipPowerItem.freeAdToast) && !(boolean) KvConfig.showVipFreeAd.getValue()) {
                        if (!isPause) {
                            FreeAdsManager.getInstance().suppress();
                            toastContent = detailResponse.vipPowerItem.freeAdToast;
                        }
                    } else {
                        if (!isPause) {
                            if (!(boolean) KvConfig.vipUserPlayVipVideo.getValue()) {
                                vidToast = detailResponse.vipPowerItem.vidPowerToast;
                            }
                            if (!(boolean) KvConfig.vipUserPlayVipDefinition.getValue()) {
                                definitionToast = detailResponse.vipPowerItem.definitionPowerToast;
                            }
                        }
                    }
                    // The bottom-toast flag is passed to the data center whenever a VipPowerItem
                    // is present, paused or not.
                    mVideoDetailDataCenter.setShowBottomToast(detailResponse.vipPowerItem.isShowBottomToast);
                }
            }

            for (int i = 0; i < detailResponse.data.size(); i++) {
                ItemServerInfo serverInfo = null;
                TemplateItem itemRaw = detailResponse.data.get(i);
                ObjectCodec objectCodec = mRefreshManager.getObjectCodec();
                try {
                    // The codec is keyed by the itemType as a string. A decode failure is logged
                    // and the entry is skipped, so the list can be shorter than the data.
                    serverInfo = (ItemServerInfo) objectCodec.decode(itemRaw, itemRaw.itemType + "");
                } catch (Throwable t) {
                    LogTools.logVerbose2(eventName, "parse error  itemType = " + itemRaw.itemType);
                }

                if (serverInfo != null) {
                    serverInfo.setServerId(itemRaw.groupId);
                    // An entry counts as allowing duplicates only when its duplicate field equals
                    // 1.
                    serverInfo.setAllowDuplicate(itemRaw.duplicate == 1);

                    result.add(serverInfo);

                    // Video list models answer highlight questions through this fragment and are
                    // stored in the data center under their data key, which later lookups by name
                    // use.
                    if (serverInfo instanceof BaseVideoListModel) {
                        BaseVideoListModel optionVideoListModel = (BaseVideoListModel) serverInfo;
                        ((BaseVideoListModel) serverInfo).setHighlightVidProvider(this);
                        mVideoDetailDataCenter.putVideoListModel(optionVideoListModel.getDataKey(), optionVideoListModel);
                    }

                    if (serverInfo instanceof BaseCoverListModel) {
                        BaseCoverListModel optionCoverListModel = (BaseCoverListModel) serverInfo;
                        mVideoDetailDataCenter.putCoverListModel(optionCoverListModel.getDataKey(), optionCoverListModel);
                    }

                    //  处理feed流中的cpQuan，不响应点击跳转
                    if (itemRaw.itemType == 96) {
                        // The CP circle model is flagged as being on the video page, and the
                        // action of its origin data is set to null in place.
                        CPCircleItemModel model = (CPCircleItemModel) serverInfo;
                        model.isFromVideoPage = true;
                        ONACPCircleItem modelData = (ONACPCircleItem) model.mOriginData;
                        modelData.action = null;
                    }

                    // 提供高亮CID获取
                    if (itemRaw.itemType == 35) {
                        // Cover list items get this fragment as their highlight-cid provider and
                        // are stored in the data center under the data key of their origin data.
                        TVDetailsCoverListItemModel detailsCoverListModel = (TVDetailsCoverListItemModel) serverInfo;
                        detailsCoverListModel.setHighlightCidProvider(this);
                        mVideoDetailDataCenter.putCoverListItem(((ONATVDetailsCoverListItem) detailsCoverListModel.mOriginData).dataKey,
                                detailsCoverListModel, false);
                    }

                    // 提供高亮CID获取
                    if (itemRaw.itemType == 67) {
                        DetailsPastCoverListModel detailsPastCoverListModel = (DetailsPastCoverListModel) serverInfo;
                        detailsPastCoverListModel.setHighlightCidProvider(this);
                        mVideoDetailDataCenter.putPastCoverListModel(((ONADetailsPastCoverListItem) detailsPastCoverListModel.mOriginData).dataKey,
                                detailsPastCoverListModel, false);
                    }

                    // 设置点赞、收藏，点赞数、分享数、收藏数等数据
                    if (itemRaw.itemType == 10) {
                        // shareSwitch is true when the share item can be shared or the forward
                        // item is shown.
                        DetailsIntroductionModel introductionModel = (DetailsIntroductionModel) serverInfo;
                        introductionModel.shareSwitch = ShareUtils.canShareItem(detailResponse.videoData.shareItem) || isCanForward(detailResponse.videoData.forwardItem);
                        if (detailResponse.videoData != null) {
                            ONADetailsIntroduction introduction = (ONADetailsIntroduction) introductionModel.mOriginData;
                            // The model first keeps the item's own likeItem, and the origin data
                            // then takes the response's likeItem. The two can differ until
                            // refreshDetailIntroItemByCurrentVideo runs.
                            introductionModel.likeItem = introduction.likeItem;

                            introductionModel.subTitle = introduction.subTitle;
                            introductionModel.subtitleList = introduction.subtitleList;
                            introductionModel.briefInfo = introduction.briefInfo;

                            introductionModel.topicEntryItems = detailResponse.videoData.topicEntryItemList;
                            introduction.likeItem = detailResponse.videoData.likeItem;
                            introductionModel.favoriteItem = detailResponse.videoData.favoriteItem;
                            introductionModel.shareItem = detailResponse.videoData.shareItem;
                            introductionModel.vid = detailResponse.videoData.vid;
                            introductionModel.followActorItem = detailResponse.videoData.detailFollowItem;
                            introductionModel.followActorItems = detailResponse.videoData.followActorList;
                            introductionModel.tvGuideItem = detailResponse.videoData.tvGuideItem;
                            introductionModel.detailFollowItemHide = detailResponse.videoData.detailFollowItemHide;
                            // The follow guide gets the content id only when the follow item is
                            // present, not hidden and has a non-empty data key.
                            if (needShowFollowGuideDialog()) {
                                FollowGuideMgr.getInstance().setContentId(detailResponse.videoData.detailFollowItem.followInfo.dataKey);
                            }
                        }

                        myFavritePostion = i;
                    }
                    // 主播活动
                    if (itemRaw.itemType == 52) {
                        DetailFollowActorModel introductionModel = (DetailFollowActorModel) serverInfo;
                        if (detailResponse.videoData != null) {
                            introductionModel.vid = detailResponse.videoData.vid;
                        }

                        ONADetailFollowActorItem introduction = introductionModel.mOriginData;
                        // The follow guide's content id comes from this item only when it has a
                        // non-empty data key and the response does not hide the follow item.
                        if (introduction != null && introduction.followActorItem != null
                                && introduction.followActorItem.followInfo != null
                                && !TextUtils.isEmpty(introduction.followActorItem.followInfo.dataKey)
                                && detailResponse.videoData != null
                                && !detailResponse.videoData.detailFollowItemHide) {

                            FollowGuideMgr.getInstance().setContentId(introduction.followActorItem.followInfo.dataKey);

                        }
                    }

                    // 没有召回内容的兜底
                    if (itemRaw.itemType == 8) {
                        // The empty card takes the list's width and its height minus 218 dp, but
                        // never less than 300 dp. Example at density 3: a 1000 px tall list gives
                        // 1000 - 654 = 346 px, which is raised to 900 px.
                        int emptyCardLength = AppUIUtils.dip2px(300);
                        SearchEmptyModel searchEmptyModel = (SearchEmptyModel) serverInfo;
                        searchEmptyModel.customWidth = swipeTarget.getWidth();
                        searchEmptyModel.customHeight = swipeTarget.getHeight() - AppUIUtils.dip2px(218);
                        if (searchEmptyModel.customHeight < emptyCardLength) {
                            searchEmptyModel.customHeight = emptyCardLength;
                        }
                    }

                }
            }

        }

    }

    private boolean hasAd() {
        return !TextUtils.isEmpty(getAdId());
    }

    private boolean hasRecommendItem() {
        return detailResponse != null && detailResponse.hasRecommendItem;
    }

    /**
     * Hides every expanded list dialog that is showing, then the comment and co-creation dialogs.
     * It is called before switching to another cover.
     */
    private void hideDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 144);
        if (redirector != null) {
            redirector.redirect((short) 144, this);
            return;
        }
        if (detailVideoEpisodeListDialog != null && detailVideoEpisodeListDialog.isShowing()) {
            detailVideoEpisodeListDialog.hide();
        }
        if (detailVideoLeftPicListDialog != null && detailVideoLeftPicListDialog.isShowing()) {
            detailVideoLeftPicListDialog.hide();
        }
        if (detailVideoLeftPicMixEpisodeListDialog != null && detailVideoLeftPicMixEpisodeListDialog.isShowing()) {
            detailVideoLeftPicMixEpisodeListDialog.hide();
        }
        if (detailSpotLightListDialog != null && detailSpotLightListDialog.isShowing()) {
            detailSpotLightListDialog.hide();
        }
        if (detailPastCoverDialog != null && detailPastCoverDialog.isShowing()) {
            detailPastCoverDialog.hide();
        }

        if (detailCoverDialog != null && detailCoverDialog.isShowing()) {
            detailCoverDialog.hide();
        }
        if (topTabLeftPicListDialog != null && topTabLeftPicListDialog.isShowing()) {
            topTabLeftPicListDialog.hide();
        }

        hideVideoCommentAndCoCreationDialog();
    }

    /**
     * The comment dialog is only hidden, while the co-creation dialog is dismissed allowing state
     * loss.
     */
    final void hideVideoCommentAndCoCreationDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 129);
        if (redirector != null) {
            redirector.redirect((short) 129, this);
            return;
        }

        if (videoCommentNewDialog != null && videoCommentNewDialog.isVisible()) {
            videoCommentNewDialog.hide();
        }

        if (coCreationActorsDialog != null && coCreationActorsDialog.isVisible()) {
            coCreationActorsDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 数据请求回来后判断是否进入投屏页面，是则重新刷新投屏数据
     */
    private void inCastVideoByRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this);
            return;
        }
        if (!isCastPage) {
            LogTools.logVerbose2(eventName, "数据请求回来没有在投屏页面");
            handleCastVideo(true);
            LogTools.logVerbose2(eventName, "根据请求回来的数据判断是否处于投屏页面 isCastPage = " + isCastPage);
            if (isCastPage) {
                HandlerUtils.postDelayed(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5730, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5730, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        if (mRefreshManager != null) {
                            mRefreshManager.requestWithMode(1004);
                        }
                        LogTools.logVerbose2(eventName, "重新刷新投屏Vid数据 isCastPage = " + isCastPage);
                    }
                }, 200L);
            }
        }
    }

    /**
     * 初始化投屏相关
     */
    private void initCastView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        mVideoDetailCastView = new VideoDetailCastView(getContext());

        mVideoDetailCastView.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        lp.bottomMargin = AppUIUtils.dip2px(58f);
        lp.rightMargin = AppUIUtils.dip2px(16f);
        ViewGroup contentView = (ViewGroup) getActivity().findViewById(android.R.id.content);
        contentView.addView(mVideoDetailCastView, lp);
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5728, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5728, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (DlnaPlayMgr.getInstance().inContinueCastStatus()) {
                    if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null &&
                            !mDetailPlaySchedule.getPlayerController().isPlayerStopped() && DlnaPlayMgr.getInstance().isCasting()) {
                        mVideoDetailCastView.setCastEnabled(true);
                    }
                }
            }
        }, 500);
    }

    /**
     * 读取页面参数并初始化数据中心
     */
    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        mContext = this.getActivity();
        Bundle argument = getArguments();
        mVideoDetailDataCenter = new VideoDetailDataCenter(this, mContext);
        if (argument != null && argument.getSerializable("VideoDetailBundleBean") != null) {
            mVideoDetailBundleBean = (VideoDetailBundleBean) argument.getSerializable("VideoDetailBundleBean");
            mExpansionMap = UriUtils2.bundleToStringMap(argument.getBundle("VideoDetailBundle"));
            if (mVideoDetailBundleBean != null) {
                serverFrom = mVideoDetailBundleBean.serverFrom;
            }
            // quickVid is filled before the bundle reaches the data center, so the data center
            // sees the filled value.
            quickVideo(true);
            //立即设置播放视频的信息
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailFragment", mVideoDetailDataCenter.getCurrentVid(), "call setCurrentVideo onCreate");
            // The bundle is stored as the data center's bundleBean and used to set the current
            // video in one statement.
            mVideoDetailDataCenter.setCurrentVideoFromBundle(mVideoDetailDataCenter.bundleBean = mVideoDetailBundleBean);

            objectId = mVideoDetailDataCenter.getCurrentVid();

            // A float fragment hands the new data center to its smooth player through a
            // DataCenterRefEvent, but only when its player context has a global event bus.
            if (isFloatFragment && this instanceof DetailFeedFloatFragment) {
                DetailFeedFloatFragment fragment = ((DetailFeedFloatFragment) this);
                if (fragment.getActivity() != null
                        && !fragment.getActivity().isFinishing()
                        && fragment.getSmoothPlayer() != null
                        && fragment.getSmoothPlayer().getPlayerContext() != null
                        && fragment.getSmoothPlayer().getPlayerContext().getGlobalEventBus() != null) {
                    fragment.getSmoothPlayer().getPlayerContext().getGlobalEventBus().post(new DataCenterRefEvent(mVideoDetailDataCenter));
                }
            }
        } else {
            LogTools.logVerbose2(eventName, "bundle is illegal");
            if (AppContextHolder.isReady()) {
                ToastHelper.showShortToast(AppContextHolder.getAppContext(), "参数错误");
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }

    }

    /**
     * Runs in onCreate before super.onCreate, so the page-create mark is taken as early as
     * possible.
     */
    private void initPlayerReportMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        playerReportMap.put("detail_page_create", SystemClock.elapsedRealtime() + "");
        playerReportMap.put("scene", "detail");
        playerReportMap.put("player_page_uuid", getPlayerPageUUID());
    }

    /**
     * Builds the feed's RefreshManager with a page size of 5, pull refresh and auto load-more,
     * then sends the first request with mode 1003. It needs swipeTarget and its layout manager,
     * which onCreateView set up earlier.
     */
    private void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this);
            return;
        }
        loadingMoreModel = new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing),
                mContext.getString(R.string.refresh_footer_empty),
                mContext.getString(R.string.refresh_footer_retry), 2);

        // Captures the layout manager set by initView; the listener below always uses this
        // instance.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑回顶部时恢复播放器
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null
                        && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && isHideMode()) {
                    setPlayerHideMode(false);
                }
            }
        });

        PrepareListener prepareListener = new PrepareListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5725, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public boolean onPrepare() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5725, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this);
                }
                // The result is read before un-hiding, so a pull while the player is hidden
                // returns true and also brings the player back.
                boolean ret = DetailFeedBaseFragment.this.isHideMode();
                if (DetailFeedBaseFragment.this.isHideMode()) {
                    DetailFeedBaseFragment.this.setPlayerHideMode(false);
                }
                return ret;
            }

            @Override
            public void onProgress(int progress) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5725, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, progress);
                }
            }
        };

        RefreshLinearHeader header = new RefreshLinearHeader(getActivity());
        mRefreshManager = new RefreshManager();
        mRefreshManager.setPullListener(prepareListener)
                .setSwipeTarget(swipeTarget)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setHeader(header)
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setLoadingMoreModel(loadingMoreModel)
                .setPageSize(5)
                .setRefreshEnabled(true)
                .setLoadMoreEnabled(true)
                .setAutoLoadMore(true)
                .setParser(new DataParser() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5727, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                        }
                    }

                    @Override
                    public void createHttp(RequestBuilder builder, int mode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5727, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, builder, mode);
                            return;
                        }
                        playerReportMap.put("detail_request_start", SystemClock.elapsedRealtime() + "");
                        // The request is rebuilt for each mode and tied to this fragment's
                        // lifecycle.
                        createRequest(mode);
                        builder.setPayload(mVideoDetailsRequest);
                        builder.setLifecycle(DetailFeedBaseFragment.this.getLifecycle());
                    }

                    @Override
                    public boolean doParseForNetWork(int mode, Object obj, List dataList, DataParser.ParseResult result, RequestBuilder builder, int retryCount) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5727, (short) 3);
                        if (redirector != null) {
                            return (Boolean) redirector.redirect((short) 3, this, Integer.valueOf(mode), obj, dataList, result, builder,
                                    Integer.valueOf(retryCount));
                        }
                        // The fragment's method reads the first argument as the result code and
                        // the last as the request mode.
                        return DetailFeedBaseFragment.this.doParseForNetWork(mode, obj, dataList, result, builder, retryCount);
                    }

                })
                .setLoadCallback(new LoadCallbackAdapter() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5726, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                        }
                    }

                    @Override
                    public void loadMoreSuccess(List arg0) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5726, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this, arg0);
                            return;
                        }
                        // After a load-more page only the video list step runs; the cast check and
                        // the reporting run after a refresh.
                        fillDetailFeedVideoList(DetailFeedBaseFragment.this.mRefreshManager);
                    }

                    @Override
                    public void refreshMoreFail() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5726, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this);
                            return;
                        }
                        DetailFeedBaseFragment.this.refreshMoreFail();
                    }

                    @Override
                    public void refreshMoreSuccess(List arg0) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5726, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, arg0);
                            return;
                        }
                        // The order is: recheck casting, hand the data to the play schedule, then
                        // the video list, then page reporting.
                        DetailFeedBaseFragment.this.inCastVideoByRefresh();
                        DetailFeedBaseFragment.this.refreshMoreSuccess(arg0);
                        fillDetailFeedVideoList(DetailFeedBaseFragment.this.mRefreshManager);
                        DetailFeedBaseFragment.this.reportData();
                    }
                });
        mRefreshManager.initComponents(false);
        // The first request uses mode 1003; isShowAdRequestMode and getDataFromResponse treat it
        // like 1004.
        mRefreshManager.requestWithMode(1003);

        RecyclerView list = (RecyclerView) mRefreshManager.getListHolder().getView();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5729, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5729, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
                    return;
                }
                //向下滑动时，只在详情定位播放器能播放的情况下进行下移动画
                if (dy > 0 && canScrollUp()) {
                    mDetailPlaySchedule.setPlayerHideMode(true);
                }
            }
        });
    }

    /**
     * Creates the presenter for the activity, attaches its view and tells it playback has started;
     * refresh, release and the event handlers use it later.
     */
    private void initWelsaRenOperateView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        mWelsaRenViewHelper = new WelsaRenOperatePresenter(getActivity());
        mWelsaRenViewHelper.attachView();
        mWelsaRenViewHelper.onPlayStarted();
    }

    private void initWelsaRenView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 8);
        if(redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        initWelsaRenOperateView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 28);
        if(redirector != null) {
            redirector.redirect((short) 28, this);
            return;
        }
        // The layout manager turns any exception thrown while scrolling into a scroll of 0 px.
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                    RecyclerView.State state) {
                // Ignore errors thrown while scrolling
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);
                } catch (Throwable ignored) {
                    return 0;
                }
            }
        };

        swipeTarget.setLayoutManager(linearLayoutManager);
        // Clearing the click listener leaves the bar's own add and icon buttons to go through
        // detailCommentListener.
        commentView.setOnClickListener(null);
        commentView.setDetailCommentListener(detailCommentListener);
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Needs mDetailPlaySchedule and its controller to be non-null. Hide-mode changes from the
     * player reach onPlayerHideModeChange.
     */
    private void installDetailPlayListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 18);
        if(redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        mDetailPlaySchedule.getPlayerController().setHideModeListener(new PlayMgr.HideModeListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5756, (short) 1);
                if(redirector != null) {
                    redirector.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void onHideModeChanged(boolean hideMode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5756, (short) 2);
                if(redirector != null) {
                    redirector.redirect((short) 2, this, hideMode);
                    return;
                }
                onPlayerHideModeChange(hideMode);
            }
        });
        // Ads, casting, play-end and toast callbacks of the schedule are handled by FeedPlayScheduleCallback.
        mDetailPlaySchedule.setScheduleCallback(new FeedPlayScheduleCallback(this));
    }

    /**
     * True while the activity is alive and the list adapter exists, so event handlers do not touch
     * a list that has not been built.
     */
    private boolean isActiveActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 59);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 59, this);
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        return mRefreshManager.getContentProxy().getAdapter() != null;
    }

    private boolean isActiveFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 60);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 60, this);
        }
        // True only while the fragment is added and neither detached nor being removed.
        return isAdded() && !isDetached() && !isRemoving();
    }

    private boolean isAdOn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 47);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 47, this);
        }
        // Reads isAdOn from the video matching the current vid; false when no such data exists.
        return mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideoDataByVid() != null && mVideoDetailDataCenter.getCurrentVideoDataByVid().isAdOn;
    }

    private boolean isCanForward(ForwardItem forwardItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 104);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 104, this, forwardItem);
        }
        return forwardItem != null && forwardItem.isShow;
    }

    /**
     * Offline and started from cache means no cast page, and DLNA is not consulted. Otherwise
     * DlnaController decides, and a yes resumes cast mode and refreshes the cast page.
     */
    private boolean isInCastPage(boolean userClick) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 14);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, userClick);
        }
        if (!NetworkUtil.isNetworkReady() && mVideoDetailBundleBean.fromCache) {
            return false;
        }
        boolean isInPage = false;
        if (getActivity() != null) {
            DlnaController.PageJumpInfo pageJumpInfo =
                    new DlnaController.PageJumpInfo(
                            (isFloatFragment ? 3 : 1),
                            getActivity().getClass(), mVideoDetailBundleBean);
            DlnaController dlnaController = ServiceRegistry.getInstance(DlnaController.class);
            isInPage = dlnaController.isJumpAllowed(pageJumpInfo);
            if (isInPage) {
                if (mDetailPlaySchedule != null) {
                    mDetailPlaySchedule.resumeCastMode(userClick);
                    if (mDetailPlaySchedule.getPlayerController() != null) {
                        CastPageObserver.getInstance().refreshCastPage(mDetailPlaySchedule.getPlayerController().getPlayerContext());
                    }

                }
            }
        }
        return isInPage;
    }

    final boolean isLandscape4UserRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 17);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        }
        // Needs both the flag from onConfigurationChanged and a current landscape orientation on a
        // live activity.
        return isLandscape4UserRequest
                && getActivity() != null
                && !getActivity().isFinishing()
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isRelatedItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 94);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 94, this);
        }
        // True when the last cover click passed one of the two related list types.
        return coverListType == TVDetailsCoverListItemModel.TYPE_RELATED || coverListType == TVDetailsCoverListItemModel.TYPE_NEW_RELATED;
    }

    private boolean isShowAdRequestMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 45);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 45, this);
        }
        // True when the last parsed response came from mode 1003 or 1004.
        return requestMode == 1003
                || requestMode == 1004;
    }

    final void loadAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 51);
        if(redirector != null) {
            redirector.redirect((short) 51, this);
            return;
        }
        // The work is posted and returns early when there is no ad view. The ad is loaded only
        // when needLoadAd is false; when it is true the flag stays set and nothing loads.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5735, (short) 1);
                if(redirector != null) {
                    redirector.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5735, (short) 2);
                if(redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (detailAdView == null) {
                    return;
                }

                if (DetailFeedBaseFragment.this.needLoadAd) {
                    DetailFeedBaseFragment.this.needLoadAd = true;
                } else {
                    DetailFeedBaseFragment.this.needLoadAd = false;
                    playerReportMap.put("detail_ad_start", SystemClock.elapsedRealtime() + "");
                    // The ad view is resized to the player height before loading.
                    UIHelper.setLayoutSize(detailAdView, -1, playerHeight);
                    detailAdView.setDetailAdListener(DetailFeedBaseFragment.this.detailAdListener);

                    if (mVideoDetailDataCenter != null) {
                        detailAdView.loadAd(mVideoDetailDataCenter.getCurrentVideoDataByVid());
                    }
                }
            }
        });
    }

    private boolean needPrecessFavoriteEvent(ArrayList<String> removeIds, DetailsIntroductionModel detailsIntroductionModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 142);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 142, this, removeIds, detailsIntroductionModel);
        }
        // Example: removed ids ["r1", "r2"] and a favorite recordId of "r2" give true; an empty
        // list or a missing recordId gives false.
        if (detailsIntroductionModel != null && detailsIntroductionModel.favoriteItem != null && !TextUtils.isEmpty(detailsIntroductionModel.favoriteItem.recordId)) {
            if (!Utils.isEmpty(removeIds)) {
                for (String recordId : removeIds) {
                    if (TextUtils.equals(recordId, detailsIntroductionModel.favoriteItem.recordId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean needPrecessShareEvent(ShareUtils.ShareResultEvent sRE, DetailsIntroductionModel detailsIntroductionModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 42);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 42, this, sRE, detailsIntroductionModel);
        }
        // ShareUtils.isSameShareEvent decides whether the result belongs to this model's share
        // item.
        if (detailsIntroductionModel != null && detailsIntroductionModel.shareItem != null && ShareUtils.isSameShareEvent(sRE, detailsIntroductionModel.shareItem)) {
            return true;
        }
        return false;
    }

    final boolean needShowAdView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 44);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 44, this);
        }
        // Every condition must hold: ad on and present, long page, full ad not watched, not VIP
        // and normal player style. The last clause passes before any refresh succeeds, or after a
        // 1003 or 1004 response while scratchFlag is off. Example: after a mode 1002 page it
        // fails.
        return isAdOn()
                && hasAd()
                && isLongVideoDetailPage()
                && !hasWatchFullAd
                && AccountManager.getInstance() != null
                && !AccountManager.getInstance().isVip()
                && PlayerScreenStyleObserver.isNormalStyle()
                && !(isRefreshMoreSuccess && !(isShowAdRequestMode() && !KvConfig.scratchFlag));
    }

    private boolean needShowFollowGuideDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 105);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 105, this);
        }
        // Needs a visible follow item with a non-empty followInfo data key.
        if (detailResponse == null || detailResponse.videoData == null || detailResponse.videoData.detailFollowItemHide || detailResponse.videoData.detailFollowItem == null || detailResponse.videoData.detailFollowItem.followInfo == null
                || TextUtils.isEmpty(detailResponse.videoData.detailFollowItem.followInfo.dataKey)) {
            return false;
        }
        return true;
    }

    /**
     * Tells each list item whose model contains the synced list's name that a new page is
     * selected. Matched items are accepted in filterItems.
     */
    private void notifyModelVideoDataListChange(PagedVideoList pagedVideoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 132);
        if(redirector != null) {
            redirector.redirect((short) 132, this, pagedVideoList);
            return;
        }
        mRefreshManager.getDataSource().filterItems(new ItemFilter() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5751, (short) 1);
                if(redirector != null) {
                    redirector.redirect((short) 1, this, DetailFeedBaseFragment.this, pagedVideoList);
                }
            }

            @Override
            public boolean accept(SimpleItem item) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5751, (short) 2);
                if(redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this, item);
                }
                if (item instanceof ItemCallback || item.getPos() != -1) {
                    Object model = item.getModel();
                    if (model instanceof BaseVideoListModel && ((BaseVideoListModel) model).isContainDataKey(pagedVideoList.name)) {
                        ((ItemCallback) item).onItemSelected(pagedVideoList);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * A RecyclerView throws if its adapter is notified while it is computing a layout, so in that
     * case the notification is posted to run afterwards.
     */
    private void notifySwipeTargetItemChanged(final int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 40);
        if(redirector != null) {
            redirector.redirect((short) 40, this, position);
            return;
        }
        if (swipeTarget != null) {
            if (swipeTarget.isComputingLayout()) {
                swipeTarget.post(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5733, (short) 1);
                        if(redirector != null) {
                            redirector.redirect((short) 1, this, DetailFeedBaseFragment.this, position);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5733, (short) 2);
                        if(redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        if (mRefreshManager != null) {
                            mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(position);
                        }
                    }
                });
            } else if (mRefreshManager != null) {
                mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(position);
            }
        }

    }

    /**
     * Stores the comment to reply to so the login callback can publish it once login succeeds; an
     * already logged-in user publishes right away.
     */
    private void onClickPublishReplyCommentExpand(CommentDetail commentDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 87);
        if(redirector != null) {
            redirector.redirect((short) 87, this, commentDetail);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (commentDetail == null) {
            return;
        }
        publishVideoReplyCommentBean = commentDetail;
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(mContext, "",
                    2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5742, (short) 1);
                            if(redirector != null) {
                                redirector.redirect((short) 1, this, DetailFeedBaseFragment.this);
                            }
                        }

                        @Override
                        public void onSuccess(LoginType loginType) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5742, (short) 2);
                            if(redirector != null) {
                                redirector.redirect((short) 2, this, loginType);
                                return;
                            }
                            if (publishVideoReplyCommentBean != null) {
                                publishCommentPopup(publishVideoReplyCommentBean);
                            }
                        }
                    });
        } else {
            publishCommentPopup(commentDetail);
        }
    }


    /**
     * Needs a loaded response. A logged-out user is sent to login, and this method runs again on
     * success; a logged-in user gets the publish panel for the current video.
     */
    private void onClickPublishVideoCommentExpand() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 86);
        if (redirector != null) {
            redirector.redirect((short) 86, this);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || detailResponse == null) {
            return;
        }

        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(mContext, "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5738, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                    }
                }

                @Override
                public void onSuccess(LoginType loginType) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5738, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, loginType);
                        return;
                    }
                    onClickPublishVideoCommentExpand();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new StatsHelper());
                }
            });
        } else {
            // Target id and vid default to the response's values and are replaced by the current
            // video's when its data is available.
            String targetId = detailResponse != null ? detailResponse.targetId : "";
            String vid = detailResponse.vid != null ? detailResponse.vid : "";
            VideoData videoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
            if (videoData != null) {
                vid = videoData.vid;
                if (videoData.commentIconInfo != null) {
                    targetId = videoData.commentIconInfo.targetId;
                }
            }
            publishCommentPopupWindow = new PublishCommentViewFragment(targetId, vid, serverFrom, vid, 0, "page_videoplay", null);

            setPublishCommentDismissedListener();

            publishCommentPopupWindow.setCommentSwitchListener(new PublishCommentViewFragment.CommentSwitchListener() {
                @Override
                public void onCommentSwitch(boolean open) {
                    // When the panel reports comments switched off, the comment bar and shade are
                    // hidden on the posted runnable.
                    if (!open) {
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (commentView != null) {
                                    commentView.setVisibility(View.GONE);
                                }
                                if (commentShade != null) {
                                    commentShade.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
            if (getActivity() != null && !getActivity().isFinishing()) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                publishCommentPopupWindow.show(fragmentManager, "publishCommentPopupWindow");
            }
        }
    }

    /**
     * Opens a new spotlight dialog inside the floating container each time; it needs paging and a
     * live activity.
     */
    private void onClickSpotLightListExpend(DetailsSpotLightListModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this, model);
            return;
        }
        if (model == null || model.mOriginData == null || ((ONADetailsSpotlightListItem) model.mOriginData).paging == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        detailSpotLightListDialog = new SpotlightDetailDialog(getActivity(), getFloatViewContainer(), ((ONADetailsSpotlightListItem) model.mOriginData).paging, mVideoDetailDataCenter, ((ONADetailsSpotlightListItem) model.mOriginData).dataKey);
        detailSpotLightListDialog.setSinglePlayMode(isFloatFragment);
        detailSpotLightListDialog.show();
    }

    private void onClickTopTabHorizonListExpend(TopTabTopPicHorizonListModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 78);
        if (redirector != null) {
            redirector.redirect((short) 78, this, model);
            return;
        }
        if (model == null || model.mOriginData == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // The dialog opens on the tab the list item is showing.
        topTabLeftPicListDialog = new DetailTopTabFloatView(getActivity(), getFloatViewContainer(), mVideoDetailDataCenter, model.mOriginData, model.currShowingTabPos, isFloatFragment);
        topTabLeftPicListDialog.show();
    }

    /**
     * 新的评论浮窗置顶处理
     */
    private void onClickVideoCommentExpand(final JumpCommentBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 84);
        if (redirector != null) {
            redirector.redirect((short) 84, this, bean);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        VideoData videoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();

        String targetId = "";
        boolean canComment = true;
        if (detailResponse != null) {
            targetId = detailResponse.targetId;
            canComment = detailResponse.videoData != null && detailResponse.videoData.commentIconInfo != null ? detailResponse.videoData.commentIconInfo.canComment : true;
        }
        if (videoData != null && videoData.commentIconInfo != null) {
            targetId = videoData.commentIconInfo.targetId;
            canComment = videoData.commentIconInfo.canComment;
        }
        objectId = mVideoDetailDataCenter.getCurrentVid();

        // In full-screen mode a float fragment subtracts the status bar: playerHeight 700 with an
        // 80 px status bar gives 620.
        int playerH = playerHeight;
        if (FullScreens.isEnabled()
            && isFloatFragment) {
            playerH -= UIHelper.getStatusBarHeight(getContext());
        }

        videoCommentNewDialog = new VideoCommentDialog(getActivity(),
            playerH,
            targetId, serverFrom, objectId, 0, "", bean, canComment, null, false);
        videoCommentNewDialog.setVid(mVideoDetailDataCenter.getCurrentVid());
        videoCommentNewDialog.setPublishCommentDialogShowListener(new VideoCommentDialog.PublishCommentListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5736, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void onPublishClicked() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5736, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                onClickPublishVideoCommentExpand();
            }

            @Override
            public void onDialogDestroyed() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5736, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this);
                    return;
                }
                // Dropping the listener and the field when the dialog is destroyed keeps release
                // from calling into it.
                if (videoCommentNewDialog != null) {
                    videoCommentNewDialog.setPublishCommentDialogShowListener(null);
                    videoCommentNewDialog = null;
                }
            }
        });
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        videoCommentNewDialog.show(fragmentManager, "videoCommentNewDialog");
    }


    /**
     * Same flow as the spotlight dialog, with a TopPicListDialog.
     */
    private void onClickVideoLeftPicListExpend(DetailsVideoTopPicListModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 77);
        if (redirector != null) {
            redirector.redirect((short) 77, this, model);
            return;
        }
        if (model == null || model.mOriginData == null || ((ONADetailsVideoTopPicListItem) model.mOriginData).paging == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        detailVideoLeftPicListDialog = new TopPicListDialog(getActivity(), getFloatViewContainer(), ((ONADetailsVideoTopPicListItem) model.mOriginData).paging, mVideoDetailDataCenter, ((ONADetailsVideoTopPicListItem) model.mOriginData).dataKey);
        detailVideoLeftPicListDialog.setSinglePlayMode(isFloatFragment);
        detailVideoLeftPicListDialog.show();
    }

    /**
     * Same flow again, with a MixTopPicListDialog.
     */
    private void onClickVideoLeftPicMixEpisodeListExpend(DetailsVideoMixTopPicListModel model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 80);
        if (redirector != null) {
            redirector.redirect((short) 80, this, model);
            return;
        }
        if (model == null || model.mOriginData == null || ((ONADetailsVideoMixTopPicListItem) model.mOriginData).paging == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        detailVideoLeftPicMixEpisodeListDialog = new MixTopPicListDialog(getActivity(), getFloatViewContainer(), ((ONADetailsVideoMixTopPicListItem) model.mOriginData).paging, mVideoDetailDataCenter, ((ONADetailsVideoMixTopPicListItem) model.mOriginData).dataKey);
        detailVideoLeftPicMixEpisodeListDialog.setSinglePlayMode(isFloatFragment);
        detailVideoLeftPicMixEpisodeListDialog.show();
    }

    /**
     * Switches the page to another cover taken from a clicked action URL. The query becomes the
     * new expansion map even if the URL then fails validation. A valid bundle resets the ad state,
     * requests mode 1004 and shows the loading dialog until that parse or a failure closes it.
     */
    private void onDetailCoverItemClick(Action action, int coverListType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 149);
        if (redirector != null) {
            redirector.redirect((short) 149, this, action, coverListType);
            return;
        }
        onReportGenerateExtraParams();
        if (action == null || TextUtils.isEmpty(action.url)) {
            return;
        }
        mExpansionMap = UriUtils2.parseUrlQuery(action.url);
        mVideoDetailBundleBean = parseVideoDetailBundleBean(action.url);
        if (mVideoDetailBundleBean == null || !mVideoDetailBundleBean.isValid()) {
            ToastHelper.showShortToast(getContext(), getString(R.string.player_wrong_params));
            return;
        }
        serverFrom = mVideoDetailBundleBean.serverFrom;
        hideDialog();
        this.coverListType = coverListType;

        mVideoDetailDataCenter.bundleBean = mVideoDetailBundleBean;
        mVideoDetailDataCenter.setCurrentVideoFromBundle(mVideoDetailBundleBean);
        // 清除开屏广告播放记录
        hasWatchFullAd = false;
        if (isAdShowing()) {
            stopAdPlayer();
        }
        // The request is sent before needUpdateVideo is set. The flag is read later, in
        // refreshMoreSuccess, once the response has been handled.
        mRefreshManager.requestWithMode(1004);
        needUpdateVideo = true;

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Posts the tab list, TV guide and score info to the parent VideoDetailFragment, but only for
     * modes 1003 and 1004.
     */
    private void onTabListChanged(final int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 99);
        if (redirector != null) {
            redirector.redirect((short) 99, this, mode);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5749, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this, mode);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5749, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                if (mode == 1003
                    || mode == 1004) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof VideoDetailFragment) {
                        VideoDetailFragment videoDetailFragment = ((VideoDetailFragment) parentFragment);
                        videoDetailFragment.onTabListChanged(detailResponse.tabList, detailResponse.tabTemp, PageIdProvider.getPageId());
                        videoDetailFragment.setTvGuideItem(detailResponse.lid, detailResponse.videoData.tvGuideItem);
                        // 处理信息流中评分，如果存在的话
                        if (detailResponse.scoreInfo != null) {
                            videoDetailFragment.setDetailsScoreInfo(detailResponse.scoreInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the reply panel. The reply's content field is set to the current vid on the caller's
     * object before the panel is built.
     */
    private void publishCommentPopup(CommentDetail commentDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 88);
        if (redirector != null) {
            redirector.redirect((short) 88, this, commentDetail);
            return;
        }
        if (commentDetail != null && mVideoDetailDataCenter != null && !TextUtils.isEmpty(mVideoDetailDataCenter.getCurrentVid())) {
            commentDetail.content = mVideoDetailDataCenter.getCurrentVid();
        }


        publishCommentPopupWindow = new PublishCommentViewFragment(commentDetail, "page_videoplay", null);
        setPublishCommentDismissedListener();
        publishCommentPopupWindow.setCommentSwitchListener(new PublishCommentViewFragment.CommentSwitchListener() {
            @Override
            public void onCommentSwitch(boolean open) {
                if (!open) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (commentView != null && commentShade != null) {
                                commentView.setVisibility(View.GONE);
                                commentShade.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Uses the parent fragment manager, while the video comment panel uses getFragmentManager.
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        publishCommentPopupWindow.show(fragmentManager, "publishCommentPopupWindow");
    }

    /**
     * Fills in the vid to start with, from the bundle or from the watch record of the cid.
     */
    private void quickVideo(boolean isPreview) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, isPreview);
            return;
        }
        if (mVideoDetailBundleBean == null
            || (isPreview && TextUtils.isEmpty(mVideoDetailBundleBean.quickVid))) {
            return;
        }
        if (!TextUtils.isEmpty(mVideoDetailBundleBean.vid)) {
            mVideoDetailBundleBean.quickVid = mVideoDetailBundleBean.vid;
        } else if (!TextUtils.isEmpty(mVideoDetailBundleBean.cid)) {
            String primaryKey = WatchRecordFactory.buildCidFirstKey("", mVideoDetailBundleBean.cid, "", "");
            WatchRecord record = (WatchRecord) WatchRecordManager.getManager().getCachedRecord(primaryKey);
            if (record != null && record.getWatchRecordV1() != null && !TextUtils.isEmpty(record.getWatchRecordV1().vid)) {
                mVideoDetailBundleBean.quickVid = record.getWatchRecordV1().vid;
            }
        }
    }

    /**
     * Refreshes every introduction item in the list
     */
    private void refreshAllIntroductionItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 66);
        if (redirector != null) {
            redirector.redirect((short) 66, this);
            return;
        }
        List items = mRefreshManager.getDataHolder().getDataList();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                SimpleItem simpleItem = (SimpleItem) items.get(i);
                if (simpleItem != null && simpleItem.getModel() instanceof DetailsIntroductionModel) {
                    notifySwipeTargetItemChanged(i);
                }
            }
        }
    }

    /**
     * Uses the stored requestMode; doParseForNetWork sets it before posting this.
     */
    private void scrollTopIfNeedInPost() {
        // Runs inside a post already, so the scroll for the last request mode happens at once.
        if (requestMode == 1004 && isRelatedItem() && swipeTarget != null) {
            swipeTarget.scrollToPosition(0);
        }
    }

    /**
     * 1 on a long video page, 2 on a short video page, -1 before the page type is known.
     */
    private int getDisPlayModeType() {
        if (isLongVideoTypePage == null) {
            return -1;
        }
        return isLongVideoTypePage ? 1 : 2;
    }

    /**
     * Uses the mode passed in and scrolls on a later posted runnable.
     */
    private void scrollTopIfNeed(int changedPosition) {
        if (changedPosition == 1004 && isRelatedItem()) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    swipeTarget.scrollToPosition(0);
                }
            });
        }
    }

    /**
     * A float fragment hides the attached layer of its previous page. If the loading dialog is
     * still up, the data center's current video is reset before the dialog is dismissed.
     */
    private void refreshMoreFail() {
        if (isFloatFragment && this instanceof DetailFeedFloatFragment) {
            DetailFeedFloatFragment fragment = (DetailFeedFloatFragment) this;
            if (fragment.mPrePageZalreZoApi != null
                    && fragment.mPrePageZalreZoApi.getAttachLayer() != null) {
                fragment.mPrePageZalreZoApi.getAttachLayer().setVisible(false);
            }
        }
        if (loadingDialog != null && loadingDialog.isShowing() && getActivity() != null
                && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            mVideoDetailDataCenter.resetCurrentVideo();
            loadingDialog.dismiss();
        }
    }

    /**
     * Selects the sub-item when this video is current, recording pos and subPos, and deselects it
     * otherwise. Returns true only on a match.
     */
    private boolean selectCurrentItem(
            ItemListProvider objectCodec, int pos, int subPos, VideoData videoData) {
        if (videoData != null && videoData.vid.equals(mVideoDetailDataCenter.getCurrentVid())) {
            if (objectCodec instanceof VideoEpisodeListItem) {
                ((VideoEpisodeListItem) objectCodec).setSubPos(subPos);
            }
            selectSubItem(objectCodec, pos, subPos, true);
            this.lastPos = pos;
            this.lastSubPos = subPos;
            return true;
        }
        selectSubItem(objectCodec, pos, subPos, false);
        return false;
    }

    /**
     * Changes nothing when subPos is -1, out of range or already in the wanted state. Example:
     * subPos 5 with 3 items does nothing. A change is sent as an ActionPayload for a partial
     * rebind of that row.
     */
    private <T extends ItemListProvider> void selectSubItem(
            T objectCodec, int pos, int subPos, boolean state) {
        if (subPos == -1) return;
        if (objectCodec == null) return;
        if (swipeTarget == null) return;
        ArrayList<SimpleItem> items = objectCodec.getItems();
        if (!Utils.isEmpty(items) && subPos < items.size()) {
            SimpleItem item = items.get(subPos);
            if (item.isSelected() != state) {
                item.setSelected(state);
                ActionPayload actionPayload = ActionPayload.create(pos, 0, subPos);
                if (swipeTarget.getAdapter() != null) {
                    swipeTarget.getAdapter().notifyItemChanged(pos, actionPayload);
                }
            }
        }
    }

    /**
     * Sends cancel_mute_status with the current page id. setLongVideoPage calls it each time the
     * page type is set.
     */
    private void reportVolumeSclient() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_id", PageIdProvider.getPageId());
        map.put("cancel_mute_method", 3);
        ReportCenter.getReportProvider().reportSimpleEvent("cancel_mute_status", map);
    }

    /**
     * Builds the toast_vip impression. udf_kv holds eid, scene and cur_pg, and cur_pg holds
     * ref_pg, pg_stp and pgid. The default report params are merged at the top level.
     */
    final void reportFreeAds() {
        Map<String, Object> reportMap = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "toast_vip");
        udfKv.put("scene", "0");
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", PageIdProvider.getPageId());
        udfKv.put("cur_pg", curPg);
        reportMap.put("udf_kv", udfKv);
        reportMap.putAll(ReportCenter.getReportProvider().getDefaultParams());
        MTAReport.reportWithKeyValues("imp", reportMap, "");
    }

    /**
     * Attaches share-click params to the view and returns the map, so onClickShareEvent can add
     * item_id and tag the share item with it.
     */
    private Map<String, String> reportShareClick(View v) {
        Map<String, String> reportMap = new HashMap<>();
        reportMap.put("item_type", "1");
        reportMap.put("cid", ParamCache.getParam(1, "cid"));
        reportMap.put("page_id_back", ParamCache.getParam(1, "page_id_back"));
        reportMap.put("video_id", ParamCache.getParam(1, "video_id"));

        if (mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideo() != null) {
            reportMap.put("item_id", mVideoDetailDataCenter.getCurrentVideo().getVid());
        }
        reportMap.put("scene", "2");
        ReportCenter.getReportProvider().setElementParams(v, reportMap);
        return reportMap;
    }

    /**
     * 上报收藏点击
     */
    private void reportFavoriteClick(View v, byte state) {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("page_id_back", ParamCache.getParam(1, "page_id_back"));
        mapParams.put("video_id", ParamCache.getParam(1, "video_id"));
        mapParams.put("cid", ParamCache.getParam(1, "cid"));
        mapParams.put("state", state == 0 ? 1 : 2);
        ReportCenter.getReportProvider().setElementParams(v, mapParams);
    }

    /**
     * The flag named isFloatFragment here is this parameter, not the field. When true and a
     * response exists, the bar uses the response's video data; otherwise it uses the data
     * center's. Showing waits 100 ms, while hiding is posted at once.
     */
    private void setCommentView(CommentIconInfo commentIconInfo, boolean isFloatFragment) {
        if (commentIconInfo != null && !TextUtils.isEmpty(commentIconInfo.targetId)) {
            HandlerUtils.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (commentView != null) {
                                commentView.setVisibility(View.VISIBLE);
                            }
                            if (commentShade != null) {
                                commentShade.setVisibility(View.VISIBLE);
                            }
                        }
                    },
                    100);
            VideoData videoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
            if (isFloatFragment && detailResponse != null) {
                videoData = detailResponse.videoData;
            }
            if (commentView != null) {
                commentView.updateCommentVisibility(videoData);
                commentView.requestCommentNum(commentIconInfo.targetId, videoData);
            }
        } else {
            HandlerUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (commentView != null) {
                                commentView.setVisibility(View.GONE);
                            }
                            if (commentShade != null) {
                                commentShade.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * Clears page_id_back and caches video_id and cid for later click reports, then sends the
     * response's impression event when its params parse.
     */
    private void reportData() {
        VideoData videoData = detailResponse.videoData;
        ParamCache.putParam(1, "page_id_back", "");
        if (videoData != null) {
            FollowGuideMgr.getInstance().setTimerInfo(videoData.videoType);
            ParamCache.putParam(1, "video_id", videoData.vid);
        }
        if (!TextUtils.isEmpty(mVideoDetailDataCenter.getCurrentCid())) {
            ParamCache.putParam(1, "cid", mVideoDetailDataCenter.getCurrentCid());
        }

        Impression impression = detailResponse.impression;
        if (impression != null) {
            Map<String, Object> mapParams =
                    ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            if (mapParams != null) {
                mapParams.put("eid", impression.reportKey);
                ReportCenter.getReportProvider().reportSimpleEvent("imp", mapParams);
            }
        }
    }

    /**
     * Hands the response's video to the follow guide as the first video.
     */
    private void setFollowGuideFirstVideo() {
        if (detailResponse != null) {
            VideoData videoData = detailResponse.videoData;
            if (videoData != null) {
                VideoInfo videoInfo = VideoInfoBuilder.makeVideoInfo(videoData);
                FollowGuideMgr.getInstance().setVideoInfo(videoInfo);
            }
        }
    }

    /**
     * true selects page id page_videoplay_long, false page_videoplay. In both cases the extra
     * params are attached and the current page id is updated.
     */
    private void setPageIdAndParams(boolean isRecommendTab) {
        if (isRecommendTab) {
            ReportCenter.getReportProvider().setPageId(getView(), "page_videoplay_long");
            ReportCenter.getReportProvider().setPageParams(getView(), getExtraParams());
            PageIdProvider.setCurrentPageId("page_videoplay_long");
        } else {
            ReportCenter.getReportProvider().setPageId(getView(), "page_videoplay");
            ReportCenter.getReportProvider().setPageParams(getView(), getExtraParams());
            PageIdProvider.setCurrentPageId("page_videoplay");
        }
    }

    /**
     * Order matters: play keys and tag first, then the current video from the response, then page
     * index and position 0. The next video's title is updated last, from the new data.
     */
    private void setDataToDataCenter() {
        mVideoDetailDataCenter.setPlayKeyList(detailResponse.sequentPlayKeys);
        mVideoDetailDataCenter.setServerTag(detailResponse.pastCoverDataKey);
        mVideoDetailDataCenter.setCurrentVideoFromResponse(detailResponse);
        mVideoDetailDataCenter.setPageIndex(0);
        mVideoDetailDataCenter.notifyPositionChanged(0);
        if (null != mDetailPlaySchedule) {
            mDetailPlaySchedule.updateNextVideoTitle();
        }
    }

    /**
     * Refreshes the first introduction item only. Favorite, share and like prefer the current
     * vid's data and otherwise fall back to getCurrentVideoData. Text fields, share switch and
     * topics are copied only when the current vid's data exists.
     */
    private void refreshDetailIntroItemByCurrentVideo() {
        LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "", "refreshDetailIntroItemByCurrentVideo() ");
        if (mVideoDetailDataCenter == null) {
            return;
        }
        if (mRefreshManager != null && mRefreshManager.getDataBuilder() != null) {
            List<SimpleItem> itemList = mRefreshManager.getDataBuilder().getItems();
            if (itemList == null) {
                return;
            }
            final int size = itemList.size();
            for (int index = 0; index < size; index++) {
                SimpleItem item = itemList.get(index);
                if (item instanceof DetailsIntroductionItem) {
                    DetailsIntroductionModel detailsIntroductionModel =
                            ((DetailsIntroductionItem) item).getModel();

                    VideoData videoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
                    if (videoData != null && videoData.favoriteItem != null) {
                        detailsIntroductionModel.favoriteItem = videoData.favoriteItem;
                    }
                    if (detailsIntroductionModel.favoriteItem == null) {
                        detailsIntroductionModel.favoriteItem =
                                mVideoDetailDataCenter.getCurrentVideoData().favoriteItem;
                    }

                    if (videoData != null && videoData.shareItem != null) {
                        detailsIntroductionModel.shareItem = videoData.shareItem;
                    }
                    if (detailsIntroductionModel.shareItem == null) {
                        detailsIntroductionModel.shareItem =
                                mVideoDetailDataCenter.getCurrentVideoData().shareItem;
                    }

                    if (videoData != null && videoData.likeItem != null) {
                        ((ONADetailsIntroduction) detailsIntroductionModel.mOriginData).likeItem =
                                videoData.likeItem;
                    }
                    if (((ONADetailsIntroduction) detailsIntroductionModel.mOriginData).likeItem == null) {
                        ((ONADetailsIntroduction) detailsIntroductionModel.mOriginData).likeItem =
                                mVideoDetailDataCenter.getCurrentVideoData().likeItem;
                    }

                    if (videoData != null) {
                        detailsIntroductionModel.likeItem = videoData.likeItem;
                        detailsIntroductionModel.subTitle = videoData.subTitle;
                        detailsIntroductionModel.subtitleList = videoData.subtitleList;
                        detailsIntroductionModel.briefInfo = videoData.briefInfo;
                        detailsIntroductionModel.shareSwitch =
                                ShareUtils.canShareItem(videoData.shareItem)
                                        || isCanForward(videoData.forwardItem);
                        detailsIntroductionModel.topicEntryItems = videoData.topicEntryItemList;
                        detailsIntroductionModel.vid = videoData.vid;
                    }

                    mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(index);
                    break;
                }
            }
        }
    }

    /**
     * Updates the favorite count and marks a click only for introduction items whose record id was
     * among the changed ids.
     */
    private void refreshDetailsIntroFavorite(
            int index, SimpleItem simpleItem, IndexedIdList indexedIdList) {
        if (simpleItem != null && simpleItem.getModel() instanceof DetailsIntroductionModel) {
            DetailsIntroductionModel detailsIntroductionModel =
                    ((DetailsIntroductionModel) simpleItem.getModel());

            if (needPrecessFavoriteEvent(indexedIdList.ids, detailsIntroductionModel)) {
                detailsIntroductionModel.updateFavoriteNumByRecordKey(
                        indexedIdList.index);

                detailsIntroductionModel.isClickFav = true;
                notifySwipeTargetItemChanged(index);
            }
        }
    }

    /**
     * Any exception is ignored so that release goes on with the remaining steps.
     */
    private void releaseFollowListener() {
        try {
            if (mRefreshManager != null
                    && mRefreshManager.getContentProxy() != null) {
                SimpleAdapter adapter = (SimpleAdapter) mRefreshManager.getContentProxy()
                        .getAdapter();

                if (adapter != null && adapter.getDataBuilder() != null
                        && !Utils.isEmpty(adapter.getDataBuilder().getItems())) {
                    for (SimpleItem simpleItem : adapter.getDataBuilder().getItems()) {
                        if (simpleItem instanceof DetailsIntroductionItem) {
                            ((DetailsIntroductionItem) simpleItem).onDestroy();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Nulls the field when the panel is dismissed, so the landscape switch does not dismiss it a
     * second time.
     */
    private void setPublishCommentDismissedListener() {
        if (publishCommentPopupWindow == null) {
            return;
        }
        publishCommentPopupWindow.setDismissListener(new PublishCommentViewFragment.DismissListener() {
            @Override
            public void onDismissed() {
                publishCommentPopupWindow = null;
            }
        });
    }

    final void showVideoTitleCompleteTip() {
        VisibleTitleTips.showVisibleTitleTips(linearLayoutManager, mRefreshManager);
    }


    /**
     * The listener is detached before the view is hidden, so ad callbacks stop reaching this
     * fragment, and isAdShowing turns false.
     */
    private void stopAdPlayer() {
        if (detailAdView == null) {
            return;
        }
        detailAdView.setDetailAdListener(null);
        detailAdView.unregisterListeners();
        detailAdView.setVisibility(View.GONE);
    }


    /**
     * Passes 1 when the record is already a favorite and 0 when it is not; nothing happens for a
     * null item.
     */
    private void updateFavorite(FavoriteItem favoriteItem) {
        if (favoriteItem != null) {
            MoreUtils.updateFavorite(favoriteItem, FavoriteManager.getInstance().containsFavorite(favoriteItem.recordId) ? (byte) 1 : (byte) 0);
        }
    }


    /**
     * 保存当前播放视频的进度
     */
    private void updateFeedVideoPos() {
        if (mDetailPlaySchedule == null || mDetailPlaySchedule.getPlayerController() == null || mDetailPlaySchedule.getPlayerController().getPlayerContext() == null) {
            return;
        }
        PlayerContext playerContext = mDetailPlaySchedule.getPlayerController().getPlayerContext();
        if (!TextUtils.isEmpty(playerContext.getVid())) {
            MediaPlayerApi mediaPlayerApi = playerContext.getMediaPlayerApi();
            PlayerInfoBean playerInfoBean = new PlayerInfoBean();
            playerInfoBean.position = mediaPlayerApi.getCurrentPosition();
            playerInfoBean.duration = mediaPlayerApi.getDuration();
            playerInfoBean.vid = playerContext.getVid();
            EventBus.getDefault().post(new PlayerInfoHolder(playerInfoBean));
        }
    }

    /**
     * 更新浮层顶部的边距
     */
    private void updateFloatTopMargin() {
        if (mFloatViewContainer == null) {
            return;
        }
        FrameLayout.LayoutParams headerLayoutParams = (FrameLayout.LayoutParams) mFloatViewContainer.getLayoutParams();
        headerLayoutParams.topMargin = playerHeight;

        if (FullScreens.isEnabled()) {
            headerLayoutParams.topMargin += UIHelper.getStatusBarHeight(getContext());
        }

        mFloatViewContainer.setLayoutParams(headerLayoutParams);
    }

    /**
     * For a float fragment, the previous page's attached layer stops consuming touches.
     */
    private void updateFragmentBoxViewNeedConsumeTouchEvent() {
        if (isFloatFragment && this instanceof DetailFeedFloatFragment) {
            DetailFeedFloatFragment detailFeedFloatFragment = (DetailFeedFloatFragment) this;

            if (detailFeedFloatFragment.mPrePageZalreZoApi != null
                    && detailFeedFloatFragment.mPrePageZalreZoApi.getAttachLayer() != null) {
                detailFeedFloatFragment.mPrePageZalreZoApi.getAttachLayer().updateTouchConsumeState(false);
            }
        }

    }


    private void updateLastPos(int pos, int sudPos) {
        lastPos = pos;
        lastSubPos = sudPos;
    }

    private void updateLoadingMoreModel() {
        // Runs only on long-video pages that have no recommend items.
        if (isLongVideoDetailPage() && !hasRecommendItem()) {
            if (mRefreshManager != null && mRefreshManager.getRecyclerHelper() != null) {
                // called while the answer is parsed, on the request's thread: the list changes on the main thread
                final boolean hasMore = mRefreshManager.isLoadMoreEnabled();
                HandlerUtils.post(() -> mRefreshManager.getRecyclerHelper().setHasMoreData(hasMore));
            }
        }
    }

    /**
     * The clicked list's data key becomes the play key, so later playback continues within that
     * list.
     */
    private void updatePlayKey(BaseVideoListModel baseVideoListModel) {
        mVideoDetailDataCenter.setCurrentPlayKey(baseVideoListModel.getDataKey());
    }




    /**
     * 更新当前播放的视频的关注列表的item
     */
    private void updatePlayingFollowItem() {
        if (mVideoDetailDataCenter == null) {
            return;
        }
        if (mRefreshManager == null || mRefreshManager.getDataHolder() == null) {
            return;
        }
        List<SimpleItem> items = mRefreshManager.getDataHolder().getItemList();
        if (items == null) {
            return;
        }
        int size = items.size();
        int index;
        for (index = 0; index < size; index++) {
            SimpleItem item = items.get(index);
            // 关注列表
            if (item instanceof DetailFollowActorItem) {
                DetailFollowActorModel mDetailFollowActorModel = ((DetailFollowActorItem) item).getModel();
                VideoData mCurrentVideoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
                if (mCurrentVideoData != null && mDetailFollowActorModel != null) {
                    ((ONADetailFollowActorItem) mDetailFollowActorModel.mOriginData).followActorItem = mCurrentVideoData.detailFollowItem;
                    ((ONADetailFollowActorItem) mDetailFollowActorModel.mOriginData).detailFollowItemHide = mCurrentVideoData.detailFollowItemHide;
                    mDetailFollowActorModel.vid = mCurrentVideoData.vid;
                }
                mRefreshManager.getRecyclerHelper().getAdapter().notifyItemChanged(index);
                break;
            }
            if (item instanceof DetailsIntroductionItem) {
                DetailsIntroductionModel mDetailsIntroductionModel = ((DetailsIntroductionItem) item).getModel();
                VideoData mCurrentVideoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
                if (mCurrentVideoData != null && mDetailsIntroductionModel != null) {
                    mDetailsIntroductionModel.followActorItem = mCurrentVideoData.detailFollowItem;
                    mDetailsIntroductionModel.followActorItems = mCurrentVideoData.followActorList;
                    mDetailsIntroductionModel.detailFollowItemHide = mCurrentVideoData.detailFollowItemHide;
                    mDetailsIntroductionModel.tvGuideItem = mCurrentVideoData.tvGuideItem;
                }
                mRefreshManager.getRecyclerHelper().getAdapter().notifyItemChanged(index);
                break;
            }
        }
    }

    /**
     * Shows the shopping entrance when the parent reports a non-empty shopping tab URL.
     */
    private void updateShoppingEntrance() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof VideoDetailFragment) {
            String shoppingTabUrl = ((VideoDetailFragment) parentFragment).getShoppingTabUrl();
            boolean showShoppingEntrance = !TextUtils.isEmpty(shoppingTabUrl);
            mDetailPlaySchedule.updateShoppingEntrance(showShoppingEntrance, shoppingTabUrl);
        }
    }

    /**
     * Keeps the bundle's cid equal to the last response's cid, so isCidChanged compares against
     * it.
     */
    private void updateVideoBundle() {
        if (detailResponse != null) {
            mVideoDetailBundleBean.cid = detailResponse.cid;
        }
    }

    /**
     * True only when playback is paused or ended, player info exists, the player is not already
     * hidden and no ad is showing. The scroll listener uses it to hide the player.
     */
    public boolean canScrollUp() {
        return mDetailPlaySchedule.isPausedOrEnded()
                && mDetailPlaySchedule.getPlayerController() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo() != null
                && !mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().isHideMode()
                && !isAdShowing();
    }



    public void fillDetailFeedVideoList(final RefreshManager refreshManager) {
        if (hasSyncToCast) {
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 为每个包含视频数据的item设置需要的数据
     */
    public void highlightPlayingVideo() {
        // 每个item都设置一下是否是当前播放的vid
        ArrayList<SimpleItem> list = mRefreshManager.getDataHolder().getItemList();
        CopyOnWriteArrayList<SimpleItem> listCopy = new CopyOnWriteArrayList<>(list);
        int i = 0;
        for (SimpleItem item : listCopy) {
            // i counts list positions and j the video index inside the item; both go into
            // selectCurrentItem.
            if (item.getViewType() == 36) {
                // 所有关联视频
                int j = 0;
                ONATVDetailsVideoSquareListItem model = (ONATVDetailsVideoSquareListItem) ((TVVideoEpisodeListModel) item.getModel()).mOriginData;
                for (VideoData videoData : model.videoList) {
                    selectCurrentItem((ItemListProvider) item, i, j, videoData);
                    j++;
                }
            }
            if (item.getViewType() == 37) {
                // 所有关联视频
                int j = 0;
                ONADetailsVideoTopPicListItem model = (ONADetailsVideoTopPicListItem) ((DetailsVideoTopPicListModel) item.getModel()).mOriginData;
                for (VideoData videoData : model.videoList) {
                    selectCurrentItem((ItemListProvider) item, i, j, videoData);
                    j++;
                }
            }
            if (item.getViewType() == 54) {
                // 所有关联视频
                int j = 0;
                ONADetailsVideoMixTopPicListItem model = (ONADetailsVideoMixTopPicListItem) ((DetailsVideoMixTopPicListModel) item.getModel()).mOriginData;
                for (VideoData videoData : model.videoList) {
                    selectCurrentItem((ItemListProvider) item, i, j, videoData);
                    j++;
                }
            }
            if (item.getViewType() == 66) {
                // 所有关联视频
                int j = 0;
                DetailsSpotLightListModel model = (DetailsSpotLightListModel) item.getModel();
                ONADetailsSpotlightListItem data = (ONADetailsSpotlightListItem) model.mOriginData;
                for (VideoData videoData : data.videoList) {
                    selectCurrentItem((ItemListProvider) item, i, j, videoData);
                    j++;
                }
            }
            if (item.getViewType() == 116) {
                int j = ((DetailsVideoTopTabLeftPicListItem) item).resolveIndex(mVideoDetailDataCenter.getCurrentVid());
                if (j > -1) {
                    lastPos = i;
                    lastSubPos = j;
                }
            }
            if (item.getViewType() == 119) {
                int j = ((TopTabTopPicHorizonListItem) item).resolveIndex(mVideoDetailDataCenter.getCurrentVid());
                if (j > -1) {
                    lastPos = i;
                    lastSubPos = j;
                }
            }
            i++;
        }
        loadMoreWhenOffThreshold();
    }

    /**
     * 判断广告视图是否正在显示
     */
    public boolean isAdShowing() {
        return null != detailAdView && (View.VISIBLE == detailAdView.getVisibility());
    }

    /**
     * 判断bundle中的cid是否和mVideoDetailDataCenter中的cid不一致
     */
    public boolean isCidChanged(final VideoDetailBundleBean mVideoDetailBundleBean) {
        if (mVideoDetailBundleBean == null || mVideoDetailDataCenter == null) {
            return false;
        }
        String cid = mVideoDetailBundleBean.cid;
        String currentCid = mVideoDetailDataCenter.getCurrentCid();
        return (!TextUtils.isEmpty(cid) && !TextUtils.equals(cid, currentCid));
    }

    public boolean isHideMode() {
        if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null) {
            return mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().isHideMode();
        }
        return false;
    }

    public boolean isFullScreenMode() {
        // False whenever the schedule, controller or player context is missing.
        if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null) {
            return mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().isFullScreen();
        }
        return false;
    }

    /**
     * A response counts as a long-video page when it has a cid or a lid.
     */
    public boolean isLongVideoDetailPage() {
        return detailResponse != null && (!TextUtils.isEmpty(detailResponse.cid) || !TextUtils.isEmpty(detailResponse.lid));
    }


    /**
     * 判断视频详情页面是否是处于栈顶的用户可以操作的页面
     *
     * @return true：栈顶, false：非栈顶
     */
    public boolean isTopDetailFragment() {
        if (ActivityMonitor.getTopActivity() != getActivity()) {
            // 当前Activity不是顶层Activity
            return false;
        }

        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            int count = fm.getBackStackEntryCount();
            Fragment parentFragment  = getParentFragment();
            if (count > 0 && parentFragment != null) {
                for (int i = count - 1; i >= 0; i--) {
                    Fragment fragment = fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT");
                    if (fragment != null) {
                        return fragment.hashCode() == parentFragment.hashCode();
                    }
                    fragment = fm.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT");
                    if (fragment != null) {
                        return fragment.hashCode() == parentFragment.hashCode();
                    }
                }
            }
        }
        // 执行到这里应该认为当前页面是顶层页面
        return true;
    }

    /**
     * 剧集项超过阈值后加载更多
     */
    public void loadMoreWhenOffThreshold() {
        for (SimpleItem item : mRefreshManager.getItemHolder().filterItems(
                new ItemFilter() {
                    @Override
                    public boolean accept(SimpleItem item) {
                        // 剧集列表项
                        return item.getViewType() == 36;
                    }
                })) {
            ((TVVideoEpisodeListItem) item).checkLoadMoreAtCurrent();
        }
    }

    /**
     * Acts only on clicks from this page's context whose record id matches the current favorite
     * item, and drops rapid repeats. Logged in, it toggles the favorite now; logged out, it
     * remembers the item and opens the login dialog.
     */
    @Subscribe
    public void onClickFavoriteEvent(FavoriteHolders.FavoriteViewHolder holder) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (holder == null || holder.item == null
            || !(holder.view.getContext() == getContext())) {
            return;
        }
        FavoriteItem favoriteItemInResult = getFavoriteItem();
        if (favoriteItemInResult != null && TextUtils
            .equals(holder.item.recordId, favoriteItemInResult.recordId)) {
            FreeAdsManager.getInstance().requestHide();
            if (ClickThrottle.isRapidRepeat()) {
                return;
            }
            if (LoginServer.getInstance().isLoggedIn()) {
                needCallFavoriteAfterLoginAndFetchFavIds = false;
                favoriteItemAfterLoginAndFetchFavIds = null;
                updateFavorite(holder.item);
            } else {
                needCallFavoriteAfterLoginAndFetchFavIds = true;
                favoriteItemAfterLoginAndFetchFavIds = holder.item;
                LoginServer.getInstance()
                    .login(getActivity(), "", 0, LoginPageType.LOGIN_DIALOG, null);
            }
            // The state is read from FavoriteManager after the toggle has been requested.
            int isFavorite = FavoriteManager.getInstance()
                .containsFavorite(favoriteItemInResult.recordId) ? 1 : 0;
            reportFavoriteClick(holder.view, (byte) isFavorite);
        }
    }

    @Subscribe
    public void onClickLikeEvent(FavoriteHolders.ToggleHolder holder) {
        if (!isTopDetailFragment()) {
            return;
        }
        isLikeChange = holder.enabled;
    }

    /**
     * Prefers the share item of the current vid's video and falls back to the response's share
     * item. Either way the report map is attached as the item's tag before sharing.
     */
    @Subscribe
    public void onClickShareEvent(FavoriteHolders.ViewWrapper2 holder) {
        if (!isTopDetailFragment()) {
            return;
        }
        FreeAdsManager.getInstance().requestHide();
        Map<String, String> reportData = reportShareClick(holder.view);
        if (mVideoDetailDataCenter != null
            && mVideoDetailDataCenter.getCurrentVideoDataByVid() != null
            && mVideoDetailDataCenter.getCurrentVideoDataByVid().shareItem != null) {
            reportData.put("item_id", mVideoDetailDataCenter.getCurrentVideo().getVid());
            mVideoDetailDataCenter.getCurrentVideoDataByVid().shareItem.setTag(reportData);
            VideoData vd = mVideoDetailDataCenter.getCurrentVideoDataByVid();
            ShareUtils.shareWithForward(getActivity(),
                vd.shareItem,
                ForwardBeanFactory.buildForwardBeanFromData(vd, vd.videoTitle, vd.forwardItem,
                    vd.detailFollowItem));

        } else if (shareItemFromResponse != null) {
            if (mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideo() != null){
                reportData.put("item_id", mVideoDetailDataCenter.getCurrentVideo().getVid());
            }
            shareItemFromResponse.setTag(reportData);
            VideoData vd = detailResponse.videoData;
            if (vd != null) {
                ShareUtils.shareWithForward(getActivity(),
                    shareItemFromResponse,
                    ForwardBeanFactory.buildForwardBeanFromData(vd, vd.videoTitle, vd.forwardItem,
                        vd.detailFollowItem));
            }
        }
    }

    /**
     * The data key is lowercased before program_id, then pid, is looked up. Example: "x?PID=Ab12"
     * gives pid "ab12". isBookedOrCanceled 0 is reported as 2, and any other value as 1.
     */
    @Subscribe
    public void onBookStateChangedEvent(final SearchBookStateChangedEvent event) {
        if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
            // 已销毁的Fragment，则不响应该方法
            return;
        }
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        String lowKey = event.dataKey.toLowerCase();
        String pid = UriUtils2.getQueryValue(lowKey, "program_id");
        if (TextUtils.isEmpty(pid)) {
            pid = UriUtils2.getQueryValue(lowKey, "pid");
        }
        if (!TextUtils.isEmpty(pid)) {
            HomeLiveCardBookStatusCenter.updateFromUserClick(pid, event.isBookedOrCanceled == 0 ? 2 : 1);
        }
    }

    /**
     * Aborts with a toast when the bundle is missing or the player cannot be created. It then
     * handles casting, builds the RefreshManager and sends the first request, installs the play
     * listeners, applies quick-play and cache rules, and links the host's event bus.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mVideoDetailBundleBean == null) {
            // 外部传入参数错误，无法继续处理请求，关闭页面
            ToastHelper.showShortToast(AppContextHolder.get(), AppContextHolder.get().getResources()
                .getString(R.string.player_wrong_params));
            if (getActivity() != null) {
                getActivity().finish();
                return;
            }
        }
        if (!mDetailPlaySchedule.getPlayerController().isPlayerEnable()) {
            // 播放器不可用，关闭页面
            ToastHelper.showShortToast(AppContextHolder.get(), AppContextHolder.get().getResources()
                .getString(R.string.player_create_error));
            if (getActivity() != null) {
                getActivity().finish();
                return;
            }
        }

        // 处理是否需要播放投屏页
        handleCastVideo(true);

        // Order matters: the RefreshManager must exist before onRefreshManagerCreate and before
        // the first response, and installDetailPlayListener needs the play schedule's controller.
        initRefreshManager();
        onRefreshManagerCreate();
        installDetailPlayListener();
        if (CloudConfig.QUICK_PLAY_BY_VID_OPEN.getBoolean() && !isCastPage) {
            mDetailPlaySchedule.checkSecondPlayToast(mVideoDetailDataCenter);
        } else if (CloudConfig.QUICK_PLAY_OPEN.getBoolean()) {
        }

        // The global scratchFlag is set to fromCache and tested in one step. A cached start
        // requests landscape LW, posted on Google devices and immediate elsewhere.
        if (KvConfig.scratchFlag = mVideoDetailBundleBean.fromCache) {
            if (OemUtils.isGoogleDevice()) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDetailPlaySchedule != null &&
                                mDetailPlaySchedule.getPlayerController() != null &&
                                mDetailPlaySchedule.getPlayerController().getPlayerContext() != null) {
                            mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus()
                                    .post(new RequestPlayerScreenStyleEvent(
                                            PlayerScreenStyle.LANDSCAPE_LW));
                        }
                    }
                });
            } else {
                mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus()
                        .post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
            }
            // 允许二次快播
            mDetailPlaySchedule.enableSecondPlay();
        } else if (!NetworkUtil.isNetworkReady()) {
            // Offline and not from cache, quickVid is filled from the vid or the watch record
            // without the preview restriction.
            quickVideo(false);
            // 允许二次快播
            mDetailPlaySchedule.enableSecondPlay();
        }

        if (host instanceof VideoDetailFragment) {
            VideoDetailFragment detailFragment = (VideoDetailFragment) host;
            detailFragment
                    .registerProxyEventbus(
                            mDetailPlaySchedule.getPlayerController().getPlayerContext()
                                    .getGlobalEventBus());
            // A start from cache also turns off the host's fold proxy.
            if (mVideoDetailBundleBean.fromCache) {
                // 关闭折叠能力
                detailFragment.shutdownFoldProxy();
            }
        }
    }

    @Subscribe
    public void onChangeToSwScreenEvent(Transition transition) {
        if (this.mDetailPlaySchedule != null && this.mDetailPlaySchedule.getPlayerController() != null
                && this.mDetailPlaySchedule.getPlayerController().getPlayerContext() != null
                && this.mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus() != null) {
            this.mDetailPlaySchedule.getPlayerController().getPlayerContext().getGlobalEventBus()
                    .post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        }
    }

    /**
     * Tab切换入口
     */
    @Subscribe
    public void onClick4SwitchTab(TextHolder tabModel) {
        if (!isTopDetailFragment()) {
            return;
        }
        Fragment fragment = getParentFragment();
        if (tabModel != null && !TextUtils.isEmpty(tabModel.text)
                && fragment instanceof VideoDetailFragment) {
            VideoDetailFragment videoDetailFragment = ((VideoDetailFragment) fragment);
            videoDetailFragment.selectTabPageByIdentifyTabType(tabModel.text);
        }
    }

    /**
     * Skips the click when the cover dialog is already showing or the cover list is empty, and
     * otherwise builds a new dialog in the floating container.
     */
    @Subscribe
    public void onClickDetailCoverListExpend(final CoverListHolders.CoverItemHolder holderModel) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (holderModel.model == null
                || holderModel.model.mOriginData == null) {
            return;
        }
        if (((ONATVDetailsCoverListItem) holderModel.model.mOriginData).paging == null
                || getActivity() == null) {
            return;
        }
        if (detailCoverDialog != null && detailCoverDialog.isShowing()) {
            // 弹框已在展示
            return;
        }
        if (CollectionUtils.size(((ONATVDetailsCoverListItem) holderModel.model.mOriginData).coverList) == 0) {
            // 当前剧集列表为空
            return;
        }
        detailCoverDialog = DetailCoverDialog.newInstance(
                getActivity(),
                ((ONATVDetailsCoverListItem) holderModel.model.mOriginData).paging,
                getFloatViewContainer(),
                mVideoDetailDataCenter,
                ((ONATVDetailsCoverListItem) holderModel.model.mOriginData).dataKey,
                ((ONATVDetailsCoverListItem) holderModel.model.mOriginData).listType);
        detailCoverDialog.show();
    }

    /**
     * Unlike the cover dialog, this one checks only for a null list, so an empty list still opens
     * it.
     */
    @Subscribe
    public void onClickDetailPastCoverListExpend(final CoverListHolders.PastCoverHolder holderModel) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (holderModel.model == null
                || holderModel.model.mOriginData == null) {
            return;
        }
        if (((ONADetailsPastCoverListItem) holderModel.model.mOriginData).paging == null
                || getActivity() == null) {
            return;
        }
        if (((ONADetailsPastCoverListItem) holderModel.model.mOriginData).coverList == null) {
            // 当前剧集列表为空
            return;
        }
        detailPastCoverDialog = new DetailPastCoverDialog(
                getActivity(),
                getFloatViewContainer(),
                ((ONADetailsPastCoverListItem) holderModel.model.mOriginData).paging,
                mVideoDetailDataCenter,
                ((ONADetailsPastCoverListItem) holderModel.model.mOriginData).dataKey);
        detailPastCoverDialog.show();
    }

    /**
     * Needs paging and a live activity; the list's uiType is passed to the dialog.
     */
    public void onClickVideoEpisodeExpend(TVVideoEpisodeListModel model) {
        if (model == null || model.mOriginData == null
                || ((ONATVDetailsVideoSquareListItem) model.mOriginData).paging == null
                || getActivity() == null) {
            return;
        }
        detailVideoEpisodeListDialog = new DetailVideoEpisodeListDialog(
                getActivity(),
                getFloatViewContainer(),
                ((ONATVDetailsVideoSquareListItem) model.mOriginData).paging,
                mVideoDetailDataCenter,
                ((ONATVDetailsVideoSquareListItem) model.mOriginData).dataKey,
                ((ONATVDetailsVideoSquareListItem) model.mOriginData).uiType
        );
        detailVideoEpisodeListDialog.setSinglePlayMode(isFloatFragment);
        detailVideoEpisodeListDialog.show();

    }

    /**
     * Rebuilds the list and the presenter for the new configuration. Landscape closes both comment
     * panels and sets isLandscape4UserRequest, and any exception in that step is ignored.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRefreshManager != null) {
            mRefreshManager.getContentProxy().refresh();
        }
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.refresh();
        }

        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                isLandscape4UserRequest = true;
                if (videoCommentNewDialog != null) {
                    videoCommentNewDialog.hide();
                    videoCommentNewDialog = null;
                }
                if (publishCommentPopupWindow != null) {
                    publishCommentPopupWindow.dismissAllowingStateLoss();
                    publishCommentPopupWindow = null;
                }
            } else {
                // 竖屏
                isLandscape4UserRequest = false;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs its steps in order: report setup, the float flag, initData (which reads that flag), the
     * other init steps, then registration with both data observers and EventBus. host is set last,
     * before onCreateView runs findViews.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        generateExtraParams();
        initPlayerReportMap();
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_Main_HostPageRender");

        isFloatFragment = (this instanceof DetailFeedFloatFragment);

        super.onCreate(savedInstanceState);
        initData();
        initWelsaRenView();
        initCastView();
        VideoDetailDataObserver.getDataObserver().registerObserver(this);
        VideoDetailDataObserver.getVideoObserver().registerObserver(this);
        EventBus.getDefault().register(this);

        host = this.getParentFragment();
    }

    /**
     * findViews must run before initView and getGlobalSwitch, which use the found views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.videodetail_feed_tab_fragment, container, false);
        registerIcc(view);
        findViews();
        initView();
        getGlobalSwitch();
        LogTools.dispatchEvent("PlayerTracer", "PlayerTrace_Main_HostPageRender");

        PlayerScreenStyleObserver.getInstance().registerListener(playerScreenStyleListener);
        PlaybackDispatcher.getInstance().registerObserver(iPortraitScreenListener);

        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;

    }

    /**
     * Runs when the data center's current video changes: report params, highlighting, then the
     * introduction item.
     */
    @Override
    public void onCurrentPlayDataChanged() {
        onReportGenerateExtraParams();
        highlightPlayingVideo();
        refreshDetailIntroItemByCurrentVideo();
    }

    /**
     * Runs while the activity is still reachable through getActivity. It removes the cast control,
     * restores portrait for cached starts, clears the global scratchFlag and then calls release.
     */
    @Override
    public void onDestroy() {
        LogTools.logInfo2(eventName, "onDestroy" + hashCode());
        super.onDestroy();
        hasSyncToCast = false;
        mDetailFeedVideoList.clear();
        updateFeedVideoPos();
        ViewGroup content_vew = getActivity().findViewById(android.R.id.content);
        content_vew.removeView(mVideoDetailCastView);

        FollowGuideMgr.getInstance().destroy();
        LoginServer.getInstance().unregisterObserver2(loginCallback);

        if (mVideoDetailBundleBean.fromCache) {
            if (mDetailPlaySchedule.getPlayerController() != null && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null) {
                mDetailPlaySchedule.getPlayerController().getPlayerContext().postPlayerScreenStyle(PlayerScreenStyle.PORTRAIT_SW);
            }
        }
        KvConfig.scratchFlag = false;

        CommentRecordHelper.Companion.getInstance().clearComment();
        release();
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.release();
        }
    }

    /**
     * EventBus and the three dispatchers are unregistered here with the view, and the player
     * container stops observing.
     */
    @Override
    public void onDestroyView() {

        LogTools.logInfo2(eventName, "onDestroyView" + hashCode());
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (playerContainer != null) {
            playerContainer.detachObserver();
        }

        PlaybackDispatcher.getInstance().unregisterObserver(iPortraitScreenListener);
        PositionDispatcher.getInstance().unregisterObserver(iScrollListener);
        PlayerDispatcher.getInstance().unregisterObserver(iPlayerStatusNotifyListener);
    }

    /**
     * The position sent with the event is used as the cover list type.
     */
    @Subscribe
    public void onDetailCoverItemClickEvent(ActionPosition ap) {
        if (!isTopDetailFragment()) {
            return;
        }
        this.onDetailCoverItemClick(ap.getAction(), ap.getPosition());
    }

    /**
     * Ignored in picture-in-picture mode or when this page is not on top.
     */
    @Subscribe
    public void onCommentReplyPublishClick(TargetHolder lightActionPayload) {
        if (PipControllerUtils.isInPip(getActivity())) {
            return;
        }
        if (!isTopDetailFragment()) {
            return;
        }
        onClickPublishReplyCommentExpand(lightActionPayload.getTarget());
    }

    /**
     * Marks the page hidden and paused, pauses the ad and cancels pending free-ad work.
     */
    @Override
    public void onPause() {
        super.onPause();
        isFirstVisible = false;
        mIsFragmentVisibility = false;
        if (this.swipeTarget != null) {
            this.swipeTarget.setIsVisibility(false);
        }
        if (detailAdView != null) {
            detailAdView.pauseAd();
        }
        isPause = true;
        FreeAdsManager.getInstance().cancelPending();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (mVideoDetailCastView != null) {
            mVideoDetailCastView.setCastHidden(isInPictureInPictureMode);
        }
    }

    public void onPlayerHeightChange() {
        updateFloatTopMargin();
    }

    /**
     * Sends video_id for the current vid, plus cid and lid when a response exists and they are
     * non-empty. It returns early when no video data matches the current vid.
     */
    @Override
    public void onReportGenerateExtraParams() {
        VideoData currentVideoData = mVideoDetailDataCenter.getCurrentVideoDataByVid();
        if (currentVideoData == null) {
            return;
        }
        Map<String, String> reportParam = new HashMap();
        if (currentVideoData != null) {
            reportParam.put("video_id", currentVideoData.vid);
        }
        if (detailResponse != null) {
            if(!TextUtils.isEmpty(mVideoDetailDataCenter.getCurrentCid())) {
                reportParam.put("cid", mVideoDetailDataCenter.getCurrentCid());
            }
            if(!TextUtils.isEmpty(mVideoDetailDataCenter.getCurrentLid())) {
                reportParam.put("lid", mVideoDetailDataCenter.getCurrentLid());
            }
        }
        ReportCenter.getReportProvider().setPageParams(getView(), reportParam);

    }

    /**
     * Marks the page visible, resumes the ad, retries loadAd when needLoadAd is set and, once the
     * page type is known, reapplies the page id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstVisible) {
            playerReportMap.put("detail_page_displayed", SystemClock.elapsedRealtime() + "");
        }
        mIsFragmentVisibility = true;//当前fragment可见
        isPause = false;//当前页面展示
        if (this.swipeTarget != null) {
            this.swipeTarget.setIsVisibility(true);
        }
        if (detailAdView != null) {
            detailAdView.onResume();
        }

        if (needLoadAd) {
            loadAd();
        }

        if (isLongVideoTypePage != null) {
            setPageIdAndParams(isLongVideoTypePage);
        }
        if (mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideoDataByVid() != null) {
            if (getParentFragment() instanceof VideoDetailFragment) {
                ((VideoDetailFragment) getParentFragment()).setTvGuideItem(detailResponse.lid, mVideoDetailDataCenter.getCurrentVideoDataByVid().tvGuideItem);
            }
        }


    }


    /**
     * Updates the share count only on models that match the share result, but notifies every
     * introduction row.
     */
    @Subscribe
    public void onSharedResultEvent(ShareUtils.ShareResultEvent shareResult) {
        if (shareResult == null || shareResult.shareItem == null) {
            return;
        }

        if (!isActiveActivity() || !isActiveFragment()) {
            return;
        }
        // 遍历刷新分享数
        ArrayList<SimpleItem> items = mRefreshManager.getAdapter().getDataBuilder().getItems();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                SimpleItem item = items.get(i);
                if (item.getModel() instanceof DetailsIntroductionModel) {
                    DetailsIntroductionModel model = (DetailsIntroductionModel) item.getModel();
                    if (this.needPrecessShareEvent(shareResult, model)) {
                        model.updateShareNum(shareResult.shareItem.shareNum);
                    }

                    this.notifySwipeTargetItemChanged(i);
                }
            }
        }
    }

    /**
     * Needs a live page and at least one id, then passes every row to refreshDetailsIntroFavorite
     * with the changed ids.
     */
    @Subscribe
    public void onFavoriteResultEvent(IndexedIdList recordIdsInfo) {

        if (!isActiveActivity() || !isActiveFragment()) {
            return;
        }
        // 遍历刷新收藏状态
        if (recordIdsInfo == null || Utils.isEmpty(recordIdsInfo.ids)) {
            return;
        }
        ArrayList<SimpleItem> items = mRefreshManager.getAdapter().getDataBuilder().getItems();
        if (Utils.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            SimpleItem item = items.get(i);
            this.refreshDetailsIntroFavorite(i, item, recordIdsInfo);
        }
    }

    /**
     * Acts only on a forced refresh while this page is live and on top and a remembered favorite
     * exists. If the item is already a favorite, the rows are refreshed; otherwise it is toggled.
     * Either way the remembered pair is cleared.
     */
    @Subscribe
    public void onFetchFavoriteIdsAndRefresh(FavoriteManager.FavoriteListEvent recordIdsInfo) {
        if (recordIdsInfo == null) {
            return;
        }
        if (recordIdsInfo.forceRefresh) {

            if (!isActiveActivity() || !isActiveFragment() || !isTopDetailFragment()) {
                return;
            }
            if (!needCallFavoriteAfterLoginAndFetchFavIds) {
                return;
            }
            if (favoriteItemAfterLoginAndFetchFavIds == null || TextUtils.isEmpty(favoriteItemAfterLoginAndFetchFavIds.recordId)) {
                return;
            }

            if (FavoriteManager.getInstance().containsFavorite(favoriteItemAfterLoginAndFetchFavIds.recordId)) {
                refreshAllIntroductionItem();
            } else {
                updateFavorite(favoriteItemAfterLoginAndFetchFavIds);
            }
            needCallFavoriteAfterLoginAndFetchFavIds = false;
            favoriteItemAfterLoginAndFetchFavIds = null;
        }
    }

    /**
     * Needs this page on top, a live activity and a list model in the event; it hides the free-ads
     * view first.
     */
    @Subscribe
    public void onExpandVideoModelListDialog(ListModelEvent ev) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (isActiveActivity() && ListModelEvent.hasListModel(ev)) {
            FreeAdsManager.getInstance().requestHide();
            this.expandVideoModelListDialog(ev.listModel);
        }
    }

    // 收到离开事件时暂停正在播放的点播
    @Subscribe
    public void onLeaveStopVodEvent(Shaker sharker) {
        if (mDetailPlaySchedule != null
                && mDetailPlaySchedule.getPlayerController() != null
                && mDetailPlaySchedule.getPlayerController().isPlaying()
                && mDetailPlaySchedule.getPlayerController().getPlayerContext() != null
                && mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo() != null
                && !PlayerState.isPausingState(mDetailPlaySchedule.getPlayerController().getPlayerContext().getPlayerInfo().getState())
                && !PictureInPictureModeObserver.isInPictureInPictureMode()) {
            mDetailPlaySchedule.getPlayerController().pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    /**
     * A null event or one marked isRename only clears the dialog field; otherwise a rename dialog
     * opens for the device.
     */
    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent ev) {
        if (ev == null || ev.isRename) {
            editDlnaDeviceNameDialog = null;
            return;
        }
        this.editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(ev.deviceUdn, ev.oldName, ev.isCloudDevice, null);
        if (getActivity() != null && !getActivity().isFinishing()) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            this.editDlnaDeviceNameDialog.show(fragmentManager, "editDlnaDeviceNameDialog");
        }
    }

    @Override
    public void onStop() {
        // Passes the cast video list to the play schedule when the page stops.
        super.onStop();
        if (mDetailPlaySchedule != null) {
            mDetailPlaySchedule.setCastVideoList();
        }
    }

    @Subscribe
    public void onWelsaRenMuteChangeEvent(Placeholder event) {
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.updateContent();
        }
    }

    @Subscribe
    public void onWelsaRenStateChangeEvent(BoolHolder holder) {
        if (mWelsaRenViewHelper != null) {
            mWelsaRenViewHelper.onPlayStarted();
            mWelsaRenViewHelper.setRequestedVisible(holder.flag);
        }
    }

    @Subscribe
    public void onUpdateAvatarEvent(AlbeDorHelper event) {
        // The avatar is reloaded after 500 ms, and only if the comment bar still exists.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DetailFeedBaseFragment.this.commentView != null) {
                    DetailFeedBaseFragment.this.commentView.loadAvatar();
                }
            }
        }, 500);
    }

    /**
     * Runs when the current video's data is updated: introduction row, comment bar, follow row,
     * then the parent's TV guide.
     */
    @Override
    public void onUpdateVideoData(VideoBean videoBean) {
        refreshDetailIntroItemByCurrentVideo();
        getCommentInfoFromCurrentVideo();
        updatePlayingFollowItem();
        if (mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideoDataByVid() != null) {
            if (getParentFragment() instanceof VideoDetailFragment) {
                ((VideoDetailFragment) getParentFragment()).setTvGuideItem(detailResponse.lid, mVideoDetailDataCenter.getCurrentVideoDataByVid().tvGuideItem);
            }
        }

    }

    /**
     * The play key is updated before the click is executed, so the new video plays within the
     * tapped list.
     */
    @Subscribe
    public void onVideoItemClick(VideoListEvent event) {
        if (!isTopDetailFragment()) {
            return;
        }
        if (isActiveActivity()) {
            if (VideoListEvent.hasVideoEvent(event)) {
                CommentRecordHelper.Companion.getInstance().clearComment();
                FreeAdsManager.getInstance().requestHide();
                //重新设置 DetailPlayKey 切换当前视频来源
                updatePlayKey(event.listModel);
                executeVideoDataClickAction(event);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && !getActivity().isFinishing()) {
            FollowGuideMgr.getInstance().initVod(getActivity(), followFloatContainer, followGuideParentView);
        }
    }

    /**
     * Builds a jump intent from the URL and reads a VideoDetailBundleBean from it.
     */
    public VideoDetailBundleBean parseVideoDetailBundleBean(String jumpParam) {
        Intent intent = SchemeRouter.createJumpIntent(getContext(), jumpParam);
        return SchemeRouter.parseIntent(intent, VideoDetailBundleBean.class);
    }

    @Override
    public String provideCid() {
        return mVideoDetailDataCenter.getCurrentCid();
    }

    @Override
    public String provideVid() {
        return mVideoDetailDataCenter.getCurrentVid();
    }

    /**
     * Switches playback in place without a new request. A missing cid is taken from the current
     * one, isRefreshMoreSuccess is cleared so needShowAdView can pass its last check, and a
     * visible ad is stopped before play starts.
     */
    public void refreshCurrentVideo(VideoDetailBundleBean bundle) {
        if (mVideoDetailDataCenter != null && bundle != null && !TextUtils.isEmpty(bundle.vid)) {
            onReportGenerateExtraParams();
            if (TextUtils.isEmpty(bundle.cid)) {
                bundle.cid = mVideoDetailDataCenter.getCurrentCid();
            }
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailFragment",
                    mVideoDetailDataCenter.getCurrentVid(),
                    "call setCurrentVideo onNewIntent");

            mVideoDetailDataCenter.setCurrentVideoFromBundle(bundle);
            highlightPlayingVideo();

            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailFragment",
                    mVideoDetailDataCenter.getCurrentVid(),
                    "call start onNewIntent");
            isRefreshMoreSuccess = false;
            if (isAdShowing()) {
                stopAdPlayer();
            }
            mDetailPlaySchedule.startPlayWithAd(mVideoDetailDataCenter);
        } else {
            LogTools.dispatchAction("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailFragment",
                    "",
                    "refreshCurrentVideo error : " + bundle);
        }

    }

    /**
     * Hands the parsed detail to the play schedule. A non-float page returns early when an ad is
     * showing that should not be shown. It then scans for the current video's position, and the
     * scan's lastPos and lastSubPos are set back to -1 at the end.
     */
    public void refreshMoreSuccess(List<SimpleItem> list) {
        isRefreshMoreSuccess = true;

        if (isFloatFragment) {
            if (needUpdateVideo) {
                mDetailPlaySchedule.onGetVideoDetailResponse(mVideoDetailDataCenter);
                needUpdateVideo = false;
            } else {
                mDetailPlaySchedule.onGetVideoDetailResponseQuick(mVideoDetailDataCenter);
            }
        } else {
            if (!needShowAdView() && isAdShowing()) {
                return;
            }
            mDetailPlaySchedule.onGetVideoDetailResponse(mVideoDetailDataCenter);
        }

        updateShoppingEntrance();

        int position = 0;
        for (SimpleItem item : mRefreshManager.getDataHolder().getDataList()) {
            findCurrentHighlightPos(position, item);
            position += 1;
        }
        initModelLogic();

        LogTools.dispatchAction("SimpleTracer", eventName, "", "refreshMoreSuccess()  list : " + list);
        lastPos = -1;
        lastSubPos = -1;
    }

    /**
     * Re-posts itself when called off the main looper, so the data holder is notified only on the
     * main thread.
     */
    @Override
    public void refreshRecycler() {
        if (getActivity() == null || getActivity().isFinishing() || mRefreshManager == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    refreshRecycler();
                }
            });
        } else {
            mRefreshManager.notifyDataHolder(mRefreshManager.getDataHolder());
        }

    }

    /**
     * 注销监听,播放组件资源释放,弹窗销毁
     */
    public void release() {
        LogTools.logInfo2(eventName, "release" + this.hashCode());
        VideoDetailDataObserver.getDataObserver().unregisterObserver(this);
        VideoDetailDataObserver.getVideoObserver().unregisterObserver(this);
        releaseFollowListener();
        if (null != mDetailPlaySchedule) {
            if (isFloatFragment) {
                mDetailPlaySchedule.releasePlayer();
            } else {
                mDetailPlaySchedule.releaseAll();
            }
        }
        if (null != detailVideoEpisodeListDialog) {
            detailVideoEpisodeListDialog.onDestroy();
        }
        if (null != detailVideoLeftPicListDialog) {
            detailVideoLeftPicListDialog.onDestroy();
        }
        if (null != detailVideoLeftPicMixEpisodeListDialog) {
            detailVideoLeftPicMixEpisodeListDialog.onDestroy();
        }
        if (null != detailSpotLightListDialog) {
            detailSpotLightListDialog.onDestroy();
        }
        if (null != detailCoverDialog) {
            detailCoverDialog.onDestroy();
        }
        if (null != topTabLeftPicListDialog) {
            topTabLeftPicListDialog.onDestroy();
        }

        if (videoCommentNewDialog != null) {
            videoCommentNewDialog.setPublishCommentDialogShowListener(null);
            videoCommentNewDialog.onDestroy();
        }

        if (commentView != null) {
            commentView.setDetailCommentListener(null);
            commentView.reset();
            commentView = null;
        }

        if (detailAdView != null) {
            detailAdView.setDetailAdListener(null);
            detailAdView.release();
        }
        PlayerScreenStyleObserver.getInstance().unregisterListener(playerScreenStyleListener);
        swipeTarget.setAdapter(null);
        if (null != mRefreshManager) {
            mRefreshManager.cancelRequest();
        }
        loadingDialog = null;

    }

    /**
     * Does nothing before playerContainer is found, so isLongVideoTypePage stays null until a
     * later call succeeds.
     */
    public void setLongVideoPage(boolean isLongVideoTypePage) {
        if (playerContainer == null) {
            return;
        }
        if (isLongVideoTypePage) {
            mType = 1;
            playerContainer.setPortraitScrollObserver(false);
            playerContainer.attachObserver();
        } else {
            mType = 2;
            playerContainer.setPortraitScrollObserver(true);
            playerContainer.attachObserver();
        }
        this.isLongVideoTypePage = isLongVideoTypePage;
        setPageIdAndParams(isLongVideoTypePage);
        reportVolumeSclient();
    }

    /**
     * Callers pass true when scrolling hides the player and false to bring it back.
     */
    public void setPlayerHideMode(boolean visible) {
        mDetailPlaySchedule.setPlayerHideMode(visible);
    }

    /**
     * Builds the co-creation dialog at the comment-dialog height. Its dismiss listener clears the
     * field, so hideVideoCommentAndCoCreationDialog only acts on a live dialog.
     */
    @Override
    public void showCoCreationDialog(@Nullable List<FollowActorItem> actorList) {
        int height = playerHeight;
        if (FullScreens.isEnabled() && isFloatFragment) {
            height = playerHeight - UIHelper.getStatusBarHeight(getContext());
        }
        coCreationActorsDialog = CoCreationActorsDialog.Builder.newBuilder()
                .setHeight(height)
                .setActivity(getActivity())
                .setActorList(actorList)
                .setOption(false)
                .setOnDismissListener(dialog -> {
                    coCreationActorsDialog = null;
                }).build();
    }

    /**
     * 置顶tab 同步当前播放位置到对应的数据
     */
    @Override
    public void syncPlayingPosChange(IndexedTag indexedTag) {
        // Example: a tag with start 2 and end 7 sets the option tab to 2 and the playing position
        // to 7 on a horizon list model.
        BaseVideoListModel listModel = mVideoDetailDataCenter.getVideoListModel(indexedTag.tag);
        if (listModel instanceof TopTabTopPicHorizonListModel) {
            TopTabTopPicHorizonListModel horizonListModel = (TopTabTopPicHorizonListModel) listModel;
            horizonListModel.currOptionTabPos = indexedTag.start;
            horizonListModel.playingRecyclerViewPos = indexedTag.end;
        }
    }

    @Override
    public void syncTopTabSelectedChange(NamedCount param) {
        ArrayList<SimpleItem> simpleItems = mRefreshManager.getDataHolder().getDataList();
        if (simpleItems == null) {
            return;
        }

        if ((mVideoDetailDataCenter.getVideoListModel(param.name) instanceof TopTabTopPicHorizonListModel)) {
            for (SimpleItem item : simpleItems) {
                if (item.getViewType() == 119) {
                    ((TopTabTopPicHorizonListItem) item).onTabPosChanged(param);
                }
            }

        }

    }

    @Override
    public void syncVideoData(PagedVideoList pagedVideoList) {
        // Copies a page loaded in a half-screen view into the stored list model, then tells
        // matching list rows.
        VideoPlayListSource videoListModel = mVideoDetailDataCenter.getVideoListModel(pagedVideoList.name);
        if (videoListModel == null || !videoListModel.isContainDataKey(pagedVideoList.name)) {
            return;
        }
        videoListModel.syncVideoDataFromHalfPage(pagedVideoList);
        notifyModelVideoDataListChange(pagedVideoList);
    }

    private void initModelLogic() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 26);
        if (redirector != null) {
            redirector.redirect((short)26, this);
            return;
        }
    }

    @Subscribe
    public void onFreeAdsViewDismissEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 19);
        if (redirector != null) {
            redirector.redirect((short)19, this);
            return;
        }
    }

    public void onPlayerHideModeChange(boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 15);
        if (redirector != null) {
            redirector.redirect((short)15, this, z);
            return;
        }
    }

    public void onRefreshManagerCreate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 124);
        if (redirector != null) {
            redirector.redirect((short)124, this);
            return;
        }
    }

    public void onVideoDetailListPlayEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 20);
        if (redirector != null) {
            redirector.redirect((short)20, this);
            return;
        }
    }

    @Override
    public void refreshCurrentVideo(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 135);
        if (redirector != null) {
            redirector.redirect((short)135, this, str);
            return;
        }
    }


}
