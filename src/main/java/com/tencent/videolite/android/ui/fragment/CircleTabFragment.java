/*
 * Shows a row of channel indicators above a view pager of feed pages, one page per channel. The
 * channel list comes from the cached KvConfig list when offline; when online the cached list is
 * drawn first and then replaced by the result of a ChannelListRequest, which is also written back
 * to the cache. initData rebuilds the indicator models, fragment classes and argument bundles on
 * the main thread. Indicator taps, page swipes, setPage and onNewArguments all move selectPosition
 * and the pager. onNewArguments defers its jump through pendingRunnable until initData has built
 * an indicator for the requested channel id.
 */
package com.tencent.videolite.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.CommunityTabIndicatorModel;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelListResponse;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.view.MessageView;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.KvConfig;
import app.ai.digest.markdown.ColorBlender;
import app.player.callback.PlayerEventListener;
import app.net.util.NetworkUtil;
import com.tencent.videolite.android.basicapi.helper.ViewPostUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.lottery.view.LotteryView;
import app.common.model.ABTestReporter;
import app.home.cache.FullScreenHelper;
import n.z.h0.a.share.ScreenShotShareHelper;

import org.cybergarage.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the channel list, the indicator adapter and the pager adapter as shared fields, so each
 * rebuild in initData replaces all of them together.
 */
