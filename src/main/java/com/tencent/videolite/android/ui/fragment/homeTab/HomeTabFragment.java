/*
 * Hosts the home screen's channel strip and the swipeable feed pages under it, keeping the
 * selected indicator, the visible page, the header colours and the per-channel side effects in
 * step. Channel data usually arrives twice: first from a locally stored default list, then from
 * the presenter's network request. Each pass rebuilds the indicator models, the fragment class
 * list and the per-page argument bundles before switchIndicator selects a position.
 * switchIndicator is the shared path for indicator clicks, pager swipes, argument restores and
 * event-bus refreshes. A self-rescheduling runnable polls channel red dots until the view is
 * destroyed.
 */
package com.tencent.videolite.android.ui.fragment.homeTab;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.api.TabFragmentIcc;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.business.regions.ChangeRegionScene;
import com.tencent.videolite.android.business.regions.RegionCodeCache;
import com.tencent.videolite.android.business.regions.Regions;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.IndicatorModel;
import com.tencent.videolite.android.data.model.item.IndicatorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.fragment.HomeFeedFragment;
import com.tencent.videolite.android.ui.fragment.HomeSnapShotFeedFragment;
import com.tencent.videolite.android.ui.fragment.RegionFeedFragment;
import com.tencent.videolite.android.ui.fragment.WebFeedFragment;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgFeedFragment;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgTabFragment;
import com.tencent.videolite.android.ui.view.HomeTabHeaderView;
import com.tencent.videolite.android.util.ChannelAdUtil;

import java.util.ArrayList;
import java.util.List;

import ads.impl.BannerAdHelper;
import app.common.model.ABTestReporter;
import app.config.flags.KvConfig;
import app.player.callback.HeaderChangeListener;
import app.feed.model2.ChannelRegionState;
import app.feed.model2.SpacerModel;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.ViewThemeSwitcher;
import app.personalcenter.placeholder.PersonalCenterHelper;
import app.route2.ActionUtils;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.videodetail.holder.BareHolder;
import app.player.model.ChannelList;
import model.StateInfo;
import com.tencent.videolite.android.basicapi.helper.ViewPostUtils;
import app.net.util.NetworkUtil;
import app.activity.util.ActivityMonitor;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.eventbus.index.log.api.LogHelper;
import n.z.h0.a.lottery.view.LotteryPresenter;
import n.z.h0.a.lottery.view.LotteryView;
import app.home.feed.ChannelListMerger;
import app.home.feed.GrayStateHolder;
import app.home.feed.HomeRefreshHelper;
import app.home.feed.TabReporter;
import app.home.reddot.TabRedDotManager;
import n.z.h0.a.v2.report.ForegroundTracker;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;
import n.z.h0.a.share.ScreenShotShareHelper;

import org.cybergarage.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the pager's page-change listener, the feed pages' pull-refresh callback and the
 * presenter's view, so pager callbacks, feed callbacks and network results all end up in the same
 * selection and colour methods below.
 */
