/*
 * Wraps a layout whose root is a RelativeLayout holding one required TextView. inflate builds the
 * tree and calls bind, which finds the TextView by ID and passes it with the root to the
 * constructor. Each method defers to a redirector from PatchRedirectCenter when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityAddLocationBinding implements ViewBinding {

    @NonNull
    public TextView addLoactionTv;

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public static ActivityAddLocationBinding bind(@NonNull View view) {
        // A registered redirector returns the binding in place of the lookup below.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(989, (short) 5);
        if (iPatchRedirector != null) {
            return (ActivityAddLocationBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // With only one lookup, no id variable is tracked; the exception names add_loaction_tv
        // directly.
        TextView textView = (TextView) view.findViewById(R.id.add_loaction_tv);
        if (textView != null) {
            // The unchecked cast requires the root to be a RelativeLayout.
            return new ActivityAddLocationBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.add_loaction_tv)));
    }

    @NonNull
    public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(989, (short) 3);
        if (iPatchRedirector != null) {
            return (ActivityAddLocationBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // The one-argument form inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(989, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Both root getters return the same field when not redirected.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(989, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public ActivityAddLocationBinding(@NonNull RelativeLayout rootView, @NonNull TextView addLoactionTv) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(989, (short) 1);
        if (iPatchRedirector != null) {
            // When redirected, the fields remain unset on this path.
            iPatchRedirector.redirect((short) 1, this, rootView, addLoactionTv);
            return;
        }
        this.rootView = rootView;
        this.addLoactionTv = addLoactionTv;
    }

    @NonNull
    public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(989, (short) 4);
        if (iPatchRedirector != null) {
            return (ActivityAddLocationBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated unattached, and it is added to viewGroup only when attachToParent
        // is true, which then requires viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.activity_add_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
