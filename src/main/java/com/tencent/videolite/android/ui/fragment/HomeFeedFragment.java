/*
 * Home-tab feed page for one channel: it fills a refreshing list from the cache and from the
 * network through mRefreshManager, and keeps live-card booking state, VIP cards, gray theming and
 * feed autoplay in step with login changes, a periodic tick and EventBus events. The lifecycle
 * drives it. onCreate registers the login observers, onCreateView registers on EventBus,
 * initRefreshManager installs the cache proxy and may start the first load, and onResume registers
 * the tick; onStop, onDestroy and onDestroyView undo these. The parse hooks record the first-page
 * items and gray state, and list offset, scroll and header colour go to the parent
 * HomeTabFragment. Delete and uninterested actions find cards by id and act through mZalreZoApi.
 */
package com.tencent.videolite.android.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.circlepage.ui.util.CircleInsertData;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.item.HorizontalCubeIconListItem;
import com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.business.framework.model.item.TVBigVideoItem;
import com.tencent.videolite.android.business.framework.model.item.TVBigVideoListItem;
import com.tencent.videolite.android.business.framework.model.item.TwoActorItemModel;
import com.tencent.videolite.android.business.framework.model.item.VipCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.event.playeruievents.TvGuideViewClosedEvent;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.UninterestedReportRequest;
import com.tencent.videolite.android.datamodel.cctvjce.UninterestedReportResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.feedplayerapi.attachlogic.AttachLayerLiteImpl;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgFeedFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.digest.markdown.DeleteEvent;
import app.ai.digest.markdown.GrayItemHelper;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.account.LoginStateManager;
import app.activity.util.ActivityMonitor;
import ads.impl.BannerAdHelper;
import app.config.flags.AppContextHolder;
import app.common.ObserverHub;
import app.common.notify.RefreshNotifier;
import app.community.feed.AdPreloadHelper;
import app.config.flags.KvConfig;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.model2.SpacerModel;
import app.feed.server.ItemServerInfo;
import app.home.cache.LiveCardParamBuilder;
import app.home.feed.HomeRefreshHelper;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.like.core.extra.LikeMarker;
import app.eventbus.index.log.api.LogHelper;
import app.login.view.LoginExpireDialogs;
import app.pagelist.state.DataParser;
import app.player.callback.HeaderChangeHost;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import app.tick.TickTask;
import app.ui.util.TickManager;
import app.ui.util.UriUtils2;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.lottery.view.LotteryPresenter;
import refresh.ui.api.FeedsCacheSource;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;
import login.callback.LoginCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.cybergarage.R;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feed fragment for a home-tab channel, built on CommonBgFeedFragment. It overrides the base
 * refresh, parse and visibility hooks and reads base state such as mRefreshManager,
 * mFeedFragmentBundleBean, swipe_target, totalDy and inSmoothPage.
 */
public class HomeFeedFragment extends CommonBgFeedFragment {

    public static final String TAG = "HomeFeedFragment";
    /**
     * 15min 刷新数据
     */
    public static final int REFRESH_INTERVAL = 15 * 60 * 1000;
    /**
     * Time in ms of the last refreshMoreSuccess that ran past its smooth-page check. At 0, the
     * second gate in refreshData always passes.
     */
    public long lastRefreshDataTime = 0L;
    /**
     * Time in ms when the fragment was last hidden, set by onFragmentInvisible. While it is 0,
     * refreshData never refreshes.
     */
    public long lastFragmentInVisibleTime = 0L;
    /**
     * Told about detail-fragment transitions: onHide on expand start, onShow on expand end,
     * onRefresh on collapse start and onDestroy on collapse end.
     */
    public LotteryPresenter mDetailExpandListener;
    /**
     * Called from refreshMoreSuccess after mHasLoadDataFinish and lastRefreshDataTime have been
     * updated.
     */
    public LoadFinishListener mOnLoadFinishListener;
    /**
     * Set to true by refreshMoreSuccess. Nothing in this class resets it.
     */
    public boolean mHasLoadDataFinish = false;
    /**
     * Receives the ret value from pulldownRefreshHttpComeback after the base class has handled it.
     */
    public PullPrepareRefreshStartListener mPullPrepareRefreshStartListener;
    /**
     * Set to transparent in refreshSuccess for plain channels, and to each usable colour that
     * onHeaderColorChange receives.
     */
    public int mTitleBarColor;
    /**
     * Makes checkFirstLoad run once per fragment instance, whichever caller reaches it first:
     * initRefreshManager or onFragmentVisible.
     */
    public boolean hasFirstLoad = false;
    /**
     * Top colour the parent tab reads through getDefaultTopColor. It is reset to c2 on view
     * creation and on each refreshSuccess.
     */
    public int mDefaultTopColor;

    /**
     * Registered in onCreate and removed in onDestroy. Each login-state change refreshes the VIP
     * cards and may pause the playing video.
     */
    public LoginStateManager.LoginStateObserver vipCardStatusChangeCb = new LoginStateManager.LoginStateObserver() {
        @Override
        public void onLoginStateChanged() {
            updateVipCard();
        }
    };

    /**
     * Login observer registered with LoginServer from onCreate to onDestroy. It reloads the feed
     * and resyncs the live-card booking state when the account changes.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int resultCode, String msg) {
            LogTools.dispatchAction("SimpleTracer", "HomeFeedFragmentLogin", "Login", "onLogin");
            // Any nonzero result code ends the handler here, so a failed login triggers neither a
            // reload nor a booking-status request.
            if (resultCode != 0) {
                return;
            }
            // Of all channels, only the one with id "510103" reloads its feed (mode 1003) on
            // login. The others only refresh their booking status below.
            if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null
                    && "510103".equals(mFeedFragmentBundleBean.channelItem.id)
                    && mRefreshManager != null) {
                mRefreshManager.requestWithMode(1003);
            }
            // doAfterProcessSuccess runs requestAndUpdateLiveCardBookStatus, which fetches booking
            // status now that a user is logged in.
            doAfterProcessSuccess();
        }

        @Override
        public void onLogout(LoginType type, int resultCode) {
            // With mLastProgress at 0, the next updateProgress that computes a nonzero progress
            // sees a change and reapplies the margin.
            mLastProgress = 0;
            // A fragment in a smooth page keeps its content on logout; every other fragment
            // reloads with mode 1003.
            if (!inSmoothPage && mRefreshManager != null) {
                if (AppContextHolder.isDebug() && mFeedFragmentBundleBean != null
                        && mFeedFragmentBundleBean.channelItem != null) {
                    LogTools.logDebug2("HomeFeedFragment", "onLogout: " + mFeedFragmentBundleBean.channelItem.title);
                }
                mRefreshManager.requestWithMode(1003);
            }
            // A playing video is only paused inside a smooth page and stopped everywhere else.
            if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
                if (inSmoothPage) {
                    mZalreZoApi.pausePlay();
                } else {
                    mZalreZoApi.stopPlay();
                }
            }
            // Booking state belongs to the logged-out account, so the shared map is cleared and
            // the cards are repainted from it.
            HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
            updateBookStatus2LiveCard();
        }

        @Override
        public void onRefresh(LoginType type, int resultCode) {
            LogTools.dispatchAction("SimpleTracer", "HomeFeedFragmentLogin", "Login", "onRefresh");
        }
    };
    /**
     * Id of the latest pid booking-status request. When it is above 0, requestBookStatus cancels
     * that request before sending a new one, so earlier results don't overwrite later ones.
     */
    public int lastBookStatusRequestId;
    /**
     * Same role as lastBookStatusRequestId, but for the programId booking-status request.
     */
    public int lastBookProgramIdStatusRequestId;
    /**
     * Registered with TickManager in onResume and removed in onStop and onDestroy. Each tick
     * recomputes the start time shown on the live cards.
     */
    public TickTask tickCallback = new TickTask() {
        @Override
        public void onTick() {
            updateStartTime2LiveCard();
        }
    };

