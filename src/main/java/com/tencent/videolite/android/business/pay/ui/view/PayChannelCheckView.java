/*
 * Shows two payment channel rows inflated from view_pay_channel_check and exposes the selected
 * row's channel value through getChannel. A click on either row marks that row selected and the
 * other unselected, copies the clicked row's channel into the shared channel field, and sends a
 * click report. setSinglePayData stores order data and then sends one impression report per row.
 * Both kinds of report are built by reportEvent from the stored singlePayData and orderResponse,
 * so item details appear in reports only after setSinglePayData has run. Every method first asks
 * PatchRedirectCenter for a redirector under id 4600 and its own index; if one is returned, the
 * call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderResponse;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class PayChannelCheckView extends LinearLayout implements View.OnClickListener {

    public PayChannelView wechatPayView;
    public PayChannelView aliPayView;
    /**
     * Channel value of the selected row, copied from PayChannelView.getChannel. It starts as the
     * wechat_pay row's value set in initView and changes only in onClick.
     */
    public int channel;
    /**
     * Order data used only to build report fields; both stay null until setSinglePayData runs.
     */
    public SinglePayData singlePayData;
    public SingleVipContentOrderResponse orderResponse;

    public PayChannelCheckView(Context context) {
        super(context);
        // When a redirector exists for this index, it receives the call and initView is not run
        // here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public PayChannelCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public PayChannelCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Inflating with this as root attaches the layout's rows directly to this LinearLayout, so
        // the lookups below find them on the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_channel_check, this);
        // Rounds the corners with a 6dp radius converted to pixels.
        UIHelper.setRoundRectOutline(view, AppUIUtils.dip2px(6.0F));
        wechatPayView = view.findViewById(R.id.wechat_pay);
        aliPayView = view.findViewById(R.id.ali_pay);
        wechatPayView.setOnClickListener(this);
        aliPayView.setOnClickListener(this);
        // The wechat_pay row starts selected and its channel becomes the default, so getChannel
        // returns it before any click.
        channel = wechatPayView.getChannel();
        wechatPayView.setSelectState(true);
    }

    /**
     * 设置两个支付渠道的图标边距
     *
     * @param offset dp值
     */
    public void setIconOffset(int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, offset);
            return;
        }
        // Each row receives the same dp offset; the null checks let this run even if a row field
        // was never assigned.
        if (wechatPayView != null) {
            wechatPayView.setIconOffset(offset);
        }
        if (aliPayView != null) {
            aliPayView.setIconOffset(offset);
        }
    }

    public int getChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return channel;
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, v);
            return;
        }
        // Branches on the view id, so a click on any other view changes no state but is still
        // passed to EventCollector below.
        if (v.getId() == R.id.wechat_pay) {
            wechatPayView.setSelectState(true);
            aliPayView.setSelectState(false);
            channel = wechatPayView.getChannel();

            // Click reports use action id clck with the chosen row's label as pay_channel.
            reportEvent("clck", "wechat");
        } else if (v.getId() == R.id.ali_pay) {
            wechatPayView.setSelectState(false);
            aliPayView.setSelectState(true);
            channel = aliPayView.getChannel();
            reportEvent("clck", "alipay");
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    public void setSinglePayData(SinglePayData singlePayData, SingleVipContentOrderResponse orderResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, singlePayData, orderResponse);
            return;
        }
        // The fields are stored before reporting because reportEvent reads them; calling this
        // again sends both impression reports again.
        this.singlePayData = singlePayData;
        this.orderResponse = orderResponse;
        reportEvent("imp", "wechat");
        reportEvent("imp", "alipay");
    }

    private void reportEvent(String actionId, String pay_channel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4600, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, actionId, pay_channel);
            return;
        }
        Map<String, Object> reportMap = new HashMap<>();

        // item_id and item_type are added only when singlePayData is set; when it is null they are
        // absent from the report.
        if (singlePayData != null) {
            reportMap.put("item_id", singlePayData.itemId);
            reportMap.put("item_type", singlePayData.itemType);
        }
        // This is 1 only when orderResponse exists and its pageType equals 2, otherwise 0; for
        // example, a null orderResponse gives 0.
        reportMap.put("is_bundle_pack", orderResponse != null && orderResponse.pageType == 2 ? 1 : 0);
        reportMap.put("pay_channel", pay_channel);

        Map<String,Object> root = new HashMap<>();
        Map<String,Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "pay_view_pay_channel");
        Map<String,Object> cur_pg = new HashMap<>();
        Map<String,Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        // Page depth and current page id are turned into strings by concatenating them with an
        // empty string.
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        udf_kv.put("cur_pg", cur_pg);
        // Report fields are merged after eid and cur_pg; their keys differ, so nothing is
        // overwritten.
        udf_kv.putAll(reportMap);
        root.put("udf_kv", udf_kv);
        // Common params are added last at the top level, so a clashing key would replace udf_kv.
        root.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(actionId, root, "");
    }
}
