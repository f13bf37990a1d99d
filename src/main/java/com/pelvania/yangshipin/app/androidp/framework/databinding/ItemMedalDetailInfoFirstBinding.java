/*
 * Binds the item_medal_detail_info_first layout, whose only tracked view is its LinearLayout root.
 * inflate builds the layout and passes its root to bind, which checks the root for null and wraps
 * it. getRoot and getRootLayout both return that root. Each method first tries a
 * PatchRedirectCenter redirector and, when one is returned, returns its result instead of running
 * the body.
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

public final class ItemMedalDetailInfoFirstBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    public ItemMedalDetailInfoFirstBinding(@NonNull LinearLayout rootView) {
        // When redirected, this body does not assign rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1331, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1331, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1331, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemMedalDetailInfoFirstBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1331, (short) 3);
        if (redirector != null) {
            return (ItemMedalDetailInfoFirstBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates without a parent, so nothing is attached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalDetailInfoFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1331, (short) 4);
        if (redirector != null) {
            return (ItemMedalDetailInfoFirstBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attaching is done by addView rather than by the inflater; passing true with a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_medal_detail_info_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalDetailInfoFirstBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1331, (short) 5);
        if (redirector != null) {
            return (ItemMedalDetailInfoFirstBinding) redirector.redirect((short) 5, rootView);
        }
        // With no children to look up, the only check is for a null root. A non-null root that is
        // not a LinearLayout fails with ClassCastException in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMedalDetailInfoFirstBinding((LinearLayout) rootView);
    }
}
