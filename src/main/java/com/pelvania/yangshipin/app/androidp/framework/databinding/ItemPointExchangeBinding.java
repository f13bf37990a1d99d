/*
 * Wraps the item_point_exchange layout, whose root is itself a PointExchangeView, so the binding
 * holds only that root and looks up no children. Both inflate overloads reach bind, which casts
 * the view and hands it to the constructor. getRoot and getRoot_2 both return that root. Each
 * method defers to a PatchRedirectCenter redirector, fetched with 1434 and its own short index,
 * whenever one is returned.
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
import com.tencent.videolite.android.business.badge.part.model.PointExchangeView;

public final class ItemPointExchangeBinding implements ViewBinding {

    @NonNull
    public PointExchangeView rootView;

    @NonNull
    public static ItemPointExchangeBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 5);
        if (redirector != null) {
            return (ItemPointExchangeBinding) redirector.redirect((short) 5, view);
        }
        // The only check is on the root itself. A null view throws NullPointerException with the
        // message rootView, and a view of another type fails the cast with ClassCastException.
        if (view != null) {
            return new ItemPointExchangeBinding((PointExchangeView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemPointExchangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 3);
        if (redirector != null) {
            return (ItemPointExchangeBinding) redirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 6);
        // The View-typed interface method forwards to getRoot_2, which returns the same root typed
        // as PointExchangeView.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public PointExchangeView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 2);
        return redirector != null ? (PointExchangeView) redirector.redirect((short) 2, this) : this.rootView;
    }

    public ItemPointExchangeBinding(@NonNull PointExchangeView pointExchangeView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pointExchangeView);
        } else {
            this.rootView = pointExchangeView;
        }
    }

    @NonNull
    public static ItemPointExchangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1434, (short) 4);
        if (redirector != null) {
            return (ItemPointExchangeBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The inflated layout root becomes the binding root directly, so it must be a
        // PointExchangeView for bind to succeed.
        View inflate = layoutInflater.inflate(R.layout.item_point_exchange, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