public class HomeTabFragment extends CommonBgTabFragment
        implements ViewPager.OnPageChangeListener,
                HomeFeedFragment.PullPrepareRefreshStartListener,
                HomeTabContract.HomeTabView,
                TabFragmentIcc {
    public static final String TAG = "HomeTabFragment";
    public static final int IS_H5_FEED = 1;
    /**
     * Seconds the channel-sort tip bubble stays on screen. setEdit turns it into milliseconds, and
     * showEditLayout overwrites it with the value passed in (5 from initView).
     */
    public int guideTime = 3; // s
    /** 信息流预加载数量 */
    public static final int OFF_SCREEN_PAGE_LIMIT = 1;

    /**
     * Passed as the duration argument to the RecyclerHelper scroll calls that centre the selected
     * indicator.
     */
    public static final int SCROLL_DURATION = 100;

    /**
     * Set through updateChannelDataLoaded. While false, setMaskColor and setTitleBarColor ignore
     * every colour, and updateHomeFeedTopColor falls back to the default top colour.
     */
    public boolean channelDataLoaded;
    /**
     * Set once the selected feed page reports its first load. Together with channelDataLoaded it
     * gates updateMargin.
     */
    public boolean feedDataLoaded;
    /**
     * Index the user is moving to. switchIndicator writes it before its checks, while mLastIndex
     * keeps the previous selection until the switch has compared the two.
     */
    public int mCurrentIndex;

    /** 关注入口的位置 */
    public int followChannelPosition = -1;

    /** 快视频入口的位置 */
    public int snapShotChannelPosition = -1;

    /** 热点入口的位置 */
    public int happeningChannelPosition = -1;
    /** 同城入口的位置 */
    public int regionChannelPosition = -1;
    /**
     * Whether the edit entry beside the indicator strip is shown. It is read from config in
     * initView, can be replaced later through showEditLayout(boolean, int), and is copied into
     * every IndicatorModel.
     */
    public boolean isEnableEdit;

    /**
     * Recreated on every initIndicatorModelData call, so any reference kept from an earlier data
     * pass points at a detached adapter.
     */
    public SimpleAdapter mIndicatorAdapter;
    /**
     * Either a plain SimplePagerAdapter that is rebuilt per data pass, or a
     * HomeTabSimplePagerAdapterEx that is updated in place when isNewAdapterMode is set.
     */
    public SimplePagerAdapter mFeedAdapter;
    /** 定时检查频道红点 */
    public Runnable mRunnable =
            new Runnable() {
                @Override
                public void run() {
                    // Polls first, then reschedules itself with the current nextTime. updateTabRed
                    // can change nextTime between runs, so the spacing follows the interval from
                    // TabRedDotManager.
                    checkTabRed();
                    HandlerUtils.postDelayed(HomeTabFragment.this.mRunnable, nextTime);
                }
            };

    /**
     * Delay in milliseconds between red-dot polls. It starts at 30 s and is replaced by
     * updateTabRed, for example an interval of 5 minutes gives 5 * 60 * 1000 = 300000.
     */
    public long nextTime = 30 * 1000;
    /**
     * Becomes true when setTitleBarColor applies a colour and is reset on each switch.
     * setDefaultTitleBarColor skips its default colour while it is true, so a loop-board colour is
     * not overwritten.
     */
    public boolean hasShowLoopData = false;

    /**
     * Cleared through isSwitch(boolean) and set back to true after setUserVisibleHint has decided
     * whether to show the channel ad dialog on becoming visible.
     */
    public boolean isSwitch = true;

    public boolean needFullScreen;

    /**
     * The load callback may run on any thread, so the indicator update is posted to the UI thread,
     * and only while the fragment is still attached to an activity.
     */
    private void checkTabRed() {
        TabRedDotManager.getInstance()
                .loadRedDots(
                        map -> {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(this::updateTabRed);
                            }
                        });
    }

    /**
     * Parallel to mIndicatorModelList and to the pager pages by index. It is replaced wholesale by
     * initIndicatorModelData and patched in place by onChangeRegionEvent.
     */
    public List<ChannelItem> channelList = new ArrayList<>();

    /**
     * One argument bundle per indicator, handed to the pager adapter. setLoadDataOnCreate later
     * edits these same bundles so pages created afterwards load at once.
     */
    public List<Bundle> bundles = new ArrayList<>();

    /** 是否使用 HomeTabSimplePagerAdapterEx */
    public boolean isNewAdapterMode;

    /**
     * Runs the delayed neighbour preloads. onDestroy clears all of its pending callbacks.
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Last gray state applied through changeTabTheme, kept so that repeated events carrying the
     * same state do not restyle the header again.
     */
    public GrayStateEnum grayStateEnum = GrayStateEnum.NORMAL;

    public HomeTabHeaderView homeTabHeaderView;

    public TextView tvTabTip;

    public LinearLayout llEdit;

    public ImageView ivEdit;

    public HomeTabFragment() {}

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.fragment_home;
    }

    @Override
    public String getPageId() {
        return "page_false_home";
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTools.logDebug2(TAG, "onCreate");
        // Forced off here, so initView builds no extended adapter and initFeedFragmentData takes
        // its branch that creates a new SimplePagerAdapter.
        isNewAdapterMode = false;
    }

    @Override
    public void findView() {
        super.findView();
        // The edit entry and its icon are looked up here because the click handlers and colour
        // methods below dereference them without null checks.
        llEdit = mRootView.findViewById(com.example.evvivo.R.id.ll_edit);
        ivEdit = mRootView.findViewById(com.example.evvivo.R.id.iv_edit);
        tvTabTip = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_tip);
        homeTabHeaderView =
                mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_header_view);
    }

    public boolean mLastPageSelectIsOnItemClick = false;

    @Override
    public void initView() {
        super.initView();
        homeTabHeaderView.setHomeTabHeaderListener(homeTabHeaderListener);
        // Tapping a rotating hot word forwards the view and word to HotWordHelper with the same
        // "1" tag the header search click uses.
        searchHotWords.setItemOnClickListener(
                (v, s, i) -> {
                    HotWordHelper.onHotWordClick(v, s, "1");
                });
        llEdit.setOnClickListener(
                v -> {
                    Action action = new Action();
                    // Builds an in-app action URL that carries the id of the channel at
                    // mCurrentIndex, then dispatches it. This relies on mCurrentIndex being within
                    // channelList.
                    action.url =
                            "zalnetia://pelvania.com/ChannelActivity?id="
                                    + channelList.get(mCurrentIndex).id;
                    ActionUtils.dispatchAction(getActivity(), action);
                    EventCollector.getInstance().onViewClicked(v);
                });

        tvTabTip.setOnClickListener(
                v -> {
                    // Hides the tip first and then reuses the edit entry's click handler, so both
                    // paths open the same channel page.
                    UIHelper.setViewVisibility(tvTabTip, View.GONE);
                    llEdit.performClick();
                    EventCollector.getInstance().onViewClicked(v);
                });
        isEnableEdit = KvConfig.homeEditBtn.get();

        // Applies the configured edit visibility with a 5 second guide time before any channel
        // data exists.
        showEditLayout(5);

        if (isNewAdapterMode) {
            // Only reached when isNewAdapterMode is already true at this point.
            // initFeedFragmentData then updates this adapter in place instead of replacing it.
            mFeedAdapter = new HomeTabSimplePagerAdapterEx(this, mFeedFragmentClassList, channelList);
            feedViewPager.setAdapter((HomeTabSimplePagerAdapterEx) mFeedAdapter);
        }
    }

    public HomeTabHeaderView.HomeTabHeaderListener homeTabHeaderListener =
            new HomeTabHeaderView.HomeTabHeaderListener() {
                @Override
                public void onSearchClick() {
                    // The search click needs both the hot-word view and a selected channel. Before
                    // the first switchIndicator mCurrentChannelItem is null, so the click does
                    // nothing.
                    if (searchHotWords != null && mCurrentChannelItem != null) {
                        HotWordHelper.onHotWordClick(
                                homeTabHeaderView, searchHotWords.getCurrentSearchHotWord(), "1");
                    }
                }

                @Override
                public void onTopColorChanged(int color) {
                    if (searchHotWords != null) {
                        searchHotWords.updateTextColor(color);
                    }
                }
            };

    /**
     * Wraps the indicator scroll in a runnable so that handleIndicatorRecycleView can defer it
     * until the strip is laid out, which a position restored from arguments needs.
     */
    @NonNull
    private Runnable getRunnable(int targetPosition) {
        return new Runnable() {

            @Override
            public void run() {
                RecyclerHelper.scrollToCenterIfLinear(
                        indicatorRecyclerView,
                        targetPosition,
                        SCROLL_DURATION,
                        view -> {
                            LogTools.logVerbose2(
                                    TAG, "getRunnable: targetPosition " + targetPosition);
                            linearLayoutManager.smoothScrollToPosition(
                                    indicatorRecyclerView, new RecyclerView.State(), targetPosition);
                        });
            }
        };
    }

    /**
     * 恢复上次选中频道position
     *
     * @return 找到的位置，没有找到返回 -1
     */
    private int getChannelFromBundle() {
        // Returns -1 when there are no arguments, the "channel" argument is empty, no indicator
        // has that id, or anything throws, which callers read as "nothing to restore".
        int positionToSelect = -1;
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String channelId = bundle.getString("channel", "");
                if (TextUtils.isEmpty(channelId)) {
                    return positionToSelect;
                }
                // Matches against the indicator models rather than channelList, so the index found
                // is an indicator index. Each model's origin data must be a ChannelItem or the
                // cast throws and the method returns -1.
                for (int i = 0; i < mIndicatorModelList.size(); i++) {
                    ChannelItem tmpChannelItem = (ChannelItem) mIndicatorModelList.get(i).mOriginData;
                    if (channelId.equals(tmpChannelItem.id)) {
                        positionToSelect = i;
                        break;
                    }
                }
                // 清空参数，只恢复一次
                setArguments(null);
            }
        } catch (Exception e) {
            // Any exception here, such as a failing cast, is printed and swallowed so that a bad
            // argument never blocks loading the channels.
            e.printStackTrace();
        }
        return positionToSelect;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters: data loading starts first, and any earlier red-dot poll is removed
        // before a new one is posted one second later, so a recreated view never runs two polling
        // loops.
        super.onActivityCreated(savedInstanceState);
        LogTools.logVerbose2("2times", "onActivityCreated，开始加载频道列表");
        loadData();
        PlayerScreenStyleObserver.getInstance().register(getContext());
        HandlerUtils.removeCallbacks(mRunnable);
        HandlerUtils.postDelayed(mRunnable, 1000L);
    }

    /**
     * Shows the cached default channels at once, then asks the presenter for the network list,
     * which comes back through handleChannelList.
     */
    private void loadData() {
        // 加载缓存数据
        loadLocalData();
        homeTabPresenter.requestChannelList(inSmoothPage);
        LogTools.logInfo2(TAG, "start load Channel Data ChannelListRequest");
    }

    /** 加载本地默认的频道数据 */
    private void loadLocalData() {
        // The cached list is built with needLoadDataFromNet false and banner position 4. When
        // there is no cache or it is empty, the screen stays blank until the network list arrives.
        ChannelItemListWrapper channelItemListWrapper = KvConfig.defaultChannelItemList.get();
        if (channelItemListWrapper != null && channelItemListWrapper.channelList.size() > 0) {
            LogTools.logVerbose2(
                    "2times", "尚未开始加载频道列表，从本地默认频道列表加载，不需要从网络获取feed数据，可以从本地缓存加载feed数据");
            initDataInMainThread(channelItemListWrapper.channelList, false, 4);
        }
    }

    /**
     * Network results may arrive off the main thread, so the rebuild is posted through
     * HandlerUtils and always runs with needLoadDataFromNet true.
     */
    private void initData(ArrayList<ChannelItem> channelList, int bannerPos) {
        HandlerUtils.post(
                () -> {
                    initDataInMainThread(channelList, true, bannerPos);
                });
    }

    /**
     * Becomes true only once a data pass runs with channelDataLoaded set. onResume checks it
     * before trying to restore a channel from the arguments.
     */
    public boolean mIsChannelReady;

    private void initDataInMainThread(
            ArrayList<ChannelItem> channelList, boolean needLoadDataFromNet, int bannBannerPos) {
        // The pass is dropped when the activity is gone or finishing, or the root view is missing,
        // because every later step touches views.
        if (getActivity() == null
                || getActivity().isFinishing()
                || getActivity().isDestroyed()
                || mRootView == null) {
            return;
        }
        // 初始化indicator数据
        initIndicatorModelData(channelList, bannBannerPos);
        // Stays -1 unless a channel is restored, and its sign is later passed to switchIndicator
        // as isFromBundle to choose the deferred scroll.
        int channelPos = -1;
        // Argument restore is tried only for network data. The cached pass keeps the default
        // selection and leaves the arguments for the network pass to consume.
        if (channelDataLoaded) {
            mIsChannelReady = true;
            // 若恢复频道成功，则更新当前页面
            channelPos = getChannelFromBundle();
            if (channelPos >= 0) {
                mCurrentIndex = channelPos;
                mLastIndex = mCurrentIndex;
            }
        }

        // mLastIndex now holds either the first channel flagged isSelect, 0, or the restored
        // position. Only that page's bundle is marked to load first.
        initFeedFragmentData(mLastIndex, needLoadDataFromNet);

        switchIndicator(mLastIndex, channelPos >= 0, false);
    }

    /** 初始化 feed 页面及其参数 */
    private void initFeedFragmentData(final int needLoadDataPosition, boolean needLoadDataFromNet) {
        // Maps each channel's viewType to a page class: 0 home feed, 1 web feed, 3 snapshot feed,
        // 4 region feed. Any other viewType adds no class and only writes a log line.
        mFeedFragmentClassList.clear();
        Class<? extends Fragment> clazz;
        for (int i = 0; i < mIndicatorModelList.size(); i++) {
            ChannelItem channelItem = channelList.get(i);
            switch (channelItem.viewType) {
                case 0:
                    clazz = HomeFeedFragment.class;
                    mFeedFragmentClassList.add(clazz);
                    break;
                case 1:
                    clazz = WebFeedFragment.class;
                    mFeedFragmentClassList.add(clazz);
                    break;
                case 3:
                    clazz = HomeSnapShotFeedFragment.class;
                    mFeedFragmentClassList.add(clazz);
                    break;
                case 4:
                    // Region settings are only written for network data, because
                    // saveRegionChannelConfig returns early when its flag is false.
                    saveRegionChannelConfig(needLoadDataFromNet, channelItem);
                    clazz = RegionFeedFragment.class;
                    mFeedFragmentClassList.add(clazz);
                    break;
                default:
                    LogTools.logVerbose2(
                            TAG,
                            "initFeedFragmentData viewType = "
                                    + channelItem.viewType
                                    + ", title = "
                                    + channelItem.title);
                    break;
            }
        }

        // A fresh list is built each pass. Example: with three channels and needLoadDataPosition
        // 1, only bundle 1 gets load_data_first true, and all three carry the same
        // need_load_data_from_net flag.
        bundles = new ArrayList<>();
        for (int i = 0; i < mIndicatorModelList.size(); i++) {
            Bundle bundle = new Bundle();
            FeedFragmentBundleBean feedFragmentBundleBean =
                    new FeedFragmentBundleBean(mIndicatorModelList.get(i).mOriginData);
            bundle.putSerializable("key_feed_bundle_bean", feedFragmentBundleBean);
            boolean loadDataFirst = i == needLoadDataPosition;
            bundle.putBoolean("load_data_first", loadDataFirst);
            bundle.putBoolean("need_load_data_from_net", needLoadDataFromNet);
            bundles.add(bundle);
        }
        // The extended adapter keeps its identity and only receives new classes, channels and
        // arguments. The plain adapter is replaced and set on the pager again.
        if (isNewAdapterMode && mFeedAdapter instanceof HomeTabSimplePagerAdapterEx) {
            mFeedAdapter.setClzs(mFeedFragmentClassList);
            ((HomeTabSimplePagerAdapterEx) mFeedAdapter).setChannelItem(channelList);
            mFeedAdapter.setArgs(bundles);
            mFeedAdapter.notifyDataSetChanged();

        } else {
            mFeedAdapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
            mFeedAdapter.setArgs(bundles);
            feedViewPager.setAdapter(mFeedAdapter);
        }
        // Pages within one position of the current one are kept alive, which matches the one-step
        // neighbour preload in checkPreLoadSlidData.
        feedViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        // Removing before adding keeps exactly one registration of this listener, even though a
        // cached pass and a network pass both run this method.
        feedViewPager.removeOnPageChangeListener(this);
        feedViewPager.addOnPageChangeListener(this);
    }

    /** 初始化 Indicator Model Data */
    private synchronized void initIndicatorModelData(
            ArrayList<ChannelItem> channelList, int bannerPosition) {
        // Resets the special-channel positions so that a channel missing from the new list reads
        // -1. followChannelPosition is only overwritten when a follow channel is found.
        this.channelList = channelList;
        mLastIndex = 0;
        // The presenter's background-colour map is keyed by position, so it is cleared before
        // being refilled for each non-null channel below.
        presenter.clearMap();
        happeningChannelPosition = -1;
        snapShotChannelPosition = -1;
        regionChannelPosition = -1;

        boolean findSelected = false;
        int channelListSize = channelList.size();
        // Null channels are skipped entirely. They get no position, no colour entry and no chance
        // of being selected.
        for (int i = 0; i < channelListSize; i++) {
            ChannelItem channelItem = channelList.get(i);
            if (channelItem == null) {
                continue;
            }

            // The checks are exclusive and run in order, so a channel counts as snapshot only if
            // it is not follow, recommend or happening, and not a military-sports channel.
            if (ChannelItemListWrapper.isFollowChannel(channelItem.id)) {
                followChannelPosition = i;
            } else if (ChannelItemListWrapper.isRecommendChannel(channelItem.id)) {
                // 推荐频道
            } else if (ChannelItemListWrapper.isHappeningChannel(channelItem.id)) {
                // 热点频道
                happeningChannelPosition = i;
            } else if (!ChannelItemListWrapper.isMillitarySportsChannel(channelItem.id)
                    && ChannelItemListWrapper.isSnapShotChannel(channelItem.id)) {
                // 快视频入口
                snapShotChannelPosition = i;
            }

            // viewType 4 marks the region channel. Its id is stored in the shared
            // ChannelItemListWrapper.regionChannelId only when non-empty, but its position is
            // recorded either way.
            if (channelItem.viewType == 4) {
                // 同城
                if (!TextUtils.isEmpty(channelItem.id)) {
                    ChannelItemListWrapper.regionChannelId = channelItem.id;
                }
                regionChannelPosition = i;
            }
            presenter.saveHasBgColorAndImageChannel(i, channelItem);

            // Only the first channel with isSelect wins. If none is flagged, mLastIndex stays 0
            // from the reset above.
            if (!findSelected && channelItem.isSelect) {
                mLastIndex = i;
                findSelected = true;
            }
        }

        // Indicator models are built only after mLastIndex is final, because each model records
        // whether it is the selected one and the selected channel's id.
        updateIndicatorsByChannelItems(channelList, bannerPosition);

        // A new adapter and item list are created each pass, and the click listener is attached
        // again, since the old adapter is discarded.
        mIndicatorAdapter = new SimpleAdapter(indicatorRecyclerView, new SectionedItemList().appendContentModels(mIndicatorModelList));
        mIndicatorAdapter.setOnItemListener(itemListener);
        indicatorRecyclerView.setAdapter(mIndicatorAdapter);
    }

    private void saveRegionChannelConfig(boolean isHotFix, ChannelItem channelItem) {
        // The false branch is the cached-data pass. The present region is saved only if none is
        // cached, then the region is switched to this channel's region for the channel-list scene.
        if (!isHotFix) {
            return;
        }
        if (Regions.getRegionCodeCache() == RegionCodeCache.NONE) {
            Regions.savePresentRegion(channelItem.districtCode);
        }
        Regions.changeRegion(channelItem, false, ChangeRegionScene.CHANNEL_LIST);
    }

    /**
     * Built from channelList with null entries left out. onChangeRegionEvent rebuilds it in place
     * through updateIndicatorsByChannelItems.
     */
    public List<IndicatorModel> mIndicatorModelList = new ArrayList<>();
    /**
     * Filled in channel order by initFeedFragmentData and handed to the pager adapter as the class
     * of each page.
     */
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();

    /** 根据频道列表更新 indicator 数据 */
    private void updateIndicatorsByChannelItems(
            ArrayList<ChannelItem> channelList, int bannerPosition) {
        mIndicatorModelList.clear();
        // Joins every non-empty title with no separator, for example "News" and "Sports" give
        // "NewsSports", and the same string is stored in every model.
        StringBuilder allChannel = new StringBuilder();
        for (ChannelItem channelItem : channelList) {
            if (channelItem == null || TextUtils.isEmpty(channelItem.title)) {
                continue;
            }
            allChannel.append(channelItem.title);
        }
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i) != null) {
                // Each model gets the channel, whether i equals mLastIndex, the list size, the
                // selected channel's id, the joined titles, the banner position and the edit flag.
                // This assumes the channel at mLastIndex is non-null.
                IndicatorModel indicatorModel =
                        new IndicatorModel(
                                channelList.get(i),
                                i == mLastIndex,
                                channelList.size(),
                                channelList.get(mLastIndex).id,
                                allChannel.toString(),
                                bannerPosition,
                                isEnableEdit);
                mIndicatorModelList.add(indicatorModel);
            }
        }
    }

    public SimpleAdapter.OnItemListener itemListener =
            new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int clickViewId) {
                    // mCurrentIndex is written before the view-type check, so a tap on a
                    // non-indicator row still moves it without switching anything.
                    mCurrentIndex = position;
                    if (holder.getItemViewType() != ItemViewTypes.INDICATOR) {
                        return;
                    }
                    // Tapping the selected channel again refreshes its feed instead of switching.
                    if (position == mLastIndex) {
                        onActiveRefresh();
                    } else {
                        VideoPageHelper videoPageHelper =
                                ServiceRegistry.getInstance(VideoPageHelper.class);
                        if (videoPageHelper != null) {
                            LogTools.logInfo2(
                                    TAG,
                                    "只要点击了不同的 就认为切换过 === setChannelTabClicked true");
                            videoPageHelper.setRefreshing(true);
                        }

                        // Set before switching: switchIndicator moves the pager, whose
                        // onPageSelected then sees the flag, skips a second switch and clears it.
                        mLastPageSelectIsOnItemClick = true;
                        handleIndicatorClick(position);
                        // The first switch by tap while the edit entry is visible shows the
                        // one-time sort tip.
                        if (llEdit != null && llEdit.getVisibility() == View.VISIBLE) {
                            setEdit();
                        }
                    }
                    // By now switchIndicator has made mLastIndex equal mCurrentIndex, so
                    // clearHomeTabRead skips its page refresh and goes straight to the erase
                    // request.
                    IndicatorModel indicatorModel =
                            (IndicatorModel)
                                    mIndicatorAdapter
                                            .getDataBuilder()
                                            .getContentItems()
                                            .get(position)
                                            .getModel();
                    if (indicatorModel == null) {
                        return;
                    }
                    if (indicatorModel.isShowRedDot) {
                        clearHomeTabRead(indicatorModel);
                        TabReporter.reportTopDotClick(holder.itemView);
                    }
                }
            };

    private void handleIndicatorClick(int position) {
        switchIndicator(position, false, false);
    }

    private void clearHomeTabRead(IndicatorModel indicatorModel) {
        // Offline, the dot is only hidden locally and no erase request is sent, so the server may
        // show it again on the next poll.
        if (!NetworkUtil.isNetworkReady()) {
            indicatorModel.isShowRedDot = false;
            mIndicatorAdapter.notifyDataSetChanged();
            return;
        }
        // Refreshes the target page only during a switch, while mCurrentIndex still differs from
        // mLastIndex. This is the case when handleIndicator calls it from switchIndicator.
        if (mFeedAdapter != null && mCurrentIndex != mLastIndex) {
            Fragment fragment = mFeedAdapter.getItem(mCurrentIndex);
            if (fragment instanceof HomeFeedFragment) {
                ((HomeFeedFragment) fragment).onActiveRefresh();
            }
        }
        if (indicatorModel.mOriginData != null) {
            clearHttpHomeTabRed(((ChannelItem) indicatorModel.mOriginData).id);
        }
    }

    /**
     * The presenter sends the erase request. On success it comes back through
     * onClearHomeTabRedDot, which hides the dot at mCurrentIndex.
     */
    public void clearHttpHomeTabRed(String channelId) {
        homeTabPresenter.requestEraseHomeTabRedDot(channelId);
    }

    private void checkPreLoadSlidData(int delayTime) {
        // Captures the selection now. If the user has moved on by the time the delay ends, the
        // preload is skipped.
        int curIndex = mLastIndex;

        // Marks every bundle to load on creation, so pages created by later fast swipes start
        // loading without waiting to be selected.
        setLoadDataOnCreate(); // 列表切换快速滑动时，设置数据预加载参数

        mUiHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (curIndex != mLastIndex) {
                            return;
                        }

                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Example: with curIndex 0 it checks page 1 and page -1, and
                            // checkPreLoadData ignores the negative one.
                            checkPreLoadData(curIndex + 1);
                            checkPreLoadData(curIndex - 1);
                        }
                    }
                },
                delayTime);
    }

    private void checkPreLoadData(int postion) {
        // Bounds are checked against the adapter's page count, so both edges of the strip are
        // handled here.
        if (postion < 0 || postion >= mFeedAdapter.getCount()) {
            return;
        }
        Fragment fragment = mFeedAdapter.getItem(postion);
        if (fragment instanceof HomeFeedFragment) {
            ((HomeFeedFragment) fragment).checkFirstLoad();
        }
    }

    private void setLoadDataOnCreate() {
        if (bundles != null) {
            // 让所有页面在创建时就加载数据
            for (int i = 0; i < bundles.size(); i++) {
                bundles.get(i).putBoolean("load_data_first", true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogTools.logDebug2(TAG, "setUserVisibleHint = " + isVisibleToUser);
        // Acts only when the fragment becomes visible, is not in the smooth detail page, and the
        // indicator data exists with mLastIndex inside both the indicator list and channelList.
        if (isVisibleToUser && !inSmoothPage && mIndicatorAdapter != null && mIndicatorAdapter.getDataBuilder() != null && mIndicatorAdapter.getDataBuilder().getContentItems() != null) {
            if (channelList != null && mLastIndex < mIndicatorAdapter.getDataBuilder().getContentItems().size() && mLastIndex < channelList.size()) {
                ChannelItem channelItem = channelList.get(mLastIndex);
                if (channelItem != null) {
                    PageIdProvider.updateLastPageId("page_channel_" + channelItem.id);
                }
                // The ad dialog is shown only after the splash view, and only when returning
                // neither from the background nor from the channel editor, after a real tab
                // switch.
                if (hadSplashViewShown()) {
                    if (!ChannelAdUtil.getInstance().isBackFromForeground()
                            && !ChannelAdUtil.getInstance().isBackFromChannelEdit()
                            && isSwitch
                            && !inSmoothPage) {
                        ChannelAdUtil.getInstance()
                                .showAdDialog(this.getActivity(), mCurrentChannelItem, this.getFragmentManager());
                        LogTools.logDebug2("ChannelAdUtil", "不是从前台回来不是从频道编辑页面回来 并且切换过过tab回来 展示");
                    }
                }
                // Both return flags are cleared and isSwitch re-armed on every visible call with
                // valid data, whether or not the dialog was shown.
                ChannelAdUtil.getInstance().setBackFromForeground(false);
                ChannelAdUtil.getInstance().setBackFromChannelEdit(false);
                isSwitch = true;
            }
        }
    }

    private void handleIndicator(int currentIndex) {
        // Clears the selection on every model first, so exactly one indicator is selected after
        // the update.
        for (SimpleItem indicatorItem : mIndicatorAdapter.getDataBuilder().getContentItems()) {
            IndicatorModel indicatorModel = (IndicatorModel) indicatorItem.getModel();
            indicatorModel.isSelected = false;
        }
        IndicatorModel indicatorModel =
                (IndicatorModel)
                        mIndicatorAdapter
                                .getDataBuilder()
                                .getContentItems()
                                .get(currentIndex)
                                .getModel();
        indicatorModel.isSelected = true;
        // Must run before mLastIndex moves: updateCurrentProgress compares mCurrentIndex with the
        // old mLastIndex.
        updateCurrentProgress(indicatorModel);
        if (indicatorModel.isShowRedDot) {
            clearHomeTabRead(indicatorModel);
        }
        // Every model records the selected channel id, read from channelList at currentIndex.
        for (int i = 0; i < mIndicatorModelList.size(); i++) {
            mIndicatorModelList.get(i).selectChannelId = channelList.get(currentIndex).id;
        }
        mIndicatorAdapter.notifyDataSetChanged();
    }

    public float currentProgress;

    private void updateCurrentProgress(IndicatorModel indicatorModel) {
        if (indicatorModel == null) {
            return;
        }
        resetUnCacheProgress();
        // Example: moving from index 2 to 5 gives |5 - 2| = 3 > 1, so progress restarts at 0.
        // Moving from 2 to 3 keeps the target model's stored progress.
        if (isNeedRestUnCachedProgress()) {
            // 跨越多个频道切换时，进度重置
            currentProgress = 0;
        } else {
            currentProgress = indicatorModel.progress;
        }
    }

    private boolean isNeedRestUnCachedProgress() {
        return Math.abs(mCurrentIndex - mLastIndex) > 1;
    }

    /**
     * Zeroes progress on every indicator more than one step from mCurrentIndex. Example: with
     * mCurrentIndex 3, items 0, 1, 5 and beyond are reset, while 2, 3 and 4 keep theirs.
     */
    private void resetUnCacheProgress() {
        if (mIndicatorAdapter == null) {
            return;
        }
        for (int i = 0; i < mIndicatorAdapter.getItemCount(); i++) {
            if (Math.abs(mCurrentIndex - i) > 1) {
                SimpleItem item = mIndicatorAdapter.getDataBuilder().getContentItems().get(i);
                // A null item ends the whole loop, not just this index.
                if (item == null) {
                    return;
                }
                IndicatorModel indicatorModel = (IndicatorModel) item.getModel();
                indicatorModel.progress = 0;
            }
        }
    }

    private void handleIndicatorRecycleView(int targetPosition, boolean isFromBundle) {
        LogTools.logDebug2(
                TAG,
                "handleIndicatorRecycleView:  targetPosition: "
                        + targetPosition
                        + " isFromBundle "
                        + isFromBundle);
        // A position restored from arguments may arrive before the strip is laid out, so the
        // scroll waits through ViewPostUtils. Other switches scroll at once.
        if (isFromBundle) {
            ViewPostUtils.postWhenReady(indicatorRecyclerView, getRunnable(targetPosition));
        } else {
            RecyclerHelper.scrollToCenterIfLinear(
                    indicatorRecyclerView,
                    targetPosition,
                    SCROLL_DURATION,
                    view -> {
                        linearLayoutManager.smoothScrollToPosition(
                                indicatorRecyclerView, new RecyclerView.State(), targetPosition);
                    });
        }
    }

    private void handleViewPagerSetItem(int currentIndex) {
        // setCurrentItem is called only when the page actually differs, without animation, so the
        // pager does not fire onPageSelected again for the current page.
        if (feedViewPager.getCurrentItem() != currentIndex) {
            feedViewPager.setCurrentItem(currentIndex, false);
        }
    }

    private void reportTab(ArrayList<ChannelItem> channelItems) {
        TabReporter.reportTabSort(channelItems, indicatorRecyclerView);
    }

    private void reportTabEdit() {
        TabReporter.reportTabEdit(tvTabTip, llEdit);
    }

    private void reportTabBubble() {
        TabReporter.reportTabBubbleExposure(tvTabTip);
    }

    /**
     * The happening channel hides the lottery tip and shows happening-specific hot words.
     */
    private void handleHappeningChannelItem() {
        showLotteryTipView(false, null);
        refreshSearchHotWords(true);
    }

    private void handleOtherChannelItem() {
        // Web feeds hide the lottery tip. Other channels show it with their id, and no ad dialog
        // appears for the follow channel or before the splash view has shown.
        boolean isWebViewFeed = isWebViewFeed();
        showLotteryTipView(!isWebViewFeed, isWebViewFeed ? null : mCurrentChannelItem.id);
        refreshSearchHotWords(false);
        if (hadSplashViewShown()
                && !ChannelItemListWrapper.isFollowChannel(mCurrentChannelItem.id)) {
            ChannelAdUtil.getInstance()
                    .showAdDialog(getActivity(), mCurrentChannelItem, getFragmentManager());
            LogTools.logDebug2(
                    "ChannelAdUtil", "切换顶部tab " + "调用showAdDialog");
        }
    }

    /** 切换过来的时候才去执行 */
    private void handleFeedFragmentArguments() {
        // Visits every page the adapter returns and wires only HomeFeedFragment pages, giving each
        // the header listener and its selected or unselected arguments.
        int size = mFeedAdapter.getCount();
        for (int i = 0; i < size; ++i) {
            Fragment fragment = mFeedAdapter.getItem(i);
            if (fragment instanceof HomeFeedFragment) {
                HomeFeedFragment homeFeedFragment = ((HomeFeedFragment) fragment);
                homeFeedFragment.setOnChangeHeaderListener(mOnChangeHeaderListener);
                homeFeedFragmentSetArguments(i, homeFeedFragment);
            }
        }
    }

    /** 频道上报，未切换频道时不上报 */
    private void reportChannel(String tabId) {
        // Runs before switchIndicator moves mLastIndex, so an unchanged selection sends no click
        // report.
        if (mCurrentIndex == mLastIndex) {
            return;
        }
        TabReporter.reportElementClick(tabId);
    }

    /**
     * @param currentIndex
     * @param isFromBundle 是否为bundle 设置过来的position
     */
    private void switchIndicator(int currentIndex, boolean isFromBundle, boolean isClick) {
        // While the detail page is open over the home screen, switches are ignored entirely,
        // including clicks and swipes.
        if (ActivityMonitor.getTopActivity() instanceof HomeActivity && inSmoothPage) {
            LogTools.logInfo2(TAG, "inSmoothPage ");
            return;
        }

        // mCurrentIndex is updated even when the bounds check below fails, so an out-of-range
        // request still moves it.
        mCurrentIndex = currentIndex;
        // Rejects indexes outside any of the indicator adapter items, channelList or the indicator
        // models.
        if (isArrayIndexOutOfBounds(currentIndex)) {
            return;
        }
        mCurrentChannelItem = channelList.get(currentIndex);
        if (mCurrentChannelItem == null) {
            return;
        }
        // Reporting, page-id and ad handling come before the gray and selection steps, while
        // mCurrentIndex and mLastIndex still differ.
        if (!isClick) {
            // 当前频道上报
            handleChannel();
        }
        // 1、处理顶部灰色
        handleGray(currentIndex);

        // 处理选中状态和红点
        handleIndicator(currentIndex);

        // Only a real change posts the BareHolder event and hides the banner ad, and this
        // comparison has to happen before mLastIndex is overwritten.
        if (mLastIndex != mCurrentIndex) {
            EventBus.getDefault().post(new BareHolder());
            BannerAdHelper.getInstance().hideBanner();
        }
        // From here on, mLastIndex is the selected page. handleFeedFragmentArguments, doSwitch and
        // the colour helpers all read it.
        mLastIndex = mCurrentIndex;
        hasShowLoopData = false;

        // 2、更新状态 & viewpager
        handleFeedFragmentArguments();
        // Colours are applied after the page arguments are set, so the selected page's default and
        // title-bar colours are already in place.
        handleTabColor(currentIndex);

        if (!isClick) {
            // 4、滚动
            handleIndicatorRecycleView(currentIndex, isFromBundle);
        }

        // The pager is moved last, after all state is in place, so onPageSelected sees the
        // finished selection.
        handleViewPagerSetItem(currentIndex);

        // 5、feed 影响
        HomeRefreshHelper.getInstance().onHomeFeedSwitch(this::onHomeFeedSwitch, mCurrentChannelItem.id);
    }

    /**
     * Updates the screenshot-share channel and last page id, cancels any pending channel ad, then
     * splits between happening and other channels.
     */
    private void handleChannel() {
        // 当前频道上报
        reportChannel("page_channel_" + mCurrentChannelItem.id);
        PageIdProvider.updateLastPageId(
                "page_channel_"
                        + mCurrentChannelItem.id); // 更新lastPageId
        ScreenShotShareHelper.homeChannel = mCurrentChannelItem.id;
        ChannelAdUtil.getInstance().cancelAd();
        LogTools.logDebug2("ChannelAdUtil", "switchIndicator" + " 顶部切换 removeRunnableAndDismiss");
        if (ChannelItemListWrapper.isHappeningChannel(mCurrentChannelItem.id)) {
            // 热点频道
            handleHappeningChannelItem();
        } else {
            // 其他频道
            handleOtherChannelItem();
        }
    }

    /**
     * True when the index is negative or too large for any of the three lists, so a caller cannot
     * index a shorter list by mistake.
     */
    private boolean isArrayIndexOutOfBounds(int currentIndex) {
        return currentIndex >= mIndicatorAdapter.getDataBuilder().getContentItems().size()
                || currentIndex >= channelList.size()
                || currentIndex < 0
                || currentIndex >= mIndicatorModelList.size();
    }

    private void handleGray(final int currentIndex) {
        // Web pages always force the normal state. Home feed pages apply and broadcast the gray
        // state stored for their channel, and do nothing when none is stored.
        if (mFeedAdapter.getItem(currentIndex) instanceof WebFeedFragment) {
            EventBus.getDefault().post(new GrayStateHolder(GrayStateEnum.NORMAL));
        } else if (mFeedAdapter.getItem(currentIndex) instanceof HomeFeedFragment) {
            if (GrayManager.getInstance().getGrayState(channelList.get(currentIndex).id) != null) {
                switchGrayUI(GrayManager.getInstance().getGrayState(channelList.get(currentIndex).id));
                EventBus.getDefault()
                        .post(new GrayStateHolder(GrayManager.getInstance().getGrayState(channelList.get(currentIndex).id)));
            }
        }
    }

    private void switchGrayUI(GrayStateEnum grayState) {
        if (homeTabHeaderView == null) {
            return;
        }
        // Every indicator gets the same gray flag, then the adapter redraws.
        if (mIndicatorModelList.size() > 0) {
            for (IndicatorModel indicatorModel : mIndicatorModelList) {
                indicatorModel.isGrayTheme = GrayStateEnum.isFrameworkGray(grayState);
            }
        }
        if (mIndicatorAdapter != null) {
            mIndicatorAdapter.notifyDataSetChanged();
        }
        // Gray and normal apply to the same six header views, so a view added to one list needs
        // adding to the other.
        if (GrayStateEnum.isFrameworkGray(grayState)) {
            ViewThemeSwitcher.applyGrayTheme(backgroundColorView);
            ViewThemeSwitcher.applyGrayTheme(topSmallBg);
            ViewThemeSwitcher.applyGrayTheme(homeTabBottomBGView);
            ViewThemeSwitcher.applyGrayTheme(homeTabBottomMaskView);
            ViewThemeSwitcher.applyGrayTheme(homeTabTopMaskView);
            ViewThemeSwitcher.applyGrayTheme(homeTabHeaderView);
        } else {
            ViewThemeSwitcher.applyIdentityTheme(backgroundColorView);
            ViewThemeSwitcher.applyIdentityTheme(topSmallBg);
            ViewThemeSwitcher.applyIdentityTheme(homeTabBottomBGView);
            ViewThemeSwitcher.applyIdentityTheme(homeTabBottomMaskView);
            ViewThemeSwitcher.applyIdentityTheme(homeTabTopMaskView);
            ViewThemeSwitcher.applyIdentityTheme(homeTabHeaderView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabTheme(GrayStateHolder grayStateHolder) {
        // Only reacts while visible, to a non-null state that differs from the last applied one,
        // which stops repeated events from restyling again.
        if (isVisible()
                && grayStateHolder.getGrayState() != null
                && grayStateEnum != grayStateHolder.getGrayState()) {
            switchGrayUI(grayStateHolder.getGrayState());
            grayStateEnum = grayStateHolder.getGrayState();
        }
    }

    @Override
    public void mockSwitchIndicatorOnRegionFeed(@Nullable ChannelItem channelItem) {
        if (channelItem == null) {
            return;
        }
        // Compares references, so only the exact ChannelItem object currently selected triggers
        // the replay.
        if (channelItem != mCurrentChannelItem) {
            return;
        }
        switchIndicator(mCurrentIndex, false, true);
    }

    private void handleTabColor(final int currentIndex) {
        updateTopBackground(currentIndex, true);
        // Web feed pages colour the top from their channel config, falling back to the c2 colour
        // when the config value cannot be parsed.
        if (isWebViewFeed()) {
            updateTopColor(
                    ColorUtils.parseColor(
                            mCurrentChannelItem.channelConfig.backgroundColor,
                            getResources().getColor(R.color.c2)));
        }
        updateProgressColor();
        updateStatusBarColor(currentIndex);
    }

    @Override
    public void isSwitch(boolean b) {
        this.isSwitch = b;
    }

    /** 设置各 feed 页面的选中状态和监听 */
    private void homeFeedFragmentSetArguments(final int index, final HomeFeedFragment fragment) {
        // Only the selected page gets listeners. Others have theirs cleared, so an unselected
        // page's load, detail or pull callbacks cannot reach this fragment.
        if (index == mLastIndex) {
            fragment.setWillSelect(true);
            updateHomeFeedTopColor(fragment);
            if (fragment.hasLoadDataFinish()) {
                // An already loaded page preloads its neighbours after 1 s. Otherwise the
                // load-finish listener does it after 2 s.
                checkPreLoadSlidData(1000);
            } else {
                fragment.setOnLoadFinishListener(mSelectFragmentLoadFinishListener);
            }
            fragment.setDetailExpandListener(mDetailExpandListener);
            fragment.setPullPrepareStart(this);
            fragment.updateHomeTabBg();
        } else {
            fragment.setWillSelect(false);
            fragment.setOnLoadFinishListener(null);
            fragment.setDetailExpandListener(null);
            fragment.setPullPrepareStart(null);
        }
    }

    public void updateHomeFeedTopColor(HomeFeedFragment fragment) {
        if (fragment == null) {
            return;
        }
        int defaultTopColor = fragment.getDefaultTopColor();
        // A page default colour other than 0 and c2 goes through updateDefaultTopColor, which may
        // still skip it for follow, snapshot or background channels.
        if (defaultTopColor != 0 && defaultTopColor != getResources().getColor(R.color.c2)) {
            updateDefaultTopColor(defaultTopColor);
        } else {
            // Before channel data is loaded, the mask setters would ignore any colour, so only the
            // top colour is set to c2.
            if (!channelDataLoaded) {
                updateTopColor(getResources().getColor(R.color.c2));
                return;
            }
            int titleBarColor = fragment.getTitleBarColor();
            // A title bar colour of 0 clears the top colour and masks with c2. Otherwise the page
            // colour becomes the mask colour and marks loop data as shown.
            if (titleBarColor == 0) {
                int color = getResources().getColor(R.color.c2);
                updateTopColor(0);
                setMaskColor(color);
            } else {
                setTitleBarColor(titleBarColor);
            }
            // At zero scroll progress both masks are made fully opaque.
            if (currentProgress == 0.0F) {
                homeTabTopMaskView.setAlpha(1.0F);
                homeTabBottomMaskView.setAlpha(1.0F);
            }
        }
    }

    public HomeFeedFragment.LoadFinishListener mSelectFragmentLoadFinishListener =
            new HomeFeedFragment.LoadFinishListener() {
                @Override
                public void onLoadFinish() {
                    // Flags feed data as loaded, which enables updateMargin, then preloads
                    // neighbours after a 2 s delay.
                    feedDataLoaded = true;
                    HomeTabFragment.this.checkPreLoadSlidData(2000);
                }
            };

    // HomeTabFragment$7 handles the detail page over the feed: onHide/onDestroy switch the smooth
    // page on and off, onShow/onRefresh set the status bar and the lottery tip.
    public LotteryPresenter mDetailExpandListener = new HomeTabFragment$7(this);

    public HeaderChangeListener mOnChangeHeaderListener =
            new HeaderChangeListener() {
                @Override
                public void onSelected(int color) {
                    // The colour is stored first so that showLoopColor and updateTopBackground can
                    // read the latest loop colour in either branch.
                    loopBgColor = color;
                    if (needUpdateLoopViewBg()) {
                        setTitleBarColor(color);
                    } else if (anotherHasBgImg()) {
                        // With another page's background image, the loop colour is shown only if
                        // the bottom background is visible. Otherwise the top background is
                        // redrawn for the selected page.
                        if (UIHelper.isVisible(homeTabBottomBGView)) {
                            showLoopColor(false);
                        } else {
                            updateTopBackground(mLastIndex, false);
                        }
                    }
                }

                @Override
                public void onHeaderTextChanged(String imageUrl, int titleBarColor, int bgColor) {
                    loopBgColor = bgColor;
                    if (needUpdateLoopViewBg()) {
                        setTitleBarColor(titleBarColor);
                        // Besides the title bar colour, the loop image URL is sent to the blur
                        // model, which loads the blurred background.
                        bitmapBlurModel.loadBlurBitmap(imageUrl);
                    } else if (anotherHasBgImg()) {
                        if (UIHelper.isVisible(homeTabBottomBGView)) {
                            showLoopColor(false);
                        } else {
                            updateTopBackground(mLastIndex, false);
                        }
                    }
                }

                @Override
                public void onHeaderVisibilityChanged(int position, boolean isLive) {
                    // Header visibility changes are ignored unless the selected page is the follow
                    // or snapshot channel.
                    if (mLastIndex != followChannelPosition
                            && mLastIndex != snapShotChannelPosition) {
                        return;
                    }
                    resetLoopBoardMask();
                }

                @Override
                public void onHeaderOffsetChanged(float progress, int offset) {
                    // The previous progress is passed before being replaced, so the status bar can
                    // react to the change from old to new value.
                    updateStatusBarByProgress(progress, currentProgress);
                    currentProgress = progress;
                    updateProgressColor();
                }
            };

    private void setMaskColor(final int color) {
        // 0, INVALID, or any colour before channel data has loaded is ignored.
        if (color == 0 || color == ColorUtils.INVALID || !channelDataLoaded) {
            return;
        }
        if (homeTabTopMaskView != null) {
            homeTabTopMaskView.setMaskColor(color);
        }
        if (homeTabBottomMaskView != null) {
            homeTabBottomMaskView.setMaskColor(color);
        }
    }

    private void setTitleBarColor(int color) {
        if (color == 0 || color == ColorUtils.INVALID || !channelDataLoaded) {
            return;
        }
        if (homeTabTopMaskView != null) {
            homeTabTopMaskView.setMaskColor(color);
        }
        if (homeTabBottomMaskView != null) {
            homeTabBottomMaskView.setMaskColor(color);
        }
        // Unlike setMaskColor, this marks loop data as shown, which stops setDefaultTitleBarColor
        // from overwriting the colour until the next switch.
        hasShowLoopData = true;
    }

    /**
     * 判断是否需要更新轮播背景色
     *
     * @return
     */
    @Override
    public boolean needUpdateLoopViewBg() {
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        // True only for a home feed page with a loop view, not follow or snapshot, and with no
        // channel background, the only case where loop colours drive the header.
        return fragment instanceof HomeFeedFragment
                && ((HomeFeedFragment) fragment).hasLoopView()
                && mLastIndex != followChannelPosition
                && !hasBackGround()
                && mLastIndex != snapShotChannelPosition;
    }

    /**
     * No-op until a listener is set through setLotteryTipViewListener.
     */
    private void showLotteryTipView(boolean isShow, String channelId) {
        if (mLotteryTipViewListener != null) {
            mLotteryTipViewListener.showLotteryTipView(isShow, channelId);
        }
    }

    public LotteryView mLotteryTipViewListener;

    public void setLotteryTipViewListener(LotteryView listener) {
        this.mLotteryTipViewListener = listener;
    }

    private void refreshSearchHotWords(boolean isHappening) {
        if (searchHotWords != null) {
            searchHotWords.setCurrentIsHappeningChannel(isHappening);
            searchHotWords.refresh();
        }
    }

    /**
     * Passed to HomeRefreshHelper on every switch, which decides when to call back. It then
     * forwards to whatever page is at mLastIndex at that time.
     */
    private void onHomeFeedSwitch() {
        if (mFeedAdapter != null) {
            Fragment fragment = mFeedAdapter.getItem(mLastIndex);
            if (fragment instanceof HomeFeedFragment) {
                ((HomeFeedFragment) fragment).onHomeFeedSwitch();
            }
        }
    }

    /**
     * Gives the follow and snapshot channels a white top, dark header theme, gray edit icon and
     * visible divider, and hides both background views.
     */
    private void switchFollowChannel() {
        if (getContext() == null) {
            return;
        }
        homeTabHeaderView.clearColorFilters();
        ivEdit.clearColorFilter();
        resetLoopBoardMask();
        updateTopColor(Color.WHITE);
        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
        UIHelper.setViewVisibility(backgroundColorView, View.GONE);
        updateTopSmallBg(View.GONE);
        homeTabHeaderView.applyDarkTheme();
        ivEdit.setImageDrawable(getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.home_icon_tab_diy_gray));
        divider.setVisibility(View.VISIBLE);
        searchHotWords.updateTextColor(getResources().getColor(R.color.c1_45));
    }

    private void switchDefaultChannel(boolean isUpdateBackground) {
        // The selected home feed page re-reports its progress and loop item, so the header colour
        // callbacks fire again.
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        if (fragment instanceof HomeFeedFragment) {
            HomeFeedFragment homeFeedFragment = (HomeFeedFragment) fragment;
            homeFeedFragment.updateProgress();
            homeFeedFragment.onLoopItemViewVisible();
        }
        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
        UIHelper.setViewVisibility(backgroundColorView, View.GONE);
        updateTopSmallBg(View.GONE);
        // Configuration changes pass false, so only the background views are hidden and the theme
        // and icons stay as they are.
        if (isUpdateBackground) {
            homeTabHeaderView.clearColorFilters();
            ivEdit.clearColorFilter();
            setDefaultTitleBarColor();
            homeTabHeaderView.applyLightTheme();
            searchHotWords.updateTextColor(getResources().getColor(R.color.c6_45));
            ivEdit.setImageDrawable(getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.home_icon_tab_diy));
            divider.setVisibility(View.GONE);
        }
    }

    /** 设置默认的标题栏颜色 */
    private void setDefaultTitleBarColor() {
        // Web pages always get the c2 colour with the loop mask reset, whatever loop data exists.
        if (mFeedAdapter.getItem(mLastIndex) instanceof WebFeedFragment) {
            resetLoopBoardMask();
            updateTopColor(getResources().getColor(R.color.c2));
            return;
        }
        if (!hasShowLoopData) {
            int textColor = getResources().getColor(R.color.c2);
            // The happening channel uses its own colour instead of c2.
            if (happeningChannelPosition == mLastIndex) {
                textColor = getResources().getColor(R.color.color_1F58B4);
            }
            if (channelDataLoaded) {
                setTitleBarColor(textColor);
            } else {
                // Before channel data is loaded, setTitleBarColor would return early, so the masks
                // are coloured directly here.
                if (homeTabTopMaskView != null) {
                    homeTabTopMaskView.setMaskColor(textColor);
                }
                if (homeTabBottomMaskView != null) {
                    homeTabBottomMaskView.setMaskColor(textColor);
                }
            }
        }
    }

    /** 展示频道自定义排序的引导气泡，只展示一次 */
    private void setEdit() {
        // 当前已经展示过
        if (KvConfig.channelTipShow.get()) {
            // A persisted flag means the tip is shown at most once.
            return;
        }
        // Example: guideTime 0 becomes 3, so the tip hides after 3000 ms. With guideTime 5 it
        // hides after 5000 ms.
        guideTime = guideTime != 0 ? guideTime : 3;
        tvTabTip.setText("频道自定义排序");
        UIHelper.setViewVisibility(tvTabTip, View.VISIBLE);
        // 曝光
        reportTabBubble();
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.setViewVisibility(tvTabTip, View.GONE);
                    }
                },
                (long) guideTime * 1000);

        // The flag is stored as soon as the tip is shown, before the hide runs, so leaving the
        // screen early still counts as shown.
        KvConfig.channelTipShow.put(true);
    }

    /**
     * Uses mCurrentIndex, the target of the switch in progress, rather than the settled
     * mLastIndex.
     */
    public boolean isFollowChannelOrSnapChannel() {
        return mCurrentIndex == followChannelPosition || mCurrentIndex == snapShotChannelPosition;
    }

    @Override
    public void showEditLayout(boolean isEnableEdit, int guideTime) {
        this.isEnableEdit = isEnableEdit;
        showEditLayout(guideTime);
    }

    private void showEditLayout(int guideTime) {
        if (isEnableEdit) {
            UIHelper.setViewVisibility(llEdit, View.VISIBLE);
            this.guideTime = guideTime;
            reportTabEdit();
            // A 12 dp fading edge on the strip appears only while the edit entry is shown, and is
            // turned off otherwise.
            indicatorRecyclerView.setFadingEdgeLength(AppUtils.dip2px(12));
        } else {
            UIHelper.setViewVisibility(llEdit, View.GONE);
            indicatorRecyclerView.setFadingEdgeLength(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
        // Only a drag of more than 10 pixels counts as a switch for VideoPageHelper. Tiny offsets
        // from settling do not.
        if (videoPageHelper != null && positionOffsetPixels > 10) {
            LogTools.logInfo2(
                    TAG,
                    "只要滚动过就认为切换过 === setChannelTabClicked true"
                            + " positionOffset="
                            + positionOffset
                            + ", positionOffsetPixels="
                            + positionOffsetPixels);
            videoPageHelper.setRefreshing(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any scroll-state change while the edit entry is visible shows the one-time sort tip.
        if (llEdit.getVisibility() == View.VISIBLE) {
            setEdit();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A switch started by an indicator tap has already run switchIndicator. The flag is
        // cleared afterwards so the next swipe is handled.
        if (!mLastPageSelectIsOnItemClick) {
            switchIndicator(position, false, false);
        }
        mLastPageSelectIsOnItemClick = false;
        reportLogoImp(position);
        // Besides broadcasting, this stores the page's gray state under the home tab key, with web
        // pages forced to normal.
        if (mFeedAdapter.getItem(position) instanceof WebFeedFragment) {
            EventBus.getDefault().post(new GrayStateHolder(GrayStateEnum.NORMAL));
            GrayManager.getInstance().setTabGrayState("TAB_HOME", GrayStateEnum.NORMAL);
        } else if (mFeedAdapter.getItem(position) instanceof HomeFeedFragment) {
            GrayStateEnum gray = GrayManager.getInstance().getGrayState(channelList.get(position).id);
            EventBus.getDefault().post(new GrayStateHolder(gray));
            GrayManager.getInstance().setTabGrayState("TAB_HOME", gray);
        }
    }

    private void reportLogoImp(int position) {
        if (channelList.get(position) != null) {
            Action action = channelList.get(position).ulLogoAction;
            // Reports a logo impression only when the channel has a logo action with a non-empty
            // URL.
            if (action != null && !TextUtils.isEmpty(action.url)) {
                PageReporter2.reportImpressionWithParams(
                        "logo_card",
                        PageIdProvider.getLastPageId(),
                        ImpressionHelper.parseReportParamsAsObjects(action.reportParams));
            }
        }
    }

    public boolean inSmoothPage;

    /**
     * Pushes the detail-page flag to the host activity, but only when it is a live HomeActivity.
     */
    final void updateActivitySmoothPage() {
        if (getActivity() != null
                && !getActivity().isFinishing()
                && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateInSmoothPage(inSmoothPage);
        }
    }

    public void updateInterceptTouchEvent() {
        if (feedViewPager == null) {
            return;
        }
        // Swiping between feeds is disabled while the detail page is open or when
        // AESplitPlayers.isPortraitLW reports true for the activity.
        if (inSmoothPage || AESplitPlayers.isPortraitLW(getActivity())) {
            feedViewPager.setTouchable(false);
        } else {
            feedViewPager.setTouchable(true);
        }
    }

    /**
     * Leaves the detail page state and re-enables swiping where allowed. The host activity is not
     * notified here.
     */
    public void resetSmoothPage() {
        this.inSmoothPage = false;
        updateInterceptTouchEvent();
    }

    @Override
    public void updateChannelDataLoaded(boolean channelDataLoaded) {
        this.channelDataLoaded = channelDataLoaded;
    }

    public void updateDefaultTopColor(int color) {
        if (mIndicatorModelList.size() == 0) {
            return;
        }
        // Follow, snapshot and background channels keep their own colours, and this call does
        // nothing when there are no indicators.
        if (mLastIndex == followChannelPosition || mLastIndex == snapShotChannelPosition) {
            return;
        }
        if (hasBackGround()) {
            return;
        }
        updateTopColor(color);
    }

    /**
     * Compares against IS_H5_FEED, the same viewType that initFeedFragmentData maps to
     * WebFeedFragment. Needs mCurrentChannelItem to be set.
     */
    private boolean isWebViewFeed() {
        return mCurrentChannelItem.viewType == IS_H5_FEED;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    /**
     * Returns null when no adapter exists or the current page is not a home feed.
     */
    public LoopBoardView getShowingLoopBoard() {
        if (mFeedAdapter == null) {
            return null;
        }
        Fragment fragment = mFeedAdapter.getItem(mCurrentIndex);
        if (fragment instanceof HomeFeedFragment) {
            return ((HomeFeedFragment) fragment).getShowingLoopBoard();
        }
        return null;
    }

    /** 启动页广告是否已经展示过 */
    public boolean hadSplashViewShown() {
        // Outside HomeActivity the splash is treated as already shown, so ad dialogs are not held
        // back.
        if (getContext() instanceof HomeActivity) {
            return ((HomeActivity) getContext()).hadSplashViewShown();
        } else {
            return true;
        }
    }

    @Override
    public boolean hasBackgroundColorOrImage() {
        return hasBackGround();
    }

    @Override
    public void updateTopBackground(int index, boolean isUpdateBackground) {
        // Margins are updated before restyling, and updateMargin only changes the selected page
        // once both channel and feed data are loaded.
        updateMargin();
        doSwitch(index, isUpdateBackground);
    }

    private void updateMargin() {
        if (channelDataLoaded && feedDataLoaded) {
            Fragment fragment = mFeedAdapter.getItem(mLastIndex);
            if (fragment instanceof HomeFeedFragment) {
                ((HomeFeedFragment) fragment).updateMargin(true);
            }
        }
    }

    public void updateTabRed() {
        if (mIndicatorAdapter != null) {
            SectionedItemList dataBuilder = mIndicatorAdapter.getDataBuilder();
            for (SimpleItem simpleItem : dataBuilder.getContentItems()) {
                if (simpleItem.getModel() instanceof IndicatorModel) {
                    IndicatorModel model = (IndicatorModel) simpleItem.getModel();
                    // Each indicator's dot follows TabRedDotManager for its channel id. The poll
                    // interval read here replaces nextTime for the next run of mRunnable.
                    model.isShowRedDot =
                            TabRedDotManager.getInstance()
                                    .isTabRedDotShown(((ChannelItem) model.mOriginData).id);
                    nextTime = TabRedDotManager.getInstance().getIntervalMinutes() * 60 * 1000;
                }
            }
            // The whole item list is pushed back to the adapter after all dots are set.
            mIndicatorAdapter.notifyChanged(dataBuilder);
        }
    }

    private void doSwitch(int index, boolean isUpdateBackground) {
        // Follow and snapshot channels come first, then channels with a background, then the
        // default style. The logo is always taken from the channel at mLastIndex.
        if (index == followChannelPosition || index == snapShotChannelPosition) {
            switchFollowChannel();
        } else if (hasBackGround()) {
            switchHasBackGroundChannel(isUpdateBackground);
        } else {
            switchDefaultChannel(isUpdateBackground);
        }
        homeTabHeaderView.bindSpecialLogo(
                channelList.get(mLastIndex).ulLogo, channelList.get(mLastIndex).ulLogoAction);
    }

    /**
     * The header, strip and edit entry share one top colour so they read as one bar.
     */
    @Override
    public void updateTopColor(int color) {
        homeTabHeaderView.setTopBackgroundColor(color);
        indicatorRecyclerView.setBackgroundColor(color);
        llEdit.setBackgroundColor(color);
    }

    private void updateStatusBarColor(int currentIndex) {
        // The status bar is left alone while this fragment is not user-visible.
        if (!getUserVisibleHint()) {
            return;
        }
        if (currentIndex == followChannelPosition || currentIndex == snapShotChannelPosition) {
            FullScreenHelper.getInstance()
                    .setStatusBarIconMode(getActivity(), 2);
        } else if (currentIndex == happeningChannelPosition || hasBackGround()) {
            FullScreenHelper.getInstance()
                    .setStatusBarIconMode(getActivity(), 1);
        } else {
            // Plain channels switch icon mode with scroll progress: mode 2 only at progress
            // exactly 1, mode 1 otherwise.
            FullScreenHelper.getInstance()
                    .setStatusBarIconMode(
                            getActivity(),
                            (currentProgress == 1)
                                    ? 2
                                    : 1);
        }
    }

    /**
     * Created with this fragment as its view. Its results come back through handleChannelList,
     * onClearHomeTabRedDot and updateChannelDataLoaded.
     */
    public HomeTabPresenterImpl homeTabPresenter = new HomeTabPresenterImpl(this);

    @Override
    public void onClearHomeTabRedDot() {
        if (getActivity() != null) {
            // Hides the dot at mCurrentIndex on the UI thread, so it assumes the selection has not
            // moved since the erase request.
            getActivity()
                    .runOnUiThread(
                            () -> {
                                SimpleItem indicatorItem =
                                        mIndicatorAdapter
                                                .getDataBuilder()
                                                .getContentItems()
                                                .get(mCurrentIndex);
                                IndicatorModel indicatorModel =
                                        ((IndicatorModel) indicatorItem.getModel());
                                indicatorModel.isShowRedDot = false;
                                mIndicatorAdapter.notifyDataSetChanged();
                            });
        }
    }

    /** 获取到频道数据后处理 */
    @Override
    public void handleChannelList(ArrayList<ChannelItem> channelList, int bannerPosition) {
        // The rebuild is posted to the main thread, while the tab sort report is sent at once with
        // the same list.
        initData(channelList, bannerPosition);
        reportTab(channelList);
    }

    @Override
    public boolean anotherHasBgImg() {
        // Pages extending CommonBgFeedFragment answer for themselves. Other pages use the base
        // class answer.
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        if (fragment instanceof CommonBgFeedFragment) {
            return ((CommonBgFeedFragment) fragment).anotherHasBgImage();
        }
        return super.anotherHasBgImg();
    }

    public boolean needRefreshByPersonalCofSwitch;

    /**
     * Only raises a flag. The reload happens when the fragment next becomes visible.
     */
    @Subscribe
    public void onPersonalCofSwitchEvent(PersonalCenterHelper event) {
        this.needRefreshByPersonalCofSwitch = true;
    }

    @Override
    public void onFragmentVisible(boolean refreshIfNeed) {
        super.onFragmentVisible(refreshIfNeed);
        // The settings reload runs before HomeRefreshHelper decides whether to refresh the
        // selected feed.
        refreshByPersonalCofSwitch();
        HomeRefreshHelper.getInstance().onFragmentVisible(this::onActiveRefresh);
    }

    @Override
    public void onFragmentInvisible(boolean hasGotoTop) {
        super.onFragmentInvisible(hasGotoTop);
        HomeRefreshHelper.getInstance().onFragmentInvisible();
        // Clears the foreground-report flag 50 ms after the fragment is hidden.
        HandlerUtils.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (ForegroundTracker.isReported) {
                            ForegroundTracker.isReported = false;
                        }
                    }
                },
                50);
    }

    private void refreshByPersonalCofSwitch() {
        if (needRefreshByPersonalCofSwitch) {
            VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
            if (videoPageHelper != null) {
                videoPageHelper.setRefreshing(false);
            }
            loadData();
            // Flips the true flag back to false, so one settings change causes one reload.
            needRefreshByPersonalCofSwitch = !needRefreshByPersonalCofSwitch;
        }
    }

    @Override
    public void onActiveRefresh() {
        if (mFeedAdapter != null) {
            Fragment fragment = mFeedAdapter.getItem(mLastIndex);
            if (fragment instanceof HomeFeedFragment) {
                ((HomeFeedFragment) fragment).onActiveRefresh();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mIndicatorAdapter != null) {
            mIndicatorAdapter.notifyDataSetChanged();
        }
        // Restyles the current channel without changing its background, then recentres the strip.
        // A failing scroll is ignored.
        doSwitch(mCurrentIndex, false);
        try {
            RecyclerHelper.scrollToCenter(indicatorRecyclerView, mLastIndex, SCROLL_DURATION);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPullRefreshHttpBack(int responseCode) {
        SimpleItem indicatorItem =
                mIndicatorAdapter.getDataBuilder().getContentItems().get(mCurrentIndex);
        IndicatorModel indicatorModel = ((IndicatorModel) indicatorItem.getModel());
        // Clears a shown dot after a pull refresh. Response code 1001 also refreshes the hot
        // words.
        if (indicatorModel.isShowRedDot) {
            LogHelper.logInfo(
                    "HomeTabFragment",
                    " === isShowRedDot MM === "
                            + indicatorModel.isShowRedDot
                            + " === 当前chanal id === "
                            + ((ChannelItem) indicatorModel.mOriginData).id);
            clearHomeTabRead(indicatorModel);
        }
        if (searchHotWords != null && responseCode == 1001) {
            searchHotWords.refresh();
        }
    }

    @Subscribe
    public void onGoHomeEvent(SpacerModel model) {
        // Only shows the channel ad while this fragment is user-visible and not in the detail
        // page.
        if (getUserVisibleHint() && !inSmoothPage) {
            ChannelAdUtil.getInstance()
                    .showAdDialog(getActivity(), channelList.get(mLastIndex), getFragmentManager());
            LogTools.logDebug2("ChannelAdUtil", "onGoHomeEvent 调用showAdDialog");
        }
    }

    @Subscribe
    public void onHomeUninterestedEvent(StateInfo event) {
        // Checks that mLastIndex is a real page before forwarding the removal to a home feed.
        if (mLastIndex >= 0 && mLastIndex < mFeedAdapter.getCount()) {
            Fragment fragment = mFeedAdapter.getItem(mLastIndex);
            if (fragment instanceof HomeFeedFragment) {
                ((HomeFeedFragment) fragment)
                        .removeUninsterestedItem(event.size, event.enabled, event.label);
            }
        }
    }

    @Subscribe
    public void onChangeRegionEvent(ChannelRegionState channelRegionState) {
        // Only a selected region change updates the strip. This relies on regionChannelPosition
        // being set, because List.set throws for -1.
        if (!channelRegionState.isSelected()) {
            return;
        }
        ChannelItem channelItem = channelRegionState.getChannelItem();
        // The new region item is marked selected, stored for background colours, and put into
        // channelList before the indicators are rebuilt.
        channelItem.isSelect = true;
        presenter.saveHasBgColorAndImageChannel(regionChannelPosition, channelItem);
        channelList.set(regionChannelPosition, channelItem);
        updateRegionChannel();
        if (indicatorRecyclerView != null) {
            indicatorRecyclerView.scrollToPosition(mCurrentIndex);
        }
        mCurrentChannelItem = channelItem;
        // The updated list, region item included, is handed to ChannelListMerger.
        ChannelListMerger.updateChannelList(channelList);
    }

    private void updateRegionChannel() {
        // Indicators are rebuilt with banner position 4, the same value the cached pass uses.
        updateIndicatorsByChannelItems((ArrayList<ChannelItem>) channelList, 4);
        if (mIndicatorAdapter != null && mIndicatorAdapter.getDataBuilder() != null) {
            SectionedItemList sectionedItemList = mIndicatorAdapter.getDataBuilder();
            sectionedItemList.clearAll();
            sectionedItemList.appendContentModels(mIndicatorModelList);
            // The content list is swapped in place, but only the region row is redrawn.
            mIndicatorAdapter.notifyItemChanged(regionChannelPosition);
        }
    }

    @Override
    public void switchHasBackGroundChannel(boolean switchHasBackGround) {
        // Colour filters are cleared before the base class applies the background, then the light
        // theme and plain edit icon are set.
        homeTabHeaderView.clearColorFilters();
        ivEdit.clearColorFilter();
        super.switchHasBackGroundChannel(switchHasBackGround);
        homeTabHeaderView.applyLightTheme();
        ivEdit.setImageDrawable(getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.home_icon_tab_diy));
        divider.setVisibility(View.GONE);
    }

    private void updateSearchBackground() {
        if (mIndicatorAdapter == null
                || mIndicatorAdapter.getDataBuilder() == null
                || mIndicatorAdapter.getDataBuilder().getContentItems() == null) {
            return;
        }
        // Only an IndicatorItem at mCurrentIndex passes its channel id and the current progress to
        // the header background.
        SimpleItem indicatorItem =
                mIndicatorAdapter.getDataBuilder().getContentItems().get(mCurrentIndex);
        if (indicatorItem instanceof IndicatorItem) {
            IndicatorModel indicatorModel =
                    (IndicatorModel) ((IndicatorItem) indicatorItem).getModel();
            homeTabHeaderView.updateBackgroundColor(
                    currentProgress, ((ChannelItem) indicatorModel.mOriginData).id);
        }
    }

    private void updateProgressColor() {
        updateMaskProgressColor(currentProgress);
        updateIndicatorTextColor();
        updateSearchBackground();
        if (mIndicatorAdapter != null
                && mIndicatorAdapter.getDataBuilder() != null
                && mIndicatorAdapter.getDataBuilder().getContentItems() != null) {
            SimpleItem indicatorItem =
                    mIndicatorAdapter.getDataBuilder().getContentItems().get(mCurrentIndex);
            if (indicatorItem instanceof IndicatorItem) {
                IndicatorModel indicatorModel =
                        (IndicatorModel) ((IndicatorItem) indicatorItem).getModel();
                // Follow and snapshot channels always get the gray edit icon, whatever the
                // progress.
                if (ChannelItemListWrapper.isFollowOrSnapShotChannel(
                        ((ChannelItem) indicatorModel.mOriginData).id)) {
                    Drawable drawable =
                            getResources()
                                    .getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.home_icon_tab_diy_gray);
                    if (drawable != null) {
                        ivEdit.setImageDrawable(drawable);
                    }
                }

                // Web, follow and snapshot channels, and channels with a background image, keep
                // their header as it is, so alpha and tint below only apply to plain channels.
                if (isWebChannelItem(indicatorModel)
                        || ChannelItemListWrapper.isFollowOrSnapShotChannel(
                                ((ChannelItem) indicatorModel.mOriginData).id)) {
                    return;
                }
                if (indicatorModel != null
                        && indicatorModel.mOriginData != null
                        && ((ChannelItem) indicatorModel.mOriginData).channelConfig != null
                        && !TextUtils.isEmpty(
                                ((ChannelItem) indicatorModel.mOriginData).channelConfig.backgroundImg)) {
                    return;
                }
            }
        }
        homeTabHeaderView.applyAlpha(currentProgress);
        Drawable drawable =
                getResources()
                        .getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.home_icon_tab_diy);
        // Tints the edit icon by progress. This needs progressColorModel, which onDestroyView sets
        // to null.
        if (drawable != null && progressColorModel != null) {
            ivEdit.setImageDrawable(drawable);
            ivEdit.setColorFilter(
                    progressColorModel.getTranslucentTint(currentProgress),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void updateIndicatorTextColor() {
        if (mIndicatorAdapter == null
                || mIndicatorAdapter.getDataBuilder() == null) {
            return;
        }

        ArrayList<SimpleItem> simpleItems = mIndicatorAdapter.getDataBuilder().getContentItems();
        if (simpleItems == null) {
            return;
        }

        for (int i = 0; i < simpleItems.size(); i++) {
            SimpleItem indicatorItem = simpleItems.get(i);
            if (indicatorItem instanceof IndicatorItem) {
                IndicatorModel indicatorModel = ((IndicatorItem) indicatorItem).getModel();
                // Recomputes colours for every indicator, then redraws the strip once.
                setIndicatorTextColor(indicatorModel, i);
            }
        }
        mIndicatorAdapter.notifyDataSetChanged();
    }

    private void setIndicatorTextColor(IndicatorModel indicatorModel, int index) {
        if (indicatorModel == null) {
            return;
        }
        // Every indicator gets a progress-based unselected colour. Only the current plain channel
        // also gets a selected colour and the current progress.
        indicatorModel.unSelectColor =
                getProgressIndicatorColor(indicatorModel, /*isSelected*/ false);
        //  关注频道和快视频频道不改变选中字体颜色
        if (ChannelItemListWrapper.isFollowOrSnapShotChannel(
                ((ChannelItem) indicatorModel.mOriginData).id)) {
            return;
        }

        // H5 feed的频道不改变选中字体颜色
        if (isWebChannelItem(indicatorModel)) {
            return;
        }

        if (index == mCurrentIndex) {
            indicatorModel.selectColor =
                    getProgressIndicatorColor(indicatorModel, /*isSelected*/ true);
            indicatorModel.progress = (currentProgress);
        }
    }

    private boolean isWebChannelItem(IndicatorModel indicatorModel) {
        if (indicatorModel == null) {
            return false;
        }
        ChannelItem channelItem = (ChannelItem) indicatorModel.mOriginData;
        // viewType 1 is the same value as IS_H5_FEED, so this agrees with isWebViewFeed for the
        // selected channel.
        return channelItem.viewType == 1;
    }

    private int getProgressIndicatorColor(IndicatorModel indicatorModel, boolean isSelected) {
        if (indicatorModel == null) {
            return ColorUtils.INVALID;
        }
        // Returns INVALID when there is no model or no colour model, for example after
        // onDestroyView.
        if (progressColorModel != null) {
            return progressColorModel.getThemedColor(isSelected, currentProgress);
        }
        return ColorUtils.INVALID;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so it runs after the resume work. The channel is restored only once channels are
        // ready, and getChannelFromBundle clears the arguments so it happens once.
        HandlerUtils.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mIsChannelReady) {
                            int channelPos = getChannelFromBundle();
                            if (channelPos >= 0) {
                                switchIndicator(channelPos, true, false);
                            }
                        }
                    }
                });
        // Sets the same page id that getPageId returns.
        ReportCenter.getReportProvider().setPageId(this, "page_false_home");
        LogTools.logDebug2(TAG, "onResume");
        ABTestReporter.reportOnce();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogTools.logDebug2(TAG, "onPause");
    }

    @Subscribe
    public void onRefreshTab(ChannelList channelList) {
        if (channelList != null) {
            // Stays true only while each incoming id matches the current id at the same position.
            // The last channel flagged isSelect gives the index, 0 if none.
            boolean isPositionMoved = true;
            int index = 0;
            for (int i = 0; i < channelList.channels.size(); i++) {
                if (!channelList.channels.get(i).id.equals(this.channelList.get(i).id)) {
                    isPositionMoved = false;
                }
                if (channelList.channels.get(i).isSelect) {
                    index = i;
                }
            }
            // Example: current [a, b, c] and incoming [a, b, c] with c selected switches to 2.
            // Incoming [b, a, c] rebuilds everything, using channelList.index as the banner
            // position.
            if (isPositionMoved) {
                this.switchIndicator(index, true, false);
            } else {
                this.initDataInMainThread(channelList.channels, true, channelList.index);
            }
        }
    }

    @Subscribe
    public void onFullScreenEvent(FullScreenHelper.WeakContextHolder holder) {
        // Ignores events meant for another context.
        if (holder.getContext() != getContext()) {
            return;
        }
        // Each margin is the offset from the event, floored at 0, plus a fixed dp value. Example:
        // mode 30 gives the pager a top margin of 30 + dip2px(64).
        UIHelper.setMargins(
                feedViewPager,
                0,
                Math.max(holder.getMode(), 0) + AppUIUtils.dip2px(64),
                0,
                0);
        UIHelper.setMargins(
                tvTabTip,
                0, Math.max(holder.getMode(), 0) + AppUIUtils.dip2px(85),
                AppUIUtils.dip2px(10),
                0);
        UIHelper.setMargins(
                divider,
                0, Math.max(holder.getMode(), 0) + AppUIUtils.dip2px(88),
                0,
                0);
        if (homeTabTopMaskView != null) {
            homeTabTopMaskView.resetFadeOffset(holder.getMode());
        }
        if (homeTabHeaderView != null) {
            homeTabHeaderView.setTopOffset(holder.getMode());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending neighbour preloads so none run after the fragment is destroyed.
        mUiHandler.removeCallbacksAndMessages(null);
        LogTools.logDebug2(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        // Stops the red-dot polling loop and releases the colour and blur models before the base
        // class tears the views down.
        HandlerUtils.removeCallbacks(mRunnable);
        if (progressColorModel != null) {
            progressColorModel.releaseContext();
            progressColorModel = null;
        }
        bitmapBlurModel = null;
        super.onDestroyView();
    }

}
