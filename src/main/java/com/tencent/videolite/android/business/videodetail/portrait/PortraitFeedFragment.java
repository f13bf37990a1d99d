/*
 * Hosts a vertically paged feed of on-demand and live items, which a PortraitZalreZoManager plays
 * in place as the user swipes. A RefreshManager drives paging: createCustomFeedRequest builds the
 * shared request for each load mode, doParseForNetWork turns FeedListResponse templates into feed
 * models and drops duplicate vids and pids, and the refresh callbacks reset playback and select
 * page 0. PortraitLayoutManager scroll callbacks keep lastPosition current, tell the player
 * manager which page is selected, and refresh the top icons, the sibling user fragment and the
 * gesture reports. Pending state (the cached VOD item, the preload models and their id sets) is
 * set before a load and consumed by parsing and success handling, so that order matters. EventBus
 * subscribers open comment, share, cast and rename dialogs only while isPageReallyVisible holds,
 * and onDestroyView undoes the login, EventBus and seek-bar registrations.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.BlackLoadingView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.feed.PortraitFeedScrollListener;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.PortraitLiveFeedModel;
import com.tencent.videolite.android.business.framework.model.PortraitVideoFeedModel;
import com.tencent.videolite.android.business.framework.model.view.PortraitLiveFeedView;
import com.tencent.videolite.android.business.framework.model.view.PortraitVideoFeedView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationActorsDialog;
import com.tencent.videolite.android.business.videodetail.portrait.player.PortraitZalreZoManager;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitClearModeGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitLongPressGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.widget.PortraitLayoutManager;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.NewContinueCastBeginEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PortraitChangeCastDeviceEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ResumeCastVideoModeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowProjectTvDialog;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoGuideTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerContinueView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerMoreView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerSearchView;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowCommentListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitMoreDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.utils.EnhancedFollowCounters;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitFollowGuideMgr;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoGameItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.feedplayerapi.attachlogic.AttachLayerLiteImpl;
import com.tencent.videolite.android.offline.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.flags.AppContextHolder;
import app.touch.ToggleListener;
import app.touch.BoolStateSubject;
import app.ui.util.DeviceUtils;
import app.ui.util.ServerTimeUtils;
import app.config.flags.KvConfig;
import app.feed.preload.PreloadStrategy;
import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import app.account.AccountManager;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.videodetail.holder.TitleHolder;
import lite.common.module.core.business.videodetail.portrait.PortraitCacheManager;
import lite.common.module.core.business.videodetail.portrait.PortraitLoadTracker;
import videodetail.portrait.player.PortraitPlayerManager;
import app.video.preload.PortraitPreloadListener;
import portrait.player.PortraitPlayerUtils;
import lite.common.module.core.business.videodetail.portrait.utils.PortraitReporter;
import lite.common.module.core.business.videodetail.portrait.utils.VideoInfoFactory;
import app.model.comment.CommentDetail;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;
import portrait.player.PortraitPlayerHelper;
import app.albedor.TargetHolder;
import com.tencent.videolite.android.business.framework.event.LoginRefreshEvent;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.forward.builder.ForwardBeanFactory;

public class PortraitFeedFragment extends CommonFragment implements CoCreationIcc {

    public static final String TAG = "Portrait_PortraitFeedFragment";
    public SwipeToLoadLayout swipeToLoadLayout;
    public ImpressionRecyclerView recyclerView;
    public CommonEmptyView emptyView;
    public BlackLoadingView loadingView;
    /**
     * Created in initView and released and nulled in onDestroyView; most methods null-check it
     * because posted tasks and event callbacks can arrive after the view is torn down.
     */
    public PortraitZalreZoManager playerManager;
    /**
     * Read from the arguments in onCreate; its channelItem id feeds getPageId and every feed
     * request, and createFeedListRequest dereferences it without a check, so a load needs a bean
     * with a channel.
     */
    public FeedFragmentBundleBean mFeedFragmentBundleBean;
    /**
     * Built in initRefreshManager during onActivityCreated; its data builder is the list that
     * duplicate checks, inserts and position lookups all read and change.
     */
    public RefreshManager mRefreshManager;
    public LoadingMoreModel loadingMoreModel;
    /**
     * Views of the selected page: updateSelectedData keeps at most one of these two non-null, and
     * sets both to null when the selected view is neither kind.
     */
    public PortraitLiveFeedView currentPortraitLiveFeedView;
    public PortraitVideoFeedView currentPortraitVideoFeedView;
    /**
     * One request object reused for every RefreshManager load; createCustomFeedRequest rewrites
     * its cursor fields and refresh_type for each mode instead of building a new one.
     */
    public FeedListRequest mFeedListRequest;
    /**
     * Full-screen overlay created on first use by getFloatViewContainer and handed to the cast
     * device event.
     */
    public ViewGroup portraitContainer;
    /**
     * Video of the last comment-list event; the publish-reply flow also reads its vid.
     */
    public VideoData currentVideoData;
    public PublishCommentViewFragment publishCommentPopupWindow;
    public VideoCommentDialog videoCommentDialog;
    public PortraitVideoPlayerSearchView playerSearchView;
    public PortraitVideoPlayerContinueView playerContinueView;
    public PortraitVideoPlayerMoreView playerMoreView;
    public LinearLayout llPlayerTop;
    public View rootView;
    /**
     * Set by onFragmentVisible and onFragmentInvisible; isPageReallyVisible requires it, and that
     * check gates the dialogs, guides and inserts.
     */
    public boolean mFragmentVisible = false;
    /**
     * Adapter position treated as selected. It is set to -1 after a refresh and in
     * forcePageSelected, so the next focus change is never skipped as a repeat of the current
     * page.
     */
    public int lastPosition;
    /**
     * Paging cursors from the last response. createCustomFeedRequest sends them back only for
     * load-more (1002) and clears them for the refresh modes.
     */
    public String pageContext = "";
    public Map<String, String> businessContextMap = null;

    public Activity mActivity;

    public ViewGroup mActivityContentView;
    public PortraitLayoutManager portraitLayoutManager;
    /**
     * Raw templates of every itemType 64 item that doParseItem parses, exposed through
     * getPortraitVideoFeedList. It is cleared when a refresh response with data arrives, before
     * that response is parsed.
     */
    public List<TemplateItem> portraitVideoTemplateItems = new ArrayList<>();
    //预下发的vid和pid集合
    public VideoInfo pendingCacheVideoInfo;
    /**
     * Models built from the preload cache before the first load. While non-null, processSuccess
     * appends the network page after them for mode 1004 instead of replacing the list.
     */
    public List<SimpleModel> pendingPreloadModels;
    /**
     * Ids of the cached preload models, merged into the duplicate filter of the refresh response
     * so the network page does not repeat items already shown.
     */
    public Set<String> pendingPreloadVids = new HashSet<>();
    public Set<String> pendingPreloadPids = new HashSet<>();

    /**
     * Id of the in-flight insert-recommend request, or -1 when none; updateSelectedData cancels it
     * once the selection moves away from the page that asked.
     */
    public int insertRequestId = -1;
    /**
     * "mannual" from the start of a drag, "auto" after onItemSelected; gesture reports send it as
     * the state and getPageSelectedState maps it to a number.
     */
    public String pageSelectedState = "mannual";
    /**
     * Last hidden state applied to the home bottom bar;
     * updateHomeMainLayoutBottomMarginAndBarVisible returns early while the resolved state equals
     * it.
     */
    public boolean lastIsHide = false;

    //竖版首次引导
    public PortraitGuideView guideView;
    /**
     * Guide views are created on demand and added to the activity content view; stopGuideAnimation
     * asks the clear-mode and common ones to hide.
     */
    public PortraitClearModeGuideView portraitClearModeGuideView;
    public PortraitLongPressGuideView portraitLongPressGuideView;

    //感知登录状态改变
    public boolean isLoginChange = false;
    /**
     * Only errCode 0 counts as a login; failed logins and every logout leave isLoginChange as it
     * is.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errCode, String errMsg) {
            if (errCode == 0) {
                isLoginChange = true;
            }
        }

        @Override
        public void onLogout(LoginType loginType, int errCode) {

        }
    };

    /**
     * While the seek bar is dragged (intercept true), page scrolling and pull-to-refresh are both
     * disabled, and both come back on false.
     */
    public ToggleListener seekBarInterceptListener = new ToggleListener() {
        @Override
        public void onEnabledChanged(boolean intercept) {
            //拖动进度条时，禁止列表滑动
            if (portraitLayoutManager != null) {
                portraitLayoutManager.setCanVerticalScroll(!intercept);
            }
            // mRefreshManager is dereferenced without a check, so this listener must only fire
            // after initRefreshManager has built it.
            mRefreshManager.getRefreshLayout().setRefreshEnabled(!intercept);
            LogTools.logInfo(TAG, "seekBarInterceptListener: " + !intercept + " stackTrace = " + Log.getStackTraceString(new Throwable()));
        }
    };

    /**
     * Bridges PortraitLayoutManager paging callbacks to the player manager, to PortraitReporter
     * and to the selected-view bookkeeping in updateSelectedData.
     */
    public PortraitPreloadListener onPageScrollListener = new PortraitPreloadListener() {

        @Override
        public void onReset() {
            // A drag is starting. The gesture is marked manual and the player info is flagged as
            // dragging, and handleInsertData checks that flag to drop inserts in the middle of a
            // scroll.
            pageSelectedState = "mannual";
            if (playerManager != null) {
                // Times the player manager's scroll-start work for the cost trace.
                long startTime = SystemClock.elapsedRealtime();
                playerManager.onScrollStart();
                PortraitReporter.traceCost("playerManager.onScrollStateDragging", startTime);
                if (playerManager.getPlayerContext() != null
                        && playerManager.getPlayerContext().getPlayerInfo() != null) {
                    playerManager.getPlayerContext().getPlayerInfo().setPortraitScrollDragging(true);
                }
                updateLoopState();
            }
        }

        @Override
        public void onItemAttached(int position, View view) {
            // Before the player manager releases the page at position, the top icons drop their
            // player context and any cast player is switched back to the video player.
            if (playerManager != null) {
                updateTopIconRelease();
                resetMediaPlayer(playerManager.getPlayerContext());
                playerManager.onPageRelease(position);
            }
        }

        @Override
        public void onItemDetached(int position, View view) {
            // Logged as a repeat selection; the player manager is told to select the same position
            // again.
            LogTools.logInfo(TAG, "onSamePageSelected: " + position);
            if (playerManager != null) {
                playerManager.onPageSelected(position);
            }
        }

        @Override
        public void onRelease() {
            if (playerManager != null) {
                // Drag ended: the player goes idle and the dragging flag set in onReset is
                // cleared.
                playerManager.onScrollIdle();
                if (playerManager.getPlayerContext() != null
                        && playerManager.getPlayerContext().getPlayerInfo() != null) {
                    playerManager.getPlayerContext().getPlayerInfo().setPortraitScrollDragging(false);
                }
                updateLoopState();
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // Unlike onItemFocusChanged, a click does not skip a repeated position, and it calls
            // updateSelectedData with firstLoad true, so icons and the right fragment update at
            // once and no gesture report is sent.
            lastPosition = position;
            if (playerManager != null) {
                PlayerContext prevPlayerContext = playerManager.getPlayerContext();
                playerManager.onPageSelected(position);
                PortraitPlayerUtils.postFullScreenEvent(playerManager.getPlayerContext());
            }
            updateSelectedData(view, position, true);
        }

        @Override
        public void onItemSelected(int position) {
            // The layout manager settled on a page by itself; the next gesture report carries
            // "auto".
            pageSelectedState = "auto";
        }

        @Override
        public void onItemFocusChanged(int position, boolean isBottom, View view) {
            LogTools.logInfo(TAG, "onPageSelected: " + position);
            // A repeat focus of the current page is ignored; after a refresh lastPosition is -1,
            // so page 0 always passes.
            if (position == lastPosition) {
                return;
            }
            // The old position is saved before lastPosition is overwritten; updateSelectedData
            // compares the two to pick the swipe direction.
            int prevPosition = lastPosition;
            lastPosition = position;
            PortraitReporter.onPageSelectStart(position);
            if (playerManager != null) {
                PlayerContext prevPlayerContext = playerManager.getPlayerContext();
                playerManager.onPageSelected(position);
                PortraitPlayerUtils.postFullScreenEvent(playerManager.getPlayerContext());
            }
            PortraitReporter.onPlayerSwitched(position);
            PortraitReporter.recordSelectedPosition(position);
            // Passes the previous position, not the new one, with firstLoad false, so
            // updateSelectedData posts the icon update and the gesture report.
            updateSelectedData(view, prevPosition, false);
            PortraitReporter.onPageSelectEnd(position);
            PortraitReporter.onPageChanged(prevPosition, position);
        }

        public void onPageScroll(int position) {

        }
    };

    /**
     * Attaches a scroll listener built on PreloadStrategy.createStrategies that asks for more
     * items near the end of the list.
     */
    private void setPreloadListener() {

        // The cast needs the layout manager that initRefreshManager sets just before calling this
        // to be a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        List list = PreloadStrategy.createStrategies();
        PortraitFeedScrollListener portraitFeedScrollListener = new PortraitFeedScrollListener(layoutManager, list) {

            @Override
            public void onLoadMore() {
                // A load-more (1002) starts only when another page exists and no load is running,
                // so repeated callbacks near the end do not stack requests.
                if (mRefreshManager != null && mRefreshManager.canLoadMore() && !mRefreshManager.isLoading()) {
                    mRefreshManager.load(1002);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onLoadLastPage() {
            }
        };
        recyclerView.addOnScrollListener(portraitFeedScrollListener);
    }

    private void prependCachedVideoInfoIfNeeded() {
        // Runs from refreshMoreSuccess: puts the VOD item captured by onActiveRefreshAndCache back
        // at index 0 of the refreshed list.
        if (pendingCacheVideoInfo == null) {
            return;
        }
        if (mRefreshManager == null || mRefreshManager.getDataBuilder() == null) {
            pendingCacheVideoInfo = null;
            return;
        }
        VideoInfo cacheVideoInfo = pendingCacheVideoInfo;
        // The pending field is cleared before any work, so the item is prepended at most once, and
        // it is dropped if there is no builder.
        pendingCacheVideoInfo = null;
        // The item now sits ahead of the refreshed items, so it always has a next one.
        cacheVideoInfo.setHasNextData(true);
        PortraitVideoFeedModel cacheModel = new PortraitVideoFeedModel(cacheVideoInfo);
        if (this.playerManager != null) {
            cacheModel.setVodPlayerController(this.playerManager.getVodController());
        }
        cacheModel.setHost(this);
        cacheModel.setAllowDuplicate(true);

        SectionedItemList cacheBuilder = mRefreshManager.getDataBuilder();
        List<SimpleModel> cacheList = new ArrayList<>(1);
        cacheList.add(cacheModel);
        cacheBuilder.addAll(0, cacheList);
        mRefreshManager.setDataBuilder(cacheBuilder);

        if (recyclerView != null) {
            // Jumps to index 1, the first refreshed item, with the prepended item just above it.
            recyclerView.scrollToPosition(1);
        }
    }

    private boolean consumePreloadCacheIfNeeded() {
        // Called once in initRefreshManager before the first load: parses a cached
        // FeedListResponse from PortraitCacheManager and puts its models at the front of the data
        // builder, so content shows before the network answers.
        FeedListResponse cachedFeedList = PortraitCacheManager.getInstance().getCachedResponse();
        if (cachedFeedList == null || cachedFeedList.data == null || cachedFeedList.data.isEmpty()) {
            return false;
        }
        ObjectCodec parserProxy = mRefreshManager.getDataParserProxy();
        List<SimpleModel> newModels = new ArrayList<>(cachedFeedList.data.size());
        for (int i = 0; i < cachedFeedList.data.size(); i++) {
            TemplateItem item = cachedFeedList.data.get(i);
            ItemServerInfo feedModel = doParseItem(parserProxy, item);
            if (feedModel == null) {
                continue;
            }
            // Sets the same server id and duplicate flag that the network parse sets.
            feedModel.setServerId(item.groupId);
            feedModel.setAllowDuplicate(item.duplicate == 1);
            // Ids are recorded before the SimpleModel check, so an item kept out of the list still
            // filters the refresh response.
            collectPreloadVidOrPid(feedModel);
            if (feedModel instanceof SimpleModel) {
                newModels.add((SimpleModel) feedModel);
            }
        }
        // Returns true only if at least one model was built and a builder exists; the caller then
        // starts mode 1004 instead of 1003.
        if (newModels.isEmpty()) {
            return false;
        }
        SectionedItemList builder = mRefreshManager.getDataBuilder();
        if (builder == null) {
            return false;
        }
        builder.addAll(0, newModels);
        mRefreshManager.setDataBuilder(builder);
        // Non-null pendingPreloadModels tells processSuccess to append the network page after
        // these models.
        pendingPreloadModels = newModels;
        LogTools.logInfo(TAG, "consumePreloadCacheIfNeeded: hit, size=" + newModels.size());
        return true;
    }

    private boolean prependPreloadModelsIfNeeded() {
        // Only reports whether cached preload models are pending; processSuccess does the
        // appending.
        return pendingPreloadModels != null && !pendingPreloadModels.isEmpty();
    }

    private void clearPreloadCacheState() {
        // Runs after the network page is appended and again at the start of each refresh success,
        // so cached ids do not filter later loads.
        pendingPreloadModels = null;
        pendingPreloadVids.clear();
        pendingPreloadPids.clear();
    }

    private void collectPreloadVidOrPid(ItemServerInfo feedModel) {
        // VOD items add their vid and live items their pid; models of other types, and items whose
        // id is empty, add nothing.
        VideoInfo preloadInfo = null;
        if (feedModel instanceof PortraitVideoFeedModel) {
            preloadInfo = ((PortraitVideoFeedModel) feedModel).mOriginData;
        } else if (feedModel instanceof PortraitLiveFeedModel) {
            preloadInfo = ((PortraitLiveFeedModel) feedModel).mOriginData;
        }
        if (preloadInfo == null) {
            return;
        }
        if (preloadInfo.isVod() && !TextUtils.isEmpty(preloadInfo.getVid())) {
            pendingPreloadVids.add(preloadInfo.getVid());
        } else if (preloadInfo.isLive() && !TextUtils.isEmpty(preloadInfo.getPid())) {
            pendingPreloadPids.add(preloadInfo.getPid());
        }
    }

    private VideoInfo getCurrentVodVideoInfoForCache() {
        // Returns the playing item only when it is VOD, so a live item is never carried across a
        // refresh.
        if (playerManager != null && playerManager.getPlayerContext() != null) {
            VideoInfo currentVideoInfo = playerManager.getPlayerContext().getVideoInfo();
            if (currentVideoInfo != null && currentVideoInfo.isVod()) {
                return currentVideoInfo;
            }
        }
        return null;
    }

    //竖版srcollView滑动到指定位置
    private void mockScrollToPosition(int pos) {

        // Negative or out-of-range positions are ignored. If the target view is not laid out, a
        // plain scroll brings it in and the mock scroll runs in a post, when findViewByPosition
        // can find it.
        if (recyclerView == null || portraitLayoutManager == null) {
            return;
        }
        if (pos < 0 || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= pos) {
            return;
        }

        View view = portraitLayoutManager.findViewByPosition(pos);
        if (view == null) {
            recyclerView.scrollToPosition(pos);
            recyclerView.post(() -> {
                View viewInner = portraitLayoutManager.findViewByPosition(pos);
                if (viewInner != null) {
                    portraitLayoutManager.mockScrollToPosition(viewInner, pos);
                }
            });
        } else {
            portraitLayoutManager.mockScrollToPosition(view, pos);
        }
    }

    public boolean isCurLWStyle() {
        // True only while the player is in LANDSCAPE_LW; the swipe layout uses it to block
        // pull-to-refresh in that style.
        return playerManager != null
                && playerManager.getPlayerContext() != null
                && playerManager.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    public void initDataAndListener() {
        // Called from onViewCreated; onDestroyView undoes the EventBus, follow-guide and seek-bar
        // registrations made here.
        EventBus.getDefault().register(this);
        EnhancedFollowCounters.addPager(this);
        //初始化竖版关注引导
        PortraitFollowGuideMgr.getInstance().initPortraitFollowGuide();
        //进度条拖动事件
        BoolStateSubject.getInstance().registerObserver(seekBarInterceptListener);
    }

    @Override
    public void onActiveRefresh() {
        // Posted through HandlerUtils. It is skipped while the attach layer is active or the
        // player is in LANDSCAPE_LW; otherwise every player pauses and a pull-down load (1001)
        // starts.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (AttachLayerLiteImpl.isAttachLayerActive) {
                    return;
                }
                if (playerManager != null
                        && playerManager.getPlayerContext() != null
                        && playerManager.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                    return;
                }
                if (playerManager != null) {
                    playerManager.pauseAll();
                }
                if (mRefreshManager != null) {
                    mRefreshManager.load(1001);
                }
            }
        });
    }

    public void onActiveRefreshAndCache() {
        // Same guards as onActiveRefresh, and it returns when there is no RefreshManager. It does
        // not pause; it keeps the current VOD item so the refreshed list shows it first.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (AttachLayerLiteImpl.isAttachLayerActive) {
                    return;
                }
                if (mRefreshManager == null) {
                    return;
                }
                if (playerManager != null
                        && playerManager.getPlayerContext() != null
                        && playerManager.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW) {
                    return;
                }
                // 刷新后将当前点播视频放在列表首位
                pendingCacheVideoInfo = getCurrentVodVideoInfoForCache();
                // The field has to be set before load so doParseForNetWork can drop its id; it is
                // null for live items, and then nothing is prepended.
                mRefreshManager.load(1004);
            }
        });
    }

    private void onPageSelect(int pos) {
        if (portraitLayoutManager != null) {
            portraitLayoutManager.onPageSelected(pos);
        }
    }


    private boolean isVipLayer() {
        boolean isVipLayer = false;
        // False when there is no player context.
        if (playerManager != null && playerManager.getPlayerContext() != null) {
            isVipLayer = playerManager.getPlayerContext().isVipLayer();
        }
        return isVipLayer;
    }

    private boolean isVipVideo() {
        boolean isVipVideo = false;
        if (playerManager != null && playerManager.getPlayerContext() != null && playerManager.getPlayerContext().getVideoInfo() != null) {
            isVipVideo = playerManager.getPlayerContext().getVideoInfo().isVipVideo();
        }
        return isVipVideo;
    }

    // 更新屏幕方向
    private void refreshOnScreenChanged() {
        // Only acts in PORTRAIT_LW after a fold or large-screen configuration change: it scrolls
        // back to the selected page and posts UpdateFullScreenEvent to redraw the title.
        if (playerManager == null || playerManager.getPlayerContext() == null || playerManager.getPlayerContext().getPlayerInfo() == null) {
            return;
        }

        if (playerManager.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
            return;
        }

        portraitLayoutManager.scrollToPosition(lastPosition);
        //更新标题
        playerManager.getPlayerContext().getGlobalEventBus().post(new UpdateFullScreenEvent(playerManager.getPlayerContext().getVideoInfo()));
    }

    private boolean isValidShowPosition() {
        // True when no common guide exists or it was shown on another page, so the other guides do
        // not appear on the page where the common guide showed.
        return guideView == null ? true : guideView.getPresentPosition() != lastPosition;
    }

    private boolean isVerticalGuideViewShowing() {
        // False when the common guide was never created.
        return guideView == null ? false : guideView.isGuideAnimating();
    }

    //是否需要显示竖版引导UI，公用条件判断
    private void showGuideViewIfNeeded() {
        //页面不可见，不显示引导
        if (!isPageReallyVisible()) {
            return;
        }

        //浮层或者弹窗显示，不弹出引导
        if (isFloatViewOrDialogShowing()) {
            return;
        }

        if (playerManager == null) {
            return;
        }

        if (PortraitPlayerUtils.isOverlayShowing(playerManager.getPlayerContext())) {
            return;
        }

        //画中画模式，不弹出引导
        if (PipControllerUtils.isInPip(getContext())) {
            return;
        }

        // Three flags are read. The long-press guide is tried first, then clear mode, then the
        // common guide. Each of the first two needs every flag after it to be false, so at most
        // one guide is attempted per tick.
        Boolean isShowCommonGuide = (Boolean) KvConfig.verticalScrollFlag.getValue();
        Boolean isShowClearModeGuide = (Boolean) KvConfig.portraitClearModeFlag.getValue();

        boolean showed = playLongPressGuide((Boolean) KvConfig.portraitLongPressModeFlag.getValue(),
                isShowClearModeGuide, isShowCommonGuide);
        if (showed) {
            return;
        }

        showed = playClearModeGuide(isShowClearModeGuide, isShowCommonGuide);
        if (showed) {
            return;
        }

        // The common guide also needs more than two items, an activity and no guide view still
        // attached.
        if (isShowCommonGuide && getItemCount() > 2 && getActivity() != null) {
            if (guideView != null && guideView.getParent() != null) {
                return;
            }
            if (PipControllerUtils.isInPip(getActivity())) {
                return;
            }
            // Guides are added over the activity's content view rather than inside this fragment's
            // layout.
            mActivityContentView = getActivity().findViewById(android.R.id.content);
            guideView = new PortraitGuideView(getActivity());
            guideView.setPortraitGuideListener(portraitDialogViewListener);
            guideView.setPresentPosition(lastPosition);
            mActivityContentView.addView(guideView);
            reportGuideView();
            // Setting scratchFlagSix before showing blocks the clear-mode and long-press guides
            // afterwards, since both require it to be false.
            KvConfig.scratchFlagSix = true;
            guideView.showGuide();
        }
    }

    private boolean playClearModeGuide(Boolean isShowClearModeGuide, Boolean isShowCommonGuide) {
        // Returns true whenever its conditions match, even when there is no activity or PiP is on
        // and nothing is shown, so the caller stops without trying the common guide.
        if (playerManager == null || playerManager.getPlayerContext() == null) {
            return false;
        }
        if (isShowClearModeGuide && !isShowCommonGuide && isResumed() &&
                !KvConfig.scratchFlagSix && !isVerticalGuideViewShowing() && isValidShowPosition()
                && PortraitClears.isValidPlayState(playerManager.getPlayerContext())) {
            if (getActivity() != null && !PipControllerUtils.isInPip(getActivity())) {
                // The flag is set before the view is added, so even a guide that showIfAllowed
                // declines counts as shown.
                KvConfig.scratchFlagSix = true;
                portraitClearModeGuideView = new PortraitClearModeGuideView(getActivity());
                portraitClearModeGuideView.setPortraitGuideListener(portraitDialogViewListener);
                mActivityContentView = getActivity().findViewById(android.R.id.content);
                mActivityContentView.addView(portraitClearModeGuideView);
                portraitClearModeGuideView.showGuideIfAllowed();
            }
            return true;
        }
        return false;
    }

    private boolean playLongPressGuide(boolean isShowLongPressModeGuide,
                                       boolean isShowClearModeGuide,
                                       boolean isShowCommonGuide) {


        // Same return contract as playClearModeGuide, but it neither sets scratchFlagSix nor
        // checks isVerticalGuideViewShowing, and an invalid play state returns false.
        if (isShowLongPressModeGuide && !isShowClearModeGuide && !isShowCommonGuide && isResumed() &&
                !KvConfig.scratchFlagSix && isValidShowPosition()) {
            if (playerManager == null || !PortraitClears.isValidPlayState(playerManager.getPlayerContext())) {
                return false;
            }
            if (getActivity() != null && !PipControllerUtils.isInPip(getActivity())) {
                portraitLongPressGuideView = new PortraitLongPressGuideView(getActivity());
                portraitLongPressGuideView.setPortraitGuideListener(portraitDialogViewListener);
                mActivityContentView = getActivity().findViewById(android.R.id.content);
                mActivityContentView.addView(portraitLongPressGuideView);
                portraitLongPressGuideView.showGuideIfAllowed();
            }
            return true;
        }
        return false;
    }

    private void onClickPublishReplyCommentExpand(final CommentDetail commentReplyBean) {
        // A logged-out user gets a login dialog, and the reply popup opens only from its success
        // callback; the final parameter is captured for that callback.
        if (!isPageReallyVisible()) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || commentReplyBean == null) {
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(mActivity, "",
                    2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            if (commentReplyBean != null) {
                                publishReplyCommentPopup(commentReplyBean);
                            }
                        }
                    });
        } else {
            publishReplyCommentPopup(commentReplyBean);
        }
    }

    /*点击发表评论能力*/
    private void onClickPublishVideoCommentExpand(final VideoData videoData, final String serverFrom) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // After a successful login the method calls itself again, now taking the logged-in branch,
        // and posts LoginRefreshEvent so other listeners refresh.
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(mActivity, "",
                    2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            onClickPublishVideoCommentExpand(videoData, serverFrom);
                            EventBus.getDefault().post(new LoginRefreshEvent());
                        }
                    });
        } else {
            if (videoData != null) {
                CommentIconInfo iconInfo = videoData.commentIconInfo;
                // Without comment icon info the popup gets an empty target id.
                String targetId = iconInfo != null ? iconInfo.targetId : "";
                publishCommentPopupWindow = new PublishCommentViewFragment(targetId, videoData.vid, serverFrom,
                        videoData.objectId, videoData.objectType,
                        "page_player_vertical", portraitDialogViewListener);
                // The activity and fragment manager are checked right before show, since show
                // needs both.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (getFragmentManager() == null) {
                    return;
                }
                publishCommentPopupWindow.show(getFragmentManager(), "publishCommentPopupWindow");
            }
        }
    }

    /*发表评论内容*/
    private void publishReplyCommentPopup(CommentDetail commentReplyBean) {

        if (currentVideoData != null && !TextUtils.isEmpty(currentVideoData.vid)) {
            // Overwrites the reply's content field with the current vid when one is known, before
            // the popup is built from the reply.
            commentReplyBean.content = currentVideoData.vid;
        }
        publishCommentPopupWindow = new PublishCommentViewFragment(commentReplyBean,
                "page_player_vertical", portraitDialogViewListener);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getFragmentManager() == null) {
            return;
        }
        publishCommentPopupWindow.show(getFragmentManager(), "publishCommentPopupWindow");
    }

    public void dismissVideoCommentDialog() {
        // Dismisses the publish popup, but only detaches the listener from the comment list dialog
        // and drops the reference; the list dialog calls this when it is destroyed.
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
     * 播放端发送显示评论列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCommentListDialogEvent(ShowCommentListDialogEvent showCommentListDialogEvent) {
        showCommentListDialog(showCommentListDialogEvent);
    }

    private void showCommentListDialog(ShowCommentListDialogEvent showCommentListDialogEvent) {
        // currentVideoData is taken from the event before any validation, so it changes even when
        // the dialog is not shown.
        if (!isPageReallyVisible()) {
            return;
        }
        currentVideoData = showCommentListDialogEvent.videoData;
        final String serverFrom = showCommentListDialogEvent.serverFrom;

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A dialog that is already added blocks a second one.
        if (videoCommentDialog != null && videoCommentDialog.isAdded()) {
            return;
        }
        //校验
        PortraitZalreZoManager cPlayerManager = playerManager;
        // Checks in order: a player context, video data, comment icon info with a target id, and
        // an object id; a failure at any step shows nothing.
        if (cPlayerManager == null || cPlayerManager.getPlayerContext() == null) {
            return;
        }
        if (currentVideoData == null) {
            return;
        }
        if (currentVideoData.commentIconInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(currentVideoData.commentIconInfo.targetId)) {
            return;
        }

        if (TextUtils.isEmpty(currentVideoData.objectId)) {
            return;
        }

        // Height is 200dp in pixels; comment permission comes from the icon info.
        videoCommentDialog = new VideoCommentDialog(getActivity(), UIHelper.dpToPx(getActivity(), 200),
                currentVideoData.commentIconInfo.targetId,
                serverFrom, currentVideoData.objectId, currentVideoData.objectType,
                "", null, currentVideoData.commentIconInfo.canComment,
                portraitDialogViewListener, true);
        // The vid comes from the player context, not from the event's video data.
        videoCommentDialog.setVid(playerManager.getPlayerContext().getVid());
        // Publish clicks go through the login-gated publish flow, and destruction clears both
        // dialog references through dismissVideoCommentDialog.
        videoCommentDialog.setPublishCommentDialogShowListener(new VideoCommentDialog.PublishCommentListener() {
            @Override
            public void onPublishClicked() {
                onClickPublishVideoCommentExpand(currentVideoData, serverFrom);
            }

            @Override
            public void onDialogDestroyed() {
                dismissVideoCommentDialog();
            }
        });
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getFragmentManager() == null) {
            return;
        }
        videoCommentDialog.show(getFragmentManager(), "videoCommentNewDialog");
    }

    /**
     * 播放端发送显示分享列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPortraitMoreDialogEvent(ShowPortraitMoreDialogEvent showPortraitMoreDialogEvent) {
        if (showPortraitMoreDialogEvent == null) {
            return;
        }
        showPortraitMoreDialog(showPortraitMoreDialogEvent.isMore());
    }

    private void showPortraitMoreDialog(boolean isMore) {
        // isMore true opens the more panel with speed play and, when video info exists, share,
        // favorite, report and forward; false opens the plain share sheet. Both build a minimal
        // VideoData (vid, poster, stream ratio) for the forward bean.
        if (!isPageReallyVisible()) {
            return;
        }
        if (playerManager == null || playerManager.getPlayerContext() == null) {
            return;
        }
        if (isMore) {
            MoreItemBean bean = new MoreItemBean();
            bean.setShowSpeedPlay(true);
            // Without video info the more panel opens with only speed play set.
            if (playerManager.getPlayerContext().getVideoInfo() != null) {
                bean.setShareItem(playerManager.getPlayerContext().getVideoInfo().getShareItem());
                bean.setFavoriteItem(playerManager.getPlayerContext().getVideoInfo().getFavoriteItem());
                bean.setReportItem(playerManager.getPlayerContext().getVideoInfo().getReportItem());
                VideoData videoData = new VideoData();
                videoData.vid = playerManager.getPlayerContext().getVid();
                DecorPoster decorPoster = new DecorPoster();
                PosterInfo poster = new PosterInfo();
                // The new PosterInfo and DecorPoster objects are replaced at once; only the
                // player's poster reaches videoData.
                poster = playerManager.getPlayerContext().getVideoInfo().getPosterInfo();
                decorPoster.poster = new PosterInfo();
                decorPoster.poster = poster;
                videoData.poster = new DecorPoster();
                videoData.poster = decorPoster;
                videoData.streamRatio = playerManager.getPlayerContext().getVideoInfo().getStreamRatio();
                // 创建ForwardBean
                ForwardItem forwardItem = playerManager.getPlayerContext().getVideoInfo().getForwardItem();
                bean.setForwardBean(ForwardBeanFactory.buildForwardBeanFromData(videoData, playerManager.getPlayerContext().getVideoInfo().getVideoTitle(), forwardItem,
                        playerManager.getPlayerContext().getVideoInfo().getFollowActorItem()));
            }
            // Audio and PiP actions from the panel do nothing here.
            MoreUtils.PortraitMoreListener moreActionListener = new MoreUtils.PortraitMoreListener() {
                @Override
                public void onAudioClick() {

                }

                @Override
                public void onPipClick(View view) {

                }
            };
            MoreUtils.sharePortraitPanel(getActivity(), bean, moreActionListener, playerManager.getPlayerContext(), portraitDialogViewListener);

        } else {
            VideoData videoData = new VideoData();
            videoData.vid = playerManager.getPlayerContext().getVid();
            DecorPoster decorPoster = new DecorPoster();
            PosterInfo poster = new PosterInfo();
            // This branch reads the video info without a check, so it needs the player context to
            // have one.
            poster = playerManager.getPlayerContext().getVideoInfo().getPosterInfo();
            decorPoster.poster = new PosterInfo();
            decorPoster.poster = poster;
            videoData.poster = new DecorPoster();
            videoData.poster = decorPoster;
            videoData.streamRatio = playerManager.getPlayerContext().getVideoInfo().getStreamRatio();
            // 创建ForwardBean
            ForwardItem forwardItem = playerManager.getPlayerContext().getVideoInfo().getForwardItem();
            ShareUtils.shareWithForwardListener(getActivity(), playerManager.getPlayerContext().getVideoInfo().getShareItem(), ForwardBeanFactory.buildForwardBeanFromData(videoData, playerManager.getPlayerContext().getVideoInfo().getVideoTitle(), forwardItem,
                    playerManager.getPlayerContext().getVideoInfo().getFollowActorItem()), portraitDialogViewListener);
        }
    }

    public void modifyPlayerScreenStyle(PlayerScreenStyle playerScreenStyle) {
        if (currentPortraitVideoFeedView == null) {
            return;
        }
        currentPortraitVideoFeedView.modifyPlayerScreenStyle(playerScreenStyle);
    }

    @Subscribe
    public void onShowProjectTvDialog(ShowProjectTvDialog event) {
        // The subscriber uses the default thread mode, so it runs on the posting thread;
        // HandlerUtils.post moves the dialog work to its handler.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                showProjectTvDialog();
            }
        });
    }

    public void showProjectTvDialog() {
        if (!isPageReallyVisible()) {
            return;
        }
        // The field is copied to a local so every check and use sees the same manager.
        PortraitZalreZoManager playerManager = this.playerManager;
        if (playerManager == null) {
            return;
        }
        PlayerContext playerContext = playerManager.getPlayerContext();
        if (playerContext == null) {
            return;
        }
        if (playerContext.getHost() == null) {
            return;
        }
        CommonFragment viewPagerSafeFragment = null;
        // The host's fragment is passed only if it is a CommonFragment, otherwise null, together
        // with the overlay container.
        if (playerContext.getHost().getFragment() instanceof CommonFragment) {
            viewPagerSafeFragment = (CommonFragment) playerContext.getHost().getFragment();
        }
        playerContext.getGlobalEventBus().post(new PortraitChangeCastDeviceEvent(getActivity(), viewPagerSafeFragment, getFloatViewContainer()));
    }

    private ViewGroup getFloatViewContainer() {
        // The overlay is created once as a match-parent FrameLayout in the activity content view
        // and reused; its margins are reset to zero on each call.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The cast needs android.R.id.content to be a FrameLayout.
            FrameLayout parent = getActivity().findViewById(android.R.id.content);
            if (portraitContainer == null) {
                portraitContainer = new FrameLayout(getActivity());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                parent.addView(portraitContainer, layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) portraitContainer.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                portraitContainer.setLayoutParams(layoutParams);
            }
        }
        // Brought to front so it draws above the other content children; null is returned if no
        // activity was ever available.
        if (portraitContainer != null) {
            portraitContainer.bringToFront();
        }
        return portraitContainer;
    }

    public void dlnaComplete() {
        // When casting ends for the current VOD view, the player goes back to the local video
        // player.
        if (currentPortraitVideoFeedView == null || currentPortraitVideoFeedView.getPlayerContext() == null) {
            return;
        }
        PlayerContext playerContext = currentPortraitVideoFeedView.getPlayerContext();
        if (playerContext.isCasting()) {
            resetPlayerType(playerContext);
        }
    }

    public void resetPlayerType(PlayerContext playerContext) {
        if (playerContext == null || !playerContext.isCasting()) {
            return;
        }
        // Switches to the video media player and restarts the item from position 0; the loop state
        // is updated only when there is video info to reload.
        playerContext.getMediaPlayerApi().switchVideoMediaPlayer();
        if (playerContext.getVideoInfo() != null) {
            playerContext.getVideoInfo().setCurrentPosition(0L);
            playerContext.getMediaPlayerApi().loadVideo(playerContext.getVideoInfo());
            updateLoopState();
        }
    }

    public void switchPlayerToDlna(PlayerContext playerContext) {
        if (playerContext == null) {
            return;
        }
        // Posts the resume-cast event with false and the continue-cast-begin event with true on
        // the player's global bus.
        playerContext.getGlobalEventBus().post(new ResumeCastVideoModeEvent(false));
        playerContext.getGlobalEventBus().post(new NewContinueCastBeginEvent(true));
    }

    private void resetMediaPlayer(PlayerContext playerContext) {
        if (playerContext == null) {
            return;
        }
        //如果是投屏状态
        if (playerContext.isCasting()) {
            playerContext.getMediaPlayerApi().switchVideoMediaPlayer();
        }
    }

    public int getPageSelectedState() {
        // "auto" maps to 2 and any other state to 0.
        return "auto".equals(pageSelectedState) ? 2 : 0;
    }

    public void reportGestureVertical(VideoInfo videoInfo, String direction, String status, int lastPosition) {
        // Live items report their pid with item_type "2"; VOD items report their vid with
        // item_type "1", plus video_id and cid.
        if (videoInfo == null) {
            return;
        }
        Map<String, Object> parameters = new HashMap<>();
        if (videoInfo.isLive()) {
            parameters.put("item_id", videoInfo.getPid());
            parameters.put("item_type", "2");
        } else {
            parameters.put("item_id", videoInfo.getVid());
            parameters.put("item_type", "1");

            parameters.put("video_id", videoInfo.getVid());
            parameters.put("cid", videoInfo.getCid());
        }
        parameters.put("owner_id", videoInfo.getPortraitDataKey());
        // These three values come from the poster impression's report params, "" when there is no
        // impression.
        parameters.put("video_rec_report", getVideoElementReport(videoInfo, "video_rec_report"));
        parameters.put("source_id", getVideoElementReport(videoInfo, "source_id"));
        parameters.put("seq_type", getVideoElementReport(videoInfo, "seq_type"));
        // One-based: lastPosition 4 is reported as "5".
        parameters.put("vid_number", "" + (lastPosition + 1));
        parameters.put("direction", direction);
        parameters.put("state", status);
        ReportUtils.reportClick("gesture_player", getPageId(), parameters);
    }

    public String getVideoElementReport(VideoInfo videoInfo, String key) {
        // Returns the value for key from the parsed impression params, "" when there is no
        // impression or the parse gives null, and null when the map lacks the key.
        if (videoInfo != null && videoInfo.getPosterInfo() != null && videoInfo.getPosterInfo().impression != null) {
            Impression impression = videoInfo.getPosterInfo().impression;
            Map<String, Object> parameters = ReportParamsParser.parse(impression.reportParams);
            if (parameters != null) {
                return (String) parameters.get(key);
            }
        }
        return "";
    }

    /**
     * 曝光引导页
     */
    private void reportGuideView() {
        // Builds the "imp" event: udf_kv holds the element id and cur_pg, which nests the
        // referring page id, the page step and this page id; the reporter's common params are
        // merged at the top level.
        Map<String, Object> eventDynamicMap = new HashMap<>();
        Map<String, Object> udfDwContent = new HashMap<String, Object>();
        udfDwContent.put("eid", "vertical_novice_guide");
        eventDynamicMap.put("udf_kv", udfDwContent);

        Map<String, Object> dataInfo = new HashMap<String, Object>();
        Map<String, Object> dataXpgInfo = new HashMap<String, Object>();
        dataXpgInfo.put("pgid", PageReportHelper.getRefPageId());
        dataInfo.put("ref_pg", dataXpgInfo);
        dataInfo.put("pg_stp", "" + PageReportHelper.getPageStep());

        dataInfo.put("pgid", "" + this.getPageId());
        udfDwContent.put("cur_pg", dataInfo);

        eventDynamicMap.putAll(PageReportHelper.getReporter().getCommonParams());

        MTAReport.reportWithKeyValues("imp", eventDynamicMap, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle bean is read here, before onViewCreated needs the page id.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_portrait_feed, container, false);
        initView(rootView);
        // This login observer is removed in onDestroyView.
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page id is set only when a channel is known, since getPageId returns "" otherwise.
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            PageReportHelper.getReporter().setPageId(view, getPageId());
        }
        initDataAndListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mActivity has to be set before initRefreshManager, which uses it for the layout manager
        // and the footer strings.
        mActivity = getActivity();
        initRefreshManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // false asks for the bar to show, but the helper still hides it in full screen, PiP or
        // clear mode.
        updateHomeMainLayoutBottomMarginAndBarVisible(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (currentPortraitVideoFeedView != null) {
            PlayerContext playerContext = currentPortraitVideoFeedView.getPlayerContext();
            if (playerContext == null) {
                return;
            }
            // In PiP, stopping the activity pauses the mini-window playback.
            if (PipControllerUtils.isInPip(playerContext)) {
                //画中画模式，点亮屏幕再熄灭，暂停迷你窗播放
                currentPortraitVideoFeedView.pauseVideo();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tear-down: the player is released, the comment dialog destroyed, and the observers and
        // EventBus subscription removed.
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        if (videoCommentDialog != null) {
            videoCommentDialog.setPublishCommentDialogShowListener(null);
            videoCommentDialog.onDestroy();
            videoCommentDialog = null;
        }
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        // Nulled here, so dialogs created after this point receive no listener.
        portraitDialogViewListener = null;
        //取消订阅
        EventBus.getDefault().unregister(this);
        //释放引导
        PortraitFollowGuideMgr.getInstance().releasePortraitFollowGuide();
        // 释放进度条
        BoolStateSubject.getInstance().unregisterObserver(seekBarInterceptListener);
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onFragmentVisible(boolean changeBySelect) {
        super.onFragmentVisible(changeBySelect);
        // Set first, so isPageReallyVisible already holds for the rest of this call.
        mFragmentVisible = true;

        LogTools.logInfo(TAG, "onFragmentVisible: " + getPageId());
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            PageReportHelper.getReporter().setPageId(this, getPageId());
        }

        if (playerManager != null) {
            // After a login, a VIP video waits 1000 ms and then starts only if the user is VIP or
            // no VIP layer is shown; otherwise playback starts at once.
            if (isLoginChange && isVipVideo()) {
                //登录后是会员视频，延迟1s播放
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (playerManager != null && (AccountManager.getInstance().isVip() || !isVipLayer())) {
                            playerManager.onStart();
                        }
                    }
                }, 1000L);
            } else {
                playerManager.onStart();
            }

        }
        updateHomeMainLayoutBottomMarginAndBarVisible(false);
    }

    @Override
    public void onFragmentInvisible(boolean changeBySelect) {
        super.onFragmentInvisible(changeBySelect);
        // Guides are asked to hide, and playback pauses unless PiP is on, where the mini window
        // keeps playing.
        mFragmentVisible = false;
        //临时关闭动画
        stopGuideAnimation();
        //画中画模式下不停止播放
        if (!PipControllerUtils.isInPip(getContext())) {
            if (playerManager != null) {
                playerManager.pauseAll();
            }
        }
    }

    private void stopGuideAnimation() {
        //切到其他界面时，强行停止引导动画
        if (portraitClearModeGuideView != null) {
            // Posts a hide to the clear-mode and common guides.
            portraitClearModeGuideView.postHideGuide();
        }
        if (guideView != null) {
            guideView.postHideGuide();
        }
    }

    public boolean isPageReallyVisible() {
        // True only if the fragment is attached and not hidden or removing, has a visible view,
        // was marked visible by onFragmentVisible, and its activity is neither finishing nor
        // destroyed.
        if (!isAdded() || isDetached() || isHidden() || isRemoving()) {
            return false;
        }
        if (getView() == null) {
            return false;
        }
        if (!isVisible()) {
            return false;
        }
        if (!mFragmentVisible) {
            return false;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return true;
    }

    private void initView(View rootView) {
        swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        emptyView = rootView.findViewById(R.id.empty_include);
        loadingView = rootView.findViewById(R.id.loading_include);
        llPlayerTop = rootView.findViewById(R.id.ll_player_top);
        playerSearchView = rootView.findViewById(R.id.view_player_search);
        playerContinueView = rootView.findViewById(R.id.view_player_continue);
        playerMoreView = rootView.findViewById(R.id.view_player_more);
        FrameLayout cardFloatContainer = rootView.findViewById(R.id.portrait_feed_offscreen_container);
        // The top bar is padded by the status-bar height and brought in front of the list.
        UIHelper.setViewPadding(llPlayerTop, 0, AppUtils.getStatusBarHeight(getContext()), 0, 0);
        llPlayerTop.bringToFront();
        // Returning true tells the swipe layout the child can still scroll up, which blocks
        // pull-to-refresh; LANDSCAPE_LW always returns true.
        swipeToLoadLayout.setOnChildScrollUpCallback(view -> {
            // 横屏1:1样式时，禁止下拉刷新
            if (isCurLWStyle()) {
                return true;
            }
            return ViewCompat.canScrollVertically(view, -1);
        });
        // The player manager is built here, before initRefreshManager, so models created while
        // parsing can take its controllers.
        playerManager = new PortraitZalreZoManager(this, recyclerView, cardFloatContainer);
        // Landscape LW asks for the bottom bar to be hidden; both portrait styles ask for it to be
        // shown.
        PlayerScreenStyleObserver.getInstance().addListener(new PlayerScreenStyleObserver.ScreenStyleListener() {

            @Override
            public void enterPortraitSW(Context context) {
                super.enterPortraitSW(context);
                updateHomeMainLayoutBottomMarginAndBarVisible(false);
            }

            @Override
            public void enterLandscapeLW(Context context) {
                super.enterLandscapeLW(context);
                updateHomeMainLayoutBottomMarginAndBarVisible(true);
            }

            @Override
            public void enterPortraitLW(Context context) {
                super.enterPortraitLW(context);
                updateHomeMainLayoutBottomMarginAndBarVisible(false);
            }
        });
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // Read under "key_feed_bundle_bean"; it stays null without arguments.
            mFeedFragmentBundleBean = (FeedFragmentBundleBean) args.get("key_feed_bundle_bean");
        }
    }

    public void initRefreshManager() {
        // Called from onActivityCreated after initView; the layout manager gets this fragment's
        // hashCode as an id and the paging listener.
        portraitLayoutManager = new PortraitLayoutManager(mActivity, hashCode());
        portraitLayoutManager.setCanVerticalScroll(true);
        portraitLayoutManager.setOnPageScrollListener(onPageScrollListener);
        recyclerView.setLayoutManager(portraitLayoutManager);
        recyclerView.setClipToPadding(false);
        recyclerView.setNestedScrollingEnabled(false);

        // Keeps two off-screen item views cached.
        recyclerView.setItemViewCacheSize(2);
        setPreloadListener();

        mRefreshManager = new RefreshManager();

        emptyView.setTextBlackStyle();
        // Footer shows refreshing, empty and retry texts in black.
        loadingMoreModel = new LoadingMoreModel(mActivity.getString(R.string.refresh_footer_refreshing),
                mActivity.getString(R.string.refresh_footer_empty),
                mActivity.getString(R.string.refresh_footer_retry),
                1, getResources().getColor(R.color.black));
        LoadCallbackAdapter refreshStateListener = new LoadCallbackAdapter() {
            @Override
            public void loadMoreSuccess(List list) {
                super.loadMoreSuccess(list);
                // After a page is appended, only the last VideoInfo keeps hasNextData false.
                updateVideoInfoHasNextInfo();
            }

            @Override
            public void refreshMoreFail() {
                // If playback had stopped when a refresh fails, page 0 is selected again so the
                // old list plays.
                super.refreshMoreFail();
                //如果停止播放，选中第一个
                if (playerManager != null
                        && playerManager.getPlayerContext() != null
                        && playerManager.getPlayerContext().getPlayerInfo() != null
                        && playerManager.getPlayerContext().getPlayerInfo().getState() == PlayerState.STOP_PLAY) {
                    onPageSelect(0);
                }
            }

            @Override
            public void refreshMoreSuccess(List list) {
                // Order matters: preload state cleared, cached VOD item prepended, player reset,
                // lastPosition -1 so the next focus change is never a repeat, layout manager
                // reinitialized, then page 0 selected on the next frame.
                clearPreloadCacheState();
                prependCachedVideoInfoIfNeeded();
                if (playerManager != null) {
                    playerManager.reset();
                }
                //清空选中记录
                lastPosition = -1;
                if (portraitLayoutManager != null) {
                    portraitLayoutManager.resetInit();
                }
                triggerFirstPagePlayAfterRefresh();
            }
        };
        RefreshLinearHeader commonHeader = new RefreshLinearHeader(getActivity());
        mRefreshManager.setRecyclerView(recyclerView)
                .setSwipeLayout(swipeToLoadLayout).setLoadingView(loadingView)
                .setHeader(commonHeader)
                .setEmptyView(emptyView)
                .setPullEnabled(true)
                .setLoadingMoreModel(loadingMoreModel)
                .setPreloadThreshold(1)
                .setLoadCallback(refreshStateListener)
                .setRefreshEnabled(true)
                .setFooterEnabled(true)
                .setErrorIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.error_dark, null))
                .setNoNetIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.no_net_dark, null))
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestProxy, int mode) {
                        // The payload is the shared mFeedListRequest, adjusted for the mode.
                        requestProxy.setPayload(createCustomFeedRequest(mode));
                    }

                    @Override
                    public boolean doParseForNetWork(int code, Object response, List newModels, ParseResult result, RequestBuilder requestProxy, int mode) {
                        return PortraitFeedFragment.this.doParseForNetWork(code, response, newModels, result, mode);
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper recyclerProxy, List<?> curItems, List<?> newModels, int mode) {
                        //第一页数据，滚动到首位
                        if (mode == 1004 || mode == 1001) {
                            scrollToPos(0);
                        }
                        // After a cache hit, a 1004 result is appended after the cached models at
                        // curItems.size() instead of replacing them, and the preload state is
                        // cleared; returning true skips the default handling.
                        if (mode == 1004 && prependPreloadModelsIfNeeded()) {
                            recyclerProxy.insertItems(curItems.size(), newModels);
                            clearPreloadCacheState();
                            return true;
                        }
                        return super.processSuccess(recyclerProxy, curItems, newModels, mode);
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper recyclerProxy, List<?> curItems, ParseResult loadResult, int mode) {
                        return super.processFailed(recyclerProxy, curItems, loadResult, mode);
                    }
                });
        //设置不自动加载
        mRefreshManager.setAutoLoad(false);
        // Auto load was just turned off, so this is the only initial load. A cache hit hides the
        // loading view, since items are already in the list, and starts mode 1004; a miss starts
        // the normal init load 1003.
        boolean useCache = consumePreloadCacheIfNeeded();
        if (useCache) {
            UIHelper.setViewVisibility(loadingView, View.GONE);
            mRefreshManager.load(1004);
        } else {
            mRefreshManager.load(1003);
        }
        recyclerView.setItemViewCacheSize(2);
        // Without an item animator, inserts and refreshes change pages with no animation.
        recyclerView.setItemAnimator(null);
    }

    private void triggerFirstPagePlayAfterRefresh() {
        if (recyclerView == null || portraitLayoutManager == null) {
            return;
        }
        // Page 0 is selected in a post, once the adapter holds the new items; the state and the
        // item count are checked again when the post runs.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView == null || portraitLayoutManager == null) {
                    return;
                }
                if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0) {
                    return;
                }
                onPageSelect(0);
            }
        });
    }


    private FeedListRequest createFeedListRequest() {
        FeedListRequest request = new FeedListRequest();
        // Needs a bean with a channel item.
        request.channelId = mFeedFragmentBundleBean.channelItem.id;
        request.scene = "portrait_feed";
        return request;
    }

    private FeedListRequest createInsertRecommendFeedListRequest(String vid) {
        FeedListRequest request = new FeedListRequest();
        // Same base request plus the current vid in clientContextMap, used by
        // requestInsertRecommend.
        request.channelId = mFeedFragmentBundleBean.channelItem.id;
        request.scene = "portrait_feed";
        request.clientContextMap = new HashMap<>();
        request.clientContextMap.put("vid", vid);
        return request;
    }


    public FeedListRequest getCustomFeedRequest() {
        FeedListRequest request = new FeedListRequest();
        request.refreshContext = mFeedListRequest.refreshContext;
        request.businessContextMap = businessContextMap;
        request.pageContext = pageContext;
        request.clientContextMap = new HashMap<>();
        request.clientContextMap.put("refresh_type", "load_more");
        return mFeedListRequest;
    }

    private Object createCustomFeedRequest(int mode) {
        // The request is built once and then mutated.
        if (mFeedListRequest == null) {
            mFeedListRequest = createFeedListRequest();
        }

        // Refresh modes 1001, 1003 and 1004 clear all three cursors so the server starts over;
        // load-more (1002) sends back pageContext and businessContextMap from the last response.
        // E.g. after pageContext "p2", a 1002 load sends "p2" and a later 1001 sends "".
        if (mode == 1001 || mode == 1003 || mode == 1004) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = "";
            mFeedListRequest.businessContextMap = null;
        } else if (mode == 1002) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.businessContextMap = businessContextMap;
            mFeedListRequest.pageContext = pageContext;
        }

        if (mFeedListRequest.clientContextMap == null) {
            mFeedListRequest.clientContextMap = new HashMap<>();
        }
        // refresh_type is "load_more" for 1002, "pull_down" for 1001 and "init_loading" for every
        // other mode.
        if (mode == 1002) {
            mFeedListRequest.clientContextMap.put("refresh_type", "load_more");
        } else if (mode == 1001) {
            mFeedListRequest.clientContextMap.put("refresh_type", "pull_down");
        } else {
            mFeedListRequest.clientContextMap.put("refresh_type", "init_loading");
        }
        LogTools.logInfo(TAG, "createCustomFeedRequest mode: " + mode + " pageContext: " + mFeedListRequest.pageContext);
        return mFeedListRequest;
    }

    public ItemServerInfo doParseItem(ObjectCodec parserProxy, TemplateItem item) {
        ItemServerInfo feedModel = null;
        // itemType 64 builds a VOD model and records its template, 40 a live model; any other type
        // is logged and yields null, which callers skip.
        if (item.itemType == 64) {
            feedModel = createVideoPlayerModel(item);
            portraitVideoTemplateItems.add(item);
        } else if (item.itemType == 40) {
            feedModel = createLivePlayerModel(item);
        } else {
            LogTools.logError(TAG, "parse error  itemType = " + item.itemType);
        }
        return feedModel;
    }

    private ItemServerInfo createVideoPlayerModel(TemplateItem item) {
        // Null when the template cannot be turned into video info.
        VideoInfo videoInfo = PortraitPlayerHelper.templateToVideoInfo(item);
        if (videoInfo == null) {
            return null;
        }

        // Starts true; updateVideoInfoHasNextInfo sets it false on the last item after load-more
        // or an insert.
        videoInfo.setHasNextData(true);

        PortraitVideoFeedModel videoPortraitFeedModel = new PortraitVideoFeedModel(videoInfo);
        if (playerManager != null) {
            videoPortraitFeedModel.setVodPlayerController(playerManager.getVodController());
        }
        videoPortraitFeedModel.setHost(this);
        videoPortraitFeedModel.setServerId(item.groupId);
        videoPortraitFeedModel.setAllowDuplicate(item.duplicate == 1);
        return videoPortraitFeedModel;
    }

    private ItemServerInfo createLivePlayerModel(TemplateItem item) {
        VideoInfo videoInfo = VideoInfoFactory.createLiveInfo(item);
        if (videoInfo == null) {
            return null;
        }

        // Unlike VOD models, live models get no host and keep hasNextData as created.
        PortraitLiveFeedModel portraitLiveFeedModel = new PortraitLiveFeedModel(videoInfo);
        if (playerManager != null) {
            portraitLiveFeedModel.setLivePlayerController(playerManager.getLiveController());
        }
        portraitLiveFeedModel.setServerId(item.groupId);
        portraitLiveFeedModel.setAllowDuplicate(item.duplicate == 1);
        return portraitLiveFeedModel;
    }

    private boolean doParseForNetWork(int code, Object response, List newModels, DataParser.ParseResult loadResult, int loadMode) {
        // Returns true with success set when models were added, or when a load-more reached an
        // empty last page; every failure fills loadResult instead.
        if (code != 0 || mRefreshManager == null) {
            loadResult.success = false;
            return false;
        }

        // The load tracker is notified only after a transport code of 0.
        PortraitLoadTracker.getInstance().onRefreshStart();
        ResponseData channelError = (ResponseData) response;
        FeedListResponse feedListResponse = (FeedListResponse) channelError.getResponse();
        if (feedListResponse == null) {
            loadResult.success = false;
            return false;
        }
        if (feedListResponse.errCode != 0) {
            loadResult.success = false;
            loadResult.errorCode = feedListResponse.errCode;
            // E.g. errCode 5 with errMsg "x" gives "x errorcode=5".
            loadResult.errorMsg = feedListResponse.errMsg + " errorcode=" + loadResult.errorCode;
            loadResult.errorType = 2;
            return false;
        }

        // The cursors and server time are updated before the data is checked, so even an empty
        // page moves pageContext.
        updateResponseData(feedListResponse);

        // hasNextPage 1 means another page can be loaded.
        mRefreshManager.setHasNextPage(feedListResponse.paging.hasNextPage == 1);

        boolean isRefresh = loadMode == 1001 || loadMode == 1003 || loadMode == 1004;

        if (Utils.isEmpty(feedListResponse.data)) {
            //兼容只有一页数据加载更多的情况
            if (feedListResponse.paging.hasNextPage == 0 && loadMode == 1002) {
                // An empty final load-more page counts as success, not as an error; any other
                // empty response fails with -2000.
                loadResult.success = true;
                return true;
            }
            loadResult.success = false;
            loadResult.errorCode = -2000;
            loadResult.errorMsg = "暂无数据";
            loadResult.errorType = 1;
            return false;
        } else {

            if (isRefresh) {
                // Cleared only for refreshes that brought data, before this page's templates are
                // added.
                portraitVideoTemplateItems.clear();
            }

            Set<String> vidList = new HashSet<>();
            Set<String> pidList = new HashSet<>();
            // 加载更多，构造存在的vid，pid列表，过滤重复数据
            if (loadMode == 1002 && mRefreshManager.getDataBuilder() != null) {
                // Load-more seeds the duplicate filter with every vid and pid already in the list.
                getVideListAndPidList(vidList, pidList);
            }
            //加载刷新，过滤重复的第一个数据
            if (isRefresh) {
                // A refresh drops the item that prependCachedVideoInfoIfNeeded will put back on
                // top.
                if (pendingCacheVideoInfo != null) {
                    if (pendingCacheVideoInfo.isVod() && !TextUtils.isEmpty(pendingCacheVideoInfo.getVid())) {
                        vidList.add(pendingCacheVideoInfo.getVid());
                    } else if (pendingCacheVideoInfo.isLive() && !TextUtils.isEmpty(pendingCacheVideoInfo.getPid())) {
                        pidList.add(pendingCacheVideoInfo.getPid());
                    }
                }
            }

            // A refresh after a cache hit drops the cached models' ids, since this page is
            // appended after them.
            if (isRefresh && pendingPreloadModels != null) {
                vidList.addAll(pendingPreloadVids);
                pidList.addAll(pendingPreloadPids);
            }

            //处理网络数据
            for (int i = 0; i < feedListResponse.data.size(); i++) {
                TemplateItem item = feedListResponse.data.get(i);
                // isDuplicateModel also records each new id, so repeats inside one response are
                // dropped too; vids a, b, a give models for a and b.
                ItemServerInfo model = doParseItem(mRefreshManager.getDataParserProxy(), item);
                if (model == null) {
                    continue;
                }
                //数据重复，取消插入列表
                if (isDuplicateModel(model, vidList, pidList)) {
                    continue;
                }

                model.setServerId(item.groupId);
                model.setAllowDuplicate(item.duplicate == 1);
                newModels.add(model);
            }

            // 如果模型列表为0
            if (newModels.isEmpty()) {
                //兼容只有一页数据加载更多的情况
                if (feedListResponse.paging.hasNextPage == 0 && loadMode == 1002) {
                    // Same rule as above when every item was dropped; otherwise -2001 marks a
                    // response whose items all failed to parse or were duplicates.
                    loadResult.success = true;
                    return true;
                }
                loadResult.success = false;
                loadResult.errorCode = -2001;
                loadResult.errorMsg = "暂无数据";
                loadResult.errorType = 1;
                return false;
            } else {
                loadResult.success = true;
                return true;
            }
        }
    }

    private void processSuccess(ListRefreshHelper recyclerProxy, List<?> curItems, List<?> newModels, int mode) {
    }

    private boolean isDuplicateModel(ItemServerInfo model, Set<String> vidList, Set<String> pidList) {
        // Checks and records in one step: true if the id is already in the set, otherwise it is
        // added. Empty ids, items neither VOD nor live, and other model types never count as
        // duplicates.
        VideoInfo videoInfo = null;
        if (model instanceof PortraitVideoFeedModel) {
            videoInfo = ((PortraitVideoFeedModel) model).mOriginData;
        } else if (model instanceof PortraitLiveFeedModel) {
            videoInfo = ((PortraitLiveFeedModel) model).mOriginData;
        }

        if (videoInfo == null) {
            return false;
        }

        if (videoInfo.isVod()) {
            String vid = videoInfo.getVid();
            if (TextUtils.isEmpty(vid)) {
                return false;
            }

            if (vidList.contains(vid)) {
                return true;
            } else {
                vidList.add(vid);
            }
        } else if (videoInfo.isLive()) {
            String pid = videoInfo.getPid();
            if (TextUtils.isEmpty(pid)) {
                return false;
            }
            if (pidList.contains(pid)) {
                return true;
            } else {
                pidList.add(pid);
            }
        }
        return false;
    }

    private void getVideListAndPidList(Set<String> vidList, Set<String> pidList) {
        // Only items whose model is a VideoInfo count; VOD adds its vid and live its pid.
        final int size = mRefreshManager.getDataBuilder().size();
        for (int i = 0; i < size; i++) {
            Object simplemodel = mRefreshManager.getDataBuilder().getItem(i).getModel();
            if (!(simplemodel instanceof VideoInfo)) {
                continue;
            }
            VideoInfo info = (VideoInfo) simplemodel;
            if (info.isVod() && !TextUtils.isEmpty(info.getVid())) {
                vidList.add(info.getVid());
            } else if (info.isLive() && !TextUtils.isEmpty(info.getPid())) {
                pidList.add(info.getPid());
            }
        }
    }


    private void updateResponseData(FeedListResponse feedListResponse) {
        // The "timestamp" value is in seconds and is stored in milliseconds, e.g. "1700" becomes
        // 1700000; without it the device clock is used, and Long.parseLong throws on a non-numeric
        // value.
        pageContext = feedListResponse.paging.pageContext;
        businessContextMap = feedListResponse.businessContextMap;
        if (businessContextMap != null) {
            String timestamp = businessContextMap.get("timestamp");
            if (!TextUtils.isEmpty(timestamp)) {
                ServerTimeUtils.setServerTime(Long.parseLong(timestamp) * 1000L);
            } else {
                ServerTimeUtils.setServerTime(System.currentTimeMillis());
            }
        } else {
            ServerTimeUtils.setServerTime(System.currentTimeMillis());
        }
    }

    private void updateSelectedData(View itemView, int lastPosition, boolean firstLoad) {
        //选中时，取消当前插入请求
        if (insertRequestId >= 0) {
            // The pending insert was for the old page, so it is cancelled once the selection
            // moves.
            HttpEngine.cancel(insertRequestId);
            resetRequestId();
        }
        if (itemView instanceof PortraitVideoFeedView) {
            PortraitVideoFeedView portraitVideoFeedView = (PortraitVideoFeedView) itemView;
            currentPortraitVideoFeedView = portraitVideoFeedView;
            portraitVideoFeedView.setGenerateExtraParams(generateExtraParams());
            currentPortraitLiveFeedView = null;

            // If the newly selected vid is the one being cast, the cast player is restored for it.
            if (PortraitPlayerHelper.isCastingVid(portraitVideoFeedView.getCurrentVid())) {
                //切换到DLNA播放器
                switchPlayerToDlna(portraitVideoFeedView.getPlayerContext());
            }
        } else if (itemView instanceof PortraitLiveFeedView) {

            PortraitLiveFeedView portraitLiveFeedView = (PortraitLiveFeedView) itemView;
            currentPortraitLiveFeedView = portraitLiveFeedView;
            //如果存在投屏中的直播，切换到dlna播放器
            if (this.playerManager != null && VideoInfoFactory.isCastingPid(portraitLiveFeedView.getPid())) {
                switchPlayerToDlna(this.playerManager.getPlayerContext());
            }
            currentPortraitVideoFeedView = null;
        } else {
            currentPortraitLiveFeedView = null;
            currentPortraitVideoFeedView = null;
        }
        // firstLoad updates the icons and right fragment at once; a swipe defers them to a post
        // together with the gesture report.
        if (firstLoad) {
            updateTopIconState();
            handleRightFragment();
        } else {
            // The parameter shadows the field: the field holds the new position and the parameter
            // the previous one, so moving from 3 to 4 gives "0" and from 4 to 3 gives "1".
            String direction = (this.lastPosition > lastPosition) ? "0" : "1";
            String status = this.pageSelectedState;
            // Video info and status are read now; the post runs after this frame with those
            // values.
            VideoInfo videoInfo = getVideoInfo();
            recyclerView.post(() -> {
                updateTopIconState();
                handleRightFragment();
                reportGestureVertical(videoInfo, direction, status, this.lastPosition);
            });
        }
    }

    private VideoInfo getVideoInfo() {
        // The VOD view wins when both are set; null when neither is.
        VideoInfo videoInfo = null;
        //目前播放器分为：竖版VOD和竖版直播两个播放器
        if (currentPortraitVideoFeedView != null) {
            videoInfo = currentPortraitVideoFeedView.getCurrentVideoInfo();
        } else if (currentPortraitLiveFeedView != null) {
            videoInfo = currentPortraitLiveFeedView.getCurrentVideoInfo();
        }
        return videoInfo;
    }

    private void updateTopIconState() {
        if (playerManager == null) {
            return;
        }
        // The three top icons follow the player context of the selected page.
        playerSearchView.setPlayerContext(playerManager.getPlayerContext());
        playerContinueView.setPlayerContext(playerManager.getPlayerContext());
        playerMoreView.setPlayerContext(playerManager.getPlayerContext());
    }

    private void updateTopIconRelease() {
        playerSearchView.release();
        playerContinueView.release();
        playerMoreView.release();
    }

    public void handleRightFragment() {
        // The cast needs the parent to be a PortraitFeedDetailFragment; without a parent, user
        // fragment or video info nothing changes.
        PortraitFeedDetailFragment parentFragment = (PortraitFeedDetailFragment) getParentFragment();
        if (parentFragment == null) {
            return;
        }

        PortraitFeedUserFragment portraitFeedUserFragment = parentFragment.getPortraitFeedUserFragment();
        if (portraitFeedUserFragment == null) {
            return;
        }

        VideoInfo videoInfo = getVideoInfo();

        if (videoInfo == null) {
            return;
        }

        // Swiping sideways to the user page is off when the item hides its follow entry.
        if (videoInfo.isDetailFollowItemHide()) {
            parentFragment.setLeftScrollEnable(false);
        } else {
            parentFragment.setLeftScrollEnable(true);
        }

        portraitFeedUserFragment.setVid(videoInfo.getVid());
        portraitFeedUserFragment.setFollowData(videoInfo.getPortraitFollowType(),
                videoInfo.getPortraitDataKey());
        LogTools.logInfo(TAG, "getPortraitFollowType: " + videoInfo.getPortraitFollowType()
                + "getPortraitDataKey:  " + videoInfo.getPortraitDataKey());
    }

    public int getVideoItemCount() {
        // Counts every item in the data builder, whatever its type.
        return mRefreshManager.getDataBuilder().size();
    }

    public void requestInsertRecommend(VideoInfo videoInfo) {
        if (videoInfo == null) {
            LogTools.logError(TAG, "requestInsertRecommend videoInfo is null");
            return;
        }
        // The position is recorded at request time; handleInsertData drops the result if the
        // selection has moved.
        int requestPosition = lastPosition;
        // The item is marked REQUESTING here and set back to IDLE on failure; the request is tied
        // to the fragment lifecycle.
        videoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.REQUESTING);

        FeedListRequest request = createInsertRecommendFeedListRequest(videoInfo.getVid());
        LogTools.logInfo(TAG, "requestInsertRecommend getRealTimeRecPlayThreshold: " + videoInfo.getRealTimeRecPlayThreshold() + " listRequest: " + request.toString());
        insertRequestId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .setSilent()
                .bindLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int errCode, RequestData request, ResponseData response, Throwable error) {
                        resetRequestId();
                        // 失败后不进行重试
                        videoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.IDLE);
                        LogTools.logInfo2(TAG, "requestInsertRecommend response is Failure " + " errorCode： " + errCode);
                    }

                    @Override
                    public void onSuccess(int statusCode, RequestData request, ResponseData channelError) {
                        resetRequestId();

                        // A non-zero status, no activity or no body ends the callback here.
                        if (statusCode != 0 || getActivity() == null || channelError == null) {
                            return;
                        }

                        FeedListResponse response = (FeedListResponse) channelError.getResponse();

                        if (response == null || response.data == null || response.data.isEmpty()) {
                            LogTools.logInfo2(TAG, "requestInsertRecommend listResponse.data is null");
                            return;
                        }
                        // Handling is posted through HandlerUtils before the list is changed.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                handleInsertData(videoInfo, requestPosition, response);
                            }
                        });
                    }
                })
                .start();
    }

    private void handleInsertData(VideoInfo currentVideoInfo, int requestPosition, FeedListResponse response) {
        // The result is dropped if the user moved to another page or the page is hidden; the item
        // goes back to IDLE.
        if (requestPosition != lastPosition) {
            currentVideoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.IDLE);
            return;
        }

        if (!isPageReallyVisible()) {
            if (currentPortraitVideoFeedView != null) {
                currentPortraitVideoFeedView.resetRequest();
            }
            currentVideoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.IDLE);
            return;
        }

        // Each new template becomes a VOD model unless its vid is already in the list, and each
        // kept one is exposure-reported with the source item's threshold.
        List newModels = new ArrayList<>();

        for (TemplateItem item : response.data) {
            VideoInfo videoInfo = PortraitPlayerHelper.templateToVideoInfo(item);

            if (videoInfo == null) {
                continue;
            }

            //重复数据，直接跳过
            if (isHasData(videoInfo)) {
                continue;
            }

            videoInfo.setInsert(true);
            // One-based among kept items: the first gets 1, the second 2.
            videoInfo.setInsertIndex(newModels.size() + 1);

            //创建竖版Model
            PortraitVideoFeedModel videoPortraitFeedModel = new PortraitVideoFeedModel(videoInfo);
            if (playerManager != null) {
                videoPortraitFeedModel.setVodPlayerController(playerManager.getVodController());
            }
            videoPortraitFeedModel.setHost(this);
            videoPortraitFeedModel.setServerId(item.groupId);
            videoPortraitFeedModel.setAllowDuplicate(item.duplicate == 1);
            //插入数据
            newModels.add(videoPortraitFeedModel);
            Map<String, Object> videoReportMap = new HashMap<>();
            // The source item's parsed impression params replace the empty map when present, and
            // the threshold and inserted vid are added.
            if (currentVideoInfo.getPosterInfo() != null && currentVideoInfo.getPosterInfo().impression != null) {
                videoReportMap = ReportParamsParser.parse(currentVideoInfo.getPosterInfo().impression.reportParams);
            }

            videoReportMap.put("threshold", currentVideoInfo.getRealTimeRecPlayThreshold());
            videoReportMap.put("rt_vid", videoInfo.getVid());
            ReportUtils.reportExposure("real_time_recommend", "page_player_vertical", videoReportMap);
        }

        //数据为空，直接return
        if (newModels.isEmpty()) {
            currentVideoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.IDLE);
            if (AppContextHolder.isDebug()) {
                ToastManager.showShortToast(getContext(), "返回数据为重复数据");
            }
            LogTools.logInfo(TAG, "handleInsertData newModels is null");
            return;
        }


        //选中位置已变化，取消插入
        if (requestPosition != lastPosition) {
            currentVideoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.IDLE);
            return;
        }

        // 插入的时候，如果正在滑动，取消该插入
        if (playerManager != null
                && playerManager.getPlayerContext() != null
                && playerManager.getPlayerContext().getPlayerInfo().isPortraitScrollDragging()) {
            // An insert arriving during a drag is dropped and the current view's request is reset.
            currentPortraitVideoFeedView.resetRequest();
            currentVideoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.IDLE);
            return;
        }
        currentVideoInfo.setInsertState(VideoInfo.PORTRAIT_INSERT_STATE.INSERTED);
        // Items go right after the requesting page, e.g. requestPosition 5 inserts from 6;
        // position 6 is notified as changed and the range as inserted.
        int insertPosition = requestPosition + 1;
        //插入当前数据
        mRefreshManager.getDataBuilder().addAll(insertPosition, newModels);
        RecyclerView.Adapter adapter = mRefreshManager.getRecyclerProxy().getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(insertPosition);
            adapter.notifyItemRangeInserted(insertPosition, newModels.size());
            //通知播放控制器插入位置后的元素位置发生变化
            if (playerManager != null && playerManager.getVodController() != null) {
                // The VOD controller shifts its tracked positions from the insert point.
                playerManager.getVodController().notifyInserted(insertPosition);
            }
        }
        if (AppContextHolder.isDebug()) {
            ToastManager.showShortToast(getContext(), "插入推荐数据成功,插入" + newModels.size() + "条数据");
        }
        //刷新后最后一位为无下一个
        updateVideoInfoHasNextInfo();
        LogTools.logInfo(TAG, "handleInsertData success: " + "insertPosition: " + insertPosition + " newModels size: " + newModels.size());
    }


    private boolean isHasData(VideoInfo videoInfo) {
        // Only vids from VideoInfo models in the list are compared; an empty vid is never a
        // duplicate.
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getVid())) {
            return false;
        }
        Set<String> vidList = new HashSet<>();
        final int size = mRefreshManager.getDataBuilder().size();
        for (int i = 0; i < size; i++) {
            Object simplemodel = mRefreshManager.getDataBuilder().getItem(i).getModel();
            if (!(simplemodel instanceof VideoInfo)) {
                continue;
            }
            VideoInfo info = (VideoInfo) simplemodel;

            String vid = info.getVid();
            if (!TextUtils.isEmpty(vid)) {
                vidList.add(vid);
            }
        }
        return vidList.contains(videoInfo.getVid());
    }

    /**
     * 插入请求应答完成，与开始对应
     */
    public void resetRequestId() {
        // -1 marks no request pending for updateSelectedData.
        insertRequestId = -1;
    }

    private void updateVideoInfoHasNextInfo() {
        // Every VideoInfo except the one at the last index gets hasNextData true; with 3 items,
        // indices 0 and 1 get true and 2 false. If the last item is not a VideoInfo, none is set
        // false.
        if (mRefreshManager == null || mRefreshManager.getDataBuilder() == null || portraitLayoutManager == null) {
            return;
        }

        final int size = mRefreshManager.getDataBuilder().size();
        for (int i = 0; i < size; i++) {
            Object simplemodel = mRefreshManager.getDataBuilder().getItem(i).getModel();
            if (!(simplemodel instanceof VideoInfo)) {
                continue;
            }
            VideoInfo videoInfo = (VideoInfo) simplemodel;
            videoInfo.setHasNextData(i != size - 1);
        }
    }

    @Override
    public void updateLoopState() {
        if (playerManager != null && playerManager.getPlayerContext() != null) {
            // Posts PlayNextSwitchChangeEvent(false) to the current player's global bus.
            playerManager.getPlayerContext().getGlobalEventBus().post(new PlayNextSwitchChangeEvent(false));
        }
    }

    @Subscribe
    public void onVideoGuideTickEvent(VideoGuideTickEvent event) {
        // Guides are considered only on ticks while playing, and posted to the root view so checks
        // run after the current frame.
        if (event.getPlayerState() == PlayerState.PLAYING) {
            rootView.post(() -> showGuideViewIfNeeded());
        }
    }

    @Subscribe
    public void onLeftAndRightEvent(TitleHolder event) {
        // A horizontal swipe is reported with the event's title as the direction, always as
        // manual.
        reportGestureVertical(getVideoInfo(), event.title, "mannual", lastPosition);
    }

    /**
     * 点击发表评论能力
     */
    @Subscribe
    public void onCommentReplyPublishClick(TargetHolder event) {
        onClickPublishReplyCommentExpand(event.getTarget());
    }


    /**
     * DLNA重命名事件
     * 弹出编辑窗口
     */
    @Subscribe
    public void onDlnaDeviceRenameEvent(DlnaDeviceRenameEvent event) {
        // Events with isRename set are ignored; the editor opens only while the page is visible.
        if (event == null || event.isRename) {
            return;
        }
        if (!isPageReallyVisible()) {
            return;
        }
        EditDlnaDeviceNameDialog editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(event.deviceUdn, event.oldName, event.isCloudDevice, portraitDialogViewListener);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getFragmentManager() == null) {
            return;
        }
        editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
    }

    @Subscribe
    public void SearchBookStateChangedEvent(SearchBookStateChangedEvent event) {

        RefreshManager refreshManager = this.mRefreshManager;
        // Updates the booking status of every matching game item in the displayed list:
        // isBookedOrCanceled 0 sets status 4, any other value 3. Only the models change; no
        // adapter notify is sent here.
        if (refreshManager == null || refreshManager.getRecyclerProxy() == null || refreshManager.getRecyclerProxy().getItems() == null) {
            return;
        }
        List list = mRefreshManager.getRecyclerProxy().getItems();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SimpleItem item = (SimpleItem) list.get(i);
            if (item != null && item.getModel() instanceof VideoInfo) {
                VideoInfo model = (VideoInfo) item.getModel();
                if (model != null && model.getVideoGameItem() != null) {
                    if (isSameLive(event, model.getVideoGameItem())) {
                        if (event.isBookedOrCanceled == 0) {
                            model.getVideoGameItem().entranceInfo.status = 4;
                        } else {
                            model.getVideoGameItem().entranceInfo.status = 3;
                        }
                    }

                }
            }
        }
    }

    private boolean isSameLive(SearchBookStateChangedEvent event, VideoGameItem b) {
        // Matches when the event's dataKey or extraDataKey is non-empty and equals the same key in
        // the item's reservation info.
        if (event == null || b == null) {
            return false;
        }
        boolean re1 = false;
        if (!TextUtils.isEmpty(event.dataKey) && b.entranceInfo != null && b.entranceInfo.reservationInfo != null
                && TextUtils.equals(event.dataKey, b.entranceInfo.reservationInfo.dataKey)) {
            re1 = true;
        }
        boolean re2 = false;
        if (!TextUtils.isEmpty(event.extraDataKey) && b.entranceInfo != null && b.entranceInfo.reservationInfo != null
                && TextUtils.equals(event.extraDataKey, b.entranceInfo.reservationInfo.extraDataKey)) {
            re2 = true;
        }
        return re1 || re2;
    }


    @Override
    public String getPageId() {
        String pageId = "";
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            // "page_immersion_" plus the channel id, e.g. channel "abc" gives
            // "page_immersion_abc"; "" without a channel.
            pageId = "page_immersion_" + mFeedFragmentBundleBean.channelItem.id;
        }
        return pageId;
    }

    public void scrollToPositionWithOffset() {
        if (portraitLayoutManager != null) {
            // Realigns the selected page to offset 0.
            portraitLayoutManager.scrollToPositionWithOffset(lastPosition, 0);
        }
    }

    private void scrollToPos(int pos) {
        if (!(recyclerView != null && portraitLayoutManager != null)) {
            return;
        }
        // Negative or out-of-range positions, and a missing adapter, are ignored.
        if (pos < 0) {
            return;
        }
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > pos) {
            portraitLayoutManager.scrollToPosition(pos);
        }
    }

    public void smoothScrollToPosition(int pos) {
        if (!(recyclerView != null && portraitLayoutManager != null)) {
            return;
        }
        // Only positions inside the adapter's range scroll.
        if (recyclerView.getAdapter() != null && pos >= 0 && pos < recyclerView.getAdapter().getItemCount()) {
            recyclerView.smoothScrollToPosition(pos);
        }
    }

    public int findDlnaPidPosition(String pid) {
        // Index in the data builder of the first VideoInfo whose pid equals pid, or -1; an empty
        // pid always gives -1.
        if (TextUtils.isEmpty(pid)) {
            return -1;
        }
        ArrayList items = mRefreshManager.getDataBuilder().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (((SimpleItem) items.get(i)).getModel() instanceof VideoInfo) {
                if (pid.equals(((VideoInfo) ((SimpleItem) items.get(i)).getModel()).getPid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int findDlnaVidPosition(String vid) {
        // Same lookup by vid; an empty vid gives -1.
        if (TextUtils.isEmpty(vid)) {
            return -1;
        }
        ArrayList items = mRefreshManager.getDataBuilder().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (((SimpleItem) items.get(i)).getModel() instanceof VideoInfo) {
                if (vid.equals(((VideoInfo) ((SimpleItem) items.get(i)).getModel()).getVid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void scrollToNextVodPlayer() {
        // Scans from the item after lastPosition and scrolls to the first VOD item; live and other
        // items are skipped, and nothing happens if none follows. With lastPosition -1 the scan
        // starts at 0.
        if (!(mRefreshManager != null && mRefreshManager.getDataBuilder() != null && portraitLayoutManager != null)) {
            return;
        }
        int j = lastPosition;
        final int size = mRefreshManager.getDataBuilder().size();
        for (int i = ++j; i < size; i++) {
            Object simplemodel = mRefreshManager.getDataBuilder().getItem(i).getModel();
            if (!(simplemodel instanceof VideoInfo)) {
                continue;
            }
            VideoInfo videoInfo = (VideoInfo) simplemodel;
            if (videoInfo.isVod()) {
                scrollToPos(i);
                return;
            }
        }
    }

    @Nullable
    public RecyclerView.Adapter<?> getRecyclerViewAdapter() {
        if (recyclerView == null) {
            return null;
        }
        return recyclerView.getAdapter();
    }

    public int getItemCount() {
        // 0 when there is no adapter.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            return recyclerView.getAdapter().getItemCount();
        }
        return 0;
    }

    public void portraitDetailCastViewClick(int position) {
        // Negative positions are ignored.
        if (position >= 0) {
            mockScrollToPosition(position);
        }
    }

    public void removeItemByPosition(int position) {
        // Removes the item from the adapter's builder and notifies only that position; it does
        // nothing unless the adapter is a SimpleAdapter holding an item there.
        if (recyclerView == null) return;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof SimpleAdapter)) return;

        SimpleAdapter simpleAdapter = (SimpleAdapter) adapter;

        SimpleItem removeItem = simpleAdapter.getItem(position);
        if (removeItem == null) {
            return;
        }
        SectionedItemList builder = simpleAdapter.getDataBuilder();
        if (builder == null) {
            return;
        }
        builder.remove(removeItem);
        simpleAdapter.notifyItemRemoved(position);
    }

    public int getLastPosition() {
        return lastPosition;
    }


    @Nullable
    public PortraitZalreZoManager getPlayerManager() {
        return playerManager;
    }

    public List<TemplateItem> getPortraitVideoFeedList() {
        return portraitVideoTemplateItems;
    }

    public void forcePageSelected(int removedPosition) {
        if (portraitLayoutManager == null) {
            return;
        }
        // Resetting to -1 first lets the selection of removedPosition go through even if it equals
        // the old position.
        lastPosition = -1;
        portraitLayoutManager.onPageSelected(removedPosition);
    }

    public void onCastVideoMode(boolean enable) {
        // While casting, the DLNA jump target opens PortraitDetailActivity with the current vid
        // (null vid without a VOD view); it is cleared when casting stops.
        PortraitPlayerManager.getInstance().setCasting(this, enable);
        if (enable) {
            VideoDetailBundleBean bean = new VideoDetailBundleBean();
            if (currentPortraitVideoFeedView != null) {
                bean.vid = currentPortraitVideoFeedView.getCurrentVid();
            }
            DlnaController.PageJumpInfo castPageInfo = new DlnaController.PageJumpInfo(4, PortraitDetailActivity.class, bean);
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(castPageInfo);
        } else {
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(null);
        }
    }

    private void updateHomeMainLayoutBottomMargin(boolean isHid) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String pName = activity.getPackageName();
        // "home_main_layout" is looked up by name in the host activity; identifier 0 means the
        // host has no such view.
        int homeMainLayoutId = activity.getResources().getIdentifier("home_main_layout", "id", pName);
        if (homeMainLayoutId == 0) {
            return;
        }
        View homeMainLayout = activity.findViewById(homeMainLayoutId);
        if (homeMainLayout == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) homeMainLayout.getLayoutParams();
        if (marginLayoutParams == null) {
            return;
        }
        // Hidden gives margin 0, otherwise 48dp.
        marginLayoutParams.bottomMargin = isHid ? 0 : UIHelper.dpToPx(activity, 48);
        homeMainLayout.setLayoutParams(marginLayoutParams);
    }

    private void updateHomeMainLayoutBottomMarginAndBarVisible(boolean isHid) {

        //全屏样式或画中画模式隐藏底部导航；否则清屏模式下也隐藏
        if (!PlayerScreenStyleObserver.isFullScreenMode() && !PipControllerUtils.isInPip(getContext())) {
            // The requested value is overridden: full screen or PiP always hide, and otherwise
            // clear mode hides too. It is compared with lastIsHide only after that, so false
            // during clear mode resolves to true.
            if (playerManager != null && playerManager.getPlayerContext() != null && playerManager.getPlayerContext().getPlayerInfo().isPortraitClearMode()) {
                isHid = true;
            }
        } else {
            isHid = true;
        }
        //保持相同状态，不再进行更多调整
        if (lastIsHide == isHid) {
            // Same resolved state as last time: nothing to change.
            return;
        }
        lastIsHide = isHid;
        boolean finalIsHid = isHid;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String pName = activity.getPackageName();
        // "home_tab_recycler_view" is looked up by name and skipped when absent.
        int homeTabRecyclerViewId = activity.getResources().getIdentifier("home_tab_recycler_view", "id", pName);
        if (homeTabRecyclerViewId != 0) {
            View homeTab = activity.findViewById(homeTabRecyclerViewId);
            if (homeTab != null) {
                homeTab.setVisibility(finalIsHid ? View.GONE : View.VISIBLE);
            }
        }
        updateHomeMainLayoutBottomMargin(isHid);
    }

    public void onCurrentPLayerPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        if (isInPictureInPictureMode) {
            //进入画中画，当前引导要第一时间停止
            stopGuideAnimation();
        }
        // Guides stop first on entering PiP, then the selected view and the bars follow the PiP
        // state.
        updatePlayerState(isInPictureInPictureMode);

        updateHomeMainLayoutBottomMarginAndBarVisible(isInPictureInPictureMode);

    }

    public void onEnterClearMode() {
        // Entering clear mode hides the bottom bar and the top bar.
        updateHomeMainLayoutBottomMarginAndBarVisible(true);
        updateTopViewState();
    }

    public void onExitClearMode() {
        // The bottom bar and top bar are restored, subject to full-screen and PiP rules.
        updateHomeMainLayoutBottomMarginAndBarVisible(false);
        updateTopViewState();
    }

    public void updatePlayerState(boolean isInPictureInPictureMode) {
        // Only the VOD view is told about PiP changes.
        if (currentPortraitVideoFeedView != null) {
            currentPortraitVideoFeedView.onPictureInPictureModeChanged(isInPictureInPictureMode);
        }
        updateTopViewState();
    }


    /*配置切换*/
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateTopViewState();
        // The comment list dialog is dismissed and dropped on configuration changes; the publish
        // popup is dismissed but its reference kept.
        if (videoCommentDialog != null && getFragmentManager() != null && videoCommentDialog.isAdded()) {
            videoCommentDialog.dismissAllowingStateLoss();
            videoCommentDialog = null;
        }
        if (publishCommentPopupWindow != null) {
            publishCommentPopupWindow.dismiss();
        }
        //平板、折叠屏，横竖屏切换后刷新布局
        if (DeviceUtils.isFoldDevice() || DeviceUtils.isLargeScreenDevice()) {
            // Fold and large-screen devices re-align the list in a post after the layout changes.
            HandlerUtils.post(() -> {
                refreshOnScreenChanged();
            });
        }
    }

    private void updateTopViewState() {
        // The top bar shows only with a player context, outside PiP, outside clear mode and not in
        // LANDSCAPE_LW.
        if (playerManager != null && playerManager.getPlayerContext() != null
                && !PipControllerUtils.isInPip(playerManager.getPlayerContext())
                && !playerManager.getPlayerContext().getPlayerInfo().isPortraitClearMode()
                && playerManager.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.LANDSCAPE_LW) {
            UIHelper.setViewVisibility(llPlayerTop, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(llPlayerTop, View.GONE);
        }
    }

    public boolean isFloatViewOrDialogShowing() {
        return floatViewAndDialogCount > 0;
    }

    public void updatePortraitViewBottomBarVisible(float headPagerOffset) {
        LogTools.logInfo(TAG, "updatePortraitViewBottomBarVisible: " + headPagerOffset);
        if (currentPortraitVideoFeedView != null) {
            // Any non-zero offset counts as moved; the bottom margin is set directly and does not
            // update lastIsHide.
            currentPortraitVideoFeedView.updateBottomVisible(headPagerOffset != 0.0F);
        }
        if (currentPortraitLiveFeedView != null) {
            currentPortraitLiveFeedView.updateBottomVisible(headPagerOffset != 0.0F);
        }
        updateHomeMainLayoutBottomMargin(headPagerOffset != 0.0F);
    }

    @Override
    public void showCoCreationDialog(@Nullable List<FollowActorItem> followActorItems) {
        // Opens the co-creation actors dialog, 200dp tall, with the shared dialog listener.
        CoCreationActorsDialog.Builder.getInstance()
                .setHeight(AppUIUtils.dip2px(200.0F))
                .setActivity(getActivity())
                .setListener(portraitDialogViewListener)
                .setActors(followActorItems).show();
    }

}