    public HomeFeedFragment() {
        super();
    }

    public void setOnLoadFinishListener(LoadFinishListener listener) {
        mOnLoadFinishListener = listener;
    }

    public void setDetailExpandListener(LotteryPresenter luckDrawAnimView) {
        mDetailExpandListener = luckDrawAnimView;
    }

    /**
     * Returning true reports that this fragment handles the refresh itself on configuration
     * change; onConfigurationChanged below refreshes the adapter through PlayerLayoutHelper.
     */
    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    /**
     * The runnable reads mZalreZoApi without a null check, so it must be set by the time the
     * delay ends.
     */
    private void autoPlayFeedCard(long delayTime) {
        // Playback resumes only when nothing is playing, so the several callers that schedule this
        // (visibility, load-more success, go-home event) never resume a video that is already
        // running.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mZalreZoApi.isPlaying()) {
                    mZalreZoApi.resumePlayback();
                }
            }
        }, delayTime);
    }

    @Override
    public boolean interceptAutoPlay() {
        // Autoplay is blocked while the top activity is a HomeActivity that still shows its
        // splash. Otherwise the base class decides.
        Activity a = ActivityMonitor.getTopActivity();
        if (a instanceof HomeActivity) {
            if (((HomeActivity) a).isSplashShowing()) {
                return true;
            }
        }
        return super.interceptAutoPlay();
    }

    @Override
    public String getFeedListRqScene() {
        return "home_feed";
    }

    @Override
    public String getPageId() {
        // For a channel id of "100" this yields "page_channel_100". Without a bundle or channel
        // item the result is null.
        return mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null ? "page_channel_" + mFeedFragmentBundleBean.channelItem.id : null;
    }

    @Override
    public void onHeaderOffset(int offset) {
        super.onHeaderOffset(offset);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomeTabFragment) {
            HomeTabFragment parent = (HomeTabFragment) parentFragment;
            if (mFeedFragmentBundleBean != null) {
                parent.onHeaderOffset(offset, mFeedFragmentBundleBean.channelItem);
            }
        }
    }

    /**
     * Runs the runnable on the calling thread. When the fragment is hidden, the runnable schedules
     * itself instead of refreshing.
     */
    public void onHomeFeedSwitch() {
        runnable.run();
    }

    /**
     * Waits for visibility before an active refresh: while fragmentVisible is false, it posts
     * itself again every 1000 ms, and the first run that finds the fragment visible calls
     * onActiveRefresh.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (fragmentVisible) {
                onActiveRefresh();
                LogTools.logDebug2(TAG," runnable fragmentVisible onActiveRefresh");
            } else {
                LogTools.logDebug2(TAG,"HandlerUtils.postDelayed()");
                HandlerUtils.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        updateBookStatus2LiveCard();
        TickManager.register(tickCallback);
        updateVipCard();
    }

    public String getLogTag() {
        return TAG;
    }

    /**
     * The key under which this page's gray state is also stored while it is visible.
     */
    @NonNull
    public String getGrayConfigKey() {
        // This key is passed to handleGrayThemeForNetWork in doParseForNetWork, while
        // doProcessFromCacheSuccess writes the literal "TAB_HOME". A subclass that changes this
        // key leaves the cache path on "TAB_HOME".
        return "TAB_HOME";
    }

    @NonNull
    public FeedsCacheSource createCacheProxy(String channelId) {
        return new HomeFeedCacheProxy(this, mRefreshManager, channelId);
    }

    @Override
    public void initRefreshManager() {
        // The base setup runs first, and the cache proxy is attached before checkFirstLoad, so the
        // first loadFromCache call goes through this channel's proxy.
        super.initRefreshManager();

        if (mRefreshManager != null) {
            if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null && !TextUtils.isEmpty(mFeedFragmentBundleBean.channelItem.id)) {
                FeedsCacheSource cacheProxy = this.createCacheProxy(mFeedFragmentBundleBean.channelItem.id);
                mRefreshManager.setCacheProxy(cacheProxy);
            }
        }
        if(mFeedFragmentBundleBean!=null &&mFeedFragmentBundleBean.channelItem!=null){
            LogTools.logVerbose2("2times", mFeedFragmentBundleBean.channelItem.title+"---initRefreshManager: needReqFeedDataFromNet ="+ needReqFeedDataFromNet);
        }
        // With loadDataOnCreate set, loading starts here. Otherwise it waits for the first
        // onFragmentVisible, which calls checkFirstLoad too.
        if (loadDataOnCreate) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "HomeFeedFragment", "", "first load data");
            checkFirstLoad();
        }
        if (refreshLinearHeader != null && !isFollowOrSnapShotChannel()) {
            // The white refresh animation is used on a background image, framework gray state or
            // happening channel, except on follow or snapshot channels.
            if (hasBackGroundImg() || GrayStateEnum.isFrameworkGray(grayStateEnum) || isHappeningChannel()) {
                refreshLinearHeader.setWhiteAnimationFile();
            }
        }
        if (empty_include != null) {
            empty_include.setBackgroundResource(R.color.white);
        }
    }

    public void checkFirstLoad() {
        // Does nothing before mRefreshManager exists. In that case hasFirstLoad stays false, so a
        // later call can still do the first load.
        if (!hasFirstLoad && mRefreshManager != null) {
            LogTools.logInfo2("FeedCache", "checkFirstLoad channelTitle = " + getChannelTitle()
                    + ",needReqFeedDataFromNet = " + needReqFeedDataFromNet
                    + ",hashCode = " + hashCode());
            mRefreshManager.loadFromCache(new RefreshManager.CacheDataCallback() {
                @Override
                public void onCacheDataReady(List<SimpleModel> datas, Map<String, String> ext) {
                    // Gray state is taken from the cache's "is_gray" extra only when none has been
                    // set yet. It is recorded under mChannelId before doSwitchGray repaints the
                    // page.
                    if (grayStateEnum == null) {
                        grayStateEnum = GrayStateEnum.getState(ext.get("is_gray"));
                        GrayManager.getInstance().setGrayState(mChannelId, grayStateEnum);
                        doSwitchGray();
                    }
                    // The current gray state is applied to every cached item, including when it
                    // was set earlier.
                    GrayItemHelper.applyGrayState(datas, grayStateEnum);
                }
            });
            // The network request (mode 1003) is issued right after the cache load, so the network
            // result follows the cached content.
            if (needReqFeedDataFromNet) {
                mRefreshManager.requestWithMode(1003);
            }
            // Set after both requests have been issued, so the later calls from onFragmentVisible
            // return at once.
            hasFirstLoad = true;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both registrations are undone in onDestroy. They outlive the view, so login changes are
        // seen even while the view is destroyed.
        super.onCreate(savedInstanceState);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        LoginStateManager.getInstance().registerObserver(vipCardStatusChangeCb);
    }

    @Override
    public void onDestroy() {
        // Besides removing the observers and the tick, this clears the refresh time
        // HomeRefreshHelper stored for this channel in refreshSuccess.
        super.onDestroy();
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        LoginStateManager.getInstance().unregisterObserver(vipCardStatusChangeCb);
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            HomeRefreshHelper.getInstance().clearFeedRefreshTime(mFeedFragmentBundleBean.channelItem.id);
        }
        TickManager.remove(tickCallback, false);
    }

    @Override
    public void onDestroyView() {
        // The loop board item is released before the base view teardown. The EventBus unregister
        // pairs with the register at the start of onCreateView.
        if (loopBoardItem != null) {
            loopBoardItem.onDestroy();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetailFragmentExpandStart() {
        super.onDetailFragmentExpandStart();
        if (mDetailExpandListener != null) {
            mDetailExpandListener.onHide();
        }
    }

    @Override
    public void onDetailFragmentExpandEnd() {
        if (mDetailExpandListener != null) {
            mDetailExpandListener.onShow();
        }
    }

    @Override
    public void onDetailFragmentCollapseStart() {
        super.onDetailFragmentCollapseStart();
        if (mDetailExpandListener != null) {
            mDetailExpandListener.onRefresh();
        }
    }

    @Override
    public void onDetailFragmentCollapseEnd() {
        super.onDetailFragmentCollapseEnd();
        if (mDetailExpandListener != null) {
            mDetailExpandListener.onDestroy();
        }
    }

    @Override
    public void onFragmentInvisible(boolean isNotified) {
        // The loop board stops its visible-state work, and the hide time is stored for the
        // refresh-interval check in refreshData.
        super.onFragmentInvisible(isNotified);
        if (loopBoardItem != null) {
            loopBoardItem.invisible();
        }
        lastFragmentInVisibleTime = System.currentTimeMillis();
    }

    @Override
    public void onFragmentVisible(boolean isNotified) {
        super.onFragmentVisible(isNotified);
        // When totalDy is 0 (list at the top), the tab background is not pushed again.
        if (totalDy != 0) {
            updateHomeTabBg();
        }
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
        checkFirstLoad();
        refreshData(isNotified);

        // The check waits 500 ms, which gives the feed time to bind before
        // postTvGuideViewClosedEventIfNeed inspects the TV list items.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                postTvGuideViewClosedEventIfNeed();
            }
        }, 500L);

        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            PageIdProvider.setCurrentPageId(getPageId());
            ReportCenter.getReportProvider().setPageId(this, getPageId());
        }

        long autoPlayDelayTime;
        // The delay comes from KvConfig as a string, and a parse failure falls back to 500 ms. A
        // value of "800" gives 800 ms; a null or non-numeric value throws and gives 500.
        String playDelayStr = KvConfig.autoPlayDelayMs.getValue();
        try {
            autoPlayDelayTime = Long.parseLong(playDelayStr);
        } catch (Exception e) {
            autoPlayDelayTime = 500;
            e.printStackTrace();
        }
        autoPlayFeedCard(autoPlayDelayTime);
    }

    /**
     * Refreshes only for a notified visibility change and only when both gates pass. Hidden 10 min
     * (600000 ms) is below the 900000 ms interval, so it returns; hidden 20 min with the last
     * successful load 30 min ago continues.
     */
    private void refreshData(boolean isNotified) {
        if (!isNotified) {
            return;
        }
        long nowInVisibleTime = System.currentTimeMillis();
        // refresh only after the fragment has been hidden for at least the interval
        if (lastFragmentInVisibleTime == 0 || nowInVisibleTime - lastFragmentInVisibleTime < REFRESH_INTERVAL) {
            return;
        }
        // Second gate: time since the last successful load-more. When lastRefreshDataTime is 0 the
        // gap is the whole epoch offset, so this gate passes.
        long nowWithoutSuccessfulRefreshInterval = System.currentTimeMillis() - lastRefreshDataTime;
        if (nowWithoutSuccessfulRefreshInterval < REFRESH_INTERVAL) {
            return;
        }
        // The request is posted, so smooth-page mode, the activity and visibility are checked
        // again when it runs, because any of them can change in between. Mode 1001 is the same
        // mode onActiveRefresh uses.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (inSmoothPage) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (mIsFragmentVisibility && mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1001);
                }
            }
        });
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();

        if (mRefreshManager != null) {
            ((SimpleAdapter) mRefreshManager.getContentProxy().getAdapter()).addOnViewHolderListener(new SimpleAdapter.ViewHolderListener() {
                @Override
                public void onViewCreated(RecyclerView.ViewHolder viewHolder, int viewType) {
                    View view = viewHolder.itemView;
                    if (view instanceof HeaderChangeHost) {
                        ((HeaderChangeHost) view).setOnChangeHeaderListener(onChangeHeaderListener);
                    }
                }

                @Override
                public void onViewBound(RecyclerView.ViewHolder viewHolder, int viewType) {
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (swipe_target != null && mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            // Normal channels get a transparent list so the page background shows through.
            // Happening, follow and snapshot channels get a white list.
            if (!isHappeningChannel() && !ChannelItemListWrapper.isFollowOrSnapShotChannel(mFeedFragmentBundleBean.channelItem.id)) {
                LogTools.logDebug2(TAG, "onCreateView: not is Happening or isFollow  TRANSPARENT");
                swipe_target.setBackgroundColor(Color.TRANSPARENT);
            } else {
                LogTools.logDebug2(TAG, "onCreateView: is Happening or isFollow  white");
                swipe_target.setBackgroundColor(Color.WHITE);
            }
        }

        mDefaultTopColor = getResources().getColor(R.color.c2);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Subscribe
    public void onBookStateChangedEvent(SearchBookStateChangedEvent booked) {
        if (isDetached() || isRemoving() ||
                getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (booked == null || TextUtils.isEmpty(booked.dataKey)) {
            return;
        }
        // The whole key is lowercased before lookup, so parameter names match in any case, and the
        // extracted id is lowercase too. For example, "...?PID=AbC" yields "abc". "program_id" is
        // tried first and "pid" second.
        String dataKey = booked.dataKey.toLowerCase();
        String programId = UriUtils2.getQueryValue(dataKey, "program_id");
        if (TextUtils.isEmpty(programId)) {
            programId = UriUtils2.getQueryValue(dataKey, "pid");
        }
        if (!TextUtils.isEmpty(programId)) {
            // An isBookedOrCanceled of 0 is stored as status 2, and any other value as 1. The
            // change goes to the shared status center before the cards are repainted.
            int status = booked.isBookedOrCanceled == 0 ? 2 : 1;
            HomeLiveCardBookStatusCenter.updateFromUserClick(programId, status);
            updateBookStatus2LiveCard();
        }
    }

    /**
     * Every VipCardItem in the feed redraws itself. A playing video is then unselected and its
     * cover shown. Callers are onResume and the login-state observer.
     */
    private void updateVipCard(){
        ArrayList<SimpleItem> list = getFeedData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SimpleItem item = list.get(i);
            if (item instanceof VipCardItem) {
                VipCardItem vipCardItem = (VipCardItem) item;
                vipCardItem.refreshCardView();
            }
        }
        if(mZalreZoApi.isPlaying()){
            //暂停当前视频并显示封面
            mZalreZoApi.onPageUnselected();
            mZalreZoApi.showCover();
        }
    }

    private void updateStartTime2LiveCard() {
        ArrayList<SimpleItem> list = getFeedData();
        if (list == null || list.size() == 0) {
            return;
        }
        // Live cards get the current time in whole seconds. For example, 12345 ms becomes 12 s by
        // integer division.
        long nowSeconds = System.currentTimeMillis() / 1000;
        for (int i = 0; i < list.size(); i++) {
            SimpleItem item = list.get(i);
            if (item instanceof LiveCardBookApi) {
                LiveCardBookApi apiItem = (LiveCardBookApi) item;
                apiItem.updateStartTime(nowSeconds);
            }
        }
    }

    /**
     * Cards don't receive status values. Each LiveCardBookApi item re-reads its own state, so any
     * change must go into HomeLiveCardBookStatusCenter before this runs.
     */
    private void updateBookStatus2LiveCard() {
        ArrayList<SimpleItem> list = getFeedData();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SimpleItem item = list.get(i);
            if (item instanceof LiveCardBookApi) {
                LiveCardBookApi apiItem = (LiveCardBookApi) item;
                apiItem.updateLiveCardBookStatus();
            }
        }
    }

    private void requestAndUpdateLiveCardBookStatus() {
        // When logged in, LiveCardParamBuilder groups the feed's live-card ids under "pid" and
        // "programId", and each group gets its own request. When logged out, there is nothing to
        // request, so the stored state is cleared instead.
        if (LoginServer.getInstance().isLoggedIn()) {
            HashMap<String, ArrayList<String>> map = LiveCardParamBuilder.collectLiveCardIds(getFeedData());
            if (map != null && map.size() > 0) {
                ArrayList<String> pid_list = map.get("pid");
                if (pid_list != null) {
                    requestBookStatus(pid_list);
                }
                ArrayList<String> program_list = map.get("programId");
                if (program_list != null) {
                    requestProgramIdBookStatus(program_list);
                }
            }
        } else {
            HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
            updateBookStatus2LiveCard();
        }
    }

    private void requestBookStatus(ArrayList<String> pids) {
        // An empty list sends nothing and leaves any earlier request running. A failed request
        // changes nothing on the cards.
        if (pids == null || pids.size() == 0) {
            return;
        }
        if (lastBookStatusRequestId > 0) {
            HttpEngine.cancel(lastBookStatusRequestId);
        }
        lastBookStatusRequestId = HomeLiveCardBookRequestUtil.requestBookStatus(
                pids, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
                    @Override
                    public void onResult(Map<String, Integer> result) {
                        dispatchBookStatus2LiveCard(result);
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void requestProgramIdBookStatus(ArrayList<String> program_list) {
        // Mirrors requestBookStatus for program ids. It has its own request id, so the two
        // requests never cancel each other.
        if (program_list == null || program_list.size() == 0) {
            return;
        }
        if (lastBookProgramIdStatusRequestId > 0) {
            HttpEngine.cancel(lastBookProgramIdStatusRequestId);
        }
        lastBookProgramIdStatusRequestId = HomeLiveCardBookRequestUtil.requestProgramBookStatus(
                program_list, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
                    @Override
                    public void onResult(Map<String, Integer> result) {
                        dispatchBookStatus2LiveCard(result);
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    /**
     * Shared result handler for both booking requests. A null or empty map does nothing; otherwise
     * the results are merged into the status center with updateFromNet and the cards are
     * repainted.
     */
    final void dispatchBookStatus2LiveCard(Map<String, Integer> dispatch_map) {
        if (dispatch_map == null || dispatch_map.size() == 0) {
            return;
        }
        HomeLiveCardBookStatusCenter.updateFromNet(dispatch_map);
        updateBookStatus2LiveCard();
    }

    @Override
    public void pulldownRefreshHttpComeback(int ret) {
        super.pulldownRefreshHttpComeback(ret);
        if (mPullPrepareRefreshStartListener != null) {
            mPullPrepareRefreshStartListener.onPullRefreshHttpBack(ret);
        }
        // Clearing boolCache forgets which TV list items already posted TvGuideViewClosedEvent, so
        // after a pull-down refresh postTvGuideViewClosedEventIfNeed can post again for the same
        // instance flags.
        if (KvConfig.boolCache != null) {
            KvConfig.boolCache.clear();
        }
    }

    public boolean hasLoadDataFinish() {
        return mHasLoadDataFinish;
    }

    @Override
    public void refreshFail(int requestMode, DataParser.ParseResult parseResult) {
        super.refreshFail(requestMode, parseResult);
        if (AppContextHolder.isDebug() && mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            LogTools.logDebug2("HomeFeedFragment", "refreshFail run: " + mFeedFragmentBundleBean.channelItem.title);
        }
    }

    @Override
    public void refreshMoreSuccess() {
        if (inSmoothPage) {
            LogTools.logInfo2("HomeFeedFragment", "refreshMoreSuccess inSmoothPage = true");
            return;
        }
        if (AppContextHolder.isDebug() && mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            LogTools.logDebug2("HomeFeedFragment", "refreshMoreSuccess: " + mFeedFragmentBundleBean.channelItem.title);
        }
        super.refreshMoreSuccess();

        if (mRefreshManager != null) {
            // The content has just changed, so the current data builder is pushed through the
            // manager again before the listeners and autoplay act on it.
            mRefreshManager.notifyDataBuilderChanged(mRefreshManager.getDataBuilder());
        }
        mHasLoadDataFinish = true;
        // This timestamp feeds the second gate in refreshData, so a refresh on becoming visible
        // waits at least REFRESH_INTERVAL after a successful load.
        lastRefreshDataTime = System.currentTimeMillis();
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinish();
        }

        long autoPlayDelayTime;
        String playDelayStr = KvConfig.autoPlayDelayMs.getValue();
        try {
            autoPlayDelayTime = Long.parseLong(playDelayStr);
        } catch (Exception e) {
            autoPlayDelayTime = 500;
            e.printStackTrace();
        }
        autoPlayFeedCard(autoPlayDelayTime);
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
    }

    @Override
    public void refreshSuccess() {
        super.refreshSuccess();
        mDefaultTopColor = getResources().getColor(R.color.c2);
        Fragment parent = getParentFragment();
        if (parent instanceof HomeTabFragment) {
            final HomeTabFragment tabFragment = (HomeTabFragment) parent;
            if (noLoopItem() && !hasBackGround()&&!ChannelItemListWrapper.isFollowOrSnapShotChannel(mFeedFragmentBundleBean.channelItem.id)) {
                mTitleBarColor = Color.TRANSPARENT;
                mDefaultTopColor = getResources().getColor(R.color.c2);
                if (isHappeningChannel()) {
                    mDefaultTopColor = getResources().getColor(R.color.color_1F58B4);
                }
                if (getUserVisibleHint() && isCurrentVisible(tabFragment)) {
                    tabFragment.updateHomeFeedTopColor(this);
                }
            }
            if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
                // Tab-hosted refreshes record a per-channel refresh time, which onDestroy clears,
                // and notify RefreshNotifier listeners. Other hosts skip both.
                HomeRefreshHelper.getInstance().recordRefreshTime(mFeedFragmentBundleBean.channelItem.id);
            }
            RefreshNotifier.notifyRefresh();
        }
        // After a refresh the list counts as back at the top: progress is reset, and when totalDy
        // is 0 the margin is reapplied without animation.
        mCurrentProgress = 0.0f;
        if (totalDy == 0) {
            updateMargin(false);
        }

        if (singleFeedScrollListener != null) {
            singleFeedScrollListener.manualCheckCondition(swipe_target);
        }
    }

    private boolean isCurrentVisible(HomeTabFragment tabFragment) {
        // True only when the tab's current channel id equals this fragment's channel id. Any
        // missing tab, channel or bundle gives false.
        if (tabFragment != null && tabFragment.mCurrentChannelItem != null) {
            if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
                return tabFragment.mCurrentChannelItem.id.equals(mFeedFragmentBundleBean.channelItem.id);
            }
        }
        return false;
    }

    @Override
    public boolean doParseForNetWork(int requestType,
                                     Object response,
                                     List adapterData,
                                     DataParser.ParseResult parseResult,
                                     RequestBuilder requestBuilder,
                                     int mode) {
        boolean ret = super.doParseForNetWork(requestType,
                response,
                adapterData,
                parseResult,
                requestBuilder,
                mode);
        if (AppContextHolder.isDebug() && mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            LogTools.logDebug2("HomeFeedFragment", "doParseForNetWork: list.size " + adapterData.size() + " title : " + mFeedFragmentBundleBean.channelItem.title);
        }
        if (ret && response != null) {
            // For modes 1001, 1004 and 1003 the adapter data is kept as firstPageItems, and the
            // response's data keys and gray theme are processed under getGrayConfigKey. Other
            // modes skip this but still get the gray state below.
            if (mode == 1001 || mode == 1004 || mode == 1003) {
                try {
                    // The cast fails for a List that is not an ArrayList. That failure is logged
                    // and firstPageItems keeps its previous value.
                    firstPageItems = (ArrayList) adapterData;
                } catch (Exception e) {
                    LogTools.logVerbose2("HomeFeedFragment", "firstPageItems: " + e.getMessage());
                }
                ResponseData resp = (ResponseData) response;
                handleItemDataKey(resp);
                handleGrayThemeForNetWork(getGrayConfigKey(), resp);
            }
            GrayItemHelper.applyGrayState(adapterData, grayStateEnum);
        }
        return ret;
    }

    @Override
    public boolean doProcessFromCacheSuccess(
            ListRefreshHelper listRefreshHelper,
            List<?> datas,
            List<?> adapterDatas,
            int requestType,
            Map<String, String> extra) {
        if (grayStateEnum == null) {
            grayStateEnum = GrayStateEnum.getState(extra.get("is_gray"));
            GrayManager.getInstance().setGrayState(mChannelId, grayStateEnum);
            if (mIsFragmentVisibility) {
                GrayManager.getInstance().setGrayState("TAB_HOME",
                        grayStateEnum);
            }
        }
        GrayItemHelper.applyGrayState(adapterDatas, grayStateEnum);
        doSwitchGray();
        return super.doProcessFromCacheSuccess(listRefreshHelper, datas, adapterDatas, requestType, extra);
    }

    @Override
    public void doAfterProcessSuccess() {
        requestAndUpdateLiveCardBookStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        TickManager.remove(tickCallback, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(LikeMarker params) {
        if (getUserVisibleHint() && mRefreshManager != null) {
            mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
        }
    }

    public String getChannelTitle() {
        // Falls back to an empty string, so log lines built from it never show "null".
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            return mFeedFragmentBundleBean.channelItem.title;
        }
        return "";
    }

    public int getDefaultTopColor() {
        return mDefaultTopColor;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter is refreshed for the new configuration unless the activity is in
        // player-screen style. An active login-expiry dialog is dismissed.
        if (mRefreshManager != null && !PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
            PlayerLayoutHelper.refreshAdapter(getActivity(), mRefreshManager.getAdapter());
        }
        if (LoginExpireDialogs.isLoginDialogActive()) {
            LoginExpireDialogs.dismissDialog();
        }
    }

    /**
     * Looks only at children currently attached to swipe_target and returns the first
     * LoopBoardView. It returns null when the list is missing or no loop board is on screen.
     */
    public LoopBoardView getShowingLoopBoard() {
        if (swipe_target == null) {
            return null;
        }
        for (int i = 0; i < swipe_target.getChildCount(); i++) {
            View view = swipe_target.getChildAt(i);
            if (view instanceof LoopBoardView) {
                return (LoopBoardView) view;
            }
        }
        return null;
    }

    @Override
    public void onActiveRefresh() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (AttachLayerLiteImpl.isAnimating) {
                    return;
                }
                handleNestedScroll();

                if (swipe_target != null) {
                    swipe_target.scrollToPosition(0);
                }
                if (mZalreZoApi != null && mZalreZoApi.isPlaying() && !inSmoothPage) {
                    mZalreZoApi.stopPlay();
                }
                updateLoopBgProgress(0);
                if (totalDy != 0) {
                    totalDy = 0;
                    updateHomeTabBg();
                }
                // A smooth page still scrolls to the top and resets the offset above, but never
                // issues the network request.
                if (inSmoothPage) {
                    return;
                }
                if (mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1001);
                }
            }
        });
    }

    // hook for subclasses, does nothing here
    public void handleNestedScroll() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mRefreshManager != null) {
            mRefreshManager.setCacheAllowed(true);
        }
        updateMargin(true);
    }

    /**
     * The attach-style margin applies only when the first real view is a loop board and there is
     * neither a background nor a perspective loop. A loop-board feed with a background, for
     * example, takes the fixed-margin branch instead.
     */
    public void updateMargin(boolean animated) {
        boolean isFirstIsLoopBoardView = realFirstViewIsLoop();
        boolean hasBg = hasBackGround();
        boolean hasPerspectiveLoop = hasPerspectiveLoop();
        if (isFirstIsLoopBoardView && !hasBg && !hasPerspectiveLoop) {
            updateAttachMargin(animated);
        } else {
            UIHelper.setMargins(swipe_to_load_layout, -100, swipeLayoutTopMargin, -100, -100);
        }
        LogTools.logDebug2(TAG," isLoopBoardView : " + isFirstIsLoopBoardView+" hasBackGround: "+hasBg +" hasPerspectiveLoop: "+hasPerspectiveLoop);

    }

    public void updateProgress() {
        // The progress is stored in mCurrentProgress first. The margin is redone only when it
        // differs from mLastProgress, so two calls that both compute 0.5 update once.
        float progress = mCurrentProgress = getModifyProgress();
        if (mLastProgress == progress) {
            return;
        }
        updateMargin(true);
        mLastProgress = mCurrentProgress;
    }

    @Override
    public void updateHomeTabBg() {
        Fragment parent = getParentFragment();
        if (parent instanceof HomeTabFragment) {
            HomeTabFragment tabFragment = (HomeTabFragment) parent;
            if (mFeedFragmentBundleBean != null) {
                tabFragment.onScrolled(totalDy, mFeedFragmentBundleBean.channelItem);
            }
        }
    }

    public int getTitleBarColor() {
        return mTitleBarColor;
    }

    @Override
    public void onHeaderColorChange(int titleBarColor, boolean animated) {
        if (titleBarColor != Color.TRANSPARENT && titleBarColor != ColorUtils.INVALID) {
            mTitleBarColor = titleBarColor;
            if (!animated) {
                System.currentTimeMillis();
            }
            setHeadSpaceViewColor(Color.TRANSPARENT);
            if (fragmentVisible && mWillSelect && mOnLoopColorChangeListener != null) {
                mOnLoopColorChangeListener.onHeaderVisibilityChanged(titleBarColor, animated);
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
        super.onItemClick(viewHolder, position, id);
        onItemClicks(viewHolder, position, id);
    }

    public void onItemClicks(RecyclerView.ViewHolder viewHolder, int position, int id) {
        // The HomeActivity is marked as clicked before any null check, so every item click counts.
        // requireActivity throws when the fragment is not attached.
        FragmentActivity activity = requireActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).userHadClickedTab = true;
        }
        if (viewHolder == null || swipe_target == null) {
            return;
        }
        Object tag = viewHolder.itemView.getTag();
        // Only TwoActorItemModel tags are handled. The clicked container id picks the left or
        // right actor, whose action is dispatched and whose container is tagged "account_bar" for
        // reporting.
        if (tag instanceof TwoActorItemModel) {
            Object originData = ((TwoActorItemModel) tag).mOriginData;
            if (originData != null) {
                ONATwoActorItem oneTwoActor = (ONATwoActorItem) originData;
                if (id == com.example.evvivo.R.id.left_container) {
                    FollowActorItem actorItem = oneTwoActor.leftActor;
                    if (actorItem != null && actorItem.actorItem != null) {
                        if (actorItem.actorItem.action != null) {
                            ActionUtils.dispatchAction(viewHolder.itemView.getContext(), actorItem.actorItem.action);
                            View leftAccount = viewHolder.itemView.findViewById(com.example.evvivo.R.id.left_container);
                            ReportCenter.getReportProvider().setElementId(leftAccount, "account_bar");
                            // For type 2 actors the red-dot flag is cleared on the model, and
                            // notifyItemChanged rebinds the row so the dot disappears.
                            if (actorItem.actorItem.type == 2) {
                                actorItem.actorItem.hasRedHot = 0;
                            }
                            swipe_target.getAdapter().notifyItemChanged(position);
                        }
                    }
                } else if (id == com.example.evvivo.R.id.right_container) {
                    FollowActorItem actorItem = oneTwoActor.rightActor;
                    if (actorItem != null && actorItem.actorItem != null) {
                        if (actorItem.actorItem.action != null) {
                            ActionUtils.dispatchAction(viewHolder.itemView.getContext(), actorItem.actorItem.action);
                            View rightAccount = viewHolder.itemView.findViewById(com.example.evvivo.R.id.right_container);
                            ReportCenter.getReportProvider().setElementId(rightAccount, "account_bar");
                            if (actorItem.actorItem.type == 2) {
                                actorItem.actorItem.hasRedHot = 0;
                            }
                            swipe_target.getAdapter().notifyItemChanged(position);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first LoopBoardItem is woken. It is also kept in loopBoardItem, which
     * onFragmentInvisible and onDestroyView use later.
     */
    public void onLoopItemViewVisible() {
        ArrayList<SimpleItem> list = getFeedData();
        if (list == null || list.size() <= 0) {
            return;
        }
        for (SimpleItem item : list) {
            if (item instanceof LoopBoardItem) {
                loopBoardItem = (LoopBoardItem) item;
                loopBoardItem.onVisible();
                break;
            }
        }
    }

    /**
     * 资源 item 可见时刷新该 item
     **/
    public void onCubeIconItemViewVisible() {
        ArrayList<SimpleItem> simpleItems = null;
        HorizontalCubeIconListItem cubeIconItem = null;
        int position = -1;
        // The list is read from the data builder's content items rather than getFeedData. Only the
        // first HorizontalCubeIconListItem is rebound, at its index; position stays -1 only when
        // none exists, and then nothing is notified.
        if (mRefreshManager != null && mRefreshManager.getDataBuilder() != null &&
                mRefreshManager.getDataBuilder().getContentItems() != null) {
            simpleItems = mRefreshManager.getDataBuilder().getContentItems();
            if (simpleItems != null && simpleItems.size() > 0) {
                for (int i = 0; i < simpleItems.size(); i++) {
                    SimpleItem simpleItem = simpleItems.get(i);
                    if (simpleItem instanceof HorizontalCubeIconListItem) {
                        cubeIconItem = (HorizontalCubeIconListItem) simpleItem;
                        position = i;
                        break;
                    }
                }
            }
        }
        if (cubeIconItem != null && mRefreshManager != null) {
            mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEventMethod(DeleteEvent params) {
        if (params == null) {
            return;
        }
        if (!TextUtils.isEmpty(params.uploadId)) {
            // 投稿
            deleteCardByUploadId(params.uploadId);
        } else if (!TextUtils.isEmpty(params.postId)) {
            // 发帖
            deleteCardByPostId(params.postId);
        }
    }

    /**
     * Looks up the card's index; deleteCardByPosition returns early for -1. Drafts stored under
     * this uploadId are removed afterwards.
     */
    public void deleteCardByUploadId(String uploadId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder != null &&
                !Utils.isEmpty(simpleDataBuilder.getContentItems())) {
            int position = getPositionByUploadId(simpleDataBuilder, uploadId);
            deleteCardByPosition(position);
            CircleInsertData.deleteDraftsByUploadId(uploadId);
        }
    }

    /**
     * Same lookup by post id. Unlike the upload path, it removes no drafts by id here.
     */
    public void deleteCardByPostId(String postId) {
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder != null &&
                !Utils.isEmpty(simpleDataBuilder.getContentItems())) {
            int position = getPositionByPostId(simpleDataBuilder, postId);
            deleteCardByPosition(position);
        }
    }

    /**
     * A negative index or empty list does nothing. A video card gives its vid and an image card
     * its uploadId. When that vid is playing, playback stops and seekTo(position) waits for the
     * ObserverHub deactivation; otherwise seekTo runs at once. Drafts for uploadId follow, with an
     * empty uploadId for video cards.
     */
    public void deleteCardByPosition(int position) {
        if (position < 0) {
            return;
        }
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null) {
            return;
        }
        SimpleItem deleteItem = simpleDataBuilder.getItem(position);
        String vid = "";
        String uploadId = "";
        if (deleteItem instanceof CommunityCircleVideoCardItem) {
            CommunityCircleVideoCardItemModel deleteModel = (CommunityCircleVideoCardItemModel) deleteItem.getModel();
            if (!TextUtils.isEmpty(deleteModel.getVid())) {
                vid = deleteModel.getVid();
            }
        } else if (deleteItem instanceof CommunityCircleImageCardItem) {
            CommunityCircleImageCardItemModel deleteModel = (CommunityCircleImageCardItemModel) deleteItem.getModel();
            uploadId = deleteModel.getUploadId();
        }
        if (mZalreZoApi != null) {
            if (!TextUtils.isEmpty(vid)
                    && mZalreZoApi.getPlaySession() != null
                    && mZalreZoApi.getPlaySession().getPlayerInfo() != null
                    && !TextUtils.isEmpty(mZalreZoApi.getPlaySession().getPlayerInfo().vid)
                    && vid.equals(mZalreZoApi.getPlaySession().getPlayerInfo().vid)) {
                ObserverHub.obtain().addObserver(new ObserverHub.Observer2() {
                    @Override
                    public void onActivated() {
                    }

                    @Override
                    public void onDeactivated() {
                        // The observer removes itself on its first deactivation, so seekTo runs
                        // once for this delete.
                        ObserverHub.obtain().removeObserver(this);
                        mZalreZoApi.seekTo(position);
                    }

                });
                mZalreZoApi.stopPlay();
            } else {
                mZalreZoApi.seekTo(position);
            }
        }

        CircleInsertData.deleteDraftsByUploadId(uploadId);
    }

    /**
     * Linear search over video, image and mock-video cards for the first card whose non-empty
     * upload id equals uploadId. It returns -1 when none matches.
     */
    private int getPositionByUploadId(SectionedItemList home, String uploadId) {
        List<SimpleItem> tempDatas = home.getContentItems();
        for (int i = 0; i < tempDatas.size(); i++) {
            SimpleItem item = home.getItem(i);
            if (item instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel model = (CommunityCircleVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId()) &&
                        model.getUploadId().equals(uploadId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel model = (CommunityCircleImageCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId()) &&
                        model.getUploadId().equals(uploadId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel model = (CommunityCircleMockVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(model.getUploadId()) &&
                        model.getUploadId().equals(uploadId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Checks only video and image cards and reads postId from their origin data. It returns the
     * first match, or -1.
     */
    private int getPositionByPostId(SectionedItemList home, String postId) {
        List<SimpleItem> tempDatas = home.getContentItems();
        for (int i = 0; i < tempDatas.size(); i++) {
            SimpleItem item = home.getItem(i);
            if (item instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel model = (CommunityCircleVideoCardItemModel) item.getModel();
                ONACommunityCircleVideoCardItem mOriginData = (ONACommunityCircleVideoCardItem) model.mOriginData;
                if (mOriginData.content.postId
                        .equals(postId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel model = (CommunityCircleImageCardItemModel) item.getModel();
                ONACommunityCircleImageCardItem mOriginData = (ONACommunityCircleImageCardItem) model.mOriginData;
                if (mOriginData.content.postId
                        .equals(postId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns null without a manager or when the content list is empty, so the delete helpers need
     * no emptiness check of their own. The adapter must be a SimpleAdapter.
     */
    private SectionedItemList getSimpleDataBuilder() {
        if (mRefreshManager == null) {
            return null;
        }
        SectionedItemList home = ((SimpleAdapter) mRefreshManager.getContentProxy().getAdapter()).getDataBuilder();
        if (Utils.isEmpty(home.getContentItems())) {
            return null;
        }
        return home;
    }

    public void setPullPrepareStart(PullPrepareRefreshStartListener listener) {
        mPullPrepareRefreshStartListener = listener;
    }

    public interface PullPrepareRefreshStartListener {
        /**
         * 下拉正式刷新http回包
         */
        public void onPullRefreshHttpBack(int ret);
    }

    /**
     * Lets a host learn when a load-more has finished. It is called from refreshMoreSuccess.
     */
    public interface LoadFinishListener {
        public void onLoadFinish();
    }

    @Override
    public void onRefreshMoreLoading() {
        BannerAdHelper.getInstance().hideBanner();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRefreshManager != null) {
            boolean isShowingLoadingProxy = mRefreshManager.isRefreshViewVisible();
            outState.putBoolean("LOADING_SHOWING", isShowingLoadingProxy);
            LogTools.logDebug2("2times", "onSaveInstanceState-->loading proxy is showing?" + isShowingLoadingProxy);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Bundle.getBoolean returns false for a missing key, so a state saved without a
            // manager restores nothing.
            boolean isLoadingProxyVisible = savedInstanceState.getBoolean("LOADING_SHOWING");
            LogTools.logDebug2("2times", "onViewStateRestored-->loading proxy need restore visible to " + isLoadingProxyVisible);
            if (mRefreshManager != null && isLoadingProxyVisible) {
                LogTools.logDebug2("2times", "onViewStateRestored-->then hide loading proxy ");
                mRefreshManager.setRefreshViewVisible(false);
            }
        }
    }

    @Override
    public void handleModel(ItemServerInfo model) {
        super.handleModel(model);
        AdPreloadHelper.prefetchModelAds(model);
    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        // Only the settled idle state triggers the TV guide check. Dragging and settling don't.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.postTvGuideViewClosedEventIfNeed();
        }
    }

    /**
     * Finds the first TVBigVideoListItem whose bottom operation view is visible and posts
     * TvGuideViewClosedEvent for its player key once per instance flag. The search stops at that
     * item, even when it already posted. Without KvConfig.boolCache, a fresh map is used each
     * time, so nothing is remembered and the event posts on every call.
     */
    private void postTvGuideViewClosedEventIfNeed() {
        ArrayList<SimpleItem> list = getFeedData();
        if (list == null || list.size() <= 0) {
            return;
        }
        for (SimpleItem item : list) {
            if (item instanceof TVBigVideoListItem) {
                TVBigVideoListItem tvBigVideoListItem = (TVBigVideoListItem) item;
                if (tvBigVideoListItem.getCurBottomOperationViewVisible()) {
                    Map<String, Boolean> boolCache = KvConfig.boolCache != null ? KvConfig.boolCache : new HashMap<>();
                    if (!boolCache.containsKey(tvBigVideoListItem.getInstanceFlag())) {
                        boolCache.put(tvBigVideoListItem.getInstanceFlag(), true);
                        EventBus.getDefault().post(new TvGuideViewClosedEvent(tvBigVideoListItem.getPlayerDataKey()));
                    }
                    break;
                }
            }
        }
    }

    /**
     * reportParams is the item's impression parameters followed directly by interestedValue. For
     * example, "p" and "q" give "pq", and a non-TVBigVideoItem gives "" + interestedValue. The
     * response's errCode and errMsg are logged, and failures get only the base handling.
     */
    private void reportUninterestedItem(int position, String interestedValue) {
        String reportParam = "";
        if (mRefreshManager != null && mRefreshManager.getDataBuilder() != null) {
            SimpleItem item = mRefreshManager.getDataBuilder().getItem(position);
            if (item instanceof TVBigVideoItem) {
                ONATVBigVideoItem model = (ONATVBigVideoItem) item.getModel();
                if (model != null && model.impression != null) {
                    reportParam = model.impression.reportParams;
                }
            }
        }
        UninterestedReportRequest request = new UninterestedReportRequest();
        request.reportParams = reportParam + interestedValue;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int id, RequestData data, ResponseData result) {
                super.onSuccess(id, data, result);
                if (result.getResult() instanceof UninterestedReportResponse) {
                    LogHelper.logInfo(TAG, ((UninterestedReportResponse) result.getResult()).errCode
                            + ((UninterestedReportResponse) result.getResult()).errMsg);
                }
            }

            @Override
            public void onFailure(int id, RequestData data, ResponseData fail, Throwable cause) {
                super.onFailure(id, data, fail, cause);
            }
        }).getRequestType();
    }

    /**
     * With showConfirm, the uninterested report and toast wait until ObserverHub reports
     * deactivation after playback stops. Without it, no report is sent, only the toast. Nothing at
     * all happens when mZalreZoApi is null.
     */
    public void removeUninsterestedItem(int position,
                                        boolean showConfirm, String confirmText) {
        if (mZalreZoApi != null) {
            if (showConfirm) {
                // The observer removes itself on its first deactivation, so the report, the seek
                // and the toast happen once per removal.
                ObserverHub.obtain().addObserver(new ObserverHub.Observer2() {
                    @Override
                    public void onActivated() {
                    }

                    @Override
                    public void onDeactivated() {
                        ObserverHub.obtain().removeObserver(this);
                        reportUninterestedItem(position, confirmText);
                        mZalreZoApi.seekTo(position);
                        ToastHelper.showShortToastRes(mContext, com.pelvania.yangshipin.app.androidp.R.string.feed_uninsterested_tip);
                    }

                });
                // The observer is added before stopPlay, so it is registered by the time the
                // deactivation is reported.
                mZalreZoApi.stopPlay();
            } else {
                mZalreZoApi.seekTo(position);
                ToastHelper.showShortToastRes(mContext, com.pelvania.yangshipin.app.androidp.R.string.feed_uninsterested_tip);
            }
        }
    }

    @Subscribe
    public void onGoHomeEvent(SpacerModel bean) {
        if (getUserVisibleHint()) {
            long autoPlayDelayTime;
            String playDelayStr = KvConfig.autoPlayDelayMs.getValue();
            try {
                autoPlayDelayTime = Long.parseLong(playDelayStr);
            } catch (Exception e) {
                autoPlayDelayTime = 500;
                e.printStackTrace();
            }
            autoPlayFeedCard(autoPlayDelayTime);
        }
    }


}
