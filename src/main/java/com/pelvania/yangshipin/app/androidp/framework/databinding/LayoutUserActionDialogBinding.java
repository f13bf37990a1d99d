/*
 * Wraps an inflated user action dialog layout whose root is a RelativeLayout holding a bottom
 * arrow image, a top arrow image and a LinearLayout list. Both inflate overloads end in bind,
 * which casts the root, looks up the three children by ID in a fixed order and builds the binding,
 * or throws NullPointerException naming the first missing ID. getRoot goes through getRootLayout
 * to return the root. Each method and the constructor first consult PatchRedirectCenter and, when
 * a redirector exists, return its result instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutUserActionDialogBinding implements ViewBinding {

    /**
     * rootView_ and rootView receive the same RelativeLayout from bind; getRootLayout returns
     * rootView_.
     */
    @NonNull
    public RelativeLayout rootView_;

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView userActionDialogArrowBottom;

    @NonNull
    public ImageView userActionDialogArrowTop;

    @NonNull
    public LinearLayout userActionList;

    public LayoutUserActionDialogBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView, @NonNull ImageView userActionDialogArrowBottom, @NonNull ImageView userActionDialogArrowTop, @NonNull LinearLayout userActionList) {
        // With a redirector present, the five fields below stay unassigned by this constructor.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1599, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView_, rootView, userActionDialogArrowBottom, userActionDialogArrowTop, userActionList);
            return;
        }
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.userActionDialogArrowBottom = userActionDialogArrowBottom;
        this.userActionDialogArrowTop = userActionDialogArrowTop;
        this.userActionList = userActionList;
    }

    @NonNull
    public static LayoutUserActionDialogBinding bind(@NonNull View view) {
        String str;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1599, (short) 5);
        if (iPatchRedirector != null) {
            return (LayoutUserActionDialogBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Throws ClassCastException if the view passed in is not a RelativeLayout, before any
        // child lookup happens.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // Lookups run bottom arrow, top arrow, then list, and id keeps the last ID tried; if only
        // the list is absent, the exception message ends with the resource name of
        // user_action_list.
        int id = R.id.user_action_dialog_arrow_bottom;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.user_action_dialog_arrow_top;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = R.id.user_action_list;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    return new LayoutUserActionDialogBinding(relativeLayout, relativeLayout, imageView, imageView2, linearLayout);
                }
            }
        }
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutUserActionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1599, (short) 3);
        if (iPatchRedirector != null) {
            return (LayoutUserActionDialogBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1599, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1599, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView_;
    }

    @NonNull
    public static LayoutUserActionDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1599, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutUserActionDialogBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // viewGroup is passed only so the inflater can build the root's layout params;
        // attachToRoot is false, and attaching is done below by addView when attachToParent is
        // true, which throws NullPointerException if viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.layout_user_action_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
