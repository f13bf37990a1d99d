/*
 * Binds a layout whose root view is a HomeLiveCardBookSmallRoundView, exposing just that view with
 * no child lookups. inflate builds home_live_card_book_small_round_viewstup and passes the root to
 * bind, which rejects null and casts to the custom type. Before doing its own work, every method
 * asks PatchRedirectCenter for a redirector and, if one exists, returns its result instead.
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
import com.tencent.videolite.android.business.framework.model.view.HomeLiveCardBookSmallRoundView;

public final class HomeLiveCardBookSmallRoundViewstupBinding implements ViewBinding {
    /**
     * The custom root view, which is the binding's only field.
     */
    @NonNull
    public HomeLiveCardBookSmallRoundView rootView;

    /**
     * rootView is left unassigned when a redirector handles construction.
     */
    public HomeLiveCardBookSmallRoundViewstupBinding(@NonNull HomeLiveCardBookSmallRoundView rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1154, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @NonNull
    public HomeLiveCardBookSmallRoundView getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1154, (short) 2);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallRoundView) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static HomeLiveCardBookSmallRoundViewstupBinding bind(@NonNull View rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1154, (short) 5);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallRoundViewstupBinding) patchRedirector.redirect((short) 5, rootView);
        }
        // Null input throws NullPointerException with the message rootView; a view that is not a
        // HomeLiveCardBookSmallRoundView throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HomeLiveCardBookSmallRoundViewstupBinding((HomeLiveCardBookSmallRoundView) rootView);
    }

    @NonNull
    public static HomeLiveCardBookSmallRoundViewstupBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1154, (short) 3);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallRoundViewstupBinding) patchRedirector.redirect((short) 3, inflater);
        }
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1154, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        // Resolves through getRootView, so either method's redirector can supply the result.
        return getRootView();
    }

    @NonNull
    public static HomeLiveCardBookSmallRoundViewstupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1154, (short) 4);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallRoundViewstupBinding) patchRedirector.redirect((short) 4, new Object[] {
                    inflater, parent, Boolean.valueOf(attachToParent)
            });
        }
        // attachToRoot is false so inflate returns the custom view rather than the parent, which
        // keeps bind's cast valid. attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.home_live_card_book_small_round_viewstup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
