/*
 * Binds one entry of a list to a round head image with a name label, marks the entry its model
 * flags as selected, and sends impression and click reports. The list asks the item for its view
 * type and layout and builds a ViewHolder that looks up the child views once. It then calls
 * bindView, which fills those views, sets margins from the item's first or last position, installs
 * a click listener and sends an "imp" report. A click forwards to the item click listener and then
 * reports "clck" through dispatchReport, which uses the same reportEvent builder. Every method
 * first asks PatchRedirectCenter for a redirector and, if one exists, lets it handle the call.
 */
package com.tencent.videolite.android.business.videodetail.portrait.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.portrait.model.NavPortraitModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.gesture.TextViewHelper;

public class NavPortraitItem extends SimpleItem<NavPortraitModel> {
    public NavPortraitItem(NavPortraitModel data) {
        super(data);
        // The redirector is called, but construction does not return early, so super(data) has
        // already stored the model either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5651, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public int getViewType() {
        // When PatchRedirectCenter returns a redirector for this class id and method index, its
        // result is returned and the default below is skipped; every method here follows this
        // shape.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5651, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.NAV_PORTRAIT;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5651, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.nav_portrait_layout;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5651, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5651, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Binding stops quietly when the model or its nav item is missing, so the views keep
        // whatever a recycled holder last showed.
        if (holder == null || mModel == null || mModel.getNavItem() == null) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;


        // Shows a transparent placeholder while loading and a default head icon on error, and
        // crops the image to a circle.
        ImageRequestBuilder2.create().setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.icon_video_portrait_head, ImageView.ScaleType.FIT_XY)
                .loadString(vh.ivHead, mModel.getNavItem().headUrl)
                .setCircleCrop()
                .execute();

        // Clips the head container to rounded corners of 23dp, the same radius the selected stroke
        // drawable's name refers to.
        UIHelper.setRoundRectOutline(vh.flHead, AppUIUtils.dip2px(23));

        // The name is reset to empty when absent, so a recycled holder never shows the previous
        // entry's name.
        if (mModel.getNavItem().name != null && !TextUtils.isEmpty(mModel.getNavItem().name.text)) {
            vh.tvName.setText(mModel.getNavItem().name.text);
        } else {
            vh.tvName.setText("");
        }

        // Selected entries get about 90% opaque white bold text (alpha E6), a stroke foreground
        // and a visible marker; the others get about 45% opaque white (alpha 73), normal weight,
        // no foreground and a hidden marker.
        if (mModel.isSelect()) {
            vh.tvName.setTextColor(Color.parseColor("#E6ffffff"));
            TextViewHelper.setBoldStyle(vh.tvName, true);
            vh.flHead.setForeground(ContextCompat.getDrawable(vh.flHead.getContext(), R.drawable.bg_nav_portrait_stroke_radius23));
            vh.vSelect.setVisibility(View.VISIBLE);
        } else {
            vh.tvName.setTextColor(Color.parseColor("#73ffffff"));
            TextViewHelper.setBoldStyle(vh.tvName, false);
            vh.flHead.setForeground(null);
            vh.vSelect.setVisibility(View.GONE);
        }


        // The cast needs llItem to be the item's root view inside the RecyclerView, because only
        // then are its params RecyclerView.LayoutParams; the size is then fixed at 76dp by 102dp.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) vh.llItem.getLayoutParams();
        layoutParams.height = AppUIUtils.dip2px(102);
        layoutParams.width = AppUtils.dip2px(76);

        // For three items the margins come out as (left 16, right 8), (0, 8) and (0, 16) dp; a
        // single item that is both first and last gets 16dp on both sides.
        if (isFirst()) {
            layoutParams.leftMargin = AppUtils.dip2px(16);
        } else {
            layoutParams.leftMargin = AppUtils.dip2px(0);
        }

        if (isLast()) {
            layoutParams.rightMargin = AppUtils.dip2px(16);
        } else {
            layoutParams.rightMargin = AppUtils.dip2px(8);
        }

        vh.llItem.setLayoutParams(layoutParams);

        // A new listener replaces the old one on every bind, so it always reports through the item
        // currently bound to this holder.
        vh.llItem.setOnClickListener(new View.OnClickListener() {
            {
                // The redirector is consulted while the listener is built, but construction
                // continues either way.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5649, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, NavPortraitItem.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5649, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The item click listener runs first, then the "clck" report, then the view-click
                // notification to EventCollector.
                View.OnClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v);
                }
                // The first argument reaches MTAReport as the event id, and the second is stored
                // under the "eid" key inside "udf_kv".
                dispatchReport(NavPortraitItem.this, "clck", "more_highlights");
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // The impression report is sent on every bind, so rebinding the same entry reports it
        // again.
        reportEvent("imp", "more_highlights");
    }

    @Override
    public Object getImpression() {
        // Returns null unless a redirector supplies an impression object.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5651, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        return null;
    }

    /**
     * Builds a nested map of {udf_kv: params, ...common params} and sends it under the event id
     * given as the first argument.
     */
    private void reportEvent(String eid, String eventName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5651, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, eid, eventName);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eventName);
        params.put("owner_id", AccountManager.getInstance().getAccountId());
        if (mModel != null && mModel.getNavItem() != null && mModel.getNavItem().impression != null) {
            // The impression's report params are added after "eid" and "owner_id", so keys with
            // those names from the server replace the local values.
            params.putAll(ImpressionHelper.parseReportParamsAsObjects(mModel.getNavItem().impression.reportParams));
        }
        Map<String, Object> curPage = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        // Page depth is stored as a string by concatenating it to an empty string, while the page
        // ids are stored as returned.
        curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPage.put("pgid", ReportCenter.getCurPageId());
        params.put("cur_pg", curPage);
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv", params);
        // Common params are added after "udf_kv", so a common key with that name would replace the
        // event params.
        reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportUserEvent(eid, reportMap, "");
    }

    /**
     * Caches the child views of the nav layout so bindView does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout llItem;
        public FrameLayout flHead;
        public LiteImageView ivHead;
        public TextView tvName;
        public View vSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            // With a redirector the lookups below are skipped and every field stays null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5650, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            llItem = itemView.findViewById(R.id.ll_nav_portrait_item);
            flHead = itemView.findViewById(R.id.fl_nav_portrait_item_head);
            ivHead = itemView.findViewById(R.id.iv_nav_portrait_item_head);
            tvName = itemView.findViewById(R.id.tv_nav_portrait_item_name);
            vSelect = itemView.findViewById(R.id.v_nav_portrait_item_select);
        }
    }

    /**
     * Static entry that lets the anonymous click listener report through the item's private
     * reportEvent, passing eventName as that method's event id.
     */
    public static void dispatchReport(NavPortraitItem item, String eventName, String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5651, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, item, eventName, eid);
            return;
        }
        item.reportEvent(eventName, eid);
    }
}
