/*
 * Shows a search rank box: a horizontal strip of group-title tabs above a swipeable pager with one
 * rank-list page per group. setData stores the item, then rebuilds the tabs, the pages and the
 * container height. Tab clicks and page swipes both go through switchIndicator, which uses
 * mLastTabIndex to keep the selected tab flag, the pager page and the strip scroll in step. The
 * container height comes from either the fold count or the longest group's row count. After each
 * height change an UpdatePlayerContainerSizeEvent is posted on the default EventBus so subscribers
 * can re-measure.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.item.RankGroupTitleModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchGenericRankItem;
import com.tencent.videolite.android.datamodel.cctvjce.RankGroupItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;

import org.greenrobot.eventbus.EventBus;

public class SearchRankBox extends FrameLayout implements View.OnClickListener {

    public static final String TAG = "GenericRankBox";
    public static final int MARGIN_BOTTOM = 8;
    public static final float ROUND_RADIUS = 33;
    public static final int SCREEN_PX_THRESHOLD = 472;
    public static final int ONE_THOUSAND = 1000;
    public static final int RECYCLER_SCROLL_DURATION = 100;
    public static final float LINE_HEIGHT = 0.5f;
    /**
     * Row, title and margin heights are dp values that the height formulas below combine with
     * LINE_HEIGHT before converting through dip2px.
     */
    public static final int ROW_HEIGHT = 40;
    public static final int TITLE_ROW_HEIGHT = 30;

    public LinearLayout rankAll;
    public LinearLayout expandMore;
    public SSViewPager rankContainer;
    public RecyclerView rankTab;
    public LinearLayout rankContainerBg;
    public RankContentAdapter pagerAdapter;

    /**
     * Holds one model per non-null group with a non-null title; switchIndicator uses the same
     * index for a tab and for a pager page.
     */
    public List<RankGroupTitleModel> mNavTabModels = new ArrayList<>();
    public int currentItemPosition = 0;
    /**
     * Index of the currently selected tab; setDataForRankContent resets it to 0 on each new item.
     */
    public int mLastTabIndex = 0;
    public SimpleAdapter navTabAdapter;
    public SectionedItemList simpleDataBuilder;
    public ONASearchGenericRankItem genericRankItem;
    /**
     * Row count of the longest group, reset to 0 and then raised by getMaxLineNum on each new
     * item; both the page views and the container height read it.
     */
    public int maxLineNum = 0;

    /**
     * Lets the first switchIndicator(0) run even though mLastTabIndex already equals 0, so the
     * first tab gets its selected state and scroll; nothing sets it back to true.
     */
    public boolean isStart = true;

    public SearchRankBox(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchRankBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchRankBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchRankBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the findViewById calls on this frame find the inflated
     * children; every later method relies on these fields being set.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_search_rank_box, this, true);
        rankAll = findViewById(R.id.generic_rank_all);
        rankTab = findViewById(R.id.rank_tab);
        rankContainer = findViewById(R.id.rank_container);
        rankContainerBg = findViewById(R.id.rank_container_bg);
        expandMore = findViewById(R.id.expand_more);

        setOnClickListener();
    }

    /**
     * A null item is ignored and the previously shown content stays.
     */
    public void setData(ONASearchGenericRankItem itemModel) {
        if (itemModel == null) {
            return;
        }
        genericRankItem = itemModel;
        setDataForRankContent(itemModel);
    }


    /**
     * Builds the tab models from titled groups, preselects the first one, and shows the strip only
     * when there are two or more tabs; with zero or one tab the strip is GONE.
     */
    private void getNavTabModels(ArrayList<RankGroupItem> groupItems) {
        mNavTabModels.clear();
        for (RankGroupItem groupItem : groupItems) {
            if (groupItem == null) {
                continue;
            }
            if (groupItem.title != null) {
                RankGroupTitleModel rankGroupTitleModel = new RankGroupTitleModel(groupItem.title);
                rankGroupTitleModel.isSearch = true;
                mNavTabModels.add(rankGroupTitleModel);
            }
        }
        if (mNavTabModels.size() > 1) {
            UIHelper.setViewVisibility(rankTab, VISIBLE);
            mNavTabModels.get(0).setSelected(true);
        } else {
            UIHelper.setViewVisibility(rankTab, GONE);
        }
    }

    /**
     * Order matters: maxLineNum must be computed before the pager pages and the container height
     * read it, and switchIndicator(0) runs last, once the tab models and the adapter exist. An
     * empty or null group list hides the whole container instead.
     */
    private void setDataForRankContent(ONASearchGenericRankItem itemModel) {
        maxLineNum = 0;
        mLastTabIndex = 0;
        if (itemModel.groupItems != null && itemModel.groupItems.size() != 0) {
            UIHelper.setViewVisibility(rankContainerBg, VISIBLE);
            getMaxLineNum(itemModel.groupItems);
            rankContainerBg.setBackgroundColor(Color.WHITE);
            setDataForRankTab(itemModel.groupItems);
            setDataForRankListContent(itemModel.groupItems);
            setRankContainerLayoutParams(itemModel);
            switchIndicator(0);
        } else {
            UIHelper.setViewVisibility(rankContainerBg, GONE);
        }
    }

    /**
     * Example: groups with 5 rows, 10 rows and null rows give maxLineNum 10; null groups are
     * skipped.
     */
    private void getMaxLineNum(ArrayList<RankGroupItem> groupItems) {
        for (RankGroupItem rankGroupItem : groupItems) {
            if (rankGroupItem != null) {
                if (rankGroupItem.rows != null && maxLineNum < rankGroupItem.rows.size()) {
                    maxLineNum = rankGroupItem.rows.size();
                }
            }
        }
    }

    /**
     * Folded example: foldNum 3 gives 3*40 + 30 + 3*0.5 = 151.5 dp. Unfolded example: maxLineNum
     * 10 gives 400 + 30 + 8 + 5 = 443 dp. The event is posted through the handler rather than sent
     * at once, so subscribers get it on a later turn, after the new params are set.
     */
    private void setRankContainerLayoutParams(ONASearchGenericRankItem itemModel) {
        int viewHeight;
        if (itemModel.isFold) {
            UIHelper.setViewVisibility(expandMore, VISIBLE);
            viewHeight = AppUIUtils.dip2px(itemModel.foldNum * ROW_HEIGHT + TITLE_ROW_HEIGHT + (itemModel.foldNum * LINE_HEIGHT));
        } else {
            UIHelper.setViewVisibility(expandMore, GONE);
            viewHeight = AppUIUtils.dip2px(maxLineNum * ROW_HEIGHT + TITLE_ROW_HEIGHT + MARGIN_BOTTOM + (maxLineNum * LINE_HEIGHT));
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight);
        rankContainer.setLayoutParams(layoutParams);

        HandlerUtils.post(() -> {
            EventBus.getDefault().post(new UpdatePlayerContainerSizeEvent());
        });
    }

    /**
     * Applies the same full height as the unfolded branch above, using maxLineNum from the latest
     * setData, and hides the expand button because there is nothing left to reveal.
     */
    private void setExpandMoreLayoutParams() {
        int viewHeight = maxLineNum;
        UIHelper.setViewVisibility(expandMore, GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUIUtils.dip2px(viewHeight * ROW_HEIGHT + TITLE_ROW_HEIGHT + MARGIN_BOTTOM + (viewHeight * LINE_HEIGHT)));
        rankContainer.setLayoutParams(layoutParams);
    }

    /**
     * Swipes reach switchIndicator through onPageSelected, so the tab strip follows the pager.
     */
    private void setDataForRankListContent(ArrayList<RankGroupItem> groupItems) {
        pagerAdapter = new RankContentAdapter(groupItems);
        rankContainer.setAdapter(pagerAdapter);
        rankContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switchIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter is created once and then refreshed through notifyChanged on later items; the
     * click listener sends a tab position straight to switchIndicator, which also moves the pager.
     */
    private void setDataForRankTab(ArrayList<RankGroupItem> groupItems) {
        getNavTabModels(groupItems);
        simpleDataBuilder = new SectionedItemList();
        simpleDataBuilder.appendContentModels(mNavTabModels);
        if (navTabAdapter == null) {
            rankTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            navTabAdapter = new SimpleAdapter(rankTab, simpleDataBuilder);
            rankTab.setAdapter(navTabAdapter);
        } else {
            navTabAdapter.notifyChanged(simpleDataBuilder);
        }
        RecyclerHelper.scrollToCenter(rankTab, 0, RECYCLER_SCROLL_DURATION);
        navTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
                switchIndicator(position);
            }
        });

    }

    /**
     * Returns early when there are no tabs or either index is out of range. For example, with 3
     * tabs, position 3 is ignored. If no group has a title, the pages still exist but no selection
     * happens.
     */
    private void switchIndicator(int position) {
        if (mNavTabModels == null || mNavTabModels.size() <= 0 || mLastTabIndex >= mNavTabModels.size() ||
                position >= mNavTabModels.size()) {
            return;
        }
        // A repeated tap on the tab that is already selected does nothing after the first call.
        if (mLastTabIndex == position && !isStart) {
            return;
        }
        isStart = false;
        mNavTabModels.get(mLastTabIndex).setSelected(false);
        mNavTabModels.get(position).setSelected(true);
        navTabAdapter.notifyDataSetChanged();
        mLastTabIndex = position;
        // The pager is moved only when its page differs from the target. When a swipe triggered
        // this call the page already matches, so setCurrentItem is not called again for the same
        // position.
        if (rankContainer != null && rankContainer.getCurrentItem() != position) {
            try {
                rankContainer.setCurrentItem(position, false);
            } catch (Exception ignored) {
            }
        }
        RecyclerHelper.scrollToCenter(rankTab, position, RECYCLER_SCROLL_DURATION);
    }

    private void setOnClickListener() {
        expandMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the expand button unfolds the list; any click is still reported to EventCollector
        // below.
        if (v.getId() == R.id.expand_more) {
            setExpandMoreLayoutParams();
            HandlerUtils.post(() -> {
                EventBus.getDefault().post(new UpdatePlayerContainerSizeEvent());
            });
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Copies the given groups into its own list, so a null argument gives a pager with zero pages.
     */
    public class RankContentAdapter extends PagerAdapter {

        public List<RankGroupItem> groupItemList = new ArrayList<>();

        public RankContentAdapter(ArrayList<RankGroupItem> groupItems) {
            if (groupItems != null) {
                groupItemList.addAll(groupItems);
            }
        }

        @Override
        public int getCount() {
            return groupItemList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE makes the pager drop and rebuild every page whenever the adapter
         * is notified of a change.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        //生成具体View+绑定数据
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is built fresh from its group and is given maxLineNum as read at creation
            // time, an empty string and a row click listener that does nothing; the page is then
            // switched to the search style before it is added.
            RankContentView rankContentView = new RankContentView(getContext(), groupItemList.get(position), maxLineNum, "", new RankContentView.RankContentRowClickListener() {
                @Override
                public void onClick() {
                }
            });
            rankContentView.setSearchStyle();
            container.addView(rankContentView);
            return rankContentView;
        }
    }
}
