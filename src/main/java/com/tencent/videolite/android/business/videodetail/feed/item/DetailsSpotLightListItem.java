/*
 * Renders a feed card with a title row, an inner vertical list of video entries and an optional
 * expand control, all read from the ONADetailsSpotlightListItem held in the model's mOriginData.
 * bindView either forwards change payloads to the inner adapter or does a full bind: title, layout
 * manager, expand view and reporting, then buildSpotlightData and a new SimpleAdapter. The bound
 * holder and the built items are kept in fields, so getItems and onItemSelected, which adds a page
 * of videos to the inner adapter, act on the latest bind. Taps on the title row or expand control
 * post the whole model, and taps on inner entries post the chosen video with this card's position.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsSpotLightListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoLeftPicModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsSpotlightListItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.impression.report.ImpressionHelper;
import app.videodetail.holder.ListModelEvent;
import app.videodetail.holder.VideoListEvent;
import app.videodetail.item.ItemCallback;
import app.videodetail.model.PagedVideoList;
import app.feed.model.ActionPayload;
import app.feed.model.ItemListProvider;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class DetailsSpotLightListItem extends SimpleItem<DetailsSpotLightListModel> implements ItemListProvider, ItemCallback, View.OnClickListener {
    public DetailsSpotLightListItem(DetailsSpotLightListModel model) {
        super(model);
    }

    /**
     * Wraps each VideoData in a VideoLeftPicModel, keeping input order. A null or empty input
     * returns the immutable Collections.emptyList, so callers must not add to the result.
     */
    private List<VideoLeftPicModel> buildLeftPicItems(List<VideoData> videoDataList) {
        List<VideoLeftPicModel> models;
        if (videoDataList != null && videoDataList.size() > 0) {
            models = new ArrayList<>();
            for (int i = 0; i < videoDataList.size(); i++) {
                VideoLeftPicModel videoLeftPicModel = new VideoLeftPicModel(videoDataList.get(i));
                models.add(videoLeftPicModel);
            }
            return models;
        }
        return Collections.emptyList();
    }

    /**
     * Takes at most showNum leading videos. With five videos and showNum 3, indices 0 to 2 are
     * added and the loop breaks at 3. A showNum of zero or less gives an empty list.
     */
    private SectionedItemList buildSpotlightData() {
        SectionedItemList tnSectionedList = new SectionedItemList();
        List<VideoLeftPicModel> tnModelItems = new ArrayList<>();
        for (int i = 0; i < ((ONADetailsSpotlightListItem) mModel.mOriginData).videoList.size(); i++) {
            if (i < ((ONADetailsSpotlightListItem) mModel.mOriginData).showNum) {
                VideoLeftPicModel videoLeftPicModel = new VideoLeftPicModel(((ONADetailsSpotlightListItem) mModel.mOriginData).videoList.get(i));
                tnModelItems.add(videoLeftPicModel);
            } else {
                break;
            }
        }
        tnSectionedList.appendContentModels(tnModelItems);
        // Side effect: stores the generated items so getItems returns the same instances the inner
        // adapter shows.
        items = tnSectionedList.getContentItems();

        // Mark the entry whose vid matches the highlighted one
        for (SimpleItem item : tnSectionedList.getContentItems()) {
            // Only DetailsVideoLeftPicItem entries are checked. Each one is set explicitly either
            // way, so exactly the entries whose vid equals the highlight vid end up selected.
            if (item instanceof DetailsVideoLeftPicItem) {
                if (((VideoData)((VideoLeftPicModel) ((DetailsVideoLeftPicItem) item).getModel()).mOriginData).vid.equals(
                        mModel.getHighlightVid()
                )) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }

        return tnSectionedList;
    }

    /**
     * Hides the title row when the data has no title. Otherwise it shows the row, binds its left
     * title text and routes its clicks to onClick, which posts the model.
     */
    private void bindTitle(ViewHolder holder) {
        if (((ONADetailsSpotlightListItem)mModel.mOriginData).title == null) {
            UIHelper.setViewVisibility(holder.titleLL, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(holder.titleLL, View.VISIBLE);
        ONAViewHelper.bindTextInfo(holder.titleTV,
                ((ONADetailsSpotlightListItem)mModel.mOriginData).title.leftTitleInfo);
        holder.titleLL.setOnClickListener(this);
    }

    /**
     * Last bound holder, read by onItemSelected. It is null until the first bind.
     */
    public ViewHolder holder;
    /**
     * Content items from the latest buildSpotlightData call, returned by getItems. It is null
     * before the first full bind that has videos.
     */
    public ArrayList<SimpleItem> items;

    @Override
    public void bindView(RecyclerView.ViewHolder simpleViewHolder, int position, List payloads) {
        ViewHolder holder = (ViewHolder) simpleViewHolder;
        this.holder = holder;
        // Payloads of matching type mean a partial update. Each carries the inner index to refresh
        // as its first item (0 when absent), and it is re-sent as a new payload for that index.
        // For example, item 4 becomes notifyItemChanged(4, ActionPayload.create(4, 0)). The full
        // rebind is then skipped.
        List<ActionPayload> payloadsByType = ActionPayload.filterByType(position, payloads);
        if (!payloadsByType.isEmpty()) {
            for (ActionPayload payload : payloadsByType) {
                int payload2 = payload.getItem(0) == null ? 0 : (int) payload.getItem(0);
                ActionPayload actionPayload = ActionPayload.create(payload2, 0);
                holder.recyclerView.getAdapter().notifyItemChanged(payload2, actionPayload);
            }
            return;
        }

        bindTitle(holder);

        Context context = holder.itemView.getContext();
        // A new vertical LinearLayoutManager replaces any earlier one on each full bind.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // With no videos, the inner list is hidden and the method returns before the expand view,
        // the adapter and items are touched, so items keeps its previous value.
        if (CollectionUtils.size(((ONADetailsSpotlightListItem) mModel.mOriginData).videoList) == 0) {
            UIHelper.setViewVisibility(holder.recyclerView, View.GONE);
            return;
        } else {
            UIHelper.setViewVisibility(holder.recyclerView, View.VISIBLE);
        }
        // showMore controls the expand view. When shown, it gets the impression report key and
        // parsed params. When hidden, its listener is cleared so a reused view cannot post the
        // model.
        if (((ONADetailsSpotlightListItem) mModel.mOriginData).showMore) {
            UIHelper.setViewVisibility(holder.expendView, View.VISIBLE);
            ReportCenter.getReportProvider().setElementId(holder.expendView, ((ONADetailsSpotlightListItem) mModel.mOriginData).impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(holder.expendView,
                    ImpressionHelper.parseReportParams(
                    ((ONADetailsSpotlightListItem) mModel.mOriginData).impression.reportParams));
            holder.expendView.setOnClickListener(this);
        } else {
            UIHelper.setViewVisibility(holder.expendView, View.GONE);
            holder.expendView.setOnClickListener(null);
        }
        SectionedItemList cnSectionedList = buildSpotlightData();

        // A new adapter is built over the fresh list on each full bind. Its click listener looks
        // up the tapped item by adapter position.
        SimpleAdapter adapter = new SimpleAdapter(holder.recyclerView, cnSectionedList);
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
                SimpleItem item = adapter.getDataBuilder().getItem(position);
                if (item instanceof DetailsVideoLeftPicItem) {
                    // Posts the tapped video together with this card's model, this card's feed
                    // position and the inner position that was tapped.
                    VideoListEvent.postVideoEvent(((VideoLeftPicModel) ((DetailsVideoLeftPicItem) item).getModel()).mOriginData,
                            (BaseVideoListModel) DetailsSpotLightListItem.modelOf(DetailsSpotLightListItem.this),
                            DetailsSpotLightListItem.this.getPos(), position);
                }
            }
        });
    }

    /**
     * Static accessor that lets the anonymous click listener reach this item's mModel.
     */
    public static Object modelOf(DetailsSpotLightListItem item) {
        return item.mModel;
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_spot_light_list;
    }

    @Override
    public int getViewType() {
        return 66;
    }

    @Override
    public void onClick(View v) {
        // Only the title row and the expand control post the model. Every click routed here,
        // including others, is still passed to EventCollector.
        if (v.getId() == R.id.details_title_ll || v.getId() == R.id.expend_view) {
            ListModelEvent.postListModel((BaseVideoListModel) mModel);
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Adds a page of videos to the last bound card's inner list and does nothing if there is no
     * holder, list or adapter yet. When total equals 1002, the entries are appended after the
     * current count and reported as an inserted range; with 10 items and 5 new ones, the range
     * starts at 10 with length 5. Any other total inserts them at the top. Both paths end with a
     * full data-set refresh.
     */
    @Override
    public void onItemSelected(PagedVideoList list) {
        if (holder == null) return;
        if (holder.recyclerView == null) return;
        SimpleAdapter adapter = (SimpleAdapter) holder.recyclerView.getAdapter();
        if (adapter == null)
            return;
        List<VideoLeftPicModel> videoDataList = buildLeftPicItems(list.videos);
        if (list.total == 1002) {
            int size = adapter.getItemCount();
            adapter.getDataBuilder().appendContentModels(videoDataList);
            adapter.notifyItemRangeInserted(size, videoDataList.size());
        } else {
            adapter.getDataBuilder().insertContentModels(0, videoDataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int resolveIndex(String videoId) {
        return 0;
    }

    /**
     * Looks up the inner list, the expand control and the title views once per holder from the
     * item layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImpressionRecyclerView recyclerView;
        public TextView expendView;
        public TextView titleTV;
        public LinearLayout titleLL;

        public ViewHolder(@NonNull View itemRootView) {
            super(itemRootView);
            recyclerView = itemRootView.findViewById(R.id.inner_vertical_recycler_view);
            expendView = itemRootView.findViewById(R.id.expend_view);
            titleTV = itemRootView.findViewById(R.id.details_title_tv);
            titleLL = itemRootView.findViewById(R.id.details_title_ll);
        }
    }
}
