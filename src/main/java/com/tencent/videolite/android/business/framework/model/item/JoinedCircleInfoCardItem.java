/*
 * Shows a card of joined circles as one feed item: when the model's itemList has entries the
 * horizontal scroll view is shown, otherwise the empty-data view, and the chosen view is handed
 * the whole model to draw. The ViewHolder finds both child views once, and each bind switches
 * between them.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.JoinCircleItemEmptyDataView;
import com.tencent.videolite.android.business.framework.model.view.JoinCircleItemHorScrollView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAJoinedCircleInfoCardItem;

import java.util.List;

import app.feed.model.SimpleItem;

public class JoinedCircleInfoCardItem extends SimpleItem<ONAJoinedCircleInfoCardItem> {
    public JoinedCircleInfoCardItem(ONAJoinedCircleInfoCardItem data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_circle_scroll;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createHolder always builds this class's ViewHolder for the layout
        // returned by getLayoutId.
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null list and an empty list both lead to the empty-data view.
        if (mModel.itemList != null && !mModel.itemList.isEmpty()) {
            displayHorScrollView(viewHolder);
        } else {
            displayEmptyDataView(viewHolder);
        }
    }

    /**
     * Returns a fixed literal. RecyclerView reuses holders only among items that return the same
     * view type.
     */
    @Override
    public int getViewType() {
        return 88;
    }

    /**
     * Both views are set on every bind because a recycled holder may still show the other state
     * from its last item.
     */
    private void displayEmptyDataView(ViewHolder holder) {
        UIHelper.setViewVisibility(holder.joinCircleItemHorScrollView, View.GONE);
        UIHelper.setViewVisibility(holder.joinCircleItemEmptyDataView, View.VISIBLE);
        holder.joinCircleItemEmptyDataView.refreshData(mModel);
    }

    private void displayHorScrollView(ViewHolder holder) {
        UIHelper.setViewVisibility(holder.joinCircleItemEmptyDataView, View.GONE);
        UIHelper.setViewVisibility(holder.joinCircleItemHorScrollView, View.VISIBLE);
        holder.joinCircleItemHorScrollView.refreshData(mModel);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public JoinCircleItemHorScrollView joinCircleItemHorScrollView;
        public JoinCircleItemEmptyDataView joinCircleItemEmptyDataView;

        public ViewHolder(View itemView) {
            super(itemView);
            joinCircleItemHorScrollView = itemView.findViewById(R.id.joinCircleItemHorScrollView);
            joinCircleItemEmptyDataView = itemView.findViewById(R.id.joinCircleItemEmptyDataView);
        }
    }
}
