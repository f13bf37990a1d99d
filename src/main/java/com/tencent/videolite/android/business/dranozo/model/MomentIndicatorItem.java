/*
 * Renders one tab of an indicator row in a RecyclerView, driven by a MomentIndicatorModel that
 * wraps an ONAATMTabItem. createHolder looks up the container, label and divider views from
 * item_moment_indicator. bindView then styles the tab as selected or not and sizes it either as an
 * equal share of the screen width or to its content. It also sets edge and gap margins from the
 * tab's position and tags the container for reporting. Methods defer to a PatchRedirectCenter
 * redirector when one is returned.
 */
package com.tencent.videolite.android.business.dranozo.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class MomentIndicatorItem extends SimpleItem<MomentIndicatorModel> {

    /**
     * Caches the three child views that bindView updates, so lookups happen once per holder.
     */
    public static class MomentIndicatorHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView channelTv;
        public View divider;

        public MomentIndicatorHolder(@NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4536, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
            channelTv = itemView.findViewById(R.id.channel_tv);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * These are pixel values. edgeMargin pads the outer side of the first and last tab, and
     * itemMargin is the gap after each non-last tab in content-width mode.
     */
    public static int edgeMargin;
    public static int itemMargin;

    static {
        // The margins are computed once at class load; when a redirector is returned, the else
        // branch is skipped and both stay 0 unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4537, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            edgeMargin = AppUIUtils.dip2px(16.0F);
            itemMargin = AppUIUtils.dip2px(20.0F);
        }
    }


    public MomentIndicatorItem(MomentIndicatorModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4537, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4537, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_moment_indicator;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4537, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.MOMENT_INDICATOR;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4537, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast only succeeds for holders built by createHolder.
        final MomentIndicatorHolder indicatorHolder = (MomentIndicatorHolder) holder;

        // A defaultTab of exactly 1 marks the tab as selected: its divider is shown and the label
        // uses color_d7000f instead of color_747884.
        final boolean isSeleced = mModel.mOriginData.defaultTab == 1;
        ONAViewHelper.bindTextInfo(indicatorHolder.channelTv, mModel.mOriginData.name);
        UIHelper.setViewVisibility(indicatorHolder.divider, isSeleced ? View.VISIBLE : View.GONE);
        indicatorHolder.channelTv.setTextColor(indicatorHolder.channelTv.getContext().getResources().getColor(isSeleced ? R.color.color_d7000f : R.color.color_747884));

        // If 16dp is 48px on a 1080px screen, contentWidth is 984, and with 4 tabs each averaged
        // tab is 246px wide. Adding the two 48px edge margins gives 48 + 4×246 + 48 = 1080. With 7
        // tabs, integer division gives 140 each, leaving 4px unused.
        int screenWidth = UIHelper.getContextScreenWidth(holder.itemView.getContext());
        final int contentMargin = AppUIUtils.dip2px(16.0F);
        final int contentWidth = screenWidth - contentMargin * 2;

        // Averaged mode divides by allIndicatorCount, so that count must be above zero whenever
        // useAverage is set. Tabs in that mode have no gap between them, only the outer edge
        // margins.
        if (mModel.useAverage) {
            UIHelper.setLayoutSize(holder.itemView, contentWidth / mModel.allIndicatorCount, -100);
            UIHelper.setMargins(holder.itemView, getLeftMargin(), -100, isLast() ? edgeMargin : 0, -100);
        } else {
            UIHelper.setLayoutSize(holder.itemView, -2, -100);
            // In content-width mode every tab except the last is followed by itemMargin, and the
            // last one is followed by edgeMargin instead.
            UIHelper.setMargins(holder.itemView, getLeftMargin(), -100, isLast() ? edgeMargin : itemMargin, -100);
        }

        indicatorHolder.container.setOnClickListener(getOnItemClickListener());

        // When the tab has no name, neither tab_name nor tab_id is added, so only the element id
        // is reported.
        Map<String, String> params = new HashMap<>();
        if (mModel.mOriginData.name != null) {
            params.put("tab_name", mModel.mOriginData.name.text);
            params.put("tab_id", mModel.mOriginData.id);
        }
        // The container gets an empty params map before its id and the real params are set, all on
        // the same view.
        ReportCenter.getReportProvider().setElementParams(indicatorHolder.container, new HashMap<String, Object>());
        ReportCenter.getReportProvider().setElementId(indicatorHolder.container, "sub_tab_bar");
        ReportCenter.getReportProvider().setElementParams(indicatorHolder.container, params);
    }

    private int getLeftMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4537, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // Only the first tab gets a left margin; it mirrors the right edge margin given to the
        // last tab.
        return isFirst() ? edgeMargin : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4537, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new MomentIndicatorHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4537, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // No tab-specific impression data is added; the base item's value is returned unchanged.
        return super.getImpression();
    }
}
