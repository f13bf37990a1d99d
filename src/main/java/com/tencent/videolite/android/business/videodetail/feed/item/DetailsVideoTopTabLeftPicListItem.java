/*
 * Renders a feed card with a rich title, a horizontal tab indicator and a frame that stacks one
 * list view per navigation item, showing only the list of the selected tab. The constructor turns
 * the item list into indicator models and settles the starting tab. Each full bind rebuilds the
 * title, the indicator and the child lists, then applies the model's current tab. A bind that
 * carries action payloads only refreshes the existing child lists. Row clicks and playback lookups
 * share one position code, tab index times SUB_POS_MULTIPLIER plus row index, and the item keeps
 * its tab state in selectedTabPos and the model's currOptionTabPos.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsTopTabIndicatorModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopTabLeftPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.view.ItemTopTabLeftPicRecyclerView;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopTabLeftPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;
import java.util.List;

import app.videodetail.holder.ListModelEvent;
import app.videodetail.holder.VideoListEvent;
import app.videodetail.item.ItemCallback;
import app.videodetail.model.PagedVideoList;
import app.feed.model.ActionPayload;
import app.feed.model.ItemListProvider;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class DetailsVideoTopTabLeftPicListItem extends SimpleItem<DetailsVideoTopTabLeftPicListModel> implements ItemListProvider, ItemCallback {

    public static final String TAG = "DetailsVideoTopTabLeftPicListItem";
    public ViewHolder viewHolder;
    /**
     * Starts at -1, is set by initIndicatorData to the starting tab, and then follows indicator
     * clicks so that a second click on the same tab is ignored.
     */
    public int selectedTabPos;
    /**
     * Stays null when the model has no item list, which makes bindIndicator hide the indicator.
     */
    public List<DetailsTopTabIndicatorModel> indicatorModels;
    /**
     * Packs a tab index and a row index into one int, for example tab 2, row 5 becomes 2000005;
     * the code can be split apart again only while row indices stay below this value.
     */
    public static final int SUB_POS_MULTIPLIER = 1000000;

    public DetailsVideoTopTabLeftPicListItem(@NonNull DetailsVideoTopTabLeftPicListModel model) {
        super(model);
        selectedTabPos = -1;
        initIndicatorData();
    }

    @Override
    public int getViewType() {
        return 116;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_video_top_tab_left_pic_list;
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (viewHolder == null) {
            viewHolder = (ViewHolder) holder;
        }
        // 处理局部刷新,对剧集数据进行全局刷新
        final List<?> actions = ActionPayload.filterByType(position, payloads);
        // When the payload holds actions, the children are only told to redraw from their current
        // data, so tab selection and child views survive a partial refresh.
        if (!actions.isEmpty()) {
            for (int i = 0, count = viewHolder.containerView.getChildCount(); i < count; i++) {
                ItemTopTabLeftPicRecyclerView childView = (ItemTopTabLeftPicRecyclerView) viewHolder.containerView.getChildAt(i);
                childView.getAdapter().notifyDataSetChanged();
            }
            return;
        }

        bindRichTitle();
        bindIndicator();
        bindItemViews();
        // Applies the model's tab after the children exist, because updateItemVisibility does
        // nothing when the frame has fewer children than the position.
        selectTab(mModel.currOptionTabPos);
    }

    @Override
    public void onItemSelected(PagedVideoList model) {
        // A name that matches no dataKey yields -1, getItemViewAt then returns null, and the
        // update is dropped.
        int subPos = indexOfDataKey(model.name);
        final ItemTopTabLeftPicRecyclerView item = getItemViewAt(subPos);
        if (item != null) {
            item.notifyVideoDataListChange(model);
        }
    }

    /**
     * 在各子视图中高亮正在播放的剧集，返回当前选项卡对应的子位置
     */
    @Override
    public int resolveIndex(String dataKey) {
        // Every child highlights the playing video, but only the child at currOptionTabPos sets
        // the result; with tab 1 and row 3 it is 1000003, and it stays -1 if no child sits at that
        // index or the holder is not bound yet.
        int playedPos = -1;
        if (viewHolder != null && viewHolder.containerView != null) {
            for (int i = 0, size = viewHolder.containerView.getChildCount(); i < size; i++) {
                ItemTopTabLeftPicRecyclerView item = (ItemTopTabLeftPicRecyclerView) viewHolder.containerView.getChildAt(i);
                int pos = item.highlightPlayingVideo(dataKey);
                if (i == mModel.currOptionTabPos) {
                    playedPos = i * SUB_POS_MULTIPLIER + pos;
                }
            }
            setSubPos(playedPos);
        }
        return playedPos;
    }

    private ItemTopTabLeftPicRecyclerView createItemView(int pos, VideoNavigationItem item) {
        // Inflated with attachToRoot false because bindItemViews adds each view to the frame
        // itself, in list order.
        ItemTopTabLeftPicRecyclerView view = (ItemTopTabLeftPicRecyclerView) LayoutInflater.from(viewHolder.containerView.getContext())
                .inflate(R.layout.item_impression_recycler_view, viewHolder.containerView, false);
        view.setData(mModel.provider, mModel.mOriginData.title, pos, item);
        view.setOnRecyclerViewItemClick(new ItemTopTabLeftPicRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int currOptionTabPos, int playingRecyclerViewPos, VideoData data) {
                // The tab and row are stored on the model before the event is posted, so a later
                // full bind reopens the tab that was clicked.
                mModel.currOptionTabPos = currOptionTabPos;
                mModel.playingRecyclerViewPos = playingRecyclerViewPos;
                VideoListEvent.postVideoEvent(data, mModel, getPos(), (currOptionTabPos * SUB_POS_MULTIPLIER) + playingRecyclerViewPos);
            }
        });
        return view;
    }

    private ItemTopTabLeftPicRecyclerView getItemViewAt(int at) {
        if (viewHolder != null && viewHolder.containerView != null) {
            int count = viewHolder.containerView.getChildCount();
            if (at >= 0 && at < count) {
                return (ItemTopTabLeftPicRecyclerView) viewHolder.containerView.getChildAt(at);
            }
        }
        return null;
    }

    /**
     * Returns the index of the first item whose dataKey equals the name, which is also the index
     * of its child view because bindItemViews adds children in list order.
     */
    private int indexOfDataKey(String name) {
        if (mModel != null && mModel.mOriginData != null
                && mModel.mOriginData.itemList != null) {
            int pos = 0;
            for (VideoNavigationItem item : mModel.mOriginData.itemList) {
                if (TextUtils.equals(name, item.dataKey)) {
                    return pos;
                }
                pos++;
            }
        }
        return -1;
    }

    private void bindIndicator() {
        // 没有选项卡的情况下，不添加指示器
        if (indicatorModels == null || indicatorModels.size() == 0) {
            viewHolder.indicatorRecyclerView.setVisibility(View.GONE);
            return;
        }
        if (indicatorModels.size() == 1 && !mModel.mOriginData.canShowNav) {
            // 如果只有一个选项卡，不允许展示选项卡时，就隐藏指示器
            viewHolder.indicatorRecyclerView.setVisibility(View.GONE);
            return;
        }
        Context context = viewHolder.itemView.getContext();
        CenterLayoutManager layoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.indicatorRecyclerView.setLayoutManager(layoutManager);
        viewHolder.indicatorRecyclerView.setItemAnimator(null);
        // Each bind creates a new adapter on a fresh empty list, then fills it with the same
        // indicator models built in the constructor.
        viewHolder.indicatorAdapter = new SimpleAdapter(viewHolder.indicatorRecyclerView, new SectionedItemList());
        viewHolder.indicatorAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(@Nullable RecyclerView.ViewHolder holder, int position, int subPos) {
                if (position == selectedTabPos) {
                    // 防止重复点击
                    return;
                }
                // The click sets selectedTabPos and shows the tab, but does not write
                // currOptionTabPos; only a row click writes that value.
                selectedTabPos = position;
                selectTab(position);
            }
        });
        viewHolder.indicatorAdapter.getDataBuilder().clearContent();
        viewHolder.indicatorAdapter.getDataBuilder().appendContentModels(indicatorModels);
        viewHolder.indicatorRecyclerView.setAdapter(viewHolder.indicatorAdapter);
    }

    private void bindItemViews() {
        // Clearing first keeps exactly one child per list item on rebinds, so child index equals
        // tab index for selectTab, getItemViewAt and resolveIndex.
        viewHolder.containerView.removeAllViews();
        int i = 0;
        if (mModel.mOriginData.itemList != null) {
            for (; i < mModel.mOriginData.itemList.size(); i++) {
                ItemTopTabLeftPicRecyclerView view = createItemView(i, mModel.mOriginData.itemList.get(i));
                viewHolder.containerView.addView(view);
            }
        }
    }

    private void bindRichTitle() {
        viewHolder.richTitleView.bindTitleItem(mModel.mOriginData.title, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A title click posts the whole list model as an event and also reports the click
                // to the EventCollector.
                ListModelEvent.postListModel(mModel);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * 在初始化时，同步获取选项卡指示器的数据
     */
    private void initIndicatorData() {
        // Without an item list, indicatorModels stays null and selectedTabPos stays -1.
        if (mModel == null || mModel.mOriginData == null
                || mModel.mOriginData.itemList == null) {
            return;
        }

        indicatorModels = new ArrayList<>();
        int optionTabPos = 0;
        for (VideoNavigationItem item : mModel.mOriginData.itemList) {
            if (item.navigationItem != null && item.navigationItem.selected) {
                // #1-初始化状态，记录啊选中的选项卡，保存selectedTabPos，和currentOptionTabPos
                selectedTabPos = optionTabPos;
                mModel.currOptionTabPos = optionTabPos;
            }
            DetailsTopTabIndicatorModel model = new DetailsTopTabIndicatorModel(
                    item.navigationItem,
                    item.impression
            );
            indicatorModels.add(model);
            optionTabPos++;
        }
        // #1.1处理异常情况，如果没有值的话，就把第一个选项卡当作选中的选项卡
        if (selectedTabPos == -1) {
            selectedTabPos = 0;
            mModel.currOptionTabPos = 0;
        }
    }

    /**
     * Indicator highlighting and child visibility are updated together so the visible list always
     * matches the highlighted tab.
     */
    private void selectTab(int pos) {
        updateIndicatorSelection(pos);
        updateItemVisibility(pos);
    }

    /**
     * 更新指示器的选中状态
     */
    private void updateIndicatorSelection(int pos) {
        if (viewHolder.indicatorAdapter == null
                || viewHolder.indicatorAdapter.getDataBuilder() == null) {
            return;
        }
        ArrayList<SimpleItem> models = viewHolder.indicatorAdapter.getDataBuilder().getContentItems();
        if (models == null || models.size() == 0) {
            return;
        }
        for (int i = 0; i < models.size(); i++) {
            SimpleItem item = models.get(i);
            // Exactly one indicator is marked selected when pos is in range; a position past the
            // end leaves every indicator unselected.
            boolean selected = i == pos;
            item.setSelected(selected);
        }
        viewHolder.indicatorAdapter.notifyDataSetChanged();
    }

    /**
     * 更新子视图的显示与隐藏
     */
    private void updateItemVisibility(int pos) {
        int count = viewHolder.containerView.getChildCount();
        // An out-of-range position leaves every child's visibility as it was instead of hiding
        // them all.
        if (pos < 0 || pos >= count) {
            return;
        }
        // 逐个遍历child进行visible处理
        for (int i = 0; i < count; i++) {
            View child = viewHolder.containerView.getChildAt(i);
            child.setVisibility(i == pos ? View.VISIBLE : View.GONE);
        }
        final ItemTopTabLeftPicRecyclerView item = (ItemTopTabLeftPicRecyclerView) viewHolder.containerView.getChildAt(pos);
        // Only the list that became visible is asked to show itself; the hidden ones are not
        // notified.
        item.show();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ModelRichTitleView richTitleView;
        public ImpressionRecyclerView indicatorRecyclerView;
        public FrameLayout containerView;

        public SimpleAdapter indicatorAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            richTitleView = itemView.findViewById(R.id.rich_title_view);
            indicatorRecyclerView = itemView.findViewById(R.id.indicator_recycler_view);
            containerView = itemView.findViewById(R.id.recycler_view_container);
            // The enter button from the shared layout is always hidden for this card.
            itemView.findViewById(R.id.enter_btn).setVisibility(View.GONE);
        }

    }
}
