/*
 * Wraps the item_owg_match_top_view layout, which has only a LinearLayout root and no child views
 * with ids. The inflate overloads inflate that layout and pass the root to bind, which only checks
 * and casts it. Each method and the constructor first asks PatchRedirectCenter for a redirector
 * under this class key and the method's index. A returned redirector takes the call, and the local
 * body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemOwgMatchTopViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * When a redirector handles construction, rootView is left unassigned here.
     */
    public ItemOwgMatchTopViewBinding(@NonNull LinearLayout rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Passes through getRoot_2, whose redirector check runs after this one.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemOwgMatchTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 3);
        if (redirector != null) {
            return (ItemOwgMatchTopViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOwgMatchTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 4);
        if (redirector != null) {
            return (ItemOwgMatchTopViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent is used only to derive layout params for the root. Attaching follows as a
        // separate step.
        View root = inflater.inflate(R.layout.item_owg_match_top_view, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOwgMatchTopViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1372, (short) 5);
        if (redirector != null) {
            return (ItemOwgMatchTopViewBinding) redirector.redirect((short) 5, rootView);
        }
        // There are no child lookups, so bind can fail only on a null root, which this check
        // reports with the message rootView, or on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemOwgMatchTopViewBinding((LinearLayout) rootView);
    }
}
