/*
 * Hosts the vertical portrait video list, turning server pages into list items and tying the first
 * item's drag gestures to scrolling and playback. Touch progress from TouchEventSubject goes to
 * iScrollListenerHandel, which offsets item 0 and either moves to item 1 or snaps back; onScrolled
 * then keeps reporting offsets until pageRelease marks the first item as released.
 * doParseForNetWork stores paging state and builds PortraitModel items. refreshMoreSuccess then
 * scrolls or opens a comment dialog. Observer registration in initDataAndListener is undone in
 * onDestroyView, and scroll fields are shared between the touch handler and the scroll listener.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.loading.BlackLoadingView;
import com.tencent.videolite.android.business.framework.feed.PortraitFeedScrollListener;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitModel;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.event.playerevents.CancelLongPressEvent;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.JumpCommentBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.List;

import login.callback.LoginResultCallback;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import app.feed.model.SimpleItem;
import app.touch.PlayerDispatcher;
import app.touch.ProgressListener;
import app.touch.MissingDataDispatcher;
import app.touch.PositionDispatcher;
import app.touch.TouchEventSubject;
import app.ui.util.ActivityTracker;
import app.ui.util.NumberParser;
import app.zalrezo.model.PlaybackStateHolder;
import app.config.flags.KvConfig;
import app.feed.preload.PreloadStrategy;
import app.videodetail.portrait.PortraitVideoDataCenter;
import videodetail.portrait.item.PortraitVideoItem;
import portrait.preload.PortraitPreloadManager;
import portrait.player.PortraitPlayerHelper;
import app.fold.WindowBoundsUtils;
import org.greenrobot.eventbus.EventBus;

public class PortraitCenterFragment extends PortraitCenterCommonFragment {
    /**
     * Drag distance in pixels that decides, when fraction100 is 1, whether a drag moves on to item
     * 1 or snaps back; set to one twelfth of the screen height, e.g. 2400 px gives 200 px.
     */
    public int edgeDistance;

    /**
     * Becomes true in pageRelease and is never reset here; once set, onScrolled stops reporting
     * accumulated offsets.
     */
    public boolean isReleaseFirstItem;

    public BlackLoadingView loadingView;

    /**
     * scrollY sums onScrolled deltas, and yetScrollDy holds the drag distance at a fraction100 ==
     * 1 touch; their sum is the offset sent to PositionDispatcher.
     */
    public int scrollY = 0;
    public int yetScrollDy = 0;

    /**
     * Tag of the latest touch event, stored before any early return so later position dispatches
     * from onScrolled and pageRelease use the same tag.
     */
    public int mTag = 0;

    /**
     * Copied from the first PortraitView in initComplete.
     */
    public int followType = -1;

    /**
     * Registered with TouchEventSubject in initDataAndListener and removed in onDestroyView; it
     * forwards every progress callback to iScrollListenerHandel.
     */
    public ProgressListener iScrollListener = new ProgressListener() {
        @Override
        public void onProgress(int tag, float touch_x, float touch_y, int orientation, int fraction100) {
            iScrollListenerHandel(tag, touch_x, touch_y, orientation, fraction100);
        }
    };

    /**
     * Ignores negative touch_y, orientation 0 or 1, a list with fewer than two items, and
     * fraction100 of 0. For touch_y > 0 it shifts item 0 up by touch_y and reports that offset.
     * When fraction100 is 1 it either moves on to item 1 (touch_y >= edgeDistance) or resets item
     * 0. For example, with edgeDistance 200, a touch_y of 150 snaps back and 250 scrolls to item
     * 1.
     */
    public void iScrollListenerHandel(int tag, float touch_x, float touch_y, int orientation, int fraction100) {
        mTag = tag;
        if (touch_y < 0) {
            return;
        }
        if (1 == orientation || 0 == orientation) {
            return;
        }
        if (recyclerView.getAdapter().getItemCount() < 2) {
            return;
        }
        if (fraction100 == 0) {
            return;
        }
        // Both offsets are cleared before each accepted event, so onScrolled starts counting again
        // from this touch.
        scrollY = 0;
        yetScrollDy = 0;
        if (touch_y > 0) {
            // A positive drag cancels any long press before the list moves.
            EventBus.getDefault().post(new CancelLongPressEvent());
            // 只有一个feed且已滑到底部时，不再滑动列表
            if (hasOnlyOneFeedData()) {
                if (hasScrollBottom()) {
                    if (fraction100 == 1) {
                        resetScrollItem(tag);
                    }
                    return;
                }
            }
            // A negative offset moves item 0 upward by the drag distance, e.g. touch_y 120.7
            // becomes an offset of -120 after the int cast.
            portraitLayoutManager.scrollToPositionWithOffset(0, (int) -touch_y);
            PositionDispatcher.getInstance().dispatchPosition(tag, 0f, touch_y, true);
        }
        if (fraction100 == 1) {
            // Kept so onScrolled can add later scroll deltas on top of this drag distance.
            yetScrollDy = (int) (touch_y);
            if (touch_y >= edgeDistance) {
                EventBus.getDefault().post(new PlaybackStateHolder());
                // Posted instead of run directly, so the smooth scroll starts after the offset
                // applied above has been handled.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(1);
                    }
                });
                PlayerDispatcher.getInstance().dispatchFullscreen(false, false);
            } else {
                // 滑动到一半复原ItemViews
                resetScrollItem(tag);
            }
        }
    }

    /**
     * canScrollVertically(1) is false when the list cannot move further down, so this returns true
     * at the bottom.
     */
    private boolean hasScrollBottom() {
        return !recyclerView.canScrollVertically(1);
    }

    /**
     * 滑动到中间返回时重置ItemView
     *
     * @param tag
     */
    private void resetScrollItem(int tag) {
        // Returns quietly if the layout manager is not set, so nothing is dispatched in that case.
        if (portraitLayoutManager == null) {
            return;
        }
        portraitLayoutManager.scrollToPositionWithOffset(0, 0);
        PositionDispatcher.getInstance().dispatchPosition(tag, 0f, 0f, true);
    }

    /**
     * True only when the first feed video is shown and the adapter holds exactly two items; a null
     * view or adapter gives false.
     */
    private boolean hasOnlyOneFeedData() {
        return recyclerView != null &&
                recyclerView.getAdapter() != null &&
                isFirstFeedVideoShow &&
                recyclerView.getAdapter().getItemCount() == 2;
    }

    /**
     * 更新视频信息
     *
     * @param info
     */
    private void updateFeedVideoInfo(VideoInfo info) {
        // Does nothing for a null info or when the parent fragment does not report a feed origin;
        // otherwise it adds the URL action, the server source and the card type, then dispatches
        // the info.
        if (info == null) {
            return;
        }
        if (!isFromFeed()) {
            return;
        }
        Action action = new Action();
        action.url = mUrl;
        info.setAction(action);
        info.setServerFrom(requestServerFrom);
        // -1 means no card type was given, so the info keeps its own value.
        if (this.mPlayableCardType != -1) {
            info.setPlayableCardType(mPlayableCardType);
        }
        // 针对不能评论的
        if (info.getCommentInfo() != null && !info.getCommentInfo().canComment) {
            if (videoCommentDialog != null) {
                videoCommentDialog.hideComment();
            }
        }

        PlayerDispatcher.getInstance().dispatchData(info);
    }

    private boolean isFromFeed() {
        // The parent is cast to PortraitDetailFragment, so a parent of another fragment type
        // throws ClassCastException; a missing parent gives false.
        PortraitDetailCommonFragment fragment = (PortraitDetailFragment) getParentFragment();
        if (fragment != null) {
            return fragment.isFromFeed();
        }
        return false;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_video_center_portrait;
    }

    @Override
    public void initView() {
        super.initView();
        loadingView = rootView.findViewById(R.id.loading_include);
    }

    @Override
    public void initDataAndListener() {
        super.initDataAndListener();
        TouchEventSubject.getInstance().registerObserver(iScrollListener);
        // Needs a context, so it is computed here rather than in the field initializer.
        edgeDistance = UIHelper.getContextScreenHeight(getContext()) / 12;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after super.onActivityCreated so the refresh manager is built once the activity
        // exists.
        initRefreshManager();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super tears the view down, so no touch callback reaches recyclerView
        // after the view is gone.
        TouchEventSubject.getInstance().unregisterObserver(iScrollListener);
        super.onDestroyView();
    }

    @Override
    public BlackLoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public void setPreloadListener() {
        super.setPreloadListener();
        // Assumes the list uses a LinearLayoutManager; another manager type would throw
        // ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        List preloadStrategies = PreloadStrategy.createStrategies();
        PortraitFeedScrollListener scrollListener = new PortraitFeedScrollListener(linearLayoutManager, preloadStrategies) {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll events are ignored while this fragment is not the current one, including
                // the base listener's handling.
                if (!isCurrentFragment()) {
                    LogTools.logInfo2(TAG, "onScrolled !isCurrentFragment()");
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // A zero vertical delta changes no offset, so nothing is reported.
                if (dy == 0) {
                    return;
                }
                // Before the first item is released, each dy is added and scrollY + yetScrollDy is
                // reported, e.g. yetScrollDy 250 plus deltas 40 and 30 gives 320. After release
                // scrollY just stays at 0.
                if (isReleaseFirstItem) {
                    scrollY = 0;
                } else {
                    scrollY += dy;
                    PositionDispatcher.getInstance().dispatchPosition(mTag, 0f, scrollY + yetScrollDy, true);
                }
            }

            @Override
            public void onLoadLastPage() {
                // The preload manager is created on first use and keyed by the parent detail
                // fragment's hash code.
                if (preloadManager == null) {
                    preloadManager = new PortraitPreloadManager(getPortraitDetailFrgHashCode());
                }
                // With a previous page available and last position 1, it starts a preload only
                // when the load state is 0, then stops.
                if (hasPrePage == 1 && getLastPosition() == 1) {
                    if (preloadManager.getLoadState() == 0) {
                        preloadLastPage();
                    }
                    return;
                }
                // At last position 0 with load state 1, any non-empty preloaded list is synced
                // into the page data, and the state goes back to 0 so it is not synced twice.
                if (getLastPosition() == 0) {
                    if (preloadManager.getLoadState() == 1) {
                        if (preloadManager.getVideoList() != null && !preloadManager.getVideoList().isEmpty()) {
                            syncLastPageVideoData(getPortraitDetailFrgHashCode(), preloadManager.getVideoList());
                        }
                        preloadManager.setLoadState(0);
                    }
                }
            }

            @Override
            public void onLoadMore() {
                // Mode 1002 is requested only if a refresh manager exists, load-more is enabled
                // and no request is in flight; each other case only logs.
                if (mRefreshManager != null) {
                    if (mRefreshManager.isLoadMoreEnabled()) {
                        if (!mRefreshManager.isRequesting()) {
                            LogTools.logInfo2(TAG, "onLoadMore RefreshManager.MODE_MORE");
                            mRefreshManager.requestWithMode(1002);
                        } else {
                            LogTools.logInfo2(TAG, "mRefreshManager is in requesting");
                        }
                    } else {
                        LogTools.logInfo2(TAG, "mRefreshManager.isDataHasMore() = false");
                    }
                } else {
                    LogTools.logInfo2(TAG, "mRefreshManager == null");
                }
            }
        };
        // The listener is added rather than set, so it runs next to any listeners the base class
        // adds.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public CommonFragment getFragment() {
        return this;
    }

    @Override
    public void processFailed(ListRefreshHelper refreshHelper, List<?> list, DataParser.ParseResult result, int curMode) {
        super.processFailed(refreshHelper, list, result, curMode);
        // The back button is shown only for a mode 1003 or 1004 failure of error type 3 and is
        // hidden in every other case.
        if (curMode == 1003 || curMode == 1004) {
            if (result.errorType == 3) {
                UIHelper.setViewVisibility(ivBack, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(ivBack, View.GONE);
            }
        } else {
            UIHelper.setViewVisibility(ivBack, View.GONE);
        }
    }

    @Override
    public boolean doParseForNetWork(int errorCode, Object response, List page, DataParser.ParseResult result, int curMode) {
        // For mode 1004 a running objectAnimator is cancelled on a posted runnable, whatever the
        // response turns out to be.
        if (curMode == 1004) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (objectAnimator != null && objectAnimator.isRunning()) {
                        objectAnimator.cancel();
                    }
                }
            });

        }
        // These flags are set before the custom-request check, so they change even when parsing is
        // left to a subclass.
        isLoadSuccess = true;
        requestMoreFail = false;
        if (interceptByCustomRequest()) {
            LogTools.logVerbose2(TAG, "please doParseForNetWork by self");
            return false;
        }
        // A transport error fails the parse; in mode 1004 it first advances requestPosition and
        // requests the next data, e.g. position 3 becomes 4.
        if (errorCode != 0) {
            result.success = false;
            if (curMode == 1004) {
                requestNextData(null, ++requestPosition, false);
            }
            return false;
        }

        ResponseData data = (ResponseData) response;
        PortraitVideoListResponse videoListResponse = (PortraitVideoListResponse) data.getResult();
        // A server-side error keeps the server code and message and marks the result as error type
        // 2.
        if (videoListResponse.errCode != 0) {
            result.success = false;
            result.errorCode = videoListResponse.errCode;
            result.errorMsg = videoListResponse.errMsg + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        canLoopPlay = videoListResponse.playType == 1;
        // updateType 1 updates only the refresh context and previous-page flag, 2 only the page
        // context and next-page flag, and any other value updates all four.
        if(videoListResponse.paging.updateType == 1) {
            refreshContext = videoListResponse.paging.refreshContext;
            hasPrePage = videoListResponse.paging.hasPrePage;
        } else if(videoListResponse.paging.updateType == 2) {
            pageContext = videoListResponse.paging.pageContext;
            hasNextPage = videoListResponse.paging.hasNextPage;
        } else {
            refreshContext = videoListResponse.paging.refreshContext;
            hasPrePage = videoListResponse.paging.hasPrePage;
            pageContext = videoListResponse.paging.pageContext;
            hasNextPage = videoListResponse.paging.hasNextPage;
        }
        // The paging and the whole response are also stored in the shared data center under the
        // parent fragment's hash code.
        PortraitVideoDataCenter.getInstance().setPaging(getPortraitDetailFrgHashCode(), videoListResponse.paging);
        PortraitVideoDataCenter.getInstance().applyResponseForPage(getPortraitDetailFrgHashCode(), curMode, videoListResponse);
        LogTools.logInfo2(TAG, "response  mode: " + curMode + "   updateType: "
                + videoListResponse.paging.updateType + "   refreshContext: " + refreshContext + "   hasPrePage: " + hasPrePage +
                "   pageContext: " + pageContext + "   hasNextPage: " + hasNextPage);
        // An empty data list counts as success only in mode 1002 with no next page, after the last
        // item is marked as having no next; otherwise it fails with -2000.
        if (Utils.isEmpty(videoListResponse.data)) {
            if (videoListResponse.paging.hasNextPage == 0) {
                if (curMode == 1002) {
                    modifyLastItemHasNext();
                    result.success = true;
                    return true;
                }
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        int defautIndex = 0;
        for (int i = 0; i < videoListResponse.data.size(); i++) {
            TemplateItem item = videoListResponse.data.get(i);
            // The needEnterPip flag is cleared after the first item, so only item 0 can get the
            // picture-in-picture flag and the saved play position.
            boolean isNeedEnterPip = portraitBundleBean != null ? portraitBundleBean.needEnterPip : false;
            VideoInfo videoInfo = PortraitPlayerHelper.templateToVideoInfoWithPip(item, videoListResponse.autoPlayNextVideo, isNeedEnterPip);
            videoInfo.setHasNextData(true);
            // The saved play position is applied only if it is non-empty and all digits, so a
            // malformed value is skipped instead of throwing.
            if (isNeedEnterPip && !TextUtils.isEmpty(portraitBundleBean.playPosition) && NumberParser.isDigitsOnly(portraitBundleBean.playPosition)) {
                videoInfo.setCurrentPosition(Long.parseLong(portraitBundleBean.playPosition));
            }
            if (portraitBundleBean != null) {
                portraitBundleBean.needEnterPip = false;
            }
            if (videoInfo != null) {
                // Posted, so the schema position check runs after parsing returns.
                HandlerUtils.post(() -> setSchemaPositionIfNeeded(videoInfo));
                videoInfo.addPlayerReportParam("unique_id", mVideoTraceId);
                if (videoListResponse.paging != null) {
                    // With no next page, the last item of a mode 1003 or 1002 response is marked
                    // as having no next video and no more data.
                    if (videoListResponse.paging.hasNextPage == 0) {
                        if (i == videoListResponse.data.size() - 1) {
                            if (curMode == 1003 || curMode == 1002) {
                                videoInfo.setHasNext(false);
                                videoInfo.setHasNextData(false);
                            }
                        }
                    }
                }
                // In mode 1003 the index of the item whose vid matches the bundle vid is kept; if
                // several match, the last one wins.
                if (curMode == 1003 && TextUtils.equals(videoInfo.getVid(), mBundleVid)) {
                    defautIndex = i;
                }
                // In mode 1003 the first item is kept as firstVideoInfo for later feed updates and
                // comments, and has more data when the response holds more than one item.
                if (curMode == 1003) {
                    if (i == 0) {
                        if(videoListResponse.data.size() > 1) {
                            videoInfo.setHasNextData(true);
                        }
                        firstVideoInfo = videoInfo;
                    }
                }
                // 创建ItemModel
                SimpleModel<VideoInfo> model = new PortraitModel(videoInfo) {
                    @Override
                    public SimpleItem createItem() {
                        // Each item created gets this fragment as host and its model under the
                        // tag_wrapper extra.
                        PortraitVideoItem portraitVideoItem = (PortraitVideoItem) super.createItem();
                        portraitVideoItem.setHostFragment(PortraitCenterFragment.this);
                        portraitVideoItem.setExtra("tag_wrapper", this);
                        return portraitVideoItem;
                    }
                };
                // Group id and duplicate flag are copied so the list can treat items of the same
                // group as duplicates unless duplicate is 1.
                model.setServerId(item.groupId);
                model.setAllowDuplicate(item.duplicate == 1);
                page.add(model);
            }
        }
        // Mode 1001 targets the last entry of page, e.g. a page of five models gives scrollToPos
        // 4.
        if (curMode == 1001) {
            scrollToPos = page.size() - 1;
        }
        // A mode 1003 match past index 0 becomes the scroll target and sets firstScrollToOtherPos;
        // all other cases clear that flag.
        if (curMode == 1003 && defautIndex != 0) {
            scrollToPos = defautIndex;
            firstScrollToOtherPos = true;
        } else {
            firstScrollToOtherPos = false;
        }
        // page can stay empty only when no model was added; the same mode 1002 with no next page
        // rule applies, and otherwise the result fails with -2001.
        if (page.isEmpty()) {
            if (videoListResponse.paging.hasNextPage == 0) {
                if (curMode == 1002) {
                    result.success = true;
                    return true;
                }
            }
            result.success = false;
            result.errorCode = -2001;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        result.success = true;
        return true;
    }

    @Override
    public void handlePortraitData(int index, boolean onReleaseVisibilityToUser) {
        // The index is saved into scrollToPos and scrolled to 50 ms later, after the base class
        // has handled the data.
        super.handlePortraitData(index, onReleaseVisibilityToUser);
        int position = index;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                PortraitCenterFragment.this.scrollToPos = position;
                scrollToPos(position);
            }
        }, 50);
    }

    @Override
    public void initComplete(View manualItem, int scrollItemIndex) {
        super.initComplete(manualItem, scrollItemIndex);
        // Only item 0, when it is a PortraitView, starts playback or the first-feed setup below.
        lastPosition = scrollItemIndex;
        if (manualItem instanceof PortraitView && scrollItemIndex == 0) {
            currentPortraitView = (PortraitView) manualItem;
            // From the portrait activity with the first-play config on, item 0 plays at once, or
            // moves to DLNA if its vid is being cast.
            if (TextUtils.equals(ActivityTracker.PORTRAIT_ACTIVITY, mFrom) && (Boolean) KvConfig.portraitItemFirstPlay.getValue()) {
                currentPlayingVid = currentPortraitView.getCurrentVid();
                boolean isCasting = PortraitPlayerHelper.isCastingVid(currentPlayingVid);
                if (isCasting) {
                    switchPlayerToDlna(currentPortraitView.getPlayContext());
                } else {
                    currentPortraitView.playVideo(true);
                }
            } else {
                // Otherwise item 0 is marked as the first feed video, its subtitle and provider
                // are dispatched, and the player moves to DLNA if the current player context's vid
                // is being cast.
                isFirstFeedVideoShow = true;
                currentPortraitView.setFirstFeedVideoShow(true);
                if (currentPortraitView.getCurrentVideoInfo() != null) {
                    VideoInfo data = currentPortraitView.getCurrentVideoInfo();
                    MissingDataDispatcher.getInstance().dispatchMissingData(data.getSubTitle(), data.getMaterialProvider());
                }
                if (getPlayerContext() != null) {
                    String castingVid = getPlayerContext().getVid();
                    boolean isCasting = PortraitPlayerHelper.isCastingVid(castingVid);
                    if (isCasting) {
                        switchPlayerToDlna(getPlayerContext());
                    }
                }
            }
            // Setup that runs in both branches: data key, follow type, share item, right panel,
            // more-video list and report flag for item 0.
            initDataKey = currentPortraitView.getDataKey();
            followType = currentPortraitView.getFollowType();
            if (currentPortraitView.getCurrentVideoInfo() != null) {
                ((CommonActivity) getActivity()).setShareItem(currentPortraitView.getCurrentVideoInfo().getShareItem());
            }
            handleRightFragment();
            showMoreVideoList(currentPortraitView.getCurrentVideoInfo());
            sendReportFlag(currentPortraitView, true, scrollItemIndex, isFromCPPage);
        }
    }

    @Override
    public void pageRelease(int position, View item) {
        super.pageRelease(position, item);
        // Before the first release, a position of one full screen height is reported, using the
        // window height when full screen is enabled and an activity is attached.
        if (!isReleaseFirstItem) {
            int height = UIHelper.getDefaultScreenHeight();
            if (FullScreens.isEnabled()) {
                if (getActivity() != null) {
                    height = WindowBoundsUtils.getWindowHeight(getActivity());
                }
            }
            PositionDispatcher.getInstance().dispatchPosition(mTag, 0f, height, true);
        }
        isReleaseFirstItem = true;
        // The first-feed state is cleared once, after dispatching paused and prepared to the
        // player.
        if (isFirstFeedVideoShow) {
            PlayerDispatcher.getInstance().dispatchPaused();
            PlayerDispatcher.getInstance().dispatchPrepared();
            isFirstFeedVideoShow = false;
        }
        PortraitDetailCommonFragment fragment = (PortraitDetailFragment) getParentFragment();
        if (fragment != null) {
            fragment.setReleaseFirstItem(true);
        }
    }

    @Override
    public void pageSelected(int position, boolean isInit, View item) {
        super.pageSelected(position, isInit, item);
    }

    @Override
    public void samePageSelected(int position, View item) {
        super.samePageSelected(position, item);
    }

    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
        updateFeedVideoInfo(firstVideoInfo);
        // Only one action runs per refresh, in this order: a pending scroll, then a comment click,
        // then a jump to comments; each string flag is reset to false so it runs once.
        if (needScroll()) {
            scrollToPos();
        } else if ("true".equals(commentClick)) {
            commentClick();
            commentClick = "false";
        } else if ("true".equals(jumpComment)) {
            showCommentView();
            jumpComment = "false";
        }
    }

    @Override
    public void scrollToPos() {
        // The field is read when the runnable runs 50 ms later, so a change to scrollToPos in that
        // time is used.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToPos(scrollToPos);
            }
        }, 50);
    }

    @Override
    public void scrollToPosAndLoadVideo() {
        super.scrollToPosAndLoadVideo();
        scrollToPos();
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // While the first feed video is shown, a touch with y = edgeDistance, orientation 2 and
        // fraction100 1 is sent through TouchEventSubject; in iScrollListenerHandel those values
        // meet touch_y >= edgeDistance and lead to the scroll to item 1.
        if (isFirstFeedVideoShow && getPlayerContext() != null) {
            TouchEventSubject.getInstance().dispatchTouch(getPlayerContext().getPlayerContainerView().hashCode(), 0f, edgeDistance, 2, 1);
        } else {
            // 检查position是否在列表范围内
            if (recyclerView != null && portraitLayoutManager != null && position >= 0 && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > position) {
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }

    @Override
    public void scrollToPos(int position) {
        // 检查position是否在列表范围内
        if (recyclerView != null && portraitLayoutManager != null && position >= 0 && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > position) {
            // A position already laid out uses the layout manager's mock scroll; otherwise the
            // manager's init state is reset before a plain jump.
            View view = portraitLayoutManager.findViewByPosition(position);
            if (view == null) {
                portraitLayoutManager.resetInit();
                recyclerView.scrollToPosition(position);
            } else {
                portraitLayoutManager.mockScrollToPosition(view, position);
            }
        }
    }

    /**
     * 处理评论
     */
    private void commentClick() {
        // Needs firstVideoInfo; logged-in users see the comment dialog at once, others get a login
        // dialog that opens comments on success.
        if (firstVideoInfo != null) {
            // 处理评论， 先判断是否登录
            if (LoginServer.getInstance().isLoggedIn()) {
                showComment();
            } else {
                LoginResultCallback loginResultCallback = new LoginResultCallback() {
                    @Override
                    public void onSuccess(LoginType loginType) {
                        showComment();
                    }
                };
                // Login is started only while an activity is attached, since the fragment's
                // context is passed to it.
                if(getActivity() != null) {
                    LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, loginResultCallback);
                }
            }
        }
    }

    /**
     * Always returns a VideoData; with a null info only the empty CommentIconInfo is set, and
     * otherwise that object is replaced by the info's comment info.
     */
    private VideoData buildVideoData(VideoInfo videoInfo) {
        VideoData videoData = new VideoData();
        videoData.commentIconInfo = new CommentIconInfo();
        if (videoInfo != null) {
            videoData.vid = videoInfo.getVid();
            videoData.commentIconInfo = videoInfo.getCommentInfo();
            videoData.objectId = videoInfo.getObjectId();
            videoData.objectType = videoInfo.getObjectType();
        }
        return videoData;
    }

    /**
     * 跳转评论区
     */
    private void showCommentView() {
        // Does nothing without a target id; object_type must be a decimal integer or
        // Integer.parseInt throws NumberFormatException.
        if (TextUtils.isEmpty(target_id)) {
            return;
        }
        VideoData videoData = new VideoData();
        videoData.vid = mBundleVid;
        videoData.commentIconInfo = new CommentIconInfo();
        videoData.objectId = object_id;
        videoData.objectType = Integer.parseInt(object_type);
        // 针对不能评论的
        boolean canComment = true;
        if (firstVideoInfo != null) {
            if (firstVideoInfo.getCommentInfo() != null) {
                canComment = firstVideoInfo.getCommentInfo().canComment;
            }
        }
        currentVideoData = videoData;
        JumpCommentBean jumpCommentBean = new JumpCommentBean(parent_id, comment_id, actionType, object_type);
        videoCommentDialog = new VideoCommentDialog(getActivity(), UIHelper.dpToPx(getActivity(), 200.0F), target_id, serverFrom,
                object_id, Integer.parseInt(object_type), "", jumpCommentBean, canComment, getPortraitDialogViewListener(), true);
        videoCommentDialog.setVid(currentPlayingVid);
        videoCommentDialog.setPublishCommentDialogShowListener(new VideoCommentDialog.PublishCommentListener() {
            @Override
            public void onPublishClicked() {
                onClickPublishVideoCommentExpand();
            }

            @Override
            public void onDialogDestroyed() {
                dismissVideoCommentDialog();
            }
        });
        // The dialog is shown only while the activity is alive and a fragment manager exists,
        // though it is still built and kept in videoCommentDialog.
        if (getActivity() != null && !getActivity().isFinishing() && getFragmentManager() != null) {
            videoCommentDialog.show(getFragmentManager(), "videoCommentNewDialog");
        }
    }

    /**
     * 显示评论
     */
    private void showComment() {
        // firstVideoInfo and its comment info are dereferenced here, so both must be non-null;
        // commentClick checks only the first.
        currentVideoData = buildVideoData(firstVideoInfo);
        videoCommentDialog = new VideoCommentDialog(getActivity(),
                UIHelper.dpToPx(getActivity(), 200.0F), firstVideoInfo.getCommentInfo().targetId,
                serverFrom, firstVideoInfo.getObjectId(), firstVideoInfo.getObjectType(), "", null,
                firstVideoInfo.getCommentInfo().canComment, getPortraitDialogViewListener(), true);
        videoCommentDialog.setVid(currentPlayingVid);
        videoCommentDialog.setPublishCommentDialogShowListener(new VideoCommentDialog.PublishCommentListener() {
            @Override
            public void onPublishClicked() {
                onClickPublishVideoCommentExpand();
            }

            @Override
            public void onDialogDestroyed() {
                dismissVideoCommentDialog();
            }
        });
        if (getActivity() != null && !getActivity().isFinishing() && getFragmentManager() != null) {
            videoCommentDialog.show(getFragmentManager(), "videoCommentNewDialog");
        }
    }

}
