/*
 * Card that lists the purchasable packages of a single-item VIP order and tracks which one is
 * chosen. setData turns each PriceItem of data.packItem into a PackageItemView, adds it to
 * packageContainer, wires it to selectedListener and preselects index 0. A tap on a tile reaches
 * selectedListener, which calls selectPackage to store selectedPriceItem and move the highlight,
 * then informs the optional callBack. The getters read selectedPriceItem and return empty values
 * while nothing is selected.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.datamodel.cctvjce.PriceItem;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageListCardView extends LinearLayout {

    /**
     * Holds only the tiles added by setData, so a child's index equals its position in priceItems.
     */
    public LinearLayout packageContainer;
    public OnPriceItemSelectedListener callBack;
    /**
     * Null until setData or a tap selects an item; the getters fall back to empty values while it
     * is null.
     */
    public PriceItem selectedPriceItem;
    /**
     * The same list object as data.packItem.priceItemList, assigned directly rather than copied.
     */
    public List<PriceItem> priceItems;

    public interface OnPriceItemSelectedListener {

        void onPriceItemSelected(PriceItem priceItem);
    }

    public PackageListCardView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public PackageListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public PackageListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    /**
     * 选择子item
     */
    public PackageItemView.OnSelectedListener selectedListener = new PackageItemView.OnSelectedListener() {
        {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4597, (short) 1);
            if (redirector1 != null) {
                redirector1.redirect((short) 1, this, PackageListCardView.this);
            }
        }

        @Override
        public void onPackageSelected(int i) {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4597, (short) 2);
            if (redirector1 != null) {
                redirector1.redirect((short) 2, this, i);
                return;
            }
            // The highlight and selectedPriceItem change before callBack runs, so a callback that
            // calls getProductId sees the new choice.
            selectPackage(i);
            if (callBack != null) {
                callBack.onPriceItemSelected(priceItems.get(i));
            }
        }
    };

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_package_list, this);
        // Rounds the card's outline with a 6dp corner radius.
        UIHelper.setRoundRectOutline(view, AppUIUtils.dip2px(6.0F));
        packageContainer = (LinearLayout) view.findViewById(R.id.package_item_view_parent);
    }

    public void setData(SingleVipContentOrderResponse data, SinglePayData singlePayData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, data, singlePayData);
            return;
        }
        // A missing pack or an empty price list hides the card. It leaves any earlier tiles,
        // priceItems and selection as they were.
        if (data.packItem == null || data.packItem.priceItemList.isEmpty()) {
            UIHelper.setViewVisibility(this, View.GONE);
            return;
        }

        priceItems = data.packItem.priceItemList;
        // Clearing first stops repeated setData calls from stacking old tiles, which keeps child
        // indexes aligned with priceItems.
        packageContainer.removeAllViews();
        for (int i = 0; i < priceItems.size(); i++) {
            PackageItemView packageItemView = new PackageItemView(getContext());
            // Each tile gets its index and the total count; a count of 1 makes the tile full
            // width, otherwise each tile is half width.
            packageItemView.setData(priceItems.get(i), singlePayData.itemId, singlePayData.itemType,
                    i, priceItems.size());
            packageItemView.setSelectedListener(selectedListener);
            packageContainer.addView(packageItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        //默认选中第一个
        selectPackage(0);
    }

    /**
     * Called from setData with 0 and from tile taps; it never calls callBack. An out-of-range
     * position keeps the previous selectedPriceItem but still clears every highlight, since no
     * child index matches. Example: with three tiles, position 1 highlights only the second tile.
     */
    private void selectPackage(int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, position);
            return;
        }
        if (position >= 0 && position < priceItems.size()) {
            selectedPriceItem = priceItems.get(position);
        }
        for (int i = 0; i < packageContainer.getChildCount(); i++) {
            View child = packageContainer.getChildAt(i);
            // Skips any child that is not a tile, which keeps the index comparison on tiles only.
            if (!(child instanceof PackageItemView)) {
                continue;
            }
            PackageItemView packageItemView = (PackageItemView) child;
            packageItemView.setSelectedView(i == position);
        }
    }

    public String getProductId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        // getProductId, getItemId and getPurchaseType return the selected item's productId, itemId
        // and itemType, or an empty string when nothing is selected.
        return selectedPriceItem != null ? selectedPriceItem.productId : "";
    }

    public String getItemId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return selectedPriceItem != null ? selectedPriceItem.itemId : "";
    }

    public String getPurchaseType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return selectedPriceItem != null ? selectedPriceItem.itemType : "";
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getPurchaseContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 10);
        if (redirector != null) {
            return (ArrayList<String>) redirector.redirect((short) 10, this);
        }
        ArrayList<String> mPuchaseContent = new ArrayList<>();
        if (selectedPriceItem != null) {
            // itemId may hold several ids separated by commas. For example, "a,b" yields ["a",
            // "b"] and "a" yields ["a"]; with no selection the list stays empty.
            String[] mPuchases = selectedPriceItem.itemId.split(",");
            mPuchaseContent.addAll(Arrays.asList(mPuchases));
        }
        return mPuchaseContent;
    }

    /**
     * Optional; onPackageSelected checks it for null, so it may be set before or after setData.
     */
    public void setCallBack(OnPriceItemSelectedListener callBack) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4599, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, callBack);
            return;
        }
        this.callBack = callBack;
    }
}
