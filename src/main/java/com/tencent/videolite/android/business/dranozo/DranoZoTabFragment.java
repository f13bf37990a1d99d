/*
 * Shows a horizontal strip of sub-channel tabs above a ViewPager of feed pages, and fills both
 * only once the view exists and the fragment is visible. onCreateView builds the views, then
 * lazyLoad and setUserVisibleHint both go through the same check before initData runs. initData
 * reads a DranoZoTabBundleBean from the arguments. initNavTab fills channelList and the indicator
 * models, and only then does initFeedFragmentData build one feed page per channel from that list.
 * Tapping an indicator moves the pager, and each page selection moves the highlight through
 * switchNavTab, with lastSelectPosition shared by both paths.
 */
package com.tencent.videolite.android.business.dranozo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.ui.RecycleViewCustomer;
import com.tencent.videolite.android.business.dranozo.bean.DranoZoTabBundleBean;
import com.tencent.videolite.android.business.dranozo.model.MomentFeedTabModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMTabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SectionedItemList;
import app.ai.digest.markdown.PageReporter2;

public class DranoZoTabFragment extends CommonFragment implements ViewPager.OnPageChangeListener {

    public static final String TAG = "DranoZo_DranoZoTabFragment";

    /**
     * Used for the animated recentring in centerScrollToPosition; switchNavTab recentres with a
     * duration of 0 instead.
     */
    public static final int SCROLL_DURATION = 100;
    public View rootView;
    public SSViewPager feedViewPager;
    public SimpleAdapter mIndicatorAdapter;
    public SimplePagerAdapter mFeedAdapter;
    public RecycleViewCustomer indicatorRecyclerView;
    public CenterLayoutManager linearLayoutManager;
    public DranoZoTabBundleBean tabBundleBean;
    /**
     * With a limit of 1 the pager keeps one page on each side of the current page alive.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 1; // VP 默认加载页面
    /**
     * fragments
     */
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();
    /**
     * channelList, mIndicatorModelList, mFeedFragmentClassList and bundles are all indexed by the
     * same tab position, which is the indicator adapter position and the pager item.
     */
    public ArrayList<ONAATMTabItem> channelList = new ArrayList<>();

    public List<MomentFeedTabModel> mIndicatorModelList = new ArrayList<>();

    public List<Bundle> bundles = new ArrayList<>();

    /**
     * Index of the highlighted tab. It becomes the channel marked defaultTab == 1 in
     * initFeedFragmentData, or stays 0 if no channel is marked.
     */
    public int lastSelectPosition = 0;

    public DranoZoTabFragment() {
        super();
    }

    public boolean isFirst = true;

    public boolean isVisible;// 判断页面是否加载可见

