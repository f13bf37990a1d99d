/*
 * Binds the fragment_tv_tab_dialog layout, whose root is a LinearLayout, to typed fields for that
 * root and its single RecyclerView. The one-argument inflate forwards to the three-argument
 * inflate. That method inflates the layout, attaches it to the parent if asked, and hands the root
 * to bind. bind looks the child up by id and calls the constructor. Every member first asks
 * PatchRedirectCenter for a redirector; when one is returned, the member passes its arguments to
 * it and returns its result instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FragmentTvTabDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public RecyclerView tvPopRecylerMiddle;

    public FragmentTvTabDialogBinding(@NonNull LinearLayout rootView,
                                      @NonNull RecyclerView tvPopRecylerMiddle) {
        // The lookup pairs this class's number, shared by all five members, with a per-member
        // index (1 here). When a redirector is returned, it receives this object and both views,
        // and the field assignments below do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1138, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvPopRecylerMiddle);
            return;
        }
        this.rootView = rootView;
        this.tvPopRecylerMiddle = tvPopRecylerMiddle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1138, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentTvTabDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1138, (short) 3);
        if (redirector != null) {
            return (FragmentTvTabDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent with false yields a view with no parent, and the root's own layout
        // attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTvTabDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1138, (short) 4);
        if (redirector != null) {
            return (FragmentTvTabDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is the view bind needs. A given parent still supplies layout params. Calling with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_tv_tab_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTvTabDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1138, (short) 5);
        if (redirector != null) {
            return (FragmentTvTabDialogBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The labeled block is left by break, carrying the id of the first view not found. Leaving
        // it without returning always ends in the exception below.
        missingId: {
            RecyclerView tvPopRecylerMiddle = rootView.findViewById(R.id.tv_pop_recyler_middle);
            if (tvPopRecylerMiddle == null) {
                id = R.id.tv_pop_recyler_middle;
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout.
            return new FragmentTvTabDialogBinding((LinearLayout) rootView, tvPopRecylerMiddle);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message ends
        // in id/tv_pop_recyler_middle when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
