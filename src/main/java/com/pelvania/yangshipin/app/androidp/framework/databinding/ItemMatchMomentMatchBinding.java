/*
 * Binds the item_match_moment_match layout, a LinearLayout root holding a status text view and a
 * title text view. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind looks up tv_status, then tv_title, and throws a NullPointerException naming the first
 * id it cannot find. Every method consults PatchRedirectCenter first and, if a redirector is
 * present, returns its result without running the local code.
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

public final class ItemMatchMomentMatchBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView tvStatus;

    @NonNull
    public TextView tvTitle;

    public ItemMatchMomentMatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                       @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
        // A non-null redirector receives this object plus all four views, and the field
        // assignments below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, tvStatus, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        // The object returned is the same one stored in container.
        return rootView;
    }

    @NonNull
    public static ItemMatchMomentMatchBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 3);
        if (redirector != null) {
            return (ItemMatchMomentMatchBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for inflating without a parent; the result is detached, and the inflater has
        // no parent to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchMomentMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 4);
        if (redirector != null) {
            return (ItemMatchMomentMatchBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated unattached; parent is used only for layout params, and adding happens in the
        // next step.
        View root = inflater.inflate(R.layout.item_match_moment_match, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise addView is
            // called on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchMomentMatchBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1370, (short) 5);
        if (redirector != null) {
            return (ItemMatchMomentMatchBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id of the lookup currently being tried, so the code after the labeled block
        // can report it.
        int id;
        missingId: {
            // The root doubles as the container; a root that is not a LinearLayout fails this
            // cast.
            LinearLayout container = (LinearLayout) rootView;

            // If tv_status is missing, the block exits with id still R.id.tv_status, and tv_title
            // is not searched.
            id = R.id.tv_status;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when both children were found.
            return new ItemMatchMomentMatchBinding((LinearLayout) rootView, container, tvStatus, tvTitle);
        }
        // Converts the id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
