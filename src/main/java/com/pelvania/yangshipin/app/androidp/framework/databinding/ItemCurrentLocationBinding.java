/*
 * Wraps the item_current_location layout, whose root is itself a CurrentRegionItemView, so the
 * binding holds only that root and does no child lookups. Both inflate overloads end in bind.
 * Every method first asks PatchRedirectCenter for a redirector under class number 1220 and its own
 * index, and hands the call over when one exists.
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
import com.tencent.videolite.android.business.framework.model.location.CurrentRegionItemView;

public final class ItemCurrentLocationBinding implements ViewBinding {
    @NonNull
    public CurrentRegionItemView rootView;

    public ItemCurrentLocationBinding(@NonNull CurrentRegionItemView rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1220, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        // Set only on the local path; when a redirector handles construction it returns first and
        // rootView keeps its null default.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1220, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot and getRoot_2 return the same view on the local path, one typed for the
        // ViewBinding interface and one as CurrentRegionItemView.
        return getRoot_2();
    }

    @NonNull
    public CurrentRegionItemView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1220, (short) 2);
        if (redirector != null) {
            return (CurrentRegionItemView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1220, (short) 3);
        if (redirector != null) {
            return (ItemCurrentLocationBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1220, (short) 4);
        if (redirector != null) {
            return (ItemCurrentLocationBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attach is always false for the inflater itself; addView attaches afterwards when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_current_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrentLocationBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1220, (short) 5);
        if (redirector != null) {
            return (ItemCurrentLocationBinding) redirector.redirect((short) 5, rootView);
        }
        // Explicit check because casting null would succeed and yield a binding with no root; the
        // message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class throws ClassCastException here.
        return new ItemCurrentLocationBinding((CurrentRegionItemView) rootView);
    }
}
