/*
 * Holds typed references to the newspaper_details_title layout, a ConstraintLayout root with a
 * title and a subtitle TextView. inflate hands the root to bind, which either builds an instance
 * or throws, naming whichever text view is missing first. Each member first checks
 * PatchRedirectCenter under key 16628 and defers to any redirector it returns.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewspaperDetailsTitleBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TextView tvSubtitle;

    @NonNull
    public TextView tvTitle;

    public NewspaperDetailsTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        // A returned redirector gets this instance and both text views, and the early return
        // leaves the three fields unassigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16628, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvSubtitle, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Falls back to the root stored by the constructor when no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16628, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static NewspaperDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with no parent and no attachment.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16628, (short) 3);
        if (redirector != null) {
            return (NewspaperDetailsTitleBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewspaperDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16628, (short) 4);
        if (redirector != null) {
            return (NewspaperDetailsTitleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is not attached during inflation, so that the returned view is this layout's
        // own root, which bind then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.newspaper_details_title, parent, false);
        // Requires a non-null parent; a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewspaperDetailsTitleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16628, (short) 5);
        if (redirector != null) {
            return (NewspaperDetailsTitleBinding) redirector.redirect((short) 5, rootView);
        }
        // Keeps the ID of the current lookup, so the code after the labelled block can name the
        // view that was missing.
        int id;
        missingId: {
            // tv_subtitle is checked before tv_title, so if both are missing the message names
            // tv_subtitle.
            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when both text views are found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new NewspaperDetailsTitleBinding((ConstraintLayout) rootView, tvSubtitle,
                    tvTitle);
        }
        // Converts the failing ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
