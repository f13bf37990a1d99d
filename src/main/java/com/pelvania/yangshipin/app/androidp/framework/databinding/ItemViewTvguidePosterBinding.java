/*
 * Wraps a layout whose root is itself a TVGuidePosterView, so the binding holds only that root and
 * no child views. inflate creates the layout, optionally adds it to a parent and passes it to
 * bind, which null-checks and casts the view. getRoot delegates to getRootPoster, and both give
 * back the stored poster view. Each method first asks the patch redirect center for a redirector
 * keyed by this class number and its own method index, and returns that redirector's result when
 * one is found.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.newspaper.TVGuidePosterView;

public final class ItemViewTvguidePosterBinding implements ViewBinding {

    @NonNull
    public TVGuidePosterView rootView;

    /**
     * Under a redirected construction, rootView is not assigned by this body.
     */
    public ItemViewTvguidePosterBinding(@NonNull TVGuidePosterView tVGuidePosterView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1504, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, tVGuidePosterView);
            return;
        }
        this.rootView = tVGuidePosterView;
    }

    @NonNull
    public static ItemViewTvguidePosterBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1504, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemViewTvguidePosterBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // No child lookup is needed. A null view throws a NullPointerException with message
        // "rootView", and a non-null view of another class fails the cast.
        if (view != null) {
            return new ItemViewTvguidePosterBinding((TVGuidePosterView) view);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * Delegates with no parent and attaching turned off, so the poster is returned detached.
     */
    @NonNull
    public static ItemViewTvguidePosterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1504, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemViewTvguidePosterBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1504, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRootPoster();
    }

    @NonNull
    public static ItemViewTvguidePosterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1504, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemViewTvguidePosterBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflated against viewGroup but not attached, so it can take the parent's layout params.
        // A true attachToParent with a null viewGroup throws when addView is called.
        View inflate = layoutInflater.inflate(R.layout.item_view_tvguide_poster, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Typed accessor for the root; getRoot returns the same object as a plain View.
     */
    @NonNull
    public TVGuidePosterView getRootPoster() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1504, (short) 2);
        if (iPatchRedirector != null) {
            return (TVGuidePosterView) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
