/*
 * Runs a swipeable vertical series of portrait videos, beginning with an optional quick
 * first-screen player. A sticky event handler stores the quick video, and onActivityCreated shows
 * it at position 0 before setting up the refresh manager. Each network page passes through
 * doParseForNetWork, which updates the paging cursors and the shared data center and turns each
 * TemplateItem into a PortraitModel. refreshMoreSuccess and loadMoreSuccess then call
 * handlePortraitData. For a loop-playable series whose pages are all loaded, it wraps the list
 * with copies of the last and first videos and shifts scroll targets to match. The methods share
 * scrollToPos, lastPosition, the paging flags, quickVideoInfo and preActionUrl.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import android.animation.ObjectAnimator;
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
import com.tencent.videolite.android.basiccomponent.ui.loading.PortraitSeriesLoadingView;
import com.tencent.videolite.android.business.framework.feed.PortraitFeedScrollListener;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitModel;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitDataEvent;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import app.videodetail.portrait.PortraitVideoDataCenter;
import videodetail.portrait.item.PortraitVideoItem;
import portrait.player.PortraitPlayerHelper;
import portrait.preload.PortraitPreloadManager;
import app.feed.preload.PreloadStrategy;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 竖屏合集详情.
 */
public class PortraitCenterSeriesFragment extends PortraitCenterCommonFragment {

    public String TAG = "Portrait_PortraitCenterSeriesFragment";

    public PortraitSeriesLoadingView loadingView;
    public PortraitView quickPortraitView;

    /**
     * Holds the quick video's action url. onUpdatePortraitDataEvent blanks that url, and
     * handlePortraitData (mode 1003) and onDestroyView put this value back.
     */
    public String preActionUrl = "";
    /**
     * Set only when the quick view is shown. The first mode-1003 scrollToPos() clears it, so that
     * one scroll runs at once instead of after the 200 ms delay.
     */
    public boolean isNeedHandleQuickPortrait = false;

    @Override
    public int getLayoutResourceId() {
        return R.layout.layout_video_series_center_portrait;
    }

    @Override
    public CommonFragment getFragment() {
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        loadingView = rootView.findViewById(R.id.loading_include);
        quickPortraitView = rootView.findViewById(R.id.quick_portrait_view);
    }

