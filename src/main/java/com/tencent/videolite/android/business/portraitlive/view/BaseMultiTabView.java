/*
 * Builds a two-part tab panel for a live page: a horizontal RecyclerView strip of nav tabs above a
 * paging SSViewPager of tab fragments, and keeps the two in step. Construction runs bindView,
 * where the subclass assigns the views, then viewSettings. Later, setDataAndInitView takes a
 * response, tints the strip, lets the subclass filter the tabs, builds the nav models, then the
 * fragment pages. Strip clicks and page swipes both end in switchNavTab, which moves the selection
 * and syncs the other side. Subclasses supply show and hide animations; the end of a hide
 * disconnects an H5 tab's web content and the start of a show reconnects it.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.business.portraitlive.model.PortraitLiveNavTabModel;
import com.tencent.videolite.android.business.portraitlive.view.adapter.PortraitLiveTabAdapter;
import com.tencent.videolite.android.business.videolive.LiveCircleTabFragment;
import com.tencent.videolite.android.business.videolive.LiveH5TabFragment;
import com.tencent.videolite.android.business.videolive.LiveHighlightsTabFragment;
import com.tencent.videolite.android.business.videolive.LiveTabAdapter;
import com.tencent.videolite.android.business.videolive.LiveTopicTabFragment;
import com.tencent.videolite.android.business.videolive.bean.LiveTabInfoBean;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.ItemViewTypes;
import app.home.cache.DrawableUtils;
import app.live.comment.ui.LiveBackgroundStyle;

public abstract class BaseMultiTabView extends ConstraintLayout {
    public static final int ANIMATOR_DURATION = 300;
    public Context mContext;
    public RecyclerView rvNavTab;
    public SimpleAdapter tabSimpleAdapter;
    public SSViewPager tabViewPager;
    public LiveDetailResponse liveDetailResponse;
    public LiveTabAdapter pagerAdapter;

    public List<PortraitLiveNavTabModel> liveNavTabModels = new ArrayList<>();
    public List<Class<? extends Fragment>> fragmentClassList = new ArrayList<>();
    /**
     * Index of the selected tab, shared by the nav strip and the pager. It starts at 0, so the
     * first tab is used when no tab is marked select.
     */
    public int lastTabIndex;
    public String pid;
    public boolean initialized = false;
    public List<LiveTabInfo> tabList;

    /**
     * 处于下滑隐藏动画的过程中，动画执行过程中，其他事件不响应
     */
    public boolean isDuringOutAnimation = false;
    /**
     * Set only when the current tab is H5 and its web was disconnected on hide. Cleared only when
     * a show finds that H5 fragment again and reconnects it.
     */
    public boolean hasDestroyWeb = false;

    /**
     * 手指抬起时隐藏 View
     */
    public OnTouchListener touchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isDuringOutAnimation) {
                    hide();
                }
            }
            return true;
        }
    };
    /**
     * Field initializers run after super() but before the constructor body calls init, so this
     * manager and the listeners below already exist when viewSettings wires them up. Horizontal
     * scrolling is always allowed so a long tab strip can scroll.
     */
    public LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
        @Override
        public boolean canScrollHorizontally() {
            return true;
        }
    };

    public BaseMultiTabView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BaseMultiTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseMultiTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseMultiTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * bindView must assign rvNavTab and tabViewPager before viewSettings reads them, so this order
     * cannot be swapped.
     */
    private void init(Context context) {
        mContext = context;
        bindView();
        viewSettings();
    }

    /**
     * The strip adapter starts with an empty SectionedItemList; tabs are only added by initNavTab
     * once data arrives.
     */
    public void viewSettings() {
        rvNavTab.setLayoutManager(layoutManager);
        tabSimpleAdapter = new SimpleAdapter(rvNavTab, new SectionedItemList());
        rvNavTab.setAdapter(tabSimpleAdapter);
        rvNavTab.setItemAnimator(null);//禁用item动画
        tabSimpleAdapter.setOnItemListener(itemListener);
        setOnTouchListener(touchListener);
        updateLayout();
    }

    /**
     * Empty hook for subclasses, run as the last step of viewSettings.
     */
    public void updateLayout() {
    }

    public abstract void bindView();

    /**
     * Children still get the event through super, but returning true claims every stream,
     * including ACTION_DOWN, so touches do not pass to views beneath this panel.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * 投入数据后，完成 view 内部初始化
     */
    public void setDataAndInitView(Fragment mContext, LiveDetailResponse liveDetailResponse, String pid) {
        if (mContext == null || liveDetailResponse == null) {
            return;
        }
        this.liveDetailResponse = liveDetailResponse;
        this.pid = pid;
        setBackgroundStyle(this.mContext, this.pid);
        tabList = initValidTabList(liveDetailResponse);
        initNavTab(tabList);
        initTabList(mContext, tabList, this.pid);
        initialized = true;
    }

    public abstract List<LiveTabInfo> initValidTabList(LiveDetailResponse liveDetailResponse);

    /**
     * The first loop counts the tabs and joins their names, so every model gets the same count and
     * joined string. The second marks only the first tab with select set. Example: tabs A,
     * B(select), C(select) give lastTabIndex 1 and only B selected. If none is set, lastTabIndex
     * keeps its old value.
     */
    private void initNavTab(List<LiveTabInfo> tabList) {
        if (tabList == null) {
            return;
        }
        liveNavTabModels.clear();
        StringBuilder builder = new StringBuilder();
        boolean selectSet = false;
        int tabCount = 0;
        for (LiveTabInfo liveTabInfo : tabList) {
            tabCount++;
            builder.append(liveTabInfo.tabName);
        }
        for (int index = 0; index < tabList.size(); index++) {
            LiveTabInfo tab = tabList.get(index);
            boolean isSelected = false;
            if (!selectSet && tab.select) {
                lastTabIndex = index;
                isSelected = true;
                selectSet = true;
            }
            liveNavTabModels.add(createNavModel(tab, isSelected, tabCount, builder));
        }

        // Content is cleared even when the list is empty, so tabs from an earlier response
        // disappear.
        SectionedItemList dataBuilder = (SectionedItemList) tabSimpleAdapter.getDataBuilder();
        dataBuilder.clearContent();
        if (tabCount >= 1) {
            dataBuilder.appendContentModels(liveNavTabModels);
            // On this first call lastTabIndex already equals the target, so switchNavTab only
            // marks the selection; the report is made explicitly on the next line.
            switchNavTab(lastTabIndex, true);
            reportLiveTab(lastTabIndex);
        }

        tabSimpleAdapter.notifyDataSetChanged();
    }

    @NonNull
    public PortraitLiveNavTabModel createNavModel(LiveTabInfo tab, boolean isSelected, int tabCount, StringBuilder builder) {
        return new PortraitLiveNavTabModel(tab, isSelected, tabCount, builder.toString(), this.liveDetailResponse.tabTemp, LiveBackgroundStyle.getStyle(mContext, pid));
    }

    /**
     * Fragment classes and argument bundles are added in pairs, so index i of argsList belongs to
     * index i of fragmentClassList. Only types 3, 4, 6 and 7 get a page; null entries and other
     * types are skipped. Example: types 3, 5, 7 give two pages, H5 then topic.
     */
    private void initTabList(Fragment mContext, List<LiveTabInfo> tabList, String pid) {
        if (tabList == null || mContext == null) {
            return;
        }

        fragmentClassList.clear();
        List<Bundle> argsList = new ArrayList<>();

        for (int index = 0; index < tabList.size(); index++) {
            LiveTabInfo tab = tabList.get(index);
            if (tab == null) {
                continue;
            }
            switch (tab.tabType) {
                case 3:
                    addH5TabFragment(argsList, tab);
                    break;
                case 4:
                    addCircleFragment(pid, argsList, tab);
                    break;
                case 6:
                    addHighlightsFragment(pid, argsList);
                    break;
                case 7:
                    addTopicFragment(pid, argsList, tab);
                    break;
                default:
                    break;
            }
        }
        loadPagerAdapter(mContext, argsList);
    }

    private void addH5TabFragment(List<Bundle> argsList, LiveTabInfo tab) {
        fragmentClassList.add(LiveH5TabFragment.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_live_tab_info_bean", new LiveTabInfoBean(tab));
        argsList.add(bundle);
    }

    /**
     * owner_id is added only when both actorItem and its followInfo are present.
     */
    private void addCircleFragment(String pid, List<Bundle> argsList, LiveTabInfo tab) {
        fragmentClassList.add(LiveCircleTabFragment.class);
        Bundle args = new Bundle();
        args.putString("circle_id", tab.circleId);
        args.putString("pid", pid);
        if (liveDetailResponse != null) {
            if (liveDetailResponse.actorItem != null && liveDetailResponse.actorItem.followInfo != null) {
                args.putString("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
            }
        }
        argsList.add(args);
    }

    private void addTopicFragment(String pid, List<Bundle> argsList, LiveTabInfo tab) {
        fragmentClassList.add(LiveTopicTabFragment.class);
        Bundle args = new Bundle();
        args.putString("topicId", tab.topicId);
        args.putString("pid", pid);
        argsList.add(args);
    }

    public void addHighlightsFragment(String pid, List<Bundle> argsList) {
        fragmentClassList.add(LiveHighlightsTabFragment.class);
        Bundle args = new Bundle();
        args.putString("pid", pid);
        argsList.add(args);
    }

    /**
     * Returns null when there is no adapter, the index is outside 0 to count minus 1, or the page
     * there is not a highlights fragment.
     */
    public LiveHighlightsTabFragment getHLTabFragment(int index) {
        LiveHighlightsTabFragment liveHighlightsTabFragment = null;
        if (null != pagerAdapter && pagerAdapter.getCount() > index && index >= 0) {
            Fragment item = pagerAdapter.getItem(index);
            if (item instanceof LiveHighlightsTabFragment) {
                liveHighlightsTabFragment = (LiveHighlightsTabFragment) item;
            }
        }
        return liveHighlightsTabFragment;
    }

    public LiveH5TabFragment getH5TabFragment(int index) {
        LiveH5TabFragment h5Fragment = null;
        if (null != pagerAdapter && pagerAdapter.getCount() > index && index >= 0) {
            Fragment item = pagerAdapter.getItem(index);
            if (item instanceof LiveH5TabFragment) {
                h5Fragment = (LiveH5TabFragment) item;
            }
        }
        return h5Fragment;
    }

    /**
     * If the host fragment is not attached, no adapter is set and the lookup helpers keep
     * returning null. The listener is removed before being added so repeated loads do not register
     * it twice.
     */
    public void loadPagerAdapter(Fragment mContext, List<Bundle> argsList) {
        if (mContext.getActivity() == null || !mContext.isAdded()) {
            return;
        }
        pagerAdapter = new PortraitLiveTabAdapter(mContext, fragmentClassList);
        pagerAdapter.setArgs(argsList);
        tabViewPager.setAdapter(pagerAdapter);
        tabViewPager.setCurrentItem(lastTabIndex);
        tabViewPager.removeOnPageChangeListener(onPageChangeListener);
        tabViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Black tint only when the context is not a PortraitLiveActivity and the pid is not a portrait
     * style; every other case falls through to white.
     */
    public void setBackgroundStyle(Context context, String pid) {
        if (!(context instanceof PortraitLiveActivity)) { // 竖直类型背景为白底
            if (!LiveBackgroundStyle.isPortrait(pid)) {
                DrawableUtils.tintDrawable(rvNavTab.getBackground(), "#000000");
                return;
            }
        }
        DrawableUtils.tintDrawable(rvNavTab.getBackground(), "#FFFFFF");
    }

    public abstract void hideAnimation();

    /**
     * The flag is cleared only in onHideAnimationEnd, so a subclass animation must call it, or
     * every later hide and touch-up is ignored.
     */
    public void hide() {
        // 处于下滑隐藏动画的过程中，动画执行过程中，其他事件不响应
        if (isDuringOutAnimation) {
            return;
        }
        isDuringOutAnimation = true;
        hideAnimation();
    }

    /**
     * 由外部调用，显示View内容
     */
    public void show() {
        // Unlike hide, there is no guard here; each call runs the subclass animation.
        showAnimation();
    }

    public abstract void showAnimation();

    /**
     * Margins go back to zero before the content shows, and a web disconnected by the last hide is
     * reconnected.
     */
    public void onShowAnimationStart() {
        UIHelper.setMargins(this, 0, 0, 0, 0);
        //尝试恢复web
        tryRestoreWeb();
    }

    //由实现类处理恢复后的后续逻辑
    public void onHideAnimationEnd() {
        // The flag is cleared first so hide works again, then any H5 on the current tab is
        // disconnected, then the subclass resumes playback.
        isDuringOutAnimation = false;
        tryDestroyWeb(lastTabIndex);
        restartPlay();
    }

    /**
     * 恢复播放
     */
    public abstract void restartPlay();

    private void tryRestoreWeb() {
        if (hasDestroyWeb) {
            onRestoreWeb(lastTabIndex);
        }
    }

    /**
     * If the page at this index is not H5, hasDestroyWeb stays true and the restore is tried again
     * on the next show.
     */
    public void onRestoreWeb(int currentIndex) {
        LiveH5TabFragment h5TabFragment = getH5TabFragment(currentIndex);
        if (h5TabFragment == null) {
            return;
        }
        hasDestroyWeb = false;
        h5TabFragment.reconnectWeb();
    }

    /**
     * When the current page is not H5, nothing is disconnected and the flag is left unchanged.
     */
    public void tryDestroyWeb(int currentIndex) {
        LiveH5TabFragment h5TabFragment = getH5TabFragment(currentIndex);
        if (h5TabFragment == null) {
            return;
        }
        hasDestroyWeb = true;
        h5TabFragment.disconnectWeb();
    }

    public boolean hasInitialized() {
        return initialized;
    }

    /******************TabItemEvent********************/
    public void switchNavTab(int tabIndex, boolean force) {
        if (null == liveNavTabModels || liveNavTabModels.size() <= 0 || lastTabIndex >= liveNavTabModels.size()) {
            return;
        }
        if (lastTabIndex != tabIndex) {
            reportLiveTab(tabIndex);
            reloadH5Tab(tabIndex);
            tryRefreshHLTab(tabIndex);
        }

        this.liveNavTabModels.get(lastTabIndex).isSelected = false;
        tabSimpleAdapter.notifyItemChanged(lastTabIndex);
        this.liveNavTabModels.get(tabIndex).isSelected = true;
        tabSimpleAdapter.notifyItemChanged(tabIndex);

        lastTabIndex = tabIndex;
        // The strip scrolls to keep the new tab centred.
        RecyclerHelper.scrollToCenter(rvNavTab, lastTabIndex, 100);
        if (tabViewPager.getCurrentItem() != tabIndex) {
            tabViewPager.setCurrentItem(tabIndex, false);
        }
    }

    public void tryRefreshHLTab(int tabIndex) {
        LiveHighlightsTabFragment liveHighlightsTabFragment = getHLTabFragment(tabIndex);
        if (liveHighlightsTabFragment == null) {
            return;
        }
        liveHighlightsTabFragment.refreshTab();
    }

    public void reloadH5Tab(int tabIndex) {
        LiveH5TabFragment fragment = getH5TabFragment(tabIndex);
        if (fragment != null) {
            fragment.reload();
        }
    }

    /**
     * A swipe lands in onPageSelected, which routes through switchNavTab so the strip follows the
     * pager.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switchNavTab(position, false);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Clicks on other view types are ignored; the adapter position is used directly as the tab
     * index.
     */
    public SimpleAdapter.OnItemListener itemListener = new SimpleAdapter.OnItemListener() {
        @Override
        public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
            if (holder.getItemViewType() != ItemViewTypes.PORTRAIT_LIVE_NAV_TAB) {
                return;
            }
            switchNavTab(position, false);
        }
    };

    /**
     * Empty hook for subclasses, called once after the strip is built and on each change of
     * selected tab.
     */
    public void reportLiveTab(int position) {
    }
}
