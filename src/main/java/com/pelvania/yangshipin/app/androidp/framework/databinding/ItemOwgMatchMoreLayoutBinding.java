/*
 * Wraps the item_owg_match_more_layout layout, a LinearLayout root holding one TextView, in a
 * holder of typed view references. The inflate overloads inflate that layout and pass the root to
 * bind. bind finds the TextView by id or throws, naming the missing resource. Each method and the
 * constructor starts by asking PatchRedirectCenter for a redirector under this class key and the
 * method's index. If one is returned, the call goes to it and the local body is skipped.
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

public final class ItemOwgMatchMoreLayoutBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView tvOwgMatchMore;

    public ItemOwgMatchMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOwgMatchMore) {
        // The fields stay unassigned by this constructor whenever a redirector handles the call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tvOwgMatchMore);
            return;
        }
        this.rootView = rootView;
        this.tvOwgMatchMore = tvOwgMatchMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot returns the typed root through getRoot_2, so that getter's redirector check also
        // runs.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemOwgMatchMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 3);
        if (redirector != null) {
            return (ItemOwgMatchMoreLayoutBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOwgMatchMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 4);
        if (redirector != null) {
            return (ItemOwgMatchMoreLayoutBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating unattached but with parent lets the root take layout params from parent. The
        // attaching itself happens below.
        View root = inflater.inflate(R.layout.item_owg_match_more_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOwgMatchMoreLayoutBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 5);
        if (redirector != null) {
            return (ItemOwgMatchMoreLayoutBinding) redirector.redirect((short) 5, rootView);
        }
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // With only one required view, the block breaks only when this lookup fails, so id
            // always names the TextView's resource in the error.
            id = R.id.tv_owg_match_more;
            TextView tvOwgMatchMore = rootView.findViewById(id);
            if (tvOwgMatchMore == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemOwgMatchMoreLayoutBinding((LinearLayout) rootView, tvOwgMatchMore);
        }
        // Only the break path reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