    /**
     * create 完成后的初始化.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a quick video, its player takes position 0 at once and the series loading animation
        // is suppressed, before any list response arrives. initComplete makes that view the
        // current page and starts playback.
        if (quickVideoInfo != null) {
            loadingView.setNeedShowLoading(false);
            isNeedHandleQuickPortrait = true;
            UIHelper.setViewVisibility(quickPortraitView, View.VISIBLE);
            quickPortraitView.setHostFragment(getParentFragment());
            quickPortraitView.setData(quickVideoInfo);
            quickPortraitView.preInitVideoRes(0);
            initComplete(quickPortraitView, 0);
        }
        initRefreshManager();
    }

    /**
     * 自定义解析的逻辑.
     */
    @Override
    public boolean doParseForNetWork(
            int resultCode, Object data, List models, DataParser.ParseResult result, int mode) {
        // Mode 1004 cancels a running objectAnimator. The cancel is posted to the handler, so it
        // runs as a later task, not inside this parse.
        if (mode == 1004) {
            HandlerUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (objectAnimator != null && objectAnimator.isRunning()) {
                                objectAnimator.cancel();
                            }
                        }
                    });
        }

        // These flags are reset before the response is checked, so a failing response also clears
        // requestMoreFail and re-arms the loading view.
        isLoadSuccess = true;
        requestMoreFail = false;
        loadingView.setNeedShowLoading(true);

        // When a custom request intercepts parsing, this returns false and leaves result
        // untouched.
        if (interceptByCustomRequest()) {
            LogTools.logVerbose2(TAG, "please doParseForNetWork by self");
            return false;
        }

        // On a transport failure in mode 1004, the next request is made at once. The pre-increment
        // stores the new index first: requestPosition 2 becomes 3, and 3 is requested.
        if (resultCode != 0) {
            result.success = false;
            if (mode == 1004) {
                requestNextData(null, ++requestPosition, false);
            }
            return false;
        }

        // Assumes data is a ResponseData whose result is a PortraitVideoListResponse. Any other
        // type throws ClassCastException.
        ResponseData response = (ResponseData) data;

        PortraitVideoListResponse result1 = (PortraitVideoListResponse) response.getResult();
        int errCode = result1.errCode;
        // A server-side error is reported as errorType 2, with the code appended to the message,
        // e.g. "… errorcode=5".
        if (errCode != 0) {
            result.success = false;
            result.errorCode = errCode;
            result.errorMsg = result1.errMsg + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        // Looping is allowed only when playType is 1. isNeedAddLoopData reads this flag.
        canLoopPlay = result1.playType == 1;
        Paging paging = result1.paging;
        // updateType 1 updates only the backward cursor and updateType 2 only the forward one; any
        // other value updates both. For example, updateType 2 with hasNextPage 0 turns off
        // load-more and keeps the earlier hasPrePage.
        if (paging.updateType == 1) {
            refreshContext = paging.refreshContext;
            hasPrePage = paging.hasPrePage;
        } else if (paging.updateType == 2) {
            pageContext = paging.pageContext;
            hasNextPage = paging.hasNextPage;
        } else {
            refreshContext = paging.refreshContext;
            hasPrePage = paging.hasPrePage;
            pageContext = paging.pageContext;
            hasNextPage = paging.hasNextPage;
        }
        // Load-more stays on only while hasNextPage is 1, and pull-to-refresh only while
        // hasPrePage is 1. Once load-more is off, isNeedAddLoopData can become true.
        mRefreshManager.setLoadMoreEnabled2(hasNextPage == 1);
        mRefreshManager.setRefreshEnabled(hasPrePage == 1);

        // The data center is keyed by this fragment's detail hash code. addLoopData later reads
        // the template items back from it under the same key.
        PortraitVideoDataCenter.getInstance().setPaging(getPortraitDetailFrgHashCode(), result1.paging);
        PortraitVideoDataCenter.getInstance().applyResponseForPage(getPortraitDetailFrgHashCode(), mode, result1);

        // An empty page counts as success only when no next page exists; in that case the last
        // item is marked as having no next. Otherwise it fails with -2000.
        if (Utils.isEmpty(result1.data)) {
            if (result1.paging.hasNextPage == 0) {
                // 没有数据了
                modifyLastItemHasNext();
                result.success = true;
            } else {
                result.success = false;
                result.errorCode = -2000;
                result.errorMsg = "暂无数据";
                result.errorType = 1;
            }
            return result.success;
        }

        // Index in result1.data of the video matching mBundleVid in mode 1003; -1 if none matches.
        int pos = -1;
        for (int i = 0; i < result1.data.size(); ++i) {
            final TemplateItem item = result1.data.get(i);
            // Items that cannot be converted to a VideoInfo are skipped and produce no model.
            final VideoInfo info = PortraitPlayerHelper.templateToVideoInfoWithPip(item,
                    result1.autoPlayNextVideo, false);
            if (info == null) {
                continue;
            }
            // Every item defaults to having a next item. Only the final item of the last page in
            // modes 1002 and 1003 is marked as having none.
            info.setHasNextData(true);
            info.setHasNext(true);
            info.addPlayerReportParam("unique_id", mVideoTraceId);

            if (result1.paging != null
                    && result1.paging.hasNextPage == 0
                    && i == result1.data.size() - 1
                    && (mode == 1003 || mode == 1002)) {
                info.setHasNextData(false);
                info.setHasNext(false);
            }
            // In mode 1003, the item whose vid equals mBundleVid opens the series list and becomes
            // the scroll target. If a quick video is on screen, needUpdateVideoInfo is also
            // flagged.
            if (mode == 1003
                    && TextUtils.equals(info.getVid(), mBundleVid)) {
                if (quickVideoInfo != null) {
                    needUpdateVideoInfo = true;
                }
                showSeriesMoreVideoList(info);
                pos = i;
            }
            // Each created item gets this fragment as host and reaches its own model through the
            // "tag_wrapper" extra.
            SimpleModel model =
                    new PortraitModel(info) {
                        @Override
                        public SimpleItem createItem() {
                            PortraitVideoItem portraitVideoItem = (PortraitVideoItem) super.createItem();
                            portraitVideoItem.setHostFragment(PortraitCenterSeriesFragment.this);
                            portraitVideoItem.setExtra("tag_wrapper", this);
                            return portraitVideoItem;
                        }
                    };
            // The server id comes from groupId; duplicates are allowed only when duplicate is 1.
            model.setServerId(item.groupId);
            model.setAllowDuplicate(item.duplicate == 1);
            models.add(model);
        }

        // Mode 1001 targets the last model, e.g. 5 models gives scrollToPos 4.
        if (mode == 1001) {
            scrollToPos = models.size() - 1;
        }

        // Reset on every parse; set true only when mode 1003 found the bundle vid.
        firstScrollToOtherPos = false;
        if (mode == 1003 && pos >= 0) {
            scrollToPos = pos;
            firstScrollToOtherPos = true;
        }

        // If every item was skipped, this counts as success only for mode 1002 on the last page;
        // otherwise it fails with -2001.
        if (models.isEmpty()) {
            if (result1.paging.hasNextPage == 0 && mode == 1002) {
                result.success = true;
            } else {
                result.success = false;
                result.errorCode = -2001;
                result.errorMsg = "暂无数据";
                result.errorType = 1;
            }
        } else {
            result.success = true;
            LogTools.logInfo2(TAG, "response "
                    + " mode: " + mode
                    + "   updateType: " + result1.paging.updateType
                    + "   refreshContext: " + refreshContext
                    + "   hasPrePage: " + hasPrePage
                    + "   pageContext: " + pageContext
                    + "   hasNextPage: " + hasNextPage);
        }
        return result.success;
    }


    /**
     * 初始化完成.
     */
    @Override
    public void initComplete(View view, int position) {
        super.initComplete(view, position);
        if (view instanceof PortraitView) {
            PortraitView portraitView = (PortraitView) view;
            // Records the page that became current. Later scroll and loop logic compares against
            // lastPosition.
            currentPortraitView = portraitView;
            currentPlayingVid = portraitView.getCurrentVid();
            lastPosition = position;
            setPlayerScaleType();
            // A vid that is being cast is handed to DLNA instead of playing locally.
            if (PortraitPlayerHelper.isCastingVid(currentPlayingVid)) {
                switchPlayerToDlna(currentPortraitView.getPlayContext());
            } else {
                currentPortraitView.playVideo(true);
            }

            handleRightFragment();
            // Assumes the host activity is a CommonActivity; the share item follows the current
            // video.
            if (currentPortraitView.getCurrentVideoInfo() != null) {
                ((CommonActivity) getActivity()).setShareItem(currentPortraitView.getCurrentVideoInfo().getShareItem());
            }
        }
    }

    /**
     * 页面释放时回调.
     */
    @Override
    public void pageRelease(int position, View view) {
        super.pageRelease(position, view);
    }

    /**
     * 选中新页时回调.
     */
    @Override
    public void pageSelected(int position, boolean isFirstChange, View view) {
        super.pageSelected(position, isFirstChange, view);
    }

    /**
     * 同一页被再次选中时回调.
     */
    @Override
    public void samePageSelected(int position, View view) {
        super.samePageSelected(position, view);
    }

    /**
     * 平滑滚动到指定位置.
     */
    @Override
    public void smoothScrollToPosition(int position) {
        // Ignores calls before the list, layout manager and adapter exist, and ignores negative
        // positions.
        if (recyclerView == null
                || portraitLayoutManager == null
                || position < 0
                || recyclerView.getAdapter() == null) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * 状态处理.
     */
    @Override
    public void processFailed(
            ListRefreshHelper helper, List<?> models, DataParser.ParseResult result, int mode) {
        // Hides the loading view on any failure. The back button shows only for mode 1003/1004
        // failures with errorType 3 and no quick video; in all other cases it is hidden.
        super.processFailed(helper, models, result, mode);
        UIHelper.setViewVisibility(loadingView, View.GONE);
        if (mode == 1003 || mode == 1004) {
            if (result.errorType == 3
                    && quickVideoInfo == null) {
                UIHelper.setViewVisibility(ivBack, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(ivBack, View.GONE);
            }
        } else {
            UIHelper.setViewVisibility(ivBack, View.GONE);
        }
    }

    /**
     * 刷新成功的处理.
     */
    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
        // For a looped mode-1003 load with no target, 0 is used. handlePortraitData then shifts it
        // to 1, past the head copy.
        if (currentMode == 1003
                && scrollToPos == -1
                && isNeedAddLoopData()) {
            scrollToPos = 0;
        }
        handlePortraitData(scrollToPos, false);
    }

    /**
     * 加载更多成功的处理.
     */
    @Override
    public void loadMoreSuccess() {
        super.loadMoreSuccess();
        // -2 tells handlePortraitData to keep the user on lastPosition, shifted for the inserted
        // head copy.
        handlePortraitData(-2, false);
    }

    @Override
    public void handlePortraitData(int position, boolean forceScroll) {
        super.handlePortraitData(position, forceScroll);
        // In the looped layout, index 0 is a copy of the last video, so every real position moves
        // up by one. For example, position 0 scrolls to 1, and -2 with lastPosition 3 scrolls to
        // 4. With -2 and lastPosition 0 nothing scrolls.
        if (isNeedAddLoopData()) {
            mRefreshManager.getLoadMoreHelper().setHasMoreData(hasNextPage == 1);
            portraitLayoutManager.setDataCompleteAndNeedLoop(true);
            //添加循环数据
            addLoopData();
            if (position >= 0) {
                scrollToPos = position + 1;
                // If the target is already the current page, needReload is set so the page is
                // loaded again, not left as is.
                if (lastPosition == scrollToPos) {
                    needReload = true;
                }
                scrollToPos(scrollToPos);
            } else if (position == -2 && lastPosition > 0) {
                scrollToPos = lastPosition + 1;
                needReload = true;
                scrollToPos(scrollToPos);
            }
            // Posted as a later task: removes the loadingMoreModel field from the adapter and
            // refreshes it.
            HandlerUtils.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            mRefreshManager.getAdapterWrapper().removeModel(loadingMoreModel);
                            mRefreshManager.getAdapterWrapper().notifyDataChanged();
                        }
                    });
        } else if (needScroll() || forceScroll) {
            scrollToPos = position;
            scrollToPos();
        }

        // After mode 1003 data is handled, the loading view is hidden and the quick video's
        // stashed action url is restored.
        if (currentMode == 1003) {
            UIHelper.setViewVisibility(loadingView, View.GONE);
            if (quickVideoInfo != null
                    && quickVideoInfo.getCpCidData() != null
                    && quickVideoInfo.getCpCidData().action != null
            ) {
                quickVideoInfo.getCpCidData().action.url = preActionUrl;
            }
        }
    }

    /**
     * 翻页滑动，处理预加载相关的逻辑.
     */
    @Override
    public void setPreloadListener() {
        super.setPreloadListener();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        List strategyList = PreloadStrategy.createStrategies();
        PortraitFeedScrollListener scrollListener =
                new PortraitFeedScrollListener(layoutManager, strategyList) {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Scrolls are ignored while this fragment is not the current one, so its
                        // preload strategies stay idle.
                        if (!isCurrentFragment()) {
                            LogTools.logInfo2(TAG, "onScrolled !isCurrentFragment()");
                            return;
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }

                    @Override
                    public void onLoadMore() {
                        // Requests the next page (mode 1002) only when load-more is enabled and no
                        // request is in flight.
                        if (mRefreshManager != null) {
                            if (mRefreshManager.isLoadMoreEnabled()) {
                                if (!mRefreshManager.isRequesting()) {
                                    LogTools.logInfo2(TAG, "onLoadMore RefreshManager.MODE_MORE");
                                    mRefreshManager.requestWithMode(1002);
                                } else {
                                    LogTools.logInfo2(TAG, "mRefreshManager is in requesting");
                                }
                            }
                        } else {
                            LogTools.logInfo2(TAG, "mRefreshManager == null");
                        }
                    }

                    @Override
                    public void onLoadLastPage() {
                        // Two-step preload of the earlier page. With load state 0, a previous page
                        // available and the user on position 1, the earlier page is fetched ahead
                        // of time. With load state 1 and the user on position 0, the fetched
                        // videos are merged and the state goes back to 0.
                        if (preloadManager == null) {
                            preloadManager = new PortraitPreloadManager(getPortraitDetailFrgHashCode());
                        }
                        if (hasPrePage == 1
                                && preloadManager.getLoadState() == 0
                                && getLastPosition() == 1) {
                            preloadLastPage();
                            LogTools.logInfo2(TAG, "NOT_PRELOAD preloadLastPage: " + lastPosition);
                        } else if (preloadManager.getLoadState() == 1
                                && getLastPosition() == 0) {
                            LogTools.logInfo2(TAG, "HAS_PRELOAD onLoadLastPage: " + lastPosition);
                            if (preloadManager.getVideoList() != null
                                    && !preloadManager.getVideoList().isEmpty()) {
                                syncLastPageVideoData(
                                        getPortraitDetailFrgHashCode(), preloadManager.getVideoList());
                            }
                            preloadManager.setLoadState(0);
                        }
                    }
                };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * 滚动到 scrollToPos 指定的位置.
     */
    @Override
    public void scrollToPos() {
        // Only the first mode-1003 scroll after the quick view is immediate; later ones wait 200
        // ms. The delayed task reads scrollToPos when it runs, so a later change to it wins.
        if (currentMode == 1003) {
            if (isNeedHandleQuickPortrait) {
                isNeedHandleQuickPortrait = false;
                scrollToPos(scrollToPos);
            } else {
                HandlerUtils.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                scrollToPos(scrollToPos);
                            }
                        },
                        200);
            }
        } else {
            scrollToPos(scrollToPos);
        }
    }

    /**
     * 滚动到指定页，不做处理，仅滚动到指定位置.
     */
    @Override
    public void scrollToPos(int position) {
        if (recyclerView == null
                || portraitLayoutManager == null
                || position < 0
                || recyclerView.getAdapter() == null) {
            return;
        }
        // A position that is already laid out is reached by a mock scroll from its view. Otherwise
        // the layout manager is reset and jumps to the position with offset 0.
        final View view = portraitLayoutManager.findViewByPosition(position);
        if (view == null) {
            portraitLayoutManager.resetInit();
            portraitLayoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            portraitLayoutManager.mockScrollToPosition(view, position);
        }
    }

    @Override
    public void scrollToPosAndLoadVideo() {
        super.scrollToPosAndLoadVideo();
        // needReload is set before scrolling, so the page landed on loads its video again.
        needReload = true;
        scrollToPos();
    }

    /**
     * 获取 PortraitSeriesLoadingView.
     */
    @Override
    public PortraitSeriesLoadingView getLoadingView() {
        return loadingView;
    }

    /**
     * 循环播放时，在列表头部插入最后一个视频，在尾部追加第一个视频.
     */
    private void addLoopData() {
        // The copies come from the data center's template items, not from the adapter. With no
        // items, nothing is added.
        List<TemplateItem> templateItems =
                PortraitVideoDataCenter.getInstance().getTemplateItems(getPortraitDetailFrgHashCode());
        if (Utils.isEmpty(templateItems)) {
            return;
        }
        // Head copy: the last template item goes to index 0. If the adapter holds models for A, B
        // and C, the list becomes C, A, B, C.
        VideoInfo info =
                PortraitPlayerHelper.templateToVideoInfo(templateItems.get(templateItems.size() - 1));
        info.addPlayerReportParam("unique_id", mVideoTraceId);
        PortraitModel model =
                new PortraitModel(info) {
                    @Override
                    public SimpleItem createItem() {
                        PortraitVideoItem item = (PortraitVideoItem) super.createItem();
                        item.setHostFragment(PortraitCenterSeriesFragment.this);
                        item.setExtra("tag_wrapper", this);
                        return item;
                    }
                };
        mRefreshManager.getAdapterWrapper().getItems().add(0, model);
        RecyclerView.Adapter adapter = mRefreshManager.getAdapterWrapper().getAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeInserted(0, templateItems.size());
        }

        // Tail copy: the first template item is appended. The list then becomes C, A, B, C, A, so
        // swiping past either end lands on a copy.
        VideoInfo loadingMoreInfo =
                PortraitPlayerHelper.templateToVideoInfo(templateItems.get(0));
        loadingMoreInfo.addPlayerReportParam("unique_id", mVideoTraceId);
        PortraitModel loadingMoreModel =
                new PortraitModel(loadingMoreInfo) {
                    @Override
                    public SimpleItem createItem() {
                        PortraitVideoItem item = (PortraitVideoItem) super.createItem();
                        item.setHostFragment(PortraitCenterSeriesFragment.this);
                        item.setExtra("tag_wrapper", this);
                        return item;
                    }
                };

        List<SimpleModel> modelList = new ArrayList<>();
        modelList.add(loadingMoreModel);
        mRefreshManager.getAdapterWrapper().getItems().addAll(modelList);
        mRefreshManager.getAdapterWrapper().setData(mRefreshManager.getAdapterWrapper().getItems());
    }

    /**
     * 是否要进行合集调整数据的处理.
     */
    private boolean isNeedAddLoopData() {
        // Looping needs the server flag, more than one model, and load-more turned off, meaning no
        // further page is expected.
        return canLoopPlay
                && mRefreshManager.getAdapterWrapper().getItems().size() > 1
                && !mRefreshManager.isLoadMoreEnabled();
    }

    /**
     * 记录首屏播放器的进度，延时后隐藏首屏播放器.
     */
    @Override
    public void getQuickVideoPosition() {
        // Saves the quick player's progress into quickPortraitSeekTo. After 2 s it hides the quick
        // view, but only if the fragment is still attached and not being removed.
        if (quickPortraitView != null && quickPortraitView.getCurrentVideoInfo() != null) {
            quickPortraitSeekTo = quickPortraitView.getCurrentVideoInfo().getCurrentPosition();
        }
        LogTools.logInfo2(TAG, "getQuickVideoPosition(): " + quickPortraitSeekTo);
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && !isRemoving() && !isDetached()) {
                            hideQuickPortraitView(false);
                        }
                    }
                },
                2000);
    }

    /**
     * 接收竖屏数据更新事件，保存首屏视频信息.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdatePortraitDataEvent(UpdatePortraitDataEvent event) {
        // Works on a clone so the event's VideoInfo is not changed; if cloning throws, the
        // original object is used instead.
        try {
            quickVideoInfo = (VideoInfo) event.getVideoInfo().clone();
        } catch (Exception e) {
            quickVideoInfo = event.getVideoInfo();
            LogTools.logVerbose2(TAG, "CloneNotSupportedException: " + e.getMessage());
        }

        // The action url is stashed in preActionUrl and blanked on the stored video;
        // handlePortraitData and onDestroyView restore it.
        if (quickVideoInfo != null
                && quickVideoInfo.getCpCidData() != null
                && quickVideoInfo.getCpCidData().action != null
        ) {
            preActionUrl = quickVideoInfo.getCpCidData().action.url;
            quickVideoInfo.getCpCidData().action.url = "";
        }

        if (quickVideoInfo != null) {
            quickPortraitSeekTo = quickVideoInfo.getCurrentPosition();
            LogTools.logInfo2(TAG, "quickPortraitSeekTo: " + quickPortraitSeekTo);
        }

        // Removing the sticky event stops later subscribers from receiving the same quick video
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 隐藏并释放首屏播放器.
     *
     * @param isNeedSeek 是否让当前播放器跳转到首屏播放器的进度
     */
    @Override
    public void hideQuickPortraitView(boolean isNeedSeek) {
        super.hideQuickPortraitView(isNeedSeek);
        // Acts only while the quick view is visible. It pauses that player and, if asked, seeks
        // the current player to the quick player's position (the long is cast to int). Then it
        // releases the quick player and hides it.
        if (quickPortraitView != null && quickPortraitView.getVisibility() == View.VISIBLE) {
            quickPortraitView.pauseByHost();
            if (isNeedSeek && currentPortraitView != null
                    && quickPortraitView.getPlayContext() != null
                    && quickPortraitView.getCurrentVideoInfo() != null) {
                long currentPosition =
                        quickPortraitView.getCurrentVideoInfo().getCurrentPosition();
                currentPortraitView.getPlayContext().getMediaPlayerApi().seekToAccuratePos((int) currentPosition);
                LogTools.logInfo2(TAG, "hideQuickPortraitView currentPosition: " + currentPosition);
            }
            quickPortraitView.releasePlayer();
            UIHelper.setViewVisibility(quickPortraitView, View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Restores the blanked action url before the view is torn down.
        if (quickVideoInfo != null
                && quickVideoInfo.getCpCidData() != null
                && quickVideoInfo.getCpCidData().action != null
        ) {
            quickVideoInfo.getCpCidData().action.url = preActionUrl;
        }
        super.onDestroyView();
    }

    /**
     * Counts every adapter item, including any loop copies; returns 0 when there is no refresh
     * manager or item list.
     */
    public int getDataCount() {
        if (mRefreshManager != null && mRefreshManager.getAdapterWrapper().getItems() != null) {
            return mRefreshManager.getAdapterWrapper().getItems().size();
        }
        return 0;
    }
}
