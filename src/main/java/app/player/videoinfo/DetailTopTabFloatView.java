/*
 * Shows a floating panel with an optional title row, a horizontal strip of tab indicators, and one
 * vertical video list page per navigation item, all pages stacked in one container with only the
 * selected one shown. The constructor runs a fixed order: inflate views, copy fields from the list
 * item, build indicator models, set up titles, build the indicator strip from those models, create
 * the pages, then apply the starting selection. Tapping an indicator updates selectedIndex,
 * re-marks the indicators, switches the visible page and broadcasts the new tab through the shared
 * data observer. The view registers with that observer in onStart, leaves it in onStop or
 * onDestroy, and forwards play-data changes to every page.
 */
package app.player.videoinfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsTopTabIndicatorModel;
import com.tencent.videolite.android.business.videodetail.feed.view.LazyLeftPicVerticalRecyclerView;
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopTabTopPicHorizontalListItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import app.ai.digest.markdown.PageReporter2;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.videodetail.model.IndexedTag;
import app.videodetail.model.NamedCount;
import app.videodetail.model.PagedVideoList;

import java.util.ArrayList;
import java.util.List;

/**
 * 横滑可见tab
 */
public class DetailTopTabFloatView extends BaseFloatView implements VideoDetailDataObserver.DataObserverListener {

    public VideoDetailDataCenter dataCenter;
    /**
     * Stays -1 only until bindData copies the caller's index; a negative or too-large index is
     * ignored by updatePageVisibility and leaves every indicator unselected.
     */
    public int selectedIndex = -1;

    public View contentView;
    public RelativeLayout titleContainer;
    public TextView titleTv;
    public TextView secondTitle;
    public ImageView closeIcon;
    public ImpressionRecyclerView indicatorRecyclerView;
    public FrameLayout recyclerContainer;



    public boolean canShowNav;
    public List<VideoNavigationItem> navigationItems;
    public String dataKey;
    public TextInfo leftTitleInfo;
    public TextInfo rightTitleInfo;
    /**
     * Remains null when navigationItems is null or empty; setupIndicator returns before reading it
     * in exactly those cases.
     */
    public List<DetailsTopTabIndicatorModel> indicatorModels;
    public boolean autoExpand;
    /**
     * Null whenever setupIndicator hides the strip early, which is why updateAdapterSelection
     * checks it before use.
     */
    public SimpleAdapter adapter;
    
    public DetailTopTabFloatView(Activity context, ViewGroup rootView,
            VideoDetailDataCenter mVideoDetailDataCenter, ONADetailsVideoTopTabTopPicHorizontalListItem data, int currIndex, boolean autoExpend) {
        super(context, rootView);
        initViews();
        // bindData must come first because every later step reads the fields it sets, and
        // setupIndicator must follow buildIndicatorModels because it appends indicatorModels to
        // the adapter.
        bindData(mVideoDetailDataCenter, data, currIndex, autoExpend);
        buildIndicatorModels();
        updateTitleVisibility();
        setupIndicator();
        setupPages();
        // Runs last so both the adapter and the page views exist when the selection is applied.
        refreshSelection();
    }

    /**
     * data and data.title are dereferenced without checks, so both must be non-null.
     */
    private void bindData(VideoDetailDataCenter dataCenter,
            ONADetailsVideoTopTabTopPicHorizontalListItem data,
            int currIndex, boolean autoExpend) {
        this.dataCenter = dataCenter;
        this.canShowNav = data.canShowNav;
        this.navigationItems = data.itemList;
        this.dataKey = data.dataKey;
        this.leftTitleInfo = data.title.leftTitleInfo;
        this.rightTitleInfo = data.title.rightTitleInfo;
        this.selectedIndex = currIndex;
        this.autoExpand = autoExpend;
    }

