/*
 * Binds the item_search_filter layout, whose root LinearLayout is the only view referenced: bind
 * looks up no children. inflate builds that root from the layout and passes it to bind. Each
 * method first asks PatchRedirectCenter for a redirector and uses its result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSearchFilterBinding implements ViewBinding {
    /**
     * Same object as rootView whenever the binding comes from bind.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public LinearLayout rootView;

    /**
     * Stores both references; skipped entirely when a redirector handles the call.
     */
    public ItemSearchFilterBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout container) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1423, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, this, rootView, container);
            return;
        }
        this.rootView = rootView;
        this.container = container;
    }

    /**
     * Unlike the lookups in bindings with children, the only check here is on the root itself. A
     * null view throws NullPointerException with the message rootView, and a non-null view that is
     * not a LinearLayout throws ClassCastException at the cast.
     */
    @androidx.annotation.NonNull
    public static ItemSearchFilterBinding bind(@NonNull final View view) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1423, (short)5);
        if (patchRedirector != null) {
            return (ItemSearchFilterBinding)patchRedirector.redirect((short)5, view);
        }
        if (view != null) {
            final LinearLayout linearLayout = (LinearLayout)view;
            return new ItemSearchFilterBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Same as the three-argument overload with a null parent and attachToParent false.
     */
    @androidx.annotation.NonNull
    public static ItemSearchFilterBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1423, (short)3);
        if (patchRedirector != null) {
            return (ItemSearchFilterBinding)patchRedirector.redirect((short)3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach. With attachToParent true the root is added afterwards
     * with addView, which throws NullPointerException if viewGroup is null.
     */
    @androidx.annotation.NonNull
    public static ItemSearchFilterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1423, (short)4);
        if (patchRedirector != null) {
            return (ItemSearchFilterBinding)patchRedirector.redirect((short)4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        final View inflate = layoutInflater.inflate(R.layout.item_search_filter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns getRootLayout, so both accessors give the same root.
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1423, (short)6);
        if (patchRedirector != null) {
            return (View)patchRedirector.redirect((short)6, this);
        }
        return getRootLayout();
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1423, (short)2);
        if (patchRedirector != null) {
            return (LinearLayout)patchRedirector.redirect((short)2, this);
        }
        return this.rootView;
    }
}
