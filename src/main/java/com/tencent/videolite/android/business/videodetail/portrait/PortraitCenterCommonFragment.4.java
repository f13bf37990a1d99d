package com.tencent.videolite.android.business.videodetail.portrait;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.data.RequestPageTurnDirection;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.portrait.widget.PortraitLayoutManager;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitFollowGuideMgr;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import java.util.List;

import event.bus.core.EventHub;
import lib.video.core.base.business.page.track.PageTracker;
import lib.video.core.base.business.portrait.detail.scroll.OnPageScrollListener;
import app.videodetail.portrait.PortraitVideoDataCenter;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import login.callback.LoginCallback;
import app.listener.BooleanCallback;
import app.touch.BoolStateSubject;
import app.touch.ToggleListener;
import n.z.h0.a.v2.report.ReportCenter;

public class PortraitCenterCommonFragment extends CommonFragment implements PortraitVideoDataObserver.VideoDataListener, CoCreationIcc {

    public static String TAG;
    public View rootView;
    public ImageView ivBack;
    public Activity mActivity;
    public LoadingMoreModel loadingMoreModel; // 加载更多的 Model
    public SwipeToLoadLayout swipeToLoadLayout;
    public ImpressionRecyclerView recyclerView;
    public RefreshManager mRefreshManager; //刷新管理器
    public CommonEmptyView emptyView; // ui组件
    public PortraitVideoListRequest mFeedListRequest;
    public PortraitView currentPortraitView;
    public PortraitLayoutManager portraitLayoutManager;
    public LoginCallback mLoginCallback;

    // 当前下载 videoList 请求的参数 start
    // 竖屏拉取请求类型
    public int currentMode;
    // 请求下一页的上下文
    public String refreshContext;
    // 拉请求下一页使用的分页参数。
    public String pageContext;
    // 是否还有下一页，1: 有
    public byte hasNextPage;
    // 是否还有前一页，1: 有
    public byte hasPrePage;
    // 当前下载 videoList 请求的参数 end

    // 是否从专辑来
    public boolean isFromCPPage;
    public boolean firstScrollToOtherPos;
    // 专辑页进来的dataKey
    public String initDataKey;
    // 上一次滑动处于的位置
    public int lastPosition;
    // 是否可以左滑
    public boolean leftScrollEnable = false;
    public String currentPlayingVid;
    public boolean isFirstFeedVideoShow;

    public ToggleListener seekBarInterceptListener = null;
    public OnPageScrollListener onPageScrollListener;

