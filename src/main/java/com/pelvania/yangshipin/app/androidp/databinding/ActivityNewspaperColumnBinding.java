/*
 * Binds the activity_newspaper_column layout: it keeps the ConstraintLayout root and one
 * TVGuideColumnDetailsView found under it by ID. inflate creates the view tree and passes its root
 * to bind, and bind either returns a binding with both references or throws if the column view is
 * absent. Before running its body, each method asks PatchRedirectCenter for a redirector using
 * this class's ID and a per-method index, and returns the redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.newspaper.column.TVGuideColumnDetailsView;

public final class ActivityNewspaperColumnBinding implements ViewBinding {
    @NonNull
    public TVGuideColumnDetailsView columnView;
    @NonNull
    public ConstraintLayout rootView;

    public ActivityNewspaperColumnBinding(@NonNull ConstraintLayout rootView, @NonNull TVGuideColumnDetailsView columnView) {
        // If a redirector is present, the assignments below are skipped and both fields remain
        // null in this instance.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16716, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, columnView);
            return;
        }
        this.rootView = rootView;
        this.columnView = columnView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16716, (short) 2);
        if (iPatchRedirector != null) {
            return (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityNewspaperColumnBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16716, (short) 3);
        if (iPatchRedirector != null) {
            return (ActivityNewspaperColumnBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        // Same as calling the three-argument form with no parent and no attachment, so the
        // returned root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16716, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Delegates to getRootView, so root access passes through two redirect checks, index 6
        // here and index 2 there.
        return getRootView();
    }

    @NonNull
    public static ActivityNewspaperColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16716, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityNewspaperColumnBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is given only so that it can generate layout params for the root;
        // attachToRoot is false, so attaching happens through addView below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_newspaper_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so its lookup sees the same tree whether or not it was
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNewspaperColumnBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16716, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityNewspaperColumnBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // Keeps the looked-up ID so a missing view can be reported by name.
        int i = R.id.column_view;
        TVGuideColumnDetailsView columnView = (TVGuideColumnDetailsView) rootView.findViewById(R.id.column_view);
        if (columnView != null) {
            // Casting rootView here means a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the message below.
            return new ActivityNewspaperColumnBinding((ConstraintLayout) rootView, columnView);
        }
        // Thrown only when column_view is absent; the message carries the resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
