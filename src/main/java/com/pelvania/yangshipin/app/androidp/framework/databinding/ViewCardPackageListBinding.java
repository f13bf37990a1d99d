/*
 * Binds the view_card_package_list layout, a LinearLayout root with one nested LinearLayout, to a
 * ViewBinding object that holds both. The inflate overloads create the view tree and pass its root
 * to bind, which looks up the single required child and builds the binding. Each constructor and
 * method checks PatchRedirectCenter first and, if a redirector exists for its index, returns
 * whatever that redirector produces.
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

public final class ViewCardPackageListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout packageItemViewParent;

    public ViewCardPackageListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout packageItemViewParent) {
        // A non-null redirector takes over construction, so rootView and packageItemViewParent
        // stay unassigned on this path.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1865, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, packageItemViewParent);
            return;
        }
        this.rootView = rootView;
        this.packageItemViewParent = packageItemViewParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1865, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewCardPackageListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1865, (short) 3);
        if (redirector != null) {
            return (ViewCardPackageListBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and attachToParent false, so the new root is detached and
        // has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardPackageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1865, (short) 4);
        if (redirector != null) {
            // The boolean is boxed so that all three arguments fit in one Object array for the
            // redirector.
            return (ViewCardPackageListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is used only for layout params during inflation; the explicit addView below
        // attaches the root when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_card_package_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardPackageListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1865, (short) 5);
        if (redirector != null) {
            return (ViewCardPackageListBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Leaving this block means the lookup failed; id then holds R.id.package_item_view_parent,
        // the only ID checked.
        missingId: {
            id = R.id.package_item_view_parent;
            LinearLayout packageItemViewParent = (LinearLayout) rootView.findViewById(id);
            if (packageItemViewParent == null) {
                break missingId;
            }

            // A root that is not a LinearLayout raises ClassCastException here rather than the
            // missing-view exception.
            return new ViewCardPackageListBinding((LinearLayout) rootView, packageItemViewParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
