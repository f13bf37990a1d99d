/*
 * Displays one float-layer match card as a RecyclerView item and sends an impression report for it
 * each time it is bound. FloatLayerMatchListModel supplies the ONAFloatLayerMatchItem data and a
 * start-time locate listener. createHolder looks up the card view, and bindView hands both values
 * to that FloatLayerMatchItemView after sending the report. Every method first asks
 * PatchRedirectCenter for a redirector under class number 3700 (3699 for the holder) and a method
 * index; when one is returned, the call is forwarded to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFloatLayerMatchItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.tencent.videolite.android.business.framework.report.ReportParamsParser;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.reportapi.PageReportHelper;

/**
 * @Package com.tencent.videolite.android.business.framework.model.peltavio
 */
public class FloatLayerMatchListItem extends SimpleItem<FloatLayerMatchListModel> {
    /**
     * Tag for the verbose log written in bindView.
     */
    public static final String TAG = "FloatLayerMatchListItem";

    /**
     * Builds and sends an "imp" report from the card's impression data, and does nothing when
     * mCardImp is null. The card's reportParams, turned into a map by ReportParamsParser, get eid
     * "match_card_list" and the match status as "state". They are then nested under "udf_kv"
     * together with a "cur_pg" map that describes the current and referring pages.
     */
    private void reportBtn(Impression mCardImp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3700, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, mCardImp);
            return;
        }
        Map<String, Object> map;
        if (mCardImp != null) {
            map = ReportParamsParser.toMap(mCardImp.reportParams);
            map.put("eid", "match_card_list");
            // Reads the status from mModel, so this only makes sense for the same model whose
            // cardImp bindView passes in.
            map.put("state", mModel.mOriginData.status);
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, Object> ref_pg = new HashMap<>();
            ref_pg.put("pgid", PageReportHelper.getRefPgid());
            cur_pg.put("ref_pg", ref_pg);
            // The page step is stored as a string, so a step of 3 is reported as "3".
            cur_pg.put("pg_stp", PageReportHelper.getPgStp() + "");
            cur_pg.put("pgid", PageReportHelper.getPgid());

            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.putAll(map);
            udf_kv.put("cur_pg", cur_pg);

            Map<String, Object> params = new HashMap<>();
            params.put("udf_kv", udf_kv);
            // Common reporter parameters are copied in after udf_kv, so a common key also named
            // udf_kv would replace the nested map.
            params.putAll(PageReportHelper.getReporter().getCommonParams());
            PageReportHelper.getReporter().report("imp", params);
        }

    }

    /**
     * SimpleItem receives the model first, so a redirector that runs afterwards already sees it
     * set.
     */
    public FloatLayerMatchListItem(FloatLayerMatchListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3700, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Layout inflated for this card; ViewHolder expects it to hold a FloatLayerMatchItemView with
     * id container.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3700, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_match_float_layer_box;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3700, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    /**
     * Steps run in this order: log, send the impression report, then fill the card view and attach
     * the click listener. Because the report is sent from here, every rebind of the same item
     * reports again.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3700, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        FloatLayerMatchListItem.ViewHolder viewHolder = (FloatLayerMatchListItem.ViewHolder) holder;
        LogTools.logVerbose2(TAG, "bindView");
        reportBtn(mModel.mOriginData.cardImp);
        // The locate listener comes from the model's public field and is passed as null if the
        // owner never set it.
        viewHolder.container.setData(mModel.mOriginData, mModel.onLocateByStartTimeListener);
        // Clicks on the whole card go to the listener SimpleItem provides, not to one defined in
        // this class.
        viewHolder.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3700, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, this)).intValue();
        }
        return ItemViewTypes.FLOAT_LAYER_MATCH_LIST_VIEW_TYPE;
    }

    /**
     * Caches the FloatLayerMatchItemView that bindView fills.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FloatLayerMatchItemView container;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3699, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
            } else {
                // The view is looked up only when no redirector exists; otherwise the field stays
                // null unless the redirected code assigns it.
                container = itemView.findViewById(R.id.container);
            }
        }
    }
}
