/*
 * Shows a tappable guide row with a title, an optional price line and a subtitle taken from a
 * PosterInfo, and sends analytics events for it. Construction inflates view_jump_vip into this
 * layout and caches the three text views. setData fills them and shows the row only when the first
 * line has text. It shows the price only when the second line has text, and reports an "imp" event
 * in that case. A tap reports "clck", dispatches the poster's action and notifies EventCollector.
 * Both events go through report, which wraps the pay item's id and type with page context into the
 * map handed to MTAReport.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;

public class JumpVipView extends LinearLayout {

    public TextView titleView;
    public TextView priceView;
    public TextView subTitleView;

    public JumpVipView(Context context) {
        super(context);
        // When PatchRedirectCenter returns a redirector for this class and method index, the call
        // is handed to it and the local body is skipped. Here that means initView never runs and
        // the text view fields stay null. Every method in this class follows the same pattern.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4592, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public JumpVipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4592, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public JumpVipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4592, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4592, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so the
        // returned view is this and the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_jump_vip, this);
        titleView = (TextView) view.findViewById(R.id.title);
        priceView = (TextView) view.findViewById(R.id.price);
        subTitleView = (TextView) view.findViewById(R.id.sub_title);
    }

    public void setData(final PosterInfo posterInfo, final SinglePayData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4592, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, posterInfo, data);
            return;
        }
        // Without a first line nothing is bound, no listener is installed and the view keeps its
        // earlier content and visibility.
        if (posterInfo == null || posterInfo.firstLine == null) {
            return;
        }
        // Visibility follows the first line only: empty or null title text hides the whole row,
        // even when the price or subtitle lines have text.
        UIHelper.setViewVisibility(this, TextUtils.isEmpty(posterInfo.firstLine.text) ? View.GONE : View.VISIBLE);
        ONAViewHelper.bindTextInfo(titleView, posterInfo.firstLine);
        if (posterInfo.secondLine != null && !TextUtils.isEmpty(posterInfo.secondLine.text)) {
            UIHelper.setViewVisibility(priceView, View.VISIBLE);
            priceView.setText(posterInfo.secondLine.text);
            // The impression is sent only when a price is shown, so a row without a price produces
            // no "imp" event. report reads data.itemId and data.itemType, so data must be non-null
            // here.
            report("imp", data);
        } else {
            UIHelper.setViewVisibility(priceView, View.GONE);
        }
        ONAViewHelper.bindTextInfo(subTitleView, posterInfo.thirdLine);

        // Each setData call installs a new listener that replaces the previous one and captures
        // this call's posterInfo and data.
        setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4591, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, JumpVipView.this, data, posterInfo);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4591, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, view);
                    return;
                }
                // Order on tap: report the click, then route through posterInfo.action, then let
                // EventCollector record the click.
                report("clck", data);

                ActionUtils.dispatchAction(getContext(), posterInfo.action);
                EventCollector.getInstance().onViewClicked(view);
            }
        });

    }

    private void report(String eventCode, final SinglePayData data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4592, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, eventCode, data);
            return;
        }
        // Builds properties as the common params plus "udf_kv". "udf_kv" holds eid
        // "pay_view_vip_guide", item_id, item_type and cur_pg. cur_pg carries pgid, pg_stp and a
        // nested ref_pg with the previous page id. The depth and current page id are turned into
        // strings; the previous page id is stored as returned.
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_id", data.itemId);
        params.put("item_type", data.itemType);
        Map<String, Object> properties = new HashMap<>();
        Map<String, Object> propertiesUDF = new HashMap<>();
        propertiesUDF.put("eid", "pay_view_vip_guide");
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
        propertiesUDF.put("cur_pg", cur_pg);
        propertiesUDF.putAll(params);
        properties.put("udf_kv", propertiesUDF);
        // Common params are merged after "udf_kv" is put, so a common param with the same key
        // would replace it.
        properties.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eventCode, properties, "");
    }
}
