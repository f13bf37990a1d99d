/*
 * Exposes a NotActivatedRegionsItemView as a view binding that holds only the root, with no
 * references to child views. The inflate methods inflate the item_not_activated_regions layout and
 * pass the root to bind, and bind casts it and builds the binding. Every method and the
 * constructor first ask PatchRedirectCenter for a redirector under class number 1360 and a
 * per-method index. When a redirector is returned, the call and its result go to it and the local
 * body is skipped.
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
import com.tencent.videolite.android.business.framework.model.location.NotActivatedRegionsItemView;

public final class ItemNotActivatedRegionsBinding implements ViewBinding {
    @NonNull
    public NotActivatedRegionsItemView rootView;

    public ItemNotActivatedRegionsBinding(@NonNull NotActivatedRegionsItemView rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1360, (short) 1);
        if (redirector != null) {
            // On this path the constructor returns before assigning rootView.
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1360, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot returns the same object as getRoot_2, widened to View, so a call passes two
        // redirect checks: index 6, then index 2.
        return getRoot_2();
    }

    @NonNull
    public NotActivatedRegionsItemView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1360, (short) 2);
        if (redirector != null) {
            return (NotActivatedRegionsItemView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemNotActivatedRegionsBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1360, (short) 3);
        if (redirector != null) {
            return (ItemNotActivatedRegionsBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent means the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotActivatedRegionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1360, (short) 4);
        if (redirector != null) {
            return (ItemNotActivatedRegionsBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is always inflated with attach false, so the parent only supplies layout
        // params here and the view is added in the next step. A true attachToParent therefore
        // needs a non-null parent, because parent.addView is called on it.
        View root = inflater.inflate(R.layout.item_not_activated_regions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotActivatedRegionsBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1360, (short) 5);
        if (redirector != null) {
            return (ItemNotActivatedRegionsBinding) redirector.redirect((short) 5, rootView);
        }
        // A null root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is of any other type.
        return new ItemNotActivatedRegionsBinding((NotActivatedRegionsItemView) rootView);
    }
}
