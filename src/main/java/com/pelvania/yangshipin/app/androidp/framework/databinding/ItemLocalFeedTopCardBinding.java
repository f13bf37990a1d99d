/*
 * Wraps an inflated feed top card whose root view is itself a RegionFeedTopCardView and exposes it
 * as rootView. No child lookups are done. Every method first checks PatchRedirectCenter for a
 * redirector under this class's number and its method index, and hands the call to it if one
 * exists.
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
import com.tencent.videolite.android.business.framework.model.location.RegionFeedTopCardView;

public final class ItemLocalFeedTopCardBinding implements ViewBinding {
    @NonNull
    public RegionFeedTopCardView rootView;

    /**
     * A redirected call skips the assignment, so rootView is not set by this body.
     */
    public ItemLocalFeedTopCardBinding(@NonNull RegionFeedTopCardView rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1314, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Routes through getBindingRoot, so the redirectors for index 6 and index 2 both affect
        // what is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1314, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getBindingRoot();
    }

    @NonNull
    public RegionFeedTopCardView getBindingRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1314, (short) 2);
        if (redirector != null) {
            return (RegionFeedTopCardView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLocalFeedTopCardBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1314, (short) 3);
        if (redirector != null) {
            return (ItemLocalFeedTopCardBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalFeedTopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1314, (short) 4);
        if (redirector != null) {
            return (ItemLocalFeedTopCardBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attachToRoot false and then attaches manually; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_local_feed_top_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalFeedTopCardBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1314, (short) 5);
        if (redirector != null) {
            return (ItemLocalFeedTopCardBinding) redirector.redirect((short) 5, rootView);
        }
        // With no findViewById call to fail on, a null root is rejected explicitly, and the
        // exception message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        return new ItemLocalFeedTopCardBinding((RegionFeedTopCardView) rootView);
    }
}
