/*
 * Runs the TV tab: a horizontal strip of channel indicators above a ViewPager that holds one feed
 * fragment per channel. The channel list comes first from a cached default list and then from a
 * channel-list request. Picking a channel, either by tapping an indicator or by swiping the pager,
 * goes through switchIndicator. switchIndicator stores the selection in the indicator models and
 * in KvConfig, moves the pager, starts neighbour preloading and recolours the header. The header
 * colour depends on whether the channel is CCTV/WeiShi, 4K, web, has a background image, or is
 * plain. Header scroll progress from the selected feed comes back through mOnChangeHeaderListener
 * into currentProgress, and currentProgress drives icon, text, search-box and status-bar colours.
 * EventBus handlers cover cast-device search dialogs, device renaming, timer play, gray theming
 * and deferred player-position updates. mLastIndex is the shared current index that all of these
 * paths read.
 */
package com.tencent.videolite.android.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.dialog.DialogHelper;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.K4BigPictureModel;
import com.tencent.videolite.android.business.framework.model.K4TwoPictureModel;
import com.tencent.videolite.android.business.framework.model.K4VideoDescribeModel;
import com.tencent.videolite.android.business.framework.model.item.K4BigPictureItem;
import com.tencent.videolite.android.business.framework.model.item.K4TwoPictureItem;
import com.tencent.videolite.android.business.framework.model.item.K4VideoDescribeItem;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.business.search.ui.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.item.TVLiveListItem;
import com.tencent.videolite.android.component.player.EnterPipCloseDialogEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerPlayEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.mgr.AdDataCenter;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.TvIndicatorModel;
import com.tencent.videolite.android.data.model.item.TvIndicatorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KBigPictureItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KTwoPictureItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KVideoDescribeItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;
import com.tencent.videolite.android.datamodel.model.TvSchemaBean;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastChangeChannelDialog;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastChangeDeviceDialog;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.ui.HomeActivity;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgFeedFragment;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgTabFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.model.ABTestReporter;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.dialog.SafeClickListener;
import report.UpdateFeedPositionEvent;
import app.feed.model2.LoadingModel;
import app.player.callback.HeaderChangeListener;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.ColorBlender;
import com.tencent.videolite.android.business.framework.report.ReportUtils;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.ViewThemeSwitcher;
import app.videodetail.holder.BareHolder;
import report.ReportAnchor;
import report.ShowChangeChannelDialogEvent;
import report.ShowChangeDeviceDialogEvent;
import app.activity.util.ActivityMonitor;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.task.registry.HttpEngine;
import app.config.flags.AppContextHolder;
import app.home.cache.FullScreenHelper;
import app.home.cache.ImageSizeCache;
import app.activity.ConsumableBackManager;
import app.home.feed.GrayStateHolder;
import n.z.h0.a.lottery.view.LotteryPresenter;
import n.z.h0.a.lottery.view.LotteryView;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.share.ScreenShotShareHelper;
import app.net.util.NetworkUtil;
import app.ui.util.DeviceUtils;
import com.tencent.videolite.android.basicapi.helper.ViewPostUtils;

import org.cybergarage.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the pager's page-change callback so swipes reach onPageSelected, and
 * HeadColorListener so a 4K feed can push its header colour through setHeadColor.
 */
public class TVTabFragment extends CommonBgTabFragment implements ViewPager.OnPageChangeListener, Tv4kFeedFragment.HeadColorListener {
    public static final String TAG = "TVTabFragment";
    public static final int SCROLL_DURATION = 100;
    public ImageView ivTabIcon;
    public TextView tvTabTitleName;
    public LinearLayout llSearchHot;
    public ImageView ivSearchIcon;
    public TextView enterTVrepo;
    public ViewGroup empty_view;
    public LiteImageView ivSpecialLogo;
    /**
     * Set in initView when the host activity's simple class name is SearchTVActivity. When true,
     * initData keeps only CCTV, WeiShi and 4K channels and updateFullScreenUI hides the header and
     * backgrounds.
     */
    public boolean isFromSearch;
    /**
     * Read from the "isSearch" argument in initFeedFragmentData and copied into every feed bundle.
     * While true, changeTabTheme and updateStatusBarColor return without doing anything.
     */
    public boolean isSearch;
    /**
     * Set just before a tapped indicator is switched. switchIndicator moves the pager, which makes
     * onPageSelected fire, and this flag stops that callback from switching a second time.
     * onPageSelected clears it again in both cases.
     */
    public boolean mLastPageSelectIsOnItemClick;
    /**
     * Built in onCreate only when both "channel" and "pid" arguments are non-empty.
     * initFeedFragmentData places it under "TV_SCHEMA" in the bundle of the channel whose id
     * matches the channel argument.
     */
    public TvSchemaBean tvSchemaBean;
    public String channelIdFromBundle;
    /**
     * Set to true when loadData sends the channel request. The empty-view tap and onResume check
     * it so that a second request is not started while one is pending.
     */
    public boolean isLoading;
    /**
     * Written by handleLotteryTipView on every switch. onResume uses it to restore the page id for
     * the current channel.
     */
    public TvIndicatorModel mCurrentIndicatorModel;
    public LotteryView mLotteryTipViewListener;
    /**
     * Forwarded to HomeActivity by updateActivitySmoothPage.
     */
    public boolean inSmoothPage;
    /**
     * Registered in onCreate and unregistered in onDestroy. While the device-searching dialog or
     * the no-device dialog is on screen, it answers true, so ConsumableBackManager treats the
     * event as consumed by this fragment.
     */
    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver = new ConsumableBackManager.ConsumeListener() {

        @Override
        public boolean consume() {
            return (searchingDialog != null && searchingDialog.isShowing()) ||
                    (noDeviceDialog != null && noDeviceDialog.isShowing());
        }
    };
    public static final int IS_H5_FEED = 1;

