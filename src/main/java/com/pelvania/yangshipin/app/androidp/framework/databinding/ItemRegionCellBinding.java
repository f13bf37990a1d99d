/*
 * Binds the item_region_cell layout, whose root is a RegionCellView and the only view held.
 * inflate produces the view and passes it to bind, which checks it for null and wraps it. The
 * constructor and every method can be taken over by a redirector from PatchRedirectCenter, which
 * then receives the arguments and provides the result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.location.RegionCellView;

public final class ItemRegionCellBinding implements ViewBinding {
    @NonNull
    public RegionCellView rootView;

    public ItemRegionCellBinding(@NonNull RegionCellView rootView) {
        // When a redirector is found, the constructor forwards this and the view, then returns
        // without setting rootView here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1406, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1406, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to the typed getter, so the View returned is the same RegionCellView object.
        return getRoot_2();
    }

    @NonNull
    public RegionCellView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1406, (short) 2);
        if (redirector != null) {
            return (RegionCellView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemRegionCellBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1406, (short) 3);
        if (redirector != null) {
            return (ItemRegionCellBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflating with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1406, (short) 4);
        if (redirector != null) {
            return (ItemRegionCellBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater never attaches the view itself; parent, when given, only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.item_region_cell, parent, false);
        // Calls addView on parent, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionCellBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1406, (short) 5);
        if (redirector != null) {
            return (ItemRegionCellBinding) redirector.redirect((short) 5, rootView);
        }
        // Casting null would not throw, so this check keeps a null view from being wrapped and
        // reports it as rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type makes this cast throw ClassCastException.
        return new ItemRegionCellBinding((RegionCellView) rootView);
    }
}
