/*
 * Binds the match_center_second_tab_list layout. Its views are inflated straight into a caller's
 * parent, so the parent itself becomes the binding's root. inflate always attaches the layout and
 * then binds the parent, and bind looks up the ImpressionRecyclerView with id recycler_view. As
 * with the other methods, each call is handed to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class PeltaVioSecondTabListBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts any root without a cast; after inflate, this field
     * holds the parent that was passed in.
     */
    @NonNull
    public View rootView;

    @NonNull
    public ImpressionRecyclerView recyclerView;

    public PeltaVioSecondTabListBinding(@NonNull View rootView,
            @NonNull ImpressionRecyclerView recyclerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16632, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, recyclerView);
            return;
        }
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16632, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PeltaVioSecondTabListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16632, (short) 3);
        if (redirector != null) {
            return (PeltaVioSecondTabListBinding) redirector.redirect((short) 3, inflater, parent);
        }
        // The parent is required because the layout's views are added straight into it; without a
        // parent there is no root to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind then searches
        // parent for recycler_view.
        inflater.inflate(R.layout.match_center_second_tab_list, parent);
        return bind(parent);
    }

    @NonNull
    public static PeltaVioSecondTabListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16632, (short) 4);
        if (redirector != null) {
            return (PeltaVioSecondTabListBinding) redirector.redirect((short) 4, rootView);
        }
        // If no view with id recycler_view is found at or under rootView, the block breaks with id
        // still set, and the exception names that id.
        int id;
        missingId: {
            id = R.id.recycler_view;
            ImpressionRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new PeltaVioSecondTabListBinding(rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
