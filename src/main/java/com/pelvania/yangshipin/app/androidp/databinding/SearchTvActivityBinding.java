/*
 * Wraps the search_tv_activity layout, whose root is a FrameLayout, in a binding where both
 * rootView and container point to that same root. inflate builds the tree and passes it to bind,
 * which checks for null and casts the root but looks up no child by id. Each method first asks
 * PatchRedirectCenter for a redirector under a class-wide key and its own index, and a returned
 * redirector takes over the call.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SearchTvActivityBinding implements ViewBinding {
    @androidx.annotation.NonNull()
    public android.widget.FrameLayout rootView;

    /**
     * When built by bind this is the same object as rootView, since bind passes the one cast root
     * for both parameters.
     */
    @androidx.annotation.NonNull()
    public android.widget.FrameLayout container;

    public SearchTvActivityBinding(@androidx.annotation.NonNull()
    android.widget.FrameLayout rootView, @androidx.annotation.NonNull()
    android.widget.FrameLayout container) {
        // A returned redirector receives this instance and both views, and neither field is
        // assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16726, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container);
            return;
        }
        this.rootView = rootView;
        this.container = container;
    }

    /**
     * Checks index 6, then defers to getRoot_2, which checks index 2 before returning rootView.
     */
    @Override
    @androidx.annotation.NonNull()
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16726, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @androidx.annotation.NonNull()
    public android.widget.FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16726, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @androidx.annotation.NonNull()
    public static SearchTvActivityBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16726, (short) 3);
        if (redirector != null) {
            return (SearchTvActivityBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull()
    public static SearchTvActivityBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater, @androidx.annotation.Nullable()
    ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16726, (short) 4);
        if (redirector != null) {
            return (SearchTvActivityBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot false makes the inflater return the layout's own root, which bind casts; a
        // non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.search_tv_activity, parent, false);
        // true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull()
    public static SearchTvActivityBinding bind(@androidx.annotation.NonNull()
    View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16726, (short) 5);
        if (redirector != null) {
            return (SearchTvActivityBinding) redirector.redirect((short) 5, rootView);
        }
        // A null root fails with the message rootView; since no child is looked up, the layout's
        // contents are never checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a FrameLayout.
        FrameLayout container = (FrameLayout) rootView;

        return new SearchTvActivityBinding((FrameLayout) rootView, container);
    }
}
