/*
 * Wraps the activity_place_holder layout, whose only bound view is its ConstraintLayout root,
 * exposed both as rootView and as main. inflate builds the layout and passes the root to bind;
 * bind looks nothing up and only checks that the root is non-null before wrapping it. Each method,
 * constructor included, first consults PatchRedirectCenter with this class's ID and its own index,
 * and hands the call to the redirector when one is returned.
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

public final class ActivityPlaceHolderBinding implements ViewBinding {
    /**
     * Always the same object as rootView; both names point at the layout's root.
     */
    @NonNull
    public ConstraintLayout main;
    @NonNull
    public ConstraintLayout rootView;

    public ActivityPlaceHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
        // With a redirector present, the constructor returns before assigning either field.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16733, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, main);
            return;
        }
        this.rootView = rootView;
        this.main = main;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16733, (short) 2);
        if (iPatchRedirector != null) {
            return (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16733, (short) 3);
        if (iPatchRedirector != null) {
            return (ActivityPlaceHolderBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        // Calls the full overload with a null parent and false, so the result is a detached root.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16733, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Returns the root through getRootView, so a redirect of that method applies here too.
        return getRootView();
    }

    @NonNull
    public static ActivityPlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16733, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityPlaceHolderBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so the call returns the layout root itself rather than the parent;
        // the parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_place_holder, parent, false);
        if (attachToParent) {
            // Adding to the parent is done by hand; attachToParent true with a null parent fails
            // here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaceHolderBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16733, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityPlaceHolderBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // A null root throws NullPointerException with the message rootView instead of failing
        // inside the cast.
        if (rootView != null) {
            // The same root is cast twice and stored as both rootView and main; a root that is not
            // a ConstraintLayout throws ClassCastException.
            return new ActivityPlaceHolderBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
