/*
 * Holds the root FrameLayout of the activity_shooting layout, which has no child views bound by
 * id, so the binding is just that root. inflate creates the tree and hands it to bind, which wraps
 * it, and getRoot returns it; each method first defers to a redirector from PatchRedirectCenter
 * when one exists for its slot.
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

public final class ActivityShootingBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    public ActivityShootingBinding(@NonNull FrameLayout rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1018, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1018, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1018, (short) 3);
        if (redirector != null) {
            return (ActivityShootingBinding) redirector.redirect((short) 3, inflater);
        }
        // Null parent and no attach, so the root's layout attributes get no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShootingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1018, (short) 4);
        if (redirector != null) {
            return (ActivityShootingBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated with parent only to build LayoutParams, not attached; attachment happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shooting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShootingBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1018, (short) 5);
        if (redirector != null) {
            return (ActivityShootingBinding) redirector.redirect((short) 5, rootView);
        }
        // With no children to look up, a null root is the only failure bind checks, reported with
        // the parameter name as the message; a root that is not a FrameLayout fails the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityShootingBinding((FrameLayout) rootView);
    }
}
