/*
 * Binds the channels screen layout, which has a ConstraintLayout root and exposes no child views,
 * so the binding holds only that root. inflate builds R.layout.activity_channels and passes the
 * result to bind, which wraps it after a null check. Each method first asks PatchRedirectCenter
 * for a redirector, using this class's key and the method's index, and if one is returned the call
 * goes to it.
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

public final class ActivityChannelsBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Without a redirector, the root is stored unchecked. If a redirector is registered, it
     * receives this instance and the root, and rootView is not assigned here.
     */
    public ActivityChannelsBinding(@NonNull ConstraintLayout rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(994, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView);
        } else {
            this.rootView = rootView;
        }
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(994, (short) 2);
        if (patchRedirector != null) {
            return (ConstraintLayout) patchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(994, (short) 6);
        // Goes through getRootView, so a redirect of that method also changes the ViewBinding root
        // unless getRoot is redirected itself.
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(994, (short) 3);
        return patchRedirector != null ? (ActivityChannelsBinding) patchRedirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(994, (short) 4);
        if (patchRedirector != null) {
            return (ActivityChannelsBinding) patchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout's root is inflated without attaching, so root is the ConstraintLayout itself.
        // parent may be null only when attachToParent is false, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChannelsBinding bind(@NonNull View rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(994, (short) 5);
        if (patchRedirector != null) {
            return (ActivityChannelsBinding) patchRedirector.redirect((short) 5, rootView);
        }
        // Only a null check guards this path. A non-null root that is not a ConstraintLayout fails
        // with ClassCastException at the cast, since no ids are looked up.
        if (rootView != null) {
            return new ActivityChannelsBinding((ConstraintLayout) rootView);
        }
        // The message is only the parameter name, unlike bindings with child views, which report
        // the missing resource id.
        throw new NullPointerException("rootView");
    }
}
