/*
 * Renders a ranking board: an optional header (background image, icons, title, share button, arrow
 * with subtitle), a horizontal tab strip, a ViewPager with one content page per group, and an
 * expand control for the folded state. setData is the entry point. It fills the header, rebuilds
 * the tabs and pages, sizes the pager from row counts, and can start a timed carousel through
 * contentLoop. Tab selection lives in mNavTabModels and mLastTabIndex and is kept in step with the
 * pager by switchIndicator, which is called by tab clicks, page swipes and the carousel. A pager
 * touch, tab click, row click or expand click stops the carousel, and height changes post an
 * UpdatePlayerContainerSizeEvent on the EventBus.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.item.RankGroupTitleModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ButtonInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGenericRankItem;
import com.tencent.videolite.android.datamodel.cctvjce.RankGroupItem;
import com.tencent.videolite.android.datamodel.cctvjce.RankTitleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.feed.model.SectionedItemList;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The view is its own click listener; onClick branches on view id to handle the header, the share
 * button and the expand control.
 */
public class GenericRankBox extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "GenericRankBox";
    /**
     * RADIUS is in dp and rounds the outline of rankAll; ROUND_RADIUS is in dp and rounds the
     * share button background image.
     */
    public static final float RADIUS = 6.0f;
    public static final float ROUND_RADIUS = 33.0f;
    /**
     * Compared in px, after dpToPx, against the shorter screen side to pick the header image scale
     * type.
     */
    public static final int SCREEN_PX_THRESHOLD = 472;
    public static final int RECYCLER_SCROLL_DURATION = 100;

    /**
     * Turns carouselIntervalInSeconds into the millisecond delay that startLoop posts with.
     */
    public static final int ONE_THOUSAND = 1000;

    /**
     * These dp values feed the pager height formulas in setRankContainerLayoutParams and
     * setExpandMoreLayoutParams.
     */
    public static final int ROW_HEIGHT = 40;
    public static final int MARGIN_BOTTOM = 8;
    public static final int TITLE_ROW_HEIGHT = 30;
    public static final float LINE_HEIGHT = 0.5f;

    /**
     * Holds the last model passed to setData; onClick, contentLoop, the report helpers and
     * RankContentAdapter all read it.
     */
    public ONAGenericRankItem genericRankItem;

    public GenericRankBox(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GenericRankBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GenericRankBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation with attachToRoot true must come first so that findViewById can find the children;
     * click listeners are attached last because they need rankTop, shareBtn and expandMore.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_generic_rank_box, this, true);

        rankTopLiv = findViewById(R.id.generic_rank_top_liv);

        titleLeftIcon = findViewById(R.id.title_left_icon);
        rankTop = findViewById(R.id.generic_rank_top);
        rankAll = findViewById(R.id.generic_rank_all);

        rankTitle = findViewById(R.id.rank_title);
        titleRightIcon = findViewById(R.id.title_right_icon);

        shareBtn = findViewById(R.id.share_btn);
        shareBtnBg = findViewById(R.id.share_btn_bg);
        rankSubTitle = findViewById(R.id.rank_sub_title);
        titleArrow = findViewById(R.id.title_arrow);
        shareBtnTv = findViewById(R.id.share_btn_tv);

        rankTab = findViewById(R.id.rank_tab);
        rankContainer = findViewById(R.id.rank_container);
        rankContainerBg = findViewById(R.id.rank_container_bg);

        expandMore = findViewById(R.id.expand_more);

        // Clips the tab strip and the content area together to rounded corners.
        UIHelper.setRoundRectOutline(rankAll, AppUIUtils.dip2px(RADIUS));

        setOnClickListener();
    }

    public LiteImageView rankTopLiv; // 排行榜分组标题背景图

    public LiteImageView titleLeftIcon;
    public LinearLayout rankTop; // 排行榜分组标题
    public LinearLayout rankAll; // 整个排行榜区域（包含tab和内容）

    public TextView rankTitle;
    public LiteImageView titleRightIcon;

    public FrameLayout shareBtn;// 分享按钮
    public LiteImageView shareBtnBg;
    public TextView rankSubTitle;
    public ImageView titleArrow;

    public TextView shareBtnTv;

    public RecyclerView rankTab; // tab 容器
    public SSViewPager rankContainer;  // viewpager
    public LinearLayout rankContainerBg;
    public LinearLayout expandMore;

    public void setData(ONAGenericRankItem model) {
        // A null model is ignored, so the previous content and any running carousel stay as they
        // are.
        if (model == null) {
            return;
        }
        genericRankItem = model;
        // 1、设置排行榜分组标题（gropItem之外的标题）
        setDataForRankTop(genericRankItem);
        // 2、设置排行榜内容（里面所有的groupItem）
        setDataForRankContent(genericRankItem);
        // Binds the board-level impression after the header and content are bound.
        ImpressionHelper.bindImpressionToView(this, model.impression);
    }

    public SectionedItemList simpleDataBuilder;
    /**
     * Filled by getNavTabModels; each entry's selected flag drives how its tab is drawn.
     */
    public List<RankGroupTitleModel> mNavTabModels = new ArrayList<>(); //  RankGroupItem列表的导航栏集合
    public SimpleAdapter navTabAdapter;
    public RankContentAdapter pagerAdapter;
    /**
     * Carousel position; contentLoop advances it, and setDataForRankContent resets it only when a
     * carousel is configured.
     */
    public int currentItemPosition = 0;
    public int mLastTabIndex = 0;
    /**
     * Largest row count over all groups; sets the expanded pager height and is passed to every
     * content page.
     */
    public int maxLineNum = 0; // rankContainer 高度和此参数有关
    /**
     * True only until switchIndicator first runs its full path, so that the first call with index
     * 0 is not skipped as a repeat of mLastTabIndex 0.
     */
    public boolean isStart = true;

    /**
     * Hides the whole header when the model has no title, then binds the background, title row,
     * share button, arrow and impression.
     */
    private void setDataForRankTop(ONAGenericRankItem genericRankItem) {
        RankTitleItem rankTitle = genericRankItem.title;

        if (rankTitle == null) {
            UIHelper.setViewVisibility(rankTop, GONE);
            return;
        }
        UIHelper.setViewVisibility(rankTop, VISIBLE);

        int minScreenSide = UIHelper.getScreenMinSide(getContext());
        // On screens whose shorter side exceeds 472 dp the background is center-cropped; otherwise
        // it uses MATRIX scaling with a focus point at (0,0).
        if (minScreenSide > UIHelper.dpToPx(getContext(), SCREEN_PX_THRESHOLD)) {
            ImageRequestBuilder2.create()
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(rankTopLiv, genericRankItem.titleBgImgUrl, ImageView.ScaleType.CENTER_CROP)
                    .execute();
        } else {
            ImageRequestBuilder2.create()
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(rankTopLiv, genericRankItem.titleBgImgUrl, ImageView.ScaleType.MATRIX)
                    .setFocusPoint(new PointF(0, 0))
                    .execute();
        }

        setRankTitleData(rankTitle);

        setShareBtnData(rankTitle);

        setTitleArrowData(rankTitle);

        ImpressionHelper.bindImpressionToView(rankTop, rankTitle.impression);
    }

    /**
     * Each side icon is shown only when its URL is non-empty; the title is bound with white as the
     * color resource.
     */
    private void setRankTitleData(RankTitleItem rankTitle) {
        if (TextUtils.isEmpty(rankTitle.leftIconUrl)) {
            UIHelper.setViewVisibility(titleLeftIcon, GONE);
        } else {
            UIHelper.setViewVisibility(titleLeftIcon, VISIBLE);
            ImageRequestBuilder2.create()
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(titleLeftIcon, rankTitle.leftIconUrl, ImageView.ScaleType.CENTER_INSIDE)
                    .execute();
        }

        ONAViewHelper.bindTextInfoWithColorRes(this.rankTitle, rankTitle.title, R.color.white);

        if (TextUtils.isEmpty(rankTitle.rightIconUrl)) {
            UIHelper.setViewVisibility(titleRightIcon, GONE);
        } else {
            UIHelper.setViewVisibility(titleRightIcon, VISIBLE);
            ImageRequestBuilder2.create()
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(titleRightIcon, rankTitle.rightIconUrl, ImageView.ScaleType.CENTER_INSIDE)
                    .execute();
        }
    }

    /**
     * The share button appears only when shareButton, its action and a non-empty action URL all
     * exist; its label and background image are each optional inside it.
     */
    private void setShareBtnData(RankTitleItem rankTitle) {
        ButtonInfo shareButton = rankTitle.shareButton;
        // 有分享按钮
        if (shareButton != null && shareButton.action != null && !TextUtils.isEmpty(shareButton.action.url)) {
            UIHelper.setViewVisibility(shareBtn, VISIBLE);

            if (rankTitle.shareButton.button != null) {
                UIHelper.setViewVisibility(shareBtnTv, VISIBLE);
                ONAViewHelper.bindTextInfoWithColorRes(shareBtnTv, rankTitle.shareButton.button, R.color.white);
            } else {
                UIHelper.setViewVisibility(shareBtnTv, GONE);
            }

            // 有分享按钮背景图
            if (!TextUtils.isEmpty(rankTitle.shareBtnImgUrl)) {
                UIHelper.setViewVisibility(shareBtnBg, VISIBLE);
                ImageRequestBuilder2.create()
                        .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(shareBtnBg, rankTitle.shareBtnImgUrl, ImageView.ScaleType.CENTER_INSIDE)
                        .setRoundedCorners(AppUIUtils.dip2px(ROUND_RADIUS))
                        .execute();
            } else {
                UIHelper.setViewVisibility(shareBtnBg, GONE);
            }
        } else {
            // 没有分享按钮
            UIHelper.setViewVisibility(shareBtn, GONE);
        }
    }

    /**
     * Arrow and subtitle are shown together only when the title action has a non-empty URL; the
     * arrow is tinted only when arrowColorStr is non-empty.
     */
    private void setTitleArrowData(RankTitleItem rankTitle) {
        // 带箭头头部
        if (rankTitle.action != null && !TextUtils.isEmpty(rankTitle.action.url)) {
            UIHelper.setViewVisibility(titleArrow, VISIBLE);
            if (!TextUtils.isEmpty(rankTitle.arrowColorStr)) {
                titleArrow.setColorFilter(Color.parseColor(rankTitle.arrowColorStr));
            }

            UIHelper.setViewVisibility(rankSubTitle, VISIBLE);
            ONAViewHelper.bindTextInfoWithColorRes(rankSubTitle, rankTitle.subtitle, R.color.white);
        } else {
            // 没带箭头头部
            UIHelper.setViewVisibility(titleArrow, GONE);
            UIHelper.setViewVisibility(rankSubTitle, GONE);
        }
    }

    /**
     * Rebuilds the tab models from scratch and skips groups that are null or have no title, so the
     * tab list can be shorter than groupItems, which the pager uses unfiltered.
     */
    private void getNavTabModels(ArrayList<RankGroupItem> groupItems) {
        mNavTabModels.clear();
        for (RankGroupItem item : groupItems) {
            if (item != null && item.title != null) {
                mNavTabModels.add(new RankGroupTitleModel(item.title));
            }
        }

        // The tab strip is shown only with two or more tabs, and the first tab starts selected.
        if (mNavTabModels.size() > 1) {
            UIHelper.setViewVisibility(rankTab, VISIBLE);
            mNavTabModels.get(0).setSelected(true);
        } else {
            UIHelper.setViewVisibility(rankTab, GONE);
        }
    }

    private void setDataForRankContent(ONAGenericRankItem genericRankItem) {
        // Both values are reset before anything else, so getMaxLineNum takes a fresh maximum and
        // selection starts from tab 0.
        maxLineNum = 0;
        mLastTabIndex = 0;

        // With no groups the content area is hidden and no tabs, pages or carousel are set up.
        if (genericRankItem.groupItems == null || genericRankItem.groupItems.size() == 0) {
            // 数据为空时隐藏内容
            UIHelper.setViewVisibility(rankContainerBg, GONE);
            return;
        }

        UIHelper.setViewVisibility(rankContainerBg, VISIBLE);

        // Must run before the pager adapter and layout params, because both read maxLineNum.
        getMaxLineNum(genericRankItem);

        // Passes Color.WHITE as the default to use when contentBgColor cannot be used.
        rankContainerBg.setBackgroundColor(ColorUtils.parseColor(genericRankItem.contentBgColor, Color.WHITE));
        setDataForRankTab(genericRankItem);
        setDataForRankListContent(genericRankItem);

        setRankContainerLayoutParams(genericRankItem);

        // Syncs tab selection, pager page and tab scroll position to the first group.
        switchIndicator(0);

        // The carousel runs only for a non-zero interval; for example, 3 seconds gives a 3000 ms
        // delay passed to startLoop.
        if (genericRankItem.carouselIntervalInSeconds != 0) {
            currentItemPosition = 0;
            startLoop(genericRankItem.carouselIntervalInSeconds * ONE_THOUSAND);
        }
    }

    /**
     * Keeps the largest rows size and skips null groups and null row lists; for example, groups of
     * 5, 10 and 8 rows give 10.
     */
    private void getMaxLineNum(ONAGenericRankItem genericRankItem) {
        for (RankGroupItem groupItem : genericRankItem.groupItems) {
            if (groupItem != null && groupItem.rows != null && maxLineNum < groupItem.rows.size()) {
                maxLineNum = groupItem.rows.size();
            }
        }
    }

    /**
     * Folded height is TITLE_ROW_HEIGHT + foldNum × (LINE_HEIGHT + ROW_HEIGHT): for foldNum 5 that
     * is 30 + 2.5 + 200 = 232.5 dp. Expanded height also adds MARGIN_BOTTOM and uses maxLineNum:
     * for 10 rows that is 30 + 8 + 5 + 400 = 443 dp.
     */
    private void setRankContainerLayoutParams(ONAGenericRankItem genericRankItem) {
        int realHeight;
        if (genericRankItem.isFold) { // 根据 isFold 确定折叠态和展开态
            UIHelper.setViewVisibility(expandMore, VISIBLE);

            int foldNum = genericRankItem.foldNum;
            // 折叠态
            realHeight = AppUIUtils.dip2px(TITLE_ROW_HEIGHT + foldNum * LINE_HEIGHT + foldNum * ROW_HEIGHT);
        } else {
            UIHelper.setViewVisibility(expandMore, GONE);

            // 展开态
            int lineNum = maxLineNum;
            realHeight = AppUIUtils.dip2px(TITLE_ROW_HEIGHT + MARGIN_BOTTOM + lineNum * LINE_HEIGHT + lineNum * ROW_HEIGHT);
        }
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                realHeight);
        rankContainer.setLayoutParams(containerParams);
        // The size event is posted to the handler rather than sent inline, so listeners receive it
        // on a later message, after the new layout params are set.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new UpdatePlayerContainerSizeEvent());
            }
        });
    }

    private void setDataForRankListContent(ONAGenericRankItem genericRankItem) {
        // A fresh adapter is built on every bind and takes its own copy of the group list.
        pagerAdapter = new RankContentAdapter(genericRankItem.groupItems);
        rankContainer.setAdapter(pagerAdapter);
        // A touch only cancels the pending carousel step; nothing here restarts it.
        rankContainer.setSsViewPagerTouchListener(new SSViewPager.TouchListener() {
            @Override
            public void onTouch() {
                HandlerUtils.removeCallbacks(contentLoop);  // 用户手动触发滚动，就停止轮播
            }
        });

        rankContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab selection in step with swipes and carousel page changes.
                switchIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The RecyclerView and adapter are created on the first bind only; later binds push the new
     * list through notifyChanged. The item listener is replaced each time so that it captures the
     * current model.
     */
    private void setDataForRankTab(ONAGenericRankItem genericRankItem) {
        getNavTabModels(genericRankItem.groupItems);
        simpleDataBuilder = new SectionedItemList();
        simpleDataBuilder.appendContentModels(mNavTabModels);

        if (navTabAdapter == null) {
            rankTab.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            navTabAdapter = new SimpleAdapter(rankTab, simpleDataBuilder);
            rankTab.setAdapter(navTabAdapter);
        } else {
            navTabAdapter.notifyChanged(simpleDataBuilder);
        }

        // Resets the tab strip scroll to the first tab for the new data.
        RecyclerHelper.scrollToCenter(rankTab, 0, RECYCLER_SCROLL_DURATION);

        navTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int modelType) {
                // A tab click stops the carousel, selects the matching page, and then sets report
                // params on the clicked tab view.
                HandlerUtils.removeCallbacks(contentLoop);  // 用户点击 tab，就停止轮播

                switchIndicator(position);

                reportRankTabClick(holder, position, genericRankItem);


            }
        });
    }

    /**
     * Removing any pending run first keeps at most one contentLoop queued; the argument is a delay
     * in milliseconds.
     */
    private void startLoop(int intervalInSeconds) {
        HandlerUtils.removeCallbacks(contentLoop);
        HandlerUtils.postDelayed(contentLoop, intervalInSeconds);
    }

    /**
     * Returns early when there are no tabs, when either index falls outside the tab list, or when
     * the index repeats after the first call. Otherwise it moves the selected flag, refreshes the
     * tabs, records the index, turns the pager without animation and centers the tab. With 3 tabs,
     * currentIndex 3 returns at once.
     */
    private void switchIndicator(final int currentIndex) {
        if (mNavTabModels == null || mNavTabModels.size() <= 0) {
            return;
        }
        if (mLastTabIndex >= mNavTabModels.size() || currentIndex >= mNavTabModels.size()) {
            return;
        }
        if (mLastTabIndex == currentIndex && !isStart) {
            return;
        }
        isStart = false;
        mNavTabModels.get(mLastTabIndex).setSelected(false);
        mNavTabModels.get(currentIndex).setSelected(true);
        navTabAdapter.notifyDataSetChanged();
        mLastTabIndex = currentIndex;
        // When this is called from onPageSelected the pager is already on the index, so
        // setCurrentItem is skipped.
        if (rankContainer != null && rankContainer.getCurrentItem() != currentIndex) {
            try {
                // 切换页面时的异常直接忽略
                rankContainer.setCurrentItem(currentIndex, false);
            } catch (Exception e) {
            }
        }
        RecyclerHelper.scrollToCenter(rankTab, currentIndex, RECYCLER_SCROLL_DURATION);
    }

    /**
     * Advances modulo the group count, so with 3 groups it goes 0, 1, 2, 0, and reschedules itself
     * each time. It does nothing once the model has no groups.
     */
    public Runnable contentLoop = new Runnable() {
        @Override
        public void run() {
            if (genericRankItem != null && genericRankItem.groupItems != null
                    && genericRankItem.groupItems.size() > 0) {
                currentItemPosition = (currentItemPosition + 1) % genericRankItem.groupItems.size();
                switchIndicator(currentItemPosition);
                startLoop(genericRankItem.carouselIntervalInSeconds * ONE_THOUSAND);
            }
        }
    };

    /**
     * Supplies one RankContentView per group; POSITION_NONE makes the ViewPager treat every page
     * as changed when the data set changes, so it rebuilds them.
     */
    public class RankContentAdapter extends PagerAdapter {

        public List<RankGroupItem> groupItemList = new ArrayList<>();

        public RankContentAdapter(ArrayList<RankGroupItem> groupItems) {
            if (groupItems != null)
                groupItemList.addAll(groupItems);
        }

        @Override
        public int getCount() {
            return groupItemList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // maxLineNum and contentBgColor are read when the page is created, so every page gets
            // the same line count; a row click stops the carousel.
            RankContentView rankContentView = new RankContentView(getContext(), groupItemList.get(position),
                    maxLineNum, genericRankItem.contentBgColor, new RankContentView.RankContentRowClickListener() {
                @Override
                public void onClick() {
                    HandlerUtils.removeCallbacks(contentLoop);  // 用户点击内容行，就停止轮播
                }
            });
            container.addView(rankContentView);
            return rankContentView;
        }
    }

    /**
     * Applies the expanded height formula, the same as the non-folded branch of
     * setRankContainerLayoutParams, and hides the expand control.
     */
    private void setExpandMoreLayoutParams() {
        int lineNum = maxLineNum;

        UIHelper.setViewVisibility(expandMore, GONE);
        int realHeight = AppUIUtils.dip2px(TITLE_ROW_HEIGHT + MARGIN_BOTTOM + lineNum * LINE_HEIGHT + lineNum * ROW_HEIGHT);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                realHeight);
        rankContainer.setLayoutParams(containerParams);
    }

    private void setOnClickListener() {
        rankTop.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        expandMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // For the header branch the title is null-checked; the share branch relies on the button
        // being visible only when shareButton and its action were non-null.
        RankTitleItem rankTitleItem = genericRankItem.title;
        if (id == R.id.generic_rank_top) {
            if (rankTitleItem != null && rankTitleItem.action != null
                    && !TextUtils.isEmpty(rankTitleItem.action.url)) {
                ActionUtils.dispatchAction(v.getContext(), rankTitleItem.action);
                // The title impression is bound again after the action has been dispatched.
                ImpressionHelper.bindImpressionToView(rankTop, rankTitleItem.impression);
            }
        } else if (id == R.id.expand_more) {
            // Expanding resizes the pager, stops the carousel, sets report params and then posts
            // the size event, like the fold setup does.
            setExpandMoreLayoutParams();

            HandlerUtils.removeCallbacks(contentLoop);  // 展开后停止轮播

            reportExpandMoreClick();

            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new UpdatePlayerContainerSizeEvent());
                }
            });
        } else if (id == R.id.share_btn) {
            Action action = genericRankItem.title.shareButton.action;
            ActionUtils.dispatchAction(getContext(), action);
            reportShareBtnClick(action);
        }

        // Every click on the three listened views reaches the event collector after its branch has
        // run.
        EventCollector.getInstance().onViewClicked(v);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // 点击展开更多时上报
    private void reportExpandMoreClick() {
        // When foldImpression is null nothing is set; otherwise the params are first cleared, and
        // then the element id and parsed params are set.
        Impression impression = genericRankItem.foldImpression;

        if (impression != null) {
            ReportCenter.getReportProvider().setElementParams(expandMore, new HashMap<String, Object>());
            ReportCenter.getReportProvider().setElementId(expandMore, "ranking_board_unfold");
            ReportCenter.getReportProvider().setElementParams(
                    expandMore, ImpressionHelper.parseReportParams(impression.reportParams));
        }
    }

    // 点击分享按钮时上报
    private void reportShareBtnClick(@Nullable Action action) {
        // Builds an Impression from the action's report event id, key and params and binds it to
        // the share button.
        if (action != null) {
            ImpressionHelper.bindImpressionToView(shareBtn,
                    new Impression(action.reportEventId, action.reportKey, action.reportParams));
        }
    }

    private void reportRankTabClick(RecyclerView.ViewHolder holder, int position, ONAGenericRankItem rankItem) {
        // The position is checked against groupItems before use. Params are cleared whenever the
        // group exists, but the element id and params are set only when the group has an
        // impression.
        if (rankItem.groupItems != null && position < rankItem.groupItems.size()
                && rankItem.groupItems.get(position) != null) {
            ReportCenter.getReportProvider().setElementParams(holder.itemView, new HashMap<String, Object>());
            Impression impression = rankItem.groupItems.get(position).impression;
            if (impression != null) {
                ReportCenter.getReportProvider().setElementId(holder.itemView, "ranking_board_field");
                ReportCenter.getReportProvider().setElementParams(
                        holder.itemView, ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
            }
        }
    }
}