    public boolean isPrepared;// 判断初始化view是否准备好

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This fires for swipes and also for setCurrentItem calls from indicator taps or the
        // delayed default switch, so the strip follows every source of page change.
        switchNavTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_moment_live_tab, container, false);

        initView();

        // lazyLoad loads here only if setUserVisibleHint(true) has already set isVisible;
        // otherwise loading waits for that call.
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private void initView() {

        indicatorRecyclerView = rootView.findViewById(R.id.indicator_recycler_view);
        feedViewPager = rootView.findViewById(R.id.feed_view_pager);

        // Horizontal and not reversed, so adapter position 0 is the leftmost tab.
        linearLayoutManager = new CenterLayoutManager(rootView.getContext(), OrientationHelper.HORIZONTAL, false);
        indicatorRecyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, the notifyItemChanged calls in switchNavTab redraw the two cells
        // without a change animation.
        indicatorRecyclerView.setItemAnimator(null);

        feedViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    /**
     * 延迟加载
     */
    public boolean mHasLoadedOnce;

    /**
     * Loads only when all three conditions hold. For example, visible but not prepared returns
     * early, and once initData has run, mHasLoadedOnce blocks any further load even if visibility
     * toggles again.
     */
    private void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        initData();

        mHasLoadedOnce = true;
    }

    public void onInvisible() {

    }

    private void initData() {

        Bundle bundle = getArguments();
        // Without arguments, or without a DranoZoTabBundleBean under DataKey, nothing is built
        // and the page stays empty.
        if (bundle == null) {
            LogTools.logInfo2(TAG, " bundle is null ");
            return;
        }
        tabBundleBean = (DranoZoTabBundleBean) bundle.getSerializable(DranoZoTabBundleBean.DataKey);
        if (tabBundleBean == null) {
            LogTools.logInfo2(TAG, " tabBundleBean is null ");
            return;
        }

        LogTools.logInfo2(TAG, "DranoZoTabFragment  initData:  "
                + " tabId: " + tabBundleBean.getTabId()
                + " tabName: " + tabBundleBean.getTabName()
        );

        initNavTab();

        initFeedFragmentData();

    }


    /**
     * Must run after initNavTab, because it reads the channelList that initNavTab fills.
     */
    private void initFeedFragmentData() {
        mFeedFragmentClassList.clear();
        bundles = new ArrayList<>();
        if (channelList == null || channelList.isEmpty()) {
            return;
        }
        for (int i = 0; i < channelList.size(); i++) {
            ONAATMTabItem tabItem = channelList.get(i);

            // One DranoZoFeedFragment class per channel. Its bundle is added at the same index,
            // so the adapter pairs class i with bundle i.
            mFeedFragmentClassList.add(DranoZoFeedFragment.class);

            Bundle bundle = new Bundle();

            DranoZoTabBundleBean bundleBean = new DranoZoTabBundleBean();
            // Each page carries the parent tab's id and name plus its own channel id and name as
            // the second-level tab.
            bundleBean.setTabId(tabBundleBean.getTabId());
            bundleBean.setTabName(tabBundleBean.getTabName());
            bundleBean.setSecondTabId(tabItem.id);
            if (tabItem.name != null) {
                bundleBean.setSecondTabName(tabItem.name.text);
            }

            bundleBean.setLocateProgramID(tabBundleBean.getLocateProgramID());
            bundleBean.setDefaultTabId(tabBundleBean.isDefaultTabId());
            // Marks this page as the default second-level tab when its channel has defaultTab ==
            // 1.
            bundleBean.setSecondDefaultId(tabItem.defaultTab == 1);


            // The parent map goes in first and the channel's map second, so on a duplicate key the
            // channel's list replaces the parent's. For example, parent {a:[1]} and channel
            // {a:[2]} give {a:[2]}.
            Map<String, ArrayList<String>> totalMap = new HashMap<>();
            if (tabBundleBean.getFvsMap() != null) {
                totalMap.putAll(tabBundleBean.getFvsMap());
            }
            if (tabItem.fvsMap != null) {
                totalMap.putAll(tabItem.fvsMap);
            }

            bundleBean.setFvsMap(totalMap);

            bundle.putSerializable(DranoZoTabBundleBean.DataKey, bundleBean);

            bundles.add(bundle);

            // If several channels have defaultTab == 1, the last one in the list wins.
            if (tabItem.defaultTab == 1) {
                lastSelectPosition = i;
            }

        }

        // The adapter gets the class list and the bundle list separately, so their sizes and order
        // must match.
        mFeedAdapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
        mFeedAdapter.setArgs(bundles);
        feedViewPager.setAdapter(mFeedAdapter);
        feedViewPager.addOnPageChangeListener(this);

        setFirst(true);


        // Runs 200 ms later on the handler, when the fragment may already be detached or removing;
        // both called methods check for that before touching views.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                centerScrollToPosition();
                switchViewPager(lastSelectPosition);
            }
        }, 200L);

    }

    public void centerScrollToPosition() {
        if (isDetached() || isRemoving()) {
            return;
        }
        if (indicatorRecyclerView != null) {
            // Animates over SCROLL_DURATION milliseconds to bring lastSelectPosition to the middle
            // of the strip.
            RecyclerHelper.scrollToCenter(indicatorRecyclerView, lastSelectPosition, SCROLL_DURATION);
        }
    }

    private void initNavTab() {

        if (channelList != null) {
            channelList.clear();
        } else {

            channelList = new ArrayList<>();
        }
        // With no tab items, channelList stays empty. initFeedFragmentData then returns early and
        // no pager adapter is set.
        if (tabBundleBean.getOnaatmTabItems() == null || tabBundleBean.getOnaatmTabItems().isEmpty()) {
            LogTools.logInfo2(TAG, " tabBundleBean  OnaatmTabItems is null ");
            return;
        }

        channelList.addAll(tabBundleBean.getOnaatmTabItems());

        for (int i = 0; i < channelList.size(); i++) {
            ONAATMTabItem tempChannelInfo = channelList.get(i);
            // Null items stay in channelList but get no indicator model, so the model list is
            // shorter than channelList whenever nulls are present.
            if (tempChannelInfo != null) {
                // Each model receives the channel, the total channel count, whether it is the
                // default, and the parent tab's name and id.
                mIndicatorModelList.add(new MomentFeedTabModel(channelList.get(i), channelList.size(),
                        tempChannelInfo.defaultTab == 1, tabBundleBean.getTabName(), tabBundleBean.getTabId()));
            }
        }


        mIndicatorAdapter = new SimpleAdapter(indicatorRecyclerView, new SectionedItemList().appendContentModels(mIndicatorModelList));
        indicatorRecyclerView.setAdapter(mIndicatorAdapter);
        mIndicatorAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int adapterPosition, int itemViewType) {
                // The adapter position is used directly as the pager index; onPageSelected then
                // updates the highlight.
                switchViewPager(adapterPosition);
                report("column_change_date");
            }
        });
    }

    public void switchViewPager(int adapterPosition) {
        // Guards against delayed or late calls after the view is gone.
        if (isDetached() || isRemoving() || feedViewPager == null) {
            return;
        }
        // Positions at or beyond the channel count are ignored, and no log line is written.
        if (channelList != null && adapterPosition < channelList.size()) {
            feedViewPager.setCurrentItem(adapterPosition);
            LogTools.logInfo2(TAG, "switchViewPager " + adapterPosition + " tabName: " + tabBundleBean.getTabName());
        }
    }


    private void report(String eventName) {
        HashMap<String, Object> map = new HashMap<>();
        // tab_id is added only together with tab_name, so a null name sends the event with an
        // empty map.
        if (tabBundleBean.getTabName() != null) {
            map.put("tab_name", tabBundleBean.getTabName());
            map.put("tab_id", tabBundleBean.getTabId());
        }
        // Every click event is reported under the page id "page_live_schedule".
        PageReporter2.reportClickWithParams(eventName, "page_live_schedule", map);
    }

    /**
     * For example, moving from 0 to 2 clears the selection on model 0, sets it on model 2,
     * refreshes both cells, stores 2, and recentres at once.
     */
    private void switchNavTab(int position) {
        // The old index is checked against channelList before its flag is cleared; the new
        // position is not checked.
        if (lastSelectPosition >= 0 && lastSelectPosition < channelList.size()) {
            mIndicatorModelList.get(lastSelectPosition).isSelected = false;
        }
        mIndicatorModelList.get(position).isSelected = true;

        mIndicatorAdapter.notifyItemChanged(lastSelectPosition);
        mIndicatorAdapter.notifyItemChanged(position);

        lastSelectPosition = position;

        RecyclerHelper.scrollToCenter(indicatorRecyclerView, lastSelectPosition, 0);
    }

    @Override
    public void onDestroyView() {
        // Resets the selection and empties the shared lists before super tears the view down, so a
        // recreated view starts from position 0 with no tabs.
        lastSelectPosition = 0;
        if (channelList != null) {
            channelList.clear();
        }

        if (mIndicatorModelList != null) {
            mIndicatorModelList.clear();
        }


        if (mFeedFragmentClassList != null) {
            mFeedFragmentClassList.clear();
        }
        super.onDestroyView();
    }
}
