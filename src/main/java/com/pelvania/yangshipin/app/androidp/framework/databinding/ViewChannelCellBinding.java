/*
 * Gives typed access to the view_channel_cell layout, whose root is a ConstraintLayout containing
 * the TextView tvRegion. The two inflate methods produce the view tree and pass it to bind, which
 * finds tvRegion and constructs the binding. Every member asks PatchRedirectCenter for a
 * redirector under its own index and, when one is present, returns the redirector's result in
 * place of its normal work.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewChannelCellBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TextView tvRegion;

    public ViewChannelCellBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvRegion) {
        // If the redirector takes this call, rootView and tvRegion are left unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1867, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvRegion);
            return;
        }
        this.rootView = rootView;
        this.tvRegion = tvRegion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1867, (short) 2);
        if (redirector != null) {
            // The redirector's result is cast to ConstraintLayout, so it must return that type.
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewChannelCellBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1867, (short) 3);
        if (redirector != null) {
            return (ViewChannelCellBinding) redirector.redirect((short) 3, inflater);
        }
        // The parentless form passes null and false, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChannelCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1867, (short) 4);
        if (redirector != null) {
            return (ViewChannelCellBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The root is inflated unattached and then added explicitly, so bind receives the cell's
        // own root; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.view_channel_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChannelCellBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1867, (short) 5);
        if (redirector != null) {
            return (ViewChannelCellBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // With only tv_region to check, leaving the block always means id equals R.id.tv_region.
        missingId: {
            id = R.id.tv_region;
            TextView tvRegion = (TextView) rootView.findViewById(id);
            if (tvRegion == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewChannelCellBinding((ConstraintLayout) rootView, tvRegion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing tv_region surfaces as a NullPointerException whose message carries the
        // resource name, not as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