public class CircleTabFragment extends BaseTabFragment {
    /**
     * Used as the pager's offscreen page limit and as the distance beyond which an indicator's
     * stored progress is treated as stale.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 3;
    /**
     * Scroll duration passed to RecyclerHelper.scrollToCenter when an indicator is centred.
     */
    public static final int SCROLL_DURATION = 100;
    public static final String TAG = "CircleTabFragment";
    /**
     * Header callbacks from the feed: range changes republish the selected channel id on the main
     * looper, and rate changes are stored for the colour getters to sample.
     */
    public PlayerEventListener mOnChangeHeaderListener = new PlayerEventListener() {
        @Override public void onRangeChanged(int startIndex, int range, boolean isHeaderChanged) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    notifyIndicationColor();
                }
            });
        }

        // Stored only; nothing is redrawn here, so the new rate shows up on the next colour
        // computation.
        @Override public void onRateChanged(float rate) {
            currentProgress = rate;
        }

        @Override public void onIndexChanged(int index) {
        }

        @Override public void onTitleChanged(String title, int selectIndex) {
        }
    };
    /**
     * Blend position read by every getProgress*Color method; updateCurrentProgress sets it to 0 or
     * restores it from the selected indicator model.
     */
    public float currentProgress;
    public RecyclerView indicatorRecyclerView;
    public ViewGroup topView;
    public MessageView messageView;

    public View divider;
    public LinearLayout emptyView;
    public ImageView image;
    public TextView textTip;

    public SSViewPager feedViewPager;
    public SimpleAdapter mIndicatorAdapter;

    /**
     * Non-null channels from the last successful initData; index i matches indicator i and bundle
     * i.
     */
    public ArrayList<ChannelItem> mChannelList = new ArrayList<>();
    public ImageView searchIcon;

    public List<CommunityTabIndicatorModel> mIndicatorModelList = new ArrayList<>();
    public LinearLayout mRootView;

    public SimplePagerAdapter mFeedAdapter;
    /**
     * One argument bundle per channel, handed to the pager adapter through setArgs.
     */
    public List<Bundle> bundles = new ArrayList<>();
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();

    /**
     * Index of the selected channel in mChannelList, the indicator list and the pager.
     */
    public int selectPosition = 0;
    /**
     * Selected index as of the previous sync; updateCurrentProgress compares it with
     * selectPosition to decide whether the stored progress is still usable.
     */
    public int mLastIndex = 0;

    /**
     * Channel of the selected page, used to decide whether the lottery tip is shown.
     */
    public ChannelItem mCurrentIndicatorItem;

    /**
     * Supplied from outside; feed channels show the tip with their channel id, and viewType 1
     * channels hide it.
     */
    public LotteryView mLotteryTipViewListener;
    /**
     * Jump queued by onNewArguments for a channel id that was not yet in the indicator list;
     * initData posts it once and then clears it.
     */
    public Runnable pendingRunnable;
    /**
     * Replaced with a new ColorBlender on every colour getter call, so it only ever holds the last
     * pair of colours used.
     */
    public ColorBlender linearGradientUtil;

    public CircleTabFragment() {
    }

    /**
     * Entry point for the first load and for retries from the empty view. When offline it shows
     * the cached channels, or the empty view with a toast if there are none. When online it hands
     * off to loadData.
     */
    private void firstLoadData() {
        // 无网络，重试, 展示本地数据
        if (!NetworkUtil.isNetworkReady()) {
            // The cached list counts only if both the wrapper and its channelList are non-null and
            // non-empty; otherwise control falls through to the empty state.
            ChannelItemListWrapper channelItemListWrapper = KvConfig.circleTabLiveDefaultChannelItemList.read();
            if (channelItemListWrapper != null) {
                if (channelItemListWrapper.channelList != null && channelItemListWrapper.channelList.size() > 0) {
                    initData(channelItemListWrapper.channelList);
                    return;
                }
            }
            // The indicator row, divider and pager are hidden directly, not through initData,
            // because there is no list to build from.
            indicatorRecyclerView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            feedViewPager.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            ToastHelper.showShortToast(getContext(),"网络错误，请检查您的网络");
        } else {
            loadData();
        }
    }

    /**
     * Returns ColorUtils.INVALID for a null model. Otherwise it builds a ColorBlender from white
     * and color_d7000f for the selected state, or from c6_55 and c1_45per for the unselected
     * state, and samples it at currentProgress.
     */
    private int getProgressIndicatorColor(CommunityTabIndicatorModel tabIndicatorModel, boolean isSelect) {
        if (tabIndicatorModel == null) {
            return ColorUtils.INVALID;
        }
        if (isSelect) {
            linearGradientUtil = new ColorBlender(getResources().getColor(R.color.white), getResources().getColor(R.color.color_d7000f));
            return linearGradientUtil.colorAt(currentProgress);
        } else {
            linearGradientUtil = new ColorBlender(getResources().getColor(R.color.c6_55), getResources().getColor(R.color.c1_45per));
            return linearGradientUtil.colorAt(currentProgress);
        }
    }

    /**
     * Samples white against c1 at currentProgress.
     */
    private int getProgressTextColor() {
        linearGradientUtil = new ColorBlender(getResources().getColor(R.color.white), getResources().getColor(R.color.c1));
        return linearGradientUtil.colorAt(currentProgress);
    }

    /**
     * Samples white against color_d7000f at currentProgress, the same pair as the selected
     * indicator colour.
     */
    private int getProgressLogoColor() {
        linearGradientUtil = new ColorBlender(getResources().getColor(R.color.white), getResources().getColor(R.color.color_d7000f));
        return linearGradientUtil.colorAt(currentProgress);
    }

    /**
     * Samples white against color_1d1b28 at currentProgress.
     */
    private int getProgressLogoNameColor() {
        linearGradientUtil = new ColorBlender(getResources().getColor(R.color.white), getResources().getColor(R.color.color_1d1b28));
        return linearGradientUtil.colorAt(currentProgress);
    }

    /**
     * Samples c6_15 against c1_8 at currentProgress.
     */
    private int getProgressSearchColor() {
        linearGradientUtil = new ColorBlender(getResources().getColor(R.color.c6_15), getResources().getColor(R.color.c1_8));
        return linearGradientUtil.colorAt(currentProgress);
    }

    /**
     * Samples c6_45 against c1_45 at currentProgress.
     */
    private int getProgressSearchHotWordsColor() {
        linearGradientUtil = new ColorBlender(getResources().getColor(R.color.c6_45), getResources().getColor(R.color.c1_45));
        return linearGradientUtil.colorAt(currentProgress);
    }

    /**
     * 选中指定指示器并切换到对应页面
     */
    final void handleIndicatorClick(final CommunityTabIndicatorModel channelItem, final int position) {
        // The position must be valid in both mChannelList and the indicator items; with 3
        // channels, position 3 returns here without changing anything.
        if (mChannelList.size() <= position || mIndicatorAdapter.getDataBuilder().getContentItems().size() <= position) {
            return;
        }

        final SimplePagerAdapter feedAdapter = mFeedAdapter;
        if (feedAdapter != null && feedAdapter.getCount() > position) {
            Fragment fragmentTab = feedAdapter.getItem(position);
            if (fragmentTab != null && fragmentTab instanceof LiveFeedFragment) {
                LiveFeedFragment feedFragment = (LiveFeedFragment) fragmentTab;
            }
        }

        // Clears every isSelected flag before setting the tapped one, so exactly one indicator is
        // marked. notifyDataSetChanged then rebinds every row so the highlight moves.
        for (int i = 0; i < mIndicatorAdapter.getDataBuilder().getContentItems().size(); i++) {
            SimpleItem simpleItem = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(i);
            if (simpleItem != null && simpleItem.getModel() != null) {
                ((CommunityTabIndicatorModel) simpleItem.getModel()).isSelected = false;
            }
        }
        (((CommunityTabIndicatorModel) ((SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(position)).getModel()).isSelected) = true;
        mIndicatorAdapter.notifyDataSetChanged();

        // When the page actually changes, ViewPager also fires onPageSelected, which repeats the
        // selection work in initData's page listener.
        feedViewPager.setCurrentItem(position);
        this.selectPosition = position;
    }

    /**
     * Work is posted to the main looper because the network callbacks in loadData may call this
     * from elsewhere. Posts run in order, so the cached render queued by loadData runs before a
     * later network render.
     */
    private void initData(final ArrayList<ChannelItem> channelList) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override public void run() {
                // Skips the rebuild if the activity is gone or finishing, or if onCreateView has
                // not yet set mRootView.
                if (getActivity() == null || getActivity().isFinishing() || mRootView == null) {
                    return;
                }
                // Null entries are dropped. A null or empty argument leaves the previous
                // mChannelList in place, and the screen is rebuilt from those older channels.
                if (channelList != null && channelList.size() > 0) {
                    mChannelList.clear();
                    for (int i = 0; i < channelList.size(); i++) {

                        ChannelItem channelItem = channelList.get(i);
                        if (channelItem != null) {
                            mChannelList.add(channelItem);
                        }
                    }
                }

                // With no channels at all, only the empty view is shown, and the adapters and
                // pending jump are left untouched.
                if (mChannelList == null || mChannelList.size() == 0) {
                    UIHelper.setViewVisibility(indicatorRecyclerView, View.GONE);
                    UIHelper.setViewVisibility(divider, View.GONE);
                    UIHelper.setViewVisibility(feedViewPager, View.GONE);
                    UIHelper.setViewVisibility(emptyView, View.VISIBLE);
                    return;
                } else {
                    // A single channel hides the indicator row, divider and search icon, since
                    // there is nothing to switch between.
                    if (mChannelList.size() == 1) {
                        UIHelper.setViewVisibility(indicatorRecyclerView, View.GONE);
                        UIHelper.setViewVisibility(divider, View.GONE);
                        UIHelper.setViewVisibility(feedViewPager, View.VISIBLE);
                        UIHelper.setViewVisibility(emptyView, View.GONE);
                        UIHelper.setViewVisibility(searchIcon, View.GONE);
                    } else {
                        UIHelper.setViewVisibility(indicatorRecyclerView, View.VISIBLE);
                        UIHelper.setViewVisibility(divider, View.VISIBLE);
                        UIHelper.setViewVisibility(feedViewPager, View.VISIBLE);
                        UIHelper.setViewVisibility(emptyView, View.GONE);
                        UIHelper.setViewVisibility(searchIcon, View.VISIBLE);
                    }
                }

                // Clears the parallel per-channel lists so they are rebuilt index for index from
                // mChannelList.
                mIndicatorModelList.clear();
                mFeedFragmentClassList.clear();
                bundles.clear();
                mLastIndex = 0;
                StringBuilder channel_name_builder = new StringBuilder();

                // The last channel flagged isSelect becomes both selectPosition and mLastIndex. If
                // none is flagged, selectPosition keeps its earlier value and mLastIndex stays 0.
                for (int i = 0; i < mChannelList.size(); i++) {

                    ChannelItem channel = mChannelList.get(i);
                    if (channel.isSelect) {
                        selectPosition = i;
                        mLastIndex = i;
                    }
                    if (!TextUtils.isEmpty(channel.title)) {
                        channel_name_builder.append(channel.title);
                    }

                    // 频道ID  viewType  0：信息流  1：H5页
                    if (channel.viewType == 0) {
                        mFeedFragmentClassList.add(CircleFeedFragment.class);
                    } else if (channel.viewType == 1) {
                        mFeedFragmentClassList.add(WebFeedFragment.class);
                    }
                    // The page reads its channel through the "key_feed_bundle_bean" and
                    // "channel_name" keys.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_feed_bundle_bean", new FeedFragmentBundleBean(channel));
                    bundle.putString("channel_name", channel.title);
                    bundles.add(bundle);
                }

                // Shows the lottery tip with the channel id for feed channels and hides it for H5
                // (viewType 1) channels; onPageSelected repeats the same rule.
                mCurrentIndicatorItem = mChannelList.get(selectPosition);
                if (mCurrentIndicatorItem != null) {
                    if (mCurrentIndicatorItem.viewType == 1) {
                        if (mLotteryTipViewListener != null) {
                            mLotteryTipViewListener.showLotteryTipView(false, null);
                        }
                    } else {
                        if (mLotteryTipViewListener != null) {
                            mLotteryTipViewListener.showLotteryTipView(true, mCurrentIndicatorItem.id);
                        }
                    }
                }

                // Each model gets its own selected flag, the channel count and the id of the
                // selected channel.
                for (int i = 0; i < mChannelList.size(); i++) {
                    CommunityTabIndicatorModel tabIndicatorModel = new CommunityTabIndicatorModel(mChannelList.get(i), i == selectPosition, mChannelList.size(), mChannelList.get(selectPosition).id);
                    mIndicatorModelList.add(tabIndicatorModel);
                }
                // A new adapter is built on every rebuild, so earlier item references from
                // getDataBuilder no longer match what is shown.
                mIndicatorAdapter = new SimpleAdapter(indicatorRecyclerView, new SectionedItemList().appendContentModels(mIndicatorModelList));
                // Tapping the indicator that is already selected refreshes the current page
                // instead of switching.
                mIndicatorAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override public void onClick(RecyclerView.ViewHolder holder, int adapterPosition, int id) {
                        if (holder.getItemViewType() == ItemViewTypes.COMMUNITY_TAB_INDICATOR) {
                            if (adapterPosition == selectPosition) {
                                onActiveRefresh();
                            } else {
                                setColorListener(adapterPosition);
                                final CommunityTabIndicatorModel channelItem = (CommunityTabIndicatorModel) holder.itemView.getTag();
                                handleIndicatorClick(channelItem, adapterPosition);
                                //点击后居中显示
                                syncIndicatorPosition(adapterPosition);
                            }
                        }
                    }
                });
                indicatorRecyclerView.setAdapter(mIndicatorAdapter);
                // The pager adapter builds pages from the class list and passes them the bundles
                // set on the next line.
                mFeedAdapter = new SimplePagerAdapter(CircleTabFragment.this, mFeedFragmentClassList);
                mFeedAdapter.setArgs(bundles);

                feedViewPager.setAdapter(mFeedAdapter);
                // Keeps up to three pages on each side of the current one alive, the same distance
                // resetUnCacheProgress uses.
                feedViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
                feedViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Mirrors handleIndicatorClick for swipes: it refreshes search hot words,
                    // moves the isSelected flag, centres the indicator and updates the lottery
                    // tip.
                    @Override public void onPageSelected(int position) {
                        //热词刷新
                        if (searchHotWords != null) {
                            searchHotWords.refresh();
                        }
                        setColorListener(position);
                        // Same bounds rule as handleIndicatorClick; the hot-word refresh and
                        // setColorListener still run before this guard.
                        if (mChannelList.size() <= position || mIndicatorAdapter.getDataBuilder().getContentItems().size() <= position) {
                            return;
                        }

                        for (int i = 0; i < mIndicatorAdapter.getDataBuilder().getContentItems().size(); i++) {
                            SimpleItem simpleItem = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(i);
                            if (simpleItem != null && simpleItem.getModel() != null) {
                                ((CommunityTabIndicatorModel) simpleItem.getModel()).isSelected = false;
                            }
                        }
                        CommunityTabIndicatorModel tabIndicatorModel = (CommunityTabIndicatorModel) ((SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(position)).getModel();
                        tabIndicatorModel.isSelected = true;
                        mIndicatorAdapter.notifyDataSetChanged();
                        // selectPosition must be updated before syncIndicatorPosition, because
                        // updateCurrentProgress reads it together with the old mLastIndex.
                        selectPosition = position;

                        //更新最新的position
                        syncIndicatorPosition(position);
                        // Takes the channel from the indicator model rather than from
                        // mChannelList; both are built from the same index.
                        mCurrentIndicatorItem = tabIndicatorModel.mOriginData;
                        if (mCurrentIndicatorItem != null) {
                            if (mCurrentIndicatorItem.viewType == 1) {
                                if (mLotteryTipViewListener != null) {
                                    mLotteryTipViewListener.showLotteryTipView(false, null);
                                }
                            } else {
                                if (mLotteryTipViewListener != null) {
                                    mLotteryTipViewListener.showLotteryTipView(true, mCurrentIndicatorItem.id);
                                }
                            }
                        }
                    }

                    @Override public void onPageScrollStateChanged(int state) {
                    }
                });
                setColorListener(selectPosition);

                // setCurrentItem runs only when the pager has more child views than
                // selectPosition.
                if (feedViewPager.getChildCount() > selectPosition) {
                    feedViewPager.setCurrentItem(selectPosition);
                }

                // Publishes the selected channel id for screenshot sharing before any queued jump
                // runs.
                notifyIndicationColor();
                // The queued jump is posted after the rebuild, so its indexOfIndicatorList call
                // sees the new indicator models.
                if (pendingRunnable != null) {
                    HandlerUtils.post(pendingRunnable);
                    pendingRunnable = null;
                }
            }
        });
    }

    /**
     * Only publishes the selected channel's id to ScreenShotShareHelper.communityChannel. The
     * bounds and null checks make an out-of-range selectPosition a no-op.
     */
    final void notifyIndicationColor() {
        if (mChannelList != null && selectPosition < mChannelList.size() && mChannelList.get(selectPosition) != null) {
            ScreenShotShareHelper.communityChannel = mChannelList.get(selectPosition).id;
        }
    }

    /**
     * Always posts, even when already on the main thread, so the runnable runs after the current
     * message finishes.
     */
    final void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Binds the views from the inflated root and wires retry, search and layout behaviour; it
     * needs mRootView, so it runs from onCreateView.
     */
    private void initView() {
        indicatorRecyclerView = (RecyclerView) mRootView.findViewById(com.example.evvivo.R.id.indicator_recycler_view);
        searchIcon = (ImageView) mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_icon);
        messageView = (MessageView) mRootView.findViewById(com.example.evvivo.R.id.message_view);
        divider = mRootView.findViewById(com.example.evvivo.R.id.divider);
        emptyView = (LinearLayout) mRootView.findViewById(com.example.evvivo.R.id.empty_view);
        image = (ImageView) mRootView.findViewById(com.dalvofen.R.id.image);
        textTip = (TextView) mRootView.findViewById(com.example.evvivo.R.id.text_tip);
        feedViewPager = (SSViewPager) mRootView.findViewById(com.example.evvivo.R.id.feed_view_pager);
        topView = (ViewGroup) mRootView.findViewById(com.example.evvivo.R.id.top_view);

        // Tapping the empty view retries the whole load, including the offline check.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                firstLoadData();
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                HotWordHelper.onHotWordClick(v, null, "3");
            }
        });

        // Horizontal indicator row; removing the item animator lets notifyDataSetChanged rebind
        // rows without change animations.
        indicatorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        indicatorRecyclerView.setItemAnimator(null);

        // With a transparent status bar, the top margin of topView is set to the status bar height
        // (clamped at 0), and -100 is passed for the other three sides.
        if (FullScreenHelper.getInstance().isTransparentStatusBar()) {
            UIHelper.setMargins(topView, -100, Math.max(UIHelper.getStatusBarHeight(getActivity()), 0), -100, -100);
        }
    }

    /**
     * Draws the cached channels first and then requests fresh ones. Both failure and an empty
     * response fall back to the cache again, and a non-empty response overwrites the cache before
     * it is drawn.
     */
    private void loadData() {
        // 先展示本地缓存的频道
        initData(KvConfig.circleTabLiveDefaultChannelItemList.read().channelList);
        ChannelListRequest request = new ChannelListRequest();
        request.scene = "3";

        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setCallback(new BaseRequest.RequestCallback() {
            @Override public void onFailure(int id, RequestData request, ResponseData response, Throwable error) {
                error.printStackTrace();
                ChannelItemListWrapper channelItemListWrapper = KvConfig.circleTabLiveDefaultChannelItemList.read();
                initData(channelItemListWrapper.channelList);
            }

            @Override public void onSuccess(int id, RequestData request, ResponseData response) {
                ChannelListResponse receiver = (ChannelListResponse) response.getResult();
                if (receiver != null && !Utils.isEmpty(receiver.channelList)) {
                    // The cache is written before initData, so a later offline start shows this
                    // list.
                    KvConfig.circleTabLiveDefaultChannelItemList.set(ChannelItemListWrapper.createChannelItemListWrapper(receiver.channelList));
                    initData(receiver.channelList);
                } else {
                    ChannelItemListWrapper channelItemListWrapper = KvConfig.circleTabLiveDefaultChannelItemList.read();
                    initData(channelItemListWrapper.channelList);
                }
            }
        }).getRequestType();
    }

    /**
     * Loading starts only after the view exists, because initData returns early while mRootView is
     * null.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firstLoadData();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (LinearLayout) inflater.inflate(com.pelvania.yangshipin.app.androidp.R.layout.fragment_circle_tab, container, false);
        initView();
        return mRootView;
    }

    /**
     * Ignores full-screen events for other contexts. For this one, the event's mode, clamped at 0,
     * becomes the top margin of topView.
     */
    @Subscribe
    public void onFullScreenEvent(FullScreenHelper.WeakContextHolder weakContextHolder) {
        if (weakContextHolder.getContext() != getContext()) {
            return;
        }
        UIHelper.setMargins(topView, -100, Math.max(weakContextHolder.getMode(), 0), -100, -100);
    }

    /**
     * Forwards the refresh to the selected page only when it is a CircleFeedFragment; web pages
     * are not refreshed.
     */
    @Override public void onActiveRefresh() {
        if (mFeedAdapter != null) {
            Fragment fragment = mFeedAdapter.getItem(selectPosition);
            if (fragment instanceof CircleFeedFragment) {
                ((CircleFeedFragment) fragment).onActiveRefresh();
            }
        }
    }

    /**
     * Refreshes the message view through HandlerUtils.post; the null check covers calls made
     * before initView.
     */
    public void onLoadFinish() {
        HandlerUtils.post(new Runnable() {

            @Override public void run() {
                if (messageView != null) {
                    messageView.refresh();
                }
            }
        });
    }

    @Override public boolean isViewPageFragment() {
        return true;
    }

    /**
     * May be set before or after initData; if set later, the tip is first applied on the next page
     * selection or rebuild.
     */
    public void setLotteryTipViewListener(LotteryView lotteryTipViewListener) {
        mLotteryTipViewListener = lotteryTipViewListener;
    }

    /**
     * The unselected colour is always recomputed. Web channels stop there, and only the selected
     * indicator also receives a selected colour and the current progress.
     */
    private void setIndicatorTextColor(final CommunityTabIndicatorModel channelItem, final int position) {
        if (channelItem == null) {
            return;
        }

        channelItem.unSelectColor = getProgressIndicatorColor(channelItem, false);

        if (isWebChannelItem(channelItem)) {
            return;
        }

        if (position == selectPosition) {
            channelItem.selectColor = getProgressIndicatorColor(channelItem, true);
            channelItem.progress = currentProgress;
        }
    }

    /**
     * A channel counts as web when its original data has viewType 1, the same value that maps to
     * WebFeedFragment in initData.
     */
    private boolean isWebChannelItem(CommunityTabIndicatorModel tabIndicatorModel) {
        if (tabIndicatorModel == null) {
            return false;
        }
        return tabIndicatorModel.mOriginData.viewType == 1;
    }

    /**
     * Sets selectPosition directly; the isSelected flags and indicator scroll follow only if the
     * pager change triggers onPageSelected.
     */
    public void setPage(int position) {
        if (feedViewPager != null) {
            selectPosition = position;
            setColorListener(position);

            if (feedViewPager.getChildCount() > selectPosition) {
                feedViewPager.setCurrentItem(selectPosition);
            }
            notifyIndicationColor();
        }
    }

    /**
     * 恢复未缓存的progress状态
     */
    private void resetUnCacheProgress() {
        // Zeros the stored progress of indicators more than OFF_SCREEN_PAGE_LIMIT away from the
        // selection. With selectPosition 5, indices 0, 1 and 9 onward are reset. It stops at the
        // first null item.
        if (mIndicatorAdapter == null) {
            return;
        }
        for (int i = 0; i < mIndicatorAdapter.getItemCount(); i++) {
            if (Math.abs(selectPosition - i) > OFF_SCREEN_PAGE_LIMIT) {
                SimpleItem item = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(i);
                if (item == null) {
                    return;
                }
                ((CommunityTabIndicatorModel) item.getModel()).progress = 0f;
            }
        }
    }

    /**
     * 同步指示器位置
     */
    final void syncIndicatorPosition(final int position) {
        // 刷新指示条最新状态
        updateCurrentProgress();
        // Runs after updateCurrentProgress has compared the old mLastIndex; callers set
        // selectPosition first, so mLastIndex ends up equal to the new position.
        mLastIndex = selectPosition;
        // Scrolling waits until the RecyclerView is ready, so a jump made right after a rebuild
        // can still centre the indicator.
        ViewPostUtils.postWhenReady(indicatorRecyclerView, new Runnable() {

            @Override public void run() {
                RecyclerHelper.scrollToCenter(indicatorRecyclerView, position, SCROLL_DURATION);
            }
        });
        // Publishes the centred channel's id for screenshot sharing, with the same bounds and null
        // checks as notifyIndicationColor.
        if (mChannelList != null && position < mChannelList.size() && mChannelList.get(position) != null) {
            ScreenShotShareHelper.communityChannel = mChannelList.get(position).id;
        }
    }

    /**
     * 更新当前的进度
     */
    private void updateCurrentProgress() {
        // Reads the indicator at selectPosition, which must already hold the new selection when
        // this runs.
        SimpleItem item = (SimpleItem) mIndicatorAdapter.getDataBuilder().getContentItems().get(selectPosition);
        if (item == null) {
            return;
        }
        final CommunityTabIndicatorModel tabIndicatorModel = (CommunityTabIndicatorModel) item.getModel();
        if (tabIndicatorModel == null) {
            return;
        }
        // Clears distant indicators first, then picks currentProgress. With mLastIndex 0 and
        // selectPosition 5, the difference 5 exceeds 3, so progress becomes 0; with selectPosition
        // 2, the model's stored progress is restored.
        resetUnCacheProgress();
        // 滚动距离较大时重置进度
        if (isNeedRestUnCachedProgress()) {
            currentProgress = 0f;
        } else {
            currentProgress = tabIndicatorModel.progress;
        }
    }

    /**
     * 选中位置与上次位置相差超过缓存页数时需要重置进度
     */
    private boolean isNeedRestUnCachedProgress() {
        // True when the jump is larger than the number of pages kept alive on each side; for
        // example, 0 to 4 returns true, and 0 to 3 returns false.
        return Math.abs(selectPosition - mLastIndex) > OFF_SCREEN_PAGE_LIMIT;
    }

    /**
     * Copies the adapter field to a local, then looks up the fragment at position when the adapter
     * has that many pages and checks whether it is a LiveFeedFragment.
     */
    final void setColorListener(int position) {
        SimplePagerAdapter mFeedAdapter = this.mFeedAdapter;
        if (mFeedAdapter != null && mFeedAdapter.getCount() > position) {
            Fragment fragmentTab = mFeedAdapter.getItem(position);
            if (fragmentTab instanceof LiveFeedFragment) {
                LiveFeedFragment feedFragment = (LiveFeedFragment) fragmentTab;
            }
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Each resume reports the A/B test through reportOnce and starts the message centre looper
     * with the arguments 10 and false.
     */
    @Override public void onResume() {
        super.onResume();
        ABTestReporter.reportOnce();
        MsgCenterLooperServer.getInstance().start(10, false);
    }

    /**
     * Returns the first indicator whose channel id equals channelId, or -1 for an empty id or no
     * match.
     */
    private int indexOfIndicatorList(String channelId) {
        if (TextUtils.isEmpty(channelId) || mIndicatorModelList == null) {
            return -1;
        }
        for (int i = 0; i < mIndicatorModelList.size(); i++) {
            if (channelId.equals(mIndicatorModelList.get(i).mOriginData.id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Jumps to the channel named by the "channel" argument. If it is not in the current list, the
     * jump is stored, replacing any earlier pending one, and initData runs it after the next
     * rebuild.
     */
    @Override public void onNewArguments(@Nullable Bundle args) {
        super.onNewArguments(args);
        if (args != null) {
            String channelId = args.getString("channel");
            final int position = indexOfIndicatorList(channelId);
            final Runnable runnable = new Runnable() {
                @Override public void run() {
                    // The index is looked up again when the runnable runs, because initData may
                    // have rebuilt the list since it was queued.
                    int position = indexOfIndicatorList(channelId);
                    if (position >= 0) {
                        setColorListener(position);
                        handleIndicatorClick(mIndicatorModelList.get(position), position);
                        syncIndicatorPosition(position);
                    }
                }
            };
            if (position >= 0) {
                runnable.run();
            } else {
                pendingRunnable = runnable;
            }
        }
    }

}