    private void setupIndicator() {
        if (navigationItems == null || navigationItems.size() == 0) {
            indicatorRecyclerView.setVisibility(View.GONE);
            return;
        }

        // A lone tab is hidden unless canShowNav is set; for one item with canShowNav false the
        // strip is gone and adapter stays null, but setupPages still builds that single page.
        if (navigationItems.size() == 1 && !canShowNav) {
            indicatorRecyclerView.setVisibility(View.GONE);
            return;
        }

        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        indicatorRecyclerView.setLayoutManager(layoutManager);
        // With no item animator, the full notifyDataSetChanged on each selection change redraws
        // the indicators without change animations.
        indicatorRecyclerView.setItemAnimator(null);
        adapter = new SimpleAdapter(indicatorRecyclerView, new SectionedItemList());
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
                // Re-tapping the current tab is a no-op, so no duplicate selection event is
                // broadcast.
                if (position == selectedIndex) {
                    return;
                }
                selectedIndex = position;
                refreshSelection();
                notifyTopTabSelected();
            }
        });
        adapter.getDataBuilder().clearContent();
        adapter.getDataBuilder().appendContentModels(indicatorModels);
        indicatorRecyclerView.setAdapter(adapter);
        RecyclerHelper.scrollToCenter(indicatorRecyclerView, selectedIndex, 100);
    }

    private void setupPages() {
        // Clearing first keeps child index i equal to navigation index i, which
        // updatePageVisibility and onCurrentPlayDataChanged rely on; a null list leaves the
        // container empty.
        recyclerContainer.removeAllViews();
        if (navigationItems == null) {
            return;
        }
        for (int i = 0; i < navigationItems.size(); i++) {
            VideoNavigationItem navItem = navigationItems.get(i);
            LazyLeftPicVerticalRecyclerView pageView = createPageView(getContext(), i, navItem);
            recyclerContainer.addView(pageView);
        }
    }

    private LazyLeftPicVerticalRecyclerView createPageView(Context context, int index, VideoNavigationItem navItem) {
        LazyLeftPicVerticalRecyclerView pageView = new LazyLeftPicVerticalRecyclerView(context);
        // Each page gets its own index and the shared dataKey and dataCenter, but loads content
        // only when updatePageVisibility calls lazyInit on it.
        pageView.setInitialData(autoExpand, dataKey, index, navItem, dataCenter);
        return pageView;
    }

    private void updateTitleVisibility() {

        // Without a left title the whole title row is hidden, even if a right title exists.
        if (leftTitleInfo == null) {
            UIHelper.setViewVisibility(titleContainer, View.GONE);
        } else {
            UIHelper.setViewVisibility(titleContainer, View.VISIBLE);
            if (leftTitleInfo != null) {
                ONAViewHelper.bindTextInfo(titleTv, leftTitleInfo);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            if (rightTitleInfo != null) {
                ONAViewHelper.bindTextInfo(secondTitle, rightTitleInfo);
            } else {
                // Without a right title the second line is hidden and the main title gets a 20dp
                // bottom margin instead.
                secondTitle.setVisibility(View.GONE);
                UIHelper.setMargins(titleTv, -100, -100, -100, UIHelper.dpToPx(getContext(), 20.0F));
            }
        }
    }

    private void buildIndicatorModels() {
        if (navigationItems == null || navigationItems.size() == 0) {
            return;
        }
        indicatorModels = new ArrayList<>();
        for (VideoNavigationItem navItem : navigationItems) {
            // One model per navigation item in list order, so an adapter position equals the
            // matching page's child index.
            indicatorModels.add(new DetailsTopTabIndicatorModel(navItem.navigationItem, navItem.impression));
        }
    }

    private void initViews() {
        contentView = View.inflate(getContext(), R.layout.dialog_detail_top_tab_left_pic_list, null);
        setContentView(contentView);
        titleContainer = contentView.findViewById(R.id.title_container);
        titleTv = contentView.findViewById(R.id.title_tv);
        secondTitle = contentView.findViewById(R.id.second_title);
        closeIcon = contentView.findViewById(R.id.title_close_iv);
        indicatorRecyclerView = contentView.findViewById(R.id.indicator_recycler_view);
        recyclerContainer = contentView.findViewById(R.id.recycler_view_container);
        setShowAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_bottom));
        setHideAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_from_top));
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding through the close icon also records the page exit, since hide is
                // overridden below.
                hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void notifyTopTabSelected() {
        // Carrying dataKey lets observers tell which tab list changed, alongside the chosen index.
        NamedCount event = new NamedCount(dataKey, selectedIndex);
        VideoDetailDataObserver.getDataObserver().notifySyncTopTabChange(event);
    }

    private void refreshSelection() {
        updateAdapterSelection(selectedIndex);
        updatePageVisibility(selectedIndex);
    }

    /**
     * Marks only the item at selectedIndex as selected; for index 2 of 4 items, items 0, 1 and 3
     * become unselected, and an out-of-range index clears them all before the full rebind.
     */
    private void updateAdapterSelection(int selectedIndex) {
        if (adapter == null || adapter.getDataBuilder() == null) {
            return;
        }
        ArrayList<SimpleItem> data = adapter.getDataBuilder().getContentItems();
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i <data.size(); i++) {
            data.get(i).setSelected(i == selectedIndex);
        }
        adapter.notifyDataSetChanged();
    }

    private void updatePageVisibility(int selectedIndex) {

        int childCount = recyclerContainer.getChildCount();
        // For example with 3 pages an index of 3 or -1 returns here, leaving page visibility
        // unchanged.
        if (selectedIndex < 0 || selectedIndex >= childCount) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            recyclerContainer.getChildAt(i).setVisibility(i == selectedIndex ? View.VISIBLE : View.GONE);
        }

        ((LazyLeftPicVerticalRecyclerView)recyclerContainer.getChildAt(selectedIndex)).lazyInit();

    }


    @Override
    public void refreshCurrentVideo(String currentVideoVid) {
        // do nothing
    }

    @Override
    public void syncPlayingPosChange(IndexedTag data) {
        // do nothing
    }

    /**
     * Selections broadcast by other views, or by this one, do not move this panel's tab.
     */
    @Override
    public void syncTopTabSelectedChange(NamedCount selection) {
        // do nothing
    }

    @Override
    public void syncVideoData(PagedVideoList pagedVideoList) {
        // do nothing
    }

    @Override
    public void onCurrentPlayDataChanged() {
        // Every page is notified, not just the visible one, so hidden pages stay current for when
        // they are shown.
        if (recyclerContainer == null || recyclerContainer.getChildCount() == 0) {
            return;
        }

        int childCount = recyclerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((LazyLeftPicVerticalRecyclerView)recyclerContainer.getChildAt(i)).onCurrentPlayDataChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release can run twice, after onStop and again here; any exception from a repeated
        // unregister is swallowed.
        release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on each start and is undone by release, so callbacks arrive only
        // while started.
        VideoDetailDataObserver.getDataObserver().registerObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        release();
    }

    private void release() {
        try {
            VideoDetailDataObserver.getDataObserver().unregisterObserver(this);
        } catch (Exception e) {
        }
        dataCenter = null;
    }
    
    @Override
    public void show() {
        super.show();
        // Paired with exitPage in hide so the half-screen list page is reported as entered and
        // left.
        PageReporter2.enterPage("page_video_list_halfscr");
    }

    @Override
    public void hide() {
        super.hide();
        PageReporter2.exitPage("page_video_list_halfscr");
    }
}
