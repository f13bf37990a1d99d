/*
 * Binds the item_expired_badge layout, whose LinearLayout root contains a single TextView with id
 * title, into typed fields. inflate builds the tree unattached, optionally adds it to a parent,
 * and calls bind, which performs the one lookup. The constructor and each method first ask
 * PatchRedirectCenter for a redirector keyed by 1278 and their method number, and return the
 * redirector's result when one is found.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemExpiredBadgeBinding implements ViewBinding {
    /**
     * bind stores the root both here and in container.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView title;

    public ItemExpiredBadgeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                   @NonNull TextView title) {
        // When a redirector handles method 1, the assignments are skipped, and this instance's
        // fields keep whatever the redirector leaves in them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, title);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns the root through getRoot_2, which exposes it as a LinearLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemExpiredBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 3);
        if (redirector != null) {
            return (ItemExpiredBadgeBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent, so the root's layout attributes from the XML yield no
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpiredBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 4);
        if (redirector != null) {
            return (ItemExpiredBadgeBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent, if any, supplies layout params while attach stays false; addView attaches
        // afterward and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_expired_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpiredBadgeBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1278, (short) 5);
        if (redirector != null) {
            return (ItemExpiredBadgeBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up the required view; a missing id is reported.
        int id;
        missingId: {
            // If the root is not a LinearLayout, this cast throws ClassCastException before the
            // title lookup runs.
            LinearLayout container = (LinearLayout) rootView;

            // title is the only required child, so the exception can only ever name this id.
            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemExpiredBadgeBinding(container, container, title);
        }
        // getResourceName turns R.id.title into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
