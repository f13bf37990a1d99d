/*
 * A floating panel on the video detail page that shows a cover feed, optionally split into
 * navigation tabs. newInstance builds the views first, then calls setData, which reads the cover
 * list item for mDataKey from the data center. If that item has navigation items, each becomes a
 * tab in a horizontal RecyclerView, paired with one CoverFeedListFragment page in a ViewPager. If
 * it has none, a title bar replaces the tabs and one page is fed the data center directly. Tab
 * clicks and page swipes both go through switchIndicator, which moves the selected flag and
 * scrolls the tab strip; onDestroy detaches the data center again.
 */
package com.tencent.videolite.android.business.videodetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.data.CoverFeedFragmentBundleBean;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavigationItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsCoverListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.dialog.SafeClickListener;

/**
 * 详情页中的剧谱弹窗
 */
public class DetailCoverDialog extends BaseFloatView implements ViewPager.OnPageChangeListener{

    public static final String TAG = "HomeTabFragment";
    /**
     * Keeps one page on each side of the visible page alive in the ViewPager.
     */
    public static final int OFF_SCREEN_PAGE_LIMIT = 1;
    /**
     * Passed to RecyclerHelper.scrollToCenter when the tab strip recenters on the selected tab.
     */
    public static final int SCROLL_DURATION = 100;

    /**
     * Every page's argument bundle stores its CoverFeedFragmentBundleBean under this key.
     */
    public static final String KEY_COVER_FEED_BUNDLE_BEAN = "key_cover_feed_bundle_bean";

    /**
     * Tabs in display order; tab i corresponds to page i of the pager, so this list and
     * feedFragmentClassList must stay the same length when tabs exist.
     */
    public List<CoverNavigationModel> navigationModelList;
    /**
     * One fragment class per pager page, in the same order as the argument bundles handed to the
     * pager adapter.
     */
    public List<Class<? extends Fragment>> feedFragmentClassList;

    public VideoDetailDataCenter mDataCenter;
    public String mDataKey;
    public Paging mPagging;
    /**
     * Forwarded unchanged, together with mPagging, into every page's bundle bean.
     */
    public int mType;
    public View mRootView;
    public SimplePagerAdapter pagerAdapter;
    public SimpleAdapter navigationAdapter;
    /**
     * Index of the currently selected tab; stays 0 when there are no tabs, so the single page is
     * shown.
     */
    public int mLastIndex;
    public FragmentActivity mFragmentActivity;

