/*
 * Builds a typed holder for the item_follow_nav layout, whose ConstraintLayout root holds one
 * TextView, tv_tab. The inflate overloads create the view tree and pass its root to bind, which
 * finds tv_tab and calls the constructor. getRoot and getRoot_2 return the stored root. The
 * constructor and every method first ask PatchRedirectCenter for a redirector under 1262 and their
 * own slot number; when one is returned, the call goes to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemFollowNavBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TextView tvTab;

    /**
     * If a redirector handles construction, the assignments below do not run, so both fields keep
     * whatever it sets.
     */
    public ItemFollowNavBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1262, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, constraintLayout, textView);
            return;
        }
        this.rootView = constraintLayout;
        this.tvTab = textView;
    }

    @NonNull
    public static ItemFollowNavBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1262, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemFollowNavBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        int id = R.id.tv_tab;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            // The cast throws ClassCastException unless the view passed in is a ConstraintLayout.
            return new ItemFollowNavBinding((ConstraintLayout) view, textView);
        }
        // Reached only when no tv_tab view exists under the root. The message ends with the full
        // resource name that getResourceName returns for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFollowNavBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1262, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemFollowNavBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1262, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // ViewBinding needs a plain View, so this defers to getRoot_2, which returns the same root
        // typed as ConstraintLayout.
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1262, (short) 2);
        if (iPatchRedirector != null) {
            return (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemFollowNavBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1262, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemFollowNavBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        }
        // Passing viewGroup with attach set to false lets LayoutInflater build layout params for
        // that parent without adding the view. The view is added below only on request, and a true
        // flag with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_follow_nav, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
