/*
 * Renders one tab of a top navigation strip from the NavigationItem in the model's mOriginData.
 * Selection is copied from that NavigationItem once, in the constructor, and bindView reads it to
 * choose the label color. Clicks go to the listener supplied by the base item. The bound holder is
 * kept in a field that the private bind helpers depend on, so they must run only after bindView
 * sets it.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsTopTabIndicatorModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavigationItem;

import java.util.HashMap;
import java.util.List;

import app.impression.report.ImpressionHelper;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class DetailsTopTabIndicatorItem extends SimpleItem<DetailsTopTabIndicatorModel> {
    public DetailsTopTabIndicatorItem(DetailsTopTabIndicatorModel model) {
        super(model);
        // Initial selection comes from the data flag. Later setSelected calls override it and show
        // on the next bind.
        this.setSelected(((NavigationItem) model.mOriginData).selected);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> holder) {
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder simpleViewHolder, int position, List payloads) {
        holder = (ViewHolder) simpleViewHolder;
        // Stops before binding when the cast holder or its root view is null.
        if (holder == null || holder.itemView == null) return;
        bindTabText();
        holder.itemView.setOnClickListener(getOnItemClickListener());
        bindImpression();
    }

    public ViewHolder holder;

    private void bindTabText() {
        Context context = holder.itemView.getContext();
        if (context == null) return;
        holder.splendidTypeTV.setText(((NavigationItem)this.mModel.mOriginData).title);
        // Selected and unselected tabs use two different color resources, so a selection change
        // shows only after a rebind.
        if (this.isSelected()) {
            holder.splendidTypeTV.setTextColor(context.getResources().getColor(R.color.cb1));
        } else {
            holder.splendidTypeTV.setTextColor(context.getResources().getColor(R.color.color_731D1B28));
        }
    }

    /**
     * Sets the report element id and params only when a navigation impression exists. Any
     * exception from reporting is swallowed, so it never interrupts binding.
     */
    private void bindImpression() {
        try {
            if (mModel.mNavImpression != null) {
                ReportCenter.getReportProvider().setElementId(holder.itemView, mModel.mNavImpression.reportKey);
                ReportCenter.getReportProvider().setElementParams(holder.itemView,
                        ImpressionHelper.parseReportParams(mModel.mNavImpression.reportParams));
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Supplies no impression object of its own; this tab's reporting is attached to the view by
     * bindImpression instead.
     */
    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.details_top_tab_indicator_item;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TOP_TAB_INDICATOR;
    }

    /**
     * Holds the tab label and the root layout found in the tab item layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView splendidTypeTV;
        public LinearLayout itemRootView;

        public ViewHolder(View itemRootView) {
            super(itemRootView);
            splendidTypeTV = itemRootView.findViewById(R.id.splendid_type_text);
            this.itemRootView = itemRootView.findViewById(R.id.item_root_view);
        }
    }
}
