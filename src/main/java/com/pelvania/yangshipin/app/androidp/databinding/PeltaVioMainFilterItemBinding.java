/*
 * Binds the match_center_main_filter_item layout, whose FrameLayout root holds one TextView,
 * filter_item_tv. inflate builds the tree and passes it to bind; bind checks that the one child
 * exists and then constructs the binding. getRoot hands back the root through getRoot_2. Each
 * entry point first asks PatchRedirectCenter for a redirector and, when one exists, returns what
 * the redirector produces instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PeltaVioMainFilterItemBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView filterItemTv;

    public PeltaVioMainFilterItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView filterItemTv) {
        // If the redirector takes the call, this constructor does not assign rootView or
        // filterItemTv.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16728, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, filterItemTv);
            return;
        }
        this.rootView = rootView;
        this.filterItemTv = filterItemTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16728, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to the FrameLayout-typed accessor, so when no redirector is set for getRoot
        // the result still passes through getRoot_2's redirect check.
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16728, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PeltaVioMainFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16728, (short) 3);
        if (redirector != null) {
            return (PeltaVioMainFilterItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflate(inflater, null, false): the root is created detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeltaVioMainFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16728, (short) 4);
        if (redirector != null) {
            return (PeltaVioMainFilterItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToParent is not passed to the inflater; the root is added by addView below
        // instead, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.match_center_main_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeltaVioMainFilterItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16728, (short) 5);
        if (redirector != null) {
            return (PeltaVioMainFilterItemBinding) redirector.redirect((short) 5, rootView);
        }
        // There is only one child to find, so a failed lookup leaves id at R.id.filter_item_tv and
        // the exception names that id.
        int id;
        missingId: {
            id = R.id.filter_item_tv;
            TextView filterItemTv = rootView.findViewById(id);
            if (filterItemTv == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a FrameLayout; any other root type
            // throws ClassCastException here.
            return new PeltaVioMainFilterItemBinding((FrameLayout) rootView, filterItemTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
