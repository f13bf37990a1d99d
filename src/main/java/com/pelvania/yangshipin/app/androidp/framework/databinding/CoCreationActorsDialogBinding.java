/*
 * Binds the co_creation_actors_dialog layout, a ConstraintLayout root holding one required
 * CoCreationDialogView, co_view. The inflate methods build the view tree and pass it to bind,
 * which finds co_view and constructs the binding, or throws with the ID's resource name if it is
 * absent. getRoot returns the stored root through getRoot_2. Each method first checks
 * PatchRedirectCenter for a redirector for this class and method index and returns its result when
 * one is present.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationDialogView;

public final class CoCreationActorsDialogBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public CoCreationDialogView coView;

    @NonNull
    public static CoCreationActorsDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1055, (short) 5);
        if (iPatchRedirector != null) {
            return (CoCreationActorsDialogBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // The same local ID serves both the lookup and the error message, so the message always
        // names the view that was looked up.
        int coViewId = R.id.co_view;
        CoCreationDialogView coView = (CoCreationDialogView) rootView.findViewById(coViewId);
        if (coView != null) {
            // The root is cast to ConstraintLayout only after co_view is found; any other root
            // type throws ClassCastException here.
            return new CoCreationActorsDialogBinding((ConstraintLayout) rootView, coView);
        }
        String missingId = rootView.getResources().getResourceName(coViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoCreationActorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1055, (short) 3);
        // Without a redirector this equals inflate(inflater, null, false).
        return iPatchRedirector != null ? (CoCreationActorsDialogBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1055, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return getRoot_2();
    }

    @NonNull
    public static CoCreationActorsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1055, (short) 4);
        if (iPatchRedirector != null) {
            return (CoCreationActorsDialogBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated unattached so a given parent only supplies layout params;
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.co_creation_actors_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1055, (short) 2);
        // Returns the root typed as ConstraintLayout, which getRoot widens to View.
        return iPatchRedirector != null ? (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public CoCreationActorsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CoCreationDialogView coView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1055, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, coView);
            return;
        }
        // Fields are set only on the path with no redirector.
        this.rootView = rootView;
        this.coView = coView;
    }
}
