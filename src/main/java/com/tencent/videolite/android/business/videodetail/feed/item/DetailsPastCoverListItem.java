/*
 * Renders a feed card with an optional title row, an optional expand button and a nested vertical
 * list of past covers. A full bind sets up the title, builds the inner adapter from the first
 * showNum covers, wires a click listener that posts the cover's action to EventBus, then scrolls
 * the inner list to the highlighted cover. A bind with action payloads skips all of that and only
 * forwards change notifications to the inner adapter. The coverItems field is filled during a full
 * bind and is what getItems exposes.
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
import com.tencent.videolite.android.business.videodetail.feed.model.CoverDataLeftPicModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsPastCoverListModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;

import java.util.ArrayList;
import java.util.List;

import app.player.videoinfo.ActionPosition;
import app.videodetail.holder.CoverListHolders;
import app.impression.report.ImpressionHelper;
import app.feed.model.ActionPayload;
import app.feed.model.ItemListProvider;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/*
 * 样式=67，旧期-封面列表-封面左标题右
 * */
public class DetailsPastCoverListItem extends SimpleItem<DetailsPastCoverListModel> implements ItemListProvider {
    /**
     * Content items of the inner list, set by buildCoverItems and again in findHighlightIndex; it
     * stays null until a full bind reaches buildCoverItems.
     */
    public ArrayList<SimpleItem> coverItems;

    public DetailsPastCoverListItem(DetailsPastCoverListModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_spot_light_list;
    }

