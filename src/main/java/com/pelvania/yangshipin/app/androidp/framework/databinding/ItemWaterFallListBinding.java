/*
 * Wraps the item_water_fall_list layout, whose root view is itself a WaterFallFeedView, in a
 * binding that needs no child lookups. inflate creates the view and passes it to bind, which
 * checks for null, casts the root and stores it in both fields. Each method first hands the call
 * to a PatchRedirectCenter redirector when one is returned.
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
import com.tencent.videolite.android.business.framework.model.view.WaterFallFeedView;

public final class ItemWaterFallListBinding implements ViewBinding {
    @NonNull
    public WaterFallFeedView rootView;

    /**
     * Always the same object as rootView when built by bind, since the layout's only bound view is
     * its root.
     */
    @NonNull
    public WaterFallFeedView waterFallFeedView;

    public ItemWaterFallListBinding(@NonNull WaterFallFeedView rootView,
            @NonNull WaterFallFeedView waterFallFeedView) {
        // If a redirector is returned, it receives this instance and both views, and neither field
        // is assigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1512, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, waterFallFeedView);
            return;
        }
        this.rootView = rootView;
        this.waterFallFeedView = waterFallFeedView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1512, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public WaterFallFeedView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1512, (short) 2);
        if (redirector != null) {
            return (WaterFallFeedView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemWaterFallListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1512, (short) 3);
        if (redirector != null) {
            return (ItemWaterFallListBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaterFallListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1512, (short) 4);
        if (redirector != null) {
            return (ItemWaterFallListBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent only supplies layout params; attaching is done by addView below, so passing
        // true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_water_fall_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaterFallListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1512, (short) 5);
        if (redirector != null) {
            return (ItemWaterFallListBinding) redirector.redirect((short) 5, rootView);
        }
        // A cast of null succeeds in Java, so this check is what keeps a null root out of the
        // binding; it throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated root is any other view type; no findViewById
        // is needed because the root is the bound view.
        WaterFallFeedView waterFallFeedView = (WaterFallFeedView) rootView;

        // The same object is passed twice, once as the root and once as the named view.
        return new ItemWaterFallListBinding((WaterFallFeedView) rootView, waterFallFeedView);
    }
}
