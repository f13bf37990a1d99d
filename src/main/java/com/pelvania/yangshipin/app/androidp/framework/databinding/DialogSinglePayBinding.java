/*
 * Gives typed access to the views of the dialog_single_pay layout through public fields: the root
 * RelativeLayout, 23 children found by id, and rlBackground, which is the root again. inflate
 * builds the layout unattached, optionally adds it to a parent, and hands the root to bind. bind
 * looks each child up in a fixed order, throws a NullPointerException naming the first id it
 * cannot find, and otherwise passes everything to the constructor. Each constructor and method
 * first asks PatchRedirectCenter for a redirector; when one comes back, it gets the call and its
 * arguments, and its result is returned instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.pay.ui.view.PackageListCardView;
import com.tencent.videolite.android.business.pay.ui.view.PayChannelCheckView;
import com.tencent.videolite.android.business.pay.ui.view.PriceTextView;
import com.tencent.videolite.android.business.pay.ui.view.ProductListCardView;
import com.tencent.videolite.android.business.pay.ui.view.ProductListView;
import com.tencent.videolite.android.business.pay.ui.view.SingleProductView;

/**
 * Holds view references only and does no work of its own after construction; the fields are public
 * and not final, so callers can reassign any of them.
 */
public final class DialogSinglePayBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it receives to RelativeLayout, so the layout
     * root must be one, and both getRootView and getRoot return this field.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView backIv;

    @NonNull
    public ImageView closeIv;

    @NonNull
    public CommonEmptyView commonEmptyView;

    /**
     * A RelativeLayout found under the root by the id container, so it is a different object from
     * rootView and rlBackground.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public ImageView ivAgreement;

    @NonNull
    public ProductListView listView;

    @NonNull
    public LinearLayout llPack;

    @NonNull
    public LoadingFlashView loading;

    @NonNull
    public PackageListCardView packageListView;

    @NonNull
    public PayChannelCheckView payCheckView;

    @NonNull
    public RelativeLayout payRl;

    @NonNull
    public TextView payTv;

    @NonNull
    public ProductListCardView produceListView;

    /**
     * Never looked up by id: bind stores the root view here, so this field and rootView start out
     * as the same object.
     */
    @NonNull
    public RelativeLayout rlBackground;

    @NonNull
    public TextView savePriceTv;

    @NonNull
    public NestedScrollView scrollView;

    @NonNull
    public SingleProductView singleProductView;

    @NonNull
    public LinearLayout titleGroup;

    @NonNull
    public TextView titleTv;

    @NonNull
    public PriceTextView totalPriceTv;

    @NonNull
    public TextView tvAgreement;

    @NonNull
    public TextView tvPackTime;

    @NonNull
    public TextView tvPackTitle;

    /**
     * Declared as a plain View, so any view class carrying the v_line id satisfies bind.
     */
    @NonNull
    public View vLine;

    public DialogSinglePayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
            @NonNull ImageView closeIv, @NonNull CommonEmptyView commonEmptyView,
            @NonNull RelativeLayout container, @NonNull ImageView ivAgreement,
            @NonNull ProductListView listView, @NonNull LinearLayout llPack,
            @NonNull LoadingFlashView loading, @NonNull PackageListCardView packageListView,
            @NonNull PayChannelCheckView payCheckView, @NonNull RelativeLayout payRl,
            @NonNull TextView payTv, @NonNull ProductListCardView produceListView,
            @NonNull RelativeLayout rlBackground, @NonNull TextView savePriceTv,
            @NonNull NestedScrollView scrollView, @NonNull SingleProductView singleProductView,
            @NonNull LinearLayout titleGroup, @NonNull TextView titleTv,
            @NonNull PriceTextView totalPriceTv, @NonNull TextView tvAgreement,
            @NonNull TextView tvPackTime, @NonNull TextView tvPackTitle, @NonNull View vLine) {
        // If PatchRedirectCenter returns a redirector for this constructor, it receives this
        // instance and all 25 arguments, and this body assigns no field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1099, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, backIv, closeIv, commonEmptyView, container, ivAgreement,
                    listView, llPack, loading, packageListView, payCheckView, payRl, payTv, produceListView,
                    rlBackground, savePriceTv, scrollView, singleProductView, titleGroup, titleTv, totalPriceTv,
                    tvAgreement, tvPackTime, tvPackTitle, vLine);
            return;
        }
        this.rootView = rootView;
        this.backIv = backIv;
        this.closeIv = closeIv;
        this.commonEmptyView = commonEmptyView;
        this.container = container;
        this.ivAgreement = ivAgreement;
        this.listView = listView;
        this.llPack = llPack;
        this.loading = loading;
        this.packageListView = packageListView;
        this.payCheckView = payCheckView;
        this.payRl = payRl;
        this.payTv = payTv;
        this.produceListView = produceListView;
        this.rlBackground = rlBackground;
        this.savePriceTv = savePriceTv;
        this.scrollView = scrollView;
        this.singleProductView = singleProductView;
        this.titleGroup = titleGroup;
        this.titleTv = titleTv;
        this.totalPriceTv = totalPriceTv;
        this.tvAgreement = tvAgreement;
        this.tvPackTime = tvPackTime;
        this.tvPackTitle = tvPackTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns getRootView widened to View for the ViewBinding contract; because it calls
        // through getRootView, a redirector for that method also changes getRoot's result when
        // none is returned for getRoot itself.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1099, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1099, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        // Falls back to the stored field, so reassigning rootView changes what both root getters
        // return.
        return rootView;
    }

    @NonNull
    public static DialogSinglePayBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1099, (short) 3);
        if (redirector != null) {
            return (DialogSinglePayBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent and false mean the root gets no layout parameters from a parent and is
        // attached nowhere, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static DialogSinglePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1099, (short) 4);
        if (redirector != null) {
            return (DialogSinglePayBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater is always told not to attach. A non-null parent still supplies the root's
        // layout parameters, and attaching by hand afterwards keeps root as the inflated view,
        // whereas attaching through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_single_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a RelativeLayout root. findViewById searches the whole subtree, so each child may
     * sit at any depth, and when several ids are absent only the first in the order below is
     * reported.
     */
    @NonNull
    public static DialogSinglePayBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1099, (short) 5);
        if (redirector != null) {
            return (DialogSinglePayBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each step sets id before searching, and a failed lookup breaks out of this labeled block
        // straight to the throw after it; reaching the return means all 23 lookups succeeded.
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.common_empty_view;
            CommonEmptyView commonEmptyView = rootView.findViewById(id);
            if (commonEmptyView == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_agreement;
            ImageView ivAgreement = rootView.findViewById(id);
            if (ivAgreement == null) {
                break missingId;
            }

            id = R.id.list_view;
            ProductListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_pack;
            LinearLayout llPack = rootView.findViewById(id);
            if (llPack == null) {
                break missingId;
            }

            id = R.id.loading;
            LoadingFlashView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.package_list_view;
            PackageListCardView packageListView = rootView.findViewById(id);
            if (packageListView == null) {
                break missingId;
            }

            id = R.id.pay_check_view;
            PayChannelCheckView payCheckView = rootView.findViewById(id);
            if (payCheckView == null) {
                break missingId;
            }

            id = R.id.pay_rl;
            RelativeLayout payRl = rootView.findViewById(id);
            if (payRl == null) {
                break missingId;
            }

            id = R.id.pay_tv;
            TextView payTv = rootView.findViewById(id);
            if (payTv == null) {
                break missingId;
            }

            id = R.id.produce_list_view;
            ProductListCardView produceListView = rootView.findViewById(id);
            if (produceListView == null) {
                break missingId;
            }

            // The root is reused as the background view with no lookup, leaving id at
            // produce_list_view. A root of another type fails this cast with ClassCastException,
            // not the missing-view error.
            RelativeLayout rlBackground = (RelativeLayout) rootView;

            id = R.id.save_price_tv;
            TextView savePriceTv = rootView.findViewById(id);
            if (savePriceTv == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.single_product_view;
            SingleProductView singleProductView = rootView.findViewById(id);
            if (singleProductView == null) {
                break missingId;
            }

            id = R.id.title_group;
            LinearLayout titleGroup = rootView.findViewById(id);
            if (titleGroup == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.total_price_tv;
            PriceTextView totalPriceTv = rootView.findViewById(id);
            if (totalPriceTv == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_pack_time;
            TextView tvPackTime = rootView.findViewById(id);
            if (tvPackTime == null) {
                break missingId;
            }

            id = R.id.tv_pack_title;
            TextView tvPackTitle = rootView.findViewById(id);
            if (tvPackTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // rootView is cast again here, so the root reaches the constructor twice, as rootView
            // and as rlBackground.
            return new DialogSinglePayBinding((RelativeLayout) rootView, backIv, closeIv,
                    commonEmptyView, container, ivAgreement, listView, llPack, loading,
                    packageListView, payCheckView, payRl, payTv, produceListView, rlBackground,
                    savePriceTv, scrollView, singleProductView, titleGroup, titleTv, totalPriceTv,
                    tvAgreement, tvPackTime, tvPackTitle, vLine);
        }
        // Example: if no view has the id pay_tv, id still holds R.id.pay_tv from the step that
        // failed, and the message ends with that id's full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
