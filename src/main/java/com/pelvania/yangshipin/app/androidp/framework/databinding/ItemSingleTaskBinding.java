/*
 * Wraps the item_single_task layout, whose root is itself a SingleTaskItemView, so the binding
 * holds just that one view and bind needs no child lookups. inflate inflates the layout and passes
 * the root to bind, which checks for null and casts it. getRoot and getRoot_2 return the same
 * stored view. Each method first asks PatchRedirectCenter for a redirector under this class's
 * number and its own slot. When one is returned, the method hands the call to it and returns its
 * result instead of running the body.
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
import com.tencent.videolite.android.business.badge.part.model.SingleTaskItemView;

public final class ItemSingleTaskBinding implements ViewBinding {
    @NonNull
    public SingleTaskItemView rootView;

    public ItemSingleTaskBinding(@NonNull SingleTaskItemView rootView) {
        // When a redirector handles construction, the assignment below is skipped and rootView
        // stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the same object as getRoot_2, typed as View to satisfy the ViewBinding
        // interface.
        return getRoot_2();
    }

    @NonNull
    public SingleTaskItemView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 2);
        if (redirector != null) {
            return (SingleTaskItemView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSingleTaskBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 3);
        if (redirector != null) {
            return (ItemSingleTaskBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 4);
        if (redirector != null) {
            return (ItemSingleTaskBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent, if given, only supplies layout params here; addView attaches the root below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_single_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleTaskBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1517, (short) 5);
        if (redirector != null) {
            return (ItemSingleTaskBinding) redirector.redirect((short) 5, rootView);
        }
        // Fails early with a NullPointerException whose message is "rootView", instead of building
        // a binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        return new ItemSingleTaskBinding((SingleTaskItemView) rootView);
    }
}
