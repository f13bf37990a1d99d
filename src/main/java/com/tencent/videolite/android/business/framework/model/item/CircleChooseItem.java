/*
 * Renders one selectable circle row in a RecyclerView list from a CircleChooseItemModel wrapping a
 * CircleItem, and sends an "imp" event for the row when its icon is shown. createHolder builds a
 * ViewHolder that looks up the row's views once. bindView then fills the icon, name, subtitle and
 * the choose/selected markers from the model on every bind. Selection and icon visibility live on
 * the model and are read only in bindView, so a change to them shows only after the row is bound
 * again. Each method first asks PatchRedirectCenter for a redirector under class number 2621 and
 * its own method index; when one is returned, the call goes to it and the body below is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.CircleItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class CircleChooseItem extends SimpleItem<CircleChooseItemModel> {
    public CircleChooseItem(CircleChooseItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2621, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2621, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // The holder resolves all six child views once here, so bindView can cast any holder it
        // receives for this view type to this class.
        return new CircleChooseItem.ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2621, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payload});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        // A missing model or CircleItem returns before any view is touched, so a recycled row
        // keeps what it showed when it was last bound.
        if (mModel == null || ((CircleItem) mModel.mOriginData) == null) {
            return;
        }
        // Both branches set every margin: a hidden icon gives the container a 16dp left margin and
        // zero bottom, and a shown icon adds a 16dp bottom margin. So a reused row never keeps the
        // other state's spacing.
        if (!((CircleChooseItemModel) mModel).isShowIcon()) {
            UIHelper.setViewVisibility(viewHolder.mCircleIcon, View.GONE);
            UIHelper.setMargins(viewHolder.mContainer, AppUIUtils.dip2px(16), 0, 0, 0);
        } else {
            UIHelper.setViewVisibility(viewHolder.mCircleIcon, View.VISIBLE);
            UIHelper.setMargins(viewHolder.mContainer, AppUIUtils.dip2px(16), 0, 0, AppUIUtils.dip2px(16));
        }
        // The icon image is requested even when the icon view is gone; loading and failure both
        // show bg_place_holder with FIT_XY, and corners are rounded by 6dp.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(viewHolder.mCircleIcon, ((CircleItem) mModel.mOriginData).icon)
                .setRoundedCorners(AppUIUtils.dip2px(6))
                .execute();
        viewHolder.mCircleName.setText(((CircleItem) mModel.mOriginData).name);
        // subTitle may be null or carry empty text; in either case the description line is hidden
        // so a reused row does not keep an older subtitle.
        if (((CircleItem) mModel.mOriginData).subTitle != null && !TextUtils.isEmpty(((CircleItem) mModel.mOriginData).subTitle.text)) {
            UIHelper.setViewVisibility(viewHolder.mCircleDes, View.VISIBLE);
            viewHolder.mCircleDes.setText(((CircleItem) mModel.mOriginData).subTitle.text);
        } else {
            UIHelper.setViewVisibility(viewHolder.mCircleDes, View.GONE);
        }
        // The whole container takes the item's shared listener, so a click anywhere on the row
        // goes through getOnItemClickListener().
        viewHolder.mContainer.setOnClickListener(getOnItemClickListener());
        // Exactly one marker is visible: a selected row shows mSelected and hides mChoose, and an
        // unselected row does the reverse.
        if (mModel.isSelect()) {
            UIHelper.setViewVisibility(viewHolder.mChoose, View.GONE);
            UIHelper.setViewVisibility(viewHolder.mSelected, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(viewHolder.mChoose, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.mSelected, View.GONE);
        }
        // The impression is sent on every bind of a row whose icon is shown, so a row that is
        // rebound reports again; rows with the icon hidden or without impression data report
        // nothing.
        if (((CircleChooseItemModel) mModel).isShowIcon()) {
            if (((CircleItem) mModel.mOriginData).impression != null) {
                reportData(((CircleItem) mModel.mOriginData).impression.reportKey, "imp", ((CircleItem) mModel.mOriginData).impression.reportParams);
            }
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2621, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_choose_circle;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2621, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.CIRCLE_CHOOSE;
    }

    /**
     * Builds the payload for one MTA event, with the item's params plus eid and page context under
     * udf_kv and the common params merged beside it. For example, with reportKey "k" and params
     * that don't parse, udf_kv becomes {eid: k, cur_pg: {ref_pg: {pgid: previous page id}, pg_stp:
     * depth as text, pgid: current page id as text}, vuserid: stored user id}.
     */
    private void reportData(String reportKey, String reportEventCode, String reportParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2621, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, reportKey, reportEventCode, reportParams);
            return;
        }
        Map map2;
        // reportParams is parsed twice: the first call only tests whether it parses, and the
        // second gives the map with object values. If it doesn't parse, an empty map is used so
        // eid and the page data are still sent.
        if (ImpressionHelper.parseReportParams(reportParams) != null) {
            map2 = ImpressionHelper.parseReportParamsAsObjects(reportParams);
        } else {
            map2 = new HashMap();
        }
        // These keys are written after the parsed params, so they replace any entry of the same
        // name that came from reportParams.
        map2.put("eid", reportKey);
        Map<String, Object> pgidMap = new HashMap<>();
        Map<String, String> prepg = new HashMap<>();
        prepg.put("pgid", ReportCenter.getPrePageId());
        pgidMap.put("ref_pg", prepg);
        pgidMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        pgidMap.put("pgid", ReportCenter.getCurPageId() + "");
        map2.put("cur_pg", pgidMap);
        map2.put("vuserid", KvConfig.userId.get());
        Map<String, Object> paramsOut = new HashMap<>();
        paramsOut.put("udf_kv", map2);
        // Common params are added after udf_kv, so a common key named udf_kv would replace the
        // item's payload.
        paramsOut.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(reportEventCode, paramsOut, "");
    }

    /**
     * Holds the six row views, found by id once per inflated row; the fields stay null when the
     * redirector takes over the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView mCircleIcon;
        public TextView mCircleName;
        public TextView mCircleDes;
        public TextView mChoose;
        public TextView mSelected;
        public ViewGroup mContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2620, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            mCircleIcon = itemView.findViewById(R.id.circle_icon);
            mCircleName = itemView.findViewById(R.id.circle_name);
            mCircleDes = itemView.findViewById(R.id.circle_des);
            mChoose = itemView.findViewById(R.id.choose);
            mSelected = itemView.findViewById(R.id.selected);
            mContainer = itemView.findViewById(R.id.container);
        }
    }
}
