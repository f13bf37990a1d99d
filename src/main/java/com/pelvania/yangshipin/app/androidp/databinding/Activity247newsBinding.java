/*
 * Binds the activity_247news layout, whose root is a ConstraintLayout, to a holder object that
 * exposes that root. The inflate overloads create the view tree and hand it to bind, which wraps
 * it; getRoot returns the stored root through getRootView. Every method and the constructor first
 * ask PatchRedirectCenter for a redirector using this class's key and the method's own slot
 * number. When one is returned, the whole call is handed to it and the normal body is skipped.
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

public final class Activity247newsBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the one root layout for both
     * constructor arguments.
     */
    @NonNull
    public ConstraintLayout container;

    public Activity247newsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16704, (short) 1);
        if ($redirector_ != null) {
            $redirector_.redirect( (short) 1,  this, rootView, container);
            return;
        }
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16704, (short) 6);
        if ($redirector_ != null) {
            return (View) $redirector_.redirect( (short) 6,  this);
        }
        // Going through getRootView means a redirector on slot 2 also changes what getRoot returns
        // when slot 6 itself has none.
        return getRootView();
    }

    @NonNull
    public static Activity247newsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16704, (short) 3);
        if ($redirector_ != null) {
            return (Activity247newsBinding) $redirector_.redirect( (short) 3,  layoutInflater);
        }
        // No parent and z false, so the view is built without parent layout parameters and is left
        // detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static Activity247newsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16704, (short) 4);
        if ($redirector_ != null) {
            return (Activity247newsBinding) $redirector_.redirect( (short) 4,
                    new Object[]{layoutInflater,  viewGroup,  Boolean.valueOf(z)});
        }
        // The parent is passed only so the inflater can make layout params for the root, and
        // attaching is left to the z check below. So when z is true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_247news, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static Activity247newsBinding bind(@NonNull View view) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16704, (short) 5);
        if ($redirector_ != null) {
            return (Activity247newsBinding) $redirector_.redirect( (short) 5,  view);
        }
        if (view != null) {
            // Only null is checked above; a root of any other type fails here with
            // ClassCastException rather than the NullPointerException below.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new Activity247newsBinding(constraintLayout, constraintLayout);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(16704, (short) 2);
        if ($redirector_ != null) {
            return (ConstraintLayout) $redirector_.redirect( (short) 2,  this);
        }
        return rootView;
    }
}
