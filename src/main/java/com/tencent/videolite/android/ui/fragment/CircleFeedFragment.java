/*
 * Shows a feed of community circle cards. It builds a FeedListRequest for each request mode and
 * turns each FeedListResponse into list models in doParseForNetWork. Mode 1003 starts the first
 * load in onActivityCreated, 1001 is a pull-down refresh and 1002 loads the next page;
 * refreshContext and pageContext carry paging state from one response into the next request. Join
 * callbacks and EventBus events (delete, user label, home, preview exit) change the adapter's
 * SectionedItemList in place and redraw single rows, and login changes reload one channel.
 * Observers are registered in onCreate and onCreateView and removed in onDestroy and
 * onDestroyView, and playback resumes after visibility changes and refreshes.
 */
package com.tencent.videolite.android.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.split.SplitSupportTask;
import app.config.flags.KvConfig;
import app.feed.model2.SpacerModel;
import app.feed.model2.UserLabelHolder;
import app.ai.digest.markdown.DeleteEvent;
import app.ai.digest.markdown.JoinedCircleMerger;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.activity.util.ActivityMonitor;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import login.callback.LoginCallback;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.community.feed.AdPreloadHelper;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;
import app.join.listener.JoinListener;
import app.join.listener.WeakJoinListener;
import app.common.ObserverHub;
import n.z.h0.a.v2.report.ReportCenter;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.circlepage.ui.util.CircleInsertData;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.CircleInfoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.JoinedCircleInfoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.JoinedCircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACircleInfoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAJoinedCircleInfoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;
import com.tencent.videolite.android.joinimpl.JoinImpl;
import com.tencent.videolite.android.ui.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on state inherited from ZalreZoFragment: mRefreshManager, mZalreZoApi,
 * mFeedFragmentBundleBean, refreshContext, pageContext and swipe_target are used here but never
 * created here.
 */
public class CircleFeedFragment extends ZalreZoFragment {

    public static final String TAG = "CircleFeedFragment";
    /**
     * Scroll offset; onActiveRefresh resets it to 0 when it scrolls the list back to the top.
     */
    public int totalDy = 0;
    /**
     * Holds the request most recently built by createCustomFeedRequest and is replaced on every
     * call, so it reflects only the latest mode.
     */
    public FeedListRequest mFeedListRequest;
    /**
     * Channel name from the "channel_name" argument. The login callback compares it to "我的圈子" with
     * the literal as receiver, so a null name simply fails the check. It stays empty when
     * shouldInitCustomData() skips reading arguments.
     */
    public String name = "";

