/*
 * Inflates or wraps view_package_item and keeps typed references to its root LinearLayout, a
 * PriceTextView found by tv_price and a TextView found by tv_title. inflate creates the view, bind
 * looks up the two children and throws on the first one absent, and the constructor stores the
 * results. llPackage is not looked up by id: bind hands the root in for it, so after a normal bind
 * rootView and llPackage point to the same object. Each method defers entirely to a redirector
 * when PatchRedirectCenter returns one for its index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.pay.ui.view.PriceTextView;

public final class ViewPackageItemBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    /**
     * Set from the root by bind; reassigning this field later leaves rootView unchanged, since
     * only the reference is shared.
     */
    @NonNull
    public LinearLayout llPackage;
    @NonNull
    public PriceTextView tvPrice;
    @NonNull
    public TextView tvTitle;

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1892, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1892, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public static ViewPackageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1892, (short) 3);
        if (patchRedirector != null) {
            return (ViewPackageItemBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        // Delegates to the three-argument overload with no parent and no attaching, so callers
        // must add getRoot() to a container themselves.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPackageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1892, (short) 4);
        if (patchRedirector != null) {
            return (ViewPackageItemBinding) patchRedirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attach is false here even when attachToParent is true, so the returned root is the item
        // view itself; the parent is only used to build its layout params before addView.
        View view = layoutInflater.inflate(R.layout.view_package_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewPackageItemBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1892, (short) 5);
        if (patchRedirector != null) {
            return (ViewPackageItemBinding) patchRedirector.redirect((short) 5, view);
        }
        // The root layout doubles as llPackage
        LinearLayout linearLayout = (LinearLayout) view;
        // The root was cast before any lookup, so a non-LinearLayout root throws
        // ClassCastException ahead of the missing-view check. tv_price is checked before tv_title,
        // so if both are missing the message names tv_price.
        int id = R.id.tv_price;
        PriceTextView priceTextView = (PriceTextView) view.findViewById(id);
        if (priceTextView != null) {
            id = R.id.tv_title;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new ViewPackageItemBinding(linearLayout, linearLayout, priceTextView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The constructor itself accepts two separate layouts, so only bind makes rootView and
     * llPackage identical; with a redirector present, none of the four fields is assigned here.
     */
    public ViewPackageItemBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull PriceTextView priceTextView, @NonNull TextView textView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1892, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, linearLayout, linearLayout2, priceTextView, textView);
            return;
        }
        this.rootView = linearLayout;
        this.llPackage = linearLayout2;
        this.tvPrice = priceTextView;
        this.tvTitle = textView;
    }
}
