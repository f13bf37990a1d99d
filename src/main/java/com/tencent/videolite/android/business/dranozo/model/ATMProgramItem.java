/*
 * Renders one program row of a RecyclerView list from an ATMProgramModel. The holder looks up the
 * row's views once, and bindView fills them from the model's origin data and its playing flag.
 * Each bind also attaches exposure reporting, with an element id and params, to the row container.
 * It sends clicks on the container and on the status area to the item's click listener. The last
 * bound holder is kept in a field so refreshEntranceContent can later rewrite the status text
 * without a full rebind.
 */
package com.tencent.videolite.android.business.dranozo.model;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMProgramItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AppHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;
import n.z.h0.a.v2.report.ReportCenter;
import org.jetbrains.annotations.NotNull;

public class ATMProgramItem extends SimpleItem<ATMProgramModel> {
    /**
     * Set on every bindView and null before the first one; because RecyclerView reuses holders, it
     * may by then belong to a row showing another item.
     */
    public ATMProgramHolder holder;

    public ATMProgramItem(ATMProgramModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ATMProgramHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ATMProgramHolder itemHolder = (ATMProgramHolder) holder;
        this.holder = itemHolder;
        ONAATMProgramItem data = mModel.mOriginData;
        // A null origin hides the whole container and returns before any view, listener or report
        // param is touched, so those keep what an earlier bind on this holder set.
        if (data == null) {
            UIHelper.setViewVisibility(itemHolder.container, View.GONE);
            return;
        } else {
            UIHelper.setViewVisibility(itemHolder.container, View.VISIBLE);
        }
        ArrayList<Decor> labels = data.labels;
        if (labels != null && !Utils.isEmpty(labels)) {
            UIHelper.setViewVisibility(itemHolder.mlvMatchIcon, View.VISIBLE);
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(data.labels);
            itemHolder.mlvMatchIcon.setLabelAttr(markLabels, AppUIUtils.dip2px(16.0F), ImageView.ScaleType.MATRIX, true);
        } else {
            UIHelper.setViewVisibility(itemHolder.mlvMatchIcon, View.GONE);
        }
        if (isFirst()) {
            // INVISIBLE rather than GONE, so the divider keeps its space in the layout on the
            // first row too.
            UIHelper.setViewVisibility(itemHolder.divider, View.INVISIBLE);
        } else {
            UIHelper.setViewVisibility(itemHolder.divider, View.VISIBLE);
        }
        if (data.leftInfo != null) {
            ONAViewHelper.bindTextInfo(itemHolder.tvTime, data.leftInfo.time);
            // The time text gets the oswald_regular font, loaded from resources on each bind.
            Typeface font1 = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular);
            itemHolder.tvTime.setTypeface(font1);
        } else {
            UIHelper.setViewVisibility(itemHolder.tvTime, View.GONE);
        }
        // Content is bound only when a title with non-empty text exists; otherwise the view turns
        // INVISIBLE and still takes its space.
        if (data.centerInfo != null && data.centerInfo.title != null && !TextUtils.isEmpty(data.centerInfo.title.text)) {
            ONAViewHelper.bindTextInfo(itemHolder.tvContent, data.centerInfo.title);
        } else {
            UIHelper.setViewVisibility(itemHolder.tvContent, View.INVISIBLE);
        }
        // The status area shows only with non-empty entrance text, set here as plain text, while
        // refreshEntranceContent binds the whole content object through ONAViewHelper.
        if (data.entranceInfo != null && data.entranceInfo.content != null && !TextUtils.isEmpty(data.entranceInfo.content.text)) {
            UIHelper.setViewVisibility(itemHolder.rlStatus, View.VISIBLE);
            itemHolder.tvStatus.setText(data.entranceInfo.content.text);
        } else {
            UIHelper.setViewVisibility(itemHolder.rlStatus, View.INVISIBLE);
        }
        // A playing row with status 1 gets the color_FFE8E9 background and the status text; any
        // other status gets white and the live icon. Either way, time and content turn
        // color_d7000f. A row that isn't playing is white, shows the status text, hides the live
        // icon and uses c1 text.
        if (mModel.isPlaying()) {
            if (data.status == 1) {
                itemHolder.container.setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.color_FFE8E9));
                UIHelper.setViewVisibility(itemHolder.liveStatus, View.GONE);
                UIHelper.setViewVisibility(itemHolder.tvStatus, View.VISIBLE);
            } else {
                itemHolder.container.setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.white));
                UIHelper.setViewVisibility(itemHolder.liveStatus, View.VISIBLE);
                UIHelper.setViewVisibility(itemHolder.tvStatus, View.GONE);
            }

            itemHolder.tvTime.setTextColor(itemHolder.itemView.getResources().getColor(R.color.color_d7000f));
            itemHolder.tvContent.setTextColor(itemHolder.itemView.getResources().getColor(R.color.color_d7000f));
        } else {
            itemHolder.container.setBackgroundColor(itemHolder.itemView.getResources().getColor(R.color.white));
            UIHelper.setViewVisibility(itemHolder.liveStatus, View.GONE);
            UIHelper.setViewVisibility(itemHolder.tvStatus, View.VISIBLE);
            itemHolder.tvTime.setTextColor(itemHolder.itemView.getResources().getColor(R.color.c1));
            itemHolder.tvContent.setTextColor(itemHolder.itemView.getResources().getColor(R.color.c1));
        }

        // tab_name and tab_id are added only when non-null, the other keys always. is_selected is
        // 1 for the playing row and 0 otherwise. So a playing row whose model has a null tabName
        // reports is_selected 1 and no tab_name key.
        Map<String, Object> param = new HashMap<>();
        if (mModel.tabName != null) {
            param.put("tab_name", mModel.tabName);
        }
        if (mModel.tabId != null) {
            param.put("tab_id", mModel.tabId);
        }
        param.put("item_id", data.id);
        param.put("item_type", "epgid");
        param.put("status", data.status);
        param.put("related_content_type", data.relatedContentType);
        param.put("liveid", data.liveID);
        param.put("is_selected", mModel.isPlaying() ? 1 : 0);

        // Exposure, element id and params all go on the container, the same view that takes the
        // click listener below.
        ReportCenter.getReportProvider().bindExposure((itemHolder.container));
        ReportCenter.getReportProvider().setElementId((itemHolder.container), "schedule_item");
        ReportCenter.getReportProvider().setElementParams((itemHolder.container), param);
        itemHolder.container.setOnClickListener(getOnItemClickListener());
        // The container and the status area share one listener, so a tap on either is handled the
        // same way.
        itemHolder.rlStatus.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_atm_program;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.ATM_PROGRAM;
    }

    @Override
    public Object getImpression() {
        return super.getImpression();
    }

    /**
     * Finds each child view once per holder, so repeated binds reuse the references without new
     * lookups.
     */
    public static class ATMProgramHolder extends RecyclerView.ViewHolder {
        public View container;
        public MarkLabelView mlvMatchIcon;
        public TextView tvTime;
        public TextView tvContent;
        public RelativeLayout rlStatus;
        public TextView tvStatus;
        public LiveIconView liveStatus;
        public View divider;

        public ATMProgramHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            mlvMatchIcon = itemView.findViewById(R.id.mlv_match_icon);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            rlStatus = itemView.findViewById(R.id.rl_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
            liveStatus = itemView.findViewById(R.id.live_status);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    // Rebinds the entrance text on the last bound holder.
    public void refreshEntranceContent() {
        // Does nothing until a bind has set holder, and skips when the origin data or its entrance
        // info is null. Unlike bindView, it leaves rlStatus visibility as it is.
        if (holder != null && holder.tvStatus != null) {
            if (mModel.mOriginData != null && mModel.mOriginData.entranceInfo != null)
                ONAViewHelper.bindTextInfo(holder.tvStatus, mModel.mOriginData.entranceInfo.content);
        }
    }
}
