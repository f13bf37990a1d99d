/*
 * Binds the full_first_nav_layout layout, rooted in a RelativeLayout, to typed fields for the
 * root, a TextView and a plain View. inflate with only an inflater delegates to the three-argument
 * inflate, which inflates and optionally attaches the root before calling bind. bind finds both
 * children by id and constructs the binding, or throws naming the first absent one. Every member
 * defers to a redirector from PatchRedirectCenter when one is returned and otherwise runs its own
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FullFirstNavLayoutBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView tvName;

    @NonNull
    public View viewSelect;

    public FullFirstNavLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
                                     @NonNull View viewSelect) {
        // Index 1 of this class's keys. With a redirector present, this object and the three views
        // are handed over, and the fields are not assigned by the code below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1142, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvName, viewSelect);
            return;
        }
        this.rootView = rootView;
        this.tvName = tvName;
        this.viewSelect = viewSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1142, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FullFirstNavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1142, (short) 3);
        if (redirector != null) {
            return (FullFirstNavLayoutBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attach: the root is returned detached, without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullFirstNavLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1142, (short) 4);
        if (redirector != null) {
            return (FullFirstNavLayoutBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // With attachToRoot false, inflate returns the RelativeLayout root itself. Attaching
        // happens afterwards only when requested, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.full_first_nav_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullFirstNavLayoutBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1142, (short) 5);
        if (redirector != null) {
            return (FullFirstNavLayoutBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The labeled block exits via break with the id of the first missing view; if both tv_name
        // and view_select are missing, only tv_name is reported.
        missingId: {
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                id = R.id.tv_name;
                break missingId;
            }

            // viewSelect is a plain View, so only its presence under this id is checked.
            View viewSelect = rootView.findViewById(R.id.view_select);
            if (viewSelect == null) {
                id = R.id.view_select;
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new FullFirstNavLayoutBinding((RelativeLayout) rootView, tvName, viewSelect);
        }
        // The int id becomes its package:id/entry resource name, for example ending in
        // id/view_select, so the message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
