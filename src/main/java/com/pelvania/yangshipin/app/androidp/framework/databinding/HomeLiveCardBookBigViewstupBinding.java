/*
 * Wraps a layout whose root is itself a HomeLiveCardBookBigView, so the binding holds only that
 * one view and looks up no children. inflate builds the home_live_card_book_big_viewstup layout
 * and passes its root to bind, which checks for null and casts. Each method first consults
 * PatchRedirectCenter and, if a redirector is returned, lets it handle the call in place of the
 * body.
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
import com.tencent.videolite.android.business.framework.model.view.HomeLiveCardBookBigView;

public final class HomeLiveCardBookBigViewstupBinding implements ViewBinding {

    /**
     * The custom view at the layout root and the only view this binding exposes.
     */
    @NonNull
    public HomeLiveCardBookBigView rootView;

    /**
     * With a redirector present, rootView is never assigned here.
     */
    public HomeLiveCardBookBigViewstupBinding(@NonNull HomeLiveCardBookBigView rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1152, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @NonNull
    public HomeLiveCardBookBigView getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1152, (short) 2);
        if (patchRedirector != null) {
            return (HomeLiveCardBookBigView) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static HomeLiveCardBookBigViewstupBinding bind(@NonNull View rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1152, (short) 5);
        if (patchRedirector != null) {
            return (HomeLiveCardBookBigViewstupBinding) patchRedirector.redirect((short) 5, rootView);
        }
        // A null view fails with a NullPointerException carrying the message rootView. A non-null
        // view of any other type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HomeLiveCardBookBigViewstupBinding((HomeLiveCardBookBigView) rootView);
    }

    @NonNull
    public static HomeLiveCardBookBigViewstupBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1152, (short) 3);
        if (patchRedirector != null) {
            return (HomeLiveCardBookBigViewstupBinding) patchRedirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1152, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        // Goes through getRootView, so a redirector on either method can supply the result.
        return getRootView();
    }

    @NonNull
    public static HomeLiveCardBookBigViewstupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1152, (short) 4);
        if (patchRedirector != null) {
            return (HomeLiveCardBookBigViewstupBinding) patchRedirector.redirect((short) 4, new Object[] {
                    inflater, parent, Boolean.valueOf(attachToParent)
            });
        }
        // attachToRoot stays false because inflate would otherwise return the parent, and bind's
        // cast would fail. Attaching, when asked for, is done manually and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.home_live_card_book_big_viewstup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
