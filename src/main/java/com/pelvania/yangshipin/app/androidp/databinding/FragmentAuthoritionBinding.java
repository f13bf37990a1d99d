/*
 * Wraps the fragment_authorition layout, whose root is a RelativeLayout, and exposes only that
 * root; no child views are looked up. inflate builds the tree and passes it to bind, which
 * null-checks and casts the root before calling the constructor. Every constructor and method
 * first asks PatchRedirectCenter for a redirector and delegates to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FragmentAuthoritionBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    public FragmentAuthoritionBinding(@NonNull RelativeLayout rootView) {
        // With a redirector present, rootView is not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16674, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16674, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentAuthoritionBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16674, (short) 3);
        if (redirector != null) {
            return (FragmentAuthoritionBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthoritionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16674, (short) 4);
        if (redirector != null) {
            return (FragmentAuthoritionBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToRoot false so parent only supplies layout params; a true
        // attachToParent with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_authorition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthoritionBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16674, (short) 5);
        if (redirector != null) {
            return (FragmentAuthoritionBinding) redirector.redirect((short) 5, rootView);
        }
        // @NonNull is not checked at runtime, so this test turns a null root into a
        // NullPointerException named rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any RelativeLayout root is accepted since no child IDs are checked; another view class
        // throws ClassCastException.
        return new FragmentAuthoritionBinding((RelativeLayout) rootView);
    }
}
