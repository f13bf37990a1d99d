/*
 * Binds one tab in a strip of date tabs from its MomentFeedTabModel. It shows the server item's
 * name and viceName, and marks the selected tab with color_d7000f and bold text. It sets margins
 * by the item's position in the list and attaches exposure report data to the clickable container.
 * MomentIndicatorHolder caches the three views that bindView writes to.
 */
package com.tencent.videolite.android.business.dranozo.model;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import org.jetbrains.annotations.NotNull;

/**
 * 指示器条目
 */
public class MomentFeedTabItem extends SimpleItem<MomentFeedTabModel> {

    /**
     * Left margin of the first item and right margin of the last, so the strip is inset by 16dp at
     * both ends.
     */
    public static final int EDGE_MARGIN = AppUIUtils.dip2px(16.0F);   //距离两边空出的边距
    public static final int ITEM_SPACING = AppUIUtils.dip2px(28.0F);  //指示器之间的间隔


    public MomentFeedTabItem(MomentFeedTabModel momentFeedTabModel) {
        super(momentFeedTabModel);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        MomentIndicatorHolder holder = (MomentIndicatorHolder) viewHolder;
        // The selected tab gets color_d7000f and bold on both texts; the others get c1 and normal
        // weight.
        boolean isChecked = mModel.isSelected;
        ONAViewHelper.bindTextInfo(holder.tvName, mModel.mOriginData.name);
        ONAViewHelper.bindTextInfo(holder.tvTime, mModel.mOriginData.viceName);
        holder.tvName.setTextColor(
                holder.tvName.getContext().getResources().getColor(isChecked ? R.color.color_d7000f : R.color.c1));
        holder.tvTime.setTextColor(
                holder.tvTime.getContext().getResources().getColor(isChecked ? R.color.color_d7000f : R.color.c1));
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the width follows the text.
        UIHelper.setLayoutSize(viewHolder.itemView, -2, -100);
        // With three tabs, the first gets 16dp left and 28dp right, the middle gets 0 and 28dp,
        // and the last gets 0 and 16dp. A single tab gets 16dp on both sides.
        UIHelper.setMargins(viewHolder.itemView, getLeftMargin(), -100, isLast() ? EDGE_MARGIN : ITEM_SPACING, -100);
        holder.tvName.setTypeface(null, isChecked ? Typeface.BOLD : Typeface.NORMAL);
        holder.tvTime.setTypeface(null, isChecked ? Typeface.BOLD : Typeface.NORMAL);
        // The click listener comes from SimpleItem and goes on the container, the same view that
        // carries the report data.
        holder.container.setOnClickListener(getOnItemClickListener());
        Map<String, String> params = new HashMap<>();
        // tab_id is added only together with tab_name; when tabName is null, an empty map is still
        // passed.
        if (mModel.tabName != null) {
            params.put("tab_name", mModel.tabName);
            params.put("tab_id", mModel.tabId);
        }
        ReportCenter.getReportProvider().bindExposure(holder.container);
        ReportCenter.getReportProvider().setElementId(holder.container, "column_change_date");
        ReportCenter.getReportProvider().setElementParams(holder.container, params);
    }

    private int getLeftMargin() {
        return isFirst() ? EDGE_MARGIN : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new MomentIndicatorHolder(view);
    }

    @Override
    public Object getImpression() {
        return super.getImpression();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_moment_feed_tab;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.MOMENT_FEED_TAB;
    }

    /**
     * Views are looked up once per holder, so bindView only writes to them.
     */
    public static class MomentIndicatorHolder extends RecyclerView.ViewHolder {

        public View     container;
        public TextView tvName;
        public TextView tvTime;

        public MomentIndicatorHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
