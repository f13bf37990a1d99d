/*
 * Binds the circle home page layout, whose only bound view is its FrameLayout root, stored both as
 * rootView and as circlePageRoot. inflate builds R.layout.activity_circle_home_page and bind wraps
 * it after a null check. Each method first asks PatchRedirectCenter for a redirector, using this
 * class's key and the method's index, and if one is returned it takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityCircleHomePageBinding implements ViewBinding {
    /**
     * When the binding comes from bind, this is the same FrameLayout as rootView, so changes made
     * through either field affect one view.
     */
    @NonNull
    public FrameLayout circlePageRoot;
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(995, (short) 2);
        if (patchRedirector != null) {
            return (FrameLayout) patchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * The two parameters are stored separately, but bind passes the same view for both. If a
     * redirector is registered, it receives this instance and both views, and the constructor
     * assigns nothing.
     */
    public ActivityCircleHomePageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout circlePageRoot) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(995, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView, circlePageRoot);
            return;
        }
        this.rootView = rootView;
        this.circlePageRoot = circlePageRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(995, (short) 6);
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRootView();
    }

    @NonNull
    public static ActivityCircleHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(995, (short) 3);
        return patchRedirector != null ? (ActivityCircleHomePageBinding) patchRedirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(995, (short) 4);
        if (patchRedirector != null) {
            return (ActivityCircleHomePageBinding) patchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToRoot false, so root is the layout's own FrameLayout; a non-null
        // parent only supplies layout params until the manual addView below.
        View root = inflater.inflate(R.layout.activity_circle_home_page, parent, false);
        // When attaching, parent must be non-null, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleHomePageBinding bind(@NonNull View rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(995, (short) 5);
        if (patchRedirector != null) {
            return (ActivityCircleHomePageBinding) patchRedirector.redirect((short) 5, rootView);
        }
        if (rootView != null) {
            // The null check comes first, so a null root ends in the NullPointerException below. A
            // non-null root of another type fails here with ClassCastException.
            FrameLayout circlePageRoot = (FrameLayout) rootView;
            // The same view fills both parameters, which makes circlePageRoot and rootView one
            // object.
            return new ActivityCircleHomePageBinding(circlePageRoot, circlePageRoot);
        }
        // Reached only for a null root; the message is just the parameter name, since this layout
        // has no child ids to report.
        throw new NullPointerException("rootView");
    }
}