    @Override
    public int getViewType() {
        // Same style number 67 as the class comment.
        return 67;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A non-empty result means a partial refresh, so the inner list is not rebuilt.
        List<ActionPayload> actionPayloads = ActionPayload.filterByType(position, payloads);
        if (!actionPayloads.isEmpty()) {
            //here we should handle NOTIFY_ITEM_CHANGED.
            for (ActionPayload actionPayload : actionPayloads) {
                // The first payload item is read as the inner row index, falling back to 0; for
                // example a payload holding 3 calls notifyItemChanged(3) with a new payload of (3,
                // 0).
                int index = actionPayload.getItem(0) == null ? 0 : (int) actionPayload.getItem(0);
                ActionPayload innerActionPayload = ActionPayload.create(index, 0);
                viewHolder.recyclerView.getAdapter().notifyItemChanged(index, innerActionPayload);
            }
        } else {
            bindTitle(viewHolder);
            //recyclerView
            Context context = viewHolder.itemView.getContext();
            // A new vertical LinearLayoutManager is set on every full bind, and scrollToHighlight
            // relies on it by casting getLayoutManager() to LinearLayoutManager.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // With no covers the list is hidden and the method returns early, so the expand view,
            // adapter and highlight keep their previous state.
            if (CollectionUtils.size(mModel.mOriginData.coverList) == 0) {
                UIHelper.setViewVisibility(viewHolder.recyclerView, View.GONE);
                return;
            } else {
                UIHelper.setViewVisibility(viewHolder.recyclerView, View.VISIBLE);
            }

            //expend
            if (mModel.mOriginData.showMore) {
                UIHelper.setViewVisibility(viewHolder.expendView, View.VISIBLE);

                // Reporting id and params are attached to the expand view only when it is shown.
                ReportCenter.getReportProvider().setElementId(viewHolder.expendView, mModel.mOriginData.impression.reportKey);
                ReportCenter.getReportProvider().setElementParams(viewHolder.expendView, ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));

            } else {
                UIHelper.setViewVisibility(viewHolder.expendView, View.GONE);
            }

            SectionedItemList dataBuilder = buildCoverItems();
            // Each full bind creates a new adapter over freshly built items, replacing any earlier
            // one.
            SimpleAdapter adapter = new SimpleAdapter(viewHolder.recyclerView, dataBuilder);
            viewHolder.recyclerView.setAdapter(adapter);
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int viewType) {
                    // Inner positions match coverList indexes because buildCoverItems copies
                    // covers in order from index 0; positions past the list end are ignored.
                    if (mModel.mOriginData.coverList != null && mModel.mOriginData.coverList.size() > position) {
                        CoverData coverData = mModel.mOriginData.coverList.get(position);
                        EventBus.getDefault().post(new ActionPosition(coverData.poster.poster.action, TVDetailsCoverListItemModel.TYPE_NEW_PAST));
                    }

                }
            });

            // Must follow setAdapter, since findHighlightIndex reads the items from the adapter.
            scrollToHighlight(viewHolder);
        }
    }

    private void scrollToHighlight(ViewHolder holder) {
        int width = UIHelper.getScreenMinSide(holder.itemView.getContext());
        int realWidth = width - UIHelper.getDimensionPixelSizeById(R.dimen.d40);
        int itemPadding = realWidth / 2;
        // Example: if the screen's short side is 1080 px and d40 is 40 px, realWidth is 1040,
        // itemPadding 520 and leftSpace (1080 - 520) / 2 = 280.
        int leftSpace = (width - itemPadding) / 2;
        int highlightIndex = findHighlightIndex(holder);
        if (highlightIndex == -1) {
            return;
        }
        int visibleIndex = ((LinearLayoutManager) holder.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // No scroll is done when the highlighted row is already the first visible one.
        if (visibleIndex == highlightIndex) {
            return;
        }
        ((LinearLayoutManager) holder.recyclerView.getLayoutManager()).scrollToPositionWithOffset(highlightIndex, leftSpace);
    }

    /**
     * Marks each cover item as selected or not as a side effect and returns the index of the last
     * item whose cid matches the model's highlight cid, or -1 if none match or no adapter or items
     * exist.
     */
    private int findHighlightIndex(ViewHolder holder) {
        SimpleAdapter adapter = (SimpleAdapter) holder.recyclerView.getAdapter();
        if (adapter == null) {
            return -1;
        }
        SectionedItemList itemList = adapter.getDataBuilder();
        if (itemList == null) {
            return -1;
        }
        coverItems = adapter.getDataBuilder().getContentItems();
        int highlightIndex = -1;
        int index = 0;
        // The index counts every content item, not only cover items, so it stays a valid adapter
        // position.
        for (SimpleItem item : itemList.getContentItems()) {
            if (item.getViewType() == ItemViewTypes.COVER_DATA_LEFT_PIC) {
                CoverDataLeftPicModel model = (CoverDataLeftPicModel) ((CoverDataLeftPicItem) item).getModel();
                CoverData coverData = model.mOriginData;
                if (coverData.cid.equals(mModel.getHighlightCid())) {
                    item.setSelected(true);
                    highlightIndex = index;
                } else {
                    item.setSelected(false);
                }
            }
            index++;
        }
        return highlightIndex;
    }

    @Override
    public ArrayList<SimpleItem> getItems() {
        return coverItems;
    }

    /**
     * A null title hides the whole title row; otherwise tapping the row posts a PastCoverHolder
     * event carrying this model and reports the click to EventCollector.
     */
    private void bindTitle(ViewHolder holder) {
        if (mModel.mOriginData.title == null) {
            UIHelper.setViewVisibility(holder.titleLL, View.GONE);
        } else {
            UIHelper.setViewVisibility(holder.titleLL, View.VISIBLE);
            ONAViewHelper.bindTextInfo(holder.titleTV, mModel.mOriginData.title.leftTitleInfo);

            holder.titleLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CoverListHolders.PastCoverHolder(mModel));
                    EventCollector.getInstance().onViewClicked(v);
                }
            });
        }
    }

    /**
     * Copies at most showNum covers from the start of coverList; for example 10 covers with
     * showNum 3 gives items for indexes 0 to 2, and a showNum of 0 or less gives an empty list.
     */
    private SectionedItemList buildCoverItems() {
        SectionedItemList itemList = new SectionedItemList();
        List coverDataLeftPicModels = new ArrayList<>();
        for (int i = 0; i < mModel.mOriginData.coverList.size(); i++) {
            if (i >= mModel.mOriginData.showNum) {
                break;
            }
            coverDataLeftPicModels.add(new CoverDataLeftPicModel(mModel.mOriginData.coverList.get(i)));
        }
        itemList.appendContentModels(coverDataLeftPicModels);
        coverItems = itemList.getContentItems();
        return itemList;
    }

    /**
     * Finds the inner list, expand button and title views by id in the
     * item_details_spot_light_list layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImpressionRecyclerView recyclerView;
        public TextView expendView;
        public TextView titleTV;
        public LinearLayout titleLL;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.inner_vertical_recycler_view);
            expendView = itemView.findViewById(R.id.expend_view);
            titleTV = itemView.findViewById(R.id.details_title_tv);
            titleLL = itemView.findViewById(R.id.details_title_ll);
        }
    }
}
