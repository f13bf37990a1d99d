/*
 * Shows a search box, a horizontal row of channel indicator tabs and a ViewPager of feed pages,
 * one page per indicator. onCreateView inflates the layout and binds the views. onActivityCreated
 * then fills the channel list with a single fixed channel, builds the indicator models, and gives
 * the pager adapter one argument Bundle per indicator. Tapping an indicator moves the highlight
 * and the pager, or scrolls the current page to the top if that tab is already selected.
 * selectPosition is the index shared by the indicator list, the pager and the refresh calls.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.fragment.BaseTabFragment;
import com.tencent.videolite.android.business.framework.widget.HotWordHelper;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitTabIndicatorModel;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;

/**
 * The fragment registers itself as the pager's page-change listener, but its page callbacks are
 * empty, so only indicator taps change selectPosition.
 */
public class PortraitTabFragment
        extends BaseTabFragment
        implements ViewPager.OnPageChangeListener {

    public static final int SCROLL_DURATION = 100; //滑动效果的持续时间
    public static final int OFF_SCREEN_PAGE_LIMIT = 2; //预加载的Fragment个数

    public View mRootView;
    //顶部搜索框
    public LinearLayout mSearchContainer;
    //子频道切换
    public RecyclerView indicatorRecyclerView;
    //内容流列表
    public SSViewPager feedViewPager;
    public SimpleAdapter mIndicatorAdapter;
    //频道列表
    public ArrayList<ChannelItem> mChannelList = new ArrayList<>();
    //子频道指示器数据
    public List<PortraitTabIndicatorModel> mIndicatorModelList = new ArrayList<>();
    //内容流数据
    public List<Bundle> bundles;
    //适配器
    public SimplePagerAdapter mFeedAdapter;
    //内容流列表
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();
    //选中指示器的位置
    public int selectPosition = 0;
    //当前的频道（子频道Tab）
    public ChannelItem mCurrentChannelItem;

    /**
     * Every indicator row uses this one listener, set on the adapter in setupIndicator.
     */
    public SimpleAdapter.OnItemListener itemListener = new SimpleAdapter.OnItemListener() {
        @Override
        public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
            // Clicks on rows of any other view type are ignored.
            if (holder.getItemViewType() != ItemViewTypes.PORTRAIT_TAB_INDICATOR) {
                return;
            }
            //点击重复的Tab时，滑回顶部
            if (position == selectPosition) {
                onTabReselected(position);
            } else {
                handleIndicatorClick(position);
            }
        }
    };

    /**
     * switchIndicator runs first, so selectPosition already holds the new index when the pager
     * changes page.
     */
    private void handleIndicatorClick(int position) {
        //切换指示器item样式
        switchIndicator(position);
        //切换内容流页面
        feedViewPager.setCurrentItem(position);
    }

    private void initClick() {
        mSearchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // searchHotWords is an inherited field that may not be loaded yet; until it is,
                // tapping the search box does nothing.
                if (searchHotWords != null) {
                    HotWordHelper.onHotWordClick(v, searchHotWords.getCurrentSearchHotWord(), "5");
                }
            }
        });
    }

    /*
     * 初始化tab数据
     */
    private void initTabData() {
        //Mock channel
        ChannelItem channelItem = new ChannelItem();
        channelItem.title = "推荐";
        channelItem.id = "9001101";
        // Only one channel is added, so setupIndicator hides the indicator row and the pager gets
        // a single page.
        mChannelList.add(channelItem);
        //Mock fragment
        mFeedFragmentClassList.add(PortraitFeedDetailFragment.class);
    }

    /**
     * Needs setupIndicator to have filled mIndicatorModelList first. If the index is out of range,
     * it returns early: mFeedAdapter and mCurrentChannelItem keep their earlier values, which are
     * null on first use.
     */
    private void initFeedFragmentData(int curSelect) {
        if (curSelect < 0 || curSelect >= mIndicatorModelList.size()) { //越界检测
            return;
        }
        mCurrentChannelItem = mIndicatorModelList.get(curSelect).getTag(); //获取当前选中的频道
        bundles = new ArrayList<>();
        //设置频道数据
        for (int i = 0; i < mIndicatorModelList.size(); i++) {
            Bundle bundle = new Bundle();
            // Each page gets its own Bundle, holding the original data of the indicator at the
            // same index.
            bundle.putSerializable("key_feed_bundle_bean",
                    new FeedFragmentBundleBean(mIndicatorModelList.get(i).mOriginData));
            bundles.add(bundle);
        }

        //设置适配器
        mFeedAdapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
        mFeedAdapter.setArgs(bundles);
        // The view is null if onCreateView has not run. The adapter and bundles are still built in
        // that case.
        if (feedViewPager != null) {
            feedViewPager.setAdapter(mFeedAdapter);
            // Keeps up to two pages on each side of the current page alive.
            feedViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
            feedViewPager.setOnPageChangeListener(this);
            // The page is selected only after the adapter and listener are attached, so the pager
            // opens on the chosen channel.
            feedViewPager.setCurrentItem(curSelect);
        }
    }

    private void initView() {
        indicatorRecyclerView = mRootView.findViewById(R.id.indicator_recycler_view);
        mSearchContainer = mRootView.findViewById(R.id.search_home_container);
        feedViewPager = mRootView.findViewById(R.id.view_pager);
        indicatorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // With no item animator, notifyItemChanged in switchIndicator redraws the tab style at
        // once, without a change animation.
        indicatorRecyclerView.setItemAnimator(null);

        initClick();
    }

    private void onTabReselected(int position) {
        // Only PortraitFeedDetailFragment pages can scroll to the top. A page of any other type
        // ignores the reselect.
        Fragment fragment = mFeedAdapter.getItem(position);
        if (fragment instanceof PortraitFeedDetailFragment) {
            ((PortraitFeedDetailFragment) fragment).scrollToTop();
        }
    }

    private void setupIndicator() {
        for (int i = 0; i < mChannelList.size(); i++) {
            // Example: with selectPosition 0 and one channel, model 0 is marked selected. Each
            // model also gets the channel count and the selected channel's id, so selectPosition
            // must be a valid index into mChannelList.
            boolean isSelected = i == selectPosition;
            mIndicatorModelList.add(new PortraitTabIndicatorModel(mChannelList.get(i), isSelected, mChannelList.size(),mChannelList.get(selectPosition).id));
        }

        mIndicatorAdapter = new SimpleAdapter(indicatorRecyclerView, new SectionedItemList().appendContentModels(mIndicatorModelList));
        mIndicatorAdapter.setOnItemListener(itemListener);
        indicatorRecyclerView.setAdapter(mIndicatorAdapter);
        // With zero or one channel there is nothing to switch between, so the row is hidden.
        if (mChannelList.size() <= 1) {
            UIHelper.setViewVisibility(indicatorRecyclerView, View.GONE);
        } else {
            UIHelper.setViewVisibility(indicatorRecyclerView, View.VISIBLE);
        }
    }

    /*
     * 切换指示器
     */
    private void switchIndicator(int position) {
        //处理越界问题
        if (selectPosition >= 0 && selectPosition < mIndicatorModelList.size()) {
            mIndicatorModelList.get(selectPosition).isSelected = false;
            mIndicatorAdapter.notifyItemChanged(selectPosition);
        }
        //更新指示器Item的选中状态
        if (position >= 0 && position < mIndicatorModelList.size()) {
            mIndicatorModelList.get(position).isSelected = true;
            mIndicatorAdapter.notifyItemChanged(position);
        }
        // selectPosition is set even when position is out of range, and later refresh calls read
        // it.
        selectPosition = position;
        RecyclerHelper.smoothScrollToPosition(indicatorRecyclerView, position, SCROLL_DURATION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mRootView = inflater.inflate(R.layout.fragment_portrait_tab, container, false);
        initView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: setupIndicator reads mChannelList, and initFeedFragmentData reads the
        // models that setupIndicator builds.
        initTabData();
        setupIndicator();
        initFeedFragmentData(selectPosition);
    }

    public ChannelItem getCurrentChannelItem() {
        // Null until initFeedFragmentData has run with a valid index.
        return mCurrentChannelItem;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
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
        // The refresh is forwarded to the page at selectPosition. It is a no-op before the adapter
        // exists.
        if (mFeedAdapter != null) {
            Fragment fragment = mFeedAdapter.getItem(selectPosition);
            if (fragment instanceof PortraitFeedDetailFragment) {
                ((PortraitFeedDetailFragment) fragment).onActiveRefresh();
            }
        }
    }

    public void onActiveRefreshAndCache() {
        // Works like onActiveRefresh, but calls the page's cache variant of the refresh.
        if (mFeedAdapter != null) {
            Fragment fragment = mFeedAdapter.getItem(selectPosition);
            if (fragment instanceof PortraitFeedDetailFragment) {
                ((PortraitFeedDetailFragment) fragment).onActiveRefreshAndCache();

            }
        }
    }
}
