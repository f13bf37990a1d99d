/*
 * One row of a product list: two poster images, two text lines, the current price, an optional
 * original price, a mark label, a divider and a select icon. setData binds a
 * ProductCollectionItem, stores the row's position and item details, and sends an impression
 * report. reportEvent reads those stored fields, so setData must have run with a non-null item
 * before a select click can build its report. Clicks are not resolved here; they go to the
 * OnSelectedListener given through setSelectedListener. The select icon reports the requested new
 * state, and the rest of the row reports an item click. The select icon's state changes only
 * through setSelectedView. Each method first asks PatchRedirectCenter for a redirector under id
 * 4604 and hands the call to it when one exists.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.ProductCollectionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.ui.mark.MarkLabel;
import app.pay.ui.FloatFormatter;
import n.z.h0.a.v2.report.ReportCenter;

public class ProductItemView extends RelativeLayout implements View.OnClickListener {

    public TextView firstLineView;
    public TextView secondLineView;
    public PriceTextView priceView;
    public LineTextVIew oldPriceView;
    public LiteImageView firstImageView;
    public LiteImageView secondImageView;
    public ImageView selectView;
    public MarkLabelView markLabelView;
    public FrameLayout firstIconContainer;
    public FrameLayout secondIconContainer;
    public View dividerView;
    /**
     * Item last bound by setData; onClick passes it on and reportEvent reads its packageId.
     */
    public ProductCollectionItem item;

    public String itemId;
    public String itemType;
    /**
     * Row index given to setData and passed back to the listener on every click.
     */
    public int position;
    /**
     * Must be set before any click, since onClick calls it without a null check.
     */
    public OnSelectedListener selectedListener;

    public ProductItemView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public ProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Inflates view_product_item into this layout and looks up each child by id.
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_item, this);
        priceView = view.findViewById(R.id.current_price);
        firstLineView = view.findViewById(R.id.first_line);
        firstIconContainer = view.findViewById(R.id.first_iv_fl);
        secondIconContainer = view.findViewById(R.id.second_iv_fl);
        secondLineView = view.findViewById(R.id.second_line);
        oldPriceView = view.findViewById(R.id.old_price);
        firstImageView = view.findViewById(R.id.first_view);
        secondImageView = view.findViewById(R.id.second_view);
        markLabelView = view.findViewById(R.id.poster_marklabel);
        dividerView = view.findViewById(R.id.v_item);
        selectView = view.findViewById(R.id.select_view);
        // Both the select icon and the whole row use this object as click listener; onClick tells
        // them apart by identity.
        selectView.setOnClickListener(this);
        // The select icon starts unselected.
        selectView.setSelected(false);
        setOnClickListener(this);
    }

    private String getPosterUrl(ProductCollectionItem item, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this, item, index);
        }
        // Returns an empty string unless every level of the poster chain exists and index is in
        // range; for example, index 1 with a single poster returns empty.
        String posterUrl = "";
        if (item != null && item.poster != null && index >= 0
                && index < item.poster.size() && item.poster.get(index).poster != null
                && item.poster.get(index).poster.poster != null) {
            posterUrl = item.poster.get(index).poster.poster.imageUrl;
        }
        return posterUrl;
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, v);
            return;
        }
        if (v == selectView) {
            // The icon's state is not flipped here. The listener receives the opposite of the
            // current state (true when the icon is unselected), and a visible change needs
            // setSelectedView.
            boolean isSelected = selectView.isSelected();
            selectedListener.onSelectChanged(position, !isSelected);
            reportEvent("clck");
        } else if (v == this) {
            // A click anywhere else on the row passes the bound item, which is null if setData has
            // not stored one yet.
            selectedListener.onItemClick(position, item);
        }
        // Both branches, and any other view, reach EventCollector.
        EventCollector.getInstance().onViewClicked(v);
    }

    public void setData(ProductCollectionItem item, String itemId, String itemType, boolean isVip, int position, int itemPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, item, itemId, itemType, Boolean.valueOf(isVip),
                    Integer.valueOf(position), Integer.valueOf(itemPosition));
            return;
        }
        // A null item leaves all fields and views as they were and sends no report.
        if (item != null) {
            this.position = position;
            this.itemId = itemId;
            this.itemType = itemType;
            this.item = item;

            ONAViewHelper.bindTextInfo(firstLineView, item.firstLine);
            ONAViewHelper.bindTextInfo(secondLineView, item.secondLine);
            priceView.setPrice(item.price);

            // Only the VIP color is applied here; when isVip is false, the current text color is
            // kept.
            if (isVip) {
                priceView.updateVipStyle();
            }
            // The original price shows only when it is above the current price. For example, price
            // 6 with originalPrice 10 shows 原, the formatted 10, then 元; 10 with 10 hides it.
            if (item.price >= item.originalPrice) {
                UIHelper.setViewVisibility(oldPriceView, View.GONE);
            } else {
                UIHelper.setViewVisibility(oldPriceView, View.VISIBLE);
                oldPriceView.setLineText("原" + FloatFormatter.formatFloat(item.originalPrice) + "元");
            }

            // The first poster loads index 0 with placeholder and error images and 6dp rounded
            // corners.
            ImageRequestBuilder2.create().loadString(firstImageView, getPosterUrl(item, 0))
                    .setPlaceholder(R.drawable.default_place_img, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.default_place_img, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUIUtils.dip2px(6.0F))
                    .execute();
            // The containers also get 6dp outlines, so their content is clipped to the same
            // radius.
            UIHelper.setRoundRectOutline(firstIconContainer, AppUIUtils.dip2px(6.0F));
            UIHelper.setRoundRectOutline(secondIconContainer, AppUIUtils.dip2px(6.0F));
            // The second poster uses index 1; with fewer than two posters, getPosterUrl gives it
            // an empty URL.
            ImageRequestBuilder2.create().loadString(secondImageView, getPosterUrl(item, 1))
                    .setPlaceholder(R.drawable.default_place_img, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUIUtils.dip2px(6.0F)).setError(R.drawable.default_place_img, ImageView.ScaleType.FIT_XY).execute();


            // Mark labels come only from the first poster's decorList. The label view is hidden
            // when that poster is missing or the built list is empty.
            if (item.poster != null && item.poster.size() > 0 && item.poster.get(0) != null
                    && item.poster.get(0).poster != null) {
                ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(item.poster.get(0).poster.decorList);
                if (!Utils.isEmpty(decorList)) {
                    markLabelView.setVisibility(View.VISIBLE);
                    markLabelView.setLabelAttr(decorList);
                } else {
                    markLabelView.setVisibility(View.GONE);
                }
            } else {
                markLabelView.setVisibility(View.GONE);
            }

            // The divider is hidden only when position equals itemPosition - 1 (for example,
            // position 4 with itemPosition 5); every other row shows it.
            if (position == itemPosition - 1) {
                UIHelper.setViewVisibility(dividerView, View.GONE);
            } else {
                UIHelper.setViewVisibility(dividerView, View.VISIBLE);
            }

            // One impression report is sent per bind, so rebinding the same row reports again.
            reportEvent("imp");
        }

    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, selectedListener);
            return;
        }
        this.selectedListener = selectedListener;
    }

    /**
     * Sets the flag that onClick reads to compute the next requested state.
     */
    public void setSelectedView(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, isSelected);
            return;
        }
        selectView.setSelected(isSelected);
    }

    private void reportEvent(String actionId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4604, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, actionId);
            return;
        }
        // package_id is read from item, so this needs a bound non-null item.
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("item_id", itemId);
        reportMap.put("item_type", itemType);
        reportMap.put("package_id", item.packageId);

        Map<String,Object> root = new HashMap<>();
        Map<String,Object> udf_kv = new HashMap<>();
        // Event id pay_view_package; the three report fields are merged right after it.
        udf_kv.put("eid", "pay_view_package");
        udf_kv.putAll(reportMap);
        root.put("udf_kv", udf_kv);
        Map<String,Object> cur_pg = new HashMap<>();
        Map<String,Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "" + ReportCenter.getCurPageId());
        // cur_pg is added after udf_kv is already in root; because the same map object is shared,
        // it still appears in the report.
        udf_kv.put("cur_pg", cur_pg);
        // Common params are merged last, so a clashing top-level key would replace udf_kv.
        root.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(actionId, root, "");
    }

    /**
     * Implemented by the list owner: onSelectChanged carries the requested select state, and
     * onItemClick carries the bound item.
     */
    public interface OnSelectedListener {
        void onItemClick(int position, ProductCollectionItem item);

        void onSelectChanged(int position, boolean isChecked);
    }
}