    /**
     * Used as the pager's offscreen limit. resetUnCacheProgress also uses it as the distance
     * beyond which an indicator's stored header progress is set back to zero.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 2;

    /**
     * Set to true by setTitleBarColor once the masks have a real colour, and cleared by
     * switchIndicator on every switch. setDefaultTitleBarColor leaves the masks alone while it is
     * true.
     */
    public boolean hasShowLoopData;
    /**
     * 滑动是否处理预缓存了数据
     */
    private void checkPreLoadSlidData(int millis) {
        // Captures the index at scheduling time. If the user switches channel before the delay
        // ends, the runnable returns without preloading. setLoadDataOnCreate first sets
        // "load_data_first" in every stored bundle, so pages created from those bundles load
        // straight away.
        int curIndex = mLastIndex;
        setLoadDataOnCreate();
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(curIndex != mLastIndex) {
                    return;
                }
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Asks both neighbours to load. For example, curIndex 3 preloads pages 4 and 2,
                // and curIndex 0 asks for -1, which checkPreLoadData rejects by its bounds check.
                int nextIndex = curIndex + 1;
                checkPreLoadData(nextIndex);
                int lastIndex = curIndex - 1;
                checkPreLoadData(lastIndex);
            }
        }, millis);
    }

    /**
     * 检查播放的预加载数据
     */
    private void checkPreLoadData(int index) {
        // Out-of-range indices are ignored, so callers may pass curIndex ± 1 without checking
        // first. Only TvFeedFragment pages react; checkFirstLoad is what decides whether a fetch
        // is needed.
        if(index < 0 || index >= mFeedAdapter.getCount()) {
            return;
        }
        Fragment fragment = mFeedAdapter.getItem(index);
        if(fragment instanceof TvFeedFragment) {
            TvFeedFragment mfragment = (TvFeedFragment)fragment;
            if(mfragment != null) {
                mfragment.checkFirstLoad();
            }
        } else if(fragment instanceof WebFeedFragment) {
        }
    }

    /**
     * One model per channel, in channel-list order; its indices are the indicator positions and
     * the pager positions used throughout.
     */
    public List<TvIndicatorModel> mIndicatorModelList = new ArrayList<>();
    /**
     * Gets one fragment class per channel whose viewType is 0 or 1, appended in the same order as
     * the indicator models.
     */
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();
    /**
     * One argument bundle per indicator model, built in initFeedFragmentData and handed to the
     * pager adapter. setLoadDataOnCreate later changes the load flag inside these same stored
     * bundles.
     */
    public List<Bundle> bundles;
    public SimpleAdapter mIndicatorAdapter;
    public SimplePagerAdapter mFeedAdapter;
    /**
     * Main-thread handler for the delayed preload runnables. onDestroy clears everything queued on
     * it.
     */
    public Handler mUiHandler = new Handler(Looper.getMainLooper());
    public View mHeaderBarView;

    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    public Dialog searchingDialog;
    public CommonDialog noDeviceDialog;

    public boolean isFirst = true;
    /**
     * The gray state last applied by changeTabTheme. The views are re-themed only when an incoming
     * state differs from it.
     */
    public GrayStateEnum grayStateEnum = GrayStateEnum.NORMAL;
    /**
     * 0 means no pending update, 1 comes from UpdateFeedPositionEvent and 2 from the LoadingModel
     * event. It is consumed in onNewArguments, 200 ms after the target feed receives the new
     * arguments.
     */
    public int isNeedUpdatePosition=0;

    /**
     * The pager fragment at the selected index, set by switchIndicator before any of its handlers
     * run.
     */
    public Fragment lastFragment;
    /**
     * A channel switch from onNewArguments whose channel was not yet in the list. initData posts
     * it once after the tabs are rebuilt, then clears it.
     */
    public Runnable pendingRunnable;
    /**
     * Index of the CCTV, WeiShi and 4K channels, or -1 when the list has none. In
     * initIndicatorModelData the last matching channel wins.
     */
    public int cctvChannelPosition=-1;
    public int weiShiChannelPosition=-1;
    public int kChannelPosition=-1;


    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.fragment_tv;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The back observer is registered before the arguments are parsed, so it is active even
        // when no arguments are present.
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        ConsumableBackManager.getInstance().registerObserver(interceptGravityControlObserver);
        if (arguments != null) {
            channelIdFromBundle = arguments.getString("channel");
            String pid = arguments.getString("pid");
            String tabDataKey = arguments.getString("tab_dataKey");
            String timestamp = arguments.getString("timestamp");
            String seeBackTimestamp = arguments.getString("seeback_timestamp");
            String uniqueId = arguments.getString("unique_id");
            String needEnterPip = arguments.getString("needEnterPip");
            String pipBackTime = arguments.getString("tv_pip_back_time");
            String bubbleText = arguments.getString("bubble_text");
            // The schema bean exists only when both a channel and a pid are given. Every later
            // block fills it only if it exists, so the other arguments alone never create one.
            if (!TextUtils.isEmpty(channelIdFromBundle) && !TextUtils.isEmpty(pid)) {
                tvSchemaBean = new TvSchemaBean();
                tvSchemaBean.pid = pid;
                tvSchemaBean.channel = channelIdFromBundle;
                tvSchemaBean.seeBackTimestamp = seeBackTimestamp;
            }
            // Replay keys are copied only when tabDataKey is present together with either a
            // timestamp or a see-back timestamp.
            if (!TextUtils.isEmpty(tabDataKey) && (!TextUtils.isEmpty(timestamp) || !TextUtils.isEmpty(seeBackTimestamp))) {
                if (tvSchemaBean != null) {
                    tvSchemaBean.tabDataKey = tabDataKey;
                    tvSchemaBean.timestamp = timestamp;
                    tvSchemaBean.seeBackTimestamp = seeBackTimestamp;
                }
            }
            if (!TextUtils.isEmpty(uniqueId)) {
                if (tvSchemaBean != null) {
                    tvSchemaBean.unique_id = uniqueId;
                }
            }
            if (!TextUtils.isEmpty(bubbleText)) {
                if (tvSchemaBean != null) {
                    tvSchemaBean.bubbleText = bubbleText;
                }
            }
            if (tvSchemaBean != null) {
                // Boolean.parseBoolean gives false for a null or non-"true" value, so a missing
                // needEnterPip argument means no picture-in-picture.
                tvSchemaBean.needEnterPip = Boolean.parseBoolean(needEnterPip);
                // When no see-back timestamp was given, the picture-in-picture back time is used
                // in its place.
                if (TextUtils.isEmpty(seeBackTimestamp)) {
                    tvSchemaBean.seeBackTimestamp = pipBackTime;
                }
            }
        }
    }

    @Override
    public void findView() {
        super.findView();
        // The header bar and the empty view are looked up through a different resource class than
        // the other header views.
        mHeaderBarView = mRootView.findViewById(com.example.evvivo.R.id.main_logo);
        ivTabIcon = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.tv_tab_icon);
        tvTabTitleName = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.tab_title_name);
        ivSpecialLogo = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.iv_special_logo);
        llSearchHot = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_home_container);
        ivSearchIcon = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_icon);
        enterTVrepo = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.enter_tv_repo);
        empty_view = mRootView.findViewById(com.example.evvivo.R.id.empty_view);
    }

    @Override
    public void initView() {
        // The host-activity check runs before super.initView and before the full-screen block at
        // the end of this method, which reads isFromSearch.
        if(getActivity().getClass().getSimpleName().equals("SearchTVActivity")){
            isFromSearch=true;
        }

        super.initView();
        llSearchHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container click uses the hot word currently shown by the flipper, while a
                // click on a flipper item passes that item's own word. Both pass "2" to
                // HotWordHelper.
                if(searchHotWords!= null) {
                    HotWordHelper.onHotWordClick(v, searchHotWords.getCurrentSearchHotWord(), "2");
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        searchHotWords.setItemOnClickListener(new SearchHotWordsViewFlipper.ItemClickListener() {
            @Override
            public void onItemClick(View view, SearchHotWord hotWord, int position) {
                HotWordHelper.onHotWordClick(view, hotWord, "2");
            }
        });
        enterTVrepo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Action a =new Action();
                // Builds a FilterPageActivity route with a fixed id and title, then dispatches it
                // with the fragment's context.
                a.url= ActionUtils.createBaseUrlBuilder("FilterPageActivity").addParam("id","510108").addParam("title","节目库").build();
                ActionUtils.dispatchAction(getContext(), a);
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries the channel load unless a request is already
                // pending.
                if (!isLoading) {
                    loadData();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // The header is pushed below the status bar only when the status bar is transparent or the
        // tab is hosted by search.
        if (FullScreenHelper.getInstance().isTransparentStatusBar() || isFromSearch) {
            int mStatusBarHeight = UIHelper.getStatusBarHeight(getActivity());
            updateFullScreenUI(mStatusBarHeight);
        }
    }

    private void loadData() {
        // Shows the cached default channel list at once, so tabs appear before the network
        // replies. The 4 is stored in each indicator model only; the pager itself uses
        // OFF_SCREEN_PAGE_LIMIT.
        initData(KvConfig.tvDefaultChannelItemList.get().channelList, 4);

        // 拉取频道列表
        isLoading = true;
        ChannelListRequest request = new ChannelListRequest();
        // Channel-list request for scene "1".
        request.scene = "1";
        // The response is handled by TVTabFragment$7, which rebuilds the tabs from the server list
        // or, when it is empty or the request fails, from the cached one.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(request)
                .build()
                .setCallback(new TVTabFragment$7(this))
                .send();
    }

    final void initData(final ArrayList<ChannelItem> channelList, final int pageOffscreenLimit) {
        // Returns when the activity is gone or the root view has not been inflated yet, because
        // everything below touches views.
        if (getActivity() == null || getActivity().isFinishing() || mRootView == null) {
            return;
        }
        // Hides the retry view and clears the previous tabs before rebuilding.
        empty_view.setVisibility(View.GONE);
        resetData();
        // In search mode the caller's list is filtered in place with clear and addAll, so that
        // list object keeps only the CCTV, WeiShi and 4K channels.
        if (isFromSearch){
            List<ChannelItem> newChannel = new ArrayList<>();
            for (int i =0;i<channelList.size();i++){
                if (ChannelItemListWrapper.isCCTVChannel(channelList.get(i).id)||ChannelItemListWrapper.isWeiShiChannel(channelList.get(i).id)
                        ||ChannelItemListWrapper.is4KChannel(channelList.get(i).title)){
                    newChannel.add(channelList.get(i));
                }
            }
            channelList.clear();
            channelList.addAll(newChannel);
        }
        // The order matters. initIndicatorModelData chooses mLastIndex, initFeedFragmentData
        // builds pages from it, and switchIndicator then applies the selection. Because mLastIndex
        // already equals the index, no BareHolder event is posted.
        initIndicatorModelData(channelList, pageOffscreenLimit);
        initFeedFragmentData(mLastIndex);
        switchIndicator(mLastIndex, false);
        // A deferred onNewArguments switch is posted rather than run here, so it executes after
        // this rebuild finishes and finds the new indicator list.
        if (pendingRunnable != null) {
            mUiHandler.post(pendingRunnable);
            pendingRunnable = null;
        }
    }

    /**
     * Sets mLastIndex back to 0 and marks the channel data as loaded. channelDataLoaded is what
     * lets setTitleBarColor and setMaskColor paint the masks.
     */
    private void resetData() {
        mFeedFragmentClassList.clear();
        mIndicatorModelList.clear();
        mLastIndex = 0;
        presenter.clearMap();
        channelDataLoaded = true;
    }

    private int getIndexFromSchema(final ArrayList<ChannelItem> channelLists) {
        // Returns the first index whose id equals the "channel" argument, or -1 when the argument
        // is empty or matches nothing.
        int initChannel = -1;
        for (int i = 0; i < channelLists.size(); i++) {
            if (!TextUtils.isEmpty(channelIdFromBundle) && channelIdFromBundle.equals(channelLists.get(i).id)) {
                initChannel = i;
                break;
            }
        }
        return initChannel;
    }

    private int getIndexFromCache(final ArrayList<ChannelItem> channelLists) {
        int initChannel = -1;
        // Reads the channel id that onPageSelected stored; only channels titled "CCTV" or "卫视" are
        // ever written there.
        String channelId = (String) KvConfig.tvLastSelectChannel.get();
        for (int i = 0; i < channelLists.size(); i++) {
            if (!TextUtils.isEmpty(channelId) && channelId.equals(channelLists.get(i).id)) {
                initChannel = i;
                break;
            }
        }
        return initChannel;
    }

    private void initIndicatorModelData(final ArrayList<ChannelItem> channelLists, final int pageOffscreenLimit) {
        // Start channel priority is the channel argument, then the remembered channel, then 0. For
        // example, with channels [A, B, C]: argument C gives 2; no argument and remembered B gives
        // 1; neither gives 0.
        int initChannel = getIndexFromSchema(channelLists);
        if(initChannel == -1) {
            // 没有传参，看看旧记录
            initChannel = getIndexFromCache(channelLists);
        }
        if(initChannel == -1) {
            // 默认值
            initChannel = 0;
        }

        mLastIndex = initChannel;
        // Concatenation of every non-empty title, handed unchanged to every model; channels "CCTV"
        // and "卫视" give "CCTV卫视".
        String allChannelTitle = "";
        for (ChannelItem item : channelLists) {
            if (item == null || TextUtils.isEmpty(item.title)) {
                continue;
            }
            allChannelTitle += item.title;
        }
        for (int i = 0; i < channelLists.size(); i++) {
            final boolean checked = i == initChannel;
            ChannelItem tempChannelItem = channelLists.get(initChannel);
            // Each model receives its own channel, whether it is the start channel, the list size,
            // the start channel's id, all titles and the offscreen value.
            mIndicatorModelList.add(new TvIndicatorModel(channelLists.get(i), checked, channelLists.size(), tempChannelItem.id, allChannelTitle, pageOffscreenLimit));

            // These are else-if tests, so a channel id that matches CCTV is never also checked for
            // WeiShi or 4K.
            if (ChannelItemListWrapper.isCCTVChannel(channelLists.get(i).id)){
                cctvChannelPosition=i;
            }else if (ChannelItemListWrapper.isWeiShiChannel(channelLists.get(i).id)){
                weiShiChannelPosition=i;
            }else if (ChannelItemListWrapper.is4KChannel(channelLists.get(i).title)){
                kChannelPosition=i;
            }
            // Per-index background colour and image data kept by the presenter; resetData clears
            // it before each rebuild.
            presenter.saveHasBgColorAndImageChannel(i,channelLists.get(i));
            LogTools.logInfo(TAG, "channelList " + " position: " + i + " id: " + " " + channelLists.get(i).id + " title: " + channelLists.get(i).title + " iconUrl: " + channelLists.get(i).iconUrl);
        }
        mIndicatorAdapter = new SimpleAdapter(indicatorRecyclerView, new SectionedItemList().appendContentModels(mIndicatorModelList));
        mIndicatorAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int itemViewPosition, int position) {
                // Clicks on items other than channel indicators are ignored.
                if (viewHolder.getItemViewType() != ItemViewTypes.TV_INDICATOR) {
                    return;
                }
                // Tapping the channel that is already selected refreshes its feed instead of
                // switching.
                if (itemViewPosition == mLastIndex) {
                    onActiveRefresh();
                } else {
                    mLastPageSelectIsOnItemClick = true;
                    handleIndicatorClick(itemViewPosition);
                }
            }
        });
        indicatorRecyclerView.setAdapter(mIndicatorAdapter);
        LogTools.logInfo(TAG, "channelList " + "size: " + channelLists.size()+" allChannelTitle:  "+allChannelTitle);
    }

    private void initFeedFragmentData(final int lastIndex) {
        // Current channel item for the start index; isWebViewFeed and handleTabColor read it.
        mCurrentChannelItem = mIndicatorModelList.get(lastIndex).getTag();
        for (int i = 0; i<mIndicatorModelList.size(); i++) {
            ChannelItem tempChannelItem = mIndicatorModelList.get(i).getTag();
            // viewType 0 gives a native feed, which is Tv4kFeedFragment when the title is exactly
            // "4K" and TvFeedFragment otherwise. viewType 1 gives WebFeedFragment, and any other
            // viewType adds no class.
            if (tempChannelItem.viewType == 0) {
                if ("4K".equals(tempChannelItem.title)) {
                    Tv4kFeedFragment tv4kFeedFragment = new Tv4kFeedFragment();
                    mFeedFragmentClassList.add(Tv4kFeedFragment.class);
                    tv4kFeedFragment.setmHeadColorListener(this);
                } else {
                    mFeedFragmentClassList.add(TvFeedFragment.class);
                }
            } else if (tempChannelItem.viewType == 1) {
                mFeedFragmentClassList.add(WebFeedFragment.class);
            }
        }
        if (getArguments()!=null&&getArguments().getBoolean("isSearch")){
            isSearch=true;
        }
        bundles = new ArrayList<>();
        for (int i = 0; i<mIndicatorModelList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_feed_bundle_bean", new FeedFragmentBundleBean(mIndicatorModelList.get(i).getTag()));
            // Only the start page loads data on creation; the neighbours load later through
            // checkPreLoadSlidData.
            bundle.putBoolean("load_data_first", i == lastIndex);
            // The schema bean goes only into the bundle of the channel named by the "channel"
            // argument, so only that feed receives the replay and picture-in-picture parameters.
            if (!TextUtils.isEmpty(channelIdFromBundle) && channelIdFromBundle.equals(mIndicatorModelList.get(i).getTag().id)) {
                bundle.putSerializable("TV_SCHEMA", tvSchemaBean);
            }
            bundle.putBoolean("isSearch",isSearch);
            bundles.add(bundle);
        }

        mFeedAdapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
        mFeedAdapter.setArgs(bundles);
        // Without a pager the adapter is still built and stored, because switchIndicator and the
        // other helpers read mFeedAdapter.
        if (feedViewPager != null) {
            feedViewPager.setAdapter(mFeedAdapter);
            feedViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
            // setOnPageChangeListener replaces any listener set earlier, so this fragment is the
            // pager's only page-change listener.
            feedViewPager.setOnPageChangeListener(this);
            feedViewPager.setCurrentItem(lastIndex);
        }
    }


    /**
     * Header scroll progress of the selected feed, written by onHeaderOffsetChanged. Tints and
     * indicator colours are derived from it, and updateStatusBarColor treats exactly 1f as a
     * separate case.
     */
    public float currentProgress;
    public boolean channelDataLoaded;
    /**
     * Set when the selected feed reports that loading finished. updateMargin waits for both this
     * and channelDataLoaded.
     */
    public boolean feedDataLoaded;
    private void setTitleBarColor(int titleBarColor) {
        // Ignores 0, ColorUtils.INVALID, and any call made before the channel list has loaded.
        // When it does paint both masks, it marks hasShowLoopData.
        if (titleBarColor == 0 || titleBarColor == ColorUtils.INVALID || !channelDataLoaded) {
            return;
        }
        if (homeTabTopMaskView != null) {
            homeTabTopMaskView.setMaskColor(titleBarColor);
        }
        if (homeTabBottomMaskView != null) {
            homeTabBottomMaskView.setMaskColor(titleBarColor);
        }
        hasShowLoopData = true;
    }

    /**
     * Paints the header bar and the indicator strip the same colour; the 4K paths use it.
     */
    public void setHeadTitleColor(int color) {
        mHeaderBarView.setBackgroundColor(color);
        indicatorRecyclerView.setBackgroundColor(color);
    }

    private void switch4KChannel() {
        // Returns when the fragment is detached, because the resource lookups at the end need a
        // context.
        if (getContext() == null) {
            return;
        }
        // Removes the progress tints first, so the light icons set by topSwitchNormalChannel are
        // shown untinted.
        topClearColorFilter();

        resetLoopBoardMask();

        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
        UIHelper.setViewVisibility(backgroundColorView, View.GONE);

        updateTopSmallBg(View.GONE);
        topSwitchNormalChannel();
        searchHotWords.updateTextColor(getResources().getColor(R.color.c6_45));
    }

    private void setMaskColor(int maskColor) {
        // Same gate as setTitleBarColor, but it does not set hasShowLoopData, so a later
        // default-colour pass may still repaint the masks.
        if (maskColor == 0 || maskColor == ColorUtils.INVALID || !channelDataLoaded) {
            return;
        }
        if (homeTabTopMaskView != null) {
            homeTabTopMaskView.setMaskColor(maskColor);
        }
        if (homeTabBottomMaskView != null) {
            homeTabBottomMaskView.setMaskColor(maskColor);
        }
    }

    public void topUpdateTopColor(final int color) {
        mHeaderBarView.setBackgroundColor(color);
    }

    private void switchCCTVChannel() {
        if (getContext() == null) {
            return;
        }

        topClearColorFilter();

        resetLoopBoardMask();

        // CCTV and WeiShi get a white header and indicator strip with the dark icon set from
        // topSwitchCCTVChannel.
        updateTopColor(Color.WHITE);
        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
        UIHelper.setViewVisibility(backgroundColorView, View.GONE);

        updateTopSmallBg(View.GONE);
        topSwitchCCTVChannel();
        searchHotWords.updateTextColor(getResources().getColor(R.color.c1_45));
    }

    private void switchDefaultChannel(boolean justChangeColor) {
        // Brings the selected native feed's progress and loop item up to date before the
        // backgrounds are hidden.
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        if (fragment instanceof TvFeedFragment) {
            ((TvFeedFragment) fragment).updateProgress();
            ((TvFeedFragment) fragment).onLoopItemViewVisible();
        }

        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
        UIHelper.setViewVisibility(backgroundColorView, View.GONE);

        updateTopSmallBg(View.GONE);

        // The header colours and icons are reset only when the caller asks; handleTabColor passes
        // true through updateTopBackground.
        if (justChangeColor) {
            topClearColorFilter();
            setDefaultTitleBarColor();
            topSwitchNormalChannel();
            searchHotWords.updateTextColor(getResources().getColor(R.color.c6_45));
        }
    }

    final void switchIndicator(final int itemViewPosition, final boolean smooth) {
        // Indices outside the indicator list are ignored. onNewArguments passes -1 for an unknown
        // channel, and that case returns through its own check.
        if (itemViewPosition < 0 || itemViewPosition >= mIndicatorModelList.size()) {
            return;
        }
        // BareHolder is posted only when the channel actually changes, so re-applying the current
        // index does not post it.
        if(mLastIndex != itemViewPosition){
            EventBus.getDefault().post(new BareHolder());
        }

        // mLastIndex and lastFragment are set before the handlers below, because all of them read
        // the new index.
        mLastIndex = itemViewPosition;
        lastFragment = mFeedAdapter.getItem(itemViewPosition);
        hasShowLoopData = false;

        if (mIndicatorModelList.get(itemViewPosition) != null && mIndicatorModelList.get(itemViewPosition).mOriginData != null) {
            String channelId = mIndicatorModelList.get(itemViewPosition).mOriginData.id;
            // Stores the selected channel id in KvConfig on every switch, separately from the
            // CCTV/WeiShi-only id stored in onPageSelected.
            KvConfig.tvChannelId.set(channelId);
        }

        if (searchHotWords != null) {
            searchHotWords.refresh();
        }

        handleLotteryTipView(itemViewPosition);
        handleIndicator(itemViewPosition);
        handleIndicatorRecycleView(itemViewPosition, smooth);
        // This moves the pager when needed, so that on the tap path onPageSelected fires only
        // after the models are already updated.
        doWithFeedDataForCodeCC(itemViewPosition);

        // 4K pages take their header colour from the top visible 4K item. Every other page goes
        // through the per-fragment listeners and the tab colour pass.
        if (lastFragment instanceof Tv4kFeedFragment) {
            switch4KChannel();
            doWithTV4kFeedFragmentForCodeCC();
        } else {
            handleFeedFragmentArguments();
            handleTabColor(itemViewPosition);
        }
    }

    private void handleIndicatorClick(int itemViewPosition) {
        switchIndicator(itemViewPosition, false);
    }

    private void handleIndicatorRecycleView(final int itemViewPosition, final boolean smooth) {
        // "smooth" only decides whether the scroll waits until the strip is ready through
        // ViewPostUtils; both branches use the same 100 ms smooth scroll. All callers in this
        // class pass false.
        if (smooth) {
            Runnable scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    RecyclerHelper.smoothScrollTo(indicatorRecyclerView, itemViewPosition, SCROLL_DURATION);
                }
            };
            ViewPostUtils.postWhenReady(indicatorRecyclerView, scrollRunnable);
        } else {
            RecyclerHelper.smoothScrollTo(indicatorRecyclerView, itemViewPosition, SCROLL_DURATION);
        }
    }

    private void handleIndicator(final int itemViewPosition) {
        // Every model records the selected channel's id and title, so each indicator can draw
        // itself relative to the selection.
        for (int i = 0; i < mIndicatorModelList.size(); i++) {
            TvIndicatorModel indicatorModel = mIndicatorModelList.get(i);
            if (i != itemViewPosition) {
                indicatorModel.isSelected = false;
                indicatorModel.selectedChannelId = mIndicatorModelList.get(itemViewPosition).mOriginData.id;
                indicatorModel.selectedChannelName = mIndicatorModelList.get(itemViewPosition).mOriginData.title;
            } else {
                TvIndicatorModel selectedModel = mIndicatorModelList.get(itemViewPosition);
                selectedModel.isSelected = true;
                selectedModel.selectedChannelId = selectedModel.mOriginData.id;
                selectedModel.selectedChannelName = mIndicatorModelList.get(itemViewPosition).mOriginData.title;

                // Stores three flags in KvConfig: web channel, CCTV-or-WeiShi channel, and a
                // channel titled exactly "4K".
                if (selectedModel.mOriginData.viewType == 1) {//viewType = 1时，表示该频道否webview嵌套
                    KvConfig.tvWebChannelIsSelected.set(true);
                } else {
                    KvConfig.tvWebChannelIsSelected.set(false);
                }
                if (ChannelItemListWrapper.isCCTVChannel(selectedModel.mOriginData.id) || ChannelItemListWrapper.isWeiShiChannel(selectedModel.mOriginData.id)) {
                    KvConfig.tvCctvChannelIsSelected.set(true);
                } else {
                    KvConfig.tvCctvChannelIsSelected.set(false);
                }
                if ("4K".equals(selectedModel.mOriginData.title)) {
                    KvConfig.tv4kChannelIsSelected.set(true);
                } else {
                    KvConfig.tv4kChannelIsSelected.set(false);
                }
                updateCurrentProgress(selectedModel);
            }
        }
        mCurrentChannelItem = mIndicatorModelList.get(itemViewPosition).mOriginData;
        // Rebinds the whole strip, because every model's fields changed.
        mIndicatorAdapter.notifyDataSetChanged();
    }

    private void handleLotteryTipView(int itemViewPosition) {
        mCurrentIndicatorModel = mIndicatorModelList.get(itemViewPosition);
        if (mCurrentIndicatorModel != null && mCurrentIndicatorModel.mOriginData != null) {
            ChannelItem originData = mCurrentIndicatorModel.mOriginData;
            // Native channels (viewType 0) show the lottery tip for their channel id; any other
            // view type hides it.
            if (originData.viewType == 0) {
                if (mLotteryTipViewListener != null) {
                    mLotteryTipViewListener.showLotteryTipView(true, originData.id);
                }
            } else {
                if (mLotteryTipViewListener != null) {
                    mLotteryTipViewListener.showLotteryTipView(false, null);
                }
            }
            // 修改页面名称
            PageIdProvider.setPageId("page_tv_" + mCurrentIndicatorModel.mOriginData.id);

            ScreenShotShareHelper.tvChannel = mCurrentIndicatorModel.mOriginData.id;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe arrives here without a prior switch, so switchIndicator runs now. On the tap
        // path the switch already happened.
        if (!mLastPageSelectIsOnItemClick) {
            switchIndicator(position, false);
        }
        mLastPageSelectIsOnItemClick = false;
        String weakId = mIndicatorModelList.get(position).mOriginData.id;
        String weakTitle = mIndicatorModelList.get(position).mOriginData.title;
        // Only channels titled "CCTV" or "卫视" are remembered as the start channel for the next
        // load.
        if (!TextUtils.isEmpty(weakTitle) && ("CCTV".equals(weakTitle) || "卫视".equals(weakTitle))) {
            KvConfig.tvLastSelectChannel.set(weakId);
        }

        // Web pages force the normal theme. Native pages use their own gray state when set,
        // otherwise the manager's per-channel state. The posted event also tells receivers whether
        // the page is a 4K feed.
        if (mFeedAdapter.getItem(position) instanceof WebFeedFragment) {
            EventBus.getDefault().post(new GrayStateHolder(GrayStateEnum.NORMAL));
            GrayManager.getInstance().setTabGrayState("TAB_TV",GrayStateEnum.NORMAL);
        } else if (mFeedAdapter.getItem(position) instanceof TvFeedFragment) {
            CommonFeedFragment item = (TvFeedFragment) mFeedAdapter.getItem(position);
            GrayStateEnum state;

            if(item.getGrayStateEnum() == null) {
                state = GrayManager.getInstance().getChannelGrayState(weakId);
            } else {
                state = item.getGrayStateEnum();
            }
            EventBus.getDefault().post(new GrayStateHolder(state,(item instanceof Tv4kFeedFragment)));
            GrayManager.getInstance().setTabGrayState("TAB_TV",state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void selectFromTab() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onActiveRefresh() {
        // Sets the pull mode flag in AdDataCenter before refreshing. Only a TvFeedFragment page is
        // actually refreshed.
        AdDataCenter.CUR_MODE_IS_PULL = true;
        if (mFeedAdapter != null) {
            Fragment item = mFeedAdapter.getItem(mLastIndex);
            if (item instanceof TvFeedFragment) {
                ((TvFeedFragment) item).onActiveRefresh();
            } else if (item instanceof WebFeedFragment) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns at once while a portrait detail page is on top, which skips both the reload and
        // the page-id reset.
        if (topIsPortraitFragment()) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getBoolean("key_is_tab_select")) {
            selectFromTab();
        }

        // Loads the channels when none are shown and no request is pending, for example after the
        // initial load found no network.
        if ((mIndicatorModelList == null || mIndicatorModelList.size() <= 0) && !isLoading) {
            loadData();
        }

        ABTestReporter.reportOnce();
        // Page id is restored only while this fragment is visible, so a hidden tab does not
        // overwrite another page's id.
        if (mCurrentIndicatorModel != null && mCurrentIndicatorModel.mOriginData != null && isVisible()) {
            PageIdProvider.setPageId("page_tv_" + mCurrentIndicatorModel.mOriginData.id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabTheme(GrayStateHolder stateHolder) {
        // Ignored while hidden or in search mode, and only applied when the incoming state differs
        // from the last applied one.
        if (!isVisible()) {
            return;
        }

        if (isSearch) {
            return;
        }

        if (stateHolder.getGrayState() != null && grayStateEnum != stateHolder.getGrayState()) {
            // An enabled state that is framework-only gray keeps the identity theme; other
            // framework gray states turn these views gray; anything else restores identity.
            if (stateHolder.getEnabled() && GrayStateEnum.onlyFrameworkGray(stateHolder.getGrayState())) {
                ViewThemeSwitcher.applyIdentityTheme(backgroundColorView);
                ViewThemeSwitcher.applyIdentityTheme(topSmallBg);
                ViewThemeSwitcher.applyIdentityTheme(homeTabBottomBGView);
                ViewThemeSwitcher.applyIdentityTheme(homeTabBottomMaskView);
                ViewThemeSwitcher.applyIdentityTheme(homeTabTopMaskView);
                ViewThemeSwitcher.applyIdentityTheme(mHeaderBarView);
            } else if (GrayStateEnum.isFrameworkGray(stateHolder.getGrayState())) {
                ViewThemeSwitcher.applyGrayTheme(backgroundColorView);
                ViewThemeSwitcher.applyGrayTheme(topSmallBg);
                ViewThemeSwitcher.applyGrayTheme(homeTabBottomBGView);
                ViewThemeSwitcher.applyGrayTheme(homeTabBottomMaskView);
                ViewThemeSwitcher.applyGrayTheme(homeTabTopMaskView);
                ViewThemeSwitcher.applyGrayTheme(mHeaderBarView);
            } else {
                ViewThemeSwitcher.applyIdentityTheme(backgroundColorView);
                ViewThemeSwitcher.applyIdentityTheme(topSmallBg);
                ViewThemeSwitcher.applyIdentityTheme(homeTabBottomBGView);
                ViewThemeSwitcher.applyIdentityTheme(homeTabBottomMaskView);
                ViewThemeSwitcher.applyIdentityTheme(homeTabTopMaskView);
                ViewThemeSwitcher.applyIdentityTheme(mHeaderBarView);
            }
            grayStateEnum = stateHolder.getGrayState();
        }
    }

    @Override
    public void updateTopBackground(final int position, final boolean needShowAnimation) {
        // Margins are updated first. Then the position is matched in priority order: CCTV/WeiShi,
        // 4K, a channel with a background, the default. The special logo always comes from the
        // channel at mLastIndex.
        updateMargin();
        if (position == cctvChannelPosition ||position == weiShiChannelPosition ) {
            switchCCTVChannel();
        }else if (position == kChannelPosition){
            switch4KChannel();
        }else if (hasBackGround()) {
            switchHasBackGroundChannel(needShowAnimation);
        } else {
            switchDefaultChannel(needShowAnimation);
        }
        handleSpecialLogo(mIndicatorModelList.get(mLastIndex).getTag().ulLogo,mIndicatorModelList.get(mLastIndex).getTag().ulLogoAction);
    }


    public void handleSpecialLogo(String logoUrl, final Action logoAction){
        // With no logo URL the normal icon and title are shown and the logo view is hidden.
        if (TextUtils.isEmpty(logoUrl)){
            UIHelper.setViewVisibility(ivTabIcon,View.VISIBLE);
            UIHelper.setViewVisibility(tvTabTitleName,View.VISIBLE);
            UIHelper.setViewVisibility(ivSpecialLogo,View.GONE);
        }else{
            // Exposure is reported only when the logo has an action URL.
            if (logoAction!=null && !TextUtils.isEmpty(logoAction.url)) {
                ReportUtils.reportExposure("logo_card", PageIdProvider.getPageId(), ReportUtils.toReportParams(logoAction.reportParams));
            }
            // A size cached from an earlier load is applied before the request, so the logo view
            // starts at its known size.
            if (ImageSizeCache.getHeight(logoUrl) != 0 && ImageSizeCache.getWidth(logoUrl) != 0) {
                UIHelper.setLayoutSize(ivSpecialLogo, ImageSizeCache.getWidth(logoUrl), ImageSizeCache.getHeight(logoUrl));
            }
            UIHelper.setViewVisibility(ivTabIcon, View.GONE);
            UIHelper.setViewVisibility(tvTabTitleName, View.GONE);
            UIHelper.setViewVisibility(ivSpecialLogo, View.VISIBLE);
            ImageRequestBuilder2.create().loadStringWithScale(ivSpecialLogo, logoUrl, ImageView.ScaleType.CENTER_CROP).setError(R.color.transparent, ImageView.ScaleType.CENTER).setListener(new ImageRequestBuilder2.ImageLoadListener() {
                @Override
                public void onStart(String s, ImageRequestBuilder2.ImageLoadRequest request) {

                }

                @Override
                public void onSuccess(String s, ImageRequestBuilder2.ImageLoadRequest request, final ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                    HandlerUtils.post(() -> {
                        if (result != null) {
                            // Height is fixed at 44dp and the width follows the sample's aspect
                            // ratio, capped at 116dp. On a screen where 1dp is 3px, a 300x100
                            // sample gives h = 132 and w = 300 / (100 / 132) = 396, which the cap
                            // cuts to 348.
                            int h = AppUIUtils.dip2px(44.0f);
                            float w = Math.min(result.getSampleWidth() / ((float) result.getSampleHeight() / h), AppUIUtils.dip2px(116.0f));
                            UIHelper.setLayoutSize(ivSpecialLogo, (int) w, h);
                            // The computed size is cached per URL, which the size check before the
                            // request reads on the next call.
                            ImageSizeCache.saveSize(logoUrl, (int) w, h);
                        }
                    });
                }

                @Override
                public void onFailure(String s, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                    LogTools.logVerbose2(TAG, "handleSpecialLogo onFailure");
                    // A failed load falls back to the normal icon and title.
                    UIHelper.setViewVisibility(ivTabIcon, View.VISIBLE);
                    UIHelper.setViewVisibility(tvTabTitleName, View.VISIBLE);
                    UIHelper.setViewVisibility(ivSpecialLogo, View.GONE);
                }

            }).execute();

            // The click listener is set again on every call, so it always holds the latest action.
            ivSpecialLogo.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (logoAction!=null && !TextUtils.isEmpty(logoAction.url)) {
                        ActionUtils.dispatchAction(AppContextHolder.getAppContext(), logoAction);
                        ReportUtils.reportClick("logo_card", ReportCenter.getCurPageId(), ReportUtils.toReportParams(logoAction.reportParams));
                    }
                }
            });
        }
    }

    private void updateMargin() {
        // The feed's margin is updated only after both the channel list and the selected feed's
        // data have loaded.
        if (!channelDataLoaded || !feedDataLoaded) {
            return;
        }
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        if (fragment instanceof TvFeedFragment) {
            ((TvFeedFragment) fragment).updateMargin(true);
        }
    }

    private void setDefaultTitleBarColor() {
        // Web pages reset the mask and use colour c2. Native pages get c2 on the masks only while
        // no loop colour has been shown yet.
        if (mFeedAdapter.getItem(mLastIndex) instanceof WebFeedFragment) {
            resetLoopBoardMask();
            updateTopColor(getResources().getColor(R.color.c2));
        } else if (!hasShowLoopData) {
            int titleBarColor = getResources().getColor(R.color.c2);
            // Once channels are loaded the colour goes through setTitleBarColor, which also sets
            // hasShowLoopData. Before that, setTitleBarColor would return early, so the masks are
            // painted directly.
            if (channelDataLoaded) {
                setTitleBarColor(titleBarColor);
            } else {
                if (homeTabTopMaskView != null) {
                    homeTabTopMaskView.setMaskColor(titleBarColor);
                }
                if (homeTabBottomMaskView != null) {
                    homeTabBottomMaskView.setMaskColor(titleBarColor);
                }
            }
        }
    }

    @Override
    public void switchHasBackGroundChannel(boolean justChangeColor) {
        // Tints are cleared before the superclass paints the background, and the light header
        // icons are applied after it.
        topClearColorFilter();
        super.switchHasBackGroundChannel(justChangeColor);
        topSwitchNormalChannel();
    }

    @Override
    public void updateTopColor(final int topColor) {
        topUpdateTopColor(topColor);
        indicatorRecyclerView.setBackgroundColor(topColor);
    }

    public void updateHeaderBarView(final int statusBarHeight) {
        // Pushes the header bar down by the status-bar height.
        UIHelper.setMargins(mHeaderBarView, 0, statusBarHeight, 0, 0);
    }

    @Override
    public boolean needUpdateLoopViewBg() {
        // True only for a native feed with a loop view that is neither CCTV nor WeiShi and has no
        // background of its own; then loop colours drive the masks.
        Fragment item = mFeedAdapter.getItem(mLastIndex);
        if (item instanceof TvFeedFragment &&
                ((TvFeedFragment) item).hasLoopView() &&
                mLastIndex != cctvChannelPosition && mLastIndex != weiShiChannelPosition &&
                !hasBackGround()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean anotherHasBgImg() {
        Fragment item = mFeedAdapter.getItem(mLastIndex);
        // Asks the current page when it is a CommonBgFeedFragment; otherwise the superclass
        // decides.
        if (item instanceof CommonBgFeedFragment) {
            return ((CommonBgFeedFragment) item).anotherHasBgImage();
        }
        return super.anotherHasBgImg();
    }

    @Override
    public boolean oneChannelNeedIntercept() {
        // True when there are zero or one channels.
        return mIndicatorModelList == null || mIndicatorModelList.size() <= 1;
    }

    private void updateCurrentProgress(TvIndicatorModel selectedModel) {
        if (selectedModel == null) {
            return;
        }
        // Far indicators are reset before the selected model's stored progress becomes
        // currentProgress.
        resetUnCacheProgress();
        if (isNeedRestUnCachedProgress()) {
            currentProgress = 0;
        } else {
            currentProgress = selectedModel.progress;
        }
    }

    private void resetUnCacheProgress() {
        if (mIndicatorAdapter == null) {
            return;
        }
        for (int i = 0; i < mIndicatorAdapter.getItemCount(); i++) {
            // An indicator more than two positions from mLastIndex loses its stored progress. With
            // mLastIndex 5, indices 0 to 2 and 8 onward are reset.
            if (Math.abs(mLastIndex - i) > OFF_SCREEN_PAGE_LIMIT) {
                SimpleItem simpleItem = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(i);
                // A null item stops the whole loop, so indicators after it keep their progress.
                if (simpleItem == null) {
                    return;
                }
                TvIndicatorModel indicatorModel = (TvIndicatorModel) simpleItem.getModel();
                indicatorModel.progress = 0;
            }
        }
    }

    private boolean isNeedRestUnCachedProgress() {
        return Math.abs(mLastIndex - mLastIndex) > OFF_SCREEN_PAGE_LIMIT;
    }

    private void doWithFeedDataForCodeCC(int itemViewPosition) {
        // Only the tap path reaches this block, since a swipe has already moved the pager.
        // topSwitch is called on lastFragment, which switchIndicator has already set to the target
        // page, before the jump without animation.
        if (feedViewPager.getCurrentItem() != itemViewPosition) {
            Fragment fragment = lastFragment;
            if (fragment instanceof TvFeedFragment) {
                TvFeedFragment tvFeedFragment = (TvFeedFragment) fragment;
                tvFeedFragment.topSwitch();
            }
            feedViewPager.setCurrentItem(itemViewPosition, false);
        }
        Fragment item = mFeedAdapter.getItem(itemViewPosition);
        // Inside HomeActivity the status-bar icon mode is 1 for a 4K page and 2 for any other
        // page.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            if (item instanceof Tv4kFeedFragment) {
                FullScreenHelper.getInstance().setStatusBarIconMode(getActivity(), 1);
            } else {
                FullScreenHelper.getInstance().setStatusBarIconMode(getActivity(), 2);
            }
        }
        // 预先加载被选中的fragment的数据
        for (int i = 0; i<mFeedAdapter.getCount(); i++) {
            Object fragment = mFeedAdapter.getItem(i);
            if (fragment instanceof TvFeedFragment) {
                TvFeedFragment tvFeedFragment = (TvFeedFragment) fragment;

                // The selected feed preloads its neighbours after 1 s if its own data is ready;
                // otherwise it gets the load-finish listener, which preloads later.
                if(i == mLastIndex) {
                    tvFeedFragment.setWillSelect(true);

                    if(tvFeedFragment.hasLoadDataFinish()) {
                        checkPreLoadSlidData(1000);
                    } else {
                        tvFeedFragment.setOnLoadFinishListener(mSelectFragmentLoadFinishListener);
                    }

                    tvFeedFragment.setDetailExpandListener(mDetailExpandListener);
                } else {
                    // Non-selected feeds lose the load-finish listener, so a late load on a page
                    // that is no longer selected starts no preload.
                    tvFeedFragment.setWillSelect(false);

                    tvFeedFragment.setOnLoadFinishListener(null);
                }
            } else if(fragment instanceof WebFeedFragment) {
            }
        }
    }

    /**
     * Marks the selected feed as loaded, which lets updateMargin run, then waits 1800 ms before
     * preloading the neighbours.
     */
    public TvFeedFragment.OnLoadFinishListener mSelectFragmentLoadFinishListener = new TvFeedFragment.OnLoadFinishListener() {
        @Override
        public void onLoadFinish() {
            feedDataLoaded = true;

            // 数据加载完成，尝试缓存预先数据
            checkPreLoadSlidData(1800);
        }
    };

    private void doWithTV4kFeedFragmentForCodeCC() {
        final Tv4kFeedFragment tv4kFeedFragment = (Tv4kFeedFragment) lastFragment;
        // The 4K fragment is registered again as the header-colour source each time it is
        // selected.
        tv4kFeedFragment.setmHeadColorListener(TVTabFragment.this);
        int startColor = -8026750;
        // The top visible item is read only when its index lies inside the item list. Otherwise
        // the default start colour is kept.
        if (tv4kFeedFragment.mSimpleItemList != null && tv4kFeedFragment.mSimpleItemList.size() > 0 &&
                tv4kFeedFragment.topVisibleItemPosition >= 0 && tv4kFeedFragment.topVisibleItemPosition < tv4kFeedFragment.mSimpleItemList.size()) {
            SimpleItem item = tv4kFeedFragment.mSimpleItemList.get(tv4kFeedFragment.topVisibleItemPosition);
            if (item instanceof K4BigPictureItem) {
                K4BigPictureItem k4BigPictureItem = (K4BigPictureItem) item;
                if (k4BigPictureItem.getModel() != null && k4BigPictureItem.getModel().mOriginData != null) {
                    if (!Utils.isEmpty(((ONA4KBigPictureItem) ((K4BigPictureModel) k4BigPictureItem.getModel()).mOriginData).bgColor)) {
                        // Color.parseColor throws IllegalArgumentException on a malformed string.
                        // The exception is logged and the default colour stays.
                        try {
                            startColor = Color.parseColor(((ONA4KBigPictureItem) ((K4BigPictureModel) k4BigPictureItem.getModel()).mOriginData).bgColor);
                        } catch (Exception e) {
                            LogTools.logVerbose2(TAG, "Tv4kFeedFragment get color error");
                        }
                    }
                }
            } else if (item instanceof K4TwoPictureItem) {
                K4TwoPictureItem k4TwoPictureItem = (K4TwoPictureItem) item;
                if (k4TwoPictureItem.getModel() != null && k4TwoPictureItem.getModel().mOriginData != null) {
                    if (!Utils.isEmpty(((ONA4KTwoPictureItem) ((K4TwoPictureModel) k4TwoPictureItem.getModel()).mOriginData).bgColor)) {
                        try {
                            startColor = Color.parseColor(((ONA4KTwoPictureItem) ((K4TwoPictureModel) k4TwoPictureItem.getModel()).mOriginData).bgColor);
                        } catch (Exception e) {
                            LogTools.logWarn(TAG, "Tv4kFeedFragment get color error");
                        }
                    }
                }
            } else if (item instanceof K4VideoDescribeItem) {
                K4VideoDescribeItem k4VideoDescribeItem = (K4VideoDescribeItem) item;
                if (k4VideoDescribeItem.getModel() != null && k4VideoDescribeItem.getModel().mOriginData != null) {
                    if (!Utils.isEmpty(((ONA4KVideoDescribeItem) ((K4VideoDescribeModel) k4VideoDescribeItem.getModel()).mOriginData).bgColor)) {
                        try {
                            startColor = Color.parseColor(((ONA4KVideoDescribeItem) ((K4VideoDescribeModel) k4VideoDescribeItem.getModel()).mOriginData).bgColor);
                        } catch (Exception e) {
                            LogTools.logWarn(TAG, "Tv4kFeedFragment get color error");
                        }
                    }
                }
            }
        }
        // The parsed or default colour goes to the header bar, the indicator strip and the
        // fragment's head space, unless it is -1.
        if (startColor != -1) {
            setHeadTitleColor(startColor);
            tv4kFeedFragment.setHeadSpaceViewColor(startColor);
            topSwitchNormalChannel();
        }
    }

    // TVTabFragment$14 sets inSmoothPage and calls updateActivitySmoothPage when the detail
    // page is shown (onHide) and closed (onDestroy).
    public LotteryPresenter mDetailExpandListener = new TVTabFragment$14(this);

    final void updateActivitySmoothPage() {
        // Passes inSmoothPage to HomeActivity only while that activity is alive.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).updateInSmoothPage(inSmoothPage);
        }
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    /**
     * Returns true when there is no adapter or the host is not HomeActivity. Inside HomeActivity,
     * a 4K page gives false, a CCTV or WeiShi channel gives true, and any other channel gives
     * false.
     */
    public boolean getPositionIsCCTVOrWeiShi() {
        if (mFeedAdapter != null) {
            Fragment fragment = mFeedAdapter.getItem(mLastIndex);
            if (getActivity() != null && getActivity() instanceof HomeActivity) {
                if (fragment instanceof Tv4kFeedFragment) {
                    return false;
                }
                if (mIndicatorModelList != null && mIndicatorModelList.size() > mLastIndex && mIndicatorModelList.get(mLastIndex) != null && mIndicatorModelList.get(mLastIndex).mOriginData != null &&
                        (ChannelItemListWrapper.isCCTVChannel(mIndicatorModelList.get(mLastIndex).mOriginData.id) ||
                        ChannelItemListWrapper.isWeiShiChannel(mIndicatorModelList.get(mLastIndex).mOriginData.id))) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds the indicators so they pick up the new configuration.
        if (mIndicatorAdapter != null) {
            mIndicatorAdapter.notifyDataSetChanged();
        }

        // 横竖屏切换后隐藏定时选择弹窗
        TimerChooseDialogManager.getInstance().hideTimerChooseDialog();

        // After 500 ms, and only on phones in portrait, the full-screen layout and the status-bar
        // colour are applied again for the current channel.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!DeviceUtils.isTabletOrFold() && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (FullScreenHelper.getInstance().isTransparentStatusBar()) {
                        updateFullScreenUI(UIHelper.getStatusBarHeight(getActivity()));
                    }
                    updateStatusBarColor(mLastIndex);
                }
            }
        }, 500);
    }

    private void updateFullScreenUI(int mStatusBarHeight) {
        // In search mode the header and all background layers are hidden and the pager sits 16dp
        // from the top.
        if (isFromSearch) {
            UIHelper.setViewVisibility(mHeaderBarView, View.GONE);
            UIHelper.setMargins(feedViewPager, 0, AppUIUtils.dip2px(16.0f), 0, 0);
            UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
            UIHelper.setViewVisibility(homeTabBottomMaskView, View.GONE);
            UIHelper.setViewVisibility(homeTabTopMaskView, View.GONE);
            updateTopSmallBg(View.GONE);
            UIHelper.setViewVisibility(backgroundColorView, View.GONE);
            return;
        }
        // The pager's top margin is the indicator height plus the status bar, with a negative
        // status-bar value treated as 0. On a 3px-per-dp screen with a 72px status bar this gives
        // 192 + 72 = 264px. If the strip is hidden, 48dp is used instead of 64dp.
        int indicatorHeight = AppUIUtils.dip2px(64.0f);
        if (!UIHelper.isVisible(indicatorRecyclerView)) {
            indicatorHeight = AppUIUtils.dip2px(48.0f);
        }
        UIHelper.setMargins(feedViewPager, 0, indicatorHeight + Math.max(mStatusBarHeight, 0), 0, 0);
        // The header grows by the status-bar height and its top padding does the same, so its
        // content stays below the status bar.
        UIHelper.setLayoutSize(mHeaderBarView, -100, AppUIUtils.dip2px(48.0f) + Math.max(mStatusBarHeight, 0));
        UIHelper.setPaddingIfChanged(mHeaderBarView, -100, AppUIUtils.dip2px(4.0f) + Math.max(mStatusBarHeight, 0), -100, -100);
    }

    @Subscribe
    public void onEnterPipCloseDialogEvent(EnterPipCloseDialogEvent event) {
        dismissDialog();
    }

    private void dismissDialog() {
        // Setting loadingCancelled makes the pending runnable in searchDevice skip its result.
        if (searchingDialog != null && searchingDialog.isShowing()) {
            DialogHelper.dismissDialog(searchingDialog);
            OneClickCastUtils.loadingCancelled = true;
        }
        if (noDeviceDialog != null && noDeviceDialog.isShowing()) {
            noDeviceDialog.dismiss();
        }
    }

    @Subscribe
    public void onOneClickCastSearchEvent(ReportAnchor event) {
        // Starts a cast-device search through the DlnaController taken from ServiceRegistry.
        searchDevice(getContext(), getActivity(), ServiceRegistry.getInstance(DlnaController.class));
    }

    public void searchDevice(Context context, Activity activity, DlnaController dlnaController) {
        dlnaController.startDeviceSearch(context);
        // The loading dialog is stored so that the back observer and dismissDialog can see it.
        searchingDialog = OneClickCastUtils.showLoadingDialog(activity, "\u641c\u7d22\u6295\u5c4f\u8bbe\u5907\u4e2d...", false, true);
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A cancelled search only resets the flag, so the next search starts clean.
                if (OneClickCastUtils.loadingCancelled) {
                    OneClickCastUtils.loadingCancelled = false;
                    return;
                }
                DialogHelper.dismissDialog(searchingDialog);
                // After 5 s, an empty device list opens the no-device dialog; otherwise
                // ShowChangeDeviceDialogEvent is posted and onShowChangeDeviceDialogEvent opens
                // the picker.
                if (dlnaController.getDeviceList2().isEmpty()) {
                    showNoDeviceDialog(context);
                } else {
                    EventBus.getDefault().post(new ShowChangeDeviceDialogEvent(true));
                }
            }
        }, 5000);
    }

    private void showNoDeviceDialog(Context context) {
        Activity activity = getActivity();
        // The dialog is shown only while this fragment's activity is alive, but it is built on
        // ActivityMonitor's top activity.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            noDeviceDialog = new CommonDialog.Builder(ActivityMonitor.getTopActivity()).setPriority(6)
                    .setTitle("\u672a\u641c\u7d22\u5230\u6295\u5c4f\u8bbe\u5907")
                    .setMessage("\u8bf7\u786e\u8ba4\u624b\u673a\u548c\u7535\u89c6\u662f\u5426\u5728\u540c\u4e00Wi-Fi\u4e0b")
                    .setContentGravity(17).setButton(-2, "\u53d6\u6d88", null)
                    .setButton(-1, "\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The settings button opens the system Wi-Fi settings from the top
                            // activity.
                            ActivityMonitor.getTopActivity().startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 12121);
                        }
                    }).setWindowAnimations(1).setButtonTextSize(-1, 1).setButtonTextSize(-2, 1).setCancelableFlag(true).show();
        }
    }

    @Subscribe
    public void onFullScreenEvent(FullScreenHelper.WeakContextHolder holder) {
        // Events meant for another context are ignored.
        if (holder.getContext() != getContext()) {
            return;
        }
        // holder.getMode() is passed as the status-bar height for the layout and as the mask's
        // fade offset.
        updateFullScreenUI(holder.getMode());
        if (homeTabTopMaskView != null) {
            homeTabTopMaskView.resetFadeOffset(holder.getMode());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a network the retry view is shown instead of a request.
        if (!NetworkUtil.isNetworkReady()) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            loadData();
        }
    }

    @Override
    public void onNewArguments(@Nullable Bundle bundle) {
        super.onNewArguments(bundle);
        if (bundle != null) {
            String desChannel = bundle.getString("channel");
            // An index of -1 means the channel list does not contain the channel yet. The switch
            // is then stored as pendingRunnable, and initData runs it after the list is rebuilt.
            int idx = indexOfIndicatorList(desChannel);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The index is looked up again when the runnable runs, because the list may
                    // have been rebuilt since it was created.
                    int index = indexOfIndicatorList(desChannel);
                    if (index < 0) {
                        return;
                    }
                    switchIndicator(index, false);
                    if (lastFragment instanceof CommonFragment) {
                        ((CommonFragment) lastFragment).onNewArguments(bundle);
                        // A pending position update waits 200 ms after the feed receives its new
                        // arguments. Value 2 repositions the live item and any other non-zero
                        // value resizes its player container.
                        if (lastFragment instanceof TvFeedFragment && isNeedUpdatePosition != 0) {
                            HandlerUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TVLiveListItem item = ((TvFeedFragment) lastFragment).getTVLiveListItem();
                                    if (item != null) {
                                        if (isNeedUpdatePosition == 2) {
                                            item.updatePosition();
                                            LogTools.logInfo2(TAG, "updatePosition");
                                        } else {
                                            item.updatePlayerContainerSize();
                                            LogTools.logInfo2(TAG, "updatePlayerContainerSize");
                                        }
                                        // The flag is cleared only once a live item was found, so
                                        // the update is tried again on the next new-arguments
                                        // call.
                                        isNeedUpdatePosition = 0;
                                    }
                                }
                            }, 200L);
                        }
                    }
                }
            };

            if (idx >= 0) {
                runnable.run();
            } else {
                pendingRunnable = runnable;
            }
        }
    }

    public ShareItem getShareItem() {
        // Only native feeds provide a share item; any other page gives null.
        if (lastFragment != null && lastFragment instanceof TvFeedFragment) {
            return ((TvFeedFragment) lastFragment).getShareItem();
        }

        return null;
    }

    public void setLotteryTipViewListener(LotteryView lotteryTipViewListener) {
        this.mLotteryTipViewListener = lotteryTipViewListener;
    }

    public void hideTitle() {
        UIHelper.setViewVisibility(mHeaderBarView, View.GONE);
    }

    public void onPictureInPictureModeChange(boolean isInPictureInPictureMode) {
        if (lastFragment != null && lastFragment instanceof TvFeedFragment) {
            ((TvFeedFragment) lastFragment).onPictureInPictureModeChange(isInPictureInPictureMode);
        }
    }

    private boolean topIsPortraitFragment() {
        boolean topIsPortraitFragment = false;
        if (getActivity() != null && !getActivity().isFinishing()) {
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            Fragment top;
            // The portrait detail check looks only at the last fragment in the activity's fragment
            // manager.
            if (fragments.size() > 0 && ((top = fragments.get(fragments.size() - 1)) instanceof PortraitDetailFragment)) {
                topIsPortraitFragment = true;
            }
        }
        return topIsPortraitFragment;
    }

    @Override
    public void onDestroy() {
        // The observer is unregistered first. Callbacks still queued on mUiHandler are cleared
        // after super.onDestroy, so no preload runs after destruction.
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        super.onDestroy();
        mUiHandler.removeCallbacksAndMessages(null);
    }

    public void updateTvFeedTopColor(TvFeedFragment tvFeedFragment) {
        if (tvFeedFragment==null) return;

        int topColor = tvFeedFragment.getDefaultTopColor();
        // A feed's own default top colour other than 0 or c2 wins, and updateDefaultTopColor still
        // skips special channels and channels with backgrounds.
        if (topColor != 0 && topColor != getResources().getColor(R.color.c2)) {
            updateDefaultTopColor(topColor);
        } else {
            // 用于频道有错误的时候，未加载出频道
            if (!channelDataLoaded) {
                updateTopColor(getResources().getColor(R.color.c2));
                return;
            }
            int titleBarColor = tvFeedFragment.getTitleBarColor();
            // A zero title-bar colour clears the header colour and puts c2 on the masks; any other
            // colour goes through setTitleBarColor.
            if (titleBarColor == 0) {
                titleBarColor = getResources().getColor(R.color.c2);
                updateTopColor(0);
                setMaskColor(titleBarColor);
            } else {
                setTitleBarColor(titleBarColor);
            }

            // At zero header progress both masks are made fully opaque.
            if (currentProgress == 0) {
                homeTabTopMaskView.setAlpha(1);
                homeTabBottomMaskView.setAlpha(1);
            }
        }
    }

    @Override
    public void setHeadColor(int color){
        // Colours pushed by a 4K feed are ignored unless that feed is the current page.
        if (lastFragment instanceof Tv4kFeedFragment) {
            setHeadTitleColor(color);
            topSwitchNormalChannel();
        }
    }

    //得到index的索引
    final int indexOfIndicatorList(String channelId) {
        int ret = -1;
        // Returns -1 for an empty id or when no channel has that id; otherwise returns the first
        // matching index.
        if(TextUtils.isEmpty(channelId) || mIndicatorModelList == null) {
            return ret;
        }
        for(int i = 0; i < mIndicatorModelList.size(); i++) {
            if(channelId.equals(mIndicatorModelList.get(i).mOriginData.id)) {
                return i;
            }
        }
        return ret;
    }

    @Subscribe
    public void onShowChangeChannelDialogEvent(ShowChangeChannelDialogEvent event) {
        new OneClickCastChangeChannelDialog().show(getFragmentManager(), "OneClickCastChangeChannelDialog");
    }

    @Subscribe
    public void onShowChangeDeviceDialogEvent(ShowChangeDeviceDialogEvent event) {
        new OneClickCastChangeDeviceDialog(event.getData()).show(getFragmentManager(), "OneClickCastChangeDeviceDialog");
    }

    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent event) {
        // Events that are not renames open the rename dialog, provided the activity is alive and a
        // fragment manager exists. A rename event, or a null one, clears the stored dialog.
        if (event != null && !event.isRename) {
            editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(event.deviceUdn,
                    event.oldName, event.isCloudDevice, null);
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (getFragmentManager() == null) {
                    return;
                }
                editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
            }
            return;
        }
        editDlnaDeviceNameDialog = null;
    }

    @Subscribe
    public void onTimerPlayEvent(TimerPlayEvent event) {
        // Posted with HandlerUtils, then every check is repeated when it runs. The controller
        // shown is on the pager's current item, not the one at mLastIndex.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing() || feedViewPager == null || mFeedAdapter == null) {
                    return;
                }
                int currentItem = feedViewPager.getCurrentItem();
                if (currentItem < 0 || currentItem >= mFeedAdapter.getCount()) {
                    return;
                }
                Fragment currentFragment = mFeedAdapter.getItem(currentItem);
                if (currentFragment instanceof TvFeedFragment) {
                    ((TvFeedFragment) currentFragment).showController();
                }
            }
        });
    }

    @Subscribe
    public void onUpdateFeedPositionEvent(UpdateFeedPositionEvent event) {
        // Asks onNewArguments to resize the live player container.
        isNeedUpdatePosition = 1;
        LogTools.logInfo(TAG, "UpdateFeedPositionEvent");
    }

    @Subscribe
    public void onUpdateTvDlnaFeedPositionEvent(LoadingModel event) {
        // Asks onNewArguments to reposition the live item.
        isNeedUpdatePosition = 2;
        LogTools.logInfo(TAG, "UpdateTvDlnaFeedPositionEvent");
    }

    private void setLoadDataOnCreate(){
        if(bundles != null) {
            for(int i = 0;i < bundles.size();i ++) {
                // Every stored bundle is set to load on creation, including pages far from the
                // selection.
                bundles.get(i).putBoolean("load_data_first", true);
            }
        }
    }

    private void handleFeedFragmentArguments() {
        for (int i = 0; i < mFeedAdapter.getCount(); i++) {
            Object fragment = mFeedAdapter.getItem(i);
            if (fragment instanceof TvFeedFragment) {
                TvFeedFragment tvFeedFragment = (TvFeedFragment) fragment;
                // Every native feed reports header changes to mOnChangeHeaderListener, but only
                // the selected one gets the load and detail listeners.
                tvFeedFragment.setOnChangeHeaderListener(mOnChangeHeaderListener);
                tvFeedFragmentSetArguments(i, tvFeedFragment);
            }
        }
    }

    private void tvFeedFragmentSetArguments(int i, TvFeedFragment tvFeedFragment) {
        if (i == mLastIndex) {
            tvFeedFragment.setWillSelect(true);
            // The selected feed sets the top colour before its preload and background calls.
            updateTvFeedTopColor(tvFeedFragment);

            if (tvFeedFragment.hasLoadDataFinish()) {
                checkPreLoadSlidData(1000);
            } else {
                tvFeedFragment.setOnLoadFinishListener(mSelectFragmentLoadFinishListener);
            }

            tvFeedFragment.setDetailExpandListener(mDetailExpandListener);
            tvFeedFragment.updateHomeTabBg();
        } else {
            tvFeedFragment.setWillSelect(false);

            tvFeedFragment.setOnLoadFinishListener(null);
            // Non-selected feeds lose their load-finish and detail-expand listeners.
            tvFeedFragment.setDetailExpandListener(null);
        }
    }

    public HeaderChangeListener mOnChangeHeaderListener = new HeaderChangeListener() {
        @Override
        public void onSelected(int headColor) {
            // Stores the loop colour. With a loop-driven header the masks take the colour; when a
            // background image applies, the loop colour is shown if the bottom background is
            // visible, otherwise the whole top background is applied again.
            loopBgColor = headColor;
            if (needUpdateLoopViewBg()) {
                setTitleBarColor(headColor);
            } else if (anotherHasBgImg()) {
                if (UIHelper.isVisible(homeTabBottomBGView)) {
                    showLoopColor(false);
                } else {
                    updateTopBackground(mLastIndex, false);
                }
            }
        }

        @Override
        public void onHeaderTextChanged(String imageUrl, int textColor, int headColor) {
            loopBgColor = headColor;
            if (needUpdateLoopViewBg()) {
                // Same choice as onSelected, except that the masks take the text colour and the
                // background is blurred from the image URL.
                setTitleBarColor(textColor);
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
        public void onHeaderVisibilityChanged(int visibility, boolean loopViewIsSelected) {
            // Scrolling on CCTV, WeiShi or 4K channels only resets the loop mask.
            if (mLastIndex == cctvChannelPosition || mLastIndex == kChannelPosition || mLastIndex == weiShiChannelPosition) {
                resetLoopBoardMask();
            }
        }

        @Override
        public void onHeaderOffsetChanged(float offsetProgress, int headColor) {
            // The status bar gets both the new and the old progress before currentProgress is
            // overwritten, then the colours follow the new value.
            updateStatusBarByProgress(offsetProgress,currentProgress);
            currentProgress = offsetProgress;
            updateProgressColor();
        }
    };

    private void updateProgressColor() {
        // Masks, indicator text and the search box always follow the progress.
        updateMaskProgressColor(currentProgress);

        updateIndicatorTextColor();
        updateSearchBackground();
        if (mIndicatorAdapter!=null&&mIndicatorAdapter.getDataBuilder()!=null&&mIndicatorAdapter.getDataBuilder().getContentItems() != null){
            SimpleItem item = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(mLastIndex);
            if (item instanceof TvIndicatorItem){
                TvIndicatorModel model = ((TvIndicatorItem) item).getModel();
              // The header icon tint is skipped for web, 4K, CCTV and WeiShi channels and for
              // channels with a configured background image, which keep their own colours.
              if (isWebChannelItem(model)||ChannelItemListWrapper.is4KChannel(model.mOriginData.title)||
                  ChannelItemListWrapper.isCCTVChannel(model.mOriginData.id)||ChannelItemListWrapper.isWeiShiChannel(model.mOriginData.id)){
                  return;
              }
                if (model!=null&&model.mOriginData!=null&&model.mOriginData.channelConfig!=null&&!TextUtils.isEmpty(model.mOriginData.channelConfig.backgroundImg)){
                    return;
                }

            }
        }

        // Reached for ordinary channels, and also when the current item is not a TvIndicatorItem.
        topUpdateProgressColor(currentProgress);
    }

    private void updateIndicatorTextColor() {
        if (mIndicatorAdapter == null ||mIndicatorAdapter.getDataBuilder()==null) {
            return;
        }
        ArrayList<SimpleItem> simpleItems = mIndicatorAdapter.getDataBuilder().getContentItems();
        if (simpleItems == null) {
            return;
        }
        for (int i = 0; i < simpleItems.size(); i++) {
            SimpleItem item = simpleItems.get(i);
            if (item instanceof TvIndicatorItem) {
                TvIndicatorModel model = ((TvIndicatorItem) item).getModel();
                setIndicatorTextColor(model,i);
            }
        }
        // One rebind after the loop covers every indicator whose colours changed.
        mIndicatorAdapter.notifyDataSetChanged();
    }




    private void setIndicatorTextColor(TvIndicatorModel model,int index) {
        if(model == null) {
            return;
        }
        // All indicators get the unselected colour for the current progress. For ordinary channels
        // the selected one also gets the selected colour and stores currentProgress, which
        // updateCurrentProgress reads back when that channel is selected again.
        model.unSelectColor = getProgressIndicatorColor(model,false);
        if (!ChannelItemListWrapper.isCCTVChannel(model.mOriginData.id)&&!ChannelItemListWrapper.isWeiShiChannel(model.mOriginData.id)&&!ChannelItemListWrapper.is4KChannel(model.mOriginData.title)&&!isWebChannelItem(model)) {
            if (index == mLastIndex) {
                model.selectColor = getProgressIndicatorColor(model,true);
                model.progress = currentProgress;
            }
        }

    }

    private int getProgressIndicatorColor(TvIndicatorModel model,boolean isSelectedColor) {
        if (model != null && progressColorModel != null) {
            // Returns ColorUtils.INVALID when the model or progressColorModel is missing.
            return progressColorModel.getThemedColor(isSelectedColor,currentProgress);
        } else {
            return ColorUtils.INVALID;
        }
    }




    private boolean isWebChannelItem(TvIndicatorModel model) {
        if (model == null) {
            return false;
        } else {
            // viewType 1 marks a web channel, the same test handleIndicator uses.
            return model.mOriginData.viewType == 1?true:false;
        }
    }


    private void updateSearchBackground() {
        if (
                mIndicatorAdapter != null
                && mIndicatorAdapter.getDataBuilder() != null
                && mIndicatorAdapter.getDataBuilder().getContentItems() != null) {
            // Uses the current channel's indicator model to colour the search box.
            SimpleItem item = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(mLastIndex);
            if (item instanceof TvIndicatorItem) {
                TvIndicatorModel model = ((TvIndicatorItem) item).getModel();
                updateSearchBackground(currentProgress,model.mOriginData);
            }
        }
    }

    public void updateSearchBackground(float progress, ChannelItem channelItem) {
        Drawable homeSearchIconDrawable = llSearchHot.getBackground();
        // Only a GradientDrawable background can be recoloured here; any other background is left
        // unchanged.
        if (!(homeSearchIconDrawable instanceof GradientDrawable)) {
            return;
        }
        GradientDrawable gradientDrawable = (GradientDrawable) homeSearchIconDrawable;
        // CCTV, WeiShi and 4K use the fixed c1_8 fill. Other channels take the faint progress
        // colour, and the hot words take the muted one.
        if (ChannelItemListWrapper.isCCTVChannel(channelItem.id)||ChannelItemListWrapper.isWeiShiChannel(channelItem.id)||ChannelItemListWrapper.is4KChannel(channelItem.title)){
            gradientDrawable.setColor(getResources().getColor(R.color.c1_8));

        } else {
            gradientDrawable.setColor(progressColorModel.getFaintColor(progress));
            if (searchHotWords != null) {
                searchHotWords.updateTextColor(progressColorModel.getMutedColor(progress));
            }
        }
    }

    private void updateStatusBarColor(int index) {
        if(isSearch){//搜索层级不用管状态栏颜色
            return;
        }
        // Only applied while the tab is visible to the user. Ordinary channels use mode 1 unless
        // the header progress is exactly 1f, which gives mode 2.
        if (getUserVisibleHint()) {
            if (index==cctvChannelPosition||index==weiShiChannelPosition){
                FullScreenHelper.getInstance().setStatusBarIconMode(getActivity(), 2);
            }else if (index==kChannelPosition){
                FullScreenHelper.getInstance().setStatusBarIconMode(getActivity(), 1);

            }else {
                FullScreenHelper.getInstance().setStatusBarIconMode(getActivity(),(currentProgress != 1f?
                        1:
                            2));
            }
        }
    }

    private void handleTabColor(final int index) {
        // Animates the top background, then overrides the header colour for web pages from
        // channelConfig.backgroundColor with c2 as the fallback, before the progress colours and
        // the status bar are applied.
        updateTopBackground(index, true);
        if (isWebViewFeed()) {
            updateTopColor(ColorUtils.parseColor(mCurrentChannelItem.channelConfig.backgroundColor, getResources().getColor(R.color.c2)));
        }
        updateProgressColor();

        updateStatusBarColor(index);

    }

    private boolean isWebViewFeed() {
        // Throws if no channel has been selected yet, since it reads mCurrentChannelItem.
        return mCurrentChannelItem.viewType == 1;
    }

    public void topSwitchCCTVChannel() {
        llSearchHot.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.search_title_bg_corner);
        Drawable dwIconBar = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_icon_all_list_black);
        if (progressColorModel != null) {
            // The list icon is tinted with progressColorModel's translucent tint at 1 when that
            // model exists; the other icons use the dark set.
            dwIconBar.setColorFilter(progressColorModel.getTranslucentTint(1), PorterDuff.Mode.SRC_ATOP);
        }
        dwIconBar.setBounds(0, 0, dwIconBar.getMinimumWidth(), dwIconBar.getMinimumHeight());
        enterTVrepo.setCompoundDrawables(null, null, dwIconBar, null);
        enterTVrepo.setTextColor(getResources().getColor(R.color.c1));
        tvTabTitleName.setTextColor(getResources().getColor(R.color.c1));
        Drawable d0 = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_search_log_dark);
        ivSearchIcon.setImageDrawable(d0);

        ivTabIcon.setImageDrawable(getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_bar_new_red));
        searchHotWords.setTextColor(getResources().getColor(R.color.c1_45));
    }

    public void topUpdateProgressColor(float progress) {
        // Light icons are tinted with the dark colour for the current progress, and the text takes
        // the colour from getProgressTextColor.
        Drawable dwIconLogo = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_bar_new_white);
        if (dwIconLogo != null) {
            ivTabIcon.setImageDrawable(dwIconLogo);
            ivTabIcon.setColorFilter(progressColorModel.getDarkColor(progress), PorterDuff.Mode.SRC_ATOP);
        }

        Drawable d0 = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.icon_nav_search_light);
        if (d0 != null) {
            ivSearchIcon.setImageDrawable(d0);
            ivSearchIcon.setColorFilter(progressColorModel.getDarkColor(progress), PorterDuff.Mode.SRC_ATOP);
        }

        Drawable dwIconBar = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_icon_all_list_black);
        dwIconBar.setColorFilter(progressColorModel.getDarkColor(progress), PorterDuff.Mode.SRC_ATOP);
        dwIconBar.setBounds(0, 0, dwIconBar.getMinimumWidth(), dwIconBar.getMinimumHeight());
        enterTVrepo.setCompoundDrawables(null, null, dwIconBar, null);
        enterTVrepo.setTextColor(getProgressTextColor(progress));
        tvTabTitleName.setTextColor(getProgressTextColor(progress));
    }

    public void topSwitchNormalChannel() {
        // White icons and text for channels with a coloured or image background.
        llSearchHot.setBackgroundResource(com.pelvania.yangshipin.app.androidp.R.drawable.search_title_bg_corner);
        Drawable dwIconBar = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_icon_all_list_white);
        dwIconBar.setBounds(0, 0, dwIconBar.getMinimumWidth(), dwIconBar.getMinimumHeight());
        enterTVrepo.setCompoundDrawables(null, null, dwIconBar, null);
        enterTVrepo.setTextColor(getResources().getColor(R.color.white));
        tvTabTitleName.setTextColor(getResources().getColor(R.color.white));
        Drawable d0 = getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.icon_nav_search_light);
        ivSearchIcon.setImageDrawable(d0);

        ivTabIcon.setImageDrawable(getResources().getDrawable(com.pelvania.yangshipin.app.androidp.R.drawable.tv_bar_new_white));
        searchHotWords.setTextColor(getResources().getColor(R.color.c6_45));
    }

    public void updateDefaultTopColor(int topColor) {
        // Does nothing before any channel exists, and for CCTV, WeiShi, 4K or channels with a
        // background.
        if (mIndicatorModelList.size()==0)return;
        if (mLastIndex != cctvChannelPosition && mLastIndex != weiShiChannelPosition&&mLastIndex!=kChannelPosition && !hasBackGround()) {
            updateTopColor(topColor);
        }

    }

    private int getProgressTextColor(float progress) {
        // Samples a ColorBlender built from white and c1 at the given progress.
        return new ColorBlender(getResources().getColor(R.color.white), getResources().getColor(R.color.c1)).colorAt(progress);
    }

    public void topClearColorFilter() {
        // Removes the tints applied by topUpdateProgressColor, so icons switched in afterwards
        // show their own colours.
        ivSearchIcon.clearColorFilter();
        ivTabIcon.clearColorFilter();
    }

}