    /**
     * Set to true in onFragmentVisible and to false in onFragmentInvisible. Join callbacks touch
     * the joined-circle card only while it is true.
     */
    public boolean mFragmentVisiable;
    // 动态检测下发的card数据里是否有JoinedCircleInfoCardModel
    public boolean mHasJoinedCircleInfoCardModel;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives longer than the view. Each
     * branch checks mRefreshManager for null before using it.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errCode, String msg) {
            // 仅在登录成功时处理
            if (errCode != 0) {
                // A non-zero errCode means the login did not succeed, so the feed is left
                // unchanged.
                return;
            }
            if (mRefreshManager != null) {
                // Only the channel named exactly "我的圈子" is reloaded, using mode 1003, which sends
                // empty paging contexts tagged init_loading.
                if ("我的圈子".equals(name)) {
                    mRefreshManager.requestWithMode(1003);
                }
            }
        }

        @Override
        public void onLogout(LoginType loginType, int errCode) {
            // Logout reloads the same channel as login does, then also stops a card that is
            // playing.
            if (mRefreshManager != null) {
                if ("我的圈子".equals(name)) {
                    mRefreshManager.requestWithMode(1003);
                }
            }
            // Playback stops on logout whatever the channel name is.
            if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
                mZalreZoApi.stopPlay();
            }
        }

        @Override
        public void onRefresh(LoginType loginType, int errCode) {

        }
    };
    /**
     * Receives join-state changes from the join service through joinListenerWrapper. Success and
     * data updates rebuild the joined-circle card with refresh false, so an emptied list is only
     * redrawn. Fail and sync instead re-read the cache for one circle and redraw its info card.
     */
    public JoinListener joinListener = new JoinListener() {
        @Override
        public void joinSuccess(String circleId, int state) {
            // Hidden fragments skip the work. So do feeds whose first ten items held no
            // JoinedCircleInfoCardItem, because they have nothing to update.
            if (mFragmentVisiable && mHasJoinedCircleInfoCardModel) {
                updateJoinedCircleInfoCardItem(false);
            }
        }

        @Override
        public void dataUpdateSuccess() {
            super.dataUpdateSuccess();
            if (mFragmentVisiable && mHasJoinedCircleInfoCardModel) {
                updateJoinedCircleInfoCardItem(false);
            }
        }

        @Override
        public void joinFail(String circleId, int state) {
            // Copies the cached JoinCacheBean state for circleId into the matching
            // CircleInfoCardItemModel and redraws that row.
            notifyState(circleId);
        }

        @Override
        public void syncUpdateUI(String circleId, int state) {
            notifyState(circleId);
        }
    };
    /**
     * The join service is given this wrapper, not joinListener itself. onDestroyView must remove
     * this same instance.
     */
    public WeakJoinListener joinListenerWrapper = new WeakJoinListener(joinListener);

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            // The page id has the form "page_circle_<channel id>", for example page_circle_12 for
            // channel 12. It is set both globally and on the report provider, before
            // traverseExposure runs at the end of this method.
            PageIdProvider.setPageId("page_circle_" + mFeedFragmentBundleBean.channelItem.id);
            ReportCenter.getReportProvider()
                    .setPageId(this, "page_circle_" + mFeedFragmentBundleBean.channelItem.id);
        }
        // Called with true: if merging local join state empties a list that had entries, the feed
        // is re-requested with mode 1003. This runs before mFragmentVisiable is set, so it does
        // not depend on that flag.
        if (mHasJoinedCircleInfoCardModel) {
            updateJoinedCircleInfoCardItem(true);
        }
        mFragmentVisiable = true;

        String strDelay = KvConfig.autoPlayDelayMs.get();
        try {
            Long.parseLong(strDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only schedules the resume for 500 ms later. traverseExposure on the next line runs at
        // once, before playback resumes.
        autoPlayFeedCard(500);
        ReportCenter.getReportProvider().traverseExposure();
    }

    /**
     * 不可见的时候
     */
    @Override
    public void onFragmentInvisible(boolean visibleBefore) {
        super.onFragmentInvisible(visibleBefore);
        // Once cleared, join callbacks leave the joined-circle card alone until the fragment is
        // visible again.
        mFragmentVisiable = false;
    }

    @Subscribe
    public void onGoHomeEvent(SpacerModel event) {
        // Only the fragment the user can see resumes playback. The delay comes from
        // KvConfig.autoPlayDelayMs: "800" gives 800 ms, while "abc" or null throws inside the try
        // and keeps the 500 ms default.
        if (getUserVisibleHint()) {
            String strDelay = KvConfig.autoPlayDelayMs.get();
            long delay = 500;
            try {
                delay = Long.parseLong(strDelay);
            } catch (Exception e) {
                e.printStackTrace();
            }
            autoPlayFeedCard(delay);

        }
    }

    @Subscribe
    public void onUpdateUserLabelItemEvent(UserLabelHolder event) {
        // Events with no label are dropped. Otherwise every matching card gets its current-user
        // badges replaced.
        if (event != null && event.label != null) {
            updateUserLabelData(event.label);
        }
    }

    @Subscribe
    public void onExitAEImagePreviewActivityEvent(SplitSupportTask event) {
        // Redraws the whole list once the event arrives, unless the activity is in player-screen
        // style.
        refreshCardsIfNeeded();
    }

    /**
     * Posts a delayed task that resumes playback only when nothing is playing, so repeated calls
     * do not restart a running video. The task dereferences mZalreZoApi directly, so that field
     * must be set by the time the task runs.
     */
    private void autoPlayFeedCard(long delay) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mZalreZoApi.isPlaying()) {
                    mZalreZoApi.resumePlayback();
                }
            }
        }, delay);
    }

    @Override
    public void refreshMoreSuccess() {
        // The callback registered in onActivityCreated also calls this, so each completed refresh
        // schedules a resume 500 ms later.
        super.refreshMoreSuccess();
        String strDelay = KvConfig.autoPlayDelayMs.get();
        try {
            Long.parseLong(strDelay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        autoPlayFeedCard(500);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Caching is enabled before the first request, which uses mode 1003: empty paging contexts
        // and refresh_type init_loading.
        mRefreshManager.setCacheAllowed(true);
        mRefreshManager.requestWithMode(1003);
        // Of the hooks in this adapter, only refreshMoreSuccess does extra work. The two failure
        // hooks are empty, and loadMoreSuccess only defers to its parent.
        mRefreshManager.requesting2(new LoadCallbackAdapter() {
            @Override
            public void refreshMoreSuccess(List results) {
                CircleFeedFragment.this.refreshMoreSuccess();
                // 每次刷新后，检测下发的数据里是否有加入圈子推荐容器
                mHasJoinedCircleInfoCardModel = false;
                if (mRefreshManager != null && mRefreshManager.getDataSource() != null
                        && mRefreshManager.getDataSource().getContentItems() != null) {
                    // Only the first ten content items are scanned. A list of 25 checks indices 0
                    // to 9 and a list of 4 checks 0 to 3, so a JoinedCircleInfoCardItem further
                    // down leaves the flag false.
                    int size = Math.min(
                            10,
                            mRefreshManager.getDataSource().getContentItems().size());
                    for (int i = 0; i < size; i++) {
                        SimpleItem simpleItem = mRefreshManager.getDataSource().getItem(i);
                        // There is no break, so scanning goes on after a match. The flag only
                        // moves from false to true inside the loop.
                        if (simpleItem != null && simpleItem instanceof JoinedCircleInfoCardItem) {
                            mHasJoinedCircleInfoCardModel = true;
                        }
                    }
                }
            }

            @Override
            public void refreshMoreFail(int errorCode, DataParser.ParseResult result) {
            }

            @Override
            public void loadMoreFail() {
            }

            @Override
            public void loadMoreSuccess(List results) {
                super.loadMoreSuccess(results);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The join listener follows the view's lifetime: it is added here and removed in
        // onDestroyView, so a recreated view adds it again exactly once.
        JoinManager.getJoinService().addListener(joinListenerWrapper);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the login observer is registered, so name is already set when
        // a login callback compares it.
        loadFromArguments();
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        // This registration serves every @Subscribe method in the class and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void loadFromArguments() {
        // mContext is set even when custom data takes over. In that case mFeedFragmentBundleBean
        // and name keep whatever values they already had.
        mContext = getActivity();
        if (shouldInitCustomData()) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The keys must match the ones the creator of the fragment used. A value of another
            // type under either key throws ClassCastException at the cast.
            mFeedFragmentBundleBean = (FeedFragmentBundleBean) arguments.get("key_feed_bundle_bean");
            name = (String) arguments.get("channel_name");
        }
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    /**
     * Sets only channelId and an empty clientContextMap; createCustomFeedRequest fills in the
     * paging fields. channelItem is dereferenced without a check, so it must be non-null whenever
     * the bundle bean is.
     */
    public FeedListRequest createFeedListRequest(int mode) {
        FeedListRequest feedListRequest = new FeedListRequest();
        if (mFeedFragmentBundleBean != null) {
            feedListRequest.channelId = mFeedFragmentBundleBean.channelItem.id;
        }
        feedListRequest.clientContextMap = new HashMap<String, String>();
        return feedListRequest;
    }

    /**
     * 解析数据
     *
     * @param errCode          服务器错误
     * @param dataList         已经build好的Section数据
     * @param result           parser里面的数据
     * @param mRequestBuilder  网络加载modal
     * @param mLastRequestMode 类型
     * @return true 更新成功，false更新失败
     */
    @Override
    public boolean doParseForNetWork(int errCode, Object o, List dataList, DataParser.ParseResult result, RequestBuilder mRequestBuilder,
                                     int mLastRequestMode) {
        // A non-zero errCode returns false with success false and leaves errorCode and errorMsg as
        // they were.
        if (errCode == 0) {
            ResponseData data = (ResponseData) o;
            // The payload must be a ResponseData whose result is a FeedListResponse, or the casts
            // throw ClassCastException.
            FeedListResponse response = (FeedListResponse) data.getResult();
            if (response.errCode == 0) {
                // Paging contexts are stored per mode. Modes 1001 and 1003 keep both, while 1002
                // keeps only pageContext, so a load-more does not move the point the next
                // pull-down starts from.
                if (mLastRequestMode == 1001) {
                    refreshContext = response.paging.refreshContext;
                    pageContext = response.paging.pageContext;
                } else if (mLastRequestMode == 1002) {
                    pageContext = response.paging.pageContext;
                } else if (mLastRequestMode == 1003) {
                    refreshContext = response.paging.refreshContext;
                    pageContext = response.paging.pageContext;
                }
                // Load-more stays enabled only when hasNextPage is exactly 1.
                mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
                // Empty data counts as success only at the end of a load-more (hasNextPage 0 in
                // mode 1002), which leaves the list as it is. Any other empty response reports
                // -2000 with errorType 1; for example, mode 1003 with no data gives -2000.
                if (Utils.isEmpty(response.data)) {
                    if (response.paging.hasNextPage == 0 && mLastRequestMode == 1002) {
                        result.success = true;
                        return true;
                    } else {
                        result.success = false;
                        result.errorCode = -2000;
                        result.errorMsg = "暂无数据";
                        result.errorType = 1;
                        return false;
                    }
                }
                for (int i = 0; i < response.data.size(); i++) {
                    TemplateItem item = response.data.get(i);
                    // Each TemplateItem is turned into a model by doParseItem, and null results
                    // are skipped.
                    ItemServerInfo items = doParseItem(mRefreshManager.getPageConfig(), item);
                    if (items != null) {
                        // groupId becomes the server id and duplicate == 1 lets the item repeat.
                        // Video and image card models also get their label shown.
                        items.setServerId(item.groupId);
                        items.setAllowDuplicate(item.duplicate == 1);
                        if (items instanceof CommunityCircleVideoCardItemModel) {
                            ((CommunityCircleVideoCardItemModel) items).setShowLabel(true);
                        } else if (items instanceof CommunityCircleImageCardItemModel) {
                            ((CommunityCircleImageCardItemModel) items).setShowLabel(true);
                        }
                        dataList.add(items);
                        // Ads for the model are prefetched right after it is added to dataList.
                        AdPreloadHelper.prefetchModelAds(items);
                    }
                }
                // If every template parsed to null, dataList is empty. This repeats the empty-data
                // rule but reports -2001, so the two cases can be told apart by errorCode.
                if (dataList.size() == 0) {
                    if (response.paging.hasNextPage == 0 && mLastRequestMode == 1002) {
                        result.success = true;
                        return true;
                    } else {
                        result.success = false;
                        result.errorCode = -2001;
                        result.errorMsg = "暂无数据";
                        result.errorType = 1;
                        return false;
                    }
                }
            } else {
                // Server-side error: errorCode takes the response's errCode and errorMsg appends
                // it. For example, errMsg "busy" with errCode 5 gives "busy errorcode=5".
                // errorType 2 sets it apart from the empty-data cases.
                result.success = false;
                result.errorCode = response.errCode;
                result.errorMsg = response.errMsg + " errorcode=" + result.errorCode;
                result.errorType = 2;
                return false;
            }
            result.success = true;
        } else {
            result.success = false;
            return false;
        }

        return true;
    }

    /**
     * Scans in order and returns the index of the first video or image card whose original data
     * has content.postId equal to postId, or -1 if none does. Other card types are passed over.
     * equals is called on the card's value, so each card of these types needs a non-null content
     * and postId.
     */
    private int getPositionByPostId(SectionedItemList dataList, String postId) {
        for (int index = 0; index < dataList.getContentItems().size(); index++) {
            SimpleItem simpleItem = dataList.getItem(index);
            if (simpleItem instanceof CommunityCircleVideoCardItem) {
                if (((ONACommunityCircleVideoCardItem) ((CommunityCircleVideoCardItemModel) simpleItem.getModel()).mOriginData).content.postId.equals(postId)) {
                    return index;
                }
            } else if (simpleItem instanceof CommunityCircleImageCardItem) {
                if (((ONACommunityCircleImageCardItem) ((CommunityCircleImageCardItemModel) simpleItem.getModel()).mOriginData).content.postId.equals(postId)) {
                    return index;
                }
            }

        }

        return -1;
    }

    /**
     * Works like getPositionByPostId but compares upload ids and also covers mock video cards.
     * Cards with an empty upload id never match, so an empty or null uploadId returns -1.
     */
    private int getPositionByUploadId(SectionedItemList dataList, String uploadId) {
        for (int index = 0; index < dataList.getContentItems().size(); index++) {
            SimpleItem simpleItem = dataList.getItem(index);
            if (simpleItem instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel model = ((CommunityCircleVideoCardItemModel) simpleItem.getModel());
                if (!TextUtils.isEmpty(model.getUploadId()) && model.getUploadId().equals(uploadId)) {
                    return index;
                }
            } else if (simpleItem instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel model = ((CommunityCircleImageCardItemModel) simpleItem.getModel());
                if (!TextUtils.isEmpty(model.getUploadId()) && model.getUploadId().equals(uploadId)) {
                    return index;
                }
            } else if (simpleItem instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel model = ((CommunityCircleMockVideoCardItemModel) simpleItem.getModel());
                if (!TextUtils.isEmpty(model.getUploadId()) && model.getUploadId().equals(uploadId)) {
                    return index;
                }
            }
        }

        return -1;
    }

    /**
     * 删除指定位置的卡片，若该卡片正在播放则先停止播放再删除
     *
     * @param position 卡片位置
     */
    public void deleteCardByPosition(int position) {
        // Negative positions, such as the -1 returned by the lookup helpers, return at once. There
        // is no upper bound check, so position must lie inside the list.
        if (position < 0) {
            return;
        }
        SectionedItemList dataList = getSimpleDataBuilder();
        if (dataList == null) {
            return;
        }

        SimpleItem simpleItem = (SimpleItem) dataList.getItem(position);
        String vid = "";
        String uploadId = "";
        // A video card contributes its vid and an image card its upload id. Other card types leave
        // both empty.
        if (simpleItem instanceof CommunityCircleVideoCardItem) {
            CommunityCircleVideoCardItemModel model = ((CommunityCircleVideoCardItemModel) simpleItem.getModel());
            vid = !TextUtils.isEmpty(model.getVid()) ? model.getVid() : "";
        } else if (simpleItem instanceof CommunityCircleImageCardItem) {
            CommunityCircleImageCardItemModel model = ((CommunityCircleImageCardItem) simpleItem).getModel();
            uploadId = model.getUploadId();
        }
        if (mZalreZoApi != null) {
            // When the card's vid equals the vid of the current play session, playback is stopped
            // first. The observer waits for onDeactivated, removes itself so it runs only once,
            // and then calls seekTo(position). Any other card goes to seekTo straight away.
            if (!TextUtils.isEmpty(vid) && mZalreZoApi.getPlaySession() != null && mZalreZoApi.getPlaySession().getPlayerInfo() != null && !TextUtils.isEmpty(mZalreZoApi.getPlaySession().getPlayerInfo().vid) && vid.equals(mZalreZoApi.getPlaySession().getPlayerInfo().vid)) {
                ObserverHub.obtain().addObserver(new ObserverHub.Observer2() {
                    @Override
                    public void onDeactivated() {
                        ObserverHub.obtain().removeObserver(this);
                        mZalreZoApi.seekTo(position);
                    }

                    @Override
                    public void onActivated() {
                    }
                });
                mZalreZoApi.stopPlay();
            } else {
                mZalreZoApi.seekTo(position);
            }
        }
        // Runs for every card type. For a video card uploadId is still the empty string here.
        CircleInsertData.deleteDraftsByUploadId(uploadId);
    }

    public void deleteCardByPostId(String postId) {
        SectionedItemList dataList = getSimpleDataBuilder();
        // Does nothing on an empty list. A postId that is not in the list resolves to -1, which
        // deleteCardByPosition ignores.
        if (dataList == null || Utils.isEmpty(dataList.getContentItems())) {
            return;
        }
        deleteCardByPosition(getPositionByPostId(dataList, postId));
    }

    public void deleteCardByUploadId(String uploadId) {
        // Same flow as deleteCardByPostId, keyed by upload id instead, so mock video cards can be
        // found as well.
        SectionedItemList dataList = getSimpleDataBuilder();
        if (dataList == null || Utils.isEmpty(dataList.getContentItems())) {
            return;
        }
        deleteCardByPosition(getPositionByUploadId(dataList, uploadId));
        CircleInsertData.deleteDraftsByUploadId(uploadId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEventMethod(DeleteEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.uploadId)) {
            deleteCardByUploadId(event.uploadId);
        } else if (!TextUtils.isEmpty(event.postId)) {
            deleteCardByPostId(event.postId);
        }
    }

    @Override
    public Object createCustomFeedRequest(int mode) {
        mFeedListRequest = createFeedListRequest(mode);
        if (mode == 1001) {
            mFeedListRequest.refreshContext = refreshContext;
            mFeedListRequest.pageContext = "";
            JoinImpl.fetchAllCircles();
        } else if (mode == 1002) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = pageContext;
        } else if (mode == 1003) {
            JoinImpl.fetchAllCircles();
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = "";
        }
        if (mFeedListRequest.clientContextMap == null) {
            mFeedListRequest.clientContextMap = new HashMap<>();
        }
        // Any mode other than 1001 or 1002, including 1003, is tagged init_loading.
        if (mode == 1002) {
            mFeedListRequest.clientContextMap.put("refresh_type", "load_more");
        } else if (mode == 1001) {
            mFeedListRequest.clientContextMap.put("refresh_type", "pull_down");
        } else {
            mFeedListRequest.clientContextMap.put("refresh_type", "init_loading");
        }
        return mFeedListRequest;
    }

    /**
     * 圈子加入状态变化后，更新对应圈子卡片的加入状态
     *
     * @param circleId 圈子id
     */
    private void notifyState(String circleId) {
        // Reads the list through getSimpleDataBuilder, so an empty list comes back as null and the
        // method returns.
        SectionedItemList dataList = getSimpleDataBuilder();

        if (dataList == null) {
            return;
        }

        for (int i = 0; i < dataList.getContentItems().size(); i++) {
            SimpleItem simpleItem = (SimpleItem) dataList.getContentItems().get(i);
            Object model = simpleItem.getModel();
            if (model instanceof CircleInfoCardItemModel) {
                CircleInfoCardItemModel circleInfoCardItemModel = (CircleInfoCardItemModel) model;
                if (((ONACircleInfoCardItem) circleInfoCardItemModel.mOriginData).cirlceItem == null) {
                    return;
                }
                String id = ((ONACircleInfoCardItem) circleInfoCardItemModel.mOriginData).cirlceItem.circleId;
                // Only a non-empty circleId equal to the card's circleId matches, and several
                // cards for the same circle are each updated.
                if (!TextUtils.isEmpty(circleId) && circleId.equals(id)) {
                    JoinCacheBean bean = JoinManager.getJoinService().findEntry(circleId);
                    // With no cached entry the card is left unchanged. A cached state of 0 also
                    // sets joinTimestamp to "1天" before the row is redrawn.
                    if (bean != null) {
                        ((ONACircleInfoCardItem) circleInfoCardItemModel.mOriginData).cirlceItem.joined = bean.state;
                        if (bean.state == 0) {
                            ((ONACircleInfoCardItem) circleInfoCardItemModel.mOriginData).cirlceItem.joinTimestamp = "1天";
                        }
                        mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(i);
                    }
                }
            }
        }
    }

    private SectionedItemList getSimpleDataBuilder() {
        // Returns the adapter's SectionedItemList, or null when it has no content items, so a
        // caller's null check also covers an empty list. The adapter must be a SimpleAdapter or
        // the cast throws.
        SectionedItemList dataList = ((SimpleAdapter) mRefreshManager.getContentProxy().getAdapter()).getDataBuilder();

        if (Utils.isEmpty(dataList.getContentItems())) {
            return null;
        }

        return dataList;
    }

    private void refreshCardsIfNeeded() {
        // A full redraw. Every link in the chain is null-checked, and the redraw is skipped while
        // PlayerLayoutHelper reports player-screen style for the activity.
        if (mRefreshManager != null && mRefreshManager.getContentProxy() != null && mRefreshManager.getContentProxy().getAdapter() != null &&
                !PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
            mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置变化时，刷新界面
        refreshCardsIfNeeded();
    }

    /**
     * 更新“加入圈子推荐”容器里的数据
     *
     * @param refresh 已加入圈子列表变为空时是否重新请求数据
     */
    private void updateJoinedCircleInfoCardItem(boolean refresh) {
        // Posted through HandlerUtils so the work runs after the current callback has returned.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                SectionedItemList dataList = getSimpleDataBuilder();
                if (dataList == null) {
                    return;
                }

                for (int i = 0; i < dataList.getContentItems().size(); i++) {
                    Object model = ((SimpleItem) dataList.getContentItems().get(i)).getModel();
                    // Models that are not ONAJoinedCircleInfoCardItem are skipped. The first one
                    // that is ends the loop through the break below, even when its itemList is
                    // null.
                    if (model == null || !(model instanceof ONAJoinedCircleInfoCardItem)) {
                        continue;
                    }
                    ArrayList<JoinedCircleItem> circleList = ((ONAJoinedCircleInfoCardItem) model).itemList;
                    if (circleList != null) {
                        // needSync records whether the list had entries before the merge.
                        // mergeWithLocal must change circleList in place, because its size is read
                        // again afterwards.
                        boolean needSync = circleList.size() != 0;
                        JoinedCircleMerger.getInstance().mergeWithLocal(circleList);
                        // Example: 3 entries merged down to 0 with refresh true reloads with mode
                        // 1003. The same change with refresh false, or a list that was already
                        // empty, only redraws row i.
                        if (refresh && needSync && circleList.size() == 0) {
                            // 已加入圈子列表由有内容变成无内容，重新请求数据
                            mRefreshManager.requestWithMode(1003);
                        } else {
                            // 否则只刷新该卡片
                            mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(i);
                        }
                    }
                    break;
                }
            }
        });
    }

    // 根据动态打上的徽章，更新
    private void updateUserLabelData(UserLabelItem userLabelItem) {
        // For each video, image or mock video card, finds the first
        // ONACommunityComponentHeaderItem in its component map. If that header's personId is the
        // KvConfig.userId, its badges are replaced by userLabelItem alone and the row is redrawn.
        SectionedItemList dataList = getSimpleDataBuilder();
        if (dataList == null || Utils.isEmpty(dataList.getContentItems())) {
            return;
        }
        for (int index = 0; index < dataList.getContentItems().size(); index++) {
            SimpleItem simpleItem = dataList.getItem(index);
            if (simpleItem instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel model = ((CommunityCircleVideoCardItemModel) simpleItem.getModel());
                for (String key : model.getComponentListJavaObj().keySet()) {
                    Object obj = model.getComponentListJavaObj().get(key);
                    if (obj instanceof ONACommunityComponentHeaderItem) {
                        // break, not continue: when the first header belongs to someone else, or
                        // userId is empty, the rest of that card's map is not searched.
                        if (KvConfig.userId.get().isEmpty() || !KvConfig.userId.get().equals(((ONACommunityComponentHeaderItem) obj).personId)) {
                            break;
                        }

                        // A null badge list is created and an existing one is cleared, so
                        // afterwards the header holds exactly one label.
                        if (((ONACommunityComponentHeaderItem) obj).userLabelItems == null) {
                            ((ONACommunityComponentHeaderItem) obj).userLabelItems = new ArrayList<>();
                        } else {
                            ((ONACommunityComponentHeaderItem) obj).userLabelItems.clear();
                        }

                        ((ONACommunityComponentHeaderItem) obj).userLabelItems.add(userLabelItem);
                        mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(index);
                        break;
                    }
                }
            } else if (simpleItem instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel model = ((CommunityCircleImageCardItemModel) simpleItem.getModel());
                for (String key : model.getComponentListJavaObj().keySet()) {

                    Object obj = model.getComponentListJavaObj().get(key);
                    if (obj instanceof ONACommunityComponentHeaderItem) {
                        if (KvConfig.userId.get().isEmpty() || !KvConfig.userId.get().equals(((ONACommunityComponentHeaderItem) obj).personId)) {
                            break;
                        }
                        if (((ONACommunityComponentHeaderItem) obj).userLabelItems == null) {
                            ((ONACommunityComponentHeaderItem) obj).userLabelItems = new ArrayList<>();
                        } else {
                            ((ONACommunityComponentHeaderItem) obj).userLabelItems.clear();
                        }

                        ((ONACommunityComponentHeaderItem) obj).userLabelItems.add(userLabelItem);
                        mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(index);
                        break;
                    }
                }
            } else if (simpleItem instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel model = ((CommunityCircleMockVideoCardItemModel) simpleItem.getModel());
                for (String key : model.getComponentListJavaObj().keySet()) {
                    Object obj = model.getComponentListJavaObj().get(key);
                    if (obj instanceof ONACommunityComponentHeaderItem) {
                        if (KvConfig.userId.get().isEmpty() || !KvConfig.userId.get().equals(((ONACommunityComponentHeaderItem) obj).personId)) {
                            break;
                        }

                        if (((ONACommunityComponentHeaderItem) obj).userLabelItems == null) {
                            ((ONACommunityComponentHeaderItem) obj).userLabelItems = new ArrayList<>();
                        } else {
                            ((ONACommunityComponentHeaderItem) obj).userLabelItems.clear();
                        }

                        ((ONACommunityComponentHeaderItem) obj).userLabelItems.add(userLabelItem);
                        mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(index);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pass the same wrapper instance that onCreateView added.
        JoinManager.getJoinService().removeListener(joinListenerWrapper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate.
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    /**
     * 主动刷新：列表回到顶部并重新请求数据
     */
    @Override
    public void onActiveRefresh() {
        // Scrolling to the top, resetting totalDy and the mode 1001 request run together in one
        // posted task. Mode 1001 sends the saved refreshContext tagged pull_down.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (swipe_target != null) {
                    swipe_target.scrollToPosition(0);
                }
                totalDy = 0;
                if (mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1001);
                }
            }
        });
    }

    @Override
    public String getPageId() {
        // Uses the same page id format as onFragmentVisible, and returns an empty string when no
        // channel is known.
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            return "page_circle_" + mFeedFragmentBundleBean.channelItem.id;
        }
        return "";
    }

    @Override
    public boolean interceptAutoPlay() {
        // Blocks auto-play while the top activity is a HomeActivity still showing its splash;
        // otherwise the parent class decides.
        Activity topActivity = ActivityMonitor.getTopActivity();
        if (topActivity instanceof HomeActivity && ((HomeActivity) topActivity).isSplashShowing()) {
            return true;
        }
        return super.interceptAutoPlay();

    }
}
