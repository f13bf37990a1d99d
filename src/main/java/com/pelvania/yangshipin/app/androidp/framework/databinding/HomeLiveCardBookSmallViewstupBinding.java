/*
 * Binds a layout whose root is a HomeLiveCardBookSmallView, holding that single view and looking
 * up no children. inflate builds home_live_card_book_small_viewstup and hands the root to bind,
 * which throws on null and otherwise casts. Each method starts by asking PatchRedirectCenter for a
 * redirector and, when one exists, returns its result in place of the body.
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
import com.tencent.videolite.android.business.framework.model.view.HomeLiveCardBookSmallView;

public final class HomeLiveCardBookSmallViewstupBinding  implements ViewBinding {
    /**
     * The custom root view; nothing else is bound.
     */
    @NonNull
    public HomeLiveCardBookSmallView rootView;

    /**
     * A present redirector takes over construction, and rootView is then not set.
     */
    public HomeLiveCardBookSmallViewstupBinding(@NonNull HomeLiveCardBookSmallView rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1156, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @NonNull
    public HomeLiveCardBookSmallView getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1156, (short) 2);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallView) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static HomeLiveCardBookSmallViewstupBinding bind(@NonNull View rootView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1156, (short) 5);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallViewstupBinding) patchRedirector.redirect((short) 5, rootView);
        }
        // A null argument throws NullPointerException with the message rootView; a view of another
        // type throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HomeLiveCardBookSmallViewstupBinding((HomeLiveCardBookSmallView) rootView);
    }

    @NonNull
    public static HomeLiveCardBookSmallViewstupBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1156, (short) 3);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallViewstupBinding) patchRedirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1156, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        // Passes through getRootView, so a redirector on either method applies.
        return getRootView();
    }

    @NonNull
    public static HomeLiveCardBookSmallViewstupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1156, (short) 4);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallViewstupBinding) patchRedirector.redirect((short) 4, new Object[] {
                    inflater, parent, Boolean.valueOf(attachToParent)
            });
        }
        // Inflating with attachToRoot false makes inflate return the custom view rather than the
        // parent, as bind's cast requires. Attaching is done afterwards and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.home_live_card_book_small_viewstup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
