/*
 * Binds a plain navigation tab item from item_nav_tab, whose RelativeLayout root holds one nav_bar
 * TextView. Callers either inflate the layout or bind an existing root. Both paths build the
 * holder through bind after it verifies nav_bar, and every member yields to a redirector returned
 * by PatchRedirectCenter.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemNavTabBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    /**
     * Alias of rootView; bind fills both fields from the one root view.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public TextView navBar;

    /**
     * If a redirector is returned, the body is skipped and the fields remain null unless the
     * redirector sets them.
     */
    public ItemNavTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView navBar) {
        // A registered hot-patch redirector replaces the body of this member.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1348, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, container, navBar);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.navBar = navBar;
    }

    @NonNull
    public static ItemNavTabBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1348, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemNavTabBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Unchecked cast of the root; a root of another type throws ClassCastException before the
        // nav_bar lookup.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        TextView textView = (TextView) view.findViewById(R.id.nav_bar);
        if (textView != null) {
            return new ItemNavTabBinding(relativeLayout, relativeLayout, textView);
        }
        // nav_bar is the only child looked up, so a failure here always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_bar)));
    }

    @NonNull
    public static ItemNavTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1348, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemNavTabBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Calls the three-argument inflate with a null parent and no attach, so the root gets no
        // parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1348, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemNavTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1348, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemNavTabBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false returns the item root for bind, while the parent still
        // shapes its layout params.
        View inflate = layoutInflater.inflate(R.layout.item_nav_tab, viewGroup, false);
        // A null viewGroup combined with attachToParent true makes addView throw
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1348, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }
}