    /**
     * Can return null when no PortraitView is current and the first-feed case does not apply.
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

    public int getPortraitDetailFrgHashCode() {
        // Returns -1 when there is no parent. A parent of any other type would make the cast throw
        // ClassCastException.
        Fragment fragment = (PortraitDetailCommonFragment)getParentFragment();
        if (fragment == null) {
            LogTools.logVerbose2(TAG, "showMoreVidListDialog portraitDetailFragment == null");
            return -1;
        }
        return fragment.hashCode();
    }

    /**
     * Prefers the listener of the fragment hosting the current player and falls back to this
     * fragment's own listener.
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
     * currentPortraitView must be non-null here. It is dereferenced even when there is no right
     * fragment.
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

    public void inPictureModeChanged(boolean isInPictureMode) {
        PortraitView viewHolder = currentPortraitView;
        if (viewHolder != null) {
            // Passes the last settled position along with the current video so the view can
            // restore state after the picture mode change.
            viewHolder.onPageChanged(isInPictureMode, portraitLayoutManager, lastPosition, viewHolder.getCurrentVideoInfo());
        }
    }

    public void initDataAndListener() {
        // 统计
        PageTracker.setCurrentPage("page_player_vertical");
        ReportCenter.getReportProvider().setPageId(this, "page_player_vertical");

        // seekBarInterceptListener and mLoginCallback must be assigned before this call, or null
        // observers are registered.
        EventHub.getDefault().register(this);
        PortraitFollowGuideMgr.getInstance().initPortraitFollowGuide();

        BoolStateSubject.getInstance().registerObserver(seekBarInterceptListener);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
    }

    public void initRefreshManager() {
        // The layout manager is tied to this fragment through its hash code.
        portraitLayoutManager = new PortraitLayoutManager(mActivity, hashCode());
        portraitLayoutManager.setCanVerticalScroll(true);
        portraitLayoutManager.setOnPageScrollListener(onPageScrollListener);
        recyclerView.setLayoutManager(portraitLayoutManager);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, 1, 0, 1);
        recyclerView.setNestedScrollingEnabled(false);
        // Set again after initComponents, so the final value is 0 whatever the setup applied in
        // between.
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

            @Override
            public void refreshMoreFail() {
                super.refreshMoreFail();
                // 下拉刷新失败，重置 下拉刷新控件
                if (mRefreshManager != null
                    && mRefreshManager.getListHelper() != null) {
                    // On failure the same rule applies as on success: pull-down stays enabled only
                    // while hasPrePage is 1.
                    mRefreshManager.getSwipeHelper().setRefreshEnabled(hasPrePage == 1);
                }
            }
        };

        // Auto refresh is off, so no load starts until one is triggered. A threshold of 1 starts
        // load-more when one item remains before the end.
        mRefreshManager.withHost(null).setRecyclerView(recyclerView).setSwipeToLoadLayout(swipeToLoadLayout).setLoadingView(getLoadingView()).setRefreshHeader(header).setEmptyView(emptyView).setPullRefreshEnabled(true).setLoadingMoreModel(loadingMoreModel).setLoadMoreThreshold(1).setLoadCallback(loadCallback).setLoadMoreEnabled(true).setAutoRefresh(false).setErrorDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.error_dark, null)).setNoNetDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.no_net_dark, null)).setDataParser(new DataParser() {

            @Override
            public boolean doParseForNetWork(int requestMode, Object resultList, List sourceData, ParseResult parseResult, RequestBuilder requestBuilder, int mode) {
                return PortraitCenterCommonFragment.this.doParseForNetWork(requestMode, resultList, sourceData, parseResult, mode);
            }

            @Override
            public boolean processFailed(ListRefreshHelper listHelper, List<?> currSource, ParseResult parseResult, int mode) {
                PortraitCenterCommonFragment.this.processFailed(listHelper, currSource, parseResult, mode);
                // The fragment hook runs first, and the result still comes from the default
                // handling.
                return super.processFailed(listHelper, currSource, parseResult, mode);
            }

            @Override
            public boolean processSuccess(ListRefreshHelper listHelper, List<?> currSource, List<?> parseData, int mode) {
                preloadVideoList(parseData);
                // Pull-down stays enabled only while hasPrePage is 1, and load-more only while
                // hasNextPage is 1. Both flags are read as they stand when this callback runs.
                mRefreshManager.getSwipeHelper().setRefreshEnabled(hasPrePage == 1);
                mRefreshManager.setCanLoadMore(hasNextPage == 1);
                // Mode 1001 is the forward-page request. Its results go in at the head of the
                // list, and returning true marks them as handled here. Every other mode returns
                // false and is left to the default handling.
                if (1001 == mode) {
                    // 刷新数据，重置下拉刷新控件
                    if (null != mRefreshManager && mRefreshManager.getDataSource() != null) {

                        mRefreshManager.getDataSource().insertAll(0, (List)parseData);

                        RecyclerView.Adapter<?> adapter = listHelper.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemRangeInserted(0, parseData.size());
                        }
                        // 防止LayoutManager出现 Cannot call this method while RecyclerView is computing a layout or scrolling 异常
                        if (!recyclerView.isComputingLayout()) {
                            handleModePull(currSource, parseData);
                        } else {
                            HandlerUtils.postDelayed(() -> {
                                // The fragment may have been torn down during the delay, so both
                                // fields are checked again before use.
                                if (null == mRefreshManager || null == recyclerView) {
                                    return;
                                }
                                handleModePull(currSource, parseData);
                            }, 100L);
                        }
                        // Calls the adapter callback so the fragment's refreshMoreSuccess runs
                        // only after the rows have been inserted and notified.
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
                // Refreshes from the last prepended item to the end of the old rows. For example,
                // with 3 items inserted and currSource holding 10, positions 2 to 8 (a count of 7)
                // are rebound.
                mRefreshManager.getListHelper().getAdapter().notifyItemRangeChanged(parseData.size() - 1, currSource.size() - parseData.size());
            }

            @Override
            public void createHttp(RequestBuilder requestBuilder, int mode) {
                // One request object is created lazily and reused for every mode. Its paging
                // fields are overwritten per mode, and modes other than 1001 to 1003 keep whatever
                // values it last held.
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
                    mFeedListRequest.pageSource = getActivity().getClass().getSimpleName();
                }
                requestBuilder.setPayload(mFeedListRequest);
                // The request is stored under the parent fragment's hash code. With no parent that
                // key is -1.
                PortraitVideoDataCenter.getInstance().setRequest(getPortraitDetailFrgHashCode(), mFeedListRequest);
                LogTools.logInfo2(TAG, "createHttp   mode: " + mode + "   turnDirection: " + mFeedListRequest.turnDirection + "   refreshContext: " + refreshContext + "   hasPrePage: " + hasPrePage + "   pageContext: " + pageContext + "   hasNextPage: " + hasNextPage + "   pageSource: " + mFeedListRequest.pageSource);
            }
        });
        mRefreshManager.initComponents(true);
        recyclerView.setItemViewCacheSize(0);
        // With no item animator, the head inserts and range changes above are applied without
        // animation.
        recyclerView.setItemAnimator(null);
    }

    public void initView() {
        ivBack = rootView.findViewById(R.id.iv_back);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)ivBack.getLayoutParams();
        // Places the back button below the status bar with a 16 dp gap. For example, a 72 px
        // status bar at density 3 gives 72 + 48 = 120 px.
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
            if (ViewCompat.canScrollVertically(parent, -1)) {
                return true;
            }
            return false;
        });

        ivBack.setOnClickListener((view) -> {
            // Only a PortraitDetailCommonActivity host is finished, but the click is always
            // reported.
            if (getActivity() instanceof PortraitDetailCommonActivity) {
                getActivity().finish();
            }
            EventCollector.getInstance().onViewClicked(view);
        });
    }

}