    public ImageView indicator_close_view;
    public RecyclerView indicator_recycler_view;
    public SSViewPager feed_cover_view_pager;
    public ViewGroup navigation_container, title_container;
    public ImageView title_close_iv;
    public TextView title_tv, subtitle_tv;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /**
     * A swipe updates the tab strip through the same path as a tab click.
     */
    @Override
    public void onPageSelected(int position) {
        switchIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 导航标签的数据模型
     */
    public static final class CoverNavigationModel extends SimpleModel<NavigationItem> {
        /**
         * Read by bindView to choose colour and indicator visibility; switchIndicator flips it and
         * asks the adapter to rebind that row.
         */
        public boolean selected;

        public CoverNavigationModel(NavigationItem d) {
            super(d);
            selected = false;
        }

        @Override
        public SimpleItem createItem() {
            return new CoverNavigationItem(this);
        }
    }

    /**
     * 导航标签的列表项
     */
    public static final class CoverNavigationItem extends SimpleItem<CoverNavigationModel> {

        public CoverNavigationItem(CoverNavigationModel model) {
            super(model);
        }


        @Override
        public int getViewType() {
            return ItemViewTypes.COVER_INDICATOR;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cover_indicator;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(View layout) {
            return new ViewHolder(layout);
        }


        /**
         * Rebinds the title and selection look on every notifyItemChanged. The click listener
         * comes from the adapter and ends in the OnItemListener set in initNavigationData.
         */
        @Override
        public void bindView(RecyclerView.ViewHolder hd, int position, List payloads) {
            ViewHolder holder = (ViewHolder) hd;
            final Context context = holder.itemView.getContext();
            holder.channel_id_text.setText(mModel.mOriginData.title);

            if (mModel.selected) {
                UIHelper.setViewVisibility(holder.indicator_selected_view, View.VISIBLE);
                holder.channel_id_text.setTextColor(context.getResources().getColor(R.color.c1));
            } else {
                UIHelper.setViewVisibility(holder.indicator_selected_view, View.INVISIBLE);
                holder.channel_id_text.setTextColor(context.getResources().getColor(R.color.c3));
            }

            // Horizontal margins are re-applied on every bind, so a recycled row always gets the
            // same spacing.
            UIHelper.setMargins(holder.channel_id_text, UIHelper.getDimensionPixelSizeById(R.dimen.d10), 0, UIHelper.getDimensionPixelSizeById(R.dimen.d10), 0);
            holder.itemView.setOnClickListener(getOnItemClickListener());
        }


        @Override
        public void bindAction(HashMap<Integer, Object> hashMap) {
        }

        /**
         * 不提供曝光数据
         */
        @Override
        public Object getImpression() {
            return null;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView channel_id_text;
            public ImageView indicator_selected_view;

            public ViewHolder(View layout) {
                super(layout);
                channel_id_text = layout.findViewById(R.id.channel_id_text);
                indicator_selected_view = layout.findViewById(R.id.indicator_selected_view);
            }
        }
    }

    /**
     * The layout must be inflated before findView, because findView looks every view up inside
     * mRootView; no data is loaded here.
     */
    public DetailCoverDialog(FragmentActivity fragmentActivity, ViewGroup contentView) {
        super(fragmentActivity, contentView);
        navigationModelList = new ArrayList<>();
        feedFragmentClassList = new ArrayList<>();
        mFragmentActivity = fragmentActivity;
        setShowAnimation(AnimationUtils.loadAnimation(mFragmentActivity, R.anim.fade_in_from_bottom));
        setHideAnimation(AnimationUtils.loadAnimation(mFragmentActivity, R.anim.fade_out_from_top));
        mRootView = View.inflate(mFragmentActivity, R.layout.dialog_recent_cover, null);
        setContentView(mRootView);
        findView();
    }

    /**
     * The construction path that loads data; views exist before setData runs, which the init steps
     * rely on.
     */
    public static DetailCoverDialog newInstance(FragmentActivity context, Paging paging, ViewGroup contentView,
                                                VideoDetailDataCenter dataCenter, String dataKey, int type) {
        DetailCoverDialog dialog = new DetailCoverDialog(context, contentView);
        dialog.setData(dataCenter, dataKey, paging, type);
        return dialog;
    }

    private void findView() {
        navigation_container = mRootView.findViewById(R.id.navigation_container);

        indicator_recycler_view = mRootView.findViewById(R.id.indicator_recycler_view);
        indicator_recycler_view.setLayoutManager(new LinearLayoutManager(mFragmentActivity, LinearLayoutManager.HORIZONTAL, false));
        // With no item animator, the notifyItemChanged calls made on tab switches rebind rows
        // without a change animation.
        indicator_recycler_view.setItemAnimator(null);

        feed_cover_view_pager = mRootView.findViewById(R.id.feed_cover_view_pager);

        indicator_close_view = mRootView.findViewById(R.id.indicator_close_view);
        // Hides the panel and also reports the click to EventCollector; the title close button
        // only hides, through SafeClickListener's onNoDoubleClick.
        indicator_close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        title_container = mRootView.findViewById(R.id.title_container);
        title_tv = mRootView.findViewById(R.id.title_tv);
        subtitle_tv = mRootView.findViewById(R.id.sub_title_tv);

        title_close_iv = mRootView.findViewById(R.id.title_close_iv);
        title_close_iv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                hide();
            }
        });
    }

    private void setData(VideoDetailDataCenter data, String dataKey, Paging paging, int type) {
        mDataCenter = data;
        mDataKey = dataKey;
        mPagging = paging;
        mType = type;
        initData();
    }

    /**
     * Navigation must be built first, because the page setup counts navigationModelList and uses
     * the mLastIndex it computes.
     */
    private void initData() {
        initNavigationData();
        initFeedFragmentData();
    }

    /**
     * With three tabs this creates three CoverFeedListFragment pages, each keyed by its tab's
     * navigationKey. With no tabs it creates one page keyed by mDataKey itself; all pages share
     * mPagging and mType.
     */
    private void initFeedFragmentData() {
        List<Bundle> bundleList = new ArrayList<>();
        if (Utils.isEmpty(navigationModelList)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_COVER_FEED_BUNDLE_BEAN, new CoverFeedFragmentBundleBean(mDataKey, mPagging, mType));
            bundleList.add(bundle);
            feedFragmentClassList.add(CoverFeedListFragment.class);
        } else {
            for (int i = 0; i < navigationModelList.size(); i++) {
                feedFragmentClassList.add(CoverFeedListFragment.class);
            }

            for (int i = 0; i < navigationModelList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_COVER_FEED_BUNDLE_BEAN, new CoverFeedFragmentBundleBean(navigationModelList.get(i).mOriginData.navigationKey, mPagging, mType));
                bundleList.add(bundle);
            }
        }

        pagerAdapter = new SimplePagerAdapter(mFragmentActivity, feedFragmentClassList);
        pagerAdapter.setArgs(bundleList);
        feed_cover_view_pager.setAdapter(pagerAdapter);
        feed_cover_view_pager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        feed_cover_view_pager.setOnPageChangeListener(this);

        // Runs only after the adapter exists, since it asks the adapter for page 0.
        setDataCenterWhenNoNavigationKey();
        // Re-selects the initial tab: clears and sets the same index, then scrolls the strip to
        // it. With no tabs the range check in switchIndicator skips everything, including the null
        // navigationAdapter.
        switchIndicator(mLastIndex);
        // If mLastIndex is not 0, the page change fires onPageSelected, which runs switchIndicator
        // again with the same index.
        feed_cover_view_pager.setCurrentItem(mLastIndex);
    }

    /**
     * Only the single-page, no-tab layout gets the data center handed to its page directly.
     */
    private void setDataCenterWhenNoNavigationKey() {
        if (feedFragmentClassList.size() == 1 && Utils.isEmpty(navigationModelList)) {
            Fragment fragment = pagerAdapter.getItem(0);
            if (fragment instanceof CoverFeedListFragment) {
                ((CoverFeedListFragment) fragment).setDataCenter(mDataCenter);
            }
        }
    }

    private void initNavigationData() {
        ArrayList<NavigationItem> navigationItemList = mDataCenter.getCoverListItem(mDataKey).mOriginData.navigationItemList;
        // No navigation items: hide the tab strip and show the title bar, filled from the item's
        // left and right title info when a title is present.
        if (Utils.isEmpty(navigationItemList)) {
            navigation_container.setVisibility(View.GONE);
            title_container.setVisibility(View.VISIBLE);
            if (mDataCenter.getCoverListItem(mDataKey) != null
                    && mDataCenter.getCoverListItem(mDataKey).mOriginData.title != null) {
                ONAViewHelper.bindTextInfo(title_tv, mDataCenter.getCoverListItem(mDataKey).mOriginData.title.leftTitleInfo);
                ONAViewHelper.bindTextInfo(subtitle_tv, mDataCenter.getCoverListItem(mDataKey).mOriginData.title.rightTitleInfo);
            }
        } else {
            int initIndex = -1;
            int index = 0;
            // Example: tab keys a, b, c with mDataKey b gives initIndex 1, so tab 1 is marked
            // selected. If several keys match, the last match wins.
            for (NavigationItem navigationItem : navigationItemList) {
                CoverNavigationModel coverNavigationModel = new CoverNavigationModel(navigationItem);
                if (navigationItem.navigationKey.equals(mDataKey)) {
                    coverNavigationModel.selected = true;
                    initIndex = index;
                }

                navigationModelList.add(coverNavigationModel);
                index++;
            }

            // No match leaves every tab unselected and mLastIndex 0; the later switchIndicator(0)
            // call then marks the first tab.
            if (initIndex == -1) {
                mLastIndex = 0;
            } else {
                mLastIndex = initIndex;
            }

            navigationAdapter = new SimpleAdapter(indicator_recycler_view, new SectionedItemList().appendContentModels(navigationModelList));
            navigationAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int group, int index) {
                    if (holder.getItemViewType() != ItemViewTypes.COVER_INDICATOR) {
                        return;
                    }
                    switchIndicator(group);
                    // Jumps without smooth scrolling. The resulting onPageSelected calls
                    // switchIndicator again with the same index, which only re-marks the same tab.
                    feed_cover_view_pager.setCurrentItem(group, false);
                }
            });
            indicator_recycler_view.setAdapter(navigationAdapter);
        }


    }

    /**
     * Example: moving from tab 1 to tab 2 clears tab 1, rebinds it, stores 2, marks and rebinds
     * tab 2, then centres it. The guard checks only the old index, so the caller must pass a valid
     * position.
     */
    private void switchIndicator(int position) {
        if (mLastIndex < navigationModelList.size() && mLastIndex >= 0) {
            navigationModelList.get(mLastIndex).selected = false;
            navigationAdapter.notifyItemChanged(mLastIndex);

            resetIndex(position);
            navigationModelList.get(mLastIndex).selected = true;
            navigationAdapter.notifyItemChanged(mLastIndex);

            moveToFocus(mLastIndex);
        }
    }

    /**
     * Negative indexes are ignored, and the scroll only runs when the strip uses a
     * LinearLayoutManager.
     */
    private void moveToFocus(int index) {
        if (index < 0) return;

        if (indicator_recycler_view.getLayoutManager() instanceof LinearLayoutManager) {
            RecyclerHelper.scrollToCenter(indicator_recycler_view, index, SCROLL_DURATION);
        }
    }

    private void resetIndex(int index) {
        mLastIndex = index;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Mirrors setDataCenterWhenNoNavigationKey: page 0 loses its data-center reference, then the
     * panel drops its own.
     */
    private void release() {
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getItem(0);
            if (fragment instanceof CoverFeedListFragment) {
                ((CoverFeedListFragment) fragment).setDataCenter(null);
            }
        }
        mDataCenter = null;
    }

}
