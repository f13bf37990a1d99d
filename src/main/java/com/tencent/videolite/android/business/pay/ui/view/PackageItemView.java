/*
 * One selectable price package tile inside a package list. Construction inflates
 * view_package_item, caches the container, title and price views, starts unselected and makes the
 * tile its own click listener. setData stores the price item, binds title and price, sizes the
 * tile for a one- or two-column row and reports an "imp" event. A tap hands the stored position to
 * the OnSelectedListener and reports "clck". The highlight sits on llPackage and is changed only
 * through setSelectedView by the owner, not by the tap itself.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.PriceItem;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class PackageItemView extends RelativeLayout implements View.OnClickListener {

    public LinearLayout llPackage;
    public PriceTextView priceView;
    public TextView titleView;
    /**
     * Index in the owner's list, set by setData and passed back on tap so the owner knows which
     * tile was chosen.
     */
    public int position;

    public OnSelectedListener selectedListener;
    /**
     * Read by report, so setData with a non-null item must run before any impression or click is
     * reported.
     */
    public PriceItem priceItem;
    public String itemId;
    public String itemType;

    /**
     * Implemented by the list that owns the tiles; it decides which tile gets highlighted.
     */
    public interface OnSelectedListener {
        void onPackageSelected(int position);
    }

    public PackageItemView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public PackageItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet);
            return;
        }
        initView(context);
    }

    public PackageItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_package_item, this);
        llPackage = (LinearLayout) view.findViewById(R.id.ll_package);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        priceView = (PriceTextView) view.findViewById(R.id.tv_price);
        // Tiles start unselected; the owner turns the highlight on after setData.
        llPackage.setSelected(false);
        // Listening on the tile itself means onClick receives this for taps on the tile that no
        // child consumes.
        setOnClickListener(this);
    }

    public void setSelectedListener(OnSelectedListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, listener);
            return;
        }
        this.selectedListener = listener;
    }

    public void setSelectedView(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isSelected);
            return;
        }
        // Only the inner container carries the selected state, so state-dependent drawables there
        // react, while the tile's own state is unchanged.
        llPackage.setSelected(isSelected);
    }

    public void setData(PriceItem priceItem, String itemId, String itemType, int position, int itemCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, priceItem, itemId, itemType, Integer.valueOf(position), Integer.valueOf(itemCount));
            return;
        }
        // A null item leaves the stored fields and views untouched and skips the impression.
        if (priceItem == null) {
            return;
        }
        this.position = position;
        this.priceItem = priceItem;
        this.itemId = itemId;
        this.itemType = itemType;
        ONAViewHelper.bindTextInfo(titleView, priceItem.title);
        priceView.setPrice(priceItem.price);
        // Widths for one tile versus several. Example: a 1080px screen at 3px per dp gives one
        // tile 1080 − 96 = 984px. With several tiles each gets (1080 − 132) / 2 = 474px. Two tiles
        // plus the 36px gap below total 984px, the same as a single tile.
        if (itemCount == 1) {
            UIHelper.setLayoutSize(llPackage, AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(32.0F), -100);
        } else {
            UIHelper.setLayoutSize(llPackage, (AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(44.0F)) / 2, -100);
            // Only tiles after the first get the 12dp left gap, so the first tile sits flush with
            // the row's start.
            if (position != 0) {
                UIHelper.setMargins(llPackage, AppUIUtils.dip2px(12.0F), 0, 0, 0);
            }
        }

        // One impression per setData call, so binding the same tile again reports again.
        report("imp");
    }

    private void report(String eventCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, eventCode);
            return;
        }
        // item_id comes from priceItem.itemId, not the itemId field. item_type comes from the
        // itemType field, and bundel_pack_selection from priceItem.itemType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_id", priceItem.itemId);
        params.put("item_type", itemType);
        params.put("bundel_pack_selection", priceItem.itemType);
        Map<String, Object> properties = new HashMap<>();
        Map<String, Object> propertiesUDF = new HashMap<>();
        propertiesUDF.put("eid", "pay_view_bundel_pack_selection");
        propertiesUDF.putAll(params);
        // "udf_kv" is added to properties before cur_pg is put into it. Because the same map
        // object is stored, cur_pg still ends up inside the reported "udf_kv".
        properties.put("udf_kv", propertiesUDF);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
        propertiesUDF.put("cur_pg", cur_pg);
        properties.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(eventCode, properties, "");
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4596, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, view);
            return;
        }
        // Only taps on the tile itself reach the listener, and the listener runs before the click
        // report. selectedListener must already be set through setSelectedListener.
        if (view == this) {
            selectedListener.onPackageSelected(position);
            report("clck");
        }
        EventCollector.getInstance().onViewClicked(view);
    }
}
