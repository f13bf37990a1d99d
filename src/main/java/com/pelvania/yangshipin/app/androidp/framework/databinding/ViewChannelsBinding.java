/*
 * Binds the view_channels layout, a ConstraintLayout root holding an ImageView, a LinearLayout and
 * a RecycleViewCustomer, into one ViewBinding with a public field for each. The inflate overloads
 * build the tree and call bind, which looks up the three children in order and stops at the first
 * one it cannot find. Each constructor and method checks PatchRedirectCenter first and, when a
 * redirector is returned, delegates the whole call to it, returning its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.RecycleViewCustomer;

public final class ViewChannelsBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView ivEdit;

    @NonNull
    public LinearLayout llEdit;

    @NonNull
    public RecycleViewCustomer rvChannels;

    public ViewChannelsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
            @NonNull LinearLayout llEdit, @NonNull RecycleViewCustomer rvChannels) {
        // With a redirector present, none of the four fields is assigned in this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1868, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivEdit, llEdit, rvChannels);
            return;
        }
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.llEdit = llEdit;
        this.rvChannels = rvChannels;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1868, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1868, (short) 3);
        if (redirector != null) {
            return (ViewChannelsBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates to the three-argument inflate with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChannelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1868, (short) 4);
        if (redirector != null) {
            // attachToParent is boxed with Boolean.valueOf so that the inflater, parent and flag
            // travel together as one Object array.
            return (ViewChannelsBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false and attaching manually means bind gets this layout's ConstraintLayout root
        // rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChannelsBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1868, (short) 5);
        if (redirector != null) {
            return (ViewChannelsBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The order is iv_edit, ll_edit, rv_channels, and id is updated before each lookup, so the
        // exception reports the first one absent. For example, if iv_edit exists but ll_edit does
        // not, the message names ll_edit, and rv_channels is never looked up.
        missingId: {
            id = R.id.iv_edit;
            ImageView ivEdit = (ImageView) rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.rv_channels;
            // The cast assumes the view with ID rv_channels is a RecycleViewCustomer; a view of
            // any other type there throws ClassCastException.
            RecycleViewCustomer rvChannels = (RecycleViewCustomer) rootView.findViewById(id);
            if (rvChannels == null) {
                break missingId;
            }

            // This point is reached only when all three lookups succeed; the root itself must be a
            // ConstraintLayout.
            return new ViewChannelsBinding((ConstraintLayout) rootView, ivEdit, llEdit, rvChannels);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Resolves the failing ID to its resource name so the message identifies which of the
        // three views was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
