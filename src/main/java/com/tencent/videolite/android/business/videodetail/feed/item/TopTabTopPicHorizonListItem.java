/*
 * Renders a feed item with a rich title, an optional horizontal row of tab indicators, and one
 * lazily filled horizontal video list per tab, stacked in a single container where only one list
 * is visible at a time. The constructor reads the model's item list to build indicator models and
 * choose the starting tab; bindView then binds the title, indicators and per-tab lists, and shows
 * the tab that holds the playing video. Tab taps and tab-change events go through
 * setupCurrShowTabPos, which updates the selected indicator and the visible list together.
 * Playback positions are exchanged as one global index combining the tab index and the position
 * inside that tab's list, and the model's currOptionTabPos and currShowingTabPos are the shared
 * state every path reads and writes.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsTopTabIndicatorModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TopTabTopPicHorizonListModel;
import com.tencent.videolite.android.business.videodetail.feed.view.LazyTopPicHorizonRecyclerView;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemListProvider;
import app.feed.model.SimpleItem;
import app.feed.model.SectionedItemList;
import app.videodetail.item.ItemCallback;
import app.videodetail.holder.ListModelEvent;
import app.videodetail.holder.VideoListEvent;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.NamedCount;
import app.video.datamodel.VideoDataListener;
import app.player.videoinfo.TitleTipShower;

/**
 * 多Tab、TopPic、title、横向list 综合体 Item
 */
