/*
 * Shows a tab of live channels: a top row of channel tabs and a ViewPager of feed pages, with
 * header, mask and background colors that follow the selected channel and how far the header has
 * scrolled. Channel data comes first from the KvConfig cache and then from a ChannelListRequest.
 * Each list is posted to the main thread, where initData rebuilds three lists in step with the
 * channel index (page classes, page arguments and tab models) before it creates both adapters.
 * Tapping a tab and swiping a page both go through handleIndicatorClick and syncIndicatorPosition,
 * which share selectPosition, mLastIndex, mCurrentChannelItem and currentProgress. Gray-theme and
 * full-screen changes arrive as EventBus events.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.business.search.ui.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.LiveIndicatorModel;
import com.tencent.videolite.android.data.model.item.LiveIndicatorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;
import com.tencent.videolite.android.ui.dialog.LivePanelDialog;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgFeedFragment;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgTabFragment;
import com.tencent.videolite.android.ui.view.LiveMoreTabHeaderView;

import java.util.ArrayList;
import java.util.List;

import app.common.model.ABTestReporter;
import app.net.util.NetworkUtil;
import com.tencent.videolite.android.basicapi.helper.ViewPostUtils;
import app.config.flags.KvConfig;
import app.player.callback.HeaderChangeListener;
import app.ai.digest.markdown.ColorBlender;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.ViewThemeSwitcher;
import app.videodetail.holder.BareHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.lottery.view.LotteryView;
import app.home.feed.GrayStateHolder;
import app.home.cache.FullScreenHelper;
import n.z.h0.a.share.ScreenShotShareHelper;

import org.cybergarage.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMoreTabFragment extends CommonBgTabFragment {

    /**
     * Used as the ViewPager's off-screen page limit and as the tab distance beyond which a tab's
     * saved scroll progress is reset to zero.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 3;
    /**
     * Duration passed to RecyclerHelper.scrollToCenter when the selected tab is centered.
     */
    public static final int SCROLL_DURATION = 100;
    public static final String TAG = "LiveMoreTabFragment";

    /**
     * Index of the selected channel. It indexes mChannelList, the tab models and the pages, so all
     * of them must come from the same initData pass.
     */
    public int selectPosition = 0;
    /**
     * Page arguments, one per channel in channel order, each holding a FeedFragmentBundleBean
     * under "key_feed_bundle_bean".
     */
    public List<Bundle> bundles = new ArrayList<>();
    public ArrayList<ChannelItem> mChannelList = new ArrayList<>();
    /**
     * Tab models, one per channel. setIndicatorTextColor writes their colors and progress, and
     * updateCurrentProgress reads the progress back.
     */
    public List<LiveIndicatorModel> mIndicatorModelList = new ArrayList<>();
    /**
     * Page classes handed to SimplePagerAdapter: LiveFeedFragment for viewType 0 and
     * WebFeedFragment for viewType 1.
     */
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();
    // 顶部header
    public LiveMoreTabHeaderView liveMoreTabHeaderView;
    /**
     * Set to true once a channel list has been shown or loading has failed. Until then
     * setMaskColor and updateMargin do nothing, and updateHomeFeedTopColor uses the default c2
     * color.
     */
    public boolean channelDataLoaded;
    /**
     * Set to true by the selected live page's load-finish listener. updateMargin also needs this
     * flag.
     */
    public boolean feedDataLoaded;

    // lottery tip view
    public LotteryView mLotteryTipViewListener;

    /**
     * Empty public constructor, so the system can create the fragment again.
     */
    public LiveMoreTabFragment() {

    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.fragment_more_tab_live;
    }

    /**
     * Looks up the header after the base class has bound its own views, because mRootView is only
     * set by then.
     */
    @Override
    public void findView() {

        super.findView();
        liveMoreTabHeaderView = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.live_tab_header_view);
    }

    /**
     * Connects the header listener and the hot-word flipper. A tapped hot word is reported with
     * source "3", while the header search button uses "1".
     */
    @Override
    public void initView() {
        super.initView();
        liveMoreTabHeaderView.setLiveTabHeaderListener(liveTabHeaderListener);
        divider = mRootView.findViewById(com.example.evvivo.R.id.divider);
        searchHotWords.setItemOnClickListener(new SearchHotWordsViewFlipper.ItemClickListener() {
            @Override
            public void onItemClick(View view, SearchHotWord searchHotWord, int index) {
                HotWordHelper.onHotWordClick(view, searchHotWord, "3");
            }
        });
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    /**
     * On first load with no network, shows the cached channel list if it has at least one item,
     * and otherwise hides the whole tab and shows a network-error toast. Both branches mark the
     * channel data as loaded. With a network, loadData shows the cache first and then requests new
     * data.
     */
    private void firstLoadData() {
        if (!NetworkUtil.isNetworkReady()) {
            ChannelItemListWrapper wrapper = KvConfig.moreTabLiveDefaultChannelItemList.get();
            if (wrapper != null && wrapper.channelList != null && wrapper.channelList.size() > 0)
                initDataInMain(wrapper.channelList, 4);
            else {
                HideAllView();
                ToastHelper.showShortToast(getContext(), "网络错误，请检查您的网络");
            }
            channelDataLoaded = true;
        } else {
            loadData();
        }
    }

    // 先用缓存的频道列表展示，再请求最新的频道列表
    private void loadData() {
        // The cached list is shown at once, so the tab has content while the request runs. Cached
        // lists always use 4 as the temp value.
        initDataInMain(KvConfig.moreTabLiveDefaultChannelItemList.get().channelList, 4);
        ChannelListRequest request = new ChannelListRequest();
        // Scene "2" is the value this tab sends in its channel list request.
        request.scene = "2";
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(request).build().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onFailure(int errorCode, RequestData requestData, ResponseData responseData, Throwable throwable) {
                // On failure the cached list is shown again. channelDataLoaded is set before
                // posting, so the posted initData already sees it as true.
                throwable.printStackTrace();
                channelDataLoaded = true;
                ChannelItemListWrapper wrapper = KvConfig.moreTabLiveDefaultChannelItemList.get();
                initDataInMain(wrapper.channelList, 4);
            }

            @Override
            public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                // A non-empty server list replaces the cache and is shown with the server's temp
                // value. A null or empty response falls back to the cache with temp 4.
                ChannelListResponse response = (ChannelListResponse) responseData.getResult();
                if (response != null && !Utils.isEmpty(response.channelList)) {
                    KvConfig.moreTabLiveDefaultChannelItemList.set(ChannelItemListWrapper.createChannelItemListWrapper(response.channelList));
                    initDataInMain(response.channelList, response.temp);
                } else {
                    ChannelItemListWrapper wrapper = KvConfig.moreTabLiveDefaultChannelItemList.get();
                    initDataInMain(wrapper.channelList, 4);
                }
                channelDataLoaded = true;
            }
        }).execute();
    }

    /**
     * Calls ABTestReporter.reportOnce each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ABTestReporter.reportOnce();
    }

    /**
     * Loading starts here, after the views from findView and initView exist, because initData
     * changes their visibility and adapters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firstLoadData();
    }

    /**
     * Reports that the header's book entry was seen each time the page becomes visible to the
     * user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (liveMoreTabHeaderView != null) {
                liveMoreTabHeaderView.reportBookExposure();
            }
        }
    }

    /**
     * Header callbacks: scrolling tints the hot-word text, the book button opens LivePanelDialog,
     * and the search button acts like a tap on the current hot word.
     */
    public LiveMoreTabHeaderView.LiveTabHeaderListener liveTabHeaderListener = new LiveMoreTabHeaderView.LiveTabHeaderListener() {
        @Override
        public void onHeaderColorChanged(int alpha) {
            if (searchHotWords != null) {
                searchHotWords.updateTextColor(alpha);
            }
        }

        @Override
        public void onBookClick() {
            LivePanelDialog panelDialog = new LivePanelDialog();
            // The dialog is shown only while a fragment manager exists and the activity is not
            // finishing, so it is never attached to a closing activity.
            if (getFragmentManager() != null && getActivity() != null && !getActivity().isFinishing())
                panelDialog.show(getFragmentManager(), "moreTabLivePanelDialog");

        }

        @Override
        public void onSearchClick() {
            if (searchHotWords != null) {
                HotWordHelper.onHotWordClick(liveMoreTabHeaderView, searchHotWords.getCurrentSearchHotWord(), "1");
            }
        }
    };

    /**
     * Rebinds the tab items with their current data so that their layout follows the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mIndicatorAdapter != null)
            mIndicatorAdapter.notifyChanged(mIndicatorAdapter.getDataBuilder());
    }

    /**
     * Stores the view that shows or hides the lottery tip. initFragmentData and
     * handleIndicatorClick update it when a channel is selected.
     */
    public void setLotteryTipViewListener(LotteryView lotteryTipView) {
        mLotteryTipViewListener = lotteryTipView;
    }

    /**
     * Applies a gray-state event on the main thread. It acts only while the fragment is visible
     * and the state differs from the last applied one, so the same state sent again does nothing.
     * It marks every tab model gray or not, redraws the tabs, switches five background views
     * between the gray and identity themes, and then records the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabTheme(GrayStateHolder grayStateHolder) {
        if(isVisible() && mIndicatorModelList != null && grayStateHolder.getGrayState() != null && grayStateEnum != grayStateHolder.getGrayState()) {
            if(mIndicatorModelList.size() > 0) {
                for(LiveIndicatorModel liveIndicatorModel : mIndicatorModelList) {
                    liveIndicatorModel.isGrayTheme = GrayStateEnum.isFrameworkGray(grayStateHolder.getGrayState());
                }
            }

            RecyclerView.Adapter indicatorAdapter = mIndicatorAdapter;
            if(indicatorAdapter != null) {
                indicatorAdapter.notifyDataSetChanged();
            }

            if(GrayStateEnum.isFrameworkGray(grayStateHolder.getGrayState())) {
                ViewThemeSwitcher.applyGrayTheme(topSmallBg);
                ViewThemeSwitcher.applyGrayTheme(homeTabBottomBGView);
                ViewThemeSwitcher.applyGrayTheme(backgroundColorView);
                ViewThemeSwitcher.applyGrayTheme(homeTabBottomMaskView);
                ViewThemeSwitcher.applyGrayTheme(homeTabTopMaskView);
            } else {
                ViewThemeSwitcher.applyIdentityTheme(backgroundColorView);
                ViewThemeSwitcher.applyIdentityTheme(topSmallBg);
                ViewThemeSwitcher.applyIdentityTheme(homeTabBottomBGView);
                ViewThemeSwitcher.applyIdentityTheme(homeTabBottomMaskView);
                ViewThemeSwitcher.applyIdentityTheme(homeTabTopMaskView);
            }
            grayStateEnum = grayStateHolder.getGrayState();
        }
    }

    /**
     * Rebuilds the tab for a new channel list. It returns early if the activity is gone or the
     * root view does not exist. An empty result hides everything, one channel hides the tab row,
     * and two or more show the full layout. The steps must run in order: restData clears the old
     * lists, initFragmentData fills them, and initAdapter reads them.
     */
    private void initData(ArrayList<ChannelItem> mChannelList, int temp) {
        if (getActivity() == null || getActivity().isFinishing() || mRootView == null) {
            return;
        }

        selectPosition = 0;
        // Null items are dropped here. A null or empty list leaves the previous channels in place,
        // so the empty check below only hides the tab when no channels were ever loaded.
        initChannelList(mChannelList);
        if (this.mChannelList == null || this.mChannelList.size() == 0) {
            HideAllView();
            return;
        }
        if (this.mChannelList.size() == 1) {
            HideChannelView();
        } else {
            showAllView();
        }
        restData();
        initFragmentData(temp);
        initAdapter();
        setListener(selectPosition);
        // ViewPager does not report a page selection for its starting page 0, so the selection
        // logic is posted to run once the pager has been laid out. Other positions are reached
        // through setCurrentItem, and the listener handles them.
        if (selectPosition == 0) {
            feedViewPager.post(new Runnable() {
                @Override
                public void run() {
                    pageChangeListener.onPageSelected(selectPosition);
                }
            });
        } else {
            if (feedViewPager.getChildCount() > selectPosition)
                feedViewPager.setCurrentItem(selectPosition);
        }
        // Called after initAdapter, because it needs both adapters and the pager's current item.
        notifyIndicationColor();
        if (FullScreenHelper.getInstance().isTransparentStatusBar()) {
            updateFullScreenUI(UIHelper.getStatusBarHeight(getActivity()));
        }
    }

    /**
     * Puts initData on the main thread through HandlerUtils, so it can be called from the network
     * callbacks.
     */
    private void initDataInMain(final ArrayList<ChannelItem> mChannelList, final int temp) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                initData(mChannelList, temp);
            }
        });
    }

    /**
     * Used when there are no channels: hides the tab row, the pager and every background and mask
     * view.
     */
    private void HideAllView() {
        indicatorRecyclerView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        feedViewPager.setVisibility(View.GONE);
        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
        UIHelper.setViewVisibility(homeTabBottomMaskView, View.GONE);
        UIHelper.setViewVisibility(homeTabTopMaskView, View.GONE);
        updateTopSmallBg(View.GONE);
        UIHelper.setViewVisibility(backgroundColorView, View.GONE);
    }

    /**
     * Layout for a single channel: the tab row is hidden, the top mask uses a fixed fade offset
     * that includes the status-bar height in transparent-status-bar mode, and the small top
     * background uses its one-channel height.
     */
    private void HideChannelView() {
        UIHelper.setViewVisibility(indicatorRecyclerView, View.GONE);
        UIHelper.setViewVisibility(divider, View.GONE);
        UIHelper.setViewVisibility(feedViewPager, View.VISIBLE);
        UIHelper.setViewVisibility(homeTabBottomBGView, View.VISIBLE);
        UIHelper.setViewVisibility(homeTabBottomMaskView, View.VISIBLE);
        UIHelper.setViewVisibility(homeTabTopMaskView, View.VISIBLE);
        updateTopSmallBg(View.VISIBLE);
        UIHelper.setViewVisibility(backgroundColorView, View.VISIBLE);
        homeTabTopMaskView.setFadeOffset(FullScreenHelper.getInstance().isTransparentStatusBar() ? UIHelper.getStatusBarHeight(getContext()) : 0);
        topSmallBg.updateOneChannelHeight();
    }

    /**
     * Layout for several channels: the tab row is shown, the top mask's fade offset is reset, and
     * the small top background takes its normal height.
     */
    private void showAllView() {
        UIHelper.setViewVisibility(indicatorRecyclerView, View.VISIBLE);
        UIHelper.setViewVisibility(divider, View.GONE);
        UIHelper.setViewVisibility(feedViewPager, View.VISIBLE);
        UIHelper.setViewVisibility(homeTabBottomBGView, View.VISIBLE);
        UIHelper.setViewVisibility(homeTabBottomMaskView, View.VISIBLE);
        UIHelper.setViewVisibility(homeTabTopMaskView, View.VISIBLE);
        updateTopSmallBg(View.VISIBLE);
        UIHelper.setViewVisibility(backgroundColorView, View.VISIBLE);
        homeTabTopMaskView.resetFadeOffset(FullScreenHelper.getInstance().isTransparentStatusBar() ? UIHelper.getStatusBarHeight(getContext()) : 0);
        topSmallBg.updateHeight();
    }


    /**
     * Clears the per-channel lists, the last index and the presenter's background map, so a second
     * list (for example the network list after the cache list) does not add to the first.
     */
    private void restData() {
        mFeedFragmentClassList.clear();
        mIndicatorModelList.clear();
        bundles.clear();
        mLastIndex = 0;
        presenter.clearMap();
    }

    /**
     * One pass over the channels fills the page classes, page arguments and background records,
     * and picks the selected index. If several channels have isSelect set, the last one wins. If
     * none has it, the index stays at 0 from initData.
     */
    private void initFragmentData(int temp) {

        StringBuilder channelNames = new StringBuilder();
        for (int i = 0; i < mChannelList.size(); i++) {
            ChannelItem channelItem = mChannelList.get(i);
            if (channelItem.isSelect) {
                selectPosition = i;
                mLastIndex = i;
            }
            // Titles are joined with no separator, for example "A", "B" and "C" become "ABC". The
            // joined string is passed to every tab model.
            if (!TextUtils.isEmpty(channelItem.title)) {
                channelNames.append(channelItem.title);
            }
            if (channelItem.viewType == 0) {
                mFeedFragmentClassList.add(LiveFeedFragment.class);
            } else if (channelItem.viewType == 1) {
                mFeedFragmentClassList.add(WebFeedFragment.class);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_feed_bundle_bean", new FeedFragmentBundleBean(channelItem));
            bundles.add(bundle);
            presenter.saveHasBgColorAndImageChannel(i, channelItem);
        }

        if (selectPosition >= 0 && selectPosition < mChannelList.size()) {
            this.mCurrentChannelItem = mChannelList.get(selectPosition);
        }

        // A web channel (viewType 1) hides the lottery tip. Any other channel shows it for that
        // channel's id.
        if (mCurrentChannelItem != null && mLotteryTipViewListener != null) {
            if (mCurrentChannelItem.viewType == 1) {
                mLotteryTipViewListener.showLotteryTipView(false, null);
            } else {
                mLotteryTipViewListener.showLotteryTipView(true, mCurrentChannelItem.id);
            }
        }

        // The tab models are built in a second pass, because each one needs the selected index,
        // the channel count and the joined titles that only the first pass produces.
        for (int i = 0; i < mChannelList.size(); i++) {
            mIndicatorModelList.add(new LiveIndicatorModel(mChannelList.get(i), i == selectPosition, mChannelList.size(), channelNames.toString(), temp));
        }
    }

    /**
     * Copies the non-null items into this.mChannelList. A null or empty argument is ignored, so
     * the last good list is kept.
     */
    private void initChannelList(ArrayList<ChannelItem> mChannelList) {
        if (mChannelList != null && mChannelList.size() > 0) {
            this.mChannelList.clear();
            for (int i = 0; i < mChannelList.size(); i++) {
                ChannelItem channelItem = mChannelList.get(i);
                if (channelItem != null) {
                    this.mChannelList.add(channelItem);
                }
            }
        }
    }

    public SimpleAdapter mIndicatorAdapter;
    public SimplePagerAdapter mFeedAdapter;

    /**
     * Builds the tab adapter from the models and the page adapter from the parallel class and
     * argument lists. Both are created again on every initData.
     */
    private void initAdapter() {

        mIndicatorAdapter = new SimpleAdapter(indicatorRecyclerView, new SectionedItemList().appendContentModels(mIndicatorModelList));
        mIndicatorAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
                // Clicks on items of any other view type are ignored. Tapping the tab that is
                // already selected refreshes its page instead of switching pages.
                if (holder.getItemViewType() != ItemViewTypes.LIVE_INDICATOR) {
                    return;
                }
                if (groupPosition == selectPosition) {
                    onActiveRefresh();
                } else {
                    handleIndicatorClick(groupPosition);
                    syncIndicatorPosition();
                }
            }
        });
        indicatorRecyclerView.setAdapter(mIndicatorAdapter);

        mFeedAdapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
        mFeedAdapter.setArgs(bundles);
        feedViewPager.setAdapter(mFeedAdapter);
        // With a limit of 3 the pager keeps up to three pages on each side. resetUnCacheProgress
        // uses the same distance for stored progress.
        feedViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        feedViewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * 用于处理业务逻辑
     */
    private void handleIndicatorClick(int groupPosition) {
        // Switches the selection to groupPosition and stops if the index is outside the channel
        // list or the tab items. It clears isSelected on all models, marks the new one and redraws
        // the tabs. It then moves the pager and posts a BareHolder event, but only when the
        // selection really changed. Finally it records the channel for screenshot sharing and
        // updates the lottery tip.
        if (mChannelList.size() <= groupPosition) {
            return;
        }
        if (mIndicatorAdapter.getDataBuilder().getContentItems().size() <= groupPosition) {
            return;
        }
        for (int i = 0; i < mIndicatorAdapter.getDataBuilder().getContentItems().size(); i++) {
            SimpleItem simpleItem = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(i);
            if (simpleItem != null && simpleItem.getModel() != null) {
                LiveIndicatorModel indicatorModel = (LiveIndicatorModel) simpleItem.getModel();
                indicatorModel.isSelected = false;
            }
        }

        SimpleItem simpleItem =
                (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(groupPosition);
        LiveIndicatorModel indicatorModel = (LiveIndicatorModel) simpleItem.getModel();
        indicatorModel.isSelected = true;
        mIndicatorAdapter.notifyDataSetChanged();
        feedViewPager.setCurrentItem(groupPosition);
        if (selectPosition != groupPosition) {
            EventBus.getDefault().post(new BareHolder());
        }
        // selectPosition is updated only after the change check above, so that check compares
        // against the previous selection.
        selectPosition = groupPosition;

        mCurrentChannelItem = indicatorModel.mOriginData;
        if (mCurrentChannelItem != null) {
            ScreenShotShareHelper.liveChannel = mCurrentChannelItem.id;
            if (mCurrentChannelItem.viewType == 1) {
                if (mLotteryTipViewListener != null) {
                    mLotteryTipViewListener.showLotteryTipView(false, null);
                }
            } else {
                if (mLotteryTipViewListener != null) {
                    mLotteryTipViewListener.showLotteryTipView(true, ScreenShotShareHelper.liveChannel);
                }
            }
        }
    }

    // 顶部切屏控制
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        // Runs for every page change, including the posted initial one from initData. It refreshes
        // the hot words, syncs the tabs, and then publishes the page's gray state and saves it
        // under "TAB_LIVE". A web page always sends NORMAL. A live page sends its own state, or,
        // when it has none, the state GrayManager holds for the channel id.
        @Override
        public void onPageSelected(int position) {
            if (searchHotWords != null) {
                searchHotWords.refresh();
            }
            handleIndicatorClick(position);
            syncIndicatorPosition();
            if (mFeedAdapter.getItem(position) instanceof WebFeedFragment) {
                EventBus.getDefault().post(new GrayStateHolder(GrayStateEnum.NORMAL));
                GrayManager.getInstance().saveGrayState("TAB_LIVE", GrayStateEnum.NORMAL);
            } else if (mFeedAdapter.getItem(position) instanceof LiveFeedFragment) {
                LiveFeedFragment liveFeedFragment = (LiveFeedFragment) mFeedAdapter.getItem(position);
                GrayStateEnum grayStateEnum = null;
                if (liveFeedFragment.getGrayStateEnum() == null) {
                    grayStateEnum = GrayManager.getInstance().getGrayState(mChannelList.get(position).id);
                } else {
                    grayStateEnum = liveFeedFragment.getGrayStateEnum();
                }
                EventBus.getDefault().post(new GrayStateHolder(grayStateEnum));
                GrayManager.getInstance().saveGrayState("TAB_LIVE", grayStateEnum);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * mLastIndex is set first because the later steps read the page at mLastIndex. Then the stored
     * progress is restored, centering of the selected tab is posted for when the row is ready,
     * listeners are attached to the new page, icon filters are cleared, and margin and background
     * are refreshed with reload set to true.
     */
    private void syncIndicatorPosition() {
        mLastIndex = selectPosition;
        updateCurrentProgress();
        ViewPostUtils.postWhenReady(indicatorRecyclerView, runnable);
        setListener(selectPosition);
        clearColorFilter();
        updateMargin();
        updateBackground(true);
    }

    /**
     * Called through the base class and by the header callbacks with reload false. It updates
     * margin and background without reattaching listeners.
     */
    @Override
    public void updateTopBackground(int position, boolean reload) {
        updateMargin();
        updateBackground(reload);
    }

    /**
     * Expects mCurrentChannelItem to have been set by initFragmentData or handleIndicatorClick.
     * Web channels use a plain top color, while live channels use either their background image or
     * the default look.
     */
    private void updateBackground(boolean reload) {
        if (mCurrentChannelItem.viewType == 1) {
            resetLoopBoardMask();
            setWebFeedTopColor();
        } else {
            handleLiveFeedBackground(reload);
        }
    }

    /**
     * After the background is chosen, the header logo and its action are taken from the channel at
     * mLastIndex.
     */
    private void handleLiveFeedBackground(boolean reload) {
        if (hasBackGround()) {
            switchHasBackGroundChannel(reload);
        } else {
            switchDefaultChannel();
        }
        liveMoreTabHeaderView.showLogo(mChannelList.get(mLastIndex).ulLogo, mChannelList.get(mLastIndex).ulLogoAction);
    }

    private void clearColorFilter() {
        liveMoreTabHeaderView.clearIconFilters();
    }


    /**
     * Asks the page at mLastIndex when it is a CommonBgFeedFragment, and otherwise uses the base
     * answer.
     */
    @Override
    public boolean anotherHasBgImg() {
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        if (fragment instanceof CommonBgFeedFragment) {
            return ((CommonBgFeedFragment) fragment).anotherHasBgImage();
        }
        return super.anotherHasBgImg();
    }

    /**
     * The header and the tab row always get the same top color.
     */
    @Override
    public void updateTopColor(int color) {
        liveMoreTabHeaderView.setHeadBackgroundColor(color);
        indicatorRecyclerView.setBackgroundColor(color);
    }

    /**
     * Does nothing before the tab models exist, or when the channel has a background image that
     * should not be covered.
     */
    public void updateDefaultTopColor(int color) {

        if (mIndicatorModelList.size() == 0) {
            return;
        }
        if (!hasBackGround()) {
            updateTopColor(color);
        }
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    /**
     * Last header scroll offset reported by the selected live page. It is stored per tab in
     * LiveIndicatorModel.progress.
     */
    public float currentProgress;
    /**
     * Last gray state applied by changeTabTheme. It starts as NORMAL.
     */
    public GrayStateEnum grayStateEnum = GrayStateEnum.NORMAL;

    public LiveFeedFragment.OnLoadFinishListener mSelectFragmentLoadFinishListener = new LiveFeedFragment.OnLoadFinishListener() {
        @Override
        public void onLoadFinish() {
            feedDataLoaded = true;
        }
    };

    /**
     * Passed to the selected live page by setListener. It connects the page's header scroll and
     * loop-view color changes to this tab's colors.
     */
    public HeaderChangeListener onChangeHeaderListener = new HeaderChangeListener() {
        @Override
        public void onHeaderVisibilityChanged(int i, boolean isVisible) {

        }

        @Override
        public void onHeaderOffsetChanged(float offset, int alpha) {
            // The new offset and the previous progress are both passed before currentProgress is
            // overwritten, so the status bar can compare old and new values.
            updateStatusBarByProgress(offset, currentProgress);
            currentProgress = offset;
            updateProgressColor();
        }

        @Override
        public void onHeaderTextChanged(final String txt, final int alpha, final int color) {
            // Posted to the main thread because it changes views. The loop color is always stored.
            // If the page has a loop view and the tab has no background image, the masks are
            // tinted and a blurred image is loaded from txt. Otherwise, when another page has a
            // background image, the loop color is shown if the bottom background is visible, and
            // the top background is refreshed if it is not.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    loopBgColor = color;
                    if (needUpdateLoopViewBg()) {
                        setMaskColor(alpha);
                        bitmapBlurModel.loadBlurBitmap(txt);
                    } else if (anotherHasBgImg()) {
                        if (UIHelper.isVisible(homeTabBottomBGView)) {
                            showLoopColor(false);
                        } else {
                            updateTopBackground(mLastIndex, false);
                        }
                    }
                }
            });
        }

        // Same choice as onHeaderTextChanged, but it runs on the calling thread and tints the
        // masks directly with the selected color.
        @Override
        public void onSelected(int color) {
            loopBgColor = color;
            if (needUpdateLoopViewBg()) {
                setMaskColor(color);
                return;
            }
            if (anotherHasBgImg()) {
                if (UIHelper.isVisible(homeTabBottomBGView)) {
                    showLoopColor(false);
                } else {
                    updateTopBackground(mLastIndex, false);
                }
            }
        }
    };

    /**
     * 根据滑动程度改变indicator和mask的颜色
     */
    final void updateProgressColor() {
        // Recomputes every tab's text color for currentProgress, then updates the mask colors.
        // Header icons are recolored only when the selected tab is not a web channel, which keeps
        // the web channel's fixed header look.
        updateIndicatorTextColor();

        updateMaskProgressColor(currentProgress);

        if (mIndicatorAdapter != null && mIndicatorAdapter.getDataBuilder() != null && mIndicatorAdapter.getDataBuilder().getContentItems() != null) {
            SimpleItem item = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(selectPosition);
            if (item instanceof LiveIndicatorItem) {
                LiveIndicatorModel model = ((LiveIndicatorItem) item).getModel();
                if (isWebChannelItem(model)) {
                    return;
                }
            }
        }
        liveMoreTabHeaderView.updateIconColors(currentProgress);
    }

    /**
     * Each LiveIndicatorItem gets new colors on its model and is redrawn at once. Items of other
     * types are skipped.
     */
    private void updateIndicatorTextColor() {
        if (mIndicatorAdapter == null || mIndicatorAdapter.getDataBuilder() == null) {
            return;
        }
        ArrayList<SimpleItem> list = mIndicatorAdapter.getDataBuilder().getContentItems();

        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SimpleItem item = list.get(i);
            if (item instanceof LiveIndicatorItem) {
                LiveIndicatorItem item1 = (LiveIndicatorItem) item;
                LiveIndicatorModel model = item1.getModel();
                setIndicatorTextColor(model, i);
                item1.refreshContent();
            }
        }
    }

    /**
     * A null model counts as not a web channel.
     */
    private boolean isWebChannelItem(LiveIndicatorModel model) {
        if (model == null) {
            return false;
        }
        return model.mOriginData.viewType == 1;
    }

    /**
     * Every tab gets a new unselected color. Web tabs stop there. The selected live tab also gets
     * a selected color and saves currentProgress, which updateCurrentProgress reads back when the
     * tab is selected again.
     */
    private void setIndicatorTextColor(LiveIndicatorModel model, int position) {
        if (model == null) {
            return;
        }
        model.unSelectColor = getProgressIndicatorColor(model, false);
        if (isWebChannelItem(model)) {
            return;
        }
        if (position == selectPosition) {
            model.selectColor = getProgressIndicatorColor(model, true);
            model.progress = currentProgress;
        }
    }

    /**
     * Picks one of two color pairs from resources (white and color_d7000f when selected, c6_55 and
     * c1_45per otherwise) and blends them by currentProgress. A null model gives
     * ColorUtils.INVALID.
     */
    private int getProgressIndicatorColor(LiveIndicatorModel model, boolean selected) {
        if (model == null) {
            return ColorUtils.INVALID;
        }
        ColorBlender colorBlender;
        if (selected) {
            colorBlender = new ColorBlender(getResources().getColor(R.color.white), getResources().getColor(R.color.color_d7000f));
        } else {
            colorBlender = new ColorBlender(getResources().getColor(R.color.c6_55), getResources().getColor(R.color.c1_45per));
        }
        return colorBlender.colorAt(currentProgress);
    }

    /**
     * Any exception while asking the page at mLastIndex is caught and gives false, just as a
     * non-live page does.
     */
    public boolean isFirstViewIsLoop() {
        try {
            Fragment fragment = mFeedAdapter.getItem(mLastIndex);
            if (fragment instanceof LiveFeedFragment) {
                return ((LiveFeedFragment) fragment).realFirstViewIsLoop();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Attaches the header and load-finish listeners only to a live page that exists at position,
     * then lets that page update the home-tab background. Web pages get no listeners.
     */
    private void setListener(int position) {
        if (mFeedAdapter == null) {
            return;
        }
        if (mFeedAdapter.getCount() > position) {
            Fragment fragment = mFeedAdapter.getItem(position);
            if (fragment instanceof LiveFeedFragment) {
                ((LiveFeedFragment) fragment).setOnChangeHeaderListener(onChangeHeaderListener);
                ((LiveFeedFragment) fragment).setOnLoadFinishListener(mSelectFragmentLoadFinishListener);
                ((LiveFeedFragment) fragment).updateHomeTabBg();
            }
        }
    }


    /**
     * True for no channels or a single channel. updateFullScreenUI uses it to choose the same
     * fade-offset mode that HideChannelView uses.
     */
    @Override
    public boolean oneChannelNeedIntercept() {
        return mChannelList == null || mChannelList.size() <= 1;
    }

    /**
     * True only when the page at mLastIndex is a live page with a loop view and the tab has no
     * background image.
     */
    @Override
    public boolean needUpdateLoopViewBg() {
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        if (fragment instanceof LiveFeedFragment) {
            return ((LiveFeedFragment) fragment).hasLoopView() && !hasBackGround();
        }
        return false;
    }

    /**
     * 导航条和标题的状态栏提示
     */
    private void updateFullScreenUI(int mode) {
        // The pager's top margin is the tab-row height (64dp with the row shown, 48dp without)
        // plus the status-bar offset, where a negative mode counts as 0. For example, with the row
        // shown and mode 60 the margin is dip2px(64) + 60. The divider sits at 88dp plus the same
        // offset.
        int indicatorHeight = AppUIUtils.dip2px(UIHelper.isVisible(indicatorRecyclerView) ? 64 : 48);
        UIHelper.setMargins(feedViewPager, 0, indicatorHeight + Math.max(mode, 0), 0, 0);
        UIHelper.setMargins(divider, 0, AppUIUtils.dip2px(88) + Math.max(mode, 0), 0, 0);
        if (homeTabTopMaskView != null) {
            if (oneChannelNeedIntercept()) {
                homeTabTopMaskView.setFadeOffset(mode);
            } else {
                homeTabTopMaskView.resetFadeOffset(mode);
            }
        }
        if (liveMoreTabHeaderView != null) {
            liveMoreTabHeaderView.adjustHeadLayout(mode);
        }
    }

    /**
     * Full-screen events for other screens are ignored by comparing context identity, so only
     * events for this fragment's context change its layout.
     */
    @Subscribe
    public void onFullScreenEvent(FullScreenHelper.WeakContextHolder holder) {
        if (holder.getContext() != getContext()) {
            return;
        }
        updateFullScreenUI(holder.getMode());
    }

    /**
     * The hot-word flipper is stopped before the views are torn down.
     */
    @Override
    public void onDestroyView() {
        if (searchHotWords != null) {
            searchHotWords.stopFlipping();
        }
        super.onDestroyView();
    }

    /**
     * Forwards an active refresh to the selected page when it is a live page. Web pages are not
     * refreshed.
     */
    @Override
    public void onActiveRefresh() {
        if (mFeedAdapter != null && mFeedAdapter.getCount() > selectPosition) {
            Fragment fragment = mFeedAdapter.getItem(selectPosition);
            if (fragment instanceof LiveFeedFragment) {
                LiveFeedFragment liveFeedFragment = (LiveFeedFragment) fragment;
                liveFeedFragment.onActiveRefresh();
            }
        }
    }

    /**
     * Same check as needUpdateLoopViewBg, but it reads the page at selectPosition and ignores
     * whether the tab has a background image.
     */
    private boolean hasLoopView() {
        if (mFeedAdapter != null && mFeedAdapter.getCount() > selectPosition) {
            Fragment fragment = mFeedAdapter.getItem(selectPosition);
            if (fragment != null && fragment instanceof LiveFeedFragment) {
                return ((LiveFeedFragment) fragment).hasLoopView();
            }
        }
        return false;
    }

    /**
     * Restores the selected tab's saved header progress, after resetting the saved progress of
     * tabs beyond the off-screen limit. Called from syncIndicatorPosition after mLastIndex has
     * been set to selectPosition, so in that path the distance check is 0 and the saved value is
     * used.
     */
    private void updateCurrentProgress() {
        SimpleItem item = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(selectPosition);
        if (item == null) {
            return;
        }
        LiveIndicatorModel model = (LiveIndicatorModel) item.getModel();
        if (model == null) {
            return;
        }
        resetUnCacheProgress();
        if (isNeedRestUnCachedProgress()) {
            currentProgress = 0;
        } else {
            currentProgress = model.progress;
        }
    }

    /**
     * For example, selectPosition 5 and mLastIndex 1 give a distance of 4, which is more than 3,
     * so the progress starts again at 0.
     */
    private boolean isNeedRestUnCachedProgress() {
        return Math.abs(selectPosition - mLastIndex) > OFF_SCREEN_PAGE_LIMIT;
    }

    /**
     * Sets progress to 0 on tabs more than OFF_SCREEN_PAGE_LIMIT away from the selection. With
     * selectPosition 4 and ten tabs, tabs 0, 8 and 9 are reset. The loop stops at the first null
     * item.
     */
    private void resetUnCacheProgress() {
        if (mIndicatorAdapter == null) {
            return;
        }
        for (int i = 0; i < mIndicatorAdapter.getItemCount(); i++) {
            if (Math.abs(selectPosition - i) > OFF_SCREEN_PAGE_LIMIT) {
                SimpleItem item = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(i);
                if (item == null) {
                    return;
                }
                LiveIndicatorModel model = (LiveIndicatorModel) item.getModel();
                model.progress = 0;
            }
        }
    }

    /**
     * indicator滚动居中
     */
    public Runnable runnable = new Runnable() {
        // Reads selectPosition when it runs, so a selection made after posting and before running
        // is the one centered.
        @Override
        public void run() {
            RecyclerHelper.scrollToCenter(indicatorRecyclerView, selectPosition, SCROLL_DURATION);
        }
    };

    /**
     * Ignores 0, ColorUtils.INVALID and any color that arrives before channel data is loaded.
     * Otherwise it tints whichever masks exist.
     */
    final void setMaskColor(int color) {
        if (color == 0 || color == ColorUtils.INVALID || !channelDataLoaded) {
            return;
        }
        if (homeTabTopMaskView != null)
            homeTabTopMaskView.setMaskColor(color);
        if (homeTabBottomMaskView != null)
            homeTabBottomMaskView.setMaskColor(color);
    }

    /**
     * A live page's default top color is used when it is non-zero and not c2. If not, and the
     * channel data is loaded, the page's top color tints the masks, and a top color of 0 clears
     * the top color and tints the masks with c2 instead. Before the channel data is loaded, only
     * c2 is used as the top color.
     */
    private void updateHomeFeedTopColor(LiveFeedFragment liveFeedFragment) {
        if (liveFeedFragment == null) {
            return;
        }
        int color = liveFeedFragment.getDefaultTopColor();
        if (color != 0 && color != getResources().getColor(R.color.c2)) {
            updateDefaultTopColor(color);
        } else if (channelDataLoaded) {
            int topColor = liveFeedFragment.getTopColor();
            if (topColor == 0) {
                topColor = getResources().getColor(R.color.c2);
                updateTopColor(0);
            }
            setMaskColor(topColor);
        } else {
            updateTopColor(getResources().getColor(R.color.c2));
        }
    }

    /**
     * Parses the channel's configured background color. Any failure, such as a missing or
     * malformed string, falls back to c2. The header theme is then reset, the background layers
     * are hidden, and the status bar is set to mode 2.
     */
    private void setWebFeedTopColor() {
        if (mCurrentChannelItem.viewType == 1) {
            try {
                int topColor = Color.parseColor(mCurrentChannelItem.channelConfig.backgroundColor);
                updateTopColor(topColor);
            } catch (Exception e) {
                updateTopColor(getResources().getColor(R.color.c2));
            }
        }
        liveMoreTabHeaderView.updateTopTheme(0.0f);
        updateTopSmallBg(View.GONE);
        UIHelper.setViewVisibility(divider, View.GONE);
        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
        UIHelper.setViewVisibility(backgroundColorView, View.GONE);
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 2);
        searchHotWords.updateTextColor(getResources().getColor(R.color.c6_45));
    }

    /**
     * Acts only when the pager's current page is a live page. It asks that page about its loop
     * view and redraws all tabs.
     */
    private void notifyIndicationColor() {
        if (feedViewPager == null || mFeedAdapter == null || mIndicatorAdapter == null) {
            return;
        }
        int position = feedViewPager.getCurrentItem();
        if (mFeedAdapter.getCount() <= position) {
            return;
        }
        Fragment fragment = mFeedAdapter.getItem(position);
        if (fragment instanceof LiveFeedFragment) {
            ((LiveFeedFragment) fragment).realFirstViewIsLoop();
            for (int i = 0; i < mIndicatorAdapter.getDataBuilder().getContentItems().size(); i++) {
                SimpleItem simpleItem = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(i);
                if (simpleItem != null && simpleItem.getModel() != null) {
                    LiveIndicatorModel indicatorModel = (LiveIndicatorModel) simpleItem.getModel();
                }
            }
            mIndicatorAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Default look for a live channel with no background image: the page updates its progress and
     * loop item and chooses the top color, the tabs and icons are recolored, and the image
     * background layers are hidden.
     */
    private void switchDefaultChannel() {
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        if (fragment instanceof LiveFeedFragment) {
            ((LiveFeedFragment) fragment).updateProgress();
            ((LiveFeedFragment) fragment).onLoopItemViewVisible();
            updateHomeFeedTopColor(((LiveFeedFragment) fragment));
        }
        searchHotWords.updateTextColor(getResources().getColor(R.color.c6_45));
        updateProgressColor();
        updateTopSmallBg(View.GONE);
        UIHelper.setViewVisibility(divider, View.GONE);
        UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
        UIHelper.setViewVisibility(backgroundColorView, View.GONE);
    }

    /**
     * Waits until both the channel list and the selected page's first load are done, then lets the
     * live page at mLastIndex adjust its margin.
     */
    private void updateMargin() {
        if (!channelDataLoaded || !feedDataLoaded) {
            return;
        }
        Fragment fragment = mFeedAdapter.getItem(mLastIndex);
        if (fragment instanceof LiveFeedFragment) {
            ((LiveFeedFragment) fragment).updateMargin(true);
        }
    }

    /**
     * After the base class switches to the background-image look, the header theme is reset to
     * progress 0, colors are recomputed for the current progress and the divider stays hidden.
     */
    @Override
    public void switchHasBackGroundChannel(boolean reload) {
        super.switchHasBackGroundChannel(reload);
        liveMoreTabHeaderView.updateTopTheme(0.0f);
        updateProgressColor();
        divider.setVisibility(View.GONE);
    }
}
