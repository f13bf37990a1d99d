/*
 * Wraps the item_login_container layout, whose RelativeLayout root holds a NewLoginView and a
 * NewUnLoginView. inflate builds the tree, adds it to a parent if asked, and calls bind, which
 * finds both children by id and stores them with the root through the constructor. Each method
 * first asks PatchRedirectCenter for a redirector under one class key and its own short index, and
 * when one is returned the call is handed over and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.view.NewLoginView;
import com.tencent.videolite.android.ui.view.NewUnLoginView;

public final class ItemLoginContainerBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public NewLoginView loginView;
    @NonNull
    public NewUnLoginView unLoginView;

    @NonNull
    public static ItemLoginContainerBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16684, (short) 5);
        if (redirector != null) {
            return (ItemLoginContainerBinding) redirector.redirect((short) 5, view);
        }
        // id tracks the view being looked up, so the exception names the first one missing:
        // login_view is checked before un_login_view.
        int id = R.id.login_view;
        NewLoginView newLoginView = (NewLoginView) view.findViewById(R.id.login_view);
        if (newLoginView != null) {
            id = R.id.un_login_view;
            NewUnLoginView newUnLoginView = (NewUnLoginView) view.findViewById(R.id.un_login_view);
            if (newUnLoginView != null) {
                // The root is cast only after both children are found, so a root of the wrong type
                // surfaces as a ClassCastException here rather than as a missing-view error.
                return new ItemLoginContainerBinding((RelativeLayout) view, newLoginView, newUnLoginView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemLoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16684, (short) 3);
        // Same as inflate(inflater, null, false), so there is no parent to derive layout params
        // from.
        return redirector != null ? (ItemLoginContainerBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16684, (short) 6);
        // Routes through getRootView, so a redirect on getRootView also reaches getRoot.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static ItemLoginContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16684, (short) 4);
        if (redirector != null) {
            return (ItemLoginContainerBinding) redirector.redirect((short) 4, new Object[]{inflater, viewGroup, Boolean.valueOf(z)});
        }
        // attachToRoot stays false; the parent is used only for layout params, and attaching
        // happens below when z is set.
        View inflate = inflater.inflate(R.layout.item_login_container, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ItemLoginContainerBinding(@NonNull RelativeLayout rootView, @NonNull NewLoginView loginView, @NonNull NewUnLoginView unLoginView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16684, (short) 1);
        if (redirector != null) {
            // When redirected, the redirector gets this and the three views, and the fields below
            // are not assigned here.
            redirector.redirect((short) 1, this, rootView, loginView, unLoginView);
            return;
        }
        this.rootView = rootView;
        this.loginView = loginView;
        this.unLoginView = unLoginView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16684, (short) 2);
        return redirector != null ? (RelativeLayout) redirector.redirect((short) 2, this) : this.rootView;
    }
}
