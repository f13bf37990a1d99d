/*
 * Binds a tab item whose root RelativeLayout contains one nav_bar TextView. inflate creates the
 * layout and bind wraps an existing root. Both inflate methods end in bind, which checks the
 * single child and builds the holder. Every member defers to a redirector from PatchRedirectCenter
 * when one is returned.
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

public final class ItemNavFavoriteTabBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    /**
     * Same object as rootView; bind passes the root for both.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public TextView navBar;

    /**
     * When a redirector is present the assignments are skipped, leaving the fields null unless it
     * sets them.
     */
    public ItemNavFavoriteTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView navBar) {
        // A registered hot-patch redirector replaces the body of this member.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1346, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, container, navBar);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.navBar = navBar;
    }

    @NonNull
    public static ItemNavFavoriteTabBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1346, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemNavFavoriteTabBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Cast without a check: a root that is not a RelativeLayout throws ClassCastException
        // before the nav_bar lookup runs.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        TextView textView = (TextView) view.findViewById(R.id.nav_bar);
        if (textView != null) {
            return new ItemNavFavoriteTabBinding(relativeLayout, relativeLayout, textView);
        }
        // nav_bar is the only child looked up here, so its id is used directly in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_bar)));
    }

    @NonNull
    public static ItemNavFavoriteTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1346, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemNavFavoriteTabBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1346, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemNavFavoriteTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1346, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemNavFavoriteTabBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so the inflater returns the item root for bind. The parent only
        // supplies layout params, and the manual addView below does the attaching.
        View inflate = layoutInflater.inflate(R.layout.item_nav_favorite_tab, viewGroup, false);
        // A null viewGroup with attachToParent true fails in addView with NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1346, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Returns the same root as getRoot_2 unless either member is redirected.
        return getRoot_2();
    }
}
