/*
 * Shows a titled card that lists the products of an order response, with one ProductItemView row
 * per ProductCollectionItem, and tracks which row is selected. setData builds the rows and wires
 * each one to itemListener. When a row reports a selection change, the listener first passes it to
 * updateSelected, which records selectedItem and sets the highlight on every row, and then
 * forwards it to the registered CardCallback. The getters read from selectedItem, so they reflect
 * whichever row was reported last. Every method except applyVipStyle first asks
 * PatchRedirectCenter for a redirector under its own id; when one is returned, the call goes to it
 * and the local body is skipped.
 */
package com.tencent.videolite.android.business.pay.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.pay.data.SinglePayData;
import com.tencent.videolite.android.datamodel.cctvjce.ProductCollectionItem;
import com.tencent.videolite.android.datamodel.cctvjce.ProductDecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ProductListCardView extends LinearLayout {

    public TextView titleView;
    public LinearLayout itemContainer;
    /**
     * Holds the list last passed to setData. A row's position is its index here, so the index a
     * row reports maps straight back to its item.
     */
    public List<ProductCollectionItem> items;
    public LinearLayout titleLayout;
    /**
     * Stays null until updateSelected receives an in-range index. The getters below fall back to
     * empty values while it is null, except getPrice, which reads it directly.
     */
    public ProductCollectionItem selectedItem;
    public boolean skipLayout;
    public CardCallback callback;

    public ProductListCardView(Context context) {
        super(context);
        // A non-null redirector takes over construction, so initView does not run and the child
        // view fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public ProductListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public ProductListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // returned view is the card itself and the lookups below search its tree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_product_list, this);
        // Clips the whole card to a rectangle with 6dp rounded corners.
        UIHelper.setRoundRectOutline(view, AppUIUtils.dip2px(6.0F));
        titleView = view.findViewById(R.id.title_tv);
        itemContainer = view.findViewById(R.id.product_item_view_parent);
        titleLayout = view.findViewById(R.id.title_ll);
    }

    public void setData(SingleVipContentOrderResponse data, SinglePayData singlePayData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, data, singlePayData);
            return;
        }

        // A missing or empty item list hides the entire card and leaves any existing rows
        // untouched. Otherwise the title row is shown only when modelTitle carries non-empty text.
        if (data.collectionItemList != null && !data.collectionItemList.itemList.isEmpty()) {
            if (data.collectionItemList.modelTitle != null && !TextUtils.isEmpty(data.collectionItemList.modelTitle.text)) {
                UIHelper.setViewVisibility(titleLayout, VISIBLE);
                ONAViewHelper.bindTextInfo(titleView, data.collectionItemList.modelTitle);
            } else {
                UIHelper.setViewVisibility(titleLayout, GONE);
            }
            items = data.collectionItemList.itemList;
            // Clearing first means a repeated setData call replaces the rows instead of appending
            // a second set.
            itemContainer.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                ProductItemView productItemView = new ProductItemView(getContext());
                // Each row receives its position and the total row count, along with the order's
                // item id, item type and VIP flag. That position is the index it later hands back
                // through itemListener.
                productItemView.setData(items.get(i), singlePayData.itemId, singlePayData.itemType, data.isVip, i, items.size());
                productItemView.setSelectedListener(itemListener);
                // Rows fill the container's width and wrap their own height, stacking in list
                // order.
                itemContainer.addView(productItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            UIHelper.setViewVisibility(this, GONE);
        }
    }

    public float getPrice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 7);
        if (redirector != null) {
            return (float) redirector.redirect((short) 7, this);
        }
        // selectedItem is assigned only in updateSelected, so a row must already have reported a
        // selection before this is read.
        return selectedItem.price;
    }

    public float getSavePrice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 8);
        if (redirector != null) {
            return (float) redirector.redirect((short) 8, this);
        }
        if (selectedItem != null) {
            // The float difference is rounded to two decimals with HALF_UP. For example, original
            // 30.0 and price 25.5 give 4.50, and a float residue such as 9.999998 becomes 10.00
            // before being converted back to float.
            return new BigDecimal(selectedItem.originalPrice - selectedItem.price).setScale(2, RoundingMode.HALF_UP).floatValue();
        }
        return 0.0f;
    }

    /**
     * This getter and the four below each return one field of the selected item. With no
     * selection, they return a new empty list or an empty string instead of null.
     */
    public ArrayList<String> getPurchaseContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 9);
        if (redirector != null) {
            return (ArrayList<String>) redirector.redirect((short) 9, this);
        }
        if (selectedItem != null) {
            return selectedItem.purchaseContent;
        }
        return new ArrayList<String>();
    }

    public String getPurchaseType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        if (selectedItem != null) {
            return selectedItem.purchaseType;
        }
        return "";
    }

    public String getProductId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        if (selectedItem != null) {
            return selectedItem.productId;
        }
        return "";
    }

    public String getPackageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        if (selectedItem != null) {
            return selectedItem.packageId;
        }
        return "";
    }

    public ArrayList<ProductDecorPoster> getContent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 13);
        if (redirector != null) {
            return (ArrayList<ProductDecorPoster>) redirector.redirect((short) 13, this);
        }
        if (selectedItem != null) {
            return selectedItem.poster;
        }
        return new ArrayList<>();
    }

    public void setCallBack(CardCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, callback);
            return;
        }
        this.callback = callback;
    }

    /**
     * A single listener shared by every row built in setData. It updates local selection before
     * invoking the callback, so by the time the callback runs, the getters already read the newly
     * chosen item.
     */
    public ProductItemView.OnSelectedListener
            itemListener = new ProductItemView.OnSelectedListener() {
        {
            // The initializer offers the redirector the outer card but does not return, so the
            // listener is built either way.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4605, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, ProductListCardView.this);
            }
        }

        @Override
        public void onSelectChanged(int index, boolean selected) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4605, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(index), Boolean.valueOf(selected)});
                return;
            }
            updateSelected(index, selected);
            // The callback is optional. Without setCallBack, a selection still updates
            // selectedItem and the row highlights.
            if (callback != null) {
                callback.onSelectChanged(items.get(index), selected);
            }
        }

        @Override
        public void onItemClick(int index, ProductCollectionItem item) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4605, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, index, item);
                return;
            }
            if (callback != null) {
                callback.onItemClick(index, item);
            }
        }
    };

    private void updateSelected(int index, boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Integer.valueOf(index), Boolean.valueOf(selected)});
            return;
        }
        // An out-of-range index leaves the previous selectedItem in place, but the loop below
        // still clears every highlight, because no row matches that index.
        if (index >= 0 && index < items.size()) {
            selectedItem = items.get(index);
        }

        // Only the row at index is highlighted, and only when selected is true. With three rows
        // and index 1, rows 0 and 2 are cleared and row 1 is set. A false selected clears all
        // rows, while selectedItem still points at items[index].
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View view = itemContainer.getChildAt(i);
            if (view instanceof ProductItemView) {
                ((ProductItemView) view).setSelectedView(i == index && selected);
            }
        }
    }

    /**
     * Gives every row's price the VIP colour, as rows built for a VIP order get it.
     */
    public void applyVipStyle() {
        // Restyles rows that are already in the container, skipping any child that is not a
        // ProductItemView, so rows added later by setData are not affected.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            View child = itemContainer.getChildAt(i);
            if (child instanceof ProductItemView) {
                ((ProductItemView) child).priceView.updateVipStyle();
            }
        }
    }

    public void markSkipLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4607, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        skipLayout = true;
    }

    /**
     * Selection changes arrive with the item itself rather than its index, while clicks carry both
     * the position and the item.
     */
    public interface CardCallback {
        void onSelectChanged(ProductCollectionItem item, boolean isChecked);

        void onItemClick(int position, ProductCollectionItem item);
    }
}
