/*
 * Runs one search and shows its results as a top tab strip over a ViewPager with one result page
 * per tab, plus a secondary tab strip and a per-tab filter row. loadData sends a SearchRequest
 * built from the SearchParams in the fragment arguments, and parseResponse turns the response's
 * nav tab list into tab models, page classes and per-page argument bundles that share one index
 * order. Tab clicks, page swipes and inner-jump events all go through switchIndicator, which keeps
 * mLastTabIndex, the tab highlight, the pager and the filter row in step. Child pages report
 * header colour changes back through mOnChangeHeaderListener, which recolours the tab strip and
 * forwards the call to an outer listener. Data is cleared when the activity is created and
 * whenever visibility changes, and is reloaded on resume when no pages exist; an empty tab list
 * shows the empty-result box instead.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.model.item.SearchNavExtraInfoModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTopTabModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTopTabSecondModel;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAEmptyResultItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchNavExtraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchCleanEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchNewHotEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchPageInnerJumpEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchShowSmartBoxEvent;
import com.tencent.videolite.android.datamodel.model.SearchParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.player.callback.HeaderChangeListener;
import app.ai.digest.markdown.PageIdProvider;
import app.impression.report.ImpressionHelper;
import search.tab.report.SearchReporter;
import app.feed.model.SectionedItemList;
import app.image.request.ImageRequestBuilder2;
import app.task.registry.HttpEngine;
import app.http.task.RequestData;
import app.http.task.BaseRequest;
import app.http.task.ResponseData;
import refresh.ui.api.RefreshListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.ColorUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultViewPagerFragment extends CommonFragment {
    public static final String TAG = "SearchResultViewPagerFragment";
    /**
     * Static, so the 500 ms debounce on secondary tab taps is shared by every instance of this
     * fragment, not kept per screen.
     */
    public static long lastClickTimestamp;
    /**
     * Static business context from the latest parsed SearchResponse; loadData copies it into the
     * next request of any instance, and it stays null until a response has been parsed.
     */
    public static Map<String, String> lastOneBusinessContextMap = null;
    public Context mContext;
    public View mRootView;
    public LinearLayout navContainer;
    public LinearLayout searchResultContainer;
    public SimpleAdapter navTabAdapter;
    public SimpleAdapter navTabAdapterSecond;
    public SimpleAdapter newHotAdapter;
    public SectionedItemList firstTabDataBuilder;
    public SectionedItemList secondTabDataBuilder;
    public SectionedItemList newHotDataBuilder;
    public RecyclerView searchNavTabRV;
    public RecyclerView searchNavTabSecondRV;
    public RecyclerView newHotRV;
    public FrameLayout newHotFl;
    public SimplePagerAdapter searchResultViewPagerAdapter;
    public SSViewPager tvViewPager;
    public CommonTipsView commonTipsView;
    public FrameLayout searchTipsBox;
    public View tabLine;
    /**
     * Counts taps on the empty-result box; it is set back to 0 only when the fifth tap opens the
     * egg page in egg mode.
     */
    public int mTipBoxClickCount;

    public SearchParams searchParams;
    /**
     * Index of the selected top tab and its page; parseResponse sets it to the tab flagged select,
     * and switchIndicator updates it on every switch.
     */
    public int mLastTabIndex;
    /**
     * Index of the selected secondary tab, reset to 0 on each response and moved only by
     * switchSecondIndicator.
     */
    public int mLastTabIndexSecond;
    public SearchRequest mSearchRequest;
    /**
     * One model per nav tab, in the same order as mFragmentClassList and the pager pages, so one
     * index names both a tab and its page.
     */
    public List<SearchTopTabModel> mNavTabModels = new ArrayList<>();
    public List<SearchTopTabSecondModel> mNavTabModelsSecond = new ArrayList<>();
    public List<SearchNavExtraInfoModel> newHotModels = new ArrayList<>();
    /**
     * Page classes handed to SimplePagerAdapter; when this list is empty, onResume treats the
     * screen as not loaded and starts a request.
     */
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();
    /**
     * Filter options per tab, keyed by tabDataKey and replaced wholesale by each response.
     */
    public Map<String, SearchNavExtraInfo> newHotInfoMap = new HashMap<>();

    /**
     * Whether the filter row is open; handleFirstTabItemClick reads it to decide between show and
     * hide.
     */
    public boolean isNewHotShow = false;
    /**
     * Outer listener set through setOnHeadColorChangeListener; it receives each visibility change
     * forwarded from the child pages.
     */
    public HeaderChangeListener onChangeHeaderListener;

    /**
     * Listener handed to every page by setOnChangeHeaderListeners; the clean and smart-box events
     * also call it with ColorUtils.INVALID to restore the default look.
     */
    public HeaderChangeListener mOnChangeHeaderListener = new HeaderChangeListener() {
        @Override
        public void onHeaderVisibilityChanged(int color, boolean hasHeaderView) {
            // The call is forwarded first, so the outer listener sees every change even when the
            // tab adapter below does not exist yet.
            if (onChangeHeaderListener != null) {
                onChangeHeaderListener.onHeaderVisibilityChanged(color, hasHeaderView);
            }
            int tabBgColor;
            int filterBgColor;
            int lineVisibility;
            // The adapter is null until initView has run, so a header change that arrives before
            // then recolours nothing here.
            if (navTabAdapter != null && navTabAdapter.getDataBuilder() != null) {
                for (int i = 0; i < mNavTabModels.size(); i++) {
                    SearchTopTabModel model = mNavTabModels.get(i);
                    // INVALID means no coloured header: tabs use red for selected and grey for
                    // unselected; any real colour switches them to white and translucent white
                    // drawn on that colour.
                    if (color == ColorUtils.INVALID) {
                        model.selectColor = ColorUtils.getColor(R.color.color_d7000f);
                        model.unSelectColor = ColorUtils.getColor(R.color.color_747884);
                    } else {
                        model.selectColor = ColorUtils.getColor(R.color.white);
                        model.unSelectColor = ColorUtils.getColor(R.color.FFFFFF_45);
                    }
                }
                LogTools.logVerbose2("SearchResultViewPagerFragment", "navTabAdapter.notifyDataSetChanged()");
                // The whole list is notified because the colours of every tab model changed, not
                // only one item.
                navTabAdapter.notifyDataSetChanged();
                if (color == ColorUtils.INVALID) {
                    tabBgColor = ColorUtils.getColor(R.color.transparent);
                    lineVisibility = View.VISIBLE;
                    filterBgColor = Color.WHITE;
                } else {
                    // The header colour is blended with black at alpha 0x1A (about 10% opacity),
                    // giving a slightly darker shade of the header for the strip and filter row
                    // while the divider line is hidden.
                    tabBgColor = ColorUtils2.blendColors(color, Color.parseColor("#1A000000"));
                    lineVisibility = View.GONE;
                    filterBgColor = ColorUtils2.blendColors(color, Color.parseColor("#1A000000"));
                }

                UIHelper.setBackgroundColorSafe(navContainer, tabBgColor);
                UIHelper.setViewVisibility(tabLine, lineVisibility);
                // The filter row is recoloured directly on newHotRV, which initView has already
                // bound once the adapter check above passes.
                newHotRV.setBackgroundColor(filterBgColor);
            }

        }

        @Override
        public void onHeaderTextChanged(String text, int color, int textSize) {
        }

        @Override
        public void onHeaderOffsetChanged(float offset, int color) {
        }

        @Override
        public void onSelected(int position) {
        }
    };

    /**
     * Public no-argument constructor, which the Android framework needs to re-create a fragment.
     */
    public SearchResultViewPagerFragment() {
    }

    /**
     * Rebuilds the filter row for the given tab from newHotInfoMap using the tab's tabDataKey; the
     * row is cleared first, so a tab without an entry ends with an empty row and
     * handleFirstTabItemClick will not open it.
     */
    private void initNewHot(SearchTopTabModel tabModel) {
        newHotDataBuilder.clearContent();
        newHotModels.clear();
        if (newHotInfoMap.containsKey(((NavTabInfo)tabModel.mOriginData).tabDataKey)) {
            SearchNavExtraInfo info = newHotInfoMap.get(((NavTabInfo)tabModel.mOriginData).tabDataKey);
            if (info == null) {
                return;
            }

            // One model per sort filter, in order, so an adapter position here is the same index
            // onSelectNewHot uses in newHotModels.
            for(int i = 0; i < info.sortFilters.size(); ++i) {
                SearchNavExtraInfoModel model = new SearchNavExtraInfoModel(info.sortFilters.get(i));
                newHotModels.add(model);
            }

            newHotDataBuilder.appendContentModels(newHotModels);
            newHotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the SearchParams stored under the argument key; without arguments the previous
     * searchParams stays, and loadData does nothing while it is null.
     */
    private void initData() {
        this.mContext = this.getActivity();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.searchParams = (SearchParams)bundle.get("key_search_result_bundle_bean");
        }

    }

    /**
     * Binds every view and creates the three horizontal lists, each with its own SectionedItemList
     * and SimpleAdapter; it must run right after inflation, before any code that touches these
     * fields.
     */
    private void initView() {
        this.searchResultContainer = (LinearLayout)this.mRootView.findViewById(R.id.search_result_container);
        this.searchNavTabRV = (RecyclerView)this.mRootView.findViewById(R.id.search_nav_tab);
        this.searchNavTabSecondRV = (RecyclerView)this.mRootView.findViewById(R.id.search_nav_tab_second);
        this.newHotRV = (RecyclerView)this.mRootView.findViewById(R.id.new_hot_rv);
        this.newHotFl = (FrameLayout)this.mRootView.findViewById(R.id.new_hot_fl);
        this.tabLine = this.mRootView.findViewById(R.id.tab_line);
        this.navContainer = (LinearLayout)this.mRootView.findViewById(R.id.nav_container);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so all three lists scroll sideways.
        this.searchNavTabRV.setLayoutManager(new LinearLayoutManager(this.getActivity(), 0, false));
        this.searchNavTabSecondRV.setLayoutManager(new LinearLayoutManager(this.getActivity(), 0, false));
        this.newHotRV.setLayoutManager(new LinearLayoutManager(this.getActivity(), 0, false));
        this.firstTabDataBuilder = new SectionedItemList();
        this.secondTabDataBuilder = new SectionedItemList();
        this.newHotDataBuilder = new SectionedItemList();
        this.navTabAdapter = new SimpleAdapter(this.searchNavTabRV, this.firstTabDataBuilder);
        this.navTabAdapterSecond = new SimpleAdapter(this.searchNavTabSecondRV, this.secondTabDataBuilder);
        this.newHotAdapter = new SimpleAdapter(this.newHotRV, this.newHotDataBuilder);
        this.navTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int tabPos, int modelPos) {
                if (SearchResultViewPagerFragment.this.tvViewPager != null) {
                    // Tapping the tab that is already shown toggles its filter row; tapping
                    // another tab moves the pager, and onPageSelected then runs switchIndicator.
                    if (SearchResultViewPagerFragment.this.tvViewPager.getCurrentItem() == tabPos) {
                        SearchResultViewPagerFragment.this.handleFirstTabItemClick();
                    }

                    SearchResultViewPagerFragment.this.tvViewPager.setCurrentItem(tabPos);
                }
                // Exposure is reported for every tap, including taps on the tab that is already
                // selected.
                SearchReporter.reportTabExposure(viewHolder, tabPos, SearchResultViewPagerFragment.this.mNavTabModels, SearchResultViewPagerFragment.this.searchParams);
            }

        });
        this.navTabAdapterSecond.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int tabPos, int modelPos) {
                // Example: an accepted tap at t=1000 ms sets the timestamp; a tap at 1400 ms is
                // dropped, and one at 1500 ms is accepted and starts a new window.
                long now = System.currentTimeMillis();
                // Ignore taps that come within 500 ms of the last accepted one
                if (now - SearchResultViewPagerFragment.lastClickTimestamp >= 500L) {
                    SearchResultViewPagerFragment.lastClickTimestamp = now;
                    SearchResultViewPagerFragment.this.switchSecondIndicator(tabPos);
                }
            }

        });
        this.newHotAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int tabPos, int modelPos) {
                // Here tabPos is the tapped filter option's adapter position, which matches its
                // index in newHotModels.
                SearchResultViewPagerFragment.this.onSelectNewHot(tabPos);
            }
        });
        this.searchNavTabRV.setAdapter(this.navTabAdapter);
        this.searchNavTabSecondRV.setAdapter(this.navTabAdapterSecond);
        // Without an item animator, the select and unselect redraws done by notifyItemChanged
        // appear at once instead of with a change animation.
        this.searchNavTabSecondRV.setItemAnimator((RecyclerView.ItemAnimator)null);
        this.newHotRV.setAdapter(this.newHotAdapter);
        this.tvViewPager = (SSViewPager)this.mRootView.findViewById(R.id.tv_view_pager);
        this.tvViewPager.setOffscreenPageLimit(0);
        this.tvViewPager.setCurrentItem(0);
        this.tvViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                SearchResultViewPagerFragment.this.switchIndicator(position);
                if (SearchResultViewPagerFragment.this.searchResultViewPagerAdapter != null) {
                    // Pages are either SearchResultTvFragment or SearchResultFragment, because
                    // parseResponse adds only these two classes; the TV page also takes the
                    // position.
                    if (SearchResultViewPagerFragment.this.searchResultViewPagerAdapter.getItem(position) instanceof SearchResultTvFragment) {
                        SearchResultTvFragment tvFragment = (SearchResultTvFragment)SearchResultViewPagerFragment.this.searchResultViewPagerAdapter.getItem(position);
                        tvFragment.reInsertData(position);
                        PageIdProvider.setPageId(tvFragment.getPageId());
                    } else {
                        SearchResultFragment searchFragment = (SearchResultFragment)SearchResultViewPagerFragment.this.searchResultViewPagerAdapter.getItem(position);
                        searchFragment.reInsertData();
                        PageIdProvider.setPageId(searchFragment.getPageId());
                    }
                }
            }
        });
        // Starts with an adapter over the still-empty class list; parseResponse installs a new
        // adapter for each response.
        this.searchResultViewPagerAdapter = new SimplePagerAdapter(this, this.mFragmentClassList);
        this.searchTipsBox = (FrameLayout)this.mRootView.findViewById(R.id.search_tips_box);
        this.commonTipsView = (CommonTipsView)this.mRootView.findViewById(R.id.common_tips_view);
        // The retry action on the tips view re-sends the request with the current searchParams.
        this.commonTipsView.setOnRefreshCall(new RefreshListener() {
            @Override
            public void onRefresh(int requestCode) {
                SearchResultViewPagerFragment.this.loadData();
            }
        });
        // The tips view stays hidden until a request fails.
        UIHelper.setViewVisibility(this.commonTipsView, View.GONE);
        // Tapping the dimmed area around the filter row closes it, and the click is passed to
        // EventCollector for reporting.
        this.newHotFl.setOnClickListener((view) -> {
             this.hideNewHot();
             EventCollector.getInstance().onViewClicked(view);
        });
    }

    /**
     * Applies a filter option value, which onSelectNewHot passes in, to the current page when that
     * page is a SearchResultFragment: the tag filter is cleared and the page reloads from a fresh
     * page context; a TV page ignores it.
     */
    private void doSearchAgain(String position) {
        if (this.searchResultViewPagerAdapter != null && this.searchResultViewPagerAdapter.getItem(this.mLastTabIndex) instanceof SearchResultFragment) {
            SearchResultFragment item = (SearchResultFragment)this.searchResultViewPagerAdapter.getItem(this.mLastTabIndex);
            item.setNewHotID(position);
            item.clearTagFilterValue();
            item.clearPageContextAndRefresh();
        }

    }

    /**
     * Single choice among the filter options: the tapped one is selected and all others cleared.
     * Example with options A, B, C where B is selected: tapping C sets A and B false and C true,
     * then searches with C's optionValue; tapping B again only closes the row, with no new search.
     */
    private void onSelectNewHot(int position) {
        String optionValue = "";

        for(int i = 0; i < this.newHotModels.size(); ++i) {
            SearchNavExtraInfoModel model = this.newHotModels.get(i);
            if (i == position) {
                // The click is reported before the selection check, so a repeated tap on the
                // selected option is reported as well.
                SearchReporter.reportFilterBar(model.mOriginData, true);
                if (model.mOriginData.isSelected) {
                    this.hideNewHot();
                    return;
                }

                model.mOriginData.isSelected = true;
                // If position matches no option, optionValue stays empty, every option ends
                // unselected, and the search runs with an empty value.
                optionValue = model.mOriginData.optionValue;
            } else {
                model.mOriginData.isSelected = false;
            }
        }

        this.newHotAdapter.notifyDataSetChanged();
        // The current top tab is redrawn together with the filter list before the row closes and
        // the new search starts.
        this.navTabAdapter.notifyItemChanged(this.tvViewPager.getCurrentItem());
        this.hideNewHot();
        this.doSearchAgain(optionValue);
    }

    /**
     * Toggles the filter row only when the current tab has filter options; otherwise a repeated
     * tap on the tab does nothing.
     */
    private void handleFirstTabItemClick() {
        if (!this.newHotModels.isEmpty()) {
            if (!this.isNewHotShow) {
                this.showNewHot();
            } else {
                this.hideNewHot();
            }

        }
    }

    /**
     * Opens the filter row and marks the selected tab's newHotUP flag so its item redraws; each
     * visible option gets an impression report. The event is posted even when the index check
     * fails.
     */
    private void showNewHot() {
        if (this.mLastTabIndex < this.mNavTabModels.size()) {
            UIHelper.setViewVisibility(this.newHotFl, View.VISIBLE);
            UIHelper.setViewVisibility(this.newHotRV, View.VISIBLE);
            this.isNewHotShow = true;
            this.mNavTabModels.get(this.mLastTabIndex).newHotUP = true;
            this.navTabAdapter.notifyItemChanged(this.mLastTabIndex);

            for (SearchNavExtraInfoModel model : this.newHotModels) {
                SearchReporter.reportFilterBar(model.mOriginData, false);
            }
        }

        EventBus.getDefault().post(new SearchNewHotEvent(true));
    }

    /**
     * Closes the filter row and clears the selected tab's flag; switchIndicator calls it on every
     * switch, so an open row never carries over to another tab, and the event is posted each time.
     */
    private void hideNewHot() {
        if (this.mLastTabIndex < this.mNavTabModels.size()) {
            UIHelper.setViewVisibility(this.newHotFl, View.GONE);
            UIHelper.setViewVisibility(this.newHotRV, View.GONE);
            this.isNewHotShow = false;
            this.mNavTabModels.get(this.mLastTabIndex).newHotUP = false;
            this.navTabAdapter.notifyItemChanged(this.mLastTabIndex);
        }

        EventBus.getDefault().post(new SearchNewHotEvent(false));
    }

    /**
     * Central tab switch used by page swipes, inner-jump events and parseResponse; it does nothing
     * while no tab models exist.
     */
    private void switchIndicator(int newIndex) {
        if (!this.mNavTabModels.isEmpty()) {
            ((NavTabInfo)this.mNavTabModels.get(this.mLastTabIndex).mOriginData).select = false;
            this.navTabAdapter.notifyItemChanged(this.mLastTabIndex);
            SearchTopTabModel model = this.mNavTabModels.get(newIndex);
            ((NavTabInfo)model.mOriginData).select = true;
            this.navTabAdapter.notifyItemChanged(newIndex);
            // hideNewHot runs before mLastTabIndex is updated, so it clears the newHotUP flag of
            // the tab being left, not of the new one.
            this.hideNewHot();
            this.mLastTabIndex = newIndex;
            if (newIndex >= this.mNavTabModels.size()) {
                return;
            }

            // The pager is moved without animation only when it is not already on the tab; when
            // onPageSelected called in here, the pager is already there and no second page change
            // starts.
            if (this.tvViewPager != null && this.tvViewPager.getCurrentItem() != newIndex) {
                this.tvViewPager.setCurrentItem(newIndex, false);
            }

            RecyclerHelper.scrollToCenter(this.searchNavTabRV, newIndex, 100);
            // The secondary strip is shown only on the first tab, and only when it has items.
            if (newIndex == 0 && this.navTabAdapterSecond.getItemCount() > 0) {
                UIHelper.setViewVisibility(this.searchNavTabSecondRV, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(this.searchNavTabSecondRV, View.GONE);
            }

            this.initNewHot(model);
            // Every page is given the header listener again, then the selected page re-applies its
            // header colour so the strip colours match the page now shown.
            this.setOnChangeHeaderListeners();

            Fragment fragment = this.searchResultViewPagerAdapter.getItem(this.mLastTabIndex);
            if (fragment instanceof SearchResultFragment) {
                ((SearchResultFragment)fragment).doHeadColorChange();
            } else if (fragment instanceof SearchResultTvFragment) {
                ((SearchResultTvFragment)fragment).doHeadColorChange();
            }

        }
    }

    /**
     * Secondary tabs act only while the first tab is selected and its page is a
     * SearchResultFragment; a tap during that page's refresh is ignored, so no second reload
     * starts mid-refresh.
     */
    private void switchSecondIndicator(int newIndex) {
        if (this.searchResultViewPagerAdapter != null && this.mLastTabIndex == 0 && this.searchResultViewPagerAdapter.getItem(0) instanceof SearchResultFragment) {
            SearchResultFragment fragment = (SearchResultFragment)this.searchResultViewPagerAdapter.getItem(0);
            if (fragment.isRefreshing()) {
                return;
            }

            ((NavTabInfo)this.mNavTabModelsSecond.get(this.mLastTabIndexSecond).mOriginData).select = false;
            this.navTabAdapterSecond.notifyItemChanged(this.mLastTabIndexSecond);
            SearchTopTabSecondModel model = this.mNavTabModelsSecond.get(newIndex);
            ((NavTabInfo)model.mOriginData).select = true;
            this.navTabAdapterSecond.notifyItemChanged(newIndex);
            this.mLastTabIndexSecond = newIndex;
            RecyclerHelper.scrollToCenter(this.searchNavTabSecondRV, newIndex, 100);
            // The selected secondary key goes to the page, the page's tag filter is cleared and it
            // reloads from a fresh page context.
            fragment.setSecondTabID(((NavTabInfo)model.mOriginData).tabDataKey);
            fragment.clearTagFilterValue();
            fragment.clearPageContextAndRefresh();
        }

    }

    /**
     * Replaces the secondary tabs with one model per NavTabInfo and shows the strip; a null or
     * empty list hides it and keeps the old models.
     */
    public void initSecondTab(ArrayList<NavTabInfo> tabInfos) {
        if (this.secondTabDataBuilder != null && this.navTabAdapterSecond != null && tabInfos != null && !tabInfos.isEmpty()) {
            this.mNavTabModelsSecond.clear();

            for (NavTabInfo info : tabInfos) {
                SearchTopTabSecondModel model = new SearchTopTabSecondModel(info);
                this.mNavTabModelsSecond.add(model);
            }

            this.secondTabDataBuilder.clearContent();
            this.secondTabDataBuilder.appendContentModels(this.mNavTabModelsSecond);
            this.navTabAdapterSecond.notifyChanged(this.secondTabDataBuilder);
            UIHelper.setViewVisibility(this.searchNavTabSecondRV, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(this.searchNavTabSecondRV, View.GONE);
        }

    }

    /**
     * Sends the search for the current searchParams and does nothing while they are null; the
     * SearchRequest object is created once and reused, with its fields overwritten on each call.
     */
    private void loadData() {
        if (this.searchParams != null) {
            if (this.mSearchRequest == null) {
                this.mSearchRequest = new SearchRequest();
                this.mSearchRequest.isEvvivo = false;
            }

            this.mSearchRequest.searchAction = this.searchParams.action;
            this.mSearchRequest.requestType = this.searchParams.requestType;
            this.mSearchRequest.scene = this.searchParams.scene;
            this.mSearchRequest.keyWord = this.searchParams.keyWord;
            this.mSearchRequest.isFilterTriggeredByUser = false;
            // The business context of the last parsed response is carried into this request;
            // before any response, the request keeps its own value.
            if (lastOneBusinessContextMap != null) {
                this.mSearchRequest.businessContextMap = lastOneBusinessContextMap;
            }

            // Actions -202 and 1 turn correction off, and any other action turns it on; the flag
            // is set on both the request and searchParams, so pages that copy the params see the
            // same value. Example: action 1 gives isNeedCorrect false.
            if (this.searchParams.action != -202 && this.searchParams.action != 1) {
                this.mSearchRequest.isNeedCorrect = true;
                this.searchParams.needCorrection = true;
            } else {
                this.mSearchRequest.isNeedCorrect = false;
                this.searchParams.needCorrection = false;
            }

            // The request is tied to this fragment's lifecycle, and each callback does its UI work
            // through HandlerUtils.post rather than inside the callback.
            HttpEngine.createRequest(JceHttpPostTask.class).setTag(this.mSearchRequest).setStatePending().setLifecycle(this.getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
                @Override
                public void onFailure(int reason, RequestData requestData, ResponseData responseData, Throwable exception) {
                    super.onFailure(reason, requestData, responseData, exception);
                    // Failure reason -800 shows the default error and hides the empty-result box;
                    // any other reason shows the titled error tips. Both paths hide the tab line
                    // and the activity's loading view.
                    if (reason == -800) {
                        HandlerUtils.post(() -> {
                            UIHelper.setViewVisibility(SearchResultViewPagerFragment.this.commonTipsView, View.VISIBLE);
                            UIHelper.setViewVisibility(SearchResultViewPagerFragment.this.searchTipsBox, View.INVISIBLE);
                            UIHelper.setViewVisibility(SearchResultViewPagerFragment.this.tabLine, View.GONE);
                            SearchResultViewPagerFragment.this.commonTipsView.showDefaultError();
                            if (SearchResultViewPagerFragment.this.getActivity() != null && SearchResultViewPagerFragment.this.getActivity() instanceof SearchActivity) {
                                ((SearchActivity)SearchResultViewPagerFragment.this.getActivity()).setLoadingFlashViewGone();
                            }

                        });
                    } else {
                        HandlerUtils.post(() -> {
                            UIHelper.setViewVisibility(SearchResultViewPagerFragment.this.commonTipsView, View.VISIBLE);
                            UIHelper.setViewVisibility(SearchResultViewPagerFragment.this.tabLine, View.GONE);
                            SearchResultViewPagerFragment.this.commonTipsView.showTips(SearchResultViewPagerFragment.this.getResources().getString(R.string.error_title), SearchResultViewPagerFragment.this.getResources().getString(R.string.error_tips), 3);
                            if (SearchResultViewPagerFragment.this.getActivity() != null && SearchResultViewPagerFragment.this.getActivity() instanceof SearchActivity) {
                                ((SearchActivity)SearchResultViewPagerFragment.this.getActivity()).setLoadingFlashViewGone();
                            }

                        });
                    }

                }

                @Override
                public void onSuccess(int reason, RequestData requestData, ResponseData responseData) {
                    super.onSuccess(reason, requestData, responseData);
                    // On success the tab line comes back before the response is parsed.
                    HandlerUtils.post(() -> {
                        UIHelper.setViewVisibility(SearchResultViewPagerFragment.this.tabLine, View.VISIBLE);
                        SearchResultViewPagerFragment.this.parseResponse(responseData);
                    });
                }
            }).execute();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscribes to EventBus from attach until detach, so events can arrive before the view
        // exists; the handlers check for this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mRootView = inflater.inflate(R.layout.fragment_search_result_view_pager, container, false);
        // initView must follow inflation because it looks up every view inside mRootView.
        this.initView();
        View rootView = this.mRootView;
        // Passes the created root view to FragmentCollector before it is returned.
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears models and adapters, so the class list is empty when onResume next checks it and
        // a load starts there.
        clearData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the page id of the selected tab on resume; the size check skips this while no
        // tabs are loaded.
        if (mNavTabModels.size() > mLastTabIndex) {
            PageIdProvider.setPageId("page_search_result_" + ((NavTabInfo) mNavTabModels.get(mLastTabIndex).mOriginData).tabDataKey);
        }
        // Loads only when no pages exist, so resuming an already loaded screen does not send
        // another request; both tip views stay hidden while the request runs.
        if(Utils.isEmpty(mFragmentClassList)){
            UIHelper.setViewVisibility(commonTipsView, View.INVISIBLE);
            UIHelper.setViewVisibility(searchTipsBox, View.INVISIBLE);
            initData();
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is cleared on both hide and show; a reload runs here only when the fragment is
        // shown while not resumed, otherwise the empty class list makes the next onResume reload
        // it.
        clearData();
        if (!hidden && !isResumed()) {
            initData();
            loadData();
        }
    }

    @Override
    public boolean isViewPageFragment() {
        return false;
    }

    /**
     * Empties the tab models, page classes and all three lists and the pager adapter; the null
     * checks allow it to run before initView has created the adapters. Indices and newHotModels
     * are left as they are.
     */
    public void clearData() {
        this.mNavTabModels.clear();
        if(this.mFragmentClassList !=null){
            this.mFragmentClassList.clear();
        }
        if (this.firstTabDataBuilder != null && this.navTabAdapter != null) {
            this.firstTabDataBuilder.clearContent();
            this.navTabAdapter.notifyChanged(this.firstTabDataBuilder);
        }

        if (this.secondTabDataBuilder != null && this.navTabAdapterSecond != null) {
            this.secondTabDataBuilder.clearContent();
            this.navTabAdapterSecond.notifyChanged(this.secondTabDataBuilder);
        }

        if (this.searchResultViewPagerAdapter != null && this.tvViewPager != null) {
            this.searchResultViewPagerAdapter.clear();
            this.searchResultViewPagerAdapter.notifyDataSetChanged();
        }

        if (this.newHotDataBuilder != null && this.newHotAdapter != null) {
            this.newHotDataBuilder.clearContent();
            this.newHotAdapter.notifyChanged(this.newHotDataBuilder);
        }
    }

    /**
     * Gives mOnChangeHeaderListener to each page the adapter returns; pages of any other class are
     * skipped.
     */
    private void setOnChangeHeaderListeners() {
        int count = this.searchResultViewPagerAdapter.getCount();
        for (int i = 0; i < count; ++i) {
            Fragment fragment = this.searchResultViewPagerAdapter.getItem(i);
            if (fragment instanceof SearchResultFragment) {
                ((SearchResultFragment)fragment).setOnChangeHeaderListener(mOnChangeHeaderListener);
            } else if (fragment instanceof SearchResultTvFragment) {
                ((SearchResultTvFragment)fragment).setOnChangeHeaderListener(mOnChangeHeaderListener);
            }
        }

    }

    /**
     * Turns a response into tabs, pages and the secondary strip, or into the empty-result box when
     * it has no tabs; a result that is not a SearchResponse only hides the loading and tips views.
     */
    private void parseResponse(ResponseData responseData) {
        if (this.getActivity() != null && this.getActivity() instanceof SearchActivity) {
            ((SearchActivity)this.getActivity()).setLoadingFlashViewGone();
        }

        UIHelper.setViewVisibility(this.commonTipsView, View.GONE);
        if (responseData != null && (responseData.getResult() instanceof SearchResponse)) {
            SearchResponse response = (SearchResponse) responseData.getResult();
            // Stored statically so the next request, from this or another instance, sends this
            // business context.
            lastOneBusinessContextMap = response.businessContextMap;
            this.mNavTabModels.clear();
            if (this.mFragmentClassList != null) {
                this.mFragmentClassList.clear();
            }

            // Indices are reset; mLastTabIndex ends as the last tab flagged select, or 0 when none
            // is. Example: tabs flagged false, true, false give index 1.
            this.mLastTabIndex = 0;
            this.mLastTabIndexSecond = 0;
            this.newHotInfoMap.clear();
            this.newHotInfoMap.putAll(response.navExtraInfoMap);
            List<Bundle> bundleList = new ArrayList<>();
            List<NavTabInfo> navTabList = response.navTabList;
            if (navTabList != null && !navTabList.isEmpty()) {
                UIHelper.setViewVisibility(this.searchTipsBox, View.INVISIBLE);
                UIHelper.setViewVisibility(this.searchResultContainer, View.VISIBLE);

                for (int i = 0; i < navTabList.size(); ++i) {
                    NavTabInfo tabInfo = navTabList.get(i);
                    SearchTopTabModel model = new SearchTopTabModel(tabInfo);
                    model.searchParams = this.searchParams;
                    // Tabs with filter options get hasNewHot set and start with the row closed.
                    if (this.newHotInfoMap.containsKey(((NavTabInfo) model.mOriginData).tabDataKey)) {
                        model.hasNewHot = true;
                        model.newHotUP = false;
                        model.newHotInfo = this.newHotInfoMap.get(((NavTabInfo) model.mOriginData).tabDataKey);
                    }

                    this.mNavTabModels.add(model);
                    Bundle bundle = new Bundle();
                    // Each page gets its own copy of the params, with verticalId set to its tab
                    // key, so pages do not share one SearchParams object.
                    SearchParams searchParams = new SearchParams();
                    searchParams.copySearchParams(this.searchParams);
                    searchParams.verticalId = tabInfo.tabDataKey;
                    bundle.putSerializable("key_search_params_to_fragment", searchParams);
                    if (tabInfo.select) {
                        this.mLastTabIndex = i;
                        PageIdProvider.setPageId("page_search_result_" + tabInfo.tabDataKey);
                        // Only the selected tab's page receives the response itself; other pages
                        // receive just their params.
                        bundle.putSerializable("key_tab_result_to_fragment", response);
                    }

                    if (this.mFragmentClassList != null) {
                        // A tab whose name equals this literal gets SearchResultTvFragment; every
                        // other tab gets SearchResultFragment.
                        if (tabInfo.tabName.equals("电视")) {
                            this.mFragmentClassList.add(SearchResultTvFragment.class);
                        } else {
                            this.mFragmentClassList.add(SearchResultFragment.class);
                        }
                    }

                    bundleList.add(bundle);
                    SearchReporter.reportTabImpression(tabInfo, this.searchParams);
                }

                if (this.firstTabDataBuilder != null && this.navTabAdapter != null) {
                    this.firstTabDataBuilder.clearContent();
                    this.firstTabDataBuilder.appendContentModels(this.mNavTabModels);
                    // switchIndicator runs here while the previous pager adapter is still
                    // installed; the new adapter and the pager position are set just below.
                    this.switchIndicator(this.mLastTabIndex);
                    this.navTabAdapter.notifyChanged(this.firstTabDataBuilder);
                }

                if (this.searchResultViewPagerAdapter != null && this.tvViewPager != null && this.getActivity() != null) {
                    // A new adapter is built for each response, with bundleList giving each page
                    // its arguments by index; listeners are attached once the adapter is in place.
                    this.searchResultViewPagerAdapter = new SimplePagerAdapter(this, this.mFragmentClassList);
                    this.searchResultViewPagerAdapter.setArgs(bundleList);
                    this.tvViewPager.setAdapter(this.searchResultViewPagerAdapter);
                    this.tvViewPager.setCurrentItem(this.mLastTabIndex);
                    this.searchResultViewPagerAdapter.notifyDataSetChanged();
                    this.setOnChangeHeaderListeners();
                }

                // Secondary tabs are built last, after the pager, and the request report follows.
                this.initSecondTab(response.secondaryNavTabList);
                SearchReporter.reportSearchRequest(response);
            } else {
                // No tabs: the result container is hidden and the empty-result box shown; only the
                // first data item is used, and any itemType other than 8 leaves the box without
                // content.
                UIHelper.setViewVisibility(this.searchResultContainer, View.INVISIBLE);
                UIHelper.setViewVisibility(this.searchTipsBox, View.VISIBLE);
                if (!response.data.isEmpty()) {
                    TemplateItem templateItem = response.data.get(0);
                    if (templateItem.itemType != 8) {
                        return;
                    }

                    SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(templateItem, "" + templateItem.itemType);
                    if (model instanceof SearchEmptyModel) {
                        SearchEmptyModel emptyModel = (SearchEmptyModel) model;
                        // The empty-result layout is inflated straight into searchTipsBox, and its
                        // image and both tip texts are bound from the ONAEmptyResultItem.
                        LayoutInflater.from(this.mContext).inflate(R.layout.item_search_empty, this.searchTipsBox, true);
                        LiteImageView image = (LiteImageView) this.searchTipsBox.findViewById(R.id.empty_image_url);
                        TextView emptyTips = (TextView) this.searchTipsBox.findViewById(R.id.empty_tips);
                        TextView emptySecondTips = (TextView) this.searchTipsBox.findViewById(R.id.empty_second_tips);
                        ImageRequestBuilder2.create().loadString(image, ((ONAEmptyResultItem) emptyModel.mOriginData).emptyImageUrl).execute();
                        ONAViewHelper.bindTextInfo(emptyTips, ((ONAEmptyResultItem) emptyModel.mOriginData).emptyTips);
                        ONAViewHelper.bindTextInfo(emptySecondTips, ((ONAEmptyResultItem) emptyModel.mOriginData).emptySecondrayTips);
                        // The egg check decides whether taps on the box can open the egg page.
                        boolean isPaintedEggOption = this.isPaintedEggOption();
                        this.registerSearchTipBoxClickCb(isPaintedEggOption);
                    }
                }
            }

        }
    }

    // Five taps on the empty-result box open the easter egg page when the egg keyword was searched
    private void registerSearchTipBoxClickCb(final boolean isPaintedEgg) {
        // Every tap increments the shared counter, in egg mode or not; the egg page opens only
        // when the count reaches exactly 5 in egg mode, after which the count starts again from 0.
        this.searchTipsBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ++SearchResultViewPagerFragment.this.mTipBoxClickCount;
                if (isPaintedEgg && SearchResultViewPagerFragment.this.mTipBoxClickCount == 5) {
                    SearchResultViewPagerFragment.this.mTipBoxClickCount = 0;
                    SearchResultViewPagerFragment.this.goEggActivity();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void goEggActivity() {
        Intent intent = new Intent();
        // The activity is named by a class-name string, so this code has no compile-time link to
        // it.
        intent.setClassName(this.getContext(), "com.tencent.videolite.android.ui.EggActivity");
        this.startActivity(intent);
    }

    private boolean isPaintedEggOption() {
        // True only when the keyword exactly equals this fixed string; null params give false.
        return this.searchParams != null && TextUtils.equals(this.searchParams.keyWord, "ysp://egg.info.#0526#");
    }

    /**
     * The listener set here receives every header visibility change that mOnChangeHeaderListener
     * forwards.
     */
    public void setOnHeadColorChangeListener(HeaderChangeListener listener) {
        this.onChangeHeaderListener = listener;
    }

    @Subscribe
    public void onSearchCleanEvent(SearchCleanEvent event) {
        // A clean event resets the tab strip to the default, header-less colours through the
        // INVALID path.
        mOnChangeHeaderListener.onHeaderVisibilityChanged(ColorUtils.INVALID, false);
    }

    @Subscribe
    public void onSearchPageInnerJumpEvent(SearchPageInnerJumpEvent event) {
        // Null checks cover events that arrive while attached but before initView has run.
        if (event != null && this.searchNavTabRV != null && this.tvViewPager != null) {
            String tabId = event.tabId;
            // An id that matches no tab leaves index 0, so the first tab is selected; a match is
            // also reported as a tab click.
            int index = 0;

            for (int i = 0; i < this.mNavTabModels.size(); ++i) {
                SearchTopTabModel model = this.mNavTabModels.get(i);
                if (tabId.equals(((NavTabInfo) model.mOriginData).tabDataKey)) {
                    SearchReporter.reportTabClick(model);
                    index = i;
                    break;
                }
            }

            // switchIndicator also moves the pager, so the jump changes the shown page as well as
            // the highlight.
            this.switchIndicator(index);
        }
    }

    @Subscribe
    public void onSearchShowSmartBoxEvent(SearchShowSmartBoxEvent event) {
        // Showing the smart box resets header colours the same way a clean event does.
        mOnChangeHeaderListener.onHeaderVisibilityChanged(ColorUtils.INVALID, false);
    }

    /**
     * Builds a report for a filter option: keyword, keyword_all for clicks, element id, the
     * option's impression params, the current page with its referrer and depth, and common params,
     * sent as a click or an impression.
     */
    private void reportNewHot(FilterOption model, boolean isFilter) {
        final Map<String, Object> udf = new HashMap<>();
        final Map<String, Object> map = new HashMap<>();

        try {
            map.put("keyword", model.optionName);
            if (isFilter) {
                map.put("keyword_all", model.optionName);
            }

            map.put("eid", "query_filter_bar");
            map.putAll(ImpressionHelper.parseReportParams(model.impression.reportParams));
            map.put("filter_bar_belong", "2");
            final Map<String , Object> cur_pg = new HashMap<>();
            final Map<String , Object> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getCurPageId());
            cur_pg.put("ref_pg",ref_pg);
            cur_pg.put("pg_stp","" + ReportCenter.getPageDepth());
            cur_pg.put("pgid", PageIdProvider.getPageId());
            map.put("cur_pg", cur_pg);
            udf.put("udf_kv",map);
            udf.putAll(ReportCenter.getReportProvider().getCommonParams());
            // The event name comes from isFilter: a click when true, an impression when false.
            MTAReport.reportWithKeyValues(isFilter ? "clck" : "imp", udf, "");
        } catch (Exception e) {
            // Any exception while building or sending the report is printed and not rethrown, so a
            // reporting failure does not reach the caller.
            e.printStackTrace();
        }

    }
}