public class TopTabTopPicHorizonListItem extends SimpleItem<TopTabTopPicHorizonListModel>
        implements ItemListProvider, ItemCallback, TitleTipShower {
    /**
     * Multiplier for the global position: tab index times this plus the index inside that tab's
     * list, so tab 2, item 5 gives 2000005. This stays unambiguous only while each tab's list has
     * fewer than 1000000 entries.
     */
    public static final int BIG_NUMBER = 1000000;

    public static String TAG = "TopTabTopPicHorizonListItem";
    /**
     * Holder cached on the first bindView and reused by every later method; until then it is null,
     * which the update methods check for.
     */
    public ViewHolder viewHolder;
    /**
     * One indicator model per entry of the model's item list, in the same order, so indicator
     * index equals tab index. Stays null when the model, its data or its item list is missing.
     */
    public List<DetailsTopTabIndicatorModel> indicatorModels;

    public TopTabTopPicHorizonListItem(TopTabTopPicHorizonListModel model) {
        super(model);
        // Runs before any view exists, so the starting tab is already in the model when bindView
        // first shows content.
        parseTabContentAndStyle();
    }

    @Override
    public int getViewType() {
        return 119;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_top_tab_top_pic_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        return null;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List diff) {
        // Only the first holder passed in is stored; later calls keep using that one.
        if (viewHolder == null) {
            viewHolder = (ViewHolder) holder;
        }
        bindRichTitle();
        bindIndicator();
        bindContent();
        // Shows the tab that owns the playing video (currOptionTabPos), which is not necessarily
        // the tab last tapped.
        setupCurrShowTabContent(mModel.currOptionTabPos);
    }

    private void bindRichTitle() {
        viewHolder.richTitleView.bindTitleItem(mModel.mOriginData.title, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title posts the whole model as an event, then reports the click to
                // the event collector.
                ListModelEvent.postListModel(mModel);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    private void bindContent() {
        // Clearing first stops a rebind from adding a second set of lists. Children are added in
        // item-list order, so child i is always tab i, which every lookup by tab position relies
        // on.
        viewHolder.containerView.removeAllViews();
        Context context = viewHolder.containerView.getContext();
        if (null != mModel.mOriginData.itemList) {
            for (int i = 0; i < mModel.mOriginData.itemList.size(); i++) {
                final int currItemPos = i;
                VideoNavigationItem videoNavigationItem = mModel.mOriginData.itemList.get(i);
                LazyTopPicHorizonRecyclerView lazyTopPicHorizonRecyclerView =
                        generateHorizontalRecyclerView(context, currItemPos, videoNavigationItem);
                viewHolder.containerView.addView(lazyTopPicHorizonRecyclerView);
            }
        }
    }

    private LazyTopPicHorizonRecyclerView generateHorizontalRecyclerView(Context context,
                                                                         final int currItemPos,
                                                                         VideoNavigationItem item) {
        LazyTopPicHorizonRecyclerView rv = new LazyTopPicHorizonRecyclerView(context);
        rv.setInitialDataAndListener(item, mModel.provider, new VideoDataListener() {
            @Override
            public void onVideoDataResult(VideoData videoData, int playingRecyclerViewPos) {
                // A video result makes this tab the one holding playback and records the position
                // inside it, so a later bind and resolveIndex start from here.
                mModel.currOptionTabPos = currItemPos;
                mModel.playingRecyclerViewPos = playingRecyclerViewPos;
                // 全局位置
                int playingViewPager2Pos = currItemPos * BIG_NUMBER + playingRecyclerViewPos;
                VideoListEvent.postVideoEvent(videoData, mModel, getPos(),
                        playingViewPager2Pos);
            }
        });
        return rv;
    }

    private void parseTabContentAndStyle() {
        if (null != mModel && null != mModel.mOriginData && null != mModel.mOriginData.itemList) {
            indicatorModels = new ArrayList<>();
            for (int i = 0; i < mModel.mOriginData.itemList.size(); i++) {
                final VideoNavigationItem videoNavigationItem = mModel.mOriginData.itemList.get(i);
                // If several entries are flagged as selected, the last one wins. Entries with a
                // null navigationItem are never selected but still get an indicator model.
                if (null != videoNavigationItem.navigationItem && videoNavigationItem.navigationItem.selected) {
                    mModel.currOptionTabPos = i;
                    mModel.currShowingTabPos = i;
                }
                indicatorModels.add(new DetailsTopTabIndicatorModel(videoNavigationItem.navigationItem,
                        videoNavigationItem.impression));
            }
            // Falls back to the first tab only when no entry was selected and currShowingTabPos
            // still holds a negative value from the model.
            if (mModel.currShowingTabPos < 0) {
                mModel.currOptionTabPos = 0;
                mModel.currShowingTabPos = 0;
            }
        }
    }

    @Override
    public void findChildAndShowCompletedTitleTip() {
        // Acts only on the visible tab's list; an out-of-range position finds no child and does
        // nothing.
        LazyTopPicHorizonRecyclerView view = findChildCurrentShowing(mModel.currShowingTabPos);
        if (null != view) {
            view.findChildAndShowCompletedTitleTip();
        }
    }

    private void bindIndicator() {
        if (null == indicatorModels || indicatorModels.size() == 0) {
            hiddenIndicator();
            return;
        }
        // A single tab hides the row unless the data explicitly allows navigation; with two or
        // more tabs the row is always built.
        if (indicatorModels.size() == 1 && !mModel.mOriginData.canShowNav) {
            hiddenIndicator();
            return;
        }
        CenterLayoutManager layoutManager = new CenterLayoutManager(viewHolder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewHolder.indicatorRecyclerView.setLayoutManager(layoutManager);
        // Turning off item animations avoids animated flicker when updateSelectIndicator refreshes
        // every indicator at once.
        viewHolder.indicatorRecyclerView.setItemAnimator(null);
        // A new adapter is built on each bind, replacing any earlier one that
        // updateSelectIndicator could have used.
        viewHolder.indicatorAdapter = new SimpleAdapter(viewHolder.indicatorRecyclerView, new SectionedItemList());
        viewHolder.indicatorAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
                // The clicked adapter position is used directly as the tab index, which holds
                // because indicator models were added in item-list order.
                setupCurrShowTabPos(position);
            }
        });
        viewHolder.indicatorAdapter
                .getDataBuilder()
                .clearContent();
        viewHolder.indicatorAdapter
                .getDataBuilder()
                .appendContentModels(indicatorModels);
        viewHolder.indicatorRecyclerView.setAdapter(viewHolder.indicatorAdapter);
    }

    private void hiddenIndicator() {
        viewHolder.indicatorRecyclerView.setVisibility(View.GONE);
    }

    // region 重要动作 S

    private void setupCurrShowTabPos(int currShowingTabPos) {
        // 如果tab没有切换 不需要响应事件
        if (currShowingTabPos == mModel.currShowingTabPos) {
            // Tapping the tab that is already shown does nothing, so the row is not refreshed and
            // the list is not scrolled again.
            return;
        }
        mModel.currShowingTabPos = currShowingTabPos;
        setupCurrShowTabContent(currShowingTabPos);
    }

    private void setupCurrShowTabContent(int currShowingTabPos) {
        // Indicator and content are updated together so the selected tab and the visible list
        // always match.
        updateSelectIndicator(currShowingTabPos);
        updateShowingContentView(currShowingTabPos);
    }

    private void updateSelectIndicator(int tabPos) {
        if (null == viewHolder ||
                null == viewHolder.indicatorAdapter ||
                null == viewHolder.indicatorAdapter.getDataBuilder()) {
            return;
        }
        // Every item is reselected here, so an out-of-range tabPos leaves no indicator selected.
        ArrayList<SimpleItem> models = viewHolder.indicatorAdapter.getDataBuilder().getContentItems();
        if (null == models || models.size() == 0) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            models.get(i).setSelected(i == tabPos);
        }
        // A full refresh is used because the old and the new selection both change.
        viewHolder.indicatorAdapter.notifyDataSetChanged();
        RecyclerHelper.scrollToCenter(viewHolder.indicatorRecyclerView, tabPos, 100);
    }

    private void updateShowingContentView(int tabPos) {
        if (null == viewHolder || null == viewHolder.containerView || tabPos < 0) {
            return;
        }
        int totalNum = viewHolder.containerView.getChildCount();
        // Out-of-range positions return before any visibility change, so the previously visible
        // list stays shown.
        if (tabPos >= totalNum) {
            return;
        }
        for (int i = 0; i < totalNum; i++) {
            viewHolder.containerView.getChildAt(i).setVisibility(i == tabPos ? View.VISIBLE : View.GONE);
        }

        LazyTopPicHorizonRecyclerView lazyTopPicHorizonRecyclerView = (LazyTopPicHorizonRecyclerView) viewHolder.containerView.getChildAt(tabPos);
        // After the switch, the newly visible list scrolls to its current play item.
        lazyTopPicHorizonRecyclerView.scrollToCurrentPlayItem();
    }

    private LazyTopPicHorizonRecyclerView findChildCurrentShowing(int currShowingTabPos) {
        if (null == viewHolder || null == viewHolder.containerView) {
            return null;
        }
        int totalNum = viewHolder.containerView.getChildCount();
        // Returns null for -1, which lets a failed dataKey lookup pass straight through without a
        // separate check.
        if (currShowingTabPos < 0 || currShowingTabPos >= totalNum) {
            return null;
        }
        return (LazyTopPicHorizonRecyclerView) viewHolder.containerView.getChildAt(currShowingTabPos);
    }

    // 按dataKey查找tab的index，找不到返回-1
    private int findTabPosByDataKey(String dataKey) {
        if (null != mModel && null != mModel.mOriginData && null != mModel.mOriginData.itemList) {
            int i = 0;
            // Returns the first match; TextUtils.equals also treats two nulls as equal, so a null
            // key matches an entry whose dataKey is null.
            for (VideoNavigationItem videoNavigationItem : mModel.mOriginData.itemList) {
                if (TextUtils.equals(dataKey, videoNavigationItem.dataKey)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    @Override
    public int resolveIndex(String vid) {
        int newPos = -1;
        if (null == viewHolder || null == viewHolder.containerView) {
            return newPos;
        }

        // 通知每个子tab内的横向滑动list去resolve vid，
        // 返回当前选中tab的全局坐标 (子列表的index * BIG_NUMBER + 子列表内的index)
        int totalNum = viewHolder.containerView.getChildCount();
        int pagerIndex;
        // Every tab's list selects and scrolls to the vid, but only the tab holding playback
        // supplies the result.
        for (int i = 0; i < totalNum; i++) {
            LazyTopPicHorizonRecyclerView rv = (LazyTopPicHorizonRecyclerView) viewHolder.containerView.getChildAt(i);
            pagerIndex = rv.selectItemByVid(vid);
            rv.scrollToItem(pagerIndex);
            if (i == mModel.currOptionTabPos) {
                // Example: currOptionTabPos 1 and pagerIndex 3 give 1000003. If currOptionTabPos
                // has no matching child, newPos stays -1.
                newPos = i * BIG_NUMBER + pagerIndex;
            }
        }
        // The same global index is passed to setSubPos before being returned.
        setSubPos(newPos);
        return newPos;
    }
    // endregion 重要动作 E

    public void onTabPosChanged(NamedCount event) {
        // The event's count is taken as a tab index and goes through the same path as a tap,
        // including the no-change check.
        setupCurrShowTabPos(event.count);
    }

    @Override
    public void onItemSelected(PagedVideoList event) {
        // The event's name is matched against each tab's dataKey; when nothing matches, the lookup
        // gets -1 and no list is updated.
        LazyTopPicHorizonRecyclerView rv = findChildCurrentShowing(findTabPosByDataKey(event.name));
        if (null != rv) {
            rv.onSyncVideoData(event);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout containerView;

        public ModelRichTitleView richTitleView;
        public ImpressionRecyclerView indicatorRecyclerView;

        /**
         * Created in bindIndicator rather than here, so it stays null while the indicator row is
         * hidden.
         */
        public SimpleAdapter indicatorAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            richTitleView = itemView.findViewById(R.id.rich_title_view);
            indicatorRecyclerView = itemView.findViewById(R.id.indicator_recycler_view);
            containerView = itemView.findViewById(R.id.recycler_view_container);
        }
    }

}
